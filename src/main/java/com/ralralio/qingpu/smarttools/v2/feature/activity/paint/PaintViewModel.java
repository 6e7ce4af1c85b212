/*
 * Runs the drawing and wheel-measurement screen: it loads one project into the SmartWheelConfig
 * singleton, shows it on binding.cvPaint, and turns button taps, Messenger messages and canvas
 * events into canvas, dialog, preference and Bluetooth actions. The constructor builds the
 * commands and keeps the injected dialogs. afterViews then runs initUI, which loads the project
 * and registers the Messenger handlers, followed by the keyboard watcher, the first-run guide 300
 * ms later, the line-break panel and the compass sensors. While the wheel runs, canvas distance
 * events drive flash, vibration and buzzer cues and automatic marks, and line-break mode keeps
 * cloned config snapshots for undo. State moves through the config singleton, static Constans
 * flags and SharedUtil preferences rather than through arguments. Leaving goes through finsh,
 * which saves on an io thread, and then closePaintAct, which unregisters from Messenger, closes
 * the Realm and finishes the activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity;
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.ui.activity.GuideActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SetMeasurementActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTitleInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTwoBtnPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DeleteBgPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.NewStartPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.OutBgPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.DxfUtil;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.utils.MaskUtil;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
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
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.CommonTwoBtnlDlg;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.ui.activity.main.MainAct;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.utils.MathUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.base.enentbus.CommonEvent;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.BaseRectangle;
import library.model.DBImage;
import library.model.DistanceShow;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.PathModel;
import library.model.PlottingScale;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.SwsData;
import library.model.VoiceModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.servise.ble.WriteToBle3_0_3;
import library.utils.BitmapCompressUtil;
import library.utils.BleCommand;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DaoUtils;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.PackageInfoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.view.BaseTextView;
import library.view.MarkType;
import library.view.SmartWheelRenderView;
import library.weight.showcaseview.ShowcaseView;
import library.weight.showcaseview.target.DataModel;
import library.utils.DeviceConstans;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DistanceUtil;
import v2.utils.FastCLickUtil;
import v2.utils.FileUtil;
import v2.weight.picker.listener.OnDismissListener;
import v2.weight.picker.listener.OnShowListener;
import v2.weight.videoview.ScreenUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * View model for the paint screen. It drives the ActPaintBinding views through observable fields
 * and reply commands, and it also receives keyboard height changes.
 *
 * View model for the paint screen. It drives two step-by-step guides: the main one through
 * cartaShowcase and flRoot, and the background one through cartaBgShowcase.
 *
 * View model for the paint screen. It also observes keyboard height and handles view actions.
 *
 * View model of the paint screen. Almost all behaviour arrives as Messenger messages keyed by
 * string and is wired up in initRecMessage.
 *
 * View model for the paint screen. It reacts to canvas events posted as CommonEvent tags, drives
 * the distance-based vibration, buzzer and flash cues, and saves the project when the screen is
 * left.
 *
 * View model for the paint screen. It edits the selected widgets held in SmartWheelConfig and
 * redraws binding.cvPaint after each change.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {
    /**
     * Both are injected through the constructor. shrink closes the create dialog and opens the
     * measure dialog in its place, and many Messenger handlers refresh their lists after paths or
     * marks change.
     */
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private static final long INIT_TIME = 0L;
    private static final long LONG_TIME = 1500L;
    private static final long SHORT_TIME = 500L;
    public static final int TO_CONNECT_BLE = 1;
    public static final int TO_SAVE_PATH = 2;
    /**
     * Static so getPhoto_image can read it without an instance. openSystemCamera stores the new
     * capture path here, and onActivityResult replaces it with the picked image's path before
     * passing it to CropImageActivity.
     */
    private static String photo_image;
    private AlertDialog alertDialog;
    /**
     * addView loads this from R.anim.flash_in on first use and then reuses it. Each cue cancels
     * it, sets a duration of 1500 or 500 ms and restarts it on the overlay and the small oval.
     * Only a STOP with type -1 sets it to null, so the next cue loads a fresh one.
     */
    private AlphaAnimation alphaAnimation;//透明度动画 唤醒动画
    /**
     * Second flash animation, for the big oval. addView starts it 500 ms (long cue) or 200 ms
     * (short cue) after the small oval, so the two ovals pulse one after the other.
     */
    private AlphaAnimation alphaAnimationDelay;
    /**
     * The "data" bundle from the launching intent. initData reads the project id, origin, new-file
     * flag and mode type from it; it is null when the intent carries no extras.
     */
    Bundle bundle;
    /**
     * Background-editing guide overlay, built once by checkBgShowcase. updateCartaBgShowcase moves
     * the pointing hand and the highlighted target around on it, and step 5 takes it off the
     * window.
     */
    private ShowcaseView cartaBgShowcase;
    /**
     * Non-null once the background guide has been built; checkBgShowcase returns early when it is
     * set, so the guide is built at most once per screen.
     */
    private ShowcaseView.Builder cartaBgShowcaseBuilder;
    /**
     * Main first-run guide overlay from checkShowShowcase; updateShowcaseStatus(8) re-enables the
     * buttons and removes it from the window.
     */
    private ShowcaseView cartaShowcase;
    /**
     * Doubles as the already-built flag for the main guide: checkShowShowcase returns early when
     * it is set.
     */
    private ShowcaseView.Builder cartaShowcaseBuilder;
    /**
     * Created in init. It shows short info texts such as the lock warning, select-track-first,
     * draw-now, quick-guide and too-far-from-mark messages.
     */
    private CommonInfoPop commonInfoPop;
    /**
     * Mark-edit confirmations built in init: delete removes the checked marks, drop puts the marks
     * back as they were before editing, and save keeps the edits and refreshes the measure list.
     */
    private CommonTwoBtnlDlg delMarkEditDlg;
    /**
     * Path picked by DELETE_PATH; SURE_DELETE_PATH reads it to remove that path's segments, marks
     * and list rows.
     */
    private PathModel deletePathModel;
    private CommonTwoBtnlDlg dropMarkEditDlg;
    /**
     * Shown when the export/line-break button is tapped while a break is open; its yes button ends
     * the break through clickLineBreak.
     */
    private CommonTwoBtnlDlg endLineBreakDlg;
    /**
     * Project being edited. initData takes it from the bundle for a new project and otherwise
     * copies it out of Realm by pid; its type (1 or 2) picks icons, fileType, the scale format and
     * which handlers act.
     */
    FileModel fileModel;
    /**
     * 1 for type-1 projects and 2 for every other type, set in initData. Both first-run guides,
     * the CREATE_OBJ refresh and the widget reselect only act when it is 2.
     */
    int fileType;
    /**
     * Root of the main guide's content view. Step 1 anchors it to the bottom with a margin, and
     * steps 4 and 5 add the pointing hand to it.
     */
    private FrameLayout flRoot;
    /**
     * Small oval shown around the start arrow during path-end cues. addView creates it on the
     * first long or short path-end cue, and checkCloseToStart re-centres it on the start arrow on
     * every distance event using the measured size stored below.
     */
    private View flashBigOvalStartView;
    /**
     * Measured once at creation with an unspecified spec, so these hold the drawable's natural
     * size; they are used to centre the ovals on the start arrow.
     */
    private int flashBigOvalStartViewH;
    private int flashBigOvalStartViewW;//大椭圆框高
    private View flashSmallOvalStartView;
    private int flashSmallOvalStartViewH;
    private int flashSmallOvalStartViewW;//小椭圆宽高
    /**
     * Origin of the screen, from the bundle. When it equals "ManageViewModel", the DEL_PROJECT
     * handler only removes the project from the collection instead of deleting its files.
     */
    String from;
    private GifImageView gifView;
    /**
     * Pointing-hand image used by both guides. Each step change cancels its animator and removes
     * it from its parent before a new hand may be added.
     */
    private ImageView hanIv;
    /**
     * Bounces the hand along translationY and back, 1000 ms each way, repeating until a step
     * change cancels it.
     */
    private ObjectAnimator handIvObjectAnimator;
    /**
     * Loaded in init from add_view_top_in/out and used by the one-argument showView to slide a
     * view in or out.
     */
    private Animation inAnim;
    /**
     * New-project flag from the bundle. With it set and a bundle present, fileModel is read from
     * the bundle's serializable "fileModel" instead of from Realm.
     */
    boolean isNew;
    /**
     * Created in initKeyboard and started once llRoot is attached. onResume registers this view
     * model as its observer, onPause removes the observer, and onDestroy closes the provider.
     */
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Fade animations loaded in initData for the add-item card that ADD_ITEM_LAYOUT shows and
     * hides.
     */
    private Animation leftIn;
    private ImageView leftIv;
    private Animation leftOut;
    /**
     * Library of saved objects, built in init from objectModels. UPDATE_LIBRARY gives it fresh
     * data, and ADD_WIDGET_FROM_LIBRARY closes it before placing the chosen widget.
     */
    private LibraryPop libraryPop;
    /**
     * Three-second one-shot, restarted on every canvas start callback. When it completes without
     * being restarted, the export button switches back from line break to export. stopWheel
     * disposes it.
     */
    private DisposableSubscriber<Long> lineBreakSubscriber;
    private Flowable<Long> lineBreakTimer;
    /**
     * Guide panels: steps below 6 show llRoot, step 6 shows llConnect and step 7 shows llReady,
     * with the other two hidden.
     */
    private LinearLayout llConnect;
    private LinearLayout llReady;
    private LinearLayout llRoot;
    private Animation outAnim;
    /**
     * Main-thread Realm opened in initData for this screen's reads and deletes. closePaintAct
     * closes it and sets it to null. Work on io threads opens its own instance instead.
     */
    Realm realm;
    private ImageView rightIv;
    private CommonTwoBtnlDlg saveMarkEditDlg;
    /**
     * Current vibration ticker. vibrator disposes the previous ticker before it starts a new
     * interval, and disVibrator disposes it, so at most one ticker runs.
     */
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    /**
     * Main guide's views, looked up from the content view in checkShowShowcase; they stay null
     * until that runs.
     */
    private BaseTextView tvContent;
    private BaseTextView tvExit;
    private BaseTextView tvRestart;
    private BaseTextView tvVideo;
    private CommonTwoBtnlDlg undoLineBreakDlg;
    /**
     * Confirmation for the line-break undo button; its positive action restores the newest
     * snapshot and refreshes the undo button's state.
     */
    WarnCustomerDialogFragment undoWarnDialog;
    /**
     * Shown when the GPS switch is turned on. Yes stores GPS_STATUS true and starts location and
     * sensors; a dismiss that leaves the preference false turns the switch back off.
     */
    private VerifycodeDlg verifycodeDlg;
    /**
     * Vibrator service fetched in init; the ticker started by vibrator buzzes it for 200 ms on
     * every tick.
     */
    private Vibrator vibrator;
    /**
     * Built in init. startDrawWheel shows it while the wheel is running; confirming logs the stop,
     * calls stopWheel and re-enables export and the path menu.
     */
    private WarnCustomerDialogFragment warnStopWheelFragment;
    /**
     * True while the wheel guide runs. startGuide sets it only when it can actually start the
     * guide, and existGuide clears it.
     */
    boolean isGuide = false;
    /**
     * Inflated by the first ADD_ITEM_LAYOUT message and reused after that; it is re-attached to
     * rlPaint whenever it has been detached.
     */
    private View addItemLayoutView = null;
    private View cardView = null;
    /**
     * Visibility of the distance background: hidden while the measure dialog is open or GUIDE has
     * entered mode 2, and restored when the dialog closes outside mode 2 or back leaves the guide.
     */
    public ObservableInt disBgVis = new ObservableInt(View.VISIBLE);
    /**
     * True between openSystemCamera and the next activity result, so that result goes to the note
     * crop flow instead of the background crop flow.
     */
    private boolean isNoteImage = false;
    /**
     * View.VISIBLE (0) while the background is being edited and View.GONE (8) otherwise; some
     * callers set the raw numbers 0 and 8.
     */
    public ObservableInt bgModel = new ObservableInt(View.GONE);
    public ObservableInt isArModeShow = new ObservableInt(View.GONE);
    /**
     * HIDE_CURVE_MODE hides this icon.
     */
    public ObservableInt alertDisgtanceIv = new ObservableInt(View.VISIBLE);
    /**
     * Obstruction-adjust icons: the first shows when measuring starts, the second when ADD_RADIUS
     * sends true; stopWheel hides both.
     */
    public ObservableInt adjustObstrcutionIv = new ObservableInt(View.GONE);
    public ObservableInt adjustObstrcutionAddIv = new ObservableInt(View.GONE);
    /**
     * Set when the add-obstruction button is tapped. The next distance event still updates the
     * labels but skips the path-end and alert checks, and clears the flag.
     */
    private boolean isAdjustObstrcutionAdd = false;
    /**
     * Scale-bar label text; unitConversion writes the formatted distance here.
     */
    public ObservableField<String> tvScale = new ObservableField<>();
    /**
     * Calculation picked by DEL_CALCULATION_DATA; it is removed from both dialogs when
     * DEL_CALCULATION arrives with true.
     */
    private MeasurementData delCalData = null;
    /**
     * Field initialisers run after the super constructor returns, so this reads activity as
     * BAViewModel's constructor left it.
     */
    public final ObservableField<String> version = new ObservableField<>(Static.CONTEXT.getString(R.string.version)
            + PackageInfoUtils.getVersionName(this.activity));
    //键盘是否显示
    public boolean keyboardShow = false;
    /**
     * Add/edit/delete background panel, inflated in initUI with binding.fl only supplying layout
     * params; addBgView attaches or detaches it next to the menu.
     */
    private LinearLayout addBgView = null;
    /**
     * Project type from the intent's "data" bundle, 0 when absent; it is passed to the connect
     * dialog and to ScanActivity.
     */
    private int projectType = 0;
    /**
     * Reused slide animator for the line-break panel; a tap while it runs is ignored, so a new
     * slide does not start from a mid-slide position.
     */
    private ObjectAnimator lineBreakPanelAni = null;
    //--------------------起止点算法
    private double lineBreakTime = 0.0;
    /**
     * True, so the first line-break point taken counts as a start point.
     *
     * True while the next line-break action starts a break. False means a break is open and has to
     * be ended through endLineBreakDlg.
     */
    private boolean isLineBreakStartPoint = true;//默认开点
    /**
     * Line-break undo history of cloned SmartWheelConfig instances. addLineBreakData appends the
     * current state, undoLineBreakData pops the newest back into the singleton, and
     * dropLineBreakValue restores the oldest when backing out. Entering the mode and completing it
     * both empty the list.
     */
    private List<SmartWheelConfig> smartWheelConfigList = new ArrayList<>();
    /**
     * Style used for the next break. It starts as the short dot, matching the dot button that
     * initLineBreakPanel preselects.
     */
    private LineBreakStyle currentLineBreakStyle = LineBreakStyle.LineBreakStyleShortDot;
    /**
     * Latest GPS fix, copied in by locationListener. 0 means no fix yet, and isFarAwayFromMark
     * skips its check while either coordinate is 0.
     */
    double latitude = 0.0;//当前输入的位置
    double longitude = 0.0;
    /**
     * Set only after the location permission is granted in initLocation;
     * unregisterUiAndGpsListener checks it for null before removing updates.
     */
    private LocationManager locationManager = null;
    /**
     * Receives the fixes requested in initLocation. Only the single-location callback stores
     * anything; the list and flush callbacks defer to the interface's default methods, and
     * provider changes are ignored.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(List<Location> locations) {
            // The default implementation passes each location of the batch to
            // onLocationChanged(Location), so batched fixes end up in the same fields.
            LocationListener.super.onLocationChanged(locations);
        }

        @Override
        public void onFlushComplete(int requestCode) {
            LocationListener.super.onFlushComplete(requestCode);
        }

        @Override
        public void onLocationChanged(Location location) {
            // Keep the newest coordinates both here, for the distance-to-last-mark check, and on
            // the canvas.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            binding.cvPaint.setLatitude(latitude);
            binding.cvPaint.setLongitude(longitude);
            Log.v("onLocationChanged", " longitude: " + longitude + " latitude: " + latitude);
        }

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
    /**
     * Latest raw values from each sensor, kept as the event's own array; both must be non-null
     * before updateOrientationAngles can run.
     */
    private float[] accelerometerReading = null;
    private float[] magnetometerReading = null;
    /**
     * A 3x3 rotation matrix (9 values) and the azimuth, pitch and roll in radians, in the shapes
     * SensorManager.getRotationMatrix and getOrientation fill.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    /**
     * Keeps the newest accelerometer and magnetometer readings and recomputes the heading whenever
     * either changes, once both have arrived.
     */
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
    /**
     * The path or measurement help overlay most recently built; its continue button removes the
     * one this holds and clears that overlay's preference.
     */
    private ShowcaseView showcaseView = null;

    /**
     * Active cue length: 1500 for the long cue, 500 for the short one, 0 for none. The distance
     * checks compare against it so a running cue is not restarted on every distance event; for
     * example a second LONG result while it is 1500 does nothing.
     */
    private long current_time = 0;
    /**
     * Taken in initSensor; onDestroy and the GPS switch unregister the sensor listener from it.
     */
    private SensorManager sensorManager;
     /**
      * onPause dismisses it when showing and drops the reference.
      */
     private WarnInfoPop warnInfoPop;
    /**
     * Shown by back while a path is still being drawn, instead of leaving the screen.
     */
    private CommonTitleInfoPop commonTitleInfoPop;
    private DeleteBgPop deleteBgPop;
    /**
     * Full-screen overlay added to rlPaint on the first long or short cue, tinted yellow for long
     * and green for short; a STOP removes it and sets it to null.
     */
    private View flashView;//全屏闪光view 小椭圆 大椭圆
    private NewStartPop newStartPop;

    WarnCustomerDialogFragment confirmDialog;
     /**
      * Created in initUI. SHOW_NOTE and ADD_NOTE load a note into it and show it when it is not
      * already visible; ADD_NOTE_IMAGE passes it an image path.
      */
     private NoteFragment noteFragment;
    /**
     * Created in initData; startWheel, startGuide and NOTE_IMAGE request runtime permissions
     * through it, so those actions need initData to have run.
     */
    private RxPermissions rxPermissions;
    /**
     * GONE while GUIDE has put a type-2 project into mode 2; back restores VISIBLE and mode 1.
     */
    public ObservableInt guideModel = new ObservableInt(View.VISIBLE);
    
    public ObservableInt selectMarksShow = new ObservableInt(View.GONE);
    /**
     * Shows the stop button while the user draws a custom widget (canvas type 6). stopCustomWidget
     * hides it, and GUIDE refuses to start while it is visible.
     */
    public ObservableInt stopCustomWidgetShow = new ObservableInt(View.GONE);
    /**
     * It starts as the select-all text, so the first tap on selectMarks selects every mark.
     *
     * These initial values read Static.CONTEXT, so it must be set before this view model is
     * constructed.
     */
    public ObservableField<String> selectMarksContent = new ObservableField<>(Static.CONTEXT.getString(R.string.select_all_marks));
    /**
     * Guide button label and background: guide_low with the normal icon when idle, STOP with the
     * stop icon while the guide runs.
     */
    public ObservableField<String> wheelGuideContent = new ObservableField<>(Static.CONTEXT.getString(R.string.guide_low));
    /**
     * Select-all button background, swapped together with the label by setSelectMarkSel and
     * setSelectMarkNor.
     */
    public ObservableField<Drawable> selectMarkBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.select_all));
    public ObservableField<Drawable> wheelGuideBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.plt_plt_nav_nor));
    /**
     * Last warning text; several handlers store a message here before passing it to showWarnPop.
     */
    private String warnInfo = "No tips";
    /**
     * The canvas type is reset to -1 before createPolyGon runs.
     *
     * Ends custom drawing: hides the stop button, sets canvas type -1 and builds the polygon.
     * AUTO_END_CUSTOM_WIDGET triggers the same steps by clicking the button.
     */
    public ReplyCommand stopCustomWidget = new ReplyCommand(() -> {
        stopCustomWidgetShow.set(View.GONE);
        binding.cvPaint.setCanvasType(-1);
        binding.cvPaint.createPolyGon();
    });

    /**
     * Asks first; only the positive answer opens MeasureActivity with arType 4.
     */
    public ReplyCommand arMode = new ReplyCommand(() -> {
        WarnCustomerDialogFragment customerDialogFragment = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.ar_mode_warn), Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
        customerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        customerDialogFragment.setPositiveWarnListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("arType", 4);
            MeasureActivity.instance(activity, bundle);
        });
    });

    /**
     * Without Bluetooth LE hardware only a toast appears. Otherwise ScanActivity opens with the
     * OTA entry shown and the project type, and the side drawer closes 300 ms later on the main
     * thread.
     */
    public ReplyCommand settingDevice = new ReplyCommand(() -> {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowOta", true);
            bundle.putInt("projectType", projectType);
            ScanActivity.instance(activity, bundle);
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
        }
    });
    /**
     * The drawer entries here share one pattern: open the target screen, then close the drawer
     * after 300 ms on the main thread.
     */
    public ReplyCommand settingTutorial = new ReplyCommand(() -> {
        TutorialActivity.instance(activity);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });
    public ReplyCommand settingUnit = new ReplyCommand(() -> {
        IntentUtil.startActivity(activity, ChangeUnitActivity.class);
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> binding.drawerLayout.closeDrawers());
    });
    /**
     * dataType 1 here and 0 in settingCubitManual pick which manual CubitpdfActivity shows.
     */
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
     * The label text doubles as the toggle state. While it reads select_all_marks a tap selects
     * every mark and switches the label to clear_all_marks; otherwise it clears the selection and
     * switches back.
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
     * Opens the measurement list. Ignored in mark-edit mode, and ignored while the guide
     * preference is still set and showcaseStep is 10; the preference alone does not block it.
     */
    public ReplyCommand shrink = new ReplyCommand(() -> {
        if (!binding.cvPaint.isMarkEditMode()
                && (!SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) || this.showcaseStep != 10)) {
            if (createpathDialog != null && createpathDialog.isShowing()) {
                // switch from the create dialog to the measure dialog
                createpathDialog.dismiss();
                // The measure dialog opens 500 ms after the create dialog is dismissed, and only
                // if it has not been opened in the meantime.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (measurepathDialog != null && !measurepathDialog.isShowing()) {
                        measurepathDialog.show();
                        measurepathDialog.initList();
                    }
                });
            } else if (measurepathDialog != null && !measurepathDialog.isShowing()) {
                // Hide the distance background while the list is open. The dismiss listener is set
                // again on every open; it restores the background unless the screen is in mode 2,
                // and hides the depth layout.
                disBgVis.set(View.GONE);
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

    /**
     * Background guide step, 1 to 4; the arrows stop at both ends, and step 5 ends the guide.
     */
    private int cartaBgShowcaseStep = 0;

    /**
     * Starts at 1. shrink checks for step 10.
     *
     * The current main-guide step, from 1 to 8. It starts at 1 and is only changed inside the
     * CARTA_GUIDE/fileType block.
     */
    private int showcaseStep = 1;//普通模式的引导步骤
    /**
     * Distance covered since the last automatic mark, summed from each event's to-previous-point
     * distance in checkAlertDistance. Manual marks, automatic marks, alert-unit changes and
     * initData set it back to 0.
     */
    private float autoMakDis = 0;

    /**
     * Backs out one layer per press: line-break mode first, then mark editing, then background
     * editing, and only after those the guide mode or the screen itself.
     */
    public ReplyCommand back = new ReplyCommand(() -> {

        Log.v("MotionEvent", " back:");
        if (binding.cvPaint.isLineBreakMode()) {
            // Restoring the oldest snapshot undoes the changes recorded after it before the mode
            // is left.
            dropLineBreakValue();
            enterLineBreakModel(false);
        } else if (binding.cvPaint.isMarkEditMode()) {
            // Ask before discarding changed marks; with nothing changed the same exit steps the
            // discard dialog would run happen at once.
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
            // Leaving background editing asks first. Yes leaves edit mode, drops the edited
            // background, resets selection and menu, and brings back the bottom bar and the menu.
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
            // Leaving is refused while a path is still being drawn.
            if (binding.cvPaint.isStartDrawPath()) {
                commonTitleInfoPop.show();
                return;
            }
            //判断引导页
            if (guideModel.get() == View.GONE) {
                //退出引导页
                existGuide();
                // guideModel GONE means GUIDE put the screen into mode 2; back then returns to
                // mode 1 and restores the guide controls instead of leaving.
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
     *
     * Starts at -1. startGuide sets it to 1.
     *
     * -1 matches none of the flows resumed on connect, so a connection with no pending request
     * only updates the battery icon.
     *
     * This is -1 until startDrawWheel sets it to 2.
     */
    int connectBlefrom = -1;

    /**
     * Whether notes are drawn open on the canvas. showNote flips it, GUIDE forces it off before
     * guiding, and command_update_open_iv with false resets it.
     */
    boolean isShowNote = false;
    /**
     * Heading last computed by updateOrientationAngles, in whole degrees from 0 to 359.
     */
    private int lastDegree = 0;

    public ReplyCommand other = new ReplyCommand(() -> {

    });
    public ReplyCommand center = new ReplyCommand(() -> {

    });

    /**
     * Pattern "0" prints whole numbers using DecimalFormat's default HALF_EVEN rounding: 12.6
     * gives "13", 12.5 gives "12", and 13.5 gives "14".
     *
     * Pattern "0" keeps no decimals and uses DecimalFormat's default HALF_EVEN rounding, so 2.5
     * formats as "2" and 3.5 as "4".
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    /**
     * Closing-the-loop prompt built in init and not cancelable. Its passive action closes the
     * line, recomputes the area and refreshes both lists; its positive action cancels closing;
     * both save all paths. CLOSE_GUILD_LINE shows it.
     */
    WarnCustomerDialogFragment closeLineFrag = null;
    String unitStr;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    /**
     * Project id from the bundle; used to load the file model from Realm, to delete the project
     * and to share the drawing.
     */
    String pid;
    /**
     * Current unit, refreshed by unitConversion; changeSideDistance reads it from the config only
     * when it is still blank.
     */
    String currentUnit;
    /**
     * Mode type from the bundle's "fromAndType", falling back to the project type when 0. Values 1
     * and 2 both switch the canvas to view-draw type after loading.
     */
    private int fromAndModelType = 0;
    private List<CubitMapModel> cubitMapData = new ArrayList<CubitMapModel>();

    private final String TAG;
    /**
     * Cue sources passed to addView: 0 for the return-to-start check and 1 for the distance alert.
     * stopWheel passes -1 to tear everything down.
     */
    private int CHECK_TO_PATH_END;
    private int CHECK_DISTANCE_ALERT;
    /**
     * Set by addView when its check raises a non-STOP cue. checkCloseToStart returns early while
     * distanceAlert is set, and checkAlertDistance skips its cue logic while pathToEndAlert is
     * set, so one check owns the flash, vibrator and buzzer at a time. disVibrator clears both.
     */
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

           /**
            * Takes the activity and every dialog from the injector. Commands that need
            * constructor-time state are built here, and projectType is read from the intent so the
            * connect dialog has it before any view exists.
            */
           @Inject
    public PaintViewModel(SaveVolumeDialog saveVolumeDialog, CalculationNameDialog calculationNameDialog, AddactionDialog addactionDialog, EstimatorDialog estimatorDialog, ConnectdeviceDialog connectdeviceDialog, LoadingDialog dialog, RxAppCompatActivity activity, DeletepathDialog deletepathDialog, CreatepathDialog createpathDialog, MeasurepathDialog measurepathDialog, CalmeasurementDialog calmeasurementDialog, SaveestimatorDialog saveestimatorDialog, DelcalpathDialog delcalpathDialog, CreatedxfDialog createdxfDialog, DiatancealarmDialog diatancealarmDialog, ChangeunitDialog changeunitDialog, SaveDialog saveDialog, AdjustobstructionDialog adjustobstructionDialog) {
        super(activity);
        TAG = "PaintActivity";
        CHECK_TO_PATH_END = 0;
        CHECK_DISTANCE_ALERT = 1;
        pathToEndAlert = false;
        distanceAlert = false;
        // Marks only with a connected wheel and temporary coordinates to mark at; a mark resets
        // the auto-mark distance so the next alert interval starts here. checkIsConnectedBle opens
        // the connect dialog when it returns false.
        addMark = new ReplyCommand<>(() -> {
            if (!checkIsConnectedBle() || CheckUtils.isNullOrEmpty(SmartWheelConfig.getInstance().getTempCoordinates())) {
                return;
            }
            SmartWheelConfig.getInstance().smartWheelMark();
            autoMakDis = 0.0F;
        });
        startWheel = new ReplyCommand<>(() -> {
            // Start/stop button: closes the drawer, then requires a gyroscope and enabled
            // Bluetooth before asking for permissions.
            Messenger.getDefault().sendNoMsg("CLOSE_DRAWERLAYOUT");
            if (!DeviceUtil.checkSupportGyroscope()) {
                AppToast.showCenter(Static.CONTEXT.getString(R.string.not_support_GYROSCOPE));
                return;
            }
            if (!BleManager.instance().isBleEnable()) {
                // The dialog is shown first and then given its HTML text.
                Spanned spanned = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
                alertDialog.show(this.activity.getSupportFragmentManager(), "tag");
                alertDialog.show(spanned);
                return;
            }
            // From API 31 the three Bluetooth runtime permissions are requested; older versions
            // ask for fine location instead. The handling after either request is the same.
            if (Build.VERSION.SDK_INT >= 31) {
                rxPermissions.request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            if (granted) {
                                // A locked drawing cannot be measured; the warning appears only
                                // when the pop is not already showing.
                                if (binding.cvPaint.hasWheelLock()) {
                                    if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                                        commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                                        commonInfoPop.show();
                                        return;
                                    }
                                } else {
                                    // A selected start label means the wheel is running, so the
                                    // tap asks to stop. Otherwise measuring starts, clearing
                                    // device data only when a wheel is already connected.
                                    if (binding.tvStart.isSelected()) {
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
                            if (binding.cvPaint.hasWheelLock()) {
                                if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                                    commonInfoPop.show();
                                    return;
                                }
                            } else {
                                if (binding.tvStart.isSelected()) {
                                    startDrawWheel(false, true);
                                    return;
                                }
                                startDrawWheel(true, checkIsConnectedBle());
                            }
                        }
                    });
        });
        // Asks the wheel for the next guide point; see nextMarkGuide.
        nextMark = new ReplyCommand<>(() -> nextMarkGuide());
        // Toggles the wheel guide. When no guide runs, the screen is fitted first and
        // connectBlefrom set to 1, so a connection made from the dialog re-enters the guide
        // through ENTER_WHEEL_GUIDE.
        startGuide = new ReplyCommand<>(() -> {
            if (!isGuide) {
                SmartWheelConfig.getInstance().adjustGuideScreen();
                connectBlefrom = 1;
            }
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            // The guide starts only with a connected wheel and at least one
                            // selected mark: canvas type 2, selection buttons locked, mark
                            // distances sent to the wheel, and a zero device curve and guide angle
                            // set on the canvas.
                            if (!isGuide && checkIsConnectedBle()
                                    && binding.cvPaint.getSelectMarkModels().size() >= 1) {
                                binding.cvPaint.setCanvasType(2);
                                setWheelGuideSel();
                                setSelectMarkNor();
                                setSelectMarkEnable(false);
                                isGuide = true;
                                Constans.WHEEL_GUIDE = true;
                                wheelPathGuide();
                                binding.cvPaint.startGuide(isGuide);
                                SmartWheelConfig.getInstance().setWheelGuide(isGuide);
                                binding.cvPaint.drawDeviceCurve(0.0F, 0.0F, new SwsData(), false);
                                binding.cvPaint.setGuideAngle();
                                binding.cvPaint.invalidate();
                                return;
                            }
                            // With a guide already running the same button ends it and re-enables
                            // export.
                            if (isGuide) {
                                existGuide();
                                setExportEnable(true);
                            }
                        }
                    });
        });
        // Asks before removing the background image; yes clears it and leaves background editing.
        delBg = new ReplyCommand<>(() -> {
            CommonTwoBtnPop pop = new CommonTwoBtnPop(this.activity);
            pop.setContext(Static.CONTEXT.getString(R.string.del_bg_exit_warn));
            pop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    SmartWheelConfig.getInstance().setBackground_image(null);
                    PaintViewModel.this.initAddBgViewStatus();
                    PaintViewModel.this.bgModel.set(8);
                    PaintViewModel.this.binding.cvPaint.setEditBgModel(false);
                    PaintViewModel.this.binding.menu.enableMenu(true);
                    PaintViewModel.this.binding.llBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void noClick() {
                }
            });
            pop.show();
        });
        // Asks before saving the edited background; yes stores the locked data and rotation,
        // leaves edit mode and clears the add-background state.
        completeBg = new ReplyCommand<>(() -> {
            CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(this.activity);
            commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.save_bg_exit_warn));
            commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    commonTwoBtnPop.show();
                    PaintViewModel.this.binding.cvPaint.saveLockDataInBgEditModel();
                    PaintViewModel.this.binding.cvPaint.saveBgRotate();
                    PaintViewModel.this.bgModel.set(8);
                    PaintViewModel.this.binding.cvPaint.setEditBgModel(false);
                    PaintViewModel.this.binding.menu.enableMenu(true);
                    PaintViewModel.this.binding.cvPaint.unResectPath();
                    DrawUtils.resetSelsectModel();
                    PaintViewModel.this.binding.cvPaint.removeMenu();
                    PaintViewModel.this.binding.llBottom.setVisibility(View.VISIBLE);
                    SmartWheelConfig.getInstance().saveLockData();
                    PaintViewModel.this.binding.cvPaint.addBgClean();
                    PaintViewModel.this.binding.cvPaint.invalidate();
                }

                @Override
                public void noClick() {
                }
            });
            commonTwoBtnPop.show();
        });
        // Each tap turns the background a further 90 degrees.
        rotateBg = new ReplyCommand<>(() -> {
            binding.cvPaint.rotateBg90();
            binding.cvPaint.invalidate();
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
        // Only a bundle under "data" carries projectType; without one it stays 0.
        if (getActivity().getIntent() != null &&
                getActivity().getIntent().getBundleExtra("data") != null) {
            projectType = getActivity().getIntent().getBundleExtra("data")
                    .getInt("projectType", 0);
            connectdeviceDialog.setProjectType(projectType);
        }
    }

    /**
     * Runs once the binding exists. initUI goes first because it loads the project and registers
     * the handlers; the main guide check waits 300 ms on the main thread, and the sensors start
     * last.
     */
    @Override
    public void afterViews() {
        // Created here because startWheel shows it when Bluetooth is off.
        alertDialog = new AlertDialog();
        setShowConnectDlg(false);
        initUI();
        // Mode 1 is what back restores when leaving mode 2; onDestroy writes -1.
        setCurrentMode(1);
        initKeyboard();
        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l ->
                        checkShowShowcase()
                );
        initLineBreakPanel();
        initSensor();
    }

    /**
     * Starts location updates only when the GPS preference is on and the location permissions are
     * granted.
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
                        // Network is taken first and GPS overrides it, so GPS wins when both are
                        // enabled; with neither, no updates are requested.
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            provider = LocationManager.NETWORK_PROVIDER;
                        }
                        if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            provider = LocationManager.GPS_PROVIDER;
                        }
                        if (provider == null || providers == null || providers.size() == 0) {
                            return;
                        }
                        // Updates at most every 500 ms with no minimum movement.
                        locationManager.requestLocationUpdates(provider, 500, 0.0f, locationListener);
                    }
                });
    }

    /**
     * Converts the azimuth into a 0-359 compass heading and shows it on the scale view and degree
     * label, and on the canvas only in true-bearing mode. Example: an azimuth of -1.5708 rad gives
     * -90 after truncation, shown as 270.
     */
    public void updateOrientationAngles() {
        // 更新旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, null,
                accelerometerReading, magnetometerReading);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // 求的的方向角 范围 -180 - +180
        // 制作成范围 0 - 360
        int degrees = (int) Math.toDegrees(orientationAngles[0]);
        if (degrees < 0) {
            degrees += 360;
        }

        // Only the canvas heading depends on true bearing; the scale view and label update on
        // every reading.
        if (SharedUtil.getPreferBool("TRUE_BEARING", false)) {
            binding.cvPaint.setHeading(degrees);
        }
        binding.scaleView.updateDegree(degrees);
        int adjustDegree = degrees % 90;
        lastDegree = degrees;
        binding.tvDegree.setText(String.format(Static.CONTEXT.getString(R.string.compose_title), degrees, binding.scaleView.getComposeDirection(degrees)));


    }

    /**
     * Hides the compass and stops sensor and location callbacks; the null checks let it run even
     * when neither was set up.
     */
    private void unregisterUiAndGpsListener() {
        binding.llCompass.setVisibility(View.GONE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        if (locationManager!=null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Shows the compass and registers for the accelerometer and magnetometer when the device has
     * them. The rate argument is a sampling period in microseconds, so 100000 asks for about ten
     * readings a second.
     */
    private void initSensor() {
        binding.llCompass.setVisibility(View.VISIBLE);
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

    /**
     * Logs the tap with the folder/project name, then replays the next saved state.
     */
    public ReplyCommand redo = new ReplyCommand<>(() -> {


        Map<String, String> args = new HashMap<>();
        args.put("clickRedo", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Cubit Main Menu", args);
        SmartWheelConfigSave.getInstance().redo();

    });

    /**
     * Logs the tap, then steps back one saved state in SmartWheelConfigSave.
     */
    public ReplyCommand undo = new ReplyCommand<>(() -> {

        Map<String, String> args = new HashMap<>();
        args.put("clickUndo", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Cubit Main Menu", args);
        SmartWheelConfigSave.getInstance().undo();

    });

    /**
     * Opens the distance-alarm dialog unless it is already showing.
     */
    public ReplyCommand changeAlertDistance = new ReplyCommand<>(() -> {
        if (diatancealarmDialog != null && !diatancealarmDialog.isShowing()) {
            diatancealarmDialog.show();
        }

    });


    /**
     * Toggles open notes only when the project has notes; with none the tap is just logged.
     */
    public ReplyCommand showNote = new ReplyCommand<>(() -> {

        Map<String, String> args = new HashMap<>();
        args.put("clickEye", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Other Buttons", args);
        if (CheckUtils.isNotNullOrEmpty(SmartWheelConfig.getInstance().getNoteModels())) {

            if (isShowNote) {
                isShowNote = false;
            } else {
                isShowNote = true;
            }
            binding.cvPaint.setOpenNote(isShowNote);
        }

    });

    /**
     * Drives the main guide. Step 8 ends it, restoring buttons and menu and removing the overlay,
     * and clears the guide preferences unless the user was still on step 1. The rest runs only
     * while the guide preference is set and the project is type 2: steps 1-5 show text, GIF and
     * arrows, step 6 the connect panel and step 7 the ready panel.
     */
    private void updateShowcaseStatus(int step) {
        if (step == 8 && cartaShowcase != null) {// 结束引导
            // 启用所有按钮点击
            enableShowcaseBtnStatus(true);
            setCvMarkBg(true);
            setCvWheelStartBg(true);
            setCvExportStartBg(true);
            binding.menu.enableMenu(true);
            cartaShowcase.removeFromWindow();
            // showcaseStep still holds the previous step here, because the assignment further down
            // has not run yet.
            if (showcaseStep != 1) {
                // 用户中途退出引导，关闭引导标记
                SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false);
                SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE, false);
            }
        }

        if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) && fileType == 2) {
            // 移除手指
            if (handIvObjectAnimator != null) {
                handIvObjectAnimator.cancel();
                handIvObjectAnimator = null;
            }
            if (hanIv != null && flRoot != null) {
                flRoot.removeView(hanIv);
                hanIv = null;
            }
            // 重置箭头
            leftIv.setVisibility(View.INVISIBLE);
            rightIv.setVisibility(View.INVISIBLE);
            leftIv.setEnabled(false);
            rightIv.setEnabled(false);
            rightIv.setImageAlpha(100);
            leftIv.setImageAlpha(100);
            showcaseStep = step;
            // 重置gifView
            gifView.setVisibility(View.GONE);
            if (step < 6) {
                llRoot.setVisibility(View.VISIBLE);
                llReady.setVisibility(View.GONE);
                llConnect.setVisibility(View.GONE);
            } else if (step == 6) {
                llRoot.setVisibility(View.GONE);
                llReady.setVisibility(View.GONE);
                llConnect.setVisibility(View.VISIBLE);
                return;
            } else if (step == 7) {
                llRoot.setVisibility(View.GONE);
                llReady.setVisibility(View.VISIBLE);
                llConnect.setVisibility(View.GONE);
                return;
            }
            String content = "";
            switch (step) {
                case 1:
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    // Anchor the guide panel to the bottom, its bottom margin the distance from
                    // the start button's top to the bottom of the window. Example: a 2000-pixel
                    // decor view with the button at y 1800 gives a 200-pixel margin.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRoot
                            .getLayoutParams();
                    int[] wI = new int[2];
                    binding.cvStart.getLocationOnScreen(wI);
                    lp.gravity = Gravity.BOTTOM;
                    int sH = ((ViewGroup) activity.getWindow().getDecorView())
                            .getHeight();
                    lp.bottomMargin = sH - wI[1];
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    // The keep_your_phone text set below is replaced by do_not_tilt 2.8 s later,
                    // just before the arrows enable.
                    ObservableTimer.timer(2800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                tvContent.setText(Static.CONTEXT.getString(R.string.do_not_tilt));
                            });
                    gifView.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.keep_your_phone);
                    gifView.setImageResource(R.drawable.alignthewheel);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 2:
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.do_not_pick_up);
                    gifView.setImageResource(R.drawable.donotpickupanimation);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 3:// 现在执行练习
                    // Clear any touch pass-through area left over from the connect step.
                    cartaShowcase.setTouchRect(null);
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.for_this_practice);
                    gifView.setImageResource(R.drawable.closeshape);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 4:// 现在标记所有点
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    // Place the hand over the mark button: its left centres a 40 dp image using
                    // half the button's height as offset, its top sits two hand heights above
                    // llRoot's bottom, and it bounces down one hand height.
                    int[] markLocation = new int[2];
                    binding.cvMark.getLocationOnScreen(markLocation);
                    hanIv = new ImageView(activity);
                    ViewGroup.LayoutParams lpMark = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lpMark).width = DeviceUtil.dip2px(
                            40.0f);
                    ((FrameLayout.LayoutParams) lpMark).height = DeviceUtil.dip2px(
                            40.0f);
                    hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                    int leftMargin = markLocation[0] + binding.cvMark
                            .getHeight() / 2 - ((FrameLayout.LayoutParams) lpMark).width / 2;
                    llRoot.getLocationOnScreen(markLocation);
                    int topMargin = llRoot.getBottom()
                            - ((FrameLayout.LayoutParams) lpMark).height * 2;
                    ((FrameLayout.LayoutParams) lpMark).leftMargin = leftMargin;
                    ((FrameLayout.LayoutParams) lpMark).topMargin = topMargin;
                    flRoot.addView(hanIv, lpMark);
                    handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0,
                            ((FrameLayout.LayoutParams) lpMark).height);
                    handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    handIvObjectAnimator.setDuration(1000);
                    handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    handIvObjectAnimator.start();
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.you_can_mark_points);
                    gifView.setImageResource(R.drawable.markpoints);
                    setCvMarkBg(true);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 5:// 手指指向开始按钮
                    // Only the back arrow is offered here; the user moves on by tapping the start
                    // button, which clickShowcaseView forwards.
                    gifView.setVisibility(View.GONE);
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                            });
                    leftIv.setVisibility(View.VISIBLE);
                    int[] startLocation = new int[2];
                    binding.cvStart.getLocationOnScreen(startLocation);
                    hanIv = new ImageView(activity);
                    ViewGroup.LayoutParams lpStart = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lpStart).width = DeviceUtil.dip2px(
                            40.0f);
                    ((FrameLayout.LayoutParams) lpStart).height = DeviceUtil.dip2px(
                            40.0f);
                    hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                    int startLeft = startLocation[0] + binding.cvStart
                            .getHeight() / 2 - ((FrameLayout.LayoutParams) lpStart).width / 2;
                    // 延迟到箭头布局完成后再放置手指
                    ObservableTimer.timer(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // By now the arrow is laid out; the hand starts at its top and
                                // bounces through the arrow parent's height minus the hand's own
                                // height.
                                leftIv.getLocationOnScreen(startLocation);
                                int startTop = startLocation[1];
                                ((FrameLayout.LayoutParams) lpStart).leftMargin = startLeft;
                                ((FrameLayout.LayoutParams) lpStart).topMargin = startTop;
                                flRoot.addView(hanIv, lpStart);
                                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0.0f,
                                        ((View) leftIv.getParent()).getHeight() - ((FrameLayout.LayoutParams) lpStart).height);
                                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                                handIvObjectAnimator.setDuration(1000);
                                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                                handIvObjectAnimator.start();
                            });
                    content = Static.CONTEXT.getString(R.string.make_sure_wheel_bluetooth_on);
                    setCvMarkBg(false);
                    setCvWheelStartBg(true);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                default:
                    break;
            }
            // Steps without text, such as 8 or an unknown step, leave the current text as it is.
            if (!StrUtil.isBlank(content) && tvContent != null) {
                tvContent.setText(content);
            }
        }
    }

    /**
     * 启用指引按钮
     * @param b 是否启用
     */
    public void enableShowcaseBtnStatus(boolean b) {
        // Enables or disables the guide's three buttons, the shrink icon and the whole menu
        // together.
        binding.cvStart.setEnabled(b);
        binding.cvMark.setEnabled(b);
        binding.cvExport.setEnabled(b);
        binding.menu.setEnabled(b);
        binding.menu.enableAll(b);
        binding.ivShrink.setEnabled(b);
    }

    /**
     * Forwards a tap on the highlighted start button only on guide step 5 with the guide
     * preference still set; other taps on targets do nothing.
     */
    private void clickShowcaseView(View v) {
        if (v.getId() == R.id.cv_start
                && SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true)
                && showcaseStep == 5) {
            v.performClick();
        }
    }

    /**
     * Drives the background guide. Step 5 clears its preference, removes the hand and takes the
     * overlay off the window. Steps 1-4 remove the previous hand and then show the text, arrows
     * and, for steps 2-4, a bouncing hand above the rotate, delete or complete button.
     */
    private void updateCartaBgShowcase(int step) {
        if (step == 5) {
            SharedUtil.setPreferBool(SharedKey.CARTA_BG_GUIDE, false);
            if (handIvObjectAnimator != null) {
                handIvObjectAnimator.cancel();
                handIvObjectAnimator = null;
            }
            if (hanIv != null && cartaBgShowcase != null) {
                cartaBgShowcase.removeView(hanIv);
                hanIv = null;
            }
            // 结束整个引导
            cartaBgShowcase.removeFromWindow();
            return;
        }
        // 移除手指
        if (handIvObjectAnimator != null) {
            handIvObjectAnimator.cancel();
            handIvObjectAnimator = null;
        }
        if (hanIv != null && cartaBgShowcase != null) {
            cartaBgShowcase.removeView(hanIv);
            hanIv = null;
        }
        int[] location = new int[2];
        cartaBgShowcaseStep = step;
        // 获取提示文字和箭头
        TextView tvContent = cartaBgShowcase.getContentView().findViewById(R.id.tv_content);
        ImageView leftIv = cartaBgShowcase.getContentView().findViewById(R.id.iv_left);
        ImageView rightIv = cartaBgShowcase.getContentView().findViewById(R.id.iv_right);
        // The exit text shows only on step 4; every other step hides it here.
        cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setVisibility(View.GONE);
        switch (step) {

            // The first step shows the pinch hint and only the forward arrow, enabled after 3
            // seconds.
            case 1:
                leftIv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageAlpha(100);
                rightIv.setEnabled(false);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase1));
                // 捏合手势
                cartaBgShowcase.getContentView().findViewById(R.id.iv_pinch).setVisibility(View.VISIBLE);
                break;
            case 2:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) lp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) lp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgRotate.getLocationOnScreen(location);
                // Centre the 40 dp hand over the button and put it two hand heights above.
                // Example: a button at x 300 and 100 wide with a 40-pixel hand gives left 300 + 50
                // - 20 = 330.
                int leftMargin = location[0] + binding.ivBgRotate.getWidth() / 2 - ((FrameLayout.LayoutParams) lp).width / 2;
                int topMargin = location[1] - ((FrameLayout.LayoutParams) lp).height * 2;
                ((FrameLayout.LayoutParams) lp).leftMargin = leftMargin;
                ((FrameLayout.LayoutParams) lp).topMargin = topMargin;
                cartaBgShowcase.addView(hanIv, lp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) lp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                // Replace the targets so only this step's button is highlighted.
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgRotate, true);
                cartaBgShowcase.invalidate();
                cartaBgShowcase.getContentView().findViewById(R.id.iv_pinch).setVisibility(View.GONE);
                leftIv.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
                leftIv.setEnabled(false);
                rightIv.setEnabled(false);
                leftIv.setImageAlpha(100);
                rightIv.setImageAlpha(100);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase2));
                break;
            case 3:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams delGuideLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) delGuideLp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) delGuideLp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgDel.getLocationOnScreen(location);
                int bgLeftMargin = location[0] + binding.ivBgDel.getWidth() / 2 - ((FrameLayout.LayoutParams) delGuideLp).width / 2;
                int bgTopMargin = location[1] - ((FrameLayout.LayoutParams) delGuideLp).height * 2;
                ((FrameLayout.LayoutParams) delGuideLp).leftMargin = bgLeftMargin;
                ((FrameLayout.LayoutParams) delGuideLp).topMargin = bgTopMargin;
                cartaBgShowcase.addView(hanIv, delGuideLp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) delGuideLp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgDel, true);
                cartaBgShowcase.invalidate();
                leftIv.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
                leftIv.setEnabled(false);
                rightIv.setEnabled(false);
                leftIv.setImageAlpha(100);
                rightIv.setImageAlpha(100);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase3));
                break;
            case 4:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams exitBgLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) exitBgLp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) exitBgLp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgComplete.getLocationOnScreen(location);
                int exitBgLeftMargin = location[0] + binding.ivBgComplete.getWidth() / 2 - ((FrameLayout.LayoutParams) exitBgLp).width / 2;
                int exitBgTopMargin = location[1] - ((FrameLayout.LayoutParams) exitBgLp).height * 2;
                ((FrameLayout.LayoutParams) exitBgLp).leftMargin = exitBgLeftMargin;
                ((FrameLayout.LayoutParams) exitBgLp).topMargin = exitBgTopMargin;
                cartaBgShowcase.addView(hanIv, exitBgLp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) exitBgLp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setVisibility(View.VISIBLE);
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgComplete, true);
                cartaBgShowcase.invalidate();
                rightIv.setVisibility(View.GONE);
                leftIv.setVisibility(View.VISIBLE);
                leftIv.setImageAlpha(100);
                leftIv.setEnabled(false);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase1));
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase4));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the background guide at most once per screen, only for type-2 projects while its
     * preference is set; the back arrow stops at step 1 and the forward arrow at step 4.
     */
    private void checkBgShowcase() {
        if (SharedUtil.getPreferBool(SharedKey.CARTA_BG_GUIDE, true) && fileType == 2) {
            if (cartaBgShowcaseBuilder != null)
                return;
            cartaBgShowcaseBuilder = new ShowcaseView.Builder(activity);
            cartaBgShowcaseBuilder.setContentView(R.layout.carta_bg_guide);
            cartaBgShowcaseBuilder.setTargetDismiss(false);
            cartaBgShowcase = cartaBgShowcaseBuilder.build();
            cartaBgShowcase.show();
            cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setOnClickListener(view -> updateCartaBgShowcase(5));
            cartaBgShowcase.getContentView().findViewById(R.id.iv_left).setOnClickListener(view -> {
                if (cartaBgShowcaseStep == 1)
                    return;
                updateCartaBgShowcase(cartaBgShowcaseStep - 1);
            });
            cartaBgShowcase.getContentView().findViewById(R.id.iv_right).setOnClickListener(view -> {
                if (cartaBgShowcaseStep == 4)
                    return;
                updateCartaBgShowcase(cartaBgShowcaseStep + 1);
            });
            updateCartaBgShowcase(1);
        }
    }

    /**
     * Builds the main guide at most once per screen, for type-2 projects while the guide
     * preference is set. The mask is fully transparent, the start and mark buttons are its
     * targets, and taps on them go through clickShowcaseView.
     */
    private void checkShowShowcase() {
        if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) && fileType == 2) {
            if (cartaShowcaseBuilder != null)
                return;
            cartaShowcaseBuilder = new ShowcaseView.Builder(activity);
            cartaShowcaseBuilder.setContentView(R.layout.carta_start_guide);
            cartaShowcaseBuilder.setMaskColor("#00000000");
            cartaShowcaseBuilder.setTargetDismiss(false);
            cartaShowcaseBuilder.addTarget(binding.cvStart, 0);
            cartaShowcaseBuilder.addTarget(binding.cvMark, 0);
            cartaShowcaseBuilder.addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                @Override
                public void onDismiss(View view, MotionEvent event) {
                    clickShowcaseView(view);
                }
            });
            cartaShowcase = cartaShowcaseBuilder.build();
            // Wire the guide's own controls: the arrows step back and forth, restart saves and
            // returns to the main screen, video ends the guide and opens the tutorial, and exit
            // just ends it.
            if (cartaShowcase.getContentView() != null) {
                View contentView = cartaShowcase.getContentView();
                flRoot = (FrameLayout) contentView.findViewById(R.id.fl_root);
                llRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
                tvContent = (BaseTextView) contentView.findViewById(R.id.tv_content);
                gifView = (GifImageView) contentView.findViewById(R.id.iv_gif);
                leftIv = (ImageView) contentView.findViewById(R.id.iv_left);
                rightIv = (ImageView) contentView.findViewById(R.id.iv_right);
                llReady = (LinearLayout) contentView.findViewById(R.id.ll_ready);
                llConnect = (LinearLayout) contentView.findViewById(R.id.ll_connect);
                tvVideo = (BaseTextView) contentView.findViewById(R.id.tv_video);
                tvRestart = (BaseTextView) contentView.findViewById(R.id.restart);
                tvExit = (BaseTextView) contentView.findViewById(R.id.tv_exit);
                leftIv.setOnClickListener(view -> {
                    // stepping back from the first step closes the guide
                    if (showcaseStep == 1) {
                        updateShowcaseStatus(8);
                        finsh(false);
                        return;
                    }
                    updateShowcaseStatus(showcaseStep - 1);
                });
                rightIv.setOnClickListener(view -> updateShowcaseStatus(showcaseStep + 1));
                tvRestart.setOnClickListener(view -> finsh(true));
                tvVideo.setOnClickListener(view -> {
                    updateShowcaseStatus(8);
                    CartatutorialActivity.instance(activity);
                });
                tvExit.setOnClickListener(view -> updateShowcaseStatus(8));
            }
            // Step 1 is drawn before the overlay is shown.
            updateShowcaseStatus(1);
            cartaShowcase.show();
        }
    }

    /**
     * The provider starts from a post on llRoot, which runs once the view is attached to the
     * window.
     */
    private void initKeyboard() {
        keyboardHeightProvider = new KeyboardHeightProvider(activity, R.layout.keyborard);
        binding.llRoot.post((Runnable) () -> keyboardHeightProvider.start());
        if (createpathDialog != null)
            createpathDialog.setOnDismissListener(o -> createpathDialog.dismiss());
    }

    /**
     * Sets up views and state in a fixed order: config and mask data are cleared before initData
     * loads the project, and initRecMessage runs after initData so the origin stored in from
     * decides which DEL_PROJECT handler is registered.
     */
    public void initUI() {
        // Padding in pixels, not dp.
        binding.llBottom.setPadding(20, 20, 20, 20);
        noteFragment = new NoteFragment();
        binding.menu.setMenuClick(() -> removeBgView());
        // binding.fl only supplies layout params; attachToRoot false keeps the panel detached
        // until addBgView adds it.
        addBgView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.add_bg_layout,binding.fl,false);
        SmartWheelConfig.getInstance().initClearData();
        MaskUtil.initMaskData();
        initData();
        init();
        initRecMessage();
        initClick();

    }
	/**View点击事件**/
    private void initClick() {
        // These five buttons change the shape of existing marks through changeMarkShape; the
        // llMarkview buttons further down set the style used for new marks.
        binding.circleMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleCircle.getValue());
        });
        binding.triangleMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleTriangle.getValue());
        });
        binding.squareMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleSquare.getValue());
        });
        binding.pentagonMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStylePentagon.getValue());
        });
        binding.starMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleStar.getValue());
        });
        // Long press opens the style picker only while a path is being drawn. Returning true
        // consumes the press, so no click follows it.
        binding.cvMark.setOnLongClickListener(view -> {
            if (binding.cvPaint.isStartDrawPath()) {
                binding.llMarkview.setVisibility(View.VISIBLE);
            }
            return true;
        });

        // Picking a style for new marks closes the picker.
        binding.circleMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleCircle.getValue());
        });
        binding.triangleMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleTriangle.getValue());
        });
        binding.squareMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleSquare.getValue());
        });
        binding.pentagonMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStylePentagon.getValue());
        });
        binding.starMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleStar.getValue());
        });
        // Adds a mark while editing and hides the add button until MARK_EDIT_ADD_SHOW or leaving
        // edit mode shows it again.
        binding.ivMarkAdd.setOnClickListener(view -> {
            binding.cvPaint.initMarkEditData(binding.ivMarkAdd,true);
            binding.ivMarkAdd.setVisibility(View.GONE);
        });

        // Undo asks first through undoWarnDialog; a missing or already visible dialog means the
        // tap is ignored.
        binding.cvLineBreak.setOnClickListener(view -> {
            if (undoWarnDialog == null || undoWarnDialog.isVisible())
                return;
            undoWarnDialog.show(activity.getSupportFragmentManager(), Tag);
        });
        // Needs a selected break. LINE_BREAK_ACTION, handled in initRecMessage, stores an undo
        // snapshot; then the break's style is set to none.
        binding.ivLineBreakDel.setOnClickListener(view -> {
            if (!binding.cvPaint.hasLineBreakSelect())
                return;
            Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
            delLineBreak();
        });
        // Completing saves everything, leaves the mode and empties the undo history, so nothing
        // from this session can be restored afterwards.
        binding.ivLineBreakComplete.setOnClickListener(view -> {
            SmartWheelConfig.getInstance().saveAll();
            enterLineBreakModel(false);
            smartWheelConfigList.clear();
        });
    }
        /**
         * Puts the screen into background editing: canvas edit mode on, background tools shown,
         * menu and bottom bar off.
         */
        private void enterBgEditStatus() {
        binding.cvPaint.setEditBgModel(true);
        bgModel.set(0);//进入编辑背景页面
        initAddBgViewStatus();
        binding.menu.enableMenu(false);
        binding.llBottom.setVisibility(View.GONE);
    }

    /**
     * Without a background image only Add is enabled; with one, Add is disabled and Edit and
     * Delete are enabled. Disabled rows are dimmed to alpha 0.3.
     */
    private void initAddBgViewStatus() {
        if (addBgView == null)
            return;
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel()==null||SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage()==null){
            //添加可用  编辑删除不可用
            addBgView.findViewById(R.id.ll_addBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_add_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_add_bg).setAlpha(1f);

            addBgView.findViewById(R.id.ll_editBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_edit_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_edit_bg).setAlpha(0.3f);

            addBgView.findViewById(R.id.ll_delBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_remove_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_remove_bg).setAlpha(0.3f);
        }else{
        //添加不可用  编辑删除可用
            addBgView.findViewById(R.id.ll_addBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_add_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_add_bg).setAlpha(0.3f);

            addBgView.findViewById(R.id.ll_editBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_edit_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_edit_bg).setAlpha(1f);

            addBgView.findViewById(R.id.ll_delBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_remove_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_remove_bg).setAlpha(1f);
        }
    }

    private void removeBgView() {
        if (addBgView != null && addBgView.isAttachedToWindow()) {
            binding.fl.removeView(addBgView);
        }
    }

    /**
     * Toggles the background panel. When detached it is added to binding.fl just right of the
     * menu, level with the menu's background row; when attached it is removed.
     */
    private void addBgView() {
        if (addBgView != null && ! addBgView.isAttachedToWindow()) {
            int[] loc = new int[2];
            binding.menu.getLocationOnScreen(loc);
            int menuViewY = loc[1];
            int menuViewX = loc[0];
            binding.menu.getLlBg().getLocationOnScreen(loc);
            int contentViewY = loc[1];

            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // left is the menu's x plus its width; top is the row's screen y minus the menu's
            // screen y plus the menu's y. Example: menu at screen y 300 and y 280 in its parent,
            // row at screen y 420, gives a top margin of 400.
            layoutParams.leftMargin = menuViewX + binding.menu.getWidth();
            layoutParams.topMargin = (int) (contentViewY - menuViewY + binding.menu.getY());
            binding.fl.addView(addBgView, layoutParams);
            // Listeners are set each time the panel is attached. Add closes the menu and asks for
            // a JPEG or PNG; request code 300 is handled in onActivityResult.
            addBgView.findViewById(R.id.ll_addBg).setOnClickListener(view -> {
                //打开相册
                binding.menu.getFlMenu().performClick();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{"image/jpeg", "image/png"});
                activity.startActivityForResult(intent, 300);
            });
            // Edit backs up the current background before entering background editing.
            addBgView.findViewById(R.id.ll_editBg).setOnClickListener(view -> {
                bgModel.set(0);
                binding.menu.getFlMenu().performClick();
                SmartWheelConfig.getInstance().backUpBg();
                enterBgEditStatus();
            });
            // Delete asks first, then clears the image and refreshes which rows are enabled.
            addBgView.findViewById(R.id.ll_delBg).setOnClickListener(view -> {

                CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(activity);
                commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.del_bg_warn));
                commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                    @Override
                    public void noClick() {

                    }

                    @Override
                    public void yesCLick() {
                        //删除底图
                        SmartWheelConfig.getInstance().setBackground_image(null);
                        initAddBgViewStatus();
                    }
                });
                commonTwoBtnPop.show();
            });
            initAddBgViewStatus();
        }else if (addBgView!=null&&addBgView.isAttachedToWindow()){
            binding.fl.removeView(addBgView);
        }
    }

    /**
     * Registers this view model's Messenger handlers, keyed by string; closePaintAct unregisters
     * them together. Handlers that touch views after work on another thread switch with
     * observeOn(mainThread), and several keys, such as GUIDE, LINE_BREAK_ACTION and
     * UPDATE_MEASUREMENT_DIALOG_LIST, are also sent from this class.
     */
    private void initRecMessage() {
        Messenger.getDefault().register(this, "LONG_CLICK_MARK", () ->
                Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    binding.llChangeMarkStyle.setVisibility(View.VISIBLE);
                    binding.changeMarkStyleTv.setVisibility(View.VISIBLE);
                }));
        // Takes an undo snapshot of the current config and enables the undo button.
        Messenger.getDefault().register(this, "LINE_BREAK_ACTION", () -> {
            addLineBreakData();
            updateUndoBtnStatus();
        });
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, data -> {
            // Only passive notifications from a wheel device count. Command 0203 while the start
            // or guide button is selected resets the connect dialog's item and restarts the wheel
            // 200 ms later.
            if (data.getReceiveMessagetype().equals("notify_passivity")) {
                if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.WHEEL_TYPE) {
                    String type = data.getCommandType();
                    data.getData();
                    if (type.equals("0203")) {
                        if (binding.tvStart.isSelected() || binding.tvGuide.isSelected()) {
                            if (connectdeviceDialog != null && connectdeviceDialog.isShowing()) {
                                connectdeviceDialog.restItem();
                            }
                            ObservableTimer.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe
                                    (aLong -> SmartWheelConfig.getInstance().smartWheelStart());
                        }
                    }
                }
            }
        });
        Messenger.getDefault().register(this, "MARK_EDIT_ADD_SHOW", Boolean.class, data -> {
            Log.v("MARK_EDIT_ADD_SHOW", " data:" + data);
            if (data) {
                binding.ivMarkAdd.setVisibility(View.VISIBLE);
            } else binding.ivMarkAdd.setVisibility(View.GONE);
        });
        Messenger.getDefault().register(this, "ENTER_WHEEL_GUIDE", () ->
                binding.cvGuide.performClick());
        // After a background is added: edit mode, the background guide on first use, menu back on,
        // and the add state cleared on the canvas.
        Messenger.getDefault().register(this, "COMPLETE_ADD_BG", () -> {
            enterBgEditStatus();
            checkBgShowcase();
            binding.menu.enableMenu(true);
            binding.cvPaint.addBgClean();
        });
        Messenger.getDefault().register(this, "SHOW_CALCULATION_DLG", () -> {
            if (!calculationNameDialog.isShowing()) {
                calculationNameDialog.show();
            }
        });
        // Starts measuring without clearing device data (isEdit false).
        Messenger.getDefault().register(this, "ENTER_WHEEL_START", () ->
                startDrawWheel(true, false));
        Messenger.getDefault().register(this, "DELETE_BG", () ->
                SmartWheelConfig.getInstance().setBackground_image(null));
        Messenger.getDefault().register(this, "DEL_PATH", () -> {
            delPath();
        });
        Messenger.getDefault().register(this, "SHOW_DEL_MSG", () -> {
            WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                    Static.CONTEXT.getString(R.string.warning_info_remove_item),
                    Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
            warnCustomerDialogFragment.setPositiveWarnListener(() ->
                    binding.cvPaint.del());
            warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        });
        Messenger.getDefault().register(this, "SHOW_DEL_BG", () -> {
            if (deleteBgPop != null && !deleteBgPop.isShowing()) {
                deleteBgPop.show();
            }
        });
        Messenger.getDefault().register(this, "CLICK_WHEEL_BG", () -> {
            addBgView();
        });
        // Ends custom drawing by clicking the same stop button the user would tap.
        Messenger.getDefault().register(this, "AUTO_END_CUSTOM_WIDGET", () -> {
            binding.stopCustomWidget.performClick();
        });
        // With at least one selected mark the guide button is enabled and the select button shows
        // clear-all; with none both are reset.
        Messenger.getDefault().register(this, "WHEEL_GUILD_NUM", Integer.class, data -> {
            if (data >= 1) {
                setWheelGuideEnable(true);
                setSelectMarkSel();
            } else {
                setWheelGuideEnable(false);
                setSelectMarkNor();
            }
        });
        Messenger.getDefault().register(this, "SET_DIS_ALERT", () -> {
            if (diatancealarmDialog != null && !diatancealarmDialog.isShowing()) {
                diatancealarmDialog.show();
            }
        });
        // Refresh both list dialogs after measurement data changes.
        Messenger.getDefault().register(this, "UPDATE_MEASUREMENTS_DATA", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
        });
        // Starts guiding. A locked drawing only gets the lock warning. Type 1 opens GuideActivity
        // when a background image exists and warns otherwise; type 2 needs a selected track and no
        // custom drawing in progress, then enters mode 2 with the guide controls disabled. Every
        // path that reaches the end hides the nav icon and the canvas menu.
        Messenger.getDefault().register(this, "GUIDE", () -> {
            int type = fileModel.getType();
            if (binding.cvPaint.hasWheelLock()) {
                if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                    commonInfoPop.show();
                }
                return;
            }
            if (type == 1) {
                if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() != null &&
                        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage() != null) {
                    if (isShowNote) {
                        isShowNote = false;
                        binding.cvPaint.setOpenNote(isShowNote);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", fileModel.getId());
                    IntentUtil.startActivity(getActivity(), GuideActivity.class, bundle);
                } else {
                    showWarnPop(Static.CONTEXT.getString(R.string.warn_to_add_background));
                }
            }
            if (type == 2) {
                if (binding.cvPaint.getSelectWheelIndex() == -1) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.select_track_first));
                    commonInfoPop.show();
                    return;
                }
                if (stopCustomWidgetShow.get() == View.VISIBLE) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.draw_now));
                    commonInfoPop.show();
                    return;
                }
                if (isShowNote) {
                    isShowNote = false;
                    binding.cvPaint.setOpenNote(isShowNote);
                }
                setWheelGuideEnable(false);
                setSelectMarkNor();
                setCurrentMode(2);
                disBgVis.set(View.GONE);
                guideModel.set(View.GONE);
                binding.cvPaint.setDrawType(true);
                SmartWheelConfig.getInstance().adjustGuideScreen();
                SmartWheelConfig.getInstance().enterWheelGuilde();
            }
            isExistGuide(false);
        });
        // Shows the given text in the angle label on the main thread; TEMP_CLEAR resets it to "0".
        Messenger.getDefault().register(this, "TEMP_TEST", String.class, data -> Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> binding.angle.setText(s)));
        Messenger.getDefault().register(this, "CREATE_OBJ", () -> {
            if (measurepathDialog != null && fileType == 2) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null && fileType == 2) {
                addactionDialog.initList();
            }

        });
        // Battery level for the title and bottom icons, set only when the connected device type
        // matches the project type.
        Messenger.getDefault().register(this, "BLE_BATTERY_NOTIFY", Integer.class, data -> {
            int type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
            // A reported 0 is raised to 1, leaving level 0 for the disconnect and error handlers.
            if (data == 0) data = 1;
            if (fileModel.getType() == 1 && type == DeviceConstans.CUBIT_TYPE) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(data);
                binding.ivDeviceType.getDrawable().setLevel(data);
            }
            if (fileModel.getType() == 2 && type == DeviceConstans.WHEEL_TYPE) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(data);
                binding.ivDeviceType.getDrawable().setLevel(data);
            }
        });
        // A connection error, like a disconnect below, empties the battery icon, stops an active
        // measurement and leaves a running guide by clicking the guide button.
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class,
                data -> {
                    binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
                    binding.ivDeviceType.getDrawable().setLevel(0);
                    if (SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                        stopWheel();
                    }
                    if (Constans.WHEEL_GUIDE) {
                        binding.cvGuide.performClick();
                    }
                });
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, data -> {
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
            binding.ivDeviceType.getDrawable().setLevel(0);
            if (SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                stopWheel();
            }
            if (Constans.WHEEL_GUIDE) {
                binding.cvGuide.performClick();
            }
        });
        // On connect, shows the stored battery level and resumes whatever asked for the
        // connection: 0 the cubit guide, 1 the wheel guide, 2 measuring, which also moves the main
        // guide to step 7. The handler leaves connectBlefrom as it is, so a later reconnect
        // resumes the same flow.
        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
            int level = SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(level);
            binding.ivDeviceType.getDrawable().setLevel(level);
            if (connectBlefrom == 0 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_CUBIT_GUIDE");
            } else if (connectBlefrom == 1 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_WHEEL_GUIDE");
            } else if (connectBlefrom == 2 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_WHEEL_START");
                updateShowcaseStatus(7);
            }
        });
        // Tells the user to leave cubit map mode when the title's other icon is visible.
        Messenger.getDefault().register(this, "DEVICE_MILETUS_SELECT", () -> {
            if (binding.titleLayout.ivOther.getVisibility() == View.VISIBLE) {
                showPopMsg(Static.CONTEXT.getString(R.string.exit_cubit_map_mode));
            }
        });
        // Saves the thumbnail and config on an io thread, then shares by mail 500 ms later when a
        // drawing id exists; the loading dialog is hidden once the share uri arrives. Failures are
        // only logged.
        Messenger.getDefault().register(this, "SHARE_FILE", () ->
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
                        saveThumbImage();
                        SmartWheelConfig.getInstance().saveAll();
                        subscriber.onNext(0);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (StrUtil.isNotBlank(SmartWheelConfig.getInstance().getDrawingId())) {
                                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe
                                            (aLong -> {
                                                BusinessUtil.shareDrawing(AApplication.getContext(), pid, fileModel.getName()).subscribe
                                                        (uri -> {
                                                            hideLoad();
                                                            ShareUtils.sendMail(getActivity(), (Uri) uri, "Drawing Share");
                                                        });
                                            });
                                }
                            }
                        }, throwable -> {
                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            });
                            Log.v("closePaintAct", "" + throwable.getMessage());
                        }));
        Messenger.getDefault().register(this, "CLICK_PATH", () -> {
            if (createpathDialog != null && !createpathDialog.isShowing()) {
                createpathDialog.show();
            }
        });
        Messenger.getDefault().register(this, "SHARE_WIDGET", () ->
                BusinessUtil.shareWidget().subscribe(uri -> {
                    hideLoad();
                    ShareUtils.sendMail(getActivity(), (Uri) uri, "Widget Share");
                })
        );
        Messenger.getDefault().register(this, "TEMP_CLEAR", () ->
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer ->
                        binding.angle.setText("0")));
        // Request code 1 is used for the scan screen's result.
        Messenger.getDefault().register(this, "CONNECT_BLE", () -> {
            IntentUtil.startActivityForResult(activity, ScanActivity.class, 1);
        });
        Messenger.getDefault().register(this, "ADD_NOTE_IMAGE", String.class, data -> {
            if (noteFragment != null) {
                noteFragment.setImage(data);
            }
        });
        // Asks on the main thread before taking the background out; ok confirms it on the canvas.
        Messenger.getDefault().register(this, "OUT_BG", () ->
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    OutBgPop outBgPop = OutBgPop.newInstanse();
                    outBgPop.setClickListener(new OutBgPop.ClickListener() {
                        @Override
                        public void ok() {
                            binding.cvPaint.confirmOutBg();

                        }
                    });
                    outBgPop.show(activity.getSupportFragmentManager(), activity.getLocalClassName());

                }));

        // Registered under the same key as the handler above; for command 0207 it clears for the
        // next point and advances the canvas guide index.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, receive -> {
            if (receive.getCommandType().equals("0207")) {
                SmartWheelConfig.getInstance().nextClear();
                binding.cvPaint.addGuideIndex();
            }
        });
        // true shows the add-obstruction icon and opens the adjust dialog; false hides the icon.
        Messenger.getDefault().register(this, "ADD_RADIUS", Boolean.class, data -> {
            if (data) {
                adjustObstrcutionAddIv.set(View.VISIBLE);
                showAdjustObstrcution();
            } else adjustObstrcutionAddIv.set(View.GONE);
        });
        Messenger.getDefault().register(this, "CLOSE_GUILD_LINE", () ->
                closeLineFrag.show(activity.getSupportFragmentManager(), TAG));
        // Closes the loop without asking, with the same steps as the close-line dialog's passive
        // action.
        Messenger.getDefault().register(this, "CLOSE_GUILD_LINE_AUTO", () -> {
            SmartWheelConfig.getInstance().closeLine();
            binding.cvPaint.calWheelArea(true);
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
            SmartWheelConfig.getInstance().saveAllPath();
        });
        Messenger.getDefault().register(this, "UPDATE_MEASUREMENT_DIALOG_LIST", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
        });
        // Recompute the scale label after a unit change. The label distance is the zoom rate times
        // 0.2, so a zoom rate of 5 shows 1.0 in the current unit.
        Messenger.getDefault().register(this,
                "CHANGE_UNIT", () ->  Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F)));
        Messenger.getDefault().register(this, "WHEEL_GUIDE_NEXT_POINT", () -> {
            nextMarkGuide();
        });
        // Closing the AR object video sends NOPE_OBJECT; closing the background video does
        // nothing.
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, data -> {
            switch (data) {
                case "MASK_AR_OBJECT_VIDEO":
                    Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                    break;
                case "MASK_AR_BACKGROUND_VIDEO":
                    break;
            }
        });
        // Plays the guide video: a locally stored video if one is saved, else the bundled raw resource
        Messenger.getDefault().register(this, "VIDEO_GUIDE", String.class, data -> {
            // Skipped while MASK_HIDDLE is set. Each video type starts from a bundled raw resource
            // and is replaced by a locally saved file when its preference holds a path.
            if (SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) return;
            Uri uri = Uri.parse("android.resource://" + Static.CONTEXT
                    .getPackageName() + "/raw/2131951616");

            switch (data) {
                case "MASK_AR_BACKGROUND_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951616");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.AR_BACKGROUND))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.AR_BACKGROUND)));
                    }
                    break;
                case "MASK_AR_OBJECT_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951617");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.AR_OBJECT))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.AR_OBJECT)));
                    }
                    break;
                case "MASK_DESIGNANIMATION_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951620");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.DESIGN))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.DESIGN)));
                    }
                    break;
                case "MASK_CUBIT_GUIDE_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951647");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE)));
                    }
                    break;
                case "MASK_CARTA_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951619");
                    break;
                case "MASK_OBJECT_PHOTO_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951633");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.OBJECT_PHOTO))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.OBJECT_PHOTO)));
                    }
                    break;
                case "MASK_STARTUP_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951646");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.START_UP))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.START_UP)));
                    }
                    break;
            }
            Uri finalUri = uri;
            Log.v("VIDEO_GUIDE", "type:" + data + "url:" + finalUri.toString());
            // Opens the player 300 ms later with the chosen uri and the video type.
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                Bundle bundle = new Bundle();
                bundle.putString("uri", finalUri.toString());
                bundle.putString("videoType", data);
                ArguideActivity.instance(activity, bundle);
            });
        });

        Messenger.getDefault().register(this, "WHEEL_GUIDE_CLEAR", () -> {
            binding.cvPaint.clearGuideData();
        });
        // Needs the camera permission; a refusal does nothing.
        Messenger.getDefault().register(this, "NOTE_IMAGE", () ->
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        openSystemCamera();
                    }
                }));
        // throttleFirst passes the first tap in each 200 ms window and drops the rest.
        RxView.clicks(binding.ivAdjustAdd).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            isAdjustObstrcutionAdd = true;
            SmartWheelConfig.getInstance().adjustObstrcutionAdd();
        });
        // One button with two roles, chosen by its label: as Export it opens the DXF dialog; as
        // Line break it starts a break, or asks before ending an open one.
        RxView.clicks(binding.cvExport).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (binding.tvExport.getText().equals(activity.getString(R.string.export))) {
                if (createdxfDialog != null && !createdxfDialog.isShowing()) {
                    createdxfDialog.showPlottFile(true);
                    createdxfDialog.show();
                }
            } else {
                if (!isLineBreakStartPoint) {
                    endLineBreakDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
                } else {
                    clickLineBreak();
                }
            }
        });
        // Pushes the current config into SmartWheelConfigSave, the store that undo and redo step
        // through.
        Messenger.getDefault().register(this, "NOTIFICATION_SAVE_DATA", () -> {
            SmartWheelConfigSave.getInstance().addSaveData(SmartWheelConfig.getInstance());
        });
        Messenger.getDefault().register(this, "DUPLCATETHE_SELECT", Integer.class, data ->
                binding.cvPaint.duplcatetheSelect(data, binding.cvPaint));
        Messenger.getDefault().register(this, "UPDATE_VIEW", () -> {
            binding.cvPaint.postInvalidate();
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
        });
        // Unlike the other scale updates this one also multiplies by the config's scale; a zoom
        // rate of 5 with scale 2 gives 2.0.
        Messenger.getDefault().register(this, "UPDATE_ZOOME_RATE", () ->
                unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * SmartWheelConfig.getInstance().getScale() * 0.2F));
        Messenger.getDefault().register(this, "CLEAR_DRAG_DATA", () -> binding.cvPaint.clearDrag());
        Messenger.getDefault().register(this, "SHOW_NEW_START_POP", () -> {
            if (newStartPop != null && !newStartPop.isShowing()) {
                newStartPop.show();
            }
        });
        Messenger.getDefault().register(this, "CLEAR_DATA", () ->
                binding.cvPaint.createTestData(true));
        Messenger.getDefault().register(this, "DELETE_OBJ", () ->
                SmartWheelConfig.getInstance().getSelectWidgetModels().size());
        Messenger.getDefault().register(this, "SET_NEW_START", () -> {
            if (binding.cvPaint != null) {
                binding.cvPaint.setNewStartHere(true);
            }
        });
        // true enters mark edit: renumbers mark points, swaps the bottom bar for the edit bar, and
        // greys and locks the menu. false restores them, clears the canvas edit data and shows the
        // add button.
        Messenger.getDefault().register(this, "MARK_EDIT", Boolean.class, data -> {
            if (data) {
                binding.changeMarkStyleTv.setVisibility(View.GONE);
                binding.llChangeMarkStyle.setVisibility(View.GONE);
                setMarkPointIndex();
                binding.llBottom.setVisibility(View.GONE);
                binding.rlMarkEdit.setVisibility(View.VISIBLE);
                if (binding.menu.isOpen()) {
                    binding.menu.getFlMenu().performClick();
                }
                binding.menu.setMenuGrey();
                binding.menu.getFlMenu().setEnabled(false);
                Log.v("rlMarkEdit", " w:" + binding.rlMarkEdit.getWidth() + "  H:" + binding.rlMarkEdit.getHeight());
            } else {
                binding.menu.setMenuNormal();
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rlMarkEdit.setVisibility(View.GONE);
                binding.menu.getFlMenu().setEnabled(true);
                binding.cvPaint.initMarkEditData(null, false);
                binding.ivMarkAdd.setVisibility(View.VISIBLE);
            }
        });
        Messenger.getDefault().register(this, "ADD_LIBRARY", () -> {
            if (libraryPop != null && !libraryPop.isShowing()) {
                libraryPop.show();
            }
        });
        Messenger.getDefault().register(this, "ADD_LIBRARY_DISMISS", () -> {
            if (libraryPop != null && libraryPop.isShowing()) {
                libraryPop.dismiss();
            }
        });
        // Only the widget library reloads, from a fresh Realm copy; initData's "projects" message
        // does not match.
        Messenger.getDefault().register(this, "UPDATE_LIBRARY", String.class, data -> {
            if (data.equals(FileType.widget.name())) {
                objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));
                libraryPop.setData(objectModels);
            }
        });
        // Closes the library and adds the chosen object's widget to the canvas.
        Messenger.getDefault().register(this, "ADD_WIDGET_FROM_LIBRARY", ObjectModel.class, data -> {
            libraryPop.dismiss();
            DrawUtils.addWidgetFromLibrary(data.getWidgetModel(), binding.cvPaint);
        });
        // Area label in the current unit, set on the main thread.
        Messenger.getDefault().register(this, "CAL_AREA", Double.class, data ->
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(aDouble ->
                        binding.tvArea.setText(DistanceUtil.getAreaWithCurrentUnit(aDouble))));
        Messenger.getDefault().register(this, "UPDATE_ANGLE", String.class, data ->
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(s ->
                        binding.tvGps.setText(s)));
        Messenger.getDefault().register(this, "WHEEL_GUIDE", () -> {

        });
        // Opened from the manage screen, delete only clears the collect flag and leaves; otherwise
        // the project's files are deleted on an io thread before leaving.
        if (StrUtil.isNotBlank(from) && from.equals("ManageViewModel")) {
            Messenger.getDefault().register(this, "DEL_PROJECT", () -> {
                WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                        Static.CONTEXT.getString(R.string.warning_info_remove_collect),
                        Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
                warnCustomerDialogFragment.setPositiveWarnListener(() -> {
                    realm.beginTransaction();
                    fileModel.setCollect(false);
                    realm.copyToRealmOrUpdate(fileModel);
                    realm.commitTransaction();
                    finsh(false);
                });
                warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
            });
        } else {
            Messenger.getDefault().register(this, "DEL_PROJECT", () -> {
                WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                        Static.CONTEXT.getString(R.string.warning_info_1),
                        Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
                warnCustomerDialogFragment.setPositiveWarnListener(() ->
                        Flowable.create(emitter -> {
                            // The io thread gets its own Realm instance, closed in finally, since
                            // a Realm instance belongs to the thread that opened it.
                            Realm ioRealm = Realm.getDefaultInstance();
                            try {
                                BusinessUtil.deleteFile(pid, ioRealm);
                            } finally {
                                ioRealm.close();
                            }
                            emitter.onNext(pid);
                        }, BackpressureStrategy.BUFFER)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> finsh(false)));
                warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
            });
        }

        // Toggles the right drawer; at most one tap per 100 ms gets through.
        RxView.clicks(binding.titleLayout.ivNav).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            Map map = new HashMap();
            map.put("clickMenu", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", map);
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        Messenger.getDefault().register(this, "CLOSE_DRAWERLAYOUT", () -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        // Passes a unit change to the measure dialog and, when it is showing, to the alarm dialog.
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.updateUnit();
            }
            if (diatancealarmDialog != null && diatancealarmDialog.isShowing()) {
                diatancealarmDialog.updateUnit();
            }
        });
        // SHOW_NOTE opens the note at once, while ADD_NOTE waits 300 ms first; neither opens it
        // again while the fragment is visible.
        Messenger.getDefault().register(this, "SHOW_NOTE", NoteModel.class, data -> {
            if (noteFragment != null && !noteFragment.isVisible()) {
                noteFragment.addNote(data);
                noteFragment.show(activity.getSupportFragmentManager(), "add note");
            }
        });
        // Shows the add-item card where the canvas was last touched, building it on the first
        // call.
        Messenger.getDefault().register(this, "ADD_ITEM_LAYOUT", () -> {
            if (addItemLayoutView == null) {
                addItemLayoutView = LayoutInflater.from(activity).inflate(R.layout.add_items_layout, binding.flCvpaint, false);
            }
            cardView = addItemLayoutView.findViewById(R.id.cardview);
            // The condition reduces to a type-2 project outside mode 2; only then are the object
            // and draw rows offered.
            if (fileModel.getType() == 2 && (Constans.CURRENT_MODE != 2 ||
                    fileModel.getType() != 2)) {
                addItemLayoutView.findViewById(R.id.rl_object).setVisibility(View.VISIBLE);
                addItemLayoutView.findViewById(R.id.rl_draw).setVisibility(View.VISIBLE);
            } else {
                addItemLayoutView.findViewById(R.id.rl_object).setVisibility(View.GONE);
                addItemLayoutView.findViewById(R.id.rl_draw).setVisibility(View.GONE);
            }
            addItemLayoutView.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping outside the card hides it with the slide-out animation.
                    showView(cardView, addItemLayoutView, false, leftOut);
                }
            });
            addItemLayoutView.findViewById(R.id.rl_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showView(cardView, addItemLayoutView, false, leftOut);
                    Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            binding.cvPaint.addNote();
                        }
                    });

                }
            });
            addItemLayoutView.findViewById(R.id.rl_object).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showView(cardView, addItemLayoutView, false, leftOut);
                    binding.cvPaint.addObject();
                    Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENT_DIALOG_LIST");
                }
            });
            addItemLayoutView.findViewById(R.id.rl_draw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showView(cardView, addItemLayoutView, false, leftOut);
                    addItemLayoutView.setVisibility(View.GONE);
                    // Draw hides the card, switches the canvas to type 6 and shows the stop
                    // button, which later runs stopCustomWidget.
                    binding.cvPaint.setCanvasType(6);
                    stopCustomWidgetShow.set(View.VISIBLE);
                }
            });
            // UNSPECIFIED specs measure the card at its natural size.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            if (!addItemLayoutView.isAttachedToWindow()) {
                binding.rlPaint.addView(addItemLayoutView);
            }
            addItemLayoutView.setVisibility(View.VISIBLE);
            cardView.measure(w, h);
            int width = cardView.getMeasuredWidth();
            int height = cardView.getMeasuredHeight();
            // Place the card at the touch point, kept inside the canvas bounds
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            // Place the card at the last touch point, pulled back when it would overflow. Example:
            // canvas 1080 wide, touch at x 1000, card 300 wide: 80 < 300, so left is 780.
            if (binding.cvPaint.getWidth() - binding.cvPaint.getUp_x() < width) {
                relativeParams.leftMargin = binding.cvPaint.getWidth() - width;
            } else {
                relativeParams.leftMargin = (int) binding.cvPaint.getUp_x();
            }
            if (binding.cvPaint.getHeight() - binding.cvPaint.getUp_y() < height) {
                relativeParams.topMargin = binding.cvPaint.getHeight() - height;
            } else {
                relativeParams.topMargin = (int) binding.cvPaint.getUp_y();
            }
            cardView.setLayoutParams(relativeParams);
            showView(cardView, addItemLayoutView, true, leftIn);
        });
        Messenger.getDefault().register(this, "ADD_NOTE", NoteModel.class, data -> Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (noteFragment != null && !noteFragment.isVisible()) {
                noteFragment.addNote(data);
                noteFragment.show(activity.getSupportFragmentManager(), "add note");
            }
        }));

        // Warns with a text that depends on whether a background exists, then switches the canvas
        // to draw type.
        Messenger.getDefault().register(this, "COMMAND_ENTER_EDIT", () -> {
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage() != null) {
                warnInfo = Static.CONTEXT.getString(R.string.enter_project_edit_info);
            } else {
                warnInfo = Static.CONTEXT.getString(R.string.enter_edit_no_bg);
            }
            showWarnPop(warnInfo);
            fileModel.getType();
            binding.cvPaint.setDrawType(true);
        });

        Messenger.getDefault().register(this, "COMMAND_LL_RECTANGLE", () -> {
            binding.cvPaint.setCanvasType(0);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_LL_PEN", () -> {
            binding.cvPaint.setCanvasType(1);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_LL_NOTE", () -> binding.cvPaint.setCanvasType(3));
        Messenger.getDefault().register(this, "COMMAND_LL_PAINT_NONE", () -> {
            binding.cvPaint.setCanvasType(-1);
            binding.cvPaint.showTipCross(false);
        });
        Messenger.getDefault().register(this, "COMMAND_LINE_OF_REFERENCE", () -> {
            binding.cvPaint.setCanvasType(5);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_DELETE_SELECT", () -> binding.cvPaint.deleteSelsect());
        Messenger.getDefault().register(this, "HIDE_CURVE_MODE", () -> alertDisgtanceIv.set(View.GONE));
        // Side length typed by the user; see changeSideDistance.
        Messenger.getDefault().register(this, "COMMAND_SET_WIDGT_LENGTH", String.class, data -> changeSideDistance(data));
        Messenger.getDefault().register(this, "COMMAND_POSITION_TOP", () -> positionTop());
        Messenger.getDefault().register(this, "COMMAND_POSITION_CENTER", () -> positionCenter());
        Messenger.getDefault().register(this, "COMMAND_POSITION_VERTICAL", () -> positionVertical());
        // Deselects the path at the given index when it exists; the menu is removed either way.
        Messenger.getDefault().register(this, "CLOSE_PATH_ITEM", Integer.class, data -> {
            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                binding.cvPaint.setSelectWheelIndex(-1);
                List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(data);
                for (WheelPathModel wheelPathModel : wheelPathModels) {
                    wheelPathModel.setClick(false);
                }
            }
            binding.cvPaint.removeMenu();
        });
        // Selects every segment of the path at the index and deselects the rest, collapsing the
        // other list rows. selectIndex ends as the track index of the path's last segment, or -1
        // when it has none.
        Messenger.getDefault().register(this, "OPEN_PATH_ITEM", Integer.class, data -> {

            if (measurepathDialog != null) {
                measurepathDialog.closeAllList();
            }
            binding.cvPaint.unResectPath();
            DrawUtils.resetSelsectModel();

            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                int selectIndex = -1;
                for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                    if (i == data) {
                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            selectIndex = wheelPathModel.getTrack_index();
                            wheelPathModel.setClick(true);
                        }
                    } else {
                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            wheelPathModel.setClick(false);
                        }
                        if (measurepathDialog != null) {
                            measurepathDialog.closeList(data);
                        }
                    }
                }
                binding.cvPaint.setSelectWheelIndex(selectIndex);
                binding.cvPaint.removeMenu();
                binding.cvPaint.addMenu();
            }
        });
        // Clears the selection, then selects the widget with the given id and adds it to the
        // selection with its list index.
        Messenger.getDefault().register(this, "OPEN_WIDGET_ITEM", String.class, data -> {

            if (measurepathDialog != null) {
                measurepathDialog.closeAllList();
            }
            binding.cvPaint.unResectPath();
            DrawUtils.resetSelsectModel();
            for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
                WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
                if (widgetModel.getId().equals(data)) {
                    if (fileType == 2 && SmartWheelConfig.getInstance().getSelectWidgetModels().size() >= 1) {
                        DrawUtils.resetSelsectModel();
                        binding.cvPaint.removeMenu();
                        binding.cvPaint.addMenu();
                    }
                    widgetModel.setSelected(true);
                    SelectWidgetModel selectWidgetModel = new SelectWidgetModel();
                    selectWidgetModel.setWidgetModel(widgetModel);
                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                    selectWidgetModel.setSelectIndex(i);
                    selectWidgetModels.add(selectWidgetModel);
                    binding.cvPaint.removeMenu();
                    binding.cvPaint.addMenu();
                    binding.cvPaint.invalidate();
                }
            }
        });
        Messenger.getDefault().register(this, "CLOSE_WIDGET_ITEM", String.class, data -> {
            DrawUtils.resetSelsectModel();
            binding.cvPaint.removeMenu();
            binding.cvPaint.invalidate();
        });
        // Guides along the path at the index: closes the drawer, selects that path as
        // OPEN_PATH_ITEM does, sends GUIDE and closes the measure dialog. Ignored while a path is
        // being drawn.
        Messenger.getDefault().register(this, "GUIDE_PATH", Integer.class, data -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            // No path guidance while a path is being drawn
            if (!SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                Map map = new HashMap();
                map.put("clickGuide", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("CARTA Main Menu", map);
                if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                    int selectIndex = -1;
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        if (i == data) {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                selectIndex = wheelPathModel.getTrack_index();
                                wheelPathModel.setClick(true);
                            }
                        } else {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                wheelPathModel.setClick(false);
                            }
                            if (measurepathDialog != null) {
                                measurepathDialog.closeList(data);
                            }
                        }
                    }
                    binding.cvPaint.setSelectWheelIndex(selectIndex);
                    Messenger.getDefault().sendNoMsg("GUIDE");
                    if (measurepathDialog != null) {
                        measurepathDialog.dismiss(true);
                    }
                }
            }
        });
        Messenger.getDefault().register(this, "UPDATE_HIS_ADD", HashMap.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.addList(data);
            }
        });
        Messenger.getDefault().register(this, "CLICK_MEASUREMENT", () -> {
            if (estimatorDialog != null && !estimatorDialog.isShowing()) {
                estimatorDialog.show();
            }
        });
        Messenger.getDefault().register(this, "SHOW_SAVE_VOLUME", () -> {
            if (saveVolumeDialog != null && !saveVolumeDialog.isShowing()) {
                saveVolumeDialog.show();
            }
        });
        Messenger.getDefault().register(this, "WHEEL_START", () -> {
            Messenger.getDefault().sendNoMsg("CLOSE_DRAWERLAYOUT");
        });
        Messenger.getDefault().register(this, "CHOOSE_PATH_DATA_INDEX", Integer.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.setPathDataChoose(data);
            }
        });
        // Remember which calculation to delete and ask; DEL_CALCULATION carries the answer.
        Messenger.getDefault().register(this, "DEL_CALCULATION_DATA", MeasurementData.class, data -> {
            delCalData = data;
            if (delcalpathDialog != null) {
                delcalpathDialog.show();
            }
        });
        Messenger.getDefault().register(this, "CUBIC_CLICK", MeasurementData.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.setMeasurementData(data);
                measurepathDialog.showDepthLayout(true);
            }
        });
        // With a stored candidate and true, the calculation is removed from both the measure and
        // the estimator dialogs; the candidate is kept afterwards.
        Messenger.getDefault().register(this, "DEL_CALCULATION", Boolean.class, data -> {
            if (delCalData != null) {
                if (delCalData != null && data) {
                    measurepathDialog.delCal(delCalData);
                }
                if (delCalData != null && data) {
                    estimatorDialog.delCal(delCalData);
                }
            }
        });
        // Closes the calculation dialog and opens the save dialog with the text 300 ms later.
        Messenger.getDefault().register(this, "ENTER_CAL_NAME", String.class, data -> {
            if (calmeasurementDialog != null && calmeasurementDialog.isShowing()) {
                calmeasurementDialog.dismiss();
            }
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (saveestimatorDialog != null) {
                    saveestimatorDialog.setDistStr(data);
                    saveestimatorDialog.show();
                }
            });
        });
        Messenger.getDefault().register(this, "SAVE_CAL_NAME", HashMap.class, data -> {
            Log.v("Estimator", "SAVE_CAL_NAME");
            if (estimatorDialog != null && estimatorDialog.isShowing()) {
                estimatorDialog.dismiss();
            }
            if (fileModel != null) {
                fileModel.addCalculationData(data);
            }
        });
        Messenger.getDefault().register(this, "SAVE_VOLUME_NAME", String.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.saveVolumeName(data);
            }
        });
        Messenger.getDefault().register(this, "SAVE_CAL_DATA", ActionData.class, data -> {
            if (estimatorDialog != null) {
                estimatorDialog.saveCalName(data);
            }
        });

        Messenger.getDefault().register(this, "ADD_PATH", () -> addPath());
        Messenger.getDefault().register(this, "SELECT_INDEX", Integer.class,
                data -> {
                    if (createpathDialog != null) {
                        createpathDialog.changeIndex(data);
                    }
                });
        Messenger.getDefault().register(this, "SELECT_WHEEL_INDEX", Integer.class,
                data -> {
                    if (measurepathDialog != null) {
                        measurepathDialog.openList(data);
                    }
                });

        // Deletes the confirmed path: its segments and marks from Realm and from the lists, then
        // later track indexes shift down by one. Example: deleting track 1 of tracks 0, 1 and 2
        // leaves 0 and 2, and 2 becomes 1.
        Messenger.getDefault().register(this, "SURE_DELETE_PATH", () -> {
                    if (deletePathModel != null) {
                        binding.cvPaint.removeMenu();
                        int index = deletePathModel.getIndex();
                        //删除WheelPathModel
                        for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(index)) {
                            DaoUtils.deleteById(WheelPathModel.class, "id", wheelPathModel.getId(), realm);
                        }
                        SmartWheelConfig.getInstance().getTotalWheelPaths().remove(index);
                        //删除MarkModel
                        for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(index)) {
                            DaoUtils.deleteById(MarkModel.class, "id", markModel.getId(), realm);
                        }
                        SmartWheelConfig.getInstance().getTotalMarks().remove(index);
                        //更新标注的索引
                        for (CopyOnWriteArrayList<MarkModel> markModels : SmartWheelConfig.getInstance().getTotalMarks()) {
                            for (MarkModel markModel : markModels) {
                                // The inner loop stops at the first item not past the removed
                                // index, so each inner list is treated as one track.
                                if (markModel.getTrack_index() > index) {
                                    markModel.setTrack_index(markModel.getTrack_index() - 1);
                                } else {
                                    break;
                                }
                            }
                        }
                        //更新路径的索引
                        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                if (wheelPathModel.getTrack_index() > index) {
                                    wheelPathModel.setTrack_index(wheelPathModel.getTrack_index() - 1);
                                } else {
                                    break;
                                }
                            }
                        }
                        if (binding.cvPaint != null) {
                            binding.cvPaint.deletePath();
                            binding.cvPaint.calWheelArea(false);
                        }
                        binding.cvPaint.postInvalidateDelayed(300);
                        if (createpathDialog != null) {
                            createpathDialog.delPathModel(deletePathModel);
                        }
                        if (measurepathDialog != null) {
                            measurepathDialog.deletePath(deletePathModel);
                        }
                    }
                }
        );
        // Keep the path and ask; SURE_DELETE_PATH does the deleting.
        Messenger.getDefault().register(this, "DELETE_PATH", PathModel.class,
                data -> {
                    deletePathModel = data;
                    if (!deletepathDialog.isShowing()) {
                        deletepathDialog.show();
                    }
                });
        // Applies the new colour to every segment of the path and redraws.
        Messenger.getDefault().register(this, "CHANGE_COLOR", PathModel.class,
                data -> {
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setColorHex(data.getColor());
                    }
                    if (measurepathDialog != null) {
                        measurepathDialog.changeItemColor(data);
                    }
                    binding.cvPaint.postInvalidate();
                });
        Messenger.getDefault().register(this, "CHANGE_TEXT", PathModel.class,
                data -> {
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setName(data.getName());
                    }
                    if (measurepathDialog != null) {
                        measurepathDialog.changeText(data);
                    }
                });
        // When the keyboard closes, the create dialog commits its edited name.
        Messenger.getDefault().register(this, "KEYBOARD_INPUT_OPEN", Boolean.class,
                data -> {
                    if (!data) {
                        if (createpathDialog != null) {
                            createpathDialog.changeText();
                        }
                    }
                });
        // Applies the path's hide flag to its segments, to notes bound to those segments and to
        // its marks, then updates areas and redraws.
        Messenger.getDefault().register(this, "HIDE_PATH", PathModel.class,
                data -> {
                    boolean show = data.isHide();
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setHide(show);
                        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
                            if (StrUtil.isNotBlank(noteModel.getBond_track_id()) && noteModel.getBond_track_id().equals(wheelPathModel.getId())) {
                                noteModel.setHide(show);
                            }
                        }
                    }
                    List<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(index);
                    for (MarkModel markModel : markModels) {
                        markModel.setHide(show);
                    }
                    binding.cvPaint.changeAreaModels(data);
                    binding.cvPaint.postInvalidate();
                });
        Messenger.getDefault().register(this, "EXPORT_DATA", () ->
        {
            exportPdf();
        });

        Messenger.getDefault().register(this, "DISTANCE_ALERT_CHANGEUNIT", () -> {
            if (changeunitDialog != null && !changeunitDialog.isShowing()) {
                changeunitDialog.show();
            }
        });
        // After the alert unit changes: restart the auto-mark count and refresh the menu and the
        // scale label.
        Messenger.getDefault().register(this, "DISTANCE_ALERT_CHANGEUNIT_COMPLETE", () -> {
            autoMakDis = 0;
            binding.menu.updateSetDis();
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
        });

        // Builds the DXF from all paths, marks and widgets on an io thread and mails it from the
        // main thread.
        Messenger.getDefault().register(this, "EXPORT_DXF_NAME", String.class, fileName -> {
            Flowable.just(1).map(integer -> DxfUtil.createDxfFile(fileName, SmartWheelConfig.getInstance().getTotalWheelPaths
                    (), SmartWheelConfig.getInstance().getTotalMarks(), SmartWheelConfig.getInstance().getWidgetModels()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> ShareUtils.sendMail(activity, uri, fileName + ".dxf"));
        });

        // CSV from the measure dialog's data, built on an io thread and mailed from the main
        // thread.
        Messenger.getDefault().register(this, "EXPORT_CSV_NAME", String.class, fileName -> {
            Flowable.just(1).map(integer -> DxfUtil.createCsvFile(SmartWheelConfig.getInstance().getFileModel().getName(), fileName, measurepathDialog.getData(), binding.cvPaint))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> ShareUtils.sendMail(activity, uri, fileName + ".csv"));
        });

        // Refreshes the scale label, waits 300 ms, then draws the label's image onto the full
        // canvas bitmap at its parent's position and saves a JPEG on an io thread.
        Messenger.getDefault().register(this, "EXPORT_JPG_NAME", String.class, data -> {
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    Flowable.just(1).map(integer -> {
                        Bitmap bitmap = binding.cvPaint.getFullView();
                        Bitmap scaleBitmap = BitmapCompressUtil.loadBitmapView(binding.tvPlottingScale);
                        // Draw the plotting scale onto the full canvas image
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(scaleBitmap, ((View) binding.tvPlottingScale.getParent()).getX(), ((View) binding.tvPlottingScale.getParent()).getY(), new Paint());
                        canvas.save();
                        canvas.restore();
                        return FileUtil.saveJpgImage(bitmap, data);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uri -> ShareUtils.sendMail(activity, uri, data + ".jpg")));
        });

        Messenger.getDefault().register(this, "CLICK_LINE_BREAK", () -> enterLineBreakModel(true));
    }

    /**
     * Restores the first saved config of the line-break history and removes it from the list.
     */
    private void dropLineBreakValue() {
        // Index 0 is the oldest snapshot, so restoring it undoes every change recorded since
        // line-break mode was entered.
        if (smartWheelConfigList.size() >= 1) {
            SmartWheelConfig smartWheelConfig = smartWheelConfigList.get(0);
            SmartWheelConfig.setInstance(smartWheelConfig);
            smartWheelConfigList.remove(smartWheelConfig);
        }
    }

    /**
     * true enters line-break mode: clears the undo history, swaps the bottom bar for the break
     * bar, closes and greys the menu, enables the style panel and renumbers marks and points.
     * false restores the bar and menu, disables the panel and deselects every path segment.
     */
    private void enterLineBreakModel(boolean enable) {
        if (enable) {
            binding.llMarkview.setVisibility(View.GONE);
            smartWheelConfigList.clear();
            binding.cvPaint.setLineBreakMode(true);
            binding.llBottom.setVisibility(View.GONE);
            binding.rlLineBreak.setVisibility(View.VISIBLE);
            if (binding.menu.isOpen()) {
                binding.menu.getFlMenu().performClick();
            }
            binding.menu.setMenuGrey();
            binding.menu.getFlMenu().setEnabled(false);
            binding.lineBreakPanel.setAlpha(1f);
            binding.lineBreakPanel.setEnabled(true);
            binding.cvLineBreak.setVisibility(View.VISIBLE);
            updateUndoBtnStatus();
            setMarkPointIndex();
            setSTWheelCommonPointPointIndex();
        } else {
            binding.cvPaint.setLineBreakMode(false);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.rlLineBreak.setVisibility(View.GONE);
            binding.menu.setMenuNormal();
            binding.menu.getFlMenu().setEnabled(true);
            binding.lineBreakPanel.setAlpha(0.3f);
            binding.lineBreakPanel.setEnabled(false);
            binding.cvLineBreak.setVisibility(View.GONE);

            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                List<WheelPathModel> wheelPathModels = new ArrayList<>();
                for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    wheelPathModel.setSelect(false);
                }
            }
            binding.cvPaint.postInvalidate();
        }
    }

    /**
     * Removing a break sets the selected segment's style to none.
     */
    private void delLineBreak() {
        if (binding.cvPaint.getSelectLineBreakPath() != null) {
            binding.cvPaint.getSelectLineBreakPath().setStyle(LineBreakStyle.LineBreakStyleNone.getValue());
            binding.cvPaint.postInvalidate();
        }
    }

    /**
     * Both subscribeOn and observeOn use the main thread, so the PDF is built on it before being
     * mailed.
     */
    private void exportPdf() {
        Flowable.just(1).
                map(integer -> DxfUtil.createPdfFile1(fileModel.getName(), measurepathDialog.getData(), binding.cvPaint)).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(uri -> {
                    ShareUtils.sendMail(activity, uri, fileModel.getName() + ".pdf");
                });

    }

    /**
     * Loads the project and prepares what depends on it: settings switches, pops, animations, the
     * Realm, the file model, per-type preferences and icons; then it loads data off the main
     * thread and finishes canvas setup on it.
     */
    private void initData() {
        binding.setting.bearSwitchScreen.setChecked(SharedUtil.getPreferBool("TRUE_BEARING", false));
        binding.setting.bearSwitchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> SharedUtil.setPreferBool("TRUE_BEARING", isChecked));
        autoMakDis = 0;
        estimatorDialog.setOnDismissListener(dialogInterface -> {
            estimatorDialog.initData();
        });
        rxPermissions = new RxPermissions(activity);
        // The keep-screen-on setting is the string "1"; any other value, including a missing one,
        // counts as off.
        if (SharedUtil.getPreferStr(SharedKey.SCREEN_ON) != null && SharedUtil.getPreferStr(SharedKey.SCREEN_ON).equals("1")) {
            binding.setting.switchScreen.setChecked(true);
        } else {
            binding.setting.switchScreen.setChecked(false);
        }
        binding.setting.switchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "1");
            } else {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "0");
            }
            v2.utils.DeviceUtil.keepScreenLongLight(activity);
        });

        deleteBgPop = new DeleteBgPop(activity);
        leftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_left_up_in);
        leftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_left_up_out);
        realm = Realm.getDefaultInstance();
        // Reset the stored distance and area readouts to "0" for the new session.
        SharedUtil.setPreferStr(SharedKey.CATA_DISTANCE, "0");
        SharedUtil.setPreferStr(SharedKey.CATA_TOTAL_DISTANCE, "0");
        SharedUtil.setPreferStr(SharedKey.CATA_AREA, "0");
        rxPermissions = new RxPermissions(activity);
        binding.cvPaint.exitProject();
        // Project id, origin, new-file flag and mode type all come from the "data" bundle.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getBundleExtra("data");
            pid = bundle.getString("id");
            from = bundle.getString("from");
            isNew = bundle.getBoolean("isNew", false);
            fromAndModelType = bundle.getInt("fromAndType");
        }
        if (isNew && bundle != null) {
            fileModel = (FileModel) bundle.getSerializable("fileModel");
        } else {
            fileModel = realm.copyFromRealm(realm.where(FileModel.class).equalTo("id", pid).findFirst());
        }
        // Opening a project marks it as collected and saves that at once.
        if (!fileModel.isCollect()) {
            fileModel.setCollect(true);
            DaoUtils.addOrUpdateRealmObject(fileModel, realm);
            SmartWheelConfig.getInstance().updateFileModel(fileModel);
        }
        if (fileModel != null) {
            binding.titleLayout.tvTitle.setText(fileModel.getName());
        }
        Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");

        // Battery icon by project type, unless the remembered device is of the other type; the
        // level is the last stored battery value.
        int soc = SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0);
        int model = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
        if (fileModel.getType() == 2 && model != DeviceConstans.CUBIT_TYPE) {
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivDeviceType.setImageResource(R.drawable.carta_battery);
            binding.ivDeviceType.setImageResource(R.drawable.carta_battery);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(soc);
            binding.ivDeviceType.getDrawable().setLevel(soc);
        } else if (fileModel.getType() == 1 && model != 2) {
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivDeviceType.setImageResource(R.drawable.cubit_battery);
            binding.ivDeviceType.setImageResource(R.drawable.cubit_battery);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(soc);
            binding.ivDeviceType.getDrawable().setLevel(soc);
        }
        binding.titleLayout.ivCenter.setVisibility(View.GONE);
        confirmDialog = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_2), Static.CONTEXT.getString(R.string.ok), Static.CONTEXT.getString(R.string.no));
        // Undo confirmation for line breaks; confirming restores the newest snapshot.
        undoWarnDialog = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.undo_this_action), Static.CONTEXT.getString(R.string.confirm), Static.CONTEXT.getString(R.string.cancel1));
        undoWarnDialog.setPositiveWarnListener(() -> {
            undoLineBreakData();
            updateUndoBtnStatus();
        });

        verifycodeDlg = new VerifycodeDlg();
        verifycodeDlg.setYesClick(() -> {
            SharedUtil.setPreferBool("GPS_STATUS", true);
            verifycodeDlg.dismiss();
            initLocation();
            initSensor();
            return null;
        });
        verifycodeDlg.setNoClick(() -> null);
        verifycodeDlg.setDismissListener(() -> {
            boolean preferBool = SharedUtil.getPreferBool("GPS_STATUS", false);
            if (!preferBool) {
                binding.setting.aniGps.setChecked(false);
            }

            return null;
        });
        objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));

        // Location is "folder/project"; the two parts are stored only when there is exactly one
        // slash. Example: "Site/Plan A" stores "Site" and "Plan A".
        String location = fileModel.getLocation();
        String[] split = location.split("/");
        if (split != null && split.length == 2) {
            SharedUtil.setPreferStr(SharedKey.FOLDERNAME, split[0]);
            SharedUtil.setPreferStr(SharedKey.PROJECTNAME, split[1]);
        }
        // Type 1 is stored as CUBIT, every other type as CARTA with fileType 2; both clear
        // MASK_HIDDLE so guide videos may play.
        if (fileModel.getType() == 1) {
            fileType = 1;
            binding.rlContent.setVisibility(View.VISIBLE);
            SharedUtil.setPreferStr(SharedKey.PROJECTTYPE, "CUBIT");
            SharedUtil.setPreferBool(SharedKey.MASK_HIDDLE, false);
        } else {
            fileType = 2;
            binding.rlContent.setVisibility(View.GONE);
            SharedUtil.setPreferStr(SharedKey.PROJECTTYPE, "CARTA");
            SharedUtil.setPreferBool(SharedKey.MASK_HIDDLE, false);
        }
        binding.cvPaint.setFileType(fileType);

        // With no mode type in the bundle, the project type is used.
        if (fromAndModelType == 0) {
            fromAndModelType = fileModel.getType();
        }
        showLoad();
        // Hands the file model to the config on a new thread, then on the main thread fits the
        // screen, sets the scale label, registers the canvas, computes the area after layout,
        // schedules the intro videos 500 ms later, hides the loading dialog, clears the save
        // history and fills the path lists.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                initWidgetData();
                emitter.onNext(0);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //自适应屏幕
                        SmartWheelConfig.getInstance().adjustScreen();
                        unitConversion(0.2f * SmartWheelConfig.getInstance().getZoomeRate());

                        binding.cvPaint.setLoadDataComplete(true);
                        binding.cvPaint.setActionLinstener(PaintViewModel.this);

                        SmartWheelConfig.getInstance().register(binding.cvPaint, activity);
                        SmartWheelConfig.getInstance().initAngle();
                        //切换模式
                        if (fromAndModelType == 1) {
                            binding.cvPaint.setViewDrawType(true);
                        } else if (fromAndModelType == 2) {
                            binding.cvPaint.setViewDrawType(true);
                        }
                        binding.cvPaint.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.cvPaint.calWheelArea(false);
                            }
                        });
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> initShowCase());
                        hideLoad();
                        binding.cvPaint.postInvalidateDelayed(300);
                        SmartWheelConfigSave.getInstance().clear();
                        initList();
                    }
                });
    }

    /**
     * Type-2 projects only: with no marks the canvas starts a wheel path, then the path dialogs
     * load their lists.
     */
    private void initList() {
        if (fileModel != null && fileModel.getType() == 2) {
            if (SmartWheelConfig.getInstance().getTotalMarks() == null || SmartWheelConfig.getInstance().getTotalMarks().size() == 0) {
                binding.cvPaint.startWheel();
            }
            if (createpathDialog != null) {
                createpathDialog.initList();
            }
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }

        }
    }

    private void initWidgetData() {
        SmartWheelConfig.getInstance().setFileModel(fileModel);
    }

    /**
     * Guide button shown as running (STOP label and icon); setWheelGuideNor puts it back to idle.
     */
    private void setWheelGuideSel() {
        binding.cvGuide.setSelected(true);
        wheelGuideContent.set(Static.CONTEXT.getString(R.string.STOP));
        wheelGuideBg.set(Static.CONTEXT.getDrawable(R.drawable.guide_stop));
        binding.tvGuide.setSelected(true);
    }

    private void setWheelGuideNor() {
        binding.cvGuide.setSelected(false);
        wheelGuideContent.set(Static.CONTEXT.getString(R.string.guide_low));
        wheelGuideBg.set(Static.CONTEXT.getDrawable(R.drawable.plt_plt_nav_nor));
        binding.tvGuide.setSelected(false);
    }


    /**
     * Export enabled at full alpha, or disabled and dimmed to 0.3; setCvExportStartBg further down
     * does the same.
     */
    private void setExportEnable(boolean status) {
        if (status) {
            binding.tvExport.setAlpha(1f);
            binding.ivExport.setAlpha(1f);
            binding.cvExport.setEnabled(true);
        } else {
            binding.tvExport.setAlpha(0.3f);
            binding.ivExport.setAlpha(0.3f);
            binding.cvExport.setEnabled(false);
        }
    }

    /**
     * Enable state and 1.0 or 0.3 alpha for the mark button; the start and guide helpers below
     * follow the same pattern.
     */
    private void setCvMarkBg(boolean status) {
        binding.cvMark.setEnabled(status);
        if (status) {
            binding.tvMark1.setAlpha(1f);
            binding.ivMark.setAlpha(1f);
        } else {
            binding.tvMark1.setAlpha(0.3f);
            binding.ivMark.setAlpha(0.3f);
        }
    }

    private void setCvWheelStartBg(boolean status) {
        binding.cvStart.setEnabled(status);
        if (status) {
            binding.tvStart.setAlpha(1f);
            binding.ivStart.setAlpha(1f);
        } else {
            binding.tvStart.setAlpha(0.3f);
            binding.ivStart.setAlpha(0.3f);
        }
    }

    private void setCvExportStartBg(boolean status) {
        binding.cvExport.setEnabled(status);
        if (status) {
            binding.tvExport.setAlpha(1f);
            binding.ivExport.setAlpha(1f);
        } else {
            binding.tvExport.setAlpha(0.3f);
            binding.ivExport.setAlpha(0.3f);
        }
    }


    private void setWheelGuideEnable(boolean status) {
        if (status) {
            binding.tvGuide.setAlpha(1f);
            binding.ivGuide.setAlpha(1f);
            binding.cvGuide.setEnabled(true);
        } else {
            binding.tvGuide.setAlpha(0.3f);
            binding.ivGuide.setAlpha(0.3f);
            binding.cvGuide.setEnabled(false);
        }
    }

    /**
     * @description 启用/禁用“全选”按钮
     */
    private void setSelectMarkEnable(boolean enable) {
        // Enabled at full alpha, or disabled and dimmed to 0.3.
        if (enable) {
            binding.tvSelectMark.setAlpha(1.0f);
            binding.ivSelectMark.setAlpha(1.0f);
            binding.cvSelectMark.setEnabled(true);
        } else {
            binding.tvSelectMark.setAlpha(0.3f);
            binding.ivSelectMark.setAlpha(0.3f);
            binding.cvSelectMark.setEnabled(false);
        }
    }


    /**
     * @description 设置“全选”按钮sel
     */
    private void setSelectMarkSel() {
        binding.cvSelectMark.setSelected(true);
        selectMarkBg.set(Static.CONTEXT.getDrawable(R.drawable.select_all_sel));
        selectMarksContent.set(Static.CONTEXT.getString(R.string.clear_all_marks));
        binding.tvSelectMark.setSelected(true);
    }


    /**
     * @description 设置“全选”按钮nor
     */
    private void setSelectMarkNor() {
        binding.cvSelectMark.setSelected(false);
        selectMarksContent.set(Static.CONTEXT.getString(R.string.select_all_marks));
        selectMarkBg.set(Static.CONTEXT.getDrawable(R.drawable.select_all));
        binding.tvSelectMark.setSelected(false);
    }


    /**
     * Slides the view in with inAnim when GONE, otherwise out with outAnim; after each animation
     * the distance label's background switches between left-corner and left-right-corner rounding.
     */
    private void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            Animation anim = inAnim;
            //显示view
            view.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                    binding.llTvChangeDistance.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_bg_grey717173_leftcorners));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            //隐藏view
            Animation anim = outAnim;
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    binding.llTvChangeDistance.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_bg_grey717173_leftrightcorners));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Wires the settings switches and builds the pops and dialogs the screen uses. With GPS
     * already on, location and sensors start here.
     */
    private void init() {

        if (SharedUtil.getPreferBool("GPS_STATUS", false)) {
            binding.setting.aniGps.setChecked(true);
            SharedUtil.setPreferBool("GPS_STATUS", true);
            //注册UI线程与GPS线程
            initLocation();
            //注册传感器
            initSensor();
        } else {
            binding.setting.aniGps.setChecked(false);
        }
        //Gps开关
        binding.setting.aniGps.setOnCheckedChangeListener((b, checked) -> {
            // Turning GPS on asks through verifycodeDlg, which stores the preference on yes;
            // turning it off clears the preference and stops sensors and location.
            if (checked) {
                if (verifycodeDlg != null && !verifycodeDlg.isVisible()) {
                    verifycodeDlg.show(activity.getSupportFragmentManager(), Tag);
                }
            } else {
                SharedUtil.setPreferBool("GPS_STATUS", false);
                //关闭注册UI与GPS线程
                unregisterUiAndGpsListener();
            }
        });
        // AR，动画开关
        if (!SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true)) {
            // The switch is inverted against its preference: checked means AR_ANIMATION_SWITCH is
            // false.
            binding.setting.aniSwitchScreen.setChecked(true);
        } else {
            binding.setting.aniSwitchScreen.setChecked(false);
        }
        binding.setting.aniSwitchScreen.setOnCheckedChangeListener((b, checked) -> {
            if (checked) {
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, false);
            } else {
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
            }
            v2.utils.DeviceUtil.keepScreenLongLight(activity);
        });


        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.add_view_top_in);
        outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.add_view_top_out);
        // Vibrator used by the cue ticker.
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        libraryPop = new LibraryPop(activity, objectModels, binding.flCvpaint);
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_line), Static.CONTEXT.getString(R.string.cubit_map_model_line)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_pipe), Static.CONTEXT.getString(R.string.cubit_map_model_piple)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_wall), Static.CONTEXT.getString(R.string.cubit_map_model_wall)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.group), Static.CONTEXT.getString(R.string.cubit_map_model_stud)));

        binding.titleLayout.ivOther.setVisibility(View.GONE);
        binding.titleLayout.ivNav.setVisibility(View.VISIBLE);
        binding.titleLayout.ivNav.setBackgroundResource(R.drawable.toolbar_setting);
        commonInfoPop = new CommonInfoPop(activity);
        commonTitleInfoPop = new CommonTitleInfoPop(activity);
        newStartPop = new NewStartPop(activity);

        binding.titleLayout.rlTitle.setBackgroundColor(Static.CONTEXT.getResources().getColor(R.color.white));
        binding.titleLayout.ivBack.setImageResource(R.drawable.iv_back_balck);
        binding.titleLayout.tvTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.balck));

        // Confirmation before stopping a running measurement.
        warnStopWheelFragment = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_4), Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.no));
        warnStopWheelFragment.setPositiveWarnListener(() -> {
            Map measure_data_stop = new HashMap<>();
            measure_data_stop.put("clickStopMeasurement", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("CARTA Main Menu", measure_data_stop);
            stopWheel();
            setExportEnable(true);//导出按钮可用
            binding.menu.enablePath(true);
        });
        closeLineFrag = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_close_line), Static.CONTEXT.getString(R.string.no), Static.CONTEXT.getString(R.string.yes));
        closeLineFrag.setCancelable(false);
        closeLineFrag.setPassiveWarnListener(() -> {
            SmartWheelConfig.getInstance().closeLine();
            binding.cvPaint.calWheelArea(true);
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
            SmartWheelConfig.getInstance().saveAllPath();
        });
        closeLineFrag.setPositiveWarnListener(() -> {
            SmartWheelConfig.getInstance().cancelCloseLine();
            SmartWheelConfig.getInstance().saveAllPath();
        });

        // The path and measurement help overlays appear when each dialog opens, as long as their
        // preferences are still set.
        if (createpathDialog != null) {
            createpathDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(Object o) {
                    initCreatePathShowcase();
                }
            });
        }

        if (measurepathDialog != null) {
            measurepathDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(Object o) {
                    initMeasurePathShowcase();
                }
            });
        }


        // Ending an open break asks first; yes calls clickLineBreak, which closes it.
        endLineBreakDlg = new CommonTwoBtnlDlg();
        endLineBreakDlg.setContent(Static.CONTEXT.getString(R.string.complete_line_break));
        endLineBreakDlg.setLeftBtnStr(Static.CONTEXT.getString(R.string.no_low));
        endLineBreakDlg.setLeftTextColor(activity.getColor(R.color.blue_00A6F1));
        endLineBreakDlg.setRightBtnStr(Static.CONTEXT.getString(R.string.sure1));
        endLineBreakDlg.setRightTextColor(activity.getColor(R.color.blue_00A6F1));
        endLineBreakDlg.setYesClick(() -> {
            clickLineBreak();
            endLineBreakDlg.dismiss();
            return null;
        });
        endLineBreakDlg.setNoClick(() -> {
            endLineBreakDlg.dismiss();
            return null;
        });

        undoLineBreakDlg = new CommonTwoBtnlDlg();
        undoLineBreakDlg.setContent(Static.CONTEXT.getString(R.string.complete_line_break));
        undoLineBreakDlg.setLeftBtnStr(Static.CONTEXT.getString(R.string.cancel1));
        undoLineBreakDlg.setLeftTextColor(activity.getColor(R.color.blue_00A6F1));
        undoLineBreakDlg.setRightBtnStr(Static.CONTEXT.getString(R.string.confirm));
        undoLineBreakDlg.setRightTextColor(activity.getColor(R.color.blue_00A6F1));
        undoLineBreakDlg.setYesClick(() -> {
            undoLineBreakData();
            updateUndoBtnStatus();
            undoLineBreakDlg.dismiss();
            return null;
        });
        undoLineBreakDlg.setNoClick(() -> {
            undoLineBreakDlg.dismiss();
            return null;
        });

        dropMarkEditDlg = new CommonTwoBtnlDlg();
        dropMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_drop));
        delMarkEditDlg = new CommonTwoBtnlDlg();
        delMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_del));
        saveMarkEditDlg = new CommonTwoBtnlDlg();
        saveMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_save));

        // Discard: leave edit mode, put the marks back as they were before editing and drop the
        // backup.
        dropMarkEditDlg.setYesClick(() -> {
            Messenger.getDefault().send(false, "MARK_EDIT");
            // 通知绘图View退出编辑模式
            binding.cvPaint.setMarkEditMode(false);
            // 重置所有标记到编辑前的状态
            binding.cvPaint.resetMarkData();
            // 清除编辑备份数据
            binding.cvPaint.clearMarkEditData();
            binding.cvPaint.invalidate();
            dropMarkEditDlg.dismiss();
            return null;
        });
        dropMarkEditDlg.setNoClick(() -> {
            dropMarkEditDlg.dismiss();
            return null;
        });
        delMarkEditDlg.setYesClick(() -> {
            // 处理勾选的点删除
            binding.cvPaint.handleDelMarkEditData();
            binding.cvPaint.invalidate();
            delMarkEditDlg.dismiss();
            return null;
        });
        delMarkEditDlg.setNoClick(() -> {
            delMarkEditDlg.dismiss();
            return null;
        });
        // Save: leave edit mode, keep the edits, drop the backup, redraw and refresh the measure
        // list.
        saveMarkEditDlg.setYesClick(() -> {
            saveMarkEditDlg.dismiss();
            Messenger.getDefault().send(false, "MARK_EDIT");
            // 通知绘图View退出编辑模式
            binding.cvPaint.setMarkEditMode(false);
            // 保存编辑备份数据
            binding.cvPaint.saveMarkEditData();
            // 清除编辑备份数据
            binding.cvPaint.clearMarkEditData();
            binding.cvPaint.invalidate();
            // 更新标记列表
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            return null;
        });
        saveMarkEditDlg.setNoClick(() -> {
            saveMarkEditDlg.dismiss();
            return null;
        });
        binding.ivMarkEditDel.setOnClickListener(v -> {
            delMarkEditDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        });
        binding.ivMarkEditComplete.setOnClickListener(v -> {
            saveMarkEditDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        });
    }

    /**
     * Loads the guide into the wheel: clears the current measurement, sends one motion point per
     * selected mark, then enables motion. The clear command depends on whether a "PTI" value is
     * stored.
     */
    private void wheelPathGuide() {
        String PTI = SharedUtil.getPreferStr("PTI");
        if (StrUtil.isNotBlank(PTI)) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));
        }

        for (int i = 0; i < binding.cvPaint.getSelectMarkModels().size(); i++) {
            // The index round-trips through hex, so it equals (byte) i; for example 10 becomes "a"
            // and back 10.
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            // Distance times 1000, rounded half-even by decimalFormat1 and sent as hex. Example:
            // 2.5 gives 2500, then "2500", then hex "9c4".
            double v = binding.cvPaint.getSelectMarkModels().get(i).getTmpDistance() * 1000;
            String format = decimalFormat1.format(v);
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(format)), b)));
        }
        // The enable command is sent without waiting for a response.
        WriteCharacteristicRequest writeCharacteristicRequest = new WriteCharacteristicRequest(null, BleCommand.WHEEL_ENABLE_MOTION((byte) 1));
        writeCharacteristicRequest.setNoResponse(true);
        BleManager.instance().addCharacteristicEvent(writeCharacteristicRequest);
    }

    /**
     * Undoes wheelPathGuide on the device: motion off, measurement cleared, buzzer off.
     */
    private void exitWheelPathGuide() {
        String PTI = SharedUtil.getPreferStr("PTI");
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_ENABLE_MOTION((byte) 0)));
        if (StrUtil.isNotBlank(PTI)) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(0)));

    }

    /**
     * Leaves the wheel guide on the canvas, the device and the buttons, and clears both guide
     * flags.
     */
    private void existGuide() {
        binding.cvPaint.setCanvasType(-1);
        setWheelGuideNor();
        isGuide = false;
        binding.cvPaint.exitWheelGuide(isGuide);
        exitWheelPathGuide();
        setSelectMarkNor();
        setSelectMarkEnable(true);
        setWheelGuideEnable(false);

        Constans.WHEEL_GUIDE = false;
        SmartWheelConfig.getInstance().setWheelGuide(false);
    }

    public void showAdjustObstrcution() {
        if (adjustobstructionDialog != null && !adjustobstructionDialog.isShowing()) {
            adjustobstructionDialog.show();
        }
    }

    /**
     * Returns true, after showing the quick-guide notice, while the canvas is guiding along a
     * path; back stops there.
     */
    private boolean checkGuide() {
        if (binding.cvPaint != null && binding.cvPaint.isWheelPathGuide()) {
            commonInfoPop.setContext(Static.CONTEXT.getString(R.string.quick_guide));
            commonInfoPop.show();
            return true;
        }
        return false;
    }

    /**
     * Stores the config's background mix scale, the update time in milliseconds and a thumbnail of
     * the canvas on the file model. It also runs on io threads from finsh and SHARE_FILE, so it
     * opens its own Realm instance.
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


    public void changeToMainFragment(){
        saveThumbImage();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
    /**
     * Releases the keyboard provider, sets the mode to -1 and stops sensor and location callbacks.
     */
    @Override
    public void onDestroy() {
        if (keyboardHeightProvider!=null){

            keyboardHeightProvider.close();
        }
        setCurrentMode(-1);
        unregisterUiAndGpsListener();
        super.onDestroy();
    }

    /**
     * Fast repeated presses are ignored; otherwise back goes through the title bar's back button.
     */
    public void onBackPressed() {
        if (FastCLickUtil.isFastClick()){
            return;
        }
        binding.titleLayout.flBack.performClick();




    }

    /**
     * Leaves the screen. Shows the save dialog, then on an io thread saves thumbnail, lock data
     * and config, exits wheel and project, silences the buzzer and clears the drawing flag, BLE
     * buffer, fragment data and save history. 500 ms later on the main thread it opens MainAct
     * when asked and closes; an error takes the same exit after logging.
     */
    private void finsh(final boolean isBackSelectDeviceAct){


        if (saveDialog!=null&&!saveDialog.isShowing()){
            saveDialog.show();
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {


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
                emitter.onNext(0);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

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
     * Final teardown: mode -1, config unregistered, project lists told to refresh, Messenger
     * handlers removed, save dialog dismissed, Realm closed and activity finished.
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

    /**
     * Runs when there is data or an OK result. After openSystemCamera, request 300 uses the picked
     * image's path and any other code keeps the capture path, both cropped as a note image;
     * otherwise request 300 crops the picked image as a background and result code 2 saves the
     * thumbnail.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null || resultCode == Activity.RESULT_OK){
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
    /**
     * Formats the scale-bar distance: type 1 in the current unit with its alias appended, type 2
     * through getDistanceMFeetYardUnit; other types give an empty label.
     */
    public void unitConversion(float distance){
        currentUnit= SmartWheelConfig.getInstance().getCurrentUnit();
        unitStr= DrawUtils.getUnitAlias(currentUnit,activity);


        String dis="";
        if (fileModel.getType()==1){
            dis= DistanceUtil.getDistanceWithCurrentUnit(distance)+unitStr;
        }else if (fileModel.getType()==2){
            dis= DistanceUtil.getDistanceMFeetYardUnit(""+distance);
        }
        tvScale.set(dis);
    }

    /**
     * Receives canvas events by tag. Distance events update both labels and the stored readouts on
     * the UI thread and then run the path-end and alert checks; the scale event recomputes the
     * label; the others show a warning, reset the note flag or open the side-length screen.
     */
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


                activity.runOnUiThread(()->{
                    DistanceShow distanceShow=(DistanceShow)commonEvent.getData();

                    binding.tvChangeDistance.setText(DistanceUtil.getDistanceMFeetYardUnit(""+distanceShow.getChangeDistance()));
                    binding.tvTotlaDistance.setText(DistanceUtil.getDistanceMFeetYardUnit(""+distanceShow.getTotalDistance()));
                    SharedUtil.setPreferStr(SharedKey.CATA_DISTANCE, DistanceUtil.getTwoBitNum(distanceShow.getChangeDistance()));
                    SharedUtil.setPreferStr(SharedKey.CATA_TOTAL_DISTANCE, DistanceUtil.getTwoBitNum(distanceShow.getTotalDistance()));

                    // Skip the cue checks once after an obstruction was added.
                    if (isAdjustObstrcutionAdd){
                        isAdjustObstrcutionAdd = false;
                        return;
                    }

                    // The return-to-start check runs before the alert check, on the same event.
                    checkCloseToStart(distanceShow.getTotalDistance(),CHECK_TO_PATH_END);

                    checkAlertDistance(distanceShow.getTotalDistance(),distanceShow.getToPrePointDistance(),CHECK_DISTANCE_ALERT);

                });

        }else if (commonEvent.getTag().equals("command_show_plottingScale")){
            activity.runOnUiThread(() -> {
                                PlottingScale projectScale = (PlottingScale) commonEvent.getData();
                                // Plotting scale times 0.2, the same factor as the zoom-based
                                // updates.
                                float mPlotScale = (projectScale.getPlottingScale()*0.2f);
                             unitConversion(mPlotScale);
            });
        }else if (commonEvent.getTag().equals("command_turn_to_edit_object")){
            // no action for this event
        }else if (commonEvent.getTag().equals("command_remind_can_not_add_object")){

            warnInfo = commonEvent.getData().toString();

            showWarnPop(warnInfo);
        }else if (commonEvent.getTag().equals("command_update_open_iv")){
            if (!Boolean.parseBoolean(commonEvent.getData().toString())){
                isShowNote= false;

            }
        }else if (commonEvent.getTag().equals("command_modify_monolateral")){
            Bundle bundle=new Bundle();
            // Opens SetMeasurementActivity with the side length and comeFrom 2.
            bundle.putDouble("monolateralLength",Double.parseDouble(commonEvent.getData().toString()) );
            bundle.putInt("comeFrom",2);
            IntentUtil.startActivity(activity, SetMeasurementActivity.class,bundle);
        }
    }

    /**
     * Cues the user as the current arrow nears the start arrow. Without a running measurement it
     * only clears device data; while a distance-alert cue is active it does nothing. Distances
     * come from DistanceUtil.getMUnitDistance.
     */
    private  void checkCloseToStart(double totalDis,int pathEndCheck){
        boolean isStart = binding.tvStart.isSelected();
        if (!isStart){
            clearDeviceData();
            return;
        }

        if (distanceAlert)
            return;

        Point startArrowPoint = binding.cvPaint.getStartArrowPoint();
        Point tempArrowPoint = binding.cvPaint.getTempArrowPoint();

        if (startArrowPoint == null || tempArrowPoint == null)
            return;

        if (flashSmallOvalStartView != null) {
            // Centre both ovals on the start arrow. Example: arrow at (400, 600) with an 80x40
            // oval gives top 580 and left 360.
            RelativeLayout.LayoutParams smallOvalLP = (RelativeLayout.LayoutParams) flashSmallOvalStartView.getLayoutParams();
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
        // Paths of 2 or more: LONG within 10% of the total but over 0.05 away, SHORT at 0.05 or
        // less, otherwise STOP. Example: total 20 and 1.5 away is 7.5%, so LONG; 3 away is 15%, so
        // STOP.
        if (totalDis>= 2){
            if (tempD > 0.05 && percent <= 10) {


                // The current_time checks keep a running cue from restarting on every event.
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
            // Paths from 0.3 up to 2 use fixed bands: LONG over 0.05 up to 0.2, SHORT at 0.05 or
            // less, STOP beyond. Shorter paths get no cue.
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
     * Distance-alert cue and automatic marking. Disabled when the alert distance is 0 or switched
     * off. autoMakDis accumulates each step, and xm is what remains to the next multiple of the
     * alert distance.
     */
    private  synchronized void checkAlertDistance(double totalDis, double preDis,int alertCheck) {
        if (SmartWheelConfig.getInstance().getAlertDistance() == 0 || !SmartWheelConfig.getInstance().isAlertDistanceON())
            return;

        autoMakDis += preDis;

        double aDis = SmartWheelConfig.getInstance().getAlertDistance();
        // Example: alert 10 and autoMakDis 9.2 give xm 0.8, 8% of the interval; autoMakDis 23
        // gives 23 % 10 = 3, so xm is 7.
        double xm = aDis - autoMakDis%aDis;
        // remaining distance to the next alert mark as a percentage of the alert distance
        double percent = (100 * Math.abs(xm) / aDis);
        // Once the total reaches the alert distance the canvas may add a mark; when it does, an
        // open line break is closed first, sliding the panel back when it is out, and the count
        // restarts.
        if (totalDis >= SmartWheelConfig.getInstance().getAlertDistance()) {
            if (binding.cvPaint.autoAddMark()) {
                if (!isLineBreakStartPoint) {
                    if(binding.llLineBreakPanel.getTranslationX()!=0)
                        binding.lineBreakPanel.performClick();
                    clickLineBreak();
                }
                autoMakDis = 0;
            }
        }

        // The path-end cue wins when both would apply.
        if (pathToEndAlert)
            return;

        // Intervals of 2 or more: LONG within 10% but over 0.05 away, SHORT at 0.05 or less,
        // otherwise STOP. Example: xm 0.8 of 10 is LONG, xm 0.03 is SHORT, xm 5 is STOP.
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
            // Intervals from 0.3 up to 2 use fixed bands, LONG over 0.05 up to 0.2 and SHORT at
            // 0.05 or less; shorter intervals get no cue.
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

    /**
     * Resizes the first selected widget so the chosen side takes the typed length, writes the
     * points back into its slot of the widget list and redraws. Type 3 moves the far end of one
     * edge; types 1 and 5 rebuild a rectangle about its centre; other types stretch a two-point
     * segment about its midpoint, kept inside the background when one is set.
     */
    private void changeSideDistance(String distance) {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        if (CheckUtils.isNullOrEmpty(widgetModels)) return;
        SelectWidgetModel selectWidgetModel = widgetModels.get(0);
        WidgetModel model = selectWidgetModel.getWidgetModel();
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
        double targetDistance = Double.parseDouble(distance.toString());
        if (StrUtil.isBlank(currentUnit)) {
            currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
        }
        if (model.getWidget_type() == 3) {
            int lengthIndex = model.getSelectIndexLengthOfSide();
            WidgetPoint widgetPoint = widgetPoints.get(lengthIndex);
            Point targetPoint = new Point(widgetPoint.getX(), widgetPoint.getY());
            Point point2 = new Point(widgetPoint.getNextPoints().get(0).getX(), widgetPoint.getNextPoints().get(0).getY());
            // atan of the slope gives the line's angle but not its direction; the sign fixes below
            // restore the direction from the offsets. Example: an edge to (-3, -4) with target 10
            // gives (6, 8) before the fix and (-6, -8) after.
            double dedr = Math.atan((point2.getY() - targetPoint.getY()) / (point2.getX() - targetPoint.getX()));
            float x = (float) (targetDistance * Math.cos(dedr));
            float y = (float) (targetDistance * Math.sin(dedr));
            float offsetX = point2.getX() - targetPoint.getX();
            float offsetY = point2.getY() - targetPoint.getY();
            if (offsetX < 0 && offsetY <= 0) {
                x = -Math.abs(x);
                y = -Math.abs(y);
            } else if (offsetX > 0 && offsetY < 0) {
                x = Math.abs(x);
                y = -Math.abs(y);
            } else if (offsetX > 0 && offsetY > 0) {
                x = Math.abs(x);
                y = Math.abs(y);

            } else if (offsetX < 0 && offsetY > 0) {
                x = -Math.abs(x);
                y = Math.abs(y);

            }
            Point endPoint = new Point(targetPoint.getX() + x, targetPoint.getY() + y);
            widgetPoints.get(lengthIndex).getNextPoints().get(0).setX(endPoint.getX());
            widgetPoints.get(lengthIndex).getNextPoints().get(0).setY(endPoint.getY());
            // The last edge ends at the first point, so moving its end moves point 0 too.
            if (lengthIndex == widgetPoints.size() - 1) {
                widgetPoints.get(0).setX(endPoint.getX());
                widgetPoints.get(0).setY(endPoint.getY());
            }
            model.setPointsData(DrawUtils.serialize(widgetPoints));
        } else if (model.getWidget_type() == 1 || model.getWidget_type() == 5) {
            Point minPoint = DrawUtils.getRectMinPoint(widgetPoints);
            Point maxPoint = DrawUtils.getRectMaxPoint(widgetPoints);
            Point smallRectCenterPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2, (minPoint.getY() + maxPoint.getY()) / 2);
            Point point2 = new Point(maxPoint.getX(), minPoint.getY());
            // k is width over height of the bounding box. An even side index sets the width and
            // keeps the ratio; an odd one sets the height. Example: a 4x2 box (k = 2) with an even
            // index and target 6 becomes 6x3.
            double k = MathUtils.spacing(minPoint, point2) / MathUtils.spacing(point2, maxPoint);
            double lengthDistance;
            double heightDistance;
            int lengthIndex = model.getSelectIndexLengthOfSide();
            if (lengthIndex % 2 == 0) {
                heightDistance = (targetDistance / k);
                lengthDistance = targetDistance;
            } else {
                lengthDistance = (targetDistance * k);
                heightDistance = targetDistance;
            }
            CopyOnWriteArrayList<WidgetPoint> centerPoints = new CopyOnWriteArrayList();
            float halfLength = (float) lengthDistance / 2;
            float halfHeight = (float) heightDistance / 2;
            // Point 1 is (minX, minY), 3 is (maxX, minY), 4 is (maxX, maxY) and 5 is (minX, maxY);
            // point 2 repeats point 1 and is not packaged.
            WidgetPoint centerPoint1 = new WidgetPoint();
            centerPoint1.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint1.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint2 = new WidgetPoint();
            centerPoint2.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint2.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint3 = new WidgetPoint();
            centerPoint3.setX(smallRectCenterPoint.getX() + halfLength);
            centerPoint3.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint4 = new WidgetPoint();
            centerPoint4.setX(smallRectCenterPoint.getX() + halfLength);
            centerPoint4.setY(smallRectCenterPoint.getY() + halfHeight);

            WidgetPoint centerPoint5 = new WidgetPoint();
            centerPoint5.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint5.setY(smallRectCenterPoint.getY() + halfHeight);

            /*********************滚轮图片背景操作****************/
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage_bitmap() != null) {
                float bgLength = (float) drawingBackgroundImageModel.getLength();
                float bgHeight = (float) drawingBackgroundImageModel.getHeight();
                // background bounds relative to the background's center
                Point bgMinPoint = new Point(-bgLength / 2, -bgHeight / 2);
                Point bgMaxPoint = new Point(bgLength / 2, bgHeight / 2);
                float bgCenterX = drawingBackgroundImageModel.getCenter_x();
                float bgCenterY = drawingBackgroundImageModel.getCenter_y();
                boolean isOutOfScale = false;//是否超出范围
                // Any corner outside the background marks the rectangle as out of range.
                if (!DrawUtils.isWithinTheScopeOf(centerPoint1.getX() - bgCenterX, centerPoint1.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint3.getX() - bgCenterX, centerPoint3.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint4.getX() - bgCenterX, centerPoint4.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint5.getX() - bgCenterX, centerPoint5.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (isOutOfScale) {
                    // A rectangle wider or taller than the background cannot fit, so the warning
                    // shows 100 ms later and nothing changes.
                    if (centerPoint3.getX() - centerPoint1.getX() > bgMaxPoint.getX() - bgMinPoint.getX()
                            || centerPoint5.getY() - centerPoint1.getY() > bgMaxPoint.getY() - bgMinPoint.getY()) {
                        warnInfo = Static.CONTEXT.getString(R.string.border_out_of_the_background);
                        Observable
                                .timer(100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> showWarnPop(warnInfo));
                        return;
                    }
                    // Shift right/down by how far point 1 sits before the background's min corner,
                    // then left/up by how far point 4 passes its max. Example: background from -5
                    // to 5 and x from -6 to -2 gives dx 1, so -5 to -1.
                    float dx = bgMinPoint.getX() - (centerPoint1.getX() - bgCenterX);
                    float dy = bgMinPoint.getY() - (centerPoint1.getY() - bgCenterY);
                    if (dx < 0) {
                        dx = 0;
                    }
                    if (dy < 0) {
                        dy = 0;
                    }
                    WidgetPoint centerPoint1_ = new WidgetPoint(centerPoint1.getX() + dx, centerPoint1.getY() + dy);
                    WidgetPoint centerPoint2_ = new WidgetPoint(centerPoint2.getX() + dx, centerPoint2.getY() + dy);
                    WidgetPoint centerPoint3_ = new WidgetPoint(centerPoint3.getX() + dx, centerPoint3.getY() + dy);
                    WidgetPoint centerPoint4_ = new WidgetPoint(centerPoint4.getX() + dx, centerPoint4.getY() + dy);
                    WidgetPoint centerPoint5_ = new WidgetPoint(centerPoint5.getX() + dx, centerPoint5.getY() + dy);
                    dx = bgMaxPoint.getX() - (centerPoint4_.getX() - bgCenterX);
                    dy = bgMaxPoint.getY() - (centerPoint4_.getY() - bgCenterY);
                    if (dx > 0) {
                        dx = 0;
                    }
                    if (dy > 0) {
                        dy = 0;
                    }
                    centerPoint1 = new WidgetPoint(centerPoint1_.getX() + dx, centerPoint1_.getY() + dy);
                    centerPoint2 = new WidgetPoint(centerPoint2_.getX() + dx, centerPoint2_.getY() + dy);
                    centerPoint3 = new WidgetPoint(centerPoint3_.getX() + dx, centerPoint3_.getY() + dy);
                    centerPoint4 = new WidgetPoint(centerPoint4_.getX() + dx, centerPoint4_.getY() + dy);
                    centerPoint5 = new WidgetPoint(centerPoint5_.getX() + dx, centerPoint5_.getY() + dy);


                }
            }
            /*********************end*****************/
            model.setAnchorsJson("");
            model.setPointsData(DrawUtils.serialize(DrawUtils.packagingPointList(centerPoint1, centerPoint3, centerPoint4, centerPoint5)));
        } else {
            // A segment needs two points; with fewer the widget stays unchanged.
            if (widgetPoints.size() < 2) return;
            Point smallRectMinPoint = DrawUtils.distanceToPoint(widgetPoints.get(0), 0f, 0f);
            Point smallRectMaxPoint = DrawUtils.distanceToPoint(widgetPoints.get(1), 0f, 0f);
            Point smallRectCenterPoint = new Point((smallRectMinPoint.getX() + smallRectMaxPoint.getX()) / 2, (smallRectMinPoint.getY() + smallRectMaxPoint.getY()) / 2);
            double widthDistance = DistanceUtil.getMUnitDistance(smallRectMinPoint, smallRectMaxPoint);
            CopyOnWriteArrayList<WidgetPoint> centerPoints = new CopyOnWriteArrayList();

            WidgetPoint smallCenterPoint1 = new WidgetPoint();
            // Each end moves away from the midpoint by target over current length. Example: ends
            // (0,0) and (4,0) with length 4 and target 6 become (-1,0) and (5,0).
            smallCenterPoint1.setX((float) (smallRectCenterPoint.getX() - (smallRectCenterPoint.getX() - smallRectMinPoint.getX()) * targetDistance / widthDistance));
            smallCenterPoint1.setY((float) (smallRectCenterPoint.getY() - (smallRectCenterPoint.getY() - smallRectMinPoint.getY()) * targetDistance / widthDistance));

            WidgetPoint smallCenterPoint2 = new WidgetPoint();
            smallCenterPoint2.setX((float) (smallRectCenterPoint.getX() - (smallRectCenterPoint.getX() - smallRectMaxPoint.getX()) * targetDistance / widthDistance));
            smallCenterPoint2.setY((float) (smallRectCenterPoint.getY() - (smallRectCenterPoint.getY() - smallRectMaxPoint.getY()) * targetDistance / widthDistance));

            BaseRectangle drawingBackgroundImageModel = SmartWheelConfig.getInstance().getBgRectangle();
            if (drawingBackgroundImageModel != null) {
                Point point1 = drawingBackgroundImageModel.getPointBg1();
                Point point2 = drawingBackgroundImageModel.getPointBg2();
                Point point3 = drawingBackgroundImageModel.getPointBg3();
                Point point4 = drawingBackgroundImageModel.getPointBg4();
                boolean isOutOfScale = false;//是否超出范围
                // Same clamp against the background rectangle's corners 1 and 4, after refusing a
                // segment wider or taller than the background.
                if (!DrawUtils.isWithinTheScopeOf(smallCenterPoint1.getX(), smallCenterPoint1.getY(), point1, point2, point3, point4))
                    isOutOfScale = true;
                if (!DrawUtils.isWithinTheScopeOf(smallCenterPoint2.getX(), smallCenterPoint2.getY(), point1, point2, point3, point4))
                    isOutOfScale = true;
                if (isOutOfScale) {
                    if (smallCenterPoint2.getX() - smallCenterPoint1.getX() > point2.getX() - point1.getX()) {
                        showWarnPop(warnInfo = Static.CONTEXT.getString(R.string.longer_than_the_width_of_the_background));
                        return;
                    }
                    if (smallCenterPoint2.getY() - smallCenterPoint1.getY() > point3.getY() - point1.getY()) {
                        showWarnPop(warnInfo = Static.CONTEXT.getString(R.string.longer_than_the_high_of_the_background));
                        return;
                    }
                    float dx = point1.getX() - smallCenterPoint1.getX();
                    float dy = point1.getY() - smallCenterPoint1.getY();
                    if (dx < 0) {
                        dx = 0;
                    }
                    if (dy < 0) {
                        dy = 0;
                    }
                    smallCenterPoint1 = new WidgetPoint(smallCenterPoint1.getX() + dx, smallCenterPoint1.getY() + dy);
                    smallCenterPoint2 = new WidgetPoint(smallCenterPoint2.getX() + dx, smallCenterPoint2.getY() + dy);
                    dx = point4.getX() - smallCenterPoint2.getX();
                    dy = point4.getY() - smallCenterPoint2.getY();
                    if (dx > 0) {
                        dx = 0;
                    }
                    if (dy > 0) {
                        dy = 0;
                    }
                    smallCenterPoint1 = new WidgetPoint(smallCenterPoint1.getX() + dx, smallCenterPoint1.getY() + dy);
                    smallCenterPoint2 = new WidgetPoint(smallCenterPoint2.getX() + dx, smallCenterPoint2.getY() + dy);
                }
            }
            WidgetPoint smallCenterPointWidget1 = DrawUtils.pointToDistance(smallCenterPoint1);
            WidgetPoint smallCenterPointWidget2 = DrawUtils.pointToDistance(smallCenterPoint2);
            // The start point links to the end point as its next point.
            CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<WidgetPoint>();
            points.add(smallCenterPointWidget2);
            smallCenterPointWidget1.setNextPoints(points);
            centerPoints.add(smallCenterPointWidget1);
            centerPoints.add(smallCenterPointWidget2);
            model.setAnchorsJson("");
            model.setPointsData(DrawUtils.serialize(centerPoints));
        }
        // Write the model back at the selected widget's list index.
        SmartWheelConfig.getInstance().getWidgetModels().set(selectWidgetModel.getSelectIndex(), model);
        binding.cvPaint.invalidate();
    }


    /**
     * Aligns the tops of the other selected widgets with the first one by dragging each vertically
     * by the difference; needs at least two. Example: first top 100, another at 140 is dragged by
     * -40. Works on a copy of the selection list.
     */
    private void positionTop() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getTopY();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getTopY() - yDistance;
            DrawUtils.dragObject(0f, -yDistance2, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Same as positionTop, aligning vertical centres.
     */
    private void positionCenter() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getCenter_y();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getCenter_y() - yDistance;
            DrawUtils.dragObject(0f, -yDistance2, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Aligns horizontal centres, dragging along x only.
     */
    private void positionVertical() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getCenter_x();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getCenter_x() - yDistance;
            DrawUtils.dragObject(-yDistance2, 0f, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Does nothing once the guide index has reached the number of selected marks. During a guide
     * it clears the canvas for the next point, silences the buzzer and tells the wheel to move on.
     */
    private void nextMarkGuide() {
        if (binding.cvPaint.getWheelGuideIndex() >= binding.cvPaint.getSelectMarkModels().size()) {
            return;
        }
        if (Constans.WHEEL_GUIDE) {
            if (binding.cvPaint != null) {
                binding.cvPaint.nexClear();
            }
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(0)));
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_NEXT_POINT()));
        }
    }

    /**
     * isTrack false means the wheel is running, so this asks to stop. Otherwise it records that a
     * connection should resume measuring; without a wheel it moves the guide to the connect step.
     * With a wheel it may clear device data, checks the distance from the last mark, then starts
     * the path and disables export and the path menu.
     */
    private void startDrawWheel(boolean isTrack, boolean isEdit) {
        if (!isTrack) {
            warnStopWheelFragment.show(activity.getSupportFragmentManager(), Tag);
            return;
        }
        connectBlefrom=2;
        if(!checkIsConnectedBle()){
            // The connect dialog's area is read 500 ms later and set as the guide's touch
            // pass-through.
            Observable
                    .timer(500,TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if(connectdeviceDialog!=null&&cartaShowcase!=null){
                            cartaShowcase.setTouchRect(connectdeviceDialog.getDialogRect());
                        }
                    });
            updateShowcaseStatus(6);
            return;
        }
        if (isEdit) {
            clearDeviceData();
        }
        updateShowcaseStatus(7);

        // With GPS on, starting more than 2 away from the last mark is refused.
        if (isFarAwayFromMark()) {
            showFarAwayFromMark();
            return;
        }
        if (createpathDialog != null) {
            createpathDialog.addFirstPath();
        }
        adjustObstrcutionIv.set(View.VISIBLE);
        adjustObstrcutionIv.set(View.VISIBLE);
        Map<String, String> eventParams = new HashMap<>();
        String measuremen = TrackEvent.geTypeFolderProjectName();
        eventParams.put("clickStartMeasurement", measuremen);
        TrackEvent.EVENT_TRACK("CARTA Main Menu", eventParams);

        cleanDataWhenCatraWheel();
        SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH, true);
        updateWheelStatus(true);

        setExportEnable(false);
        binding.menu.enablePath(false);

    }

    private void showFarAwayFromMark() {
        commonInfoPop.setContext(Static.CONTEXT.getString(R.string.too_far_away_from_mark));
        commonInfoPop.show();
    }

    /**
     * Checked only with GPS on and a last path that has segments; a zero coordinate on either side
     * counts as unknown and skips the check. More than 2 from DeviceUtil.calculateLatMDistance
     * means too far.
     */
    private boolean isFarAwayFromMark() {
        if(SharedUtil.getPreferBool("GPS_STATUS", false)) {
            CopyOnWriteArrayList<WheelPathModel> pathModels = null;
            if(SmartWheelConfig.getInstance().getTotalWheelPaths() != null && SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= 1) {
                pathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1);
            }
            if(pathModels != null && pathModels.size() > 0) {
                MarkModel lastMark = SmartWheelConfig.getInstance().getLastMark();

                if(lastMark.getLatitude() != 0 && lastMark.getLongitude() != 0 && latitude != 0 && longitude != 0){
                    Log.v("TEST2", "  lastMark: Latitude: " + lastMark.getLatitude() + " -Longitude: " + lastMark.getLongitude());
                    Log.v("TEST2", "  currentMark: Latitude: " + latitude + " -Longitude: " + longitude);
                    Log.v("TEST2", "  dis: " + DeviceUtil.calculateLatMDistance(lastMark.getLatitude(), lastMark.getLongitude(), latitude, longitude));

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
        // When the create dialog's last entry is the add-new-path row, the path before it is
        // current. Needs at least one entry, or two when the last is that row.
        if(createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 1).getData().get().isAddNewPath()){
            binding.cvPaint.setCurrentPathModel(createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 2).getData().get());
        }else{
            binding.cvPaint.setCurrentPathModel(createpathDialog.getViewModels().get(createpathDialog.getViewModels().size() - 1).getData().get());
        }

        // The newest path and mark lists become the ones new data goes into.
        SmartWheelConfig.getInstance().setWheelPathModels(SmartWheelConfig.getInstance().getTotalWheelPaths().get(SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1));
        SmartWheelConfig.getInstance().setMarkModels(SmartWheelConfig.getInstance().getTotalMarks().get(SmartWheelConfig.getInstance().getTotalMarks().size() - 1));

        if (binding.cvPaint != null) {
            binding.cvPaint.setSwsData(null);
            binding.cvPaint.setMarkDistance(0);
            binding.cvPaint.clearDrag();
            binding.cvPaint.initArrowBitmap();
            binding.cvPaint.setCanvasType(2);
            // Outside a guide the canvas also starts a new wheel trace.
            if (!Constans.WHEEL_GUIDE) {
                binding.cvPaint.setIsStart(true);
                binding.cvPaint.startWheel();
            }
        }
    }

    //检查是否连接了蓝牙
    private boolean checkIsConnectedBle() {
        // True only with a connected wheel-type device. Otherwise it also opens the connect dialog
        // for type 2 when it is not showing, so callers need not show it themselves.
        int deviceType = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);

        if(BleManager.instance().isConnected() && deviceType == DeviceConstans.WHEEL_TYPE) {
            return true;
        } else {
            if(connectdeviceDialog != null && !connectdeviceDialog.isShowing()) {
                connectdeviceDialog.setConnectDeviceType(2);
                connectdeviceDialog.show();
            }
            return false;
        }
    }

    /**
     * Clears the device's current measurement with the command chosen by whether a "PTI" value is
     * stored, then silences the buzzer.
     */
    public void clearDeviceData() {
        String pti = SharedUtil.getPreferStr("PTI");
        String ble_version = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO");

        if(StrUtil.isNotBlank(ble_version)) {
            ble_version = ble_version.substring(0, 3);
        }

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
                // First-time AR object video: projects other than type 2 on AR devices, while its
                // own flag is still true.
                Messenger.getDefault().send("MASK_AR_OBJECT_VIDEO", "VIDEO_GUIDE");
            }
            //首次长宽高 项目添加
            if(!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && fileModel.getType() != 2 && SharedUtil.getPreferBool(SharedKey.MASK_ADD_PROJECT, true)){
                // Projects other than type 2 on devices without AR get NOPE_OBJECT instead, while
                // MASK_ADD_PROJECT is set.
                Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
            }
        }
    }


    private void showPopMsg(String msg){
        commonInfoPop.setContext(msg);
        commonInfoPop.show();
    }

    /**
     * showLoad uses the injected dialog directly; hideLoad checks it for null.
     */
    public void showLoad() {
        dialog.show();
    }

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
        // Marks the result as a note image, creates the capture path and its parent folders, then
        // opens the camera.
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
        // Record which check owns the cue for a non-STOP cue; STOP leaves the flags to
        // disVibrator.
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

        // Overlay created on the first long or short cue, filling rlPaint.
        if(null == flashView && (msg.equals("LONG") || msg.equals("SHORT"))){
            flashView = new View(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            flashView.setLayoutParams(params);
            binding.rlPaint.addView(flashView);
        }

        // The ovals belong to the return-to-start check only; measure(0, 0) passes UNSPECIFIED
        // specs, reading their natural size. They stay hidden until a cue shows them.
        if(type == CHECK_TO_PATH_END && flashSmallOvalStartView == null && (msg.equals("LONG") || msg.equals("SHORT"))){
            flashSmallOvalStartView = new ImageView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            flashSmallOvalStartView.setLayoutParams(params);
            binding.rlPaint.addView(flashSmallOvalStartView);

            flashSmallOvalStartView.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_oval));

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

        // Reuse the animations, cancelling any run in progress.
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
        switch (msg){
            // LONG: small oval and yellow overlay flash for 1500 ms, with the big oval following
            // 500 ms later.
            case "LONG":
                if(type == CHECK_TO_PATH_END){
                    //设置大椭圆动画延迟加载
                    alphaAnimationDelay.setDuration(1500);
                    flashBigOvalStartView.setVisibility(View.VISIBLE);
                    if(flashSmallOvalStartView != null){
                        flashSmallOvalStartView.setVisibility(View.VISIBLE);
                        flashSmallOvalStartView.startAnimation(alphaAnimation);
                    }

                    ObservableTimer.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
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
            // SHORT: the same with 500 ms flashes, a green overlay and a 200 ms offset for the big
            // oval.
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
            // Plain STOP removes the views but keeps the animations for reuse.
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
        if(timer != null && subscriber != null){
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }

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
     * Stops the buzz and clears both cue-owner flags and current_time, so the next check can start
     * a fresh cue.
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

    /**
     * Re-registers the keyboard observer, redraws the battery icons outside mode 2, refreshes the
     * scale label and opens the menu 300 ms later when it is closed and enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(keyboardHeightProvider != null){
            keyboardHeightProvider.setKeyboardHeightObserver(this);
        }

        if(Constans.CURRENT_MODE != 2) {
            // Icons are first reset to the project's battery drawable at level 0, then set to the
            // stored level unless the remembered device is of the other type.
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

            if (fileModel.getType() == 2 && deviceType != 1) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(befor_battery);
                binding.ivDeviceType.getDrawable().setLevel(befor_battery);
            } else if (fileModel.getType() == 1 && deviceType != 2) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(befor_battery);
                binding.ivDeviceType.getDrawable().setLevel(befor_battery);
            }
        }
        unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2f);

        ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if(!binding.menu.isOpen() && binding.menu.isMenuEnable()){
                        binding.menu.getFlMenu().performClick();
                    }
                });
    }

    /**
     * Queues a buzzer command on the BLE manager; 0 silences it, and the cues use 1 and 3.
     */
    private synchronized void SWS_BUZZER(int length) {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(length)));
    }

    //update wheel view
    public void updateWheelStatus(boolean isStart) {
        // The selected state of the start label is the running flag read by startWheel, the BLE
        // restart handler and checkCloseToStart.
        if (isStart) {
            binding.cvStart.setSelected(true);
            binding.ivStart.setSelected(true);
            binding.tvStart.setSelected(true);
            binding.tvStart.setText(Static.CONTEXT.getString(R.string.STOP));
        } else {
            binding.cvStart.setSelected(false);
            binding.ivStart.setSelected(false);
            binding.tvStart.setSelected(false);
            binding.tvStart.setText(Static.CONTEXT.getString(R.string.START));
        }
    }

    // stop wheels
    private void stopWheel() {
        if (lineBreakTimer != null && lineBreakSubscriber !=null) {
            lineBreakSubscriber.dispose();
            lineBreakTimer = null;
            lineBreakSubscriber =null;
        }

        // if it is adjust obstruction --> press stop to finish
        if (!isLineBreakStartPoint)
            clickLineBreak();
        enterLineBreakModel(false);

        // update stop/start wheel view
        updateWheelStatus(false);

        // reset isAdjustObstrcutionAdd false
        isAdjustObstrcutionAdd = false;

        // hide mark view
        binding.llMarkview.setVisibility(View.GONE);

        // adjust obstruction icons gone
        adjustObstrcutionAddIv.set(View.GONE);
        adjustObstrcutionIv.set(View.GONE);

        addView("STOP", -1);
        binding.cvPaint.stopWheel();
        // With nothing recorded, draw an empty device curve.
        if (SmartWheelConfig.getInstance().getWheelPathModels().size() == 0 && SmartWheelConfig.getInstance().getMarkModels().size() == 0) {
            binding.cvPaint.drawDeviceCurve(0, 0, new SwsData(), false);
        }
        SmartWheelConfig.getInstance().smartWheelStop();

        SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH, false);

        binding.cvPaint.saveLockData();
        // SW resets after to exits
        binding.cvPaint.exitWheel();
        SmartWheelConfig.getInstance().stopWheel();

        // reset calculation list
        if (measurepathDialog != null) {
            measurepathDialog.initList();
        }

        if (addactionDialog != null) {
            addactionDialog.initList();
        }

        // calculate area and perimeter
        binding.cvPaint.calWheelArea(false);

        // set farbe and action Icon and add button
        setCvExportStartBg(true);
        binding.cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
        binding.tvExport.setTextColor(activity.getColor(R.color.app_text_black333));

        binding.lineBreakPanel.setAlpha(0.3f);
        binding.lineBreakPanel.setEnabled(false);


        // update export button UI
        binding.ivExport.setImageResource(R.drawable.share_icon);
        binding.tvExport.setText(R.string.export);

        setExportEnable(true);
    }

    // when activity pause, turn off the panel/ dismiss warninfoPop view
    @Override
    public void onPause() {
        // Stops keyboard callbacks and drops the warning pop.
        super.onPause();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.setKeyboardHeightObserver(null);
        }
        if (warnInfoPop != null && warnInfoPop.isShowing()) {
            warnInfoPop.dismiss();
        }
        warnInfoPop = null;
    }


    //=================================common method===============================
    private void showView(View view, View view_v, boolean isToShow, Animation anim) {
        // Shows the view and its container and animates it in, or animates it out and hides both
        // when the animation ends.
        if (isToShow) {
            view.setVisibility(View.VISIBLE);
            if (view_v != null)
                view_v.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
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
        // Builds list rows for one path: its first segment's calculations, the perimeter from its
        // marks, the area of its closed segments, then one row per mark distance, indexed in that
        // order. Example: two calculations, an area and three marks give indexes 0-1, 2, 3 and
        // 4-6.
        List<STWheelCommonPoint> points = new ArrayList<>();
        List<CalPathData> dataMarks = new ArrayList<>();
        List<CalPathData> dataList = new ArrayList<>();
        if (wheelPathModels == null || wheelPathModels.size() < 1) {
            return dataMarks;
        }
        Point circlePoint = new Point();
        double area = 0;
        int index = 0;
        for (int i = 0; i < wheelPathModels.size(); i++) {
            WheelPathModel wheelPathModel = wheelPathModels.get(i);
            if (i == 0) {
                List<HashMap<String, String>> hashMaps = wheelPathModel.getCalculation_list();
                for (HashMap<String, String> hashMap : hashMaps) {
                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        // The row label is the key's first character and the value; the value must
                        // parse as a double.
                        CalPathData data = new CalPathData(entry.getKey().substring(0, 1) + ":" + entry.getValue(), Double.valueOf(entry.getValue()), index);
                        data.setDataType(2);
                        dataList.add(data);
                        index++;
                    }
                }

            }
            CopyOnWriteArrayList<STWheelCommonPoint> models = wheelPathModel.getStWheelCommonPoints();
            // Only closed segments add points; the area is recomputed after each segment, so it
            // ends as the area of all closed points.
            if (wheelPathModel.isTrack_closed())
                points.addAll(models);
            area = DistanceUtil.calArea(points);
        }

        float perimeter = 0;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            if (markModels != null && wheelPathModels != null && markModels.size() >= 1 && wheelPathModels.size() >= 1
                    && markModels.get(0).getTrack_index() == wheelPathModels.get(0).getTrack_index()) {
                // Mark distances are summed from the second mark on, each also becoming its own
                // row labelled by its position.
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
        // A zero area adds no row and no index.
        if (area != 0) {
            index++;
            CalPathData areaData = new CalPathData("A:" + DistanceUtil.getAreaWithCurrentUnit(area), area, index);
            areaData.setType(0);
            dataList.add(areaData);
        }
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
        // Rows for one widget: its calculations, the perimeter, and the area for closed type-1 or
        // type-3 widgets, indexed one after the perimeter.
        List<CalPathData> dataMarks = new ArrayList<>();
        List<CalPathData> dataList = new ArrayList<>();
        if (widgetModel == null) {
            return dataMarks;
        }
        //初始化计算数据
        List<HashMap<String, String>> list = widgetModel.getCalculation_list();
        int index = 0;
        for (HashMap<String, String> hashMap : list) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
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
        // The perimeter sums consecutive edges and adds the closing edge unless the widget type is
        // 2. Example: the four corners of a square with unit edges give 3 + 1 = 4.
        for (int i = 0; i < widgetPoints.size(); i++) {
            if (i + 1 < widgetPoints.size()) {
                Point preP = widgetPoints.get(i);
                Point nextP = widgetPoints.get(i + 1);
                double distancef = DistanceUtil.getDefaultMUnitDistance(nextP, preP);
                f += distancef;
            }
            if (i == widgetPoints.size() - 1) {
                if (widgetModel.getWidget_type() != 2) {
                    double distancef = DistanceUtil.getDefaultMUnitDistance(widgetPoints.get(0), widgetPoints.get(widgetPoints.size() - 1));
                    f += distancef;
                }
            }
        }
        CalPathData perimeterData = new CalPathData("P:" + DistanceUtil.getDistanceMFeetYardUnit(f + ""), f, index);
        dataList.add(perimeterData);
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

        // Shown until its continue button clears MASK_CREATE_PATH.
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
        // Shown until MASK_MEASUREMENT_PATH is cleared; the list is scrolled to the start and the
        // overlay built 200 ms later, with the guide target only when it exists.
        if (!SharedUtil.getPreferBool("MASK_MEASUREMENT_PATH", true)) return;
        if (measurepathDialog != null && measurepathDialog.getEstimator() != null && measurepathDialog.getExport() != null) {

            if (measurepathDialog != null)
                measurepathDialog.move(0);

            List<DataModel> dataList = new ArrayList<>();

            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.derive_calculation), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.export_file), true));
            dataList.add(new DataModel(Static.CONTEXT.getString(R.string.guide_mode), false));
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    ShowcaseView.Builder builder = new ShowcaseView.Builder(activity);
                    builder.setContentView(R.layout.layout_path_showcase)
                            .addTarget(measurepathDialog.getEstimator(), 4)
                            .addTarget(measurepathDialog.getExport(), 4);
                    if (measurepathDialog.getGuideModelView() != null) {
                        builder.addTarget(measurepathDialog.getGuideModelView(), 4);
                    }
                    builder.addViewClickListener(new ShowcaseView.ViewClickListener() {
                        @Override
                        public void click(View view) {
                            switch (view.getId()) {
                                case R.id.tv_continue_:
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
        if (!binding.cvPaint.isStartDrawPath()) {
            // New empty lists become current and are appended to both totals together, so paths
            // and marks keep matching indexes.
            if (createpathDialog.addPath()) {
                SmartWheelConfig.getInstance().setWheelPathModels(new CopyOnWriteArrayList<>());
                SmartWheelConfig.getInstance().setMarkModels(new CopyOnWriteArrayList<>());
                SmartWheelConfig.getInstance().getTotalMarks().add(SmartWheelConfig.getInstance().getMarkModels());
                SmartWheelConfig.getInstance().getTotalWheelPaths().add(SmartWheelConfig.getInstance().getWheelPathModels());
                binding.cvPaint.clearRotateAngleWhenAddNewPath();
                binding.cvPaint.startWheel();
                binding.menu.setAddRadiusClick();
            }
        }
    }

    //=========================================widget path end ===========================================

    //=========================================guide video start ===========================================

    private void cartaGuideVideo() {
        if (!SharedUtil.getPreferBool("MASK_CARTA_VIDEO", true)) return;
        Messenger.getDefault().send("MASK_CARTA_VIDEO", "VIDEO_GUIDE");
    }

    // show or hide the guide menu and navigation icon
    private void isExistGuide(boolean ifGuide) {
        // true shows the nav icon and canvas menu, false hides both; the device icon is hidden
        // either way.
        if (ifGuide) {
            binding.cvPaint.addMenu();
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivNav.setVisibility(View.VISIBLE);
        } else {
            binding.cvPaint.removeMenu();
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivNav.setVisibility(View.GONE);
        }

    }

    public void showWarnPop(String warnText){

    }
    /**
     * Deletes the selected path with its Realm rows, its bound notes with their voice items (type
     * "1") and images (type "2"), and its marks, then shifts later track indexes down and
     * refreshes canvas and lists.
     */
    public void delPath() {
        if (binding.cvPaint.getSelectWheelIndex() == -1) {
            return;
        }
        binding.cvPaint.removeMenu();
        //删除笔记
        int wheelIndex = binding.cvPaint.getSelectWheelIndex();
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(wheelIndex);
        for (WheelPathModel wheelPathModel : wheelPathModels) {
            DaoUtils.deleteById(WheelPathModel.class, "id", wheelPathModel.getId(), realm);
        }

        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                if (noteModel.getBond_track_id().equals(wheelPathModel.getId())) {
                    //删除笔记内容里的语音
                    if (StrUtil.isNotBlank(noteModel.getItems_json())) {
                        List<NoteContentModel> noteContentModels = JSON.parseArray(noteModel.getItems_json(), NoteContentModel.class);
                        for (NoteContentModel noteContentModel : noteContentModels) {
                            if (noteContentModel.getPTNoteItemTypeKey().equals("1")) {
                                DaoUtils.deleteById(VoiceModel.class, "identity", noteContentModel.getPTNoteItemValueKey(), realm);
                            }
                            if (noteContentModel.getPTNoteItemTypeKey().equals("2")) {
                                DaoUtils.deleteById(DBImage.class, "identity", noteContentModel.getPTNoteItemValueKey(), realm);
                            }
                        }
                    }
                    SmartWheelConfig.getInstance().getNoteModels().remove(noteModel);
                    DaoUtils.deleteById(NoteModel.class, "id", noteModel.getId(), realm);

                    // One matching segment is enough for a note; go on to the next note.
                    break;
                }
            }
        }
        //删除路径
        SmartWheelConfig.getInstance().getTotalWheelPaths().remove(wheelIndex);
        //删除标记
        CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(wheelIndex);
        for (MarkModel markModel : markModels) {
            DaoUtils.deleteById(MarkModel.class, "id", markModel.getId(), realm);
        }
        SmartWheelConfig.getInstance().getTotalMarks().remove(wheelIndex);

        // Same index shift as SURE_DELETE_PATH: the loop for a track stops at its first mark not
        // past the removed index.
        for (CopyOnWriteArrayList<MarkModel> totalMark : SmartWheelConfig.getInstance().getTotalMarks()) {
            for (MarkModel markModel : totalMark) {
                if (markModel.getTrack_index() > wheelIndex) {
                    markModel.setTrack_index(markModel.getTrack_index() - 1);
                } else {
                    break;
                }
            }
        }

        for (CopyOnWriteArrayList<WheelPathModel> totalWheelPath : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (WheelPathModel wheelPathModel : totalWheelPath) {
                if (wheelPathModel.getTrack_index() > wheelIndex) {
                    wheelPathModel.setTrack_index(wheelPathModel.getTrack_index() - 1);
                } else {
                    break;
                }

            }
        }
        if (binding.cvPaint != null) {
            binding.cvPaint.deletePath();
            binding.cvPaint.calWheelArea(false);
        }
        if (createpathDialog != null) {
            createpathDialog.initList();
        }
        if (measurepathDialog != null) {
            measurepathDialog.initList();
        }
        if (addactionDialog != null) {
            addactionDialog.initList();
        }
        binding.cvPaint.postInvalidateDelayed(300);
    }
    //设置打点顺序和index
    private void setMarkPointIndex() {
        // Each mark's point index is the number of points in segments of its path whose path index
        // is below the mark's index. Example: segments 0, 1 and 2 with 5, 4 and 6 points and mark
        // index 2 give 9.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= (i + 1)) {

                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                for (MarkModel markModel : markModels) {
                    int pointIndex = 0;
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        if (wheelPathModel.getPath_index() < markModel.getMark_index()) {
                            pointIndex += wheelPathModel.getStWheelCommonPoints().size();
                        }
                    }
                    markModel.setPointIndex(pointIndex);

                }
            }

        }

    }

    //设置打点顺序和index
    private void setSTWheelCommonPointPointIndex() {
        // Numbers every point of a path 1, 2, 3 and on across its segments, restarting at 1 for
        // each path.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            int pointIndex = 1;
            for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                for (STWheelCommonPoint stWheelCommonPoint : wheelPathModel.getStWheelCommonPoints()) {
                    stWheelCommonPoint.setIndex(pointIndex);
                    pointIndex += 1;
                }
            }
        }
    }

    /**
     * Constans.CURRENT_MODE is static; the measure dialog's dismiss listener and onResume read it.
     */
    private void setCurrentMode(int mode) {
        Constans.CURRENT_MODE = mode;

    }

    /**
     * Lifts the create-path dialog by the keyboard height while it shows, and records whether the
     * keyboard is open.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (createpathDialog != null && createpathDialog.isShowing()) {
            View dialogView = createpathDialog.getRoot();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
            layoutParams.bottomMargin = height;
            dialogView.setLayoutParams(layoutParams);
        }
        if (height > 0) {
            keyboardShow = true;
        } else {
            keyboardShow = false;
        }
    }

    /**
     * Sets up the line-break style panel: sized after layout, a slide toggle, three style buttons,
     * and the canvas callback that turns the export button into the line-break button.
     */
    private void initLineBreakPanel() {
        binding.lineBreakPanel.setAlpha(0.3f);
        binding.lineBreakPanel.setEnabled(false);
        binding.llLineBreakPanel.post(new Runnable() {
            @Override
            public void run() {
                // After layout the panel starts at the scale bar's right edge and is the screen
                // width minus 25 dp wide.
                int[] location = new int[2];
                binding.llPlottingScale.getLocationOnScreen(location);
                int scaleRight = binding.llPlottingScale.getWidth() + location[0];

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llLineBreakPanel.getLayoutParams();
                int screen = ScreenUtils.getScreenWidth(AApplication.getContext()) - ScreenUtils.dipToPx(AApplication.getContext(), 25);
                layoutParams.width = screen;
                layoutParams.leftMargin = scaleRight;
                binding.llLineBreakPanel.setLayoutParams(layoutParams);
            }
        });
        binding.lineBreakPanel.setOnClickListener(v -> {

            // At translation 0 the panel slides left by its width minus the handle's width,
            // otherwise back to 0, over 300 ms. Example: panel 800 and handle 100 wide slide to
            // -700.
            float from = binding.llLineBreakPanel.getTranslationX();
            float panelStepWidth = binding.llLineBreakPanel.getWidth() - binding.lineBreakPanel.getWidth();
            if (lineBreakPanelAni == null) {
                lineBreakPanelAni = new ObjectAnimator();
            }
            if (lineBreakPanelAni.isRunning()) {
                return;
            }
            float to = 0;
            if (from == 0) {
                to = -panelStepWidth;
            }
            lineBreakPanelAni.setFloatValues(from, to);
            lineBreakPanelAni.setPropertyName("translationX");
            lineBreakPanelAni.setTarget(binding.llLineBreakPanel);
            lineBreakPanelAni.setDuration(300).start();
        });
        binding.lineBreakStyleDot.setSelected(true);
        binding.lineBreakStyleBoldDot.setSelected(false);
        binding.lineBreakStyleLine.setSelected(false);

        // Each style button selects itself, slides the panel back and applies the style.
        binding.lineBreakStyleDot.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleShortDot;
            binding.lineBreakStyleDot.setSelected(true);
            binding.lineBreakStyleBoldDot.setSelected(false);
            binding.lineBreakStyleLine.setSelected(false);
            binding.lineBreakPanel.performClick();
            changeLineBreakStyle();
        });
        binding.lineBreakStyleBoldDot.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleLongDot;

            binding.lineBreakStyleDot.setSelected(false);
            binding.lineBreakStyleBoldDot.setSelected(true);
            binding.lineBreakStyleLine.setSelected(false);
            binding.lineBreakPanel.performClick();
            changeLineBreakStyle();
        });
        binding.lineBreakStyleLine.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleLine;
            binding.lineBreakStyleDot.setSelected(false);
            binding.lineBreakStyleBoldDot.setSelected(false);
            binding.lineBreakStyleLine.setSelected(true);
            binding.lineBreakPanel.performClick();
            changeLineBreakStyle();
        });

        // Each canvas start callback is handled on the UI thread. The first call notes the time;
        // once calls have kept coming for 3 s the button becomes Line break. Each call restarts a
        // 3 s timer, and when none arrives within it the button returns to Export.
        binding.cvPaint.setCartaStatusListener(new SmartWheelRenderView.CartaStatusListener() {
            @Override
            public void start() {
                Log.v("setCartaStatusListener", ":current:" + Thread.currentThread());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lineBreakTime == 0) {
                            lineBreakTime = System.currentTimeMillis();
                        }

                        if ((System.currentTimeMillis() - lineBreakTime) >= 3000) {
                            switchExportBtn(true);
                        }

                        if (lineBreakTimer != null && lineBreakSubscriber != null) {
                            lineBreakSubscriber.dispose();
                            lineBreakTimer = null;
                            lineBreakSubscriber = null;
                        }

                        lineBreakTimer = Flowable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
                        lineBreakSubscriber = new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long id) {
                                Log.v("lineBreakSubscriber", ":onNext");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Log.v("lineBreakSubscriber", ":onError");
                            }

                            @Override
                            public void onComplete() {
                                Log.v("lineBreakSubscriber", ":onComplete");
                                lineBreakTime = 0;
                                switchExportBtn(false);
                            }
                        };
                        lineBreakTimer.subscribe(lineBreakSubscriber);
                    }
                });


            }
        });
    }

    /**
     * As Line break the button is white while no break is open and green with a white icon while
     * one is; otherwise it returns to the disabled Export button.
     */
    private void switchExportBtn(boolean isLineBreak) {
        if (isLineBreak) {
            binding.tvExport.setText(R.string.line_break);
            if (isLineBreakStartPoint) {
                binding.cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
                binding.tvExport.setTextColor(activity.getColor(R.color.app_text_black333));
                Drawable drawable = activity.getDrawable(R.drawable.line_break);
                DrawableCompat.setTintList(drawable, null);
                binding.ivExport.setImageDrawable(drawable);
            } else {
                binding.cvExport.setCardBackgroundColor(activity.getColor(R.color.color_93b95c));
                binding.tvExport.setTextColor(activity.getColor(R.color.white));
                Drawable drawable = activity.getDrawable(R.drawable.line_break);
                DrawableCompat.setTint(drawable, activity.getColor(R.color.white));
                binding.ivExport.setImageDrawable(drawable);
            }
            setCvExportStartBg(true);
        } else {
            Log.v("autoAddMark:", "switchExportBtn  ");
            binding.cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
            binding.tvExport.setTextColor(activity.getColor(R.color.app_text_black333));
            setCvExportStartBg(false);
            binding.ivExport.setImageResource(R.drawable.share_icon);
            binding.tvExport.setText(R.string.export);

        }
    }

    private void showLineBreakPanel() {
        binding.lineBreakPanel.setAlpha(1.0f);
        binding.lineBreakPanel.setEnabled(true);
    }

    /**
     * Sets the style for the next break, applies it on the canvas, and restyles the open break
     * when there is one.
     */
    private void changeLineBreakStyle() {
        binding.cvPaint.setCurrentLineBreakStyle(currentLineBreakStyle);

        binding.cvPaint.changeLineBreakStyle(currentLineBreakStyle);
        if (!isLineBreakStartPoint) {
            binding.cvPaint.changeCurrentLineBreakStyle(currentLineBreakStyle);
        }

    }

    /**
     * Starts or ends a break with a mark. Starting locks marking and the menu and slides the
     * panel; ending restores them and disables the panel. The flag flips last, after both
     * branches.
     */
    private void clickLineBreak() {
        if (isLineBreakStartPoint) {//判断是否是起点
            setCvMarkBg(false);
            if (binding.menu.isOpen()) {
                binding.menu.getFlMenu().performClick();
            }
            binding.cvPaint.setCurrentLineBreakStyle(currentLineBreakStyle);
            binding.cvPaint.addMark();//添加一个标记点
            binding.menu.setMenuGrey();//菜单全灰
            binding.menu.getFlMenu().setEnabled(false);
            binding.lineBreakPanel.performClick();
            binding.cvPaint.startLineBreak(true);//开始起止点测量
            binding.lineBreakPanel.setAlpha(1.0f);
            binding.lineBreakPanel.setEnabled(true);
        } else {//结束
            setCvMarkBg(true);
            binding.cvPaint.setCurrentLineBreakStyle(LineBreakStyle.LineBreakStyleNone);
            binding.cvPaint.addMark();
            binding.cvPaint.startLineBreak(false);//结束起止点测量
            binding.menu.setMenuNormal();
            binding.menu.getFlMenu().setEnabled(true);
            binding.lineBreakPanel.setAlpha(0.3f);
            binding.lineBreakPanel.setEnabled(false);
        }
        isLineBreakStartPoint = !isLineBreakStartPoint;
    }

    //添加一条撤销数据
    private void addLineBreakData() {
        try {
            // Snapshot through SmartWheelConfig.clone; a clone failure becomes an unchecked
            // exception.
            SmartWheelConfig smartWheelConfig = (SmartWheelConfig) SmartWheelConfig.getInstance().clone();
            smartWheelConfigList.add(smartWheelConfig);
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    //撤销操作
    private void undoLineBreakData() {
        // Pops the newest snapshot back into the singleton and redraws.
        if (smartWheelConfigList.size() >= 1) {
            SmartWheelConfig smartWheelConfig = smartWheelConfigList.get(smartWheelConfigList.size() - 1);
            SmartWheelConfig.setInstance(smartWheelConfig);
            smartWheelConfigList.remove(smartWheelConfig);
            binding.cvPaint.postInvalidate();
        }
    }

    /**
     * The undo button is enabled only while the history holds a snapshot.
     */
    private void updateUndoBtnStatus() {
        if (smartWheelConfigList.size() >= 1) {
            binding.cvLineBreak.setEnabled(true);
            binding.ivLineBreak.setAlpha(1f);
            binding.tvLineBreak.setAlpha(1f);
        } else {
            binding.cvLineBreak.setEnabled(false);
            binding.ivLineBreak.setAlpha(0.3f);
            binding.tvLineBreak.setAlpha(0.3f);
        }
    }
    //--------------------起止点算法

    public void testSaveMain() {
        // Taps the mark button only while a path is being drawn.
        if (binding.cvPaint.isStartDrawPath()) {
            binding.cvMark.performClick();
        }

    }
}
