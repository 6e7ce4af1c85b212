package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.NotYetAvailableException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.ImageUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private boolean arAnimationSwitch = false;
    private AnchorNode detectPlaneNode;
    private ArSceneView arSceneView;
    private AnchorNode locationAnchorNode;
    private Scene mScene;
    private Scene.OnUpdateListener onUpdateListener;
    private int currentMode = -1;
    private ArWall currentWall;
    boolean isNew;
    private RenderableHelper mRenderableHelper;

    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt topBtnShow = new ObservableInt(View.GONE);
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public ObservableField<String> arShowcaseTips = new ObservableField<>();
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    public ObservableField<Drawable> backBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.back));
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(16);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);
    private Node planeNode;
    private Plane ensurePlane;
    private Vector3 planeVector;
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_BG = 3;
    private int STATUS_EDIT_REFERNCE_LINE = 4;
    private int STATUS_BG_WIDGET = 5;
    private int STATUS_EDIT_BG_QUATERNION = 8;
    private int STATUS_UNKNOW = -1;
    private Vector3 lineStartPoint;

    private int STATUS = STATUS_ENSUREPLAN;
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    public final ObservableField<Drawable> magnifying = new ObservableField<>();

    private List<WallInfo> wallInfoList = new ArrayList<>();
    private PointCloudNode pointCloudNode;
    private boolean surfaceDetect = false;
    private MotionEvent motionEvent;
    private int mode = -1;
    private int ENSURE_PLANE = 0;
    private ArFragment arFragment;

    String pid;
    private ImageView planRenderableIv = null;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int currentIndex = 1;
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);
    private boolean tapObjectMoveHand = true;
    public ReplyCommand delObject = new ReplyCommand<>(() -> delObject());

    /**
     * Stores the current scale and modification time on the project with id pid, off the main
     * thread.
     */
    public void updateTime() {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                FileModel model = realm.where(FileModel.class).equalTo("id", pid).findFirst();
                if (model != null) {
                    realm.beginTransaction();
                    model.setScale(SmartWheelConfig.getInstance().getBgMixScale());
                    model.setUpdate_time(new Date().getTime());
                    realm.commitTransaction();
                }
                // Emitted even when no project matches, so the list refresh below is always
                // requested.
                emitter.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Sent on the main thread, after the Realm transaction has committed.
                Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
            }
        });
    }

    private void initAr() {
        // Looks up the fragment declared in the layout, so this must run after the activity has
        // set its content view.
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        // A very small near plane keeps markers close to the lens from being clipped. The far
        // plane keeps distant wall geometry visible.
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
                // Returning false leaves the event unconsumed, so the fragment's own gesture
                // handling still receives it.
                return false;
            }
        };
        // The built-in plane grid is hidden because planRenderableIv acts as the plane reticle
        // instead.
        arSceneView.getPlaneRenderer().setVisible(false);
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        arFragment.getArSceneView().setOnTouchListener(onTouchListener);
        pointCloudNode = new PointCloudNode(activity);
        mScene.addChild(pointCloudNode);
        // Light estimation is turned off both here and in the session config below, so it stays
        // off whatever session the fragment creates.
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

    private void initMotionEvent() {
        int width = DeviceUtil.getScreenWidth3(activity);
        int height = DeviceUtil.getScreenHeight3(activity);
        System.out.println("tag x:width:" + width);
        System.out.println("tag y:height:" + height);
        // Synthetic tap at the screen centre, used for every hit test instead of the user's touch
        // point. For example, width 1080, height 2340 and a safe value of 100 give (540, 1120).
        // The division is integer division.
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (width) / 2,
                (height - DeviceUtil.getSafeValue()) / 2, 0);
    }

    /**
     * Synchronized because it reads and mutates STATUS, currentWall and the tap queue.
     */
    private synchronized void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        // At most one queued tap is taken per frame, and it is taken before the tracking check. A
        // tap that arrives while tracking is lost is therefore dropped.
        MotionEvent tap = mQueuedSingleTaps.poll();
        if (magnifyingShow.get() == View.VISIBLE) {
            try {
                // Early frames throw NotYetAvailableException. The magnifier then just keeps its
                // previous image.
                Image image = frame.acquireCameraImage();
                Drawable drawable = ImageUtils.imageToDrawable(image);
                magnifying.set(drawable);
                image.close();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }
        }
        // Nothing below runs while the camera is not tracking, so STATUS cannot change without
        // tracking.
        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        showScanningStatus();
        // The point cloud is shown only until a plane is chosen. It is released every frame after
        // being copied into the node.
        if (ensurePlane == null) {
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)) {
                mScene.addChild(pointCloudNode);
            }
        }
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
            for (WallInfo wallInfo : wallInfoList) {
                Vector3 abc = wallInfo.getObjectNode().getWorldPosition();
                Vector3 position = mScene.getCamera().worldToScreenPoint(abc);
                Point point = new Point(position.x, position.y);
                double distance = DistanceUtil.getDistance(point, new Point(binding.flContent.getWidth() / 2, binding.flContent.getHeight() / 2));
                // Within 80 pixels of the content centre. The flag is cleared, so the hint plays
                // once per screen.
                if (distance <= 80) {
                    tapObjectMoveHand();
                    tapObjectMoveHand = false;
                }
            }
        }
        setLookDirectionAndChangeScale();
        if (STATUS == STATUS_ENSUREPLAN && frame.getCamera().getTrackingState() == TrackingState.TRACKING && ensurePlane == null) {
            Collection<Plane> planes = arSceneView.getSession().getAllTrackables(Plane.class);
            // Hits are taken along the centre ray, not at the tapped position. The first result is
            // the nearest one.
            List<HitResult> hitTest = frame.hitTest(motionEvent);
            if (hitTest.size() > 0) {
                HitResult hitPoint = hitTest.get(0);
                Vector3 position = new Vector3(hitPoint.getHitPose().tx(), hitPoint.getHitPose().ty(), hitPoint.getHitPose().tz());
                if (!mScene.getChildren().contains(detectPlaneNode)) {
                    detectPlaneNode.setParent(mScene);
                }
                detectPlaneNode.setWorldPosition(position);
                planAni();
                // With no tracked planes the reticle stays in its normal state, and the rest of
                // the frame is skipped.
                if (planes == null || planes.size() == 0) {
                    if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                        disposeTimeScann();
                        isShowScanned.set(View.GONE);
                    }
                    planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                    return;
                }
                for (Plane plane : planes) {
                    // Only a plane that contains the hit pose counts. A vertical plane shows the
                    // normal reticle and leaves surfaceDetect unchanged.
                    if (plane.isPoseInExtents(hitPoint.getHitPose()) || plane.isPoseInPolygon(hitPoint.getHitPose())) {
                        if (plane.getType() != Plane.Type.VERTICAL) {
                            surfaceDetect = true;
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_hig);
                        } else {
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                        if (surfaceDetect) {
                            showSurfaceDetect.set(View.VISIBLE);
                            Log.v("scanSucHandAni", "  surfaceDetect:" + ensurePlane);
                            scanSucHandAni();
                            showScannedStatus();
                            timeScanTextShow();
                            userTips.set(Static.CONTEXT.getString(R.string.ar_surface_detected_plane));
                        }
                        // A tap commits a plane only while a surface is detected. Otherwise it is
                        // discarded, not requeued.
                        if (tap == null || ensurePlane != null || !surfaceDetect) {
                            break;
                        }
                        isShowScanned.set(View.GONE);
                        // Cleared so the state blocks later in this same frame do not reuse the
                        // tap that chose the plane.
                        tap = null;
                        showSurfaceDetect.set(View.GONE);
                        disposeTimeScann();
                        if (arAnimationSwitch) {
                            binding.arScanView.start();
                        }
                        if (mScene.getChildren().contains(detectPlaneNode)) {
                            mScene.removeChild(detectPlaneNode);
                        }
                        // Once ensurePlane is set, the detection branch and the point cloud update
                        // never run again.
                        ensurePlane = plane;
                        if (mScene.getChildren().contains(pointCloudNode)) {
                            mScene.removeChild(pointCloudNode);
                        }
                        // The hit position's y is kept as the floor height for every later
                        // centre-ray intersection.
                        planeVector = position;
                        arShowcaseTips.set(Static.CONTEXT.getString(R.string.select_first_point));
                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                        mode = ENSURE_PLANE;
                        if (detectPlaneNode.getChildren().contains(planeNode)) {
                            detectPlaneNode.removeChild(planeNode);
                        }
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                        // New projects go to background editing with the magnifier. Existing ones
                        // wait for a tap to place the wall.
                        if (isNew) {
                            magnifyingShow.set(View.VISIBLE);
                            STATUS = STATUS_EDIT_BG;
                        } else {
                            aimPointVis.set(View.VISIBLE);
                            STATUS = STATUS_BG_WIDGET;
                        }
                        break;
                    } else {
                        surfaceDetect = false;
                        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
                        if (planeNode != null && planRenderableIv != null) {
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                        }
                    }
                }
            } else {
                surfaceDetect = false;
                if (planeNode != null && planRenderableIv != null) {
                    planRenderableIv.setImageBitmap(null);
                }
            }
        } else if (STATUS == STATUS_ENSUREPLAN) {
            surfaceDetect = false;
            if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanned))) {
                disposeTimeScann();
                isShowScanned.set(View.GONE);
            }
            if (planeNode != null && planRenderableIv != null) {
                planRenderableIv.setImageBitmap(null);
            }
        }
        if (STATUS == STATUS_EDIT_BG) {
            if (ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                    // Only horizontal planes drive background creation here.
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
        // This tap must come from a later frame than the plane tap, because that one was cleared
        // above.
        if (STATUS == STATUS_BG_WIDGET && tap != null) {
            createBg();
            createWallObj();
            createWallReferenceLine();
            tap = null;
        }
        if (STATUS == STATUS_EDIT_BG_QUATERNION) {
            if(currentWall!=null) {
                Vector3 topLeft = new Vector3();
                Vector3 bottmLeftVector = new Vector3();
                Vector3 bottomLeftVector = currentWall.getBottomLeft();
                Vector3 fixBottomRight = rayIntersectionWithHorizontalPlane(planeVector.y);
                // Works in the horizontal x/z plane. The new corner keeps the bottom-left corner's
                // y.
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
                // A tap fixes the wall orientation. STATUS_UNKNOW then keeps every branch in this
                // method idle.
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

        if (STATUS == STATUS_EDIT_REFERNCE_LINE) {
            Vector3 position = getLocalVectorTouchInWall(motionEvent);
            // The middle step is checked before the first step. The tap that creates the line
            // raises currentIndex only afterwards, so that same tap cannot also complete the line.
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
            // If the centre ray misses the wall, the tap is dropped and the step stays at
            // MIX_INDEX.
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
     * Builds an upright wall rectangle from the centre-ray floor point, first lying along world x.
     * The next frames rotate it about bottom-left.
     */
    private void createBg() {
        DrawingBackgroundImageModel backgroundImage = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float length = 0;
        float width = 0;
        // Without a background model, length and height stay 0 and all four corners coincide.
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
        // With length 3, height 2.5 and bottom-left (1, 0, -2), the corners are: bottom-right (4,
        // 0, -2), top-left (1, 2.5, -2), top-right (4, 2.5, -2).
        bottomRight.x = bottomLeftWorld.x + length;
        bottomRight.y = bottomLeftWorld.y;
        bottomRight.z = bottomLeftWorld.z;

        topLeft.x = bottomLeftWorld.x;
        topLeft.y = bottomLeftWorld.y + width;
        topLeft.z = bottomLeftWorld.z;

        topRight.x = bottomRight.x;
        topRight.y = bottomRight.y + width;
        topRight.z = bottomRight.z;
        // Corners are passed as bottom-left, bottom-right, top-left, top-right. The node and line
        // creation calls below follow the wall's creation.
        currentWall = new ArWall(mRenderableHelper, bottomLeftWorld, bottomRight, topLeft, topRight);
        currentWall.createWall(activity, false);
        currentWall.createWallInfoNode();
        currentWall.createUpLine();
        currentWall.createBottomLine();
        currentWall.createleftRightLine();
        currentWall.addColorWall(activity);
        // From the next frame on, bottom-right follows the centre ray until a tap fixes it.
        STATUS = STATUS_EDIT_BG_QUATERNION;
        topBtnShow.set(View.VISIBLE);
        magnifyingShow.set(View.GONE);
        measureTipTopShow.set(View.GONE);
        measureTipBottomShow.set(View.GONE);
        wallCollimationShow.set(View.GONE);
        backBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_share));
    }


    private void delObject() {
        WarnCustomerDialogFragment dialog = WarnCustomerDialogFragment.newInstanse(
                "", Static.CONTEXT.getString(R.string.warning_info_6), Static.CONTEXT.getString(R.string.ok), Static.CONTEXT.getString(R.string.cancel));
        dialog.show(activity.getSupportFragmentManager(), Tag);
        // The object is deleted only when the positive button is pressed. Cancelling leaves it in
        // place.
        dialog.setPositiveWarnListener(() -> {
            deleteObject();
        });
    }

}
