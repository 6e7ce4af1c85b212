/*
 * Drives an AR measuring screen. It finds a surface under the screen centre, lets the user drop
 * points on it, draws routes between those points and passes the resulting outlines to the result
 * screen. Each Sceneform frame runs onFrameUpdate, which works in two states. In STATUS_ENSUREPLAN
 * it moves a plane indicator to the centre hit and waits for a tap on a matching plane; in
 * STATUS_EDIT_ROUTE it intersects the centre ray with that plane and feeds the point to
 * createPolygn. Taps never come from touches: the mark button and addNewRoute queue one synthetic
 * centre MotionEvent, and the frame loop polls that queue once per frame. createPolyGon projects
 * the routes and any stored widget outlines to 2D and opens MeasurementActivity; afterViews must
 * run first because it finds the scene, loads the renderables and builds the synthetic event.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArBinding;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.utils.BitmapUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.model.ar.Clip;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.FileModel;
import library.model.Point;
import library.model.Widget3DModel;
import library.model.Widget3DPoint;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.bindingadapter.tablayout.TabRes;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;

@PerActivity
public class ArViewModel extends BAViewModel<ActArBinding> {
    /**
     * Capacity of the tap queue. offer on a full ArrayBlockingQueue returns false, so at most 16
     * pending taps are kept and any further ones are dropped.
     */
    private static final int MAX_CUBE_COUNT = 16;
    /**
     * Route that tryPlaceClip appends to. Only tryPlaceNewRoute sets it, so tryPlaceClip needs a
     * prior tryPlaceNewRoute.
     */
    private Route mActiveRoute;

    /**
     * Filled by offer from the click handlers on the UI side and drained by poll in onFrameUpdate,
     * which takes at most one tap per tracking frame.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(MAX_CUBE_COUNT);
    private ViewRenderable arTargetRenderable;
    private ViewRenderable planRenderable;
    private ImageView planRenderableIv = null;
    /**
     * Anchor that carries the scanning indicator. It follows the centre hit while scanning and is
     * removed from the scene once a plane is confirmed.
     */
    private AnchorNode detectPlaneNode;
    /**
     * Child of detectPlaneNode that holds planRenderable. Its local rotation lays the indicator
     * flat in horizontal mode, and setLookDirection scales it with camera distance.
     */
    private Node planeNode;
    private ArFragment arFragment;
    /**
     * Holds the x, y and z gravity values copied from each sensor event. initSensor allocates it
     * before the listener is registered.
     */
    private float[] gravity;
    private Scene.OnUpdateListener onUpdateListener;

    /**
     * Observable fields bound to the layout through data binding. Setting one updates the bound
     * view.
     */
    public final ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    public final ObservableField<Boolean> tablayoutDisable = new ObservableField<>(true);
    public ObservableField<String>userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public final ObservableField<String> measurementText = new ObservableField<>(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0));
    /**
     * Field initialisers run after super(activity) returns, so getUnit can already use activity
     * here.
     */
    public final ObservableField<String> measurementUnit = new ObservableField<>(getUnit());
    public final ObservableInt measurementShow = new ObservableInt(View.GONE);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.GONE);
    public List<TabRes> tabRes = new ArrayList<>();

    private Realm realm;
    private Vibrator vibrator;
    private ArSceneView arSceneView;
    private Scene mScene;
    private ModelRenderable cylinderRenderable;
    private ModelRenderable circularConeRenderable;
    private ModelRenderable horizontalLine;
    private AnchorNode wallAnchorNode;
    private AnchorNode locationAnchorNode;

    private AnchorNode lineAnchorNode;
    private AnchorNode lineHAnchorNode;


    private ModelRenderable lineRenderable;
    private RenderableHelper mRenderableHelper;
    private Vector3 lineStartPoint;
    private Vector3 lineEndPoint;

    /**
     * Synthetic ACTION_UP at the screen centre. It is the hit-test position for every frame and
     * also the token queued as a tap.
     */
    private MotionEvent motionEvent;
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private ViewGroup rootView;
    private Animation captureAnimation;


    private Bundle bundle;
    String pid;
    FileModel fileModel;
    boolean isNew;


    /**
     * Screen rotation in degrees (0, 90, 180 or 270) that getOritation derives from the dominant
     * gravity axis.
     */
    private int bgRotation = 90;
    public final ObservableField<Drawable> magnifying = new ObservableField<>();
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    public ObservableInt showMea = new ObservableInt(View.GONE);
    private PointCloudNode pointCloudNode;
    /**
     * Factor applied to the camera distance when scaling the target marker node1.
     */
    private float FINAL_SCALE = 1.75f;
    private float scale = 1.0f;
    /**
     * Stays true until planAni has started the indicator rotation once. After that,
     * setLookDirection is allowed to yaw detectPlaneNode.
     */
    private boolean isPlanAni = true;
    private boolean arAnimationSwitch = false;

    /**
     * mRoutes holds routes the user draws now; oldMRoutes holds routes rebuilt from stored widgets
     * and routes that createPolyGon has already exported.
     */
    private ArrayList<Route> mRoutes = new ArrayList<>();
    private ArrayList<Route> oldMRoutes = new ArrayList<>();

    /**
     * STATUS values. ENSUREPLAN searches for and confirms a plane, EDIT_ROUTE places points on the
     * confirmed plane.
     */
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_UNKNOW = -1;

    private int STATUS = STATUS_ENSUREPLAN;

    /**
     * True while the plane under the centre hit matches the chosen scan type. It gates scanOk and
     * the tap that confirms a plane.
     */
    private boolean surfaceDetect = false;

    private static final String TAB_1 = "TAB_1";
    private static final String TAB_2 = "TAB_2";
    private static final String TAB_3 = "TAB_3";

    /**
     * Scan orientation values. createPolygn uses its own type code, 1 for horizontal and 2 for
     * vertical.
     */
    private int VERTICAL = 0;
    private int HORIZONTAL = 1;
    private int scanType = HORIZONTAL;

    /**
     * Null while searching. Once set, onFrameUpdate intersects the centre ray with this plane
     * every frame.
     */
    private Plane ensurePlane;
    /**
     * World position of the hit that confirmed the plane. Its y fixes the horizontal plane, and
     * the vertical plane passes through it.
     */
    private Vector3 planeVector;


    /**
     * First point of the route in progress. The cursor snaps to it to close the outline.
     */
    private Vector3 polygonVector;

    /**
     * While false, createPolygn keeps moving the cursor anchor to the current intersection.
     * ensureAgain and reset set it back to false.
     */
    private boolean polygonComplete = false;
    private boolean scanAgain = false;
    /**
     * Target marker shown at the cursor. It is a child of locationAnchorNode, and setLookDirection
     * scales it with camera distance.
     */
    private Node node1 = new Node();


    /**
     * Values of currentIndex, which counts the points of the route in progress: 0 means no route
     * is open, 1 means the first point is placed, and from 3 the cursor may snap to the first
     * point.
     */
    private int INVALID_INDEX = 0;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int MAX_INDEX = 3;

    private boolean isNewRoute = false;
    /**
     * init sets this to INVALID_INDEX before any frame runs.
     */
    private int currentIndex = 1;
    /**
     * True while the cursor is snapped to polygonVector. The next tap then closes the route on
     * that first point.
     */
    private boolean isAdsorb = false;
    /**
     * Points tapped on the route in progress. A first tap clears it and starts it again.
     */
    private List<Vector3> polygonList = new ArrayList<>();
    private List<List<Vector3>> totalData = new ArrayList<>();
    /**
     * One vector list per stored or exported widget outline. A closed widget repeats its first
     * point at the end.
     */
    private List<List<Vector3>> widget3dData = new ArrayList<>();
    private ChangeunitDialog changeunitDialog;
    private Sensor gravitySensor;
    private SensorManager sensorManager;
    private String from = "";
    /**
     * 0 means the scanning banner has not been shown since the last reset. showScanningStatus
     * raises it to 1 on the first tracking frame.
     */
    private int scanningCount = 0;
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    /**
     * Only acts while a matching surface is seen and no plane is confirmed yet. Clicking ivMark
     * queues the centre tap, and the next tracking frame confirms the plane.
     */
    public ReplyCommand scanOk = new ReplyCommand(() -> {
        if (surfaceDetect && ensurePlane == null) {
            showMea.set(View.VISIBLE);
            binding.ivMark.performClick();
        }
    });
    public ReplyCommand takePhoto = new ReplyCommand(() -> takePhoto());
    /**
     * scanAgain is read only in a frame that has a confirmed plane, and that frame then calls
     * ensureAgain to return to scanning. initHorizontalOrVertical updates the tabs and the
     * indicator rotation to match the new type.
     */
    public ReplyCommand hor = new ReplyCommand(() -> {
        scanAgain = true;
        binding.tvRoute.performClick();
        scanType = HORIZONTAL;
        initHorizontalOrVertical();

    });
    public ReplyCommand ver = new ReplyCommand(() -> {
        scanAgain = true;
        binding.tvRoute.performClick();
        scanType = VERTICAL;
        initHorizontalOrVertical();
    });

    /**
     * Opens the unit dialog only if it exists and is not already showing. A unit change then
     * arrives as the CHANGE_APP_UNIT message.
     */
    public ReplyCommand unitClick = new ReplyCommand(() -> {
        if (changeunitDialog != null && !changeunitDialog.isShowing()) {
            changeunitDialog.show();
        }
    });

    /**
     * Removes the nodes of every route, empties both lists and returns to scanning. The widget
     * models in SmartWheelConfig and widget3dData are kept, so createWidget3d draws them again
     * when the next plane is confirmed.
     */
    public ReplyCommand reset = new ReplyCommand(() -> {

        for (Route route : oldMRoutes) {
            route.remove();
        }
        for (Route route : mRoutes) {
            route.remove();
        }
        mRoutes.clear();
        oldMRoutes.clear();
        ensureAgain();

    });

    /**
     * Reacts only to gravity events. It copies the three axes into gravity and then recomputes
     * bgRotation.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                getOritation();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Runs on the CHANGE_APP_UNIT message. It refreshes the unit label and the text of every clip
     * in mRoutes; routes in oldMRoutes are not visited.
     */
    private void changeUnit() {
        measurementUnit.set(getUnit());
        for (Route route : mRoutes) {
            for (Clip clip : route.getmClips()) {
                clip.updateTextInfo();
            }
        }
    }

    /**
     * Tells listeners the AR page is done before closing the activity.
     */
    public ReplyCommand exit = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("AR_PAGE_DONE");
        activity.finish();
    });
    /**
     * Ignored when no route is open. Otherwise it queues a tap with isNewRoute set, so
     * createPolygn places this point and then ends the route with currentIndex back at 0.
     */
    public ReplyCommand addNewRoute = new ReplyCommand(() -> {
        if (currentIndex == 0)
            return;
        isNewRoute = true;
        mQueuedSingleTaps.offer(motionEvent);
    });
    /**
     * Removes the last clip of the newest route in mRoutes but always keeps at least one clip.
     * currentIndex and polygonList are left as they are.
     */
    public ReplyCommand undo = new ReplyCommand(() -> {
        if (currentIndex != 0) {
            if (mRoutes != null && mRoutes.size() >= 1) {
                ArrayList<Clip> clips = mRoutes.get(mRoutes.size() - 1).getmClips();
                if (clips.size() > 1) {
                    Clip clip = clips.get(clips.size() - 1);
                    clips.remove(clip);
                    clip.remove();
                    // Moves the dashed line's start in place to the new last clip, so the next
                    // frame draws the segment from there.
                    Vector3 tmpVector = clips.get(clips.size()-1).getLocation();
                    lineStartPoint.x = tmpVector.x;
                    lineStartPoint.y = tmpVector.y;
                    lineStartPoint.z = tmpVector.z;
                }
            }
        }
    });
    /**
     * Exports the outlines and opens the result screen through createPolyGon.
     */
    public ReplyCommand measurement = new ReplyCommand(() -> createPolyGon());


    /**
     * The dialog is injected for unitClick to show. The activity goes to the base view model.
     */
    @Inject
    public ArViewModel(RxAppCompatActivity activity, ChangeunitDialog changeunitDialog) {
        super(activity);
        this.changeunitDialog = changeunitDialog;
    }

    /**
     * Order matters. init finds arFragment and mScene, which the later steps use, and
     * initMotionEvent builds the centre event before frames hit-test with it. Renderables from
     * initObj load asynchronously, so frame code checks planRenderable and planRenderableIv for
     * null.
     */
    @Override
    public void afterViews() {
        init();
        initWidget3dData();
        initHorizontalOrVertical();
        initSensor();
        initMotionEvent();
        initAr();
        initObj();
        initMsg();
    }

    /**
     * Registers handlers for app-wide unit changes and for a request to close this screen.
     */
    private void initMsg() {
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> changeUnit());
        Messenger.getDefault().register(this, "CLOSE_AR_MEASUMENT", () -> activity.finish());
    }

    /**
     * Rebuilds widget3dData from the stored widget models. For example, a closed widget with 4
     * points gives a list of 5 vectors, the last one equal to the first.
     */
    private void initWidget3dData() {
        widget3dData.clear();
        if (SmartWheelConfig.getInstance().getWidget3DModels()!=null&&SmartWheelConfig.getInstance().getWidget3DModels().size()>0){
            for (Widget3DModel widget3DModel : SmartWheelConfig.getInstance().getWidget3DModels()) {
                List<Vector3> vector3List = new ArrayList<>();
                List<Widget3DPoint> widget3DPointList = widget3DModel.getPointData();
                for (Widget3DPoint widget3DPoint : widget3DPointList) {
                    vector3List.add(new Vector3(widget3DPoint.getX(),widget3DPoint.getY(),widget3DPoint.getZ()));
                }
                if (widget3DModel.isClosed()){
                    Widget3DPoint point = widget3DModel.getPointData().get(0);
                    vector3List.add(new Vector3(point.getX(),point.getY(),point.getZ()));
                }
                widget3dData.add(vector3List);
            }
        }
    }

    /**
     * Draws the stored widgets again as routes in oldMRoutes once a plane is confirmed. It first
     * removes the ones drawn before, so repeated confirmations do not stack them.
     */
    private void createWidget3d() {

        for (Route route : oldMRoutes) {
            route.remove();
        }
        oldMRoutes.clear();

        if (SmartWheelConfig.getInstance().getWidget3DModels()!=null && SmartWheelConfig.getInstance().getWidget3DModels().size()>0){
            Widget3DPoint widget3DPoint;
            for (Widget3DModel widget3DModel : SmartWheelConfig.getInstance().getWidget3DModels()) {
                for (int i = 0; i < widget3DModel.getPointData().size(); i++) {
                    widget3DPoint = widget3DModel.getPointData().get(i);
                    Vector3 vector3 = new Vector3(widget3DPoint.getX(),widget3DPoint.getY(),widget3DPoint.getZ());
                    // The first point of each widget starts a route that is not added to mRoutes;
                    // the following points are appended with addEnd set to true.
                    if (i==0){
                        tryPlaceNewRoute(vector3, HORIZONTAL, true, false,false);
                    }else {
                        tryPlaceClip(vector3, HORIZONTAL, true, true);
                    }
                }

                // A closed widget gets its first point appended again so the drawn outline returns
                // to its start.
                if (widget3DModel.isClosed()){
                    widget3DPoint = widget3DModel.getPointData().get(0);
                    Vector3 vector3 = new Vector3(widget3DPoint.getX(),widget3DPoint.getY(),widget3DPoint.getZ());
                    tryPlaceClip(vector3, HORIZONTAL, true, true);
                }

            }
        }
    }

    /**
     * Returns the lower-cased alias of the configured unit, used for the label beside the
     * distance.
     */
    private String getUnit() {
        return DrawUtils.getUnitAlias(SmartWheelConfig.getInstance().getCurrentUnit(), activity).toLowerCase();
    }

    /**
     * Prepares views, the scene and the file being edited. Clicks on ivMark are throttled so that
     * at most one centre tap is queued per 500 ms.
     */
    private void init() {
        arAnimationSwitch = SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
        captureAnimation = AnimationUtils.loadAnimation(activity, R.anim.capture_image);
        rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        measurementShow.set(View.VISIBLE);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        List<String> unitList = new ArrayList<>();
        unitList.addAll(Arrays.asList(Static.CONTEXT.getResources().getStringArray(R.array.horizontalData)));

        RxView.clicks(binding.ivMark)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mQueuedSingleTaps.offer(motionEvent);
                });

        currentIndex = INVALID_INDEX;
        realm = Realm.getDefaultInstance();
        // The extras bundle under "data" carries the file id, the origin screen and whether the
        // file is new.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getBundleExtra("data");
            pid = bundle.getString("id");
            from = bundle.getString("from");
            isNew = bundle.getBoolean("isNew", false);
        }
        // A new file arrives whole in the bundle; otherwise the file is read from Realm by id.
        // Either way it is published to SmartWheelConfig.
        if (isNew && bundle != null) {
            fileModel = (FileModel) bundle.getSerializable("fileModel");
            SmartWheelConfig.getInstance().setFileModel(fileModel);
        } else {
            // copyFromRealm returns an unmanaged copy, so fileModel can be used and serialised
            // without the Realm instance.
            fileModel = realm.copyFromRealm(realm.where(FileModel.class).equalTo("id", pid).findFirst());
            SmartWheelConfig.getInstance().setFileModel(fileModel);
        }
    }

    /**
     * 根据扫描方向（水平或垂直）更新选项卡和平面指示器
     */
    private void initHorizontalOrVertical() {
        // Horizontal mode turns the indicator 90 degrees about x so it lies flat; vertical mode
        // uses the identity rotation so it stands upright. Before initObj has created planeNode,
        // only the tabs change.
        if (scanType == HORIZONTAL) {
            binding.tvHor.setSelected(true);
            binding.tvVer.setSelected(false);
            if (planeNode != null) {
                planeNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0, 0), 90f));
            }
        } else if (scanType == VERTICAL) {
            binding.tvHor.setSelected(false);
            binding.tvVer.setSelected(true);
            if (planeNode != null) {
                planeNode.setLocalRotation(new Quaternion());
            }
        }
    }

    /**
     * Copies the rendered AR surface into a bitmap the size of the view. On success it plays the
     * capture animation over the content view and saves the image to the gallery; any other
     * PixelCopy result does nothing.
     */
    private void takePhoto() {
        Bitmap bitmap = Bitmap.createBitmap(arFragment.getArSceneView().getWidth(), arFragment.getArSceneView().getHeight(), Bitmap.Config.ARGB_8888);
        // new Handler() uses the looper of the calling thread, so the copy callback runs on the
        // thread that asked for the photo.
        PixelCopy.request(arFragment.getArSceneView(), bitmap, copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                ViewGroup captureRootView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.layout_capture_image, rootView, false);
                ImageView imageView = (ImageView) captureRootView.findViewById(R.id.iv_image);
                ViewGroup rootContainer = (ViewGroup) captureRootView.findViewById(R.id.fl_root);
                rootContainer.setAnimation(captureAnimation);
                rootView.addView(captureRootView);
                imageView.setImageBitmap(bitmap);
                captureAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The overlay is taken out of the content view when the animation ends, so
                        // captures do not pile up views.
                        rootView.removeView(captureRootView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                captureAnimation.start();
                // The JPEG file is only temporary: insertImage copies it into MediaStore, and the
                // file is deleted afterwards.
                File file = BitmapUtil.saveJpegImageToFile(bitmap);

                try {
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, new Handler());
    }


    /**
     * Builds the centre tap. For example, with a real screen of 1080 by 2340 and a safe value of
     * 100, the event lands at x 540 and y (2340 - 100) / 2 = 1120, using integer division.
     */
    private void initMotionEvent() {
        int width = DeviceUtil.getRealScreenWidth(activity);
        int height = DeviceUtil.getRealScreenHeight(activity);
        System.out.println("tag x:width:" + width);
        System.out.println("tag y:height:" + height);
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, width / 2, (height - DeviceUtil.getSafeValue()) / 2, 0);
    }

    /**
     * The update listener calls onFrameUpdate on every scene frame. The sheet renderer and the
     * plane-discovery hint are hidden, and the point cloud node shows feature points instead.
     */
    private void initAr() {
        onUpdateListener = new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };
        // Returning false lets the view's own touch handling run. Touches on the scene never queue
        // points; only the synthetic centre event does.
        arSceneView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        arSceneView.getPlaneRenderer().setVisible(false);
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);

        pointCloudNode = new PointCloudNode(activity);
        mScene.addChild(pointCloudNode);
    }

    /**
     * Creates the indicator nodes once and starts loading every renderable. The view renderables
     * and model loads finish later on their futures.
     */
    private void initObj() {
        if (detectPlaneNode == null) {
            detectPlaneNode = new AnchorNode();
            detectPlaneNode.setParent(mScene);
        }
        if (planeNode == null) {
            planeNode = new Node();
            planeNode.setParent(detectPlaneNode);
            planeNode.setLocalPosition(Vector3.zero());
        }

        // Both view renderables use the same layout. A sizer of 2000 dp per metre makes the target
        // marker five times smaller in the world than the indicator, which uses 400.
        ViewRenderable.builder()
                .setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(2000))
                .build()
                .thenAccept(viewRenderable -> {
                    arTargetRenderable = viewRenderable;
                    arTargetRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                    arTargetRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);

                    ImageView imageView = (ImageView) viewRenderable.getView().findViewById(R.id.image);
                    imageView.setImageResource(R.drawable.plt_ar_target_egg);
                })
                .exceptionally(throwable -> {
                    // If the load fails, the returned stage fails with an AssertionError that
                    // wraps the cause, and arTargetRenderable stays null.
                    throw new AssertionError("Could not load card view.", throwable);
                });

        ViewRenderable.builder()
                .setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(400))
                .build()
                .thenAccept(viewRenderable -> {
                    planRenderable = viewRenderable;
                    planRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                    planRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);

                    planRenderableIv = (ImageView) viewRenderable.getView().findViewById(R.id.image);
                    planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    // The indicator gets its renderable as soon as it loads. onFrameUpdate also
                    // sets it again after reset has cleared it.
                    planeNode.setRenderable(planRenderable);
                })
                .exceptionally(throwable -> {
                    throw new AssertionError("Could not load card view.", throwable);
                });

        // Yellow, non-metallic sphere with a 3 mm radius and no shadows, used for points. It is
        // passed to RenderableHelper as the first renderable.
        CompletableFuture<Void> sphereStage = MaterialFactory.makeOpaqueWithColor(this.activity, new Color(Static.CONTEXT.getResources().getColor(R.color.yellow_E9C343))).thenAccept(material -> {
            material.setFloat(MaterialFactory.MATERIAL_METALLIC, 0.0f);
            material.setFloat(MaterialFactory.MATERIAL_ROUGHNESS, 0.0f);
            material.setFloat(MaterialFactory.MATERIAL_REFLECTANCE, 0.0f);
            circularConeRenderable = ShapeFactory.makeSphere(0.003f, new Vector3(0.0f, 0.0f, 0.0f), material);
            circularConeRenderable.setShadowCaster(false);
            circularConeRenderable.setShadowReceiver(false);
            circularConeRenderable.setRenderPriority(7);
        });

        // Each builder loads one bundled model asynchronously. The futures are joined below.
        CompletableFuture<ModelRenderable> coneStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone.sfb"))
                        .build();
        CompletableFuture<ModelRenderable> coneRedStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone_red.sfb"))
                        .build();
        CompletableFuture<ModelRenderable> cylinderStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinder.sfb"))
                        .build();

        CompletableFuture<ModelRenderable> locationStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("location.sfb"))
                        .build();
        CompletableFuture<ModelRenderable> cylinderStage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderWhite.sfb"))
                        .build();
        CompletableFuture<ModelRenderable> cylinderStage3 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderBlue.sfb"))
                        .build();
        // All six models and the sphere must load, or an error is shown and mRenderableHelper stays null.
        CompletableFuture.allOf(
                coneRedStage,
                coneStage,
                cylinderStage,
                locationStage, cylinderStage3, cylinderStage2, sphereStage)
                .handle(
                        (notUsed, throwable) -> {
                            // When you build a Renderable, Sceneform loads its resources in the background while
                            // returning a CompletableFuture. Call handle(), thenAccept(), or check isDone()
                            // before calling get().

                            if (throwable != null) {
                                ArUtils.displayError(this.activity, "Unable to load renderable", throwable);
                                return null;
                            }

                            try {
                                // cylinderRenderable and lineRenderable both get the object
                                // completed by cylinderStage2, so both fields refer to the same
                                // renderable.
                                cylinderRenderable = cylinderStage2.get();
                                // Everything finished loading successfully.
                                cylinderRenderable.setShadowCaster(false);
                                lineRenderable  = cylinderStage2.get();
                                lineRenderable.setShadowCaster(false);

                                // createLine and Route depend on mRenderableHelper, and this is
                                // the only place that sets it. Placing points before loading
                                // finishes would reach a null helper.
                                mRenderableHelper = new RenderableHelper(this.activity, mScene, circularConeRenderable, null, lineRenderable, null, null);
                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(this.activity, "Unable to load renderable", ex);

                            }

                            return null;
                        });
    }

    /**
     * Leaving the screen clears all scene nodes and returns to scanning, so returning to it starts
     * a fresh plane search.
     */
    @Override
    public void onStop() {
        super.onStop();
        // reset clears the scene nodes and the view state.
        reset();
    }

    /**
     * Runs once per scene frame. It refreshes the point cloud and scanning UI, confirms a plane on
     * a tap, then either tracks the cursor on the confirmed plane or keeps the dashed line
     * collapsed while searching.
     */
    private synchronized void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        // Light estimation is switched off by reconfiguring the session on every frame before
        // anything else runs.
        Config config = arSceneView.getSession().getConfig();
        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
        arSceneView.getSession().configure(config);

        // Frames without camera tracking do nothing more. Queued taps stay queued until a tracking
        // frame polls them.
        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }

        showScanningStatus();
        // One tap is taken each tracking frame. If this frame cannot use it, it is lost rather
        // than requeued.
        MotionEvent tap = mQueuedSingleTaps.poll();
        // The point cloud is shown only while searching. The acquired cloud is released right
        // after it is copied into the node, as ARCore requires.
        if (ensurePlane == null) {
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)) {
                mScene.addChild(pointCloudNode);
            }
        }
        // Adjusts the scale and facing of the indicator, the target marker and the info cards
        // every frame.
        setLookDirection();
        /**添加扫描结点*/
        if (STATUS == STATUS_ENSUREPLAN && detectPlaneNode != null) {
            if (!detectPlaneNode.getChildren().contains(planeNode)) {
                detectPlaneNode.addChild(planeNode);
            }
            if (planeNode.getRenderable() == null && planRenderable != null) {
                planeNode.setRenderable(planRenderable);
            }
        }
        if (STATUS == STATUS_ENSUREPLAN) {
            if (!mScene.getChildren().contains(detectPlaneNode)) {
                detectPlaneNode.setParent(mScene);
            }
        }

        // Hit-tests the screen centre. ARCore sorts hit results by distance, so the first one is
        // the nearest surface.
        if (STATUS == STATUS_ENSUREPLAN && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            Collection<Plane> allPlanes = arSceneView.getSession().getAllTrackables(Plane.class);
            List<HitResult> hitResultList = frame.hitTest(motionEvent);
            if (hitResultList.size() > 0) {
                HitResult hitResult = hitResultList.get(0);
                Vector3 _vector3 = new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz());
                detectPlaneNode.setWorldPosition(_vector3);
                //显示扫描平面
                planAni();
                // No tracked planes yet. The frame stops here, and a shown scanned banner is
                // withdrawn.
                if (allPlanes == null || allPlanes.size() == 0) {
                    if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                        isShowScanned.set(View.GONE);
                        disposeTimeScann();
                    }
                    if (planRenderableIv != null) {
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    }
                    return;
                }
                // Planes whose extent and polygon both miss the hit are skipped. The first plane
                // that contains it decides, and the loop then breaks.
                for (Plane plane : allPlanes) {
                    if (!plane.isPoseInExtents(hitResult.getHitPose()) && !plane.isPoseInPolygon(hitResult.getHitPose())) {
                        surfaceDetect = false;
                        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
                        if (planeNode != null && planRenderableIv != null) {
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                        continue;
                    }
                    // A vertical plane matches only vertical mode. Any other plane type, facing up
                    // or down, matches only horizontal mode.
                    if (plane.getType()==Plane.Type.VERTICAL&&scanType==VERTICAL){
                        surfaceDetect = true;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                    }else if (plane.getType()!=Plane.Type.VERTICAL&&scanType==HORIZONTAL){
                        surfaceDetect = true;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                    } else {
                        surfaceDetect = false;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    }
                    if (surfaceDetect) {
                        showSurfaceDetect.set(View.VISIBLE);
                        showScannedStatus();
                        timeScanTextShow();
                        userTips.set(Static.CONTEXT.getString(R.string.ar_surface_detected_plane));
                    }
                    // A tap on a matching surface confirms the plane. It stops the banners,
                    // redraws stored widgets, removes the indicator and the point cloud, stores
                    // the plane and the hit, and switches to route editing.
                    if (tap != null && ensurePlane == null && surfaceDetect) {
                        showSurfaceDetect.set(View.GONE);
                        isShowScanned.set(View.GONE);
                        disposeTimeScann();
                        if (arAnimationSwitch) {
                            binding.arScanView.start();
                        }
                        createWidget3d();

                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                        if (mScene.getChildren().contains(detectPlaneNode)) {
                            mScene.removeChild(detectPlaneNode);
                        }
                        //创建平面
                        ensurePlane = plane;
                        //移除点云
                        if (mScene.getChildren().contains(pointCloudNode)) {
                            mScene.removeChild(pointCloudNode);
                        }
                        // y of this hit fixes the horizontal plane y = const. The vertical plane
                        // passes through the hit, oriented by the normal of ARCore's plane pose.
                        planeVector = _vector3;
                        STATUS = STATUS_EDIT_ROUTE;
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                        // Clearing the tap keeps the same tap from also placing the first point
                        // further down in this frame.
                        tap = null;
                    }
                    break;
                }

            } else {
                // With no hit at all, the indicator image is cleared and no surface counts as
                // detected.
                surfaceDetect = false;
                if (planeNode != null && planRenderableIv != null) {
                    planRenderableIv.setImageBitmap(null);
                }
            }


        } else if (STATUS == STATUS_ENSUREPLAN) {
            surfaceDetect = false;
            if (planeNode != null && planRenderableIv != null) {
                planRenderableIv.setImageBitmap(null);
            }
        }

        // Route editing. The cursor is where the centre ray meets the confirmed plane: y =
        // planeVector.y for horizontal, and the plane through planeVector along the plane pose's y
        // axis for vertical.
        if (ensurePlane != null &&
                frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            if (scanType == HORIZONTAL) {
                Vector3 hPoint = rayIntersectionWithHorizontalPlane(planeVector.y);
                createPolygn(hPoint, tap, 1);
            } else {
                Vector3 vPoint = rayIntersectionWithVerticalPlane(planeVector, ensurePlane);
                createPolygn(vPoint, tap, 2);
            }
            // A tab switch made earlier takes effect here and sends the screen back to scanning
            // with the routes kept.
            if (scanAgain) {
                /**重新扫描*/
                scanAgain = false;
                ensureAgain();
            }
        } else {
            // While searching, the cursor anchor is taken out of the scene.
            if (locationAnchorNode != null) {
                mScene.removeChild(locationAnchorNode);
            }
            //虚线跟随
            if (lineStartPoint != null) {
                // Passing the start point as the end collapses the dashed line to zero length, and
                // the distance text shows 0.
                moveLine(lineStartPoint);
            }
        }
    }

    /**
     * Stretches the line node from lineStartPoint to hPoint. For example, from (0, 0, 0) to (0.3,
     * 0, 0.4) the length is 0.5, the node's z scale becomes 0.5 with a cross-section of 0.003 by
     * 0.001, and the distance text shows 0.5 m in the chosen unit.
     */
    public void moveLine(Vector3 hPoint) {
        if (lineEndPoint == null && hPoint != null) {
            lineEndPoint = new Vector3(hPoint.x, hPoint.y, hPoint.z);
        } else if (hPoint != null) {
            lineEndPoint.set(hPoint.x, hPoint.y, hPoint.z);
        }
        // Nothing is drawn until createLine has made the line node and both ends are set.
        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 up = new Vector3(0f, 1f, 0f);
            Vector3 dVec = getDirectionVector(lineStartPoint, lineEndPoint);
            float dis = dVec.length();
            Quaternion rotation = Quaternion.lookRotation(dVec, up);
            Vector3 scale = new Vector3(0.003f, 0.001f, dis);
            lineAnchorNode.setWorldScale(scale);
            lineAnchorNode.setWorldPosition(lineEndPoint);
            lineAnchorNode.setWorldRotation(rotation);
            measurementText.set(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(dis));
        }


    }

    /**
     * Component-wise end minus start, which points from start toward end.
     */
    private Vector3 getDirectionVector(Vector3 start, Vector3 end) {
        Vector3 result = new Vector3();
        result.x = end.x - start.x;
        result.y = end.y - start.y;
        result.z = end.z - start.z;
        return result;
    }

    /**
     * 视线的延长线与竖直平面的交点: the plane through point whose normal is the y axis of the
     * confirmed plane's centre pose.
     */
    private Vector3 rayIntersectionWithVerticalPlane(Vector3 point, Plane plane) {
        // The ray starts at the camera and passes through the centre event. A zero vector is
        // returned when the ray is parallel to the plane and off it, or when the plane lies behind
        // the camera.
        HitTestRay ray = hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());
        Vector3 origin = ray.getOrigin();
        Vector3 direction = ray.getDirection();
        Vector3 result = Vector3.zero();
        // The direction must be a unit vector so that the multiple is a distance along the ray.
        direction = Vector3DHepler.normalize(direction, false);
        float[] axis = plane.getCenterPose().getYAxis();
        Vector3 normal = new Vector3(axis[0], axis[1], axis[2]);
        // With a unit normal, toPlane is the signed distance from the camera to the plane, and
        // along is the cosine between the ray and the normal.
        float toPlane = Vector3.dot(Vector3.subtract(point, origin), normal);
        float along = Vector3.dot(direction, normal);
        // A zero cosine means the ray is parallel to the plane. It then either lies in the plane,
        // and the camera position is returned, or never reaches it.
        if (along == 0) {
            if (toPlane == 0) {
                return origin;
            }
            return result;
        }

        // The ray is origin + t·direction with a unit direction, so t is the distance along the
        // view ray to the plane. For example, for the wall z = -2 (normal (0, 0, 1)), origin.z = 0
        // and direction.z = -0.5, t = 4, and the hit lies 4 m along the ray. A negative t means
        // the plane is behind the camera, and the zero vector is returned.
        float multiple = toPlane / along;
        if (multiple < 0) {
            return result;
        }

        // The unit direction is scaled in place to the hit distance before it is added to the
        // origin.
        direction.x = direction.x * multiple;
        direction.y = direction.y * multiple;
        direction.z = direction.z * multiple;
        return Vector3.add(origin, direction);
    }

    /**
     * 视线的延长线与 y=y 平面的交点
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float y) {
        // Same ray as for the vertical case, intersected with the plane y = const. A zero vector
        // is returned for a parallel ray that is off the plane or for a plane behind the camera.
        HitTestRay ray = hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());
        Vector3 origin = ray.getOrigin();
        Vector3 direction = ray.getDirection();
        Vector3 result = Vector3.zero();
        direction = Vector3DHepler.normalize(direction, false);
        if (direction.y == 0) {
            if (origin.y == y) {
                return origin;
            }
            return result;
        }

        // For example, with the camera at y 1.4, a floor at y 0 and direction.y -0.5, the multiple
        // is (0 - 1.4) / -0.5 = 2.8, so the hit lies 2.8 m along the ray.
        float multiple = (y - origin.y) / direction.y;
        if (multiple < 0) {
            return result;
        }

        direction.x = direction.x * multiple;
        direction.y = direction.y * multiple;
        direction.z = direction.z * multiple;
        return Vector3.add(origin, direction);
    }

    /**
     * Returns a ray whose origin is the camera position and whose unit direction goes through the
     * given screen point. It takes the point one unit along Sceneform's screen ray and subtracts
     * the camera position.
     */
    private HitTestRay hitTestRayFromScreenPos(float x, float y) {
        Vector3 workingPos = Vector3.zero();
        HitTestRay hitTestRay = new HitTestRay();
        hitTestRay.setDirection(workingPos);
        hitTestRay.setOrigin(workingPos);

        Vector3 cameraWorldPos = mScene.getCamera().getWorldPosition();
        Ray ray = mScene.getCamera().screenPointToRay(x, y);
        // The point one unit along the ray lies on the line through the screen point, so
        // subtracting the camera position gives the viewing direction.
        Vector3 rayPos = Vector3.add(ray.getOrigin(), ray.getDirection());

        Vector3 direction = Vector3.subtract(rayPos, cameraWorldPos);
        direction = Vector3DHepler.normalize(direction, false);
        hitTestRay.setDirection(direction);
        hitTestRay.setOrigin(cameraWorldPos);
        return hitTestRay;
    }


    /**
     * Handles a possible tap and then moves the cursor. The first tap of a route starts it; later
     * taps add clips, and a tap while snapped closes the route on its first point. In every case
     * the dashed line and the target marker follow hPoint.
     */
    private void createPolygn(Vector3 hPoint, MotionEvent motionEvent, int type) {
        if (motionEvent != null) {
            measureTipBottomShow.set(View.GONE);
            // Counting the tap first means a count of 1 marks the route's first point. From 0 (no
            // open route) any tap starts a new route.
            currentIndex++;
            if (currentIndex != 1) {
                // While snapped, the clip is placed at the first point rather than at the cursor.
                // The route is then closed by returning currentIndex to 0 and removing the dashed
                // line.
                if (isAdsorb) {
                    isAdsorb = false;
                    tryPlaceClip(this.polygonVector, type, true, false);
                    polygonList.add(this.polygonVector);
                    currentIndex = 0;
                    measurementText.set(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0));
                    mScene.removeChild(lineAnchorNode);

                } else {
                    tryPlaceClip(hPoint, type, true, false);
                    polygonList.add(hPoint);
                }

                // A tap from addNewRoute places its point and then ends the route, just as closing
                // does.
                if (isNewRoute) {
                    isNewRoute = false;
                    mScene.removeChild(lineAnchorNode);
                    currentIndex = 0;
                    measurementText.set(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0));
                }

                if (polygonList.size() >= 2) {
                    measurementShow.set(View.VISIBLE);
                }
                // The next segment starts at the tapped cursor point.
                lineStartPoint = hPoint;

            } else {

                // The first tap resets the point list, remembers the snap target, starts the
                // dashed line there and creates a route in mRoutes.
                polygonList.clear();
                polygonList.add(hPoint);
                polygonVector = hPoint;
                createLine(hPoint);
                tryPlaceNewRoute(hPoint, type, true, false,true);

            }
        }
        // Snapping needs at least 3 points already placed and a cursor within 0.08 m of the first
        // point. For example, a cursor at (0.05, 0, 0.05) from a first point at the origin is
        // about 0.071 m away, so it snaps; at (0.1, 0, 0) it follows the cursor.
        if (currentIndex >= MIX_INDEX) {
            /** 与初始点吸附*/
            if (isAdsorb == false && polygonVector != null
                    && currentIndex >= MAX_INDEX
                    && Math.abs(Vector3DHepler.distanceBetweenTwoPoints(polygonVector, hPoint)) <= 0.08) {
                vibrator.vibrate(5);
                moveLine(polygonVector);
                isAdsorb = true;
            } else if (currentIndex < MAX_INDEX || Math.abs(Vector3DHepler.distanceBetweenTwoPoints(polygonVector, hPoint)) > 0.08) {
                moveLine(hPoint);
                isAdsorb = false;
            }
        }

        // The cursor anchor is created lazily. node1 lies flat for type 1 and upright for type 2,
        // and it gets the target renderable when the anchor is built.
        if (locationAnchorNode == null) {
            locationAnchorNode = new AnchorNode();
            locationAnchorNode.setParent(mScene);
            if (type == 1) {
                node1.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0, 0), 90f));
            } else {
                node1.setLocalRotation(new Quaternion());
            }
            node1.setRenderable(arTargetRenderable);
            locationAnchorNode.addChild(node1);
        }


        // The cursor follows the intersection point every frame while polygonComplete is false.
        if (locationAnchorNode != null && !polygonComplete) {
            locationAnchorNode.setWorldPosition(hPoint);
        }
    }

    /**
     * Sets both ends of the dashed line to point, so it starts at zero length. The existing line
     * node is reused and parented to the scene again, because closing or ending a route removes
     * it.
     */
    private void createLine(Vector3 point) {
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
        // Created once and reused for every route.
        if (lineAnchorNode == null) {
            lineAnchorNode = new AnchorNode();
        }
        if (point != null) {
            lineAnchorNode.setWorldPosition(point);
        }
        lineAnchorNode.setParent(mScene);
        lineAnchorNode.setRenderable(mRenderableHelper.getColoredLineRenderable());
        moveLine(point);
    }

    /**
     * Routes built with newRoute true go to mRoutes, which createPolyGon exports and then moves to
     * oldMRoutes. The others, rebuilt from stored widgets, go to oldMRoutes. Either way the new
     * route becomes mActiveRoute, which tryPlaceClip appends to.
     */
    private void tryPlaceNewRoute(Vector3 _vector3, int type, boolean shouldCreateTextCard, boolean shouldCreateMeas, boolean newRoute) {
        // Route.addClip is given the point, the type and the text-card and measure flags. The last
        // argument is always true here.
        Route route = new Route(activity, arFragment.getTransformationSystem(), mRenderableHelper);
        route.addClip(_vector3, type, shouldCreateTextCard, shouldCreateMeas,true);
        mActiveRoute = route;
        // Only routes drawn by hand go to mRoutes, which setLookDirection, changeUnit and
        // createPolyGon read.
        if (newRoute){
            mRoutes.add(route);
        }else {
            oldMRoutes.add(route);
        }

    }

    /**
     * Appends a clip to the active route. The caller's addEnd goes to addClip as its fourth
     * argument.
     */
    private void tryPlaceClip(Vector3 _vector3, int type, boolean shouldCreateTextCard, boolean addEnd) {
        mActiveRoute.addClip(_vector3, type, shouldCreateTextCard, addEnd,true);
    }


    /**
     * 太近判断
     */
    private boolean shouldHidden(Vector3 _vector3, Vector3 lastPoint) {
        // Compares only x and z, so height is ignored. For example, (0, 0, 0) and (0.1, 5, 0.1)
        // are about 0.141 apart, which is under 0.16, so node1 is detached from the cursor anchor.
        float dis = (float) DistanceUtil.getDefaultMUnitDistance(new Point(_vector3.x, _vector3.z), new Point(lastPoint.x, lastPoint.z));

        Log.v("shouldHidden", "dis:" + dis);
        // Needs locationAnchorNode to exist. The marker is removed from it or added back rather
        // than made invisible.
        if (dis < 0.16) {
            if (locationAnchorNode.getChildren().contains(node1)) {
                locationAnchorNode.removeChild(node1);
            }
            return true;
        } else {
            if (!locationAnchorNode.getChildren().contains(node1)) {
                locationAnchorNode.addChild(node1);
            }
            return false;
        }
    }

    /**
     * 随着视角的变换以及距离远近的变换
     * 调整planeNode、node1和信息卡片的大小和方向
     */
    private void setLookDirection() {
        // The camera position is read once per frame and reused for every scale and facing below.
        Vector3 cameraWorldPosition = mScene.getCamera().getWorldPosition();
        if (detectPlaneNode != null && planeNode != null) {
            // Scales only the x and y of the indicator view, so it grows with distance while
            // staying a flat card.
            planeNode.setLocalScale(new Vector3(planScale(), planScale(), 1f));
            Vector3 planeWorldPosition = detectPlaneNode.getWorldPosition();
            // Yaw from atan of dz / dx. For example, with the indicator straight along +x from the
            // camera, dz / dx is 0 and the yaw is 90 degrees; when dx is 0 the float division
            // gives infinity, atan gives 90, and the yaw is 0.
            float tmp = (float) Math.toDegrees(Math.atan((planeWorldPosition.z - cameraWorldPosition.z) / (planeWorldPosition.x - cameraWorldPosition.x)));
            Quaternion quaternion =
                    Quaternion.axisAngle(new Vector3(0f, 1.0f, 0f), -tmp + 90f);
            // The yaw is applied only after planAni has started. In vertical mode planAni never
            // runs, so the indicator keeps its default yaw.
            if (!isPlanAni) {
                detectPlaneNode.setWorldRotation(quaternion);
            }
        }
        if (planRenderableIv != null) {
            Log.v("bitmap_render", "w:" + planRenderableIv.getWidth() + "h:" + planRenderableIv.getHeight());
            Log.v("bitmap_render_", "x:" + planRenderable.getSizer().getSize(planRenderableIv).x +
                    "y:" + planRenderable.getSizer().getSize(planRenderableIv).y +
                    "z:" + planRenderable.getSizer().getSize(planRenderableIv).z
            );
        }
        if (node1 != null) {
            // The marker scales linearly with its distance from the camera. At 2 m it becomes 1.75
            // × 2 = 3.5 on x and y.
            double distance = Vector3DHepler.distanceBetweenTwoPoints(cameraWorldPosition, node1.getWorldPosition());
            float finalScale = (float) distance;
            scale = FINAL_SCALE * finalScale;
            Log.v("node1", "dis:" + finalScale);
            node1.setLocalScale(new Vector3(scale, scale, 1f));
        }
        // Info cards of routes in mRoutes turn to face the camera. Beyond 0.5 m their scale is
        // distance / 4, for example 0.5 at 2 m; at 0.5 m or closer it stays at 0.1.
        for (Route route : mRoutes) {
            for (Clip clip : route.getmClips()) {
                if (clip.getmInfoCard() != null) {
                    Vector3 nodeWorldPosition = clip.getmInfoCard().getWorldPosition();
                    Quaternion quaternion = Quaternion.lookRotation(Vector3.subtract(cameraWorldPosition, nodeWorldPosition), Vector3.up());
                    clip.getmInfoCard().setWorldRotation(quaternion);
                    float tmpDistance = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraWorldPosition, nodeWorldPosition);
                    Log.v("tmpDistance1.1", "tmpDistance:" + tmpDistance);
                    if (tmpDistance > 0.5) {
                        tmpDistance = (float) (tmpDistance / 0.4 * 0.1);
                        clip.getmInfoCard().setLocalScale(new Vector3(tmpDistance, tmpDistance, 0.05f));
                    } else {
                        clip.getmInfoCard().setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
                    }
                }
            }
        }
    }

    /**
     * Returns to plane scanning but keeps every route and the stored widgets. Cursor and line
     * nodes leave the scene, the indicator is added back and the route state is cleared.
     */
    private void ensureAgain() {
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        if (locationAnchorNode != null) {
            mScene.removeChild(locationAnchorNode);
        }
        if (lineAnchorNode != null) {
            mScene.removeChild(lineAnchorNode);
        }
        // The indicator anchor is added back so scanning frames can move it.
        if (!mScene.getChildren().contains(detectPlaneNode)) {
            detectPlaneNode.setParent(mScene);
        }
        if (wallAnchorNode != null) {
            mScene.removeChild(wallAnchorNode);
        }
        showMea.set(View.GONE);
        magnifyingShow.set(View.GONE);
        measureTipBottomShow.set(View.GONE);
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        measurementShow.set(View.VISIBLE);
        polygonComplete = false;
        measurementText.set(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0));
        currentIndex = INVALID_INDEX;
        polygonVector = null;
        isAdsorb = false;
        surfaceDetect = false;
        // Dropping the reference makes createPolygn build a new cursor anchor and marker on the
        // next confirmed plane.
        locationAnchorNode = null;
        ensurePlane = null;
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
    }

    /**
     * Full clear used when the screen stops. Route lists are emptied, the indicator loses its
     * renderable and rotation, and every AnchorNode or TransformableNode directly under the scene
     * is removed.
     */
    private void reset() {
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        mRoutes.clear();
        oldMRoutes.clear();
        showMea.set(View.GONE);
        magnifyingShow.set(View.GONE);
        // The indicator loses its view renderable here. The next plane-detection frame restores it.
        planeNode.setRenderable(null);
        planeNode.setLocalRotation(new Quaternion());
        measureTipBottomShow.set(View.GONE);
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        measurementShow.set(View.VISIBLE);
        polygonComplete = false;
        measurementText.set(Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0));
        currentIndex = INVALID_INDEX;
        polygonList.clear();
        polygonVector = null;
        isAdsorb = false;
        surfaceDetect = false;
        // The children are copied first because nodes are removed from the scene while the loop
        // runs over them.
        List<Node> children = new ArrayList<>();
        children.addAll(mScene.getChildren());
        for (Node node : children) {
            if (node instanceof AnchorNode) {
                mScene.removeChild(node);
            }
            if (node instanceof TransformableNode) {
                mScene.removeChild(node);
            }
        }
        if (locationAnchorNode != null) {
            mScene.removeChild(locationAnchorNode);
        }
        if (lineAnchorNode != null) {
            mScene.removeChild(lineAnchorNode);
        }
        if (detectPlaneNode != null) {
            mScene.removeChild(detectPlaneNode);
        }
        if (wallAnchorNode != null) {
            mScene.removeChild(wallAnchorNode);
        }
        locationAnchorNode = null;
        ensurePlane = null;
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
    }

    /**
     * AR_PAGE_DONE is sent even when this returns early. Leaving early needs fewer than two placed
     * points, fewer than two routes and no stored widgets.
     */
    private void createPolyGon() {
        Messenger.getDefault().sendNoMsg("AR_PAGE_DONE");
        // For example, one tapped point, a single route and no stored widgets end here with
        // nothing opened.
        if (polygonList != null && polygonList.size() < 2 && mRoutes.size() < 2 && widget3dData.size() == 0) {
            return;
        }
        totalData.clear();
        // Every current route is appended to the shared widget models and to widget3dData, then
        // moves to oldMRoutes as a stored one, so a second press does not append it again.
        // totalData then holds stored and new outlines together.
        for (Route route : mRoutes) {
            List<Clip> clips = route.getmClips();
            List<Vector3> vector3List = new ArrayList<>();
            CopyOnWriteArrayList<Widget3DPoint> widget3DPointList = new CopyOnWriteArrayList<>();
            for (Clip clip : clips) {
                vector3List.add(clip.getLocation());
                widget3DPointList.add(new Widget3DPoint(clip.getLocation().x, clip.getLocation().y, clip.getLocation().z));
            }
            Widget3DModel widget3DModel = DrawUtils.create3dWidget(SmartWheelConfig.getInstance().getDrawingId(), widget3DPointList);
            SmartWheelConfig.getInstance().getWidget3DModels().add(widget3DModel);
            widget3dData.add(vector3List);
        }
        oldMRoutes.addAll(mRoutes);
        mRoutes.clear();
        totalData.addAll(widget3dData);
        ArrayList<ArrayList<Point>> data = new ArrayList<>();
        // Horizontal outlines keep x and z, vertical ones keep x and y. For example, (0.2, 0,
        // -1.5) becomes (0.2, -1.5) in horizontal mode.
        if (scanType == HORIZONTAL) {
            for (List<Vector3> vector3List : totalData) {
                ArrayList<Point> points = new ArrayList<>();
                for (Vector3 vector3 : vector3List) {
                    float x = vector3.x;
                    float z = vector3.z;
                    points.add(new Point(x, z));
                }
                data.add(points);
            }
        } else {
            for (List<Vector3> vector3List : totalData) {
                ArrayList<Point> points = new ArrayList<>();
                for (Vector3 vector3 : vector3List) {
                    float x = vector3.x;
                    float y = vector3.y;
                    points.add(new Point(x, y));
                }
                data.add(points);
            }
        }
        // The result screen receives the 2D outlines, whether the cursor was snapped at export
        // time, and the file model.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isAdsorb", isAdsorb);
        bundle.putSerializable("fileModel", fileModel);
        MeasurementActivity.instance(activity, bundle);
    }

    /**
     * Picks bgRotation from the dominant gravity axis. For example, (0.5, 9.7, 0.8) gives 90 and
     * (-9.6, 1, 0) gives 180; equal x and y magnitudes leave the value unchanged.
     */
    public synchronized void getOritation() {
        double x = gravity[0];
        double y = gravity[1];
        double z = gravity[2];
        if (y > 0 && Math.abs(y) > Math.abs(x)) {
            Log.v("getOritation1", "bgRotation:" + bgRotation);
            if (bgRotation != 90) {
                bgRotation = 90;
            }
        }
        if (y < 0 && Math.abs(y) > Math.abs(x)) {
            if (bgRotation != 270) {
                bgRotation = 270;
            }
        }
        if (x < 0 && Math.abs(x) > Math.abs(y)) {
            if (bgRotation != 180) {
                bgRotation = 180;
            }
        }
        if (x > 0 && Math.abs(x) > Math.abs(y)) {
            if (bgRotation != 0) {
                bgRotation = 0;
            }
        }

    }


    /**
     * Stops the gravity updates so getOritation no longer runs after the screen is destroyed.
     */
    private void unregisterSensor() {
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    private void initSensor() {
        //获取系统服务（SensorService）
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        //获取重力传感器
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // Allocated before registration so the first sensor event has an array to copy into.
        gravity = new float[3];
        //注册
        sensorManager.registerListener(sensorEventListener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Disposes only when both timer and subscriber exist, then clears them so timeScanTextShow can
     * start again.
     */
    public void disposeTimeScann() {
        if (timer != null && subscriber != null) {
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    /**
     * Called every tracking frame but acts only once after each reset. It shows the scanning
     * banner and starts the 5 second timer.
     */
    public void showScanningStatus() {
        if (scanningCount == 0) {
            ++scanningCount;
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
            isShowScanned.set(View.VISIBLE);
            timeScanTextShow();
        }

    }

    /**
     * Switches the banner from scanning to scanned just once, and stops the current timer so
     * onFrameUpdate can start a new cycle.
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
     * Starts one 5 second timer on the main looper, unless one is already running. On completion
     * it hides a scanning banner for good, or toggles a scanned banner and starts again, so a
     * scanned banner blinks every 5 seconds.
     */
    private void timeScanTextShow() {
        if (timer == null && subscriber == null) {
            // Schedulers.from wraps the main-thread Handler's post as an executor, so the
            // completion handler can touch views.
            timer = Flowable.timer(5, TimeUnit.SECONDS, Schedulers.from(new Handler(Looper.getMainLooper())::post));
            subscriber = new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {
                    // Still scanning after 5 seconds: the banner is hidden and no new timer
                    // starts.
                    if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
                        subscriber.dispose();
                        subscriber = null;
                        timer = null;
                        isShowScanned.set(View.GONE);
                    } else if (isShowScanned.get() == View.VISIBLE) {
                        isShowScanned.set(View.GONE);
                        subscriber.dispose();
                        subscriber = null;
                        timer = null;
                        timeScanTextShow();
                    } else {
                        isShowScanned.set(View.VISIBLE);
                        subscriber.dispose();
                        subscriber = null;
                        timer = null;
                        timeScanTextShow();
                    }
                }
            };
            timer.subscribe(subscriber);
        }

    }

    /**
     * 根据平面指示器与相机的距离计算缩放比例
     */
    private float planScale() {
        // Scale of the indicator from its distance to the camera.
        Vector3 worldPosition = mScene.getCamera().getWorldPosition();
        double dis = Vector3DHepler.distanceBetweenTwoPoints(detectPlaneNode.getWorldPosition(), worldPosition);
        dis = (float) dis;
        // Below 0.7 m the scale grows linearly to 1. For example, 0.35 m gives 0.5.
        if (dis < 0.7) {
            return (float) (dis / 0.7);
        }
        // From 0.7 m it continues as 0.25 × distance + 0.825, which is 1.0 at 0.7 m and 1.325 at 2
        // m.
        return (float) ((0.25f * dis) + 0.825);
    }


    /**
     * Animates the indicator into its flat pose once, over 600 ms, in horizontal mode only.
     */
    private synchronized void planAni() {
        if (scanType == VERTICAL){
            return;
        }
        if (planeNode == null) {
            return;
        }
        // Clearing the flag before the animation starts keeps later frames from starting it again,
        // and lets setLookDirection take over the yaw.
        if (!isPlanAni) {
            return;
        }
        isPlanAni = false;
        Log.v("planAni", "name:" + Thread.currentThread().getName());
        Quaternion _quaternion = Quaternion.axisAngle(new Vector3(1f, 0, 0), 90f);
        ObjectAnimator rotationAnimation = new ObjectAnimator();
        // The ObjectAnimator sets planeNode's localRotation property, using QuaternionEvaluator to
        // interpolate from the current rotation to 90 degrees about x.
        rotationAnimation.setObjectValues(planeNode.getLocalRotation(), _quaternion);
        rotationAnimation.setPropertyName("localRotation");
        // 被动画的对象
        rotationAnimation.setTarget(planeNode);
        rotationAnimation.setEvaluator(new QuaternionEvaluator());
        rotationAnimation.setDuration(600);
        rotationAnimation.start();

    }

    /**
     * The gravity listener is unregistered before the base class tears down.
     */
    @Override
    public void onDestroy() {
        unregisterSensor();
        super.onDestroy();
    }
}
