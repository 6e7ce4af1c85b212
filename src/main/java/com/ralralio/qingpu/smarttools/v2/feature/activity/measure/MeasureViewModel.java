/*
 * Runs an AR measuring screen on Sceneform and ARCore: it finds a plane, then turns screen-center
 * aim points into a polygon, a rectangle with a height, or a wall rectangle, and hands the result
 * on as a widget, a photo or a drawing background. Each scene update calls onFrameUpdate, which
 * takes at most one tap queued by the mark button and sends the ray-to-plane point to
 * createPolygn, createObj or createBackground, chosen by arType. Those methods share currentIndex
 * as a three-step counter and share the guide line, the aim marker and the route, wall and object
 * lists. afterViews must run before anything else, because init sets the fragment, scene and
 * intent settings that every later step reads. Results leave through CropImageActivity or
 * EditObjectActivity, or through SmartWheelConfig and BackgroundData, and the activity then
 * finishes.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.NotYetAvailableException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActMeasureBinding;
import com.ralralio.qingpu.smarttools.model.BackgroundData;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.ui.activity.EditObjectActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryArPop;
import com.ralralio.qingpu.smarttools.utils.BitmapUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.ralralio.qingpu.smarttools.v2.model.ar.Clip;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.NewObject;
import com.ralralio.qingpu.smarttools.v2.model.ar.NewWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.DisplayRotationHelper;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.FileType;
import library.model.ObjectModel;
import library.model.PhotoBg;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.MeasureUnit;
import library.utils.SharedUtil;
import library.utils.Static;
import library.weight.showcaseview.ShowcaseView;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;
import v2.weight.horizontalselectedviewlibrary.HorizontalselectedView;

/**
 * All scene, measurement and UI state lives in fields of this one object. The frame callback, the
 * touch listener, the click subscriptions and the sensor listener all read and write those fields,
 * and several methods synchronize on this instance.
 */
@PerActivity
public class MeasureViewModel extends BAViewModel<ActMeasureBinding> {
    private static final int MAX_CUBE_COUNT = 16;
    private ArFragment arFragment;
    private ArSceneView arSceneView;
    private ModelRenderable locationRenderable2;
    private ModelRenderable redCircularConeRenderable;
    private ModelRenderable selectLineRenderable;
    /**
     * These are the three parts of the aim marker. Once locationAnchorNode is built, node1 gets
     * the cylinder, node2 the cone and node3 the loc2 model. shouldHidden detaches and reattaches
     * only node1 and node2, and setLookDirection rescales node1 every frame.
     */
    private Node node1 = new Node(), node2 = new Node(), node3 = new Node();
    /**
     * Multiplier for node1's x and z scale in setLookDirection, so the cylinder grows in step with
     * camera distance. At 2 m from the camera it is scaled 1.75 × 2 = 3.5 in x and z.
     */
    private float FINAL_SCALE = 1.75f;
    private float scale = 1.0f;
    private Scene mScene;
    /**
     * Holds taps waiting for the next frame. The mark button offers the fixed center MotionEvent,
     * and onFrameUpdate polls at most one per frame. The capacity is 16, and offer returns false
     * and drops the tap when the queue is full.
     */
    private final ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps =
            new ArrayBlockingQueue<>(16);
    /**
     * Besides being the mark button's icon, this value is read back as state: once it equals the
     * ar_camera drawable (compared by ConstantState), the mark button and startPropertyAnim treat
     * the wall as finished and ready to capture.
     */
    public final ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    public final ObservableField<Drawable> magnifying = new ObservableField<>();
    public ObservableInt wallBtnShow = new ObservableInt(View.INVISIBLE);
    public ObservableInt markBtnShow = new ObservableInt(View.VISIBLE);
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);
    public ObservableInt deleteLineBtnShow = new ObservableInt(View.GONE);
    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);
    public ObservableInt polygonLargeShow = new ObservableInt(View.INVISIBLE);
    public ObservableInt detectIvShow = new ObservableInt(View.VISIBLE);
    public ObservableInt ivArHideShow = new ObservableInt(View.INVISIBLE);
    public ObservableInt ivArLibShow = new ObservableInt(View.VISIBLE);

    public boolean arViewShow = true;

    private int INVALID_INDEX = 0;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int MAX_INDEX = 3;
    /**
     * Starts at 1 here, but init() sets it to INVALID_INDEX before the update listener is
     * registered, so drawing always begins from step 0. Each dequeued tap increments it, and
     * reaching MAX_INDEX ends a shape.
     */
    private int currentIndex = 1;
    private LoadingDialog loadingDialog;
    private ObjectAnimator objectAnimator;
    private AnchorNode detectPlaneNode;
    /**
     * Holds the plane locked by the first tap that lands on a detected surface. While it is null
     * the frame loop shows the point cloud and runs detection, and no create method is called.
     * reset() sets it back to null.
     */
    private Plane ensurePlane;
    private Node planeNode;
    private Node noPlaneNode;
    private Node vPlaneNode;
    private ModelRenderable noPlanRenderable;
    private ModelRenderable planRenderable;
    private ModelRenderable vPlanRenderable;
    private ModelRenderable wallRenderable;
    /**
     * Depth of the flat cubes that show widgets on a wall. It is also the small upward offset used
     * to build a third, raised point when computing a wall's plane from its bottom line.
     */
    private float ar_object_size_fator = 0.002f;
    private Vibrator vibrator;
    /**
     * Two ends of the single guide line drawn by createLine and moveLine. The same fields hold the
     * wall's vertical guide once the bottom line is done, and other code reads lineEndPoint as the
     * wall's top point.
     */
    private Vector3 lineStartPoint;
    private Vector3 lineEndPoint;
    private Vector3 lineHStartPoint;
    private Vector3 lineHEndPoint;
    /**
     * Synthetic tap at the screen center, built once in initMotionEvent. Every hit test and every
     * ray-to-plane intersection in this class uses this point, not the finger position. The mark
     * button queues this same event.
     */
    private MotionEvent motionEvent;
    private AnchorNode locationAnchorNode;
    private ModelRenderable locationRenderable;
    private ModelRenderable locationRenderable1;
    private ModelRenderable circularConeRenderable;
    private ModelRenderable cylinderRenderable;
    private ModelRenderable lineRenderable;
    private ModelRenderable horizontalLine;
    private AnchorNode lineAnchorNode;
    private AnchorNode lineHAnchorNode;
    private RenderableHelper mRenderableHelper;
    private DisplayRotationHelper displayRotationHelper;
    /**
     * mActiveRoute is the route that tryPlaceClip appends to. mRoutes keeps every route created
     * since the last reset, in creation order. addWall relies on that order, taking the
     * second-to-last route as the bottom line and the last as the vertical route.
     */
    private Route mActiveRoute;
    private ArrayList<Route> mRoutes = new ArrayList<>();
    private final String TWO_SEGMENTS = "2 segments at least.";
    private ModelRenderable wallBgRenderable;
    /**
     * Texts bound to the layout. userTips is the hint line and currentDistance the live reading
     * for the segment being drawn. userTipWidth and userTipHeight hold the finished width and
     * height. All of them are formatted in the configured unit by DistanceUtil.
     */
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");
    public ObservableField<String> userTipWidth = new ObservableField<>("0.00");
    public ObservableField<String> userTipHeight = new ObservableField<>("0.00");
    public ObservableField<String> currentUnit = new ObservableField<>("FT");
    public ObservableField<Drawable> screenShoot = new ObservableField<>();
    public ObservableField<Drawable> takePic = new ObservableField<>(Static.CONTEXT.getResources().getDrawable(R.drawable.take_pic));
    /**
     * True while the center hit lies on a plane that the current arType accepts. Only then does a
     * queued tap lock the plane.
     */
    private boolean surfaceDetect = false;
    /**
     * Last finished width and height in meters, set by the updateWidth and updateHeight overloads
     * and by the width preview in createObj. takePhoto, arModeChange and takeBgPhoto refuse to run
     * while either value is 0.
     */
    private float picWidth = 0;
    private float picHeight = 0;
    /**
     * commandTag from the intent bundle. createPolyGon compares it to decide whether to open the
     * editor, and both finishWithScreenShotPath overloads forward it to the crop screen.
     */
    private String dataType = "";
    private boolean isTakePic = false;
    /**
     * Set when the last polygon tap lands on the snapped first vertex. It stops createPolygn from
     * running and stops the marker from following the aim.
     */
    private boolean polygonComplete = false;
    /**
     * True while the aim is snapped to the first polygon vertex. The next tap then places that
     * vertex again and closes the shape.
     */
    private boolean isAdsorb = false;
    private List<Vector3> polygonList = new ArrayList<>();
    /**
     * First vertex of the current polygon, the point that later aim positions snap to.
     */
    private Vector3 polygonVector;
    private HitResult polygonHit;
    private List<AnchorNode> AnchorNodes = new ArrayList<>();
    private ArrayList<NewObject> objects = new ArrayList<>();
    private Vector3 objectStartPoint;
    private Vector3 objectEndPoint;
    private Vector3 objectHeightPoint;
    private ModelRenderable objectHRenderable, objectVRenderable;
    /**
     * Rectangle object being built between the second and third tap in createObj. Once finished it
     * is also stored in objects.
     */
    private NewObject currentObject;
    private ArrayList<NewWall> walls = new ArrayList<>();
    /**
     * Wall being previewed between the second and third tap in createBackground. addWall copies
     * its width and height, so it must still be set when addWall runs.
     */
    private NewWall currentWall;
    /**
     * One reusable node that shows the wall preview. createWall reparents it, moveWall sizes it,
     * and commit or reset only detaches it from the scene.
     */
    private AnchorNode wallAnchorNode;
    private Node wallBottomNode;
    private AnchorNode wallLeftNode;
    private AnchorNode wallRightNode;
    private AnchorNode wallTopNode;
    /**
     * Phase of the frame loop. STATUS_ENSUREPLAN runs plane detection. STATUS_EDIT_ROUTE is set
     * once a plane is locked. STATUS_UNKNOW is set when a photo is taken, and only the detection
     * block checks it.
     */
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_UNKNOW = -1;
    private int STATUS = STATUS_ENSUREPLAN;
    private boolean isChoosePolygon;
    private boolean editMode = false;
    /**
     * Drawing mode, read from the intent bundle (default 0) or set by the horizontal selector.
     * With 1 or 4 the frame loop calls createBackground, with 2 createObj and with 3 createPolygn.
     * With 0 it calls none of them.
     */
    private int arType;
    private boolean walling;
    /**
     * Point-cloud visual. It stays in the scene while ensurePlane is null and is removed when a
     * plane is locked. The frame loop adds it back after reset because ensurePlane is null again.
     */
    private PointCloudNode pointCloudNode;
    private Rect detectRect = new Rect();
    private boolean isTakeDetectRect = false;
    /**
     * Realm instance opened in init and closed in onDestroy. setWidgetModelCollect uses it to save
     * widgets and to load the library list.
     */
    private Realm realm;
    private Sensor gravitySensor,magneticSensor,accelerometerSensor;
    private SensorManager sensorManager;
    /**
     * Only gravity is filled, by the sensor listener. getOritation reads components 0 and 1 to
     * decide the device orientation.
     */
    private float[] gravity;
    private float[] geomagnetic;
    private float[] values;
    private float[] rotationMatrix;
    private boolean installRequested;
    private ShowcaseView showcaseView;
    private ShowcaseView firstShowcaseView;
    /**
     * Library popup anchored on the mark button. It is built in setWidgetModelCollect, so it stays
     * null until afterViews has run.
     */
    private LibraryArPop libraryPop;
    /**
     * Stays INIT_MODE until a plane is locked, then becomes ENSURE_PLANE. The back command closes
     * the screen only in INIT_MODE and otherwise resets the scene.
     */
    private int mode = -1;
    private int INIT_MODE = -1;
    private int ENSURE_PLANE = 0;
    private int EDIT_PLAtouchListenerNE = 0;
    private Scene.OnUpdateListener onUpdateListener;
    private AnchorNode objectAnchorNode;
    List<String> data = new ArrayList<>();
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    int threshold;
    /**
     * Node of the most recently created wall widget. createWallObj sets it back to null when the
     * widget would fall outside the wall.
     */
    private ModelNode objectNode = null;
    /**
     * World points on the wall plane used while dragging. touchVectorLast holds the previous
     * finger intersection, so each move event applies only the change since then.
     */
    private Vector3 touchVectorLast = new Vector3();
    private Vector3 touchVectorCurrent = new Vector3();
    private long lastTouchTime = 0;
    /**
     * True while a rotation animation runs. getOritation and startPropertyAnim return early so
     * that two rotations never overlap.
     */
    private boolean isStartAni = false;
    /**
     * Widgets placed on the latest wall. wallInfoList holds those added from the library popup,
     * and existWallInfoList holds those copied from the current drawing in arType 4. Touch
     * selection checks existWallInfoList first.
     */
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<WallInfo> existWallInfoList = new ArrayList<>();

    private boolean shouldHid = false;

    public ObservableField<String> arShowcaseTips = new ObservableField<>();
    public ObservableInt arShowcaseTipsShow = new ObservableInt(View.GONE);

    public final ReplyCommand back;
    public final ReplyCommand drawWall;
    public final ReplyCommand measureTipTopHide;
    public final ReplyCommand measureTipBottomHide;
    public final ReplyCommand deleteLine;

    /**
     * Built by injection for each activity. Views, the AR fragment and the scene stay unset until
     * afterViews runs, so the commands below depend on it having run before they fire.
     */
    @Inject
    public MeasureViewModel(RxAppCompatActivity activity, LoadingDialog loadingDialog) {
        super(activity);
        // Before a plane is locked, back notifies listeners through Messenger, pauses the AR view
        // and closes the screen. After a plane is locked, back only resets to plane detection.
        back = new ReplyCommand<>(() -> {
            if (mode == INIT_MODE) {
                Messenger.getDefault().sendNoMsg("AR_PAGE_CLOSE");
                arSceneView.pause();
                this.activity.finish();
                return;
            }
            reset();
        });
        // Commits the wall being drawn. addWall reads currentWall's size, so currentWall is
        // cleared only after that call. The guide line and wall preview are then detached, and the
        // hint moves on to the next step for arType 2 or 1.
        drawWall = new ReplyCommand<>(() -> {
            Log.v("rxClick", "drawWall");
            enableMarkBtn(true);
            addWall();
            currentWall = null;
            lineEndPoint = null;
            lineStartPoint = null;
            walling = false;
            wallCollimationShow.set(View.GONE);
            wallBtnShow.set(View.INVISIBLE);
            markBtnShow.set(View.VISIBLE);
            // Only detaches wallAnchorNode. The node object is kept so createWall can reuse it for
            // the next wall. lineAnchorNode, by contrast, is set to null so createLine builds a
            // new one.
            mScene.removeChild(wallAnchorNode);
            mScene.removeChild(lineAnchorNode);
            lineAnchorNode = null;
            resetDistance();
            if (arType == 2) {
                userTips.set(Static.CONTEXT.getString(R.string.ar_add_object));
            } else if (arType == 1) {
                userTips.set(Static.CONTEXT.getString(R.string.ar_add_background));
            }
        });
        measureTipTopHide = new ReplyCommand<>(() -> measureTipTopShow.set(View.GONE));
        measureTipBottomHide = new ReplyCommand<>(() -> measureTipBottomShow.set(View.GONE));
        // Deletes the current selection, with the meaning depending on arType: the selected wall
        // in types 1 and 4, or the whole polygon in type 3. It then refreshes the width and height
        // readouts.
        deleteLine = new ReplyCommand<>(() -> {
            if (mScene != null) {
                deleteLineBtnShow.set(View.GONE);
                // Removing a selected wall also clears both widget lists and all routes. Those
                // lists are not kept per wall, so every widget goes at once.
                if ((arType == 1 || arType == 4) && walls.contains(selectWall)) {
                    if (mScene.getChildren().contains(selectWall.getWallAnchorNode())) {
                        mScene.removeChild(selectWall.getWallAnchorNode());
                        existWallInfoList.clear();
                        wallInfoList.clear();
                        mRoutes.clear();
                    }
                    // The first clip anchors of the bottom line and of the vertical route are
                    // detached as well. Each removal is checked against the scene's direct
                    // children, so it is skipped when that anchor is already gone.
                    if (mScene.getChildren()
                            .contains(selectWall.getBottomLine().getmClips().get(0).getmAnchor())) {
                        mScene.removeChild(selectWall.getBottomLine().getmClips().get(0).getmAnchor());
                    }
                    if (mScene.getChildren().contains(selectWall.getvRoute().getmClips().get(0).getmAnchor())) {
                        mScene.removeChild(selectWall.getvRoute().getmClips().get(0).getmAnchor());
                    }
                    walls.remove(selectWall);
                    selectWall = null;
                }
                // After a deletion, the readout shows the last remaining route (arType 2) or wall
                // (arType 1). When none are left it returns to zero text for the current unit.
                if (arType == 2 && mRoutes.size() == 0) {
                    resetWidthHeightDistance();
                    resetDistance();
                } else if (arType == 2 && mRoutes.size() >= 1) {
                    updateWidth(mRoutes.get(mRoutes.size() - 1).getmWidth());
                    updateHeight(mRoutes.get(mRoutes.size() - 1).getmHeight());
                }
                if (arType == 1 && walls.size() == 0) {
                    resetWidthHeightDistance();
                    resetDistance();
                } else if (arType == 1 && walls.size() >= 1) {
                    updateWidth(walls.get(walls.size() - 1).getWidth());
                    updateHeight(walls.get(walls.size() - 1).getHeight());
                }
                // A polygon is deleted as a whole, and currentIndex returns to 0, so the next tap
                // starts a new first vertex. The complete button stays disabled until a polygon
                // closes again.
                if (arType == 3) {
                    resetWidthHeightDistance();
                    resetDistance();
                    if (mActiveRoute != null) {
                        List<Clip> clips = mActiveRoute.getmClips();
                        if (clips != null && clips.size() > 0
                                && mScene.getChildren().contains(clips.get(0).getmAnchor())) {
                            mScene.removeChild(clips.get(0).getmAnchor());
                        }
                        mRoutes.clear();
                        polygonList.clear();
                        mActiveRoute = null;
                        polygonComplete = false;
                        currentIndex = INVALID_INDEX;
                        disableCompleteBtn(false);
                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
                    }
                }
            }
        });
        this.loadingDialog = loadingDialog;
    }

    /**
     * Order matters. init sets arFragment, arSceneView, mScene and realm. initAr and initObj use
     * the scene, and setWidgetModelCollect uses realm. initMotionEvent builds the center tap that
     * the click handlers and frame hit tests need.
     */
    @Override
    public void afterViews() {
        initSensor();
        init();
        initMotionEvent();
        initObjectAnimator();
        initAr();
        initObj();
        initClickView();
        setWidgetModelCollect();
    }

    /**
     * Saves widgets of types 1, 3 and 5 from the current drawing config into Realm as collected
     * library items. It then loads every ObjectModel as a detached copy and builds the library
     * popup from them.
     */
    private void setWidgetModelCollect() {
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
            WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
            switch (widgetModel.getWidget_type()) {
                case 1:
                case 3:
                case 5:
                    widgetModel.setCollected(true);
                    DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
                    // The default name joins AUTOSAVED, the epoch seconds and the loop index, so
                    // names within one pass differ. For example, timestamp 1000 and i 3 give
                    // AUTOSAVED10003.
                    String defaultName = "AUTOSAVED" + timestamp + i;
                    if (widgetModel.getValid()) {
                        ObjectModel objectModel = realm.where(ObjectModel.class)
                                .equalTo("id", widgetModel.getId()).findFirst();
                        // An ObjectModel is created only when none exists with the widget's id, so
                        // reopening the screen does not add duplicate library entries. A front
                        // image is rendered only for widget types 1 and 3.
                        if (objectModel == null) {
                            realm.beginTransaction();
                            objectModel = realm.createObject(ObjectModel.class, widgetModel.getId());
                            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                                objectModel.setFrontImage(ImageUtils.bitmapToByte(ImageUtils.createRectBitmap(widgetModel)));
                            }
                            objectModel.setName(defaultName);
                            objectModel.setCreate_time(new Date().getTime());

                            // copyToRealmOrUpdate runs inside the same transaction, linking the
                            // managed widget to the new object before the commit.
                            objectModel.setWidgetModel(realm.copyToRealmOrUpdate(widgetModel));
                            realm.commitTransaction();
                        }
                    }

                    break;
            }

        }
        Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");

        // copyFromRealm detaches the results, so the popup's list stays usable after realm is
        // closed in onDestroy.
        objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ar_library, null);
        libraryPop = new LibraryArPop(binding.tvMark, view, activity, 6, true, objectModels);

    }

    /**
     * The take-picture button is throttled to one click per 500 ms and handled on the main thread.
     * arType 3 finishes the polygon, arType 1 or 4 opens the library popup, and any other type
     * captures the photo for the rectangle object.
     */
    private void initClickView() {
        RxView.clicks(binding.ivTakePic)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Log.v("rotation:", "rotation:" + bgRotation);
                    Log.v("ArCore1:", "size:" + arFragment.getArSceneView().getArFrame().hitTest(motionEvent).size());
                    if (arType == 3) {
                        createPolyGon();
                    } else if (arType == 4) {
                        createBgObj();
                    } else if (arType == 1) {
                        createBgObj();
                    } else {
                        takePhoto();
                    }
                });
    }

    /**
     * Opens the library popup only when it exists and is not already showing, so repeated clicks
     * do not stack popups.
     */
    private void createBgObj() {
        if (libraryPop != null && !libraryPop.isShowing()) {
            libraryPop.show(14);
        }
    }

    /**
     * If a background image is set and the polygon's z span exceeds its height or its x span
     * exceeds its length, this shows the too-large banner. Otherwise it turns the vertices into a
     * polygon widget, and for the without-project command opens the editor on it. In both of those
     * cases the screen then finishes.
     */
    private void createPolyGon() {
        DrawingBackgroundImageModel backgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (backgroundImageModel != null && backgroundImageModel.getImage() != null && (getPloyGinMaxHeight() > SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getHeight() || getPloyGinMaxWidth() > SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getLength())) {
            polygonLargeShow.set(View.VISIBLE);
            // Observable.timer emits once after 5 seconds on RxJava's computation scheduler, and
            // the callback hides the banner again.
            ObservableTimer.timer(5, TimeUnit.SECONDS).subscribe(aLong -> {
                polygonLargeShow.set(View.INVISIBLE);
            });
        } else {
            ArrayList<WidgetPoint> pointList = new ArrayList<>();
            for (Vector3 vector3 : polygonList) {
                Log.v("createPolygon1", "x:" + vector3.x + "y:" + vector3.y + "z:" + vector3.z);
                // Each vertex becomes the 2D point (x, z), dropping y. All vertices lie on the
                // horizontal plane at planeVector.y, so no information is lost there.
                pointList.add(new WidgetPoint(vector3.x, vector3.z));
            }
            WidgetModel polygonModel = DrawUtils.createPolygonObject(3, pointList);
            if (dataType.equals("COMMAND_AR_OBJECT_WITHOUT_PROJECT")) {
                polygonModel.setDrawing_id(null);
                Bundle bundle = new Bundle();
                bundle.putString("commandTag", "COMMAND_AR_POLYGON_WITHOUT_PROJECT");
                bundle.putSerializable("id", polygonModel.getId());
                IntentUtil.startActivity(getActivity(), EditObjectActivity.class, bundle);
            }
            activity.finish();
        }

    }


    /**
     * Returns the span of z over polygonList. The ending flag seeds both min and max with the
     * first value. For example, z values 0.2, -0.5 and 1.0 give 1.0 - (-0.5) = 1.5. An empty list
     * returns 0.
     */
    private float getPloyGinMaxHeight() {
        float max = 0;
        float min = 0;
        boolean ending = true;
        for (Vector3 vector3 : polygonList) {
            float value = vector3.z;
            if (ending) {
                max = value;
                min = max;
                ending = false;
            }
            if (min > value) {
                min = value;
            }

            if (max < value) {
                max = value;
            }
        }
        return max - min;
    }

    /**
     * Same span computation on x, used as the polygon's width. For example, x values -1, 0.5 and 2
     * give 3.
     */
    private float getPloyGinMaxWidth() {
        float max = 0;
        float min = 0;
        boolean ending = true;

        for (Vector3 vector3 : polygonList) {
            float value = vector3.x;
            if (ending) {
                max = value;
                min = max;
                ending = false;
            }

            if (min > value) {
                min = value;
            }

            if (max < value) {
                max = value;
            }
        }
        return max - min;
    }

    /**
     * Builds every renderable asynchronously. The seven texture cubes each finish on their own.
     * The ten .sfb models are joined by allOf, and only after all of them load are the
     * RenderableHelper and the detection nodes created. Fields read before their future completes
     * are still null.
     */
    private void initObj(){
        Texture.builder()
                .setSource(activity, R.drawable.no_plane)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    // The detection pads are 0.5 m squares 1 mm thick. no_plane is
                                    // shown while nothing is confirmed and plane once a surface is
                                    // accepted.
                                    noPlanRenderable = ShapeFactory.makeCube(new Vector3(.5f, .001f, .5f), new Vector3(0.0f,
                                            0.0f, 0.0f), material);
                                }));

        Texture.builder()
                .setSource(activity, R.drawable.plane)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    planRenderable = ShapeFactory.makeCube(new Vector3(.5f, .001f, .5f), new Vector3(0.0f,
                                            0.0f, 0.0f), material);
                                }));

        Texture.builder()
                .setSource(activity, R.drawable.plane)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    // Vertical pad variant: 0.5 × 0.5 in x and y and thin in z.
                                    vPlanRenderable = ShapeFactory.makeCube(new Vector3(.5f, .5f, .001f), new Vector3(0.0f,
                                            0.0f, 0.0f), material);
                                }));

        Texture.builder()
                .setSource(activity, R.drawable.ar_border)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    // Unit cube whose center is offset by -0.5 in y, so it spans y
                                    // from -1 to 0. moveWall places the node at the wall's top
                                    // center and scales y by the height, so the face reaches down
                                    // to the bottom line.
                                    wallRenderable = ShapeFactory.makeCube(new Vector3(1f, 1f, .002f), new Vector3(0.0f,
                                            -0.5f, 0.0f), material);
                                }));

        Texture.builder()
                .setSource(activity, R.drawable.ar_border)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    // Unit cube offset by -0.5 in z, so it spans z from -1 to 0.
                                    // It is the face used for objects drawn on a horizontal plane.
                                    objectHRenderable = ShapeFactory.makeCube(new Vector3(1f, .002f, 1f), new Vector3(0.0f,
                                            0.0f, -0.5f), material);
                                }));

        Texture.builder()
                .setSource(activity, R.drawable.ar_border)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    objectVRenderable = ShapeFactory.makeCube(new Vector3(1f, 1f, .002f), new Vector3(0.0f,
                                            -0.5f, 0.0f), material);
                                }));


        Texture.builder()
                .setSource(activity, R.drawable.ar_loction)
                .build()
                .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity, texture)
                        .thenAccept(
                                material -> {
                                    locationRenderable = ShapeFactory.makeCube(new Vector3(.5f, .001f, .5f), new Vector3(0.0f,
                                            0.0f, 0.0f), material);
                                }));

        CompletableFuture<ModelRenderable> circularConeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone.sfb")).build();
        CompletableFuture<ModelRenderable> redCircularConeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("circular_cone_red.sfb")).build();
        CompletableFuture<ModelRenderable> cylinderStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinder.sfb")).build();
        CompletableFuture<ModelRenderable> locationStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("location.sfb")).build();
        CompletableFuture<ModelRenderable> locationStage1 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderYellow.sfb")).build();
        CompletableFuture<ModelRenderable> locationStage2 =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderRed.sfb")).build();
        CompletableFuture<ModelRenderable> wallBgRenderableStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();
        CompletableFuture<ModelRenderable> locationRenderable1Stage =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc1.sfb")).build();
        CompletableFuture<ModelRenderable> locationRenderable2Stage =
                ModelRenderable.builder().setSource(activity, Uri.parse("loc2.sfb")).build();
        CompletableFuture<ModelRenderable> cubeStage =
                ModelRenderable.builder().setSource(activity, Uri.parse("cube.sfb")).build();
        // handle runs once all ten model futures have completed, whether they succeeded or failed.
        // The get calls below therefore never block.
        CompletableFuture.allOf(
                redCircularConeStage,
                locationRenderable1Stage,
                locationRenderable2Stage,
                circularConeStage,
                cylinderStage,
                locationStage,
                cubeStage,
                wallBgRenderableStage,
                locationStage1,
                locationStage2)
                .handle(
                        (notUsed, throwable) -> {
                            // When you build a Renderable, Sceneform loads its resources in the background while
                            // returning a CompletableFuture. Call handle(), thenAccept(), or check isDone()
                            // before calling get().

                            if (throwable != null) {
                                // On any load failure the error is shown and the method returns
                                // before assigning anything. mRenderableHelper and the detection
                                // nodes then stay null.
                                ArUtils.displayError(activity, "Unable to load renderable", throwable);
                                return null;
                            }

                            try {
                                wallBgRenderable = wallBgRenderableStage.get();
                                wallBgRenderable.setShadowCaster(false);
                                locationRenderable1 = locationRenderable1Stage.get();
                                locationRenderable1.setShadowCaster(false);
                                locationRenderable2 = locationRenderable2Stage.get();
                                locationRenderable2.setShadowCaster(false);
                                redCircularConeRenderable = redCircularConeStage.get();
                                redCircularConeRenderable.setShadowCaster(false);
                                circularConeRenderable = circularConeStage.get();
                                circularConeRenderable.setShadowCaster(false);
                                cylinderRenderable = cylinderStage.get();
                                cylinderRenderable.setShadowCaster(false);
                                // lineRenderable comes from cylinderYellow.sfb and
                                // selectLineRenderable from cylinderRed.sfb. The stage variables
                                // named locationStage1 and locationStage2 hold those two files.
                                lineRenderable = locationStage1.get();
                                lineRenderable.setShadowCaster(false);
                                selectLineRenderable = locationStage2.get();
                                selectLineRenderable.setShadowCaster(false);
                                // The helper gets the scene and the loaded cone, line and wall
                                // models. Routes and clips later take their geometry and colors
                                // from it.
                                mRenderableHelper = new RenderableHelper(
                                        activity, mScene, circularConeRenderable,redCircularConeRenderable, lineRenderable,selectLineRenderable, wallBgRenderable);
                                // Each detection node is created only if it is still null, so this
                                // block never replaces a node that already exists. reset() only
                                // detaches these nodes, and the frame loop reparents them.
                                if (detectPlaneNode == null) {
                                    detectPlaneNode = new AnchorNode();
                                    detectPlaneNode.setParent(mScene);
                                }
                                if (planeNode == null) {
                                    planeNode = new Node();
                                    planeNode.setRenderable(planRenderable);
                                    planeNode.setParent(detectPlaneNode);
                                }
                                // vPlaneNode is rotated 90° about x so the flat pad stands
                                // upright.
                                if (vPlaneNode == null) {
                                    vPlaneNode = new Node();
                                    vPlaneNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
                                    vPlaneNode.setRenderable(planRenderable);
                                }
                                if (noPlaneNode == null) {
                                    noPlaneNode = new Node();
                                    noPlaneNode.setRenderable(noPlanRenderable);
                                }


                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(activity, "Unable to load renderable", ex);
                            }

                            return null;
                        });
    }
    /**
     * Hooks the per-frame update and the finger touch listener. The listener returns false, so the
     * fragment's own touch handling still receives each event. Sceneform's plane renderer and
     * discovery hints are turned off, and this class draws its own pad and point cloud instead.
     */
    private void initAr() {
        onUpdateListener = new Scene.OnUpdateListener(){
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };

        View.OnTouchListener touchListener = (v, event) -> {
            sceneViewTouch(event);
            return false;
        };

        arSceneView.getPlaneRenderer().setVisible(false);
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        arFragment.getArSceneView().setOnTouchListener(touchListener);
        // The point cloud is added at once so feature points show from the first tracked frame.
        pointCloudNode = new PointCloudNode(activity);
        mScene.addChild(pointCloudNode);

    }

    /**
     * Wall and widget picked by finger touch. selectWall is also what the deleteLine command
     * removes.
     */
    private NewWall selectWall = null;
    private WallInfo selectObject = null;
    /**
     * Handles real finger touches, separately from the center-tap queue. DOWN picks a wall and a
     * widget on it. MOVE drags that widget within the wall. UP after a short tap selects or
     * deselects a wall for deletion.
     */
    private void sceneViewTouch(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (arType == 1 || arType == 4){
                    for (NewWall wall : walls) {
                        // The finger ray is intersected with each wall's vertical plane, and the
                        // hit counts only if it lies inside the wall's min/max box. Later walls
                        // overwrite earlier matches, so the last wall that matches wins.
                        Vector3 crossPoint = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), wall);
                        Vector3 min = wall.getMin();
                        Vector3 max = wall.getMax();
                        if (crossPoint.x >= min.x && crossPoint.y >= min.y && crossPoint.z >= min.z && crossPoint.x <= max.x && crossPoint.y <= max.y && crossPoint.z <= max.z) {
                            selectWall = wall;
                            touchVectorLast.set(crossPoint.x, crossPoint.y, crossPoint.z);
                            touchVectorCurrent.set(crossPoint.x, crossPoint.y, crossPoint.z);
                            // touch position relative to the wall anchor
                            float offsetX = crossPoint.x - wall.getWallAnchorNode().getWorldPosition().x;
                            float offsetY = crossPoint.y - wall.getWallAnchorNode().getWorldPosition().y;
                            // Widget bounds are stored relative to the wall anchor, so the x/y
                            // offset from the anchor is compared to them directly. The first
                            // matching widget is chosen, trying imported ones before library ones.
                            for (WallInfo wallInfo : existWallInfoList) {
                                if (offsetX >= wallInfo.getMinPoint().x && offsetY >= wallInfo.getMinPoint().y
                                        && offsetX <= wallInfo.getMaxPoint().x && offsetY <= wallInfo.getMaxPoint().y) {
                                    selectObject = wallInfo;
                                    break;
                                }
                            }
                            if (selectObject == null) {
                                for (WallInfo wallInfo : wallInfoList) {
                                    if (offsetX >= wallInfo.getMinPoint().x && offsetY >= wallInfo.getMinPoint().y
                                            && offsetX <= wallInfo.getMaxPoint().x && offsetY <= wallInfo.getMaxPoint().y) {
                                        selectObject = wallInfo;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else if (arType == 3){
                    // In polygon mode the finger hit point toggles selection for each vertex
                    // within 0.1 m. Two vertices that close to the hit would toggle it twice and
                    // leave it unchanged.
                    List<HitResult>  hitResults = arSceneView.getArFrame().hitTest(event);
                    if (hitResults != null && hitResults.size() > 0){
                        HitResult hitResult = hitResults.get(0);
                        Vector3 rayVector = new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz());
                        for (Vector3 vector3 : polygonList){
                            if (Vector3DHepler.distanceBetweenTwoPoints(rayVector, vector3) <= 0.1){
                                if (!isChoosePolygon) {
                                    isChoosePolygon = true;
                                    deleteLineBtnShow.set(View.VISIBLE);
                                }else {
                                    isChoosePolygon = false;
                                    deleteLineBtnShow.set(View.GONE);
                                }
                            }
                        }
                        // Selection is shown by recoloring every clip and marker of the active
                        // route red, and deselection turns them yellow again.
                        if (mActiveRoute != null && isChoosePolygon){
                            for (Clip clip : mActiveRoute.getmClips()){
                                clip.changeColor(RenderableHelper.RED);
                                clip.changeLocationColor(RenderableHelper.RED);
                            }
                        }else if (mActiveRoute != null) {
                            for (Clip clip : mActiveRoute.getmClips()){
                                clip.changeColor(RenderableHelper.YELLOW);
                                clip.changeLocationColor(RenderableHelper.YELLOW);
                            }
                        }
                    }


                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within the first 100 ms after touch-down are ignored, so a quick tap does
                // not nudge a widget.
                if (event.getEventTime() - event.getDownTime() > 100L) {
                    if (selectObject != null) {
                        Vector3 currentVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()),
                                selectWall);
                        // The finger's movement on the wall plane since the last event is added to
                        // the widget's position and to both bounds. touchVectorLast advances even
                        // when the move is refused, so the widget does not jump later to catch up.
                        Vector3 deltaVector = Vector3.subtract(currentVector, touchVectorLast);
                        //限制在墙内
                        Vector3 autoVector = Vector3.add(deltaVector, selectObject.getObjectNode().getLocalPosition());
                        Vector3 autoMinVector = Vector3.add(deltaVector, selectObject.getMinPoint());
                        Vector3 autoMaxVector = Vector3.add(deltaVector, selectObject.getMaxPoint());
                        touchVectorLast.x = currentVector.x;
                        touchVectorLast.y = currentVector.y;
                        touchVectorLast.z = currentVector.z;
                        // The move is accepted only if the new box stays strictly inside the wall:
                        // x inside (-width/2, width/2) and y inside (-|height|, 0), relative to
                        // the anchor at the top center. For example, a 2 m wall and a box max x of
                        // 0.95 moved by 0.1 gives 1.05 ≥ 1, which is refused.
                        if (!(autoMinVector.x <= -selectWall.getWidth() / 2) && !(autoMinVector.y <= -Math.abs(selectWall.getHeight())) && !(autoMaxVector.x >= selectWall.getWidth() / 2) && !(autoMaxVector.y >= 0)) {
                            autoVector.z = 0;
                            selectObject.getObjectNode().setLocalPosition(autoVector);
                            selectObject.setMaxPoint(autoMaxVector);
                            selectObject.setMinPoint(autoMinVector);
                            // z is forced to 0 so the widget stays flat on the wall face. The
                            // early return skips the final reset, so the selection survives until
                            // ACTION_UP.
                            return;
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // A release within 300 ms that is not dragging a widget selects a wall for
                // deletion. This happens only when the stored MASK_AR_BG_COMPLETE flag is false,
                // and that flag defaults to true.
                if (event.getEventTime() - event.getDownTime() <= 300L && selectObject == null
                        && !SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true)) {
                    //触摸碰到墙线操作
                    Log.v("crossPointWith1", "size:" + walls.size());
                    for (NewWall wall : walls) {
                        Vector3 crossPoint = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), wall);
                        Vector3 min = wall.getMin();
                        Vector3 max = wall.getMax();

                        if (crossPoint.x >= min.x && crossPoint.y >= min.y && crossPoint.z >= min.z && crossPoint.x <= max.x && crossPoint.y <= max.y && crossPoint.z <= max.z) {
                            // The hit wall's bottom-line clip at index 1 turns red and the
                            // previous selection goes back to yellow. Returning on the first hit
                            // means at most one wall is highlighted.
                            wall.getBottomLine().getmClips().get(1).changeColor(RenderableHelper.RED);
                            Log.v("crossPointWith", "true");

                            if (selectWall != null && !wall.equals(selectWall)) {
                                selectWall.getBottomLine().getmClips().get(1).changeColor(RenderableHelper.YELLOW);
                            }
                            selectWall = wall;
                            deleteLineBtnShow.set(View.VISIBLE);
                            return;
                        }
                    }
                    // A tap that misses every wall hides the delete button and removes the
                    // highlight from the previously selected wall.
                    if (selectWall != null) {
                        deleteLineBtnShow.set(View.GONE);
                        selectWall.getBottomLine().getmClips().get(1).changeColor(RenderableHelper.YELLOW);

                    }
                }
                // The dragged widget is released on every ACTION_UP, including the tap branch
                // above when no wall was hit.
                selectObject = null;
                break;
        }
    }

    /**
     * Works like the two-argument overload but always uses the most recently added wall, so walls
     * must not be empty.
     */
    private Vector3 crossPointWithTouchPoint(Point point) {
        Ray ray = arFragment.getArSceneView().getScene().getCamera().screenPointToRay(point.getX(), point.getY());
        Vector3 rayVector = ray.getOrigin();
        Vector3 rayVectorRelative = Vector3.add(rayVector, ray.getDirection());
        // Subtracting the origin from (origin + direction) recovers the ray's direction vector.
        rayVectorRelative = new Vector3((rayVectorRelative.x - rayVector.x), (rayVectorRelative.y - rayVector.y), (rayVectorRelative.z - rayVector.z));
        NewWall wall = walls.get(walls.size() - 1);
        Vector3 minPoint;
        Vector3 W1 = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 2).getLocation();
        Vector3 W2 = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 1).getLocation();
        minPoint = W1.x <= W2.x ? W1 : W2;
        Vector3 normalVector = Vector3DHepler.calNormalVector(W1, W2, new Vector3(minPoint.x, minPoint.y + ar_object_size_fator, minPoint.z));
        Vector3 crossPoint = Vector3DHepler.intersectPointFromLineVector1(rayVectorRelative, rayVector, normalVector, W1);
        return crossPoint;
    }

    // 计算触点与墙的交点
    private Vector3 crossPointWithTouchPoint(Point point, NewWall wall) {
        // The wall plane is taken from the last two clips of its bottom line plus a point raised
        // ar_object_size_fator above the clip with the smaller x. Those three points span the
        // vertical plane through the bottom line, and its normal comes from calNormalVector.
        Ray ray = arFragment.getArSceneView().getScene().getCamera().screenPointToRay(point.getX(), point.getY());
        Vector3 rayVector = ray.getOrigin();
        Vector3 rayVectorRelative = Vector3.add(rayVector, ray.getDirection());
        rayVectorRelative = new Vector3((rayVectorRelative.x - rayVector.x), (rayVectorRelative.y - rayVector.y), (rayVectorRelative.z - rayVector.z));
        Vector3 minPoint;
        Vector3 W1 = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 2).getLocation();
        Vector3 W2 = wall.getBottomLine().getmClips().get(wall.getBottomLine().getmClips().size() - 1).getLocation();
        minPoint = W1.x <= W2.x ? W1 : W2;
        // intersectPointFromLineVector1 meets the camera ray (direction, origin) with that plane
        // (normal, point W1). Callers then check the result against the wall's min/max box.
        Vector3 normalVector = Vector3DHepler.calNormalVector(W1, W2, new Vector3(minPoint.x, minPoint.y + ar_object_size_fator, minPoint.z));
        Vector3 crossPoint = Vector3DHepler.intersectPointFromLineVector1(rayVectorRelative, rayVector, normalVector, W1);
        return crossPoint;
    }

    /**
     * Called every frame in arType 3 with the aim point on the locked plane. motionEvent is
     * non-null only on frames where a queued tap was taken. The first tap starts the route and the
     * guide line, later taps add vertices, and a tap while snapped closes the polygon.
     */
    private void createPolygn(Vector3 rayPoint, MotionEvent motionEvent, int planeOffset) {
        if (motionEvent != null) {
            currentIndex++;
            if (currentIndex == MIX_INDEX) {
                // The first tap clears any old vertices and records this point as the snap target.
                polygonList.clear();
                polygonList.add(rayPoint);
                polygonVector = rayPoint;
                createLine(rayPoint);
                tryPlaceNewRoute(rayPoint, planeOffset, true, false);
            } else {
                // While snapped, the tap places the first vertex again, so polygonList ends with a
                // repeat of its first point. The complete button is then enabled.
                if (isAdsorb) {
                    userTips.set(Static.CONTEXT.getString(R.string.ar_add_shape));
                    disableCompleteBtn(true);
                    polygonComplete = true;
                    tryPlaceClip(polygonVector, planeOffset, true, false);
                    polygonList.add(polygonVector);
                } else {
                    tryPlaceClip(rayPoint, planeOffset, true, false);
                    polygonList.add(rayPoint);
                }
                // The guide line restarts at the aim point, not at the snapped vertex.
                lineStartPoint = rayPoint;
            }

        }
        // Snapping needs currentIndex ≥ MAX_INDEX, which means at least three placed vertices, and
        // an aim within 0.08 m of the first vertex.
        if (currentIndex >= MIX_INDEX) {
            // snap to the first point when close enough to close the polygon
            if (!isAdsorb && polygonVector != null && currentIndex >= MAX_INDEX && Math.abs(Vector3DHepler.distanceBetweenTwoPoints(polygonVector, rayPoint)) <= 0.08) {
                // A 5 ms vibration marks the snap. isAdsorb becomes true, so this branch does not
                // fire again until the aim moves at least 0.08 m away.
                vibrator.vibrate(5);
                moveLine(polygonVector);
                isAdsorb = true;
            } else if (Math.abs(Vector3DHepler.distanceBetweenTwoPoints(polygonVector, rayPoint)) >= 0.08) {


                // When the aim is under 0.08 m from the first vertex and the snap does not apply,
                // neither branch runs and the line keeps its last end. For example, after snapping
                // at 0.05 m the line stays pinned to the first vertex.
                moveLine(rayPoint);
                isAdsorb = false;
            }

        }

        // The aim marker is built once and then reused. On a vertical plane (planeOffset 2) it is
        // rotated 90° about x, and node3 is scaled to 0.02.
        if (locationAnchorNode == null) {
            locationAnchorNode = new AnchorNode();
            if (planeOffset == 2) {
                locationAnchorNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
            }
            node3.setWorldScale(new Vector3(0.02f, 0.02f, 0.02f));
            node1.setParent(locationAnchorNode);
            node2.setParent(locationAnchorNode);
            node3.setParent(locationAnchorNode);
            node1.setRenderable(cylinderRenderable);
            node2.setRenderable(circularConeRenderable);
            node3.setRenderable(locationRenderable2);
            locationAnchorNode.addChild(node1);
            locationAnchorNode.addChild(node2);
            locationAnchorNode.addChild(node3);
        }
        shouldHidden(mScene.getCamera().getWorldPosition(),rayPoint);

        // The marker follows the aim until the polygon is complete.
        if (locationAnchorNode != null && !polygonComplete){
            locationAnchorNode.setParent(mScene);
            locationAnchorNode.setWorldPosition(rayPoint);
        }
    }


    /**
     * Rectangle-object mode (arType 2) on a horizontal (planeOffset 1) or vertical (planeOffset 2)
     * plane. The first tap fixes the start, the second the end, and the third the depth or height.
     * Each aim point is flattened onto the plane by taking y (horizontal) or z (vertical) from
     * planeVector.
     */
    private void createObj(Vector3 rayPoint, MotionEvent motionEvent, int planeOffset, Frame frame) {
        if (motionEvent != null) {
            currentIndex++;
            if (currentIndex == MIX_INDEX) {
                if (planeOffset == 1) {
                    Log.v("createObj", "1 PLANE_H");
                    // On a horizontal plane the start keeps the aim's x and z but takes y from
                    // planeVector, so every corner shares one height.
                    objectStartPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                    userTips.set(Static.CONTEXT.getString(R.string.ar_move_poit));
                    createLine(objectStartPoint);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.select_second_point));
                }

                if (planeOffset == 2) {
                    Log.v("createObj", "1 PLANE_V");
                    objectStartPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                    userTips.set(Static.CONTEXT.getString(R.string.ar_move_poit));
                    createLine(objectStartPoint);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.select_second_point));
                }

            }
            // The second tap finishes the base. NewObject is built from both points with the face
            // renderable for this plane, and the guide line is removed. updateWidth sets picWidth
            // and the width text.
            if (currentIndex == MIDDLE_INDEX) {
                if (planeOffset == 1) {
                    objectEndPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                    currentObject = new NewObject(objectStartPoint, objectEndPoint, mScene, mRenderableHelper);
                    currentObject.setWallRenderable(objectHRenderable);
                    currentObject.addObject(planeOffset);
                    removeLine();
                    updateWidth(objectStartPoint, objectEndPoint);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.drag_select_end_point));
                }
                if (planeOffset == 2) {
                    objectEndPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                    currentObject = new NewObject(objectStartPoint, objectEndPoint, mScene, mRenderableHelper);
                    currentObject.setWallRenderable(objectVRenderable);
                    currentObject.addObject(planeOffset);
                    removeLine();
                    updateWidth(objectStartPoint, objectEndPoint);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.drag_select_end_point));
                }


            }
            // The third tap finishes the object. currentIndex returns to 0, so the next tap starts
            // a new object.
            if (currentIndex == MAX_INDEX) {
                if (planeOffset == 1) {

                    objectHeightPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                    wallBtnShow.set(View.GONE);
                    markBtnShow.set(View.VISIBLE);
                    userTips.set(Static.CONTEXT.getString(R.string.ar_add_object));
                    currentIndex = INVALID_INDEX;
                    objectHeightPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                    // The height is the perpendicular distance from the third point to the base
                    // line. For example, start (0,0,0), end (2,0,0) and third (1,0,0.5) give 0.5.
                    float height = (float) pointToLineDis(objectHeightPoint, objectStartPoint, objectEndPoint);
                    picHeight = height;
                    updateHeight(height);
                    // tan is the slope of the base in the x/z plane. drawVerticalLineToLineK uses
                    // it to drop feet onto the line through the third point that runs parallel to
                    // the base.
                    float tan = (objectEndPoint.z - objectStartPoint.z) / (objectEndPoint.x - objectStartPoint.x);
                    Vector3 centerPoint = Vector3DHepler.getCenterPoint(objectStartPoint, objectEndPoint);
                    Point PV = new Point(centerPoint.x, centerPoint.z);
                    Point PN = new Point(objectStartPoint.x, centerPoint.z);
                    Point rayPointTmp = new Point(objectHeightPoint.x, objectHeightPoint.z);
                    // PV is the foot from the base midpoint and PN the foot from (start.x, center
                    // z). If PV has a greater z than the midpoint, the height is stored as
                    // negative, which tells NewObject which side to extrude. The info card goes at
                    // PN.
                    PV = drawVerticalLineToLineK(PV, tan, true, rayPointTmp);
                    PN = drawVerticalLineToLineK(PN, tan, true, rayPointTmp);
                    Vector3 nodePosition = new Vector3(PN.getX(), objectHeightPoint.y, PN.getY());
                    // objectHeightPoint becomes that foot point, keeping its y.
                    objectHeightPoint.set(PV.getX(), objectHeightPoint.y, PV.getY());
                    if (PV.getY() > centerPoint.z) {
                        Log.v("createObj", "1");
                        currentObject.setHeight(-height);
                    } else {
                        Log.v("createObj", "2");
                        currentObject.setHeight(height);
                    }
                    currentObject.update(planeOffset);
                    currentObject.createInfoCard(nodePosition);
                    objects.add(currentObject);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.take_picture));
                }
                // Same steps in the x/y plane of a vertical surface, with z held at planeVector.z
                // and the slope taken from y over x.
                if (planeOffset == 2) {
                    objectHeightPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                    wallBtnShow.set(View.GONE);
                    markBtnShow.set(View.VISIBLE);
                    userTips.set(Static.CONTEXT.getString(R.string.ar_add_object));
                    currentIndex = INVALID_INDEX;
                    objectHeightPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                    float height = (float) pointToLineDis(objectHeightPoint, objectStartPoint, objectEndPoint);
                    picHeight = height;
                    updateHeight(height);
                    float tan = (objectEndPoint.y - objectStartPoint.y) / (objectEndPoint.x - objectStartPoint.x);
                    Vector3 centerPoint = Vector3DHepler.getCenterPoint(objectStartPoint, objectEndPoint);
                    Point PV = new Point(centerPoint.x, centerPoint.y);
                    Point PN = new Point(objectStartPoint.x, centerPoint.y);
                    Point rayPointTmp = new Point(objectHeightPoint.x, objectHeightPoint.y);
                    PV = drawVerticalLineToLineK(PV, tan, true, rayPointTmp);
                    PN = drawVerticalLineToLineK(PN, tan, true, rayPointTmp);
                    Vector3 nodePosition = new Vector3(PN.getX(), PN.getY(), objectHeightPoint.z);
                    objectHeightPoint.set(PV.getX(), objectHeightPoint.y, PV.getY());
                    if (PV.getY() > centerPoint.y) {
                        Log.v("createObj", "1");
                        currentObject.setHeight(-height);
                    } else {
                        Log.v("createObj", "2");
                        currentObject.setHeight(height);
                    }
                    currentObject.update(planeOffset);
                    currentObject.createInfoCard(nodePosition);
                    objects.add(currentObject);
                    arShowcaseTips.set(Static.CONTEXT.getString(R.string.take_picture));
                }

            }
        }

        // Unlike createPolygn, this attaches the marker to the scene as soon as it is built.
        // Afterwards only its position is updated.
        if (locationAnchorNode == null) {
            locationAnchorNode = new AnchorNode();
            if (planeOffset == 2) {
                locationAnchorNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
            }
            node3.setWorldScale(new Vector3(0.02f, 0.02f, 0.02f));
            node1.setParent(locationAnchorNode);
            node2.setParent(locationAnchorNode);
            node3.setParent(locationAnchorNode);
            node1.setRenderable(cylinderRenderable);
            node2.setRenderable(circularConeRenderable);
            node3.setRenderable(locationRenderable2);
            locationAnchorNode.addChild(node1);
            locationAnchorNode.addChild(node2);
            locationAnchorNode.addChild(node3);
            locationAnchorNode.setParent(mScene);
        }
        shouldHidden(mScene.getCamera().getWorldPosition(),rayPoint);

        // Between the first and second tap, the end follows the aim each frame, and the live
        // distance is shown and stored in picWidth.
        if (currentIndex == MIX_INDEX) {
            if (planeOffset == 1) {
                objectEndPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                moveLine(objectEndPoint);
                updateCurrentText(picWidth = (float) Vector3DHepler.distanceBetweenTwoPoints(objectStartPoint, objectEndPoint));
            }
            if (planeOffset == 2) {
                objectEndPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                moveLine(objectEndPoint);
                updateCurrentText(picWidth = (float) Vector3DHepler.distanceBetweenTwoPoints(objectStartPoint, objectEndPoint));

            }

        }
        // Between the second and third tap, the aim sets a provisional signed height each frame
        // and currentObject is redrawn. The readout shows the absolute value.
        if (currentIndex == MIDDLE_INDEX) {


            if (planeOffset == 1) {
                objectHeightPoint = new Vector3(rayPoint.x, planeVector.y, rayPoint.z);
                float width = (float) Vector3DHepler.distanceBetweenTwoPoints(objectStartPoint, objectEndPoint);
                float height = (float) pointToLineDis(objectHeightPoint, objectStartPoint, objectEndPoint);
                currentObject.setWidth(width);
                float tan = (objectEndPoint.z - objectStartPoint.z) / (objectEndPoint.x - objectStartPoint.x);
                Vector3 centerPoint = Vector3DHepler.getCenterPoint(objectStartPoint, objectEndPoint);
                Point PV = new Point(centerPoint.x, centerPoint.z);
                Point rayPointTmp = new Point(objectHeightPoint.x, objectHeightPoint.z);
                PV = drawVerticalLineToLineK(PV, tan, true, rayPointTmp);
                objectHeightPoint.set(PV.getX(), objectHeightPoint.y, PV.getY());
                if (PV.getY() > centerPoint.z) {
                    currentObject.setHeight(-height);
                } else {
                    currentObject.setHeight(height);
                }
                Log.v("updateCurrentText", "height:" + currentObject.getHeight());
                updateCurrentText(Math.abs(currentObject.getHeight()));
                currentObject.update(planeOffset);
            }
            if (planeOffset == 2) {
                objectHeightPoint = new Vector3(rayPoint.x, rayPoint.y, planeVector.z);
                float width = (float) Vector3DHepler.distanceBetweenTwoPoints(objectStartPoint, objectEndPoint);
                float height = (float) pointToLineDis(objectHeightPoint, objectStartPoint, objectEndPoint);
                currentObject.setWidth(width);
                float tan = (objectEndPoint.y - objectStartPoint.y) / (objectEndPoint.x - objectStartPoint.x);
                Vector3 centerPoint = Vector3DHepler.getCenterPoint(objectStartPoint, objectEndPoint);
                Point PV = new Point(centerPoint.x, centerPoint.y);
                Point rayPointTmp = new Point(objectHeightPoint.x, objectHeightPoint.y);
                PV = drawVerticalLineToLineK(PV, tan, true, rayPointTmp);
                objectHeightPoint.set(PV.getX(), objectHeightPoint.y, PV.getY());
                if (PV.getY() > centerPoint.y) {
                    currentObject.setHeight(-height);
                } else {
                    currentObject.setHeight(height);
                }
                Log.v("updateCurrentText", "height:" + currentObject.getHeight());
                updateCurrentText(Math.abs(currentObject.getHeight()));
                currentObject.update(planeOffset);
            }

        }

        if (locationAnchorNode != null) {
            locationAnchorNode.setWorldPosition(rayPoint);

        }

    }

    // distance from rayPoint to the line through point1 and point2
    private double pointToLineDis(Vector3 rayPoint, Vector3 point1, Vector3 point2) {
        // Projects rayPoint onto the line. t is the dot product of (rayPoint − point1) with the
        // direction, divided by the direction's squared length. The closest point is point1 + t·d.
        // For example, point1 (0,0,0), point2 (4,0,0) and rayPoint (1,3,0) give t = 4/16 = 0.25,
        // foot (1,0,0) and distance 3.
        Vector3 diffDirection = new Vector3(point2.x - point1.x, point2.y - point1.y, point2.z - point1.z);
        float t = ((rayPoint.x - point1.x) * diffDirection.x + (rayPoint.y - point1.y) * diffDirection.y
                + (rayPoint.z - point1.z) * diffDirection.z) / ((point2.x - point1.x) * diffDirection.x
                + (point2.y - point1.y) * diffDirection.y + (point2.z - point1.z) * diffDirection.z);
        float xx = point1.x + t * (point2.x - point1.x);
        float yy = point1.y + t * (point2.y - point1.y);
        float zz = point1.z + t * (point2.z - point1.z);
        // Coincident point1 and point2 make the denominator 0, so t is a float NaN and the method
        // returns NaN rather than throwing.
        return Math.sqrt(Math.pow((rayPoint.x - xx), 2) + Math.pow((rayPoint.y - yy), 2) + Math.pow((rayPoint.z - zz), 2));
    }

    /**
     * Wall mode (arType 1 or 4, horizontal planes only). The first tap starts the bottom line. The
     * second ends it after a width check and starts a wall preview whose height follows the
     * camera. The third checks the height, commits the wall through addWall and returns to step 0.
     */
    private synchronized void createBackground(Vector3 rayPoint, MotionEvent motionEvent, int planeOffset, Frame frame) {
        if (motionEvent != null) {
            currentIndex++;
            if (currentIndex == MIX_INDEX) {
                Log.v("currentIndex1:", "" + currentIndex);
                createLine(rayPoint);
                userTips.set(Static.CONTEXT.getString(R.string.ar_move_poit));
                // Starts the bottom-line route with its focus shown; later clips on this route are
                // placed with isShowFocus false.
                tryPlaceNewRoute(rayPoint, planeOffset, false, true);

            }
            if (currentIndex == MIDDLE_INDEX) {
                // A bottom line shorter than the minimum background width undoes the increment, so
                // the step repeats. For example, with a minimum x of 1.0 m, a 0.8 m line keeps
                // currentIndex at 1 and shows the toast.
                double tmpWidth = Vector3DHepler.distanceBetweenTwoPoints(lineStartPoint, rayPoint);
                Point backGround = SmartWheelConfig.getInstance().calMinBgSize();
                if (tmpWidth < backGround.getX()) {
                    currentIndex--;
                    AppToast.show("The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(backGround.getX()) + "," + DistanceUtil.getDistanceWithCurrentUnit(backGround.getY()) + "].");
                } else {
                    userTips.set(Static.CONTEXT.getString(R.string.ar_aim_phont));
                    markBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_wall));
                    Log.v("currentIndex4:", "" + currentIndex);
                    updateWidth(lineStartPoint, rayPoint);
                    tryPlaceClip(rayPoint,planeOffset,false,true);
                    // NewWall wraps the finished bottom route. A vertical guide starts at the
                    // bottom midpoint and a horizontal one lies along the top. A new route then
                    // begins at that midpoint, ready to take the top clip on the third tap.
                    currentWall = new NewWall(mRoutes.get(mRoutes.size()-1));
                    createLine(Vector3DHepler.getCenterPoint(currentWall.getBottomLine().getmClips().get(currentWall.getBottomLine().getmClips().size()-2).getLocation(),currentWall.getBottomLine().getmClips().get(currentWall.getBottomLine().getmClips().size()-1).getLocation()));
                    createHLine(currentWall.getBottomLine().getmClips().get(currentWall.getBottomLine().getmClips().size()-2).getLocation(),currentWall.getBottomLine().getmClips().get(currentWall.getBottomLine().getmClips().size()-1).getLocation());
                    createWall(currentWall);
                    currentWall.setWidth(picWidth);
                    // lineStartPoint was just moved to the bottom midpoint by createLine, so the
                    // vertical route starts there and not at the first tap.
                    tryPlaceNewRoute(lineStartPoint,planeOffset,false,false);
                    wallCollimationShow.set(View.VISIBLE);
                }
            }
            if (currentIndex == MAX_INDEX) {
                // At this step lineStartPoint and lineEndPoint are the vertical guide's bottom and
                // top, so tmpWidth is really the wall height, checked against the minimum y.
                double tmpWidth = Vector3DHepler.distanceBetweenTwoPoints(lineStartPoint, lineEndPoint);
                Point backGround = SmartWheelConfig.getInstance().calMinBgSize();
                if (tmpWidth < backGround.getY()) {
                    currentIndex--;
                    AppToast.show("The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(backGround.getX()) + "," + DistanceUtil.getDistanceWithCurrentUnit(backGround.getY()) + "].");
                } else {
                    userTips.set(Static.CONTEXT.getString(R.string.ar_add_background));
                    wallCollimationShow.set(View.GONE);
                    markBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_camera));
                    currentIndex = INVALID_INDEX;
                    updateHeight(lineStartPoint, lineEndPoint);
                    // The top clip closes the vertical route. addWall then pairs that route with
                    // the bottom route and copies currentWall's size, which is why currentWall is
                    // cleared only afterwards.
                    tryPlaceClip(lineEndPoint,1,false,false);
                    addWall();
                    lineStartPoint = null;
                    lineEndPoint = null;
                    removeHLine();
                    removeLine();
                    mScene.removeChild(wallAnchorNode);
                    currentWall = null;
                }


            }
        }
        // The marker is created lazily except during step 1 and positioned on the aim except
        // during step 2. In step 2 it is detached every frame while the height is being set.
        if (locationAnchorNode == null && currentIndex != MIX_INDEX) {
            locationAnchorNode = new AnchorNode();
            if (planeOffset == 2) {
                locationAnchorNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1, 0, 0), 90f));
            }
            node3.setWorldScale(new Vector3(0.02f, 0.02f, 0.02f));
            node1.setParent(locationAnchorNode);
            node2.setParent(locationAnchorNode);
            node3.setParent(locationAnchorNode);
            node1.setRenderable(cylinderRenderable);
            node2.setRenderable(circularConeRenderable);
            node3.setRenderable(locationRenderable2);
            locationAnchorNode.addChild(node1);
            locationAnchorNode.addChild(node2);
            locationAnchorNode.addChild(node3);
        }
        shouldHidden(mScene.getCamera().getWorldPosition(),rayPoint);
        if (locationAnchorNode != null &&  currentIndex != MIDDLE_INDEX) {
            locationAnchorNode.setParent(mScene);
            locationAnchorNode.setWorldPosition(rayPoint);

        }
        if (currentIndex == MIX_INDEX) {
            moveLine(rayPoint);
            updateCurrentText(lineStartPoint, lineEndPoint);
        }
        // In step 2, calWallHeight turns the camera's view direction into a height above the
        // bottom line. The wall preview, the vertical guide (bottom midpoint raised by that
        // height) and the top line follow it each frame.
        if (currentIndex == MIDDLE_INDEX) {
            if (currentWall != null) {
                double wallHeight = calWallHeight(currentWall, frame.getCamera());
                currentWall.updateHeight(wallHeight);
                moveWall(currentWall);
                Vector3 bottomPointLeft = currentWall.getBottomLine().getmClips().get(0).getLocation();
                Vector3 bottomPointRight = currentWall.getBottomLine().getmClips().get(1).getLocation();
                Vector3 bottomPointCenter = Vector3DHepler.getCenterPoint(bottomPointLeft, bottomPointRight);
                lineEndPoint = new Vector3(lineStartPoint.x, (float) (lineStartPoint.y + wallHeight), lineStartPoint.z);
                Vector3 topPoint = new Vector3(bottomPointRight.x, (float) (bottomPointRight.y + wallHeight), bottomPointRight.z);
                moveLine(lineEndPoint);
                updateCurrentText(bottomPointCenter, lineEndPoint);
                moveHLine(topPoint);

                if (locationAnchorNode != null) {
                    mScene.removeChild(locationAnchorNode);
                }

            }
        }

    }

    /**
     * Device orientation in degrees as tracked by getOritation, starting at 90. It is passed to
     * imageToBitmap so the captured frames are rotated to match.
     */
    private int bgRotation = 90;
    /**
     * Start and end angles of the icon rotation. getOritation computes them from the old and new
     * bgRotation.
     */
    private float fromRotation = 0;
    private float toRotation = 0;

    /**
     * Per-frame driver. It takes at most one queued tap, feeds the magnifier and the point cloud,
     * and runs plane detection while STATUS is STATUS_ENSUREPLAN. Once ensurePlane is set, it
     * passes the aim point to the create method for arType. A tap taken on a frame without
     * tracking is lost.
     */
    private synchronized void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        MotionEvent tap = mQueuedSingleTaps.poll();
        // After a plane is locked, each frame's camera image becomes the magnifier picture. The
        // image is closed at once to hand it back to ARCore.
        if (ensurePlane != null) {
            try {
                //这个是放大镜的
                magnifyingShow.set(View.VISIBLE);
                Image image = frame.acquireCameraImage();
                magnifying.set(ImageUtils.imageToDrawable(image));
                image.close();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }
        }

        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }

        // While detecting, the point cloud is refreshed from this frame and released right after.
        // The node is added back if reset() removed it.
        if (ensurePlane == null) {
            PointCloud pointCloud = frame.acquirePointCloud();
            pointCloudNode.update(pointCloud);
            pointCloud.release();
            if (!mScene.getChildren().contains(pointCloudNode)){
                mScene.addChild(pointCloudNode);
            }
        }


        setLookDirection();

        // The pad node and the detection anchor are reattached after reset(), which only detaches
        // them.
        if (STATUS == STATUS_ENSUREPLAN && detectPlaneNode != null) {


            if (!detectPlaneNode.getChildren().contains(planeNode)) {
                detectPlaneNode.addChild(planeNode);
            }

        }

        if (STATUS == STATUS_ENSUREPLAN && detectPlaneNode != null && !mScene.getChildren().contains(detectPlaneNode)) {
            detectPlaneNode.setParent(mScene);

        }

        // Detection pass. It hit-tests the center tap and moves the pad to the hit. With no planes
        // tracked yet, the pad shows the no-plane texture and the method returns early, skipping
        // the animator check and the drawing steps.
        if (STATUS == STATUS_ENSUREPLAN && detectPlaneNode != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {

            Collection<Plane> planes = arSceneView.getSession().getAllTrackables(Plane.class);
            //开始取得交点
            List<HitResult> hitResultList = frame.hitTest(motionEvent);
            if (hitResultList.size() > 0) {
                HitResult hitResult = hitResultList.get(0);
                Vector3 rayPoint = new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz());
                if (!mScene.getChildren().contains(detectPlaneNode)) {

                    detectPlaneNode.setParent(mScene);

                }
                if (planeNode != null) {
                    planeNode.setRenderable(planRenderable);

                }
                detectPlaneNode.setWorldPosition(rayPoint);

                //没有探测到平面就换大图,确定了切换小图
                if (planes == null || planes.size() == 0) {
                    detectPlaneNode.setRenderable(noPlanRenderable);
                    return;
                }
                detectPlaneNode.setRenderable(null);

                // Planes that do not contain the hit mark the surface as missing and move on to
                // the next plane. The first plane that contains the hit decides, and the loop
                // breaks after it. arType 1 accepts only non-vertical planes, while other types
                // accept both and turn the pad to a vertical plane's orientation.
                for (Plane plane : planes) {
                    if (!plane.isPoseInExtents(hitResult.getHitPose())
                            && !plane.isPoseInPolygon(hitResult.getHitPose())) {
                        surfaceDetect = false;
                        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
                        if (planeNode != null) {
                            planeNode.setRenderable(noPlanRenderable);
                        }
                        continue;
                    }
                    if (arType == 1) {
                        if (plane.getType() != Plane.Type.VERTICAL) {
                            surfaceDetect = true;
                            planeNode.setRenderable(planRenderable);
                        } else {
                            surfaceDetect = false;
                        }

                    } else {
                        if (plane.getType() == Plane.Type.VERTICAL) {
                            surfaceDetect = true;
                            float xRot = plane.getCenterPose().getRotationQuaternion()[0];
                            float yRot = plane.getCenterPose().getRotationQuaternion()[1];
                            float zRot = plane.getCenterPose().getRotationQuaternion()[2];
                            float wRot = plane.getCenterPose().getRotationQuaternion()[3];
                            Quaternion quaternion = new Quaternion(xRot, yRot, zRot, wRot);
                            planeNode.setLocalRotation(quaternion);
                            planeNode.setRenderable(planRenderable);
                        } else {
                            surfaceDetect = true;
                            planeNode.setRenderable(planRenderable);
                        }
                    }


                    if (planeNode.getRenderable() == null) {
                        planeNode.setRenderable(noPlanRenderable);
                    }

                    if (surfaceDetect) {
                        userTips.set(Static.CONTEXT.getString(R.string.ar_surface_detected_plane));
                    }
                    // A pending tap over an accepted surface locks the plane. planeVector keeps
                    // the hit point, whose y or z fixes all later drawing. STATUS moves to
                    // editing, the detection visuals and point cloud are removed, and the mode
                    // selector is hidden.
                    if (tap != null && ensurePlane == null && surfaceDetect) {
                        if (mScene.getChildren().contains(detectPlaneNode)) {
                            mScene.removeChild(detectPlaneNode);
                        }
                        ensurePlane = plane;
                        if (mScene.getChildren().contains(pointCloudNode)){
                            mScene.removeChild(pointCloudNode);
                        }
                        planeVector = rayPoint;
                        STATUS = STATUS_EDIT_ROUTE;
                        arShowcaseTips.set(Static.CONTEXT.getString(R.string.select_first_point));
                        userTips.set(Static.CONTEXT.getString(R.string.ar_aim_point));
                        markBg.set(Static.CONTEXT.getDrawable(R.drawable.selector_mark));
                        mode = ENSURE_PLANE;
                        enableHorizontalView(false);
                        if (detectPlaneNode.getChildren().contains(planeNode)) {
                            detectPlaneNode.removeChild(planeNode);
                        }
                        if (detectPlaneNode.getChildren().contains(vPlaneNode)) {
                            detectPlaneNode.removeChild(vPlaneNode);
                        }
                        if (detectPlaneNode.getChildren().contains(noPlaneNode)) {
                            detectPlaneNode.removeChild(noPlaneNode);
                        }
                        if (planeNode != null) {
                            planeNode.setRenderable(null);
                        }
                        // Clearing tap keeps the press that locked the plane from also placing a
                        // first point in the drawing step below.
                        tap = null;
                    }
                    break;
                }
            } else {
                surfaceDetect = false;
                if (planeNode != null) {
                    planeNode.setRenderable(null);
                }

            }
        } else if (STATUS == STATUS_ENSUREPLAN) {
            surfaceDetect = false;
            if (planeNode != null) {
                planeNode.setRenderable(null);
            }

        }

        // Once any plane is tracked during detection, the scanning animation is cancelled on the
        // main thread through Observable.just and its image is hidden.
        if (objectAnimator != null) {
            if (objectAnimator.isRunning() && arSceneView.getSession().getAllTrackables(Plane.class).size() >= 1 && STATUS == STATUS_ENSUREPLAN) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> objectAnimator.cancel());
                detectIvShow.set(View.GONE);
            }
        }

        // Polygon drawing: non-vertical planes use the plane y = planeVector.y and vertical ones
        // the plane z = planeVector.z. The loop stops once the polygon is complete.
        if (!polygonComplete && ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING && arType == 3) {

            if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                Vector3 rayPointH = rayIntersectionWithHorizontalPlane(planeVector.y);
                createPolygn(rayPointH, tap, 1);

            } else {
                Vector3 rayPointV = rayIntersectionWithVerticalPlane(planeVector.z);
                createPolygn(rayPointV, tap, 2);
            }
        } else if (arType == 3) {
            if (locationAnchorNode != null){
                mScene.removeChild(locationAnchorNode);
            }
            if (lineStartPoint != null) {
                moveLine(lineStartPoint);
            }
        }

        if (ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING && arType == 2) {
            if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                Vector3 rayPointH = rayIntersectionWithHorizontalPlane(planeVector.y);
                createObj(rayPointH, tap, 1, frame);
            } else {
                Vector3 rayPointV = rayIntersectionWithVerticalPlane(planeVector.z);
                createObj(rayPointV, tap, 2, frame);

            }
        } else if (arType == 2) {
            if (locationAnchorNode != null){
                mScene.removeChild(locationAnchorNode);
            }
            if (lineStartPoint != null) {
                moveLine(lineStartPoint);
            }
        }


        // Walls are drawn only on non-vertical planes. On a vertical plane nothing is called for
        // types 1 and 4.
        if (ensurePlane != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING && (arType == 1 || arType == 4)) {
            if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                Vector3 rayPointH = rayIntersectionWithHorizontalPlane(planeVector.y);
                createBackground(rayPointH, tap, 1, frame);
            }
        } else if (arType == 1) {
            if (locationAnchorNode != null){
                mScene.removeChild(locationAnchorNode);
            }
            if (lineStartPoint != null) {
                moveLine(lineStartPoint);
            }
        }
    }

    private void enableHorizontalView(boolean visible) {
        if (visible) {
            binding.horizontalView.setVisibility(View.VISIBLE);
        } else {
            binding.horizontalView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * The scanning image swings sideways: translationX runs 0 → endVal → 0 → −endVal → 0 every 5 s
     * and repeats until a plane appears. endVal is half the free screen width minus 200 px. For
     * example, a 1080 px screen and a 280 px image give 400 − 200 = 200.
     */
    private void initObjectAnimator() {
        float endVal = ((float) DeviceUtil.getScreenW() - binding.ivDetected.getWidth()) / 2f - 200f;


        objectAnimator = ObjectAnimator.ofFloat(binding.ivDetected, "translationX", 0, endVal, 0, -endVal, 0);
        objectAnimator.setDuration(5000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sets the zero text for the configured unit. Decimal units show 0.00 with an FT or M label.
     * Feet-inch and inch-fraction texts carry their own marks, so the label is blanked and the
     * live distance reset as well.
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
     * Reads arType and commandTag from the intent's data bundle, gets the AR fragment and scene,
     * and wires the mark button and the Messenger events. It then fills the mode selector and
     * chooses the first hint.
     */
    private void init() {
        resetWidthAndHeight();
        realm = Realm.getDefaultInstance();
        vibrator =
                (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        displayRotationHelper = new DisplayRotationHelper(activity);
        // Without a data bundle, arType stays 0, and the frame loop then calls none of the create
        // methods.
        Bundle bundle = activity.getIntent().getBundleExtra("data");
        if (bundle != null) {
            dataType = bundle.getString("commandTag");
            arType = bundle.getInt("arType", 0);
        }
        arFragment =
                (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        currentIndex = INVALID_INDEX;
        // Mark button. In arType 1 or 4, once markBg shows the camera icon (set after a wall is
        // committed), a press captures the photo (type 1) or sends the background to the drawing
        // (type 4). Otherwise it queues the center tap for the next frame. Drawables loaded from
        // the same resource share one ConstantState, which is why equals works here.
        RxView.clicks(binding.tvMark).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Log.v("rotation:", "rotation:" + bgRotation);
                    Log.v("ArCore1:", "size:" + arFragment.getArSceneView().getArFrame().hitTest(motionEvent).size());
                    if (arType == 4 || arType == 1) {
                        Drawable.ConstantState cameraState = Static.CONTEXT.getResources().getDrawable(R.drawable.ar_camera).getConstantState();
                        if (markBg.get().getConstantState().equals(cameraState)) {
                            if (arType == 1) {
                                takeBgPhoto();
                            } else if (arType == 4) {
                                arModeChange();
                            }
                        } else {
                            mQueuedSingleTaps.offer(motionEvent);
                        }

                    } else {
                        mQueuedSingleTaps.offer(motionEvent);
                    }
                });

        initArTypeUi();

        // The horizontal selector is filled only when initArTypeUi loaded labels, which happens
        // for arType 1, 2 and 3. Picking one calls initUi.
        if (data.size() >= 1) {
            binding.horizontalView.setSeeSize(data.size());
            binding.horizontalView.setSelectedListener(selectedListener);
            binding.horizontalView.setData(data);
        }
        Messenger.getDefault().register(this, "CLOSE_ACTIVITY", () -> {
            activity.finish();
        });
        // A widget chosen in the library popup needs at least one committed wall. Otherwise only
        // the no-wall hint is shown.
        Messenger.getDefault().register(this, "ADD_AR_WIDGET_FROM_LIBRARY", ObjectModel.class, (objectModel) -> {
            libraryPop.dismiss();
            if (walls.size() == 0) {
                userTips.set(Static.CONTEXT.getString(R.string.no_wall));
            } else {
                createRenderFromWidget(objectModel.getWidgetModel());
            }
        });



        // While the stored MASK_AR_PAINT_CLICK_CHANGE_REALITY flag is true (its default), the
        // step-by-step showcase tip replaces the bottom hint.
        if (SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)){
            arShowcaseTipsShow.set(View.VISIBLE);
            measureTipBottomShow.set(View.GONE);
            arShowcaseTips.set(Static.CONTEXT.getString(R.string.scan_surface));
        }else {
            arShowcaseTipsShow.set(View.GONE);
            measureTipBottomShow.set(View.VISIBLE);
        }



    }

    /**
     * Places a library widget on the last wall. The bounding rectangle of the widget's
     * deserialized points sets the size of a thin textured cube parented to the wall anchor.
     * Widgets wider or taller than the wall are refused with a toast, and types other than 5 and 1
     * are ignored.
     */
    private void createRenderFromWidget(WidgetModel objectModel) {

        NewWall currentWall = walls.get(walls.size() - 1);
        CopyOnWriteArrayList<WidgetPoint> pointList = DrawUtils.deserialization(objectModel.getPointsData(), WidgetPoint.class);
        Point leftTmp = DrawUtils.getRectMinPoint(pointList);
        Point rightTmp = DrawUtils.getRectMaxPoint(pointList);
        // rectWidth is the horizontal span of the bounding box and rectHeight its vertical span,
        // both measured by DistanceUtil.getDistance.
        double rectWidth = DistanceUtil.getDistance(leftTmp, new Point(rightTmp.getX(), leftTmp.getY()));
        double rectHeight = DistanceUtil.getDistance(new Point(rightTmp.getX(), leftTmp.getY()), rightTmp);
        SmartWheelConfig.getInstance().calMinBgSize();
        if (rectWidth > currentWall.getWidth() || rectHeight > currentWall.getHeight()) {
            AppToast.show("The object  size should smaller than background size [" + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getWidth()) + "," + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getHeight()) + "].");

        } else {

            WallInfo wallInfo = new WallInfo();
            Bitmap image = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 decodes the stored image at half its width and half its height.
            options.inSampleSize = 2;
            if (objectModel.getWidget_type() == 5) {
                if (objectModel.getBack_foreground_image() != null) {
                    image = BitmapFactory.decodeByteArray(objectModel.getBack_foreground_image(), 0,
                            objectModel.getBack_foreground_image().length, options);
                } else if (objectModel.getBackground_image() != null) {
                    image = BitmapFactory.decodeByteArray(objectModel.getBackground_image(), 0,
                            objectModel.getBackground_image().length, options);
                }

            } else if (objectModel.getWidget_type() == 1) {
                image = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
            } else {
                return;
            }


            // The texture and material load asynchronously, so wallInfoList grows only when the
            // callback runs, not when this method returns.
            Texture.builder().setSource(image).build()
                    .thenAccept(
                            texture ->
                                    MaterialFactory.makeTransparentWithTexture(activity, texture)
                                            .thenAccept(
                                                    material -> {
                                                        Log.v("createRenderFromWidget", "width:" + rectWidth + "height:" + rectHeight);
                                                        ModelRenderable cube = ShapeFactory.makeCube(new Vector3(
                                                                        (float) rectWidth,
                                                                        (float) rectHeight,
                                                                        ar_object_size_fator),
                                                                new Vector3(0.0f, 0.0f, 0.0f),
                                                                material);
                                                        currentWall.getvRoute().getmClips()
                                                                .get(currentWall.getvRoute().getmClips().size() - 1).getLocation();
                                                        currentWall.getvRoute().getmClips()
                                                                .get(currentWall.getvRoute().getmClips().size() - 2).getLocation();

                                                        new AnchorNode().setParent(mScene);
                                                        arFragment.getTransformationSystem();
                                                        ModelNode node = new ModelNode();
                                                        objectNode = node;
                                                        node.setRenderable(cube);
                                                        node.setParent(currentWall.getWallAnchorNode());
                                                        // The anchor sits at the wall's top center, so y =
                                                        // −height/2 centers the widget vertically. With
                                                        // MASK_AR_BG_COMPLETE true, the first widget is
                                                        // shifted right and the second left. For example, on
                                                        // a 3 m wall a 1 m widget moves by 0.5, and a 2 m
                                                        // widget also moves by 1 − 0.5 = 0.5, so its edge
                                                        // meets the wall edge.
                                                        Vector3 nodePosition = new Vector3(0, (float) (-currentWall.getHeight() / 2), 0);
                                                        if (SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true) && wallInfoList.size() == 0) {
                                                            if (currentWall.getWidth() / 2 > rectWidth) {
                                                                nodePosition.x += rectWidth / 2;
                                                            }
                                                        }
                                                        if (SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true) && wallInfoList.size() == 0) {
                                                            if (currentWall.getWidth() / 2 < rectWidth) {
                                                                double tmpXDistance = (rectWidth - currentWall.getWidth() / 2);
                                                                nodePosition.x += ((rectWidth / 2) - tmpXDistance);

                                                            }
                                                        }
                                                        if (SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true) && wallInfoList.size() == 1) {
                                                            if (currentWall.getWidth() / 2 > rectWidth) {
                                                                nodePosition.x -= rectWidth / 2;
                                                            }
                                                        }
                                                        if (SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true) && wallInfoList.size() == 1) {
                                                            if (currentWall.getWidth() / 2 < rectWidth) {
                                                                double tmpXDistance = (rectWidth - currentWall.getWidth() / 2);
                                                                nodePosition.x -= ((rectWidth / 2) - tmpXDistance);

                                                            }
                                                        }
                                                        // The bounds are kept relative to the wall anchor in
                                                        // the same space as the drag checks in
                                                        // sceneViewTouch.
                                                        Vector3 minPoint = new Vector3((float) (nodePosition.x - rectWidth / 2), (float) (nodePosition.y - rectHeight / 2), nodePosition.z);
                                                        Vector3 maxPoint = new Vector3((float) (nodePosition.x + rectWidth / 2), (float) (nodePosition.y + rectHeight / 2), nodePosition.z);
                                                        node.setLocalPosition(nodePosition);


                                                        wallInfo.setWidgetModel(objectModel);
                                                        wallInfo.setObjectNode(node);

                                                        wallInfo.setMinPoint(minPoint);
                                                        wallInfo.setMaxPoint(maxPoint);
                                                        wallInfoList.add(wallInfo);
                                                    }));
        }

    }

    /**
     * Applies each arType's controls. Type 1 and 4 show the add icon, type 2 the camera with an
     * enabled button, and type 3 the complete icon, disabled until the polygon closes. Types 1 to
     * 3 also load the selector labels.
     */
    private void initArTypeUi() {
        ivArHideShow.set(View.INVISIBLE);
        switch (arType) {
            case 1:
                measureTipTopShow.set(View.VISIBLE);
                takePic.set(Static.CONTEXT.getResources().getDrawable(R.drawable.ar_add));
                data.clear();
                data.addAll(Arrays.asList(Static.CONTEXT.getResources().getStringArray(R.array.horizontalScrollData)));
                break;
            case 2:
                disableCompleteBtn(true);
                measureTipTopShow.set(View.VISIBLE);
                data.clear();
                data.addAll(Arrays.asList(Static.CONTEXT.getResources().getStringArray(R.array.horizontalObjectScrollData)));
                takePic.set(Static.CONTEXT.getResources().getDrawable(R.drawable.take_pic));
                break;
            case 3:
                disableCompleteBtn(false);
                data.clear();
                data.addAll(Arrays.asList(Static.CONTEXT.getResources().getStringArray(R.array.horizontalObjectScrollData)));
                measureTipTopShow.set(View.GONE);
                takePic.set(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_ar_complete));
                break;
            case 4:
                measureTipTopShow.set(View.VISIBLE);
                takePic.set(Static.CONTEXT.getResources().getDrawable(R.drawable.ar_add));
                break;

        }
    }

    /**
     * Maps the selected label to arType by comparing it with the manual, square and shape strings.
     * An unmatched label keeps the current type.
     */
    private void initUi(int index) {
        if (data.get(index).equals(Static.CONTEXT.getString(R.string.manual))) {
            arType = 1;
        }
        if (data.get(index).equals(Static.CONTEXT.getString(R.string.square))) {
            arType = 2;
        }
        if (data.get(index).equals(Static.CONTEXT.getString(R.string.shape))) {
            arType = 3;
        }

        initArTypeUi();
    }

    /**
     * Builds the center tap used by every hit test. Action 1 is ACTION_UP, and the point is at
     * half the real screen width and half of (height − getSafeValue). For example, 1080×2340 with
     * a safe value of 140 gives (540, 1100).
     */
    private void initMotionEvent() {
        int width = DeviceUtil.getRealScreenWidth(activity);
        int height = DeviceUtil.getRealScreenHeight(activity);
        System.out.println("tag x:" + "width:" + width);
        System.out.println("tag y:" + "height:" + height);
        // a fixed tap at the screen center used for hit tests
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, width / 2, (height - DeviceUtil.getSafeValue()) / 2, 0);
    }

    private void enableMarkBtn(boolean enable) {
        binding.tvMark.setEnabled(enable);
        binding.tvMark.setClickable(enable);
        Log.v("isEnable", "enable:" + binding.ivBack.isEnabled());

    }


    /**
     * Pairs the second-to-last route (the bottom line) with the last route (the vertical line)
     * into a committed wall, so at least two routes must exist. It copies currentWall's size, so
     * callers clear currentWall only after this call.
     */
    private void addWall() {
        NewWall wall = new NewWall(mRoutes.get(mRoutes.size()-2));
        wall.setvRoute(mRoutes.get(mRoutes.size()-1));
        wall.setHeight(currentWall.getHeight());
        wall.setWidth(currentWall.getWidth());
        wall.addWall(activity);
        walls.add(wall);

        if (arType == 4) {
            createWallObj();
        }
    }

    /**
     * For arType 4, places widgets of types 1 and 5 from the current drawing onto the new wall, at
     * their offset from the drawing background's center. Any widget that would reach past the wall
     * is dropped. The rest go into existWallInfoList.
     */
    private void createWallObj() {
        NewWall currentWall = walls.get(walls.size() - 1);
        Point backGround = SmartWheelConfig.getInstance().calMinBgSize();
        // A wall smaller than the minimum background size lowers currentIndex and shows the toast,
        // and placement below still runs.
        if (currentWall.getWidth() < backGround.getX() || currentWall.getHeight() < backGround.getY()) {
            currentIndex = currentIndex - 1;
            AppToast.show("The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(backGround.getX()) + "," + DistanceUtil.getDistanceWithCurrentUnit(backGround.getY()) + "].");
        }
        DrawingBackgroundImageModel backgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (backgroundImageModel != null && backgroundImageModel.getImage() != null) {

            for (WidgetModel model : SmartWheelConfig.getInstance().getWidgetModels()) {
                if (model.getWidget_type() == 1 || model.getWidget_type() == 5) {
                    CopyOnWriteArrayList<WidgetPoint> pointList = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
                    Point leftTmp = DrawUtils.getRectMinPoint(pointList);
                    Point rightTmp = DrawUtils.getRectMaxPoint(pointList);
                    // infoPoint is the widget's box center in drawing units, later measured from
                    // the background center.
                    Point infoPoint = new Point((leftTmp.getX() + rightTmp.getX()) / 2, (leftTmp.getY() + rightTmp.getY()) / 2);
                    double rectWidth = DistanceUtil.getDistance(leftTmp, new Point(rightTmp.getX(), leftTmp.getY()));
                    double rectHeight = DistanceUtil.getDistance(new Point(rightTmp.getX(), leftTmp.getY()), rightTmp);
                    WallInfo wallInfo = new WallInfo();
                    Bitmap image = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    if (model.getWidget_type() == 5) {
                        if (model.getBack_foreground_image() != null) {
                            image = BitmapFactory.decodeByteArray(model.getBack_foreground_image(), 0,
                                    model.getBack_foreground_image().length, options);
                        } else if (model.getBackground_image() != null) {
                            image = BitmapFactory.decodeByteArray(model.getBackground_image(), 0,
                                    model.getBackground_image().length, options);
                        }

                    } else if (model.getWidget_type() == 1) {
                        image = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
                    } else {
                        return;
                    }


                    Texture.builder().setSource(image).build()
                            .thenAccept(
                                    texture ->
                                            MaterialFactory.makeTransparentWithTexture(activity, texture)
                                                    .thenAccept(
                                                            material -> {
                                                                Log.v("createRenderFromWidget", "width:" + rectWidth + "height:" + rectHeight);
                                                                ModelRenderable cube = ShapeFactory.makeCube(new Vector3(
                                                                                (float) rectWidth,
                                                                                (float) rectHeight,
                                                                                ar_object_size_fator),
                                                                        new Vector3(0.0f, 0.0f, 0.0f),
                                                                        material);
                                                                Vector3DHepler.getCenterPoint(currentWall.getvRoute().getmClips()
                                                                                .get(currentWall.getvRoute().getmClips().size() - 1).getLocation(),
                                                                        currentWall.getvRoute().getmClips()
                                                                                .get(currentWall.getvRoute().getmClips().size() - 2).getLocation());

                                                                ModelNode node = new ModelNode();
                                                                objectNode = node;
                                                                node.setRenderable(cube);
                                                                node.setParent(currentWall.getWallAnchorNode());
                                                                // x uses the offset as it is, while y subtracts it
                                                                // from the wall's middle height. For example, on a 2
                                                                // m wall a y offset of 0.3 gives −1 − 0.3 = −1.3,
                                                                // further down the face.
                                                                float tmpWidth = infoPoint.getX() - backgroundImageModel.getCenter_x();
                                                                float tmpHeight = infoPoint.getY() - backgroundImageModel.getCenter_y();


                                                                Vector3 nodePosition = new Vector3();
                                                                nodePosition.x = tmpWidth;
                                                                nodePosition.y = (float) (-currentWall.getHeight() / 2 - tmpHeight);
                                                                Vector3 minPoint = new Vector3((float) (nodePosition.x - rectWidth / 2), (float) (nodePosition.y - rectHeight / 2), nodePosition.z);
                                                                Vector3 maxPoint = new Vector3((float) (nodePosition.x + rectWidth / 2), (float) (nodePosition.y + rectHeight / 2), nodePosition.z);
                                                                // The same bounds as a drag: the box must stay
                                                                // within x ±width/2 and y between −|height| and 0.
                                                                // If it does not, the node is removed from the wall
                                                                // anchor.
                                                                if (minPoint.x < -currentWall.getWidth() / 2 || minPoint.y < -Math.abs(currentWall.getHeight())) {
                                                                    currentWall.getWallAnchorNode().removeChild(objectNode);
                                                                    objectNode = null;
                                                                } else if (maxPoint.x > currentWall.getWidth() / 2 || maxPoint.y > 0) {
                                                                    currentWall.getWallAnchorNode().removeChild(objectNode);
                                                                    objectNode = null;
                                                                } else {
                                                                    node.setLocalPosition(nodePosition);
                                                                    wallInfo.setWidgetModel(model);
                                                                    wallInfo.setObjectNode(node);
                                                                    wallInfo.setMinPoint(minPoint);
                                                                    wallInfo.setMaxPoint(maxPoint);
                                                                    wallInfo.setOffX(tmpWidth);
                                                                    wallInfo.setOffY(tmpHeight);
                                                                    existWallInfoList.add(wallInfo);
                                                                }
                                                            }));
                }

            }
        }


    }

    /**
     * Resets only the live reading. Decimal units use 0.00, and the two imperial text formats use
     * their own zero marks.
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

    private void resetWidthHeightDistance() {
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            userTipWidth.set("0'0\"");
            userTipHeight.set("0'0\"");
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            userTipWidth.set("0'");
            userTipHeight.set("0'");
        }
    }

    /**
     * The wall preview node is created once and reattached for each new wall. moveWall then sizes
     * and places it.
     */
    private void createWall(NewWall wall) {
        if (wallAnchorNode == null) {
            wallAnchorNode = new AnchorNode();
        }
        wallAnchorNode.setParent(mScene);
        wallAnchorNode.setRenderable(wallRenderable);
        moveWall(wall);


    }

    /**
     * Starts a new route with one clip at rayPoint, makes it active and appends it to mRoutes.
     * Later tryPlaceClip calls add to this same route.
     */
    private void tryPlaceNewRoute(Vector3 rayPoint, int planeOffset, boolean isGuideLine, boolean isShowFocus) {
        Route route = new Route(activity, arFragment.getTransformationSystem(), mRenderableHelper);
        route.addClip(rayPoint, planeOffset, isGuideLine, isShowFocus,true);
        mActiveRoute = route;
        mRoutes.add(mActiveRoute);
    }


    private void tryPlaceClip(Vector3 rayPoint, int planeOffset, boolean isGuideLine, boolean isShowFocus) {
        mActiveRoute.addClip(rayPoint, planeOffset, isGuideLine, isShowFocus,true);
    }

    /**
     * Collapses the guide line onto rayPoint. Both ends are copied from it, not aliased, and the
     * anchor is placed there with the helper's line renderable. moveLine then stretches the line
     * as the end moves, so mRenderableHelper must already exist.
     */
    private void createLine(Vector3 rayPoint) {
        if (lineStartPoint == null && rayPoint != null) {
            lineStartPoint = new Vector3(rayPoint.x, rayPoint.y, rayPoint.z);
        } else {
            if (rayPoint != null) {
                lineStartPoint.set(rayPoint.x, rayPoint.y, rayPoint.z);
            }

        }
        if (lineEndPoint == null && rayPoint != null) {
            lineEndPoint = new Vector3(rayPoint.x, rayPoint.y, rayPoint.z);
        } else {
            if (rayPoint != null) {
                lineEndPoint.set(rayPoint.x, rayPoint.y, rayPoint.z);
            }

        }
        if (lineAnchorNode == null) {
            lineAnchorNode = new AnchorNode();
        }
        if (rayPoint != null) {
            lineAnchorNode.setWorldPosition(rayPoint);
        }
        lineAnchorNode.setParent(mScene);
        lineAnchorNode.setRenderable(mRenderableHelper.getColoredLineRenderable());
        moveLine(rayPoint);

    }

    /**
     * Builds the wall's top line. Its length and rotation come from the two bottom points, but it
     * is placed at the field lineEndPoint, which the preceding createLine call set to the bottom
     * midpoint. moveHLine later slides it to the top.
     */
    private void createHLine(Vector3 lineHStartPoint, Vector3 lineHEndPoint) {
        if (lineHAnchorNode == null) {
            lineHAnchorNode = new AnchorNode();
        }
        if (lineHEndPoint != null) {
            lineHAnchorNode.setWorldPosition(lineHEndPoint);
        }
        lineHAnchorNode.setParent(mScene);
        lineHAnchorNode.setRenderable(mRenderableHelper.getColoredLineRenderable());
        if (lineHAnchorNode != null && lineHStartPoint != null && lineHEndPoint != null) {
            Vector3 slopV = new Vector3(0, 1, 0);
            Vector3 betweenVector = getDirectionVector(lineHStartPoint, lineHEndPoint);
            float disCube = betweenVector.length();
            Quaternion rotation = Quaternion.lookRotation(betweenVector, slopV);
            lineHAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, disCube));
            lineHAnchorNode.setWorldPosition(this.lineEndPoint);
            lineHAnchorNode.setWorldRotation(rotation);


        }

    }

    private void removeLine() {
        if (lineAnchorNode != null && mScene.getChildren().contains(lineAnchorNode)) {
            mScene.removeChild(lineAnchorNode);

        }
    }

    private void removeHLine() {
        if (lineHAnchorNode != null && mScene.getChildren().contains(lineHAnchorNode)) {
            mScene.removeChild(lineHAnchorNode);

        }
    }

    /**
     * Hit point saved when the plane was locked. Its y (horizontal plane) or z (vertical plane)
     * defines the drawing plane for every later ray.
     */
    private Vector3 planeVector;


    /**
     * Stretches the line node's z scale to the start-to-end distance, with 3 mm in x and y.
     * lookRotation turns it so z points from start to end, and it is placed at the end point. For
     * example, ends half a meter apart give a z scale of 0.5. A null rayPoint keeps the old end.
     */
    public void moveLine(Vector3 rayPoint) {
        if (lineEndPoint == null && rayPoint != null) {
            lineEndPoint = new Vector3(rayPoint.x, rayPoint.y, rayPoint.z);
        } else {
            if (rayPoint != null) {
                lineEndPoint.set(rayPoint.x, rayPoint.y, rayPoint.z);
            }
        }
        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 slopV = new Vector3(0, 1, 0);

            Vector3 betweenVector = getDirectionVector(lineStartPoint, lineEndPoint);
            float disCube = betweenVector.length();
            Quaternion rotation = Quaternion.lookRotation(betweenVector, slopV);
            lineAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, disCube));
            lineAnchorNode.setWorldPosition(lineEndPoint);
            lineAnchorNode.setWorldRotation(rotation);
            Log.v("moveDistance:", "line:" + disCube);
        }


    }

    /**
     * Only moves the top line to a new end point. Its length and angle stay as createHLine set
     * them.
     */
    public void moveHLine(Vector3 lineHEndPoin) {
        if (lineHAnchorNode != null && lineHEndPoin != null) {
            lineHAnchorNode.setWorldPosition(lineHEndPoin);
        }
    }

    /**
     * Places the wall face at the bottom midpoint raised by the height. The face model spans y
     * from −1 to 0, so scaling y by the height makes it reach the bottom line. The yaw is
     * −atan(dz/dx) in degrees. For example, a bottom from (0,0,0) to (1,0,1) gives 45°, so the
     * face turns −45° about up.
     */
    public void moveWall(NewWall newWall) {
        Vector3 bottomPointLeft = newWall.getBottomLine().getmClips().get(newWall.getBottomLine().getmClips().size() - 2).getLocation();
        Vector3 bottomPointRight = newWall.getBottomLine().getmClips().get(newWall.getBottomLine().getmClips().size() - 1).getLocation();
        Vector3 bottomPointCenter = Vector3DHepler.getCenterPoint(bottomPointLeft, bottomPointRight);
        Vector3 wallPointCenter  = new Vector3(bottomPointCenter.x, (float) (bottomPointCenter.y + newWall.getHeight()), bottomPointCenter.z);
        if (wallAnchorNode != null) {
            double distance = Vector3DHepler.distanceBetweenTwoPoints(bottomPointLeft, bottomPointRight);
            double angle = Math.atan((bottomPointRight.z - bottomPointLeft.z) / (bottomPointRight.x - bottomPointLeft.x)) * 180 / Math.PI;
            Quaternion rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);
            wallAnchorNode.setWorldScale(new Vector3((float) distance, (float) newWall.getHeight(), 0.002f));
            wallAnchorNode.setWorldPosition(wallPointCenter);
            wallAnchorNode.setWorldRotation(rotation);
        }
    }

    private Vector3 getDirectionVector(Vector3 start, Vector3 end) {
        return new Vector3(end.x - start.x, end.y - start.y, end.z - start.z);
    }

    /**
     * Live reading between two points, formatted in the current unit. It does nothing while either
     * point is null.
     */
    private void updateCurrentText(Vector3 startPoint, Vector3 endPoint) {
        if (startPoint != null && endPoint != null) {
            String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint));
            currentDistance.set(currentDistance1);
        }
    }

    private void updateCurrentText(double height) {
        String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(height);
        currentDistance.set(currentDistance1);
    }


    /**
     * Finished width from two points. It sets picWidth and the width text but, unlike the double
     * overloads, leaves the live reading as it is.
     */
    private void updateWidth(Vector3 startPoint, Vector3 endPoint) {
        double width = Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint);
        picWidth = (float) width;
        String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(width);
        userTipWidth.set(currentDistance1);
    }


    /**
     * Finished height from two points. It sets picHeight and the height text, then zeroes the live
     * reading because the segment is done.
     */
    private void updateHeight(Vector3 startPoint, Vector3 endPoint) {
        double height = Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint);
        picHeight = (float) height;
        String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(height);
        userTipHeight.set(currentDistance1);
        resetDistance();

    }


    private void updateHeight(double height) {
        picHeight = (float) height;
        String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(height);
        userTipHeight.set(currentDistance1);
        resetDistance();

    }

    private void updateWidth(double width) {
        picWidth = (float) width;
        String currentDistance1 = DistanceUtil.getDistanceWithCurrentUnit(width);
        userTipWidth.set(currentDistance1);
        resetDistance();

    }

    /**
     * Intersects the camera's forward ray with the vertical plane through the bottom line. That
     * plane is spanned by both ends and by the midpoint raised 0.2 m. The intersection is then
     * measured against the bottom line with distanceFromTouch to give the wall height.
     */
    private float calWallHeight(NewWall currentWall, Camera camera) {
        Pose cameraPose = camera.getDisplayOrientedPose();
        float x = cameraPose.tx();
        float y = cameraPose.ty();
        float z = cameraPose.tz();

        Log.v("wallHeight1", "cameraPose:tx:" + x + "ty:" + y + "tz:" + z);

        Vector3 cubeVector = getCameraRayVector(camera);
        Vector3 endPoint = new Vector3(x, y, z);
        Vector3 bottomLineFirst = currentWall.getBottomLine().getmClips().get(0).getLocation();
        Vector3 bottomLineEnd = currentWall.getBottomLine().getmClips().get(1).getLocation();

        Log.v("bottomLine1", "start:x:" + bottomLineFirst.x + "y:" + bottomLineFirst.y + "z:" + bottomLineFirst.z);
        Log.v("bottomLine2", "end:x:" + bottomLineEnd.x + "y:" + bottomLineEnd.y + "z:" + bottomLineEnd.z);
        Vector3 bottomNormalVector = Vector3DHepler.calNormalVector(bottomLineFirst, bottomLineEnd,
                new Vector3((bottomLineFirst.x + bottomLineEnd.x) * 0.5f,
                        bottomLineFirst.y + 0.2f,
                        (bottomLineFirst.z + bottomLineEnd.z) * 0.5f));
        Vector3 bottomFirstPoint = bottomLineFirst;
        Vector3 touchLine = cubeVector;
        Vector3 touchPoint = endPoint;
        Vector3 intersectPoint = Vector3DHepler.intersectPointFromLineVector(bottomNormalVector, bottomFirstPoint, touchLine, touchPoint);
        float wallHeight = Vector3DHepler.distanceFromTouch(intersectPoint, bottomLineFirst, bottomLineEnd);
        Log.v("wallHeight", "wallHeight:" + wallHeight);
        return wallHeight;
    }

    /**
     * Turns the camera quaternion into an axis and an angle for rotateAround: angle = 2·acos(qw)
     * and axis = (qx, qy, qz)/sin(acos(qw)). The vector rotated is (0, 0, −1), the forward
     * direction, and the result is normalized.
     */
    private Vector3 getCameraRayVector(Camera camera) {
        Pose cameraPose = camera.getDisplayOrientedPose();
        float qx = cameraPose.qx();
        float qy = cameraPose.qy();
        float qz = cameraPose.qz();
        float qw = cameraPose.qw();
        Log.v("wallHeight2", "cameraPose:qx:" + qx + "qy:" + qy + "qz:" + qz + "qw:" + qw);
        // rotate the forward vector (0, 0, -1) by the camera orientation
        float[] rotateCube = Vector3DHepler.rotateAround(0, 0, -1,
                (float) (qx / Math.sin(Math.acos(qw))),
                (float) (qy / Math.sin(Math.acos(qw))),
                (float) (qz / Math.sin(Math.acos(qw))),
                (float) Math.acos(qw) * 2f, 0, 0, 0);
        Vector3 cubeVector = Vector3DHepler.normalize(new Vector3(rotateCube[0], rotateCube[1], rotateCube[2]), false);

        return cubeVector;
    }

    /**
     * Stops gravity updates and closes the Realm opened in init before the base class tears down.
     */
    @Override
    public void onDestroy() {
        unregisterSensor();
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Clears the capture flag, returns to step 0 and restores the aim icon. arModeChange calls it
     * before capturing.
     */
    private void resetAgain() {
        isTakePic = false;
        currentIndex = INVALID_INDEX;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
    }

    /**
     * Returns to plane detection. It removes every AnchorNode and TransformableNode directly under
     * the scene, drops walls, routes, objects and widget lists, restarts the scan animation and
     * shows the mode selector. planeNode must exist, which happens only after the models have
     * loaded.
     */
    private void reset() {
        isStartAni = false;

        selectWall = null;
        firstShowcaseView = null;
        planeNode.setRenderable(null);
        planeNode.setLocalRotation(new Quaternion());
        enableHorizontalView(true);
        polygonComplete = false;
        currentIndex = INVALID_INDEX;
        polygonList.clear();
        polygonVector = null;
        isAdsorb = false;
        surfaceDetect = false;

        // Iterates over a copy of the children, so removing nodes does not disturb the list being
        // walked.
        ArrayList<Node> list = new ArrayList<>();
        list.addAll(mScene.getChildren());
        for (Node node : list) {
            if (node instanceof AnchorNode) {
                mScene.removeChild(node);
            }
            if (node instanceof TransformableNode){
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
        resetWidthAndHeight();
        resetDistance();
        ensurePlane = null;
        wallBtnShow.set(View.INVISIBLE);
        markBtnShow.set(View.VISIBLE);
        wallCollimationShow.set(View.GONE);
        walling = false;
        currentWall = null;
        walls.clear();
        mRoutes.clear();
        mActiveRoute = null;
        objects.clear();
        wallInfoList.clear();
        existWallInfoList.clear();
        objectAnimator.start();
        detectIvShow.set(View.VISIBLE);
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
        mode = INIT_MODE;
        walling = false;

    }

    // keeps info cards facing the camera and scaled by their distance
    private void setLookDirection() {

        // Every route clip's info card and both info nodes of each object turn to face the camera.
        // Beyond 0.5 m their x and y scale is distance/0.4 × 0.1, so 2 m gives 0.5. Within 0.5 m
        // it stays 0.1, which means the scale jumps from 0.1 to 0.125 when crossing 0.5 m.
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();
        for (Route route : mRoutes) {
            for (Clip clip : route.getmClips()) {
                if (clip.getmInfoCard() != null) {
                    Vector3 infoPointH = clip.getmInfoCard().getWorldPosition();
                    Vector3 vectorH = Vector3.subtract(cameraPos, infoPointH);
                    Quaternion rotationH = Quaternion.lookRotation(vectorH, Vector3.up());
                    clip.getmInfoCard().setWorldRotation(rotationH);
                    float tmpDistance = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, infoPointH);
                    Log.v("tmpDistance1.1", "tmpDistance:" + tmpDistance);
                    if (tmpDistance > 0.5) {
                        float scale = (float) (tmpDistance / 0.4 * 0.1);
                        clip.getmInfoCard().setLocalScale(new Vector3(scale, scale,0.05f));
                    } else {
                        clip.getmInfoCard().setLocalScale(new Vector3(0.1f, 0.1f,0.05f));
                    }
                }

            }
        }

        // node1 is a field initializer and never null. Its x and z scale is 1.75 × the camera
        // distance, so 0.8 m gives 1.4, while y stays 1.
        if (node1 != null) {
            //计算距离
            float tmpDistance = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, node1.getWorldPosition());
            scale = FINAL_SCALE * tmpDistance;
            Log.v("node1", "dis:" + tmpDistance);

            node1.setLocalScale(new Vector3(scale, 1f, scale));
        }
        for (NewObject object : objects){
            Vector3 infoPointH = object.getHInfoNode().getWorldPosition();
            Vector3 infoPointV = object.getVInfoNode().getWorldPosition();
            Vector3 vectorH = Vector3.subtract(cameraPos, infoPointH);
            Vector3 vectorV = Vector3.subtract(cameraPos, infoPointV);
            Quaternion rotationH = Quaternion.lookRotation(vectorH, Vector3.up());
            Quaternion rotationV = Quaternion.lookRotation(vectorV, Vector3.up());
            object.getHInfoNode().setWorldRotation(rotationH);
            object.getVInfoNode().setWorldRotation(rotationV);
            float tmpDistanceH = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, infoPointH);
            float tmpDistanceV = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, infoPointV);
            if (tmpDistanceH > 0.5) {
                float scale = (float) (tmpDistanceH / 0.4 * 0.1);
                object.getHInfoNode().setLocalScale(new Vector3(scale, scale, 0.05f));
            } else {
                object.getHInfoNode().setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
            }
            if (tmpDistanceV > 0.5) {
                float scale = (float) (tmpDistanceV / 0.4 * 0.1);
                object.getVInfoNode().setLocalScale(new Vector3(scale, scale, 0.05f));
            } else {
                object.getVInfoNode().setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
            }
            Log.v("tmpDistance1", "tmpDistance:" + tmpDistanceH);
            Log.v("tmpDistance2", "tmpDistance:" + tmpDistanceV);


        }

    }

    /**
     * true enables the take-picture button at full opacity. false disables it and dims it to 30%.
     */
    private void disableCompleteBtn(boolean isPlan) {
        binding.ivTakePic.setEnabled(isPlan);
        if (isPlan) {
            binding.ivTakePic.setAlpha(1f);
        } else {
            binding.ivTakePic.setAlpha(0.3f);

        }
    }

    private HorizontalselectedView.SelectedListener selectedListener = new HorizontalselectedView.SelectedListener() {
        @Override
        public void selectIndex(int index) {
            initUi(index);
        }
    };

    // foot of the perpendicular from begin onto the line through rayPoint with slope K
    private Point drawVerticalLineToLineK(Point begin, float K, boolean angle, Point rayPoint) {
        // With angle true and K ≠ 0, intersects the line through rayPoint with slope K and the
        // perpendicular through begin: x = (by − ry + K·rx + bx/K)/(K + 1/K). For example, begin
        // (0,0), rayPoint (0,1) and K 1 give x = −1/2 = −0.5 and y = 1 − 0.5 = 0.5. K 0 drops
        // straight to rayPoint's y. angle false keeps begin's y at rayPoint's x.
        Point end;
        float x;
        float y;
        if (!angle) {
            x = rayPoint.getX();
            y = begin.getY();
        } else {
            if (K == 0) {
                x = begin.getX();
                y = rayPoint.getY();
            } else {
                double numerator = begin.getY() - rayPoint.getY() + rayPoint.getX() * K + begin.getX() / K;
                x = (float) (numerator / (K + 1.0 / K));
                y = rayPoint.getY() + K * (x - rayPoint.getX());
            }

        }
        end = new Point(x, y);


        return end;
    }

    /**
     * Uses only the x/z distance between the camera and the aim point. Under 0.16 m the cylinder
     * and cone are detached, otherwise they are put back, and node3 is never touched.
     * locationAnchorNode must exist when this is called.
     */
    private boolean shouldHidden(Vector3 cameraPoint,Vector3 driectPoint){
        float distance = (float) DistanceUtil.getDefaultMUnitDistance(new Point(cameraPoint.x,cameraPoint.z),new Point(driectPoint.x,driectPoint.z));
        Log.v("shouldHidden","dis:"+distance);
        boolean should;
        if (distance < 0.16){
            should = true;
        }else {
            should = false;
        }
        if (should){
            if (locationAnchorNode.getChildren().contains(node1)){
                locationAnchorNode.removeChild(node1);
            }

            if (locationAnchorNode.getChildren().contains(node2)){
                locationAnchorNode.removeChild(node2);
            }

        }else {
            if (!locationAnchorNode.getChildren().contains(node1)){
                locationAnchorNode.addChild(node1);
            }

            if (!locationAnchorNode.getChildren().contains(node2)){
                locationAnchorNode.addChild(node2);
            }

        }

        return should;
    }

    /**
     * Intersects the center ray with the plane y = planeY, with ray length t = (planeY −
     * origin.y)/dir.y. For example, a camera at y 1.4 with dir.y −0.5 and a plane at y 0 gives t =
     * 2.8, and the point is origin + 2.8·dir. A ray parallel to the plane that misses it, or a
     * plane behind the camera, returns (0, 0, 0).
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float planeY) {
        //获取手机触点坐标信息
        HitTestRay hitTestRay = hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());
        Vector3 rayOrigin = hitTestRay.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(hitTestRay.getDirection(), false);
        Vector3 pointOnPlane = Vector3.zero();

        if (rayDirection.y == 0f) {
            if (rayOrigin.y == planeY) {
                pointOnPlane = rayOrigin;
            } else {
                // ray runs parrallel to plane and misses it
            }
        } else {
            // get ray length until intersection
            float rayLength = (planeY - rayOrigin.y) / rayDirection.y;
            if (rayLength < 0) {
                // plane is behind us
            } else {
                //计算向量
                Vector3 vector3 = new Vector3(rayDirection.x * rayLength,rayDirection.y * rayLength, rayDirection.z * rayLength);
                pointOnPlane = Vector3.add(rayOrigin, vector3);
            }
        }
        return pointOnPlane;
    }

    // ray from the camera position through the given screen point
    private HitTestRay hitTestRayFromScreenPos(float x, float y) {
        Vector3 zero = Vector3.zero();
        HitTestRay hitTestRay = new HitTestRay();
        hitTestRay.setDirection(zero);
        hitTestRay.setOrigin(zero);
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();
        Ray ray = mScene.getCamera().screenPointToRay(x, y);
        ray.getOrigin();
        hitTestRay.setDirection(Vector3DHepler.normalize(Vector3.subtract(Vector3.add(ray.getOrigin(), ray.getDirection()),
                cameraPos), false));
        hitTestRay.setOrigin(cameraPos);
        return hitTestRay;
    }

    // point-in-polygon test by ray casting
    private boolean rayCasting(Point point, List<Vector3> polygon, Plane plane) {
        double px = point.getX();
        double py = point.getY();
        int size = polygon.size();
        boolean inside = false;
        int j = size - 1;
        for (int i = 0; i < size; i++) {
            double sx;
            double sy;
            double tx;
            double ty;
            // Coordinates are (x, y) when ensurePlane is not vertical and (x, z) when it is.
            if (ensurePlane.getType() != Plane.Type.VERTICAL) {
                sx = polygon.get(i).x;
                sy = polygon.get(i).y;
                tx = polygon.get(j).x;
                ty = polygon.get(j).y;
            } else {
                sx = polygon.get(i).x;
                sy = polygon.get(i).z;
                tx = polygon.get(j).x;
                ty = polygon.get(j).z;
            }
            if (sx == px && sy == py || tx == px && ty == py) {
                return true;
            }
            if (sy < py && ty >= py || sy >= py && ty < py) {
                double crossX = sx + (py - sy) * (tx - sx) / (ty - sy);
                if (crossX == px) {
                    return true;
                }
                if (crossX > px) {
                    inside = !inside;
                }
            }
            j = i;
        }
        return inside;
    }

    private Vector3 rayIntersectionWithVerticalPlane(float planeZ) {
        HitTestRay hitTestRay = hitTestRayFromScreenPos(motionEvent.getX(), motionEvent.getY());
        Vector3 rayOrigin = hitTestRay.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(hitTestRay.getDirection(), false);
        Vector3 pointOnPlane = Vector3.zero();
        if (rayDirection.z == 0f) {
            if (rayOrigin.z == planeZ) {
                pointOnPlane = rayOrigin;
            } else {
                // ray runs parrallel to plane and misses it
            }
        } else {
            // get ray length until intersection
            float rayLength = (planeZ - rayOrigin.z) / rayDirection.z;
            if (rayLength < 0) {
                // plane is behind us
            } else {
                //计算向量
                Vector3 vector3 = new Vector3(rayDirection.x * rayLength, rayDirection.y * rayLength,rayDirection.z * rayLength);
                pointOnPlane = Vector3.add(rayOrigin, vector3);
            }
        }
        return pointOnPlane;
    }

    /**
     * Reacts only to gravity events. It stores their values and re-evaluates the orientation each
     * time.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
                gravity = sensorEvent.values;
                getOritation();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    private void unregisterSensor() {
        if (sensorManager != null && sensorEventListener != null){
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
    /**
     * Registers only the gravity sensor at normal rate. The other arrays are allocated, but only
     * gravity is filled by the listener.
     */
    private void initSensor() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        gravity = new float[3];
        rotationMatrix = new float[9];
        geomagnetic = new float[3];
        values = new float[3];
        sensorManager.registerListener(sensorEventListener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Chooses the orientation from the dominant in-plane gravity axis: y positive gives 90, y
     * negative 270, x negative 180 and x positive 0. For example, gravity (9, 2, 1) with
     * bgRotation 90 gives a rotation from 0 to 90 and sets bgRotation to 0. When |x| equals |y|
     * nothing changes.
     */
    public synchronized void getOritation(){
        if (isStartAni){
            return;
        }

        double x1 = gravity[0];
        double y1 = gravity[1];

        double z1 = gravity[2];

        if (y1 > 0 && Math.abs(y1) > Math.abs(x1) && !isStartAni){
            Log.v("getOritation1","bgRotation:"+bgRotation);
            // The start angle is the icons' current view rotation, 90 − bgRotation: 90 gives 0, 0
            // gives 90, 180 gives −90 and 270 gives 180. bgRotation is updated even when
            // startPropertyAnim decides not to animate.
            if (bgRotation != 90){
                if (bgRotation == 0){
                    fromRotation = 90;
                    toRotation = 0;
                }
                if (bgRotation == 180){
                    fromRotation = -90;
                    toRotation = 0;
                }
                if (bgRotation == 270){
                    fromRotation = 180;
                    toRotation = 0;
                }
                Log.v("rotationView","2:"+binding.ivBack.getRotation());
                startPropertyAnim(fromRotation,toRotation);
                bgRotation = 90;

            }
        }
        if (y1 < 0 && Math.abs(y1) > Math.abs(x1) && !isStartAni){
            Log.v("getOritation2","bgRotation:"+bgRotation);
            if (bgRotation != 270){
                if (bgRotation == 0){
                    fromRotation = 90;
                    toRotation = 180;
                }
                if (bgRotation == 180){
                    fromRotation = -90;
                    toRotation = -180;
                }
                if (bgRotation == 90){
                    fromRotation = 0;
                    toRotation = -180;
                }
                startPropertyAnim(fromRotation,toRotation);
                bgRotation = 270;
            }
        }
        if (x1 < 0 && Math.abs(x1) > Math.abs(y1) && !isStartAni){
            Log.v("getOritation3","bgRotation:"+bgRotation);

            if (bgRotation != 180){
                if (bgRotation == 270){
                    fromRotation = 180;
                    toRotation = 270;
                }
                if (bgRotation == 90){
                    fromRotation = 0;
                    toRotation = -90;
                }
                if (bgRotation == 0){
                    fromRotation = 90;
                    toRotation = -90;
                }
                startPropertyAnim(fromRotation,toRotation);
                bgRotation = 180;
            }
        }
        if (x1 > 0 && Math.abs(x1) > Math.abs(y1) && !isStartAni){
            Log.v("getOritation4","bgRotation:"+bgRotation);
            if (bgRotation != 0){
                if (bgRotation == 270){
                    fromRotation = 180;
                    toRotation = 90;
                }
                if (bgRotation == 90){
                    fromRotation = 0;
                    toRotation = 90;
                }
                if (bgRotation == 180){
                    fromRotation = -90;
                    toRotation = 90;
                }
                startPropertyAnim(fromRotation,toRotation);

                bgRotation = 0;
            }
        }

    }
    /**
     * In arType 1 this rotates the back and mark buttons only when the mark icon is the camera. In
     * other types it rotates the back and take-picture buttons only when take-picture shows
     * take_pic. setFillAfter keeps the final angle. isStartAni turns true in the listener's
     * onAnimationStart and false in onAnimationEnd.
     */
    private synchronized void startPropertyAnim(float fromRotation,float toRotation){
        if (isStartAni){
            return;
        }
        if (arType == 1) {
            Drawable.ConstantState cameraState = Static.CONTEXT.getResources().getDrawable(R.drawable.ar_camera).getConstantState();
            if (markBg.get().getConstantState().equals(cameraState)) {
                Log.v("getOritation9","fromRotation："+fromRotation+"degress:"+toRotation);

                RotateAnimation rotateAnimation = new RotateAnimation((float) fromRotation,(float) toRotation, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isStartAni = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isStartAni = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                RotateAnimation rotateAnimationBt = new RotateAnimation((float) fromRotation,(float) toRotation, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                rotateAnimationBt.setDuration(200);
                rotateAnimationBt.setFillAfter(true);
                binding.tvMark.startAnimation(rotateAnimationBt);
                binding.ivBack.startAnimation(rotateAnimation);
            }

        } else {
            Drawable.ConstantState takePicState = Static.CONTEXT.getResources().getDrawable(R.drawable.take_pic).getConstantState();
            if (takePic.get().getConstantState().equals(takePicState)) {
                Log.v("getOritation10","fromRotation："+fromRotation+"degress:"+toRotation);

                RotateAnimation rotateAnimation = new RotateAnimation((float) fromRotation,(float) toRotation, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                binding.ivTakePic.startAnimation(rotateAnimation);
                binding.ivBack.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isStartAni = true;

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isStartAni = false;

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

        }

    }



    /**
     * Capture for rectangle objects. It grabs the camera image, rotates it by bgRotation, saves it
     * and opens the crop screen with the last object's size. objects must not be empty when
     * picWidth and picHeight are non-zero. STATUS_UNKNOW keeps the detection block from running.
     */
    private void takePhoto() {
        if (picWidth == 0 || picHeight == 0) {
            userTips.set(TWO_SEGMENTS);
        } else {
            isTakePic = true;
            loadingDialog.show();

            STATUS = STATUS_UNKNOW;

            Image image = null;
            try {
                // If the camera image is not yet available, the dialog is dismissed and nothing is
                // captured.
                image = arFragment.getArSceneView().getArFrame().acquireCameraImage();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                return;
            }
            NewObject object = objects.get(objects.size() - 1);
            Bitmap bitmap = ImageUtils.imageToBitmap(image, bgRotation);
            image.close();
            String tmpImagePath = BitmapUtil.saveImage(bitmap);
            finishWithScreenShotPath(tmpImagePath, object);

        }
    }



    /**
     * Capture for arType 4. The frame is scaled to fit half the screen while keeping its aspect
     * ratio, then stored as the drawing background with the measured size. Every placed widget's
     * offset from the wall center is written back into the drawing, and the screen finishes.
     */
    private void arModeChange() {
        if (picWidth == 0 || picHeight == 0) {
            userTips.set(TWO_SEGMENTS);
        } else {
            isTakePic = true;
            loadingDialog.show();

            STATUS = STATUS_UNKNOW;
            resetAgain();
            NewWall currentWall = walls.get(walls.size() - 1);

            Image image = null;
            try {
                image = arFragment.getArSceneView().getArFrame().acquireCameraImage();
                Bitmap bitmap = ImageUtils.imageToBitmap(image, bgRotation);
                image.close();
                float tmpWidth = DeviceUtil.getScreenW() / 2;
                float tmpHeight = DeviceUtil.getScreenH() / 2;
                // Scales the frame only when it exceeds half the screen. For example, a 540×1170
                // half screen (ratio 0.46) and a 1440×1080 frame (ratio 1.33) are width-bound:
                // tmpHeight = 540/1.33 ≈ 405, and the factor 0.375 gives 540×405.
                if (bitmap.getWidth() > tmpWidth || bitmap.getHeight() > tmpHeight) {
                    //1 图片的长或宽超出AR界面的长或宽
                    float ratio = tmpWidth / tmpHeight;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float bitmapRatio = (float) width / height;
                    if (bitmapRatio > ratio) {
                        //按照宽的比例
                        tmpHeight = tmpWidth / bitmapRatio;

                    } else if (bitmapRatio < ratio) {
                        //按照长的比例
                        tmpWidth = tmpHeight * bitmapRatio;
                    }
                    Matrix scale = new Matrix();
                    if (tmpWidth / width > tmpHeight / height) {

                        //按照宽的比例
                        float scaleWidth = tmpWidth / width;
                        scale.setScale(scaleWidth, scaleWidth);
                    } else {
                        //按照长的比例
                        float scaleHeight = tmpHeight / height;
                        scale.setScale(scaleHeight, scaleHeight);
                    }
                    Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, scale, true);
                    bitmap = dstbmp;

                }
                PhotoBg photo = new PhotoBg();
                photo.setImageBytes(ImageUtils.bitmapToByte(bitmap));
                photo.setImage(bitmap);
                photo.setWidth(picWidth);
                photo.setHeight(picHeight);
                SmartWheelConfig.getInstance().setBackground_image(photo);
                // Imported widgets are moved by their world offset from the wall center, with y
                // negated. Library widgets are added with x negated and y kept.
                for (WallInfo wallInfo : existWallInfoList) {
                    float tmpWidth1 = wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x;
                    float tmpHeight1 = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
                    DrawUtils.arDragSelectView(wallInfo.getWidgetModel(), 0, 0, tmpWidth1, -tmpHeight1, true);
                }
                for (WallInfo wallInfo : wallInfoList) {
                    float tmpWidth1 = wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x;
                    float tmpHeight1 = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
                    DrawUtils.addArWidgetFromLibrary(wallInfo.getWidgetModel(), -tmpWidth1, tmpHeight1);
                }

                Messenger.getDefault().sendNoMsg("UPDATE_VIEW");

                activity.finish();
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Capture for arType 1. It saves the rotated frame, publishes the photo, the widget list and
     * the last wall through BackgroundData's static setters, then opens the crop screen with the
     * wall's on-screen rectangle.
     */
    private void takeBgPhoto() {
        if (picWidth == 0 || picHeight == 0) {
            userTips.set(TWO_SEGMENTS);
        } else {
            isTakePic = true;
            loadingDialog.show();

            Image image = null;
            try {
                NewWall currentWall = walls.get(walls.size() - 1);

                image = arFragment.getArSceneView().getArFrame().acquireCameraImage();
                Bitmap bitmap = ImageUtils.imageToBitmap(image, bgRotation);
                image.close();
                String tmpImagePath = BitmapUtil.saveImage(bitmap);
                PhotoBg photo = new PhotoBg();
                photo.setImageBytes(ImageUtils.bitmapToByte(bitmap));
                photo.setImage(bitmap);
                photo.setWidth(picWidth);
                photo.setHeight(picHeight);
                BackgroundData.getInstance();
                BackgroundData.setPhotoBg(photo);
                BackgroundData.setWallInfoList(wallInfoList);
                BackgroundData.setLastWall(currentWall);

                finishWithScreenShotPath(tmpImagePath, currentWall);
            } catch (NotYetAvailableException e) {
                e.printStackTrace();
            }


        }
    }

    private static final int COLOR_FormatI420 = 1;
    private static final int COLOR_FormatNV21 = 2;

    /**
     * True for YUV_420_888, NV21 and YV12 images, false for any other format.
     */
    private static boolean isImageFormatSupported(Image image) {
        int format = image.getFormat();
        switch (format) {
            case ImageFormat.YUV_420_888:
            case ImageFormat.NV21:
            case ImageFormat.YV12:
                return true;
        }
        return false;
    }

    /**
     * Writes the bytes to the given path. Failure to open or to write is rethrown as a
     * RuntimeException naming the file.
     */
    private static void dumpFile(String fileName, byte[] data) {
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (IOException ioe) {
            throw new RuntimeException("Unable to create output file " + fileName, ioe);
        }
        try {
            fileOutputStream.write(data);
            fileOutputStream.close();
        } catch (IOException ioe) {
            throw new RuntimeException("failed writing data to file " + fileName, ioe);
        }
    }

    private static boolean VERBOSE = true;
    private static final String TAG = "MeasureViewModel";

    /**
     * Emits the saved path on an io thread and handles it on the main thread, where the dialog is
     * dismissed and the crop intent is built with the wall's width and height.
     */
    private void finishWithScreenShotPath(String path, NewWall currentWall) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    loadingDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("photo_image", s);
                    bundle.putString("from", "ar");
                    bundle.putString("commandTag", dataType);
                    bundle.putInt("arType", arType);
                    float xDistance = (float) currentWall.getWidth();
                    float yDistance = (float) currentWall.getHeight();
                    bundle.putFloat("xDistance", xDistance);
                    bundle.putFloat("yDistance", yDistance);
                    com.google.ar.sceneform.Camera camera = arFragment.getArSceneView().getScene().getCamera();
                    float minX;
                    float maxX;
                    float minY;
                    float maxY;
                    // The wall's bottom-right and top-left corners are projected to screen. The
                    // smaller x and y become minX and minY, and the larger ones are passed as
                    // distances from the right and bottom edges. For example, corners at x 200 and
                    // 900 on a 1080 px screen give minX 200 and maxX 180.
                    Vector3 minWorldVector = camera.worldToScreenPoint(currentWall.getBottomRight());
                    Vector3 maxWorldVector = camera.worldToScreenPoint(currentWall.getTopLeft());
                    minX = minWorldVector.x;
                    maxX = maxWorldVector.x;
                    minY = minWorldVector.y;
                    maxY = maxWorldVector.y;
                    Log.v("hasRect1", "minX:" + minX + "maxX:" + maxX + "minY:" + minY + "maxY:" + maxY);
                    if (minX < maxX) {
                        bundle.putFloat("minX", minX);
                        bundle.putFloat("maxX", DeviceUtil.getScreenW() - maxX);
                    } else {
                        bundle.putFloat("minX", maxX);
                        bundle.putFloat("maxX", DeviceUtil.getScreenW() - minX);
                    }
                    if (minY < maxY) {
                        bundle.putFloat("minY", minY);
                        bundle.putFloat("maxY", DeviceUtil.getScreenH() - maxY);
                    } else {
                        bundle.putFloat("minY", maxY);
                        bundle.putFloat("maxY", DeviceUtil.getScreenH() - minY);
                    }


                    bundle.putBoolean("hasRect", true);
                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtras(bundle);

                    activity.startActivity(intent);
                });

    }

    /**
     * Same handoff for a rectangle object, without a screen rectangle. Width and height are sent
     * as absolute values because createObj stores a signed height.
     */
    private void finishWithScreenShotPath(String path, NewObject currentObject) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    loadingDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("photo_image", s);
                    bundle.putString("from", "ar");
                    bundle.putString("commandTag", dataType);
                    float xDistance = (float) Math.abs(currentObject.getWidth());
                    float yDistance = (float) Math.abs(currentObject.getHeight());
                    bundle.putFloat("xDistance", xDistance);
                    bundle.putFloat("yDistance", yDistance);

                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtras(bundle);

                    activity.startActivity(intent);
                });

    }

}
