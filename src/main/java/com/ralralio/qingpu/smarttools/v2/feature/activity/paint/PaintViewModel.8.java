package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ObservableField;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SetMeasurementActivity;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveDialog;
import com.v3.plott.ui.activity.main.MainAct;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.DistanceShow;
import library.model.FileModel;
import library.model.FileType;
import library.model.PlottingScale;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.servise.SmartWheelConfig;
import library.servise.ble.WriteToBle3_0_3;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.FastCLickUtil;

/**
 * View model for the paint screen. It reacts to canvas events posted as CommonEvent tags, drives
 * the distance-based vibration, buzzer and flash cues, and saves the project when the screen is
 * left.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener,KeyboardHeightObserver {

    private KeyboardHeightProvider keyboardHeightProvider;
    private static String photo_image;
    /**
     * Writes the scale, update time and a canvas thumbnail into fileModel, then closes the Realm
     * instance opened here.
     */
    public void saveThumbImage(){

        Bitmap cacheBitmap= binding.cvPaint.getView();
        Realm defaultInstance = Realm.getDefaultInstance();
        if (fileModel!=null) {
            fileModel.setScale(SmartWheelConfig.getInstance().getBgMixScale());
            fileModel.setUpdate_time(new Date().getTime());
            fileModel.setThumb_image(ImageUtils.bitmapToByte(cacheBitmap));
            DaoUtils.addOrUpdateRealmObject(fileModel,defaultInstance);
            if (defaultInstance!=null) {
                defaultInstance.close();
            }
        }


    }
    String unitStr ;


    public void changeToMainFragment(){
        saveThumbImage();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    public void onDestroy() {
        // Releases the keyboard observer, mode and UI/GPS listeners before super.onDestroy.
        if (keyboardHeightProvider!=null){

            keyboardHeightProvider.close();
        }
        setCurrentMode(-1);
        unregisterUiAndGpsListener();
        super.onDestroy();
    }

    /**
     * Debounced, then routed through the title back button so both paths share one handler.
     */
    public void onBackPressed() {
        if (FastCLickUtil.isFastClick()){
            return;
        }
        binding.titleLayout.flBack.performClick();




    }

    /**
     * Shows the save dialog, saves on the io thread, then leaves after 500 ms on the main thread.
     * The error handler does the same navigation, so the screen still closes if saving throws.
     */
    private void finsh(final boolean isBackSelectDeviceAct){


        if (saveDialog!=null&&!saveDialog.isShowing()){
            saveDialog.show();
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {


                // Saving runs first, while the project is still open on the canvas, before
                // exitWheel and exitProject.
                saveThumbImage();

                binding.cvPaint.saveLockData();

                SmartWheelConfig.getInstance().saveAll();





                binding.cvPaint.exitWheel();
                binding.cvPaint.exitProject();

                SWS_BUZZER(0);

                SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH,false);
                WriteToBle3_0_3.newInstanse().clearBytesArrary();
                FrgmentManageUtil.cleanData();
                SmartWheelConfigSave.getInstance().clear();
                // Only onNext is emitted. The success consumer reacts to this single item.
                emitter.onNext(0);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                        // Waits 500 ms before starting MainAct and finishing.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        (l)->{
                                            if (isBackSelectDeviceAct){

                                                Intent intent=new Intent(activity,MainAct.class);
                                                activity.startActivity(intent);
                                            }

                                            closePaintAct();


                                        });

                    }
                }, (e)->{


                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (l)->{
                                        if (isBackSelectDeviceAct){

                                            Intent intent=new Intent(activity,MainAct.class);
                                            activity.startActivity(intent);
                                        }

                                        closePaintAct();

                                    });

                    Log.v("closePaintAct",e.getMessage()+"");
                });



    }

    /**
     * Resets CURRENT_MODE to -1, notifies project and library lists, and releases listeners, the
     * dialog and the Realm before finishing. realm is nulled so that a second call skips close.
     */
    private void closePaintAct() {
        SharedUtil.setPreferInt(SharedKey.CURRENT_MODE,-1);

        SmartWheelConfig.getInstance().unregister();
        Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
        Messenger.getDefault().send(FileType.projects.name().toString(),"UPDATE_LIBRARY");
        Messenger.getDefault().unregister(this);

        if (saveDialog!=null) {
            saveDialog.dismiss();
        }

        if (realm!=null){
            realm.close();
            realm=null;
        }

        activity.finish();
    }
    Bundle bundle;
    private boolean  isNoteImage=false;
    private boolean isAdjustObstrcutionAdd = false;


    Realm realm;
    FileModel fileModel;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null){
            // The note flag is cleared before handling, so the next result takes the background
            // path. The note path resolves a file path, while the background path passes the Uri
            // string.
            if (isNoteImage){
                isNoteImage=false;
                if (requestCode == 300) {
                    if (data == null) return;
                    Uri selectedImageUri = data.getData();
                    photo_image=CameraUtil.getFilePath_below19(activity,selectedImageUri);
                }
                Bundle bundle = new Bundle();
                bundle.putString("photo_image", photo_image);
                bundle.putString("commandTag", "COMMAND_ADD_NOTE");
                IntentUtil.startActivity(getActivity(), CropImageActivity.class,bundle);

            }else {
                if (requestCode ==300){
                    Bundle bundle = new Bundle();
                    photo_image=data.getData().toString();
                    bundle.putString("photo_image", photo_image);

                    bundle.putString("commandTag","command_all_bg_data");
                    IntentUtil.startActivity(getActivity(), CropImageActivity.class,bundle);

                }else if (resultCode==2){
                    changeToMainFragment();

                }
            }
        }
    }

    public  ObservableField<String>tvScale=new ObservableField();
    String currentUnit;
    boolean isShowNote = false;
    private String warnInfo = "No tips";
    public void unitConversion(float distance){
        currentUnit= SmartWheelConfig.getInstance().getCurrentUnit();
        unitStr= DrawUtils.getUnitAlias(currentUnit,activity);


        String dis="";
        // Type 1 appends the current unit alias and type 2 uses the metre/feet/yard formatter. Any
        // other type sets tvScale to an empty string.
        if (fileModel.getType()==1){
            dis= DistanceUtil.getDistanceWithCurrentUnit(distance)+unitStr;
        }else if (fileModel.getType()==2){
            dis= DistanceUtil.getDistanceMFeetYardUnit(""+distance);
        }
        tvScale.set(dis);
    }

    @Override
    public void actionListener(CommonEvent commonEvent) {
        if (commonEvent.getTag().toString().equals("canvasSelect")){
            if (fileModel.getType()!=2){
                CopyOnWriteArrayList<SelectWidgetModel>  selectViews=  SmartWheelConfig.getInstance().getSelectWidgetModels();
                CopyOnWriteArrayList<SelectWidgetModel>  selectWidgetModels=SmartWheelConfig.getInstance().getSelectWidgetModels();
                for (int i=0;i<selectWidgetModels.size();i++){

                }
                selectViews.size();
                CopyOnWriteArrayList<SelectWidgetModel> selectViewsCount=SmartWheelConfig.getInstance().getSelectWidgetModels();
                for (int i=0;i<selectViewsCount.size();i++){

                }
            }
        }else   if (commonEvent.getTag().toString().equals("un_canvasSelect")){
            fileModel.getType();

        }else if (commonEvent.getTag().equals("command_show_disatance")){


                // Events can arrive off the main thread, so the view updates are posted to the UI
                // thread.
                activity.runOnUiThread(()->{
                    DistanceShow distanceShow=(DistanceShow)commonEvent.getData();

                    binding.tvChangeDistance.setText(DistanceUtil.getDistanceMFeetYardUnit(""+distanceShow.getChangeDistance()));
                    binding.tvTotlaDistance.setText(DistanceUtil.getDistanceMFeetYardUnit(""+distanceShow.getTotalDistance()));
                    // The last change and total distances are persisted as strings via
                    // getTwoBitNum.
                    SharedUtil.setPreferStr(SharedKey.CATA_DISTANCE, DistanceUtil.getTwoBitNum(distanceShow.getChangeDistance()));
                    SharedUtil.setPreferStr(SharedKey.CATA_TOTAL_DISTANCE, DistanceUtil.getTwoBitNum(distanceShow.getTotalDistance()));

                    // A single distance event right after an obstruction adjustment skips both cue
                    // checks, and the flag is then cleared.
                    if (isAdjustObstrcutionAdd){
                        isAdjustObstrcutionAdd = false;
                        return;
                    }

                    checkCloseToStart(distanceShow.getTotalDistance(),CHECK_TO_PATH_END);

                    checkAlertDistance(distanceShow.getTotalDistance(),distanceShow.getToPrePointDistance(),CHECK_DISTANCE_ALERT);

                });

        }else if (commonEvent.getTag().equals("command_show_plottingScale")){
            activity.runOnUiThread(() -> {
                                PlottingScale projectScale = (PlottingScale) commonEvent.getData();
                                // The plotting scale is multiplied by 0.2 before display, so a
                                // scale of 50 shows as 10.
                                float mPlotScale = (projectScale.getPlottingScale()*0.2f);
                             unitConversion(mPlotScale);
            });
        }else if (commonEvent.getTag().equals("command_turn_to_edit_object")){
            // no action for this event
        }else if (commonEvent.getTag().equals("command_remind_can_not_add_object")){

            warnInfo = commonEvent.getData().toString();

            showWarnPop(warnInfo);
        }else if (commonEvent.getTag().equals("command_update_open_iv")){
            // Only a false value clears isShowNote. True leaves it unchanged.
            if (!Boolean.parseBoolean(commonEvent.getData().toString())){
                isShowNote= false;

            }
        }else if (commonEvent.getTag().equals("command_modify_monolateral")){
            Bundle bundle=new Bundle();
            // Double.parseDouble throws NumberFormatException if the event data is not numeric.
            bundle.putDouble("monolateralLength",Double.parseDouble(commonEvent.getData().toString()) );
            bundle.putInt("comeFrom",2);
            IntentUtil.startActivity(activity, SetMeasurementActivity.class,bundle);
        }
    }


    private Vibrator vibrator;

    private long current_time = 0;
    private float autoMakDis = 0;
    private boolean isLineBreakStartPoint = true;

    /**
     * Cue for closing the loop, based on how near the current arrow is back to the start arrow. If
     * start is not selected, device data is cleared and no cue is given.
     */
    private  void checkCloseToStart(double totalDis,int pathEndCheck){
        boolean isStart = binding.tvStart.isSelected();
        if (!isStart){
            clearDeviceData();
            return;
        }

        // The distance alert has priority; the path-end cue is skipped while it is active.
        if (distanceAlert)
            return;

        Point startArrowPoint = binding.cvPaint.getStartArrowPoint();
        Point tempArrowPoint = binding.cvPaint.getTempArrowPoint();

        if (startArrowPoint == null || tempArrowPoint == null)
            return;

        if (flashSmallOvalStartView != null) {
            RelativeLayout.LayoutParams smallOvalLP = (RelativeLayout.LayoutParams) flashSmallOvalStartView.getLayoutParams();
            // Centres the oval on the start arrow. An arrow at x 300 with a 40 px wide view gives
            // leftMargin 280.
            smallOvalLP.topMargin = (int) (startArrowPoint.getY() - flashSmallOvalStartViewH / 2);
            smallOvalLP.leftMargin = (int) (startArrowPoint.getX() - flashSmallOvalStartViewW / 2);
            flashSmallOvalStartView.setLayoutParams(smallOvalLP);

        }
        if (flashBigOvalStartView != null) {
            RelativeLayout.LayoutParams bigOvalLP = (RelativeLayout.LayoutParams) flashBigOvalStartView.getLayoutParams();
            bigOvalLP.topMargin = (int) (startArrowPoint.getY() - flashBigOvalStartViewH / 2);
            bigOvalLP.leftMargin = (int) (startArrowPoint.getX() - flashBigOvalStartViewW / 2);
            flashBigOvalStartView.setLayoutParams(bigOvalLP);
        }
        float tempD = DistanceUtil.getMUnitDistance(startArrowPoint, tempArrowPoint);

        // distance back to the start point as a percentage of the total path
        double percent = (100 * tempD / totalDis);
        // Same bands as the alert check, but measured on the total path. A path shorter than 0.3
        // gets no cue.
        if (totalDis>= 2){
            if (tempD > 0.05 && percent <= 10) {


                // current_time records the last cue played (1500 long, 500 short, 0 none), so each
                // cue starts once on entering its band instead of on every distance event.
                if (current_time != 1500) {

                    addView("LONG",pathEndCheck);
                    current_time = 1500;


                    vibrator(1500);

                    SWS_BUZZER(1);

                }
            } else if (tempD > 0.05) {

                if (current_time != 0) {
                    SWS_BUZZER(0);
                }
                disVibrator();

                addView("STOP",pathEndCheck);

                Messenger.getDefault().send("STOP", "FLASH");

            } else {


                if (current_time != 500) {
                    current_time = 500;
                    addView("SHORT",pathEndCheck);

                    vibrator(current_time);

                    SWS_BUZZER(3);

                }
            }


        }else if (totalDis < 2 && totalDis >= 0.3 ) {
            if (tempD <= 0.2 &&  tempD>0.05) {


                if (current_time != 1500) {

                    SWS_BUZZER(1);
                    addView("LONG",pathEndCheck);
                    current_time = 1500;
                    vibrator(1500);

                }
            } else  if (tempD <= 0.05 ) {


                if (current_time != 500) {

                    SWS_BUZZER(3);
                    current_time = 500;
                    addView("SHORT",pathEndCheck);
                    vibrator(current_time);

                }
            } else {


                if (current_time != 0) {
                    SWS_BUZZER(0);
                }
                current_time = 0;

                addView("STOP",pathEndCheck);

                disVibrator();

            }
        }

    }

    /**
     * Synchronized so that concurrent distance events cannot interleave updates to autoMakDis and
     * current_time. Nothing happens while the alert distance is 0 or switched off, which also
     * keeps the modulo below from dividing by zero.
     */
    private  synchronized void checkAlertDistance(double totalDis, double preDis,int alertCheck) {
        if (SmartWheelConfig.getInstance().getAlertDistance() == 0 || !SmartWheelConfig.getInstance().isAlertDistanceON())
            return;

        // autoMakDis accumulates the segment lengths since the last automatic mark.
        autoMakDis += preDis;

        double aDis = SmartWheelConfig.getInstance().getAlertDistance();
        // xm is the distance left to the next alert multiple. With aDis 10 and autoMakDis 23: 23 %
        // 10 = 3, so xm = 7 and percent = 70.
        double xm = aDis - autoMakDis%aDis;
        // remaining distance to the next alert mark as a percentage of the alert distance
        double percent = (100 * Math.abs(xm) / aDis);
        // A mark is added once the path reaches the alert distance. The accumulator is reset only
        // if autoAddMark reports success, so a refused mark is retried on the next event.
        if (totalDis >= SmartWheelConfig.getInstance().getAlertDistance()) {
            if (binding.cvPaint.autoAddMark()) {
                // When a line break is active, the break panel is first slid back if it is offset,
                // and then the break is toggled.
                if (!isLineBreakStartPoint) {
                    if(binding.llLineBreakPanel.getTranslationX()!=0)
                        binding.lineBreakPanel.performClick();
                    clickLineBreak();
                }
                autoMakDis = 0;
            }
        }

        // Cues stay silent while the path-end alert owns them. The mark logic above still runs.
        if (pathToEndAlert)
            return;

        // Cue bands: for aDis of at least 2, LONG fires within 10% of the mark but more than 0.05
        // away, and SHORT fires at 0.05 or less. For aDis from 0.3 up to 2, LONG fires at 0.05 to
        // 0.2 and SHORT at 0.05 or less. Below 0.3 no cue is given.
        if (aDis>= 2){
            if (Math.abs(xm) > 0.05 && percent <= 10) {

                if (current_time != 1500) {

                    addView("LONG",alertCheck);
                    current_time = 1500;
                    vibrator(1500);

                    SWS_BUZZER(1);
                }
            } else  if (Math.abs(xm) <= 0.05 ) {


                if (current_time != 500) {

                    current_time = 500;
                    addView("SHORT",alertCheck);

                    vibrator(current_time);

                    SWS_BUZZER(3);

                }
            }  else {


                if (current_time != 0) {
                    SWS_BUZZER(0);
                }
                disVibrator();

                addView("STOP",alertCheck);

                Messenger.getDefault().send("STOP", "FLASH");

            }
        }else if (aDis < 2 &&  aDis >= 0.3){
            if (Math.abs(xm) <= 0.2 &&  Math.abs(xm)>0.05) {


                if (current_time != 1500) {

                    SWS_BUZZER(1);
                    addView("LONG",alertCheck);
                    current_time = 1500;
                    vibrator(1500);

                }
            } else  if (Math.abs(xm) <= 0.05 ) {


                if (current_time != 500) {

                    SWS_BUZZER(3);
                    current_time = 500;
                    addView("SHORT",alertCheck);

                    vibrator(current_time);

                }
            } else {


                if (current_time != 0) {
                    SWS_BUZZER(0);
                }
                current_time = 0;
                addView("STOP",alertCheck);

                disVibrator();

            }
        }

    }

    private Flowable<Long> timer;
    private View flashBigOvalStartView;
    private View flashSmallOvalStartView;
    private int flashSmallOvalStartViewW;
    private int flashSmallOvalStartViewH;
    private int flashBigOvalStartViewW;
    private int flashBigOvalStartViewH;
    private boolean pathToEndAlert;
    private boolean distanceAlert;
    private int CHECK_DISTANCE_ALERT;

    private int CHECK_TO_PATH_END;

    private SaveDialog saveDialog;

}
