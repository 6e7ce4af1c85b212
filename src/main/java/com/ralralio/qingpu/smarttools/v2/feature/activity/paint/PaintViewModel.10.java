package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.FileModel;
import library.model.MarkModel;
import library.model.PathModel;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.Constans;
import library.utils.DeviceUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.di.PerActivity;

@PerActivity
public class PaintViewModel
        extends BAViewModel<ActPaintBinding>
        implements ViewOfActionLinstener, KeyboardHeightObserver  {

    private static String photo_image;
    FileModel fileModel ;
    private CommonInfoPop commonInfoPop;
    private Vibrator vibrator;
    private boolean isNoteImage = false;
    private long  current_time =0l;
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;

    private View  flashView,flashSmallOvalStartView,flashBigOvalStartView;//全屏闪光view 小椭圆 大椭圆
    private AlphaAnimation alphaAnimation,alphaAnimationDelay ;//透明度动画 唤醒动画
    private KeyboardHeightProvider keyboardHeightProvider;
    private int  flashSmallOvalStartViewW,flashSmallOvalStartViewH,//小椭圆宽高
            flashBigOvalStartViewW,flashBigOvalStartViewH;//大椭圆框高
    private LoadingDialog dialog;
    double latitude = 0 , longitude= 0;//当前输入的位置
    private int CHECK_TO_PATH_END;
    private int CHECK_DISTANCE_ALERT;
    private boolean pathToEndAlert;
    private boolean distanceAlert;
    private CreatepathDialog createpathDialog;
    private ConnectdeviceDialog connectdeviceDialog;

    private boolean isFarAwayFromMark() {
        if(SharedUtil.getPreferBool("GPS_STATUS", false)) {
            CopyOnWriteArrayList<PathModel> pathModels = null;
            if(SmartWheelConfig.getInstance().getTotalWheelPaths() != null && SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= 1) {
                pathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1);
            }
            if(pathModels != null && pathModels.size() > 0) {
                MarkModel lastMark = SmartWheelConfig.getInstance().getLastMark();

                // A zero coordinate on either side counts as unknown, so a position lying exactly
                // on latitude or longitude 0 never triggers the alert.
                if(lastMark.getLatitude() != 0 && lastMark.getLongitude() != 0 && latitude != 0 && longitude != 0){
                    Log.v("TEST2", "  lastMark: Latitude: " + lastMark.getLatitude() + " -Longitude: " + lastMark.getLongitude());
                    Log.v("TEST2", "  currentMark: Latitude: " + latitude + " -Longitude: " + longitude);
                    Log.v("TEST2", "  dis: " + DeviceUtil.calculateLatMDistance(lastMark.getLatitude(), lastMark.getLongitude(), latitude, longitude));

                    // Returns true only when the distance from DeviceUtil is strictly greater than
                    // 2. A distance of exactly 2 stays false.
                    if(DeviceUtil.calculateLatMDistance(lastMark.getLatitude(), lastMark.getLongitude(), latitude, longitude) > 2){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    //当手动移动轮子之后 清除上一次轮子产生的所有数据
    private void cleanDataWhenCatraWheel() {
        // When the last entry is an add-new-path placeholder, the path before it is restored, so
        // that case needs at least two view models and the other needs at least one.
        if(((PathModel)createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 1).getData().get()).isAddNewPath()){
            binding.cvPaint.setCurrentPathModel((PathModel)createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 2).getData().get());
        }else{
            binding.cvPaint.setCurrentPathModel((PathModel)createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 1).getData().get());
        }

        // Makes the newest entries of the total path and mark lists current again, so neither list
        // may be empty here.
        SmartWheelConfig.getInstance().setWheelPathModels(SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1));
        SmartWheelConfig.getInstance().setMarkModels(SmartWheelConfig.getInstance().getTotalMarks().get(SmartWheelConfig.getInstance().getTotalMarks().size() - 1));

        if (binding.cvPaint != null) {
            binding.cvPaint.setSwsData(null);
            binding.cvPaint.setMarkDistance(0);
            binding.cvPaint.clearDrag();
            binding.cvPaint.initArrowBitmap();
            binding.cvPaint.setCanvasType(2);
            // The wheel restarts automatically only when the wheel guide is not active.
            if (!Constans.WHEEL_GUIDE) {
                binding.cvPaint.setIsStart(true);
                binding.cvPaint.startWheel();
            }
        }
    }

    //检查是否连接了蓝牙
    private boolean checkIsConnectedBle() {
        int deviceType = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);

        // This counts as connected only when BLE is connected and the stored device type is 2.
        // Otherwise the connect dialog is shown, but only if it is not already showing, and the
        // method returns false.
        if(BleManager.instance().isConnected() && deviceType == 2) {
            return true;
        } else {
            if(connectdeviceDialog != null && !connectdeviceDialog.isShowing()) {
                connectdeviceDialog.setConnectDeviceType(2);
                connectdeviceDialog.show();
            }
            return false;
        }
    }

    public void clearDeviceData() {
        String pti = SharedUtil.getPreferStr("PTI");
        String ble_version = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO");

        if(StrUtil.isNotBlank(ble_version)) {
            ble_version = ble_version.substring(0, 3);
        }

        // A non-blank PTI selects the measurement-data clear command; otherwise the SWS result
        // clear is sent. The buzzer-off write follows in both cases.
        if(StrUtil.isNotBlank(pti)) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));
        }

        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(0)));

    }

    //显示引导图层
    private void initShowCase(){
        //首次精确测量 显示蒙版层
        if(!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)){
            //首次打开动作捕捉视频模式
            if(fileModel.getType() != 2 &&  SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && SharedUtil.getPreferBool("MASK_AR_OBJECT_VIDEO", true)){
                Messenger.getDefault().send("MASK_AR_OBJECT_VIDEO", "VIDEO_GUIDE");
            }
            //首次长宽高 项目添加
            if(!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && fileModel.getType() != 2 && SharedUtil.getPreferBool(SharedKey.MASK_ADD_PROJECT, true)){
                Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
            }
        }
    }


    private void showPopMsg(String msg){
        commonInfoPop.setContext(msg);
        commonInfoPop.show();
    }

    public void showLoad() {
        dialog.show();
    }

    /**
     * Tolerates a dialog that was never created; showLoad does not.
     */
    public void hideLoad() {
        if(dialog != null){
            Log.v("pictureCat" , "2");
            dialog.dismiss();
        }
    }

    /**
     * 打开系统相机拍照
     */
    public void openSystemCamera() {
        // Set before the camera launches so that the returning photo can be recognised as a note
        // image.
        isNoteImage = true;
        photo_image = CameraUtil.createImagePath();
        File mFileTemp = new File(photo_image);
        //当前项目 工程文件夹不存在 重新创建
        if(!mFileTemp.getParentFile().exists()){
            mFileTemp.getParentFile().mkdirs();
        }
        CameraUtil.openSystemCamera(activity, mFileTemp);
    }


    /**
     * 闪光带震动布局效果
     * @param msg 闪光类型 LONG / SHORT / STOP
     * @param type 类型
     */
    private void addView(String msg , int type){
        // These alert flags are set by any non-STOP message of the matching type and are cleared
        // only in disVibrator().
        if(type == CHECK_TO_PATH_END && !msg.equals("STOP")){
            pathToEndAlert = true;
        } else if(type == CHECK_DISTANCE_ALERT && !msg.equals("STOP")) {
            distanceAlert = true;
        }

        //停止
        if(msg.equals("STOP") && type == -1){
            current_time = 0;
            if(alphaAnimation != null){
                alphaAnimation.cancel();
            }
            if(alphaAnimationDelay != null){
                alphaAnimationDelay.cancel();
            }
            disVibrator();

            binding.rlPaint.removeView(flashSmallOvalStartView);
            binding.rlPaint.removeView(flashBigOvalStartView);
            binding.rlPaint.removeView(flashView);

            flashView = null;
            flashSmallOvalStartView = null;
            flashBigOvalStartView = null;
            alphaAnimation = null;
            alphaAnimationDelay = null;
            SWS_BUZZER(0);
            return;
        }
        //已经停止了
        if(msg.equals("STOP") && null == flashView){
            return;
        }

        if(null == flashView && (msg.equals("LONG") || msg.equals("SHORT"))){
            flashView = new View(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            flashView.setLayoutParams(params);
            binding.rlPaint.addView(flashView);
        }

        if(type == CHECK_TO_PATH_END && flashSmallOvalStartView == null && (msg.equals("LONG") || msg.equals("SHORT"))){
            flashSmallOvalStartView = new ImageView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            flashSmallOvalStartView.setLayoutParams(params);
            binding.rlPaint.addView(flashSmallOvalStartView);

            flashSmallOvalStartView.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_oval));

            // measure(0, 0) passes UNSPECIFIED specs, so the stored size is the drawable's natural
            // size. The view then stays GONE until LONG or SHORT shows it.
            flashSmallOvalStartView.measure(0, 0);
            flashSmallOvalStartViewW = flashSmallOvalStartView.getMeasuredWidth();
            flashSmallOvalStartViewH = flashSmallOvalStartView.getMeasuredHeight();
            flashSmallOvalStartView.setVisibility(View.GONE);
        }

        if(type == CHECK_TO_PATH_END && flashBigOvalStartView == null && (msg.equals("LONG") || msg.equals("SHORT"))){
            flashBigOvalStartView = new ImageView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            flashBigOvalStartView.setLayoutParams(params);
            binding.rlPaint.addView(flashBigOvalStartView);

            flashBigOvalStartView.setBackground(Static.CONTEXT.getDrawable(R.drawable.big_oval));

            flashBigOvalStartView.measure(0, 0);
            flashBigOvalStartViewW = flashBigOvalStartView.getMeasuredWidth();
            flashBigOvalStartViewH = flashBigOvalStartView.getMeasuredHeight();

            flashBigOvalStartView.setVisibility(View.GONE);
        }

        // Both animations are reused across calls. Cancelling the running one lets the next
        // startAnimation restart it instead of stacking effects.
        if(alphaAnimation == null){
            alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(activity, R.anim.flash_in);
        }else{
            alphaAnimation.cancel();
        }
        if(alphaAnimationDelay == null){
            //初始化大椭圆出现动画
            alphaAnimationDelay = (AlphaAnimation) AnimationUtils.loadAnimation(activity, R.anim.flash_in);
        } else {
            alphaAnimationDelay.cancel();
        }
        // LONG flashes for 1500 ms with the big oval starting 500 ms late. SHORT flashes for 500
        // ms with a 200 ms lag.
        switch (msg){
            case "LONG":
                if(type == CHECK_TO_PATH_END){
                    //设置大椭圆动画延迟加载
                    alphaAnimationDelay.setDuration(1500);
                    // This is non-null here because the block above creates it for
                    // CHECK_TO_PATH_END with LONG or SHORT.
                    flashBigOvalStartView.setVisibility(View.VISIBLE);
                    if(flashSmallOvalStartView != null){
                        flashSmallOvalStartView.setVisibility(View.VISIBLE);
                        flashSmallOvalStartView.startAnimation(alphaAnimation);
                    }

                    ObservableTimer.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // STOP may remove and null the big oval before this 500 ms delay
                                // fires, so it is checked again here.
                                if(flashBigOvalStartView != null){
                                    flashBigOvalStartView.startAnimation(alphaAnimationDelay);
                                }
                            });
                }

                alphaAnimation.setDuration(1500);
                if(flashView != null){
                    flashView.setBackground( Static.CONTEXT.getDrawable(R.drawable.yellow_rect));
                    flashView.startAnimation(alphaAnimation);
                }
                break;
            case "SHORT":
                if(type == CHECK_TO_PATH_END){
                    flashBigOvalStartView.setVisibility(View.VISIBLE);
                    alphaAnimationDelay.setDuration(500);

                    if(flashSmallOvalStartView != null){
                        flashSmallOvalStartView.setVisibility(View.VISIBLE);
                        flashSmallOvalStartView.startAnimation(alphaAnimation);
                    }

                    //设置大椭圆动画延迟加载
                    ObservableTimer.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // Same re-check as in LONG, because STOP can run within the 200 ms
                                // delay.
                                if(flashBigOvalStartView != null){
                                    flashBigOvalStartView.startAnimation(alphaAnimationDelay);
                                }
                            });
                }
                alphaAnimation.setDuration(500);
                if(flashView != null){
                    flashView.setBackground(Static.CONTEXT.getDrawable(R.drawable.green_rect));
                    flashView.startAnimation(alphaAnimation);
                }
                break;
            case "STOP":
            {
                //停止
                current_time = 0;
                disVibrator();

                binding.rlPaint.removeView(flashSmallOvalStartView);
                binding.rlPaint.removeView(flashBigOvalStartView);
                binding.rlPaint.removeView(flashView);

                flashView = null;
                flashSmallOvalStartView = null;
                flashBigOvalStartView = null;
            }
            break;
        }
    }

    /**
     *
     * @param time 震动延迟时间
     */
    private void vibrator(long time){
        // Any previous interval is disposed first, so only one vibration loop runs at a time.
        if(timer != null && subscriber != null){
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }

        // interval waits `time` ms before its first tick and then repeats. For example, time 1000
        // buzzes for 200 ms at 1 s, 2 s, 3 s and so on until disposed.
        timer = Flowable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        DisposableSubscriber<Long> subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long o) {
                vibrator.vibrate(200);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                vibrator.vibrate(100);
            }
        };
        this.subscriber = subscriber;
        timer.subscribe(subscriber);
    }


    /**
     * Resets both alert flags and the timer. A vibration already started still runs to the end of
     * its 200 ms.
     */
    public void disVibrator(){
        pathToEndAlert = false;
        distanceAlert = false;
        current_time = 0;
        if(timer != null && subscriber != null){
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(keyboardHeightProvider != null){
            keyboardHeightProvider.setKeyboardHeightObserver(this);
        }

        // Battery icons are updated only outside mode 2. File type 2 uses the carta icon and type
        // 1 the cubit icon, each starting at level 0.
        if(Constans.CURRENT_MODE != 2) {
            int befor_battery = SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0);
            int deviceType = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
            if (fileModel.getType() == 2) {
                binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
                binding.titleLayout.ivDeviceType.setImageResource(R.drawable.carta_battery);
                binding.ivDeviceType.setImageResource(R.drawable.carta_battery);
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
                binding.ivDeviceType.getDrawable().setLevel(0);
            } else if (fileModel.getType() == 1) {
                binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
                binding.titleLayout.ivDeviceType.setImageResource(R.drawable.cubit_battery);
                binding.ivDeviceType.setImageResource(R.drawable.cubit_battery);
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
                binding.ivDeviceType.getDrawable().setLevel(0);
            }

            // The stored battery level is shown only when the device type does not belong to the
            // other file type. An unset device type of 0 therefore still shows the stored level.
            if (fileModel.getType() == 2 && deviceType != 1) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(befor_battery);
                binding.ivDeviceType.getDrawable().setLevel(befor_battery);
            } else if (fileModel.getType() == 1 && deviceType != 2) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(befor_battery);
                binding.ivDeviceType.getDrawable().setLevel(befor_battery);
            }
        }
        // The zoom rate is scaled by 0.2, so a rate of 5 becomes 1.0.
        unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2f);

        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs on the main thread 300 ms after resume. It clicks only when the menu is
                    // closed and enabled, so a repeated resume never toggles it shut.
                    if(!binding.menu.isOpen() && binding.menu.isMenuEnable()){
                        binding.menu.getFlMenu().performClick();
                    }
                });
    }

    /**
     * Synchronized so that buzzer writes from this instance are queued one at a time. A length of
     * 0 silences the buzzer.
     */
    private synchronized void SWS_BUZZER(int length) {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(length)));
    }
}
