/*
 * Runs a bottom-anchored estimator dialog in which the user builds a chained arithmetic expression
 * from measured perimeters and areas, saved history values, quick-sum results and typed numbers,
 * evaluates it, and stores named results in the current file's calculation list. Each data-source
 * panel is inflated once in initData. showLayout then attaches it to or detaches it from a fixed
 * container, keeping a stack of panel flags in viewModel.layoutFlagList alongside
 * viewModel.current_layout, and getCurrentLayoutAndSetHide and chooseOrBackPathorObject pop that
 * stack. initList reads SmartWheelConfig on every initView to build the path and object lists, the
 * grand perimeter and area, and the area wheel data. addListItem, calEqual and saveDel keep the
 * rows in calculationAdapter in an operand, operator, operand, ..., slot order. While
 * viewModel.isNeedGuide is true, many click handlers step the guide overlay esGuide or return
 * early instead of acting.
 */
package com.v3.plott.ui.dialog.estimator

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorBinding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCalculationBinding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorChooseDataBinding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCustomInput1Binding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorPathObjectBinding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorPathObjectItemBinding
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorQuickSum1Binding
import com.ralralio.qingpu.smarttools.utils.InputUtil
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorGuide
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData
import com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelItemData
import com.v3.base.ui.BaseDialog
import com.v3.base.view.normalClick
import com.v3.plott.model.CalculationModel
import com.v3.plott.model.CompleteEstimatorGuide
import com.v3.plott.model.EstimatorHistoryModel
import com.v3.plott.model.EstimatorItemMeasureModel
import com.v3.plott.model.EstimatorItemModel
import com.v3.plott.ui.adapter.CalHistoryAdapter
import com.v3.plott.ui.adapter.CalculationAdapter
import com.v3.plott.ui.adapter.EstimatorItemAdapter
import com.v3.plott.ui.adapter.EstimatorItemMeasureAdapter
import com.v3.plott.ui.dialog.nameCalculation.NameCalculationDlg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableTimer
import io.realm.Realm
import kotlinx.coroutines.launch
import library.model.PathModel
import library.model.Point
import library.model.STWheelCommonPoint
import library.servise.SmartWheelConfig
import library.utils.DaoUtils
import library.utils.DeviceUtil
import library.utils.ImageUtils
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v2.utils.DistanceUtil
import v2.utils.StrUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Hosts the estimator as a BaseDialog bound to EstimatorVm. The dialog's own binding supplies the
 * root containers flRoot and flCalculation, the history list rlHis and the guide overlay esGuide,
 * and every panel binding below is attached into one of these or into another panel.
 */
class EstimatorDlg : BaseDialog<DlgEstimatorBinding, EstimatorVm>() {
    /**
     * The four adapters live as long as the dialog and are cleared and refilled rather than
     * recreated: history entries, expression rows, the measurements of one path or object, and the
     * list of paths or objects.
     */
    private val calHistoryAdapter = CalHistoryAdapter()
    private val calculationAdapter = CalculationAdapter()
    private val estimatorItemMeasureAdapter = EstimatorItemMeasureAdapter()
    private val estimatorItemAdapter = EstimatorItemAdapter()
    /**
     * These lateinit panel bindings are assigned in initData, so initView, setListener and every
     * click handler that touches them must run after initData.
     */
    private lateinit var calculationBinding: DlgEstimatorCalculationBinding
    private lateinit var customInputBinding: DlgEstimatorCustomInput1Binding
    private lateinit var pathObjectBinding: DlgEstimatorPathObjectBinding
    private lateinit var pathObjectItemBinding: DlgEstimatorPathObjectItemBinding
    private lateinit var quickSumBinding: DlgEstimatorQuickSum1Binding
    private lateinit var chooseDataBinding: DlgEstimatorChooseDataBinding

    /**
     * The two slide animations are shared by all panels, and each showLayout or
     * chooseOrBackPathorObject call replaces the animation listener before starting it.
     */
    private lateinit var bottomOutAnim: Animation
    private lateinit var bottomInAnim: Animation
    /**
     * Assigned only once, in the slide-in end handler of the calculation panel, to a match-parent
     * FrameLayout.LayoutParams whose top margin is the sum of the tops of llPathObject and flPath.
     */
    private var lp: FrameLayout.LayoutParams? = null
    private var chooseDataLp: FrameLayout.LayoutParams? = null
    /**
     * Records the visibility of the view picked by the latest showLayout call, read before any add
     * or animation.
     */
    var layoutShow = View.GONE
    /**
     * Container and view that the current slide acts on. They are fields, so an animation end
     * handler removes whatever they hold when the animation finishes, not what they held when it
     * started.
     */
    lateinit var tmpViewContain:ViewGroup
    lateinit var tmpView:View

    /**
     * Prepares everything that does not depend on measurement data: the project title, the two
     * animations and the six panel bindings. Each binding is wired to the same view model and
     * lifecycle owner, so its data-bound LiveData update while the dialog lives.
     */
    override fun initData() {
        //初始化数据
        viewModel.projectName.postValue(
            String.format(
                getString(R.string.history_for),
                SmartWheelConfig.getInstance().fileModel.name
            )
        )
        bottomOutAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom)
        bottomInAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        // Panels are inflated against flRoot with attachToParent false. They therefore get layout
        // params for a FrameLayout parent but stay detached until showLayout adds them to their
        // target container.
        calculationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_calculation, binding.flRoot, false
        )
        calculationBinding.lifecycleOwner = this
        calculationBinding.vm = viewModel

        customInputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_custom_input1, binding.flRoot, false
        )
        customInputBinding.lifecycleOwner = this
        customInputBinding.vm = viewModel

        pathObjectBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_path_object, binding.flRoot, false
        )
        pathObjectBinding.lifecycleOwner = this
        pathObjectBinding.vm = viewModel

        pathObjectItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_path_object_item, binding.flRoot, false
        )
        pathObjectItemBinding.lifecycleOwner = this
        pathObjectItemBinding.vm = viewModel

        quickSumBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_quick_sum1, binding.flRoot, false
        )
        quickSumBinding.lifecycleOwner = this
        quickSumBinding.vm = viewModel

        chooseDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.flRoot.context),
            R.layout.dlg_estimator_choose_data, binding.flRoot, false
        )
        chooseDataBinding.lifecycleOwner = this
        chooseDataBinding.vm = viewModel

        // Placeholder views that only give tmpView and tmpViewContain a value; showLayout and
        // chooseOrBackPathorObject overwrite them before any animation.
        tmpView = TextView(requireActivity())
        tmpViewContain = LinearLayout(requireActivity())

        // Only the expression list gets its adapter here; rlHis gets its adapter in initHisList,
        // and the measurement and path/object lists get theirs in initList.
        calculationBinding.rvEstimator.adapter = calculationAdapter
    }

    /**
     * Order matters. Button states are set first, then initialize_view detaches every panel and
     * empties the layout stack, the guide is checked, and only then are the history and
     * measurement data rebuilt. initList ends by refreshing the button states again when the guide
     * preference is off, because the quick-sum checks depend on the totals it computes.
     */
    override fun initView() {
        initCalculationBtnStatus()
        //初始化view
        initialize_view()
        //检查引导
        checkGuide()
        //初始化快计列表数据
        initHisList()
        initList()
    }

    fun hideInput() {
        // Closes the soft keyboard attached to the name field of the calculation panel.
        if (null != calculationBinding.etName)
            InputUtil.closeInputMethod(calculationBinding.etName)
    }
    //快计
    fun quickSumClick() {
        // Returns at once while the guide is active; the tvQuickFun click handler then moves the
        // guide on separately.
        if (viewModel.isNeedGuide) {
            return
        }
        // When the choose-data panel (flag 5) is current, LAYOUT_QUICK_SUM is pushed, the
        // choose-data view is detached at once without animation, and its flag is taken out of the
        // stack. Example: a stack [calculation, choose-data] becomes [calculation, quick-sum], so
        // backing out of quick sum returns to the calculation panel.
        when (viewModel.current_layout) {
            5 -> {
                showLayout(viewModel.LAYOUT_QUICK_SUM, true)
                calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
                viewModel.layoutFlagList.remove(5)
            }

            else -> showLayout(viewModel.LAYOUT_QUICK_SUM, true)
        }
        // Both area wheels are closed and reloaded from areaXData and areaYData on every open, so
        // they show the lists built by the latest initList.
        quickSumBinding.areaX.close()
        quickSumBinding.areaY.close()
        quickSumBinding.areaX.updateData(viewModel.areaXData)
        quickSumBinding.areaY.updateData(viewModel.areaYData)
    }

    //自定义
    fun customClick() {
        if (viewModel.isNeedGuide) {
            return
        }
        // Same stack handling as quickSumClick, but with LAYOUT_CHOOSE_INPUT; the tvCustom handler
        // moves the guide to step 3 after this returns.
        when (viewModel.current_layout) {
            5 -> {
                showLayout(viewModel.LAYOUT_CHOOSE_INPUT, true)
                calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
                viewModel.layoutFlagList.remove(5)
            }

            else -> showLayout(viewModel.LAYOUT_CHOOSE_INPUT, true)
        }
    }

    //测量数据-路径
    fun choosePathClick() {
        if (viewModel.isNeedGuide) {
            return
        }
        // choosePath decides later which data is used, pathData with choosePathIndex or objectData
        // with chooseObjectIndex, in updatePathOrObjectItemList, chooseDataLick and the
        // estimatorItemAdapter click.
        viewModel.choosePath = true

        // The measurement list is emptied first because updatePathOrObjectItemList only refills it
        // when it holds no rows.
        estimatorItemMeasureAdapter.removeAtRange(0 until estimatorItemMeasureAdapter.itemCount)
        when (viewModel.current_layout) {
            5 -> {
                showLayout(viewModel.LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true)
                calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
                viewModel.layoutFlagList.remove(5)
            }

            else -> showLayout(viewModel.LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true)
        }
        updatePathOrObjectItemList()
    }

    //测量数据-对象
    fun chooseObjectClick() {
        if (viewModel.isNeedGuide) {
            return
        }
        // Mirrors choosePathClick with choosePath set to false, so the object data is shown.
        viewModel.choosePath = false

        estimatorItemMeasureAdapter.removeAtRange(0 until estimatorItemMeasureAdapter.itemCount)
        when (viewModel.current_layout) {
            5 -> {
                showLayout(viewModel.LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true)
                calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
                viewModel.layoutFlagList.remove(5)
            }

            else -> showLayout(viewModel.LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true)
        }
        updatePathOrObjectItemList()
    }

    /**
     * Fills the measurement panel for the chosen path or object with a header name, an icon and
     * its measurement rows. A path icon comes from the entry's currentColor cast to Drawable, and
     * an object icon from a bitmap that ImageUtils draws from the widget model.
     */
    private fun updatePathOrObjectItemList() {
        // Nothing happens when rows are already shown, so callers clear
        // estimatorItemMeasureAdapter before calling; the removeAtRange inside then runs over an
        // empty range.
        if (estimatorItemMeasureAdapter.itemCount < 1) {
            estimatorItemMeasureAdapter.removeAtRange(0 until estimatorItemMeasureAdapter.itemCount)
            if (viewModel.choosePath) {
                pathObjectItemBinding.ivPathOrObject.visibility = View.VISIBLE
                pathObjectItemBinding.ivObject.visibility = View.GONE
                // size >= index + 1 means index < size. With 3 paths, index 2 passes and index 3
                // is skipped; a skipped index leaves the list empty but still switches the icons.
                if (viewModel.pathData.size >= viewModel.choosePathIndex + 1) {
                    viewModel.choosePathOrObjectName.postValue(viewModel.pathData[viewModel.choosePathIndex].data.name)
                    pathObjectItemBinding.ivPathOrObject.setImageDrawable(
                        viewModel.pathData[viewModel.choosePathIndex].currentColor as Drawable
                    )
                    estimatorItemMeasureAdapter.addAll(viewModel.pathData[viewModel.choosePathIndex].itemViewModels)
                }
                if (pathObjectItemBinding.itemList.adapter != null) {
                    pathObjectItemBinding.itemList.adapter!!.notifyDataSetChanged()
                }
            } else {
                pathObjectItemBinding.ivPathOrObject.visibility = View.GONE
                pathObjectItemBinding.ivObject.visibility = View.VISIBLE
                if (viewModel.objectData.size >= viewModel.chooseObjectIndex + 1) {
                    viewModel.choosePathOrObjectName.postValue(viewModel.objectData[viewModel.chooseObjectIndex].data.name)
                    pathObjectItemBinding.ivObject.setImageBitmap(
                        ImageUtils.createRectBlackBitmap(
                            viewModel.objectData[viewModel.chooseObjectIndex].widgetModel
                        )
                    )
                    estimatorItemMeasureAdapter.addAll(viewModel.objectData[viewModel.chooseObjectIndex].itemViewModels)
                }
                if (pathObjectItemBinding.itemList.adapter != null) {
                    pathObjectItemBinding.itemList.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Wires the click handlers of the calculation, choose-data, custom-input, quick-sum and
     * path/object panels; it runs at the end of setListener.
     */
    fun initViewListener() {
        //新估算
        calculationBinding.llNewCalculation.normalClick {
            enterProjectName()
        }
        //测量路径对象数据
        calculationBinding.flPath.normalClick {
            // flPath and rvEstimator act only while the guide runs, each click advancing it one
            // step.
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            }
        }
        //快计
        calculationBinding.tvQuickFun.normalClick {
            // quickSumClick returns at once while the guide is active, so during the guide this
            // click only moves the overlay to step 2.
            quickSumClick()
            if (viewModel.isNeedGuide) {
                binding.esGuide.updateGuide(2)
            }
        }
        //自定义
        calculationBinding.tvCustom.normalClick {
            customClick()
            if (viewModel.isNeedGuide) {
                binding.esGuide.updateGuide(3)
            }
        }
        //测量数据-路径
        calculationBinding.tvPath.normalClick {
            choosePathClick()
        }
        //测量数据-对象
        calculationBinding.tvObject.normalClick {
            chooseObjectClick()
        }
        // The next operand, after an operator: the same four sources as the calculation panel.
        // Their functions drop this panel (layout 5) from the stack.
        chooseDataBinding.tvQuickFun.normalClick {
            quickSumClick()
        }
        chooseDataBinding.tvCustom.normalClick {
            customClick()
        }
        chooseDataBinding.tvPath.normalClick {
            choosePathClick()
        }
        chooseDataBinding.tvObject.normalClick {
            chooseObjectClick()
        }

        calculationBinding.rvEstimator.normalClick {
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            }
        }

        //隐藏自定义输入
        customInputBinding.hideLayout.normalClick {
            // During the guide, the hide, confirm, save and submit buttons of the panels only
            // advance the guide; otherwise they run their panel action.
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            } else {
                getCurrentLayoutAndSetHide()
            }
        }

        //确认输入的值  自定义
        customInputBinding.tvInput.normalClick {
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            } else {
                customSubmitInput()
            }
        }

        //保存列表
        quickSumBinding.saveCalculationToHis.normalClick {
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            } else {
                saveCalculationToHis()
            }
        }
        //变量结果确定
        quickSumBinding.quickSumSubmit.normalClick {
            if (viewModel.isNeedGuide) {
                binding.esGuide.nextClick()
            } else {
                quickSumSubmit()
            }
        }
        //选择路径对象返回
        pathObjectItemBinding.tvBack.normalClick {
            // Back in the path/object panel pops the top panel off the stack with a slide-out.
            chooseOrBackPathorObject()
        }
        //选择路径对象数据
        pathObjectItemBinding.chooseDataLick.normalClick {
            // Opens the list of all paths or all objects so that a different one can be picked.
            chooseDataLick()
        }
    }

    /**
     * Connects the adapter callbacks to the expression logic and observes viewModel.initView to
     * reset the panels. It then installs the view click handlers through initViewListener.
     */
    override fun setListener() {
        // Operator codes passed to addAction are 0 add, 1 subtract, 2 multiply and 3 divide,
        // matching the calType cases that calEqual evaluates (+=, -=, *=, /=).
        calculationAdapter.add { addAction(0) }
        calculationAdapter.sub { addAction(1) }
        calculationAdapter.mul { addAction(2) }
        calculationAdapter.div { addAction(3) }
        //等号
        calculationAdapter.equal { data: CalculationModel -> equal(data) }
        //删除
        calculationAdapter.saveDel { data: CalculationModel -> saveDel(data) }
        //保存
        calculationAdapter.saveCalData { model: CalculationModel ->
            saveCalName(
                model.data
            )
        }
        //路径对象
        estimatorItemAdapter.itemClick { index: Int ->
            if (viewModel.choosePath) {
                // The tapped position is stored as the path or object index according to
                // choosePath. The measurement list is then rebuilt for it, the list panel slides
                // out, and current_layout is reset to the new top of the stack.
                viewModel.choosePathIndex = index
            } else {
                viewModel.chooseObjectIndex = index
            }

            estimatorItemMeasureAdapter.removeAtRange(0 until estimatorItemMeasureAdapter.itemCount)
            updatePathOrObjectItemList()
            chooseOrBackPathorObject()
            viewModel.current_layout = viewModel.layoutFlagList.last()
        }

        // Estimator item measure click
        estimatorItemMeasureAdapter.itemClick {
            // Choosing a measurement first slides the measurement panel away, then appends the
            // value as an operand.
            chooseOrBackPathorObject()
            estimatorItemClick(it.data)
        }

        //初始化extra view
        viewModel.initView.observe(this) { initialize_view() }

        //隐藏
        binding.hideLayout.normalClick {
            // The outer hide area dismisses the whole dialog, but not while the guide runs.
            if (viewModel.isNeedGuide) return@normalClick
            dismissAllowingStateLoss()
        }

        binding.enterProjectName.normalClick {
            // This handler and the calculation panel's llNewCalculation both start a fresh, named
            // calculation.
            enterProjectName()
        }
        initViewListener()
    }


    /**
     * Turns a tapped measurement or history entry into an operand row (type 1) with a numeric
     * value and a display string, then appends it through addListItem.
     */
    private fun estimatorItemClick(data: MeasurementData) {
        var colc = 0.0
        var colcStr = ""
        val item = ActionData()
        item.type = 1
        // type 2 entries (history values from initHisList and widget calculation values from
        // initList) already hold a number as text and are parsed directly.
        if (data.type == 2) {
            colc = data.value.toDouble()
            colcStr = data.value
        } else if (data.type == 0) {
            if (data.dataType == 0) {
                colc = DistanceUtil.getAreaWithoutUnit(data.value)
                colcStr = DistanceUtil.getAreaWithMFeetYardUnit(data.value)
            } else {
                colc = DistanceUtil.getDistanceWithouttUnit(data.value)
                colcStr = DistanceUtil.getDistanceMFeetYardUnit(data.value)
            }
        }
        // saveInitializeValue records the value so that recoverValue in saveDel can undo what
        // calEqual writes into operands while folding × and ÷.
        item.value = colc
        item.saveInitializeValue(colc)
        // The unit text in the label is lowercased with the default locale.
        item.valueStr = colcStr.lowercase(Locale.getDefault())
        addListItem(item)
    }

    //逐级返回快计页面
    fun getCurrentLayoutAndSetHide() {
        // Pops one panel: the top flag becomes current_layout and is removed, then showLayout(…,
        // false) slides that panel out and sets current_layout to the new top. Example: stack
        // [calc, quick-sum] makes quick-sum current and leaves [calc]; quick-sum slides out and
        // calc becomes current. An empty stack gives LAYOUT_INIT, and the dialog is dismissed
        // instead.
        if (viewModel.layoutFlagList.size >= 1) {
            viewModel.current_layout = viewModel.layoutFlagList.last()
            viewModel.layoutFlagList.removeAt(viewModel.layoutFlagList.lastIndex)
        } else {
            viewModel.current_layout = viewModel.LAYOUT_INIT
        }
        if (viewModel.current_layout != viewModel.LAYOUT_INIT) showLayout(viewModel.current_layout, false)
        else dismiss()
    }

    /**
     * Central panel switcher. With show true it pushes layoutFlag and slides the matching panel
     * in, adding it to its container first; with show false it slides the panel out and detaches
     * it when the animation ends. The stack and current_layout are updated before any view work,
     * so callers see the new current_layout at once.
     */
    private fun showLayout(layoutFlag: Int, show: Boolean) {
        if (show) {
            // Showing the panel that is already current does not push a duplicate flag.
            if (layoutFlag != viewModel.current_layout) {
                viewModel.layoutFlagList.add(layoutFlag)
            }
            viewModel.current_layout = layoutFlag
        } else {
            // Hiding does not pop the stack. Callers such as getCurrentLayoutAndSetHide pop before
            // calling, and this branch only takes the remaining top as current.
            if (viewModel.layoutFlagList.size >= 1) {
                viewModel.current_layout = viewModel.layoutFlagList.last()
            } else {
                viewModel.current_layout = viewModel.LAYOUT_INIT
            }
        }
        // flRoot is the default container; only the calculation panel (flag 0) uses it, and every
        // other flag overrides it below.
        tmpViewContain = binding.flRoot
        if (show) {
            // Flag to panel: 1 quick sum, 4 path/object measurements and 5 choose data go into the
            // calculation panel's flCalculationBottom. Flag 2, custom input, goes into
            // flCalculation, and flag 3, the path/object list, goes into flList inside the
            // measurement panel.
            when (layoutFlag) {
                0 -> tmpView = calculationBinding.root

                1 -> {
                    tmpViewContain = calculationBinding.flCalculationBottom
                    tmpView = quickSumBinding.root
                }

                2 -> {
                    tmpViewContain = binding.flCalculation
                    tmpView = customInputBinding.root
                }

                3 -> {
                    tmpViewContain = pathObjectItemBinding.flList
                    tmpView = pathObjectBinding.root
                }

                4 -> {
                    tmpViewContain = calculationBinding.flCalculationBottom
                    tmpView = pathObjectItemBinding.root
                }

                5 -> {
                    tmpViewContain = calculationBinding.flCalculationBottom
                    tmpView = chooseDataBinding.root
                }
            }
        } else {
            when (layoutFlag) {
                0 -> tmpView = calculationBinding.root

                1 -> {
                    tmpViewContain = calculationBinding.flCalculationBottom
                    tmpView = quickSumBinding.root
                }

                2 -> {
                    tmpViewContain = binding.flCalculation
                    tmpView = customInputBinding.root
                }

                // Hiding flag 3 or 4 slides out the whole calculation panel instead and empties
                // the stack; the end handler below then also detaches both path/object views.
                3, 4 -> {
                    tmpView = calculationBinding.root
                    viewModel.layoutFlagList.clear()
                    viewModel.current_layout = viewModel.LAYOUT_INIT
                }

                5 -> {
                    tmpViewContain = calculationBinding.flCalculationBottom
                    tmpView = chooseDataBinding.root
                }
            }
        }
        layoutShow = tmpView.visibility
        // A panel that is already on screen is not animated in again.
        if (tmpView.isShown && show) return
        // A panel is added only when it is not attached to a window, which keeps one instance of
        // each panel in the hierarchy across repeated shows.
        if (!tmpView.isAttachedToWindow && show) {
            tmpViewContain.addView(tmpView)
        }
        if (show) {
            bottomInAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // isAni is set true when a slide starts and false when it ends, on both the
                    // show and the hide path.
                    viewModel.isAni = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    viewModel.isAni = false
                    if (lp == null && layoutFlag == 0) {
                        val pathObjectLocation = IntArray(2)
                        val parentLocation = IntArray(2)
                        calculationBinding.llPathObject.getLocationInWindow(pathObjectLocation)
                        val parent = calculationBinding.llPathObject.parent as View
                        parent.getLocationInWindow(parentLocation)
                        lp = FrameLayout.LayoutParams(-1, -1)
                        lp?.topMargin = calculationBinding.llPathObject.top + calculationBinding.flPath.top
                    }
                    //设置引导状态
                    if (layoutFlag == 0) {
                        // Each time the calculation panel finishes sliding in, the guide moves to
                        // step 1 and only the quick-sum button stays enabled, provided the guide
                        // preference is still on.
                        updateGuideBtnStatus(1)
                    }

                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            tmpView.startAnimation(bottomInAnim)
        } else {
            // The slide-out end handler resets the state of the panel that left, then detaches
            // tmpView from tmpViewContain as they stand at that moment.
            bottomOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    viewModel.isAni = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Flag 0 clears the name, hides the expression area and scrolls the list to
                    // its last row; flag 1 clears every quick-sum LiveData; flag 2 clears the
                    // typed value.
                    when (layoutFlag) {
                        0 -> {
                            viewModel.saveName.postValue("")
                            viewModel.calItemVisibility.postValue(View.GONE)
                            calculationBinding.rvEstimator.adapter?.let {
                                it.notifyDataSetChanged()
                                calculationBinding.rvEstimator.scrollToPosition(calculationAdapter.itemCount - 1)
                            }
                        }

                        1 -> {
                            viewModel.pathListShow.postValue(View.GONE)
                            viewModel.showConvertVolume.postValue(View.GONE)
                            viewModel.inputValue.postValue("")
                            viewModel.volume.postValue("")
                            viewModel.subXYShow.postValue(View.INVISIBLE)
                            viewModel.quickSumValue.postValue("")
                        }

                        2 -> viewModel.inputValue.postValue("")

                        3, 4 -> {
                            calculationBinding.flCalculationBottom.removeView(pathObjectItemBinding.root)
                            pathObjectItemBinding.flList.removeView(pathObjectBinding.root)
                        }

                        else -> {}
                    }
                    viewModel.isAni = false
                    tmpViewContain.removeView(tmpView)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            bottomOutAnim.let {
                tmpView.startAnimation(it)
            }
        }

    }

    /**
     * Applies one guide step to the four source buttons when the ESTIMATOR_GUIDE preference is on
     * (default true when unset). All four are first disabled in green style, then the step's own
     * buttons are enabled again; step 4 instead sets all four to the black style, disabled.
     * Returns true only when the step was applied.
     */
    fun updateGuideBtnStatus(tmpStep: Int):Boolean {
        if (SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            binding.esGuide.visibility = View.VISIBLE
            binding.esGuide.updateGuide(tmpStep)
            viewModel.enableViewEnableBgGreen(calculationBinding.tvQuickFun, false)
            viewModel.enableViewEnableBgGreen(calculationBinding.tvCustom, false)
            viewModel.enableViewEnableBgGreen(calculationBinding.tvObject, false)
            viewModel.enableViewEnableBgGreen(calculationBinding.tvPath, false)
            // Steps outside 1 to 4, such as 0, leave all four buttons disabled.
            when (tmpStep) {
                1 -> {
                    //只开启快计
                    viewModel.enableViewEnableBgGreen(calculationBinding.tvQuickFun, true)
                }

                2 -> {
                    //只开启 path object
                    viewModel.enableViewEnableBgGreen(calculationBinding.tvObject, true)
                    viewModel.enableViewEnableBgGreen(calculationBinding.tvPath, true)

                }

                3 -> {
                    //只开启自定义
                    viewModel.enableViewEnableBgGreen(calculationBinding.tvCustom, true)
                }

                4 -> {
                    //全部关闭 引导结束
                    viewModel.enableViewEnableBgBlack(calculationBinding.tvQuickFun, false)
                    viewModel.enableViewEnableBgBlack(calculationBinding.tvCustom, false)
                    viewModel.enableViewEnableBgBlack(calculationBinding.tvObject, false)
                    viewModel.enableViewEnableBgBlack(calculationBinding.tvPath, false)
                }

            }
            return true
        }
        return false
    }

    //重命名项目名字
    fun enterProjectName() {
        // A new calculation empties the expression rows and hides the guide before the name dialog
        // opens.
        calculationAdapter.removeAtRange(0 until calculationAdapter.itemCount)
        if (null != calculationBinding.rvEstimator.adapter)
            calculationBinding.rvEstimator.adapter!!.notifyDataSetChanged()
        viewModel.calItemVisibility.postValue(View.GONE)
        binding.esGuide.visibility = View.GONE
        val nameDlg = NameCalculationDlg()
        // On confirm, initView rebuilds everything and posts an empty saveName; the entered name
        // is posted afterwards, so it is the value that remains. The calculation panel is then
        // shown on the freshly emptied stack.
        nameDlg.setNameListener { data: String ->
            initView()
            viewModel.saveName.postValue(data)
            showLayout(viewModel.LAYOUT_CALCULATION, true)
        }
        nameDlg.show(requireActivity().supportFragmentManager, "")
    }


    //初始化extra view
    fun initialize_view() {
        // Resets to no panel. The stack is emptied and all six panels are detached at once,
        // without animation, with inner panels leaving their parent panels before the calculation
        // panel leaves flRoot.
        viewModel.layoutFlagList.clear()
        viewModel.current_layout = viewModel.LAYOUT_INIT
        //清除路径对象
        removePathOrObjectView()

        //清除路径对象列表
        removePathOrObjectListView()

        //删除快计  添加到新计算列表中
        removeQuickFunctionView()

        //删除测量数据
        removeChooseDataView()


        //清除 计算列表
        removeCalculationView()


        //清除自定义输入
        removeCustomerInputView()
        // currentQuickSum is dropped, so quickSumSubmit adds nothing until a new quick sum is
        // made.
        viewModel.saveName.postValue("")
        viewModel.quickSumValue.postValue("")
        viewModel.inputValue.postValue("")
        viewModel.currentQuickSum = null
    }

    //清除路径对象View
    private fun removePathOrObjectView() {
        // Each of these helpers does nothing when the view is not a child of that container,
        // because ViewGroup.removeView ignores views it does not hold.
        pathObjectItemBinding.flList.removeView(pathObjectBinding.root)
    }

    //清除路径对象列表View
    private fun removePathOrObjectListView() {
        calculationBinding.flCalculationBottom.removeView(pathObjectItemBinding.root)
    }

    //删除快计  添加到新计算列表中
    private fun removeQuickFunctionView() {
        calculationBinding.flCalculationBottom.removeView(quickSumBinding.root)
    }

    //删除测量数据
    private fun removeChooseDataView() {
        calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
    }

    //清除 计算列表
    private fun removeCalculationView() {
        binding.flRoot.removeView(calculationBinding.root)
    }

    //清除自定义
    private fun removeCustomerInputView() {
        binding.flRoot.removeView(customInputBinding.root)
    }

    /**
     * When the preference is on, shows the guide overlay, starts it at step 0 after 300 ms on the
     * main thread and installs its step callbacks; otherwise it hides the overlay.
     */
    fun checkGuide() {
        if (SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            binding.esGuide.visibility = View.VISIBLE
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    updateGuideStep(0)
                }
            binding.esGuide.setOnClick(object : EstimatorGuide.onClick {
                override fun leftClick(step: Int) {
                    // Going back from step 1 hides the overlay, pops one panel and restarts the
                    // guide at step 0 after 300 ms. From later steps it moves back one step and
                    // updates the buttons to match.
                    if (step == 1) {
                        binding.esGuide.visibility = View.GONE
                        getCurrentLayoutAndSetHide()
                        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                binding.esGuide.visibility = View.VISIBLE
                                updateGuideStep(0)
                            }

                    } else {
                        updateGuideStep(step - 1)
                        updateGuideBtnStatus(step - 1)
                    }
                }

                override fun rightClick(step: Int) {
                    // Moving forward stops at step 4, the last step that updateGuideBtnStatus
                    // handles.
                    if (step != 4) {
                        updateGuideStep(step + 1)
                        updateGuideBtnStatus(step + 1)
                    }
                }

            })
        } else {
            binding.esGuide.visibility = View.GONE
        }

    }

    fun updateGuideStep(tmpStep: Int) {
        binding.esGuide.updateGuide(tmpStep)
    }

    /**
     * Sets the source buttons from the loaded data. Custom and quick sum are always enabled;
     * object only when some widget has widget_type 1 or 3; path only when the config reports a
     * path. The path and object rules are mirrored on the choose-data panel.
     */
    private fun initCalculationBtnStatus() {
        viewModel.enableViewEnableBgBlack(calculationBinding.tvCustom, true)
        viewModel.enableViewEnableBgBlack(calculationBinding.tvQuickFun, true)
        viewModel.enableViewEnableBgGreen(calculationBinding.tvObject,false)
        viewModel.enableViewEnableBgGreen(chooseDataBinding.tvObject,false)
        //判断是否有对象
        for (i in SmartWheelConfig.getInstance().widgetModels) {
            // The first qualifying widget enables both object buttons, and the loop stops there.
            if (i.widget_type == 1 || i.widget_type == 3) {
                viewModel.enableViewEnableBgGreen(calculationBinding.tvObject, true)
                viewModel.enableViewEnableBgGreen(chooseDataBinding.tvObject,true)
                break
            }
        }

        //判断是否有路径
        if (SmartWheelConfig.getInstance().hasPath()) {
            viewModel.enableViewEnableBgGreen(calculationBinding.tvPath, true)
            viewModel.enableViewEnableBgGreen(chooseDataBinding.tvPath, true)
        } else {
            viewModel.enableViewEnableBgGreen(calculationBinding.tvPath, false)
            viewModel.enableViewEnableBgGreen(chooseDataBinding.tvPath, false)
        }

        //快计是否可以被使用
        //判断路径周长是否为0
        if (viewModel.pathPermeters.value == 0.0) {
            //置灰
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvSumPath, false)
        } else {
            // The quick-sum perimeter button needs a non-zero pathPermeters, compared exactly with
            // 0.0 after the unit conversion in initList.
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvSumPath, true)
        }

        //判断面积是否为0
        if (viewModel.pathArea.value == 0.0) {
            // Area and volume share one rule: both need a non-zero pathArea.
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvAreaPath, false)
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvVolume, false)
        } else {
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvAreaPath, true)
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvVolume, true)
        }
        //判断面积是否可以转换
        if (viewModel.areaXData.size >= 2) {
            // The sub-area button needs at least two entries in areaXData, one per area found by
            // initList.
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvSubArea, true)
        } else {
            viewModel.enableViewEnableBgGreen(quickSumBinding.tvSubArea, false)
        }
    }

    /**
     * Stores the current quick-sum result under saveName in the file's calculation list, writes
     * the file model through Realm, announces it on EventBus and resets the quick-sum state.
     * Nothing happens while quickSumValue is empty.
     */
    fun saveCalculationToHis() {
        if (StrUtil.isEmpty(viewModel.quickSumValue.value))
            return

        viewModel.layoutFlagList.clear()
        viewModel.current_layout = viewModel.LAYOUT_INIT


        // The calculation, quick-sum and choose-data panels are detached directly instead of
        // sliding out, matching the stack that was just cleared.
        binding.flRoot.removeView(calculationBinding.root)
        calculationBinding.flCalculationBottom.removeView(quickSumBinding.root)
        calculationBinding.flCalculationBottom.removeView(chooseDataBinding.root)
        // Each history entry is a one-key map from name to value text; saveName!! requires that a
        // name was set, as the name dialog does.
        val entry = HashMap<String, String>()
        entry[viewModel.saveName.value!!] = viewModel.currentQuickSum?.value.toString() + ""
        SmartWheelConfig.getInstance().fileModel.addCalculationData(entry)
        DaoUtils.addOrUpdateRealmObject(
            SmartWheelConfig.getInstance().fileModel,
            Realm.getDefaultInstance()
        )

        // Posted after the Realm write, carrying the saved name.
        EventBus.getDefault().post(EstimatorHistoryModel(viewModel.saveName.value!!))
        viewModel.saveName.postValue("")
        viewModel.quickSumValue.postValue("")
        viewModel.currentQuickSum = null
        viewModel.pathListShow.postValue(View.GONE)
        viewModel.showDel.postValue(View.GONE)
        viewModel.showConvertVolume.postValue(View.GONE)
        viewModel.inputValue.postValue("")
        viewModel.volume.postValue("")
        viewModel.subXYShow.postValue(View.INVISIBLE)
        // Rebuilt last so that the new entry appears in rlHis.
        initHisList()
    }

    /**
     * Adds the quick-sum result as an operand. The panel is popped first, then currentQuickSum is
     * appended, with its current value kept as the value recoverValue restores.
     */
    fun quickSumSubmit() {
        if (StrUtil.isEmpty(viewModel.quickSumValue.value)) return
        getCurrentLayoutAndSetHide()
        val item: ActionData? = viewModel.currentQuickSum
        if (null != item) {
            item.saveInitializeValue(item.value)
            addListItem(item)
        }
    }


    //初始化历史快计列表
    fun initHisList() {
        binding.rlHis.adapter = calHistoryAdapter
        calHistoryAdapter.removeAtRange(0 until calHistoryAdapter.itemCount)
        // calculation_list is a list of maps. Every numeric value of every map becomes one history
        // row of type 2 and dataType 1, formatted by getThreeBitNum; values that fail
        // DistanceUtil.isNumber are left out.
        for (entry in SmartWheelConfig.getInstance().fileModel.calculation_list) {
            for ((key, value) in entry) {
                if (DistanceUtil.isNumber(value)) {
                    val item = MeasurementData(
                        key,
                        DistanceUtil.getThreeBitNum(value)
                    )
                    item.type = 2
                    item.dataType = 1
                    calHistoryAdapter.add(item)
                }
            }

            //删除历史计算数据
            calHistoryAdapter.delHis({ data: MeasurementData ->
                lifecycleScope.launch {
                    // Deleting opens HisDeleteConfirm for the tapped entry inside lifecycleScope,
                    // so it is tied to this dialog's lifecycle.
                    HisDeleteConfirm(this@EstimatorDlg, data).show()
                }
            })
            calHistoryAdapter.notifyDataSetChanged()
        }
    }

    //计算列表动作添加到计算列表
    private fun addListItem(item: ActionData) {
        //上一个计算结果作为新计算的起始值
        if (calculationAdapter.itemCount >= 2 && calculationAdapter.getItem(calculationAdapter.itemCount - 2)!!.data.type == 5) {
            // Rows keep operands and operators alternating, with a type 2 slot row after the last
            // operand. When the row before the slot is a result (type 5), the result becomes a
            // starting value (type 3) and the list is rebuilt as [result, operator, new operand].
            // Example: [5, +, 3, 8, slot], then × and operand 2, becomes [8, ×, 2] followed by a
            // new slot.
            val calModel = calculationAdapter.getItem(calculationAdapter.itemCount - 2)!!
            calModel.data.type = 3
            calModel.data.saveInitializeValue(calModel.data.value)
            calculationAdapter.removeAtRange(0 until calculationAdapter.itemCount)
            calculationAdapter.add(calModel)
            if (null != viewModel.currentCalSymbol) calculationAdapter.add(
                CalculationModel(
                    viewModel.currentCalSymbol
                )
            )
            calculationAdapter.add(CalculationModel(item))
        } else if (calculationAdapter.itemCount >= 2 && calculationAdapter.getItem(
                calculationAdapter.itemCount - 1
            )!!.data.type == 2
        ) {
            // Otherwise a trailing slot is replaced by the pending operator and the new operand:
            // [5, slot] with + pending and operand 3 gives [5, +, 3].
            calculationAdapter.removeAt(calculationAdapter.itemCount - 1)
            if (null != viewModel.currentCalSymbol) calculationAdapter.add(
                CalculationModel(
                    viewModel.currentCalSymbol
                )
            )
            calculationAdapter.add(CalculationModel(item))
        } else {
            // For the first operand, or a list that does not end in a slot, the item is simply
            // appended.
            calculationAdapter.add(CalculationModel(item))
        }
        // Only operand rows (type 1) get a new slot after them; when three or more rows are
        // already present, the slot starts with setDisableEql(true).
        if (item.type == 1) {
            val slotItem = ActionData()
            slotItem.type = 2
            //如果数据大于2 不允许输入等号
            if (calculationAdapter.itemCount >= 3) {
                slotItem.setDisableEql(true)
            }
            calculationAdapter.add(CalculationModel(slotItem))
        }
        if (calculationAdapter.itemCount >= 1) {
            viewModel.calItemVisibility.postValue(View.VISIBLE)
        } else {
            viewModel.calItemVisibility.postValue(View.GONE)
        }
        // setSaveBtn then settles the slot's save and equals state from the rows before it.
        setSaveBtn()
        calculationAdapter.notifyDataSetChanged()
        calculationBinding.rvEstimator.scrollToPosition(calculationAdapter.itemCount - 1)
    }

    /**
     * With two rows ([operand, slot]) the slot gets save enabled and setDisableEql(false). With
     * more rows it depends on the row before the last: after a result (type 5) save is enabled and
     * setDisableEql(false); otherwise save is disabled and setDisableEql(true). Fewer than two
     * rows change nothing.
     */
    private fun setSaveBtn() {
        if (calculationAdapter.itemCount == 2) {
            calculationAdapter.getItem(1)?.data!!.setSaveEnable(true)
            calculationAdapter.getItem(1)?.data!!.setDisableEql(false)
        } else if (calculationAdapter.itemCount > 2) {
            if (calculationAdapter.getItem(calculationAdapter.itemCount - 2)!!.data.type == 5) {
                calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setSaveEnable(true)
                calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setDisableEql(false)
            } else {
                calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setSaveEnable(false)
                calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setDisableEql(true)
            }
        }
    }

    //选择数据
    fun addAction(type: Int) {
        // Opens the choose-data panel for the next operand and keeps the chosen operator in
        // currentCalSymbol, which addListItem inserts when that operand arrives.
        showLayout(viewModel.LAYOUT_CHOOSE_DATA, true)
        when (type) {
            0 -> {
                // Every case builds the same operator row, ActionData(0, type, 0.0, ""), so a code
                // outside 0 to 3 leaves the previous currentCalSymbol in place.
                viewModel.currentCalSymbol =
                    ActionData(0, type, 0.0, "")
            }

            1 -> {
                viewModel.currentCalSymbol =
                    ActionData(0, type, 0.0, "")
            }

            2 -> {
                viewModel.currentCalSymbol =
                    ActionData(0, type, 0.0, "")
            }

            3 -> {
                viewModel.currentCalSymbol =
                    ActionData(0, type, 0.0, "")
            }
        }
    }

    // evaluate
    fun equal(data: CalculationModel) {
        //如果已经计算过 不计算
        if (data.isHasCal) return
        // The tapped row's position bounds the evaluation. A row already marked as calculated is
        // ignored, so tapping equals twice adds only one result.
        calEqual(calculationAdapter.itemIndexOfFirst(data))

    }

    //计算 合并计算后的结果
    private fun calEqual(index: Int) {

        // First pass, left to right up to the tapped row: each × or ÷ operator is folded into its
        // right operand, and the left operand and the operator are marked so that the second pass
        // skips them. Example: [2, +, 3, ×, 4, slot] stores 12 in 4's row and marks 3 and ×.
        // Earlier slot rows (type 2) and type 4 rows are marked as well.
        for (i in 0 until calculationAdapter.itemCount) {
            val model: CalculationModel = calculationAdapter.getItem(i)!!
            if (model.isHasCal) continue
            if (i == index) break
            val item = model.data
            // Neighbours are read with !!, so a × or ÷ row must sit between two rows. Chains fold
            // stepwise: [2, ×, 3, ×, 4] first stores 6 in 3's row, then 24 in 4's row.
            if (item.type == 0 && (item.calType == 2 || item.calType == 3)) {
                val leftModel = calculationAdapter.getItem(i - 1)!!
                val rightModel = calculationAdapter.getItem(i + 1)!!
                val value: Double
                value = if (item.calType == 2) {
                    leftModel.data.value * rightModel.data.value
                } else if (item.calType == 3) {
                    // This is Double division, so a zero divisor gives Infinity or NaN rather than
                    // an exception.
                    leftModel.data.value / rightModel.data.value
                } else {
                    0.0
                }
                leftModel.setHasCal(true)
                model.setHasCal(true)
                rightModel.data.value = value
            } else if (item.type == 2 || item.type == 4) {
                model.setHasCal(true)
            }
        }
        // The second pass combines the unmarked rows, with the first unmarked operand as the start
        // value and each later one applied with the latest operator code. With no operand before
        // the tapped row the result stays -1.0.
        var result = -1.0
        var hasResult = false
        var calType = 0
        for (i in 0 until calculationAdapter.itemCount) {
            val model: CalculationModel = calculationAdapter.getItem(i)!!
            if (model.isHasCal) continue
            // Reaching the tapped row marks it as calculated, which is the flag equal checks on
            // the next tap.
            if (i == index) {
                model.setHasCal(true)
                break
            }
            val item = model.data
            // Operands (type 1), carried-over start values (type 3) and earlier results (type 5)
            // take part in the sum.
            if (item.type == 1 || item.type == 3 || item.type == 5) {
                val d = model.data.value
                model.setHasCal(true)
                //第一个数值作为起始值
                if (!hasResult) {
                    result = d
                    hasResult = true
                    continue
                }
                when (calType) {
                    0 -> result += d
                    1 -> result -= d
                    2 -> result *= d
                    3 -> result /= d
                }
            } else if (item.type == 0) {
                // Operators folded in the first pass are marked and skipped, so they never set
                // calType here.
                calType = item.calType
            }
        }
        // The result becomes a type 5 row inserted just before the last row: [2, +, 3, ×, 4, slot]
        // ends as [2, +, 3, ×, 4, 14, slot].
        val item = ActionData()
        item.type = 5
        item.value = result
        item.saveInitializeValue(result)
        item.valueStr = DistanceUtil.getThreeBitNum(result)
        calculationAdapter.add(calculationAdapter.itemCount - 1, CalculationModel(item))
        setSaveBtn()
        if (null != calculationBinding.rvEstimator.adapter) {
            calculationBinding.rvEstimator.adapter!!.notifyDataSetChanged()
            calculationBinding.rvEstimator.scrollToPosition(calculationAdapter.itemCount - 1)
        }
    }


    //删除
    fun saveDel(data: CalculationModel) {
        //删除并重置计算状态
        val index = calculationAdapter.itemIndexOfFirst(data)
        // Removes one row and tidies its neighbours, then clears every calculated flag and
        // restores the original values so the next equals starts from scratch. Both neighbours are
        // captured before the removal shifts the positions.
        var preModel: CalculationModel? = null
        var nextModel: CalculationModel? = null
        // preModel exists only for index > 0, and nextModel only when a row follows.
        if (calculationAdapter.itemCount - 1 >= index - 1 && index > 0) preModel =
            calculationAdapter.getItem(index - 1)
        if (calculationAdapter.itemCount - 1 >= index + 1) nextModel =
            calculationAdapter.getItem(index + 1)
        calculationAdapter.remove(data)
        //删除前面的运算符
        if (null != preModel && calculationAdapter.itemCount >= 3 && preModel.data!!.type == 0) {
            // Deleting a row also deletes the operator before it when at least three rows remain:
            // removing 3 from [5, +, 3, slot] gives [5, +, slot], then [5, slot].
            calculationAdapter.remove(preModel)
        }//删除第一个元素，clear calculator,not have index

        // Deleting the first row also deletes the row after it: removing 5 from [5, +, 3, slot]
        // gives [3, slot].
        if (index == 0 && null != nextModel) {
            calculationAdapter.remove(nextModel)
        }
        // An emptied list hides the expression area.
        if (calculationAdapter.itemCount == 0) {
            calculationAdapter.removeAtRange(0 until calculationAdapter.itemCount)
            viewModel.calItemVisibility.postValue(View.GONE)
        }

        //再次计算列表重新设置计算状态
        if (calculationAdapter.itemCount == 2 && calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.type == 2) {
            // A lone [operand, slot] gets setDisableEql(false); a longer list ending in a slot
            // gets setDisableEql(true).
            calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setDisableEql(false)
        } else if (calculationAdapter.itemCount > 2 && calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.type == 2) {
            calculationAdapter.getItem(calculationAdapter.itemCount - 1)!!.data.setDisableEql(true)
        }

        //重新设置计算状态
        for (i in calculationAdapter.items) {
            // recoverValue restores the values that calEqual wrote into right-hand operands while
            // folding × and ÷.
            i.setHasCal(false)
            i.data?.recoverValue()
        }
        setSaveBtn()
        calculationAdapter.notifyDataSetChanged()
        calculationBinding.rvEstimator.scrollToPosition(calculationAdapter.itemCount - 1)
    }


    //保存计算结果到历史
    fun saveCalName(data: ActionData) {
        // Names the result above the slot. With two or more rows, the row before the last is saved
        // instead of the tapped model, so [5, +, 3, 8, slot] saves 8. The entry goes into the
        // file's calculation list and the history is rebuilt; then the panel is popped and the
        // name is posted on EventBus.
        var data = data
        if (calculationAdapter.itemCount >= 2)
            data = calculationAdapter.getItem(calculationAdapter.itemCount - 2)!!.data
        val entry = HashMap<String, String>()
        entry[viewModel.saveName.value!!] = data.value.toString()
        SmartWheelConfig.getInstance().fileModel.addCalculationData(entry)
        initHisList()
        getCurrentLayoutAndSetHide()
        EventBus.getDefault().post(EstimatorHistoryModel(viewModel.saveName.value!!))
    }

    //自定义输入
    fun customSubmitInput() {
        // Accepts the typed value only when it is non-empty and greater than zero; zero or a
        // negative value adds nothing and leaves the panel open. toFloat throws
        // NumberFormatException for text that is not a number.
        if (StrUtil.isEmpty(viewModel.inputValue.value)) return
        val inputValue = viewModel.inputValue.value!!.toFloat()
        if (inputValue > 0f) {
            getCurrentLayoutAndSetHide()
            // The operand carries the Float converted to Double, with the Float's text as its
            // label.
            val item =
                ActionData(1, inputValue.toDouble(), inputValue.toString() + "")
            item.saveInitializeValue(item.value)
            addListItem(item)
        }
    }

    fun initList() {
        // Rebuilds all measurement data from SmartWheelConfig. Every list and total is cleared
        // first, then three sources are read in order: carta lists, wheel paths with their marks,
        // and valid widgets, adding to a grand perimeter and area as it goes. Paths go to pathData
        // and widgets to objectData, each entry indexed by the list size at its creation.
        viewModel.saveName.postValue("")
        //clear list
        viewModel.areaXData.clear()
        viewModel.areaYData.clear()
        viewModel.pathAreaList.clear()
        // Totals start at 0.0 in raw units and are converted to display units only at the end of
        // this method.
        viewModel.pathPermeters.value = 0.0
        viewModel.pathArea.value = 0.0
        viewModel.pathData.clear()
        viewModel.objectData.clear()
        pathObjectItemBinding.itemList.adapter = estimatorItemMeasureAdapter
        pathObjectBinding.list.adapter = estimatorItemAdapter
        //初始化测量列表
        //path
        for (i in 0 until SmartWheelConfig.getInstance().cartaListModels.size) {
            // One entry per carta list. Each distance becomes a numbered measurement row, and
            // their sum is the perimeter, inserted as the first row and added to the grand total.
            // Example: distances 3.0 and 4.0 give two numbered rows plus a perimeter row "7.0" at
            // the top.
            val listModel = ArrayList<EstimatorItemMeasureModel>()
            val cartaListModel = SmartWheelConfig.getInstance().cartaListModels[i]
            val pathModel = PathModel(
                cartaListModel.colorHex,
                cartaListModel.name,
                false,
                viewModel.pathData.size
            )
            //周长 每一段距离
            var pathPer = 0.0
            var markIndex = 1
            for (dis in cartaListModel.distanceList) {
                pathPer += dis
                val item = MeasurementData(
                    DeviceUtil.getNum(markIndex++) + Static.CONTEXT.getString(R.string.mes),
                    "" + dis
                )
                item.type = 0
                listModel.add(EstimatorItemMeasureModel(item))
            }
            //计算周长
            viewModel.pathPermeters.value = viewModel.pathPermeters.value + pathPer
            // saveInitializeValue follows each addition so the stored initial value tracks the
            // running total.
            viewModel.pathPermeters.saveInitializeValue(viewModel.pathPermeters.value)
            //计算周长数据添加
            val item = MeasurementData(
                Static.CONTEXT.getString(R.string.perimeter),
                "" + pathPer
            )
            item.type = 0
            listModel.add(0, EstimatorItemMeasureModel(item))
            val itemViewModel =
                EstimatorItemModel(pathModel, listModel, viewModel.pathData.size, true)
            viewModel.pathData.add(itemViewModel)
        }
        //path marker line
        for (i in 0 until SmartWheelConfig.getInstance().totalWheelPaths.size) {
            Point()
            val pathModels =
                SmartWheelConfig.getInstance().totalWheelPaths[i]
            // A null or empty path group is skipped and gets no entry.
            if (null == pathModels || pathModels.size == 0) continue
            val listModel = ArrayList<EstimatorItemMeasureModel>()
            var isFirst = true
            var path_marker_line_area = 0.0
            var path_model: PathModel? = null
            // Points of every closed segment accumulate in markers, and the area is recomputed
            // over all accumulated points after each segment; open segments add no points. A
            // closed segment's point list is read with !!, so it must be non-null.
            val markers: MutableList<STWheelCommonPoint> = ArrayList<STWheelCommonPoint>()
            for (j in 0 until pathModels.size) {
                val pathModelTmp = pathModels[j]
                val targetPoints = pathModelTmp.stWheelCommonPoints
                if (pathModelTmp.isTrack_closed) {
                    markers.addAll(targetPoints!!)
                }
                path_marker_line_area = DistanceUtil.calArea(markers).toDouble()
                // Name and colour come from the first segment; an empty name is replaced with the
                // path_name string plus the group's 1-based position.
                if (isFirst) {
                    if (StrUtil.isEmpty(pathModelTmp.name))
                        pathModelTmp.name =
                            Static.CONTEXT.getString(R.string.path_name) + (i + 1)
                    path_model = PathModel(
                        pathModelTmp.getColorHex(),
                        pathModelTmp.getName(),
                        false,
                        viewModel.pathData.size
                    )
                    isFirst = false
                }
            }
            //判断 属于哪个line
            //计算距离
            var markerDistance = 0.0
            // A mark list belongs to this group when its first mark's track_index equals that of
            // the group's first segment. Marks from the second one onward each add their distance
            // and a numbered row, and only these mark distances make up the group's perimeter.
            for (j in 0 until SmartWheelConfig.getInstance().totalMarks.size) {
                val markList =
                    SmartWheelConfig.getInstance().totalMarks[j]
                if (null == markList || markList.size < 1 || pathModels.size < 1) continue
                val pathID1 = markList[0].track_index
                val pathID2 = pathModels[0].track_index
                if (pathID1 != pathID2) continue
                for (k in 1 until markList.size) {
                    val markerModel = markList[k]
                    markerDistance += markerModel.distance
                    val item = MeasurementData(
                        DeviceUtil.getNum(k) + Static.CONTEXT.getString(R.string.mes),
                        "" + markerModel.distance
                    )
                    item.type = 0
                    listModel.add(EstimatorItemMeasureModel(item))
                }
            }
            //计算周长
            viewModel.pathPermeters.value = viewModel.pathPermeters.value + markerDistance
            viewModel.pathPermeters.saveInitializeValue(viewModel.pathPermeters.value)
            val item = MeasurementData(
                Static.CONTEXT.getString(R.string.perimeter),
                "" + markerDistance
            )
            item.type = 0
            // Rows of a group entry: perimeter first, area second when non-zero, then the mark
            // rows.
            listModel.add(0, EstimatorItemMeasureModel(item))
            //计算面积
            if (path_marker_line_area != 0.0) {
                // Only groups with a non-zero area contribute to pathArea, pathAreaList and the
                // two area wheels.
                viewModel.pathArea.value = viewModel.pathArea.value + path_marker_line_area
                viewModel.pathArea.saveInitializeValue(viewModel.pathArea.value)
                val item1 = MeasurementData(
                    Static.CONTEXT.getString(R.string.area),
                    "" + path_marker_line_area
                )
                item1.type = 0
                item1.dataType = 0
                listModel.add(1, EstimatorItemMeasureModel(item1))
                //添加缩放面积数据
                val subAreaData = ActionData(
                    3,
                    0.0,
                    "0"
                )
                val areaModel = DistanceUtil.getAreaWithoutUnit("" + path_marker_line_area)
                val areaModelMfeet =
                    DistanceUtil.getAreaWithMFeetYardUnit("" + path_marker_line_area)
                subAreaData.value = areaModel
                subAreaData.saveInitializeValue(areaModel)
                subAreaData.valueStr = areaModelMfeet
                viewModel.pathAreaList.add(subAreaData)
                // areaXData and areaYData receive the same area, the Y entry as a clone, so the
                // setSelect calls at the end of initList mark separate objects.
                val newModel = DataWheelItemData(areaModel, areaModelMfeet)
                viewModel.areaXData.add(newModel)
                try {
                    //clone
                    viewModel.areaYData.add(newModel.clone() as DataWheelItemData)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }
            val itemViewModel =
                EstimatorItemModel(path_model, listModel, viewModel.pathData.size, true)
            viewModel.pathData.add(itemViewModel)
        }

        //widget
        for (i in 0 until SmartWheelConfig.getInstance().widgetModels.size) {
            // A widget that is not valid is skipped entirely and gets no objectData entry.
            val model = SmartWheelConfig.getInstance().widgetModels[i]
            if (!model.valid) continue
            val points = model.widgetPoints
            val listModel = ArrayList<EstimatorItemMeasureModel>()
            // Each stored calculation of the widget becomes a type 2 row holding its value text.
            for (j in model.calculation_list) {
                for ((key, value) in j) {
                    val item = MeasurementData(
                        key,
                        value
                    )
                    item.type = 2
                    listModel.add(EstimatorItemMeasureModel(item))
                }
            }
            var distance = 0.0f
            // The perimeter sums the distances between consecutive points and, unless widget_type
            // is 2, the closing edge from the last point back to the first. Example: points A, B,
            // C give AB + BC + CA, or AB + BC for type 2.
            for (j in points.indices) {
                if (j + 1 < points.size) distance += DistanceUtil.getDefaultMUnitDistance(
                    points[j + 1],
                    points[j]
                )
                if (j == points.size - 1 && model.widget_type != 2) distance += DistanceUtil.getDefaultMUnitDistance(
                    points[0],
                    points[points.size - 1]
                )
            }
            //添加对象到对象列表
            val pathModel = PathModel(
                "",
                Static.CONTEXT.getString(R.string.title_line),
                false,
                viewModel.objectData.size
            )

            //添加距离
            val item = MeasurementData(
                Static.CONTEXT.getString(R.string.perimeter),
                "" + distance
            )
            item.type = 0
            // The widget's perimeter row comes after its calculation rows and also feeds the grand
            // perimeter.
            listModel.add(EstimatorItemMeasureModel(item))
            viewModel.pathPermeters.value = viewModel.pathPermeters.value + distance
            viewModel.pathPermeters.saveInitializeValue(viewModel.pathPermeters.value)
            // Only widget_type 1 or 3 is renamed with title_object plus its 1-based widget
            // position; other widgets keep the title_line name. Area is added only when such a
            // widget is closed.
            if (model.widget_type == 1 || model.widget_type == 3) {
                //计算面积
                pathModel.setName(Static.CONTEXT.getString(R.string.title_object) + (i + 1))
                if (model.isClose) {
                    val areaWidget = DistanceUtil.calWidgetPointArea(
                        points
                    )
                    val item2 = MeasurementData(
                        Static.CONTEXT.getString(R.string.area),
                        "" + areaWidget
                    )
                    item2.type = 0
                    item2.dataType = 0
                    listModel.add(EstimatorItemMeasureModel(item2))
                    // Widget area joins pathArea and both wheels, but not pathAreaList.
                    viewModel.pathArea.value = viewModel.pathArea.value + areaWidget
                    //添加缩放面积数据
                    val areaModel = DistanceUtil.getAreaWithoutUnit("" + areaWidget)
                    val areaModelMfeet =
                        DistanceUtil.getAreaWithMFeetYardUnit("" + areaWidget)
                    val newModel = DataWheelItemData(areaModel, areaModelMfeet)
                    viewModel.areaXData.add(newModel)
                    //clone
                    try {
                        viewModel.areaYData.add(newModel.clone() as DataWheelItemData)
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }
                }
            }
            val itemViewModel =
                EstimatorItemModel(pathModel, listModel, viewModel.objectData.size, false)
            // The attached widget model is what updatePathOrObjectItemList draws the object bitmap
            // from.
            itemViewModel.setWidgetModel(model)
            itemViewModel.type = 1
            viewModel.objectData.add(itemViewModel)
        }
        // The grand area and perimeter are converted from raw units by DistanceUtil into a number
        // and a display string, and each number is saved as its initial value.
        val areaTotal =
            DistanceUtil.getAreaWithoutUnit("" + viewModel.pathArea.value)
        val areaTotalStr =
            DistanceUtil.getAreaWithMFeetYardUnit("" + viewModel.pathArea.value)
        viewModel.pathArea.value = areaTotal
        viewModel.pathArea.saveInitializeValue(areaTotal)
        viewModel.pathArea.valueStr = (areaTotalStr)
        val perimeterTotal = DistanceUtil.getDistanceWithouttUnit("" + viewModel.pathPermeters.value)
        val perimeterTotalStr = DistanceUtil.getDistanceMFeetYardUnit("" + viewModel.pathPermeters.value)
            .lowercase(Locale.getDefault())
        viewModel.pathPermeters.value = perimeterTotal
        viewModel.pathPermeters.saveInitializeValue(perimeterTotal)
        viewModel.pathPermeters.valueStr = (perimeterTotalStr)
        // Default wheel selection is the first area on X and the last on Y; with a single area,
        // both wheels select it.
        if (viewModel.areaXData.size >= 1) {
            viewModel.areaXData[0].setSelect(true)
        }
        if (viewModel.areaYData.size >= 1) {
            viewModel.areaYData[viewModel.areaYData.size - 1].setSelect(true)
        }
        //是否有引导
        if (!SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            // Button states are refreshed here only when the guide preference is off; during the
            // guide, updateGuideBtnStatus controls them.
            initCalculationBtnStatus()
        }
    }

    //选择路径对象返回
    fun chooseOrBackPathorObject() {
        // Pops the top panel like getCurrentLayoutAndSetHide, but animates the view out directly
        // and picks a view only for flags 3 and 4. last() requires a non-empty stack.
        viewModel.current_layout = viewModel.layoutFlagList.last()
        if (viewModel.layoutFlagList.size >= 1) {
            viewModel.layoutFlagList.removeAt(viewModel.layoutFlagList.lastIndex)
        }
        // For any other flag, tmpView and tmpViewContain keep the values of the previous slide.
        when (viewModel.current_layout) {
            3 -> {
                tmpViewContain = pathObjectItemBinding.flList
                tmpView = pathObjectBinding.root
            }
            4 -> {
                tmpViewContain = calculationBinding.flCalculationBottom
                tmpView = pathObjectItemBinding.root
            }
            else -> {

            }
        }
        bottomOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                viewModel.isAni = true
            }

            override fun onAnimationEnd(animation: Animation) {
                viewModel.current_layout
                viewModel.isAni = false
                // The view is detached only when the slide-out ends.
                tmpViewContain.removeView(tmpView)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        tmpView.startAnimation(bottomOutAnim)
        // current_layout ends as the new top. Example: stack [calc, measurements, list] leaves
        // [calc, measurements], with measurements current.
        viewModel.current_layout = viewModel.layoutFlagList.last()
    }

    //选择路径对象数据
    fun chooseDataLick() {
        // Pushes LAYOUT_CHOOSE_PATH_OBJECT and fills estimatorItemAdapter with all paths or all
        // objects, as choosePath selects.
        showLayout(viewModel.LAYOUT_CHOOSE_PATH_OBJECT, true)
        estimatorItemAdapter.removeAtRange(0 until estimatorItemAdapter.itemCount)
        if (viewModel.choosePath) {
            estimatorItemAdapter.addAll(viewModel.pathData)
            estimatorItemAdapter.notifyDataSetChanged();
        } else {
            estimatorItemAdapter.addAll(viewModel.objectData)
            estimatorItemAdapter.notifyDataSetChanged();
        }
    }

    //历史支持删除数值
    fun delCal(item: MeasurementData) {
        // Removes a history row and the first matching map in the file's calculation list. A map
        // matches when it has the row's title as a key and its value, formatted as in initHisList,
        // equals the row's value as a number. The file is saved and written through Realm only
        // when a match is found.
        if(calHistoryAdapter.items.contains(item)){
            calHistoryAdapter.remove(item)
        }
        var cal: HashMap<String, String>? = null
        for (j in SmartWheelConfig.getInstance().fileModel.calculation_list) {
            if (j.containsKey(item.title) && DistanceUtil.getThreeBitNum(j[item.title]).toDouble() == item.value.toDouble()) {
                cal = j
                break
            }
        }
        if (null != cal) {
            SmartWheelConfig.getInstance().fileModel.calculation_list.remove(cal)
            SmartWheelConfig.getInstance().fileModel.save()
            DaoUtils.addOrUpdateRealmObject(
                SmartWheelConfig.getInstance().fileModel,
                Realm.getDefaultInstance()
            )
        }
        // Refreshes rlHis so that the removed row disappears.
        if (null != binding.rlHis.adapter) binding.rlHis.adapter!!.notifyDataSetChanged()
    }

    /**
     * Re-applies the button states on the main thread whenever a CompleteEstimatorGuide event is
     * delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeEstimatorGuide(event: CompleteEstimatorGuide) {
        initCalculationBtnStatus()
    }

    /**
     * Supplies Gravity.BOTTOM to BaseDialog as the dialog's animation gravity.
     */
    override fun setAniGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Supplies 0 as the dim amount to BaseDialog.
     */
    override fun setDimAmount(): Float {
        return 0f
    }
}
