package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SwsData;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.weight.showcaseview.ShowcaseView;
import library.weight.showcaseview.target.DataModel;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {

    private DisposableSubscriber<Long> lineBreakSubscriber;
    private KeyboardHeightProvider keyboardHeightProvider;
    private WarnInfoPop warnInfoPop;

    public ObservableInt adjustObstrcutionIv = new ObservableInt(View.GONE);
    public ObservableInt adjustObstrcutionAddIv = new ObservableInt(View.GONE);

    private boolean isAdjustObstrcutionAdd = false;
    private boolean isLineBreakStartPoint = true;

    private ShowcaseView showcaseView = null;
    private Flowable<Long> timer;
    private Flowable<Long> lineBreakTimer;
    private static String photo_image;

    private AddactionDialog addactionDialog;
    private MeasurepathDialog measurepathDialog;
    private CreatepathDialog createpathDialog;

    //update wheel view
    public void updateWheelStatus(boolean isStart) {
        // Card, icon and label selection flags change together with the label text.
        if (isStart) {
            ((ActPaintBinding) binding).cvStart.setSelected(true);
            ((ActPaintBinding) binding).ivStart.setSelected(true);
            ((ActPaintBinding) binding).tvStart.setSelected(true);
            ((ActPaintBinding) binding).tvStart.setText(Static.CONTEXT.getString(R.string.STOP));
        } else {
            ((ActPaintBinding) binding).cvStart.setSelected(false);
            ((ActPaintBinding) binding).ivStart.setSelected(false);
            ((ActPaintBinding) binding).tvStart.setSelected(false);
            ((ActPaintBinding) binding).tvStart.setText(Static.CONTEXT.getString(R.string.START));
        }
    }

    // stop wheels
    private void stopWheel() {
        // The line-break subscription is disposed first so its timer stops emitting while the rest
        // of stop runs.
        if (lineBreakTimer != null && lineBreakSubscriber !=null) {
            lineBreakSubscriber.dispose();
            lineBreakTimer = null;
            lineBreakSubscriber =null;
        }

        // if it is adjust obstruction --> press stop to finish
        if (!isLineBreakStartPoint)
            clickLineBreak();
        // Line-break mode is left only after any pending obstruction adjustment above has been
        // finished.
        enterLineBreakModel(false);

        // update stop/start wheel view
        updateWheelStatus(false);

        // reset isAdjustObstrcutionAdd false
        isAdjustObstrcutionAdd = false;

        // hide mark view
        ((ActPaintBinding) binding).llMarkview.setVisibility(View.GONE);

        // adjust obstruction icons gone
        adjustObstrcutionAddIv.set(View.GONE);
        adjustObstrcutionIv.set(View.GONE);

        // The STOP entry is added before the paint view and the wheel config are stopped.
        addView("STOP", -1);
        ((ActPaintBinding) binding).cvPaint.stopWheel();
        // With neither paths nor marks recorded, an empty curve is drawn at 0, 0 from a fresh
        // SwsData.
        if (SmartWheelConfig.getInstance().getWheelPathModels().size() == 0 && SmartWheelConfig.getInstance().getMarkModels().size() == 0) {
            ((ActPaintBinding) binding).cvPaint.drawDeviceCurve(0, 0, new SwsData(), false);
        }
        SmartWheelConfig.getInstance().smartWheelStop();

        // Persisted so the stopped state is seen the next time this preference is read.
        SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH, false);

        ((ActPaintBinding) binding).cvPaint.saveLockData();
        // SW resets after to exits
        ((ActPaintBinding) binding).cvPaint.exitWheel();
        // Runs only after saveLockData and exitWheel on the paint view.
        SmartWheelConfig.getInstance().stopWheel();

        // reset calculation list
        if (measurepathDialog != null) {
            // Either dialog may not exist yet; each is reset only if present.
            measurepathDialog.initList();
        }

        if (addactionDialog != null) {
            addactionDialog.initList();
        }

        // calculate area and perimeter
        ((ActPaintBinding) binding).cvPaint.calWheelArea(false);

        // set farbe and action Icon and add button
        setCvExportStartBg(true);
        ((ActPaintBinding) binding).cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
        ((ActPaintBinding) binding).tvExport.setTextColor(activity.getColor(R.color.app_text_black333));

        ((ActPaintBinding) binding).lineBreakPanel.setAlpha(0.3f);
        ((ActPaintBinding) binding).lineBreakPanel.setEnabled(false);


        // update export button UI
        ((ActPaintBinding) binding).ivExport.setImageResource(R.drawable.share_icon);
        ((ActPaintBinding) binding).tvExport.setText(R.string.export);

        // Export is enabled last, after its icon, label and colours are set.
        setExportEnable(true);
    }

    // when activity pause, turn off the panel/ dismiss warninfoPop view
    @Override
    public void onPause() {
        super.onPause();
        // The observer is detached so keyboard height callbacks do not reach this model while
        // paused.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setKeyboardHeightObserver(null);
        }
        if (warnInfoPop != null && warnInfoPop.isShowing()) {
            warnInfoPop.dismiss();
        }
        // Cleared even when not showing, so no popup instance is kept across a pause.
        warnInfoPop = null;
    }


    //=================================common method===============================
    private void showView(View view, View view_v, boolean isToShow, Animation anim) {
        if (isToShow) {
            view.setVisibility(View.VISIBLE);
            if (view_v != null)
                view_v.setVisibility(View.VISIBLE);
            // view_v is shown at once without animation; only view is animated.
            view.startAnimation(anim);
            // setAnimationListener replaces any earlier listener on the same Animation, so reusing
            // one anim across calls keeps only the latest action.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            // When hiding, both views stay visible until the animation ends and only then become
            // GONE.
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    if (view_v != null)
                        view_v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }
    //=================================common method end ===============================


    //======================================Share image for widget========================================
    public static String getPhoto_image() {
        // Static, so the value is shared across instances and outlives this model.
        return photo_image;
    }

    //=================================Share image end========================================

    //=================================bordbau track area start========================================
    /**
     * 获得轨迹计算数据，如周长和面积
     *
     * @return 计算数据列表
     */
    public List<CalPathData> getWheelPathCalData(List<WheelPathModel> wheelPathModels) {
        List<STWheelCommonPoint> points = new ArrayList<>();
        List<CalPathData> dataMarks = new ArrayList<>();
        List<CalPathData> dataList = new ArrayList<>();
        // Null or empty input returns an empty list with no perimeter entry.
        if (wheelPathModels == null || wheelPathModels.size() < 1) {
            return dataMarks;
        }
        Point circlePoint = new Point();
        double area = 0;
        int index = 0;
        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            // Calculation entries are read only from the first path model. Each key must be
            // non-empty, since only its first character becomes the label, and each value must
            // parse as a double, or substring or Double.valueOf throws.
            if (i == 0) {
                List<HashMap<String, String>> hashMaps = wheelPathModel.getCalculation_list();
                for (HashMap<String, String> hashMap : hashMaps) {
                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        CalPathData data = new CalPathData(entry.getKey().substring(0, 1) + ":" + entry.getValue(), Double.valueOf(entry.getValue()), index);
                        data.setDataType(2);
                        dataList.add(data);
                        index++;
                    }
                }

            }
            CopyOnWriteArrayList<STWheelCommonPoint> models = wheelPathModel.getStWheelCommonPoints();
            if (wheelPathModel.isTrack_closed())
                points.addAll(models);
            // Recomputed on every pass over the points of all closed tracks gathered so far, so
            // the final value is one area over the combined closed points. Open tracks add no
            // points.
            area = DistanceUtil.calArea(points);
        }

        // Summed in a float, so each double distance is narrowed as it is added.
        float perimeter = 0;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            // Only mark lists whose first mark has the same track index as the first path model
            // are counted; empty mark lists are skipped.
            if (markModels != null && wheelPathModels != null && markModels.size() >= 1 && wheelPathModels.size() >= 1
                    && markModels.get(0).getTrack_index() == wheelPathModels.get(0).getTrack_index()) {
                // Starts at 1, so the first mark of a track is neither listed nor added to the
                // perimeter, and labels run 1, 2, ... matching j.
                for (int j = 1; j < markModels.size(); j++) {
                    double distance = markModels.get(j).getDistance();
                    perimeter += distance;
                    CalPathData data = new CalPathData(j + ":" + DistanceUtil.getDistanceMFeetYardUnit(distance + ""), distance, 0);
                    dataMarks.add(data);
                }
            }
        }


        CalPathData perimeterData = new CalPathData("P:" + DistanceUtil.getDistanceMFeetYardUnit(perimeter + ""), perimeter, index);
        dataList.add(perimeterData);
        // An area of exactly zero adds no area entry and leaves the index unchanged for the marks.
        if (area != 0) {
            index++;
            CalPathData areaData = new CalPathData("A:" + DistanceUtil.getAreaWithCurrentUnit(area), area, index);
            areaData.setType(0);
            dataList.add(areaData);
        }
        // Marks are numbered after perimeter and area. With two calculation entries these get 0
        // and 1, perimeter 2, area 3, marks 4, 5 and so on; without an area the marks start at 3.
        for (int i = 0; i < dataMarks.size(); i++) {
            dataMarks.get(i).setIndex(index + 1);
            index++;
        }
        dataList.addAll(dataMarks);
        return dataList;
    }


    //=================================bordbau track area end========================================

    //=========================================widget path start ===========================================

    /**
     * 获得部件计算数据，如周长和面积
     *
     * @return 计算数据列表
     */
    public List<CalPathData> getWheelPathCalData(WidgetModel widgetModel) {
        List<CalPathData> dataMarks = new ArrayList<>();
        List<CalPathData> dataList = new ArrayList<>();
        // Null returns an empty list; a non-null widget always yields at least the perimeter
        // entry.
        if (widgetModel == null) {
            return dataMarks;
        }
        //初始化计算数据
        List<HashMap<String, String>> list = widgetModel.getCalculation_list();
        int index = 0;
        for (HashMap<String, String> hashMap : list) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                // Same rule as for paths: keys must be non-empty and values numeric.
                CalPathData data = new CalPathData(entry.getKey().substring(0, 1) + ":" + entry.getValue(), Double.valueOf(entry.getValue()), index);
                data.setDataType(2);
                dataList.add(data);
                index++;
            }
        }

        CopyOnWriteArrayList<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();

        List<Float> gradData = new ArrayList<>();
        // 计算总距离，非线型部件首尾相连
        float f = 0;
        for (int i = 0; i < widgetPoints.size(); i++) {
            if (i + 1 < widgetPoints.size()) {
                Point preP = widgetPoints.get(i);
                Point nextP = widgetPoints.get(i + 1);
                double distancef = DistanceUtil.getDefaultMUnitDistance(nextP, preP);
                f += distancef;
            }
            if (i == widgetPoints.size() - 1) {
                // Every widget type except 2 is treated as closed and gets the segment from the
                // last point back to the first. For A, B, C with AB = 3, BC = 4, CA = 5, type 2
                // gives 7 and other types give 12. A single point adds a zero closing segment; no
                // points give 0.
                if (widgetModel.getWidget_type() != 2) {
                    double distancef = DistanceUtil.getDefaultMUnitDistance(widgetPoints.get(0), widgetPoints.get(widgetPoints.size() - 1));
                    f += distancef;
                }
            }
        }
        CalPathData perimeterData = new CalPathData("P:" + DistanceUtil.getDistanceMFeetYardUnit(f + ""), f, index);
        dataList.add(perimeterData);
        // Area is added only for closed widgets of type 1 or 3, indexed right after the perimeter.
        if (widgetModel.isClose() && (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3)) {
            double area = DistanceUtil.calWidgetPointArea(widgetPoints);
            //面积
            CalPathData areaData = new CalPathData("A:" + DistanceUtil.getAreaWithCurrentUnit(area), area, index + 1);
            areaData.setType(0);
            dataList.add(areaData);
        }
        return dataList;
    }

    //选择颜色后出现的地图添加部件视图帮助引导
    private void initCreatePathShowcase() {

        // The guide shows only while the preference is unset or true; only the continue button
        // clears it, since touch and target dismiss are turned off.
        if (!SharedUtil.getPreferBool("MASK_CREATE_PATH", true)) return;
        if (createpathDialog != null && createpathDialog.getFirstColorView() != null) {
            List<DataModel> dataList = new ArrayList<>();
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.color), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.hide), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.bg_delete), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.make_new_path), true));
            ShowcaseView.Builder builder = new ShowcaseView.Builder(activity);
            showcaseView = builder.setContentView(R.layout.layout_path_showcase)
                    .addTarget(createpathDialog.getFirstColorView(), 4)
                    .addTarget(createpathDialog.getEyeView(), 4)
                    .addTarget(createpathDialog.getCloseView(), 4)
                    .addTarget(createpathDialog.getAddNewPathView(), 4)
                    .addViewClickListener(new ShowcaseView.ViewClickListener() {
                        @Override
                        public void click(View view) {
                            switch (view.getId()) {
                                case R.id.tv_continue_:
                                    showcaseView.removeFromWindow();
                                    SharedUtil.setPreferBool("MASK_CREATE_PATH", false);
                                    break;
                            }
                        }
                    })
                    .setDataModels(dataList)
                    .setDismissOnTouch(false)
                    .setTargetDismiss(false)
                    .build();
            showcaseView.show();
        }
    }

    //测量路面功能选择的时候时候出现的地图添加部件视图帮助引导
    private void initMeasurePathShowcase() {
        // Same one-time rule as the create-path guide.
        if (!SharedUtil.getPreferBool("MASK_MEASUREMENT_PATH", true)) return;
        if (measurepathDialog != null && measurepathDialog.getEstimator() != null && measurepathDialog.getExport() != null) {

            if (measurepathDialog != null)
                measurepathDialog.move(0);

            List<DataModel> dataList = new ArrayList<>();

            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.derive_calculation), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.export_file), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.guide_mode), false));
            // Built after a 200 ms delay on the main thread, after move(0) above.
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    ShowcaseView.Builder builder = new ShowcaseView.Builder(activity);
                    builder.setContentView(R.layout.layout_path_showcase)
                            .addTarget(measurepathDialog.getEstimator(), 4)
                            .addTarget(measurepathDialog.getExport(), 4);
                    // The guide-mode target is optional; the data list still holds three entries.
                    if (measurepathDialog.getGuideModelView() != null) {
                        builder.addTarget(measurepathDialog.getGuideModelView(), 4);
                    }
                    builder.addViewClickListener(new ShowcaseView.ViewClickListener() {
                        @Override
                        public void click(View view) {
                            switch (view.getId()) {
                                case R.id.tv_continue_:
                                    // showcaseView is assigned below before show, so it is set by
                                    // the time this click runs.
                                    showcaseView.removeFromWindow();
                                    SharedUtil.setPreferBool("MASK_MEASUREMENT_PATH", false);
                                    break;
                            }
                        }
                    }).setDataModels(dataList)
                            .setDismissOnTouch(false)
                            .setTargetDismiss(false);
                    showcaseView = builder.build();
                    showcaseView.show();
                }
            });
        }
    }

    //add path actively
    private void addPath() {
        if (createpathDialog == null) return;
        //Path must be added while stopped
        if (!((ActPaintBinding) binding).cvPaint.isStartDrawPath()) {
            if (createpathDialog.addPath()) {
                // New empty lists become the current path and mark lists and are also appended to
                // the totals, one entry per path.
                SmartWheelConfig.getInstance().setWheelPathModels(new CopyOnWriteArrayList<>());
                SmartWheelConfig.getInstance().setMarkModels(new CopyOnWriteArrayList<>());
                SmartWheelConfig.getInstance().getTotalMarks().add(SmartWheelConfig.getInstance().getMarkModels());
                SmartWheelConfig.getInstance().getTotalWheelPaths().add(SmartWheelConfig.getInstance().getWheelPathModels());
                ((ActPaintBinding) binding).cvPaint.clearRotateAngleWhenAddNewPath();
                ((ActPaintBinding) binding).cvPaint.startWheel();
                ((ActPaintBinding) binding).menu.setAddRadiusClick();
            }
        }
    }

    //=========================================widget path end ===========================================

    //=========================================guide video start ===========================================

    private void cartaGuideVideo() {
        // Sent only while the preference is unset or true; it is not cleared here.
        if (!SharedUtil.getPreferBool("MASK_CARTA_VIDEO", true)) return;
        Messenger.getDefault().send("MASK_CARTA_VIDEO", "VIDEO_GUIDE");
    }

    // show or hide the guide menu and navigation icon
    private void isExistGuide(boolean ifGuide) {
        // The device-type icon is hidden in both branches; only the navigation icon and menu
        // follow ifGuide.
        if (ifGuide) {
            ((ActPaintBinding) binding).cvPaint.addMenu();
            ((ActPaintBinding) binding).titleLayout.ivDeviceType.setVisibility(View.GONE);
            ((ActPaintBinding) binding).titleLayout.ivNav.setVisibility(View.VISIBLE);
        } else {
            ((ActPaintBinding) binding).cvPaint.removeMenu();
            ((ActPaintBinding) binding).titleLayout.ivDeviceType.setVisibility(View.GONE);
            ((ActPaintBinding) binding).titleLayout.ivNav.setVisibility(View.GONE);
        }

    }


}
