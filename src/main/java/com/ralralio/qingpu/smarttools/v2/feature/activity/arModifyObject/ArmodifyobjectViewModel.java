/*
 * Drives an ARCore/Sceneform screen that measures a straight distance on one detected surface,
 * horizontal or vertical as the user picks. Every scene update runs onFrameUpdate, which hit-tests
 * a fixed screen-centre MotionEvent. While no plane is confirmed it moves a reticle and shows
 * scanning hints; once a queued tap confirms a matching plane, it intersects the centre ray with
 * that surface to place a target marker. Taps come from the mark button, which enqueues that same
 * centre event: the first tap after confirmation starts a line that then stretches to the marker,
 * and the second fixes its end and records a clip on a route. The length, held in finalDis, feeds
 * the text fields and is sent through Messenger on done, while reset and ensureAgain clear scene
 * nodes and state for a new scan.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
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
import com.ralralio.qingpu.smarttools.databinding.ActArmodifyobjectBinding;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.model.ar.Clip;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.bindingadapter.tablayout.TabRes;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;

/**
 * One instance per activity scope. STATUS (searching, then editing) and currentIndex (count of
 * measuring taps) form the state machine that onFrameUpdate advances.
 */
@PerActivity
public class ArmodifyobjectViewModel extends BAViewModel<ActArmodifyobjectBinding> {
    /**
     * Read from shared preferences in init, defaulting to true; when true the scan view animation
     * plays as a plane is confirmed.
     */
    private boolean arAnimationSwitch = false;
    private ArFragment arFragment;
    private ArSceneView arSceneView;
    private Scene mScene;

    private ViewRenderable arTargetRenderable;
    private AnchorNode detectPlaneNode;
    private Node planeNode;
    private ViewRenderable planRenderable;
    private ImageView planRenderableIv = null;
    /**
     * Starts true so planAni runs its reticle animation once; planAni sets it false, and from then
     * on setLookDirection turns detectPlaneNode toward the camera each frame.
     */
    private boolean isPlanAni = true;
    private Scene.OnUpdateListener onUpdateListener;
    /**
     * The confirmed ARCore plane. Null means the screen is still choosing a surface, which also
     * decides what undo does and whether the point cloud and magnifier are updated.
     */
    private Plane ensurePlane;
    /**
     * Set together with ensurePlane and read only while ensurePlane is non-null.
     */
    private Vector3 planeVector;

    private AnchorNode locationAnchorNode;
    /**
     * Single node carrying the target view; it is reattached to whichever locationAnchorNode
     * createPolygn builds, and setLookDirection rescales it each frame.
     */
    private Node node1 = new Node();

    private ModelRenderable lineRenderable;

    /**
     * Multiplier in setLookDirection: node1's x and z scale equal 1.75 times its distance to the
     * camera, so at 2 it is 3.5 while y stays 1.
     */
    private float FINAL_SCALE = 1.75f;
    private float scale = 1f;


    private static final int MAX_INDEX = 3;
    /**
     * currentIndex is 0 before any measuring tap, 1 after the tap that starts the line and 2 after
     * the tap that ends it. MIX_INDEX and MIDDLE_INDEX are also passed to createPolygn as the
     * surface type, horizontal and vertical.
     */
    private static final int MIDDLE_INDEX = 2;
    private static final int MIX_INDEX = 1;
    private int INVALID_INDEX = 0;
    private int currentIndex = 0;
    private static final String TAB_1 = "TAB_1";
    private static final String TAB_2 = "TAB_2";
    private static final String TAB_3 = "TAB_3";
    private static final int MAX_CUBE_COUNT = 16;

    private PointCloudNode pointCloudNode;


    private AnchorNode lineAnchorNode;


    private Vector3 lineStartPoint;
    private Vector3 lineEndPoint;

    private AnchorNode lineHAnchorNode;
    private AnchorNode wallAnchorNode;

    private RenderableHelper mRenderableHelper;
    private ModelRenderable locationRenderable1;
    private ModelRenderable locationRenderable2;
    private ModelRenderable circularConeRenderable;
    private ModelRenderable redCircularConeRenderable;
    private ModelRenderable cylinderRenderable;
    private Route mActiveRoute;
    private ArrayList<Route> mRoutes = new ArrayList<>();

    /**
     * Synthetic ACTION_UP at the screen centre built by initMotionEvent; it is both the hit-test
     * point and the object queued for every mark-button tap.
     */
    private MotionEvent motionEvent;
    /**
     * scanType holds one of these two values; HORIZONTAL is the default and matches the tab marked
     * default-selected in init.
     */
    private int VERTICAL = 0;
    private int HORIZONTAL = 1;

    private boolean scanAgain = false;

    private int scanType = HORIZONTAL;

    private ChangeunitDialog changeunitDialog;

    public final ObservableField<String> measurementUnit = new ObservableField<>(
            getUnit()
    );

    public final ObservableField<String> measurementText = new ObservableField<>(
            Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0)
    );

    public final ObservableInt measurementShow = new ObservableInt(View.GONE);

    public final ObservableField<Drawable> magnifying = new ObservableField<>();
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);


    /**
     * Hands taps from the click subscription to the frame loop. Capacity is 16 and offer drops a
     * tap when full instead of blocking; onFrameUpdate polls at most one tap per frame.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(16);


    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_UNKNOW = -1;

    /**
     * STATUS_ENSUREPLAN while searching for a surface, STATUS_EDIT_ROUTE after a plane is
     * confirmed; reset and ensureAgain return it to STATUS_ENSUREPLAN.
     */
    private int STATUS = STATUS_ENSUREPLAN;


    /**
     * True when the plane last checked in onFrameUpdate contains the centre hit and matches
     * scanType; scanOk and plane confirmation both require it.
     */
    private boolean surfaceDetect = false;
    /**
     * Current line length from moveLine. Zero means nothing to report, so done ignores the press.
     */
    private double finalDis = 0;


    /**
     * Zero until the first tracking frame shows the scanning label; ensureAgain sets it back to
     * zero so the label shows again on the next scan.
     */
    private int scanningCount = 0;
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    public ObservableInt showMea = new ObservableInt(View.GONE);

    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    public final ObservableField<Boolean> tablayoutDisable = new ObservableField<>(true);
    public List<TabRes> tabRes = new ArrayList<>();
    /**
     * Switched to selector_mark once a plane is confirmed and back to location by reset and
     * ensureAgain.
     */
    public final ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));

    /**
     * Tab positions follow the tabRes order from init: 0 is the unit tab, which cannot be selected
     * and only opens the dialog; 1 and 2 clear the measurement and switch to horizontal or
     * vertical scanning.
     */
    public ReplyCommand<Integer> onTabSelectedCommand = new ReplyCommand<>(integer -> {
        if (integer == 0) {
            if (changeunitDialog != null && !changeunitDialog.isShowing()) {
                changeunitDialog.show();
            }
        } else if (integer == 1) {
            reset();
            scanType = HORIZONTAL;
        } else if (integer == 2) {
            reset();
            scanType = VERTICAL;
        }
    });

    /**
     * With no confirmed plane this closes the screen; otherwise it clears the measurement and
     * returns to plane search.
     */
    public ReplyCommand undo = new ReplyCommand(() -> {
        if (ensurePlane == null) {
            activity.finish();
        } else {
            reset();
        }
    });
    public ReplyCommand tutorial = new ReplyCommand(() -> Messenger.getDefault().send("MEASUREWITHAR", "VIDEO_GUIDE"));
    /**
     * Sends the distance only when it is non-zero and then closes; with finalDis at 0 the press
     * does nothing.
     */
    public ReplyCommand done = new ReplyCommand(() -> {
        if (finalDis != 0) {
            Messenger.getDefault().send(finalDis, "AR_MEASUREMENT_DIS");
            activity.finish();
        }
    });
    public ReplyCommand exit = new ReplyCommand(() -> {
        activity.finish();
    });
    /**
     * Unlike the tab commands, these also update the button selection and reticle rotation through
     * initHorizontalOrVertical before restarting the scan.
     */
    public ReplyCommand hor = new ReplyCommand(() -> {
        scanAgain = true;
        scanType = HORIZONTAL;
        initHorizontalOrVertical();
        ensureAgain();
    });
    public ReplyCommand ver = new ReplyCommand(() -> {
        scanAgain = true;
        scanType = VERTICAL;
        initHorizontalOrVertical();
        ensureAgain();
    });
    public ReplyCommand unitClick = new ReplyCommand(() -> {
        if (changeunitDialog != null && !changeunitDialog.isShowing()) {
            changeunitDialog.show();
        }
    });

    public ReplyCommand reset = new ReplyCommand(() -> {
        ensureAgain();
    });

    /**
     * Acts only while a matching surface is under the centre and none is confirmed yet.
     * performClick goes through the throttled click subscription, so the plane is confirmed on a
     * later frame when onFrameUpdate polls the queued tap.
     */
    public ReplyCommand scanOk = new ReplyCommand(() -> {
        if (surfaceDetect && ensurePlane == null) {
            showMea.set(View.VISIBLE);
            binding.ivMark.performClick();
        }
    });


    @Inject
    public ArmodifyobjectViewModel(RxAppCompatActivity activity, ChangeunitDialog changeunitDialog) {
        super(activity);
        this.changeunitDialog = changeunitDialog;
    }

    /**
     * Order matters: init finds the ArFragment and scene that initAr and initObj use, and
     * initMotionEvent must run before frames start hit-testing. initHorizontalOrVertical runs
     * before initObj creates planeNode, so on this call only the button states change.
     */
    @Override
    public void afterViews() {
        init();
        initHorizontalOrVertical();
        initMotionEvent();
        initAr();
        initObj();
    }

    /**
     * Builds the fixed centre point with integer division. Example: a 1080 x 2340 screen with a
     * safe value of 0 gives (540, 1170); a positive safe value moves the point up by half of it.
     */
    private void initMotionEvent() {
        int width = DeviceUtil.getRealScreenWidth(activity);
        int height = DeviceUtil.getRealScreenHeight(activity);
        System.out.println("tag x:width:" + width);
        System.out.println("tag y:height:" + height);
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width / 2, (height - DeviceUtil.getSafeValue()) / 2, 0);
    }

    /**
     * Swaps Sceneform's own plane rendering and plane-discovery hint for this class's reticle and
     * a PointCloudNode; the update listener calls onFrameUpdate once per scene update.
     */
    private void initAr() {
        onUpdateListener = new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };
        arSceneView.getPlaneRenderer().setVisible(false);
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        pointCloudNode = new PointCloudNode(activity);
        mScene.addChild(pointCloudNode);
    }

    /**
     * Wires the scene references, the three tabs and the tap and unit-change subscriptions; the
     * ViewModel is registered with Messenger as the receiver.
     */
    private void init() {
        arAnimationSwitch = SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
        measurementShow.set(View.GONE);
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        tabRes.clear();
        TabRes tabRes1 = new TabRes(R.string.app_bottom_menu_tab6, R.drawable.selector_change_unit, TAB_1);
        TabRes tabRes2 = new TabRes(R.string.app_bottom_menu_tab4, R.drawable.selector_ar_h, TAB_2);
        TabRes tabRes3 = new TabRes(R.string.app_bottom_menu_tab5, R.drawable.selector_ar_v, TAB_3);

        tabRes1.setCanSelect(false);
        tabRes2.setCanSelect(true);
        tabRes2.setDefaultSelect(true);
        tabRes3.setCanSelect(true);


        tabRes.add(tabRes1);
        tabRes.add(tabRes2);
        tabRes.add(tabRes3);
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // queues one event rather than two.
        RxView.clicks(binding.ivMark).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            mQueuedSingleTaps.offer(motionEvent);
        });
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", this::changeUnit);
    }

    /**
     * Refreshes every shown distance after a unit change: clip labels that have an info card, the
     * main text built from the current finalDis, and the unit field. finalDis itself is not
     * changed.
     */
    private void changeUnit() {
        for (Route route : mRoutes) {
            List<Clip> clips = route.getmClips();
            for (Clip clip : clips) {
                if (clip.getmInfoCard() != null) {
                    clip.updateTextInfo();
                }
            }
        }
        measurementText.set(
                Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(finalDis)
        );
        measurementUnit.set(
                getUnit()
        );
    }


    /**
     * Creates the reticle nodes once and starts every asynchronous renderable load. The loads
     * finish in later callbacks, so arTargetRenderable, planRenderableIv and mRenderableHelper
     * stay null until those callbacks run.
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
        // Both view renderables inflate the same layout; with 2000 dp per metre here against 400
        // below, the target appears one fifth the size of the reticle in the world.
        ViewRenderable.builder()
                .setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(2000))
                .build()
                .thenAccept(
                        (renderable) -> {
                            arTargetRenderable = renderable;
                            arTargetRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            arTargetRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            View layout = renderable.getView();
                            ImageView target_iv = (ImageView) layout.findViewById(R.id.image);
                            target_iv.setImageResource(R.drawable.plt_ar_target_egg);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        ViewRenderable.builder()
                .setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(400))
                .build()
                .thenAccept(
                        (renderable) -> {
                            planRenderable = renderable;
                            planRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            planRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            View layout = renderable.getView();
                            planRenderableIv = (ImageView) layout.findViewById(R.id.image);
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                            // Attaching here means the reticle becomes visible only once this load
                            // finishes.
                            planeNode.setRenderable(planRenderable);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        // Builds a sphere of radius 0.003 from a flat yellow material with metallic, roughness and
        // reflectance all zero; it is stored in circularConeRenderable and later given to
        // RenderableHelper, with shadows off and render priority 7.
        CompletableFuture<Void> sphereStage = MaterialFactory.makeOpaqueWithColor(activity, new Color(Static.CONTEXT.getResources().getColor(R.color.yellow_E9C343))).thenAccept(material -> {
            material.setFloat(MaterialFactory.MATERIAL_METALLIC, 0f);
            material.setFloat(MaterialFactory.MATERIAL_ROUGHNESS, 0f);
            material.setFloat(MaterialFactory.MATERIAL_REFLECTANCE, 0f);
            circularConeRenderable = ShapeFactory.makeSphere(0.003f, new Vector3(0f, 0f, 0f), material);
            circularConeRenderable.setShadowCaster(false);
            circularConeRenderable.setShadowReceiver(false);
            circularConeRenderable.setRenderPriority(7);
        });
        CompletableFuture<ModelRenderable> circularConeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone.sfb")).build();
        CompletableFuture<ModelRenderable> redCircularConeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone_red.sfb")).build();
        CompletableFuture<ModelRenderable> cylinderStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinder.sfb")).build();
        CompletableFuture<ModelRenderable> locationStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("location.sfb")).build();


        CompletableFuture<ModelRenderable> lineStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderWhite.sfb")).build();
        CompletableFuture<ModelRenderable> redlineStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderRed.sfb")).build();
        CompletableFuture<ModelRenderable> bluelineStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();
        CompletableFuture<ModelRenderable> stage1 =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc1.sfb")).build();
        CompletableFuture<ModelRenderable> stage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc2.sfb")).build();
        CompletableFuture<ModelRenderable> cubeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cube.sfb")).build();
        // handle runs once all eleven stages have finished, whether or not they succeeded; if any
        // failed, the error is shown and none of the renderables below are assigned.
        CompletableFuture.allOf(
                sphereStage, redCircularConeStage,
                stage1, stage2,
                circularConeStage,
                cylinderStage, locationStage,
                cubeStage, bluelineStage, lineStage,redlineStage

        )
                .handle(
                        (notUsed, throwable) -> {
                            if (throwable != null) {
                                ArUtils.displayError(activity, "Unable to load renderable", throwable);
                                return null;
                            }
                            // The get calls return at once because allOf has completed; they only
                            // rethrow a stage's own failure.
                            try {
                                locationRenderable1 = stage1.get();
                                locationRenderable1.setShadowCaster(false);
                                locationRenderable2 = stage2.get();
                                locationRenderable2.setShadowCaster(false);


                                cylinderRenderable = cylinderStage.get();
                                cylinderRenderable.setShadowCaster(false);

                                lineRenderable = lineStage.get();
                                lineRenderable.setShadowCaster(false);
                                // The helper is built last, after lineRenderable is ready, and
                                // createLine needs it to exist.
                                mRenderableHelper = new RenderableHelper(activity, mScene, circularConeRenderable, redCircularConeRenderable, lineRenderable, null, null);
                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(activity, "Unable to load renderable", ex);
                            }
                            return null;
                        });
    }

    /**
     * Runs on every scene update and returns early without a frame or while the camera is not
     * tracking. It then works in order: scanning label, magnifier image, node orientation and
     * scale, one queued tap, point cloud, plane search while STATUS is STATUS_ENSUREPLAN, and
     * marker and line placement once a plane is confirmed. Because the tap is polled before the
     * plane search, a tap that confirms a plane cannot also place a point.
     */
    private synchronized void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        Camera camera = frame.getCamera();
        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        showScanningStatus();
        if (ensurePlane != null) {
            try {
                magnifyingShow.set(View.VISIBLE);
                // Acquired camera images must be closed, so the image is turned into a drawable
                // and closed right after. NotYetAvailableException comes on frames whose image is
                // not ready and is only logged.
                Image image = frame.acquireCameraImage();

                magnifying.set(ImageUtils.imageToDrawable(image));
                image.close();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }

        }
        setLookDirection();

        MotionEvent tap = mQueuedSingleTaps.poll();
        // The point cloud is drawn only while no plane is confirmed, and it is re-added if a
        // previous confirmation removed it; release is called after update so the cloud is not
        // held past this frame.
        if (ensurePlane == null) {
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)) {
                mScene.addChild(pointCloudNode);
            }
        }

        // Plane search: the centre point is hit-tested against this frame and the first hit is
        // checked against every tracked plane.
        if (STATUS == STATUS_ENSUREPLAN && camera.getTrackingState() == TrackingState.TRACKING) {
            Collection<Plane> allTrackables = arSceneView.getSession().getAllTrackables(Plane.class);
            List<HitResult> hitResults = frame.hitTest(motionEvent);
            if (hitResults.size() > 0) {
                HitResult firstHitResult = hitResults.get(0);
                Vector3 vector3 = new Vector3(firstHitResult.getHitPose().tx(), firstHitResult.getHitPose().ty(), firstHitResult.getHitPose().tz());
                if (!mScene.getChildren().contains(detectPlaneNode)) {
                    detectPlaneNode.setParent(mScene);
                }
                // With no tracked planes yet, the scanned label is hidden, its blink timer stopped
                // and the reticle reset; the return ends this frame's work, including the
                // measuring branch below.
                if (allTrackables == null || allTrackables.size() == 0) {
                    if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                        isShowScanned.set(View.GONE);
                        disposeTimeScann();
                    }
                    if (planRenderableIv != null) {
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    }
                    return;
                }
                // The reticle follows the centre hit point, and planAni runs its one-time
                // flattening animation on the first such frame.
                detectPlaneNode.setWorldPosition(vector3);
                planAni();
                // Planes whose extents and polygon both miss the hit pose are skipped. The first
                // plane containing the hit decides the outcome and break stops the loop, so
                // surfaceDetect reflects that plane, or the last plane checked when none contained
                // the hit.
                for (Plane plane : allTrackables) {
                    if (!plane.isPoseInExtents(firstHitResult.getHitPose()) && !plane.isPoseInPolygon(firstHitResult.getHitPose())) {
                        surfaceDetect = false;
                        if (planeNode != null && planRenderableIv != null) {
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                        continue;
                    }
                    // Orientation must match scanType: vertical planes for VERTICAL, any
                    // non-vertical type, upward or downward facing, for HORIZONTAL; a mismatch
                    // keeps the normal reticle.
                    if (plane.getType() == Plane.Type.VERTICAL && scanType == VERTICAL) {
                        surfaceDetect = true;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                    } else if (plane.getType() != Plane.Type.VERTICAL && scanType == HORIZONTAL) {
                        surfaceDetect = true;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                    }else {
                        surfaceDetect = false;
                        planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    }
                    if (surfaceDetect) {
                        showSurfaceDetect.set(View.VISIBLE);
                        showScannedStatus();
                        timeScanTextShow();
                    }
                    // Confirmation needs a queued tap on a matching surface. The scan animation
                    // plays if enabled, hints and timer stop, the reticle and point cloud leave
                    // the scene and STATUS moves to editing; clearing tap keeps this tap from also
                    // placing the first point below.
                    if (tap != null && ensurePlane == null && surfaceDetect) {
                        if (arAnimationSwitch) {
                            binding.arScanView.start();
                        }
                        showSurfaceDetect.set(View.GONE);
                        isShowScanned.set(View.GONE);
                        disposeTimeScann();
                        if (mScene.getChildren().contains(detectPlaneNode)) {
                            mScene.removeChild(detectPlaneNode);
                        }
                        ensurePlane = plane;
                        if (mScene.getChildren().contains(pointCloudNode)) {
                            mScene.removeChild(pointCloudNode);
                        }
                        // The confirmed hit point fixes the measuring surface. Its y becomes the
                        // height of the horizontal plane, and it is the point the vertical plane
                        // passes through, oriented by the normal of ARCore's plane pose.
                        planeVector = vector3;
                        STATUS = STATUS_EDIT_ROUTE;
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                        tap = null;
                    }
                    break;
                }
            } else {
                // No hit this frame, so nothing lies under the centre and the reticle shows its
                // normal image.
                surfaceDetect = false;
                if (planeNode != null && planRenderableIv != null) {
                    planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                }
            }
        } else if (STATUS == STATUS_ENSUREPLAN && camera.getTrackingState() != TrackingState.TRACKING) {
            surfaceDetect = false;
            if (planeNode != null && planRenderableIv != null) {
                planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
            }
        }
        // The centre ray is intersected with the confirmed surface every frame, so the marker
        // tracks the screen centre, and createPolygn consumes the tap if there is one.
        if (ensurePlane != null && camera.getTrackingState() == TrackingState.TRACKING) {
            Vector3 vector3 = null;
            if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                vector3 = rayIntersectionWithHorizontalPlane(planeVector.y);
                createPolygn(vector3, tap,MIX_INDEX );
            } else {
                // A vertical surface is the plane through the confirmed point, oriented by the
                // normal of the confirmed ARCore plane.
                vector3 = rayIntersectionWithConfirmedPlane(planeVector, ensurePlane);
                createPolygn(vector3, tap, MIDDLE_INDEX);
            }
        } else {
            // Without a confirmed plane the marker is removed; if a line was started,
            // moveLine(lineStartPoint) copies the start into the end, which makes finalDis 0 when
            // the line node exists.
            if (locationAnchorNode != null) {
                mScene.removeChild(locationAnchorNode);
            }
            if (lineStartPoint != null) {
                moveLine(lineStartPoint);
            }
        }
    }

    /**
     * The first tap starts a line and a new Route at the point; the second sets the line end, adds
     * a clip to that route and removes the moving line; later taps only raise currentIndex past 2,
     * which matches no case. While currentIndex is below 2 the line end follows the marker each
     * frame. type is MIX_INDEX for horizontal surfaces and MIDDLE_INDEX for vertical ones.
     */
    private void createPolygn(Vector3 vector3, MotionEvent tap, int type) {
        if (tap != null) {
            currentIndex++;
            switch (currentIndex) {
                case MIX_INDEX:
                    measurementShow.set(View.VISIBLE);
                    createLine(vector3);
                    tryPlaceNewRoute(vector3, type, true, false);
                    break;
                case MIDDLE_INDEX:
                    moveLine(vector3);
                    tryPlaceClip(vector3, type, true, false);
                    resetMoveLine();
                    break;
            }
        }
        // A null anchor, on the first frame after confirmation or after resetMoveLine, gets a
        // fresh AnchorNode holding node1.
        if (locationAnchorNode == null) {
            locationAnchorNode = new AnchorNode();
            // node1 is reused across anchors, so its rotation is set each time: flat for
            // horizontal surfaces, upright for vertical ones.
            if (type == MIX_INDEX) {
                node1.setLocalRotation(Quaternion.axisAngle(new Vector3(1.0f, 0.0f, 0.0f), 90));
            } else {
                node1.setLocalRotation(new Quaternion());
            }
            node1.setParent(locationAnchorNode);
            node1.setRenderable(arTargetRenderable);
            locationAnchorNode.addChild(node1);
        }
        Log.v("currentInde", "index:" + currentIndex);
        if (currentIndex < MIDDLE_INDEX) {
            moveLine(vector3);
        }
        // The anchor is reparented every frame, so it returns after scene sweeps, and moved to the
        // intersection point; when the ray misses the surface the intersection methods give the
        // zero vector and the marker is placed at the world origin.
        if (locationAnchorNode != null) {
            locationAnchorNode.setParent(mScene);
            locationAnchorNode.setWorldPosition(vector3);
        }
    }

    /**
     * Solves origin.y + t * dir.y = planeY along the centre ray. Example: a camera at y = 1.5 with
     * a unit direction whose y is -0.5, toward a floor at y = 0, gives t = 3, so the hit lies 3
     * along the ray. A parallel ray returns its origin only if it lies in the plane, and a
     * negative t means the plane is behind the camera; both misses return the zero vector.
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float planeY) {
        HitTestRay cameraRay = this.hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());

        Vector3 pointOnRay = cameraRay.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(cameraRay.getDirection(), false);

        Vector3 start = Vector3.zero();
        if (rayDirection.y == 0) {
            if (pointOnRay.y == planeY) {
                return pointOnRay;
            }
            return start;
        }

        float t = (planeY - pointOnRay.y) / rayDirection.y;

        if (t < 0) {
            return start;
        }
        rayDirection.x *= t;
        rayDirection.y *= t;
        rayDirection.z *= t;

        return Vector3.add(pointOnRay, rayDirection);
    }

    /**
     * Builds a world ray from the camera position through the screen point: screenPointToRay gives
     * a near-plane origin and direction, and the direction is recomputed as the normalized vector
     * from the camera position to one unit past that origin. The zero values set first are
     * replaced before the return.
     */
    private HitTestRay hitTestRayFromScreenPos(float xPx, float yPx) {
        Vector3 zero = Vector3.zero();
        HitTestRay hitTestRay = new HitTestRay();
        hitTestRay.setDirection(zero);
        hitTestRay.setOrigin(zero);

        Vector3 cameraWorldPos = this.mScene.getCamera().getWorldPosition();
        Ray cameraRay = this.mScene.getCamera().screenPointToRay(xPx, yPx);

        Vector3 rayOriginLocal = cameraRay.getOrigin();

        Vector3 rayEndLocal = Vector3.add(rayOriginLocal, cameraRay.getDirection());
        hitTestRay.setDirection(Vector3DHepler.normalize(Vector3.subtract(rayEndLocal, cameraWorldPos), false));
        hitTestRay.setOrigin(cameraWorldPos);
        return hitTestRay;
    }

    // Intersects the camera ray with the vertical plane z = planeZ
    private Vector3 rayIntersectionWithVerticalPlane(float planeZ) {
        HitTestRay cameraRay = this.hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());

        Vector3 pointOnRay = cameraRay.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(cameraRay.getDirection(), false);

        Vector3 noIntersection = Vector3.zero();

        if (rayDirection.z == 0) {
            if (pointOnRay.z == planeZ) {
                return pointOnRay;
            }
            return noIntersection;
        }

        // Same method as the horizontal case on the z axis: origin z = 0, planeZ = -2 and dir.z =
        // -0.8 give t = 2.5; a negative t means the plane is behind the camera.
        float t = (planeZ - pointOnRay.z) / rayDirection.z;

        if (t < 0) {
            return noIntersection;
        }

        rayDirection.x *= t;
        rayDirection.y *= t;
        rayDirection.z *= t;

        return Vector3.add(pointOnRay, rayDirection);
    }

    /**
     * Ray-plane intersection with normal n from the Y axis of the plane's centre pose: t = ((P -
     * O)·n) / (d·n). Example: P = (0, 0, -2), O at the origin, n = (0, 0, 1) and d = (0, 0, -1)
     * give t = -2 / -1 = 2 and the hit (0, 0, -2). A zero denominator means a parallel ray, which
     * returns the origin only if it lies on the plane; t < 0 means behind the camera; both misses
     * return the zero vector.
     */
    private Vector3 rayIntersectionWithConfirmedPlane(Vector3 planePoint, Plane plane) {
        HitTestRay cameraRay = this.hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());
        Vector3 pointOnRay = cameraRay.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(cameraRay.getDirection(), false);
        float[] axis = plane.getCenterPose().getYAxis();
        Vector3 normal = new Vector3(axis[0], axis[1], axis[2]);
        float numerator = Vector3.dot(Vector3.subtract(planePoint, pointOnRay), normal);
        float denom = Vector3.dot(rayDirection, normal);
        if (denom == 0) {
            return numerator == 0 ? pointOnRay : Vector3.zero();
        }
        float t = numerator / denom;
        if (t < 0) {
            return Vector3.zero();
        }
        return Vector3.add(pointOnRay, rayDirection.scaled(t));
    }

    /**
     * Vector from start to end; its length is the measured distance.
     */
    private Vector3 getDirectionVector(Vector3 start, Vector3 end) {
        return new Vector3(end.x - start.x, end.y - start.y, end.z - start.z);
    }

    /**
     * Copies the point into lineEndPoint rather than keeping the caller's vector, and a null point
     * leaves the stored end unchanged. The line is drawn only when its node and both ends exist:
     * it sits at the end point, turned by lookRotation along start-to-end with world up, scaled
     * 0.003 on x and y and the distance on z. Example: start (0, 0, 0) and end (0.3, 0, 0.4) give
     * finalDis 0.5 and a z scale of 0.5.
     */
    public void moveLine(Vector3 vector3) {
        if (lineEndPoint == null && vector3 != null) {
            lineEndPoint = new Vector3(vector3.x, vector3.y, vector3.z);
        } else if (vector3 != null) {
            lineEndPoint.set(vector3.x, vector3.y, vector3.z);
        }
        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 up = new Vector3(0f, 1f, 0f);
            Vector3 direction = getDirectionVector(lineStartPoint, lineEndPoint);
            finalDis = direction.length();
            Quaternion quaternion = Quaternion.lookRotation(direction, up);
            lineAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, (float) finalDis));
            lineAnchorNode.setWorldPosition(lineEndPoint);
            lineAnchorNode.setWorldRotation(quaternion);
            measurementText.set(
                    Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(finalDis)
            );
        }
    }


    /**
     * Starts a zero-length line: both ends take the point, the shared line node is created on
     * first use, reattached to the scene and given the helper's line renderable, which needs
     * mRenderableHelper from initObj's completion handler.
     */
    private void createLine(Vector3 vector3) {
        if (lineStartPoint == null && vector3 != null) {
            lineStartPoint = new Vector3(vector3.x, vector3.y, vector3.z);
        } else if (vector3 != null) {
            lineStartPoint.set(vector3.x, vector3.y, vector3.z);
        }
        if (lineEndPoint == null && vector3 != null) {
            lineEndPoint = new Vector3(vector3.x, vector3.y, vector3.z);
        } else if (vector3 != null) {
            lineEndPoint.set(vector3.x, vector3.y, vector3.z);
        }
        if (lineAnchorNode == null) {
            lineAnchorNode = new AnchorNode();
        }
        if (vector3 != null) {
            lineAnchorNode.setWorldPosition(vector3);
        }
        lineAnchorNode.setParent(mScene);
        lineAnchorNode.setRenderable(mRenderableHelper.getColoredLineRenderable());
        moveLine(vector3);
    }

    /**
     * Compares only x and z, ignoring height: when the point lies less than 0.16 from the eye as
     * getDefaultMUnitDistance measures it, node1 is detached from locationAnchorNode, otherwise
     * reattached. locationAnchorNode must be non-null. Returns whether node1 was hidden.
     */
    private boolean shouldHidden(Vector3 planeVector, Vector3 eyeVector) {
        boolean shouldHidden = false;
        Point planePoint = new Point(planeVector.x, planeVector.z);
        Point eyeVectorPoint = new Point(eyeVector.x, eyeVector.z);
        float dis = DistanceUtil.getDefaultMUnitDistance(planePoint, eyeVectorPoint);
        Log.v("shouldHidden", "dis:" + dis);
        if (dis < 0.16) {
            shouldHidden = true;
        }
        if (shouldHidden) {
            if (locationAnchorNode.getChildren().contains(node1)) {
                locationAnchorNode.removeChild(node1);
            }
        } else {
            if (!locationAnchorNode.getChildren().contains(node1)) {
                locationAnchorNode.addChild(node1);
            }
        }
        return shouldHidden;
    }

    /**
     * Clears everything back to plane search: routes, line end points, confirmed plane and marker
     * state are dropped, and the reticle's renderable and rotation are restored. The children are
     * copied into a new list first so removals do not alter the collection being iterated. Every
     * AnchorNode goes, detectPlaneNode included; onFrameUpdate reattaches it on the next frame
     * that has a centre hit.
     */
    private void reset() {
        mRoutes.clear();
        showSurfaceDetect.set(View.GONE);
        planeNode.setRenderable(planRenderable);
        planeNode.setLocalRotation(new Quaternion());
        finalDis = 0;
        measurementText.set(
                Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(finalDis)
        );
        currentIndex = INVALID_INDEX;
        surfaceDetect = false;
        ArrayList<Node> allNodes = new ArrayList<>();
        allNodes.addAll(mScene.getChildren());
        for (Node in : allNodes) {
            if (in instanceof AnchorNode) {
                mScene.removeChild(in);
            }
            if (in instanceof TransformableNode) {
                mScene.removeChild(in);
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
        lineStartPoint = null;
        lineEndPoint = null;
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
        measurementShow.set(View.VISIBLE);
        magnifyingShow.set(View.GONE);
        mActiveRoute = null;
        mRoutes.clear();
    }

    /**
     * Each first tap makes a new Route that shares the fragment's transformation system and the
     * renderable helper, seeds it with the starting clip and makes it the route the next tap
     * extends; mRoutes keeps it for label updates and clearing.
     */
    private void tryPlaceNewRoute(
            Vector3 vector3,
            int type,
            boolean fixItemUpright,
            boolean fixItemAxisRotation) {
        mActiveRoute = new Route(activity,
                arFragment.getTransformationSystem(),
                mRenderableHelper);
        mActiveRoute.addClip(
                vector3,
                type,
                fixItemUpright,
                fixItemAxisRotation,
                true
        );
        mRoutes.add(mActiveRoute);
    }

    /**
     * Adds the end clip to the route started by the first tap, so mActiveRoute must already be
     * set.
     */
    private void tryPlaceClip(Vector3 vector3,
                              int type,
                              boolean fixItemUpright,
                              boolean fixItemAxisRotation) {
        mActiveRoute.addClip(
                vector3,
                type,
                fixItemUpright,
                fixItemAxisRotation,
                true);
    }

    /**
     * Removes the moving line once the second point is fixed; nulling locationAnchorNode makes
     * createPolygn build a new anchor for node1 later in the same call.
     */
    private void resetMoveLine() {
        if (lineAnchorNode != null && mScene.getChildren().contains(lineAnchorNode)) {
            mScene.removeChild(lineAnchorNode);
            locationAnchorNode = null;
        }
    }

    /**
     * Per-frame orientation and size upkeep for the reticle, node1 and the clip info cards, all
     * measured from one read of the camera's world position.
     */
    private void setLookDirection() {
        Vector3 eyeVector = mScene.getCamera().getWorldPosition();
        if (detectPlaneNode != null && planeNode != null) {
            planeNode.setLocalScale(new Vector3(planScale(), planScale(), 1));
            Vector3 pointVector = detectPlaneNode.getWorldPosition();
            // Yaw from the horizontal offset: theta = atan(dz / dx) in degrees, so angle = 90 -
            // theta spans 0 to 180. Example: dz = 1 and dx = 1 give theta 45 and angle 45; dx = 0
            // gives an infinite quotient and theta of plus or minus 90.
            float oppsite = pointVector.z - eyeVector.z;
            float adjacent = pointVector.x - eyeVector.x;
            float thta = (float) Math.toDegrees(Math.atan(oppsite / adjacent));
            float angle = -thta + 90f;
            Quaternion quaternion = Quaternion.axisAngle(new Vector3(0f, 1f, 0f), angle);
            // Applied only once isPlanAni is false, that is after planAni has started.
            if (!isPlanAni) {
                detectPlaneNode.setWorldRotation(quaternion);
            }
        }

        if (node1 != null) {
            float distance = (float) Vector3DHepler.distanceBetweenTwoPoints(eyeVector, node1.getWorldPosition());
            scale = FINAL_SCALE * distance;
            node1.setLocalScale(new Vector3(scale, 1f, scale));
        }


        // Each info card is turned to face the camera. Beyond 0.5 its scale is distance / 0.4 *
        // 0.1, so 1.0 gives 0.25 and just above 0.5 gives 0.125; at 0.5 or closer it is fixed at
        // 0.1. Depth scale is always 0.05.
        for (Route route : mRoutes) {
            List<Clip> clips = route.getmClips();
            for (Clip clip : clips) {
                if (clip.getmInfoCard() != null) {
                    Vector3 newVector3 = clip.getmInfoCard().getWorldPosition();
                    Quaternion quaternion1 = Quaternion.lookRotation(Vector3.subtract(eyeVector, newVector3), Vector3.up());
                    clip.getmInfoCard().setWorldRotation(quaternion1);
                    float distance1 = (float) Vector3DHepler.distanceBetweenTwoPoints(eyeVector, newVector3);
                    if (distance1 > 0.5) {
                        float cardScale = (float) ((distance1 / 0.4) * 0.1);
                        clip.getmInfoCard().setLocalScale(new Vector3(cardScale, cardScale, 0.05f));
                    } else {
                        clip.getmInfoCard().setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
                    }
                }
            }
        }
    }

    /**
     * Lower-cased alias of the app's current unit.
     */
    private String getUnit() {
        return DrawUtils.getUnitAlias(SmartWheelConfig.getInstance().getCurrentUnit(), activity)
                .toLowerCase();
    }

    /**
     * Restarts plane search while keeping the reticle: unlike reset it restores the scanning label
     * and its once-per-scan counter, hides showMea and puts detectPlaneNode back after the
     * AnchorNode sweep removes it. It does not clear mRoutes, the line points or mActiveRoute.
     */
    private void ensureAgain() {
        finalDis = 0;
        showSurfaceDetect.set(View.GONE);
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        ArrayList<Node> allNodes = new ArrayList<>();
        allNodes.addAll(mScene.getChildren());
        for (Node in : allNodes) {
            if (in instanceof AnchorNode) {
                mScene.removeChild(in);
            }
            if (in instanceof TransformableNode) {
                mScene.removeChild(in);
            }
        }
        if (locationAnchorNode != null) {
            mScene.removeChild(locationAnchorNode);
        }
        if (lineAnchorNode != null) {
            mScene.removeChild(lineAnchorNode);
        }
        if (!mScene.getChildren().contains(detectPlaneNode)) {
            detectPlaneNode.setParent(mScene);
        }
        if (wallAnchorNode != null) {
            mScene.removeChild(wallAnchorNode);
        }
        showMea.set(View.GONE);
        magnifyingShow.set(View.GONE);
        measurementShow.set(View.VISIBLE);
        measurementText.set(
                Static.CONTEXT.getString(R.string.meas) + DistanceUtil.getDistanceWithoutUnit(0)
        );
        currentIndex = INVALID_INDEX;
        surfaceDetect = false;
        locationAnchorNode = null;
        ensurePlane = null;
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
    }

    /**
     * Syncs the two scan buttons and the reticle pose with scanType: rotated 90 degrees about X to
     * lie flat for HORIZONTAL, identity for VERTICAL. Before initObj, planeNode is null and only
     * the buttons change.
     */
    private void initHorizontalOrVertical() {
        if (scanType == HORIZONTAL) {
            binding.tvHor.setSelected(true);
            binding.tvVer.setSelected(false);
            if (planeNode != null) {
                planeNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1.0f, 0.0f, 0.0f), 90));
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
     * Stops the pending blink timer. Both fields are nulled so timeScanTextShow can start a new
     * one, and a completion already posted for the old subscriber sees the mismatch and returns.
     */
    public void disposeTimeScann() {
        if (timer != null && subscriber != null) {
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    /**
     * Runs on the first tracking frame of each scan: shows the scanning text in white and starts
     * the timer that hides it after 5 seconds if no surface is found by then.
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
     * The label text doubles as state: the switch to the green scanned text happens once, only
     * while the scanning text is shown, and stops the scanning timer; onFrameUpdate then arms a
     * new timer on later frames so the scanned label blinks.
     */
    public void showScannedStatus() {
        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
            isShowScanned.set(View.VISIBLE);
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanned));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.green_71fa4c));
            disposeTimeScann();
        }
    }


    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;

    /**
     * Starts a single 5-second timer if none is pending, so repeated calls from every frame are
     * ignored. On completion, back on the UI thread, the scanning text is simply hidden, while the
     * scanned text toggles visibility and rearms the timer, blinking every 5 seconds until
     * disposeTimeScann.
     */
    private void timeScanTextShow() {
        if (timer == null && subscriber == null) {
            timer = Flowable.timer(5, TimeUnit.SECONDS);
            subscriber = new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long o) {

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {
                    activity.runOnUiThread(() -> {
                        // Ignores a completion from a timer that was disposed or replaced after it
                        // fired.
                        if (subscriber != this) {
                            return;
                        }
                        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
                            subscriber.dispose();
                            subscriber = null;
                            timer = null;
                            isShowScanned.set(View.GONE);
                            return;
                        }
                        if (isShowScanned.get() == View.VISIBLE) {
                            isShowScanned.set(View.GONE);
                        } else {
                            isShowScanned.set(View.VISIBLE);
                        }
                        subscriber.dispose();
                        subscriber = null;
                        timer = null;
                        timeScanTextShow();
                    });
                }
            };
            timer.subscribe(subscriber);
        }
    }
    /**
     * One-shot flattening of the reticle for horizontal scans: animates planeNode's localRotation
     * from its current value to 90 degrees about X over 600 ms, interpolating with
     * QuaternionEvaluator, and ObjectAnimator finds setLocalRotation by the property name.
     * isPlanAni is cleared before starting so later frames do not start another.
     */
    private synchronized void planAni() {
        if (scanType == VERTICAL) {
            return;
        }
        if (planeNode == null) {
            return;
        }
        if (!isPlanAni) {
            return;
        }
        isPlanAni = false;
        Log.v("planAni", "name:" + Thread.currentThread().getName());
        Quaternion beforeQuaternion = planeNode.getLocalRotation();
        Quaternion targetQuaternion = Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 90);
        ObjectAnimator animator = new ObjectAnimator();
        animator.setObjectValues(beforeQuaternion, targetQuaternion);
        animator.setPropertyName("localRotation");
        animator.setTarget(planeNode);
        animator.setEvaluator(new QuaternionEvaluator());
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Reticle scale from camera distance d: d / 0.7 below 0.7, otherwise 0.25 d + 0.825, and both
     * give 1.0 at d = 0.7. Example: d = 0.35 gives 0.5 and d = 2 gives 1.325.
     */
    private float planScale() {
        Vector3 eyeVector = mScene.getCamera().getWorldPosition();
        float planScale = (float) Vector3DHepler.distanceBetweenTwoPoints(detectPlaneNode.getWorldPosition(), eyeVector);
        if (planScale < 0.7) {
            planScale = (float) (planScale / 0.7);
        } else {
            planScale = (float) (planScale * 0.25 + 0.825);
        }
        return planScale;
    }


}
