/*
 * Screen backed by Rotatry900Model that, shortly after start, reads up to five notification sounds
 * from internal audio into the view model's ringData. It then fills two stored ringtone settings
 * with the first sound if they are still blank. It closes itself when a BLE disconnect message
 * arrives through Messenger, and the back button does nothing.
 */
package com.v3.plott.ui.activity.Rotatry900

import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.databinding.ActRotary900Binding
import com.v3.base.ui.BaseActivity
import com.v3.plott.model.RingModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.messenger.Messenger
import library.utils.SharedUtil
import library.utils.StrUtil

class Rotatry900 : BaseActivity<ActRotary900Binding, Rotatry900Model>() {
    override fun initData() {
        lifecycleScope.launch {
            // Runs on lifecycleScope, so the 300 ms wait and the query are cancelled if the
            // activity is destroyed first.
            delay(300)
            val ringManager = RingtoneManager(this@Rotatry900)
            ringManager.setType(RingtoneManager.TYPE_NOTIFICATION)
            // Picks rows whose IS_NOTIFICATION is not "0", sorted by ascending _ID; column 1 is
            // DATA (a file path) and column 2 is TITLE.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE
                ),
                MediaStore.Audio.Media.IS_NOTIFICATION + " != ?",
                arrayOf("0"),
                MediaStore.Audio.Media._ID + " asc"
            )
            if (cursor != null) {
                // Collect at most five notification sounds
                while (cursor.moveToNext()) {
                    // The check reads the view model's shared list, so entries already in it count
                    // toward the five.
                    if (viewModel.ringData.size != 5) {
                        viewModel.ringData.add(
                            RingModel(
                                Uri.parse(cursor.getString(1)),
                                cursor.getString(2)
                            )
                        )
                    } else {
                        break
                    }
                }
                cursor.close()
            }

            var ring = SharedUtil.getPreferStr("OPERATE_SET_UP_RING_URI")
            var equipmentRing = SharedUtil.getPreferStr("EQUIPMENT_RING_URI")

            // Each setting is written only when blank and at least one sound was found; with no
            // sounds both stay blank. URI and title are written as a pair, under different title
            // keys for the two settings.
            if (StrUtil.isBlank(ring) && viewModel.ringData.isNotEmpty()) {
                SharedUtil.setPreferStr(
                    "OPERATE_SET_UP_RING_URI",
                    viewModel.ringData[0].url.toString()
                )
                SharedUtil.setPreferStr(
                    "OPERATE_SET_UP_RING_NAME",
                    viewModel.ringData[0].title
                )
            }
            if (StrUtil.isBlank(equipmentRing) && viewModel.ringData.isNotEmpty()) {
                SharedUtil.setPreferStr(
                    "EQUIPMENT_RING_URI",
                    viewModel.ringData[0].url.toString()
                )
                SharedUtil.setPreferStr(
                    "EQUIPMENT_RING_URI_NAME",
                    viewModel.ringData[0].title
                )
            }
        }
    }

    override fun initView() {
    }


    /**
     * Without a call to super, pressing back does nothing; the screen leaves only through
     * finish().
     */
    override fun onBackPressed() {

    }

    override fun setListener() {
        Messenger.getDefault().register(
            this, "BLE_STATUS_DISCONNECT",
            String::class.java
        ) {
            finish()
        }
    }
}
