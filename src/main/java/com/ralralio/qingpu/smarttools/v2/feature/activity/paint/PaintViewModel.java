package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTitleInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTwoBtnPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DeleteBgPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.NewStartPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.CommonTwoBtnlDlg;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.FileModel;
import library.model.LineBreakStyle;
import library.model.ObjectModel;
import library.model.PathModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.IntentUtil;
import library.utils.PackageInfoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

import pl.droidsonroids.gif.GifImageView;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.weight.picker.listener.OnDismissListener;

/**
 * View model for the paint screen. It drives the ActPaintBinding views through observable fields
 * and reply commands, and it also receives keyboard height changes.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private static final long INIT_TIME = 0L;
    private static final long LONG_TIME = 1500L;
    private static final long SHORT_TIME = 500L;
    public static final int TO_CONNECT_BLE = 1;
    public static final int TO_SAVE_PATH = 2;
    private static String photo_image;
    private AlertDialog alertDialog;
    private AlphaAnimation alphaAnimation;
    private AlphaAnimation alphaAnimationDelay;
    Bundle bundle;
    private ShowcaseView cartaBgShowcase;
    private ShowcaseView.Builder cartaBgShowcaseBuilder;
    private ShowcaseView cartaShowcase;
    private ShowcaseView.Builder cartaShowcaseBuilder;
    private CommonInfoPop commonInfoPop;
    private CommonTwoBtnlDlg delMarkEditDlg;
    private PathModel deletePathModel;
    private CommonTwoBtnlDlg dropMarkEditDlg;
    private CommonTwoBtnlDlg endLineBreakDlg;
    FileModel fileModel;
    int fileType;
    private FrameLayout flRoot;
    private View flashBigOvalStartView;
    private int flashBigOvalStartViewH;
    private int flashBigOvalStartViewW;
    private View flashSmallOvalStartView;
    private int flashSmallOvalStartViewH;
    private int flashSmallOvalStartViewW;
    String from;
    private GifImageView gifView;
    private ImageView hanIv;
    private ObjectAnimator handIvObjectAnimator;
    private Animation inAnim;
    boolean isNew;
    private KeyboardHeightProvider keyboardHeightProvider;
    private Animation leftIn;
    private ImageView leftIv;
    private Animation leftOut;
    private LibraryPop libraryPop;
    private DisposableSubscriber<Long> lineBreakSubscriber;
    private Flowable<Long> lineBreakTimer;
    private LinearLayout llConnect;
    private LinearLayout llReady;
    private LinearLayout llRoot;
    private Animation outAnim;
    Realm realm;
    private ImageView rightIv;
    private CommonTwoBtnlDlg saveMarkEditDlg;
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private BaseTextView tvContent;
    private BaseTextView tvExit;
    private BaseTextView tvRestart;
    private BaseTextView tvVideo;
    private CommonTwoBtnlDlg undoLineBreakDlg;
    WarnCustomerDialogFragment undoWarnDialog;
    private VerifycodeDlg verifycodeDlg;
    private Vibrator vibrator;
    private WarnCustomerDialogFragment warnStopWheelFragment;
    boolean isGuide = false;
    private View addItemLayoutView = null;
    private View cardView = null;
    public ObservableInt disBgVis = new ObservableInt(View.VISIBLE);
    private boolean isNoteImage = false;
    public ObservableInt bgModel = new ObservableInt(View.GONE);
    public ObservableInt isArModeShow = new ObservableInt(View.GONE);
    public ObservableInt alertDisgtanceIv = new ObservableInt(View.VISIBLE);
    public ObservableInt adjustObstrcutionIv = new ObservableInt(View.GONE);
    public ObservableInt adjustObstrcutionAddIv = new ObservableInt(View.GONE);
    private boolean isAdjustObstrcutionAdd = false;
    public ObservableField<String> tvScale = new ObservableField<>();
    private MeasurementData delCalData = null;
    /**
     * This field initializer reads this.activity, so activity must already be assigned when the
     * BAViewModel constructor returns. Subclass field initializers run only after the super
     * constructor.
     */
    public final ObservableField<String> version = new ObservableField<>(Static.CONTEXT.getString(R.string.version)
            + PackageInfoUtils.getVersionName(this.activity));
    public boolean keyboardShow = false;
    private LinearLayout addBgView = null;
    private int projectType = 0;
    private ObjectAnimator lineBreakPanelAni = null;
    private double lineBreakTime = 0.0;
    /**
     * True, so the first line-break point taken counts as a start point.
     */
    private boolean isLineBreakStartPoint = true;
    private List<SmartWheelConfig> smartWheelConfigList = new ArrayList<>();
    private LineBreakStyle currentLineBreakStyle = LineBreakStyle.LineBreakStyleShortDot;
    /**
     * Both stay 0.0 until the first fix arrives. Since 0,0 is itself a real position, the default
     * cannot be told apart from a fix there.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private LocationManager locationManager = null;
    /**
     * Pushes every fix to cvPaint and keeps the last coordinates in latitude and longitude.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(List<Location> locations) {
            // The interface default forwards each location of the batch to
            // onLocationChanged(Location) below.
            LocationListener.super.onLocationChanged(locations);
        }

        @Override
        public void onFlushComplete(int requestCode) {
            LocationListener.super.onFlushComplete(requestCode);
        }

        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            binding.cvPaint.setLatitude(latitude);
            binding.cvPaint.setLongitude(longitude);
            Log.v("onLocationChanged", " longitude: " + longitude + " latitude: " + latitude);
        }

        // These no-op overrides are kept because older platform versions declare these callbacks
        // abstract.
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    private float[] accelerometerReading = null;
    private float[] magnetometerReading = null;
    /**
     * Sized for a 3x3 rotation matrix (9 values) and three orientation angles.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerReading = event.values;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerReading = event.values;
            }
            // orientation needs both readings
            if (accelerometerReading != null && magnetometerReading != null) {
                updateOrientationAngles();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Log.v("onAccuracyChanged", " accuracy:" + accuracy);
        }
    };
    private ShowcaseView showcaseView = null;

    private long current_time = 0;
    private SensorManager sensorManager;
     private WarnInfoPop warnInfoPop;
    private CommonTitleInfoPop commonTitleInfoPop;
    private DeleteBgPop deleteBgPop;
    private View flashView;
    private NewStartPop newStartPop;

    WarnCustomerDialogFragment confirmDialog;
     private NoteFragment noteFragment;
    private RxPermissions rxPermissions;
    public ObservableInt guideModel = new ObservableInt(View.VISIBLE);
    
    public ObservableInt selectMarksShow = new ObservableInt(View.GONE);
    public ObservableInt stopCustomWidgetShow = new ObservableInt(View.GONE);
    /**
     * It starts as the select-all text, so the first tap on selectMarks selects every mark.
     */
    public ObservableField<String> selectMarksContent = new ObservableField<>(Static.CONTEXT.getString(R.string.select_all_marks));
    public ObservableField<String> wheelGuideContent = new ObservableField<>(Static.CONTEXT.getString(R.string.guide_low));
    public ObservableField<Drawable> selectMarkBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.select_all));
    public ObservableField<Drawable> wheelGuideBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.plt_plt_nav_nor));
    private String warnInfo = "No tips";
    /**
     * The canvas type is reset to -1 before createPolyGon runs.
     */
    public ReplyCommand stopCustomWidget = new ReplyCommand(() -> {
        stopCustomWidgetShow.set(View.GONE);
        binding.cvPaint.setCanvasType(-1);
        binding.cvPaint.createPolyGon();
    });

    public ReplyCommand arMode = new ReplyCommand(() -> {
        // Opens the AR measure screen with arType 4, but only after the user confirms.
        WarnCustomerDialogFragment customerDialogFragment = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.ar_mode_warn), Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
        customerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        customerDialogFragment.setPositiveWarnListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("arType", 4);
            MeasureActivity.instance(activity, bundle);
        });
    });

    public ReplyCommand settingDevice = new ReplyCommand(() -> {
        // Devices without Bluetooth LE get a toast and never reach the scan screen.
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowOta", true);
            bundle.putInt("projectType", projectType);
            ScanActivity.instance(activity, bundle);
            // Observable.timer emits on RxJava's computation scheduler. observeOn moves the drawer
            // close to the main thread, and it runs 300 ms after the next screen is started.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
        }
    });
    public ReplyCommand settingTutorial = new ReplyCommand(() -> {
        TutorialActivity.instance(activity);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });
    public ReplyCommand settingUnit = new ReplyCommand(() -> {
        IntentUtil.startActivity(activity, ChangeUnitActivity.class);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });
    public ReplyCommand settingCartaManual = new ReplyCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", 1);
        CubitpdfActivity.instance(activity, bundle);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });
    public ReplyCommand settingCubitManual = new ReplyCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", 0);
        CubitpdfActivity.instance(activity, bundle);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });

    /**
     * The label doubles as the toggle state. While it reads the select-all text, a tap selects all
     * marks; any other text makes the tap deselect them.
     */
    public ReplyCommand selectMarks = new ReplyCommand(() -> {
        if (selectMarksContent.get().equals(Static.CONTEXT.getString(R.string.select_all_marks))) {
            setSelectMarkSel();
            binding.cvPaint.selectAllMark(true);

        } else {
            setSelectMarkNor();
            binding.cvPaint.selectAllMark(false);
        }
    });

    /**
     * Ignored in mark edit mode, and while the carta guide is on and at step 10. An unset
     * CARTA_GUIDE preference counts as on.
     */
    public ReplyCommand shrink = new ReplyCommand(() -> {
        if (!binding.cvPaint.isMarkEditMode()
                && (!SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) || this.showcaseStep != 10)) {
            if (createpathDialog != null && createpathDialog.isShowing()) {
                // switch from the create dialog to the measure dialog
                createpathDialog.dismiss();
                // The measure dialog opens 500 ms after the create dialog is dismissed. The show
                // is skipped if it is already showing by then.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (measurepathDialog != null && !measurepathDialog.isShowing()) {
                        measurepathDialog.show();
                        measurepathDialog.initList();
                    }
                });
            } else if (measurepathDialog != null && !measurepathDialog.isShowing()) {
                disBgVis.set(View.GONE);
                // The listener is set again on every open. Closing restores the background unless
                // CURRENT_MODE is 2.
                measurepathDialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        if (Constans.CURRENT_MODE != 2) {
                            disBgVis.set(View.VISIBLE);
                        }
                        measurepathDialog.hideDepthLayout();
                    }
                });
                measurepathDialog.show();
                measurepathDialog.initList();
            }
        }
    });

    private int cartaBgShowcaseStep = 0;

    /**
     * Starts at 1. shrink checks for step 10.
     */
    private int showcaseStep = 1;//普通模式的引导步骤
    private float autoMakDis = 0;

    /**
     * Back is handled in priority order: line-break mode, mark edit mode, background edit, guide
     * checks, path drawing, guide exit, and finally leaving the screen. Only the first matching
     * branch runs.
     */
    public ReplyCommand back = new ReplyCommand(() -> {

        Log.v("MotionEvent", " back:");
        if (binding.cvPaint.isLineBreakMode()) {
            // The pending line-break value is dropped before line-break mode is left.
            dropLineBreakValue();
            enterLineBreakModel(false);
        } else if (binding.cvPaint.isMarkEditMode()) {
            // Unsaved mark edits ask for confirmation first. With no changes, edit mode is left at
            // once and MARK_EDIT false is broadcast.
            if (binding.cvPaint.hasChangeData()) {
                dropMarkEditDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
            } else {

                Messenger.getDefault().send(false, "MARK_EDIT");
                binding.cvPaint.setMarkEditMode(false);
                binding.cvPaint.resetMarkData();
                binding.cvPaint.clearMarkEditData();
                binding.cvPaint.invalidate();
            }
        } else if (binding.cvPaint.isEditBgModel()) {
            CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(activity);
            commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.drop_changes));
            commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    binding.cvPaint.setEditBgModel(false);
                    binding.cvPaint.exitEditBgModelAndDropData();
                    binding.cvPaint.resetValues();
                    binding.cvPaint.unResectPath();
                    DrawUtils.resetSelsectModel();
                    binding.cvPaint.removeMenu();
                    binding.cvPaint.invalidate();
                    bgModel.set(View.GONE);
                    initAddBgViewStatus();
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.menu.enableMenu(true);
                }

                @Override
                public void noClick() {

                }
            });
            commonTwoBtnPop.show();
        } else {

            //判断引导页
            if (checkGuide()) return;
            // While a path is being drawn, back shows the info pop instead of leaving.
            if (binding.cvPaint.isStartDrawPath()) {
                commonTitleInfoPop.show();
                return;
            }
            //判断引导页
            if (guideModel.get() == View.GONE) {
                //退出引导页
                existGuide();
                disBgVis.set(View.VISIBLE);
                setCurrentMode(1);
                guideModel.set(View.VISIBLE);
                isExistGuide(true);
                setExportEnable(true);
            } else {
                //退出系统
                finsh(false);
            }
        }

    });

    /**
     * Stays -1 until something assigns it.
     */
    int connectBlefrom = -1;

    boolean isShowNote = false;
    private int lastDegree = 0;

    public ReplyCommand other = new ReplyCommand(() -> {

    });
    public ReplyCommand center = new ReplyCommand(() -> {

    });

    /**
     * Pattern "0" prints whole numbers using DecimalFormat's default HALF_EVEN rounding: 12.6
     * gives "13", 12.5 gives "12", and 13.5 gives "14".
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    WarnCustomerDialogFragment closeLineFrag = null;
    String unitStr;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    String pid;
    String currentUnit;
    private int fromAndModelType = 0;
    private List<CubitMapModel> cubitMapData = new ArrayList<CubitMapModel>();

}
