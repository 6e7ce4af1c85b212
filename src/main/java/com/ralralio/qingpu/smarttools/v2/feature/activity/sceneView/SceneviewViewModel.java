/*
 * Shows one saved widget as a 3D object in a Sceneform scene view and lets the user inspect it by
 * touch. After the views are bound, init reads a record id from the launching intent, loads the
 * matching ObjectModel from Realm and keeps its widget. initObj then turns that widget into either
 * a typed Model3D or a flat textured box, and places the camera to frame it. One-finger drags
 * rotate the Model3D's anchor node, and two-finger pinches move the camera along the z axis.
 * onResume and onPause pass lifecycle calls on to the scene view.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.databinding.ObservableField;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActSceneviewBinding;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Photo3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DrawUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.StrUtil;

@PerActivity
public class SceneviewViewModel extends BAViewModel<ActSceneviewBinding> {

    /**
     * Filled in init from the default display; its density turns drag distances from pixels into
     * rotation degrees.
     */
    private DisplayMetrics displayMetrics;
    private Node boxNode = new Node();
    /**
     * Position of the last applied rotation step, not of the last touch event, so small moves add
     * up until they pass the threshold.
     */
    private float lastX;
    private float lastY;

    private float yAngle = 0;
    private float xAngle = 0;
    /**
     * Finger span at the previous scale callback; its ratio to the new span scales the camera
     * distance.
     */
    private float lastPinch;


    @Inject
    public SceneviewViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews(){
        // init must run first because it loads widgetModel, which initObj reads to build the
        // scene.
        init();
        initObj();
    }

    private void init(){
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding.sceneView.setOnTouchListener((v, event) -> {
            // Any event with two or more pointers goes only to the pinch detector and is consumed;
            // single-pointer events fall through to the rotation logic and return false.
            if (event.getPointerCount() > 1) {
                scaleGestureDetector.onTouchEvent(event);
                return true;
            }

            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    float lastRate = Math.abs((event.getY() - lastY) / (event.getX() - lastX));
                    float xdiff = Math.abs(event.getX() - lastX);
                    float ydiff = Math.abs(event.getY() - lastY);
                    float f = Math.abs(event.getEventTime());


                    // A rotation step is applied only once the finger has moved at least 20 pixels
                    // on either axis since the last applied step.
                    if ((xdiff >= 20f || ydiff >= 20f) && f >= 0) {

                        // Pixel deltas divided by density give dp, which are used directly as
                        // degrees: on a density-3 screen a 60 px horizontal drag turns the object
                        // 20 degrees about the Y axis, and vertical drags turn it about the X
                        // axis.
                        float mYAngle = (event.getY() - lastY) / displayMetrics.density;
                        float mXAngle = (event.getX() - lastX) / displayMetrics.density;
                        lastX = event.getX();
                        lastY = event.getY();

                        // Only typed widgets build model3D, so the plain textured box from initObj
                        // is not rotated.
                        if (model3D != null) {

                            Quaternion rotationFromAccelerometer = model3D.getAnchorNode().getLocalRotation();
                            //根据角度计算四元数
                            Quaternion xRotation = Quaternion.axisAngle(new Vector3(1f, 0, 0), mYAngle);
                            Quaternion yRotation = Quaternion.axisAngle(new Vector3(0, 1f, 0), mXAngle);

                            //将旋转应用于当前帧

                            Quaternion qx = Quaternion.multiply(rotationFromAccelerometer, xRotation);
                            // The X turn is applied and stored first, then the Y turn is
                            // multiplied onto that stored result, so both compose onto the
                            // anchor's current rotation.
                            model3D.getAnchorNode().setLocalRotation(qx);

                            Quaternion qy = Quaternion.multiply(model3D.getAnchorNode().getLocalRotation(), yRotation);
                            model3D.getAnchorNode().setLocalRotation(qy);

                            model3D.getAnchorNode().getLocalRotation();


                        }
                    }


                    break;

                case MotionEvent.ACTION_UP:
                    break;

                default:
                    break;
            }

            return false;
        });


        realm = Realm.getDefaultInstance();
        // The record id arrives in the intent's "data" bundle under "id"; without it id stays
        // empty and nothing is loaded.
        if(activity.getIntent()!=null&& activity.getIntent().getBundleExtra("data")!=null){
            id = activity.getIntent().getBundleExtra("data").getString("id");
        }

        if(!StrUtil.isEmpty(id)){
            ObjectModel found = realm.where(ObjectModel.class).equalTo("id", id).findFirst();
            if(found!=null){
                // copyFromRealm detaches the object, so its fields stay readable after the Realm
                // is closed below.
                objectModel = realm.copyFromRealm(found);
                if(objectModel.getWidgetModel()!=null){
                    widgetModel = objectModel.getWidgetModel();
                }
            }
        }
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // resume may throw CameraNotAvailableException; it is caught and printed so the
            // activity keeps running.
            binding.sceneView.resume();
        } catch (CameraNotAvailableException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.sceneView.pause();
    }

    Model3D model3D;

    Realm realm;
    /**
     * Front and back images for the photo widget, taken from stored bitmaps or decoded from stored
     * bytes.
     */
    private Bitmap fontBg = null;
    private Bitmap backBg = null;
    private ObjectModel objectModel = null;
    private WidgetModel widgetModel = null;
    private String id = "";

    /**
     * 设置视图
     */
    private void initObj(){
        BitmapFactory.Options options = new BitmapFactory.Options();

        // An inSampleSize of 2 decodes images at half width and half height, a quarter of the
        // pixels.
        options.inSampleSize = 2;

        if(widgetModel!=null&&widgetModel.getPointsData()!=null){
            List<WidgetPoint> points = DrawUtils.deserializationPoints(widgetModel.getPointsData(), WidgetPoint.class);
            Point minWidget = DrawUtils.getMinPointWithWidgetPoints(points);
            Point maxWidget = DrawUtils.getMaxPointWithWidgetPoints(points);

            // Width and height are the absolute differences between the min and max points from
            // the helpers: min (1,2) and max (4,6) give width 3 and height 4.
            width = Math.abs(maxWidget.getX()-minWidget.getX());
            height = Math.abs(maxWidget.getY()-minWidget.getY());

            // A stored bitmap is preferred; the byte array is decoded only when no bitmap is
            // present.
            if(widgetModel.getBackground_bitmap()!=null){
                backBg = widgetModel.getBackground_bitmap();
            }else if(widgetModel.getBackground_image()!=null){
                backBg = BitmapFactory.decodeByteArray(widgetModel.getBackground_image(), 0, widgetModel.getBackground_image().length, options);

            }
            if(widgetModel.getBack_foreground_bitmap()!=null){
                fontBg = widgetModel.getBack_foreground_bitmap();

            }else if(widgetModel.getBack_foreground_image()!=null){
                fontBg = BitmapFactory.decodeByteArray(widgetModel.getBack_foreground_image(), 0, widgetModel.getBack_foreground_image().length, options);
            }

        }

        // Without a widget there is nothing to show, and the camera keeps its default setup.
        if(widgetModel==null){
            return;
        }
        // Types 5 to 9 each map to a Model3D subclass, so the switch always assigns model3D before
        // it is attached; only type 5 receives the images.
        if(widgetModel.getWidget_type() == 5||widgetModel.getWidget_type() == 6||widgetModel.getWidget_type() == 7||widgetModel.getWidget_type() == 8||widgetModel.getWidget_type() == 9){
            switch(widgetModel.getWidget_type()){
                case 5:
                    model3D = new Photo3D(width,height,fontBg,backBg,activity);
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
                default:
                    break;
            }
            // The model is attached to the scene at the origin so the camera placed below on the z
            // axis frames it.
            model3D.setParent(binding.sceneView.getScene());
            model3D.setLocalPos(Vector3.zero());
            model3D.updateChildLocPos();
        }else{

            options.inSampleSize=2;
            Bitmap bitmap = null;
            // Other types become a flat box textured with one image, with the background taken
            // before the back foreground.
            if(widgetModel.getBackground_image()!=null){
                bitmap = BitmapFactory.decodeByteArray(widgetModel.getBackground_image(), 0, widgetModel.getBackground_image().length, options);
            }else if(widgetModel.getBack_foreground_image()!=null){
                bitmap = BitmapFactory.decodeByteArray(widgetModel.getBack_foreground_image(), 0, widgetModel.getBack_foreground_image().length, options);
            }
            if(bitmap!=null){
            // Texture and material are built asynchronously, so the box joins the scene only after
            // initObj has returned; with no image, no box is added.
            Texture.builder().setSource(bitmap).build()
                    .thenAccept(texture -> MaterialFactory.makeTransparentWithTexture(activity,texture).thenAccept(material -> {
                        // The box measures width by height with a depth of 0.01 and is centered on
                        // the origin.
                        ModelRenderable modelRenderable = ShapeFactory.makeCube(new Vector3(width,height,0.01f), Vector3.zero(),material);
                        if(modelRenderable!=null){
                            boxNode = new Node();
                            boxNode.setLocalPosition(Vector3.zero());
                            boxNode.setRenderable(modelRenderable);
                            binding.sceneView.getScene().addChild(boxNode);
                        }

                    }));
            }

        }


        // A very small near plane keeps the object from being clipped when pinching brings the
        // camera close.
        binding.sceneView.getScene().getCamera().setNearClipPlane(0.0001f);
        binding.sceneView.getScene().getCamera().setFarClipPlane(1000f);

        float maxwidth = width;
        if(width<height){
            maxwidth = height;
        }

        // Camera distance is 2.4 times the larger side, capped at 1000 to match the far clip
        // plane: a 0.5 by 0.8 widget puts the camera at z = 1.92.
        float callen=(float) ((float) maxwidth*2.4);
        if(callen>1000){
            callen=1000f;
        }

        Vector3 cameraVec = new Vector3(0, 0, callen);
        binding.sceneView.getScene().getCamera().setWorldPosition(cameraVec);


    }

    private float height;
    private float width;

    /**
     * Drawable for the title bar's left icon, exposed for data binding.
     */
    public ObservableField<Drawable> titleLeftDrawable = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.ar_photo_cancle));

    /**
     * Pinch zoom: each callback scales the camera's z distance by the old span divided by the new
     * one.
     */
    private ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float z = binding.sceneView.getScene().getCamera().getWorldPosition().z;
            // Spreading fingers from a 200 px span to 250 px multiplies z by 0.8, moving the
            // camera from 2.4 to 1.92 toward the object, and pinching in moves it away. Only z is
            // kept, so the camera stays on the z axis.
            z *= (lastPinch *1.0f/ scaleGestureDetector.getCurrentSpan());

            Vector3 v3 = new Vector3(0,0,z);
            binding.sceneView.getScene().getCamera().setWorldPosition(v3);

            lastPinch = scaleGestureDetector.getCurrentSpan();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Records the starting span so the first onScale compares against it rather than a
            // stale value from an earlier pinch.
            lastPinch = scaleGestureDetector.getCurrentSpan();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }
    });




}
