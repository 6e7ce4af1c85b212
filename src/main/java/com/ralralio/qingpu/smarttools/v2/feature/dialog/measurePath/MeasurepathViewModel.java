/*
 * Backs the path-measurement dialog by building one flat list of item view models from the shared
 * SmartWheelConfig: wheel path groups first, then valid widgets, then file-level calculation
 * entries. It also drives a numeric keypad that turns a typed depth into a volume. initList needs
 * the binding, and it loads the slide animations that showDepthLayout uses. setMeasurementData
 * must run before keypad input, because updateArea multiplies by that data's value. Each path or
 * widget item's PathModel index equals its list position, and changeItemColor, changeText and
 * deletePath rely on this. Saved volumes go into both the list and the file model's calculation
 * list, and delCal or the DEL_CAL_DATA message removes them from both.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgMeasurepathBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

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
import library.utils.Static;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

@PerActivity
public class MeasurepathViewModel extends BDViewModel<DlgMeasurepathBinding> {


    /**
     * Raw keypad text, edited only through inputValue; it may be empty or end in a dot, such as
     * "0.", and updateArea treats both as no depth.
     */
    public ObservableField<String> depth = new ObservableField<String>("0");
    /**
     * Result text from updateArea; saveVolume reads it back with Double.valueOf, so it must stay a
     * parseable number.
     */
    public ObservableField<String> volume = new ObservableField<String>("0.000");
    public ObservableInt depthLayoutShow = new ObservableInt(View.GONE);

    public int volumeUnitSelect = 0; // 0：码    1：英尺   2：米
    /**
     * Modulus for unitSelect, so the selection cycles 0, 1, 2 and back to 0.
     */
    private int volumeUnitAvailableCount = 3;

    /**
     * Order matters: path items, then widget items, then type-2 calculation items; deletePath
     * renumbers after a removal so indices keep matching positions.
     */
    public List<PathMeasureItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_measurement_path);


    /**
     * The three unit labels are built once from resources; initData styles the last character of
     * ft and yd only, and m3 is used as the resource text gives it.
     */
    SpannableString ft = new SpannableString(Static.CONTEXT.getString(R.string.ft_volume));
    SpannableString yd = new SpannableString(Static.CONTEXT.getString(R.string.yd_volume));
    SpannableString m3 = new SpannableString(Static.CONTEXT.getString(R.string.m_volume));

    /**
     * Null until initList runs; calling showDepthLayout before that throws a NullPointerException
     * on setAnimationListener.
     */
    Animation  bottomInAnim = null;
    Animation  bottomOutAnim = null;

    private MeasurementData measurementData = null;
    /**
     * True while a slide animation is running; showDepthLayout ignores calls during that time, so
     * taps cannot start an overlapping show and hide.
     */
    public  boolean isAni=false;

    /**
     * Field initialisers, including the SpannableStrings, run before this body, so initData can
     * style them here.
     */
    @Inject
    public MeasurepathViewModel(RxAppCompatActivity activity) {
        super(activity);

        initData();

    }

    @Override
    public void afterView() {


    }


    private void initData(){
        // Each label gets its last character shrunk to 0.8 size and raised as a superscript, over
        // the range length - 1 to length.
        ft.setSpan(new RelativeSizeSpan(0.8f), ft.length() - 1, ft.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ft.setSpan(new SuperscriptSpan(), ft.length() - 1, ft.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yd.setSpan(new RelativeSizeSpan(0.8f), yd.length() - 1, yd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yd.setSpan(new SuperscriptSpan(), yd.length() - 1, yd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Resets the keypad state for new data; the unit follows the device's country, with AU, CN, CA
     * and FR starting on unit 2 and all others on unit 0.
     */
    public void setMeasurementData(MeasurementData measurementData){
        this.measurementData = measurementData;
        depth.set("0");
        volume.set("0.000");
        switch (Locale.getDefault().getCountry().toUpperCase()){
            case "AU":
            case "CN":
            case "CA":
            case "FR":
            {
                volumeUnitSelect = 2;
            }
            break;

            default:
            {
                volumeUnitSelect = 0;
            }
            break;
        }
        // Only the labels are refreshed here; volume was already reset to "0.000", so updateArea
        // is not needed until a key is pressed.
        updateUnitStr();

    }



    /**
     * Volume = squared factor for the unit × measurementData value × depth converted by the unit's
     * divisor; for unit 1 with depth "6" and value 2, the factor is about 10.764, depth becomes
     * 0.5, and the result is about 10.76 before getThreeBitNum.
     */
    private void updateArea(){
        float tmpBodyArea = 0.0f;
        switch (volumeUnitSelect){
            case 0:{
                tmpBodyArea = (float) Math.pow(1.0936100482940674, 2);
            }break;
            case 1:{
                tmpBodyArea = (float) Math.pow(3.280829906463623, 2);
            }break;
            default:{
                tmpBodyArea = 1;
            }break;
        }
        // An empty or zero depth, such as "0" or "0.", takes the else branch and shows "0.000"
        // without reading measurementData.
        if(!StrUtil.isEmpty(depth.get()) && Float.parseFloat(depth.get()) > 0.0f ){
            float tmpDepth = Float.parseFloat(depth.get());
            switch (volumeUnitSelect) {
                case 0: {
                    // Unit 0 divides by 3 and then by 12, so depth 36 becomes 1; unit 1 divides by
                    // 12 only, and unit 2 by 100, matching the cm depth title set in
                    // updateUnitStr.
                    tmpDepth = tmpDepth * (1.0f / 3);
                    tmpDepth = tmpDepth / 12;
                } break;
                case 1: {
                    tmpDepth = tmpDepth / 12;
                } break;
                default: {
                    tmpDepth = tmpDepth / 100;
                } break;
            }
            volume.set(DistanceUtil.getThreeBitNum(tmpBodyArea * Double.valueOf(measurementData.getValue()) * tmpDepth));
        }else {
            volume.set("0.000");
        }
    }

    public void showDepthLayout(boolean isShow){
        if(isAni) return;
        if(isShow){
            // The layout is made visible before the slide-in starts so the animation can be seen.
            depthLayoutShow.set(View.VISIBLE);
            bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAni=true;

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAni=false;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.llDepth.startAnimation(bottomInAnim);

        }else{
            // On hiding, GONE is set only in onAnimationEnd; setting it earlier would cut off the
            // slide-out.
            bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAni=true;

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAni=false;
                    depthLayoutShow.set(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.llDepth.startAnimation(bottomOutAnim);
        }
    }

    /**
     * These commands only post a message with no payload; a receiver registered for that token
     * does the work.
     */
    public ReplyCommand clickMeasurement = new ReplyCommand<>(() -> {
        Messenger.getDefault().sendNoMsg("CLICK_MEASUREMENT");
    });

    public ReplyCommand exportData = new ReplyCommand<>(() -> {
        Messenger.getDefault().sendNoMsg("EXPORT_DATA");
    });

    public ReplyCommand rootClick = new ReplyCommand(() -> {
    });



    public ReplyCommand hideLayout = new ReplyCommand(() -> {
        showDepthLayout(false);
    });

    /**
     * Cycles 0, 1, 2, relabels, then recomputes the volume from the current depth, so the typed
     * depth is reinterpreted in the new unit instead of being converted.
     */
    public ReplyCommand unitSelect = new ReplyCommand(() ->{
        volumeUnitSelect = ((volumeUnitSelect + 1 ) % volumeUnitAvailableCount);
        updateUnitStr();
        updateArea();
    });

    /**
     * Rebuilds the whole list from SmartWheelConfig on every call and then tells the adapter, if
     * one is attached, to redraw.
     */
    public void initList(){
        bottomOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        bottomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        volumeUnitSelect = 0;
        // The unit label always ends with the right-arrow string; updateUnitStr appends it the
        // same way after every unit change.
        binding.unit.setText(yd);
        binding.unit.setText(TextUtils.concat(binding.unit.getText(), Static.CONTEXT.getString(R.string.right_arrow)));
        binding.volumeUnit.setText(yd);
        itemViewModels.clear();
        // j counts all groups, including skipped empty ones, so default names and the index passed
        // to PathMeasureItemViewModel follow the group's slot and not its list position.
        for (int j = 0; j < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); j++) {
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(j);
            if (wheelPathModels == null || wheelPathModels.size() == 0) {
                continue;
            }
            // 测量数据分类
            List<PathMeasurementItemCalViewModel> pathMeasurementItemCalViewModelMes = new ArrayList<>();
            List<PathMeasurementItemCalViewModel> pathMeasurementItemCalViewModelCal = new ArrayList<>();
            PathModel pathModel = null;
            boolean ischoose = false;
            double area=0.0;
            boolean first = true;
            List<STWheelCommonPoint> points = new ArrayList<>();
            // Each segment adds its points to the area polygon only if its track is closed, and
            // the area is recalculated after each segment, so the final value covers every closed
            // segment's points together.
            for (int i = 0; i < wheelPathModels.size(); i++) {
                WheelPathModel wheelPathModel = wheelPathModels.get(i);
                // 计算结果数据
                if (i == 0) {
                    // Only the first segment's calculation list becomes rows; each map entry gives
                    // one type-2 row.
                    for (HashMap<String, String> hashMap : wheelPathModel.getCalculation_list()) {
                        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                            MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
                            measurementData.setType(2);
                            pathMeasurementItemCalViewModelCal.add(new PathMeasurementItemCalViewModel(measurementData));
                        }
                    }
                }
                // 添加路径数据信息
                CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = wheelPathModel.getStWheelCommonPoints();



                if (wheelPathModel.isTrack_closed()){
                    points.addAll(stWheelCommonPoints);
                }
                area = DistanceUtil.calArea(points);


                // The name and color come from the first segment only. An unnamed path gets its
                // path number as the suffix, and that name is written back into the model.
                if (first) {
                    if (StrUtil.isEmpty(wheelPathModel.getName())) {
                        wheelPathModel.setName(Static.CONTEXT.getString(R.string.path_name) + (j + 1));
                    }
                    pathModel = new PathModel(wheelPathModel.getColorHex(), wheelPathModel.getName(), false,itemViewModels.size());
                    ischoose = wheelPathModel.isClick();
                    first=false;



                }

            }


            double distances = 0.0;
            // Scans every mark group and uses those whose first mark has the same track index as
            // this path's first segment; the mark at position 0 is skipped, and each later mark
            // adds its distance to the perimeter and gets its own row.
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
                CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
                if (markModels != null && wheelPathModels != null && markModels.size() >= 1 && wheelPathModels.size() >= 1) {
                    if (markModels.get(0).getTrack_index() == wheelPathModels.get(0).getTrack_index()) {
                        for (int i1 = 1; i1 < markModels.size(); i1++) {
                            double markinterval = markModels.get(i1).getDistance();
                            // For example, a matching group whose marks after the first have
                            // distances 3 and 4 gives two rows and a perimeter of 7.
                            distances+= markinterval;
                            MeasurementData measurementData = new MeasurementData(DeviceUtil.getNum(i1) + Static.CONTEXT.getString(R.string.mes), markinterval + "");
                            measurementData.setType(0);
                            measurementData.setDataType(4);
                            // The line style is looked up in the path group at the mark group's
                            // index i, using segment i1 - 1. It is set only when that group has
                            // at least i1 segments.
                            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= i + 1 ) {
                            CopyOnWriteArrayList<WheelPathModel>   wheelPathModelsTmp= SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                                if (wheelPathModelsTmp.size() >= i1) {

                                    measurementData.setLineBreakStyle(wheelPathModelsTmp.get(i1-1).getStyle());
                                }
                            }

                            pathMeasurementItemCalViewModelMes.add(new PathMeasurementItemCalViewModel(measurementData));
                        }
                    }

                }
            }

            MeasurementData perimeterData = new MeasurementData(Static.CONTEXT.getString(R.string.perimeter), distances + "");
            perimeterData.setType(0);
            perimeterData.setDataType(2);
            pathMeasurementItemCalViewModelCal.add(new PathMeasurementItemCalViewModel(perimeterData));


            if (area!=0){
                MeasurementData areaData = new MeasurementData(Static.CONTEXT.getString(R.string.area), area + "");
                areaData.setType(0);
                areaData.setDataType(0);
                pathMeasurementItemCalViewModelCal.add(new PathMeasurementItemCalViewModel(areaData));
            }


                pathMeasurementItemCalViewModelCal.addAll(pathMeasurementItemCalViewModelMes);
            PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel(pathModel,pathMeasurementItemCalViewModelCal,j);
            pathMeasureItemViewModel.setPathModel(wheelPathModels);
            // Marks are attached by the group's own index j, separately from the track-index
            // matching above.
            if (SmartWheelConfig.getInstance().getTotalMarks().size()>j){
                pathMeasureItemViewModel.setMarkModels(SmartWheelConfig.getInstance().getTotalMarks().get(j));
            }

            pathMeasureItemViewModel.setType(0);
            // A clicked path starts expanded; showList 0 equals View.VISIBLE, which
            // setPathDataChoose checks for.
            if (ischoose){
                pathMeasureItemViewModel.icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
                pathMeasureItemViewModel.showList.set(0);
            }
            itemViewModels.add(pathMeasureItemViewModel);
        }


        // i counts invalid widgets too, so the object number in a default name is the widget's
        // slot plus one.
        for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
            WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
            if (!widgetModel.getValid()) {
                continue;
            }
            float area=0;
            PathModel pathModel;
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();
            List<PathMeasurementItemCalViewModel> pathMeasurementItemCalViewModels = new ArrayList<>();
            for (HashMap<String, String> hashMap : widgetModel.getCalculation_list()) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
                    measurementData.setType(2);
                    pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData));
                }
            }
                
            float distances=0;
            // Adds each distance between consecutive points, then at the last point adds the
            // distance between the first and last points unless the widget type is 2; for points
            // A, B, C this gives AB + BC + CA, or AB + BC for type 2.
            for (int j = 0; j < widgetPoints.size(); j++) {
                float distance=0;
                if(j+1<widgetPoints.size()){
                    Point start = widgetPoints.get(j);
                    Point end = widgetPoints.get(j+1);
                   distance+=   DistanceUtil.getDefaultMUnitDistance(end,start);
                }
                distances += distance;

                // closing segment back to the first point, except for widget type 2
                if ( j == widgetPoints.size() - 1) {
                    if (widgetModel.getWidget_type() != 2) {
                        Point start = widgetPoints.get(0);
                        Point end = widgetPoints.get(widgetPoints.size() - 1);
                        distance = DistanceUtil.getDefaultMUnitDistance(start, end);
                        distances += distance;
                    }
                }
            }
            // Every widget starts named with title_line; types 1 and 3 are renamed with the object
            // title and get an area row, but only when closed.
            pathModel = new PathModel("", Static.CONTEXT.getString(R.string.title_line), false,itemViewModels.size());
            MeasurementData measurementData = new MeasurementData(Static.CONTEXT.getString(R.string.perimeter), distances + "");
            measurementData.setType(1);
            measurementData.setDataType(2);
            pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData));

            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                    pathModel.setName(Static.CONTEXT.getString(R.string.title_object) + (i + 1));
                    if(widgetModel.isClose()){
                        area = DistanceUtil.calWidgetPointArea(widgetPoints);
                        MeasurementData measurementData2 = new MeasurementData(Static.CONTEXT.getString(R.string.area), area + "");
                        measurementData2.setType(1);
                        measurementData2.setDataType(0);
                        pathMeasurementItemCalViewModels.add(new PathMeasurementItemCalViewModel(measurementData2));
                    }
            }
            PathMeasureItemViewModel pathMeasureItemViewModel = new PathMeasureItemViewModel(pathModel,pathMeasurementItemCalViewModels,i);
            pathMeasureItemViewModel.setIvShow(new ObservableInt(View.GONE));
            pathMeasureItemViewModel.setWidgetModel(widgetModel);
            pathMeasureItemViewModel.setType(1);
            if (widgetModel.isSelected()){
                pathMeasureItemViewModel.icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
                pathMeasureItemViewModel.showList.set(0);
            }
            itemViewModels.add(pathMeasureItemViewModel);
            // Stores the item's list position on the widget so code holding the widget can find
            // its row.
            widgetModel.setTmpIndex(itemViewModels.size()-1);
        }

        // Each file-level calculation entry becomes its own type-2 list item with its value passed
        // through getThreeBitNum, unlike the raw values used for path and widget rows.
        if(SmartWheelConfig.getInstance().getFileModel()!=null && SmartWheelConfig.getInstance().getFileModel().getCalculation_list()!=null){
            for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    MeasurementData measurementData = new MeasurementData(entry.getKey(), DistanceUtil.getThreeBitNum(entry.getValue()));
                    measurementData.setType(2);
                    measurementData.setDataType(1);
                    PathMeasureItemViewModel  pathMeasureItemViewModel=new PathMeasureItemViewModel();
                    pathMeasureItemViewModel.setType(2);
                    pathMeasureItemViewModel.setMeasureData(measurementData);
                    itemViewModels.add(pathMeasureItemViewModel);

                }
            }


        }

        if(binding.rlList.getAdapter()!=null){
            binding.rlList.getAdapter().notifyDataSetChanged();

        }



    }


    /**
     * The index comes from the PathModel, so it must still equal the item's list position; an
     * index past the end is ignored.
     */
    public void changeItemColor(PathModel pathModel){
        int index = pathModel.getIndex();
        if (itemViewModels.size()>index) {
            itemViewModels.get(index).currentColor.set((new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(pathModel.getColor())))));
        }
    }

    public void changeText(PathModel pathModel){
        int index = pathModel.getIndex();

        if (itemViewModels.size()>index) {
            itemViewModels.get(index).data.set(pathModel);
            // notifyChange forces a rebind, because ObservableField.set does not notify when it is
            // given the same instance it already holds.
            itemViewModels.get(index).data.notifyChange();
        }

    }

    /**
     * After the removal, each remaining item's PathModel index is set to its new position, keeping
     * changeItemColor and changeText pointing at the right rows.
     */
    public void deletePath(PathModel pathModel){
        if (itemViewModels.size()-1 >= pathModel.getIndex()) {
            itemViewModels.remove(pathModel.getIndex());

            for (int i = 0; i < itemViewModels.size(); i++) {
                itemViewModels.get(i).data.get().setIndex(i);
            }
            if(binding.rlList.getAdapter()!=null){
                binding.rlList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Collapses and clears the selection of every item except the one at index, which is left as
     * it is.
     */
    public void closeList(int index){
        for (int i = 0; i < itemViewModels.size(); i++) {
            PathMeasureItemViewModel itemViewModel = itemViewModels.get(i);
            if (i != index) {
                itemViewModel.setPathDataChoose(-1);
                itemViewModel.closeList();
            }
        }
    }

    public void closeAllList(){
        for (int i = 0; i < itemViewModels.size(); i++) {
            PathMeasureItemViewModel itemViewModel = itemViewModels.get(i);
            itemViewModel.setPathDataChoose(-1);
            itemViewModel.closeList();

        }
    }

    /**
     * Like closeList, but the item at index is also cleared and expanded, so at most this one item
     * ends up open.
     */
    public void openList(int index){
        for (int i = 0; i < itemViewModels.size(); i++) {
            PathMeasureItemViewModel itemViewModel = itemViewModels.get(i);
            if (i != index) {
                itemViewModel.setPathDataChoose(-1);
                itemViewModel.closeList();
            }else {
                itemViewModel.setPathDataChoose(-1);
                itemViewModel.openList();
            }
        }
    }



    /**
     * Applies the choice only to the first expanded item, found by showList being VISIBLE, and
     * stops there.
     */
    public void setPathDataChoose(int index){

        for (int i = 0; i < itemViewModels.size(); i++) {
            PathMeasureItemViewModel pathMeasureItemViewModel = itemViewModels.get(i);
            if (pathMeasureItemViewModel.showList.get()!=View.VISIBLE) continue;
            pathMeasureItemViewModel.setPathDataChoose(index);
            break;
        }

    }


    /**
     * Each entry becomes a type-2 item appended at the end unless an existing type-2 item has the
     * same title and the same value string; the match is exact text, so "1.5" and "1.50" count as
     * different.
     */
    public void addList(HashMap<String, String> map){



        for (Map.Entry<String, String> entry : map.entrySet()) {
            MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
            measurementData.setType(2);
            measurementData.setDataType(1);
            PathMeasureItemViewModel  pathMeasureItemViewModel=new PathMeasureItemViewModel();
            pathMeasureItemViewModel.setType(2);
            pathMeasureItemViewModel.setMeasureData(measurementData);

            boolean isAdd = true;

            for (PathMeasureItemViewModel pathMeasureItemViewModel2:itemViewModels) {
                if(pathMeasureItemViewModel2.getType()==2 && pathMeasureItemViewModel2.measurementdata!=null && pathMeasureItemViewModel2.measurementdata.get()!=null){
                    if (pathMeasureItemViewModel2.measurementdata.get().getTitle().equals(measurementData.getTitle()) && pathMeasureItemViewModel2.measurementdata.get().getValue().equals(measurementData.getValue())) {
                        isAdd = false;
                        break;
                    }
                }
            }

            if(isAdd) itemViewModels.add(itemViewModels.size(),pathMeasureItemViewModel);
        }


        if(binding.rlList!=null){
            binding.rlList.getAdapter().notifyDataSetChanged();
        }
    }

    public void delCal(MeasurementData data){
        for (PathMeasureItemViewModel pathMeasureItemViewModel : itemViewModels) {
            // Both values go through getThreeBitNum and are parsed before comparing, so the match
            // is numeric; the loop breaks right after the removal, because going on with a
            // for-each over a changed ArrayList would throw a ConcurrentModificationException.
            if (pathMeasureItemViewModel.measurementdata.get() != null && Double.parseDouble(DistanceUtil.getThreeBitNum(pathMeasureItemViewModel.measurementdata.get().getValue())) == Double.parseDouble(DistanceUtil.getThreeBitNum(data.getValue())) && pathMeasureItemViewModel.measurementdata.get().getTitle().equals(data.getTitle())) {
                itemViewModels.remove(pathMeasureItemViewModel);
                break;
            }
        }


        HashMap<String,String> removeHashMap=null;

        // Removes the first stored map that has this title and whose rounded value equals the data
        // value, then saves the file model so the deletion persists.
        if (SmartWheelConfig.getInstance().getFileModel() != null) for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
            if (hashMap.containsKey(data.getTitle()) && Double.parseDouble (DistanceUtil.getThreeBitNum((hashMap.get(data.getTitle())))) == Double.parseDouble(data.getValue())) {
                removeHashMap=hashMap;
                break;
            }
        }
        if (removeHashMap!=null) {
            SmartWheelConfig.getInstance().getFileModel().getCalculation_list().remove(removeHashMap);
            SmartWheelConfig.getInstance().getFileModel().save();
        }

        if(binding.rlList.getAdapter()!=null){
            binding.rlList.getAdapter().notifyDataSetChanged();
        }
    }

    public void updateUnit(){
        for (PathMeasureItemViewModel pathMeasureItemViewModel:itemViewModels) {
            pathMeasureItemViewModel.updateUnit();
        }
    }

    public View getGuideModelView(){
        // Returns the first item's guide view only when it is visible; otherwise, and for an empty
        // list, it returns null.
        if (itemViewModels != null && itemViewModels.size()>=1 && itemViewModels.get(0).getGuideView().getVisibility()==View.VISIBLE){
            return itemViewModels.get(0).getGuideView();
        }else {
            return  null;
        }
    }


    /**
     * Pairs with registerMsg; without it the Messenger keeps holding this view model.
     */
    public void unregisterMsg(){
        Messenger.getDefault().unregister(this);
    }

    /**
     * Stores the current volume text under the given name, adds it to the list with the same
     * duplicate check as addList, and hides the depth panel at once without the slide-out.
     */
    public void saveVolumeName(String name){
        HashMap<String, String> map=new HashMap<>();
        map.put(name,volume.get());
        addList(map);
        if(SmartWheelConfig.getInstance().getFileModel()!=null){
            SmartWheelConfig.getInstance().getFileModel().addCalculationData(map);
        }
        depthLayoutShow.set(View.GONE);
    }
    public void registerMsg(){
        // The handler reads getFileModel() without a null check, so it expects a file model to be
        // loaded.
        Messenger.getDefault().register(this, "DEL_CAL_DATA", PathMeasureItemViewModel.class, pathMeasureItemViewModel -> {
            if (itemViewModels.contains(pathMeasureItemViewModel)){
                itemViewModels.remove(pathMeasureItemViewModel);
            }
            MeasurementData measurementData = pathMeasureItemViewModel.measurementdata.get();
            HashMap<String,String> removeHashMap=null;
            // No break here, so when several maps match exactly on title and value, the last one
            // is removed.
            for (HashMap<String, String> hashMap : SmartWheelConfig.getInstance().getFileModel().getCalculation_list()) {
                if (hashMap.containsKey(measurementData.getTitle()) && hashMap.get(measurementData.getTitle()).equals(measurementData.getValue())) {
                    removeHashMap=hashMap;
                }
            }
            if (removeHashMap!=null) {
                SmartWheelConfig.getInstance().getFileModel().getCalculation_list().remove(removeHashMap);
                SmartWheelConfig.getInstance().getFileModel().save();
            }

            if(binding.rlList.getAdapter()!=null){
                binding.rlList.getAdapter().notifyDataSetChanged();
            }
        });

    }



    /**
     * Sets both unit labels, appends the arrow to the selectable one, and switches the depth title
     * to the cm text for unit 2; depth and volume are left untouched.
     */
    private void updateUnitStr()
    {
        String depthStr = Static.CONTEXT.getString(R.string.depth_unit);
        switch (volumeUnitSelect) {
            case 0:
                binding.unit.setText(yd);
                binding.volumeUnit.setText(yd);
                break;
            case 1:
                binding.unit.setText(ft);
                binding.volumeUnit.setText(ft);
                break;
            default: {
                binding.unit.setText(m3);
                binding.volumeUnit.setText(m3);
                depthStr = Static.CONTEXT.getString(R.string.depth_unit_cm);
            } break;
        }

        binding.measDepthUnitTitle.setText(depthStr);
        binding.unit.setText(TextUtils.concat(binding.unit.getText(), Static.CONTEXT.getString(R.string.right_arrow)));
    }


    /**
     * Keypad buttons: each digit, the dot, and del (sent as "-1") go through inputValue, which
     * also recalculates the volume.
     */
    public ReplyCommand num1 = new ReplyCommand(() -> {
        inputValue("1");
    });

    public ReplyCommand num2 = new ReplyCommand(() -> {
        inputValue( "2");
    });

    public ReplyCommand num3 = new ReplyCommand(() -> {
        inputValue("3");
    });

    public ReplyCommand num4 = new ReplyCommand(() -> {
        inputValue("4");
    });

    public ReplyCommand num5 = new ReplyCommand(() -> {
        inputValue("5");
    });

    public ReplyCommand num6 = new ReplyCommand(() -> {
        inputValue("6");
    });

    public ReplyCommand num7 = new ReplyCommand(() -> {
        inputValue("7");
    });

    public ReplyCommand num8 = new ReplyCommand(() -> {
        inputValue("8");
    });

    public ReplyCommand num9 = new ReplyCommand(() -> {
        inputValue("9");
    });

    public ReplyCommand num0 = new ReplyCommand(() -> {
        inputValue("0");
    });

    public ReplyCommand dot = new ReplyCommand(() -> {
        inputValue(".");
    });

    public ReplyCommand del = new ReplyCommand(() -> {
        inputValue("-1");
    });



    public ReplyCommand saveVolume = new ReplyCommand(() -> {
        // Only a positive volume asks for a save-name prompt, so "0.000" never produces an entry.
        if(!StrUtil.isEmpty(volume.get())) {
            if (Double.valueOf(volume.get()) > 0) {
                Messenger.getDefault().sendNoMsg("SHOW_SAVE_VOLUME");
            }
        }
    });
    // "-1" deletes the last character
    private void inputValue(String value){
        // A dot is added at most once; on empty input it gives "0.", and "12" becomes "12.", while
        // "1.5" stays as it is.
        if (value.equals(".")) {
            if(StrUtil.isEmpty(depth.get())) depth.set("0");
            if(!depth.get().contains(".")){
                depth.set(depth.get()+value);
            }
            updateArea();
            return;
        }
        if (!value.equals("-1")) {
            // Stops a second leading zero, so "0" plus "0" stays "0".
            if(!StrUtil.isEmpty(depth.get()) && depth.get().length() == 1 && depth.get().equals("0") && value.equals("0")) {
                return;
            }
            // A nonzero digit replaces a lone "0", so "0" plus "7" becomes "7" instead of "07".
            if (depth.get().length() == 1 && !value.equals("0") && depth.get().equals("0")) {
                depth.set("");
            }else if (depth.get().length() >= 1 && !depth.get().contains(".") && Integer.valueOf(depth.get()) >= 482754) {
                return;
            } else if(depth.get().contains(".")) {
                int index = depth.get().indexOf(".");
                // At most three digits after the dot: "1.23" plus "4" gives "1.234", and a further
                // digit is ignored.
                if((depth.get().length() - (index + 1)) >= 3)  {
                    return;
                }
            }
            depth.set(depth.get()+value);
        }else {
            // Deleting from empty text does nothing; deleting the last character leaves "", which
            // updateArea shows as "0.000".
            if (depth.get().length() >= 1) {
                depth.set(depth.get().substring(0, depth.get().length() - 1));
            }
        }
        updateArea();

    }
}
