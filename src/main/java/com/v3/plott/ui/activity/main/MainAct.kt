/*
 * Hosts the main navigation screen and, while a shared-preference flag is set, re-encodes every
 * stored image in the local Realm database. initData calls handleOldData, which starts an IO
 * coroutine that walks eight model tables in turn. For each row it round-trips every non-null
 * image byte array through a bitmap and saves the object. The flag is cleared only after all
 * tables are done. A back press finishes the activity when navigation ends on the device
 * destination.
 */
package com.v3.plott.ui.activity.main

import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ActMainBinding
import com.v3.base.ui.BaseActivity
import com.v3.base.ui.BaseViewModel
import io.realm.Realm
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import library.model.DBImage
import library.model.DrawingBackgroundImageModel
import library.model.FileModel
import library.model.MapModel
import library.model.NoteModel
import library.model.PicModel
import library.model.ProjectModel
import library.model.WidgetModel
import library.utils.DaoUtils
import library.utils.ImageUtils
import library.utils.SharedUtil

/**
 * Uses the plain BaseViewModel, so the activity keeps no screen state of its own.
 */
class MainAct : BaseActivity<ActMainBinding, BaseViewModel>() {

    /**
     * Both this and initView are empty, so no listeners or views are set up here beyond what the
     * base class does.
     */
    override fun setListener() {}

    override fun initView() {}

    /**
     * Called on every data load; after one finished pass, the check inside handleOldData returns
     * at once.
     */
    override fun initData() {
        handleOldData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Read after super.onBackPressed, so the destination reflects any navigation that call
        // already did.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        when (navController.currentDestination?.id) {
            // Only deviceFrag finishes the activity; any other destination leaves it open.
            R.id.deviceFrag -> finish()
            else -> {}
        }
    }


    /**
     * Every table goes through the same steps: query all rows, detach copies, round-trip each
     * non-null blob through a bitmap, then save. A key that was never written reads as true, so
     * the first call runs the pass.
     */
    fun handleOldData() {
        //避免重复处理
        if (!SharedUtil.getPreferBool("HANDLE_OLD_DATA", true)) return

        // The IO dispatcher keeps decoding and database writes off the main thread, and
        // lifecycleScope ties the job to the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            // One instance serves all eight tables; the block has no suspension point, so the
            // instance stays on the thread that opened it.
            var uiRealm = Realm.getDefaultInstance()
            run {
                val fileModelList = uiRealm.where(FileModel::class.java)
                    .findAll()
                // copyFromRealm returns detached objects, so their fields can be set without a
                // write transaction; the changes reach the database only through saveOrUpdate.
                var fileModelList2 = uiRealm.copyFromRealm(fileModelList)
                for (fileModel: FileModel in fileModelList2) {
                    if (fileModel.thumb_image != null) {
                        // Logs the size in whole kilobytes by integer division, so 250000 bytes
                        // logs 244.
                        Log.v("size_fileModelList1:", (fileModel.thumb_image.size / 1024).toString())
                        val temp = ImageUtils.byteToBitmap(fileModel.thumb_image)
                        // The stored bytes become whatever encoding ImageUtils.bitmapToByte
                        // produces, and the second log line shows the new size.
                        fileModel.thumb_image = ImageUtils.bitmapToByte(temp)
                        Log.v("size_fileModelList2:", (fileModel.thumb_image.size / 1024).toString())
                        // Rows with a null thumbnail are not saved; the same holds for the image,
                        // note, picture, project and map tables.
                        DaoUtils.saveOrUpdate(fileModel, uiRealm)
                    }
                }
            }

            run {
                val bgModelList = uiRealm.where(DrawingBackgroundImageModel::class.java)
                    .findAll()
                var bgModelList2 = uiRealm.copyFromRealm(bgModelList)
                for (bgModel: DrawingBackgroundImageModel in bgModelList2) {
                    // image and originalImage are handled independently, and either may be null.
                    if (bgModel.image != null) {
                        Log.v("size_bgModel1:", (bgModel.image.size / 1024).toString())
                        val temp = ImageUtils.byteToBitmap(bgModel.image)
                        bgModel.image = ImageUtils.bitmapToByte(temp)
                        Log.v("size_bgModel2:", (bgModel.image.size / 1024).toString())
                    }
                    if (bgModel.originalImage != null) {
                        val temp = ImageUtils.byteToBitmap(bgModel.originalImage)
                        bgModel.originalImage = ImageUtils.bitmapToByte(temp)
                    }
                    // Saved even when both images are null, unlike the tables that save only
                    // changed rows.
                    DaoUtils.saveOrUpdate(bgModel, uiRealm)
                }
            }

            run {
                val dbImageList = uiRealm.where(DBImage::class.java)
                    .findAll()
                var dbImageList2 = uiRealm.copyFromRealm(dbImageList)
                for (dbImage: DBImage in dbImageList2) {
                    if (dbImage.data != null) {
                        val temp = ImageUtils.byteToBitmap(dbImage.data)
                        dbImage.data = ImageUtils.bitmapToByte(temp)
                        DaoUtils.saveOrUpdate(dbImage, uiRealm)
                    }
                }
            }

            run {
                val noteModelList = uiRealm.where(NoteModel::class.java)
                    .findAll()
                var noteModelList2 = uiRealm.copyFromRealm(noteModelList)
                for (noteModel: NoteModel in noteModelList2) {
                    if (noteModel.pic != null) {
                        val temp = ImageUtils.byteToBitmap(noteModel.pic)
                        noteModel.pic = ImageUtils.bitmapToByte(temp)
                        DaoUtils.saveOrUpdate(noteModel, uiRealm)
                    }
                }
            }

            run {
                val picModelList = uiRealm.where(PicModel::class.java)
                    .findAll()
                var picModelList2 = uiRealm.copyFromRealm(picModelList)
                for (picModel: PicModel in picModelList2) {
                    if (picModel.thumb_image != null) {
                        val temp = ImageUtils.byteToBitmap(picModel.thumb_image)
                        picModel.thumb_image = ImageUtils.bitmapToByte(temp)
                        DaoUtils.saveOrUpdate(picModel, uiRealm)
                    }
                }
            }

            run {
                val projectModelList = uiRealm.where(ProjectModel::class.java)
                    .findAll()
                var projectModelList2 = uiRealm.copyFromRealm(projectModelList)
                for (projectModel: ProjectModel in projectModelList2) {
                    if (projectModel.thumb_image != null) {
                        val temp = ImageUtils.byteToBitmap(projectModel.thumb_image)
                        projectModel.thumb_image = ImageUtils.bitmapToByte(temp)
                        DaoUtils.saveOrUpdate(projectModel, uiRealm)
                    }
                }
            }

            run {
                val widgetModelList = uiRealm.where(WidgetModel::class.java)
                    .findAll()
                var widgetModelList2 = uiRealm.copyFromRealm(widgetModelList)
                for (widgetModel: WidgetModel in widgetModelList2) {
                    if (widgetModel.background_image != null) {
                        val temp = ImageUtils.byteToBitmap(widgetModel.background_image)
                        widgetModel.background_image = ImageUtils.bitmapToByte(temp)
                    }
                    if (widgetModel.back_foreground_image != null) {
                        val temp = ImageUtils.byteToBitmap(widgetModel.back_foreground_image)
                        widgetModel.back_foreground_image = ImageUtils.bitmapToByte(temp)
                    }
                    // Every widget row is saved, whether or not either image was present.
                    DaoUtils.saveOrUpdate(widgetModel, uiRealm)
                }
            }

            run {
                val mapModelList = uiRealm.where(MapModel::class.java)
                    .findAll()
                var mapModelList2 = uiRealm.copyFromRealm(mapModelList)
                for (mapModel: MapModel in mapModelList2) {
                    if (mapModel.map_image != null) {
                        val temp = ImageUtils.byteToBitmap(mapModel.map_image)
                        mapModel.map_image = ImageUtils.bitmapToByte(temp)
                        DaoUtils.saveOrUpdate(mapModel, uiRealm)
                    }
                }
            }

            // Closed before the flag is written. If any earlier step throws, neither line runs and
            // the flag stays true, so a later call runs the pass again.
            uiRealm.close()

            // Once the flag is false, the check at the top of handleOldData stops later calls from
            // repeating the pass.
            SharedUtil.setPreferBool("HANDLE_OLD_DATA", false)
        }

    }

}
