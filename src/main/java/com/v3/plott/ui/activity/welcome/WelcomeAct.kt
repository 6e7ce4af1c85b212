/*
 * Shows a splash screen that seeds and resets stored preferences, runs a camera check, and after
 * three seconds opens the main screen and closes itself.
 */
package com.v3.plott.ui.activity.welcome

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.databinding.ActWelcomeBinding
import com.ralralio.qingpu.smarttools.utils.CameraUtil
import com.v3.base.ui.BaseActivity
import com.v3.base.ui.BaseViewModel
import com.v3.plott.ui.activity.main.MainAct
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.utils.SharedKey
import library.utils.SharedUtil

class WelcomeAct : BaseActivity<ActWelcomeBinding, BaseViewModel>() {
    override fun setListener() {
    }

    override fun initData() {
        initSpData()
    }

    override fun initView() {
        CameraUtil.checkSupportAr(this)

        // The coroutine is tied to this activity's lifecycle, so it is cancelled if the activity
        // is destroyed before the 3000 ms delay ends.
        lifecycleScope.launch {
            delay(3000L)
            val intent = Intent(this@WelcomeAct, MainAct::class.java)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so pressing Back on the main
            // screen does not return here.
            finish()
        }
    }

    fun initSpData() {
        val measureUnit = SharedUtil.getPreferStr("MEASURE_UNIT")
        // A default is written only when the key is absent, so a unit the user chose earlier
        // survives restarts.
        if (measureUnit == null) {
            SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH")
        }

        SharedUtil.setPreferBool(SharedKey.PROJECT_DOWNLOAD_PROGRESS, true)

        // These device and download entries are cleared on every launch.
        SharedUtil.setPreferStr("PTI", "")
        SharedUtil.setPreferStr("BLE_SPEC_VERSION_RO", "")
        SharedUtil.setPreferStr("CONNECT_DEVICE_NAME", "")
        SharedUtil.setPreferStr(SharedKey.PROJECT_DOWNLOAD_NAME, "")
        SharedUtil.setPreferInt(SharedKey.PROJECT_DOWNLOAD_PROGRESS, 0)

    }
}
