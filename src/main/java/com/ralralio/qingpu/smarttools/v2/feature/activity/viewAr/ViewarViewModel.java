/*
 * Runs an augmented-reality screen in which the user first confirms a horizontal surface, then
 * marks out a rectangular wall with three aimed taps, and finally gets a stored drawing placed on
 * that wall, where it can be dragged. A per-frame scene listener, onFrameUpdate, does most of the
 * work: it draws the point cloud and a plane reticle at the screen-center hit, takes at most one
 * queued tap per frame, and feeds the aim point into createBackground, whose tap counter walks the
 * wall through corner, width and height. Taps never carry positions, because every hit test uses
 * one synthetic screen-center event. Touches on the AR view go to sceneViewTouch for dragging.
 * afterViews must run first: initAr sets up the scene, then initObj builds renderables
 * asynchronously, so fields such as mRenderableHelper stay null until loading completes.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActViewarBinding;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Clip;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.NewWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.model.ar.WidgetPolygon;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.MeasureUnit;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

/**
 * Publishes screen state through the public Observable fields for data binding, while some views,
 * such as tvScan and tvMark, are reached directly through binding.
 */
@PerActivity
public class ViewarViewModel extends BAViewModel<ActViewarBinding> {
    /**
     * The hosting activity is passed to the base class; the code below uses it as activity for
     * resources, the intent, the fragment manager and runOnUiThread.
     */
    @Inject
    public ViewarViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Looked up in initAr by the ux_fragment id; it supplies the scene view, the plane discovery
     * controller and the transformation system used for routes.
     */
    private ArFragment arFragment;

    /**
     * Square reticle (a 0.25 x 0.001 x 0.25 cube) shown on planeNode when the screen-center hit
     * lies on a non-vertical plane; null until its texture and material finish loading in initObj.
     */
    private ModelRenderable planRenderable;
    private AnchorNode planeRootNode;
    private AnchorNode rootAnchorNode;
    /**
     * Reticle child of detectPlaneNode during plane search. onFrameUpdate switches its renderable
     * between planRenderable (surface found), noPlanRenderable (hit outside a plane) and null (no
     * hit). It is created asynchronously in initObj, so it can be null during the first frames.
     */
    private Node planeNode;
    /**
     * Shares planRenderable but is turned 90 degrees about the X axis so the square stands
     * upright; it is detached from detectPlaneNode when a plane is confirmed.
     */
    private Node vPlaneNode;
    /**
     * White cylinder model handed to RenderableHelper as its line renderable once all model files
     * have loaded.
     */
    private ModelRenderable lineRenderable;
    private ModelRenderable locationRenderable1;
    private ModelRenderable locationRenderable2;
    private ModelRenderable wallBgRenderable;
    private ModelRenderable blueLineRenderable;
    /**
     * Marker shape whose material has opacity 0 and colour writing off, so the location anchor
     * carries a node that draws nothing.
     */
    private ModelRenderable arTargetRenderable;
    /**
     * Wall being traced by the tap sequence in createBackground. Its text label nodes are turned
     * toward the camera each frame, and drags are tested against its bounds. reset sets it back to
     * null.
     */
    private ArWall currentWall;
    /**
     * Registered on the scene in initAr so that onFrameUpdate runs once per rendered frame.
     */
    private Scene.OnUpdateListener onUpdateListener;
    private ObjectAnimator objectAnimator;

    private ArrayList<ArWall> walls = new ArrayList<>();
    /**
     * Holds up to 10 pending taps. The tvMark click stream and the addAr command offer into it,
     * and onFrameUpdate polls one entry per frame. Every entry is the same screen-center event
     * object, so the queue only counts taps.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(10);

    /**
     * Becomes true after the third tap completes a wall. While it is true, onFrameUpdate skips
     * plane search and wall tracing but still drains the tap queue and turns labels. reset clears
     * it.
     */
    private boolean isAdd = false;

    /**
     * Drawing chosen on the previous screen, read from Realm by id in initAr. When no id arrives
     * it stays null, the minimum wall size stays 0 and createWallObj places nothing.
     */
    private ObjectModel objectModel = null;
    private ModelRenderable cylinderRenderable;

    private ArSceneView arSceneView;
    private Scene mScene;


    /**
     * Shows the tracked feature points while no plane is confirmed; it is removed from the scene
     * once a tap confirms a plane.
     */
    private PointCloudNode pointCloudNode;

    /**
     * Small yellow sphere of radius 0.003, with shadows off and render priority 7, passed to
     * RenderableHelper.
     */
    private ModelRenderable circularConeRenderable;

    /**
     * Plane the user confirmed with a tap; null during plane search. Its type decides whether
     * createBackground runs, and scanOk acts only while it is still null.
     */
    private Plane ensurePlane;
    /**
     * World position of the screen-center hit at the moment the plane was confirmed. Only its y is
     * used later, as the height of the horizontal plane that the aim ray is intersected with.
     */
    private Vector3 planeVector;
    private ModelRenderable objectRenderable = null;
    /**
     * Node and bounds of the object placed on the wall, with min and max corners in the wall's
     * local frame. ACTION_DOWN selects it when the touch falls inside that rectangle.
     */
    private WallInfo wallInfo;
    private AnchorNode wallAnchorNode;
    /**
     * Set on ACTION_DOWN when a touch lands on the wall or on the placed object, and cleared on
     * ACTION_UP.
     */
    private WallInfo selectObject = null;
    private ArWall selectWall = null;
    /**
     * Carries arTargetRenderable at the aim point while the wall is traced. It is created lazily
     * in createBackground and taken out of the scene during the height phase.
     */
    private AnchorNode locationAnchorNode;
    private Realm realm = null;

    /**
     * Starts as View.VISIBLE; reset writes 0, which is the same constant.
     */
    public ObservableInt detectIvShow = new ObservableInt(View.VISIBLE);

    /**
     * True while the screen-center hit lies inside a non-vertical plane; both scanOk and the
     * confirming tap require it.
     */
    private boolean surfaceDetect = false;
    /**
     * Minimum wall width and height, taken from the stored drawing's bounding box.
     * createBackground refuses a second or third tap that would give a smaller wall. Both stay 0
     * when no drawing is loaded.
     */
    private double objectWidth = 0;
    private double objectHeight = 0;

    /**
     * Hint text for the current step: plane search, surface found, aim at a point, or a size
     * warning.
     */
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));

    /**
     * Live distance text, formatted by DistanceUtil in the configured unit; its zero form depends
     * on the unit, as set in resetDistance.
     */
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");
    public ObservableField<String> userTipWidth = new ObservableField<>("0.00");
    public ObservableField<String> userTipHeight = new ObservableField<>("0.00");
    /**
     * Unit suffix shown next to the numbers. resetWidthAndHeight sets it to FT or M, or leaves it
     * empty for the feet-and-inch and inch-and-fraction formats, whose strings carry their own
     * marks.
     */
    public ObservableField<String> currentUnit = new ObservableField<>("FT");

    public final ObservableField<Drawable> magnifying = new ObservableField<Drawable>();
    public ObservableInt measureTipBottomShow = new ObservableInt(View.INVISIBLE);
    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);
    public ObservableInt markShow = new ObservableInt(View.VISIBLE);

    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);

    /**
     * Made visible once the wall has a width and the height is being aimed; hidden when the wall
     * is finished or reset.
     */
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);

    /**
     * Screen phases: STATUS_ENSUREPLAN while searching for a plane, STATUS_EDIT_ROUTE after a
     * plane is confirmed, and STATUS_UNKNOW after the wall is complete. onFrameUpdate compares
     * only against STATUS_ENSUREPLAN.
     */
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_UNKNOW = -1;
    private int STATUS = STATUS_ENSUREPLAN;

    private Node noPlaneNode;
    private ModelRenderable noPlanRenderable;

    /**
     * Background of the mark button: the location drawable during plane search, and selector_mark
     * once a plane is confirmed.
     */
    public final ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));


    /**
     * Not reassigned anywhere, so the arType == 1 branches in onFrameUpdate are the ones that run.
     */
    private int arType = 1;
    private int mode = -1;
    private int INIT_MODE = -1;
    private int ENSURE_PLANE = 0;

    /**
     * Label scaling: a text node at distance d from the camera gets scale FINAL_SCALE * d *
     * DISTANCE_SCALE, which is 0.525 * d. At 2 units it is 1.05, so the label grows in step with
     * distance.
     */
    private float FINAL_SCALE = (float) 1.75;
    private float INIT_SCALE = (float) 0.03;
    private float DISTANCE_SCALE = (float) 0.3;

    /**
     * Tap counter for tracing a wall. INVALID_INDEX holds before the first tap, MIX_INDEX while
     * the width is aimed and MIDDLE_INDEX while the height is aimed. MAX_INDEX lasts only during
     * the third tap, before the counter resets to INVALID_INDEX or falls back.
     */
    private int INVALID_INDEX = 0;

    private int MIX_INDEX = 1;

    private int MIDDLE_INDEX = 2;

    private int MAX_INDEX = 3;

    /**
     * initAr and reset both set this to INVALID_INDEX before any tap can arrive.
     */
    private int currentIndex = MIX_INDEX;

    /**
     * Depth of the object cube in createWallObj, and the vertical offset that
     * crossPointWithTouchPoint uses to build a point above the wall's bottom corner.
     */
    private float ar_object_size_fator = (float) 0.01;

    /**
     * Last width and height written by the updateWidth and updateHeight helpers.
     */
    private float picWidth = 0;
    private float picHeight = 0;

    /**
     * Green line node stretched by moveLine from lineStartPoint to lineEndPoint; createLine
     * creates it on first use.
     */
    private AnchorNode lineAnchorNode;
    /**
     * Anchor that carries the reticle nodes at the screen-center hit. It is created in initObj,
     * and onFrameUpdate re-parents it to the scene during plane search, because reset removes
     * every AnchorNode.
     */
    private AnchorNode detectPlaneNode;

    /**
     * Routes created by tryPlaceNewRoute; setLookDirection turns the info card of each clip toward
     * the camera every frame.
     */
    private ArrayList<Route> mRoutes = new ArrayList<Route>();

    private Route mActiveRoute;
    /**
     * Built only after every model file in initObj has loaded. Methods that use it, such as
     * createLine and createExistPolyGon, need that load to have finished.
     */
    private RenderableHelper mRenderableHelper;
    /**
     * Objects moved by drags. createWallObj clears the list and adds the newly placed object, so
     * it holds at most that one.
     */
    private List<WallInfo> selectObjects = new ArrayList<>();
    /**
     * Last world point where the touch ray met the wall plane. Each ACTION_MOVE shifts objects by
     * the difference from it and then overwrites it.
     */
    private Vector3 touchVectorLast = new Vector3();
    private Vector3 touchVectorCurrent = new Vector3();
    private ModelNode objectNode = null;

    /**
     * Text for the tvScan banner when a size warning is shown; other states write tvScan directly.
     */
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);

    /**
     * One-shot five-second timer used to blink the scan banner. Both fields null means no timer is
     * pending, which is what timeScanTextShow checks before starting another.
     */
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;

    /**
     * Lets showScanningStatus run once per reset; reset puts it back to 0.
     */
    private int scanningCount = 0;

    public ObservableInt showMeas = new ObservableInt(View.GONE);
    public ObservableInt showRest = new ObservableInt(View.GONE);

    /**
     * Returns the screen to plane search without reloading renderables. UI flags go back to their
     * first-step values, the tap counter and plane confirmation are cleared, and scene anchors are
     * removed.
     */
    private void reset() {
        showSurfaceDetect.set(View.GONE);
        showRest.set(View.GONE);
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        showMeas.set(View.GONE);
        markShow.set(View.VISIBLE);

        mode = INIT_MODE;
        isAdd = false;
        currentIndex = INVALID_INDEX;
        surfaceDetect = false;
        // Iterating a copy lets nodes be removed from the scene while its children are walked.
        // Every AnchorNode child goes, including detectPlaneNode and the location and line anchors
        // when attached; onFrameUpdate puts detectPlaneNode back while STATUS is
        // STATUS_ENSUREPLAN.
        ArrayList<Node> list = new ArrayList<Node>();
        list.addAll(mScene.getChildren());
        for (Node node : list) {
            if (node instanceof AnchorNode) {
                mScene.removeChild(node);
            }
            if (node instanceof TransformableNode) {
                mScene.removeChild(node);
            }
        }
        rootAnchorNode = null;
        wallAnchorNode = null;
        locationAnchorNode = null;
        // resetWidthAndHeight writes the unit-specific zero strings, and resetDistance then writes
        // currentDistance for feet and metres as well.
        resetWidthAndHeight();
        resetDistance();
        ensurePlane = null;
        wallCollimationShow.set(View.GONE);
        currentWall = null;
        detectIvShow.set(0);
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        // onFrameUpdate reads STATUS on every frame, so the plane reticle and hit tests resume
        // from the next frame.
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
        mode = INIT_MODE;
    }

    public final ReplyCommand reset = new ReplyCommand(() -> {
        reset();
    });

    /**
     * Queues the same screen-center event that the mark button uses, so the next frame treats it
     * as a tap; it does not pass through the 500 ms throttle on tvMark clicks.
     */
    public final ReplyCommand addAr = new ReplyCommand(() -> {
        // Like the tvMark handler, offer drops the tap when the 10-slot queue is full.
        mQueuedSingleTaps.offer(this.motionEvent);
    });

    /**
     * Confirms the detected surface without the mark button. It acts only while a surface is under
     * the aim point and none is confirmed yet; it then shows the measure panel and simulates a
     * tvMark click.
     */
    public ReplyCommand scanOk = new ReplyCommand(() -> {
        if (surfaceDetect && ensurePlane == null) {
            showMeas.set(View.VISIBLE);
            // The click goes through the throttled RxView stream set up in initAr, which queues a
            // tap; the plane is confirmed on a later frame, not here.
            binding.tvMark.performClick();
        }
    });

    /**
     * Chooses display zeros for the configured unit. For FEET and METER only the width and height
     * fields change, while for the two feet/inch formats currentDistance is zeroed as well. An
     * unrecognised unit leaves every field unchanged.
     */
    private void resetWidthAndHeight() {
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            currentUnit.set("FT");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            currentUnit.set("M");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            currentUnit.set("");
            userTipWidth.set("0'0\"");
            userTipHeight.set("0'0\"");
            currentDistance.set("0'0\"");
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentUnit.set("");
            userTipWidth.set("0'");
            userTipHeight.set("0'");
            currentDistance.set("0'");
        }
    }

    /**
     * Order matters: initAr fetches the scene that initObj then uses to parent detectPlaneNode and
     * to build RenderableHelper.
     */
    @Override
    public void afterViews() {
        initAr();
        initObj();
    }

    /**
     * Synthetic ACTION_UP at the screen center, built once in initAr. It is used for every hit
     * test and is the object placed in the tap queue, so aiming is done by moving the device, not
     * by where the screen is touched.
     */
    private MotionEvent motionEvent;
    private void initAr() {
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap cannot advance the wall two steps at once.
        RxView.clicks(binding.tvMark)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    mQueuedSingleTaps.offer(motionEvent);
                });
        realm = Realm.getDefaultInstance();
        // The previous screen passes the drawing's id as a string under "data", inside a bundle
        // that is also keyed "data".
        Bundle bundle = activity.getIntent().getBundleExtra("data");
        realm.where(ObjectModel.class).findAll();
        if (bundle != null && !StrUtil.isEmpty(bundle.getString("data"))) {
            objectModel =
                    realm.where(ObjectModel.class).equalTo("id", bundle.getString("data")).findFirst();
            // Requires a stored ObjectModel with that id; its widget points are decoded to find
            // the drawing's bounding box.
            CopyOnWriteArrayList<WidgetPoint> tempPoints =
                    DrawUtils.deserialization(objectModel.getWidgetModel().getPointsData(), WidgetPoint.class);
            // Width is measured along the box's bottom edge and height along its right edge. For
            // min (1,2) and max (4,6) these are the segments (1,2)-(4,2) and (4,2)-(4,6).
            Point minPoint = DrawUtils.getRectMinPoint(tempPoints);
            Point maxPoint = DrawUtils.getRectMaxPoint(tempPoints);
            Point leftBottomPoint = minPoint;
            Point rightBottomPoint = new Point(maxPoint.getX(), minPoint.getY());
            Point rightTopPoint = maxPoint;
            objectWidth = DistanceUtil.getDistance(leftBottomPoint, rightBottomPoint);
            objectHeight = DistanceUtil.getDistance(rightBottomPoint, rightTopPoint);
        }
        // Pixel size of the display, halved below to give the aim point.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                screenWidth / 2, screenHeight / 2, 0);
        // Called by the scene once per frame.
        onUpdateListener = new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };

        // Returning false leaves the event unconsumed, so the fragment's own gesture handling
        // still receives it.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sceneViewTouch(event);
                return false;
            }
        };
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        // The built-in plane rendering and the plane discovery hint are switched off; planeNode
        // and its textures serve as the plane indicator instead.
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        arSceneView.getPlaneRenderer().setEnabled(false);
        arSceneView.getPlaneRenderer().setVisible(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        mScene.removeChild(mScene.getSunlight());
        currentIndex = INVALID_INDEX;
        // Built once here; onFrameUpdate adds it to the scene when it is missing.
        pointCloudNode = new PointCloudNode(activity);
        arFragment.getArSceneView().setOnTouchListener(onTouchListener);
    }

    /**
     * Returns early when there is no frame or the camera is not tracking. Otherwise it handles the
     * point cloud, the reticle, one queued tap and label orientation, then runs either plane
     * search or wall tracing depending on ensurePlane and STATUS.
     */
    private void onFrameUpdate() {
        final Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        // The first tracked frame after a reset turns the banner to scanning and starts its blink
        // timer; later calls do nothing until the next reset.
        showScanningStatus();
        // Show detected feature points
        if (ensurePlane == null) {
            // The acquired point cloud must be released after use, so the node is updated from it
            // and the release follows straight away.
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)) {
                mScene.addChild(pointCloudNode);
            }
        }
        // planeNode is removed from detectPlaneNode when a plane is confirmed; re-adding it here
        // restores the reticle after a reset.
        if (STATUS == STATUS_ENSUREPLAN) {
            if (detectPlaneNode != null && !detectPlaneNode.getChildren().contains(planeNode)) {
                detectPlaneNode.addChild(planeNode);
            }
        }
        if (STATUS == STATUS_ENSUREPLAN) {
            if (!mScene.getChildren().contains(detectPlaneNode)) {
                detectPlaneNode.setParent(mScene);
            }
        }


        // One tap is taken per frame even when isAdd is true, so taps made after the wall is
        // finished are consumed and ignored.
        MotionEvent tap = mQueuedSingleTaps.poll();
        //设置界面的方向
        setLookDirection();

        // All plane search and wall tracing stop once a wall has been completed.
        if (isAdd == false) {
            if (STATUS == STATUS_ENSUREPLAN && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                Collection<Plane> planes = arSceneView.getSession().getAllTrackables(Plane.class);
                // The hit test uses the screen-center event, and only the first, closest hit is
                // used.
                List<HitResult> results = frame.hitTest(motionEvent);
                Plane plane = null;
                if (results.size() > 0) {
                    HitResult result = results.get(0);
                    Vector3 planeVector = new Vector3(result.getHitPose().tx(), result.getHitPose().ty(),
                            result.getHitPose().tz());
                    if (!mScene.getChildren().contains(detectPlaneNode)) {
                        detectPlaneNode.setParent(mScene);
                    }
                    // The reticle follows the hit point even before any plane is known to contain
                    // it.
                    detectPlaneNode.setWorldPosition(planeVector);
                    detectPlaneNode.setWorldPosition(planeVector);
                    // With planes present, the anchor's own renderable is cleared so that only its
                    // planeNode child shows.
                    if (planes != null && planes.size() != 0) {
                        detectPlaneNode.setRenderable(null);
                        boolean matched = false;
                        // Every tracked plane is checked against the hit pose. A non-matching
                        // plane seen before any match sets the no-plane state, a later matching
                        // plane overrides it, and non-matching planes after a match change
                        // nothing.
                        Iterator<Plane> iterator = planes.iterator();
                        while (iterator.hasNext()) {
                            plane = iterator.next();
                            if (plane.isPoseInExtents(result.getHitPose()) || plane.isPoseInPolygon(result.getHitPose())) {
                                matched = true;
                                detectPlaneNode.setWorldPosition(planeVector);
                                // A vertical plane moves the reticle but does not set
                                // surfaceDetect, so a tap cannot confirm it.
                                if (plane.getType() != Plane.Type.VERTICAL) {
                                    surfaceDetect = true;
                                    Log.v("planeNode", "0: planRenderable:");
                                    planeNode.setRenderable(planRenderable);
                                }
                                // Shows the surface-found hint, switches the banner to scanned and
                                // starts the blink timer if none is pending.
                                if (surfaceDetect) {
                                    showSurfaceDetect.set(View.VISIBLE);
                                    showScannedStatus();
                                    timeScanTextShow();
                                    userTips.set(Static.CONTEXT.getString(R.string.ar_surface_detected_plane));
                                }
                                // A queued tap on a usable surface makes that plane ensurePlane
                                // and moves to STATUS_EDIT_ROUTE. The point cloud and reticle
                                // nodes are removed, and break ends the plane loop.
                                if (tap != null && ensurePlane == null) {
                                    if (surfaceDetect) {
                                        showSurfaceDetect.set(View.GONE);
                                        isShowScanned.set(View.GONE);
                                        disposeTimeScann();
                                        if (mScene.getChildren().contains(detectPlaneNode)) {
                                            mScene.removeChild(detectPlaneNode);
                                        }
                                        if (mScene.getChildren().contains(pointCloudNode)) {
                                            mScene.removeChild(pointCloudNode);
                                        }

                                        mode = ENSURE_PLANE;
                                        ensurePlane = plane;
                                        this.planeVector = planeVector;
                                        STATUS = STATUS_EDIT_ROUTE;
                                        // Clearing the tap keeps the confirming tap from also
                                        // counting as the first wall corner in createBackground
                                        // below.
                                        tap = null;
                                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                                        if (detectPlaneNode.getChildren().contains(planeNode)) {
                                            detectPlaneNode.removeChild(planeNode);
                                        }
                                        if (detectPlaneNode.getChildren().contains(vPlaneNode)) {
                                            detectPlaneNode.removeChild(vPlaneNode);
                                        }
                                        if (detectPlaneNode.getChildren().contains(noPlaneNode)) {
                                            detectPlaneNode.removeChild(noPlaneNode);
                                        }
                                        break;
                                    }
                                }
                            } else if (!matched) {
                                // Hides the banner only if it already reads scanned, then shows
                                // the no-plane texture.
                                surfaceDetect = false;
                                if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                                    disposeTimeScann();
                                    isShowScanned.set(View.GONE);
                                }
                                if (planeNode != null) {
                                    Log.v("planeNode", "1: noPlanRenderable:");
                                    planeNode.setRenderable(noPlanRenderable);
                                }
                            }
                        }
                    } else {
                        // No tracked planes: the banner is hidden if it reads scanned, the anchor
                        // itself shows the no-plane texture, and the frame ends early, skipping
                        // wall tracing.
                        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                            disposeTimeScann();
                            isShowScanned.set(View.GONE);
                        }
                        detectPlaneNode.setRenderable(noPlanRenderable);
                        return;
                    }
                } else {
                    // No hit at all: the reticle is blanked rather than shown as no-plane.
                    surfaceDetect = false;
                    if (planeNode != null) {
                        Log.v("planeNode", "2: null:");
                        planeNode.setRenderable(null);
                    }
                }
            } else {
                if (STATUS == STATUS_ENSUREPLAN) {
                    surfaceDetect = false;
                    if (planeNode != null) {
                        planeNode.setRenderable(null);
                    }
                }
            }


            // After confirmation, the screen-center ray is intersected with the horizontal plane
            // at the confirmed height. That point drives createBackground on every frame, with or
            // without a tap.
            if (ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING && arType == 1) {
                if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                    // Only non-vertical confirmed planes reach this, since a vertical plane cannot
                    // be confirmed above.
                    Vector3 worldPosition = rayIntersectionWithHorizontalPlane(planeVector.y);
                    createBackground(worldPosition, tap, 1, frame);
                }
            } else {
                // No plane is confirmed yet: the location marker is taken out of the scene, and if
                // a line start exists the line end is moved to it.
                if (arType == 1) {
                    if (locationAnchorNode != null) {
                        mScene.removeChild(locationAnchorNode);
                    }
                    if (lineStartPoint != null) {
                        moveLine(lineStartPoint);
                    }

                }
            }
        }
    }

    /**
     * Keeps camera-facing elements readable. The reticle is scaled with distance and turned about
     * Y toward the camera, route info cards face the camera, and the current wall's horizontal and
     * vertical size labels face it and scale with distance.
     */
    private void setLookDirection() {
        Vector3 vector3 = mScene.getCamera().getWorldPosition();
        if (detectPlaneNode != null) {
            float planScale = planScale();
            detectPlaneNode.setLocalScale(new Vector3(planScale, 1f, planScale));
            Vector3 planWorldVector3 = detectPlaneNode.getWorldPosition();
            // Angle about Y from the horizontal offset between reticle and camera. atan returns
            // -90 to 90 degrees, so opposite directions give the same turn. Example: a reticle 1
            // unit along both x and z from the camera gives atan(1) = 45, applied as -45 degrees
            // about Y.
            float angle = (float) Math.toDegrees(Math.atan((planWorldVector3.z - vector3.z) / (planWorldVector3.x - vector3.x)));
            Quaternion quaternion = Quaternion.axisAngle(new Vector3(0f, 1f, 0f), -angle);
            detectPlaneNode.setWorldRotation(quaternion);
        }

        Iterator<Route> iterator = mRoutes.iterator();
        while (iterator.hasNext()) {
            Route route = iterator.next();
            for (Clip clip : route.getmClips()) {
                if (clip.getmInfoCard() != null) {
                    Vector3 cardPosition = clip.getmInfoCard().getWorldPosition();
                    Quaternion lookRotation = Quaternion.lookRotation(
                            Vector3.subtract(vector3, cardPosition), Vector3.up());
                    clip.getmInfoCard().setWorldRotation(lookRotation);
                }
            }

        }
        if (currentWall != null) {
            if (currentWall.gethTextInfoNode() != null && currentWall.gethTextInfoNode().getParent() != null) {
                if (currentWall.gethTextInfoNode().isActive()) {
                    // World position is taken as the parent's world position plus the node's local
                    // offset, so the parent's rotation and scale are not applied to that offset.
                    Vector3 textPosition = Vector3.add(currentWall.gethTextInfoNode().getLocalPosition(), currentWall.gethTextInfoNode().getParent().getWorldPosition());
                    Log.v("currentWall", "x:" + textPosition.x + "y:" + textPosition.y + "z:" + textPosition.z);
                    Quaternion lookRotation = Quaternion.lookRotation(
                            Vector3.subtract(vector3, textPosition), Vector3.up());
                    currentWall.gethTextInfoNode().setWorldRotation(lookRotation);
                    float length = (float) Vector3DHepler.distanceBetweenTwoPoints(vector3, textPosition);
                    // At 1.5 units from the camera the label scale is 1.75 * 1.5 * 0.3 = 0.7875 in
                    // x and y, with a fixed 0.05 depth.
                    float scale = FINAL_SCALE * length * DISTANCE_SCALE;
                    currentWall.gethTextInfoNode().setLocalScale(new Vector3(scale, scale, 0.05f));
                }


            }
            if (currentWall.getvTextInfoNode() != null && currentWall.getvTextInfoNode().getParent() != null) {
                if (currentWall.getvTextInfoNode().isActive()) {
                    Vector3 vector32 = Vector3.add(currentWall.getvTextInfoNode().getLocalPosition(), currentWall.getvTextInfoNode().getParent().getWorldPosition());
                    Quaternion lookRotation = Quaternion.lookRotation(
                            Vector3.subtract(vector3, vector32), Vector3.up());
                    currentWall.getvTextInfoNode().setWorldRotation(lookRotation);
                    float length = (float) Vector3DHepler.distanceBetweenTwoPoints(vector3, vector32);
                    float scale1 = FINAL_SCALE * length * DISTANCE_SCALE;
                    currentWall.getvTextInfoNode().setLocalScale(new Vector3(scale1, scale1, 0.05f));
                }
            }

        }
    }


    /**
     * Advances the wall trace. With a tap, currentIndex moves up one step and the new step is
     * validated; without one, the current corner or the height follows the aim point. selectVector
     * is the aim point on the horizontal plane. creatAnchorFrom 2 rotates the marker 90 degrees
     * about X, and the only call passes 1.
     */
    private synchronized void createBackground(Vector3 selectVector, MotionEvent tap, int creatAnchorFrom, Frame frame) {

        if (tap != null) {
            currentIndex++;
            // First tap: the wall starts as a zero-size rectangle with all four corners at the aim
            // point, and lineStartPoint remembers that point.
            if (currentIndex == MIX_INDEX) {
                lineStartPoint = selectVector;
                currentWall = new ArWall(mRenderableHelper, selectVector, selectVector, selectVector,
                        selectVector);
                currentWall.createWall(activity, true);
                currentWall.createBottomLine();
            }
            if (currentIndex == MIDDLE_INDEX) {
                // Second tap: it is rejected when the bottom edge is shorter than the object
                // width. The counter steps back, a warning is shown, and the width keeps following
                // the aim. Example: with objectWidth 1.2, a 0.9 edge returns to MIX_INDEX.
                double distance = Vector3DHepler.distanceBetweenTwoPoints(lineStartPoint, selectVector);
                if (distance < objectWidth) {
                    currentIndex--;
                    String tips = "The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(objectWidth) + "," + DistanceUtil.getDistanceWithCurrentUnit(objectHeight) + "].";
                    measureTipBottomShow.set(View.VISIBLE);
                    scanText.set(tips);
                    isShowScanned.set(View.VISIBLE);
                    binding.tvScan.setTextColor(Static.CONTEXT.getColor(R.color.app_text));
                } else {
                    isShowScanned.set(View.GONE);
                    // Accepted width: the bottom-right corner is fixed, and the top line, side
                    // lines and info node are created for the height phase.
                    currentWall.setBottomRight(selectVector);
                    currentWall.setWidth(Vector3DHepler.distanceBetweenTwoPoints(currentWall.getBottomLeft(), currentWall.getBottomRight()));
                    currentWall.updateLocation();
                    currentWall.createUpLine();
                    currentWall.createleftRightLine();
                    currentWall.createWallInfoNode();
                    wallCollimationShow.set(View.VISIBLE);
                }
            }
            if (currentIndex == MAX_INDEX) {
                // Third tap: the height from calWallHeight must reach objectHeight, otherwise the
                // counter falls back to MIDDLE_INDEX and a warning is shown.
                if (currentWall.getHeight() < objectHeight) {
                    currentIndex--;
                    String tips = "The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(objectWidth) + "," + DistanceUtil.getDistanceWithCurrentUnit(objectHeight) + "].";
                    measureTipBottomShow.set(View.VISIBLE);
                    userTips.set(tips);
                    scanText.set(tips);
                    binding.tvScan.setTextColor(Static.CONTEXT.getColor(R.color.app_text));
                    isShowScanned.set(View.VISIBLE);
                } else {
                    // Wall complete: isAdd stops further tracing, the counter returns to
                    // INVALID_INDEX, addWall places the drawing on the wall, and hints and line
                    // points are cleared.
                    showRest.set(View.VISIBLE);
                    isShowScanned.set(View.GONE);
                    isAdd = true;
                    currentIndex = INVALID_INDEX;
                    wallCollimationShow.set(View.GONE);
                    addWall();
                    currentWall.updateLocation();
                    STATUS = STATUS_UNKNOW;
                    magnifyingShow.set(View.GONE);
                    measureTipTopShow.set(View.GONE);
                    measureTipBottomShow.set(View.GONE);
                    wallCollimationShow.set(View.GONE);
                    lineStartPoint = null;
                    lineEndPoint = null;
                }
            }
        }


        // The marker is created once and reused; it is not created while the width is being aimed.
        if (locationAnchorNode == null && currentIndex != MIX_INDEX) {
            locationAnchorNode = new AnchorNode();
            if (creatAnchorFrom == 2) {
                locationAnchorNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
            }
            locationAnchorNode.setRenderable(arTargetRenderable);
            mScene.addChild(locationAnchorNode);
        }

        // The marker follows the aim point, except while the height is aimed.
        if (locationAnchorNode != null && currentIndex != MIDDLE_INDEX) {
            locationAnchorNode.setWorldPosition(selectVector);
        }

        // Width phase: the bottom-right corner follows the aim point each frame as a live preview.
        if (currentIndex == MIX_INDEX) {
            currentWall.setBottomRight(selectVector);
            currentWall.updateLocation();
            currentWall.updateTopLine();
            currentWall.updateBottomLine();
        }
        // Height phase: the height is recomputed each frame from where the camera's forward ray
        // meets the wall's vertical plane.
        if (currentIndex == MIDDLE_INDEX) {
            if (currentWall != null) {
                double h = calWallHeight(currentWall, frame.getCamera());
                currentWall.updateHeight(h);
                currentWall.updateLocation();
                currentWall.updateBottomLine();
                currentWall.updateTopLine();
                currentWall.updateLeftRightLine();
            }
        }
        // During the height phase the marker is taken out of the scene. The field still holds it,
        // so it is neither recreated nor moved.
        if (locationAnchorNode != null) {
            if (currentIndex != MIX_INDEX && currentIndex != INVALID_INDEX) {
                mScene.removeChild(locationAnchorNode);
            }
        }
    }

    /**
     * Endpoints of the green line drawn by createLine and moveLine.
     */
    private Vector3 lineStartPoint;
    private Vector3 lineEndPoint;
    private AnchorNode lineHAnchorNode;

    /**
     * Fits wallAnchorNode to a wall as a thin box. The last two clips of the bottom line give the
     * bottom corners, and the box sits at their midpoint raised by the wall height. It is scaled
     * to edge length by height by 0.002 and turned to the edge direction. Needs at least two
     * clips, and does nothing while wallAnchorNode is null.
     */
    public void moveWall(NewWall wall) {
        Vector3 bottomLeft = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 2).getLocation();
        Vector3 bottomRight = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 1).getLocation();
        Vector3 center = Vector3DHepler.getCenterPoint(bottomLeft, bottomRight);
        Vector3 locWall = new Vector3(center.x, (float) (center.y + wall.getHeight()), center.z);
        if (wallAnchorNode != null) {
            double length = Vector3DHepler.distanceBetweenTwoPoints(bottomLeft, bottomRight);
            Vector3 vectorWorldScale = new Vector3((float) length, (float) wall.getHeight(), 0.002f);
            // Example: corners (0,0,0) and (2,0,2) give atan(1) = 45 degrees, applied as -45 about
            // the up axis.
            double angle = Math.atan((bottomRight.z - bottomLeft.z) / (bottomRight.x - bottomLeft.x)) * 180 / Math.PI;
            Quaternion quaternion = Quaternion.axisAngle(Vector3.up(), (float) -angle);
            wallAnchorNode.setWorldScale(vectorWorldScale);
            wallAnchorNode.setWorldPosition(locWall);
            wallAnchorNode.setWorldRotation(quaternion);
        }
    }

    /**
     * Formats the distance between two points in the current unit; does nothing if either point is
     * null.
     */
    private void updateCurrentText(Vector3 startPoint, Vector3 endPoint) {
        if (startPoint != null && endPoint != null) {
            double distance = Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint);
            String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(distance);
            currentDistance.set(mainTextStr);
        }

    }

    private void updateCurrentText(double selectVector) {
        String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(selectVector);
        currentDistance.set(mainTextStr);
    }


    /**
     * Starts every renderable load. Each texture/material chain completes on its own, so the
     * fields it sets may still be null in early frames. detectPlaneNode is created at once because
     * it needs no asset.
     */
    private void initObj() {
        Texture.builder()
                .setSource(activity, R.drawable.plt_ar_target_egg)
                .build().thenAccept(texture -> {
            MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                    material -> {
                        // Opacity 0 and no colour writes make the marker cube invisible.
                        material.setFloat("opacity", 0);
                        material.setBoolean("colorWrite",false);
                        material.setFloat("metallic", 0);
                        material.setFloat("roughness", 0);
                        material.setFloat("reflectance", 0);
                        // The cube is offset down by half its 0.001 thickness, so its top face
                        // lies at the anchor's origin.
                        arTargetRenderable = ShapeFactory.makeCube(new Vector3(0.05f,
                                        0.001f, 0.05f),
                                new Vector3(0, -0.0005f, 0),
                                material);

                    });
        });

        Texture.builder()
                .setSource(activity, R.drawable.plt_ar_square_hig)
                .build().thenAccept(texture -> {
                    MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                            material -> {
                                planRenderable = ShapeFactory.makeCube(new Vector3(0.25f, 0.001f, 0.25f),
                                        new Vector3(0, 0, 0), material);
                                planRenderable.setShadowReceiver(false);

                                // planeNode and vPlaneNode are created only here, once this
                                // texture finishes loading, and only if they do not already exist.
                                if (planeNode == null) {
                                    planeNode = new Node();
                                    planeNode.setRenderable(planRenderable);
                                }
                                if (vPlaneNode == null) {
                                    vPlaneNode = new Node();
                                    vPlaneNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
                                    vPlaneNode.setRenderable(planRenderable);
                                }


                            });
        });
        Texture.builder()
                .setSource(activity, R.drawable.plt_ar_square_nor)
                .build().thenAccept(texture -> {
            MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                    material -> {
                        noPlanRenderable = ShapeFactory.makeCube(new Vector3(0.25f, 0.001f, 0.25f),
                                new Vector3(0, 0, 0), material);
                        noPlanRenderable.setShadowReceiver(false);

                        if (noPlaneNode == null) {
                            noPlaneNode = new Node();
                            noPlaneNode.setRenderable(noPlanRenderable);
                        }


                    });
        });
        // Opaque yellow material with metallic, roughness and reflectance at 0, used for the small
        // sphere.
        MaterialFactory.makeOpaqueWithColor(activity, new Color(Static.CONTEXT.getResources().
                getColor(R.color.yellow_E9C343))).thenAccept(material -> {
            material.setFloat("metallic", 0);
            material.setFloat("roughness", 0);
            material.setFloat("reflectance", 0);
            circularConeRenderable =
                    ShapeFactory.makeSphere(
                            0.003f, new Vector3(0, 0, 0), material);
            circularConeRenderable.setShadowCaster(false);
            circularConeRenderable.setShadowReceiver(false);
            circularConeRenderable.setRenderPriority(7);
        });

        if (detectPlaneNode == null) {
            detectPlaneNode = new AnchorNode();
            detectPlaneNode.setParent(mScene);
        }
        // Model files are loaded as assets. cylinderBlue.sfb is requested twice, which gives two
        // separate renderables, one for the wall background and one for the blue line.
        CompletableFuture circularConeRenderableStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone.sfb")).build();

        CompletableFuture cylinderRenderableStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinder.sfb")).build();

        CompletableFuture locationRenderableStage1 =
                ModelRenderable.builder().setSource(activity, Uri.parse("location.sfb")).build();
        CompletableFuture cylinderRenderableStage1 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderWhite.sfb")).build();

        CompletableFuture cylinderRenderableStage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();

        CompletableFuture locationRenderableStage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc1.sfb")).build();

        CompletableFuture locationRenderableStage3 =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc2.sfb")).build();

        CompletableFuture cubeRenderableStage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cube.sfb")).build();
        CompletableFuture cylinderRenderableStage3 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();

        // allOf completes after every model future. handle receives a throwable if any of them
        // failed, in which case an error is shown and nothing is assigned.
        CompletableFuture.allOf(
                locationRenderableStage2,
                locationRenderableStage3,
                circularConeRenderableStage,
                cylinderRenderableStage,
                locationRenderableStage1,
                cubeRenderableStage2,
                cylinderRenderableStage2,
                cylinderRenderableStage3,
                cylinderRenderableStage1)
                .handle(
                        (notUsed, throwable) -> {
                            if (throwable != null) {
                                ArUtils.displayError(activity, "Unable to load renderable", throwable);
                                return null;
                            }

                            try {
                                // get() returns at once here because allOf has already completed;
                                // its checked exceptions still have to be caught.
                                blueLineRenderable = (ModelRenderable) cylinderRenderableStage3.get();
                                blueLineRenderable.setShadowCaster(false);
                                wallBgRenderable = (ModelRenderable) cylinderRenderableStage2.get();
                                wallBgRenderable.setShadowCaster(false);

                                locationRenderable1 = (ModelRenderable) locationRenderableStage2.get();
                                locationRenderable1.setShadowCaster(false);

                                locationRenderable2 = (ModelRenderable) locationRenderableStage3.get();
                                locationRenderable2.setShadowCaster(false);

                                cylinderRenderable = (ModelRenderable) cylinderRenderableStage.get();
                                cylinderRenderable.setShadowCaster(false);
                                lineRenderable = (ModelRenderable) cylinderRenderableStage1.get();
                                lineRenderable.setShadowCaster(false);
                                // RenderableHelper is created only after the line renderables
                                // exist.
                                mRenderableHelper =
                                        new RenderableHelper(activity, mScene, circularConeRenderable,
                                                null, lineRenderable, null, blueLineRenderable);
                                mRenderableHelper.setmBlueLineRenderable1(blueLineRenderable);
                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(activity, "Unable to load renderable", ex);
                            }
                            return null;
                        });

    }


    /**
     * Moves the line end to selectVector, or keeps the old end when it is null. Once
     * lineAnchorNode and both endpoints exist, it stretches the line between them.
     */
    public void moveLine(Vector3 selectVector) {
        if (lineEndPoint == null && selectVector != null) {
            lineEndPoint = new Vector3(selectVector.x, selectVector.y, selectVector.z);
        } else if (selectVector != null) {
            lineEndPoint.set(selectVector.x, selectVector.y, selectVector.z);
        }

        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 topVector = new Vector3(0, 1, 0);
            Vector3 dirVector = getDirectionVector(lineStartPoint, lineEndPoint);
            float length = dirVector.length();
            Quaternion quaternion = Quaternion.lookRotation(dirVector, topVector);
            // The line renderable is scaled to 0.003 thickness and to the full length along its
            // local Z, placed at the end point and rotated to look from start to end. For start
            // (0,0,0) and end (0,0,-1) the length is 1.
            lineAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, length));
            lineAnchorNode.setWorldPosition(this.lineEndPoint);
            lineAnchorNode.setWorldRotation(quaternion);
            Log.v("moveDistance:", "line:" + length);

        }
    }

    public void moveHLine(Vector3 selectVector) {
        if (lineHAnchorNode != null && selectVector != null) {
            lineHAnchorNode.setWorldPosition(selectVector);
        }
    }

    /**
     * Stores the distance as picWidth and shows it in the current unit; unlike the double
     * overload, it leaves currentDistance alone.
     */
    private void updateWidth(Vector3 vector3L, Vector3 vector3E) {
        double mesLength = Vector3DHepler.distanceBetweenTwoPoints(vector3L, vector3E);
        picWidth = (float) mesLength;
        String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(mesLength);
        userTipWidth.set(mainTextStr);
    }

    /**
     * Stores the distance as picHeight, shows it, and resets the live distance text to zero.
     */
    private void updateHeight(Vector3 vector3L, Vector3 vector3E) {
        double mesLength = Vector3DHepler.distanceBetweenTwoPoints(vector3L, vector3E);
        picHeight = (float) mesLength;
        String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(mesLength);
        userTipHeight.set(mainTextStr);
        resetDistance();
    }

    private void updateHeight(double mesLength) {
        picHeight = (float) mesLength;
        String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(mesLength);
        userTipHeight.set(mainTextStr);
        resetDistance();
    }

    private void updateWidth(double mesLength) {
        picWidth = (float) mesLength;
        String mainTextStr = DistanceUtil.getDistanceWithCurrentUnit(mesLength);
        userTipWidth.set(mainTextStr);
        resetDistance();
    }

    /**
     * Removes the horizontal line node from the scene; does nothing when the node is absent.
     */
    private void removeHLine() {
        if (lineHAnchorNode != null && mScene.getChildren().contains(lineHAnchorNode)) {
            mScene.removeChild(lineHAnchorNode);
        }
    }

    /**
     * Writes the zero form of currentDistance for the configured unit: "0.00" for feet and metres,
     * 0'0" for feet and inches, and 0' for inch fractions.
     */
    private void resetDistance() {
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            currentDistance.set("0.00");
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            currentDistance.set("0.00");
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            currentDistance.set("0'0\"");
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentDistance.set("0'");

        }
    }

    /**
     * Appends a clip to mActiveRoute, which must already have been created by tryPlaceNewRoute.
     */
    private void tryPlaceClip(Vector3 location, int size,
                              boolean isShare) {
        mActiveRoute.addClip(location, size, isShare, false, true);
    }

    /**
     * Starts a zero-length line: start and end are both set to selectVector, reusing existing
     * vectors when present. The line node is attached to the scene with the green renderable, and
     * moveLine sizes it. Needs mRenderableHelper to have loaded.
     */
    private void createLine(Vector3 selectVector) {
        if (lineStartPoint == null && selectVector != null) {
            lineStartPoint = new Vector3(selectVector.x, selectVector.y, selectVector.z);
        } else if (selectVector != null) {
            lineStartPoint.set(selectVector.x, selectVector.y, selectVector.z);
        }
        if (lineEndPoint == null && selectVector != null) {
            lineEndPoint = new Vector3(selectVector.x, selectVector.y, selectVector.z);
        } else if (selectVector != null) {
            lineEndPoint.set(selectVector.x, selectVector.y, selectVector.z);
        }


        if (lineAnchorNode == null) {
            lineAnchorNode = new AnchorNode();
        }
        if (selectVector != null) {
            lineAnchorNode.setWorldPosition(selectVector);
        }

        lineAnchorNode.setParent(mScene);
        lineAnchorNode.setRenderable(mRenderableHelper.getGreenLineRenderable());
        moveLine(selectVector);
    }

    /**
     * Returns point2 minus point1, the vector from the first point to the second.
     */
    private Vector3 getDirectionVector(Vector3 point1, Vector3 point2) {
        Vector3 dir = new Vector3(point2.x - point1.x, point2.y - point1.y, point2.z - point1.z);
        return dir;
    }

    /**
     * Starts a route with one clip and makes it active; it joins mRoutes so that its info cards
     * are turned toward the camera.
     */
    private void tryPlaceNewRoute(Vector3 location, int size, boolean isShare) {
        Route route = new Route(activity, arFragment.getTransformationSystem(), mRenderableHelper);
        route.addClip(location, size, isShare, false, true);
        mActiveRoute = route;
        mRoutes.add(mActiveRoute);
    }

    /**
     * Measures wall height by aiming. The camera's forward ray is intersected with the vertical
     * plane through the wall's bottom edge, and the result is that point's distance from the edge.
     * Example: an edge along x at y 0, z -2, seen from a camera at (0,1.5,0) aimed 45 degrees
     * upward along -z, is hit at y 3.5, which gives 3.5.
     */
    private float calWallHeight(ArWall wall, Camera camera) {
        Pose pose = camera.getDisplayOrientedPose();
        float cameraX = pose.tx();
        float cameraY = pose.ty();
        float cameraZ = pose.tz();
        Log.v("wallHeight1", "cameraPose:tx:" + cameraX + "ty:" + cameraY + "tz:" + cameraZ);
        Vector3 cameraVector = getCameraRayVector(camera);
        Vector3 rayCastFrom = new Vector3(cameraX, cameraY, cameraZ);
        Vector3 lineStart = wall.getBottomLeft();
        Vector3 lineEnd = wall.getBottomRight();
        // A point 0.2 above the bottom edge's midpoint. Together with the two bottom corners it
        // spans a vertical plane, whose normal is computed next.
        Vector3 upPoint = new Vector3((lineStart.x + lineEnd.x) * 0.5f, lineStart.y + 0.2f,
                (lineStart.z + lineEnd.z) * 0.5f);//线上方的一个点
        Log.v("bottomLine1", "start:x:" + lineStart.x + "y:" + lineStart.y + "z:" + lineStart.z);
        Log.v("bottomLine2", "end:x:" + lineEnd.x + "y:" + lineEnd.y + "z:" + lineEnd.z);
        Vector3 bottomNormalV = Vector3DHepler.calNormalVector(lineStart, lineEnd, upPoint);
        Vector3 worldIntecropt = Vector3DHepler.intersectPointFromLineVector(bottomNormalV, lineStart, cameraVector, rayCastFrom);
        float distance = Vector3DHepler.distanceFromTouch(worldIntecropt, lineStart, lineEnd);
        Log.v("wallHeight", "wallHeight:" + distance);
        return distance;
    }

    /**
     * Turns the camera's display-oriented rotation into a world direction by rotating the forward
     * vector (0,0,-1) with the quaternion in axis-angle form: angle 2*acos(qw), axis
     * (qx,qy,qz)/sin(acos(qw)). For a 90 degree turn about Y, qw is 0.707, which gives angle 90
     * and axis (0,1,0).
     */
    private Vector3 getCameraRayVector(Camera camera) {
        Pose pose = camera.getDisplayOrientedPose();
        float qx = pose.qx();
        float qy = pose.qy();
        float qz = pose.qz();
        float qw = pose.qw();
        Log.v("wallHeight2", "cameraPose:qx:" + qx + "qy:" + qy + "qz:" + qz + "qw:" + qw);
        float px = 0;
        float py = 0;
        float pz = -1;
        float[] xyz = Vector3DHepler.rotateAround(px, py, pz, (float) (qx / Math.sin(Math.acos(qw))), (float) (qy / Math.sin(Math.acos(qw))),
                (float) (qz / Math.sin(Math.acos(qw))), (float) (Math.acos(qw) * 2), 0, 0, 0);
        Vector3 vector3 = new Vector3(xyz[0], xyz[1], xyz[2]);
        return Vector3DHepler.normalize(vector3, false);
    }

    /**
     * Intersects the ray from the camera through the screen center with the horizontal plane y =
     * planeY. Example: origin y 1.4, plane y 0 and normalized direction y -0.5 give t = 2.8, and
     * the hit is the origin plus 2.8 times the direction.
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float planeY) {
        HitTestRay ray = hitTestRayFromScreenPos(motionEvent.getX(),
                motionEvent.getY());
        Vector3 origin = ray.getOrigin();
        Vector3 direction = Vector3DHepler.normalize(ray.getDirection(), false);

        Vector3 finalPoint = Vector3.zero();

        // A ray parallel to the plane meets it only if it starts on it; otherwise the zero vector
        // is returned.
        if (direction.y == 0) {
            if (origin.y == planeY) {
                return origin;
            } else {
                return finalPoint;
            }
        }
        float t = (planeY - origin.y) / direction.y;
        // A negative t means the plane lies behind the camera, and the zero vector is returned in
        // that case too.
        if (t < 0) {

            return finalPoint;
        }

        direction.x = direction.x * t;
        direction.y = direction.y * t;
        direction.z = direction.z * t;
        finalPoint = Vector3.add(origin, direction);
        return finalPoint;
    }

    /**
     * Builds a ray from the camera's world position through the given screen pixel.
     * screenPointToRay starts on the near plane, so origin plus direction is a point one unit
     * along the ray. Subtracting the camera position and normalizing gives the direction from the
     * camera itself.
     */
    private HitTestRay hitTestRayFromScreenPos(float xPx, float yPx) {
        Vector3 vector3 = Vector3.zero();
        HitTestRay ray = new HitTestRay();
        ray.setDirection(vector3);
        ray.setOrigin(vector3);
        Vector3 cameraWorldPos = mScene.getCamera().getWorldPosition();

        Ray cameraRay = mScene.getCamera().screenPointToRay(xPx, yPx);
        cameraRay.getOrigin();
        ray.setDirection(Vector3.subtract(Vector3.add(cameraRay.getOrigin(), cameraRay.getDirection()), cameraWorldPos));
        ray.setDirection(Vector3DHepler.normalize(ray.getDirection(), false));
        ray.setOrigin(cameraWorldPos);
        return ray;
    }

    /**
     * Handles dragging of the placed object. DOWN finds where the touch ray meets the current wall
     * and records that point, UP clears the selection, and MOVE shifts the selected objects by how
     * far that meeting point moved.
     */
    private void sceneViewTouch(MotionEvent motionEvent) {
        Vector3 touchPoint = null;
        Vector3 touchVector = null;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectObject = null;
                if (currentWall != null && currentWall.getWallAnchorNode() != null) {
                    touchPoint = crossPointWithTouchPoint(new Point(motionEvent.getX(), motionEvent.getY()), currentWall);
                    touchVector = worldPosToLocalPos(touchPoint, currentWall);
                    // Touches outside the wall's min/max box in world x and y are ignored, which
                    // leaves touchVectorLast at its previous value.
                    if (touchPoint.x < currentWall.getMin().x || touchPoint.y < currentWall.getMin().y ||
                            touchPoint.x > currentWall.getMax().x || touchPoint.y > currentWall.getMax().y) {
                        return;
                    }
                    selectWall = currentWall;
                    touchVectorLast.set(touchPoint.x, touchPoint.y, touchPoint.z);
                    touchVectorCurrent.set(touchPoint.x, touchPoint.y, touchPoint.z);
                    // The object is selected only if the touch, converted to wall-local
                    // coordinates, falls inside the object's min/max rectangle.
                    if (wallInfo != null &&
                            touchVector.x >= wallInfo.getMinPoint().x && touchVector.y >= wallInfo.getMinPoint().y &&
                            touchVector.x <= wallInfo.getMaxPoint().x && touchVector.y <= wallInfo.getMaxPoint().y) {
                        selectObject = wallInfo;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                selectWall = null;
                selectObject = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within 100 ms of the press are ignored, so a quick tap does not nudge the
                // object.
                if (motionEvent.getEventTime() - motionEvent.getDownTime() > 100) {
                    if (selectObjects != null && currentWall != null && currentWall.getWallAnchorNode() != null) {
                        touchPoint = crossPointWithTouchPoint(new Point(motionEvent.getX(), motionEvent.getY()), currentWall);
                        Vector3 distance = Vector3.subtract(touchPoint, touchVectorLast);
                        Vector3 xDirectionVector = Vector3.zero();
                        xDirectionVector.x = touchVectorLast.x;
                        xDirectionVector.y = touchPoint.y;
                        xDirectionVector.z = touchVectorLast.z;
                        Vector3 yDirectionVector = Vector3.subtract(touchPoint, xDirectionVector);

                        Iterator<WallInfo> iterator = selectObjects.iterator();
                        while (iterator.hasNext()) {
                            WallInfo info = iterator.next();
                            // The world-space movement is added to the object's local position and
                            // to its stored bounds.
                            Vector3 currentPosition = Vector3.add(distance, info.getObjectNode().getLocalPosition());
                            Vector3 currentMinPosition = Vector3.add(distance, info.getMinPoint());
                            Vector3 currentMaxPosition = Vector3.add(distance, info.getMaxPoint());
                            // The move is refused when the shifted bounds would leave the wall:
                            // local x must stay inside -width/2 to width/2, and y inside
                            // -abs(height) to 0. break ends the loop, but touchVectorLast still
                            // advances, so the refused movement is dropped rather than carried
                            // into the next move.
                            if (currentMinPosition.x <= -currentWall.getWidth() / 2 || currentMinPosition.y <= -Math.abs(currentWall.getHeight()) ||
                                    currentMaxPosition.x >= currentWall.getWidth() / 2 || currentMaxPosition.y >= 0) {
                                break;
                            }

                            // Z is zeroed so that the object stays on the wall's surface plane.
                            currentPosition.z = 0;
                            float touchEventX = distance.x;
                            float touchEventY = distance.y;
                            info.getObjectNode().setLocalPosition(currentPosition);
                            Log.v("getObjectNode", "x:" + info.getObjectNode().getLocalPosition().x);
                            Log.v("getObjectNode", "y:" + info.getObjectNode().getLocalPosition().y);
                            info.setMaxPoint(currentMaxPosition);
                            info.setMinPoint(currentMinPosition);
                        }
                        touchVectorLast.x = touchPoint.x;
                        touchVectorLast.y = touchPoint.y;
                        touchVectorLast.z = touchPoint.z;
                    }
                }
                break;
        }
    }

    /**
     * Maps a world point on the wall to wall-local coordinates. x is the horizontal distance from
     * the wall anchor, measured at the anchor's height, signed by whether the point lies at
     * smaller or larger world x, and offset by the wall origin. y is the height above or below the
     * wall center, offset by the origin.
     */
    private Vector3 worldPosToLocalPos(Vector3 touchPoint, ArWall arWall) {
        Vector3 localPoint = new Vector3();
        Vector3 touch2Wall = new Vector3();
        touch2Wall.x = touchPoint.x;
        touch2Wall.y = arWall.getWallAnchorNode().getWorldPosition().y;
        touch2Wall.z = touchPoint.z;
        Vector3 distance = Vector3.subtract(touch2Wall, arWall.getWallAnchorNode().getWorldPosition());
        if (touchPoint.x <= arWall.getWallAnchorNode().getWorldPosition().x) {
            localPoint.x = (arWall.getOrigin().x - distance.length());
        } else {
            localPoint.x = (arWall.getOrigin().x + distance.length());
        }
        localPoint.y = (arWall.getOrigin().y + (touchPoint.y - arWall.getCenter().y));
        return localPoint;

    }

    /**
     * Intersects the touch ray with the wall's vertical plane. The bottom corner with the smaller
     * x is lifted by ar_object_size_fator to give a third point, so the plane through the two
     * bottom corners and that point is vertical.
     */
    private Vector3 crossPointWithTouchPoint(Point touchPoint, ArWall arWall) {
        Ray cameraRay = arFragment.getArSceneView().getScene().getCamera().screenPointToRay(touchPoint.getX(), touchPoint.getY());
        Vector3 cameraForward = cameraRay.getOrigin();
        Vector3 forwardPoint = Vector3.add(cameraForward, cameraRay.getDirection());
        Vector3 ab = new Vector3(forwardPoint.x - cameraForward.x, forwardPoint.y - cameraForward.y, forwardPoint.z - cameraForward.z);
        Vector3 bottomV1 = arWall.getBottomLeft();
        Vector3 bottomV2 = arWall.getBottomRight();
        Vector3 bottomCenter = new Vector3();
        if (bottomV1.x <= bottomV2.x) {
            bottomCenter = bottomV1;
        } else {
            bottomCenter = bottomV2;
        }
        Vector3 orthJVector = Vector3.add(bottomCenter, new Vector3(0, ar_object_size_fator, 0));
        // Intersect the touch ray with the wall plane

        Vector3 bottomVector = Vector3DHepler.calNormalVector(bottomV1, bottomV2, orthJVector);
        return Vector3DHepler.intersectPointFromLineVector1(ab, cameraForward, bottomVector, bottomV1);
    }

    /**
     * Clears the size hint and the tip text before placing the drawing on the finished wall.
     */
    private void addWall() {
        measureTipBottomShow.set(View.GONE);
        userTips.set("");
        createWallObj();
    }

    //wall 实体
    private void createWallObj() {
        // Without a loaded drawing nothing is placed and wallInfo keeps its old value.
        if (objectModel == null) {
            return;
        }
        wallInfo = new WallInfo();
        ArWall arWall = currentWall;
        WidgetModel widgetModel = objectModel.getWidgetModel();
        CopyOnWriteArrayList<WidgetPoint> tempPoints =
                DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        Point minPoint = DrawUtils.getRectMinPoint(tempPoints);
        Point maxPoint = DrawUtils.getRectMaxPoint(tempPoints);
        Point leftBottomPoint = minPoint;
        Point rightBottomPoint = new Point(maxPoint.getX(), minPoint.getY());
        Point rightTopPoint = maxPoint;
        Point center = new Point((minPoint.getX() + maxPoint.getX()) / 2,
                (minPoint.getY() + maxPoint.getY()) / 2);
        float width = (float) DistanceUtil.getDistance(leftBottomPoint, rightBottomPoint);
        float height = (float) DistanceUtil.getDistance(rightBottomPoint, rightTopPoint);
        WallInfo wallInfo = this.wallInfo;
        Bitmap bitmap = null;
        // Widget types 6 to 9 become 3D models. Type 5 uses the stored foreground image and falls
        // back to the background image, type 1 uses the bundled ar_object image, and any other
        // type is drawn as a polygon outline instead.
        if (widgetModel.getWidget_type() != 6 && widgetModel.getWidget_type() != 7 &&
                widgetModel.getWidget_type() != 8 && widgetModel.getWidget_type() != 9) {
            if (widgetModel.getWidget_type() == 5) {
                if (widgetModel.getBack_foreground_image() != null) {
                    bitmap = ImageUtils.byteToBitmap(widgetModel.getBack_foreground_image());
                } else {
                    if (widgetModel.getBackground_image() != null) {
                        bitmap = ImageUtils.byteToBitmap(widgetModel.getBackground_image());
                    }
                }
            } else if (widgetModel.getWidget_type() == 1) {
                bitmap = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
            } else {//非基础对象尝试
                createExistPolyGon(widgetModel);
                return;
            }
            // The textured cube is built asynchronously, so wallInfo and selectObjects are filled
            // only once the material is ready; a drag made before that finds no object to move.
            Texture.builder()
                    .setSource(bitmap)
                    .build().thenAccept(texture -> {
                MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                        material -> {
                            Log.v("createRenderFromWidget", "width:" + width + "height:" + height);
                            ModelRenderable renderable = ShapeFactory.makeCube(new Vector3(width, height, ar_object_size_fator), new Vector3(0, 0, 0), material);
                            // The object is centred horizontally and placed half a wall height
                            // below the wall anchor's origin.
                            Vector3 objectLoc = new Vector3(0, (float) (-arWall.getHeight() / 2), 0);
                            objectNode = new ModelNode();
                            objectNode.setRenderable(renderable);
                            // The later addChild on the wall info node re-parents this node, so it
                            // ends up under that node rather than under the wall anchor.
                            objectNode.setParent(arWall.getWallAnchorNode());
                            Vector3 minPoint1 = new Vector3(objectLoc.x - width / 2, objectLoc.y - height / 2, objectLoc.z);
                            Vector3 maxPoint1 = new Vector3(objectLoc.x + width / 2, objectLoc.y + height / 2, objectLoc.z);
                            objectNode.setLocalPosition(objectLoc);
                            wallInfo.setWidgetModel(widgetModel);
                            wallInfo.setObjectNode(objectNode);
                            wallInfo.setMinPoint(minPoint1);
                            wallInfo.setMaxPoint(maxPoint1);
                            currentWall.getWallInfoNode().addChild(objectNode);
                            selectObjects.clear();
                            selectObjects.add(wallInfo);
                        });
            });
        } else {//非基础实体创建
            // Only types 6 to 9 reach here, so one of the cases always assigns model3D.
            Model3D model3D = null;
            switch (widgetModel.getWidget_type()) {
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
            // min and max span width by height around this centre in wall-local coordinates;
            // ACTION_DOWN and ACTION_MOVE test against them.
            Vector3 localPosition = new Vector3(0, (float) -currentWall.getHeight() / 2, 0);//中心坐标，墙下中之间为原点
            //对象范围
            Vector3 min = new Vector3(localPosition.x - (width / 2), localPosition.y - (height / 2), localPosition.z);
            Vector3 max = new Vector3(localPosition.x + (width / 2), localPosition.y + (height / 2), localPosition.z);
            Vector3 center1 = Vector3DHepler.getCenterPoint(min, max);
            model3D.getAnchorNode().setLocalPosition(localPosition);
            model3D.updateChildLocPos();
            wallInfo.setWidth(width);
            wallInfo.setHeight(height);
            wallInfo.setObjectNode(model3D.getAnchorNode());
            wallInfo.setMinPoint(min);
            wallInfo.setMaxPoint(max);
            wallInfo.setCenterPoint(center1);
            currentWall.getWallInfoNode().addChild(model3D.getAnchorNode());
            // The object's offset from the wall centre, with x negated, is passed to DrawUtils to
            // build the widget model stored with it.
            float loc_x = -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x);
            float loc_y = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
            WidgetModel wgModel = DrawUtils.addArWidgetFromLibrary(widgetModel, loc_x, loc_y);
            wallInfo.setWidgetModel(wgModel);
            selectObjects.clear();
            selectObjects.add(wallInfo);
        }
    }

    /**
     * Draws an arbitrary drawing on the current wall as a closed blue outline. Points are taken
     * relative to their bounding-box centre, and a node placed half a wall height down, shifted by
     * that centre, carries the outline. Example: points (0,0), (2,0) and (2,1) have centre (1,0.5)
     * and become (-1,-0.5), (1,-0.5) and (1,0.5).
     */
    private void createExistPolyGon(WidgetModel widgetModel) {
        if (currentWall == null) {
            return;
        }
        CopyOnWriteArrayList<WidgetPoint> tempPoints =
                DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        Point minPoint = DrawUtils.getRectMinPoint(tempPoints);
        Point maxPoint = DrawUtils.getRectMaxPoint(tempPoints);
        Point leftBottomPoint = minPoint;
        Point rightBottomPoint = new Point(maxPoint.getX(), minPoint.getY());
        Point rightTopPoint = maxPoint;
        Point center = new Point((minPoint.getX() + maxPoint.getX()) / 2,
                (minPoint.getY() + maxPoint.getY()) / 2);
        float width = (float) DistanceUtil.getDistance(leftBottomPoint, rightBottomPoint);
        float height = (float) DistanceUtil.getDistance(rightBottomPoint, rightTopPoint);
        Vector3 bottomLeft = new Vector3(0, (float) (-currentWall.getHeight() / 2), 0);
        List<Vector3> points = new ArrayList<>();
        for (WidgetPoint widgetPoint : tempPoints) {
            Vector3 vector3 = Vector3.zero();
            vector3.x = (widgetPoint.getX() - center.getX());
            vector3.y = (widgetPoint.getY() - center.getY());
            points.add(vector3);
        }
        // x moves right by the centre's x, and y moves down by the centre's y.
        bottomLeft.x += center.getX();
        bottomLeft.y -= center.getY();
        // Repeating the first point closes the outline.
        points.add(points.get(0));
        Node constPointNode = new Node();
        constPointNode.setParent(currentWall.getWallAnchorNode());
        constPointNode.setLocalPosition(bottomLeft);
        WidgetPolygon polygon = new WidgetPolygon(constPointNode, mRenderableHelper);
        for (Vector3 v : points) {
            polygon.addClip(v, RenderableHelper.BLUE);
        }
    }


    /**
     * Stops a pending blink timer and clears both fields so that timeScanTextShow can start a new
     * one; does nothing if either field is null.
     */
    public void disposeTimeScann() {
        if (timer != null && subscriber != null) {
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    /**
     * Switches the banner to white scanning text and starts blinking, at most once until reset
     * zeroes scanningCount.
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
     * Moves the banner from scanning to green scanned text and stops the timer; once the text has
     * changed, repeated calls do nothing.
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
     * Starts a one-shot five-second timer unless one is pending. If it fires while the banner
     * still reads scanning, the banner is hidden and blinking stops. Otherwise visibility is
     * toggled and a new timer starts, so the scanned banner blinks with a five-second period.
     */
    private void timeScanTextShow() {
        if (timer == null && subscriber == null) {
            timer = Flowable.timer(5, TimeUnit.SECONDS);
            subscriber = new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {
                    // Flowable.timer emits on RxJava's computation scheduler by default, so the
                    // view changes are posted to the UI thread.
                    activity.runOnUiThread(() -> {
                        // Ignores a completion from a timer that has since been disposed or
                        // replaced.
                        if (subscriber != this) {
                            return;
                        }
                        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
                            subscriber.dispose();
                            subscriber = null;
                            timer = null;
                            isShowScanned.set(View.GONE);
                        } else {
                            if (isShowScanned.get() == View.VISIBLE) {
                                isShowScanned.set(View.GONE);
                            } else {
                                isShowScanned.set(View.VISIBLE);
                            }
                            subscriber.dispose();
                            subscriber = null;
                            timer = null;
                            timeScanTextShow();
                        }
                    });
                }
            };
            timer.subscribe(subscriber);
        }
    }

    //乘以平面的系数;
    private float planScale() {
        // Reticle scale from its distance d to the camera: d/0.7 below 0.7, otherwise 0.25*d +
        // 0.825; both formulas give 1 at 0.7. Example: d 0.35 gives 0.5, and d 2 gives 1.325.
        Vector3 vector3 = mScene.getCamera().getWorldPosition();
        double k = 0.7;
        double retio = 0.25;
        double distance = (float) Vector3DHepler.distanceBetweenTwoPoints(detectPlaneNode.getWorldPosition(), vector3);
        return (float) (distance < k ? (distance / k) : ((retio * distance + 1 - retio * k)));
    }
}
