/*
 * Runs an estimator dialog in which the user builds arithmetic expressions from measured path and
 * object values, quick sums, volumes and typed numbers, then saves named results to the project's
 * calculation history. Six sub-layouts are inflated once in afterViews and slid in or out by
 * showLayout, which keeps a back stack of layout flags in layoutFlagList while current_layout
 * mirrors its top. initList gathers perimeters, areas and per-item measurements from
 * SmartWheelConfig into view-model lists and running totals. Messages registered in registerMsg
 * add operands and operators to calItemViewModels, and calEqual evaluates that list. afterViews
 * must run before any method that touches a sub-binding, and registerMsg should be paired with
 * unregisterMsg.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorCustomInputBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgEstimatorQuickSumBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorCalculationBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorChooseDataBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorPathObjectBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorPathObjectItemBinding;
import com.ralralio.qingpu.smarttools.utils.InputUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelItemData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DeviceUtil;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

/**
 * Created once per activity scope by injection; the base class supplies the binding and dialog
 * fields that are used throughout.
 */
@PerActivity
public class EstimatorViewModel extends BDViewModel<DlgNewEstimatorBinding> {

    /**
     * These sub-layout bindings stay null until afterViews inflates them, so any method that uses
     * them must run after afterViews.
     */
    private DlgNewEstimatorCalculationBinding calculationBinding;
    private DlgEstimatorCustomInputBinding customInputBinding;
    private DlgNewEstimatorPathObjectBinding pathObjectBinding;
    private DlgNewEstimatorPathObjectItemBinding pathObjectItemBinding;
    private DlgEstimatorQuickSumBinding quickSumBinding;
    private DlgNewEstimatorChooseDataBinding chooseDataBinding;

    /**
     * Flags for each panel. LAYOUT_INIT means no panel is open; each of the others is pushed onto
     * layoutFlagList when its panel is opened.
     */
    public static final int LAYOUT_INIT = -1;
    public static final int LAYOUT_CALCULATION = 0;
    public static final int LAYOUT_QUICK_SUM = 1;
    public static final int LAYOUT_CHOOSE_INPUT = 2;
    public static final int LAYOUT_CHOOSE_PATH_OBJECT = 3;
    public static final int LAYOUT_CHOOSE_PATH_OBJECT_ITEM = 4;
    public static final int LAYOUT_CHOOSE_DATA = 5;
    /**
     * Back stack of opened panels with the top at the end. showLayout pushes a flag, and
     * getCurrentLayoutAndSetHide and chooseOrBackPathorObject pop one.
     */
    private LinkedList<Integer> layoutFlagList = new LinkedList<>();
    public int current_layout = LAYOUT_INIT;
    /**
     * These hold the view being animated and its parent. The animation listeners read them when
     * the animation ends, not when it starts.
     */
    public View tmpView = null;
    public ViewGroup tmpViewContain = null;
    /**
     * Records the visibility the last shown or hidden view had just before showLayout started its
     * animation.
     */
    public int layoutShow = View.GONE;
    public ObservableInt showConvertVolume = new ObservableInt(View.GONE);
    public ObservableInt subXYShow = new ObservableInt(View.INVISIBLE);
    public ObservableInt showDel = new ObservableInt(View.INVISIBLE);

    public ObservableField<String> projectName = new ObservableField<>("");
    public ObservableField<String> saveName = new ObservableField<>("");
    public ObservableField<String> choosePathOrObjectName = new ObservableField<>("");
    public ObservableField<String> inputValue = new ObservableField<>("");
    public ObservableField<String> volume = new ObservableField<>("");
    public ObservableField<String> volumeUnit = new ObservableField<>("");
    /**
     * State of the volume panel's chosen path or object: a colour swatch when isPath is true,
     * otherwise an object image. updateVolumePathList writes it.
     */
    public ObservableField<ColorDrawable> selectVolumePathBg = new ObservableField<>();
    public ObservableField<Drawable> objectBitmap = new ObservableField<>();
    public ObservableField<Boolean> isPath = new ObservableField<>(true);
    public ObservableField<String> selectVolumePathName = new ObservableField<>();
    /**
     * Both are loaded once in afterViews and reused; each showLayout or back call replaces their
     * listener with a new one.
     */
    Animation bottomInAnim = null;
    Animation bottomOutAnim = null;

    /**
     * Set to true while a slide animation runs and back to false when it ends.
     */
    public boolean isAni = false;
    /**
     * choosePath selects whether the item panel lists pathData (true) or objectData (false); the
     * two indexes pick the entry within each list.
     */
    public boolean choosePath = true;
    public int choosePathIndex = 0;
    public int chooseObjectIndex = 0;

    /**
     * pathData holds one entry per non-empty wheel path and objectData one per valid widget.
     * itemViewModels is whatever the path/object list currently shows, and itemDataViewModels
     * holds the measurements of the chosen entry.
     */
    public List<EstimatorItemViewModel> pathData = new ArrayList<>();
    public List<EstimatorItemViewModel> objectData = new ArrayList<>();
    public List<EstimatorItemViewModel> itemViewModels = new ArrayList<>();
    public List<EstimatorMeaItemViewModel> itemDataViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_choose_path_estimator);
    public ItemView itemDataView = ItemView.of(17, R.layout.item_choose_path_data_estimator);

    /**
     * History rows, newest first, rebuilt by initHisList from the file model's calculation list.
     */
    public List<EstimatorHistoryViewModel> historyViewModels = new ArrayList<>();
    public ItemView historyItemView = ItemView.of(17, R.layout.item_history_cal);

    /**
     * Built only once, after the calculation panel first finishes sliding in; its top margin
     * places content below the path/object row.
     */
    private FrameLayout.LayoutParams lp = null;
    private FrameLayout.LayoutParams chooseDataLp = null;
    public ObservableField<String> quickSumValue = new ObservableField<>();
    /**
     * Value produced in the quick-sum panel, or null when none is chosen. quickSumSubmit sends it
     * as an operand and saveCalculationToHis stores it.
     */
    private ActionData currentQuickSum = null;
    /**
     * Totals over all paths and objects that initList fills. The first constructor argument is the
     * item type, and 1 is the type that addListItem treats as an operand.
     */
    private ActionData pathArea = new ActionData(1, 0.0, "0");
    private ActionData pathPermeters = new ActionData(1, 0.0, "0");
    /**
     * Operator chosen through ADD_ACTION. addListItem inserts it before the next operand, and it
     * is not cleared afterwards, so it carries over to later operands.
     */
    private ActionData currentCalSymbol = null;
    /**
     * One wheel entry per non-zero area. areaYData holds clones of the same entries, so selecting
     * in one wheel does not change the other.
     */
    private List<ActionData> pathAreaList = new ArrayList<>();
    private List<DataWheelItemData> areaXData = new ArrayList<>();
    private List<DataWheelItemData> areaYData = new ArrayList<>();


    /**
     * The expression list. Item types seen in the code are 0 for an operator (calType 0 add, 1
     * subtract, 2 multiply, 3 divide), 1 for an operand, 2 for the equals item, 3 for an operand
     * carried over from a result, and 5 for a result.
     */
    public List<EstimatorItemActionViewModel> calItemViewModels = new ArrayList<>();
    public ItemView calItemView = ItemView.of(17, R.layout.item_new_estimator);
    public ObservableInt calItemVisibility = new ObservableInt(View.GONE);


    /**
     * 0 selects the yd label, 1 the ft label and any other value the m3 label. unitSelect cycles
     * it modulo volumeUnitAvailableCount, giving 0, 1, 2, 0 and so on.
     */
    public int volumeUnitSelect = 0;
    private int volumeUnitAvailableCount = 3;
    /**
     * Unit labels for the volume panel. afterViews turns the last character of ft and yd into a
     * smaller superscript; m3 is left as loaded.
     */
    SpannableString ft = new SpannableString(Static.CONTEXT.getString(R.string.ft_volume));
    SpannableString yd = new SpannableString(Static.CONTEXT.getString(R.string.yd_volume));
    SpannableString m3 = new SpannableString(Static.CONTEXT.getString(R.string.m_volume));

    /**
     * Paths and closed objects that have an area, offered in the volume panel.
     * currentQuickPathItem is the one updateArea multiplies by depth.
     */
    public ObservableInt pathListShow = new ObservableInt(View.GONE);
    public List<EstimatorQuickItemViewModel> quickItemViewModels = new ArrayList<>();
    public EstimatorQuickItemViewModel currentQuickPathItem = null;
    public ItemView quickItemView = ItemView.of(17, R.layout.item_quick_path_estimator);

    @Inject
    public EstimatorViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Gives each sub-layout this view model. afterViews calls it right after inflation, and before
     * that the bindings are null.
     */
    public void setViewViewModels() {
        calculationBinding.setViewModel(this);
        customInputBinding.setViewModel(this);
        pathObjectBinding.setViewModel(this);
        pathObjectItemBinding.setViewModel(this);
        quickSumBinding.setViewModel(this);
        chooseDataBinding.setViewModel(this);
    }


    /**
     * Inflates each sub-layout without attaching it (attachToParent false), so showLayout decides
     * when and where each root is added.
     */
    void afterViews() {
        bottomOutAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_bottom);
        bottomInAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_bottom);
        calculationBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_new_estimator_calculation, binding.flRoot, false);
        customInputBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_estimator_custom_input, binding.flRoot, false);
        pathObjectBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_new_estimator_path_object, binding.flRoot, false);
        pathObjectItemBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_new_estimator_path_object_item, binding.flRoot, false);
        quickSumBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_estimator_quick_sum, binding.flRoot, false);
        chooseDataBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.flRoot.getContext()),
                R.layout.dlg_new_estimator_choose_data, binding.flRoot, false);
        setViewViewModels();
        // Shrinks the final character of the label to 80% size and raises it as a superscript.
        ft.setSpan(new RelativeSizeSpan(0.8f), ft.length() - 1, ft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ft.setSpan(new SuperscriptSpan(), ft.length() - 1, ft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        yd.setSpan(new RelativeSizeSpan(0.8f), yd.length() - 1, yd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yd.setSpan(new SuperscriptSpan(), yd.length() - 1, yd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * ViewGroup.removeView ignores a view that is not a child, so these helpers can run whether or
     * not the panel is attached.
     */
    private void removePathOrObjectView() {
        pathObjectItemBinding.flList.removeView(pathObjectBinding.getRoot());
    }

    private void removePathOrObjectListView() {
        calculationBinding.flCalculationBottom.removeView(pathObjectItemBinding.getRoot());
    }

    private void removeQuickFunctionView() {
        calculationBinding.flCalculationBottom.removeView(quickSumBinding.getRoot());
    }

    private void removeChooseDataView() {
        calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
    }

    private void removeCalculationView() {
        binding.flRoot.removeView(calculationBinding.getRoot());
    }

    private void removeCustomerInputView() {
        binding.flCalculation.removeView(customInputBinding.getRoot());
    }

    /**
     * Returns the dialog to its closed state: it empties the back stack, detaches every panel from
     * the innermost outward, and clears the typed, named and quick-sum values. It does not touch
     * calItemViewModels or history.
     */
    public void initView() {
        layoutFlagList.clear();
        current_layout = -1;
        removePathOrObjectView();
        removePathOrObjectListView();
        removeQuickFunctionView();
        removeChooseDataView();
        removeCalculationView();
        removeCustomerInputView();
        saveName.set("");
        quickSumValue.set("");
        inputValue.set("");
        currentQuickSum = null;
    }

    /**
     * Pops the top flag, picks the path/object view that belongs to it and slides that view out,
     * then points current_layout at the new top. It needs at least two flags on the stack, because
     * getLast on an empty LinkedList throws NoSuchElementException.
     */
    private void chooseOrBackPathorObject() {
        current_layout = layoutFlagList.getLast();
        layoutFlagList.removeLast();
        switch (current_layout) {
            case LAYOUT_CHOOSE_PATH_OBJECT:
                tmpViewContain = pathObjectItemBinding.flList;
                tmpView = pathObjectBinding.getRoot();
                break;
            case LAYOUT_CHOOSE_PATH_OBJECT_ITEM:
                tmpViewContain = calculationBinding.flCalculationBottom;
                tmpView = pathObjectItemBinding.getRoot();
                break;
        }
        // The popped view stays attached until its slide-out ends, so it remains visible during
        // the animation.
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAni = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int index = current_layout;
                isAni = false;
                tmpViewContain.removeView(tmpView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tmpView.startAnimation(bottomOutAnim);
        // Reads the top again after the pop; the listener above runs later, when the animation
        // ends.
        current_layout = layoutFlagList.getLast();

    }

    /**
     * Pops the top panel and hides it, or dismisses the whole dialog when the stack is empty.
     * Example: with stack [0, 5] it pops 5, and showLayout(5, false) then sets current_layout to 0
     * and slides out the choose-data panel.
     */
    private void getCurrentLayoutAndSetHide() {
        if (layoutFlagList.size() >= 1) {
            current_layout = layoutFlagList.getLast();
            layoutFlagList.removeLast();
        } else {
            current_layout = LAYOUT_INIT;
        }

        if (current_layout != LAYOUT_INIT) {
            showLayout(current_layout, false);
        } else dialog.dismiss();
    }

    /**
     * Subtracts the selected Y area from the selected X area; if several entries are marked
     * selected, the last one in each list wins. Example: X 120.5 and Y 20.0 give 100.5, and the
     * result can be negative.
     */
    private void subAreaXFromY() {
        if (areaXData != null && areaYData != null) {
            DataWheelItemData subX = null;
            // Cleared first, so if either wheel has no selection no quick sum is available, while
            // the text already in quickSumValue is left unchanged.
            currentQuickSum = null;
            for (DataWheelItemData d : areaXData) {
                if (d.isSelect()) {
                    subX = d;
                }
            }
            DataWheelItemData subY = null;
            for (DataWheelItemData d : areaYData) {
                if (d.isSelect()) {
                    subY = d;
                }
            }

            ActionData quickSumData = new ActionData(1, 0.0, "0");
            if (subX != null && subY != null) {

                quickSumData.setValue(subX.getValue() - subY.getValue());
                // Saves the value as its initial value so it can be restored after calEqual
                // overwrites it.
                quickSumData.saveInitializeValue(quickSumData.getValue());
                quickSumData.setValueStr(DistanceUtil.getAreaWithUnit(DistanceUtil.getThreeBitNum(quickSumData.getValue())));
                this.currentQuickSum = quickSumData;
                quickSumValue.set(quickSumData.getValueStr());
            }
        }
    }

    /**
     * Copies the name and the swatch or image of quickItemViewModels[choosePathIndex] into the
     * volume panel and makes that entry the one updateArea uses. Nothing changes if the index is
     * out of range.
     */
    private void updateVolumePathList() {
        if (quickItemViewModels.size() >= choosePathIndex + 1) {
            selectVolumePathName.set(quickItemViewModels.get(choosePathIndex).data.get().getName());
            if (quickItemViewModels.get(choosePathIndex).isPath) {
                isPath.set(true);
                selectVolumePathBg.set(quickItemViewModels.get(choosePathIndex).currentColor.get());
            } else {
                isPath.set(false);
                objectBitmap.set(quickItemViewModels.get(choosePathIndex).objectBitmap.get());
            }
            currentQuickPathItem = quickItemViewModels.get(choosePathIndex);
        }
    }

    /**
     * Fills itemDataViewModels from the chosen path or object, but only while the list is empty,
     * so callers clear it first. Example: with choosePath true and choosePathIndex 1, it shows
     * pathData[1]'s name and colour and lists its measurements.
     */
    private void updatePathOrObjectItemList() {
        if (itemDataViewModels.size() < 1) {
            itemDataViewModels.clear();
            if (choosePath) {
                pathObjectItemBinding.ivPathOrObject.setVisibility(View.VISIBLE);
                pathObjectItemBinding.ivObject.setVisibility(View.GONE);
                if (pathData.size() >= choosePathIndex + 1) {
                    choosePathOrObjectName.set(pathData.get(choosePathIndex).data.get().getName());
                    pathObjectItemBinding.ivPathOrObject.setImageDrawable(pathData.get(choosePathIndex).currentColor.get());
                    itemDataViewModels.addAll(pathData.get(choosePathIndex).itemViewModels);
                }

                if (pathObjectItemBinding.itemList.getAdapter() != null)
                    pathObjectItemBinding.itemList.getAdapter().notifyDataSetChanged();
            } else {
                pathObjectItemBinding.ivPathOrObject.setVisibility(View.GONE);
                pathObjectItemBinding.ivObject.setVisibility(View.VISIBLE);
                if (objectData.size() >= chooseObjectIndex + 1) {
                    choosePathOrObjectName.set(objectData.get(chooseObjectIndex).data.get().getName());
                    // The object image is drawn from the widget model, not from a stored bitmap.
                    pathObjectItemBinding.ivObject.setImageBitmap(ImageUtils.createRectBlackBitmap(objectData.get(chooseObjectIndex).getWidgetModel()));
                    itemDataViewModels.addAll(objectData.get(chooseObjectIndex).itemViewModels);
                }
                if (pathObjectItemBinding.itemList.getAdapter() != null)
                    pathObjectItemBinding.itemList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * With isOpera true it opens panel index, pushing its flag and sliding it in. With false it
     * slides panel index out and resets that panel's state; the caller has already popped the
     * flag.
     */
    private void showLayout(final int index, boolean isOpera) {
        if (isOpera) {
            // Reopening the panel that is already on top does not push a second flag.
            if (index != current_layout) {
                layoutFlagList.add(index);
            }
            current_layout = index;
        } else {
            // On close, current_layout becomes the flag left on top, or LAYOUT_INIT when the stack
            // is empty.
            if (layoutFlagList.size() >= 1) {
                current_layout = layoutFlagList.getLast();
            } else current_layout = LAYOUT_INIT;
        }

        // The calculation panel lives in flRoot, and the cases below switch to the container each
        // other panel belongs in.
        tmpViewContain = binding.flRoot;
        if (isOpera) {
            switch (index) {
                case LAYOUT_CALCULATION:
                    tmpView = calculationBinding.getRoot();
                    break;
                case LAYOUT_QUICK_SUM:
                    tmpViewContain = calculationBinding.flCalculationBottom;
                    tmpView = quickSumBinding.getRoot();
                    break;
                case LAYOUT_CHOOSE_INPUT:
                    tmpViewContain = binding.flCalculation;
                    tmpView = customInputBinding.getRoot();
                    break;
                case LAYOUT_CHOOSE_PATH_OBJECT:
                    tmpViewContain = pathObjectItemBinding.flList;
                    tmpView = pathObjectBinding.getRoot();
                    break;
                case LAYOUT_CHOOSE_PATH_OBJECT_ITEM:
                    tmpViewContain = calculationBinding.flCalculationBottom;
                    tmpView = pathObjectItemBinding.getRoot();
                    break;
                case LAYOUT_CHOOSE_DATA:
                    tmpViewContain = calculationBinding.flCalculationBottom;
                    tmpView = chooseDataBinding.getRoot();
                    break;
            }
        } else {
            switch (index) {
                case LAYOUT_CALCULATION:
                    tmpView = calculationBinding.getRoot();
                    break;
                case LAYOUT_QUICK_SUM:
                    tmpViewContain = calculationBinding.flCalculationBottom;
                    tmpView = quickSumBinding.getRoot();
                    break;
                case LAYOUT_CHOOSE_INPUT:
                    tmpViewContain = binding.flCalculation;
                    tmpView = customInputBinding.getRoot();
                    break;
                // Closing either path/object panel slides out the whole calculation panel from
                // flRoot and empties the back stack.
                case LAYOUT_CHOOSE_PATH_OBJECT:
                case LAYOUT_CHOOSE_PATH_OBJECT_ITEM:

                    tmpView = calculationBinding.getRoot();
                    layoutFlagList.clear();
                    current_layout = LAYOUT_INIT;
                    break;
                case LAYOUT_CHOOSE_DATA:
                    tmpViewContain = calculationBinding.flCalculationBottom;
                    tmpView = chooseDataBinding.getRoot();
                    break;
            }
        }
        // Read before the early return below, so it is updated even when nothing animates.
        layoutShow = tmpView.getVisibility();
        // An already visible panel is not animated again when opened, although its flag may
        // already have been pushed above.
        if (tmpView.isShown() && isOpera) {
            return;
        }
        // The view is added only when it is not attached yet, because adding a view that already
        // has a parent throws IllegalStateException.
        if (!tmpView.isAttachedToWindow() && isOpera)
            tmpViewContain.addView(tmpView);
        if (isOpera) {
            bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAni = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAni = false;

                    // Runs only for the calculation panel (index 0), because its child positions
                    // are known only once it is laid out.
                    if (lp == null && index == 0) {
                        int[] location = new int[2];
                        int[] parentLocation = new int[2];
                        calculationBinding.llPathObject.getLocationInWindow(location);
                        ((View) calculationBinding.llPathObject.getParent()).getLocationInWindow(parentLocation);
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        lp.topMargin = calculationBinding.llPathObject.getTop() + calculationBinding.flPath.getTop();
                    }
                    switch (index) {
                        case LAYOUT_CALCULATION:
                            // Moves the guide to step 1; updateGuideBtnStatus does nothing unless
                            // the guide preference is still true.
                            updateGuideBtnStatus(1);
                            break;
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tmpView.startAnimation(bottomInAnim);
        } else {
            bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAni = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each panel's own state is reset only after it has left the screen, so the
                    // values stay visible during the slide.
                    switch (index) {
                        case LAYOUT_CALCULATION:
                            saveName.set("");
                            calItemVisibility.set(View.GONE);
                            calItemViewModels.clear();
                            if (calculationBinding.rvEstimator.getAdapter() != null)
                                calculationBinding.rvEstimator.getAdapter().notifyDataSetChanged();
                            break;
                        case LAYOUT_QUICK_SUM:
                            pathListShow.set(View.GONE);
                            showConvertVolume.set(View.GONE);
                            inputValue.set("");
                            volume.set("");
                            subXYShow.set(View.INVISIBLE);
                            quickSumValue.set("");
                            break;
                        case LAYOUT_CHOOSE_INPUT:
                            inputValue.set("");
                            break;
                        case LAYOUT_CHOOSE_PATH_OBJECT:
                        case LAYOUT_CHOOSE_PATH_OBJECT_ITEM:
                            // Both path/object panels are detached as well, because they are
                            // nested inside the calculation panel that is closing.
                            if (calculationBinding != null && pathObjectItemBinding != null)
                                calculationBinding.flCalculationBottom.removeView(pathObjectItemBinding.getRoot());
                            if (pathObjectItemBinding != null && pathObjectBinding != null)
                                pathObjectItemBinding.flList.removeView(pathObjectBinding.getRoot());
                            break;
                    }
                    isAni = false;
                    tmpViewContain.removeView(tmpView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tmpView.startAnimation(bottomOutAnim);
        }
    }

    //内容初始化
    public void initData() {
        isAni = false;
    }

    /**
     * Keypad handler: "." adds a decimal point, "-1" is backspace, and any other string is a
     * digit. At most three digits are allowed after the point: at "12.345", length 6 minus (dot
     * index 2 + 1) is 3, so further digits are rejected.
     */
    private void inputValue(String str) {
        if (str.equals(".")) {
            // A leading point becomes "0.", so the value always parses as a number.
            if (StrUtil.isEmpty(inputValue.get()))
                inputValue.set("0");
            if (!inputValue.get().contains(".")) {
                inputValue.set(inputValue.get() + str);
            }
        } else if (str.equals("-1")) {
            if (!StrUtil.isEmpty(inputValue.get()) && inputValue.get().length() >= 1) {
                inputValue.set(inputValue.get().substring(0, inputValue.get().length() - 1));
            }
        } else {
            // A value that is exactly "0" accepts no more digits until it is deleted or a point is
            // added.
            if (!StrUtil.isEmpty(inputValue.get()) && inputValue.get().length() == 1 && inputValue.get().equals("0")) {
                return;
            } else if (!StrUtil.isEmpty(inputValue.get()) && inputValue.get().length() == 1 && !str.equals("0") && inputValue.get().equals("0")) {
                inputValue.set("");
            } else if (!StrUtil.isEmpty(inputValue.get()) && inputValue.get().length() >= 1 && !inputValue.get().contains(".")) {
                // Digits stop once the integer part reaches 482754, so the largest integer part
                // that can be typed is seven digits, such as 4827539, which still fits in an int
                // for Integer.valueOf.
                if (Integer.valueOf(inputValue.get()) >= 482754) {
                    return;
                }
            } else if (inputValue.get().contains(".")) {
                int decimalPointIndex = inputValue.get().indexOf(".");
                if (inputValue.get().length() - (decimalPointIndex + 1) >= 3) {
                    return;
                }
            }
            inputValue.set(inputValue.get() + str);
        }
        // The volume panel recalculates on every key while it is visible.
        if (showConvertVolume.get() == View.VISIBLE) {
            updateArea();
        }
    }

    /**
     * Evaluates the expression up to the equals item at index and inserts the result before the
     * last item. Operands of multiply and divide are folded first, then everything left is
     * combined left to right. Example [5, +, 2, ×, 3, =]: the first pass writes 6 into the 3 item
     * and marks 2 and ×, and the second pass adds 5 and 6 to give 11.
     */
    private void calEqual(int index) {
        // hasStart tells whether an operand has been taken yet. The first unmarked operand becomes
        // the running total.
        double start = -1;
        // If no operand is taken, start stays at -1 and that value becomes the result.
        boolean hasStart = false;
        int calType = 0;
        double a;
        double b;
        double c = 2;
        // first pass: multiplications and divisions
        for (int i = 0; i < calItemViewModels.size(); i++) {

            EstimatorItemActionViewModel model = calItemViewModels.get(i);
            if (!model.isHasCal) {
                // Items at or after the pressed equals are not evaluated.
                if (i == index) {
                    break;
                } else if (model.data.get().getType() == 0) {
                    int currentCalType = model.data.get().getCalType();
                    // Needs an operand on each side of the operator at i.
                    if (currentCalType == 2 || currentCalType == 3) {
                        EstimatorItemActionViewModel aViewModel = calItemViewModels.get(i - 1);
                        EstimatorItemActionViewModel bViewModel = calItemViewModels.get(i + 1);
                        if (currentCalType == 2) {
                            a = aViewModel.data.get().getValue();
                            b = bViewModel.data.get().getValue();
                            // Chains work because each product is written into the right operand.
                            // For 2 × 3 × 4, the first × writes 6 into the 3 item and the second
                            // reads that 6 and writes 24 into the 4 item.
                            c = a * b;
                        } else if (currentCalType == 3) {
                            a = aViewModel.data.get().getValue();
                            b = bViewModel.data.get().getValue();
                            // A divisor of 0 gives Infinity or NaN under double arithmetic, not an
                            // exception.
                            c = a / b;
                        }
                        aViewModel.setHasCal(true);
                        model.setHasCal(true);
                        bViewModel.data.get().setValue(c);
                    }
                } else if (model.data.get().getType() == 2 || model.data.get().getType() == 4) {
                    // Equals items and type-4 items are marked done so that the second pass skips
                    // them.
                    model.setHasCal(true);
                }
            }
        }

        // second pass: remaining operations from left to right
        for (int i = 0; i < calItemViewModels.size(); i++) {
            EstimatorItemActionViewModel model = calItemViewModels.get(i);
            if (!model.isHasCal) {
                if (i == index) {
                    // The pressed equals item is marked done and evaluation stops there.
                    model.setHasCal(true);
                    break;
                } else if (model.data.get().getType() == 1 ||
                        model.data.get().getType() == 3 ||
                        model.data.get().getType() == 5
                ) {
                    c = model.data.get().getValue();
                    model.setHasCal(true);
                    if (!hasStart) {
                        start = c;
                        hasStart = true;
                    } else {
                        switch (calType) {
                            case 0:
                                start += c;
                                break;
                            case 1:
                                start -= c;
                                break;
                            case 2:
                                start *= c;
                                break;
                            case 3:
                                start /= c;
                                break;
                        }
                    }
                } else if (model.data.get().getType() == 0) {
                    // Operators that were not folded in the first pass set how the next operand is
                    // combined.
                    calType = model.data.get().getCalType();
                }
            }
        }
        ActionData data = new ActionData();
        data.setType(5);
        data.setValue(start);
        data.saveInitializeValue(start);
        data.setValueStr(DistanceUtil.getThreeBitNum(start));
        // The result goes just before the last item, which addListItem made the equals item: [5,
        // +, 6, =] becomes [5, +, 6, 11, =].
        calItemViewModels.add(calItemViewModels.size() - 1, new EstimatorItemActionViewModel(data));
        // With a result now second from last, setSaveBtn enables saving on the last item.
        setSaveBtn();
        if (calculationBinding.rvEstimator.getAdapter() != null)
            calculationBinding.rvEstimator.getAdapter().notifyDataSetChanged();
    }

    /**
     * Saves the quick-sum value under saveName, tells listeners through UPDATE_HIS_ADD, resets the
     * panels and their state, and rebuilds history with the new entry flagged. It does nothing
     * while no quick sum is shown.
     */
    public ReplyCommand saveCalculationToHis = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(quickSumValue.get())) return;
        layoutFlagList.clear();
        current_layout = -1;

        binding.flRoot.removeView(calculationBinding.getRoot());
        calculationBinding.flCalculationBottom.removeView(quickSumBinding.getRoot());
        calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
        HashMap<String, String> data = new HashMap<>();
        // The stored entry maps the chosen name to the value written as text, for example {"Lot":
        // "100.5"}.
        data.put(saveName.get(), "" + currentQuickSum.getValue());
        SmartWheelConfig.getInstance().getFileModel().addCalculationData(data);
        Messenger.getDefault().send(data, "UPDATE_HIS_ADD");
        saveName.set("");
        quickSumValue.set("");
        currentQuickSum = null;
        pathListShow.set(View.GONE);
        showDel.set(View.GONE);
        showConvertVolume.set(View.GONE);
        inputValue.set("");
        volume.set("");
        subXYShow.set(View.INVISIBLE);
        initHisList(true);
    });

    /**
     * Removes the first history row whose title matches and whose value matches after formatting
     * with getThreeBitNum. It then removes the first stored map that has the same title key and
     * value and writes the file model back.
     */
    public void delCal(MeasurementData data) {
        if (historyViewModels.contains(data))
            historyViewModels.remove(data);
        for (EstimatorHistoryViewModel viewModel : historyViewModels) {
            // Both sides are formatted with getThreeBitNum before comparing, so a stored 12.34567
            // and a shown 12.346 compare as equal.
            final double start = Double.parseDouble(DistanceUtil.getThreeBitNum(viewModel.measurementdata.get().getValue()));
            final double end = Double.parseDouble(DistanceUtil.getThreeBitNum(data.getValue()));
            if (start == end && viewModel.measurementdata.get().getTitle().equals(data.getTitle())) {
                historyViewModels.remove(viewModel);
                // The break right after remove keeps the for-each loop from going on over a list
                // changed under it, which would throw ConcurrentModificationException.
                break;
            }
        }
        HashMap<String, String> delData = null;
        for (HashMap<String, String> s : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
            if (s.containsKey(data.getTitle())) {
                final String saveValue = DistanceUtil.getThreeBitNum(s.get(data.getTitle()));
                double validVal = Double.parseDouble(saveValue);
                if (validVal == Double.parseDouble(data.getValue())) {
                    delData = s;
                    break;
                }
            }
        }
        if (delData != null) {
            SmartWheelConfig.getInstance().getFileModel().getCalculation_list().remove(delData);
            SmartWheelConfig.getInstance().getFileModel().save();
        }

        if (binding.rlHis.getAdapter() != null)
            binding.rlHis.getAdapter().notifyDataSetChanged();
    }

    /**
     * Enables saving and equals on the second of exactly two items. With more items, saving is
     * enabled on the last item only when a result sits just before it; otherwise saving is
     * disabled and the equals flag is set.
     */
    private void setSaveBtn() {
        if (calItemViewModels.size() == 2) {
            calItemViewModels.get(1).data.get().setSaveEnable(true);
            calItemViewModels.get(1).data.get().setDisableEql(false);
        } else if (calItemViewModels.size() > 2) {
            if (calItemViewModels.get(calItemViewModels.size() - 2).data.get().getType() == 5) {
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setSaveEnable(true);
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setDisableEql(false);
            } else {
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setSaveEnable(false);
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setDisableEql(true);
            }
        }

    }

    /**
     * Saves under saveName the value of the item before the last one, which is the result just
     * ahead of the equals item, when there are two or more items. Otherwise it saves the argument.
     * It then rebuilds history and hides the top panel.
     */
    public void saveCalName(ActionData data) {
        if (calItemViewModels.size() >= 2) {
            data = calItemViewModels.get(calItemViewModels.size() - 2).data.get();
        }
        HashMap<String, String> dd = new HashMap<>();
        dd.put(saveName.get(), "" + data.getValue());
        SmartWheelConfig.getInstance().getFileModel().addCalculationData(dd);
        initHisList(true);
        getCurrentLayoutAndSetHide();
        Messenger.getDefault().send(dd, "UPDATE_HIS_ADD");
    }

    /**
     * Subscribes this view model to the dialog's messages. unregisterMsg drops all of them at
     * once.
     */
    public void registerMsg() {
        Messenger.getDefault().register(this, "SUB_X_Y_CHANGE", () -> {
            subAreaXFromY();
        });
        Messenger.getDefault().register(this, "COMPLETE_ESTIMATOR_GUIDE", () -> {
            initCalculationBtnStatus();
        });
        // Picks a path for the volume panel, closes the picker and recalculates the volume.
        Messenger.getDefault().register(this, "QUICK_PATH_ITEM_CLICK", Integer.class, index -> {
            choosePathIndex = index;
            pathListShow.set(View.GONE);
            updateVolumePathList();
            updateArea();
        });
        // Starts a fresh calculation under the given name with the calculation panel open.
        Messenger.getDefault().register(this, "SAVE_CALCULATION_NAME", String.class, name -> {
            initView();
            saveName.set(name);
            showLayout(LAYOUT_CALCULATION, true);
        });

        // Deletes an item and its neighbouring operator, then restores all values so the
        // expression can be evaluated again. Example: deleting 6 from [5, +, 6, =] leaves [5, +,
        // =], then drops + to leave [5, =]. Deleting 5 from the same list removes the + after it,
        // leaving [6, =].
        Messenger.getDefault().register(this, "SAVE_CAL_DEL_DATA", EstimatorItemActionViewModel.class, delData -> {
            int delIndex = calItemViewModels.indexOf(delData);
            EstimatorItemActionViewModel delBeforeViewModel = null;
            EstimatorItemActionViewModel delAfterViewModel = null;
            if (calItemViewModels.size() - 1 >= delIndex - 1 && delIndex > 0)
                delBeforeViewModel = calItemViewModels.get(delIndex - 1);
            if (calItemViewModels.size() - 1 >= delIndex + 1) {
                delAfterViewModel = calItemViewModels.get(delIndex + 1);
            }
            calItemViewModels.remove(delData);
            // The operator before the deleted item is removed only while at least three items
            // remain.
            if (delBeforeViewModel != null && calItemViewModels.size() >= 3 && delBeforeViewModel.data.get().getType() == 0) {
                calItemViewModels.remove(delBeforeViewModel);
            }
            if (delIndex == 0 && delAfterViewModel != null)
                calItemViewModels.remove(delAfterViewModel);
            if (calItemViewModels.size() == 0) {
                calItemViewModels.clear();
                calItemVisibility.set(View.GONE);
            }

            // An equals item left alone after one operand is enabled; with more items in front of
            // it, its equals flag is set to true.
            if (calItemViewModels.size() == 2 && calItemViewModels.get(calItemViewModels.size() - 1).data.get().getType() == 2) {
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setDisableEql(false);
            } else if (calItemViewModels.size() > 2 && calItemViewModels.get(calItemViewModels.size() - 1).data.get().getType() == 2) {
                calItemViewModels.get(calItemViewModels.size() - 1).data.get().setDisableEql(true);
            }

            // Clears the done marks and restores each value saved by saveInitializeValue, undoing
            // what calEqual wrote into operands.
            for (EstimatorItemActionViewModel model : calItemViewModels) {
                model.setHasCal(false);
                ActionData modelData = model.data.get();
                if (modelData != null) {
                    modelData.recoverValue();
                }
            }
            setSaveBtn();
            if (calculationBinding.rvEstimator.getAdapter() != null)
                calculationBinding.rvEstimator.getAdapter().notifyDataSetChanged();
        });
        // The equals item that was pressed bounds the evaluation through its position in the list.
        Messenger.getDefault().register(this, "CAL_EQUAL", EstimatorItemActionViewModel.class, viewModel -> {
            int index = calItemViewModels.indexOf(viewModel);
            calEqual(index);
        });
        // Opens the choose-data panel and remembers the operator (0 to 3) for the next operand.
        // Any other type keeps the previous operator.
        Messenger.getDefault().register(this, "ADD_ACTION", Integer.class, type -> {
            showLayout(LAYOUT_CHOOSE_DATA, true);
            switch (type) {
                case 0:
                    currentCalSymbol = new ActionData(0, 0, 0.0, "");
                    break;
                case 1:
                    currentCalSymbol = new ActionData(0, 1, 0.0, "");
                    break;
                case 2:
                    currentCalSymbol = new ActionData(0, 2, 0.0, "");
                    break;
                case 3:
                    currentCalSymbol = new ActionData(0, 3, 0.0, "");
                    break;
            }
        });

        Messenger.getDefault().register(this, "CHOOSE_PATH_OBJECT_DATA", () -> {
            chooseOrBackPathorObject();
        });

        // Picks a path or object by index, refills its measurements and slides the list out. Like
        // chooseOrBackPathorObject, it needs flags left on the stack for getLast.
        Messenger.getDefault().register(this, "CHOOSE_PATH_OBJECT", Integer.class, index -> {
            if (choosePath)
                choosePathIndex = index;
            else chooseObjectIndex = index;
            itemDataViewModels.clear();
            updatePathOrObjectItemList();
            chooseOrBackPathorObject();
            current_layout = layoutFlagList.getLast();
        });
        // Turns a tapped measurement into an operand. Type 2 values are parsed as they are; type 0
        // values are converted as an area when their data type is 0 and as a distance otherwise.
        // Other types give 0 and an empty label.
        Messenger.getDefault().register(this, "ADD_ACTION_ITEM_CLICK", MeasurementData.class, data -> {
            ActionData current = new ActionData();
            current.setType(1);
            double value = 0;
            String valueStr = "";
            if (data.getType() == 2) {
                value = Double.parseDouble(data.getValue());
                valueStr = data.getValue();
            } else if (data.getType() == 0) {
                if (data.getDataType() == 0) {
                    value = DistanceUtil.getAreaWithoutUnit(data.getValue());
                    valueStr = DistanceUtil.getAreaWithMFeetYardUnit(data.getValue());
                } else {
                    value = DistanceUtil.getDistanceWithouttUnit(data.getValue());
                    valueStr = DistanceUtil.getDistanceMFeetYardUnit(data.getValue());
                }
            }
            current.setValue(value);
            current.saveInitializeValue(value);
            current.setValueStr(valueStr.toLowerCase());
            addListItem(current);
        });
        // Snapshots the incoming value so that recoverValue can restore it after calEqual changes
        // it.
        Messenger.getDefault().register(this, "ADD_ACTION_DATA", ActionData.class, current -> {
            current.saveInitializeValue(current.getValue());
            addListItem(current);
        });

    }

    /**
     * Adds an operand, placing the remembered operator before it, and appends an equals item after
     * type-1 operands. Example: [5, +, 6, 11, =] with × and 2 becomes [11, ×, 2, =]; [5, =] with +
     * and 6 becomes [5, +, 6, =]; an empty list with 5 becomes [5, =].
     */
    private void addListItem(ActionData current) {
        if (calItemViewModels.size() >= 2 && calItemViewModels.get(calItemViewModels.size() - 2).data.get().getType() == 5) {
            //倒数第二项是计算结果时，以该结果作为第一项开始新的计算
            EstimatorItemActionViewModel first = calItemViewModels.get(calItemViewModels.size() - 2);
            // The old result becomes a type-3 operand, so calEqual treats it as a value and
            // addListItem does not treat it as a result again.
            first.data.get().setType(3);
            first.data.get().saveInitializeValue(first.data.get().getValue());
            calItemViewModels.clear();
            calItemViewModels.add(first);
            if (currentCalSymbol != null)
                calItemViewModels.add(new EstimatorItemActionViewModel(currentCalSymbol));
            calItemViewModels.add(new EstimatorItemActionViewModel(current));

        }
        //最后一项是等号项时
        else if (calItemViewModels.size() >= 2 && calItemViewModels.get(calItemViewModels.size() - 1).data.get().getType() == 2) {
            //删除等号项
            calItemViewModels.remove(calItemViewModels.size() - 1);
            if (currentCalSymbol != null)
                calItemViewModels.add(new EstimatorItemActionViewModel(currentCalSymbol));
            calItemViewModels.add(new EstimatorItemActionViewModel(current));
        } else calItemViewModels.add(new EstimatorItemActionViewModel(current));
        // Only type-1 operands get an equals item; the equals flag is set when three or more items
        // precede it.
        if (current.getType() == 1) {
            ActionData dd = new ActionData();
            dd.setType(2);
            if (calItemViewModels.size() >= 3) {
                dd.setDisableEql(true);
            }
            calItemViewModels.add(new EstimatorItemActionViewModel(dd));
        }
        // After any add the list is non-empty, so the expression view is shown.
        if (calItemViewModels.size() >= 1) {
            calItemVisibility.set(View.VISIBLE);
        } else calItemVisibility.set(View.GONE);

        setSaveBtn();
        if (calculationBinding.rvEstimator.getAdapter() != null)
            calculationBinding.rvEstimator.getAdapter().notifyDataSetChanged();
    }

    public void unregisterMsg() {
        Messenger.getDefault().unregister(this);
    }

    /**
     * Rebuilds history by walking the stored maps from last to first, so the newest shows first.
     * Values that are not numbers are skipped. With isAddNew, rows from the last stored map are
     * flagged as new.
     */
    public void initHisList(boolean isAddNew) {
        historyViewModels.clear();
        if (SmartWheelConfig.getInstance().getFileModel().getCalculation_list() != null) {
            for (int i = SmartWheelConfig.getInstance().getFileModel().getCalculation_list().size() - 1; i >= 0; i--) {
                HashMap<String, String> data = SmartWheelConfig.getInstance().getFileModel().getCalculation_list().get(i);
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    if (DistanceUtil.isNumber(entry.getValue())) {
                        MeasurementData measurementData = new MeasurementData(entry.getKey(), DistanceUtil.getThreeBitNum(entry.getValue()));
                        measurementData.setType(2);
                        measurementData.setDataType(1);
                        EstimatorHistoryViewModel hi = new EstimatorHistoryViewModel(measurementData);
                        // Only the rows from the most recently added map get the new flag.
                        if (isAddNew && i == (SmartWheelConfig.getInstance().getFileModel().getCalculation_list().size() - 1)) {
                            hi.isNew = true;
                        } else hi.isNew = false;
                        historyViewModels.add(hi);
                    }
                }
            }
        }

        if (binding.rlHis.getAdapter() != null)
            binding.rlHis.getAdapter().notifyDataSetChanged();
    }

    /**
     * While the guide preference is true (the default when unset), it shows the guide at step,
     * disables the four main buttons and re-enables only the ones for that step. Step 4 switches
     * all four to the black style, still disabled. It returns whether the guide is active.
     */
    public boolean updateGuideBtnStatus(int step) {
        if (SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            binding.esGuide.setVisibility(View.VISIBLE);
            binding.esGuide.updateGuide(step);
            enableViewEnableBgGreen(calculationBinding.tvQuickFun, false);
            enableViewEnableBgGreen(calculationBinding.tvCustom, false);
            enableViewEnableBgGreen(calculationBinding.tvObject, false);
            enableViewEnableBgGreen(calculationBinding.tvPath, false);

            switch (step) {
                case 1:
                    enableViewEnableBgGreen(calculationBinding.tvQuickFun, true);
                    break;
                case 2:
                    enableViewEnableBgGreen(calculationBinding.tvObject, true);
                    enableViewEnableBgGreen(calculationBinding.tvPath, true);
                    break;
                case 3:
                    enableViewEnableBgGreen(calculationBinding.tvCustom, true);
                    break;
                case 4:
                    enableViewEnableBgBlack(calculationBinding.tvQuickFun, false);
                    enableViewEnableBgBlack(calculationBinding.tvCustom, false);
                    enableViewEnableBgBlack(calculationBinding.tvObject, false);
                    enableViewEnableBgBlack(calculationBinding.tvPath, false);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * The click commands below return early while this is true, so the guide overlay controls the
     * buttons.
     */
    public boolean isNeedGuide() {
        if (SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            return true;
        } else return false;
    }

    public void updateGuideStep(int step) {
        binding.esGuide.updateGuide(step);
    }

    /**
     * Shows step 0 after a 300 ms delay while the guide preference is true, otherwise hides the
     * guide. Left on step 1 hides the top panel and shows step 0 again after 300 ms; left on any
     * other step goes back one step. Right moves forward and stops at step 4.
     */
    public void checkGuide() {
        if (SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            binding.esGuide.setVisibility(View.VISIBLE);
            // Runs once after 300 ms and is switched to the main thread, because it changes a
            // view.
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        updateGuideStep(0);
                    });
            binding.esGuide.setOnClick(new EstimatorGuide.onClick() {
                @Override
                public void leftClick(int step) {
                    if (step == 1) {
                        binding.esGuide.setVisibility(View.GONE);
                        getCurrentLayoutAndSetHide();
                        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    binding.esGuide.setVisibility(View.VISIBLE);
                                    updateGuideStep(0);
                                });
                    } else {
                        int preStep = step - 1;
                        updateGuideStep(preStep);
                        updateGuideBtnStatus(preStep);
                    }

                }

                @Override
                public void rightClick(int step) {
                    if (step == 4) {
                        return;
                    }
                    int nextStep = step + 1;

                    updateGuideStep(nextStep);
                    updateGuideBtnStatus(nextStep);
                }
            });
        } else binding.esGuide.setVisibility(View.GONE);
    }


    /**
     * Rebuilds every list and total from SmartWheelConfig for the current project. It goes over
     * each wheel path, then each valid widget, and then converts the totals into display units. It
     * finally selects default wheel entries and sets the button states once the guide is finished.
     */
    public void initList() {
        saveName.set("");
        areaXData.clear();
        areaYData.clear();
        projectName.set(String.format(Static.CONTEXT.getString(R.string.history_for), SmartWheelConfig.getInstance().getFileModel().getName()));
        pathAreaList.clear();
        pathPermeters.setValue(0);
        pathArea.setValue(0);
        itemViewModels.clear();
        itemDataViewModels.clear();
        pathData.clear();
        objectData.clear();
        quickItemViewModels.clear();
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            Point pointF = new Point();
            double pathTotalDistance = 0;
            CopyOnWriteArrayList<WheelPathModel> wheelPath = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            if (wheelPath != null && wheelPath.size() != 0) {
                List<EstimatorMeaItemViewModel> dataModels = new ArrayList<>();
                PathModel pathModel = null;
                List<STWheelCommonPoint> pathCloseTrackPoint = new ArrayList<>();
                boolean isFirst = true;

                for (int k = 0; k < wheelPath.size(); k++) {
                    WheelPathModel wheelPathModel = wheelPath.get(k);
                    CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();
                    // Only points from closed segments count toward the area. The area is
                    // recomputed as points accumulate, so the final value covers all closed
                    // segments of the path.
                    if (wheelPathModel.isTrack_closed()) {
                        pathCloseTrackPoint.addAll(stWheelCommonPoints);
                    }
                    pathTotalDistance = DistanceUtil.calArea(pathCloseTrackPoint);
                    if (isFirst) {
                        isFirst = false;
                        // An unnamed path gets the path_name text plus its path number. The name
                        // is written back into the model.
                        if (StrUtil.isEmpty(wheelPathModel.getName())) {
                            wheelPathModel.setName(Static.CONTEXT.getString(R.string.path_name) + (i + 1));
                        }
                        // The path's colour and name come from its first segment.
                        pathModel = new PathModel(wheelPathModel.getColorHex(), wheelPathModel.getName(), false, pathData.size());
                    }
                }
                double markPerimeter = 0;
                // A mark list belongs to this path when its first mark has the same track index as
                // the path's first segment. Marks from index 1 onward add their distances to the
                // perimeter, and mark 0 is skipped.
                for (int pathIndex = 0; pathIndex < SmartWheelConfig.getInstance().getTotalMarks().size(); pathIndex++) {
                    CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(pathIndex);
                    if (markModels != null && wheelPath != null && markModels.size() >= 1 &&
                            wheelPath.size() >= 1 && markModels.get(0).getTrack_index() == wheelPath.get(0).getTrack_index()) {
                        for (int markIndex = 1; markIndex < markModels.size(); markIndex++) {
                            double distance = markModels.get(markIndex).getDistance();
                            markPerimeter += distance;
                            MeasurementData measurementData = new MeasurementData(DeviceUtil.getNum(markIndex) + Static.CONTEXT.getString(R.string.mes), "" + distance);
                            measurementData.setType(0);
                            dataModels.add(new EstimatorMeaItemViewModel(measurementData));
                        }
                    }
                }
                pathPermeters.setValue(pathPermeters.getValue() + markPerimeter);
                pathPermeters.saveInitializeValue(pathPermeters.getValue());
                MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.perimeter), "" + markPerimeter);
                measurementData.setType(0);
                // The perimeter row is placed first and the area row second, ahead of the
                // individual marks.
                dataModels.add(0, new EstimatorMeaItemViewModel(measurementData));
                MeasurementData areadata = null;
                // A path with zero area is left out of the area wheels and the volume list, but it
                // still appears in pathData.
                if (pathTotalDistance != 0) {
                    pathArea.setValue(pathArea.getValue() + pathTotalDistance);
                    pathArea.saveInitializeValue(pathArea.getValue());
                    areadata = new MeasurementData(Static.CONTEXT.getString(R.string.area), "" + pathTotalDistance);
                    areadata.setType(0);
                    areadata.setDataType(0);
                    dataModels.add(1, new EstimatorMeaItemViewModel(areadata));
                    ActionData aData = new ActionData(3, 0.0, "0");
                    double areaWithouUnit = DistanceUtil.getAreaWithoutUnit("" + pathTotalDistance);
                    String areaWithUnit = DistanceUtil.getAreaWithMFeetYardUnit("" + pathTotalDistance);
                    aData.setValue(areaWithouUnit);
                    aData.saveInitializeValue(areaWithouUnit);
                    aData.setValueStr(areaWithUnit);
                    pathAreaList.add(aData);

                    DataWheelItemData dataWheelItemData = new DataWheelItemData(areaWithouUnit, areaWithUnit);
                    areaXData.add(dataWheelItemData);
                    try {
                        // A clone is added so that the X and Y wheels keep separate selection
                        // flags.
                        areaYData.add((DataWheelItemData) dataWheelItemData.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                EstimatorItemViewModel itemViewModel1 = new EstimatorItemViewModel(pathModel, dataModels, pathData.size(), true);
                pathData.add(itemViewModel1);
                if (areadata != null) {
                    EstimatorQuickItemViewModel itemQuickViewModel = new EstimatorQuickItemViewModel(pathModel, dataModels, quickItemViewModels.size(), true);
                    itemQuickViewModel.setArea(areadata);
                    quickItemViewModels.add(itemQuickViewModel);
                }
            }
        }

        // For each valid widget, it lists stored calculations as type-2 rows and adds a perimeter
        // row. Types 1 and 3 are named as objects and, when closed, get an area that is also added
        // to the quick list and the area wheels.
        for (int j = 0; j < SmartWheelConfig.getInstance().getWidgetModels().size(); j++) {
            WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(j);
            if (widgetModel.getValid()) {
                CopyOnWriteArrayList<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();
                List<EstimatorMeaItemViewModel> modeLView = new ArrayList<>();
                List<HashMap<String, String>> modelData = widgetModel.getCalculation_list();
                for (HashMap<String, String> map : modelData) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        MeasurementData data = new MeasurementData(entry.getKey(), entry.getValue());
                        data.setType(2);
                        modeLView.add(new EstimatorMeaItemViewModel(data));
                    }
                }
                float l = 0;
                for (int pointIndex = 0; pointIndex < widgetPoints.size(); pointIndex++) {
                    if ((pointIndex + 1) < widgetPoints.size()) {
                        Point point1 = widgetPoints.get(pointIndex);
                        Point point2 = widgetPoints.get(pointIndex + 1);
                        l += DistanceUtil.getDefaultMUnitDistance(point2, point1);
                    }
                    // close the outline unless the widget type is 2
                    if (pointIndex == widgetPoints.size() - 1 && widgetModel.getWidget_type() != 2) {
                        Point point1 = widgetPoints.get(0);
                        Point point2 = widgetPoints.get(widgetPoints.size() - 1);
                        l += DistanceUtil.getDefaultMUnitDistance(point1, point2);
                    }
                }

                PathModel pathModel = new PathModel("", Static.CONTEXT.getString(R.string.title_line), false, objectData.size());

                MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.perimeter), "" + l);
                measurementData.setType(0);
                modeLView.add(new EstimatorMeaItemViewModel(measurementData));
                pathPermeters.setValue(pathPermeters.getValue() + l);
                pathPermeters.saveInitializeValue(pathPermeters.getValue());
                if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                    // The object number is the widget's position j + 1, so skipped widgets leave
                    // gaps in the numbering.
                    pathModel.setName(Static.CONTEXT.getString(R.string.title_object) + (j + 1));
                    if (widgetModel.isClose()) {
                        float area = DistanceUtil.calWidgetPointArea(widgetPoints);
                        MeasurementData aData = new MeasurementData(Static.CONTEXT.getString(R.string.area), "" + area);
                        aData.setType(0);
                        aData.setDataType(0);
                        modeLView.add(new EstimatorMeaItemViewModel(aData));
                        pathArea.setValue(pathArea.getValue() + area);

                        EstimatorQuickItemViewModel quickItemViewModel = new EstimatorQuickItemViewModel(pathModel, modeLView, quickItemViewModels.size(), false);
                        quickItemViewModel.setWidgetModel(widgetModel);
                        quickItemViewModel.setType(1);
                        quickItemViewModel.setArea(aData);
                        quickItemViewModels.add(quickItemViewModel);
                        double areaWithouUnit = DistanceUtil.getAreaWithoutUnit("" + area);
                        String areaWithUnit = DistanceUtil.getAreaWithMFeetYardUnit("" + area);
                        DataWheelItemData dataWheelItemData = new DataWheelItemData(areaWithouUnit, areaWithUnit);
                        areaXData.add(dataWheelItemData);
                        try {
                            areaYData.add((DataWheelItemData) dataWheelItemData.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                EstimatorItemViewModel viewModel = new EstimatorItemViewModel(pathModel, modeLView, objectData.size(), false);
                viewModel.setWidgetModel(widgetModel);
                viewModel.setType(1);
                objectData.add(viewModel);
            }
        }
        // The totals were summed as raw values and are converted to display units only once, here,
        // after every path and object has added to them.
        double areaWithouUnit = DistanceUtil.getAreaWithoutUnit("" + pathArea.getValue());
        String areaWithUnit = DistanceUtil.getAreaWithMFeetYardUnit("" + pathArea.getValue());
        pathArea.setValue(areaWithouUnit);
        pathArea.saveInitializeValue(areaWithouUnit);
        pathArea.setValueStr(areaWithUnit);

        double distanceWithoutUnit = DistanceUtil.getDistanceWithouttUnit(pathPermeters.getValue() + "");
        String distanceWithUnit = DistanceUtil.getDistanceMFeetYardUnit(pathPermeters.getValue() + "").toLowerCase();
        pathPermeters.setValue(distanceWithoutUnit);
        pathPermeters.saveInitializeValue(distanceWithoutUnit);
        pathPermeters.setValueStr(distanceWithUnit);
        // Selecting the first X and the last Y makes the default subtraction use two different
        // areas whenever there are at least two.
        if (areaXData.size() >= 1) {
            areaXData.get(0).setSelect(true);
        }
        if (areaYData.size() >= 1) {
            areaYData.get(areaYData.size() - 1).setSelect(true);
        }
        // Once the guide is finished, the button states are set right away; otherwise
        // COMPLETE_ESTIMATOR_GUIDE sets them later.
        if (!SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)) {
            initCalculationBtnStatus();
        }
    }

    /**
     * Enables the object buttons only if some widget has type 1 or 3, and the path buttons only if
     * a path exists. The quick-sum buttons are enabled according to the non-zero totals, and
     * subtraction needs at least two areas.
     */
    private void initCalculationBtnStatus() {
        enableViewEnableBgBlack(calculationBinding.tvCustom, true);
        enableViewEnableBgBlack(calculationBinding.tvQuickFun, true);
        enableViewEnableBgGreen(calculationBinding.tvObject, false);
        enableViewEnableBgGreen(chooseDataBinding.tvObject, false);
        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                enableViewEnableBgGreen(calculationBinding.tvObject, true);
                enableViewEnableBgGreen(chooseDataBinding.tvObject, true);
                break;
            }
        }
        if (SmartWheelConfig.getInstance().hasPath()) {
            enableViewEnableBgGreen(calculationBinding.tvPath, true);
            enableViewEnableBgGreen(chooseDataBinding.tvPath, true);
        } else {
            enableViewEnableBgGreen(calculationBinding.tvPath, false);
            enableViewEnableBgGreen(chooseDataBinding.tvPath, false);
        }
        if (pathPermeters.getValue() == 0) {
            enableViewEnableBgGreen(quickSumBinding.tvSumPath, false);
        } else enableViewEnableBgGreen(quickSumBinding.tvSumPath, true);
        if (pathArea.getValue() == 0) {
            enableViewEnableBgGreen(quickSumBinding.tvAreaPath, false);
            enableViewEnableBgGreen(quickSumBinding.tvVolume, false);
        } else {
            enableViewEnableBgGreen(quickSumBinding.tvAreaPath, true);
            enableViewEnableBgGreen(quickSumBinding.tvVolume, true);
        }
        if (areaXData.size() >= 2) {
            enableViewEnableBgGreen(quickSumBinding.tvSubArea, true);
        } else enableViewEnableBgGreen(quickSumBinding.tvSubArea, false);

    }

    /**
     * Sets the enabled state and the matching background; a disabled view gets the same grey shape
     * in both this helper and the black one.
     */
    private void enableViewEnableBgGreen(View v, boolean isEnable) {
        v.setEnabled(isEnable);
        if (isEnable)
            v.setBackground(Static.CONTEXT.getDrawable(R.drawable.ripple_169cc4_radio10));
        else v.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ededed_solid_10corners));
    }

    private void enableViewEnableBgBlack(View v, boolean isEnable) {
        v.setEnabled(isEnable);
        if (isEnable)
            v.setBackground(Static.CONTEXT.getDrawable(R.drawable.ripple_black_radio10));
        else v.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ededed_solid_10corners));
    }

    /**
     * Shows the unit label followed by an arrow, and uses the centimetre depth title for the m3
     * unit.
     */
    private void updateUnitStr() {
        String depthTitle = Static.CONTEXT.getString(R.string.input_depth);
        switch (volumeUnitSelect) {
            case 0:
                quickSumBinding.unit.setText(yd);
                break;
            case 1:
                quickSumBinding.unit.setText(ft);
                break;
            default:
                quickSumBinding.unit.setText(m3);
                depthTitle = Static.CONTEXT.getString(R.string.input_depth_cm);
                break;
        }
        quickSumBinding.unit.setText(TextUtils.concat(quickSumBinding.unit.getText(), Static.CONTEXT.getString(R.string.right_arrow)));
        quickSumBinding.inputDepthTitle.setText(depthTitle);
    }

    /**
     * Volume = area × factor² × depth, with depth taken from the typed value. Example for m3: area
     * 10 and input 6 give depth 0.06 and volume 0.6. For ft, depth is 6 / 12 = 0.5 and the factor
     * is 3.2808…; for yd, depth is 6 / 3 / 12 ≈ 0.167 and the factor is 1.09361.
     */
    private void updateArea() {
        float area = 1;
        SpannableString unitStr = null;
        switch (volumeUnitSelect) {
            case 0:
                area = (float) Math.pow(1.09361f, 2);
                unitStr = yd;
                break;
            case 1:
                area = (float) Math.pow(3.280829906463623, 2);
                unitStr = ft;
                break;
            default:
                area = 1;
                unitStr = m3;
                break;
        }
        // An empty or non-positive input shows "0.000" instead of computing.
        if (StrUtil.isEmpty(inputValue.get()) || Float.parseFloat(inputValue.get()) <= 0) {
            volume.set("0.000");
            volumeUnit.set(volume.get() + unitStr);
            return;
        }
        float dValue = Float.parseFloat(inputValue.get());
        float depth = 0;
        switch (volumeUnitSelect) {
            default:
                depth = dValue / 100;
                break;
            case 0:
                dValue = dValue * (1 / 3f);
                depth = dValue / 12;
                break;
            case 1:
                depth = dValue / 12;
                break;
        }
        // currentQuickPathItem must already be set by updateVolumePathList, because its area is
        // read here.
        String value = DistanceUtil.getThreeBitNum(Double.valueOf(currentQuickPathItem.area.getValue()) * area * depth);
        volume.set(value);
        volumeUnit.set(volume.get() + unitStr);
    }

    /**
     * Saves the shown volume under saveName, tells listeners, resets the dialog and rebuilds
     * history with the new entry flagged.
     */
    public ReplyCommand covertVolumeSave = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(volume.get())) return;
        showConvertVolume.set(View.GONE);
        pathListShow.set(View.GONE);
        HashMap<String, String> data = new HashMap<>();
        data.put(saveName.get(), "" + volume.get());
        SmartWheelConfig.getInstance().getFileModel().addCalculationData(data);
        Messenger.getDefault().send(data, "UPDATE_HIS_ADD");
        initView();
        initHisList(true);
    });

    public ReplyCommand hideLayout = new ReplyCommand(() -> {
        getCurrentLayoutAndSetHide();
    });

    /**
     * Opens the volume panel on the first path. The starting unit depends on the locale country:
     * FR, AU, CA and CN start at index 2 (m3), and all others at 0 (yd).
     */
    public ReplyCommand convertVolume = new ReplyCommand(() -> {
        choosePathIndex = 0;
        inputValue.set("");
        volume.set("");
        volumeUnit.set("");
        updateVolumePathList();
        volumeUnitSelect = 0;
        String country = Locale.getDefault().getCountry().toUpperCase();
        switch (country) {

            case "FR":
            case "AU":
            case "CA":
            case "CN":
                volumeUnitSelect = 2;
                break;
            default:
                volumeUnitSelect = 0;
                break;

        }

        updateUnitStr();
        showConvertVolume.set(View.VISIBLE);
        updateArea();
    });

    /**
     * When the choose-data panel is open, quick sum replaces it: that panel is removed at once
     * without animation and its flag is dropped from the stack. Passing an Integer object makes
     * remove drop the value 5, not the element at index 5.
     */
    public ReplyCommand quickSumClick = new ReplyCommand(() -> {
        if (isNeedGuide()) return;
        if (current_layout == LAYOUT_CHOOSE_DATA) {
            showLayout(LAYOUT_QUICK_SUM, true);
            calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
            layoutFlagList.remove(new Integer(LAYOUT_CHOOSE_DATA));
        } else showLayout(LAYOUT_QUICK_SUM, true);
        // The wheels are closed before new data is loaded, so each opening shows the current
        // areas.
        quickSumBinding.areaX.close();
        quickSumBinding.areaY.close();
        quickSumBinding.areaX.updateData(areaXData);
        quickSumBinding.areaY.updateData(areaYData);
    });

    /**
     * Opens the custom number input, replacing the choose-data panel in the same way as
     * quickSumClick.
     */
    public ReplyCommand customClick = new ReplyCommand(() -> {
        if (isNeedGuide()) return;
        if (current_layout == LAYOUT_CHOOSE_DATA) {
            showLayout(LAYOUT_CHOOSE_INPUT, true);
            calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
            layoutFlagList.remove(new Integer(LAYOUT_CHOOSE_DATA));
        } else showLayout(LAYOUT_CHOOSE_INPUT, true);
    });

    /**
     * Opens the item panel for paths; the list is cleared first so updatePathOrObjectItemList
     * refills it.
     */
    public ReplyCommand choosePathClick = new ReplyCommand(() -> {
        if (isNeedGuide()) return;
        choosePath = true;
        itemDataViewModels.clear();
        if (current_layout == LAYOUT_CHOOSE_DATA) {
            showLayout(LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true);
            calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
            layoutFlagList.remove(new Integer(LAYOUT_CHOOSE_DATA));
        } else showLayout(LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true);
        updatePathOrObjectItemList();
    });

    /**
     * Same as choosePathClick, but for objects.
     */
    public ReplyCommand chooseObjectClick = new ReplyCommand(() -> {
        if (isNeedGuide()) return;
        choosePath = false;
        itemDataViewModels.clear();
        if (current_layout == LAYOUT_CHOOSE_DATA) {
            showLayout(LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true);
            calculationBinding.flCalculationBottom.removeView(chooseDataBinding.getRoot());
            layoutFlagList.remove(new Integer(LAYOUT_CHOOSE_DATA));
        } else showLayout(LAYOUT_CHOOSE_PATH_OBJECT_ITEM, true);
        updatePathOrObjectItemList();
    });

    /**
     * Clears the current expression, asks for the calculation dialog through SHOW_CALCULATION_DLG
     * and hides the guide.
     */
    public ReplyCommand enterProjectName = new ReplyCommand(() -> {
        calItemViewModels.clear();
        if (calculationBinding.rvEstimator.getAdapter() != null)
            calculationBinding.rvEstimator.getAdapter().notifyDataSetChanged();
        calItemVisibility.set(View.GONE);
        Messenger.getDefault().sendNoMsg("SHOW_CALCULATION_DLG");
        binding.esGuide.setVisibility(View.GONE);
    });
    public ReplyCommand num1 = new ReplyCommand(() -> inputValue("1"));
    public ReplyCommand num2 = new ReplyCommand(() -> inputValue("2"));
    public ReplyCommand num3 = new ReplyCommand(() -> inputValue("3"));
    public ReplyCommand num4 = new ReplyCommand(() -> inputValue("4"));
    public ReplyCommand num5 = new ReplyCommand(() -> inputValue("5"));
    public ReplyCommand num6 = new ReplyCommand(() -> inputValue("6"));
    public ReplyCommand num7 = new ReplyCommand(() -> inputValue("7"));
    public ReplyCommand num8 = new ReplyCommand(() -> inputValue("8"));
    public ReplyCommand num9 = new ReplyCommand(() -> inputValue("9"));
    public ReplyCommand num0 = new ReplyCommand(() -> inputValue("0"));
    public ReplyCommand dot = new ReplyCommand(() -> inputValue("."));
    /**
     * "-1" is the backspace token that inputValue recognises.
     */
    public ReplyCommand del = new ReplyCommand(() -> inputValue("-1"));


    /**
     * Closes the path/object panel on top through the same pop as choosing an item.
     */
    public ReplyCommand backClick = new ReplyCommand(() -> {
        chooseOrBackPathorObject();
    });

    /**
     * Closes the quick-sum panel and sends the value as an operand through ADD_ACTION_DATA. It
     * does nothing while no sum is shown.
     */
    public ReplyCommand quickSumSubmit = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(quickSumValue.get())) return;
        getCurrentLayoutAndSetHide();
        Messenger.getDefault().send(currentQuickSum, "ADD_ACTION_DATA");
    });
    /**
     * Only a positive numeric volume is sent, as a type-1 operand whose label is the volume text.
     */
    public ReplyCommand covertVolumeSubit = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(volume.get()) || !DistanceUtil.isNumber(volume.get())) return;
        if (Double.valueOf(volume.get()) <= 0) return;
        getCurrentLayoutAndSetHide();

        ActionData aData = new ActionData(1, Double.valueOf(volume.get()), volume.get());
        Messenger.getDefault().send(aData, "ADD_ACTION_DATA");
    });

    /**
     * Sends the typed number as an operand; "2.5" becomes value 2.5 with label "2.5", while "0" or
     * an empty input is ignored.
     */
    public ReplyCommand submitInput = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(inputValue.get())) return;
        float f = Float.parseFloat(inputValue.get());
        if (f <= 0) return;
        getCurrentLayoutAndSetHide();
        ActionData inputData = new ActionData(1, f, "" + f);
        Messenger.getDefault().send(inputData, "ADD_ACTION_DATA");
    });

    /**
     * Opens the list of paths or objects, according to choosePath, inside the item panel.
     */
    public ReplyCommand chooseDataLick = new ReplyCommand(() -> {
        showLayout(LAYOUT_CHOOSE_PATH_OBJECT, true);
        if (choosePath) {
            itemViewModels.clear();
            itemViewModels.addAll(pathData);
            if (pathObjectBinding.list.getAdapter() != null)
                pathObjectBinding.list.getAdapter().notifyDataSetChanged();
        } else {
            itemViewModels.clear();
            itemViewModels.addAll(objectData);
            if (pathObjectBinding.list.getAdapter() != null)
                pathObjectBinding.list.getAdapter().notifyDataSetChanged();
        }
    });

    public ReplyCommand hideInput = new ReplyCommand(() -> {
        if (calculationBinding != null && calculationBinding.etName != null) {
            InputUtil.closeInputMethod(calculationBinding.etName);
        }
    });

    /**
     * currentQuickSum is a copy of the total, so later changes through currentQuickSum do not
     * reach the total.
     */
    public ReplyCommand addAllPathPermeters = new ReplyCommand(() -> {
        // Shows the total perimeter, hides the X/Y wheels and shows the delete control.
        quickSumValue.set(pathPermeters.getValueStr());
        subXYShow.set(View.INVISIBLE);
        showDel.set(View.VISIBLE);
        currentQuickSum = new ActionData(1, pathPermeters.getValue(), pathPermeters.getValueStr());
    });

    /**
     * Same as addAllPathPermeters, but with the total area.
     */
    public ReplyCommand addAllPathArea = new ReplyCommand(() -> {
        quickSumValue.set(pathArea.getValueStr());
        subXYShow.set(View.INVISIBLE);
        showDel.set(View.VISIBLE);
        currentQuickSum = new ActionData(1, pathArea.getValue(), pathArea.getValueStr());
    });

    /**
     * Shows the X/Y wheels and computes from their current selections; after that, SUB_X_Y_CHANGE
     * recomputes on each change.
     */
    public ReplyCommand subtractArea = new ReplyCommand(() -> {
        showDel.set(View.VISIBLE);
        subXYShow.set(View.VISIBLE);
        subAreaXFromY();
    });

    /**
     * Clears the quick sum, so quickSumSubmit and saveCalculationToHis do nothing until a new sum
     * is chosen.
     */
    public ReplyCommand delSum = new ReplyCommand(() -> {
        showDel.set(View.GONE);
        currentQuickSum = null;
        quickSumValue.set("");
    });

    public ReplyCommand rootClick = new ReplyCommand(() -> {
    });


    /**
     * Moves to the next unit, 0 → 1 → 2 → 0, then refreshes the label and the volume.
     */
    public ReplyCommand unitSelect = new ReplyCommand(() -> {
        volumeUnitSelect = (volumeUnitSelect + 1) % volumeUnitAvailableCount;
        updateUnitStr();
        updateArea();
    });


    /**
     * Opens the picker; QUICK_PATH_ITEM_CLICK closes it when a path is chosen.
     */
    public ReplyCommand showPathList = new ReplyCommand(() -> {
        pathListShow.set(View.VISIBLE);
    });


}
