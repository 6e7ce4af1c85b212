/*
 * Drives an AR wall-marking screen built on Sceneform and ARCore. Each frame, onFrameUpdate scans
 * for a horizontal plane under the screen centre, then uses taps queued from the mark button
 * either to measure a new wall corner by corner or to rebuild a saved wall from the background
 * model in SmartWheelConfig, and places widget objects on that wall. Touches on the scene view
 * select, drag and align those objects through WallInfo bounds kept in wall-local coordinates,
 * while the integer fields STATUS and currentMode decide which branch a frame or a touch takes.
 * Guide mode computes dotted distance lines from each object's anchors to the wall edges and sends
 * the chosen distances, in millimetres, to a connected device over BLE. Messenger handlers
 * registered in initMsg connect the bottom fragments and dialogs to these methods, and projectDone
 * writes the widgets and the file model through Realm before finishing the activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.ar.core.Camera;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.NotYetAvailableException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.TransformableNode;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.ui.dialog.colorDialog.ColorPickerDialog;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ChooseGuideTypePop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryArPop;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBgFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomMultiSelectFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomSelectFragment;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.DateUtil;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.utils.WidgetUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.Photo3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.model.ar.WidgetPolygon;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.ralralio.qingpu.smarttools.v2.view.Hand;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.request.WriteCharacteristicRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.ObjectModel;
import library.model.PhotoBg;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.ToastUtils;
import library.weight.showcaseview.ShowcaseView;
import library.utils.DeviceConstans;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.BitmapUtils;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;
import v2.weight.bitmapScrollPicker.ScrollPickerView;
import v2.weight.picker.listener.OnDismissListener;

/**
 * Screen logic for AR painting. The layout reads its state from the observable fields. The back
 * and done commands branch on currentMode, STATUS and enterGuide.
 *
 * This is the per-activity view model for the AR wall marking screen. It loads the scene
 * renderables, turns taps into wall corners, and keeps the measurement tips and unit labels in
 * sync.
 *
 * Places, selects and drags wall objects in the AR paint screen, and holds the touch
 * handling that drives that selection.
 *
 * Builds the AR wall contents from the widgets in SmartWheelConfig and handles taps on guide
 * marks. Every creation method returns without effect when the background model or the current
 * wall is null.
 */
@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {

    private static final int MAX_CUBE_COUNT = 16;
    /**
     * Set by addArBg and read later by addBgDataRunnable on its worker thread, so it must be
     * assigned before onResume starts that thread.
     */
    private Uri addBgDataUri;
    /**
     * The background image being added. addBgDataRunnable fills it from the picked file, and
     * chooseArBgType consumes it and sets it back to null. onResume also nulls it before each new
     * read, so an earlier image is not reused. chooseArBgType acts only when both this field and
     * bgScaleType are ready, so whichever arrives second applies the image: the file read or the
     * AR_BG_TYPE message.
     */
    private ArBgModel arBgModel;
    /**
     * Bottom panels, created once in initData. initBottomLayout picks among the base, select and
     * multi-select panels by the number of selected objects. showArBgFragment shows the background
     * panel and showGuideLayout shows the guide panel.
     */
    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomBgFragment arBottomBgFragment;
    private ArBottomGuideFragment arBottomGuideFragment;
    private ArBottomMultiSelectFragment arBottomMultiSelectFragment;
    private ArBottomSelectFragment arBottomSelectFragment;
    private ArFragment arFragment;//当前页面的ar碎片
    private ArSceneView arSceneView;
    private ModelRenderable arTargetRenderable;
    private ViewRenderable arTargetViewRenderable;//中心点的模型
    private Bitmap bgImgBitmap;
    /**
     * Raw bytes of the picked background image, read off the main thread by addBgDataRunnable and
     * handed to arBgModel.
     */
    private byte[] bgImgData;
    private Bundle bundle;
    private ChooseGuideTypePop chooseGuideTypePop;
    private ModelRenderable circularConeRenderable;//圆锥体的模型
    /**
     * Null until the first measuring tap in createBackground or a rebuild in createBg creates a
     * wall, and set back to null by reset. The AR_BG_ADD and resetBg handlers, the first palette
     * swatch and the colour picker callback call methods on it directly, so they expect a wall to
     * exist when they fire.
     */
    private ArWall currentWall;//当前的墙
    private ModelRenderable cyDotLinderRenderable;
    private ModelRenderable cylinderRenderable;//圆柱体的模型
    private ViewGroup decorView;
    /**
     * Created once in initObj. While STATUS is STATUS_ENSUREPLAN, onFrameUpdate re-parents it to
     * the scene if reset removed it, and moves it to the hit point under the screen centre.
     */
    private AnchorNode detectPlaneNode;//检测到的平面节点
    private ViewRenderable dottedLineRenderable;//虚线模型
    private ViewRenderable dottedVLineRenderable;//虚线模型
    /**
     * The plane accepted by the first qualifying tap. While it is null, onFrameUpdate keeps
     * updating the point cloud and running plane detection. reset sets it back to null so the scan
     * starts over.
     */
    private Plane ensurePlane;
    private ViewRenderable guideHLineRenderable;//引导线模型
    private ShowcaseView guideShowcase;
    private ViewRenderable guideText;
    private ViewRenderable guideVLineRenderable;//引导线模型
    private ModelRenderable hWhiteLine;
    private Hand hand;
    private ModelRenderable horizontalLine;
    private Animation inAnim;
    private boolean installRequested;
    /**
     * Read from the intent bundle. initData also forces it to true when an existing file has no
     * stored background, or one whose height or length is zero. When true, the accepted plane
     * leads to STATUS_EDIT_BG, where the wall is measured by taps. When false, it leads to
     * STATUS_BG_WIDGET, where the saved wall is rebuilt on the next tap.
     */
    boolean isNew;
    private LibraryArPop libraryPop;
    //锚定的节点（某个三维中心点）
    //参考线
    private AnchorNode lineAnchorNode;
    private Vector3 lineEndPoint;//线结束点
    private AnchorNode lineHAnchorNode;//水平线
    private ModelRenderable lineRenderable;//线的模型
    private Vector3 lineStartPoint;//线起点
    private AnchorNode locationAnchorNode;//选中的中心点
    private ModelRenderable locationRenderable;//定位标记
    private ModelRenderable locationRenderable1;//定位标记1
    private ModelRenderable locationRenderable2;//定位标记2
    private Route mActiveRoute;
    /**
     * Colour picker created in initData. The last palette item opens it, and each picked colour
     * repaints the wall background.
     */
    ColorPickerDialog mDialog;
    private RenderableHelper mRenderableHelper;//渲染工具类
    private Scene mScene;//场景
    private ShowcaseView markShowcase;
    /**
     * A synthetic ACTION_UP at the screen centre, built once by initMotionEvent. Every hit test
     * and aiming ray uses its coordinates, so all placement happens through the centre reticle.
     * Each mark-button click queues this same object as a tap.
     */
    private MotionEvent motionEvent;//点击事件
    private Node noPlaneNode;
    private ObjectAnimator objectAnimator;
    private Scene.OnUpdateListener onUpdateListener;
    private Animation outAnim;
    String pid;
    private ViewRenderable planRenderable;//方框的模型
    private Node planeNode;//检测到的平面节点
    /**
     * World position of the hit when the plane was accepted. Its y is the floor height that
     * rayIntersectionWithHorizontalPlane intersects when it places wall corners.
     */
    private Vector3 planeVector;
    /**
     * Point cloud shown while scanning. onFrameUpdate updates it each frame until a plane is
     * accepted, then removes it from the scene.
     */
    private PointCloudNode pointCloudNode;
    private Hand pointhHand;
    /**
     * Default Realm instance, opened in initData for this screen's queries and writes and closed
     * in onDestroy.
     */
    private Realm realm;
    private ModelRenderable redCircularConeRenderable;//红色圆锥体的模型
    private ModelRenderable selectLineRenderable;//选择范围线的模型
    private Material selectObjMaterial;//选中对象的材质
    /**
     * Together with timer, this acts as a single slot. timeHideInfo and timeScanTextShow return
     * early while either field is set, and disposeTimeScann disposes the subscriber and clears
     * both, so these methods keep at most one 5-second timer pending.
     */
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private ModelNode tmpReferenceLineNode;//临时参考线所在的节点
    private Node vPlaneNode;
    private ModelRenderable vWhiteLine;
    /**
     * Stays -1 until an AR_BG_TYPE message supplies a scale type.
     *
     * -1 means no fill type is pending, and chooseArBgType returns without work.
     */
    private int bgScaleType = -1;
    /**
     * The file's update time, formatted in initData for the layout.
     */
    public ObservableField<String> time = new ObservableField<>();
    /**
     * Tool mode, set only through changeMode: 0 is the base panel, 1 one object selected, 2
     * several selected, 3 guide and 4 background. It is -1 before the first change. topBack,
     * topDone, exitGuidePage and onBackPressed branch on it.
     */
    private int currentMode = -1;//3 导引采图
    /**
     * Starts at POSITION_CENTER_H (1).
     *
     * Overwritten with POSITION_TOP (0) in initData, so the initial 1 is never seen after start.
     */
    private int aliPosition = 1;
    /**
     * Indexes of the three alignment icons that initData gives to ivPicker, in the same order:
     * top, centred horizontally, centred vertically.
     */
    private int POSITION_TOP = 0;
    private int POSITION_CENTER_H = 1;
    private int POSITION_CENTER_V = 2;
    /**
     * Scale per metre of camera distance, for nodes that should keep a steady size on screen. A
     * node 2 m away gets 1.75 × 2 = 3.5.
     */
    private float FINAL_SCALE = 1.75f;
    private float INIT_SCALE = 0.03f;//图钉大小
    private float DISTANCE_SCALE = 1.0f;
    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);//测量距离提示顶部栏的显隐
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    public ObservableInt showMeas = new ObservableInt(View.GONE);
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);//靶点显隐
    /**
     * Visibility of the status pill around tvScan. The scanning text, the hint messages from
     * showInfo and the timers that hide the pill all share it.
     */
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt drawLyoutVisibe = new ObservableInt(View.VISIBLE);
    public ObservableInt delLyoutVisibe = new ObservableInt(View.GONE);
    public ObservableInt alLyoutVisibe = new ObservableInt(View.GONE);
    public ObservableInt showBgLayout = new ObservableInt(View.GONE);
    public ObservableInt topBtnShow = new ObservableInt(View.GONE);//顶部按钮的显隐
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    public ObservableField<String> arShowcaseTips = new ObservableField<>();
    public ObservableInt arShowcaseTipsShow = new ObservableInt(View.GONE);
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");//当前距离
    public ObservableField<String> userTipWidth = new ObservableField<>("0.00");//当前宽度
    public ObservableField<String> userTipHeight = new ObservableField<>("0.00");//当前高度
    public ObservableField<String> currentUnit = new ObservableField<>("FT");//当前单位
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));//标记背景
    public ObservableField<Drawable> changeRealityBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.ar_change_reality));
    public ObservableField<Drawable> backBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.back));
    /**
     * Taps waiting for the next frame. initClickView offers the centre event here on each
     * mark-button click, and offer drops the tap once 16 are waiting. onFrameUpdate polls one per
     * frame, so a click takes effect on the following scene update.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(16);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);//测量距离提示底部栏的显隐
    /**
     * Values of STATUS. ENSUREPLAN scans for a floor and EDIT_BG measures a new wall by taps.
     * BG_WIDGET waits for a tap to rebuild a saved wall, and EDIT_BG_QUATERNION turns that rebuilt
     * wall with the aim. EDIT_REFERNCE_LINE draws a reference line. UNKNOW is free editing, where
     * touches select and drag objects.
     */
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_EDIT_BG = 3;
    private int STATUS_EDIT_REFERNCE_LINE = 4;
    private int STATUS_BG_WIDGET = 5;
    private int STATUS_GUIDE_TOUCH = 6;
    private int STATUS_DISABLE_TOUCH = 7;
    private int STATUS_EDIT_BG_QUATERNION = 8;
    private int STATUS_UNKNOW = -1;
    /**
     * Starts at STATUS_ENSUREPLAN (1).
     *
     * Touch mode. STATUS_GUIDE_TOUCH routes taps to the guide line, and STATUS_DISABLE_TOUCH
     * ignores all touches.
     */
    private int STATUS = 1;
    /**
     * Filled each frame from the camera image while magnifyingShow is VISIBLE, for the magnifier
     * view.
     */
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);//放大镜的显隐
    public final ObservableField<Drawable> magnifying = new ObservableField<>();
    /**
     * Cleared by the first planAni call. Until then, setLookDirectionAndChangeScale leaves the
     * reticle anchor's yaw alone. Afterwards it turns the anchor toward the camera every frame.
     */
    private boolean isPlanAni = true;
    private Node node1 = new Node();//承载中心点模型的节点
    /**
     * The last object node built by createRenderFromWidget, or the node being reused by
     * replaceWidget. The asynchronous texture callbacks read it when they finally run.
     */
    private ModelNode objectNode = null;
    //ar物体放大系数
    private float ar_object_size_fator = 0.005f;
    //直线上下偏移量
    private float line_off = 0.0f;
    //ar墙上物体放置值
    private float wall_object_z = 0.0015f;
    /**
     * 3 × 0.005 = 0.015, three times ar_object_size_fator.
     *
     * 0.015, also used as the z offset of guide labels.
     *
     * 3 × 0.005 = 0.015 m depth offset for guide text.
     */
    private float object_ar_object_size_fator = 3.0f * 0.005f;// 图钉步进
    //墙上物体集合
    /**
     * 用于记录当前所有的object
     */
    private List<WallInfo> wallInfoList = new ArrayList<>();
    //标注
    private List<ArDottedLines> twoGuide = new ArrayList<>();//双边导引线
    /**
     * A tap selects in only one of these lists at a time, and arClear empties both.
     *
     * 测量一步引导点数据源
     */
    private List<ArDottedLine> oneGuide = new ArrayList<>();//单边导引线
    /**
     * True only while the centre hit lies inside a tracked plane that is not vertical. Both the
     * tap that accepts the plane and the scanOk command require it.
     */
    private boolean surfaceDetect = false;
    /**
     * Set to ENSURE_PLANE when a plane is accepted and back to INIT_MODE by reset.
     */
    private int mode = -1;
    private int INIT_MODE = -1;
    private int ENSURE_PLANE = 0;
    /**
     * Image inside the reticle renderable, assigned in initObj once that renderable finishes
     * loading. onFrameUpdate swaps its picture to show whether a floor is under the centre, and
     * clears it when there is no hit.
     */
    private ImageView planRenderableIv = null;
    /**
     * Step counter for tap sequences. The wall measurement advances from INVALID_INDEX (no tap) to
     * MIX_INDEX (bottom-left fixed), MIDDLE_INDEX (bottom-right fixed) and MAX_INDEX (height
     * fixed). The reference line sits at MIX_INDEX before its first tap and at MIDDLE_INDEX while
     * it is being stretched.
     */
    private int INVALID_INDEX = 0;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int MAX_INDEX = 3;
    private int currentIndex = 1;
    /**
     * Cleared by reset.
     */
    private ArrayList<Route> mRoutes = new ArrayList<>();
    private ArWall selectWall = null;
    private WallInfo selectObject = null;
    /**
     * Selected objects, in the order they were tapped. The alignment methods align every later
     * entry to index 0, and the spacing methods take their gap from entries 0 and 1, so the tap
     * order decides the result.
     */
    private List<WallInfo> selectObjects = new ArrayList<>();
    private List<WallInfo> delObjects = new ArrayList<>();
    /**
     * Last wall intersection of the current drag. Each ACTION_MOVE moves the selection by the
     * difference from this point, then stores the new intersection here.
     */
    private Vector3 touchVectorLast = new Vector3();
    private Vector3 touchVectorCurrent = new Vector3();
    /**
     * Tolerance in metres per axis for touchInLocalVector. A tap within 0.02 of a guide point both
     * horizontally and vertically counts as a hit.
     */
    private float off = 0.02f;
    private float DISTANCE_LOCAl_NODE_Z = 0.0f;
    private float LOCAl_NODE_Z = 0.005f;
    /**
     * Guide direction, 1 to 4, cycled by arDirection. calGuideLine passes it to
     * DrawUtils.getDrPoints to pick the wall edges the guide lines run to. cubitBothSideGuide
     * sends it to the device and swaps the line flags for directions 2 and 4.
     */
    private int direction = 1;
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);//墙壁校准的显隐
    /**
     * True while the library pop was opened by AR_REPLACE. The pop's dismiss listener clears it,
     * so ADD_AR_WIDGET_FROM_LIBRARY replaces the selection only during that one opening.
     */
    private boolean isReplaceObject = false;
    /**
     * Library items loaded from Realm in initData and handed to the library pop.
     */
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    /**
     * Constant states of three icons, used to recognise which drawable a field currently holds.
     * The changeReality command compares changeRealityBg with the reality icon to choose between
     * entering and leaving guide mode.
     */
    Drawable.ConstantState locationDrawableCs = Static.CONTEXT.getResources().getDrawable(R.drawable.location)
            .getConstantState();
    Drawable.ConstantState changeRealityDrawableCs = Static.CONTEXT.getResources()
            .getDrawable(R.drawable.ar_change_reality).getConstantState();
    Drawable.ConstantState arShareDrawableCs = Static.CONTEXT.getResources().getDrawable(R.drawable.ar_share)
            .getConstantState();
    /**
     * True while a guide session is running on the device. ChangeToExitGuide and the single-side
     * senders set it, and exitGuide clears it. While it is set, back and done ask for confirmation
     * through closeWhenGuide.
     */
    boolean enterGuide = false;
    private List<DottedLine> dottedLines = new ArrayList<>();
    /**
     * The pattern "0" formats millimetre distances as whole numbers before they are turned into
     * hex. For example, 0.8127 m gives 812.7, which formats as 813 and is sent as "32d".
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    private byte sensorTYpe = 1;// 1双边 0 单边
    private Material repeatingMaterial = null;//重复材质
    /**
     * Name of the screen that opened this one, from the intent bundle. isShowMask is true only
     * when it equals "SelectTypeViewModel".
     */
    private String from = "";
    List<String> colorList = null;
    /**
     * Zero until showScanningStatus has shown the scanning text once. reset sets it back to zero
     * so the text shows again on the next scan.
     */
    private int scanningCount = 0;
    /**
     * Set by addArBg and consumed by onResume, which runs when the screen comes back from the
     * image picker and starts reading the picked file.
     */
    private boolean addArBgData = false;

    // Reads the picked background image off the UI thread, then lets the user choose how to apply it.
    private Runnable addBgDataRunnable = new Runnable() {
        @Override
        public void run() {
            Log.v("calTime0", ":" + System.currentTimeMillis());
            // Reading the file blocks, which is why this runnable runs on its own thread.
            bgImgData = ImageUtils.getByteFormUri(activity, addBgDataUri, CameraUtil.getPath(activity, addBgDataUri));
            Log.v("calTime01", ":" + System.currentTimeMillis());
            // A fresh model for the picked image: not the add tile, marked new, and holding the
            // bytes. chooseArBgType adds the fill type later.
            arBgModel = new ArBgModel();
            arBgModel.setAdd(false);
            arBgModel.setNew(true);
            arBgModel.setBitMap(bgImgData);
            // chooseArBgType touches the list adapter, so it is posted back to the UI thread. It
            // does nothing until AR_BG_TYPE has supplied bgScaleType.
            activity.runOnUiThread(() -> chooseArBgType());
        }
    };
    /**
     * Shared decode options reused for every image decoded from bytes in createRenderFromWidget.
     *
     * One options object is shared by every bitmap decode.
     */
    private BitmapFactory.Options options = new BitmapFactory.Options();

    private boolean showScanHand = true;
    private boolean showAddObjectHand = true;
    private boolean tapObjectHand = true;
    private boolean tapObjectMoveHand = true;

    private List<ArBgModel> bgData = new ArrayList<>();

    /**
     * adapter
     */
    public List<BgItemViewModel> itemViewModels = new ArrayList<>();

    public ItemView itemView = ItemView.of(17, R.layout.item_bg);
    private GalleryLayoutManager layoutManager1;

    FrameLayout.LayoutParams layoutParams;

    FrameLayout.LayoutParams pointHandLayoutParams;

    FileModel fileModel;
    private RxPermissions rxPermissions;


    /**
     * Loads the saved background list from preferences, or seeds it with a single add tile when
     * nothing is saved. The add tile stays last, because chooseArBgType inserts new images just
     * before the final entry.
     */
    private void initArBgData() {
        bgData = (List<ArBgModel>) SharedUtil.getListObj(SharedKey.AR_BG, ArBgModel.class);
        if (bgData == null || bgData.size() < 1) {
            bgData = new ArrayList<>();
            ArBgModel arBgModel = new ArBgModel();
            arBgModel.setAdd(true);
            arBgModel.setShowDel(false);
            arBgModel.setDrawableId(R.drawable.plt_add_project);
            bgData.add(arBgModel);
        }

        // itemViewModels mirrors bgData one to one, and each item carries its position as its
        // index.
        itemViewModels.clear();

        int i = 0;
        // Clears the new and delete marks on every saved background, so none of them starts
        // highlighted.
        for (ArBgModel bgModel : bgData) {
            bgModel.setNew(false);
            bgModel.setShowDel(false);
            itemViewModels.add(new BgItemViewModel(bgModel, i++));
        }

        if (binding.listBg.getAdapter() != null) {
            binding.listBg.getAdapter().notifyDataSetChanged();
        }

        // A new gallery manager, attached to the list at position 0, with ScaleTransformer
        // shrinking the items away from the centre.
        layoutManager1 = new GalleryLayoutManager(0);
        layoutManager1.attach(binding.listBg, 0);
        layoutManager1.setItemTransformer(new ScaleTransformer());
    }


    // Shrinks gallery items the farther they are from the center.
    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // The pivot sits at the item centre, so scaling shrinks the item in place instead of
            // toward a corner.
            item.setPivotX(item.getWidth() * 0.5f);
            item.setPivotY(item.getHeight() * 0.5f);
            // fraction 0 (centered) gives 1.0. fraction ±1 gives 0.7 and ±2 gives 0.4.
            //根据缩放比例算出来更改 item 的缩放值
            float scale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    private boolean arAnimationSwitch = false;

    /**
     * Injection supplies the activity and the four dialogs. The alert dialog used for the
     * Bluetooth warning is created here.
     */
    @Inject
    public ArpaintViewModel(RxAppCompatActivity activity, SavewidgetDialog savewidgetDialog,
                            ConnectdeviceDialog connectdeviceDialog, ChangeunitDialog changeunitDialog, AddbgDialog addbgDialog) {
        super(activity);
        this.changeunitDialog = changeunitDialog;
        this.addbgDialog = addbgDialog;
        alertDialog = new AlertDialog();
        this.connectdeviceDialog = connectdeviceDialog;
        this.savewidgetDialog = savewidgetDialog;
    }

    @Override
    public void afterViews() {
        // Gates every hand hint and the scan view animation.
        arAnimationSwitch = SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
        // Halves each dimension of images decoded from widget bytes, which leaves a quarter of the
        // pixels.
        options.inSampleSize = 2;
        // The window's content frame. The two hand overlays are added to it, above the layout.
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

        layoutParams = new FrameLayout.LayoutParams(DeviceUtil.dip2px(80), DeviceUtil.dip2px(80));
        pointHandLayoutParams = new FrameLayout.LayoutParams(DeviceUtil.dip2px(80), DeviceUtil.dip2px(80));
        // Two 80 dp hand overlays, hidden until a hint starts. hand points at buttons and objects,
        // and pointhHand points at a guide label in guideHand.
        hand = new Hand(activity);
        layoutParams.width = DeviceUtil.dip2px(80);
        layoutParams.height = DeviceUtil.dip2px(80);
        hand.measure(0, 0);
        decorView.addView(hand, layoutParams);
        hand.setVisibility(View.GONE);

        pointhHand = new Hand(activity);
        pointHandLayoutParams.width = DeviceUtil.dip2px(80);
        pointHandLayoutParams.height = DeviceUtil.dip2px(80);
        pointhHand.measure(0, 0);
        decorView.addView(pointhHand, pointHandLayoutParams);
        pointhHand.setVisibility(View.GONE);
        // After the connect dialog closes, a connected device of CUBIT_TYPE starts guide mode at
        // once. This finishes the flow that enterGuide began when no device was connected.
        if (connectdeviceDialog != null) {
            connectdeviceDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object extent) {
                    if (BleManager.instance().isConnected() && SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
                        enterGuide();
                    }
                }
            });
        }
        setShowConnectDlg(false);//不展示
        rxPermissions = new RxPermissions(activity);
        // Clears the shared drawing state and the fragment bookkeeping before initData loads this
        // file into them.
        SmartWheelConfig.getInstance().clearData();
        FrgmentManageUtil.cleanData();
        initData();
        initPaletteView();
        initTopLayout();
        initMotionEvent();
        //初始化ar
        initAr();
        initObj();//初始化对象
        initClickView();
        //msg
        initMsg();
        initArBgData();
    }

    private static final byte LASER_DIMENSIONAL = 0;
    private static final byte TWO_DIMENSIONAL = 1;
    private static final byte WHEEL = 2;
    public ObservableInt guideLyoutVisibe = new ObservableInt(View.GONE);

    /**
     * Asks for the wall-measuring video before a wall exists, and for the guide video afterwards.
     */
    public ReplyCommand tutorial = new ReplyCommand(() -> {
        if (currentWall == null) {
            Messenger.getDefault().send("MEASUREWALL", "VIDEO_GUIDE");
        } else {
            Messenger.getDefault().send("GUIDEMODE", "VIDEO_GUIDE");
        }
    });

    public ReplyCommand delObject = new ReplyCommand(() -> {
        delObject();
    });
    /**
     * While the reality icon is showing, guide mode is off, so this enters it. Any other icon
     * means a session is active, so the device is told to stop and guide mode ends.
     */
    public ReplyCommand changeReality = new ReplyCommand(() -> {
        if (changeRealityBg.get().getConstantState().equals(changeRealityDrawableCs)) {
            enterGuide();
        } else {
            cubitExit();
            exitGuide();
        }
    });
    public ReplyCommand arClear = new ReplyCommand(() -> {
        arClear();
    });
    public ReplyCommand reset = new ReplyCommand(() -> {
        reset();
    });

    public final ReplyCommand back = new ReplyCommand(() -> {
        activity.finish();
    });
    /**
     * During the first-run mask (isShowMask, with the mask preference still true), back does
     * nothing. In guide mode it leaves guide. In free editing it clears a selection first, and
     * only a second press, with nothing selected, resets the scene to rescan. While a rebuilt wall
     * is being turned, it drops the wall. Otherwise the activity finishes.
     */
    public final ReplyCommand topBack = new ReplyCommand(() -> {
        if (isShowMask()) {
            if (SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
                return;
            }
        }
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }
            return;
        }
        if (STATUS == STATUS_UNKNOW) {
            if (currentMode != 0) {
                Log.v("currentMode", "1:");
                clearSelectData();
            } else if (currentMode == 0) {
                Log.v("currentMode", "2");
                reset();
            } else {
                Log.v("currentMode", "3:");
                activity.finish();
            }
        } else if (STATUS == STATUS_EDIT_BG_QUATERNION) {
            //换位置退出
            clearSelectData();
            reset();
        } else {
            activity.finish();
        }
    });
    /**
     * Ignored during the first-run mask. isClickTopDone lets closeWhenGuide finish the project
     * once the user confirms leaving guide mode. When the file is flagged to save its objects, the
     * save dialog answers with SAVE_WIDGET or CANCEL_SAVE_WIDGET, and both end in projectDone.
     */
    public final ReplyCommand topDone = new ReplyCommand(() -> {
        if (isShowMask()) {
            if (SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
                return;
            }
        }
        isClickTopDone = true;
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                if (fileModel.isPuzzle_in_save_objs()) {
                    isSaveWidget();
                } else {
                    projectDone();
                }
            }
            return;
        }
        if (fileModel.isPuzzle_in_save_objs()) {
            isSaveWidget();
        } else {
            projectDone();
        }
    });

    /**
     * Acts only while a floor is under the centre and no plane has been accepted. Clicking tvMark
     * queues the centre tap, and the next frame uses it to accept the plane.
     */
    public ReplyCommand scanOk = new ReplyCommand(() -> {
        stopHand();
        if (surfaceDetect) {
            if (ensurePlane == null) {
                showMeas.set(View.VISIBLE);
                binding.tvMark.performClick();
            }
        }
    });

    /**
     * Drops the drawing's background image and the wall's background. A wall must already exist.
     */
    public ReplyCommand resetBg = new ReplyCommand(() -> {
        SmartWheelConfig.getInstance().setBackground_image(null);
        currentWall.removeWallBg();
    });
    private ChangeunitDialog changeunitDialog;
    private AddbgDialog addbgDialog;
    private AlertDialog alertDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    private SavewidgetDialog savewidgetDialog;

    boolean isClickTopDone = false;

    /**
     * Rebuilds the palette row: a fixed translucent white swatch, one swatch per saved colour, and
     * then a button that opens the colour picker. Each item is a seventh of the screen width. In
     * item_palette the image is child 1 and the text is child 2; the text holds the colour string
     * that the click handler parses back.
     */
    private void initPaletteView() {
        colorList = SharedUtil.getListObj(SharedKey.SAVE_COLOR_LIST, String.class);
        binding.palette.removeAllViews();
        int w = DeviceUtil.getScreenW() / 7;
        View paletteView1 = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
        paletteView1.getLayoutParams().width = w;
        ViewGroup vg = (ViewGroup) paletteView1;
        TextView colorTv1 = (TextView) vg.getChildAt(2);
        colorTv1.setText("#CCffffff");
        ImageView imageView1 = (ImageView) vg.getChildAt(1);
        imageView1.setImageDrawable(Static.CONTEXT.getResources().getDrawable(R.drawable.group3));
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Paints the background bitmap with this colour, then refreshes the wall with it.
                setBackGroundWithColor(Color.parseColor(colorTv1.getText().toString().trim()));
                currentWall.addColorWall(activity);
            }
        });
        binding.palette.addView(paletteView1);
        // Each saved colour becomes an oval swatch drawn in that colour.
        if (colorList != null && colorList.size() >= 1) {
            for (String color : colorList) {
                View paletteView = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
                paletteView.getLayoutParams().width = w;


                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(color));
                gradientDrawable.setShape(GradientDrawable.OVAL);
                vg = (ViewGroup) paletteView;
                TextView colorTv = (TextView) vg.getChildAt(2);
                colorTv.setText(color);
                ImageView imageView = (ImageView) vg.getChildAt(1);
                imageView.setImageDrawable(gradientDrawable);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Swatches from the saved list check for a wall before painting.
                        if (null != currentWall) {
                            setBackGroundWithColor(Color.parseColor(colorTv.getText()
                                    .toString().trim()));
                            currentWall.addColorWall(activity);
                        }


                    }
                });
                binding.palette.addView(paletteView);
            }
        }
        View paletteView = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
        paletteView.getLayoutParams().width = w;
        vg = (ViewGroup) paletteView;
        ImageView imageView2 = (ImageView) vg.getChildAt(1);
        imageView2.setImageDrawable(Static.CONTEXT.getResources().getDrawable(R.drawable.oval5));
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the picker only when it is not already showing.
                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                }

            }
        });
        binding.palette.addView(paletteView);
    }


    /**
     * The top measuring tip only matters when a new wall is measured by taps.
     */
    private void initTopLayout() {
        if (isNew) measureTipTopShow.set(View.VISIBLE);
        else measureTipTopShow.set(View.GONE);
    }

    /**
     * Registers every message this screen answers, with this view model as owner. AR_BG_ADD is
     * registered three times. With no payload it opens the image picker, with an ArBgModel it
     * applies that background, and with an Integer it scrolls the gallery.
     */
    private void initMsg() {


        Messenger.getDefault().register(this, "STOP_HAND", () -> stopHand());
        Messenger.getDefault().register(this, "CANCEL_SAVE_WIDGET", () -> {
            projectDone();
        });
        // The library copies are saved before projectDone, which deletes the invalid widgets from
        // the drawing. Then the library view is told to refresh.
        Messenger.getDefault().register(this, "SAVE_WIDGET", () -> {
            saveWidgetToLibry();
            projectDone();
            Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
        });


        // Supplies the fill type. chooseArBgType applies the background once the picked image has
        // also been read.
        Messenger.getDefault().register(this, "AR_BG_TYPE", Integer.class, s -> {
            bgScaleType = s;
            chooseArBgType();
        });

        Messenger.getDefault().register(this, "AR_BG_ADD", () -> {
            //选择系统图片

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 300);

        });

        Messenger.getDefault().register(this, "AR_BG_LIST_UPDATE", () -> {
            if (binding.listBg.getAdapter() != null)
                binding.listBg.getAdapter().notifyDataSetChanged();
        });


        // Applies a chosen gallery background to the drawing: the bytes, a decoded bitmap and the
        // fill type. Then it repaints the wall.
        Messenger.getDefault().register(this, "AR_BG_ADD", ArBgModel.class, ministageBgModel -> {
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage(ministageBgModel.getBitMap());
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage_bitmap(ImageUtils.byteToBitmap(ministageBgModel.getBitMap()));
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setFillType(ministageBgModel.getFillType());
            currentWall.addColorWall(activity);
        });

        Messenger.getDefault().register(this, "AR_BG_ADD", Integer.class, s -> {
            layoutManager1.smoothScrollToPosition(binding.listBg, new RecyclerView.State(), s);
        });


        // Removes the background at the given gallery position.
        Messenger.getDefault().register(this, "AR_BG_DEL", Integer.class, s -> delBgData(s));


        // After the laser video closes, clicks the guide button again so guide mode continues.
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, s -> {
            switch (s) {
                case "MASK_AR_PAINT_CUBITLASERVIDEO":
                    arBottomBaseFragment.getGuide().performClick();
                    break;
            }
        });

        //切换至小车 单击导航
        Messenger.getDefault().register(this, "CHOOSE_WHEEL", () -> {
            // Sends the wheel guide points first, then locks touches and the top buttons for the
            // session.
            cubitWheelSingleGuide();
            ChangeToExitGuide();

        });
        //切换至激光直线 单击导航
        Messenger.getDefault().register(this, "CHOOSE_LASER", () -> {
            // Same as CHOOSE_WHEEL, but with the one-side laser commands.
            laserSingleGuide();
            ChangeToExitGuide();
        });


        //从素材库添加Widget到AR中
        Messenger.getDefault().register(this, "ADD_AR_WIDGET_FROM_LIBRARY", ObjectModel.class, s -> {
            // A library item without a widget model is the reference line entry. It starts two-tap
            // reference line mode and hides the palette. Otherwise the widget replaces the
            // selection while isReplaceObject is set, or is added to the wall. Dismissing the pop
            // afterwards also clears isReplaceObject.
            if (s.getWidgetModel() == null) {
                drawLyoutVisibe.set(View.VISIBLE);
                binding.palette.setVisibility(View.GONE);
                initReferenceLine();
            } else if (isReplaceObject) {
                replaceWidget(s.getWidgetModel());
            } else
                createRenderFromWidget(s.getWidgetModel());
            libraryPop.dismiss();
        });

        // The payload is an index, then a comma and more text, and only the part before the first
        // comma is used. Strings shorter than two characters are ignored. For "3,1",
        // updateGuideView(3) greys marks 1 and 2 and highlights mark 3.
        Messenger.getDefault().register(this, "UPDATE_GUIDE_INDEX", String.class, s -> {


            String index = "";
            if (StrUtil.isNotBlank(s) && s.length() > 1) {
                index = s.split(",")[0];
            }
            if (StrUtil.isNotBlank(index) && index.length() >= 1) {
                updateGuideView(Integer.parseInt(index));
            }
        });

        // A Bluetooth exception, like the disconnect below, ends a running guide session.
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, s -> {
            if (enterGuide) {
                exitGuide();
            }
        });

        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> {

            if (enterGuide) {
                exitGuide();
            }
        });


        // Refreshes the size labels after a unit change.
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> changeUnit());

        Messenger.getDefault().register(this, "AR_EXIST_BG", () -> initBottomLayout());
        // Opens the object library for adding, with argument 14.
        Messenger.getDefault().register(this, "AR_ADD_OBJECT", () -> {
            stopHand();
            if (null != libraryPop && !libraryPop.isShowing()) {
                libraryPop.show(14);
            }
        });
        Messenger.getDefault().register(this, "AR_CHANGE_BACKGROUND", () -> showArBgFragment());
        Messenger.getDefault().register(this, "AR_CHANGE_UNIT", () -> {
            if (changeunitDialog != null && !changeunitDialog.isShowing())
                changeunitDialog.show();
        });
        // Enters the guide layout, shows guide lines on every object, and points the hand at the
        // select button.
        Messenger.getDefault().register(this, "AR_GUIDE", () -> {
            showGuideLayout();
            showGuideLine(true);
            guideHand();
        });

        Messenger.getDefault().register(this, "AR_CLEAR", () -> arClear());

        Messenger.getDefault().register(this, "AR_SELECT", () -> selectAllWidgetPoint());

        Messenger.getDefault().register(this, "AR_DR", () -> arDirection());

        // Leaves the guide page, clears the marks, and hides the guide lines on every object.
        Messenger.getDefault().register(this, "AR_EXIST_GUIDE_PAGE", () -> {
            exitGuidePage();
            arClear();
            showGuideLine(false);
        });
        Messenger.getDefault().register(this, "AR_ENTER_GUIDE", () -> enterGuide());
        Messenger.getDefault().register(this, "AR_QUIT_GUIDE", () -> {
            cubitExit();
            exitGuide();
        });
        Messenger.getDefault().register(this, "AR_ROTATE", () -> rotation());
        // Opens the library with replace mode on, so the chosen widget replaces the single
        // selected object.
        Messenger.getDefault().register(this, "AR_REPLACE", () -> {
            isReplaceObject = true;
            if (null != libraryPop && !libraryPop.isShowing()) {
                libraryPop.show(14);
            }
        });
        Messenger.getDefault().register(this, "AR_DELETE", () -> delObject());
        Messenger.getDefault().register(this, "AR_TOP", () -> positionTop());
        Messenger.getDefault().register(this, "AR_SPACE_H", () -> positionSpaceH());
        Messenger.getDefault().register(this, "AR_SPACE_V", () -> positionSpaceV());
        Messenger.getDefault().register(this, "AR_BOTTOM", () -> positionBottom());
        Messenger.getDefault().register(this, "AR_LEFT", () -> positionLeft());
        Messenger.getDefault().register(this, "AR_RIGHT", () -> positionRight());
        Messenger.getDefault().register(this, "AR_CENTER_H", () -> positionCenterH());
        Messenger.getDefault().register(this, "AR_CENTER_V", () -> positionCenterV());
        Messenger.getDefault().register(this, "AR_SHARE", () -> shareProject());
    }

    //SaveWidgetToLibry
    private void saveWidgetToLibry() {
        for (WidgetModel drawingWidget : SmartWheelConfig.getInstance().getWidgetModels()) {
            // The library gets a copy: projectDone deletes the invalid widgets of the drawing.
            WidgetModel wm;
            try {
                wm = (WidgetModel) drawingWidget.clone();
            } catch (CloneNotSupportedException e) {
                // A clone failure is rethrown unchecked, which stops the save at this widget.
                throw new IllegalStateException(e);
            }
            wm.setValid(false);
            wm.setId(UUID.randomUUID().toString());
            ObjectModel objectModel = new ObjectModel();
            objectModel.setId(wm.getId());
            switch (wm.getWidget_type()) {
                case 1:
                case 3:
                case 5:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(ImageUtils.createRectBitmap(wm)));
                    break;
                case 9:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_square), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 8:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_circle), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 7:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_frame), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 6:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_tv), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
            }
            objectModel.setName("AUTOSAVE" + wm.getName());
            objectModel.setWidgetModel(wm);
            // The widget and its library entry are written to Realm through DaoUtils.
            DaoUtils.addOrUpdateRealmObject(wm, realm);
            DaoUtils.addOrUpdateRealmObject(objectModel, realm);
        }
    }

    //DeleteBg
    private void delBgData(int position) {


        // The saved list is only written when the position exists in it.
        if (bgData.size() - 1 >= position) {
            bgData.remove(position);
            SharedUtil.setListObj(SharedKey.AR_BG, bgData);
        }
        if (itemViewModels.size() >= position)
            itemViewModels.remove(position);
        int index = 0;
        for (BgItemViewModel bgItemViewModel : itemViewModels) {
            bgItemViewModel.setIndex(index);
            index++;
        }
        if (binding.listBg.getAdapter() != null)
            binding.listBg.getAdapter().notifyDataSetChanged();

    }


    //Initial Data
    private void initData() {
        // Empties the saved colour list, so initPaletteView, called right after in afterViews,
        // shows only the fixed swatches.
        SharedUtil.setListObj(SharedKey.SAVE_COLOR_LIST, new ArrayList<>());

        // Each picked colour rebuilds the palette, paints a background bitmap in that colour, and
        // refreshes the wall.
        mDialog = new ColorPickerDialog(activity, Color.RED, "");
        mDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                initPaletteView();
                setBackGroundWithColor(color);
                currentWall.addColorWall(activity);
            }
        });

        binding.palette.setVisibility(View.GONE);

        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in);
        outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
        // Bottom panels, created once and swapped later by the FrgmentManageUtil calls.
        arBottomBgFragment = ArBottomBgFragment.newInstance();
        arBottomGuideFragment = ArBottomGuideFragment.newInstance();
        arBottomBaseFragment = ArBottomBaseFragment.newInstance();
        arBottomSelectFragment = ArBottomSelectFragment.newInstance();
        arBottomMultiSelectFragment = ArBottomMultiSelectFragment.newInstance();
        chooseGuideTypePop = new ChooseGuideTypePop(activity);
        direction = 1;

        // Starts in plane scanning, with no wall tap counted.
        STATUS = STATUS_ENSUREPLAN;

        realm = Realm.getDefaultInstance();
        resetWidthAndHeight();
        currentIndex = INVALID_INDEX;
        // copyFromRealm returns unmanaged copies that the pop can keep. Only the last library item
        // without a widget model is removed; any earlier ones stay in the list.
        objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));
        ObjectModel lastWithoutWidget = null;
        for (ObjectModel objectModel : objectModels) {
            if (objectModel.getWidgetModel() == null)
                lastWithoutWidget = objectModel;
        }
        if (lastWithoutWidget != null)
            objectModels.remove(lastWithoutWidget);
        SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ar_library, null);
        libraryPop = new LibraryArPop(binding.tvMark,
                dialogView, activity, 6, true, objectModels);
        // Closing the library pop leaves replace mode.
        libraryPop.setOnDismissListener(o -> isReplaceObject = false);

        // Starts from an empty widget list.
        SmartWheelConfig.getInstance().getWidgetModels().clear();


        // The "data" bundle carries the file id, the name of the opening screen, and whether the
        // file is new.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getBundleExtra("data");
            pid = bundle.getString("id");
            from = bundle.getString("from");
            isNew = bundle.getBoolean("isNew", false);
        }
        // A new file arrives serialized in the bundle, and an existing one is loaded by id from
        // Realm. An existing file with no background model, or one whose height or length is zero,
        // is treated as new so its wall is measured again.
        if (isNew && bundle != null) {
            fileModel = (FileModel) bundle.getSerializable("fileModel");
            SmartWheelConfig.getInstance().setFileModel(fileModel);
        } else {
            fileModel = realm.copyFromRealm(realm.where(FileModel.class)
                    .equalTo("id", pid)
                    .findFirst());
            SmartWheelConfig.getInstance().setFileModel(fileModel);
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel == null)
                isNew = true;
            else {
                if (drawingBackgroundImageModel != null) {
                    if (drawingBackgroundImageModel.getHeight() == 0 || drawingBackgroundImageModel.getLength() == 0) {
                        isNew = true;
                    }
                }
            }
        }
        time.set(DateUtil.dateToString(new Date(fileModel.getUpdate_time()), "MMM dd,yyyy | hh:mm a"));

        // The three alignment icons, in the order POSITION_TOP, POSITION_CENTER_H,
        // POSITION_CENTER_V, with top selected at the start.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_top));
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_center_h));
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_center_v));
        binding.ivPicker.setData(copyOnWriteArrayList);
        aliPosition = POSITION_TOP;
        binding.ivPicker.setSelectedPosition(0);

        // During the first-run mask, the scan tip replaces the bottom measuring tip.
        if (isShowMask() && SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
            arShowcaseTipsShow.set(View.VISIBLE);
            measureTipBottomShow.set(View.GONE);
            arShowcaseTips.set(Static.CONTEXT.getString(R.string.scan_surface));
        } else {
            arShowcaseTipsShow.set(View.GONE);
            measureTipBottomShow.set(View.VISIBLE);
        }
        // Touches the file's update time as soon as the file is opened.
        updateTime();


    }

    /**
     * Writes the mix scale and the current time to the file on an IO thread, then asks the project
     * list to refresh on the main thread. It opens its own Realm instance, because a Realm
     * instance stays on the thread that opened it. It emits even when no file matches pid.
     */
    public void updateTime() {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                try {
                    FileModel model = realm.where(FileModel.class).equalTo("id", pid).findFirst();
                    if (model != null) {
                        realm.beginTransaction();
                        model.setScale(SmartWheelConfig.getInstance().getBgMixScale());
                        model.setUpdate_time(new Date().getTime());
                        realm.commitTransaction();
                    }
                } finally {
                    realm.close();
                }
                emitter.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
            }
        });
    }

    /**
     * Wires the Sceneform scene to this view model. A per-frame update listener calls
     * onFrameUpdate, and the scene view's touch listener forwards events to sceneViewTouch.
     */
    private void initAr() {
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        // A near clip of 0.0001 m keeps nodes right in front of the camera visible.
        mScene.getCamera().setNearClipPlane(0.0001f);
        mScene.getCamera().setFarClipPlane(1000f);
        onUpdateListener = new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                sceneViewTouch(motionEvent);
                // Returning false leaves the event unconsumed, so the fragment's own touch
                // handling still runs.
                return false;
            }
        };
        // The built-in plane renderer and discovery hint are hidden; the reticle in
        // detectPlaneNode and the point cloud take their place.
        arSceneView.getPlaneRenderer().setVisible(false);
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        arFragment.getArSceneView().setOnTouchListener(onTouchListener);
        pointCloudNode = new PointCloudNode(activity);
        mScene.addChild(pointCloudNode);
        // Light estimation is off both in the scene view and in the session config set when the
        // session starts.
        arSceneView.setLightEstimationEnabled(false);
        arSceneView.setLightDirectionUpdateEnabled(false);
        arFragment.setOnSessionInitializationListener(new BaseArFragment.OnSessionInitializationListener() {
            @Override
            public void onSessionInitialization(Session session) {
                Config config = session.getConfig();
                config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
                session.configure(config);
            }
        });
    }

    /**
     * Builds the centre tap: half the real screen width, and half of the height that remains after
     * the safe value. On a 1080 × 2340 screen with a safe value of 100, it sits at (540, 1120).
     */
    private void initMotionEvent() {
        int width = DeviceUtil.getRealScreenWidth(activity);
        int height = DeviceUtil.getRealScreenHeight(activity);
        System.out.println("tag x:width:" + width);
        System.out.println("tag y:height:" + height);
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (width) / 2,
                (height - DeviceUtil.getSafeValue()) / 2, 0);
    }

    /**
     * Runs once per scene frame and drives the screen by STATUS. It takes one queued tap and feeds
     * the magnifier. Then, only while tracking, it shows the scanning state and point cloud,
     * places the reticle, and runs the branch for the current status. STATUS can change part way
     * through, so a later branch may run in the same frame. A tap that changes the status is set
     * to null first, so the next branch does not reuse it.
     */
    private synchronized void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        // The tap is polled before the tracking check, so a tap that arrives while tracking is
        // lost is dropped.
        MotionEvent tap = mQueuedSingleTaps.poll();
        if (magnifyingShow.get() == View.VISIBLE) {
            try {
                // The camera image must be closed after conversion. In the first frames it is not
                // yet available, and the exception is only logged.
                Image image = frame.acquireCameraImage();
                Drawable drawable = ImageUtils.imageToDrawable(image);
                magnifying.set(drawable);
                image.close();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }
        }
        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        showScanningStatus();
        // The point cloud is refreshed and released each frame until a plane is accepted, and
        // re-added to the scene if it was removed.
        if (ensurePlane == null) {
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)) {
                mScene.addChild(pointCloudNode);
            }
        }
        // While scanning, the reticle goes back under its anchor, and the anchor back into the
        // scene, if reset removed them.
        if (STATUS == STATUS_ENSUREPLAN) {
            if (detectPlaneNode != null && !detectPlaneNode.getChildren().contains(planeNode)) {
                detectPlaneNode.addChild(planeNode);
            }
        }
        if (STATUS == STATUS_ENSUREPLAN && !mScene.getChildren().contains(detectPlaneNode)) {
            detectPlaneNode.setParent(mScene);
        }
        // 3 is the edit mode in which the "tap object" hint is not shown
        if (wallInfoList != null && wallInfoList.size() >= 1 && tapObjectMoveHand && currentMode != 3) {
            // Shows the move hint when any object's projected centre comes within 80 px of the
            // content centre. Clearing tapObjectMoveHand stops later frames from showing it again.
            for (WallInfo wallInfo : wallInfoList) {
                Vector3 abc = wallInfo.getObjectNode().getWorldPosition();
                Vector3 position = mScene.getCamera().worldToScreenPoint(abc);
                Point point = new Point(position.x, position.y);
                double distance = DistanceUtil.getDistance(point, new Point(binding.flContent.getWidth() / 2, binding.flContent.getHeight() / 2));
                if (distance <= 80) {
                    tapObjectMoveHand();
                    tapObjectMoveHand = false;
                }
            }
        }
        // Keeps the reticle, the centre target and the guide lines sized for the current camera
        // distance.
        setLookDirectionAndChangeScale();
        // Plane detection: hit-test through the screen centre and move the reticle to the first
        // hit.
        if (STATUS == STATUS_ENSUREPLAN && frame.getCamera().getTrackingState() == TrackingState.TRACKING && ensurePlane == null) {
            Collection<Plane> planes = arSceneView.getSession().getAllTrackables(Plane.class);
            List<HitResult> hitTest = frame.hitTest(motionEvent);
            if (hitTest.size() > 0) {
                HitResult hitPoint = hitTest.get(0);
                Vector3 position = new Vector3(hitPoint.getHitPose().tx(), hitPoint.getHitPose().ty(), hitPoint.getHitPose().tz());
                if (!mScene.getChildren().contains(detectPlaneNode)) {
                    detectPlaneNode.setParent(mScene);
                }
                detectPlaneNode.setWorldPosition(position);
                planAni();
                // With no tracked planes yet, the scanned pill is hidden, the plain reticle is
                // shown, and this frame ends.
                if (planes == null || planes.size() == 0) {
                    if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                        disposeTimeScann();
                        isShowScanned.set(View.GONE);
                    }
                    if (planRenderableIv != null) {
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    }
                    return;
                }
                for (Plane plane : planes) {
                    // Only a plane that contains the hit pose counts. A vertical plane shows the
                    // normal reticle and clears surfaceDetect.
                    if (plane.isPoseInExtents(hitPoint.getHitPose()) || plane.isPoseInPolygon(hitPoint.getHitPose())) {
                        if (plane.getType() != Plane.Type.VERTICAL) {
                            surfaceDetect = true;
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                        } else {
                            surfaceDetect = false;
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                        // Each frame that sees a floor refreshes the scanned state and hints.
                        // scanSucHandAni and showScannedStatus act only once.
                        if (surfaceDetect) {
                            showSurfaceDetect.set(View.VISIBLE);
                            Log.v("scanSucHandAni", "  surfaceDetect:" + ensurePlane);
                            scanSucHandAni();
                            showScannedStatus();
                            timeScanTextShow();
                            userTips.set(Static.CONTEXT.getString(R.string.ar_surface_detected_plane));
                        }
                        // A plane is accepted only when a tap is pending, no plane has been
                        // accepted yet, and a floor is under the centre. Otherwise checking stops
                        // at this plane.
                        if (tap == null || ensurePlane != null || !surfaceDetect) {
                            break;
                        }
                        // Acceptance hides the scan UI, removes the reticle anchor and the point
                        // cloud, keeps the hit as planeVector, and asks for the first point.
                        isShowScanned.set(View.GONE);
                        tap = null;
                        showSurfaceDetect.set(View.GONE);
                        disposeTimeScann();
                        if (arAnimationSwitch) {
                            binding.arScanView.start();
                        }
                        if (mScene.getChildren().contains(detectPlaneNode)) {
                            mScene.removeChild(detectPlaneNode);
                        }
                        ensurePlane = plane;
                        if (mScene.getChildren().contains(pointCloudNode)) {
                            mScene.removeChild(pointCloudNode);
                        }
                        planeVector = position;
                        arShowcaseTips.set(Static.CONTEXT.getString(R.string.select_first_point));
                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                        mode = ENSURE_PLANE;
                        if (detectPlaneNode.getChildren().contains(planeNode)) {
                            detectPlaneNode.removeChild(planeNode);
                        }
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                        // New walls go to tap measurement with the magnifier; saved walls wait for
                        // a further tap to rebuild. The tap was cleared above, so the following
                        // branch only moves the aim in this frame.
                        if (isNew) {
                            magnifyingShow.set(View.VISIBLE);
                            STATUS = STATUS_EDIT_BG;
                        } else {
                            aimPointVis.set(View.VISIBLE);
                            STATUS = STATUS_BG_WIDGET;
                        }
                        break;
                    } else {
                        // This plane does not contain the hit. A later plane in the loop may still
                        // accept it.
                        surfaceDetect = false;
                        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
                        if (planeNode != null && planRenderableIv != null) {
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                    }
                }
            } else {
                // No hit under the centre, so the reticle image is cleared.
                surfaceDetect = false;
                if (planeNode != null && planRenderableIv != null) {
                    planRenderableIv.setImageBitmap(null);
                }
            }
        } else if (STATUS == STATUS_ENSUREPLAN) {
            // Still in scan status, but a plane is already set, so the floor flag and the scan
            // hints are cleared.
            surfaceDetect = false;
            if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                disposeTimeScann();
                isShowScanned.set(View.GONE);
            }
            if (planeNode != null && planRenderableIv != null) {
                planRenderableIv.setImageBitmap(null);
            }
        }
        // Wall measurement: the aim ray meets the floor height, and createBackground uses that
        // point together with this frame's tap, if any. Nothing happens when the accepted plane is
        // vertical.
        if (STATUS == STATUS_EDIT_BG) {
            if (ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                    Vector3 worldV = rayIntersectionWithHorizontalPlane(planeVector.y);
                    createBackground(worldV, tap, 1, frame);
                }
            } else {
                if (locationAnchorNode != null) {
                    mScene.removeChild(locationAnchorNode);
                }
                if (lineStartPoint != null) {
                    moveLine(lineStartPoint);
                }
            }
        }
        // Rebuilds a saved wall on a new tap. The wall comes first, because createWallObj and
        // createWallReferenceLine return without one; then its objects, then its reference lines.
        if (STATUS == STATUS_BG_WIDGET && tap != null) {
            createBg();
            createWallObj();
            createWallReferenceLine();
            tap = null;
        }
        // Turning a rebuilt wall: the bottom-left stays fixed. The bottom-right moves to the point
        // one wall width away along the line toward the floor point under the aim, so the wall
        // turns without changing its width. A tap ends the turn and shows the base panel.
        if (STATUS == STATUS_EDIT_BG_QUATERNION) {
            if(currentWall!=null) {
                Vector3 topLeft = new Vector3();
                Vector3 bottmLeftVector = new Vector3();
                Vector3 bottomLeftVector = currentWall.getBottomLeft();
                Vector3 fixBottomRight = rayIntersectionWithHorizontalPlane(planeVector.y);
                Point targetP = pointXY(new Point(bottomLeftVector.x, bottomLeftVector.z), new Point(fixBottomRight.x, fixBottomRight.z),
                        (float) currentWall.getWidth());
                if (fixBottomRight != null) {
                    double degrees = Math.atan((fixBottomRight.z - bottomLeftVector.z) / (fixBottomRight.x - bottomLeftVector.x));
                    bottmLeftVector.x = targetP.getX();
                    bottmLeftVector.y = bottomLeftVector.y;
                    bottmLeftVector.z = targetP.getY();
                    currentWall.setBottomRight(bottmLeftVector);
                    currentWall.updateLocation();
                    currentWall.createWallInfoNode();
                    currentWall.updateBottomLine();
                    currentWall.updateTopLine();
                    currentWall.updateLeftRightLine();
                }
                if (tap != null) {
                    aimPointVis.set(View.GONE);
                    STATUS = STATUS_UNKNOW;
                    showArBaseFragment();
                    if (currentWall != null) {
                        currentWall.updateLocation();
                    }
                }
            }
        }

        // Reference line on the wall. The first tap fixes the start at the aimed wall point, later
        // frames stretch the line to the aim, and a second tap completes it. The stretch branch
        // comes first because the starting tap is not cleared; in the other order, the same tap
        // would also complete the line.
        if (STATUS == STATUS_EDIT_REFERNCE_LINE) {
            // Null when the aim is off the wall, in which case this frame does nothing to the
            // line.
            Vector3 position = getLocalVectorTouchInWall(motionEvent);
            if (currentIndex == MIDDLE_INDEX) {
                if (position != null) {
                    Log.v("createReferenceLine", "2:x:" + position.x + "Y:" + position.z);
                    moveReferenceLine(position);
                    if (tap != null) {
                        completeAddReference();
                        showArBaseFragment();
                        tap = null;
                    }
                }
            }
            if (tap != null && currentIndex == MIX_INDEX) {
                if (position != null) {
                    Log.v("createReferenceLine", "1:x:" + position.x + "Y:" + position.z);
                    createReferenceLine(position);
                    currentIndex += 1;
                }
            }
        }
    }

    /**
     * Rebuilds a saved wall. Its stored length runs along world x from the floor point under the
     * aim, and its stored height rises from there. For length 3, height 2.5 and aim point (0.4,
     * -1.2, -2), the corners are bottom-right (3.4, -1.2, -2), top-left (0.4, 1.3, -2) and
     * top-right (3.4, 1.3, -2). STATUS_EDIT_BG_QUATERNION then turns the wall into place.
     */
    private void createBg() {
        DrawingBackgroundImageModel backgroundImage = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float length = 0;
        float width = 0;
        if (backgroundImage != null) {
            length = (float) backgroundImage.getLength();
            width = (float) backgroundImage.getHeight();
        }
        Vector3 topLeft = Vector3.zero();
        Vector3 bottomLeft = Vector3.zero();
        Vector3 topRight = Vector3.zero();
        Vector3 bottomRight = Vector3.zero();
        Vector3 bottomLeftWorld = Vector3.zero();
        Vector3 bottomRightWorld = Vector3.zero();
        bottomLeftWorld = rayIntersectionWithHorizontalPlane(planeVector.y);
        bottomRight.x = bottomLeftWorld.x + length;
        bottomRight.y = bottomLeftWorld.y;
        bottomRight.z = bottomLeftWorld.z;

        topLeft.x = bottomLeftWorld.x;
        topLeft.y = bottomLeftWorld.y + width;
        topLeft.z = bottomLeftWorld.z;

        topRight.x = bottomRight.x;
        topRight.y = bottomRight.y + width;
        topRight.z = bottomRight.z;
        currentWall = new ArWall(mRenderableHelper, bottomLeftWorld, bottomRight, topLeft, topRight);
        currentWall.createWall(activity, false);
        currentWall.createWallInfoNode();
        currentWall.createUpLine();
        currentWall.createBottomLine();
        currentWall.createleftRightLine();
        currentWall.addColorWall(activity);
        STATUS = STATUS_EDIT_BG_QUATERNION;
        topBtnShow.set(View.VISIBLE);
        magnifyingShow.set(View.GONE);
        measureTipTopShow.set(View.GONE);
        measureTipBottomShow.set(View.GONE);
        wallCollimationShow.set(View.GONE);
        backBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_share));
    }


    /**
     * Asks for confirmation before deleteObject removes the selected object.
     */
    private void delObject() {
        WarnCustomerDialogFragment dialog = WarnCustomerDialogFragment.newInstanse(
                "", Static.CONTEXT.getString(R.string.warning_info_6), Static.CONTEXT.getString(R.string.ok), Static.CONTEXT.getString(R.string.cancel));
        dialog.show(activity.getSupportFragmentManager(), Tag);
        dialog.setPositiveWarnListener(() -> {
            deleteObject();
        });
    }

    //旋转
    private void rotation() {
        if (selectObjects.size() == 1) {
            WallInfo info = selectObjects.get(0);
            WidgetUtil.rotateObject(info.getWidgetModel());
            int angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle());
            // For types 6 to 9, an angle that is not a multiple of 90 is raised to the next
            // multiple, plus another 90. A multiple of 90 just gains 90. For 30° this gives 60 +
            // 30 + 90 = 180; for 270° it gives 360 % 360 = 0.
            if (info.getWidgetModel().getWidget_type() == 6 || info.getWidgetModel().getWidget_type() == 7 || info.getWidgetModel().getWidget_type() == 8 || info.getWidgetModel().getWidget_type() == 9) {
                if (angel_0 != 0) {
                    if (angel_0 % 90 != 0) {
                        int addAngel = 90 - (angel_0 % 90);
                        angel_0 = (int) (addAngel + Math.toDegrees(info.getWidgetModel().getRotateAngle())) + 90;
                        float angel = angel_0 % 360;
                        info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                    } else {
                        angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle()) + 90;
                        float angel = angel_0 % 360;
                        info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                    }
                } else {
                    angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle()) + 90;
                    float angel = angel_0 % 360;
                    info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                }
            }

            angel_0 = -(int) Math.toDegrees(info.getWidgetModel().getRotateAngle());
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel == null || currentWall == null) {
                return;
            }
            // Finds the selected object's model in the drawing by identity, not by equality.
            for (WidgetModel model : SmartWheelConfig.getInstance().getWidgetModels()) {
                if (model != info.getWidgetModel()) {
                    continue;
                }

                // The bounds come from the box around the rotated points, so after a quarter turn
                // the width and height swap.
                CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
                model.setWidgetPoints(points);

                Point minPoint = DrawUtils.getRectMinPoint(points);
                Point maxPoint = DrawUtils.getRectMaxPoint(points);

                Point centerPotint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0f, (minPoint.getY() + maxPoint.getY()) / 2.0f);

                float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
                float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

                Log.v("angel_0", ":" + angel_0 + " w:" + w + " h:" + h);
                if (model.getWidget_type() != 4) {
                    // Wall-local centre: the wall centre sits at (0, -height/2), and the widget's
                    // offset from the background centre is added with y flipped, because drawing y
                    // grows downward. A widget centre of (1.5, 0.8), a background centre of (1.0,
                    // 1.0) and a wall height of 2 give (0.5, -1 + 0.2) = (0.5, -0.8).
                    Vector3 cameraPosition = new Vector3(0, (float) -(currentWall.getHeight() / 2.0), 0);
                    // offset of the widget centre from the background centre
                    float x_dx = centerPotint.getX() - drawingBackgroundImageModel.getCenter_x();
                    float y_dy = centerPotint.getY() - drawingBackgroundImageModel.getCenter_y();
                    Vector3 point = new Vector3();
                    point.x = cameraPosition.x + x_dx;
                    point.y = cameraPosition.y - y_dy;

                    Vector3 minPoint3 = new Vector3(point.x - w / 2.0f, point.y - h / 2.0f, point.z);
                    Vector3 maxPoint3 = new Vector3(point.x + w / 2.0f, point.y + h / 2.0f, point.z);
                    Vector3 centerPotint3 = Vector3DHepler.getCenterPoint(minPoint3, maxPoint3);

                    info.setWidth(w);
                    info.setHeight(h);
                    info.setMinPoint(minPoint3);
                    info.setMaxPoint(maxPoint3);
                    info.setCenterPoint(centerPotint3);

                    // Type 1 stops after the bounds update and type 3 goes on searching. Types 5
                    // to 9 with a 3D node animate -90° about z, and their WallInfo turns by the
                    // same amount.
                    if (model.getWidget_type() == 1) {
                        return;
                    } else if (model.getWidget_type() == 3) {
                        continue;
                    } else if ((model.getWidget_type() == 5 || model.getWidget_type() == 6 || model.getWidget_type() == 7 || model.getWidget_type() == 8 || model.getWidget_type() == 9)
                            && info.getModel3D() != null && info.getModel3D().getObjectNode() != null) {
                        planRotationAni(info.getModel3D().getObjectNode(), -90);

                        info.rotation(-(float) Math.PI / 2.0f, info.getObjectNode().getLocalPosition());
                    }
                    return;
                } else {
                    minPoint.setX(minPoint.getX() - drawingBackgroundImageModel.getCenter_x());
                    minPoint.setY(minPoint.getY() - drawingBackgroundImageModel.getCenter_y());
                    maxPoint.setX(maxPoint.getX() - drawingBackgroundImageModel.getCenter_x());
                    maxPoint.setY(maxPoint.getY() - drawingBackgroundImageModel.getCenter_y());

                    Vector3 p = Vector3.zero();

                    Vector3 pntStart = Vector3.zero();
                    Vector3 pntEnd = Vector3.zero();

                    p.x = currentWall.getOrigin().x + minPoint.getX();
                    p.y = currentWall.getOrigin().y - (minPoint.getY());

                    pntStart.x = currentWall.getOrigin().x + maxPoint.getX();
                    pntStart.y = currentWall.getOrigin().y - maxPoint.getY();

                    Vector3 pntS = Vector3.min(p, pntStart);
                    Vector3 pntE = Vector3.max(p, pntStart);

                    ModelNode modelNode = new ModelNode();
                    modelNode.setParent(currentWall.getWallAnchorNode());

                    WallInfo wallInfo = new WallInfo();

                    info.setMinPoint(pntS);
                    info.setMaxPoint(pntE);

                    if (h > w) {

                        wallInfo.setFlag(1);

                        // vertical dotted line
                        ViewRenderable.builder().setRegistryId(1)
                                .setView(activity, R.layout.dotted_v_line_view)
                                .setSizer(new DpToMetersViewSizer(100))
                                .build()
                                .thenAccept(renderable -> {
                                    renderable.setShadowCaster(false);
                                    renderable.setShadowReceiver(false);
                                    renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);
                                    modelNode.setRenderable(renderable);
                                    updateRefernceWallRender();
                                })
                                .exceptionally(throwable -> { //加载失败则抛出
                                    throw new AssertionError("Could not load card view.", throwable);
                                });

                        // At 100 dp per metre, the 0.1 scale gives a thin line, and the y scale
                        // stretches it to the line's height.
                        modelNode.setLocalScale(new Vector3(0.1f, h, 1));
                        modelNode.setLocalPosition(pntS);

                    } else if (w > h) {
                        wallInfo.setFlag(0);
                        modelNode.setLocalScale(new Vector3(w, 0.1f, 1));
                        modelNode.setLocalPosition(pntE);

                        // horizontal dotted line
                        ViewRenderable.builder().setView(activity, R.layout.dotted_line_view)
                                .setSizer(new DpToMetersViewSizer(100))
                                .build()
                                .thenAccept(renderable -> {
                                    renderable.setShadowCaster(false);
                                    renderable.setShadowReceiver(false);
                                    renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                                    modelNode.setRenderable(renderable);
                                    updateRefernceWallRender();
                                })
                                .exceptionally(throwable -> { //加载失败则抛出
                                    throw new AssertionError("Could not load card view.", throwable);
                                });
                    }
                    return;
                }
            }
        }
    }

    //引导
    private void arDirection() {
        int cur = direction;
        if (cur == 4) {
            cur = 1;
        } else {
            cur++;
        }

        direction = cur;

        for (WallInfo info : wallInfoList) {
            info.setHasSelect(false);
            info.setHasCalGuide(false);
            info.updateSelect(true);
        }

        calGuideLine();
    }

    /**
     * Starts a guide session. Bluetooth must be on, or an alert is shown, and at least one mark
     * must be chosen. Without a connection, it requests location permission and shows the connect
     * dialog, whose dismiss listener calls back here. On a CUBIT_TYPE device, two-side marks start
     * the both-side guide. One-side marks open the pop that chooses wheel or laser, which answers
     * with CHOOSE_WHEEL or CHOOSE_LASER.
     */
    private void enterGuide() {
        if (!BleManager.instance().isBleEnable()) {
            Spanned scanBleEnable = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
            alertDialog.show(activity.getSupportFragmentManager(), "tag");
            alertDialog.show(scanBleEnable);
            return;
        }
        if (CheckUtils.isNullOrEmpty(twoGuide) && CheckUtils.isNullOrEmpty(oneGuide)) {
            return;
        }

        if (!BleManager.instance().isConnected()) {
            int num = 0;
            if (oneGuide.size() < 1) {
                num = twoGuide.size();
            }
            // The connect dialog opens only after the location permission is granted and only if
            // it is not already showing.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                if (aBoolean && connectdeviceDialog != null && !connectdeviceDialog.isShowing()) {
                    connectdeviceDialog.setConnectDeviceType(1);
                    connectdeviceDialog.show();
                }
            });
        } else {
            // With a device already connected, the connect-cubit mask and back-disable preferences
            // are cleared.
            SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", false);
            SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, false);
        }
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
            // Each branch needs the other mark list to be empty.
            if (twoGuide.size() >= 1 && oneGuide.size() == 0) {
                cubitBothSideGuide();
                ChangeToExitGuide();
            }
            if (oneGuide.size() >= 1 && twoGuide.size() == 0) {
                if (!chooseGuideTypePop.isShowing()) {
                    chooseGuideTypePop.show();
                }
            }
        }
    }

    /**
     * Locks the screen for a running session: scene touches are ignored, the guide panel switches
     * to its quit state, and the top buttons are disabled.
     */
    private void ChangeToExitGuide() {
        STATUS = STATUS_DISABLE_TOUCH;
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.enterOrQuitGuide(true);
        }
        disableView(binding.ivTopBack, true);
        disableView(binding.tvTopDone, true);
        enterGuide = true;
    }

    /**
     * Ends a session. Touches pick guide marks again, all marks are cleared, and the top buttons
     * are enabled.
     */
    private void exitGuide() {
        STATUS = STATUS_GUIDE_TOUCH;
        enterGuide = false;
        arClear();
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.enterOrQuitGuide(false);
        }

        disableView(binding.ivTopBack, false);
        disableView(binding.tvTopDone, false);
    }

    /**
     * Same as the guide branch of back: confirm when a session is running, otherwise drop the
     * marks and return to the base panel.
     */
    public void exitGuidePage() {
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }
        }
    }

    private void isSaveWidget() {
        if (savewidgetDialog != null && !savewidgetDialog.isShowing()) {
            savewidgetDialog.show();
        }
    }

    /**
     * The project list refreshes whenever this screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initData.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Units may have changed on another screen, so the labels refresh on every resume.
        changeUnit();
        // After the picker returns, the add dialog opens, the pending image and fill type are
        // reset, and the file is read on a new thread. The dialog's answer supplies the fill type.
        if (addArBgData) {
            addArBgData = false;
            if (addbgDialog != null && !addbgDialog.isShowing()) {
                addbgDialog.show();
                arBgModel = null;
                bgScaleType = -1;
                new Thread(addBgDataRunnable).start();
            }
        }
    }

    /**
     * Refreshes the wall's size text and each object's unit labels.
     */
    private void changeUnit() {
        if (currentWall != null) {
            currentWall.updateTextInfo();
        }

        for (WallInfo info : wallInfoList) {
            info.updateUnit();
        }
    }

    private void initClickView() {
        // Mark-button clicks are throttled to one per 500 ms, and each one queues the centre event
        // for onFrameUpdate.
        RxView.clicks(binding.tvMark)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mQueuedSingleTaps.offer(motionEvent));
        // Tapping the picker applies the alignment of the icon that is currently selected.
        binding.ivPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (aliPosition == POSITION_TOP) {
                    positionTop();
                } else if (aliPosition == POSITION_CENTER_H) {
                    positionCenterH();
                } else if (aliPosition == POSITION_CENTER_V) {
                    positionCenterV();
                }
            }
        });

        binding.ivPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                aliPosition = position;
                Log.v("onSelected", "position:" + position);
            }

            @Override
            public void onClick(ScrollPickerView view, int position) {
            }
        });
    }

    /**
     * Guide mode: touches pick guide marks, and the guide panel replaces the bottom fragment.
     */
    private void showGuideLayout() {
        STATUS = STATUS_GUIDE_TOUCH;
        changeMode(3);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomGuideFragment, R.id.layout_fragment, false, binding.layoutFragment);
    }

    /**
     * Back to free editing, starting again from direction 1.
     */
    private void showDrawLayout() {
        direction = 1;
        STATUS = STATUS_UNKNOW;
    }

    /**
     * Returns the screen to plane scanning. It clears the scan state, lists, selection and hints,
     * removes every anchor and transformable node from the scene, forgets the plane and the wall,
     * and resets the labels for the current unit.
     */
    private void reset() {
        showSurfaceDetect.set(View.GONE);
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        mRoutes.clear();
        // The reticle loses its picture and its flip rotation.
        planeNode.setRenderable(null);
        planeNode.setLocalRotation(new Quaternion());

        disableView(binding.tvMark, false);

        direction = 1;

        wallInfoList.clear();
        selectObjects.clear();

        aimPointVis.set(View.GONE);

        magnifyingShow.set(View.GONE);
        magnifyingShow.set(View.GONE);
        //上排
        backBg.set(Static.CONTEXT.getDrawable(R.drawable.back));
        topBtnShow.set(View.GONE);

        magnifyingShow.set(View.GONE);

        initTopLayout();

        measureTipBottomShow.set(View.VISIBLE);

        currentIndex = INVALID_INDEX;

        surfaceDetect = false;

        // The children are copied first, so nodes can be removed while looping. detectPlaneNode is
        // an AnchorNode and is removed too; onFrameUpdate re-adds it while scanning.
        List<Node> nodes = new ArrayList<>();
        nodes.addAll(mScene.getChildren());

        for (Node node : nodes) {

            if (node instanceof AnchorNode) {
                mScene.removeChild(node);
            }

            if (node instanceof TransformableNode) {
                mScene.removeChild(node);
            }

        }
        locationAnchorNode = null;
        resetWidthAndHeight();
        resetDistance();
        ensurePlane = null;
        wallCollimationShow.set(View.GONE);
        currentWall = null;
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
        mode = INIT_MODE;
        drawLyoutVisibe.set(View.VISIBLE);
        binding.palette.setVisibility(View.GONE);
    }

    /**
     * Unselects every selected object, drops its dotted lines, and shows the panel for an empty
     * selection.
     */
    private void clearSelectData() {
        for (WallInfo info : selectObjects) {
            info.setHasSelect(false);
            info.clearArDottedLines();
        }
        selectObjects.clear();

        initBottomLayout();
    }

    //默认距离
    private void resetDistance() {
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();

        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            currentDistance.set("0.00");

        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            currentDistance.set("0.00");

        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            // Compound units show their own zero form, "0'0\"" and "0'", rather than "0.00".
            currentDistance.set("0'0\"");

        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentDistance.set("0'");
        }
    }

    /**
     * 重置显示的宽度和高度
     */
    private void resetWidthAndHeight() {
        // Resets the unit label and the zero width and height for the current unit. Feet show "FT"
        // and metres "M"; the compound units leave the label empty and write the unit into the
        // numbers.
        String currentUnit2 = SmartWheelConfig.getInstance().getCurrentUnit();
        if (currentUnit2.equals(MeasureUnit.FEET.name().toString())) {
            currentUnit.set("FT");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        }
        if (currentUnit2.equals(MeasureUnit.METER.name().toString())) {
            currentUnit.set("M");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        }
        if (currentUnit2.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            currentUnit.set("");
            userTipWidth.set("0'0\"");
            userTipHeight.set("0'0\"");
            currentDistance.set("0'0\"");
        }
        if (currentUnit2.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentUnit.set("");
            userTipWidth.set("0'");
            userTipHeight.set("0'");
            currentDistance.set("0'");
        }
    }

    /**
     * 初始化场景节点和渲染模型
     */
    private void initObj() {
        // The reticle anchor and its child are created once and reused after reset.
        if (detectPlaneNode == null) {
            detectPlaneNode = new AnchorNode();
            detectPlaneNode.setParent(mScene);
        }
        if (planeNode == null) {
            planeNode = new Node();
            planeNode.setParent(detectPlaneNode);
            planeNode.setLocalPosition(Vector3.zero());
        }
        // A 3 mm yellow sphere with no metallic, roughness or reflectance, drawn at priority 7
        // without shadows. It becomes the point marker passed to RenderableHelper.
        CompletableFuture<Void> sphereStage = MaterialFactory.makeOpaqueWithColor(activity, new com.google.ar
                .sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.yellow_E9C343)))
                .thenAccept(material -> {
                    material.setFloat(MaterialFactory.MATERIAL_METALLIC, 0f);
                    material.setFloat(MaterialFactory.MATERIAL_ROUGHNESS, 0f);
                    material.setFloat(MaterialFactory.MATERIAL_REFLECTANCE, 0f);
                    circularConeRenderable = ShapeFactory.makeSphere(0.003f, new Vector3(0f, 0f, 0f), material);
                    circularConeRenderable.setShadowCaster(false);
                    circularConeRenderable.setShadowReceiver(false);
                    circularConeRenderable.setRenderPriority(7);
                });
        // The centre target image, sized at 2000 dp per metre so it stays small, and centred on
        // its node.
        ViewRenderable.builder().setRegistryId(1).setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(2000))
                .build()
                .thenAccept(
                        (renderable) -> {
                            arTargetViewRenderable = renderable;
                            arTargetViewRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.CENTER);
                            arTargetViewRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.CENTER);
                            ImageView image = arTargetViewRenderable.getView().findViewById(R.id.image);
                            image.setImageResource(R.drawable.plt_ar_target_egg);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        // Repeats in every direction and uses mipmapped minification, for the dot texture below.
        Texture.Sampler sampler =
                Texture.Sampler.builder()
                        .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                        .setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                        .setWrapModeR(Texture.Sampler.WrapMode.REPEAT)
                        .setWrapModeS(Texture.Sampler.WrapMode.REPEAT)
                        .setWrapModeT(Texture.Sampler.WrapMode.REPEAT)
                        .build();

        // Create the repeating texture material.
        ModelRenderable.builder()
                .setSource(activity, R.raw.material_holder)
                .build()
                .thenAccept(
                        renderable ->
                        {
                            repeatingMaterial = renderable.getMaterial();

                            Texture
                                    .builder()
                                    .setSource(
                                            () -> activity.getAssets().open("textures/dot.png"))
                                    .setSampler(sampler).build()
                                    .thenAccept((texture) ->
                                    {
                                        repeatingMaterial.setTexture("texture", texture);
                                    });
                        });
        // Dotted line views at 100 dp per metre. Horizontal ones are aligned right and vertical
        // ones at the bottom, so a node's position marks the right or bottom end of its line.
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            dottedLineRenderable = renderable;
                            dottedLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            dottedVLineRenderable = renderable;
                            dottedVLineRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.BOTTOM);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        // Guide line views, both aligned right.
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.guide_dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            guideHLineRenderable = renderable;
                            guideHLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.guide_dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            guideVLineRenderable = renderable;
                            guideVLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        // Transparent material for the selection highlight cube.
        Texture.builder().setSource(activity, R.drawable.select_obj)
                .build()
                .thenAccept(texture -> {
                    MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(material -> {
                        selectObjMaterial = material;
                    });
                });

        // The reticle view at 400 dp per metre. Its image is kept in planRenderableIv for
        // onFrameUpdate.
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(400))
                .build()
                .thenAccept(
                        (renderable) -> {
                            planRenderable = renderable;
                            planRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.CENTER);
                            planRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.CENTER);
                            planRenderableIv = planRenderable.getView().findViewById(R.id.image);
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                            planeNode.setRenderable(planRenderable);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        // A flat 0.5 × 0.5 m location square, 1 mm thick.
        Texture.builder().setSource(activity, R.drawable.ar_loction)
                .build()
                .thenAccept(texture -> {
                    MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(material -> {
                        locationRenderable = ShapeFactory
                                .makeCube(new Vector3(0.5f, 0.001f, 0.5f), new Vector3(0, 0, 0),
                                        material);
                    });
                });

        // Models loaded from assets by file name; all of them are awaited below.
        CompletableFuture<ModelRenderable>
                circularConeStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("circular_cone.sfb")).build();
        CompletableFuture<ModelRenderable>
                redCircularConeStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("circular_cone_red.sfb")).build();
        CompletableFuture<ModelRenderable>
                cylinderStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinder.sfb")).build();
        CompletableFuture<ModelRenderable>
                locationStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("location.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderWhite.sfb")).build();
        CompletableFuture<ModelRenderable>
                selectLineStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderRed.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage2 = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();
        CompletableFuture<ModelRenderable>
                loc1Stage = ModelRenderable
                .builder().setSource(activity, Uri.parse("loc1.sfb")).build();
        CompletableFuture<ModelRenderable>
                loc2Stage = ModelRenderable
                .builder().setSource(activity, Uri.parse("loc2.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage3 = ModelRenderable
                .builder().setSource(activity, Uri.parse("cube.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage4 = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();

        // The code below runs only after all twelve loads have finished. If any load fails, none
        // of the fields below are assigned and mRenderableHelper stays null.
        CompletableFuture.allOf(sphereStage, redCircularConeStage, loc1Stage, loc2Stage, circularConeStage, cylinderStage,
                locationStage, lineStage4, lineStage3, lineStage2, lineStage, selectLineStage)
                .handle(
                        (notUsed, throwable) -> {
                            // A failed load shows an error and leaves the renderables unset.
                            if (throwable != null) {
                                ArUtils.displayError(activity, "Unable to load renderable", throwable);
                                return null;
                            }

                            try {
                                locationRenderable1 = loc1Stage.get();
                                locationRenderable1.setShadowCaster(false);
                                locationRenderable2 = loc2Stage.get();
                                locationRenderable2.setShadowCaster(false);
                                redCircularConeRenderable = redCircularConeStage.get();
                                redCircularConeRenderable.setShadowCaster(false);
                                cylinderRenderable = cylinderStage.get();
                                cylinderRenderable.setShadowCaster(false);
                                lineRenderable = lineStage.get();
                                lineRenderable.setShadowCaster(false);
                                selectLineRenderable = selectLineStage.get();
                                selectLineRenderable.setShadowCaster(false);

                                // circularConeRenderable comes from the separate material future
                                // near the top of this method. That future is part of the allOf
                                // above, so the field is set when this callback runs.
                                mRenderableHelper = new RenderableHelper(activity, mScene, circularConeRenderable, redCircularConeRenderable, lineRenderable, selectLineRenderable, null);
                                mRenderableHelper.setTransformationSystem(arFragment.getTransformationSystem());
                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(activity, "Unable to load renderable", ex);
                            }

                            return null;
                        });
    }


    /**
     * 计算触摸射线与水平面的交点
     *
     * @param y 水平面的高度
     * @return 交点，无交点时为零向量
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float
                                                               y) {
        HitTestRay ray = hitTestRayFromScreenPos
                (motionEvent.getX(), motionEvent.getY());
        Vector3 rayOrigin = ray.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(ray.getDirection(), false);
        Vector3 point = Vector3.zero();
        // A level ray meets the plane only if it already lies in it.
        if (rayDirection.y == 0) {
            if (rayOrigin.y == y) {
                point = rayOrigin;
            }
        } else {
            // Distance along the unit ray to height y. A negative distance means the plane is
            // behind the camera, and the zero vector is returned. From origin y 0, with direction
            // (0, -0.6, -0.8) and y -1.2, the distance is 2 and the point is (0, -1.2, -1.6).
            float rayDistance = (y - rayOrigin.y) / rayDirection.y;
            if (rayDistance < 0)
                return point;
            rayDirection.x = rayDirection.x * rayDistance;
            rayDirection.y = rayDirection.y * rayDistance;
            rayDirection.z = rayDirection.z * rayDistance;
            point = Vector3.add(rayOrigin, rayDirection);
        }
        return point;
    }

    /**
     * Builds a ray that starts at the camera's world position and passes one unit along
     * Sceneform's screen ray, so it starts at the eye rather than at the near plane.
     */
    private HitTestRay hitTestRayFromScreenPos(
            float touchX, float touchY) {
        Vector3 zero = Vector3.zero();
        HitTestRay skewRay = new HitTestRay();
        skewRay.setDirection(zero);
        skewRay.setOrigin(zero);
        // Get the camera's world position.
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();

        Ray touchRay = mScene
                .getCamera()
                .screenPointToRay(touchX, touchY);
        touchRay.getOrigin();

        Vector3[] points = {touchRay.getOrigin(),
                Vector3.add(touchRay.getOrigin(), touchRay.getDirection())};

        Vector3 skewDirection =
                Vector3.subtract(points[1], cameraPos);
        skewDirection = Vector3DHepler.normalize(skewDirection, false);
        skewRay.setDirection(skewDirection);
        skewRay.setOrigin(cameraPos);
        return skewRay;
    }

    /**
     * Called every frame in STATUS_EDIT_BG with the frame's tap, or null. Tap 1 fixes the
     * bottom-left and starts a zero-size wall, and frames after it drag the bottom-right to the
     * aim. Tap 2 fixes the bottom-right and the width, and frames after it set the height from
     * where the camera looks on the wall plane. Tap 3 finishes and shows the base panel.
     */
    private synchronized
    void createBackground
            (Vector3 hitPoint, MotionEvent motionEvent, int status, Frame frame) {

        if (motionEvent != null) {
            currentIndex++;
            if (currentIndex == MIX_INDEX) {
                lineStartPoint = hitPoint;
                currentWall = new
                        ArWall(mRenderableHelper, lineStartPoint,
                        lineStartPoint, lineStartPoint, lineStartPoint);
                currentWall.createWall(activity, true);
                currentWall.createBottomLine();
            }
            if (currentIndex == MIDDLE_INDEX) {
                aimPointVis.set(View.VISIBLE);
                currentWall.setBottomRight(hitPoint);
                currentWall.setWidth(Vector3DHepler.distanceBetweenTwoPoints(currentWall.getBottomLeft(),
                        currentWall.getBottomRight()));
                currentWall.updateLocation();
                currentWall.createUpLine();
                currentWall.createleftRightLine();
                currentWall.createWallInfoNode();
                wallCollimationShow.set(View.VISIBLE);
            }
            // Finishing stores the wall's size as the drawing background and hides the measuring
            // UI.
            if (currentIndex == MAX_INDEX) {
                aimPointVis.set(View.GONE);
                currentWall.updateLocation();
                STATUS = STATUS_UNKNOW;
                topBtnShow.set(View.VISIBLE);
                magnifyingShow.set(View.GONE);
                measureTipTopShow.set(View.GONE);
                measureTipBottomShow.set(View.GONE);
                wallCollimationShow.set(View.GONE);
                setBackGround(R.color.app_theme_background_ccffffff);
                lineStartPoint = null;
                lineEndPoint = null;
                showArBaseFragment();
            }
        }
        if (locationAnchorNode == null) {
            if (currentIndex == MIX_INDEX || currentIndex == INVALID_INDEX) {
                locationAnchorNode = new AnchorNode();
                // status 1 lays the centre target flat on the floor by turning it 90° about x.
                if (status == 1) {
                    node1.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 90f));
                }
                node1.setParent(locationAnchorNode);

                node1.setRenderable(arTargetViewRenderable);
                locationAnchorNode.addChild(node1);
            }
        }

        // The centre target follows the aim only before the second tap.
        if (locationAnchorNode != null) {
            if (currentIndex == MIX_INDEX || currentIndex == INVALID_INDEX) {
                locationAnchorNode.setParent(mScene);
                locationAnchorNode.setWorldPosition(hitPoint);
            }
        }
        if (currentIndex == MIX_INDEX) {
            currentWall.setBottomRight(hitPoint);
            currentWall.updateLocation();
            currentWall.updateTopLine();
            currentWall.updateBottomLine();
        }
        if (currentIndex == MIDDLE_INDEX) {
            if (currentWall != null) {
                double AZ = calWallHeight(currentWall, frame.getCamera());
                currentWall.updateHeight(AZ);
                currentWall.updateLocation();
                currentWall.updateBottomLine();
                currentWall.updateTopLine();
                currentWall.updateLeftRightLine();
            }
        }
        // From the second tap on, the centre target is removed from the scene.
        if (locationAnchorNode != null) {
            if (currentIndex != MIX_INDEX && currentIndex != INVALID_INDEX) {
                mScene.removeChild(locationAnchorNode);
            }
        }
    }

    /**
     * 移动线
     *
     * @param point 线的新终点
     */
    public void moveLine(Vector3 point) {
        if (lineEndPoint == null && point != null) {
            lineEndPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineEndPoint.set(point.x, point.y, point.z);
        }
        // Stretches the line node from start to end: 3 mm thick, with z scaled to the length,
        // placed at the end, and turned so its z axis runs along the line.
        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 up = new Vector3(0f, 1.0f, 0);
            Vector3 line1DirVect = getDirectionVector(lineStartPoint, lineEndPoint);
            float line1LengthInMeters = line1DirVect.length();
            Quaternion l1Rotation = Quaternion.lookRotation(line1DirVect, up);
            lineAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, line1LengthInMeters));
            lineAnchorNode.setWorldPosition(lineEndPoint);
            lineAnchorNode.setWorldRotation(l1Rotation);
            Log.v("moveDistance:", "line:" + line1LengthInMeters);
        }
    }

    /**
     * 初始参考的线
     */
    private void initReferenceLine() {
        // Starts reference line drawing. The next mark tap fixes the start, and the target and
        // magnifier are shown with the mark button enabled.
        currentIndex = MIX_INDEX;
        lineStartPoint = null;
        lineEndPoint = null;
        tmpReferenceLineNode = null;
        STATUS = STATUS_EDIT_REFERNCE_LINE;
        aimPointVis.set(View.VISIBLE);//靶点显隐设置显示
        magnifyingShow.set(View.VISIBLE);//放大镜的显隐设置显示
        disableView(binding.tvMark, false);//禁用视图
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));//初始化标记的背景
    }

    /**
     * 创建参考线
     *
     * @param point 参考线的起点和终点
     */
    private void createReferenceLine(Vector3 point) {

        // Start and end both begin at the tapped point, so the line has zero length until the aim
        // moves. The node hangs on the wall anchor and gets its view in moveReferenceLine.
        if (lineStartPoint == null && point != null) {
            lineStartPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineStartPoint.set(point.x, point.y, point.z);
        }
        if (lineEndPoint == null && point != null) {
            lineEndPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineEndPoint.set(point.x, point.y, point.z);
        }
        if (tmpReferenceLineNode == null) {
            tmpReferenceLineNode = new ModelNode();
        }
        tmpReferenceLineNode.setParent(currentWall.getWallAnchorNode());
    }

    /**
     * 绘制参考线
     */
    public void moveReferenceLine(Vector3 currPosition) {
        // Moves the line end to the aim, then snaps the line to vertical or horizontal.
        if (lineEndPoint==null&&currPosition!=null)
            lineEndPoint = new Vector3(currPosition.x, currPosition.y, currPosition.z);
        else if(currPosition!=null){
            lineEndPoint.set(currPosition.x, currPosition.y, currPosition.z);
        }
        if (tmpReferenceLineNode == null || lineStartPoint == null || lineEndPoint == null)
            return;
        // isHorizontal holds the result of isVertical, so true selects the vertical view and snaps
        // the end's x to the start's. The scale is the length before snapping. For start (0.2, -1)
        // and end (0.25, -0.4), the slope of 12 means vertical, and the scale is about 0.602.
        boolean isHorizontal = isVertical(lineStartPoint, lineEndPoint);

        Vector3 worldUp = new Vector3(0, 1, 0);
        Vector3 grav = getDirectionVector(lineStartPoint, lineEndPoint);
        float scale = grav.length();
        Quaternion orientation = Quaternion.lookRotation(grav, worldUp);

        if (isHorizontal) {
            tmpReferenceLineNode.setRenderable(dottedVLineRenderable);
            tmpReferenceLineNode.setLocalScale(new Vector3(0.1f, scale, 1));
            lineEndPoint.x = lineStartPoint.x;
        } else {
            tmpReferenceLineNode.setRenderable(dottedLineRenderable);
            tmpReferenceLineNode.setLocalScale(new Vector3(scale, 0.1f, 1));
            lineEndPoint.y = lineStartPoint.y;
        }
        // The vertical view grows up from its bottom, so it sits at the lower point. The
        // horizontal view ends at its right edge, so it sits at the rightmost point.
        if (isHorizontal) {
            if (lineEndPoint.y >= lineStartPoint.y) {
                tmpReferenceLineNode.setLocalPosition(lineStartPoint);
            } else {
                tmpReferenceLineNode.setLocalPosition(lineEndPoint);
            }
        } else {
            if (lineEndPoint.x >= lineStartPoint.x) {
                tmpReferenceLineNode.setLocalPosition(lineEndPoint);
            } else {
                tmpReferenceLineNode.setLocalPosition(lineStartPoint);
            }
        }

    }

    private Vector3 getDirectionVector(Vector3 position1, Vector3 position2) {
        return new Vector3(position2.x - position1.x, position2.y - position1.y, position2.z - position1.z);
    }

    public void moveHLine(Vector3 currPosition) {
        if (lineHAnchorNode != null && currPosition != null)
            lineHAnchorNode.setWorldPosition(currPosition);
    }

    /**
     * 移除参考线
     */
    private void removeLine() {
        if (lineAnchorNode != null && mScene.getChildren().contains(lineAnchorNode)) {
            mScene.removeChild(lineAnchorNode);
        }
    }

    /**
     * 移除水平线
     */
    private void removeHLine() {
        if (lineHAnchorNode != null && mScene.getChildren().contains(lineHAnchorNode)) {
            mScene.removeChild(lineHAnchorNode);
        }
    }


    /**
     * Wall height from where the camera looks. The camera's forward ray meets a vertical plane
     * through the bottom edge, whose third point sits 0.2 above the edge's midpoint. The height is
     * that meeting point's distance from the bottom line.
     */
    private float calWallHeight(ArWall wallInfo, Camera camera) {
        Pose cameraPose = camera.getDisplayOrientedPose();
        float x = cameraPose.tx();
        float y = cameraPose.ty();
        float z = cameraPose.tz();
        Log.v("wallHeight1", "cameraPose:tx:" + x + "ty:" + y + "tz:" + z);

        //计算点向量
        Vector3 ray = getCameraRayVector(camera);

        //由直线点坐标计算实际高度
        Vector3 cameraPostion = new Vector3(x, y, z);
        Vector3 bottompoint1 = wallInfo.getBottomLeft();
        Vector3 bottompoint2 = wallInfo.getBottomRight();
        Log.v("bottomLine1", "start:x:" + bottompoint1.x + "y:" + bottompoint1.y + "z:" + bottompoint1.z);
        Log.v("bottomLine2", "end:x:" + bottompoint2.x + "y:" + bottompoint2.y + "z:" + bottompoint2.z);

        Vector3 normal = Vector3DHepler.calNormalVector(bottompoint1, bottompoint2, new Vector3((bottompoint1.x + bottompoint2.x) * 0.5f, bottompoint1.y + 0.2f, (bottompoint1.z + bottompoint2.z) * 0.5f));
        Vector3 point = Vector3DHepler.intersectPointFromLineVector(normal, bottompoint1, ray, cameraPostion);
        float wallHeight = Vector3DHepler.distanceFromTouch(point, bottompoint1, bottompoint2);
        Log.v("wallHeight", "wallHeight:" + wallHeight);
        return wallHeight;
    }

    /**
     * Turns (0, 0, -1), the camera's forward axis, by the camera rotation written as an axis and
     * an angle: axis = (qx, qy, qz) / sin(acos(qw)), angle = 2·acos(qw).
     */
    private Vector3 getCameraRayVector(Camera camera) {
        Pose cameraPose = camera.getDisplayOrientedPose();
        float qx = cameraPose.qx();
        float qy = cameraPose.qy();
        float qz = cameraPose.qz();
        float qw = cameraPose.qw();
        Log.v("wallHeight2", "cameraPose:qx:" + qx + "qy:" + qy + "qz:" + qz + "qw:" + qw);
        //计算点向量

        float[] tmp = Vector3DHepler.rotateAround(0, 0, -1, (float) (qx / Math.sin(Math.acos(qw))), (float) (qy / Math.sin(Math.acos(qw))), (float) (qz / Math.sin(Math.acos(qw))), (float) Math.acos(qw) * 2, 0, 0, 0);
        Vector3 tmpV = new Vector3(tmp[0], tmp[1], tmp[2]);
        return Vector3DHepler.normalize(tmpV, false);
    }

    /**
     * Hides the centre target when the camera is within 0.16 of it on the floor plane, and shows
     * it again when it is farther away.
     */
    private boolean shouldHidden(Vector3 cPosition, Vector3 lPosition) {
        float dis = DistanceUtil.getDefaultMUnitDistance(new Point(cPosition.x, cPosition.z), new Point(lPosition.x, lPosition.z));
        Log.v("shouldHidden", "dis:" + dis);
        boolean b = dis < 0.16 ? true : false;
        if (b && locationAnchorNode.getChildren().contains(node1)) {
            locationAnchorNode.removeChild(node1);
        } else if (!b && !locationAnchorNode.getChildren().contains(node1)) {
            locationAnchorNode.addChild(node1);
        }
        return b;
    }


    /**
     * Enables the mark button when the wall holds an object of type 1, 3 or 5. Disables it when
     * there are no objects, or none of these types.
     */
    private void initGuideBg() {
        if (wallInfoList == null || wallInfoList.size() == 0) {
            disableView(binding.tvMark, true);
        }
        for (WallInfo i : wallInfoList) {
            if (i.getWidgetModel() != null && (i.getWidgetModel().getWidget_type() == 1 || i.getWidgetModel().getWidget_type() == 5 || i.getWidgetModel().getWidget_type() == 3)) {
                disableView(binding.tvMark, false);
                break;
            } else
                disableView(binding.tvMark, true);
        }

    }

    /**
     * Adds a library widget at the wall centre. Its size comes from the box around its points and
     * must fit the wall, so a 1.2 × 0.5 widget on a 1.0 m wide wall only shows a toast. Types 5 to
     * 9 become 3D models, type 1 a textured cube with a slightly larger highlight cube, and other
     * types polygons. The new WallInfo is listed and its guide lines computed.
     */
    private void createRenderFromWidget(WidgetModel model) {

        CopyOnWriteArrayList<WidgetPoint> plist = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
        Point minP = DrawUtils.getRectMinPoint(plist);
        Point maxP = DrawUtils.getRectMaxPoint(plist);
        float width = (float) DistanceUtil.getDistance(minP, new Point(maxP.getX(), minP.getY()));
        float height = (float) DistanceUtil.getDistance(new Point(maxP.getX(), minP.getY()), maxP);

        if (width > currentWall.getWidth() || height > currentWall.getHeight()) {
            AppToast.show("The object  size should smaller than background size [" + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getWidth()) + "," + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getHeight()) + "].");
            return;
        }

        {
            Bitmap bit = null;
            if (model.getBackground_bitmap() != null)
                bit = model.getBackground_bitmap();
            else if (model.getBackground_image() != null) {
                // When no bitmap is cached, the stored bytes are decoded with the shared half-size
                // options.
                bit = BitmapFactory.decodeByteArray(model.getBackground_image(), 0, model.getBackground_image().length, options);
            }

            Bitmap backbit = null;
            if (model.getBack_foreground_bitmap() != null)
                backbit = model.getBack_foreground_bitmap();
            else if (model.getBack_foreground_image() != null) {
                backbit = BitmapFactory.decodeByteArray(model.getBack_foreground_image(), 0, model.getBack_foreground_image().length, options);
            }

            WallInfo wallInfo = new WallInfo();
            if (model.getWidget_type() == 5 || model.getWidget_type() == 6 || model.getWidget_type() == 7 || model.getWidget_type() == 8 || model.getWidget_type() == 9) {
                Model3D model3D = null;
                switch (model.getWidget_type()) {
                    case 5:
                        model3D = new Photo3D(width, height, backbit, bit, activity);

                        break;
                    case 6:
                        model3D = new Tv3D(width, height, activity);
                        break;
                    case 7:
                        model3D = new Frame3D(width, height, activity);
                        break;
                    case 8:
                        model3D = new Circle3D(width, height, activity);
                        break;
                    case 9:
                        model3D = new Square3D(width, height, activity);
                        break;
                }
                model3D.setWidgetZ(ar_object_size_fator);
                // In wall-local coordinates the wall centre is (0, -height/2). The object starts
                // there, lifted off the wall by wall_object_z.
                Vector3 anchorPosition = new Vector3(0f, (float) -(currentWall.getHeight() / 2), 0);
                Vector3 minPoint = new Vector3(anchorPosition.x - width / 2.0f, anchorPosition.y - height / 2.0f, anchorPosition.z);
                Vector3 maxPoint = new Vector3(anchorPosition.x + width / 2.0f, anchorPosition.y + height / 2.0f, anchorPosition.z);
                anchorPosition.z = wall_object_z;
                Vector3 centerPoint = Vector3DHepler.getCenterPoint(minPoint, maxPoint);//中心点位置
                currentWall.getWallInfoNode().addChild(model3D.getAnchorNode());
                model3D.getAnchorNode().setLocalPosition(anchorPosition);
                model3D.updateChildLocPos();
                wallInfo.setWidget_z(model3D.getWidgetZ() + line_off);
                wallInfo.setModel3D(model3D);
                wallInfo.setWidth(width);
                wallInfo.setHeight(height);
                wallInfo.setObjectNode(model3D.getAnchorNode());
                wallInfo.setMinPoint(minPoint);
                wallInfo.setMaxPoint(maxPoint);
                wallInfo.setCenterPoint(centerPoint);
                // The drawing copy is offset by the node's distance from the wall centre, with x
                // negated.
                wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(model, -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x), (wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y)));
                wallInfoList.add(wallInfo);
                calGuideLine();
            } else {
                Bitmap bitmap1 = null;
                if (model.getWidget_type() == 5) {
                    if (model.getBack_foreground_image() != null) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap1 = BitmapFactory.decodeByteArray(model.getBack_foreground_image(), 0, model.getBack_foreground_image().length, opts);
                    } else if (model.getBackground_image() != null) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap1 = BitmapFactory.decodeByteArray(model.getBackground_image(), 0, model.getBackground_image().length, opts);
                    }


                } else if (model.getWidget_type() == 1) {
                    bitmap1 = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
                } else {
                    createPolyGon(wallInfo, model);
                    return;
                }
                Bitmap finalBitmap = bitmap1;
                // The texture and material load asynchronously. The node and WallInfo are built
                // only when both are ready, so the object appears a moment later.
                Texture.builder().setSource(finalBitmap).build().thenAccept(
                        flagTexture -> {
                            MaterialFactory.makeTransparentWithTexture(activity, flagTexture).
                                    thenAccept(materialFla -> {
                                        Log.v("createRenderFromWidget", "width:" + width + "height:" + height);
                                        ModelRenderable renderable = ShapeFactory.makeCube(new Vector3(width, height, ar_object_size_fator), new Vector3(0f, 0.0f, 0.0f), materialFla);
                                        objectNode = new ModelNode();
                                        objectNode.setParent(currentWall.getWallInfoNode());
                                        ModelNode object3dNode = new ModelNode();
                                        object3dNode.setRenderable(renderable);
                                        object3dNode.setParent(objectNode);
                                        object3dNode.setLocalPosition(Vector3.zero());

                                        // The highlight cube is 5 mm larger than the object and is
                                        // drawn at priority 5.
                                        ModelRenderable renderable1 = ShapeFactory.makeCube(new Vector3(width + 0.005f, height + 0.005f, ar_object_size_fator), new Vector3(0f, 0f, 0f), selectObjMaterial);
                                        renderable1.setRenderPriority(5);
                                        Node tmpNode = new Node();
                                        tmpNode.setRenderable(renderable1);
                                        Vector3 anchorPosition = new Vector3(0f, (float) -(currentWall.getHeight() / 2), 0);
                                        Vector3 minPoint = new Vector3(anchorPosition.x - width / 2.0f, anchorPosition.y - height / 2.0f, anchorPosition.z);
                                        Vector3 maxPoint = new Vector3(anchorPosition.x + width / 2.0f, anchorPosition.y + height / 2.0f, anchorPosition.z);
                                        Vector3 centerPoint = Vector3DHepler.getCenterPoint(minPoint, maxPoint);//中心点位置
                                        objectNode.setLocalPosition(anchorPosition);
                                        wallInfo.setWidth(width);
                                        wallInfo.setHeight(height);
                                        wallInfo.setObjectNode(objectNode);
                                        wallInfo.setMinPoint(minPoint);
                                        wallInfo.setMaxPoint(maxPoint);
                                        wallInfo.setCenterPoint(centerPoint);
                                        wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(model, -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x), (wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y)));
                                        wallInfo.setObject3dNode(object3dNode);
                                        wallInfoList.add(wallInfo);
                                        calGuideLine();
                                    });
                        }
                );
            }
        }
    }

    /**
     * Swaps the single selected object for a library widget, if the widget fits the wall. The old
     * node comes off the wall and its model is marked invalid, so projectDone removes it. The new
     * object takes the old local position, and the guide lines are recomputed.
     */
    private void replaceWidget(WidgetModel widgetModel) {
        if (selectObjects.size() == 1) {
            CopyOnWriteArrayList<WidgetPoint> pointList = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            Point p1 = DrawUtils.getRectMinPoint(pointList);
            Point p2 = DrawUtils.getRectMaxPoint(pointList);
            float width = (float) (DistanceUtil.getDistance(p1, new Point(p2.getX(), p1.getY())));
            float height = (float) (DistanceUtil.getDistance(new Point(p2.getX(), p1.getY()), p2));
            if (width > currentWall.getWidth() || height > currentWall.getHeight()) {
                AppToast.show("The object  size should smaller than background size ["
                        + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getWidth())
                        + "," + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getHeight()) + "].");
                return;
            }
            WallInfo wallInfo = selectObjects.get(0);
            Vector3 lastLocalPos = wallInfo.getObjectNode().getLocalPosition();
            // objectNode keeps the old node for the type 1 path, which clears its children and
            // hangs it back on the wall.
            currentWall.getWallInfoNode().removeChild(wallInfo.getObjectNode());
            objectNode = wallInfo.getObjectNode();

            wallInfo.setHasSelect(false);
            wallInfo.setHasCalGuide(false);
            selectObjects.get(0).getWidgetModel().setValid(false);


            Bitmap back_foreground_bitmap = null;
            Bitmap backGroundBitmap = null;
            if (widgetModel.getBackground_bitmap() != null) {
                backGroundBitmap = widgetModel.getBackground_bitmap();
            } else if (widgetModel.getBackground_image() != null) {
                backGroundBitmap = BitmapFactory.decodeByteArray(widgetModel.getBackground_image(), 0, widgetModel.getBackground_image().length, options);
            }

            if (widgetModel.getBack_foreground_bitmap() != null) {
                back_foreground_bitmap = widgetModel.getBack_foreground_bitmap();
            } else if (widgetModel.getBack_foreground_image() != null) {
                back_foreground_bitmap = BitmapFactory.decodeByteArray(widgetModel.getBack_foreground_image(), 0, widgetModel.getBack_foreground_image().length, options);
            }


            if (widgetModel.getWidget_type() == 5 || widgetModel.getWidget_type() == 6
                    || widgetModel.getWidget_type() == 7 || widgetModel.getWidget_type() == 8
                    || widgetModel.getWidget_type() == 9) {
                Model3D model3D = null;
                switch (widgetModel.getWidget_type()) {
                    case 5:
                        model3D = new Photo3D(width, height, back_foreground_bitmap, backGroundBitmap, activity);
                        break;
                    case 6:
                        model3D = new Tv3D(width, height, activity);
                        break;
                    case 7:
                        model3D = new Frame3D(width, height, activity);
                        break;
                    case 8:
                        model3D = new Circle3D(width, height, activity);
                        break;
                    case 9:
                        model3D = new Square3D(width, height, activity);
                        break;

                }
                currentWall.getWallInfoNode().addChild(model3D.getAnchorNode());
                model3D.getAnchorNode().setLocalPosition(lastLocalPos);
                wallInfo.setObjectNode(model3D.getAnchorNode());
                model3D.setWidgetZ(ar_object_size_fator);

                Vector3 localPositon = objectNode.getLocalPosition();
                Vector3 minPoint = new Vector3(localPositon.x - width / 2, localPositon.y - height / 2, localPositon.z);
                Vector3 maxPoint = new Vector3(localPositon.x + width / 2, localPositon.y + height / 2, localPositon.z);
                Vector3 centerPoint = Vector3DHepler.getCenterPoint(minPoint, maxPoint);
                localPositon.z = LOCAl_NODE_Z;
                model3D.updateChildLocPos();
                wallInfo.setWidget_z(model3D.getWidgetZ() + line_off);

                wallInfo.setModel3D(model3D);
                wallInfo.setWidth(width);
                wallInfo.setHeight(height);
                wallInfo.setMinPoint(minPoint);
                wallInfo.setMaxPoint(maxPoint);
                wallInfo.setCenterPoint(centerPoint);
                float off_x = -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x);
                float off_y = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
                wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, off_x, off_y));
                wallInfo.updateSelect(true);
                wallInfo.setHasCalGuide(false);
                calGuideLine();
                return;
            }

            // Type 1 loads a textured cube and rebuilds it inside the reused node once the
            // material is ready.
            if (widgetModel.getWidget_type() == 1) {
                Bitmap aa = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
                Texture.builder().setSource(aa)
                        .build()
                        .thenAccept(gl2 -> {
                            MaterialFactory.makeTransparentWithTexture(activity
                                    , gl2)
                                    .thenAccept(material -> {
                                        Log.v("createRenderFromWidget", "width:" + width + "height:" + height);
                                        ModelRenderable modelRenderable = ShapeFactory.makeCube(new Vector3(width, height, ar_object_size_fator),
                                                new Vector3(0f, 0f, 0f), material);
                                        for (Node child : new ArrayList<>(objectNode.getChildren())) {
                                            objectNode.removeChild(child);
                                        }
                                        objectNode.setParent(currentWall.getWallInfoNode());
                                        ModelNode childNode = new ModelNode();
                                        childNode.setRenderable(modelRenderable);
                                        childNode.setParent(objectNode);
                                        childNode.setLocalPosition(Vector3.zero());
                                        //添加重复的物体，用于选择高亮
                                        ModelRenderable modelRenderable2 = ShapeFactory.makeCube(new Vector3(width + 0.005f, height + 0.005f, ar_object_size_fator),
                                                new Vector3(0f, 0f, 0f), selectObjMaterial);
                                        modelRenderable2.setRenderPriority(5);
                                        Node childNode2 = new Node();
                                        childNode2.setRenderable(modelRenderable2);
                                        Vector3 localPositon = objectNode.getLocalPosition();
                                        Vector3 minPoint = new Vector3(localPositon.x - width / 2, localPositon.y - height / 2, localPositon.z);
                                        Vector3 maxPoint = new Vector3(localPositon.x + width / 2, localPositon.y + height / 2, localPositon.z);
                                        Vector3 centerPoint = Vector3DHepler.getCenterPoint(minPoint, maxPoint);
                                        localPositon.z = LOCAl_NODE_Z;
                                        wallInfo.setWidth(width);
                                        wallInfo.setHeight(height);
                                        wallInfo.setObjectNode(objectNode);
                                        wallInfo.setMinPoint(minPoint);
                                        wallInfo.setMaxPoint(maxPoint);
                                        wallInfo.setCenterPoint(centerPoint);


                                        float off_x = -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x);
                                        float off_y = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
                                        wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, off_x, off_y));
                                        wallInfo.setObject3dNode(childNode);
                                        calGuideLine();
                                        wallInfo.setHasSelect(true);
                                    });
                        });
                return;
            }
            createPolyGon(wallInfo, widgetModel);
        }
    }

    /**
     * Shares the drawing only when it has an id. It marks the file collected, saves the drawing
     * and background, and after 500 ms exports the drawing and opens a mail share. Without an id,
     * a waiting toast is shown.
     */
    private void shareProject() {
        if (StrUtil.isNotBlank(SmartWheelConfig.getInstance().getDrawingId())) {
            if (!fileModel.isCollect()) {
                fileModel.setCollect(true);
                DaoUtils.addOrUpdateRealmObject(fileModel, realm);
                Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");
            }
            SmartWheelConfig.getInstance().saveBg();
            SmartWheelConfig.getInstance().saveAll();
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(it -> {

                BusinessUtil.shareDrawing(AApplication.getContext(), pid, fileModel.getName())
                        .subscribe(uri -> {
                            ShareUtils.sendMail(getActivity(), (Uri) uri, "Drawing Share");
                        });

            });

        } else {
            ToastUtils.ShowToast("Waiting");
        }


    }


    /**
     * Touch handling on the scene view. Touches do nothing during a guide session, and in guide
     * mode, taps of up to 300 ms pick guide marks. Otherwise a press finds the object under the
     * finger, a tap of up to 100 ms toggles selection, and a drag longer than 100 ms moves all
     * selected objects together.
     */
    private void sceneViewTouch(MotionEvent event) {
        Log.v("sceneViewTouch", "status:" + STATUS);
        if (STATUS == STATUS_DISABLE_TOUCH) {
            return;
        }
        stopHand();

        if (STATUS == STATUS_GUIDE_TOUCH) {

            if (event.getAction() == MotionEvent.ACTION_UP && (event.getEventTime() - event.getDownTime() <= 300)) {
                guideTouch(event);
            }
            return;
        }
        Vector3 crossVector;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectObject = null;
                // A press only counts on an existing wall.
                if (currentWall == null || currentWall.getWallAnchorNode() == null) {
                    return;
                }
                crossVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), currentWall);
                Vector3 localPositon = worldPosToLocalPos(crossVector, currentWall);

                // Presses outside the wall's world bounds are ignored.
                if (crossVector.x < currentWall.getMin().x || crossVector.y < currentWall.getMin().y
                        || crossVector.x > currentWall.getMax().x
                        || crossVector.y > currentWall.getMax().y) return;
                selectWall = currentWall;
                touchVectorLast.set(crossVector.x, crossVector.y, crossVector.z);
                touchVectorCurrent.set(crossVector.x, crossVector.y, crossVector.z);
                float x = localPositon.x;
                float y = localPositon.y;
                boolean isTouchIn = false;

                // The first object whose wall-local box contains the point wins. Reference lines
                // (type 4) get 5 mm of extra room across their direction, so a thin line can still
                // be hit.
                for (WallInfo wallInfo : wallInfoList) {
                    int id = wallInfo.getWidgetModel().getWidget_type();
                    float offset = 0.005f;
                    if (id == 4) {
                        if (wallInfo.getFlag() == 0)
                            isTouchIn = x >= wallInfo.getMinPoint().x && y >= wallInfo.getMinPoint().y - offset && x <= wallInfo.getMaxPoint().x && y <= wallInfo.getMaxPoint().y + offset;
                        else
                            isTouchIn = x >= wallInfo.getMinPoint().x - offset && y >= wallInfo.getMinPoint().y && x <= wallInfo.getMaxPoint().x + offset && y <= wallInfo.getMaxPoint().y;
                    } else if (id == 5 || id == 1 || id == 3 || id == 6 || id == 7 || id == 8 || id == 9) {
                        isTouchIn = x >= wallInfo.getMinPoint().x
                                && y >= wallInfo.getMinPoint().y
                                && x <= wallInfo.getMaxPoint().x
                                && y <= wallInfo.getMaxPoint().y;
                    }
                    Log.v("MotionEvent.DOWN:", "isTouchIn:" + isTouchIn);

                    if (isTouchIn) {
                        selectObject = wallInfo;
                        break;
                    }

                }
                return;
            case MotionEvent.ACTION_UP:
                Log.v("MotionEvent.up:", "ACTION_UP:");
                // Only short taps change the selection. A tap outside the wall, or on empty wall,
                // clears it. A tap on an object toggles that object, and new ones are added at the
                // end.
                if (event.getEventTime() - event.getDownTime() <= 100
                        && currentWall != null && currentWall.getWallAnchorNode() != null) {
                    crossVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), currentWall);
                    localPositon = worldPosToLocalPos(crossVector, currentWall);

                    if (crossVector.x < currentWall.getMin().x || crossVector.y < currentWall.getMin().y
                            || crossVector.x > currentWall.getMax().x
                            || crossVector.y > currentWall.getMax().y) {
                        for (WallInfo wallInfo : wallInfoList) {
                            wallInfo.setHasSelect(false);
                        }
                        selectObjects.clear();
                    } else {
                        selectWall = currentWall;
                        touchVectorLast.set(crossVector.x, crossVector.y, crossVector.z);
                        touchVectorCurrent.set(crossVector.x, crossVector.y, crossVector.z);
                        x = localPositon.x;
                        y = localPositon.y;
                        isTouchIn = false;
                        for (WallInfo wallInfo : wallInfoList) {
                            int id = wallInfo.getWidgetModel().getWidget_type();
                            float offset = 0.005f;
                            if (id == 4) {
                                if (wallInfo.getFlag() == 0)
                                    isTouchIn = x >= wallInfo.getMinPoint().x && y >= wallInfo.getMinPoint().y - offset && x <= wallInfo.getMaxPoint().x && y <= wallInfo.getMaxPoint().y + offset;
                                else
                                    isTouchIn = x >= wallInfo.getMinPoint().x - offset && y >= wallInfo.getMinPoint().y && x <= wallInfo.getMaxPoint().x + offset && y <= wallInfo.getMaxPoint().y;
                            } else if (id == 5 || id == 1 || id == 3 || id == 6 || id == 7 || id == 8 || id == 9) {
                                isTouchIn = x >= wallInfo.getMinPoint().x
                                        && y >= wallInfo.getMinPoint().y
                                        && x <= wallInfo.getMaxPoint().x
                                        && y <= wallInfo.getMaxPoint().y;
                            }
                            if (isTouchIn) {
                                if (selectObjects.contains(wallInfo)) {
                                    selectObjects.remove(wallInfo);
                                    wallInfo.setHasSelect(false);
                                } else {
                                    wallInfo.setHasSelect(true);
                                    selectObjects.add(wallInfo);
                                    tapObjectHand();
                                }
                                break;
                            }

                        }
                        if (!isTouchIn) {
                            for (WallInfo wallInfo : wallInfoList) {
                                wallInfo.setHasSelect(false);
                            }
                            selectObjects.clear();
                        }
                        Log.v("MotionEvent.up:", "isTouchIn:" + isTouchIn);
                    }
                    updateRefernceWallRender();

                    initBottomLayout();
                }

                // The multi-select panel is enabled only when three or more objects are selected.
                if (arBottomMultiSelectFragment != null && selectObjects.size() >= 3) {
                    arBottomMultiSelectFragment.enableView(true);
                } else {
                    if (arBottomMultiSelectFragment != null) {
                        arBottomMultiSelectFragment.enableView(false);
                    }

                }

                return;
            case MotionEvent.ACTION_MOVE:
                // The first 100 ms of a press does not drag, so taps do not move objects.
                if (event.getEventTime() - event.getDownTime() <= 100) {
                    return;
                }
                if (selectObjects == null || currentWall == null || currentWall.getWallAnchorNode() == null) {
                    return;
                }
                crossVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), currentWall);
                // Movement on the wall plane since the last sample.
                float tx = crossVector.x - touchVectorLast.x;
                float ty = crossVector.y - touchVectorLast.y;

                Vector3 offset = Vector3.subtract(crossVector, touchVectorLast);

                Vector3 touchVectorAnchorPoint = Vector3.zero();
                touchVectorAnchorPoint.x = touchVectorLast.x;
                touchVectorAnchorPoint.y = crossVector.y;
                touchVectorAnchorPoint.z = touchVectorLast.z;

                Vector3.subtract(crossVector, touchVectorAnchorPoint);

                // If any selected object would leave the wall, nothing moves. Wall-local x must
                // stay inside ±width/2, and y between -height and 0. On a 2 m wall, an object with
                // max x 0.95 moved by 0.06 would reach 1.01, which blocks the move.
                boolean blocked = false;
                for (WallInfo select : selectObjects) {
                    Vector3 newMinPoint = Vector3.add(offset, select.getMinPoint());
                    Vector3 newMaxPoint = Vector3.add(offset, select.getMaxPoint());
                    if (newMinPoint.x <= -currentWall.getWidth() / 2
                            || newMinPoint.y <= -Math.abs(currentWall.getHeight())
                            || newMaxPoint.x >= currentWall.getWidth() / 2 || newMaxPoint.y >= 0f) {
                        blocked = true;
                        break;
                    }
                }
                if (!blocked)
                for (final WallInfo select : selectObjects) {

                    Vector3 newSelectOriantedVector = Vector3.add(offset, select.getObjectNode().getLocalPosition());
                    Vector3 newMinPoint = Vector3.add(offset, select.getMinPoint());
                    Vector3 newMaxPoint = Vector3.add(offset, select.getMaxPoint());
                    // stop moving once an object would leave the wall
                    if (newMinPoint.x <= -currentWall.getWidth() / 2
                            || newMinPoint.y <= -Math.abs(currentWall.getHeight())
                            || newMaxPoint.x >= currentWall.getWidth() / 2 || newMaxPoint.y >= 0f)
                        break;
                    newSelectOriantedVector.z = 0;
                    // The drawing copy moves by the same amount, with y flipped.
                    DrawUtils.arDragSelectView(select.getWidgetModel(), 0f, 0f, tx, -ty, true);
                    select.getObjectNode().setLocalPosition(newSelectOriantedVector);
                    select.setMaxPoint(newMaxPoint);
                    select.setMinPoint(newMinPoint);
                    select.update(tx, ty);

                }
                // The last sample is updated even when the move is blocked, so the drag resumes
                // from the finger's current point.
                touchVectorLast.x = crossVector.x;
                touchVectorLast.y = crossVector.y;
                touchVectorLast.z = crossVector.z;
                return;
        }
    }



    /**
     * Where the touch ray meets the wall plane. The plane is built from the two bottom corners and
     * a point 5 mm above the corner with the smaller x.
     */
    private Vector3 crossPointWithTouchPoint(Point touchPoint, ArWall refernceWall) {
        Ray ray = arFragment.getArSceneView().getScene().getCamera().screenPointToRay(touchPoint.getX(), touchPoint.getY());
        Vector3 startPoint = ray.getOrigin();
        Vector3 endPoint = Vector3.add(startPoint, ray.getDirection());
        Vector3 rayVector = new Vector3(endPoint.x - startPoint.x, endPoint.y - startPoint.y, endPoint.z - startPoint.z);
        Vector3 zero = refernceWall.getBottomLeft();
        Vector3 one = refernceWall.getBottomRight();
        final Vector3 smallerVector = (zero.x <= one.x) ? zero : one;
        Vector3 two = new Vector3(smallerVector.x, smallerVector.y + ar_object_size_fator, smallerVector.z);
        Vector3 normal = Vector3DHepler.calNormalVector(zero, one, two);
        return Vector3DHepler.intersectPointFromLineVector1(rayVector, startPoint, normal, zero);
    }

    /**
     * Picks the bottom panel from the selection size: none gives the base panel, one the select
     * panel, more than one the multi-select panel.
     */
    private void initBottomLayout() {
        if (selectObjects == null || selectObjects.size() == 0) {
            changeMode(0);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBaseFragment,
                    R.id.layout_fragment, false, binding.layoutFragment);
            return;
        }
        if (selectObjects.size() == 1) {
            changeMode(1);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomSelectFragment,
                    R.id.layout_fragment, false, binding.layoutFragment);
        } else if (selectObjects.size() > 1) {
            // alignment to the center needs at least three objects
            arBottomMultiSelectFragment.enableView(selectObjects.size() >= 3);
            changeMode(2);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomMultiSelectFragment,
                    R.id.layout_fragment, false, binding.layoutFragment);
        }
    }

    /**
     * Finishes the project. Widgets marked invalid are deleted from Realm when stored, or dropped
     * from the list otherwise. The file is saved with the object-save flag off and marked
     * collected, the drawing and background are saved, and the activity finishes.
     */
    private void projectDone() {

        isClickTopDone = false;
        List<WidgetModel> arWidgets = SmartWheelConfig.getInstance().getWidgetModels();
        for (WidgetModel arWidget : arWidgets) {
            if (!arWidget.getValid()) {
                if (realm.where(WidgetModel.class).equalTo("id", arWidget.getId())
                        .findFirst() != null) {
                    DaoUtils.deleteById(WidgetModel.class, "id", arWidget.getId(), realm);
                } else {
                    SmartWheelConfig.getInstance().getWidgetModels().remove(arWidget);
                }
            }
        }
        fileModel.setPuzzle_in_save_objs(false);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        if (!fileModel.isCollect()) {
            fileModel.setCollect(true);
            Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");
        }
        SmartWheelConfig.getInstance().saveAll();
        SmartWheelConfig.getInstance().saveBg();
        SmartWheelConfig.getInstance().unregister();
        SmartWheelConfigSave.getInstance().clear();
        activity.finish();
    }

    /**
     * Stores the wall's size as the drawing background when both sides are non-zero.
     */
    private void setBackGround(int rotation) {
        if (currentWall != null && currentWall.getWidth() != 0 && currentWall.getHeight() != 0) {
            PhotoBg bg = new PhotoBg();
            bg.setWidth((float) currentWall.getWidth());
            bg.setHeight((float) currentWall.getHeight());
            SmartWheelConfig.getInstance().setBackground_image(bg);
        }
    }
    /**
     * Paints a solid bitmap of the wall's size, in the given colour, into the background model. It
     * needs a wall with non-zero size and an existing background model.
     */
    private void setBackGroundWithColor(int colorBackGround){
        if (currentWall != null && currentWall.getWidth() != 0 && currentWall.getHeight() != 0) {
            Bitmap bitmap = ImageUtils.createRectBitmapWithColor(colorBackGround,(float) currentWall.getWidth(), (float) currentWall.getHeight());
            DrawingBackgroundImageModel drawBgImage = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawBgImage != null) {
                drawBgImage.setImage(ImageUtils.bitmapToByte(bitmap));
                drawBgImage.setImage_bitmap(bitmap);
            }
        }
    }

    /**
     * Deletes the single selected object. Its model is marked invalid for projectDone, its node
     * comes off the wall, and the mark button is updated.
     */
    private void deleteObject() {
        if (selectObjects.size() == 1) {
            selectObjects.get(0).getWidgetModel().setValid(false);
            currentWall.getWallInfoNode().removeChild(selectObjects.get(0).getObjectNode());
            wallInfoList.remove(selectObjects.get(0));
            selectObjects.clear();
            initBottomLayout();
        }
        initGuideBg();
    }

    /**
     * Per-frame sizing. The reticle scales with planScale and turns its yaw toward the camera by
     * atan(dz/dx). The centre target scales with 1.75 × distance. Each guide line scales with 1.75
     * × distance × 0.03, so an object 2 m away gives 0.105.
     */
    private void setLookDirectionAndChangeScale() {
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();
        if (detectPlaneNode != null) {
            detectPlaneNode.setLocalScale(new Vector3(planScale(), 1, planScale()));
            Vector3 planPos = detectPlaneNode.getWorldPosition();
            float tanx = (float) ((planPos.z - cameraPos.z) / (planPos.x - cameraPos.x));
            float degree = (float) Math.toDegrees(Math.atan((double) tanx));
            Quaternion planQuaternion = Quaternion.axisAngle(new Vector3(0, 1, 0), -degree);
            if (!isPlanAni) {
                detectPlaneNode.setWorldRotation(planQuaternion);
            }
        }
        if (node1 != null) {
            float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, node1.getWorldPosition());
            float scaleWall = FINAL_SCALE * dis;
            Log.v("node1", "dis:" + dis);
            node1.setLocalScale(new Vector3(scaleWall, scaleWall, 1));
        }

        if (wallInfoList != null && wallInfoList.size() != 0) {
            for (WallInfo wall : wallInfoList) {
                List<ArDottedLines> arDottedLines = wall.getArDottedLines();
                for (int i = 0; i < arDottedLines.size(); i++) {
                    ArDottedLines arDottedLine = arDottedLines.get(i);
                    float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, wall.getObjectNode().getWorldPosition());
                    float scaleObject = FINAL_SCALE * dis;
                    arDottedLine.updateScale(scaleObject * INIT_SCALE);
                }
            }
        }
    }

    /**
     * The wall-local point where the event's ray meets the wall. Returns null when there is no
     * wall or the point falls outside the wall's world box.
     */
    private Vector3 getLocalVectorTouchInWall(MotionEvent motionEvent) {
        Vector3 localVector = null;
        if (currentWall != null && currentWall.getWallAnchorNode() != null) {
            Vector3 point = crossPointWithTouchPoint(new Point(motionEvent.getX(), motionEvent.getY()), currentWall);
            if (point.x >= currentWall.getMin().x && point.y >= currentWall.getMin().y && point.z >= currentWall.getMin().z
                    && point.x <= currentWall.getMax().x && point.y <= currentWall.getMax().y && point.z <= currentWall.getMax().z) {
                localVector = worldPosToLocalPos(point, currentWall);
            }
        }
        return localVector;
    }


    /**
     * True when the slope |dy/dx| is at least 1 and the ends differ in y. dx 0.1 and dy 0.3 give
     * 3, which is vertical. dx 0 with a non-zero dy gives infinity, also vertical. Equal y gives
     * false.
     */
    private boolean isVertical(Vector3 startVector, Vector3 endVector) {
        float tmp = Math.abs((endVector.y - startVector.y) / (endVector.x - startVector.x));
        return startVector.y != endVector.y && !(tmp < 1);
    }

    /**
     * Finishes a reference line. It orders the ends bottom to top or left to right and loads the
     * final dotted view. It records a type 4 WallInfo whose WidgetModel holds the ends in drawing
     * coordinates, then updates the mark button.
     */
    private void completeAddReference() {
        STATUS = STATUS_UNKNOW;
        aimPointVis.set(View.GONE);
        magnifyingShow.set(View.GONE);
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_guide));
        boolean isVertical = isVertical(lineStartPoint, lineEndPoint);
        Vector3 realLine1 = new Vector3();
        Vector3 realLine2 = new Vector3();

        if (isVertical) {
            if (lineStartPoint.y > lineEndPoint.y) {
                realLine1.y = lineEndPoint.y;
                realLine1.x = lineEndPoint.x;
                realLine1.z = lineEndPoint.z;

                realLine2.y = lineStartPoint.y;
                realLine2.x = lineStartPoint.x;
                realLine2.z = lineStartPoint.z;
            } else {
                realLine1.y = lineStartPoint.y;
                realLine1.x = lineStartPoint.x;
                realLine1.z = lineStartPoint.z;

                realLine2.y = lineEndPoint.y;
                realLine2.x = lineEndPoint.x;
                realLine2.z = lineEndPoint.z;
            }
        } else {
            if (lineStartPoint.x > lineEndPoint.x) {
                realLine1.y = lineEndPoint.y;
                realLine1.x = lineEndPoint.x;
                realLine1.z = lineEndPoint.z;

                realLine2.y = lineStartPoint.y;
                realLine2.x = lineStartPoint.x;
                realLine2.z = lineStartPoint.z;
            } else {
                realLine1.y = lineStartPoint.y;
                realLine1.x = lineStartPoint.x;
                realLine1.z = lineStartPoint.z;

                realLine2.y = lineEndPoint.y;
                realLine2.x = lineEndPoint.x;
                realLine2.z = lineEndPoint.z;
            }
        }

        realLine1.y -= 0;
        realLine1.x -= 0;

        realLine2.y += 0;
        realLine2.x += 0;

        int renderableId = 0;

        if (isVertical) {
            ViewRenderable.builder().setRegistryId(1)
                    .setView(activity, R.layout.dotted_v_line_view)
                    .setSizer(new DpToMetersViewSizer(100))
                    .build()
                    .thenAccept(renderable -> {
                        renderable.setShadowCaster(false);
                        renderable.setShadowReceiver(false);
                        renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);
                        tmpReferenceLineNode.setRenderable(renderable);
                    })
                    .exceptionally(
                            throwable -> {
                                throw new AssertionError("Could not load card view.", throwable);
                            });
            renderableId = 1;
        } else {
            ViewRenderable.builder().setRegistryId(1)
                    .setView(activity, R.layout.dotted_line_view)
                    .setSizer(new DpToMetersViewSizer(100))
                    .build()
                    .thenAccept(renderable -> {
                        renderable.setShadowCaster(false);
                        renderable.setShadowReceiver(false);
                        renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                        tmpReferenceLineNode.setRenderable(renderable);
                    })
                    .exceptionally(
                            throwable -> {
                                throw new AssertionError("Could not load card view.", throwable);
                            });
        }
        // Drawing coordinates flip y about the wall centre at -height/2. With height 2, a
        // wall-local y of -0.2 becomes -1 + 0.2 = -0.8.
        Vector3 localConvert = new Vector3(0, (float) -(currentWall.getHeight() / 2), 0);
        Point startPoint = new Point(realLine1.x - localConvert.x, localConvert.y - realLine1.y);
        Point endPoint = new Point(realLine2.x - localConvert.x, localConvert.y - realLine2.y);

        WallInfo referenceInfo = new WallInfo();
        WidgetModel referencelineModel = DrawUtils.createReferencelineObject(startPoint, endPoint);
        referenceInfo.setWidgetModel(referencelineModel);
        referenceInfo.setMinPoint(realLine1);
        referenceInfo.setMaxPoint(realLine2);
        // Flag 1 marks a vertical line and flag 0 a horizontal one. updateRefernceWallRender and
        // the touch hit test read it.
        referenceInfo.setFlag(renderableId);
        referenceInfo.setObjectNode(tmpReferenceLineNode);
        wallInfoList.add(referenceInfo);
        initGuideBg();
    }

    /**
     * Aligns the top edges (max y) of all selected objects to the first one. With the master's top
     * at -0.3 and another's at -0.5, the other moves up 0.2. Its node, its bounds and its drawing
     * copy (y flipped) all move.
     */
    private void positionTop() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMaxPoint().y - currentObject.getMaxPoint().y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Aligns the bottom edges (min y) to the first selected object, in the same way as
     * positionTop.
     */
    private void positionBottom() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMinPoint().y - currentObject.getMinPoint().y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Aligns the left edges (min x) to the first selected object.
     */
    private void positionLeft() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMinPoint().x - currentObject.getMinPoint().x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }

    /**
     * Aligns the right edges (max x) to the first selected object.
     */
    private void positionRight() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMaxPoint().x - currentObject.getMaxPoint().x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }

    /**
     * Aligns the centres' y to the first selected object.
     */
    private void positionCenterH() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        Vector3 masterCentralVector = Vector3DHepler.getCenterPoint(masterObject.getMinPoint(), masterObject.getMaxPoint());
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                Vector3 currentObjectCentralVector = Vector3DHepler.getCenterPoint(currentObject.getMinPoint(), currentObject.getMaxPoint());
                float distance = (float) (masterCentralVector.y - currentObjectCentralVector.y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Aligns the centres' x to the first selected object.
     */
    private void positionCenterV() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        Vector3 masterCentralVector = Vector3DHepler.getCenterPoint(masterObject.getMinPoint(), masterObject.getMaxPoint());
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                Vector3 currentObjectCentralVector = Vector3DHepler.getCenterPoint(currentObject.getMinPoint(), currentObject.getMaxPoint());
                float distance = (float) (masterCentralVector.x - currentObjectCentralVector.x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }

  /**
   * Rebuilds the saved 3D objects (types 5 to 9) on a rebuilt wall; types 1 and 3 pass the first
   * filter but get no node here. Each object's size comes from the box around its points. Its
   * position comes from its centre's offset to the background centre, with y flipped, and its
   * rotation from the stored angle.
   */
  private void createWallObj() {
    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
    if (backgrd == null || currentWall==null)
        return;
    Bitmap bac = null;
    Bitmap forg = null;
    for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
      if ((widgetModel.getWidget_type() == 1) || (widgetModel.getWidget_type() == 5)
              ||(widgetModel.getWidget_type() == 3) || (widgetModel.getWidget_type() == 6)
              || (widgetModel.getWidget_type() == 7)|| (widgetModel.getWidget_type() == 8)
              ||(widgetModel.getWidget_type() == 9)) {

          bac = null;
          forg = null;
          if (widgetModel.getBackground_bitmap() != null) {
              bac = widgetModel.getBackground_bitmap();
          } else if (widgetModel.getBackground_image() != null) {
              bac = BitmapFactory.decodeByteArray(widgetModel.getBackground_image(), 0, widgetModel.getBackground_image().length,options);
          }
          if (widgetModel.getBack_foreground_bitmap()!=null){
              forg = widgetModel.getBack_foreground_bitmap();
          }else if (widgetModel.getBack_foreground_image()!=null){
              forg = BitmapFactory.decodeByteArray(widgetModel.getBack_foreground_image(), 0, widgetModel.getBack_foreground_image().length,options);
          }


          CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);

          Point minPoint = DrawUtils.getRectMinPoint(path);
          Point maxPoint = DrawUtils.getRectMaxPoint(path);
          Point centerPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F, (minPoint.getY() + maxPoint.getY()) / 2.0F);
          float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
          float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);


          WallInfo wallInfo = new WallInfo();

          int angle;
          // An angle that is not a multiple of 90 rounds up to the next one: 100° gives 90 - 10 +
          // 100 = 180. Angles of 0 and 180 count as horizontal.
          if ((int) (Math.toDegrees(widgetModel.getRotateAngle()) % 90) != 0) {
              angle = (int) (90 - (int) Math.toDegrees(widgetModel.getRotateAngle()) % 90 + Math.toDegrees(widgetModel.getRotateAngle())) % 360;
          } else {
              angle = ((int) Math.toDegrees(widgetModel.getRotateAngle())) % 360;
          }
          boolean isHor;
          if (Math.abs(angle % 180) == 0) {
              isHor = true;
          } else {
              isHor = false;
          }

          Log.v("angel_1", " : " + angle + " w:" + w + " h:" + h + ":isHor:" + isHor);

          // For a quarter-turned TV, frame, circle or square, the box's width and height are
          // swapped back before the model is turned by -angle about z. Photos keep the box size.
          if ((widgetModel.getWidget_type() == 5)
                  ||(widgetModel.getWidget_type() == 6)
                  ||(widgetModel.getWidget_type() == 7)
                  ||(widgetModel.getWidget_type() == 8)
                  ||(widgetModel.getWidget_type() == 9)) {
              Model3D photo3D = null;

              switch (widgetModel.getWidget_type()){
                  case 5:
                      photo3D = new Photo3D(w, h, forg, bac, activity);
                      break;
                  case 6:
                      if (isHor){
                          photo3D = new Tv3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Tv3D( h, w,activity);
                          break;
                      }
                  case 7:
                      if (isHor){
                          photo3D = new Frame3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Frame3D( h, w,activity);
                          break;
                      }
                  case 8:
                      if (isHor){
                          photo3D = new Circle3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Circle3D( h, w,activity);
                          break;
                      }
                  case 9:
                      if (isHor){
                          photo3D = new Square3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Square3D( h, w,activity);
                          break;
                      }

              }
              photo3D.setWidgetZ(ar_object_size_fator);

              // A widget centre of (2.0, 1.5), with a background centre of (1.5, 1.0) on a 2 m
              // tall wall, lands at (0.5, -1 - 0.5) = (0.5, -1.5).
              Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);
              float x = centerPoint.getX() - backgrd.getCenter_x();
              float y = centerPoint.getY() - backgrd.getCenter_y();

              //物体中心点
              Vector3 objectCenter = new Vector3();
              objectCenter.x = localPoint.x + x;
              objectCenter.y = localPoint.y - y;
              objectCenter.z = wall_object_z;
              //物体最小最大值
              Vector3 objectMin = new Vector3(objectCenter.x - (w / 2), objectCenter.y - (h / 2), objectCenter.z);
              Vector3 objectMax = new Vector3(objectCenter.x + w / 2, objectCenter.y + h / 2, objectCenter.z);
              Vector3 objectCenterLoc = Vector3DHepler.getCenterPoint(objectMin, objectMax);

              //添加节点
              currentWall.getWallInfoNode().addChild(photo3D.getAnchorNode());
              photo3D.getAnchorNode().setLocalPosition(objectCenter);
              photo3D.updateChildLocPos();
              //设置角度
              photo3D.getObjectNode().setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 0f, 1f), -angle));


              wallInfo.setWidth(w);
              wallInfo.setHeight(h);
              wallInfo.setWidget_z(photo3D.getWidgetZ() + line_off);
              wallInfo.setObjectNode(photo3D.getAnchorNode());
              wallInfo.setMinPoint(objectMin);
              wallInfo.setMaxPoint(objectMax);
              wallInfo.setCenterPoint(objectCenterLoc);
              wallInfo.setWidgetModel(widgetModel);
              wallInfo.setModel3D(photo3D);

              wallInfoList.add(wallInfo);

              // calGuideLine runs after each object; objects already computed are skipped through
              // hasCalGuide.
              calGuideLine();

          }
      }
    }
  }

  /**
   * Rebuilds saved reference lines (type 4) on a rebuilt wall, mapping their ends to wall-local
   * coordinates through the wall origin with y flipped. A box taller than it is wide becomes a
   * vertical line and a wider one a horizontal line. A square box keeps flag -1 and gets no view.
   */
  private void createWallReferenceLine() {
    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
    if (backgrd == null || currentWall == null)
      return;
    for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
      if (widgetModel.getWidget_type() != 4) {
        continue;
      }
      CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);


      Point minPoint = DrawUtils.getRectMinPoint(path);
      Point maxPoint = DrawUtils.getRectMaxPoint(path);
      minPoint.setX(minPoint.getX() - backgrd.getCenter_x());
      minPoint.setY(minPoint.getY() - backgrd.getCenter_y());
      maxPoint.setX(maxPoint.getX() - backgrd.getCenter_x());
      maxPoint.setY(maxPoint.getY() - backgrd.getCenter_y());

      Vector3 _min = Vector3.zero();
      Vector3 _max = Vector3.zero();
      Vector3 _mid = Vector3.zero();

      _min.x = currentWall.getOrigin().x + minPoint.getX();
      _min.y = currentWall.getOrigin().y - minPoint.getY();

      _max.x = currentWall.getOrigin().x + maxPoint.getX();
      _max.y = currentWall.getOrigin().y - maxPoint.getY();

      //整理左小右大的序列
      Vector3 objectMin = Vector3.min(_min, _max);
      Vector3 objectMax = Vector3.max(_min, _max);


      float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
      float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

      // 1: vertical line, 0: horizontal line, -1: neither
      int type = -1;
      ModelNode referenceLineNode = new ModelNode();
      if (h > w) {
        type = 1;
        ViewRenderable.Builder builder = ViewRenderable.builder();
        builder.setRegistryId(1);
        builder.setView(activity, R.layout.dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        renderable -> {
                          renderable.setShadowCaster(false);
                          renderable.setShadowReceiver(false);
                          renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);

                          referenceLineNode.setRenderable(renderable);

                        })
                .exceptionally(
                        throwable -> {
                          throw new AssertionError("Could not load card view.", throwable);
                        }
                );
        referenceLineNode.setLocalScale(new Vector3(0.1f, h, 1));
        referenceLineNode.setLocalPosition(objectMin);

      } else if (w > h) {
        type = 0;

        referenceLineNode.setLocalScale(new Vector3(w, 0.1f, 1));
        referenceLineNode.setLocalPosition(objectMax);

        ViewRenderable.builder().setView(activity, R.layout.dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build().thenAccept(
                renderable -> {
                  renderable.setShadowCaster(false);
                  renderable.setShadowReceiver(false);

                  renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);

                  referenceLineNode.setRenderable(renderable);

                })
                .exceptionally(
                        throwable -> {
                          throw new AssertionError("Could not load card view.", throwable);
                        }
                );
      }
      referenceLineNode.setParent(currentWall.getWallInfoNode());
      WallInfo wallInfo = new WallInfo();
      wallInfo.setFlag(type);
      wallInfo.setMinPoint(objectMin);
      wallInfo.setMaxPoint(objectMax);
      wallInfo.setObjectNode(referenceLineNode);
      wallInfo.setWidgetModel(widgetModel);

      wallInfoList.add(wallInfo);
    }
  }

  /**
   * Places a saved polygon at its saved position. Each point becomes relative to the polygon
   * centre, with y flipped. The node sits at the wall centre plus the centre's offset from the
   * background centre, and the bounds are the point box around that node.
   */
  private void createExistPolyGon(WallInfo wallInfo
          , WidgetModel widgetModel) {

    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

    if (backgrd == null || currentWall == null)
      return;


    CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
    Point minPoint = DrawUtils.getRectMinPoint(path);
    Point maxPoint = DrawUtils.getRectMaxPoint(path);
    double w = DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
    double h = DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);
    Point centerPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F, (minPoint.getY() + maxPoint.getY()) / 2.0F);
    Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);


    List<Vector3> polyGonRelList = new ArrayList<Vector3>();
    for (WidgetPoint widgetPoint : path) {
      Vector3 _p = Vector3.zero();
      _p.x = widgetPoint.getX() - backgrd.getCenter_x() - centerPoint.getX();
      _p.y = -(widgetPoint.getY() - backgrd.getCenter_y()) + centerPoint.getY();
      polyGonRelList.add(_p);
    }


    float x = centerPoint.getX() - backgrd.getCenter_x();
    float y = centerPoint.getY() - backgrd.getCenter_y();

    localPoint.x += x;
    localPoint.y += y;

    ModelNode pointNode = new ModelNode();
    pointNode.setParent(currentWall.getWallAnchorNode());
    pointNode.setLocalPosition(localPoint);

    WidgetPolygon widgetPolygon = new WidgetPolygon(pointNode, mRenderableHelper);

    for (Vector3 _v : polyGonRelList) {
      widgetPolygon.addClip(_v, RenderableHelper.BLUE);
    }


    //物体中心点
    Vector3 objectCenter = localPoint;
    //物体最小最大值
    //整理左小右大的序列
    Vector3 objectMin = new Vector3((float) (objectCenter.x - (w / 2)), (float) (objectCenter.y - (h / 2)), objectCenter.z);
    Vector3 objectMax = new Vector3((float) (objectCenter.x + w / 2), (float) (objectCenter.y + h / 2), objectCenter.z);


    wallInfo.setObjectNode(pointNode);

    wallInfo.setMinPoint(objectMin);
    wallInfo.setMaxPoint(objectMax);
    wallInfo.setCenterPoint(objectCenter);
    wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, 0, 0));


    wallInfoList.add(wallInfo);

  }


  /**
   * Places a library polygon at the wall centre. Each point is taken relative to the box centre
   * with y flipped, so point (3, 1) with centre (2, 2) becomes (1, 1). The wall bounds are the box
   * around the centre.
   */
  private void createPolyGon(WallInfo wallInfo
          , WidgetModel widgetModel) {

    if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() == null || currentWall == null)
      return;

    CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);

    Point minPoint = DrawUtils.getRectMinPoint(path);
    Point maxPoint = DrawUtils.getRectMaxPoint(path);
    double w = DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
    double h = DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

    Point center = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F
            , (minPoint.getY() + maxPoint.getY()) / 2.0F);

    Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);

    //物体中心点
    Vector3 objectCenter = localPoint;
    //物体最小最大值
    //整理左小右大的序列
    Vector3 objectMin = new Vector3((float) (objectCenter.x - (w / 2)), (float) (objectCenter.y - (h / 2)), objectCenter.z);
    Vector3 objectMax = new Vector3((float) (objectCenter.x + w / 2), (float) (objectCenter.y + h / 2), objectCenter.z);


    List<Vector3> polyGonRelList = new ArrayList<Vector3>();
    for (WidgetPoint widgetPoint : path) {
      Vector3 _p = Vector3.zero();
      _p.x = widgetPoint.getX() - center.getX();
      _p.y = -widgetPoint.getY() + center.getY();
      polyGonRelList.add(_p);
    }


    ModelNode pointNode = new ModelNode();
    pointNode.setParent(currentWall.getWallAnchorNode());
    pointNode.setLocalPosition(localPoint);

    WidgetPolygon widgetPolygon = new WidgetPolygon(pointNode, mRenderableHelper);

    for (Vector3 _v : polyGonRelList) {
      widgetPolygon.addClip(_v, RenderableHelper.BLUE);
    }

    wallInfo.setObjectNode(pointNode);
    wallInfo.setMinPoint(objectMin);
    wallInfo.setMaxPoint(objectMax);
    wallInfo.setCenterPoint(objectCenter);

    // The drawing copy is offset by the node's distance from the wall centre, here with y negated.
    wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, (float) (wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x), -(float) (wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y)));

    wallInfoList.add(wallInfo);

  }


  /**
   * Clears both mark lists and their labels. Two-side labels go back to an empty blue oval, and
   * one-side text nodes come off their objects. The guide panel's select button is reset.
   */
  private void arClear() {

    twoGuide.clear();
    oneGuide.clear();

    for (WallInfo wallInfo : wallInfoList) {
      int type = wallInfo.getWidgetModel().getWidget_type();
      if ((type == 1)
              ||(type == 3)
              ||(type == 5)
              ||(type == 6)
              ||(type == 7)
              ||(type == 8)
              ||(type == 9)) {
        for (ArDottedLines dottedLines : wallInfo.getArDottedLines()) {

          if (dottedLines.getAnchorGuideNode() != null) {
            if (dottedLines.getAnchorGuideNode().getRenderable() != null) {
              View v = ((ViewRenderable) dottedLines.getAnchorGuideNode().getRenderable()).getView();
              TextView tvGuide = v.findViewById(R.id.tv_guide);
              tvGuide.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_blue_oval));
              tvGuide.setText("");
            }
          }

          ArDottedLine vDottedLIne = dottedLines.getvDottedLIne();
          ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();

          if (hDottedLIne != null && hDottedLIne.getCenterGuideTextNode() != null) {
            wallInfo.getObjectNode().removeChild(hDottedLIne.getCenterGuideTextNode());
          }
          if (vDottedLIne != null && vDottedLIne.getCenterGuideTextNode() != null) {
            wallInfo.getObjectNode().removeChild(vDottedLIne.getCenterGuideTextNode());
          }
        }
      }
    }
    if (arBottomGuideFragment != null) {
      arBottomGuideFragment.setSelectTv(false);
    }
  }

  /**
   * Picks guide marks by tap. A tap near a two-side line's end toggles it in twoGuide, which is
   * allowed while no one-side marks exist. A tap near a line's centre toggles that line and its
   * text label in oneGuide, which is allowed while no two-side marks exist.
   */
  private void guideTouch(MotionEvent event) {
    Vector3 v = getLocalVectorTouchInWall(event);
    if (v == null)
      return;


    for (WallInfo wallInfo : wallInfoList) {
      int type = wallInfo.getWidgetModel().getWidget_type();
      if ((type == 1)
              ||(type == 3)
              ||(type == 5)
              ||(type == 6)
              ||(type == 7)
              ||(type == 8)
              ||(type == 9)) {
        for (ArDottedLines dottedLines : wallInfo.getArDottedLines()) {
          //点击区域在两点标注区域

          if (twoGuide.size() >= 1 || oneGuide.size() == 0) {

            ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();
            if (hDottedLIne != null) {
              if (touchInLocalVector(hDottedLIne.getEndPoint(), v)) {
                if (twoGuide.contains(dottedLines)) {
                  twoGuide.remove(dottedLines);
                  View view = ((ViewRenderable) dottedLines.getAnchorGuideNode().getRenderable()).getView();

                  TextView tvGuide = view.findViewById(R.id.tv_guide);
                  tvGuide.setText("");


                } else {
                  twoGuide.add(dottedLines);
                }
                continue;
              }

            }

          }

          if (oneGuide.size() >= 1 || twoGuide.size() == 0) {
            ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();
            ArDottedLine vDottedLIne = dottedLines.getvDottedLIne();

            if (hDottedLIne != null) {
              if (touchInLocalVector(hDottedLIne.getCenterPoint(), v)) {
                Log.v("oneGuide", "hLine");
                if (oneGuide.contains(hDottedLIne)) {
                  oneGuide.remove(hDottedLIne);
                  removeOneGuidePoint(hDottedLIne, wallInfo);


                } else {
                  addOneGuidePoint(hDottedLIne, wallInfo);
                  oneGuide.add(hDottedLIne);
                }
                continue;
              }
            }
            if (vDottedLIne != null) {
              if (touchInLocalVector(vDottedLIne.getCenterPoint(), v)) {
                Log.v("oneGuide", "hLine");
                if (oneGuide.contains(vDottedLIne)) {
                  oneGuide.remove(vDottedLIne);
                  removeOneGuidePoint(vDottedLIne, wallInfo);

                } else {
                  addOneGuidePoint(vDottedLIne, wallInfo);
                  oneGuide.add(vDottedLIne);
                }
                continue;
              }
            }


          }

        }

        // The select button is disabled while any one-side marks exist.
        if (oneGuide.size() >= 1 && arBottomGuideFragment != null) {
          arBottomGuideFragment.disableView(arBottomGuideFragment.getTvSelect(), true);
        } else if (oneGuide.size() == 0 && arBottomGuideFragment != null) {
          arBottomGuideFragment.disableView(arBottomGuideFragment.getTvSelect(), false);
        }

      }
    }

    // Renumbers every label after the change, with no current step.
    updateGuideView(-1);


  }

    /**
     * Clears twoGuide, then adds every object's two-side guide point set that has a horizontal
     * line, and renumbers the marks.
     */
    private void selectAllWidgetPoint() {
        twoGuide.clear();
        for (WallInfo wallInfo : wallInfoList) {
            int type = wallInfo.getWidgetModel().getWidget_type();
            if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {
                for (ArDottedLines arDottedLines : wallInfo.getArDottedLines()) {
                    if (arDottedLines.gethDottedLIne() != null) {
                        if (twoGuide.contains(arDottedLines)) {
                            twoGuide.remove(arDottedLines);
                            ViewRenderable jf_guide = (ViewRenderable) arDottedLines.getAnchorGuideNode().getRenderable();
                            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
                            textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
                            textView.setText("");
                        } else {
                            twoGuide.add(arDottedLines);
                        }
                    }
                }
            }
        }
        updateGuideView(-1);
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.setSelectTv(false);
        }


    }

    /**
     * Forgets both mark lists without touching their labels.
     */
    private void removeAllLineGuideText() {
        twoGuide.clear();
        oneGuide.clear();
    }

    /**
     * Computes guide lines once per object, tracked by hasCalGuide. The anchors come from the
     * widget's anchor JSON, or its centre when that is empty. For each anchor,
     * DrawUtils.getDrPoints gives the horizontal and vertical wall-edge points for the current
     * direction. Both lines are converted to wall-local coordinates, their lengths kept as guide
     * distances, and line, distance and number views built for them.
     */
    private void calGuideLine() {
        if (currentWall != null) {
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance()
                    .getDrawingBackgroundImageModel();
            float w = (float) currentWall.getWidth();
            float h = (float) currentWall.getHeight();
            Point leftTopPoint = new Point(-w / 2, -h / 2);
            Point rightDownPoint = new Point(w / 2, h / 2);
            for (WallInfo wallInfo : wallInfoList) {
                if (wallInfo.isHasCalGuide()) {
                    continue;
                }
                wallInfo.setHasCalGuide(true);
                WidgetModel widgetModel = wallInfo.getWidgetModel();

                int type = widgetModel.getWidget_type();

                //控件
                List<ArDottedLines> lines = new ArrayList<>();
                List<Point> achorPoints = new ArrayList<>();

                if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {
                    if (!StrUtil.isBlank(widgetModel.getAnchorsJson()) && !widgetModel.getAnchorsJson().equals("[]")) {
                        achorPoints.addAll(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                    } else {
                        //获取锚点
                        achorPoints.add(new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y()));//中心
                    }

                }
                Log.v("calGuideLine0:", "achorPoints:" + JSON.toJSONString(DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class)));
                Log.v("calGuideLine1:", "achorPoints:" + JSON.toJSONString(achorPoints));
                for (int i = 0; i < achorPoints.size(); i++) {
                    Point centerWidgetPoint = achorPoints.get(i);
                    Point point = new Point(centerWidgetPoint.getX() - drawingBackgroundImageModel.getCenter_x(), centerWidgetPoint.getY() - drawingBackgroundImageModel.getCenter_y());
                    CopyOnWriteArrayList<Point> line = DrawUtils.getDrPoints(point, direction, leftTopPoint, rightDownPoint);
                    // No edge points ends the anchor loop for this object.
                    if (line == null || line.size() == 0) {
                        break;
                    }

                    //算文字位置
                    Point centerHLinePont = new Point((line.get(0).getX() + centerWidgetPoint.getX()) / 2, centerWidgetPoint.getY());
                    // The vertical label sits halfway between the magnitude of the edge point's y
                    // and that of the anchor's y.
                    Point centerVLinePont = new Point(centerWidgetPoint.getX(), (Math.abs(line.get(1).getY()) + Math.abs(centerWidgetPoint.getY())) / 2);

                    DottedLine hDottedLine = new DottedLine(line.get(0), point, centerHLinePont, centerHLinePont, 0, i);
                    DottedLine vDottedLine = new DottedLine(line.get(1), point, centerVLinePont, centerVLinePont, 1, i);

                    //转三维坐标 Point to local Vector3
                    ArDottedLine arDottedHLineLine = new ArDottedLine();

                    Vector3 vs = pointToLocalVector3WithoutCenterData(hDottedLine.getStartPoint());
                    Vector3 ve = pointToLocalVector3WithoutCenterData(hDottedLine.getEndPoint());
                    Vector3 center = Vector3DHepler.getCenterPoint(vs, ve);
                    arDottedHLineLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(vs, ve));
                    arDottedHLineLine.setCenterPoint(center);
                    arDottedHLineLine.setEndPoint(ve);
                    arDottedHLineLine.setStartPoint(vs);
                    arDottedHLineLine.setFlag(hDottedLine.getFlag());//水平

                    arDottedHLineLine.setFlag(hDottedLine.getFlag());//水平
                    arDottedHLineLine.setCount(hDottedLine.getCount());//

                    ArDottedLine arDottedVLineLine = new ArDottedLine();

                    Vector3 vs1 = pointToLocalVector3WithoutCenterData(vDottedLine.getStartPoint());
                    Vector3 ve1 = pointToLocalVector3WithoutCenterData(vDottedLine.getEndPoint());
                    Vector3 center1 = Vector3DHepler.getCenterPoint(vs1, ve1);
                    arDottedVLineLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(vs1, ve1));
                    arDottedVLineLine.setCenterPoint(center1);
                    arDottedVLineLine.setEndPoint(ve1);
                    arDottedVLineLine.setStartPoint(vs1);
                    arDottedVLineLine.setFlag(vDottedLine.getFlag());//竖直

                    arDottedVLineLine.setCount(vDottedLine.getCount());//个数


                    ArDottedLines arDottedLines = new ArDottedLines();
                    arDottedLines.sethDottedLIne(arDottedHLineLine);
                    arDottedLines.setvDottedLIne(arDottedVLineLine);
                    lines.add(arDottedLines);

                    // Each anchor replaces the object's lines and anchors with the growing lists,
                    // so after the loop they hold every anchor.
                    wallInfo.getArDottedLines().clear();
                    wallInfo.getAchorPoints().clear();
                    wallInfo.getArDottedLines().addAll(lines);
                    wallInfo.getAchorPoints().addAll(achorPoints);
                }                //根据算出来的画线
                List<ArDottedLines> drSingleLines = wallInfo.getArDottedLines();
                //画控件选中线
                Vector3 worldPosition = wallInfo.getObjectNode().getLocalPosition();
                for (int i = 0; i < drSingleLines.size(); i++) {
                    ArDottedLines arDottedLines = drSingleLines.get(i);
                    ArDottedLine arDottedHLine = arDottedLines.gethDottedLIne();
                    ArDottedLine arDottedVLine = arDottedLines.getvDottedLIne();

                    if (arDottedHLine != null) {
                        addLineBetweenPoints(arDottedHLine, wallInfo);
                    }
                    if (arDottedVLine != null) {
                        addLineBetweenPoints(arDottedVLine, wallInfo);
                    }


                    //绘制现序号
                    ViewRenderable.builder().setView(activity, R.layout.guide_text).setSizer(new DpToMetersViewSizer(100)).build()
                            .thenAccept(renderable -> {
                                renderable.setShadowCaster(false);
                                renderable.setShadowReceiver(false);
                                renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                                renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                                renderable.setRenderPriority(7);
                                Node center = new Node();
                                if (wallInfo.isHasSelect()) {
                                    center.setParent(wallInfo.getObjectNode());
                                }
                                // The number label sits at the horizontal line's end, in
                                // object-local coordinates, 0.015 in front of the wall. It is
                                // attached only if the object is selected.
                                float text_scale = INIT_SCALE;
                                center.setLocalScale(new Vector3(text_scale, text_scale, 1));
                                center.setRenderable(renderable);

                                //设置导引文字位置
                                ArDottedLine imagePinLine = arDottedHLine;
                                Vector3 anchorPosition = Vector3.subtract(imagePinLine.getEndPoint(), worldPosition);
                                anchorPosition.z = object_ar_object_size_fator;
                                center.setLocalPosition(anchorPosition);

                                arDottedLines.setAnchorGuideNode(center);

                            }).exceptionally(throwable -> {
                        throw new AssertionError("Could not load card view.", throwable);
                    });


                }


            }
        }


    }

    /**
     * Selection shows an object's guide lines; this selects or unselects every object at once.
     */
    public void showGuideLine(boolean isShow) {
        if (isShow) {
            for (WallInfo info : wallInfoList) {
                info.setHasSelect(true);
            }
        } else {
            for (WallInfo info : wallInfoList) {
                info.setHasSelect(false);
            }
        }
    }

    //板块坐标系转 局部坐标系
    private Vector3 pointToLocalVector3WithoutCenterData(Point oPoint) {
        // Drawing point to wall-local: x is added to the origin's x and y is subtracted from its
        // y, since drawing y grows downward. Origin (0, -1) and point (0.3, 0.4) give (0.3, -1.4).
        // Without a background or a wall, the zero vector is returned.
        Vector3 vector3 = Vector3.zero();

        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance()
                .getDrawingBackgroundImageModel();
        if (drawingBackgroundImageModel != null) {
            float x = oPoint.getX();
            float y = oPoint.getY();
            if (currentWall != null) {
                // 导航使用局部坐标系 需要墙Origin 转为在local 需要做一个転换
                vector3.x = currentWall.getOrigin().x + x;
                vector3.y = currentWall.getOrigin().y - y;
            }
        }
        return vector3;
    }

    //世界三维坐标 转局部（墙）三维坐标
    private Vector3 worldPosToLocalPos(Vector3 v, ArWall currentwall) {
        // The horizontal distance from the wall anchor becomes local x; it is negative when the
        // point's world x is not greater than the anchor's. Anchor (1, 0, -2) and point (1.6, 0.5,
        // -2.8) are 1.0 apart on the right, so x = origin.x + 1.0. y is the offset from the wall
        // centre, added to the origin's y.
        Vector3 vector3 = new Vector3();
        //获得世界坐标系
        Vector3 v1 = new Vector3();
        v1.x = v.x;
        v1.y = currentwall.getWallAnchorNode().getWorldPosition().y;
        v1.z = v.z;
        Vector3 localVector3 = Vector3.subtract(v1, currentwall.getWallAnchorNode().getWorldPosition());//世界的转局部要减
        if (v.x <= currentwall.getWallAnchorNode().getWorldPosition().x) {
            vector3.x = currentwall.getOrigin().x - localVector3.length();
        } else {
            vector3.x = currentwall.getOrigin().x + localVector3.length();
        }
        vector3.y = currentwall.getOrigin().y + (v.y - currentwall.getCenter().y);

        return vector3;
    }

    private Vector3 copy(Vector3 des, Vector3 src) {
        des.x = src.x;
        des.y = src.y;
        des.z = src.z;
        return des;
    }

    /**
     * True when both x and y lie within off (0.02) of the target.
     */
    private boolean touchInLocalVector(Vector3 v1, Vector3 touchPointLocal
    ) {
        boolean isApprox = false;
        boolean isApproxx = Math.abs(v1.x - touchPointLocal.x) <= off;
        boolean isApproxy = Math.abs(v1.y - touchPointLocal.y) <= off;
        isApprox = isApproxx && isApproxy;
        return isApprox;
    }


    //双边指令
    private void cubitBothSideGuide() {
        sensorTYpe = 1;
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(true)));
        //1.发送方向,单点跟多点执行一行
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_SET_WALL_LOCATION((byte) direction)));
        //3.进入静音模式
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 1)));
        //发送指令
        int hFlag;
        int wFlag;
        // 方向 2、4 时水平线与竖直线的标志互换
        if (direction == 2 || direction == 4) {
            hFlag = 2;
            wFlag = 1;
        } else {
            hFlag = 1;
            wFlag = 2;
        }
        for (int i = 0; i < twoGuide.size(); i++) {
            ArDottedLines arDottedLines = twoGuide.get(i);
            ArDottedLine arDottedHLine = arDottedLines.gethDottedLIne();
            ArDottedLine arDottedWLine = arDottedLines.getvDottedLIne();
            //2.发送坐标 16进制格式：COORDINATE_X_Y
            double distance = arDottedHLine.getDistance() * 1000;
            String newFormat1 = decimalFormat1.format(distance);
            // Parsing i's hex string as hex gives i back, so the index byte equals i: 10 gives
            // "a", which parses back to 10.
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newFormat1)), (byte) hFlag, b)));

            //发送Y坐标
            double wDistance = arDottedWLine.getDistance() * 1000;
            String newWFormat1 = decimalFormat1.format(wDistance);
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newWFormat1)), (byte) wFlag, b)));
        }
        //4.开启运动传感器
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    //单边指令
    private void laserSingleGuide() {
        enterGuide = true;
        sensorTYpe = 0;
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(true)));
        //3.进入静音模式
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 1)));
        //发送指令
        for (int i = 0; i < oneGuide.size(); i++) {
            ArDottedLine arDottedLines = oneGuide.get(i);
            //2.发送坐标 16进制格式：COORDINATE_X_Y
            double distance = arDottedLines.getDistance() * 1000;
            String newFormat1 = decimalFormat1.format(distance);
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newFormat1)), (byte) 1, b)));
        }
        //4.开启运动传感器
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    /**
     * Disabled views stop taking clicks and fade to 30% alpha.
     */
    private void disableView(View btnLeftTop, boolean isDisable) {
        if (isDisable) {
            btnLeftTop.setClickable(false);
            btnLeftTop.setEnabled(false);
            btnLeftTop.setAlpha(0.3f);
        } else {
            btnLeftTop.setClickable(true);
            btnLeftTop.setEnabled(true);
            btnLeftTop.setAlpha(1f);
        }
    }

    /**
     * Numbers both mark lists from 1 and colours each mark against the current step jj: earlier
     * marks grey, the current one orange, later ones black. For jj 3, marks 1 and 2 turn grey,
     * mark 3 orange, and marks from 4 on black. jj -1 makes every mark black. One-side marks whose
     * label has not loaded yet are skipped.
     */
    private void updateGuideView(int jj) {
        //更新所有双边导引
        for (int j = 0; j < twoGuide.size(); j++) {
            ViewRenderable jf_guide = (ViewRenderable) twoGuide.get(j).getAnchorGuideNode().getRenderable();
            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
            textView.setText("" + (j + 1));
            if (j + 1 < jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey_oval));
            } else if (j + 1 == jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ffaf70_oval));
            } else if (j + 1 > jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
            }
        }

        for (int j = 0; j < oneGuide.size(); j++) {

            if (oneGuide.get(j).getCenterGuideTextNode() == null || oneGuide.get(j).getCenterGuideTextNode().getRenderable() == null) {
                continue;
            }

            ViewRenderable jf_guide = (ViewRenderable) oneGuide.get(j).getCenterGuideTextNode().getRenderable();
            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
            textView.setText("" + (j + 1));
            if (j + 1 < jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey_oval));
            } else if (j + 1 == jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ffaf70_oval));
            } else if (j + 1 > jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
            }
        }
    }


    /**
     * Asks before leaving a running session. On confirm, the guide preference is cleared, a
     * CUBIT_TYPE device is told to stop, and guide mode ends. If done was pressed, the project
     * then finishes.
     */
    public void closeWhenGuide() {
        if (enterGuide) {
            WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                    Static.CONTEXT.getString(R.string.warning_info_11), Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.no));
            warnCustomerDialogFragment.setPositiveWarnListener(() -> {
                SharedUtil.setPreferBool(SharedKey.IS_GUIDE, false);
                if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
                    cubitExit();
                }
                exitGuide();
                if (isClickTopDone) {
                    projectDone();
                }
            });
            warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        }

    }

    /**
     * Leaves continuous measuring and, when marks exist, turns motion sensing off for the last
     * sensor type.
     */
    public void cubitExit() {
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(
                        null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 0)));
        if (twoGuide.size() > 0) {
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        } else if (oneGuide.size() > 0) {
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        }
    }

    /**
     * Back pressed in the activity: in guide mode it leaves guide the way topBack does, otherwise
     * the activity finishes.
     */
    public void onBackPressed() {
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                //清空文字标准绘制list
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }

        } else {
            activity.finish();
        }
    }

    /**
     * Styles each reference line (type 4) by selection and direction. Flag 0 uses the horizontal
     * dotted shapes, and any other flag the vertical ones.
     */
    private void updateRefernceWallRender() {
        for (WallInfo wallInfo : wallInfoList) {
            if (wallInfo.isHasSelect() && wallInfo.getWidgetModel().getWidget_type() == 4) {

                if (wallInfo.getObjectNode().getRenderable() != null) {
                    View viewLine = ((ViewRenderable) wallInfo.getObjectNode().getRenderable()).getView().findViewById(R.id.view_line);
                    if (wallInfo.getFlag() == 0) {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_select_dotted_line));
                    } else {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_select_v_dotted_line));
                    }
                }
            } else if (!wallInfo.isHasSelect() && wallInfo.getWidgetModel().getWidget_type() == 4) {
                if (wallInfo.getObjectNode().getRenderable() != null) {
                    View viewLine = ((ViewRenderable) wallInfo.getObjectNode().getRenderable()).getView().findViewById(R.id.view_line);
                    if (wallInfo.getFlag() == 0) {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_dotted_line));
                    } else {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_v_dotted_line));
                    }
                }
            }
        }
    }

    //选中则修改线长
    private void updateGuideLine() {
        for (WallInfo wallInfo : wallInfoList) {
            if (wallInfo.isHasSelect() && (wallInfo.getWidgetModel() == null || wallInfo.getWidgetModel().getWidget_type() != 4)) {
                List<ArDottedLines> arDottedLinesList = wallInfo.getArDottedLines();
                for (ArDottedLines lines : arDottedLinesList) {
                    ArDottedLine lineH = lines.gethDottedLIne();
                    ArDottedLine lineW = lines.getvDottedLIne();
                    if (lineH != null) {
                        Node anchorS = new Node();
                        float scale = lineH.getDistance();
                        anchorS.setLocalScale(new Vector3(scale, 0.1f, 1));
                    }
                    if (lineW != null) {
                        Node anchorS = new Node();
                        float scale = lineW.getDistance();
                        anchorS.setLocalScale(new Vector3(0.1f, scale, 1));
                    }

                }
            }
        }
    }

    /**
     * Adds a number label at a one-side line's centre. The centre is wall-local, so it is moved
     * into world space by the wall anchor and then into the object's space. Horizontal labels go 1
     * cm up and vertical ones 1 cm down, 0.015 in front of the wall, and all labels are renumbered
     * once it loads.
     */
    private void addOneGuidePoint(ArDottedLine arDottedLine,WallInfo wallInfo){
        ViewRenderable.builder()
                .setView(activity, R.layout.guide_text)
                .setSizer(new DpToMetersViewSizer(100)) /*设置渲染视图尺寸*/
                .build()
                .thenAccept(
                        viewRenderable -> {
                            /*避免产生阴影*/
                            viewRenderable.setShadowCaster(false);
                            viewRenderable.setShadowReceiver(false);

                            viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            viewRenderable.setRenderPriority(7);
                            Node nameNode = new Node();
                            nameNode.setParent(wallInfo.getObjectNode());

                            nameNode.setLocalScale(new Vector3(INIT_SCALE, INIT_SCALE, 1.0F));
                            nameNode.setRenderable(viewRenderable);

                            Vector3 transformedPoint = Vector3.zero();
                            Vector3 p = Vector3.add(arDottedLine.getCenterPoint(), currentWall.getWallAnchorNode().getWorldPosition());
                            transformedPoint = Vector3.subtract(p, wallInfo.getObjectNode().getWorldPosition());
                            transformedPoint.z = object_ar_object_size_fator;
                            if (arDottedLine.getFlag()==0) {
                                transformedPoint.y+=0.01F;
                            }else{
                                transformedPoint.y-=0.01F;
                            }

                            nameNode.setLocalPosition(transformedPoint);

                            arDottedLine.setCenterGuideTextNode(nameNode);

                            updateGuideView(-1);

                        }
                )
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        }
                );
    }

    /**
     * Removes a one-side label if it hangs on this object, and forgets it.
     */
    private void removeOneGuidePoint(ArDottedLine arDottedLine,WallInfo wallInfo){
        List<Node> nodeList = wallInfo.getObjectNode().getChildren();
        if (nodeList.contains(arDottedLine.getCenterGuideTextNode())) {
            wallInfo.getObjectNode().removeChild(arDottedLine.getCenterGuideTextNode());
            arDottedLine.setCenterGuideTextNode(null);
        }
    }


    /**
     * Sends a wheel guide: laser off, motion off, data cleared, each mark's distance with flag 3,
     * then motion sensing of type 2.
     */
    private void cubitWheelSingleGuide(){
        sensorTYpe = 2;
        enterGuide = true;
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(false)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        for (int i = 0 ;i < oneGuide.size();i++){
            ArDottedLine line = oneGuide.get(i);
            double distance = line.getDistance() * 1000.0F;
            String s = decimalFormat1.format(distance);
            byte numbertag = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(s)), (byte) 0x03, numbertag)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }
    /**
     * Draws one guide line and its distance label for an object. The line view is resized to its
     * length by 5 mm, along x for horizontal lines and along y for vertical ones. The label shows
     * the distance in the current unit, 1 mm in front of the line. Both are placed relative to the
     * object's local position and attached only if the object is selected.
     */
    private void addLineBetweenPoints(ArDottedLine arDottedLine, WallInfo wallInfo) {

        Vector3 ray = arDottedLine.getStartPoint();
        Vector3 basePoint = arDottedLine.getEndPoint();

        Vector3 centerPosition = arDottedLine.getCenterPoint();
        float distance = Vector3.subtract(ray, basePoint).length();

        int resLayout=R.layout.white_line;
        if (arDottedLine.getFlag()==0) {
            resLayout=R.layout.white_line;
        }else{
            resLayout=R.layout.v_white_line;
        }
        String show_distance = DistanceUtil.getDistanceUnit(arDottedLine.getDistance());


        ViewRenderable.Builder  builder=ViewRenderable.builder()
                .setView(activity, resLayout)
                .setSizer(new DpToMetersViewSizer(100));
        builder.build().thenAccept(viewRenderable -> {
                    viewRenderable.setRenderPriority(5);
                    viewRenderable.setShadowCaster(false);
                    viewRenderable.setShadowReceiver(false);
                    viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                    viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                    ModelNode lineNode = new ModelNode();
                    lineNode.setRenderable(viewRenderable);
                    Vector3 p = Vector3.subtract(centerPosition, wallInfo.getObjectNode().getLocalPosition());
                    p.z = wallInfo.getWidget_z();

                    if (arDottedLine.getFlag()==0) {
                        viewRenderable.setSizer(new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {
                                return new Vector3(distance, 0.005f, 0.005f);
                            }
                        });
                    }else{
                        viewRenderable.setSizer(new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {
                                return new Vector3(0.005f, distance, 0.005f);
                            }
                        });
                    }
                    if (wallInfo.isHasSelect()) {
                        lineNode.setParent(wallInfo.getObjectNode());
                    }
                    lineNode.setLocalPosition(p);
                    arDottedLine.setNode(lineNode);
                });

        ViewRenderable.builder()
                .setView(activity, R.layout.route_info_card_view1)
                .setSizer(new DpToMetersViewSizer(40)) /*设置渲染视图尺寸*/
                .build()
                .thenAccept(
                        viewRenderable -> {
                            /*避免产生阴影*/
                            viewRenderable.setShadowCaster(false);
                            viewRenderable.setShadowReceiver(false);
                            viewRenderable.setRenderPriority(6);
                            viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            View view = viewRenderable.getView();
                            TextView name = view.findViewById(R.id.name);
                            name.setText(show_distance);

                            ModelNode disLineNode = new ModelNode();
                            disLineNode.setRenderable(viewRenderable);
                            Vector3 disNodeP = null;
                            if (wallInfo.isHasSelect()) {
                                disLineNode.setParent(wallInfo.getObjectNode());
                            }
                            disNodeP = Vector3.subtract(centerPosition, wallInfo.getObjectNode().getLocalPosition());
                            disNodeP.z = wallInfo.getWidget_z() + 0.001f;
                            disLineNode.setLocalPosition(disNodeP);

                            arDottedLine.setDisNode(disLineNode);

                        }
                )
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        }
                );
    }


    /**
     * True only when this screen was opened from "SelectTypeViewModel".
     */
    private boolean isShowMask() {
        if (StrUtil.isBlank(from)) {
            return false;
        }

        if (!StrUtil.isBlank(from) && from.equals("SelectTypeViewModel")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the point at distance radius from start, along the line toward end. It substitutes y
     * = kx + b into the circle around start, solves the quadratic in x, and takes the root on
     * end's side. Start (0, 0), end (3, 4) and radius 2.5 give x = ±1.5; end lies to the right, so
     * 1.5 is picked and the point is (1.5, 2).
     */
    private Point pointXY(Point start, Point end, float radius) {
        double k = (start.getY() - end.getY()) / (start.getX() - end.getX());
        double b = start.getY() - k * start.getX();
        double a = Math.pow(k, 2) + 1;
        double b1 = 2 * (k * (b - start.getY())-start.getX());
        double c1 = Math.pow((b - start.getY()), 2) + Math.pow(start.getX(), 2) - Math.pow(radius, 2);
        double y = (-b1 + Math.sqrt(Math.pow(b1, 2) - 4 * a * c1)) / (2 * a);
        double y2 = (-b1 - Math.sqrt(Math.pow(b1, 2) - 4 * a * c1)) / (2 * a);

        double x1 = 0;
        if (end.getX() >= start.getX()) {
            if (y >= start.getX() && y >= y2) {
                x1 = y;
            }

            if (y2 >= start.getX() && y2 >= y) {
                x1 = y2;
            }
        } else {
            if (y <= start.getX() && y <= y2) {
                x1 = y;
            }

            if (y2 <= start.getX() && y2 <= y) {
                x1 =y2;
            }
        }

        float y1 = (float) (k * x1 + b);

        return new Point((float) x1,y1);
    }

    /**
     * AR摆放控制
     */
    private void showArBaseFragment() {
        // Stops the scan animation, shows the add-object hint, and switches to the base panel.
        binding.arScanView.stop();
        addObjectHand();
        drawLyoutVisibe.set(View.GONE);
        changeMode(0);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBaseFragment, R.id.layout_fragment, false, null);
        Log.v("createReferenceLine", ":" + Thread.currentThread().getName());
    }

    private void showArBgFragment() {
        changeMode(4);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBgFragment, R.id.layout_fragment, false, binding.layoutFragment);
    }

    /**
     * change tool mode
     *
     * @param mode
     */
    private void changeMode(int mode) {
        currentMode = mode;
        // Any mode other than 0 hides the palette. The background gallery shows only in mode 4.
        if (mode != 0) {
            showView(binding.palette, false);
        }
        if (currentMode == 4) {
            showBgLayout.set(View.VISIBLE);
        }
        if (currentMode != 4) {
            showBgLayout.set(View.GONE);
        }

    }

    /**
     * Shows a view with the slide-in animation, or hides a visible one with the slide-out
     * animation and sets it GONE when that animation ends.
     */
    private void showView(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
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
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.startAnimation(outAnim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * Records the picked uri; onResume reads the file once the screen is back in front.
     */
    public void addArBg(Uri uri) {
        addBgDataUri = uri;
        addArBgData = true;
    }

    /**
     * Applies a picked background once both the image and its fill type are ready. With 11 or more
     * saved, the oldest is dropped. The new one goes just before the add tile, only it stays
     * marked new, and the indexes are renumbered. The drawing background takes its image and fill
     * type, and the gallery scrolls to it. Items A, B, add become A, B, new, add, scrolled to
     * position 2.
     */
    private synchronized void chooseArBgType() {
        if (bgScaleType == -1) {
            return;
        }
        if (arBgModel == null) {
            return;
        }
        if (bgData.size() >= 11) {
            bgData.remove(0);
            itemViewModels.remove(0);
        }
        arBgModel.setFillType(bgScaleType);
        arBgModel.setNew(true);

        bgData.add(bgData.size() - 1, arBgModel);
        SharedUtil.setListObj(SharedKey.AR_BG, bgData);


        itemViewModels.add(itemViewModels.size() - 1, new BgItemViewModel(arBgModel, itemViewModels.size() - 1));
        int i = 0;
        for (BgItemViewModel item : itemViewModels) {
            if (arBgModel != item.data.get()) {
                item.data.get().setNew(false);
            }
            item.setIndex(i);
            i++;
        }
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setFillType(arBgModel.getFillType());
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage(arBgModel.getBitMap());
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage_bitmap(ImageUtils.byteToBitmap(arBgModel.getBitMap()));
        arBgModel = null;
        bgScaleType = -1;
        if (binding.listBg.getAdapter() != null)
            binding.listBg.getAdapter().notifyDataSetChanged();
        layoutManager1.smoothScrollToPosition(binding.listBg, new RecyclerView.State(), itemViewModels.size() - 2);

        currentWall.addColorWall(activity);

    }

    /**
     * Stops the pending timer, if any, and frees the slot.
     */
    public void disposeTimeScann() {
        if (timer != null && subscriber != null) {
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    /**
     * Shows the scanning text once per scan and starts its timer.
     */
    public void showScanningStatus() {
        if (scanningCount == 0) {
            scanningCount++;
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
            isShowScanned.set(View.VISIBLE);

            timeScanTextShow();

        }
    }

    /**
     * Switches the pill from scanning to scanned in green, once, and stops the scanning timer.
     */
    public void showScannedStatus() {
        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
            isShowScanned.set(View.VISIBLE);
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanned));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.green_71fa4c));

            disposeTimeScann();
        }
    }

    /**
     * Hides the pill after 5 seconds, unless a timer is already running.
     */
    private void timeHideInfo() {
        if (timer != null) {
            return;
        }
        if(subscriber != null) {
            return;
        }
        timer = Flowable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                isShowScanned.set(View.GONE);
                subscriber.dispose();
                subscriber = null;
                timer = null;
            }
        };
        timer.subscribe(subscriber);
    }

    /**
     * While the pill still says scanning, it hides after 5 seconds. Once it says scanned, it flips
     * visibility every 5 seconds, blinking until disposeTimeScann stops it.
     */
    private void timeScanTextShow() {
        if (timer != null) {
            return;
        }
        if(subscriber != null) {
            return;
        }
        timer = Flowable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
                    subscriber.dispose();
                    subscriber = null;
                    timer = null;
                    isShowScanned.set(View.GONE);
                } else {
                    if (isShowScanned.get() == View.VISIBLE) {
                        isShowScanned.set(View.GONE);
                    }else {
                        isShowScanned.set(View.VISIBLE);
                    }
                    subscriber.dispose();
                    subscriber = null;
                    timer = null;
                    timeScanTextShow();
                }
            }
        };
        timer.subscribe(subscriber);
    }


    /**
     * Spaces the selected objects vertically, using the gap between the first two. If the second
     * is above the first, each later object is placed that gap above the previous one; otherwise
     * below. A step that would pass the wall's top or bottom is clamped.
     */
    private void positionSpaceV() {
        if (selectObjects==null||selectObjects.size()<2) {
            return;
        }
        WallInfo wall0 = selectObjects.get(0);
        WallInfo wall1 = selectObjects.get(1);
        boolean b = false;
        float spaceV = 0.0f;
        if (wall1.getMinPoint().y>=wall0.getMinPoint().y) {
            b = true;
            spaceV = wall1.getMinPoint().y-wall0.getMaxPoint().y;
        } else {
            b = false;
            spaceV = wall1.getMaxPoint().y-wall0.getMinPoint().y;
        }
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i==0||i==1) {
                continue;
            }
            WallInfo lastWallInfo = selectObjects.get(i-1);
            WallInfo wallInfo = selectObjects.get(i);

            float y=0;
            if (b) {
                float pointY = lastWallInfo.getMaxPoint().y+spaceV;
                y = ((float) (pointY+wallInfo.getHeight()))>=(currentWall.getMaxPoint().getY()-currentWall.getHeight()/2.0) ? ((float) (currentWall.getMaxPoint().getY()-currentWall.getHeight()/2.0-wallInfo.getMaxPoint().y)) : (pointY-wallInfo.getMinPoint().y);
            } else {
                float pointY = (float) (lastWallInfo.getMinPoint().y+spaceV-wallInfo.getHeight());
                y = pointY<=(currentWall.getMinPoint().getY()-currentWall.getHeight()/2.0) ? ((float) (currentWall.getMinPoint().getY()-currentWall.getHeight()/2.0-wallInfo.getMinPoint().y)) : (pointY-wallInfo.getMinPoint().y);
            }
            Vector3 delta = new Vector3(0, y, 0);
            Vector3 newPosition = Vector3.add(delta, wallInfo.getObjectNode().getLocalPosition());
            Vector3 minPoint = Vector3.add(delta, wallInfo.getMinPoint());
            Vector3 maxPoint = Vector3.add(delta, wallInfo.getMaxPoint());
            wallInfo.setMinPoint(minPoint);
            wallInfo.setMaxPoint(maxPoint);

            wallInfo.getObjectNode().setLocalPosition(newPosition);
            DrawUtils.arDragSelectView(wallInfo.getWidgetModel(), (float) 0.0, (float) 0.0, (float) 0.0, -y, true);
            wallInfo.update(0.0F, y);
        }
    }

    /**
     * Spaces the selected objects horizontally, using the gap between the first two. Objects go
     * right when the second is to the right of the first and left otherwise, clamped at the wall's
     * edge. With the first at [0, 0.3] and the second at [0.5, 0.7], the gap is 0.2, and a third
     * object with min x 0.1 and width 0.2 moves by 0.9 - 0.1 = 0.8.
     */
    private void positionSpaceH() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        float space, mgGap;
        WallInfo object1 = selectObjects.get(0);
        WallInfo object2 = selectObjects.get(1);
        int flag = 0;
        if (object2.getMinPoint().x >= object1.getMinPoint().x) {
            space = object2.getMinPoint().x - object1.getMaxPoint().x;
        } else {
            space = object2.getMaxPoint().x - object1.getMinPoint().x;
            flag = 1;
        }
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i == 0 || i == 1) {
                continue;
            }
            WallInfo wallInfo1 = selectObjects.get(i - 1);
            WallInfo wallInfo2 = selectObjects.get(i);
            if (flag == 0) {
                mgGap = wallInfo1.getMaxPoint().x + space;
                //如果大于墙的最大放置点
                if ((float) (mgGap + wallInfo2.getWidth()) >= currentWall.getMaxPoint().getX()) {
                    mgGap = currentWall.getMaxPoint().getX();
                    mgGap = mgGap - wallInfo2.getMaxPoint().x;
                } else {
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                }
            } else {
                mgGap = (float) (wallInfo1.getMinPoint().x + space - wallInfo2.getWidth());
                if (mgGap <= currentWall.getMinPoint().getX()) {
                    mgGap = currentWall.getMinPoint().getX();
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                } else {
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                }
            }
            Vector3 dst = new Vector3(mgGap, 0f, 0f);
            Vector3 position = Vector3.add(dst, wallInfo2.getObjectNode().getLocalPosition());
            Vector3 minPoint = Vector3.add(dst, wallInfo2.getMinPoint());
            Vector3 maxPoint = Vector3.add(dst, wallInfo2.getMaxPoint());
            wallInfo2.setMinPoint(minPoint);
            wallInfo2.setMaxPoint(maxPoint);
            wallInfo2.getObjectNode().setLocalPosition(position);
            DrawUtils.arDragSelectView(wallInfo2.getWidgetModel(), 0f, 0f, mgGap, 0f, true);
            wallInfo2.update(mgGap, 0f);
        }

    }

    /**
     * Reticle scale from camera distance. Up to 0.7 m it grows linearly to 1. Beyond that it is
     * 0.25 × distance + 0.825, which also gives 1 at 0.7 m, so the curve is continuous. At 2 m the
     * scale is 1.325.
     */
    private float planScale() {
        Vector3 camera = mScene.getCamera().getWorldPosition();
        float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(detectPlaneNode.getWorldPosition(), camera);
        Log.v("planScale", "dis:" + dis);
        double scale = dis;
        if (scale < 0.7) {
            scale = scale / 0.7;
            return (float) scale;
        } else {
            scale = 0.25 * scale + 0.825;
        }
        return (float) scale;
    }

    /**
     * The same curve, measured from the location anchor.
     */
    private float locationScale() {
        Vector3 camera = mScene.getCamera().getWorldPosition();
        float scale = (float) Vector3DHepler.distanceBetweenTwoPoints(locationAnchorNode.getWorldPosition(), camera);
        double overScale = scale < 0.7 ? (scale / 0.7) : (scale * 0.25 + 0.825);
        return (float) overScale;
    }

    /**
     * Any touch stops both hand hints and hides the pill.
     */
    private void stopHand() {
        hand.cancel();
        pointhHand.cancel();
        hideInfo();
    }

    /**
     * When hints are on, shows the hand over the OK button once per screen, 500 ms after the first
     * floor detection.
     */
    private void scanSucHandAni() {
        if (!showScanHand || !arAnimationSwitch) {
            return;
        }
        showScanHand = false;
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    if (!showScanHand) {
                        int[] location = new int[2];
                        binding.tvOk.getLocationInWindow(location);
                        hand.setAniType(6);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                        lp.leftMargin = location[0] + binding.tvOk.getWidth() / 2 - layoutParams.width / 2;
                        lp.topMargin = location[1] - layoutParams.height;
                        Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
                        hand.start();
                    }
                });
    }

    /**
     * Shows the hand over the add-object button, with its hint, once, 500 ms after the base panel
     * appears, unless a hand is already visible.
     */
    private void addObjectHand() {
        if (!showAddObjectHand || !arAnimationSwitch) {
            return;
        }
        showAddObjectHand = false;
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    if (hand.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    int[] location = new int[2];
                    arBottomBaseFragment.getAddObject().getLocationInWindow(location);
                    hand.setAniType(6);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                    lp.leftMargin = location[0] + arBottomBaseFragment.getAddObject().getWidth() / 2 - layoutParams.width / 2;
                    lp.topMargin = location[1] - layoutParams.height;
                    Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
                    hand.start();
                    showInfo(Static.CONTEXT.getString(R.string.add_objects));
                });
    }

    /**
     * Shows the tap hint at the content centre once, on the first selection.
     */
    private void tapObjectHand() {
        if (tapObjectHand && arAnimationSwitch) {
            tapObjectHand = false;
        } else {
            return;
        }
        if (hand.getVisibility() == View.VISIBLE) {
            return;
        }
        hand.setAniType(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
        lp.leftMargin = binding.flContent.getWidth() / 2 - layoutParams.width / 2;
        lp.topMargin = binding.flContent.getHeight() / 2;
        Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
        hand.start();
        showInfo(Static.CONTEXT.getString(R.string.tap_object));
    }

    /**
     * Shows the move hint at the content centre. onFrameUpdate clears tapObjectMoveHand after
     * calling this, so the hint appears once.
     */
    private void tapObjectMoveHand() {
        if (tapObjectMoveHand && arAnimationSwitch) {
        } else {
            return;
        }
        if (hand.getVisibility() == View.VISIBLE) {
            return;
        }
        hand.setAniType(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
        lp.leftMargin = binding.flContent.getWidth() / 2 - layoutParams.width / 2;
        lp.topMargin = binding.flContent.getHeight() / 2;
        hand.start();
        showInfo(Static.CONTEXT.getString(R.string.tap_objects_it));
    }

    private void hideInfo() {
        disposeTimeScann();
        isShowScanned.set(View.GONE);
    }

    /**
     * Cancels any previous pill timer, shows the message, and hides it again after 5 seconds.
     */
    private void showInfo(String str) {
        disposeTimeScann();
        isShowScanned.set(View.VISIBLE);
        scanText.set(str);
        binding.tvScan.setTextColor(Static.CONTEXT.getColor(R.color.white));
        timeHideInfo();
    }

    /**
     * 500 ms after entering guide mode, points one hand at the select button. When the first
     * object has guide lines, the second hand points at its first number label, projected to the
     * screen.
     */
    private void guideHand() {
        if (!arAnimationSwitch) {
            return;
        }
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    if (hand.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    hand.setAniType(6);
                    int[] location = new int[2];
                    arBottomGuideFragment.getTvSelect().getLocationInWindow(location);
                    hand.setAniType(6);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                    lp.leftMargin = location[0] + arBottomGuideFragment.getTvSelect().getWidth() / 2 - layoutParams.width / 2;
                    lp.topMargin = location[1] - layoutParams.height;
                    hand.start();
                    if (wallInfoList.size() >= 1 && wallInfoList.get(0).getArDottedLines().size() >= 1) {
                        Vector3 worldPoint = ((ArDottedLines) wallInfoList.get(0).getArDottedLines().get(0))
                                .getAnchorGuideNode().getWorldPosition();
                        Vector3 screenPoint = mScene.getCamera().worldToScreenPoint(worldPoint);
                        pointhHand.setAniType(1);
                        FrameLayout.LayoutParams pointLp = (FrameLayout.LayoutParams) pointhHand.getLayoutParams();
                        pointLp.leftMargin = (int) (screenPoint.x - layoutParams.width / 2);
                        pointLp.topMargin = (int) screenPoint.y;
                        pointhHand.start();
                    }
                    showInfo(Static.CONTEXT.getString(R.string.select_objects));
                });
    }

    /**
     * Flips the reticle up by 90° about x over 600 ms, once per screen. It is synchronized like
     * onFrameUpdate, which calls it.
     */
    private synchronized void planAni() {
        if (planeNode == null) {
            return;
        }
        if (!isPlanAni) {
            return;
        }
        isPlanAni = false;
        Log.v("planAni","name:" + Thread.currentThread().getName());
        Quaternion endQ = Quaternion.axisAngle(new Vector3(1, 0, 0), 90f);
        ObjectAnimator planAni = new ObjectAnimator();
        planAni.setObjectValues(planeNode.getLocalRotation(), endQ);
        planAni.setPropertyName("localRotation");
        planAni.setTarget(planeNode);
        planAni.setEvaluator(new QuaternionEvaluator());
        planAni.setDuration(600);
        planAni.start();
    }

    /**
     * Animates a node's rotation by the given degrees about z over 300 ms, relative to its current
     * rotation.
     */
    private void planRotationAni(Node node, int degrees) {
        if (node == null) {
            return;
        }
        Quaternion endQ = Quaternion.axisAngle(new Vector3(0, 0, 1), degrees);
        Quaternion mult = Quaternion.multiply(node.getLocalRotation(), endQ);
        ObjectAnimator planAni = new ObjectAnimator();
        planAni.setObjectValues(node.getLocalRotation(), mult);
        planAni.setPropertyName("localRotation");
        planAni.setTarget(node);
        planAni.setEvaluator(new QuaternionEvaluator());
        planAni.setDuration(300);
        planAni.start();
    }
}
