package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;
import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import androidx.databinding.ObservableInt;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTwoBtnPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.SwsData;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;
import library.utils.TrackEvent;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;

@PerActivity
public class PaintViewModel
        extends BAViewModel<ActPaintBinding>
        implements
        ViewOfActionLinstener,
        KeyboardHeightObserver {
    private AlertDialog alertDialog;
    private RxPermissions rxPermissions;
    /**
     * Starts at 8. delBg and completeBg both set it back to 8 when leaving background editing.
     */
    public ObservableInt bgModel = new ObservableInt(8);
    private int projectType = 0;
    /**
     * Starts at -1. startGuide sets it to 1.
     */
    int connectBlefrom = -1;
    private final String TAG;
    private int CHECK_TO_PATH_END;
    private int CHECK_DISTANCE_ALERT;
    private boolean pathToEndAlert;
    private boolean distanceAlert;
    public ReplyCommand addMark;
    public ReplyCommand startWheel;
    public ReplyCommand nextMark;
    public ReplyCommand startGuide;
    public ReplyCommand delBg;
    public ReplyCommand completeBg;
    public ReplyCommand rotateBg;
    private AddactionDialog addactionDialog;
    private LoadingDialog dialog;
    private DeletepathDialog deletepathDialog;
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private CalmeasurementDialog calmeasurementDialog;
    private SaveestimatorDialog saveestimatorDialog;
    private DelcalpathDialog delcalpathDialog;
    private CreatedxfDialog createdxfDialog;
    private DiatancealarmDialog diatancealarmDialog;
    private ChangeunitDialog changeunitDialog;
    private SaveDialog saveDialog;
    private AdjustobstructionDialog adjustobstructionDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    private EstimatorDialog estimatorDialog;
    private CalculationNameDialog calculationNameDialog;
    private SaveVolumeDialog saveVolumeDialog;

           @Inject
    public PaintViewModel(SaveVolumeDialog saveVolumeDialog, CalculationNameDialog calculationNameDialog, AddactionDialog addactionDialog, EstimatorDialog estimatorDialog, ConnectdeviceDialog connectdeviceDialog, LoadingDialog dialog, RxAppCompatActivity activity, DeletepathDialog deletepathDialog, CreatepathDialog createpathDialog, MeasurepathDialog measurepathDialog, CalmeasurementDialog calmeasurementDialog, SaveestimatorDialog saveestimatorDialog, DelcalpathDialog delcalpathDialog, CreatedxfDialog createdxfDialog, DiatancealarmDialog diatancealarmDialog, ChangeunitDialog changeunitDialog, SaveDialog saveDialog, AdjustobstructionDialog adjustobstructionDialog) {
        super(activity);
        TAG = "PaintActivity";
        CHECK_TO_PATH_END = 0;
        CHECK_DISTANCE_ALERT = 1;
        pathToEndAlert = false;
        distanceAlert = false;
        // Marks only when BLE is connected and temporary coordinates exist. After marking,
        // autoMakDis goes back to 0.
        addMark = new ReplyCommand<>(() -> {
            if (!checkIsConnectedBle() || CheckUtils.isNullOrEmpty(SmartWheelConfig.getInstance().getTempCoordinates())) {
                return;
            }
            SmartWheelConfig.getInstance().smartWheelMark();
            autoMakDis = 0.0F;
        });
        // The checks run in this order: close the drawer, then gyroscope support, then Bluetooth
        // enabled, then runtime permissions. Each failing check stops the command.
        startWheel = new ReplyCommand<>(() -> {
            Messenger.getDefault().sendNoMsg("CLOSE_DRAWERLAYOUT");
            if (!DeviceUtil.checkSupportGyroscope()) {
                AppToast.showCenter(Static.CONTEXT.getString(R.string.not_support_GYROSCOPE));
                return;
            }
            if (!BleManager.instance().isBleEnable()) {
                Spanned spanned = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
                alertDialog.show(this.activity.getSupportFragmentManager(), "tag");
                alertDialog.show(spanned);
                return;
            }
            // From API 31 on, BLE needs the scan, advertise and connect permissions. Below that,
            // only fine location is requested. The two granted branches are identical, so a change
            // to one must go into the other.
            if (Build.VERSION.SDK_INT >= 31) {
                rxPermissions.request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            if (granted) {
                                // While the canvas holds a wheel lock, only the warning is shown,
                                // and only if the pop exists and is not already showing. Drawing
                                // is never started.
                                if (((ActPaintBinding) binding).cvPaint.hasWheelLock()) {
                                    if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                                        commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                                        commonInfoPop.show();
                                        return;
                                    }
                                } else {
                                    // When tvStart is already selected, startDrawWheel is called
                                    // with false, true. Otherwise it gets true and the current BLE
                                    // connection state.
                                    if (((ActPaintBinding) binding).tvStart.isSelected()) {
                                        startDrawWheel(false, true);
                                        return;
                                    }
                                    startDrawWheel(true, checkIsConnectedBle());
                                }
                            }
                        });
                return;
            }
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            if (((ActPaintBinding) binding).cvPaint.hasWheelLock()) {
                                if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                                    commonInfoPop.show();
                                    return;
                                }
                            } else {
                                if (((ActPaintBinding) binding).tvStart.isSelected()) {
                                    startDrawWheel(false, true);
                                    return;
                                }
                                startDrawWheel(true, checkIsConnectedBle());
                            }
                        }
                    });
        });
        nextMark = new ReplyCommand<>(() -> nextMarkGuide());
        // adjustGuideScreen and connectBlefrom = 1 run before the permission result arrives, so
        // they happen even if permission is denied.
        startGuide = new ReplyCommand<>(() -> {
            if (!isGuide) {
                SmartWheelConfig.getInstance().adjustGuideScreen();
                connectBlefrom = 1;
            }
            // Unlike startWheel, this requests fine location on every API level.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            // Entering guide mode needs three things: not already guiding, a BLE
                            // connection, and at least one selected mark. If guide mode is already
                            // on, the same command leaves it through existGuide.
                            if (!isGuide && checkIsConnectedBle()
                                    && ((ActPaintBinding) binding).cvPaint.getSelectMarkModels().size() >= 1) {
                                ((ActPaintBinding) binding).cvPaint.setCanvasType(2);
                                setWheelGuideSel();
                                setSelectMarkNor();
                                setSelectMarkEnable(false);
                                // isGuide is set before the calls below, so startGuide and
                                // setWheelGuide both receive true. Constans.WHEEL_GUIDE carries
                                // the same flag globally.
                                isGuide = true;
                                Constans.WHEEL_GUIDE = true;
                                wheelPathGuide();
                                ((ActPaintBinding) binding).cvPaint.startGuide(isGuide);
                                SmartWheelConfig.getInstance().setWheelGuide(isGuide);
                                ((ActPaintBinding) binding).cvPaint.drawDeviceCurve(0.0F, 0.0F, new SwsData(), false);
                                ((ActPaintBinding) binding).cvPaint.setGuideAngle();
                                ((ActPaintBinding) binding).cvPaint.invalidate();
                                return;
                            }
                            // If guide mode is off and the conditions above fail, the command has
                            // no effect beyond the pre-permission steps.
                            if (isGuide) {
                                existGuide();
                                setExportEnable(true);
                            }
                        }
                    });
        });
        // The background is cleared only after confirmation. noClick leaves everything unchanged.
        delBg = new ReplyCommand<>(() -> {
            CommonTwoBtnPop pop = new CommonTwoBtnPop(this.activity);
            pop.setContext(Static.CONTEXT.getString(R.string.del_bg_exit_warn));
            pop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    SmartWheelConfig.getInstance().setBackground_image(null);
                    PaintViewModel.this.initAddBgViewStatus();
                    // 8 is the value bgModel starts with, so this returns it to its initial state.
                    PaintViewModel.this.bgModel.set(8);
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.setEditBgModel(false);
                    ((ActPaintBinding) PaintViewModel.this.binding).menu.enableMenu(true);
                    ((ActPaintBinding) PaintViewModel.this.binding).llBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void noClick() {
                }
            });
            pop.show();
        });
        completeBg = new ReplyCommand<>(() -> {
            CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(this.activity);
            commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.save_bg_exit_warn));
            commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    commonTwoBtnPop.show();
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.saveLockDataInBgEditModel();
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.saveBgRotate();
                    PaintViewModel.this.bgModel.set(8);
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.setEditBgModel(false);
                    ((ActPaintBinding) PaintViewModel.this.binding).menu.enableMenu(true);
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.unResectPath();
                    DrawUtils.resetSelsectModel();
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.removeMenu();
                    ((ActPaintBinding) PaintViewModel.this.binding).llBottom.setVisibility(View.VISIBLE);
                    SmartWheelConfig.getInstance().saveLockData();
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.addBgClean();
                    ((ActPaintBinding) PaintViewModel.this.binding).cvPaint.invalidate();
                }

                @Override
                public void noClick() {
                }
            });
            commonTwoBtnPop.show();
        });
        // Each tap rotates the background by 90 degrees. invalidate is needed to redraw it.
        rotateBg = new ReplyCommand<>(() -> {
            ((ActPaintBinding) binding).cvPaint.rotateBg90();
            ((ActPaintBinding) binding).cvPaint.invalidate();
        });
        this.addactionDialog = addactionDialog;
        this.dialog = dialog;
        this.deletepathDialog = deletepathDialog;
        this.createpathDialog = createpathDialog;
        this.measurepathDialog = measurepathDialog;
        this.calmeasurementDialog = calmeasurementDialog;
        this.saveestimatorDialog = saveestimatorDialog;
        this.delcalpathDialog = delcalpathDialog;
        this.createdxfDialog = createdxfDialog;
        this.diatancealarmDialog = diatancealarmDialog;
        this.changeunitDialog = changeunitDialog;
        this.saveDialog = saveDialog;
        this.adjustobstructionDialog = adjustobstructionDialog;
        this.connectdeviceDialog = connectdeviceDialog;
        this.estimatorDialog = estimatorDialog;
        this.calculationNameDialog = calculationNameDialog;
        this.saveVolumeDialog = saveVolumeDialog;
        // projectType stays 0 unless the launching intent carries a "data" bundle. It is passed on
        // to the connect dialog.
        if (getActivity().getIntent() != null &&
                getActivity().getIntent().getBundleExtra("data") != null) {
            projectType = getActivity().getIntent().getBundleExtra("data")
                    .getInt("projectType", 0);
            connectdeviceDialog.setProjectType(projectType);
        }
    }

    @Override
    public void afterViews() {
        // alertDialog is only created here. The Bluetooth-disabled branch of startWheel therefore
        // needs afterViews to have run first.
        alertDialog = new AlertDialog();
        setShowConnectDlg(false);
        initUI();
        setCurrentMode(1);
        initKeyboard();
        // Observable.timer emits on the computation scheduler, so the result is moved back to the
        // main thread before the showcase touches views. It fires once, 300 ms after afterViews.
        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l ->
                        checkShowShowcase()
                );
        initLineBreakPanel();
        initSensor();
    }

    private float autoMakDis = 0;
    boolean isGuide = false;

    private LocationManager locationManager = null;

    /**
     * Does nothing unless the GPS_STATUS preference is true. The location manager is only created
     * once the permission request is granted.
     */
    private void initLocation() {
        if (!SharedUtil.getPreferBool("GPS_STATUS", false)) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b) {
                        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                        List<String> providers = locationManager.getProviders(true);
                        String provider = null;
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            provider = LocationManager.NETWORK_PROVIDER;
                        }
                        // This check comes after the network check, so GPS wins when both
                        // providers are enabled.
                        if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            provider = LocationManager.GPS_PROVIDER;
                        }
                        // If neither network nor GPS is enabled, no updates are registered.
                        if (provider == null || providers == null || providers.size() == 0) {
                            return;
                        }
                        // Asks for an update at most every 500 ms, with a minimum distance of 0,
                        // so fixes arrive even when the device does not move.
                        locationManager.requestLocationUpdates(provider, 500, 0.0f, locationListener);
                    }
                });
    }

    /**
     * Both accelerometerReading and magnetometerReading start out null, so the sensor listener
     * must have stored a reading from each sensor before this runs.
     */
    public void updateOrientationAngles() {
        // 更新旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, null,
                accelerometerReading, magnetometerReading);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // 求的的方向角 范围 -180 - +180
        // 制作成范围 0 - 360
        int degrees = (int) Math.toDegrees(orientationAngles[0]);
        // The azimuth from getOrientation is in radians; converted, it lies in -180..180. Adding
        // 360 to negatives maps it onto 0..359, e.g. -90 becomes 270. The int cast truncates
        // toward zero, so -0.6 becomes 0, not 359.
        if (degrees < 0) {
            degrees += 360;
        }

        // Only the canvas heading depends on the TRUE_BEARING preference. The scale view,
        // lastDegree and the degree text are updated on every call.
        if (SharedUtil.getPreferBool("TRUE_BEARING", false)) {
            ((ActPaintBinding) binding).cvPaint.setHeading(degrees);
        }
        ((ActPaintBinding) binding).scaleView.updateDegree(degrees);
        int adjustDegree = degrees % 90;
        lastDegree = degrees;
        ((ActPaintBinding) binding).tvDegree.setText(String.format(Static.CONTEXT.getString(R.string.compose_title), degrees, ((ActPaintBinding) binding).scaleView.getComposeDirection(degrees)));


    }

    /**
     * Both managers are null-checked because initLocation can return before locationManager is
     * assigned, when GPS_STATUS is off or permission is denied.
     */
    private void unregisterUiAndGpsListener() {
        ((ActPaintBinding) binding).llCompass.setVisibility(View.GONE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        if (locationManager!=null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private SensorManager sensorManager;
    private float[] accelerometerReading = null;
    private float[] magnetometerReading = null;
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private int lastDegree = 0;

    /**
     * One listener is registered for both sensors. The rate 100000 is a sampling period in
     * microseconds, so about 10 readings a second. A sensor the device lacks is skipped, but
     * llCompass is shown either way.
     */
    private void initSensor() {
        ((ActPaintBinding) binding).llCompass.setVisibility(View.VISIBLE);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // 获取所传感应其实例的基本传感器
        Sensor accelerometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // 注册监听
            sensorManager.registerListener(sensorEventListener, accelerometer,
                    100000);
        }
        Sensor magneticField = sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticField != null) {
            // 注册监听
            sensorManager.registerListener(sensorEventListener, magneticField,
                    100000);
        }
    }

    private CommonInfoPop commonInfoPop;

    boolean isShowNote = false;

    /**
     * The tracking event is sent before redo runs, so it is logged even when there is nothing to
     * redo.
     */
    public ReplyCommand redo = new ReplyCommand<>(() -> {


        Map<String, String> args = new HashMap<>();
        args.put("clickRedo", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Cubit Main Menu", args);
        SmartWheelConfigSave.getInstance().redo();

    });

    /**
     * The tracking event is sent before undo runs, so it is logged even when there is nothing to
     * undo.
     */
    public ReplyCommand undo = new ReplyCommand<>(() -> {

        Map<String, String> args = new HashMap<>();
        args.put("clickUndo", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Cubit Main Menu", args);
        SmartWheelConfigSave.getInstance().undo();

    });

    public ReplyCommand changeAlertDistance = new ReplyCommand<>(() -> {
        // Showing only when not already showing keeps repeated taps from opening the dialog twice.
        if (diatancealarmDialog != null && !diatancealarmDialog.isShowing()) {
            diatancealarmDialog.show();
        }

    });


    public ReplyCommand showNote = new ReplyCommand<>(() -> {

        Map<String, String> args = new HashMap<>();
        args.put("clickEye", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Other Buttons", args);
        // The event is tracked on every tap, but isShowNote only flips, and the canvas is only
        // told, when note models exist.
        if (CheckUtils.isNotNullOrEmpty(SmartWheelConfig.getInstance().getNoteModels())) {

            if (isShowNote) {
                isShowNote = false;
            } else {
                isShowNote = true;
            }
            ((ActPaintBinding) binding).cvPaint.setOpenNote(isShowNote);
        }

    });
}
