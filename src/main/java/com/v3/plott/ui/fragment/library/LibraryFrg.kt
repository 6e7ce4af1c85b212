/*
 * Shows the user's objects and a set of demo objects in two lists, rebuilt from the view model on
 * every resume. It reacts to EventBus events from those lists by opening scene, edit, AR and
 * creation screens, or a dialog of per-object operations. Rename, delete and duplicate each open
 * their own default Realm, write, close it, and reload the object list after a 100 ms delay in
 * lifecycleScope. Creating a widget-type-5 object is a chain through onActivityResult: front
 * photo, front crop, back photo, back crop, then ModifyobjectActivity. The image paths and crop
 * results are kept on the view model between the steps of that chain.
 */
package com.v3.plott.ui.fragment.library

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.FrgLibrary1Binding
import com.ralralio.qingpu.smarttools.model.CropPicture
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity
import com.ralralio.qingpu.smarttools.ui.activity.EditObjectActivity
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment1
import com.ralralio.qingpu.smarttools.utils.BusinessUtil
import com.ralralio.qingpu.smarttools.utils.CameraUtil
import com.ralralio.qingpu.smarttools.utils.FileUtil
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarActivity
import com.ralralio.qingpu.smarttools.v2.model.CreateObjectModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.v3.base.ui.BaseFragment
import com.v3.plott.model.LibraryAddObjectModel
import com.v3.plott.model.LibraryMoreOperateModel
import com.v3.plott.model.LibraryObjectModel
import com.v3.plott.ui.dialog.addObjectDlg.AddobjectDialog
import com.v3.plott.ui.dialog.delWarnDlg.DelWarnDlg
import com.v3.plott.ui.dialog.objectMoreOperateDlg.ObjectOperateDlg
import io.realm.Realm
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.model.BaseStructureModel
import library.model.ObjectModel
import library.model.PicModel
import library.model.WidgetModel
import library.servise.SmartWheelConfig
import library.utils.DaoUtils
import library.utils.IntentUtil
import library.utils.Static
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v2.utils.StrUtil

class LibraryFrg : BaseFragment<FrgLibrary1Binding, LibraryViewModel>() {
    /**
     * One dialog instance is kept for the fragment and shown again for every event.
     */
    private var addObjectDlg: AddobjectDialog = AddobjectDialog()
    private var objectOperateDlg: ObjectOperateDlg = ObjectOperateDlg()
    /**
     * Set by libraryAddObject and read by libraryCreateObject; while it is still null,
     * libraryCreateObject does nothing.
     */
    private var currentSelectObject: BaseStructureModel? = null
    /**
     * Created in initData; createNone3dObject, createNone3dBackImg and viewInAr use it, so they
     * must not run before initData.
     */
    lateinit var rxPermissions: RxPermissions

    override fun initView() {
    }

    override fun initBinding() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun initData() {
        rxPermissions = RxPermissions(requireActivity())
    }

    /**
     * Rebuilding both lists here makes changes made in the launched edit, scene and modify
     * activities visible when the user returns.
     */
    override fun onResume() {
        super.onResume()
        initObjectListView()
        initDemoListView()
    }

    override fun setListener() {
        // The lambda captures lastClick, so it survives between clicks; starting at 0, the first
        // click always passes. It is updated even on ignored clicks: clicks at 0, 300 and 600 ms
        // let only the first through, because each gap is 300.
        var lastClick = 0L
        binding.rlMakeObject.setOnClickListener {
            // ignore clicks that follow the previous one within 500 ms
            val gap = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                // Hides the collect-object view; libraryCreateObject and the final crop step set
                // it back to VISIBLE.
                viewModel.isCollectObjectShow.setValue(View.GONE)
            }
        }
    }

    /**
     * Empties both the view-model list and the adapter, then fills the adapter from the list only
     * after getDemoObjectList has run, so the adapter mirrors the reloaded list.
     */
    private fun initDemoListView() {
        viewModel.objectDemoList.clear()
        // When the adapter is already empty, 0 until 0 is an empty range and nothing is removed.
        viewModel.objectDemoAdapter.removeAtRange(0 until viewModel.objectDemoAdapter.itemCount)
        viewModel.getDemoObjectList()
        viewModel.objectDemoAdapter.addAll(viewModel.objectDemoList)
        binding.rlDemo.adapter = viewModel.objectDemoAdapter
        binding.rlDemo.adapter?.notifyDataSetChanged()
    }

    /**
     * Same clear, reload and refill order as the demo list, using objectModels and objectAdapter;
     * the delayed refreshes after rename, delete and duplicate call this.
     */
    fun initObjectListView() {
        viewModel.objectModels.clear()
        viewModel.objectAdapter.removeAtRange(0 until viewModel.objectAdapter.itemCount)
        viewModel.getObjectList()
        viewModel.objectAdapter.addAll(viewModel.objectModels)
        binding.objectList.adapter = viewModel.objectAdapter
        binding.objectList.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the object's id is passed, under "id", so SceneviewActivity must load the object
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToSceneViewAct(event: LibraryObjectModel) {
        val bundle = Bundle()
        bundle.putSerializable("id", event.data.id)
        SceneviewActivity.instance(activity, bundle)
    }

    /**
     * The listeners are attached after show, and each closure captures event.data, so every chosen
     * action works on the item that raised this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun objectMoreOperate(event: LibraryMoreOperateModel) {
        objectOperateDlg.show(requireActivity().supportFragmentManager, "")
        objectOperateDlg.setRenameListener {
            renameObject(event.data)
        }
        objectOperateDlg.setDeleteListener {
            delObject(event.data)
        }
        objectOperateDlg.setviewInArListener {
            viewInAr(event.data)
        }
        objectOperateDlg.setDuplicateListener {
            duplicateObject(event.data)
        }
        objectOperateDlg.setEditListener {
            editObject(event.data)
        }
    }

    /**
     * Resets the shared SmartWheelConfig widget list to exactly this object's widget before
     * launching. Widget type 5, the same type that takes the photo flow, opens EditObjectActivity;
     * every other type opens Edit3dobjectActivity.
     */
    private fun editObject(data: BaseStructureModel) {
        val bundle = Bundle()
        bundle.putSerializable("id", data.id)
        bundle.putBoolean("hasCollection", true)
        SmartWheelConfig.getInstance().widgetModels.clear()
        SmartWheelConfig.getInstance().widgetModels.add(data.objectModel.widgetModel)
        if (data.objectModel.widgetModel.widget_type == 5) {
            IntentUtil.startActivity(
                activity,
                EditObjectActivity::class.java,
                bundle
            )
        } else {
            Edit3dobjectActivity.instance(activity, bundle)
        }
    }

    /**
     * Reads an unmanaged copy with copyFromRealm, clones it, gives it a new UUID and appends "_1"
     * to the name. For example, "Chair" becomes "Chair_1", and duplicating that gives "Chair_1_1".
     * Types other than "picture" and "widget" write nothing but still reload the list.
     */
    private fun duplicateObject(data: BaseStructureModel) {
        val realm = Realm.getDefaultInstance()

        if (data.type == "picture") {
            val picModel = realm.copyFromRealm(
                realm.where(PicModel::class.java).equalTo("id", data.id).findFirst()
            )
            val newModel = picModel.clone() as PicModel
            newModel.id = UUID.randomUUID().toString()
            newModel.name = "${newModel.name}_1"
            DaoUtils.addOrUpdateRealmObject(newModel, realm)
        } else if (data.type == "widget") {
            val widgetModel = realm.copyFromRealm(
                realm.where(ObjectModel::class.java).equalTo("id", data.id).findFirst()
            )
            val newModel = widgetModel.clone() as ObjectModel
            newModel.name = "${newModel.name}_1"
            newModel.id = UUID.randomUUID().toString()
            // The nested widget takes the new id as both id and identity, so the copy does not
            // share the original widget's id.
            newModel.widgetModel.id = newModel.id
            newModel.widgetModel.identity = newModel.id
            DaoUtils.addOrUpdateRealmObject(newModel, realm)
        }

        realm.close()
        // The refresh runs in lifecycleScope, so it is dropped if the fragment's lifecycle ends
        // during the 100 ms delay.
        lifecycleScope.launch {
            delay(100)
            initObjectListView()
        }
    }

    /**
     * Nothing is deleted until the warning dialog's confirm listener runs.
     */
    private fun delObject(delData: BaseStructureModel) {
        val delWarnDlg = DelWarnDlg()

        delWarnDlg.show(requireActivity().supportFragmentManager, "")
        delWarnDlg.setSureListener {
            val realm = Realm.getDefaultInstance()

            if (delData.type == "picture") {
                // For a picture with a non-empty path, the file is deleted and a media-scan
                // broadcast for its URI is sent. Without a path, only the database row is removed.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                if (!StrUtil.isEmpty(delData.filePath)) {
                    val contentUri: Uri = Uri.fromFile(File(delData.filePath))
                    mediaScanIntent.data = contentUri
                    FileUtil.delFile(delData.filePath)
                    requireActivity().sendBroadcast(mediaScanIntent)
                }
                val realmQuery = realm.where(PicModel::class.java).equalTo("id", delData.id)
                val obj = realmQuery.findFirst()
                realm.beginTransaction()
                // The safe call leaves the transaction empty when no PicModel has this id.
                obj?.deleteFromRealm()
                realm.commitTransaction()
            } else if (delData.type == "widget") {
                // The widget record is looked up with the object's own id.
                val widgetModel = realm.copyFromRealm(
                    realm.where(WidgetModel::class.java).equalTo("id", delData.id).findFirst()
                )
                // An invalid widget is deleted outright, while a valid, collected one is kept but
                // marked not collected. In every widget case the object itself is then deleted by
                // id.
                if (!widgetModel.valid)
                    BusinessUtil.deleteWidget(widgetModel.id, realm)

                if (widgetModel.valid && widgetModel.isCollected) {
                    widgetModel.isCollected = false
                    DaoUtils.addOrUpdateRealmObject(widgetModel, realm)
                }
                BusinessUtil.deleteObject(delData.id, realm)
            }
            realm.close()
            lifecycleScope.launch {
                delay(100)
                initObjectListView()
            }
        }
    }

    /**
     * Stores the chosen template for libraryCreateObject. Widget type 5 skips the add dialog and
     * goes straight to the camera flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun libraryAddObject(event: LibraryAddObjectModel) {
        currentSelectObject = event.data
        if (event.data.widgetModelType == 5) {
            createNone3dObject()
            return
        }

        addObjectDlg.show(requireActivity().supportFragmentManager, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun libraryCreateObject(event: CreateObjectModel) {
        // After 350 ms, copies the drawable and widget type from the stored selection onto the
        // event. It then passes the event to Edit3dobjectActivity as "objectData" with newObject
        // set.
        lifecycleScope.launch {
            delay(350)
            currentSelectObject?.let {
                event.apply {
                    drawable = it.drawable
                    widgetModelType = it.widgetModelType
                }
                val bundle = Bundle().apply {
                    putSerializable("objectData", event)
                    putBoolean("newObject", true)
                }
                Edit3dobjectActivity.instance(activity, bundle)
                viewModel.isCollectObjectShow.postValue(View.VISIBLE)
            }
        }
    }

    /**
     * The path is stored on the view model so that the result branch for request code 100 can find
     * the photo after the camera returns. Missing parent folders are created first. If the
     * permission is denied, nothing happens.
     */
    private fun createNone3dObject() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                viewModel.objectFontImage = CameraUtil.createImagePath()
                val file = File(viewModel.objectFontImage)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val cameraEventBundle = Bundle()
                cameraEventBundle.putInt("CAMERA_EVENT_CODE", 100)
                CameraUtil.openSystemCamera(this, file, cameraEventBundle, 100)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode. The four codes chain one flow: 100 front photo taken, 101 front
        // crop returned, 102 back photo taken, 103 back crop returned. The camera app answers
        // RESULT_OK, so its request code (100 or 102) stands for its result.
        when (if (resultCode == RESULT_OK) requestCode else resultCode) {
            100 -> {
                val bundle = Bundle().apply {
                    putString("photo_image", viewModel.objectFontImage)
                    putString("commandTag", "COMMAND_PHOTO_OBJECT_FONT")
                    putInt("arType", 5)
                }
                val intent = Intent(activity, CropImageActivity::class.java)
                intent.putExtras(bundle)
                this.startActivityForResult(intent, 101)
            }
            // If the crop returns no "data" bundle, fontData keeps its earlier value. The back
            // photo is requested straight away in either case.
            101 -> {
                data?.getBundleExtra("data")?.also {
                    viewModel.fontData = it.getSerializable("OBJ_DATA") as CropPicture?
                }
                createNone3dBackImg()
            }
            102 -> {
                val bundle = Bundle().apply {
                    putString("photo_image", viewModel.objectBackImage)
                    putString("commandTag", "COMMAND_PHOTO_OBJECT_BACK")
                    putInt("arType", 5)
                }
                val intent = Intent(activity, CropImageActivity::class.java)
                intent.putExtras(bundle)
                this.startActivityForResult(intent, 103)

            }
            103 -> {
                data?.getBundleExtra("data")?.also {
                    viewModel.backData = it.getSerializable("OBJ_DATA") as CropPicture?
                }
                // Requires fontData to have been set in the front-crop step. The x and y distances
                // come from the front crop only.
                val bundle = Bundle().apply {
                    putString("xDistance", viewModel.fontData!!.getxDistance())
                    putString("yDistance", viewModel.fontData!!.getyDistance())
                    putSerializable("OBJ_FONT_DATA", viewModel.fontData)
                    putSerializable("OBJ_BACK_DATA", viewModel.backData)
                    putString("commandTag", "COMMAND_NONE_3D_OBJECT")
                }
                // postValue is used here and in libraryCreateObject, while setListener hides the
                // view with setValue.
                viewModel.isCollectObjectShow.postValue(View.VISIBLE)
                ModifyobjectActivity.instance(activity, bundle)
            }
        }
    }

    /**
     * Mirrors createNone3dObject for the back image, storing the path in objectBackImage and using
     * code 102, so the 102 and 103 branches follow.
     */
    fun createNone3dBackImg() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                viewModel.objectBackImage = CameraUtil.createImagePath()
                val file = File(viewModel.objectBackImage)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val cameraEventBundle = Bundle()
                cameraEventBundle.putInt("CAMERA_EVENT_CODE", 102)
                CameraUtil.openSystemCamera(this, file, cameraEventBundle, 102)
            }
        }
    }

    /**
     * The Realm instance is opened before the dialog and closed inside the listener after the
     * write, so it stays open while the dialog is showing. The dialog is prefilled with the
     * current name, and only an ObjectModel row with this id is renamed.
     */
    fun renameObject(baseStructureModel: BaseStructureModel) {
        val realm: Realm = Realm.getDefaultInstance()
        val fragment: AddProjectDialogFragment1 = AddProjectDialogFragment1.newInstanse(
            Static.CONTEXT.getString(R.string.`object`)
        )
        fragment.setCollectName(baseStructureModel.name)
        fragment.show(requireActivity().supportFragmentManager, "AddProjectDialogFragment")
        fragment.setListener { s ->
            val obj = realm.copyFromRealm(
                realm
                    .where(ObjectModel::class.java)
                    .equalTo("id", baseStructureModel.id)
                    .findFirst()
            )
            obj.name = s
            DaoUtils.addOrUpdateRealmObject(obj, realm)
            realm.close()
            lifecycleScope.launch {
                delay(100)
                initObjectListView()
            }
        }
    }

    /**
     * Unlike the other launches, the id is passed as a String under "data". The AR screen opens
     * only after camera permission is granted.
     */
    fun viewInAr(data: BaseStructureModel) {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                val bundle = Bundle()
                bundle.putString("data", data.id)
                ViewarActivity.instance(activity, bundle)
            }
        }
    }
}
