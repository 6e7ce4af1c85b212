/*
 * Places one thin textured panel in an AR scene, on a plane found at the center of the screen.
 * Setup looks up an ObjectModel in Realm by the id string passed in the launch Bundle and builds a
 * fixed MotionEvent at the screen center. It also hides the plane grid and discovery hints,
 * removes the default sunlight and registers a listener that runs on every frame. initObj builds
 * the reticle and panel renderables asynchronously. On each frame, while the camera tracks and
 * nothing has been placed, the center point is hit-tested and a reticle is moved there, showing an
 * on-plane or off-plane texture. A queued request then places the panel, and isAdd stops all later
 * frame work.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActViewarBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetPoint;
import library.utils.DrawUtils;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

@PerActivity
public class ViewarViewModel1 extends BAViewModel<ActViewarBinding> {

    private ArFragment arFragment;
    private ArSceneView arSceneView;
    private Scene.OnUpdateListener onUpdateListener;
    /**
     * Reticle node that follows the center hit. It is created lazily on the first hit and
     * reattached each frame, because other branches detach it from the scene.
     */
    private AnchorNode planeRootNode;
    private Node planeNode = new Node();
    private Scene mScene;
    /**
     * One synthetic ACTION_UP event at the screen center. It is used for every hit test and is
     * also what gets queued as a placement request.
     */
    private MotionEvent motionEvent;
    /**
     * Set to true once the panel is placed and never reset; after that, onFrameUpdate returns at
     * once.
     */
    private boolean isAdd = false;
    /**
     * Holds at most 10 requests. Extra requests are dropped when full. Requests are
     * drained only on tracked frames before placement, so repeated presses before tracking can
     * fill it.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(10);
    /**
     * Reticle renderables: the first for a hit inside a plane polygon, the second for any other
     * hit. Both are null until their textures finish loading.
     */
    private ModelRenderable planRenderable;
    private ModelRenderable noPlanRenderable;
    private ObjectModel objectModel=null;
    /**
     * Stays null when there is no model or no image; placement then attaches a node that has no
     * renderable.
     */
    private ModelRenderable objectRenderable=null;
    /**
     * Opened in initAr. objectModel is a managed object from this Realm and is read later in the
     * initObj callbacks.
     */
    private Realm realm=null;

    @Inject
    public ViewarViewModel1(RxAppCompatActivity activity) {
        super(activity);
    }


    @Override
    public void afterViews() {
        initAr();
        initObj();
    }

    private void initAr() {
        realm = Realm.getDefaultInstance();

        Bundle bundle = activity.getIntent().getBundleExtra("data");
        realm.where(ObjectModel.class).findAll();
        // Only a non-empty id is looked up. findFirst gives null when no row has that id, which
        // leaves objectModel null, as does a missing Bundle.
        if(bundle!=null&&!StrUtil.isEmpty(bundle.getString("data"))){
            objectModel = realm.where(ObjectModel.class).equalTo("id", bundle.getString("data")).findFirst();
        }

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        float x = dm.widthPixels; //得到宽度
        float y = dm.heightPixels; //得到高度
        // For example, on a 1080 by 2340 screen the event sits at (540, 1170). Down time and event
        // time are both now, and meta state is 0.
        motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x/2, y/2, 0);

        onUpdateListener = new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                onFrameUpdate();
            }
        };

        // The calls below assume the layout holds an ArFragment with the id ux_fragment.
        arFragment = (ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        mScene = arFragment.getArSceneView().getScene();
        arSceneView = arFragment.getArSceneView();
        arSceneView.getPlaneRenderer().setShadowReceiver(false);
        arSceneView.getPlaneRenderer().setEnabled(false);//隐藏白色网格
        arSceneView.getPlaneRenderer().setVisible(false);
        mScene.addOnUpdateListener(onUpdateListener);
        arFragment.getPlaneDiscoveryController().hide(); //隐藏那些ar特有的图标
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        mScene.removeChild(mScene.getSunlight());

    }


    public final ReplyCommand back = new ReplyCommand<>(() -> activity.finish());

    /**
     * Queues the same center event, so a request carries no position of its own. Only its presence
     * at a later tracked frame matters.
     */
    public final ReplyCommand addAr = new ReplyCommand<>(() -> mQueuedSingleTaps.offer(motionEvent));

    private void onFrameUpdate() {
        Frame frame = arSceneView.getArFrame();
        // getArFrame returns null until the AR session has produced a frame.
        if (frame == null) {
            return;
        }
        if(isAdd)
            return;

        // When tracking is lost, the reticle is detached but the node is kept, and it is
        // reattached at the next hit.
        if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            if(planeRootNode!=null)
                mScene.removeChild(planeRootNode);
            return;
        }


        // At most one request is taken per tracked frame. It is taken before the hit test, so a
        // miss or an off-plane hit uses it up without placing anything.
        MotionEvent tap = mQueuedSingleTaps.poll();

        if(frame.getCamera().getTrackingState() == TrackingState.TRACKING){
            List<HitResult> hitTestResult;
            // The hit test always uses the fixed center event. ARCore returns hits nearest first,
            // and the loop handles only the first one before breaking.
            hitTestResult=frame.hitTest(motionEvent);
            // With no hit, the reticle is detached and the loop body never runs.
            if(hitTestResult.isEmpty()&&planeRootNode!=null)
                mScene.removeChild(planeRootNode);
            //只处理第一个命中结果
            for (HitResult hit : hitTestResult) {
                if(isAdd)
                    break;

                Pose pose = hit.getHitPose();
                Vector3 resetPos = new Vector3((float)pose.tx(),(float)pose.ty(),(float)pose.tz());

                //检查它是否是平面
                Trackable trackable = hit.getTrackable();
                if (!isAdd) {
                    if(planeRootNode==null){
                        planeRootNode = new AnchorNode();
                        planeRootNode.setRenderable(planRenderable);
                    }

                    // setParent reattaches the reticle even if an earlier frame removed it, and
                    // then moves it to the hit point.
                    planeRootNode.setParent(mScene);
                    planeRootNode.setWorldPosition(resetPos);
                    // A hit counts as on-plane only when it is a Plane and its pose lies inside
                    // the detected polygon. Any other hit gets the off-plane texture.
                    if(trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())){

                        planeRootNode.setRenderable(planRenderable);
                        // Placement needs both an in-polygon hit and a request taken this frame.
                        // For example, pressing add while the off-plane texture shows uses up the
                        // request and places nothing.
                        if(tap!=null){
                            isAdd = true;
                            mScene.removeChild(planeRootNode);

                            // The panel gets a fresh AnchorNode at the hit position with no ARCore
                            // Anchor set, so its position comes from world coordinates alone. The
                            // reticle has already been detached.
                            AnchorNode node = new AnchorNode();
                            node.setWorldPosition(resetPos);
                            node.setRenderable(objectRenderable);
                            node.setParent(mScene);

                        }
                    }else {
                        planeRootNode.setRenderable(noPlanRenderable);
                    }

                    if((hitTestResult!=null&&hitTestResult.size()==0)||hitTestResult==null){
                        if(planeRootNode!=null)
                            mScene.removeChild(planeRootNode);
                    }
                }

                break;
            }
        }else {
            if(planeRootNode!=null)
                mScene.removeChild(planeRootNode);
        }
    }

    private void initObj(){

        // Both reticle renderables are assigned in completion callbacks, so onFrameUpdate may find
        // them null on early frames. Each is a slab 0.5 by 0.5 wide and 0.001 thick, centered on
        // its node.
        Texture.builder().setSource(activity, R.drawable.plane).build().thenAccept(
                texture -> MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                        material -> {
                            planRenderable = ShapeFactory.makeCube(new Vector3(0.5F, 0.001F, 0.5F), new Vector3(0.0F, 0.0F, 0.0F), material);
                            planRenderable.setShadowReceiver(false);
                        })
        );

        Texture.builder().setSource(activity, R.drawable.no_plane).build().thenAccept(
                texture -> MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                        material -> {
                            noPlanRenderable = ShapeFactory.makeCube(new Vector3(0.5F, 0.001F, 0.5F), new Vector3(0.0F, 0.0F, 0.0F), material);
                            noPlanRenderable.setShadowReceiver(false);
                        })
        );


        // The panel is built only when a model was found and it has a back_foreground image.
        if(objectModel!=null&&objectModel.getWidgetModel().getBack_foreground_image()!=null){
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 2 decodes at half the width and half the height. For example, a
            // 2000 by 1000 image becomes a 1000 by 500 bitmap, a quarter of the pixels.
            options.inSampleSize = 2;

            Bitmap bitmap = BitmapFactory.decodeByteArray(objectModel.getWidgetModel().getBack_foreground_image(), 0, objectModel.getWidgetModel().getBack_foreground_image().length, options);
            Texture.builder().setSource(bitmap).build().thenAccept(
                    texture -> MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(
                            material -> {
                                // The panel's size comes from the rectangle spanned by the minimum
                                // and maximum corners of the deserialized points.
                                CopyOnWriteArrayList<WidgetPoint> list = DrawUtils.deserialization(objectModel.getWidgetModel().getPointsData(), WidgetPoint.class);
                                Point leftTop = DrawUtils.getRectMinPoint(list);
                                Point rightBottom = DrawUtils.getRectMaxPoint(list);

                                // Width runs along the top edge, from leftTop to the point with
                                // rightBottom's x and leftTop's y. Height runs from that corner
                                // down to rightBottom.
                                double width = DistanceUtil.getDistance(leftTop,new Point(rightBottom.getX(), leftTop.getY()));
                                double height = DistanceUtil.getDistance(new Point(rightBottom.getX(), leftTop.getY()),rightBottom);

                                // Only the width is tested. A width of zero falls back to a fixed
                                // 0.5 by 0.3 panel, and the 0.001 depth keeps the panel flat along
                                // z in both cases.
                                if(width!=0){
                                    objectRenderable = ShapeFactory.makeCube(new Vector3((float)width, (float)height, 0.001F), new Vector3(0.0F, 0.0F, 0.0F), material);
                                }else {
                                    objectRenderable = ShapeFactory.makeCube(new Vector3(0.5F, 0.3F, 0.001F), new Vector3(0.0F, 0.0F, 0.0F), material);
                                }

                                objectRenderable.setShadowReceiver(false);
                            })
            );
        }
    }
}
