/*
 * Backs the dialog where the user picks one action to add: an arithmetic operator, a typed number,
 * the total area or perimeter of the measured paths, the difference of two areas, or a path or
 * object measurement from the lists. initList reads paths, marks and objects from the
 * SmartWheelConfig singleton and builds the path, object and sub-area item lists. initView then
 * resets the panels and enables buttons by inputType and by how full those lists are, so it should
 * follow initList. Each choice dismisses the dialog and sends an ActionData through Messenger
 * under "ADD_ACTION_DATA". Panels slide sideways with lazily built ObjectAnimators, and a one-time
 * showcase walkthrough points at the four option buttons.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAddactionBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;

import static library.utils.Static.CONTEXT;

@PerActivity
public class AddactionViewModel extends BDViewModel<DlgAddactionBinding> {
    /**
     * Rows for the subtraction picker, refilled by initList with one entry for each path whose
     * closed area is nonzero.
     */
    public List<SubAreaItemViewModel> areaViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_sub_area);

    @Inject
    public AddactionViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    //0加减乘除   1输入
    private int inputType = 0;

    /**
     * Visibility flags for the dialog panels. initView sets all of them to GONE, and each show
     * command makes its own panel VISIBLE and hides the others.
     */
    public ObservableInt showInput = new ObservableInt(View.GONE);
    public ObservableInt showSubtractArea = new ObservableInt(View.GONE);
    public ObservableInt showPath = new ObservableInt(View.GONE);
    public ObservableInt showObject = new ObservableInt(View.GONE);
    public ObservableInt showArithmetic = new ObservableInt(View.GONE);

    /**
     * Chosen by clickSubtractX or clickSubtractY, it decides which operand slot the next
     * "ADD_SUB_AREA_DATA" message fills.
     */
    private boolean isSelectAreaX = false;
    /**
     * The two operands of the area subtraction. calcuateValue does nothing until both are set, and
     * initView clears both.
     */
    private ActionData subAreaX = null;
    private ActionData subAreaY = null;



    /**
     * Registers the Messenger listeners. It reads binding and dialog only when a message arrives,
     * so those must exist by then.
     */
    public void afterView() {

        // A tap on any measurement row in the lists closes the dialog. The payload is not used
        // here.
        Messenger.getDefault().register(this, "ADD_ACTION_ITEM_CLICK", MeasurementData.class, measurementData -> dialog.dismiss());

        // An area picked from the sub-area list slides the subtraction panel back into view and
        // fills the X or Y slot chosen earlier, storing both the data and its display text.
        Messenger.getDefault().register(this, "ADD_SUB_AREA_DATA", ActionData.class, areaData -> {

            // Built once, sliding from one screen width to the left back to 0. This reverses the
            // slide started by animator2.
            if (animator3 == null){
                animator3 = ObjectAnimator.ofFloat(binding.llSubtract,"translationX",-DeviceUtil.getScreenW(),0);
                animator3.setDuration(400);
            }
            animator3.start();
            if (isSelectAreaX){
                subAreaX = areaData;
                subtractX.set(areaData.getValueStr());
            }else {
                subAreaY = areaData;
                subtractY.set(areaData.getValueStr());
            }
        });
    }

    /**
     * Shared slide animators. Each is created on first use and reused, so the screen width is read
     * only when it is built.
     */
    private ObjectAnimator animator1 = null, animator2 = null, animator3 = null;

    /**
     * Running totals over all paths. initList sums raw values into them, then overwrites each with
     * a converted number and a label. The field instance itself is what addPathArea and
     * addPathPermeters send.
     */
    private ActionData pathArea = new ActionData(3, 0, "0");
    private ActionData pathPermeters = new ActionData(3, 0, "0");
    /**
     * Group rows for the path and object lists. Each holds a header model and its child
     * measurement rows.
     */
    public List<MeasureItemViewModel> pathsViewModels = new ArrayList<>();
    public List<MeasureItemViewModel> objectViewModels = new ArrayList<>();
    /**
     * Separate adapters for the two lists. initView collapses both groups.
     */
    private PathAdapter pathAdapter = new PathAdapter();
    private PathAdapter objectAdapter = new PathAdapter();

    /**
     * Rebuilds every list and both totals from SmartWheelConfig. The totals are zeroed first
     * because after a previous run they hold converted values, and adding raw sums to them again
     * would mix the two.
     */
    public void initList() {
        pathArea.setValue(0);
        pathPermeters.setValue(0);
        pathsViewModels.clear();
        objectViewModels.clear();
        areaViewModels.clear();
        Point point;
        double area;
        double perimeter;
        area = 0;

        //计算路径列表
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            // area is reset for each path, so a path with no closed segments ends with area 0 and
            // gets no area row.
            area = 0;
            point = new Point();

            //依次读取每条独立路径
            CopyOnWriteArrayList<WheelPathModel> wheelPaths = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            // Empty or null path slots are skipped. They produce no row, but i still counts them,
            // so default names and the index passed to MeasureItemViewModel follow the config
            // position.
            if (wheelPaths == null || wheelPaths.size() == 0) {
                continue;
            }
            WheelPathModel wheelPath;

            List<MeasureChildItemViewModel> markEntities = new ArrayList<>();
            List<MeasureChildItemViewModel> pathEntities = new ArrayList<>();
            List<STWheelCommonPoint> listAreaPoints = new ArrayList<>();
            PathModel pathObject = null;
            boolean first = true;

            for (int j = 0; j < wheelPaths.size(); j++) {
                wheelPath = wheelPaths.get(j);
                //将每条路径添加到列表中
                if (first) {
                    // The first segment names the whole path. An unnamed path at index 0 gets the
                    // path_name string followed by "1", and setName writes that back into the
                    // shared model.
                    if (v2.utils.StrUtil.isEmpty(wheelPath.getName())) {
                        wheelPath.setName(CONTEXT.getString(R.string.path_name) + (i + 1));
                    }
                    // The list position is pathsViewModels.size() rather than i, so it stays
                    // contiguous when slots are skipped.
                    pathObject = new PathModel(wheelPath.getColorHex(), wheelPath.getName(), false, pathsViewModels.size());
                    first = false;
                }

                // Only the first segment's calculation list is shown. Each map entry becomes its
                // own child row of type 2.
                if (j == 0) {
                    //将路径的参数显示到列表中
                    for (HashMap<String, String> hashMap : wheelPath.getCalculation_list()) {
                        for (HashMap.Entry<String, String> entry : hashMap.entrySet()) {
                            MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
                            measurementData.setParentName(pathObject.getName());
                            measurementData.setType(2);
                            pathEntities.add(new MeasureChildItemViewModel(measurementData));
                        }
                    }

                }

                //计算面积
                CopyOnWriteArrayList<STWheelCommonPoint> listPoint = wheelPath.getStWheelCommonPoints();
                //计算闭环
                if (wheelPath.isTrack_closed()) {
                    // Points of every closed segment are pooled. The area is then recomputed over
                    // the whole pool after each segment, so the final value covers all closed
                    // segments of the path together.
                    listAreaPoints.addAll(listPoint);
                }
                //计算面积
                area = DistanceUtil.calArea(listAreaPoints);


            }

            //计算每一段标尺
            perimeter = 0;
            // Scans every mark group, and any group whose first mark has the same track index as
            // this path's first segment adds to its perimeter.
            for (int j = 0; j < SmartWheelConfig.getInstance().getTotalMarks().size(); j++) {
                CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(j);
                //相等，且不为空
                if (markModels == null || wheelPaths == null || markModels.size() < 1 || wheelPaths.size() < 1) {
                    continue;
                }
                // The mark at index 0 is skipped, and marks from index 1 each give a row and add
                // to the sum. For example, distances [0, 2.0, 3.5] give two rows and a perimeter
                // of 5.5.
                if (markModels.get(0).getTrack_index() == wheelPaths.get(0).getTrack_index()) {
                    for (int k = 1; k < markModels.size(); k++) {
                        double distanceStr = markModels.get(k).getDistance();
                        //存入结构体
                        MeasurementData measurementData = new MeasurementData(library.utils.DeviceUtil.getNum(k) + CONTEXT.getString(R.string.mes1), distanceStr + "");
                        measurementData.setType(0);
                        measurementData.setParentName(pathObject.getName());
                        markEntities.add(new MeasureChildItemViewModel(measurementData));
                        //累计
                        perimeter += distanceStr;
                    }
                }
            }

            // Adds this path's perimeter to the running total, which is converted to a display
            // unit after the loop.
            pathPermeters.setValue(pathPermeters.getValue() + perimeter);
            //存入周长到列表里面
            MeasurementData measurementData = new MeasurementData(CONTEXT.getString(R.string.perimeter1), perimeter + "");
            measurementData.setType(0);
            measurementData.setParentName(pathObject.getName());
            pathEntities.add(new MeasureChildItemViewModel(measurementData));

            //面积存在，再有的的数组中增加
            if (area != 0) {
                //存入面积到列表里面
                MeasurementData measurementDataArea = new MeasurementData(CONTEXT.getString(R.string.area1), area + "");
                measurementDataArea.setType(0);
                measurementDataArea.setParentName(pathObject.getName());
                measurementDataArea.setDataType(0);
                pathEntities.add(new MeasureChildItemViewModel(measurementDataArea));
                pathArea.setValue(pathArea.getValue() + area);

                // Paths with a nonzero area also become candidates for subtraction. The value is
                // the unit-free area, and saveInitializeValue records the same number.
                ActionData areaData = new ActionData();
                areaData.setType(1);
                double value = DistanceUtil.getAreaWithoutUnit(area + "");
                String valueStr = CONTEXT.getString(R.string.area1) + DistanceUtil.getAreaWithMFeetYardUnit(area + "");
                areaData.setValue(value);
                areaData.saveInitializeValue(value);
                areaData.setValueStr(valueStr);

                areaViewModels.add(new SubAreaItemViewModel(areaData));
            }


            //添加路径模型的子项目，分别为point和mark
            pathEntities.addAll(markEntities);
            // Path rows go first, then mark rows. For example, one calculation entry plus two
            // marks gives: calculation, perimeter, area (if any), mark 1, mark 2.
            MeasureItemViewModel entity = new MeasureItemViewModel(pathObject, pathEntities, i);
            pathsViewModels.add(entity);
        }

        // Converts the raw summed area into a unit-free number and a label with its unit, then
        // overwrites the raw sum with them.
        double pathAreaDouble = DistanceUtil.getAreaWithoutUnit(pathArea.getValue() + "");
        String text = CONTEXT.getString(R.string.action_path_area_title) + DistanceUtil.getAreaWithMFeetYardUnit(pathArea.getValue() + "");

        pathArea.setValue(pathAreaDouble);
        pathArea.setValueStr(text);

        // Same conversion for the total perimeter. The unit text is lower-cased before it is
        // appended to the title.
        double pathPermetersDouble = DistanceUtil.getDistanceWithouttUnit(pathPermeters.getValue() + "");
        String text2 = CONTEXT.getString(R.string.action_path_permeters_title) + DistanceUtil.getDistanceMFeetYardUnit(pathPermeters.getValue() + "").toLowerCase();
        pathPermeters.setValue(pathPermetersDouble);
        pathPermeters.setValueStr(text2);

        //计算物体列表
        for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
            WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
            // Objects marked invalid get no row, but i still counts them, so "object 3" keeps its
            // config index.
            if (!widgetModel.getValid()) {
                continue;
            }
            // Starts each object as a "line" entry. Types 1 and 3 are renamed as numbered objects,
            // and get an area row only when closed.
            float objectPerimeter = 0;
            CopyOnWriteArrayList<WidgetPoint> listPoint = widgetModel.getWidgetPoints();
            List<MeasureChildItemViewModel> markEntities = new ArrayList<>();

            PathModel data = new PathModel("", CONTEXT.getString(R.string.title_line), false, objectViewModels.size());
            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                data.setName(CONTEXT.getString(R.string.title_object) + (i + 1));
                if (widgetModel.isClose()) {
                    float objectArea = DistanceUtil.calWidgetPointArea(listPoint);
                    //存入面积到列表里面
                    MeasurementData measurementData = new MeasurementData(CONTEXT.getString(R.string.area1), objectArea + "");
                    measurementData.setType(0);
                    measurementData.setParentName(data.getName());
                    measurementData.setDataType(0);
                    markEntities.add(new MeasureChildItemViewModel(measurementData));
                }
            }

            //将物体的参数显示到列表中
            for (HashMap<String, String> hashMap : widgetModel.getCalculation_list()) {
                for (HashMap.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
                    measurementData.setType(2);
                    measurementData.setParentName(data.getName());
                    markEntities.add(new MeasureChildItemViewModel(measurementData));
                }
            }

            // Sums each edge between consecutive points, then at the last point adds the edge back
            // to the first unless the type is 2. For example, triangle A, B, C of type 1 gives AB
            // + BC + CA, while type 2 gives only AB + BC. An empty point list leaves 0.
            for (int j = 0; j < listPoint.size(); j++) {
                Point point1 = listPoint.get(j);
                if (j + 1 < listPoint.size()) {
                    objectPerimeter += DistanceUtil.getDefaultMUnitDistance(listPoint.get(j + 1), point1);
                }
                if (j == listPoint.size() - 1) {//最后
                    //计算闭环
                    if (widgetModel.getWidget_type() != 2) {
                        objectPerimeter += DistanceUtil.getDefaultMUnitDistance(listPoint.get(0), listPoint.get(listPoint.size() - 1));
                    }
                }
            }

            //存入周长到列表里面
            MeasurementData measurementData2 = new MeasurementData(CONTEXT.getString(R.string.perimeter1), objectPerimeter + "");
            measurementData2.setType(0);
            measurementData2.setParentName(data.getName());
            markEntities.add(new MeasureChildItemViewModel(measurementData2));

            // Object rows hide the header icon and carry their WidgetModel, with type 1 to tell
            // them apart from path rows.
            MeasureItemViewModel entity = new MeasureItemViewModel(data, markEntities, i);
            entity.setIvShow(new ObservableInt(View.GONE));
            entity.setWidgetModel(widgetModel);
            entity.setType(1);
            objectViewModels.add(entity);
        }

        // Adapters and layout managers are set again on every rebuild, then told their data
        // changed.
        pathAdapter.setData(pathsViewModels);
        binding.lvPath.setAdapter(pathAdapter);
        binding.lvPath.setLayoutManager(new LinearLayoutManager(activity));
        pathAdapter.notifyDataSetChanged();

        objectAdapter.setData(objectViewModels);
        binding.lvObject.setAdapter(objectAdapter);
        binding.lvObject.setLayoutManager(new LinearLayoutManager(activity));
        objectAdapter.notifyDataSetChanged();

        // The area list's adapter is bound elsewhere. It is only notified when it already exists,
        // since areaViewModels was refilled in place.
        if (binding.rvArea.getAdapter() != null){
            binding.rvArea.getAdapter().notifyDataSetChanged();
        }




    }

    /**
     * Takes effect on the next initView, which reads it to decide which option buttons are
     * enabled.
     */
    public void setInputType(int type) {
        inputType = type;
    }


    /**
     * Returns the dialog to its first screen: clears both subtraction operands and their labels,
     * resets the input to "0", collapses and scrolls both lists to the top, and snaps both sliding
     * layouts back to 0.
     */
    public void initView() {
        subAreaX = null;
        subAreaY = null;

        subtractX.set(CONTEXT.getString(R.string.subtract_area_x));
        subtractY.set(CONTEXT.getString(R.string.subtract_area_y));
        inputValue.set("0");
        for (MeasureItemViewModel viewModel:pathsViewModels) {
            viewModel.setShowList(View.GONE);
        }
        for (MeasureItemViewModel viewModel:objectViewModels) {
            viewModel.setShowList(View.GONE);
        }
        binding.llContent.setTranslationX(0);
        binding.llSubtract.setTranslationX(0);
        showInput.set(View.GONE);
        showSubtractArea.set(View.GONE);
        showPath.set(View.GONE);
        showObject.set(View.GONE);
        showArithmetic.set(View.GONE);
        binding.lvObject.cancelDragAndDrop();
        objectAdapter.collapseAllGroup();
        pathAdapter.collapseAllGroup();

        binding.lvObject.scrollToPosition(0);
        binding.lvPath.scrollToPosition(0);

        // With inputType 0 only the arithmetic button is enabled. Otherwise arithmetic is
        // disabled, input is enabled, and the path and object options depend on whether initList
        // found any rows.
        if (inputType == 0){
            binding.rlPathArea.setEnabled(false);
            binding.rlPathAreaSub.setEnabled(false);
            binding.rlPathPermeters.setEnabled(false);
            binding.ivPath.setEnabled(false);
            binding.ivObject.setEnabled(false);
            binding.ivArithmetic.setEnabled(true);
            binding.ivInput.setEnabled(false);
        }else {
            if (pathsViewModels.size()==0){
                binding.rlPathArea.setEnabled(false);
                binding.rlPathAreaSub.setEnabled(false);
                binding.rlPathPermeters.setEnabled(false);
                binding.ivPath.setEnabled(false);
            }else {
                binding.ivPath.setEnabled(true);
                binding.rlPathArea.setEnabled(true);
                binding.rlPathAreaSub.setEnabled(true);
                binding.rlPathPermeters.setEnabled(true);
            }
            if (objectViewModels.size()==0){
                binding.ivObject.setEnabled(false);
            }else {
                binding.ivObject.setEnabled(true);
            }
            binding.ivArithmetic.setEnabled(false);
            binding.ivInput.setEnabled(true);
        }



    }

    /**
     * Sends X minus Y as a type 3 action once both operands are chosen. The string from
     * getThreeBitNum is parsed back, so the stored value, the initial value and the label all come
     * from the same text.
     */
    public ReplyCommand calcuateValue = new ReplyCommand<>(() -> {
        if (subAreaX != null && subAreaY != null){
            ActionData action = new ActionData();
            action.setType(3);
            String value = DistanceUtil.getThreeBitNum(subAreaX.getValue()-subAreaY.getValue());
            action.setValue(Double.parseDouble(value));
            action.saveInitializeValue(Double.parseDouble(value));
            action.setValueStr(CONTEXT.getString(R.string.area_sub)+DistanceUtil.getAreaWithUnit(value));
            dialog.dismiss();
            Messenger.getDefault().send(action,"ADD_ACTION_DATA");
        }
    });

    /**
     * Closes the dialog without sending anything.
     */
    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();
    });

    /**
     * The four operator commands send a type 0 action that differs only in calType: 0 add, 1
     * subtract, 2 multiply, 3 divide.
     */
    public ReplyCommand add = new ReplyCommand<>(() -> {
        dialog.dismiss();
        ActionData actionData1 = new ActionData();
        actionData1.setType(0);
        actionData1.setCalType(0);
        Messenger.getDefault().send(actionData1,"ADD_ACTION_DATA");
            });

    public ReplyCommand sub = new ReplyCommand<>(() -> {
        dialog.dismiss();
        ActionData actionData1 = new ActionData();
        actionData1.setType(0);
        actionData1.setCalType(1);
        Messenger.getDefault().send(actionData1,"ADD_ACTION_DATA");
            });

    public ReplyCommand mul = new ReplyCommand<>(() -> {
        dialog.dismiss();
        ActionData actionData1 = new ActionData();
        actionData1.setType(0);
        actionData1.setCalType(2);
        Messenger.getDefault().send(actionData1,"ADD_ACTION_DATA");
            });

    public ReplyCommand div = new ReplyCommand<>(() -> {
        dialog.dismiss();
        ActionData actionData1 = new ActionData();
        actionData1.setType(0);
        actionData1.setCalType(3);
        Messenger.getDefault().send(actionData1,"ADD_ACTION_DATA");
            });

    /**
     * Opens the subtraction panel. It is the only show command that also sets showSubtractArea,
     * and it slides the main content off to the left.
     */
    public ReplyCommand showSubtractAreaLayout = new ReplyCommand<>(() -> {
        showSubtractArea.set(View.VISIBLE);
        showInput.set(View.GONE);
        showPath.set(View.GONE);
        showObject.set(View.GONE);
        showArithmetic.set(View.GONE);

        // animator1 is shared by every show command, so they all use the same left slide of
        // llContent.
        if (animator1 == null){
            animator1 = ObjectAnimator.ofFloat(binding.llContent,"translationX",0,-DeviceUtil.getScreenW());
            animator1.setDuration(400);
        }
        animator1.start();
    });

    public ReplyCommand showPathLayout = new ReplyCommand<>(() -> {
        showInput.set(View.GONE);
        showPath.set(View.VISIBLE);
        showObject.set(View.GONE);
        showArithmetic.set(View.GONE);

        if (animator1 == null){
            animator1 = ObjectAnimator.ofFloat(binding.llContent,"translationX",0,-DeviceUtil.getScreenW());
            animator1.setDuration(400);
        }
        animator1.start();
    });

    /**
     * Dismisses first, then sends the total computed by initList.
     */
    public ReplyCommand addPathPermeters = new ReplyCommand(() -> {
        dialog.dismiss();
        Messenger.getDefault().send(pathPermeters,"ADD_ACTION_DATA");
    });

    public ReplyCommand addPathArea = new ReplyCommand(() -> {
        dialog.dismiss();
        Messenger.getDefault().send(pathArea,"ADD_ACTION_DATA");
    });

    public ReplyCommand showObjectLayout = new ReplyCommand<>(() -> {
        showInput.set(View.GONE);
        showPath.set(View.GONE);
        showObject.set(View.VISIBLE);
        showArithmetic.set(View.GONE);

        if (animator1 == null){
            animator1 = ObjectAnimator.ofFloat(binding.llContent,"translationX",0,-DeviceUtil.getScreenW());
            animator1.setDuration(400);
        }
        animator1.start();
    });

    public ReplyCommand showArithmeticLayout = new ReplyCommand<>(() -> {
        showInput.set(View.GONE);
        showPath.set(View.GONE);
        showObject.set(View.GONE);
        showArithmetic.set(View.VISIBLE);

        if (animator1 == null){
            animator1 = ObjectAnimator.ofFloat(binding.llContent,"translationX",0,-DeviceUtil.getScreenW());
            animator1.setDuration(400);
        }
        animator1.start();
    });

    /**
     * The typed number as text. The keypad commands edit it, and onTextChangedCommand trims it.
     */
    public ObservableField<String> inputValue = new ObservableField<>("0");

    /**
     * Normalises the text after each change. Blank text becomes "0", and text of 11 or more
     * characters is cut to its first 10.
     */
    public ReplyCommand<String> onTextChangedCommand = new ReplyCommand<>(search -> {
        if (StrUtil.isBlank(inputValue.get())) {
            inputValue.set("0");
        } else if (StrUtil.isNotBlank(inputValue.get()) && inputValue.get().length() >= 11) {
            inputValue.set(inputValue.get().substring(0, 10));
        }else {
            // If the decimal part has 4 or more digits, the last character is dropped, so "1.2345"
            // becomes "1.234". Only one character is removed for each change.
            String []strs = inputValue.get().split("\\.");
            if (strs.length>1){
                if (strs[1].length()>=4){
                    inputValue.set(inputValue.get().substring(0,inputValue.get().length()-1));
                }
            }
        }
    });

    public ReplyCommand showInputLayout = new ReplyCommand<>(() -> {
        showInput.set(View.VISIBLE);
        showPath.set(View.GONE);
        showObject.set(View.GONE);
        showArithmetic.set(View.GONE);

        if (animator1 == null){
            animator1 = ObjectAnimator.ofFloat(binding.llContent,"translationX",0,-DeviceUtil.getScreenW());
            animator1.setDuration(400);
        }
        animator1.start();
    });

    /**
     * Labels for the two operand slots. They start as prompts and are replaced by the chosen
     * area's text.
     */
    public ObservableField<String> subtractX = new ObservableField<>(CONTEXT.getString(R.string.subtract_area_x));
    public ObservableField<String> subtractY = new ObservableField<>(CONTEXT.getString(R.string.subtract_area_y));

    /**
     * Marks the X slot as the target, then slides the subtraction panel left so the area list
     * shows.
     */
    public ReplyCommand clickSubtractX = new ReplyCommand<>(() -> {
        isSelectAreaX = true;
        if (animator2 == null){
            animator2 = ObjectAnimator.ofFloat(binding.llSubtract,"translationX",0,-DeviceUtil.getScreenW());
            animator2.setDuration(400);
        }
        animator2.start();
    });

    /**
     * Same as clickSubtractX but for the Y slot. Both commands share animator2.
     */
    public ReplyCommand clickSubtractY = new ReplyCommand<>(() -> {
        isSelectAreaX = false;
        if (animator2 == null){
            animator2 = ObjectAnimator.ofFloat(binding.llSubtract,"translationX",0,-DeviceUtil.getScreenW());
            animator2.setDuration(400);
        }
        animator2.start();
    });


    public void init() {
    }

    /**
     * A second "." is ignored. A lone "0" is replaced by whatever key comes next, except ".",
     * which is appended to it.
     */
    private void changeValue(String value){

        // For example, "0" then "5" gives "5", "0" then "." gives "0.", and "1.2" then "." stays
        // "1.2".
        if (value.equals(".")){
            if (inputValue.get().contains(".")){
                return;
            }
        }
        if (inputValue.get().equals("0") && !value.equals(".")){
            inputValue.set(value);
        }else {
            inputValue.set(inputValue.get() + value);
        }

    }

    /**
     * Each digit key goes through changeValue, which applies the leading-zero and single-point
     * rules.
     */
    public ReplyCommand num0 = new ReplyCommand<>(() -> {
        changeValue("0");
    });
    public ReplyCommand num1 = new ReplyCommand<>(() -> {
        changeValue("1");
    });
    public ReplyCommand num2 = new ReplyCommand<>(() -> {
        changeValue("2");
    });
    public ReplyCommand num3 = new ReplyCommand<>(() -> {
        changeValue("3");
    });
    public ReplyCommand num4 = new ReplyCommand<>(() -> {
        changeValue("4");
    });
    public ReplyCommand num5 = new ReplyCommand<>(() -> {
        changeValue("5");
    });
    public ReplyCommand num6 = new ReplyCommand<>(() -> {
        changeValue("6");
    });
    public ReplyCommand num7 = new ReplyCommand<>(() -> {
        changeValue("7");
    });
    public ReplyCommand num8 = new ReplyCommand<>(() -> {
        changeValue("8");
    });
    public ReplyCommand num9 = new ReplyCommand<>(() -> {
        changeValue("9");
    });
    public ReplyCommand dot = new ReplyCommand<>(() -> {
        changeValue(".");
    });
    /**
     * Removes the last character. Empty text is left as it is.
     */
    public ReplyCommand del = new ReplyCommand<>(() -> {
        if (StrUtil.isNotBlank(inputValue.get()) && inputValue.get().length() >= 1) {
            inputValue.set(inputValue.get().substring(0, inputValue.get().length() - 1));
        }
    });
    /**
     * Sends the typed number as a type 1 action with an input label. Blank text is ignored and
     * keeps the dialog open.
     */
    public ReplyCommand input = new ReplyCommand<>(() -> {
        if (StrUtil.isBlank(inputValue.get())) {
            return;
        }
        dialog.dismiss();
        // Text such as "12." or "0." still parses, giving 12.0 and 0.0.
        double value = Double.valueOf(inputValue.get().toString());
        ActionData actionData1 = new ActionData();
        actionData1.setType(1);
        actionData1.setValue(value);
        actionData1.saveInitializeValue(value);
        actionData1.setValueStr(CONTEXT.getString(R.string.input1)+ value);
        Messenger.getDefault().send(actionData1,"ADD_ACTION_DATA");
    });

    /**
     * Counts the Next taps in the showcase. Steps 1 to 3 move the highlight, and step 4 closes it.
     */
    private int showCaseStop = 0;

    /**
     * Waits 300 ms and runs on the main thread before building the showcase, which reads view
     * positions in the window.
     */
    public void show(){
        Observable.timer(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showcase();
                });
    }

    private ShowcaseView addActionShowCaseView;
    /**
     * Runs only while the ADD_ACTION_COMPLETE preference is true, which is its default. The last
     * step sets it to false, so the walkthrough appears once.
     */
    public void showcase(){

        if (!SharedUtil.getPreferBool(SharedKey.ADD_ACTION_COMPLETE,true)){
            return;
        }

        showCaseStop = 0;
        // Window position of the object button. Both text views are placed relative to it at every
        // step.
        final int[] location = new int[2];
        binding.ivObject.getLocationInWindow(location);

        BaseTextView okBtn = new BaseTextView(activity);
        okBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams info2Para = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        okBtn.setText(R.string.next);
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        okBtn.setTextColor(CONTEXT.getResources().getColor(R.color.white));
        // The button is measured first, and its top margin puts it 50 dp below the object button.
        okBtn.measure(0, 0);
        info2Para.topMargin = location[1] + binding.ivObject.getMeasuredHeight() + DeviceUtil.dip2px(50);
        info2Para.gravity = Gravity.CENTER_HORIZONTAL;

        BaseTextView infoTv2 = new BaseTextView(activity);
        infoTv2.setGravity(Gravity.CENTER_HORIZONTAL);
        infoTv2.setLineSpacing(DeviceUtil.dip2px(10),1.0f);
        infoTv2.setIncludeFontPadding(false);
        infoTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        infoTv2.setText(R.string.path_showcase_hit);
        infoTv2.setTextColor(CONTEXT.getResources().getColor(R.color.white));
        final FrameLayout.LayoutParams info2Para3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        info2Para3.gravity = Gravity.CENTER_HORIZONTAL;

        // The hint's height is known only after layout, so its margin is set in a posted runnable:
        // 20 dp above the object button, minus the hint height.
        infoTv2.post(new Runnable() {
            @Override
            public void run() {
                info2Para3.topMargin = location[1] -DeviceUtil.dip2px(20) -infoTv2.getMeasuredHeight();
                infoTv2.setLayoutParams(info2Para3);
            }
        });


        // Each tap changes the hint and the highlighted view: path, then object, arithmetic and
        // input, where the button reads done. After the fourth tap no branch matches, so later
        // taps only reposition the text.
        okBtn.setOnClickListener(view -> {
            showCaseStop++;
            if (showCaseStop == 1){
                infoTv2.setText(R.string.object_showcase_hit);
                addActionShowCaseView.getmTargets().clear();
                addActionShowCaseView.addTarget(binding.ivObject,0,false);
                addActionShowCaseView.invalidate();
            }else if (showCaseStop == 2){
                infoTv2.setText(R.string.arithmetic_showcase_hit);
                addActionShowCaseView.getmTargets().clear();
                addActionShowCaseView.addTarget(binding.ivArithmetic,0,false);
                addActionShowCaseView.invalidate();
            }else if (showCaseStop == 3){
                infoTv2.setText(R.string.input_showcase_hit);
                okBtn.setText(R.string.done);
                addActionShowCaseView.getmTargets().clear();
                addActionShowCaseView.addTarget(binding.ivInput,0,false);
                addActionShowCaseView.invalidate();
            }else if (showCaseStop == 4){
                SharedUtil.setPreferBool(SharedKey.ADD_ACTION_COMPLETE,false);
                addActionShowCaseView.removeFromWindow();
            }

            // The new hint text can change its height, so the top margin is recomputed after the
            // next layout.
            infoTv2.post(new Runnable() {
                @Override
                public void run() {
                    info2Para3.topMargin = location[1] -DeviceUtil.dip2px(20) -infoTv2.getMeasuredHeight();
                    infoTv2.setLayoutParams(info2Para3);
                }
            });

        });
        // The first highlighted view is the path button. The Next button and the hint are added as
        // overlay views with their layout params.
        addActionShowCaseView = new ShowcaseView.Builder(getActivity())
                .setMaskColor(CONTEXT.getString(R.string.mask_color_50))
                .setTargetPadding(5)
                .addShowView(okBtn, info2Para)
                .addShowView(infoTv2, info2Para3)
                .addTarget(binding.ivPath,0,false)
                .setTouchResponse(true)
                .build();
        addActionShowCaseView.show();
    }

}
