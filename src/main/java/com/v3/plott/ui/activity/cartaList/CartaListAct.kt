/*
 * Runs a wheel-measuring screen. Each path collects a list of segment distances read from a
 * Bluetooth wheel, and the screen shows them in an expandable list with one group per path plus a
 * final estimator group. Distances arrive through the SmartWheelConfig distance delegate into
 * currentDis. A mark turns the gap since lastDis into a new segment. Stopping the wheel writes the
 * last path's segments as JSON and saves it through Realm and the SmartWheelConfig path list.
 * viewModel.data (paths) and viewModel.adapterData (groups) share indexes, so after initListView
 * the last path sits at adapterData.size - 2. Adding paths, adding notes and starting all need a
 * connected device; otherwise a permission and connect flow runs, and the ConnectData event
 * replays the pressed button. A five-step showcase overlay guides first use and decides which
 * buttons are enabled.
 */
package com.v3.plott.ui.activity.cartaList

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.parser.Feature
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ActCartaListBinding
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment
import com.ralralio.qingpu.smarttools.utils.CameraUtil
import com.ralralio.qingpu.smarttools.utils.DxfUtil
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData
import com.tbruyelle.rxpermissions2.RxPermissions
import com.v3.base.ui.BaseActivity
import com.v3.base.view.normalClick
import com.v3.plott.model.BleScanCompleteModel
import com.v3.plott.model.CartalistAdaperModel
import com.v3.plott.model.EditNoteModel
import com.v3.plott.model.EstimatorHistoryModel
import com.v3.plott.ui.activity.main.MainAct
import com.v3.plott.ui.adapter.CartaListAdapter
import com.v3.plott.ui.dialog.addNote.AddNoteDlg
import com.v3.plott.ui.dialog.alert.AlertDialog
import com.v3.plott.ui.dialog.connect.ConnectDlg
import com.v3.plott.ui.dialog.hint.HiltDlg
import com.vise.baseble.BleManager
import com.vise.baseble.exception.ConnectException
import com.vise.baseble.request.WriteCharacteristicRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.messenger.Messenger
import library.model.CartaListModel
import library.model.FileModel
import library.model.PathModel
import library.servise.SmartWheelConfig
import library.utils.BleCommand
import library.utils.DaoUtils
import library.utils.DeviceUtil
import library.utils.IntentUtil
import library.utils.PackageInfoUtils
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import library.weight.showcaseview.ShowcaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v2.utils.AppToast
import v2.utils.DistanceUtil
import v2.utils.StrUtil
import v3.ble.ConnectData
import java.io.File
import kotlin.jvm.internal.Ref
import java.util.UUID

/**
 * Holds the live wheel state (currentDis, lastDis), the showcase state and one Realm instance for
 * the life of the screen. Every list edit changes viewModel.data and viewModel.adapterData
 * together so their indexes stay aligned.
 */
class CartaListAct : BaseActivity<ActCartaListBinding, CartaListVm>() {
    /**
     * Latest cumulative distance from the device while wheeling, set by the distance delegate.
     * addMark resets it to 0.0, and addMark treats 0.0 as nothing new to mark.
     */
    var currentDis = 0.0
    /**
     * Cumulative reading at the last mark. The readout shows currentDis - lastDis; for example,
     * 12.5 - 5.0 shows 7.5 measured since the last mark.
     */
    var lastDis = 0.0
    lateinit var rxPermissions: RxPermissions
    /**
     * Single shared animator for the guide's hand icon. startHandAni cancels the running one
     * before replacing it, so only one hand moves at a time.
     */
    var transYAnim: ObjectAnimator? = null
    private var cartaListShowcaseBuilder: ShowcaseView.Builder? = null
    private var cartaListShowcase: ShowcaseView? = null
    /**
     * Current guide step, 1 to 5. Buttons, events and overlay arrows change it, and showShowcase
     * draws the panel for the value it is given.
     */
    var showcaseStep = 1
    /**
     * Opened when the activity is constructed and closed in onDestroy. Every DaoUtils read and
     * write on this screen goes through this instance.
     */
    var realm = Realm.getDefaultInstance()
    /**
     * One dialog instance is reused both for the Bluetooth-off hint and for the still-wheeling
     * reminder.
     */
    var alertDlg = AlertDialog()
    private val noteFragment = NoteFragment()
    /**
     * Read by connect(): after the device connects, true replays a click on cvAddPath and false
     * replays a click on cvStart.
     */
    var addNewPathOrStartWheel = true  //true是新建path false是开始滚动
    var adapter = CartaListAdapter(this)
    /**
     * Loads the file named by the "id" extra from Realm and makes it current in SmartWheelConfig.
     * It then takes that file's paths into viewModel.data and turns each path's JSON distance
     * string into distanceList. Without extras or an id, the screen starts with no paths.
     */
    override fun initData() {
        showcaseStep = 1
        // Shows zero at start, because currentDis is still 0.0 here.
        binding.tvCurrentMeasurement.setText(DistanceUtil.getLowDistanceMFeetYardUnit(currentDis.toString()))
        rxPermissions = RxPermissions(this)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        if (intent.extras != null) {
            val id = intent.extras?.getString("id")
            if (id != null) {
                // copyFromRealm gives an unmanaged copy, so edits to it are stored only when
                // DaoUtils writes them back.
                val fileModel: FileModel =
                    realm.copyFromRealm(realm.where(FileModel::class.java).equalTo("id", id).findFirst())
                if(fileModel!=null){
                    SmartWheelConfig.getInstance().setFileModel(fileModel)
                    viewModel.fileModel.postValue(fileModel)
                    // The paths are read from SmartWheelConfig right after it was given this file
                    // model.
                    viewModel.data.addAll(SmartWheelConfig.getInstance().getCartaListModels())
                }
                viewModel.data.forEach {
                    // Paths with an empty distance string are skipped, since they have no saved
                    // segments to parse.
                    if (it.distance.length > 0) {
                        // The parser features are the defaults with UseBigDecimal cleared, so
                        // "[3.2,4.1]" yields the Double values 3.2 and 4.1. BigDecimal elements
                        // would fail the Double casts in initListView and the sums in addMark and
                        // stopWheel.
                        val jsonarray = JSONArray.parse(
                            it.distance,
                            JSON.DEFAULT_PARSER_FEATURE and Feature.UseBigDecimal.mask.inv()
                        ) as MutableList<Double>
                        it.distanceList = jsonarray
                    }

                }
            }
        }
    }

    /**
     * Rebuilds adapterData from viewModel.data. Each path becomes one group with a perimeter row
     * at index 0 and one row per segment, and the estimator group is added last. When
     * showLastPathPerimeter is false, the last path gets no perimeter row, so a freshly added
     * empty path shows no 0.0 total. Example: paths A [2.0, 3.0] and B [] with false give A a
     * perimeter of 5.0 and two segment rows, and give B no rows.
     */
    private fun initListView(showLastPathPerimeter: Boolean = true) {
        viewModel.adapterData.clear()
        //遍历所有Path,新建Adapter模型
        viewModel.data.forEachIndexed { index, it ->
            val item = CartalistAdaperModel()
            item.name = it.name
            item.colorHex = it.colorHex
            //遍历所有段落,统计总长
            var sum = 0.0
            it.distanceList.forEachIndexed { i, distance ->
                sum += distance as Double
                val data = MeasurementData(
                    DeviceUtil.getNum(i + 1) + getString(R.string.mes),
                    distance.toString()
                )
                // Segment rows use type 0 with dataType 4, and perimeter rows use type 0 with
                // dataType 2. addMark and stopWheel build their rows with the same pairs, so rows
                // built live and rows rebuilt here match.
                data.type = 0
                data.dataType = 4
                item.distanceList.add(data)
            }
            //最后加周长
            val perimeterData = MeasurementData(getString(R.string.perimeter), sum.toString())
            perimeterData.type = 0
            perimeterData.dataType = 2
            // Only the last path can lose its perimeter row; every earlier path keeps it.
            if (index != viewModel.data.size - 1 || showLastPathPerimeter)
                item.distanceList.add(0, perimeterData)
            viewModel.adapterData.add(item)
        }
        //添加专家模式模型
        val estimator = CartalistAdaperModel()
        estimator.name = getString(R.string.estimator)
        estimator.isPath = false
        viewModel.adapterData.add(estimator)
        //添加数据到list中
        adapter.data = viewModel.adapterData
        //计算专家历史
        initCalHis()
        //绑定给控件
        binding.listview.setAdapter(adapter)
    }

    /**
     * Refills the estimator group's rows from the file's calculation_list. Each map entry whose
     * value is numeric becomes a row titled by its key, with the value passed through
     * getThreeBitNum; non-numeric entries are dropped. The method assumes adapterData is not empty
     * and ends with the estimator group, as initListView leaves it.
     */
    fun initCalHis() {
        // Clearing first means repeated calls from the EstimatorHistoryModel event do not
        // duplicate rows.
        viewModel.adapterData.last().distanceList.clear()
        SmartWheelConfig.getInstance().fileModel.calculation_list.forEach { it ->
            it.forEach { (t, u) ->
                if (DistanceUtil.isNumber(u)) {
                    val item = MeasurementData(t, DistanceUtil.getThreeBitNum(u))
                    item.type = 2
                    item.dataType = 1
                    viewModel.adapterData.last().distanceList.add(item)
                }
            }
        }
    }

    override fun initView() {
        // Returning true consumes clicks on group headers, so the list never toggles a group by
        // itself. Expanding and collapsing go through the adapter's expand click instead.
        binding.listview.setOnGroupClickListener { expandableListView, view, i, l -> true }
        binding.listview.setVerticalScrollBarEnabled(false)
        binding.listview.setSelector(ColorDrawable(Color.TRANSPARENT))
        binding.setting.tvVersion.setText(getString(R.string.version) + PackageInfoUtils.getVersionName(this))
        initSettingStatus()
        // initSettingStatus runs before the list is built, and it also wires the mark, add-path,
        // start and export buttons.
        initListView()
        //显示指引动画
        lifecycleScope.launch {
            delay(300)
            showShowcase(showcaseStep)
        }
    }

    /**
     * The start button's label is the only record of whether the wheel is running.
     * updateWheelStatus switches it between STOP and START.
     */
    fun isWheeling(): Boolean {
        return binding.tvStart.text == getString(R.string.STOP)
    }

    /**
     * Flags the next activity result as a note photo and picks a target file path, creating its
     * parent directory if it is missing. It then passes that file to the system camera.
     */
    fun openSystemCamera() {
        viewModel.isNoteImage = true
        viewModel.photo_image = CameraUtil.createImagePath()
        val file = File(viewModel.photo_image)
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs()
        }
        CameraUtil.openSystemCamera(this, file)
    }

    /**
     * Acts only while isNoteImage is set, and clears the flag so later results are ignored. For
     * request code 300, the image path is read from the returned Uri; for any other code, the path
     * chosen in openSystemCamera is kept. The path then goes to CropImageActivity with the tag
     * COMMAND_ADD_NOTE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null || resultCode == RESULT_OK) {
            if (viewModel.isNoteImage) {
                viewModel.isNoteImage = false
                if (requestCode == 300) {
                    val uri: Uri? = data?.getData()
                    viewModel.photo_image = CameraUtil.getFilePath_below19(this, uri)
                }
                val bundle = Bundle()
                bundle.putString("photo_image", viewModel.photo_image)
                bundle.putString("commandTag", "COMMAND_ADD_NOTE")
                IntentUtil.startActivity(this, CropImageActivity::class.java, bundle)
            }
        }
    }

    override fun setListener() {
        // A connection error or a disconnect ends the measurement through stopWheel, which closes
        // and saves the current path.
        Messenger.getDefault().register(
            this, "BLE_STATUS_EXCEPTION", ConnectException::class.java
        ) { connectException -> stopWheel() }
        Messenger.getDefault().register(
            this, "BLE_STATUS_DISCONNECT", String::class.java
        ) { disconnect -> stopWheel() }
        // An image coming back from the crop step is set on the shared noteFragment.
        Messenger.getDefault().register(this, "ADD_NOTE_IMAGE", String::class.java) { s ->
            if (noteFragment != null) noteFragment.setImage(
                s
            )
        }
        // Requests the camera permission and opens the camera only when it is granted.
        Messenger.getDefault().register(this, "NOTE_IMAGE") {
            val permission_camera = rxPermissions.request(
                "android.permission.CAMERA"
            )
            permission_camera.subscribe { aBoolean ->
                if (aBoolean!!) openSystemCamera()
            }
        }
        //添加备注
        binding.clNote.normalClick {
            // Sets the flag so a later connect replays the add-path button rather than start. The
            // note dialog opens only when a device is already connected. While the guide is
            // active, step 2 moves to step 3.
            addNewPathOrStartWheel = true
            if (checkIsConnectedBle()) {
                // the note list: its notes open in noteFragment through EditNoteModel (showNote)
                AddNoteDlg().show(supportFragmentManager, "")
                if (SharedUtil.getPreferBool(
                        "CARTA_LIST_MODE_SHOWCASE", true
                    ) && showcaseStep == 2
                ) {
                    showcaseStep = 3
                    showShowcase(showcaseStep)
                }
            }
        }
        binding.estimator.setOnClickListener(EstimatorClickListener(Ref.LongRef(), this@CartaListAct))

        // Adapter callbacks pass the group position as Any. It indexes viewModel.data directly
        // because path groups and paths share indexes.
        adapter.colorClick { color, data1 ->
            val position = data1 as Int
            viewModel.data[position].colorHex = color as String
            // The edited path is written to Realm at once.
            DaoUtils.addOrUpdateRealmObject(
                viewModel.data[position], realm
            )
        }
        adapter.changeName { data1, data2 ->
            val position = data1 as Int
            viewModel.data[position].name = data2 as String
            DaoUtils.addOrUpdateRealmObject(
                viewModel.data[position], realm
            )
        }

        //删除段落
        adapter.setDelClick { data1 ->
            val position = data1 as Int
            // The deletion happens only in the HiltDlg yes callback.
            val hiltDlg = HiltDlg()
            hiltDlg.show(
                supportFragmentManager, ""
            )
            hiltDlg.yes {
                // The Realm row is deleted by id before the list entry is removed, because the id
                // is read from viewModel.data[position].
                DaoUtils.deleteById(CartaListModel::class.java, "id", viewModel.data[position].id, realm)
                // Removing the same index from both lists keeps them aligned. The estimator group
                // shifts down by one and stays last.
                viewModel.adapterData.removeAt(position)
                viewModel.data.removeAt(position)
                //重新设置ListView的状态
                viewModel.adapterData.forEachIndexed { index, it ->
                    if (it.expand) binding.listview.expandGroup(index)
                }
                // SmartWheelConfig keeps its own path list, so it is replaced with the current
                // paths.
                SmartWheelConfig.getInstance().cartaListModels.clear()
                SmartWheelConfig.getInstance().cartaListModels.addAll(viewModel.data)
                adapter.notifyDataSetChanged()

            }
        }
        //删除某条数据
        adapter.setDelChildClick { group, child ->
            val groupPosition = group as Int
            val childPosition = child as Int
            //删除数据库数据
            lifecycleScope.launch {
                deleteCalConfirm(childPosition)
            }
        }
        //折叠展开点击
        adapter.setExpandClick {
            // Toggles the group directly on the list, since header clicks are consumed in
            // initView.
            val groupPosition = it as Int
            if (binding.listview.isGroupExpanded(groupPosition)) {
                binding.listview.collapseGroup(groupPosition)
            } else {
                binding.listview.expandGroup(groupPosition)

            }
        }
        // Keeps at most one path group open. Expanding a path collapses every other expanded path
        // and clears its expand flag, while the estimator group is left as it is. For example,
        // with path 0 open, expanding path 1 collapses path 0. Expanding the estimator group
        // returns at once and closes nothing.
        binding.listview.setOnGroupExpandListener {
            if (!adapter.data[it].isPath) {
                return@setOnGroupExpandListener
            }
            val count = adapter.groupCount
            for (i in 0 until count) {
                if (it != i && binding.listview.isGroupExpanded(i)) {
                    //判断展开的是历史模式还是Path
                    if (!adapter.data[i].isPath) {
                        continue
                    }
                    //保存状态到数据
                    adapter.data[i].expand = false
                    binding.listview.collapseGroup(i)
                }
            }
            adapter.notifyDataSetChanged()
        }
        //折叠
        binding.listview.setOnGroupCollapseListener { }

        // The device reports a cumulative distance. It is stored only while wheeling, and the
        // readout shows the part since the last mark; for example, a reading of 20.0 with lastDis
        // 12.5 shows 7.5. onDestroy sets the delegate back to null.
        SmartWheelConfig.getInstance().setDistanceDelegate {
            if (isWheeling()) {
                currentDis = it!!
                binding.tvCurrentMeasurement.setText(DistanceUtil.getLowDistanceMFeetYardUnit((currentDis - lastDis).toString()))
            }
        }
        binding.ivSetting.normalClick {
            startActivity(Intent(this@CartaListAct, MainAct::class.java))
        }
        // Leaving is blocked while wheeling. Otherwise SmartWheelConfig saves everything before
        // the activity finishes.
        binding.toolbar.setNavigationOnClickListener {
            if (isWheeling()) {
                alertDlg.show(supportFragmentManager, "tag")
                alertDlg.show(getString(R.string.wheel_now_remind))
            } else {
                SmartWheelConfig.getInstance().saveAll()
                finish()
            }
        }
        // The manual and tutorial entries open web pages in a browser through ACTION_VIEW.
        binding.setting.llCartaManual.normalClick {
            val u = Uri.parse("https://www.wheel-app.example/app/index.html#flatModel")
            val intent = Intent(Intent.ACTION_VIEW, u)
            startActivity(intent)
        }
        binding.setting.llCubitManual.normalClick {
            val u = Uri.parse("https://www.wheel-app.example/app/index.html#cubitModel")
            val intent = Intent(Intent.ACTION_VIEW, u)
            startActivity(intent)
        }
        binding.setting.llTutorial.normalClick {
            val u = Uri.parse("https://www.wheel-app.example/app/tutorial")
            val intent = Intent(Intent.ACTION_VIEW, u)
            startActivity(intent)
        }
        binding.setting.llUnit.normalClick {
            val u = Uri.parse("https://www.wheel-app.example/app/index.html#ModeModel")
            val intent = Intent(Intent.ACTION_VIEW, u)
            startActivity(intent)
        }
        // Closes the drawer after a delay in a coroutine, and at the same time opens the device
        // scan screen with isShowOta set and the current file's type. fileModel must hold a value
        // here, or the !! throws. Phones without Bluetooth LE get a toast instead.
        binding.setting.llSettingDevice.setOnClickListener {
            lifecycleScope.launch {
                closeDrawerAfterDelay(
                    this@CartaListAct
                )
            }
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported))
            } else {
                val bundle =  Bundle()
                bundle.putBoolean("isShowOta", true)
                bundle.putInt("projectType", viewModel.fileModel.value!!.type)
                ScanActivity.instance(this,bundle)
            }
        }
    }

    /**
     * Restores the drawer switches from shared preferences and saves each change back. It also
     * wires the mark, add-path, start and export buttons.
     */
    private fun initSettingStatus() {

        binding.setting.bearSwitchScreen.setChecked(
            SharedUtil.getPreferBool(
                "TRUE_BEARING", false
            )
        )
        binding.setting.bearSwitchScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedUtil.setPreferBool(
                "TRUE_BEARING", isChecked
            )
        }
        // The animation switch is shown inverted. It is checked when AR_ANIMATION_SWITCH is false,
        // and checking it stores false.
        if (!SharedUtil.getPreferBool(
                SharedKey.AR_ANIMATION_SWITCH,
                true
            )
        ) binding.setting.aniSwitchScreen.setChecked(
            true
        )
        else binding.setting.aniSwitchScreen.setChecked(
            false
        )
        // SCREEN_ON is stored as the string "1" or "0". An empty value is first saved as "1", so
        // the screen switch starts checked.
        var screen = SharedUtil.getPreferStr(SharedKey.SCREEN_ON)
        if (StrUtil.isEmpty(screen)) {
            SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "1")
            screen = "1"
        }
        if (screen == "1") binding.setting.switchScreen.setChecked(
            true
        )
        else
            binding.setting.switchScreen.setChecked(false)
        binding.setting.switchScreen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SharedUtil.setPreferStr(
                    SharedKey.SCREEN_ON,
                    "1"
                )
            } else {
                SharedUtil.setPreferStr(
                    SharedKey.SCREEN_ON,
                    "0"
                )
            }
            // Runs right after the new value is stored.
            v2.utils.DeviceUtil.keepScreenLongLight(this)
        }
        binding.setting.aniSwitchScreen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SharedUtil.setPreferBool(
                    SharedKey.AR_ANIMATION_SWITCH,
                    false
                )
            } else {
                SharedUtil.setPreferBool(
                    SharedKey.AR_ANIMATION_SWITCH,
                    true
                )
            }
            v2.utils.DeviceUtil.keepScreenLongLight(this)
        }
        // Marks a segment. During the guide, step 4 moves to step 5. This step is gated on
        // CARTA_GUIDE_MAIN, not on the CARTA_LIST_MODE_SHOWCASE key that the other steps check.
        binding.cvMark.normalClick {
            addMark()
            if (SharedUtil.getPreferBool(
                    SharedKey.CARTA_GUIDE_MAIN,
                    true
                ) && showcaseStep == 4
            ) {
                showcaseStep = 5
                showShowcase(showcaseStep)
            }
        }
        // Adds a path only when a device is connected; otherwise the connect flow later replays
        // this click. During the guide, step 1 moves to step 2.
        binding.cvAddPath.normalClick {
            addNewPathOrStartWheel = true
            if (checkIsConnectedBle()) {
                addNewPath()
                if (SharedUtil.getPreferBool(
                        "CARTA_LIST_MODE_SHOWCASE", true
                    ) && showcaseStep == 1
                ) {
                    showcaseStep = 2
                    showShowcase(showcaseStep)
                }
            }
        }
        binding.cvStart.normalClick {
            // Clearing the flag makes a later connect replay this start button. During the guide,
            // step 3 moves to step 4.
            addNewPathOrStartWheel = false
            if (checkIsConnectedBle()) {
                startWheel()
                if (SharedUtil.getPreferBool(
                        "CARTA_LIST_MODE_SHOWCASE", true
                    ) && showcaseStep == 3
                ) {
                    showcaseStep = 4
                    showShowcase(showcaseStep)
                }
            }
        }
        binding.cvExport.setOnClickListener(ShareMoreClickListener(Ref.LongRef(), this@CartaListAct))
        binding.tvExport.setOnClickListener(SharePdfClickListener(Ref.LongRef(), this@CartaListAct))
    }

    /**
     * Closes the current segment. It appends currentDis - lastDis to the last path, moves lastDis
     * up, resets currentDis, then updates the last path's group. Example: lastDis 5.0 and
     * currentDis 12.5 give a 7.5 segment and set lastDis to 12.5; segments [4.0, 7.5] then make
     * the perimeter row read 11.5. It does nothing when currentDis is 0.0, so a second mark before
     * any new reading adds no empty segment.
     */
    internal fun addMark() {
        if (currentDis == 0.0) return
        viewModel.data.last().distanceList.add(currentDis - lastDis)
        lastDis = currentDis
        currentDis = 0.0
        binding.tvCurrentMeasurement.setText(DistanceUtil.getLowDistanceMFeetYardUnit(currentDis.toString()))
        val groupSize = viewModel.data.last().distanceList.size
        // The row title is getNum applied to the new segment count, followed by the mes string.
        val title = DeviceUtil.getNum(groupSize) + getString(R.string.mes)
        val value = viewModel.data.last().distanceList.last() as Double
        val data = MeasurementData(title, value.toString())
        data.dataType = 4
        data.type = 0
        //先加总周长数据
        var perimeter = 0.0
        viewModel.data.last().distanceList.forEach {
            perimeter += it
        }
        val perimeterData = MeasurementData(getString(R.string.perimeter), perimeter.toString())
        perimeterData.type = 0
        perimeterData.dataType = 2
        //把总周长数据插到最前
        val item = viewModel.adapterData[viewModel.adapterData.size - 2]
        if (item.distanceList.size > 0 && item.distanceList[0].title == getString(R.string.perimeter)) {
            item.distanceList[0].value = perimeterData.value
        } else {
            item.distanceList.add(0, perimeterData)
        }
        //把段落长度数据插到最后
        viewModel.adapterData[viewModel.adapterData.size - 2].distanceList.add(data)
        //刷新列表
        adapter.notifyDataSetChanged()
        // Posted so the scroll to the new last row happens after the list has applied the change.
        binding.listview.post {
            binding.listview.scroll(
                viewModel.adapterData.size - 2,
                viewModel.adapterData[viewModel.adapterData.size - 2].distanceList.size - 1
            )
        }
    }
    /**
     * Queues BLE writes that clear the device's measurement result and turn the buzzer off. A
     * non-blank PTI preference selects CLEAR_MEASUREMENT_DATA; otherwise SWS_CLEAR_CURRENT_RESULT
     * is sent.
     */
    fun clearDeviceData() {
        val pti = SharedUtil.getPreferStr("PTI")
        val spec = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO")
        var blecommand = ""
        if (library.utils.StrUtil.isNotBlank(spec)) {
            blecommand = spec!!.substring(0, 3)
        }
        if (library.utils.StrUtil.isNotBlank(pti)) {
            BleManager.instance().addCharacteristicEvent(
                WriteCharacteristicRequest(
                    null,
                    BleCommand.CLEAR_MEASUREMENT_DATA()

                )
            )
        } else {
            BleManager.instance().addCharacteristicEvent(
                WriteCharacteristicRequest(
                    null,
                    BleCommand.SWS_CLEAR_CURRENT_RESULT()

                )
            )
        }
        //关闭蜂鸣
        BleManager.instance().addCharacteristicEvent(
            WriteCharacteristicRequest(
                null,
                BleCommand.SWS_BUZZER(0)

            )
        )
    }

    /**
     * When idle, starts measuring. Export is dimmed and disabled, both distances reset, the label
     * switches to STOP, and the mark button replaces add-path. A path is created if none exists,
     * every group is flagged as wheeling, the last path group is expanded and scrolled into view,
     * and the device result is cleared. When already running, it asks for confirmation and calls
     * stopWheel on yes.
     */
    internal fun startWheel() {
        if (!isWheeling()) {
            binding.tvExportHint.setAlpha(0.3f)
            binding.tvExport.setAlpha(0.3f)
            binding.ivExport.setAlpha(0.3f)
            binding.cvExport.setEnabled(false)
            binding.tvExport.setEnabled(false)
            binding.tvExport.getBackground().setAlpha(100)
            //开始测量
            lastDis = 0.0
            currentDis = 0.0
            updateWheelStatus(true)
            binding.cvAddPath.setVisibility(View.GONE)
            binding.cvMark.setVisibility(View.VISIBLE)
            //没有可用的path
            if (viewModel.data.size == 0) {
                // addNewPath rebuilds adapterData, so the size - 2 lookups below see the new path.
                addNewPath()
            }
            //标记所有条目正在测量
            viewModel.adapterData.forEach {
                it.isStartWheel = true
            }
            //展开最后一条Path
            val item = viewModel.adapterData[viewModel.adapterData.size - 2]
            // The expand flag is set together with expandGroup so the adapter's model and the list
            // agree.
            if (!item.expand) {
                item.expand = true
                binding.listview.expandGroup(adapter.groupCount - 2)
            }
            binding.listview.post {
                binding.listview.scroll(
                    viewModel.adapterData.size - 2,
                    viewModel.adapterData[viewModel.adapterData.size - 2].distanceList.size - 1
                )
            }
            // Sent after lastDis and currentDis are reset, so the next readings are measured
            // against 0.0.
            clearDeviceData()
        } else {
            val dlg = WarnCustomerDialogFragment.newInstanse(
                "",
                Static.CONTEXT.getString(R.string.warning_info_4),
                Static.CONTEXT.getString(R.string.sure),
                Static.CONTEXT.getString(R.string.no)
            )
            dlg.setPositiveWarnListener {
                stopWheel()
            }
            dlg.show(supportFragmentManager, "")
        }
    }

    /**
     * Restores export and the add-path button, switches the label to START, and closes any pending
     * segment. A last path with no segments is dropped from both lists without saving. Otherwise
     * its segments are written as a JSON string into distance, saved to Realm, and copied into
     * SmartWheelConfig. Its perimeter row is then refreshed before the device result is cleared.
     */
    private fun stopWheel() {
        binding.tvExportHint.setAlpha(1f)
        binding.tvExport.setAlpha(1f)
        binding.ivExport.setAlpha(1f)
        binding.cvExport.setEnabled(true)
        binding.tvExport.setEnabled(true)
        binding.tvExport.getBackground().setAlpha(255)
        binding.cvAddPath.setVisibility(View.VISIBLE)
        binding.cvMark.setVisibility(View.VISIBLE)
        //结束滚动
        updateWheelStatus(false)
        //结束滚动加最后一个
        if (currentDis > lastDis) {
            addMark()
        }
        //标记所有条目结束测量
        viewModel.adapterData.forEach {
            it.isStartWheel = false
        }
        // With no paths there is nothing to save or trim.
        if (viewModel.data.isEmpty()) return
        //最后一个数据没有数据则删除path
        if (viewModel.data.last().distanceList.size == 0) {
            viewModel.data.removeAt(viewModel.data.size - 1)
            // Removing at size - 2 drops the last path group and keeps the estimator group last.
            viewModel.adapterData.removeAt(viewModel.adapterData.size - 2)
            adapter.notifyDataSetChanged()
            return
        }
        // The JSON written here is what initData parses back into distanceList the next time the
        // file is opened.
        viewModel.data.last().setDistance(JSONArray.toJSONString(viewModel.data.last().distanceList))
        //保存当前数据库
        DaoUtils.addOrUpdateRealmObject(viewModel.data.last(), realm)
        SmartWheelConfig.getInstance().cartaListModels.clear()
        SmartWheelConfig.getInstance().cartaListModels.addAll(viewModel.data)

        //先加总周长数据
        var perimeter = 0.0
        viewModel.data.last().distanceList.forEach {
            perimeter += it
        }
        val perimeterData = MeasurementData(getString(R.string.perimeter), perimeter.toString())
        perimeterData.type = 0
        perimeterData.dataType = 2
        //把总周长数据插到最前
        val item = viewModel.adapterData[viewModel.adapterData.size - 2]
        if (item.distanceList.size > 0 && item.distanceList[0].title == getString(R.string.perimeter)) {
            item.distanceList[0].value = perimeterData.value
        } else {
            item.distanceList.add(0, perimeterData)
        }
        adapter.notifyDataSetChanged()
        clearDeviceData()
    }

    private fun updateWheelStatus(isStart: Boolean) {
        if (isStart) {
            binding.cvStart.setSelected(true)
            binding.ivStart.setSelected(true)
            binding.tvStart.setSelected(true)
            binding.tvStart.setText(Static.CONTEXT.getString(R.string.STOP))
        } else {
            binding.cvStart.setSelected(false)
            binding.ivStart.setSelected(false)
            binding.tvStart.setSelected(false)
            binding.tvStart.setText(Static.CONTEXT.getString(R.string.START))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the delegate stops SmartWheelConfig from calling into this activity after it is
        // destroyed.
        realm.close()
        SmartWheelConfig.getInstance().setDistanceDelegate(null)
    }

    /**
     * Adds a path only when the last one already has segments, so at most one empty path sits at
     * the end. The name is path_name followed by the new count; with two paths, the new one ends
     * in 3. The id is a random UUID, and the activity id comes from SmartWheelConfig. The list is
     * rebuilt with the new path's perimeter row hidden.
     */
    fun addNewPath() {
        //已经创建,但是没有数据停止新建
        if (viewModel.data.size >= 1 && viewModel.data[viewModel.data.size - 1].distanceList.size == 0) return
        val model = CartaListModel()
        model.id = UUID.randomUUID().toString()
        model.name = getString(R.string.path_name) + (viewModel.data.size + 1)
        model.colorHex = getString(R.string.path_color_1)
        model.setActivityId(SmartWheelConfig.getInstance().activityId)
        viewModel.data.add(model)
        initListView(false)
    }

    /**
     * Builds one PathMeasureItemViewModel per path group, skipping the estimator. Each takes its
     * rows from the group's distanceList and passes its group index into PathModel. It then
     * creates the PDF under the current file's name, together with clBottom, and hands the Uri to
     * sendPdfMailWork after 200 ms.
     */
    fun sharePdf(name: String) {
        lifecycleScope.launch {
            val pathModels: MutableList<PathMeasureItemViewModel> = ArrayList()
            viewModel.adapterData.forEachIndexed { index, data ->
                if (data.isPath) {
                    val pathMeasureItemViewModel = PathMeasureItemViewModel()
                    val pathModel =
                        PathModel(data.colorHex, data.name, false, index)
                    data.distanceList.forEach {
                        val viewModel = PathMeasurementItemCalViewModel(it)
                        pathMeasureItemViewModel.itemViewModels.add(viewModel)
                    }
                    pathMeasureItemViewModel.data.set(pathModel)
                    pathModels.add(pathMeasureItemViewModel)
                }
            }
            val file: Uri = DxfUtil.createPdfFile1(
                SmartWheelConfig.getInstance().getFileModel().getName(),
                pathModels, binding.clBottom
            )
            delay(200)
            withContext(Dispatchers.Main) {
                sendPdfMailWork(file, this@CartaListAct, name)
            }
        }
    }

    fun shareCsv(name: String) {
        lifecycleScope.launch {
            shareCsvCoroutine(name, this@CartaListAct)
        }
    }

    /**
     * Builds the project file on the IO dispatcher, then shares it on the main thread after 200
     * ms.
     */
    fun shareProject(name: String) {
        lifecycleScope.launch {
            var uri: Uri? = null
            withContext(Dispatchers.IO) {
                uri = shareProjectFileWork(this@CartaListAct, name)
            }
            delay(200)
            withContext(Dispatchers.Main) {
                shareProjectMail(uri, this@CartaListAct, name)
            }
        }
    }

    /**
     * Returns true only when Bluetooth is on, a device is connected and the stored DEVICE_TYPE is
     * 2. If Bluetooth is off, it shows the enable hint. Otherwise it requests the scan, advertise
     * and connect permissions on Android 12 and later, or fine location before that, and opens
     * ConnectDlg once they are granted. It still returns false at once, so the caller stops, and
     * the ConnectData event later replays the button.
     */
    internal fun checkIsConnectedBle(): Boolean {
        if (!BleManager.instance().isBleEnable()) {
            val html = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable))
            alertDlg.show(supportFragmentManager, "tag")
            alertDlg.show(html)
            return false
        }
        // A type that was never stored reads as 0 and therefore does not count as connected.
        val type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)
        if (BleManager.instance().isConnected && type == 2) {
            return true
        }
        //判断蓝牙权限是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rxPermissions.request(
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.BLUETOOTH_CONNECT"
            ).observeOn(AndroidSchedulers.mainThread()).subscribe { aBoolean ->
                if (aBoolean) {
                    //用户同意使用权限
                    showConnectDlg()
                }
            }
        } else {
            rxPermissions.request(
                "android.permission.ACCESS_FINE_LOCATION"
            ).observeOn(AndroidSchedulers.mainThread()).subscribe { aBoolean ->
                if (aBoolean) {
                    //用户同意使用权限
                    showConnectDlg()
                }
            }
        }
        return false

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHis(event: BleScanCompleteModel) {
        // A finished scan moves the guide one step forward; the increment happens before
        // showShowcase reads the value.
        showShowcase(++showcaseStep)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHis(event: EstimatorHistoryModel) {
        initCalHis()
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNote(event: EditNoteModel) {
        lifecycleScope.launch {
            delay(200)
            if (noteFragment != null && !noteFragment.isVisible()) {
                noteFragment.addNote(event.note)
                noteFragment.show(supportFragmentManager, "add note")
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connect(event: ConnectData) {
        lifecycleScope.launch {
            delay(200)
            if (addNewPathOrStartWheel) binding.cvAddPath.performClick() else binding.cvStart.performClick()
        }
    }

    override fun onBackPressed() {
        // While wheeling, back shows the reminder instead of leaving.
        if (isWheeling()) {
            alertDlg.show(
                supportFragmentManager, "tag"
            )
            alertDlg.show(getString(R.string.wheel_now_remind))
        } else finish()
    }

    /**
     * Opens the connect dialog and, after 300 ms, moves the guide forward unless it is at step 4.
     */
    fun showConnectDlg() {
        val connectDlg = ConnectDlg(2)
        connectDlg.show(supportFragmentManager, "")
        lifecycleScope.launch {
            delay(300)
            if (showcaseStep == 4) return@launch
            showcaseStep++
            showShowcase(showcaseStep)
        }
    }

    /**
     * Removes from calculation_list the first map that has item.title as a key and whose value,
     * after getThreeBitNum, equals item.value numerically, so "1.500" matches "1.5". It then saves
     * the file model and writes it to Realm. If no map matches, nothing changes; with duplicate
     * entries, only the first is removed.
     */
    fun delCal(item: MeasurementData) {
        var calculation: HashMap<String, String>? = null
        for (map in SmartWheelConfig.getInstance().fileModel.calculation_list) {
            if (map.containsKey(item.title)) {
                val t = DistanceUtil.getThreeBitNum(map.get(item.title))
                if (t.toDouble() == item.value.toDouble()) {
                    calculation = map
                    break
                }
            }
        }
        if (calculation != null) {
            SmartWheelConfig.getInstance().fileModel.calculation_list.remove(calculation)
            SmartWheelConfig.getInstance().fileModel.save()
            DaoUtils.addOrUpdateRealmObject(
                SmartWheelConfig.getInstance().fileModel,
                realm
            )
        }
    }

    /**
     * Draws guide steps 1 to 5, but only while CARTA_LIST_MODE_SHOWCASE is true. Each call first
     * disables the add-path, start and export buttons; steps 3 and 4 re-enable start, and step 5
     * re-enables all three. Step 1 builds the overlay, and later steps only switch which cl_root
     * panel is visible and move views, so step 1 must have run before them.
     */
    fun showShowcase(step: Int) {
        if (SharedUtil.getPreferBool("CARTA_LIST_MODE_SHOWCASE", true)) {
            setAddPathEnable(false)
            setStartEnable(false)
            setExpostEnable(false)
            if (step == 1) {
                lifecycleScope.launch {
                    delay(100)
                    // All four panels are hidden, then cl_root0 alone is shown.
                    val showcaseView = LayoutInflater.from(this@CartaListAct)
                        .inflate(R.layout.carta_list_2_showcase, null)
                    showcaseView.findViewById<ConstraintLayout>(R.id.cl_root0)
                        .setVisibility(View.GONE)
                    showcaseView.findViewById<ConstraintLayout>(R.id.cl_root1)
                        .setVisibility(View.GONE)
                    showcaseView.findViewById<ConstraintLayout>(R.id.cl_root2)
                        .setVisibility(View.GONE)
                    showcaseView.findViewById<ConstraintLayout>(R.id.cl_root3)
                        .setVisibility(View.GONE)
                    showcaseView.findViewById<ConstraintLayout>(R.id.cl_root0)
                        .setVisibility(View.VISIBLE)
                    val handIv: ImageView? = showcaseView.findViewById(R.id.show_case0_hand)
                    val rightArrow: ImageView? =
                        showcaseView.findViewById(R.id.show_case0_right_arrow)
                    rightArrow?.setAlpha(0.3f)
                    rightArrow?.setEnabled(false)
                    val loc = IntArray(2)
                    binding.clNote.getLocationOnScreen(loc)
                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The panel sits 10 dp
                    // below clNote with equal side margins taken from clNote's right edge; for
                    // example, a 1080 px screen with clNote at x 40 and 1000 wide gives 40 px on
                    // each side.
                    val floatSearchParam = FrameLayout.LayoutParams(-1, -2)
                    floatSearchParam.topMargin =
                        loc[1] + v2.utils.DeviceUtil.dip2px(10f) + binding.clNote.getHeight()
                    floatSearchParam.rightMargin =
                        v2.utils.DeviceUtil.getScreenW() - loc[0] - binding.clNote.width
                    floatSearchParam.leftMargin = floatSearchParam.rightMargin
                    floatSearchParam.gravity = Gravity.TOP
                    cartaListShowcaseBuilder = ShowcaseView.Builder(this@CartaListAct)
                    cartaListShowcaseBuilder?.setDismissOnTouch(false)
                    cartaListShowcaseBuilder?.setTargetDismiss(false)
                    // A fully transparent mask leaves the screen visible behind the panels.
                    cartaListShowcaseBuilder?.setMaskColor("#00000000")
                    cartaListShowcaseBuilder?.addShowView(showcaseView, floatSearchParam)
                    // Touches on cvStart reach the listener below, which clicks start only at
                    // steps 3 and 4.
                    cartaListShowcaseBuilder?.addTarget(binding.cvStart, 0)
                    cartaListShowcaseBuilder?.addShowcaseTargetListener { view, event ->
                        if (view.id == binding.cvStart.id) {
                            if (showcaseStep == 3 || showcaseStep == 4) binding.cvStart.performClick()
                        }
                    }
                    // Handles clicks inside the overlay. Right arrows step forward. The step-2
                    // left arrow steps back, and reaching step 1 removes the overlay so step 1
                    // builds it again. Exit re-enables all buttons and turns both guide
                    // preferences off. Restart removes the overlay, turns CARTA_GUIDE_MAIN off and
                    // the showcase preference on, then opens MainAct.
                    cartaListShowcaseBuilder?.addViewClickListener { v ->
                        if (v?.id == R.id.show_case0_right_arrow) {
                            handIv?.setTranslationY(0f)
                            stopHandAni()
                            showShowcase(++showcaseStep)
                        } else if (v?.id == R.id.show_case1_left_arrow) {
                            showcaseStep--
                            if (showcaseStep == 1) cartaListShowcase?.removeFromWindow()
                            showShowcase(showcaseStep)
                        } else if (v?.id == R.id.show_case1_right_arrow) {
                            showShowcase(++showcaseStep)

                        } else if (v?.id == R.id.tv_showcase_exit) {
                            setAddPathEnable(true)
                            setStartEnable(true)
                            setExpostEnable(true)
                            SharedUtil.setPreferBool(
                                "CARTA_LIST_MODE_SHOWCASE", false
                            )
                            SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false);
                            cartaListShowcase?.removeFromWindow()
                        } else if (v?.id == R.id.tv_showcase_restart) {
                            cartaListShowcase?.removeFromWindow()
                            SharedUtil.setPreferBool(
                                SharedKey.CARTA_GUIDE_MAIN,
                                false
                            )
                            SharedUtil.setPreferBool(
                                "CARTA_LIST_MODE_SHOWCASE", true
                            )
                            startActivity(
                                Intent(
                                    this@CartaListAct,
                                    MainAct::class.java
                                )
                            )
                        }
                    }
                    cartaListShowcase = cartaListShowcaseBuilder?.build()
                    cartaListShowcase?.show()
                    delay(200)
                    // The right arrow stays dimmed and disabled for about 2 s after the hand
                    // starts moving.
                    startHandAni(handIv!!, false)
                    delay(2000)
                    rightArrow?.setAlpha(1f)
                    rightArrow?.setEnabled(true)
                }
            } else if (step == 2) {
                // Step 2 reuses the views built in step 1 and moves the panel to sit above the
                // bottom bar.
                val loc = IntArray(2)
                val loc1 = IntArray(2)
                val pinchIv: ImageView? =
                    cartaListShowcase?.findViewById<ImageView>(R.id.iv_pinch)

                val pinchIvParams =
                    pinchIv?.layoutParams as ConstraintLayout.LayoutParams
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root0)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root2)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root3)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.VISIBLE)
                val leftArrow: ImageView? =
                    cartaListShowcase?.findViewById(R.id.show_case1_left_arrow)
                val rightArrow: ImageView? =
                    cartaListShowcase?.findViewById(R.id.show_case1_right_arrow)
                rightArrow?.setVisibility(View.VISIBLE)
                leftArrow?.setAlpha(0.3f)
                leftArrow?.setEnabled(false)
                rightArrow?.setAlpha(0.3f)
                rightArrow?.setEnabled(false)
                val floatSearchParam = FrameLayout.LayoutParams(-1, -2)
                binding.cvAddPath.getLocationOnScreen(loc)
                binding.clBottom.getLocationOnScreen(loc1)
                floatSearchParam.gravity = Gravity.BOTTOM
                val p = binding.clBottom.layoutParams as ConstraintLayout.LayoutParams
                // Anchored to the bottom by the navigation bar height plus clBottom's height and
                // bottom margin.
                floatSearchParam.bottomMargin =
                    v2.utils.DeviceUtil.getNavigationBarHeight() + binding.clBottom.getHeight() + p.bottomMargin
                binding.clNote.getLocationOnScreen(loc1)
                floatSearchParam.topMargin =
                    loc1[1] + v2.utils.DeviceUtil.dip2px(10f) + binding.clNote.getHeight()
                floatSearchParam.rightMargin =
                    v2.utils.DeviceUtil.getScreenW() - loc1[0] - binding.clNote.width
                floatSearchParam.leftMargin = floatSearchParam.rightMargin
                val addPathWidth = binding.cvAddPath.width
                // Posted so pinchIv has its measured width. The hand is centred on cvAddPath
                // relative to the panel's left margin; for example, cvAddPath at x 300 and 200
                // wide, margin 40, and a hand 80 wide give 300 - 40 + 60 = 320.
                pinchIv!!.post {
                    pinchIvParams.leftMargin =
                        loc[0] - floatSearchParam.leftMargin + (addPathWidth - pinchIv.width) / 2
                    pinchIv.setLayoutParams(pinchIvParams)
                    startHandAni(pinchIv, true)
                }
                cartaListShowcase?.findViewById<FrameLayout>(R.id.showcase_root)
                    ?.setLayoutParams(floatSearchParam)
                cartaListShowcase?.findViewById<TextView>(R.id.cl_root1_tv_content)
                    ?.setText(getString(R.string.tap_record))

                lifecycleScope.launch {
                    revealArrows(leftArrow, rightArrow)
                }
            } else if (step == 3) {
                // Step 3 enables start, hides the right arrow and points the hand at cvStart with
                // the Bluetooth reminder text.
                setStartEnable(true)
                val leftArrow: ImageView? =
                    cartaListShowcase?.findViewById(R.id.show_case1_left_arrow)
                val rightArrow: ImageView? =
                    cartaListShowcase?.findViewById(R.id.show_case1_right_arrow)
                leftArrow?.setAlpha(0.3f)
                leftArrow?.setEnabled(false)
                rightArrow?.setVisibility(View.GONE)
                val showcase0RootParams =
                    (cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)?.layoutParams as ConstraintLayout.LayoutParams)
                val loc = IntArray(2)
                binding.cvStart.getLocationOnScreen(loc)
                val pinchIv: ImageView? =
                    cartaListShowcase?.findViewById<ImageView>(R.id.iv_pinch)
                val pinchIvParams =
                    pinchIv?.layoutParams as ConstraintLayout.LayoutParams

                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root2)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root3)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.VISIBLE)
                cartaListShowcase?.findViewById<TextView>(R.id.cl_root1_tv_content)
                    ?.setText(getString(R.string.make_sure_wheel_bluetooth_on))
                val startWidth = binding.cvStart.width
                // Centred on cvStart in the same way, measured against cl_root1's left margin.
                pinchIv!!.post {
                    pinchIvParams.leftMargin =
                        loc[0] - showcase0RootParams.leftMargin + (startWidth - pinchIv.width) / 2
                    pinchIv.setLayoutParams(pinchIvParams)
                    startHandAni(pinchIv, true)
                }
                lifecycleScope.launch {
                    revealLeftArrow(leftArrow)
                }
            } else if (step == 4) {
                // Step 4 keeps start enabled and shows the cl_root2 panel.
                setStartEnable(true)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root2)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root3)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root2)
                    ?.setVisibility(View.VISIBLE)

            } else if (step == 5) {
                // Step 5 re-enables all three buttons and shows the final cl_root3 panel.
                setAddPathEnable(true)
                setStartEnable(true)
                setExpostEnable(true)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root1)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root2)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root3)
                    ?.setVisibility(View.GONE)
                cartaListShowcase?.findViewById<ConstraintLayout>(R.id.cl_root3)
                    ?.setVisibility(View.VISIBLE)
            }
        }
    }

    fun stopHandAni() {
        if (transYAnim?.isRunning() == true) {
            transYAnim?.cancel()
        }
    }

    /**
     * Moves the hand along Y from 0 to its own width and back, repeating without end, 1 s each
     * way. isUpToDown makes the distance negative so the hand rises; for example, a width of 60
     * gives 0 to -60.
     */
    fun startHandAni(handIv: ImageView, isUpToDown: Boolean) {
        if (transYAnim?.isRunning() == true) {
            transYAnim?.cancel()
        }
        var distance: Float
        distance = if (isUpToDown) -handIv.width.toFloat() else handIv.width.toFloat()
        transYAnim = ObjectAnimator.ofFloat(handIv, "translationY", 0f, distance)
        transYAnim?.setRepeatMode(ValueAnimator.REVERSE)
        transYAnim?.setDuration(1000)
        transYAnim?.setRepeatCount(-1)
        transYAnim?.start()
    }

    /**
     * Each enable helper shows a disabled control at 0.3 alpha and an enabled one at full alpha.
     */
    private fun setAddPathEnable(enable: Boolean) {
        if (enable) {
            binding.ivAddBg.setAlpha(1f)
            binding.cvAddPath.setEnabled(true)
        } else {
            binding.ivAddBg.setAlpha(0.3f)
            binding.cvAddPath.setEnabled(false)
        }
    }

    private fun setStartEnable(enable: Boolean) {
        if (enable) {
            binding.tvStart.setAlpha(1f)
            binding.ivStart.setAlpha(1f)
            binding.cvStart.setEnabled(true)
        } else {
            binding.tvStart.setAlpha(0.3f)
            binding.ivStart.setAlpha(0.3f)
            binding.cvStart.setEnabled(false)
        }
    }

    private fun setExpostEnable(enable: Boolean) {
        if (enable) {
            binding.tvExportHint.setAlpha(1f)
            binding.ivExport.setAlpha(1f)
            binding.cvExport.setEnabled(true)
        } else {
            binding.tvExportHint.setAlpha(0.3f)
            binding.ivExport.setAlpha(0.3f)
            binding.cvExport.setEnabled(false)
        }
    }

    override fun onResume() {
        // When a reading exists, refreshes the readout with the distance since the last mark, then
        // redraws the list.
        super.onResume()
        if (currentDis != 0.0) {
            binding.tvCurrentMeasurement.setText(DistanceUtil.getLowDistanceMFeetYardUnit((currentDis - lastDis).toString()))
        }
        adapter.notifyDataSetChanged()
    }
}
