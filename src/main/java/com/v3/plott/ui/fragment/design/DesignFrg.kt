/*
 * Lists the project records stored in Realm for one projectType and lets the user create, open,
 * rename, duplicate, share and delete them. initData reads the type from the arguments and opens
 * the fragment's Realm instance, and initView wires the RecyclerView and an optional
 * hand-animation guide. onResume reloads the list through updateProjectModelData, and every edit
 * path calls that again after a short delay. New projects go through an AddFolderFragment name
 * dialog: createFile writes the record and keeps it in the fileModel field, and the dialog
 * listener then opens an activity chosen by the type. The fragment-wide Realm is closed in
 * onDestroy, while duplicate and delete open and close their own instance on the IO dispatcher.
 */
package com.v3.plott.ui.fragment.design

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.AApplication
import com.ralralio.qingpu.smarttools.databinding.FrgDesign1Binding
import com.ralralio.qingpu.smarttools.model.DesginListModel
import com.ralralio.qingpu.smarttools.ui.adapter.ProjectModelAdapter
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationOfNameDialogFragment
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment
import com.ralralio.qingpu.smarttools.utils.BusinessUtil
import com.ralralio.qingpu.smarttools.utils.ShareUtils
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.TagView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.v3.base.ui.BaseFragment
import com.v3.plott.ui.activity.cartaList.CartaListAct
import com.v3.plott.ui.dialog.cartaModel.CartaModelDlg
import com.v3.plott.ui.dialog.contact.ContactDlg
import com.v3.plott.ui.dialog.projectMore.ProjectMoreDlg

import io.realm.Realm

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import library.listener.OnListItemLongClickListener
import library.model.FileModel
import library.servise.SmartWheelConfig
import library.utils.CheckUtils
import library.utils.DaoUtils
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import library.weight.showcaseview.ShowcaseView

import v2.base.BAViewModel
import v2.base.BFViewModel

class DesignFrg : BaseFragment<FrgDesign1Binding, DesignViewModel>(){
    companion object {
        /**
         * Returns a new fragment with the given bundle as its arguments; initData reads the
         * "projectType" int from it, falling back to 0 when the bundle is null or lacks the key.
         */
        fun instance(bundle: Bundle?): DesignFrg {
            val fragment = DesignFrg()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initBinding() {
    }

    lateinit var rxPermissions: RxPermissions
    lateinit var adapter: ProjectModelAdapter
    lateinit var realm:Realm
    /**
     * Raw records last read by updateProjectModelData; renameProject checks new names against this
     * snapshot.
     */
    var fileModels:List<FileModel> = arrayListOf()
    /**
     * Wrapped list behind the adapter, cleared and refilled on every reload; positions from the
     * adapter listeners index into it.
     */
    var desginListModels:MutableList<DesginListModel> = arrayListOf()

    /**
     * 2 sends the add button into the carta flow, 3 into AR measurement and any other value into
     * createCubitProject; the value is also stored as the type of records created from those
     * flows.
     */
    internal var projectType = 0
    private var cartaModeShowcaseView: ShowcaseView? = null
    /**
     * Set only by createCartaProject; the add-button handler reads its binding after 400 ms to
     * reveal the mode showcase, and while it is null that read does nothing.
     */
    var cartaModelDlg: CartaModelDlg? = null


    /**
     * adapter, rxPermissions and realm are lateinit, so any use of them in initView, setListener
     * or onResume before this runs throws.
     */
    override fun initData() {
        rxPermissions = RxPermissions(requireActivity())
        adapter = ProjectModelAdapter()
        realm = Realm.getDefaultInstance()
        arguments?.let {
            projectType = it.getInt("projectType", 0)
        }
    }

    override fun initView() {
        // The guide shows only for projectType 2 and only until CARTA_GUIDE_MAIN is set false,
        // which both the add button and createCartaProject do.
        if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE_MAIN, true) && projectType == 2) {
            binding.cartaGuide.visibility = View.VISIBLE
            // post runs the guide setup after the current layout pass, with the add button passed
            // in as the view the guide points at.
            binding.cartaGuide.post {
                val v = createView
                binding.cartaGuide.addClickView(TagView(v, 0))
                binding.cartaGuide.startHandAni()
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up records changed while an activity launched from this list was in
        // front.
        updateProjectModelData()
    }

    override fun setListener() {
        // Clicks closer than 500 ms to the previous one are ignored
        var lastAddClick = 0L
        binding.ivAddProject.setOnClickListener {
            // lastAddClick is captured by the lambda and updated on every click, even ignored
            // ones, so clicks at t, t+300 and t+600 ms run only the first, because each later gap
            // is 300 ms.
            val gap = System.currentTimeMillis() - lastAddClick
            lastAddClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                binding.cartaGuide.stopHandAni()
                binding.cartaGuide.visibility = View.GONE
                if (projectType == 2) {
                    SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false)
                    createCartaProject()
                } else if (projectType == 3) {
                    createArMeasureProject()
                } else {
                    createCubitProject()
                }
                // The flag is cleared only when a carta mode is picked, so this check also runs
                // for other project types, where cartaModelDlg stays null.
                if (SharedUtil.getPreferBool("CARTA_MODE_SHOWCASE", true)) {
                    lifecycleScope.launch {
                        // After 400 ms the dialog's binding is read through safe calls, so a
                        // dialog whose view does not exist yet, or a null dialog, leaves the
                        // showcase hidden.
                        delay(400L)
                        cartaModelDlg?.binding?.modeShowcase?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Separate timestamp, so the contact button keeps its own 500 ms gap, independent of the
        // add button.
        var lastContactClick = 0L
        binding.contact.setOnClickListener {
            val gap = System.currentTimeMillis() - lastContactClick
            lastContactClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                ContactDlg().show(requireActivity().supportFragmentManager,"")
            }
        }

        adapter.setLongClickListener(object :OnListItemLongClickListener{
            // Each menu action captures index and looks it up in desginListModels only when
            // tapped, so it resolves against whatever the list holds at that moment.
            override fun onItemMoreClick(index: Int) {
                var dlg = ProjectMoreDlg()
                dlg.show( requireActivity().getSupportFragmentManager(),"");
                dlg.setRenameListener {
                    // Mode 0 renames in place; mode 1, used by the duplicate action below, copies
                    // the record under the new name.
                    renameProject(0,desginListModels[index]);
                }

                dlg.setDeleteListener {
                    var fragment =
                        WarnCustomerDialogFragment.newInstanse("",
                            Static.CONTEXT.getString(R.string.warning_info_remove_item),
                            Static.CONTEXT.getString(R.string.yes),
                            Static.CONTEXT.getString(R.string.no));
                    // Deletion runs only on the positive answer of the warning dialog.
                    fragment.setPositiveWarnListener {
                        deleteProject(desginListModels[index]);
                    }
                    fragment.show(this@DesignFrg.getActivity()!!.getSupportFragmentManager(), BAViewModel.Tag)
                }

                dlg.setDuplicateListener {
                    renameProject(1,desginListModels[index]);
                }

                dlg.setShareListener {
                    shareProject(desginListModels[index]);
                }
            }

            override fun onItemSelected(index: Int, location: IntArray, view: View) {

            }

        })

        // Routes on the record's type: 2 to PaintActivity, 4 to CartaListAct with only the id, 1
        // to ArpaintActivity or PaintActivity depending on IS_SUPPORT_AR, and 3 to ArActivity; any
        // other type opens nothing.
        adapter.setItemSelectedListener { i ->
            val desginListModel = desginListModels[i]
            val b = Bundle()
            b.putInt("projectType", projectType)
            // Here the id goes in as a Serializable under "id", while the type 4 branch builds its
            // own bundle holding the id as a String.
            b.putSerializable("id", desginListModel.fileModel.id)
            if (desginListModel.fileModel != null && desginListModel.fileModel.type == 2) {
                PaintActivity.instance(activity, b)
            } else if (desginListModel.fileModel != null && desginListModel.fileModel.type == 4) {
                val intent = Intent(requireActivity(), CartaListAct::class.java)
                val mBundle = Bundle()
                mBundle.putString("id", desginListModel.fileModel.id)
                intent.putExtras(mBundle)
                startActivity(intent)
            } else if (desginListModel.fileModel != null && desginListModel.fileModel.type == 1) {
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                    // If the camera permission is denied, nothing opens; when granted, the
                    // activity starts 200 ms later.
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe { granted ->
                            if (granted) {
                                lifecycleScope.launch {
                                    delay(200)
                                    ArpaintActivity.instance(activity, b)
                                }
                            }
                        }
                } else {
                    PaintActivity.instance(activity, b)
                }
            } else if (desginListModel.fileModel!=null && desginListModel.fileModel.type == 3) {
                lifecycleScope.launch {
                    delay(200)
                    ArActivity.instance(activity, b)
                }
            }
        }
    }

    /**
     * Holds the record made by the latest createFile; the create listeners read its id right after
     * calling createFile.
     */
    private var fileModel: FileModel? = null
    /**
     * Builds a root record with a fresh UUID, equal create and update times in epoch milliseconds,
     * parent "-1" and location "/", writes it through DaoUtils and also hands it to the
     * SmartWheelConfig singleton.
     */
    fun createFile(fileName:String,projectType:Int){
        // onDestroy closes this instance, so it is reopened here if found closed before writing.
        if (realm.isClosed) realm = Realm.getDefaultInstance()
        fileModel = FileModel()
        fileModel!!.id = UUID.randomUUID().toString()
        fileModel!!.update_time = Date().getTime()
        fileModel!!.create_time = Date().getTime()
        fileModel!!.parent_id = "-1"
        fileModel!!.location = "/"
        fileModel!!.name=fileName
        fileModel!!.setIs_root(true)
        fileModel!!.valid = true
        fileModel!!.type = projectType
        DaoUtils.addOrUpdateRealmObject(fileModel, realm)
        SmartWheelConfig.getInstance().fileModel = fileModel
    }

    /**
     * After naming, only projectType 1 with IS_SUPPORT_AR set opens an editor, ArpaintActivity
     * once camera permission is granted; in every other case the record is written but no activity
     * opens and the list is not reloaded here.
     */
    internal fun createCubitProject() {
        val fragment = AddFolderFragment.newInstanse(
            Static.CONTEXT.getString(R.string.project),
            "-1",
            projectType
        )
        fragment.show(requireActivity().getSupportFragmentManager(), "AddProjectDialogFragment")
        fragment.setListener { _, fileName ->
            createFile(fileName, projectType)

            var b = Bundle()
            b.putBoolean("isNew", true);
            b.putString("from", "SelectTypeViewModel");
            b.putString("id", fileModel?.id);
            b.putSerializable("fileModel", fileModel);
            b.putInt("projectType", projectType);
            if (projectType == 1 && SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            ArpaintActivity.instance(activity, b);
                        }
                    }
            }
        }
    }

    /**
     * Opens ArActivity straight after the record is written, with no permission request or delay.
     */
    internal fun createArMeasureProject() {
        val fragment = AddFolderFragment.newInstanse(
            Static.CONTEXT.getString(R.string.project),
            "-1",
            projectType
        )
        fragment.show(requireActivity().getSupportFragmentManager(), "AddProjectDialogFragment")
        fragment.setListener { _, fileName ->
            createFile(fileName, projectType)
            var b = Bundle()
            b.putBoolean("isNew", true);
            b.putString("from", "SelectTypeViewModel");
            b.putString("id", fileModel?.id);
            b.putSerializable("fileModel", fileModel);
            b.putInt("projectType", projectType);
            ArActivity.instance(activity, b);
        }
    }


    /**
     * Reached from the carta mode dialog; stores the record under projectType and opens
     * PaintActivity with it.
     */
    private fun createCartaMapProject() {
        val fragment = AddFolderFragment.newInstanse(
            Static.CONTEXT.getString(R.string.project),
            "-1",
            projectType
        )
        fragment.show(
            requireActivity().getSupportFragmentManager(),
            "AddProjectDialogFragment"
        )
        fragment.setListener { _, fileName ->
            createFile(fileName, projectType)
            var b = Bundle()
            b.putBoolean("isNew", true);
            b.putString("from", "SelectTypeViewModel");
            b.putString("id", fileModel!!.id);
            b.putSerializable("fileModel", fileModel);
            b.putInt("projectType", projectType);
            PaintActivity.instance(activity, b);
        }
    }

    /**
     * Stores the record with type 4 whatever projectType is, matching the type 4 branch of the
     * item listener, which opens the same CartaListAct with only the id.
     */
    private fun createCartaListProject() {
        val fragment = AddFolderFragment.newInstanse(
            Static.CONTEXT.getString(R.string.project),
            "-1",
            4
        )
        fragment.show(
            requireActivity().getSupportFragmentManager(),
            "AddProjectDialogFragment"
        )
        fragment.setListener { _, fileName ->
            createFile(fileName, 4)
            val intent = Intent(requireActivity(), CartaListAct::class.java)
            val mBundle = Bundle()
            mBundle.putString("id", fileModel?.id)
            intent.putExtras(mBundle)
            startActivity(intent)
        }
    }

     /**
      * Also passed to the guide in initView as the view it points at.
      */
     val createView: ImageView
        get() = binding.ivAddProject

    /**
     * Both choices clear CARTA_MODE_SHOWCASE, so the delayed showcase in the add handler appears
     * only until the user first picks a mode.
     */
    internal fun createCartaProject() {
        cartaModelDlg = CartaModelDlg()
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false)
        cartaModelDlg?.show(requireActivity().getSupportFragmentManager(), "")
        cartaModelDlg?.setMapListener {
            SharedUtil.setPreferBool("CARTA_MODE_SHOWCASE", false)
            createCartaMapProject()
        }
        cartaModelDlg?.setListListener {
            SharedUtil.setPreferBool("CARTA_MODE_SHOWCASE", false)
            createCartaListProject()
        }
    }


    /**
     * Rebuilds desginListModels from a fresh query, wrapping each record with a null first
     * argument and copying its update and create times, then switches between the empty-state
     * image and the list.
     */
    internal fun updateProjectModelData() {
        fileModels = BusinessUtil.getTypeFileModels(realm, projectType)

        desginListModels.clear()
        if (fileModels != null && fileModels.size >= 1) {
            for (fileModel in fileModels) {
                val model = DesginListModel(null, fileModel)
                model.updateTime = fileModel.update_time
                model.createTime = fileModel.create_time
                desginListModels.add(model)
            }
        }
        // An empty result hides the list and skips setProjectList; notifyDataSetChanged below runs
        // in both cases.
        if (CheckUtils.isNullOrEmpty(desginListModels)) {
            binding.ivFlag.setVisibility(View.VISIBLE)
            binding.rvList.setVisibility(View.GONE)
        } else {
            binding.ivFlag.setVisibility(View.GONE)
            binding.rvList.setVisibility(View.VISIBLE)

            adapter.setProjectList(desginListModels)
        }
        adapter.notifyDataSetChanged()


    }

    fun renameProject(type: Int, desginListModel: DesginListModel) {
        // The dialog is prefilled with the project part's name when present, otherwise the file's
        // name, otherwise an empty string.
        var tempName =   if (desginListModel.fileModel != null) desginListModel.fileModel.name else ""
        var oldName = if (desginListModel.projectModel != null) desginListModel.projectModel.name else tempName

        val fragment = AddProjectDialogFragment.newInstanse(
            Static.CONTEXT.getString(R.string.rename), oldName)
        fragment.show(
            requireActivity().getSupportFragmentManager(),
            "AddProjectDialogFragment"
        )
        fragment.setListener { name ->
            if (desginListModel.fileModel != null) {
                // An exact match with any name in fileModels shows the duplicate-name dialog and
                // stops; the record's own current name counts too, so entering the unchanged name
                // is refused.
                for (file in fileModels) {
                    if (name == file.name) {
                        val newFragment = DuplicationOfNameDialogFragment.newInstance()
                        newFragment.show(
                            requireActivity().getSupportFragmentManager(),
                            BFViewModel.Tag
                        )
                        return@setListener
                    }
                }
                // type 0 renames and type 1 duplicates; any other value does nothing after the
                // name check.
                if (type == 0) {
                    desginListModel.fileModel?.let {
                        reame(it, name)
                    }
                }
                if (type == 1) {
                    desginListModel.fileModel?.let {
                        duplicate(it, name)
                    }
                }
            }
        }

    }

    /**
     * Updates the name and update_time in a write transaction on the fragment's realm, on the main
     * thread since lifecycleScope dispatches there, then reloads the list after 300 ms.
     */
    fun reame(fileModel: FileModel, name: String) {
        lifecycleScope.launch {
            realm.beginTransaction()
            val model = realm.where(FileModel::class.java).equalTo("id", fileModel.id).findFirst()!!
            model.name = name
            model.update_time = Date().getTime()
            realm.commitTransaction()
            delay(300)
            updateProjectModelData()
        }
    }

    /**
     * The copy is made on the IO dispatcher with a Realm instance opened and closed there, since
     * Realm instances are confined to the thread that opened them; the list reloads on the main
     * thread 300 ms later.
     */
    fun duplicate(fileModel: FileModel, name: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val realm = Realm.getDefaultInstance()
                BusinessUtil.duplicateFile(fileModel.parent_id, fileModel, "/", realm, name)
                realm.close()
            }

            delay(300L)
            withContext(Dispatchers.Main){
                updateProjectModelData()
            }

        }
    }

    /**
     * Builds the share Uri off the main thread, then after 200 ms sends it by mail on the main
     * thread; a null Uri sends nothing.
     */
    fun shareProject(desginListModel: DesginListModel){
        lifecycleScope.launch {
            var url:Uri? = null
            withContext(Dispatchers.IO){
                url = BusinessUtil.shareFileModel(AApplication.getContext(),desginListModel.fileModel.id,desginListModel.fileModel.name)
            }
            delay(200);
            withContext(Dispatchers.Main){
                url?.let {
                    ShareUtils.sendMail(requireActivity(),it,desginListModel.fileModel.name)
                }
            }
        }
    }

    /**
     * Deletes through its own Realm instance on the IO dispatcher, then reloads the list on the
     * main thread after 300 ms.
     */
    fun deleteProject(desginListModel: DesginListModel){
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                val realm = Realm.getDefaultInstance();
                BusinessUtil.deleteFile(desginListModel.fileModel.id,realm);
                realm.close();
            }

            delay(300L)

            withContext(Dispatchers.Main){
                updateProjectModelData()
            }
        }
    }

    /**
     * Closes the fragment's shared instance; createFile reopens it if a write arrives after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

}
