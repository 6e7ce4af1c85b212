/*
 * Lets the user place, drag and delete anchor points on a 3D widget model shown in a Sceneform
 * SceneView, rotate the model by dragging, zoom by pinching, and save the anchors. afterViews runs
 * initAr to attach the touch listener, then initData, then initAnchorPoint. initData loads or
 * builds the ObjectModel and WidgetModel, builds the Model3D and places the camera.
 * initAnchorPoint builds the shared anchor sphere asynchronously and recreates saved anchors. Each
 * anchor is an ArDottedLines entry in arDottedLinesList, and its point is kept at the same index
 * in anchorPoints with y negated. Both lists must change together. The bound commands save anchors
 * as JSON, delete the object, flip the model or exit.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActEdit3dobjectBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.CreateObjectModel;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.DottedLine;
import library.model.FileType;
import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.BitmapUtils;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

/**
 * Keeps all editor state in fields shared by the touch listener, the long-press timer callback,
 * the dialog listeners and the bound commands; selection fields set on ACTION_DOWN are read later
 * by moves, the timer callback and the delete dialog.
 */
@PerActivity
public class Edit3dobjectViewModel extends BAViewModel<ActEdit3dobjectBinding> {
    /**
     * Last touch hit point in the model anchor node's local frame; translation adds the change
     * from this point to the dragged node's position, so it is reset on every hit that selects or
     * creates an anchor and after every move step.
     */
    private Vector3 touchVectorLast = new Vector3();
    /**
     * Values for mode: ACTION_DOWN resets it to NULL_MODE, a multi-pointer event sets SCALE_MODE,
     * and a drag past the threshold sets ROTATION_MODE or TRANSLATION_MODE, which then holds until
     * the next ACTION_DOWN.
     */
    public static final int NULL_MODE=1;
    public static final int SCALE_MODE=2;
    public static final int ROTATION_MODE=3;
    public static final int TRANSLATION_MODE=4;
    public static final int LONG_PRESS_NODE_MODE=5;
    private int mode=NULL_MODE;
    private float yAngle = 0;
    private float xAngle=0;
    /**
     * Finger span from the previous scale event; onScale divides it by the current span to get the
     * camera zoom ratio.
     */
    private float lastPinch;//双指手势
    /**
     * Stays null until the material future in initAnchorPoint completes; every anchor node in
     * createAnchorLine shares this one renderable.
     */
    private ModelRenderable anchorRender = null;
    private float INIT_SCALE = 0.5f;
    private float DISTANCE_SCALE = 0.1f;
    /**
     * Thickness scale for guide line nodes, multiplied by the camera distance in initData; at a
     * distance of 4.8 it becomes 9.6.
     */
    private float LINE_SCALE = 2f;
    /**
     * Scale of the distance label nodes in x and y, also multiplied by the camera distance in
     * initData; 0.3 at a distance of 4.8 gives 1.44.
     */
    private float DIS_SCALE = 0.3f;
    /**
     * Long-press length in milliseconds; also the upper bound of press time for a drag to start
     * rotation and for a release to count as a tap.
     */
    private static final long MAX_LONGPRESS_TIME=800;

    /**
     * Anchor sphere radius. initData scales it by the camera distance before initAnchorPoint
     * builds the sphere, and the guide line z offset also uses it.
     */
    private float radius = 0.04f;

    public static final float Z_OFF=0.002f;
    /**
     * Event time of the last ACTION_DOWN in milliseconds, compared with later event times to tell
     * taps and rotations from long presses.
     */
    private float longDownTime;
    @Inject
    public Edit3dobjectViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Order matters: initData must run before initAnchorPoint because it fills anchorPoints, width
     * and height, scales radius and creates model3D, all of which the sphere callback uses.
     */
    @Override
    public void afterViews() {
        initAr();
        initData();
        initAnchorPoint();//加载锚点渲染
    }
    /**
     * Saved anchor positions with y negated relative to the model-local positions; entry i belongs
     * to arDottedLinesList entry i and the list is written as JSON on save.
     */
    List<Point> anchorPoints=new ArrayList<>();
    /**
     * The material is built asynchronously, so the sphere and every saved anchor appear only once
     * the callback runs, after afterViews has returned.
     */
    private void initAnchorPoint() {
        MaterialFactory.makeOpaqueWithColor(activity,new Color(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_169CC4)))
                .thenAccept(
                        material -> {
                            // Zero metallic, roughness and reflectance give the sphere a flat
                            // theme color without highlights.
                            material.setFloat(MaterialFactory.MATERIAL_METALLIC,0);
                            material.setFloat(MaterialFactory.MATERIAL_ROUGHNESS,0);
                            material.setFloat(MaterialFactory.MATERIAL_REFLECTANCE,0);

                            // Centered at the origin so an anchor node's local position is the
                            // sphere's center.
                            anchorRender = ShapeFactory.makeSphere(
                                    radius,new Vector3(0,0,0),material);
                            anchorRender.setShadowCaster(false);
                            anchorRender.setShadowReceiver(false);
                            // Higher than the priorities 5 and 6 given to guide line and line
                            // nodes in addLineBetweenPoints.
                            anchorRender.setRenderPriority(7);
                            //加载
                            for (Point model:anchorPoints) {
                                // Negates y back to the model-local frame; createAnchorLine
                                // appends to arDottedLinesList, so entries keep the same order as
                                // anchorPoints.
                                createAnchorLine(new Point(model.getX(),-model.getY()),width,height);
                            }
                        }
                );
    }
    /**
     * Filled in initData; its density turns drag distances in pixels into rotation angles.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Returning false at the end lets the SceneView keep its own touch handling; only
     * multi-pointer events are consumed.
     */
    private void initAr() {
        binding.sceneView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any event with two or more pointers goes to the pinch detector and sets
                // SCALE_MODE. Moves then skip rotation and translation until the next ACTION_DOWN,
                // even after a finger lifts.
                if(motionEvent.getPointerCount()>1){//多手指
                    mode=NULL_MODE;
                    // Cancels the pending long press so a pinch never creates an anchor.
                    if(timer!=null){
                        subscriber.dispose();
                    }
                    mode=SCALE_MODE;
                    scaleGestureDetector.onTouchEvent(motionEvent);//双指缩放
                    return true;
                }
                switch (motionEvent.getAction()){
                    // Clears the selection, then looks for an existing anchor sphere under the
                    // finger.
                    case MotionEvent.ACTION_DOWN:
                        mode=NULL_MODE;
                        currentDottedLine=null;
                        currentAnchorNode=null;
                        currentIndex=-1;
                        // Builds a fresh ACTION_DOWN event at the same coordinates so the scene
                        // can hit-test that point.
                        MotionEvent eventObtain = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN,
                                motionEvent.getX(),
                                motionEvent.getY(),
                                0);//获取搜索node的路径点
                        Scene scene =
                                binding.sceneView.getScene();
                        HitTestResult hitTestResult = scene.hitTest(eventObtain);
                        // Compares the hit node with each entry's guide node; the index found lets
                        // later moves and the delete dialog reach the same entry in both lists.
                        for (int i = 0; i < arDottedLinesList.size(); i++) {
                            ArDottedLines arDottedLines = arDottedLinesList.get(i);
                            if (hitTestResult.getNode() != null && hitTestResult.getNode().equals(arDottedLines.getAnchorGuideNode())) {
                                Vector3 tmpVector = hitTestResult.getPoint();
                                // Converts to the model anchor node's local frame, where anchor
                                // positions live, so translation deltas are in the same frame.
                                Vector3 localPoint=model3D.getAnchorNode().worldToLocalPoint(tmpVector);
                                touchVectorLast.set(localPoint.x,localPoint.y,localPoint.z);

                                currentDottedLine=arDottedLines;
                                currentAnchorNode=hitTestResult.getNode();
                                currentIndex=i;
                                break;
                            }
                        }

                        mode=NULL_MODE;
                        oriRotation=model3D.getAnchorNode().getWorldRotation();
                        longDownTime=motionEvent.getEventTime();

                        // Start of the drag; rotation moves these along with each step, while the
                        // tap test on ACTION_UP compares against them.
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        // A timer is only built when none is pending; the pair is cleared together
                        // when it fires or is cancelled.
                        if(timer==null&&subscriber==null){
                            // Emits once after 800 ms and completes; observeOn delivers onComplete
                            // on the main thread, where the scene is hit-tested and changed.
                            timer =
                                    Flowable.timer(MAX_LONGPRESS_TIME, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread());

                            subscriber=new DisposableSubscriber<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                }

                                @Override
                                public void onError(Throwable t) {

                                }

                                // Runs when the finger stayed down for MAX_LONGPRESS_TIME without
                                // a move, release or second finger cancelling the timer; it first
                                // clears the timer pair so the next ACTION_DOWN builds a fresh
                                // one.
                                @Override
                                public void onComplete() {
                                    Thread thread=Thread.currentThread();
                                    String threadName=thread.getName();
                                    if(timer!=null){
                                        subscriber.dispose();
                                        subscriber=null;
                                        timer=null;
                                    }

                                    // Creates a new anchor only when the press did not start on an
                                    // existing one, and only where the hit test finds a node,
                                    // using the coordinates saved at ACTION_DOWN.
                                    if(currentIndex==-1){
                                        MotionEvent eventObtain = MotionEvent.obtain(
                                                SystemClock.uptimeMillis(),
                                                SystemClock.uptimeMillis(),
                                                MotionEvent.ACTION_DOWN,
                                                lastX,
                                                lastY,
                                                0);//获取搜索node的路径点
                                        Scene scene =
                                                binding.sceneView.getScene();
                                        HitTestResult hitTestResult = scene.hitTest(eventObtain);
                                        Vector3 tmpVector = hitTestResult.getPoint();
                                        Vector3 localPoint=model3D.getAnchorNode().worldToLocalPoint(tmpVector);

                                        Log.v("createAnchorLine","x:"+localPoint.x+"y:"+localPoint.y+"nodeName："+(hitTestResult.getNode()==null));
                                        if(hitTestResult.getNode()!=null){
                                            //点中对象就创建路径
                                            //创建目标点和当前锚点
                                            Point view=  new Point(localPoint.x,-localPoint.y);
                                            Point arPoint=  new Point(localPoint.x,localPoint.y);
                                            anchorPoints.add(view);
                                            currentDottedLine = createAnchorLine(arPoint, width, height);
                                            currentAnchorNode=currentDottedLine.getAnchorGuideNode();
                                            touchVectorLast.set(localPoint.x,localPoint.y,localPoint.z);
                                            // The new entry is last in both lists; with
                                            // currentIndex set, a drag that follows the long press
                                            // moves this anchor.
                                            currentIndex=arDottedLinesList.size()-1;
                                        }
                                    }
                                }
                            };
                        }

                        timer.subscribe(subscriber);

                        break;
                    case MotionEvent.ACTION_MOVE:
                       if(mode!=SCALE_MODE){
                           MotionEvent eventObtain2 = MotionEvent.obtain(
                                   SystemClock.uptimeMillis(),
                                   SystemClock.uptimeMillis(),
                                   MotionEvent.ACTION_DOWN,
                                   motionEvent.getX(),
                                   motionEvent.getY(),
                                   0);//获取搜索node的路径点
                           Scene scene2 =
                                   binding.sceneView.getScene();
                           HitTestResult hitTestResult2 = scene2.hitTest(eventObtain2);

                           Log.v("ACTION_MOVE","node:"+(hitTestResult2.getNode() instanceof ModelNode));

                           float k =
                                   (motionEvent.getY() - lastY) /
                                           (motionEvent.getX() - lastX);

                           // Absolute pixel offsets from the last recorded position; 20 px in
                           // either axis counts as a drag.
                           float xPos = Math.abs(motionEvent.getX() - lastX);
                           float yPos = Math.abs(motionEvent.getY() - lastY);

                           float longPress = Math.abs(motionEvent.getEventTime()-longDownTime);

                           // A drag that starts within 800 ms of touch-down rotates the model and
                           // cancels the long press; for example, moving 25 px at 300 ms selects
                           // rotation.
                           if((xPos>=20||yPos>=20)&&longPress>=0&&longPress<=MAX_LONGPRESS_TIME){
                               if(timer!=null){
                                   subscriber.dispose();
                                   subscriber=null;
                                   timer=null;
                               }
                               mode = ROTATION_MODE;
                           }
                           // When an anchor is selected, the same drag threshold with no time
                           // limit switches to translation, overriding rotation, so dragging from
                           // a sphere moves it instead of turning the model.
                           if((xPos>=20||yPos>=20)&&longPress>=0&&currentIndex!=-1){
                               mode = TRANSLATION_MODE;
                           }

                           if(mode ==ROTATION_MODE){

                               // Vertical drag turns the model about x and horizontal drag about
                               // y; the pixel offset divided by density is used as degrees, so 30
                               // px at density 3 gives 10 degrees.
                               float newX = (motionEvent.getY()-lastY) / displayMetrics.density;
                               float newY = (motionEvent.getX()-lastX) / displayMetrics.density;

                               // Moving the reference point makes each step incremental; later
                               // small steps stay under 20 px, and mode keeps its value between
                               // steps.
                               lastX = motionEvent.getX();
                               lastY = motionEvent.getY();
                               //如果model3D没创建就不允许移动旋转
                               if(model3D ==null)return false;

                               Quaternion originRotation=model3D.getAnchorNode().getLocalRotation();
                               Quaternion qx = Quaternion.axisAngle(new Vector3  (1, 0, 0), newX);
                               Quaternion qy = Quaternion.axisAngle(new Vector3  (0, 1f, 0), newY);

                               // Multiplying on the right applies qx and then qy in the model's
                               // own local axes.
                               Quaternion newRotation = Quaternion.multiply(originRotation,qx);

                               model3D.getAnchorNode().setLocalRotation(newRotation);

                               newRotation = Quaternion.multiply(model3D.getAnchorNode().getLocalRotation(),qy);
                               model3D.getAnchorNode().setLocalRotation(newRotation);

                               Quaternion qqq= model3D.getAnchorNode().getLocalRotation();

                               Log.v("ACTION_MOVE1","x:"+qqq.x+"y:"+qqq.y+"z:"+qqq.z+"w:"+qqq.w);
                           }
                            // Hit-tests the current finger position and adds the change since
                            // touchVectorLast to the anchor's current local position.
                            if(mode ==TRANSLATION_MODE){
                                   //直接修改该锚点的位置 不能滑出当前对象范围
                                   Scene sc =
                                           binding.sceneView.getScene();
                                   MotionEvent eventObtains = MotionEvent.obtain(
                                           SystemClock.uptimeMillis(),
                                           SystemClock.uptimeMillis(),
                                           MotionEvent.ACTION_DOWN,
                                           motionEvent.getX(),
                                           motionEvent.getY(),
                                           0);//获取搜索node的路径点
                                   HitTestResult hitTest = sc.hitTest(eventObtains);
                                   if(currentAnchorNode!=null&&hitTest.getNode()!=null){
                                       Vector3 tmpVector = hitTest.getPoint();
                                       Vector3 localPoint=model3D.getAnchorNode().worldToLocalPoint(tmpVector);
                                       Vector3  point = Vector3.subtract(localPoint, touchVectorLast);//当前减去之前
                                       point=Vector3.add(point,currentAnchorNode.getLocalPosition());//当前位置+点击移动的位置
                                       touchVectorLast.set(localPoint.x,localPoint.y,localPoint.z);

                                       // Keeps the anchor on the model's face plane.
                                       point.z=0;

                                       // The model is centered on the origin, so an anchor must
                                       // stay strictly inside plus or minus half the width and
                                       // height; for width 2 a point at x 1.05 is dropped.
                                       // touchVectorLast was already updated, so the rejected step
                                       // is discarded, not carried over.
                                       if(point.x>=width/2){
                                           return false;
                                       }else if(point.x<=-width/2){
                                           return false;
                                       }

                                       if(point.y>=height/2){
                                           return false;
                                       }else if(point.y<=-height/2){
                                           return false;
                                       }

                                       // The model-local point goes to the selected ArDottedLines;
                                       // the stored copy has y negated to keep the anchorPoints
                                       // convention.
                                       Point viewP=new Point(point.x,point.y);
                                       Point arP=new Point(point.x,-point.y);
                                       currentDottedLine.update(viewP);
                                       anchorPoints.set(currentIndex,arP);
                                    }

                               }

                       }
                        break;
                    // Releasing always cancels a pending long press so it cannot fire after the
                    // finger is up.
                    case MotionEvent.ACTION_UP:
                        if(timer!=null){
                            subscriber.dispose();
                            subscriber=null;
                            timer=null;
                        }

                        float xPos = Math.abs(motionEvent.getX() - lastX);
                        float yPos = Math.abs(motionEvent.getY() - lastY);
                        float longPress = Math.abs(motionEvent.getEventTime()-longDownTime);

                        // A release within 20 px and 800 ms while an anchor is selected counts as
                        // a tap on that anchor and asks whether to delete it.
                        if(xPos<=20&&yPos<=20&&longPress>=0&&longPress<=MAX_LONGPRESS_TIME&&  currentIndex != -1){//点击锚点
                                showDelMsg();
                        }

                        // Normalizing removes drift built up by repeated quaternion products
                        // during rotation.
                        Quaternion modelRotation =
                                model3D.getAnchorNode().getLocalRotation().normalized();
                        model3D.getAnchorNode().setLocalRotation(modelRotation);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Built once and shown again for each tap on an anchor.
     */
    private WarnCustomerDialogFragment warnFrg;
    /**
     * The confirm listener reads currentIndex and currentDottedLine when the user confirms,
     * removes that index from both lists to keep them aligned, and clears the selection.
     */
    private void showDelMsg() {
        if(warnFrg==null){
            warnFrg= WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_10), Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.cancel));
        }
        warnFrg.show(activity.getSupportFragmentManager(), Tag);
        warnFrg.setPositiveWarnListener(() -> {
            arDottedLinesList.remove(currentIndex);
            anchorPoints.remove(currentIndex);
            currentDottedLine.remove();
            currentIndex=-1;
            currentDottedLine=null;
            currentAnchorNode=null;
        });
    }

    private float lastX;
    private float lastY;
    /**
     * A non-null timer and subscriber mean a long press is pending; every path that fires or
     * cancels it clears both together.
     */
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;
    private Quaternion oriRotation;
    private ScaleGestureDetector scaleGestureDetector = new
            ScaleGestureDetector(activity, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    //放大 .. 缩放等比
                    float scale2 = lastPinch* 1.0f / detector.getCurrentSpan();
                    float partZ = binding.sceneView.getScene().getCamera().getWorldPosition().z*scale2;
                    binding.sceneView.getScene().getCamera().setWorldPosition(new Vector3(
                            0,0,
                            partZ));
                    lastPinch = detector.getCurrentSpan();
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // Sets the span baseline so the first onScale ratio starts from this gesture
                    // and not a previous one.
                    lastPinch = detector.getCurrentSpan();
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }

            });


    /**
     * Built from the widget type in initData; its anchor node is the parent of every anchor, line
     * and label node, so they rotate with the model.
     */
    Model3D model3D;
    private float widgetZ;
    /**
     * Extents of the widget's points; they size the Model3D, bound anchor dragging and set the
     * guide line rectangle.
     */
    private float width;
    private float height;

    Realm realm;

    /**
     * Reads id, newObject and objectData from the intent's "data" bundle; without a bundle the
     * defaults of an empty id and not-new apply.
     */
    private void initData() {
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        realm = Realm.getDefaultInstance();
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("data") != null) {

            Bundle bundle = activity.getIntent().getBundleExtra("data");
            this.id = bundle.getString("id");
            this.newObject = bundle.getBoolean("newObject", false);
            this.createObjectModel = (CreateObjectModel) bundle.getSerializable("objectData");
        }

        // copyFromRealm returns a detached copy, so anchor and widget fields can be changed
        // outside a transaction until DaoUtils writes them back.
        if (!newObject && !StrUtil.isEmpty(id)) {
            objectModel = realm.copyFromRealm(realm.where(ObjectModel.class).equalTo("id", id)
                    .findFirst());
            if (objectModel.getWidgetModel() != null) {
                widgetModel = objectModel.getWidgetModel();
                if (!StrUtil.isEmpty(widgetModel.getAnchorsJson())) {
                    anchorPoints.addAll(new ArrayList<>(JSON.parseArray(widgetModel.getAnchorsJson(),Point.class)));
                }
            }
        }

        if (newObject && createObjectModel != null) {
            createObjectAndWidgetModel();
        }

        binding.sceneView.setBackgroundColor(Static.CONTEXT.getColor(R.color.white));
        // Width and height come from the bounding box of the widget points; points from (-1,-0.5)
        // to (1,0.5) give width 2 and height 1.
        if (widgetModel != null && widgetModel.getPointsData() != null) {
            Point minPoint = DrawUtils.getMinPointWithWidgetPoints(DrawUtils.deserializationPoints(widgetModel.getPointsData(), WidgetPoint.class));
            Point maxPoint = DrawUtils.getMaxPointWithWidgetPoints(DrawUtils.deserializationPoints(widgetModel.getPointsData(), WidgetPoint.class));
            width = Math.abs(maxPoint.getX() - minPoint.getX());
            height = Math.abs(maxPoint.getY() - minPoint.getY());
            widgetZ=Math.min(width,height)*0.02f;
        }

        // Widget types 6 to 9 each select a Model3D subclass built at the widget's width and
        // height.
        switch (widgetModel.getWidget_type()) {
            case 6:
                model3D=new Tv3D(width, height,activity);
                break;
            case 7:
                model3D=new Frame3D(width, height,activity);
                break;
            case 8:
                model3D=new Circle3D(width, height,activity);
                break;
            case 9:
                model3D=new Square3D(width, height,activity);
                break;
        }
        // The model hangs from the scene root at the origin, which the anchor bounds in
        // ACTION_MOVE and the line positions assume.
        model3D.setParent(binding.sceneView.getScene());
        model3D.setLocalPos(Vector3.zero());
        model3D.updateChildLocPos();

        binding.sceneView.getScene().getCamera().setNearClipPlane(0.0001f);
        binding.sceneView.getScene().getCamera().setFarClipPlane(1000f);

          // Camera distance is 2.4 times the larger side, capped at the 1000 far plane; width 2
          // and height 1 put the camera at z 4.8.
          double zoom=Math.max(width,height)*2.4;//相机距离
          zoom=  Math.min(zoom,1000.0);
        Vector3 vector3=new Vector3(0, 0, (float) zoom);
        binding.sceneView.getScene().getCamera().setWorldPosition(vector3);

        // Line thickness, label size and sphere radius are multiplied by the camera-to-model
        // distance so they scale with the model's framing; at 4.8, radius becomes 0.192 and
        // LINE_SCALE 9.6.
        float disPoint= (float) Vector3DHepler.distanceBetweenTwoPoints(binding.sceneView.getScene().getCamera().getWorldPosition(),model3D.getAnchorNode().getWorldPosition());

        DIS_SCALE *= disPoint;
        LINE_SCALE *= disPoint;
        radius*=disPoint;
    }

    private boolean newObject = false;
    private CreateObjectModel createObjectModel = null;
    private String id = "";
    private ObjectModel objectModel = null;
    private WidgetModel widgetModel = null;

    /**
     * Builds models for a new object without saving them; the front image is the drawable
     * compressed to screen size, and the widget spans a centered rectangle, so 100 by 60 gives
     * (-50,-30) to (50,30). saveNewObject persists them.
     */
    private void createObjectAndWidgetModel() {
        objectModel = new ObjectModel();

        Bitmap zoom = BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), createObjectModel.getDrawable()), DeviceUtil.getScreenW(), DeviceUtil.getScreenH());
        objectModel.setFrontImage(ImageUtils.bitmapToByte(zoom));

        Point startPoint = new WidgetPoint(-(float) createObjectModel.getWidth() / 2, -(float) createObjectModel.getHeight() / 2);
        Point endPoint = new WidgetPoint((float) createObjectModel.getWidth() / 2, (float) createObjectModel.getHeight() / 2);

        widgetModel = DrawUtils.createObjectDemo(createObjectModel.getWidgetModelType(), startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), objectModel.getFrontImage(), 0, 0);

    }

    /**
     * Removes every anchor's nodes and empties both lists; nothing is written until complete runs.
     */
    public ReplyCommand reset = new ReplyCommand(()-> {clearAnchor();});
    private void clearAnchor() {
        for (ArDottedLines arDottedLines:arDottedLinesList) {
            arDottedLines.remove();
        }
        arDottedLinesList.clear();
        anchorPoints.clear();
    }
    public ReplyCommand tutorial = new ReplyCommand(()-> {Messenger.getDefault().send("ADDINGHANGINGPOINTS", "VIDEO_GUIDE");});

    public ReplyCommand complete = new ReplyCommand(()-> {
        if (newObject) {
            saveNewObject();
        } else {
            saveOldObject();
        }
    });

    /**
     * Writes the current anchors as JSON onto the widget, upserts it, closes the screen and
     * broadcasts an update of the widget library.
     */
    public void saveOldObject() {
        widgetModel.setAnchorsJson(JSON.toJSONString(anchorPoints));
        DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
        activity.finish();
        Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
    }
    /**
     * Asks for a name first; on confirm the widget gets a new UUID that the object reuses as its
     * own id, and the widget is saved before the object that refers to it.
     */
    public void saveNewObject() {
        AddProjectDialogFragment frg = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.object));
        frg.setCollectName(objectModel.getName());
        frg.show(activity.getSupportFragmentManager(), "AddProjectDialogFragment");
        frg.setListener((name) -> {
            widgetModel.setId(UUID.randomUUID().toString());

            if (anchorPoints.size()>=1){//配置新对象时 如果打了锚点则 锚点参与保存
                widgetModel.setAnchorsJson(JSON.toJSONString(anchorPoints));
            }
            objectModel.setWidgetModel(this.widgetModel);
            DaoUtils.addOrUpdateRealmObject(widgetModel, realm);

            objectModel.setId(widgetModel.getId());
            objectModel.setName(name);
            objectModel.setWidgetModel(widgetModel);
            DaoUtils.addOrUpdateRealmObject(objectModel, realm);

            activity.finish();
            Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
        });
    }
    /**
     * Closes the screen without saving anchor changes.
     */
    public ReplyCommand exit = new ReplyCommand(()-> {
        activity.finish();
    });

    /**
     * Animates the model between its front and back views over 300 ms. A rotation with non-zero x
     * or y animates back to identity; otherwise identity animates to (0,-1,0,0), a half turn about
     * y. After one flip y is -1, so the next flip returns to identity.
     */
    public ReplyCommand filp = new ReplyCommand(()-> {

        // Taps during a running flip are ignored so two animations never fight over the rotation.
        if(this.orbitAnimation!=null&&this.orbitAnimation.isRunning()){
            return;
        };

        if (this.orbitAnimation==null){
                orbitAnimation=    new ObjectAnimator();
        }

        if (model3D.getAnchorNode().getLocalRotation().x!=0||model3D.getAnchorNode().getLocalRotation().y!=0){
            this.orbitAnimation.setObjectValues( model3D.getAnchorNode().getLocalRotation(),new Quaternion());
        }else if (model3D.getAnchorNode().getLocalRotation().x==0){//x轴没旋转
            this.orbitAnimation.setObjectValues( new Quaternion(),new Quaternion(0,-1,0,0) );
        }else if (model3D.getAnchorNode().getLocalRotation().y==1){
            this.orbitAnimation.setObjectValues(  new Quaternion(0,-1,0,0) ,new Quaternion());
        }

        // ObjectAnimator sets the node's rotation through its setLocalRotation method by property
        // name, and QuaternionEvaluator interpolates between the two quaternions.
        this.orbitAnimation.setPropertyName("localRotation");
        this.orbitAnimation.setTarget(model3D.getAnchorNode());//绑定object对象
        this.orbitAnimation.setEvaluator(new QuaternionEvaluator() );
        this.orbitAnimation.setDuration(300);
        this.orbitAnimation.start();
    });

    /**
     * After confirmation an existing object is removed from Realm, and its widget only when it has
     * no drawing id; a new object was never saved, so it only closes. Both cases notify listeners
     * and finish.
     */
    public ReplyCommand delete = new ReplyCommand(()-> {

        WarnCustomerDialogFragment frg = WarnCustomerDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.warning), Static.CONTEXT.getString(R.string.warning_info_8), Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));

        frg.setPositiveWarnListener(() -> {

            if (!newObject) {
                BusinessUtil.deleteObject(objectModel.getId(), realm);
                if (StrUtil.isEmpty(widgetModel.getDrawing_id())) {
                    BusinessUtil.deleteObject(widgetModel.getId(), realm);
                }

            }
            Messenger.getDefault().sendNoMsg("DELETE_OBJ");
            Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");

            activity.finish();
        });
        frg.show(activity.getSupportFragmentManager(), Tag);
    });

    private boolean isClickAnchor = false;
    private float ar_object_size_fator = 0.002f;
    private float object_ar_object_size_fator = ar_object_size_fator * 3;

    /**
     * Anchor under the current gesture; currentIndex -1 means none is selected, and the index
     * addresses both arDottedLinesList and anchorPoints.
     */
    private ArDottedLines currentDottedLine=null;
    private Node currentAnchorNode=null;
    private int currentIndex=-1;
    List<ArDottedLines> arDottedLinesList=new ArrayList<>();
    /**
     * Builds four guide lines from the anchor point to the model's bounding rectangle, each with a
     * distance label, hangs a sphere node at (x, y, 0) under the model anchor node, and appends
     * the entry to arDottedLinesList.
     */
    private ArDottedLines createAnchorLine(Point views, float width, float height) {
        Vector3 cloudAnchorLocalPosition = new Vector3(views.getX(),views.getY(), 0);
        Log.v("createAnchorLine","x:"+views.getX()+"y:"+views.getY());
        // The rectangle is centered on the origin; both pairs describe the same rectangle and
        // differ only in the mode passed to getDrPoints.
        Point leftStart = new Point( -width/2, -height/2);
        Point leftEnd = new Point( width/2, height/2);

        Point topStart = new Point(  -width/2, -height/2);
        Point topEnd = new Point( width/2, height/2);

        // Index 0 of each result feeds a horizontal line and index 1 a vertical line, each drawn
        // from that point to the anchor.
        CopyOnWriteArrayList<Point> leftPoints = DrawUtils.getDrPoints(views, 1,leftStart,leftEnd);
        CopyOnWriteArrayList<Point> topPoints = DrawUtils.getDrPoints(views, 4,topStart,topEnd);

        // These centers only go into the DottedLine objects; the AR center points are recomputed
        // below from each line's start and end.
        Point leftCenter = new Point((leftPoints.get(0).getX() + views.getX()) / 2, views.getY());

        Point topCenter = new Point(views.getX(), (Math.abs(leftPoints.get(1).getY()) + Math.abs(views.getY())) / 2);

        // Flag 0 marks horizontal and 1 vertical; addLineBetweenPoints uses it to pick the layout
        // and which sizer axis gets the length.
        DottedLine horizontalDottedLine = new DottedLine(leftPoints.get(0), views, leftCenter, leftCenter, 0, 0);
        DottedLine horizontalBackDottedLine = new DottedLine(topPoints.get(0), views, leftCenter, leftCenter, 0, 0);

        DottedLine verticalDottedLine = new DottedLine(leftPoints.get(1), views, topCenter, topCenter, 1, 0);
        DottedLine verticalBackDottedLine = new DottedLine(topPoints.get(1), views, topCenter, topCenter, 1, 0);

        //horizontalDottedLine
        ArDottedLine hDottedLine=new ArDottedLine();

        // Points lie on z 0 of the model frame; from (-1,0.2) to (0.3,0.2) the distance is 1.3 and
        // the center (-0.35,0.2,0).
        Vector3 startPoint=new Vector3(horizontalDottedLine.getStartPoint().getX(),horizontalDottedLine.getStartPoint().getY(),0);
        Vector3 endPoint=new Vector3(horizontalDottedLine.getEndPoint().getX(),horizontalDottedLine.getEndPoint().getY(),0);
        Vector3 leftCenterToAR=Vector3DHepler.getCenterPoint(startPoint,endPoint);

        hDottedLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint,endPoint));
        hDottedLine.setCenterPoint(leftCenterToAR);
        hDottedLine.setEndPoint(endPoint);
        hDottedLine.setStartPoint(startPoint);
        hDottedLine.setFlag(horizontalDottedLine.getFlag());

        hDottedLine.setFlag(horizontalDottedLine.getFlag());
        hDottedLine.setCount(horizontalDottedLine.getCount());
        //horizontalBackDottedLine
        ArDottedLine hBackDottedLine=new ArDottedLine();

        Vector3 startPoint1=new Vector3(horizontalBackDottedLine.getStartPoint().getX(),horizontalBackDottedLine.getStartPoint().getY(),0);
        Vector3 endPoint1=new Vector3(horizontalBackDottedLine.getEndPoint().getX(),horizontalBackDottedLine.getEndPoint().getY(),0);
        Vector3 leftCenterToAR1=Vector3DHepler.getCenterPoint(startPoint1,endPoint1);

        hBackDottedLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint1,endPoint1));
        hBackDottedLine.setCenterPoint(leftCenterToAR1);
        hBackDottedLine.setEndPoint(endPoint1);
        hBackDottedLine.setStartPoint(startPoint1);
        hBackDottedLine.setFlag(horizontalBackDottedLine.getFlag());

        hBackDottedLine.setFlag(horizontalBackDottedLine.getFlag());
        hBackDottedLine.setCount(horizontalBackDottedLine.getCount());
        //verticalDottedLine line
        ArDottedLine vDottedLine=new ArDottedLine();

        Vector3 startPoint2=new Vector3(verticalDottedLine.getStartPoint().getX(),verticalDottedLine.getStartPoint().getY(),0);
        Vector3 endPoint2=new Vector3(verticalDottedLine.getEndPoint().getX(),verticalDottedLine.getEndPoint().getY(),0);
        Vector3 leftCenterToAR2=Vector3DHepler.getCenterPoint(startPoint2,endPoint2);

        vDottedLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint2,endPoint2));
        vDottedLine.setCenterPoint(leftCenterToAR2);
        vDottedLine.setEndPoint(endPoint2);
        vDottedLine.setStartPoint(startPoint2);
        vDottedLine.setFlag(verticalDottedLine.getFlag());
        vDottedLine.setCount(verticalDottedLine.getCount());

        //verticalBackDottedLine
        ArDottedLine vBackDottedLine=new ArDottedLine();

        Vector3 startPoint3=new Vector3(verticalBackDottedLine.getStartPoint().getX(),verticalBackDottedLine.getStartPoint().getY(),0);
        Vector3 endPoint3=new Vector3(verticalBackDottedLine.getEndPoint().getX(),verticalBackDottedLine.getEndPoint().getY(),0);
        Vector3 leftCenterToAR3=Vector3DHepler.getCenterPoint(startPoint3,endPoint3);

        vBackDottedLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint3,endPoint3));
        vBackDottedLine.setCenterPoint(leftCenterToAR3);
        vBackDottedLine.setEndPoint(endPoint3);
        vBackDottedLine.setStartPoint(startPoint3);
        vBackDottedLine.setFlag(verticalBackDottedLine.getFlag());
        vBackDottedLine.setCount(verticalBackDottedLine.getCount());

        ArDottedLines arDottedLines=new ArDottedLines();
        arDottedLines.sethDottedLIne(hDottedLine);
        arDottedLines.setvDottedLIne(vDottedLine);
        arDottedLines.sethBackDottedLIne(hBackDottedLine);
        arDottedLines.setvBackDottedLIne(vBackDottedLine);

        arDottedLinesList.add(arDottedLines);

        ArDottedLine h= arDottedLines.gethDottedLIne();
        ArDottedLine v= arDottedLines.getvDottedLIne();
        ArDottedLine vBack= arDottedLines.getvBackDottedLIne();
        ArDottedLine hBack= arDottedLines.gethBackDottedLIne();



        ModelNode cloudAnchorModelNode;

        // Builds nodes only for lines without a renderable; the two back lines get a negative z
        // offset so they sit behind the model.
        if (h != null && h.getDistanceRenderable()==null) {//判断是否第一次
            addLineBetweenPoints(h, model3D, false);
        }

        if (v != null &&v.getDistanceRenderable()==null) {

            addLineBetweenPoints(v, model3D, false);
        }

        if (vBack!= null&&vBack.getDistanceRenderable()==null) {


            addLineBetweenPoints(vBack, model3D,true);
        }

        if (hBack!= null&&hBack.getDistanceRenderable()==null) {
            addLineBetweenPoints(hBack, model3D,true);
        }


        //锚点Node挂在当前模型的根节点上
        cloudAnchorModelNode = new ModelNode();
        cloudAnchorModelNode.setRenderable(anchorRender);
        anchorRender.setRenderPriority(7);
        cloudAnchorModelNode.setParent(model3D.getAnchorNode());
        cloudAnchorModelNode.setLocalPosition(cloudAnchorLocalPosition);

        Log.v("createAnchorLine1_4","x:"+cloudAnchorLocalPosition.x+"y:"+cloudAnchorLocalPosition.y+"z:"+cloudAnchorLocalPosition.z);

        Log.v("createAnchorLine1_5","x:"+cloudAnchorModelNode.getWorldPosition().x+"y:"+cloudAnchorModelNode.getWorldPosition().y+"z:"+cloudAnchorModelNode.getWorldPosition().z);

        // ACTION_DOWN hit tests compare against this node to find the anchor the finger is on.
        arDottedLines.setAnchorGuideNode(cloudAnchorModelNode);

        return arDottedLines;
    }


    /**
     * Reused by every flip; the running check in filp relies on this single instance.
     */
    private ObjectAnimator orbitAnimation=null; //公转动画

    /**
     * Converts a quaternion to angles in degrees; when sarg is beyond about ±0.499 the middle
     * angle is near ±90 degrees, and the branch fixes it at ±π/2 to avoid an unstable asin and
     * atan2. The identity quaternion gives sarg 0 and all three angles 0.
     */
    public Vector3 quaternion2Eular(Quaternion quaternion)
    {
        Vector3 rollPitchYaw=new Vector3();
        double sarg = quaternion.w * quaternion.y - quaternion.x * quaternion.z;

        if (sarg < -0.4990234375 || sarg > 0.4990234375)
        {
            int sign = sign(sarg);
            rollPitchYaw.z = (float) (sign * -2) * (float) Math.atan2(quaternion.x, quaternion.w);
            rollPitchYaw.y = sign * 1.5707964f;
            rollPitchYaw.x = 0;
        }
        else
        {
            rollPitchYaw.x = (float) Math.atan2(2 * (quaternion.y * quaternion.z + quaternion.w * quaternion.x),
                    quaternion.w * quaternion.w - quaternion.x * quaternion.x - quaternion.y * quaternion.y + quaternion.z * quaternion.z);
            rollPitchYaw.y = (float) Math.asin(-2 * (quaternion.x * quaternion.z - quaternion.w * quaternion.y));
            rollPitchYaw.z = (float) Math.atan2(2 * (quaternion.x * quaternion.y + quaternion.w * quaternion.z),
                    quaternion.w * quaternion.w + quaternion.x * quaternion.x - quaternion.y * quaternion.y - quaternion.z * quaternion.z);
        }
        // 57.29578 is 180/π, turning radians into degrees.
        rollPitchYaw.x *=57.29578f;
        rollPitchYaw.y *=57.29578f;
        rollPitchYaw.z *=57.29578f;

        return rollPitchYaw;
    }
    /**
     * Returns 1, 0 or -1 for positive, zero or negative input.
     */
    private int sign(double v)// 符号函数
    {
        if (v > 0)
            return 1;
        else if (v == 0)
            return 0;
        else
            return -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the scene view with the activity so it stops rendering while in the background.
        binding.sceneView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A CameraNotAvailableException is printed and the screen carries on without resuming the
        // view.
        try {
            binding.sceneView.resume();
        } catch (CameraNotAvailableException e) {
            e.printStackTrace();
        }


    }
    /**
     * Copies the components into the target vector and returns it for chaining.
     */
    private Vector3 copy(Vector3 to, Vector3 from) {
        to.x = from.x;
        to.y = from.y;
        to.z = from.z;
        return to;
    }

    /**
     * Builds two view renderables asynchronously, a line and a label card showing the length, and
     * attaches both to the model anchor node at the line's center. Both use the same z offset,
     * toward the front or, when below is true, the back, and are stored on the ArDottedLine.
     */
    private void addLineBetweenPoints(ArDottedLine arDottedLine, Model3D model, boolean below) {
        String distance=DistanceUtil.getDistanceWithoutUnit(arDottedLine.getDistance());
        Vector3 from = arDottedLine.getStartPoint();
        Vector3 to = arDottedLine.getEndPoint();
        Vector3 cen = arDottedLine.getCenterPoint();
        // Compute the difference vector between the two points.
        Vector3 leftDirection = Vector3.subtract(from, to);
        // Captured by the sizers so the line's size along its axis equals the segment length in
        // scene units.
        float lengthLeft = leftDirection.length();

        // Flag 0 uses the horizontal line layout and any other flag the vertical one.
        int resId = arDottedLine.getFlag()==0?R.layout.white_line: R.layout.v_white_line;
        Vector3DHepler.distanceBetweenTwoPoints(binding.sceneView.getScene().getCamera().getWorldPosition(), model.getAnchorNode().getWorldPosition());
        ViewRenderable.builder()
                .setView(activity, resId)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept((renderable)-> {
                    renderable.setRenderPriority(5);
                    ViewRenderable viewRenderable = renderable;
                    viewRenderable.setShadowCaster(false);
                    viewRenderable.setShadowReceiver(false);
                    viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                    viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);

                    ModelNode distanceNode;
                    distanceNode = new ModelNode();
                    distanceNode.setRenderable(viewRenderable);
                    distanceNode.setParent(model.getAnchorNode());
                    viewRenderable.setRenderPriority(6);
                    //方向 世界坐标的  模型随锚点所以不需要再乘于世界坐标
                    Vector3 direction = Vector3.subtract(from, to);
                    // With the model at the origin this is simply the line's center in the model
                    // frame.
                    Vector3 localPos=Vector3.subtract(cen,model.getAnchorNode().getLocalPosition());//本地坐标=路径中心点坐标-锚点位置

                    if(below){
                        // Offset is half of model.getWidgetZ() plus a quarter of the gap to the
                        // sphere radius; widgetZ 0.02 and radius 0.192 give 0.053, negated for
                        // back lines.
                        localPos.z = -(float) (model.getWidgetZ() *0.5+(radius-model.getWidgetZ())/4);
                    }else{
                        localPos.z = (float) (model.getWidgetZ() *0.5+(radius-model.getWidgetZ())/4);
                    }

                    Log.v("leftRender","widgetZ1:"+localPos.z+"w:"+model.getWidth()+"h:"+model.getHeight());

                    // Horizontal lines get the length as width and 0.01 as height, scaled in y by
                    // LINE_SCALE; vertical lines swap axes, so LINE_SCALE 9.6 makes them about
                    // 0.096 thick.
                    if(arDottedLine.getFlag()==0){
                        ViewSizer viewSizer = new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {

                                return new Vector3(lengthLeft, 0.01f, 0.0f);
                            }
                        };
                        viewRenderable.setSizer(viewSizer);
                        distanceNode.setLocalScale(new Vector3(1, LINE_SCALE, 1));
                    }else{
                        ViewSizer viewSizer = new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {

                                return new Vector3(0.01f, lengthLeft, 0.0f);
                            }
                        };
                        viewRenderable.setSizer(viewSizer);
                        distanceNode.setLocalScale(new Vector3(LINE_SCALE, 1, 1));
                    }

                    distanceNode.setLocalPosition(localPos);//设置锚点距离该点的坐标
                    arDottedLine.setNode(distanceNode);

                });

        // Label card with the formatted length, scaled by DIS_SCALE and placed at the same center
        // and z offset as its line.
        ViewRenderable.builder()
                .setView(activity, R.layout.route_info_card_view1)
                .setSizer(new DpToMetersViewSizer(100))
                .build().thenAccept((renderable) -> {
            ViewRenderable viewRenderable = renderable;
            viewRenderable.setShadowCaster(false);
            viewRenderable.setShadowReceiver(false);
            viewRenderable.setRenderPriority(7);
            viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
            viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
            View viewText = viewRenderable.getView();
            TextView textView = viewText.findViewById(R.id.name);
            textView.setText(distance);

            ModelNode distanceNode = new ModelNode();
            distanceNode.setRenderable(viewRenderable);
            distanceNode.setParent(model.getAnchorNode());


        // Same offset rule as the line node, so each label sits at its line's center on the same
        // face of the model.
        Vector3 localPos=Vector3.subtract(cen,model.getAnchorNode().getLocalPosition());//本地坐标=路径中心点坐标-锚点位置
        if(below){
            localPos.z = -(float) (model.getWidgetZ() *0.5+(radius-model.getWidgetZ())/4);
        }else{
            localPos.z = (float) (model.getWidgetZ() *0.5+(radius-model.getWidgetZ())/4);
        }

            distanceNode.setLocalScale(new Vector3(DIS_SCALE, DIS_SCALE, 1));
            distanceNode.setLocalPosition(localPos);//设置锚点距离该点的坐标
            arDottedLine.setDisNode(distanceNode);

        }).exceptionally((throwable) -> {
            throw new AssertionError("Could not load card view.", throwable);
        });
    }
}
