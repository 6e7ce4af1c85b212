package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomMultiSelectFragment;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.Photo3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import io.reactivex.Observable;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.FileModel;
import library.model.FileType;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.ToastUtils;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DistanceUtil;

/*
 * This file is an excerpt of the ArpaintViewModel class. It holds the code that
 * places, selects and drags wall objects in the AR paint screen, and the
 * touch handling that drives that selection.
 *
 * Members used here but declared in other parts of the class:
 *   private void initBottomLayout()
 *   private void createPolyGon(WallInfo info, WidgetModel model)
 *   private void guideTouch(MotionEvent event)
 *   private void calGuideLine()
 *   private Vector3 worldPosToLocalPos(Vector3 vector, ArWall wall)
 *   private void updateRefernceWallRender()
 *   private void stopHand()
 *   private void tapObjectHand()
 */
@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    /**
     * Touch mode. STATUS_GUIDE_TOUCH routes taps to the guide line, and STATUS_DISABLE_TOUCH
     * ignores all touches.
     */
    private int STATUS = 1;
    private int STATUS_GUIDE_TOUCH = 6;
    private int STATUS_DISABLE_TOUCH = 7;
    private ModelNode objectNode = null;

    private Material selectObjMaterial;
    private ArFragment arFragment;
    private ArBottomMultiSelectFragment arBottomMultiSelectFragment;
    private float ar_object_size_fator = 0.005f;


    private float line_off = 0f;

    /***用于记录当前所有的object***/
    private List<WallInfo> wallInfoList = new ArrayList<>();

    private ArWall selectWall = null;
    private WallInfo selectObject = null;
    /**
     * Objects toggled by short taps. Dragging moves all of them together, and replaceWidget acts
     * only when exactly one is held.
     */
    private List<WallInfo> selectObjects = new ArrayList<>();

    private Vector3 touchVectorLast = new Vector3();
    private Vector3 touchVectorCurrent = new Vector3();

    private float LOCAl_NODE_Z = 0.005f;

    private boolean tapObjectHand = true;

    FileModel fileModel;
    String pid;
    private Realm realm;
    private ArWall currentWall;

    private BitmapFactory.Options options = new BitmapFactory.Options();


    /**
     * Acts only when exactly one object is selected; with zero or several selected it does
     * nothing. The new widget must fit inside currentWall in both width and height. Otherwise a
     * toast is shown and the existing object is left untouched.
     */
    private void replaceWidget(WidgetModel widgetModel) {
        if (selectObjects.size() == 1) {
            CopyOnWriteArrayList pointList = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            Point p1 = DrawUtils.getRectMinPoint(pointList);
            Point p2 = DrawUtils.getRectMaxPoint(pointList);
            // Width is measured along the bottom edge of the points' bounding box, from the min
            // corner to (max.x, min.y). Height is measured up the right edge, from there to the
            // max corner.
            float width = (float) (DistanceUtil.getDistance(p1, new Point(p2.getX(), p1.getY())));
            float height = (float) (DistanceUtil.getDistance(new Point(p2.getX(), p1.getY()), p2));
            if (width > currentWall.getWidth() || height > currentWall.getHeight()) {
                AppToast.show("The object  size should smaller than background size ["
                        + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getWidth())
                        + "," + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getHeight()) + "].");
                return;
            }
            WallInfo wallInfo = selectObjects.get(0);
            // The position is read before the node is detached, so the replacement lands exactly
            // where the old object was.
            Vector3 lastLocalPos = wallInfo.getObjectNode().getLocalPosition();
            currentWall.getWallInfoNode().removeChild(wallInfo.getObjectNode());
            objectNode = wallInfo.getObjectNode();

            wallInfo.setHasSelect(false);
            wallInfo.setHasCalGuide(false);
            selectObjects.get(0).getWidgetModel().setValid(false);


            Bitmap back_foreground_bitmap = null;
            Bitmap backGroundBitmap = null;
            // An in-memory bitmap takes precedence over decoding the stored bytes. If neither is
            // set, the bitmap stays null and is passed on as null.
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


            // The switch covers exactly the types tested here, so model3D is non-null at addChild.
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
                // Bounds are centred on the node position in wall-local coordinates. For example,
                // position (0.1, -0.5) with width 0.4 and height 0.3 gives min (-0.1, -0.65) and
                // max (0.3, -0.35).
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
                // The offset of the object from the wall centre goes to the widget model with x
                // negated and y kept. This is the same sign flip as the drag at 434, in the other
                // axis order.
                float off_x = -(wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x);
                float off_y = wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y;
                wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, off_x, off_y));
                // The replacement stays selected; wallInfo is the same object that is already in
                // selectObjects.
                wallInfo.updateSelect(true);
                wallInfo.setHasCalGuide(false);
                calGuideLine();
                return;
            }

            // Type 1 is built asynchronously, first the texture and then the material.
            // replaceWidget returns before the callback runs, so the old node stays detached from
            // the wall and wallInfo keeps its old bounds until the callback finishes.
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
            // Every other widget type is rebuilt as a polygon.
            createPolyGon(wallInfo, widgetModel);
        }
    }

    /**
     * Runs only once a drawing id exists; otherwise it shows a toast and does nothing else. The
     * project is marked as collected first and the library is told to refresh.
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
            // Sharing starts on a timer 500 ms after the saves above are issued.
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
     * Disabled mode returns before stopHand(), so the hand hint keeps running. In guide mode only
     * a tap of at most 300 ms, judged on ACTION_UP, is passed on to guideTouch.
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
                // Cleared on every press, so a press that misses every object leaves nothing
                // selected.
                selectObject = null;
                if (currentWall == null || currentWall.getWallAnchorNode() == null) {
                    return;
                }
                crossVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), currentWall);
                Vector3 localPositon = worldPosToLocalPos(crossVector, currentWall);

                // The wall-plane hit is compared with the wall's min and max in world x and y.
                // Presses outside the wall are ignored, while the object hit test below uses
                // wall-local coordinates.
                if (crossVector.x < currentWall.getMin().x || crossVector.y < currentWall.getMin().y
                        || crossVector.x > currentWall.getMax().x
                        || crossVector.y > currentWall.getMax().y) return;
                selectWall = currentWall;
                touchVectorLast.set(crossVector.x, crossVector.y, crossVector.z);
                touchVectorCurrent.set(crossVector.x, crossVector.y, crossVector.z);
                float x = localPositon.x;
                float y = localPositon.y;
                boolean isTouchIn = false;

                // The first match in wallInfoList wins, so list order decides which of two
                // overlapping objects is hit.
                for (WallInfo wallInfo : wallInfoList) {
                    int id = wallInfo.getWidgetModel().getWidget_type();
                    float offset = 0.005f;
                    // Type 4 is given a 0.005 tolerance across its thin side, in y when flag is 0
                    // and in x otherwise, so a narrow shape can still be hit.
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
                // Only a tap of at most 100 ms changes the selection. A tap outside the wall, or
                // on the wall but on no object, clears the whole selection. A tap on an object
                // toggles that one object in or out.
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

                // This runs on every ACTION_UP, long presses included. The multi-select actions
                // are enabled only while three or more objects are selected.
                if (arBottomMultiSelectFragment != null && selectObjects.size() >= 3) {
                    arBottomMultiSelectFragment.enableView(true);
                } else {
                    if (arBottomMultiSelectFragment != null) {
                        arBottomMultiSelectFragment.enableView(false);
                    }

                }

                return;
            case MotionEvent.ACTION_MOVE:
                // Moves within the first 100 ms are ignored, so a quick tap, which ACTION_UP
                // treats as a select toggle, never also drags objects.
                if (event.getEventTime() - event.getDownTime() <= 100) {
                    return;
                }
                if (selectObjects == null || currentWall == null || currentWall.getWallAnchorNode() == null) {
                    return;
                }
                crossVector = crossPointWithTouchPoint(new Point(event.getX(), event.getY()), currentWall);
                float tx = crossVector.x - touchVectorLast.x;
                float ty = crossVector.y - touchVectorLast.y;

                Vector3 offset = Vector3.subtract(crossVector, touchVectorLast);

                Vector3 touchVectorAnchorPoint = Vector3.zero();
                touchVectorAnchorPoint.x = touchVectorLast.x;
                touchVectorAnchorPoint.y = crossVector.y;
                touchVectorAnchorPoint.z = touchVectorLast.z;

                Vector3.subtract(crossVector, touchVectorAnchorPoint);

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
                    // The widget model's y delta is negated, because its y axis runs opposite to
                    // the wall's.
                    DrawUtils.arDragSelectView(select.getWidgetModel(), 0f, 0f, tx, -ty, true);
                    select.getObjectNode().setLocalPosition(newSelectOriantedVector);
                    select.setMaxPoint(newMaxPoint);
                    select.setMinPoint(newMinPoint);
                    select.update(tx, ty);

                }
                // The anchor advances after each move, so each MOVE applies only the delta since
                // the previous event, not since ACTION_DOWN.
                touchVectorLast.x = crossVector.x;
                touchVectorLast.y = crossVector.y;
                touchVectorLast.z = crossVector.z;
                return;
        }
    }



    /**
     * Casts a camera ray through the screen point and intersects it with the wall plane, returning
     * a world-space point. The plane passes through the bottom-left and bottom-right corners and a
     * third point 0.005 above the left-most of the two; that third point only serves to span the
     * plane for the normal.
     */
    private Vector3 crossPointWithTouchPoint(Point touchPoint, ArWall refernceWall) {
        Ray ray = arFragment.getArSceneView().getScene().getCamera().screenPointToRay(touchPoint.getX(), touchPoint.getY());
        Vector3 startPoint = ray.getOrigin();
        Vector3 endPoint = Vector3.add(startPoint, ray.getDirection());
        Vector3 rayVector = new Vector3(endPoint.x - startPoint.x, endPoint.y - startPoint.y, endPoint.z - startPoint.z);
        Vector3 zero = refernceWall.getBottomLeft();
        Vector3 one = refernceWall.getBottomRight();
        final Vector3 smallerVector = (zero.x <= one.x) ? zero : one;
        // ar_object_size_fator is reused here as a small vertical step. Any non-zero step gives
        // the same plane, but with zero the three points would be collinear and give no usable
        // normal.
        Vector3 two = new Vector3(smallerVector.x, smallerVector.y + ar_object_size_fator, smallerVector.z);
        Vector3 normal = Vector3DHepler.calNormalVector(zero, one, two);
        return Vector3DHepler.intersectPointFromLineVector1(rayVector, startPoint, normal, zero);
    }


}
