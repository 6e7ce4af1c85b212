package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import com.google.ar.core.Camera;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DrawUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DistanceUtil;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private AnchorNode lineAnchorNode;//参考线
    private AnchorNode lineHAnchorNode;//水平线
    private AnchorNode locationAnchorNode;
    private Node node1 = new Node();
    private ViewRenderable dottedLineRenderable;
    private ViewRenderable dottedVLineRenderable;
    private Material selectObjMaterial;
    private List<WallInfo> wallInfoList = new ArrayList<>();
    /**
     * Depth of the cube and of the 3D models built for a widget.
     */
    private float ar_object_size_fator = 0.005f;
    private ArWall currentWall;
    private float line_off = 0.0f;
    /**
     * Distance by which a 3D model's anchor is pushed off the wall plane.
     */
    private float wall_object_z = 0.0015f;
    private ModelNode tmpReferenceLineNode;
    private Scene mScene;

    /**
     * Shared decode options reused for every image decoded from bytes in createRenderFromWidget.
     */
    private BitmapFactory.Options options = new BitmapFactory.Options();

    private Vector3 lineStartPoint;
    private Vector3 lineEndPoint;
    private ModelNode objectNode = null;


    /**
     * 绘制参考线
     */
    public void moveReferenceLine(Vector3 currPosition) {
        // lineEndPoint is copied from currPosition rather than aliased, so snapping it never
        // changes the caller's vector.
        if (lineEndPoint==null&&currPosition!=null)
            lineEndPoint = new Vector3(currPosition.x, currPosition.y, currPosition.z);
        else if(currPosition!=null){
            lineEndPoint.set(currPosition.x, currPosition.y, currPosition.z);
        }
        if (tmpReferenceLineNode == null || lineStartPoint == null || lineEndPoint == null)
            return;
        // The result picks both the renderable and which coordinate of lineEndPoint is snapped
        // onto the start, so the line is drawn along a single axis.
        boolean isHorizontal = isVertical(lineStartPoint, lineEndPoint);

        Vector3 worldUp = new Vector3(0, 1, 0);
        Vector3 grav = getDirectionVector(lineStartPoint, lineEndPoint);
        // Length of the raw start-to-current vector, taken before one coordinate is snapped below.
        // Start (0,0,0) and current (0.3,0.4,0) give a scale of 0.5 even though the snapped line
        // spans 0.4.
        float scale = grav.length();
        Quaternion orientation = Quaternion.lookRotation(grav, worldUp);

        if (isHorizontal) {
            tmpReferenceLineNode.setRenderable(dottedVLineRenderable);
            tmpReferenceLineNode.setLocalScale(new Vector3(0.1f, scale, 1));
            // lineEndPoint is mutated in place, so later calls and the position choice below see
            // the snapped end point.
            lineEndPoint.x = lineStartPoint.x;
        } else {
            tmpReferenceLineNode.setRenderable(dottedLineRenderable);
            tmpReferenceLineNode.setLocalScale(new Vector3(scale, 0.1f, 1));
            lineEndPoint.y = lineStartPoint.y;
        }
        // The node is anchored at the lower end for the vertical renderable and at the right-hand
        // (larger x) end otherwise.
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
        // Removal is skipped when the node is not currently in the scene. mScene must be set
        // whenever lineAnchorNode is.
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

        // The third point is 0.2 above the midpoint of the bottom edge. This keeps the three
        // points non-collinear, so together they span the vertical plane through the wall's bottom
        // line.
        Vector3 normal = Vector3DHepler.calNormalVector(bottompoint1, bottompoint2, new Vector3((bottompoint1.x + bottompoint2.x) * 0.5f, bottompoint1.y + 0.2f, (bottompoint1.z + bottompoint2.z) * 0.5f));
        // The camera's forward ray is passed with that plane. The distance from the resulting
        // point to the bottom line is returned as the height.
        Vector3 point = Vector3DHepler.intersectPointFromLineVector(normal, bottompoint1, ray, cameraPostion);
        float wallHeight = Vector3DHepler.distanceFromTouch(point, bottompoint1, bottompoint2);
        Log.v("wallHeight", "wallHeight:" + wallHeight);
        return wallHeight;
    }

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

    private boolean shouldHidden(Vector3 cPosition, Vector3 lPosition) {
        // Only x and z are compared, so a height difference alone never hides anything.
        float dis = DistanceUtil.getDefaultMUnitDistance(new Point(cPosition.x, cPosition.z), new Point(lPosition.x, lPosition.z));
        Log.v("shouldHidden", "dis:" + dis);
        boolean b = dis < 0.16 ? true : false;
        // node1 is attached or detached only when the state changes. The contains checks prevent a
        // double add or remove, and locationAnchorNode must already exist.
        if (b && locationAnchorNode.getChildren().contains(node1)) {
            locationAnchorNode.removeChild(node1);
        } else if (!b && !locationAnchorNode.getChildren().contains(node1)) {
            locationAnchorNode.addChild(node1);
        }
        return b;
    }


    private void initGuideBg() {
        if (wallInfoList == null || wallInfoList.size() == 0) {
            disableView(binding.tvMark, true);
        }
        for (WallInfo i : wallInfoList) {
            // The mark view is enabled as soon as one widget of type 1, 3 or 5 is found. An empty
            // list leaves it disabled.
            if (i.getWidgetModel() != null && (i.getWidgetModel().getWidget_type() == 1 || i.getWidgetModel().getWidget_type() == 5 || i.getWidgetModel().getWidget_type() == 3)) {
                disableView(binding.tvMark, false);
                break;
            } else
                disableView(binding.tvMark, true);
        }

    }

    private void createRenderFromWidget(WidgetModel model) {

        CopyOnWriteArrayList<WidgetPoint> plist = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
        Point minP = DrawUtils.getRectMinPoint(plist);
        Point maxP = DrawUtils.getRectMaxPoint(plist);
        float width = (float) DistanceUtil.getDistance(minP, new Point(maxP.getX(), minP.getY()));
        float height = (float) DistanceUtil.getDistance(new Point(maxP.getX(), minP.getY()), maxP);

        // Size comes from the bounding rectangle of the deserialized points. The widget is refused
        // when it is wider or taller than the current wall, and nothing is added.
        if (width > currentWall.getWidth() || height > currentWall.getHeight()) {
            AppToast.show("The object  size should smaller than background size [" + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getWidth()) + "," + DistanceUtil.getDistanceWithCurrentUnit(currentWall.getHeight()) + "].");
            return;
        }

        {
            Bitmap bit = null;
            // An already decoded bitmap takes precedence over decoding the stored image bytes.
            if (model.getBackground_bitmap() != null)
                bit = model.getBackground_bitmap();
            else if (model.getBackground_image() != null) {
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
                // The enclosing condition limits the type to 5–9, so every case assigns model3D.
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
                // The anchor sits half the wall height below the wall node. For a 2.0 high wall
                // and a 0.5 high widget, y = -1.0 and the bounds run from -1.25 to -0.75.
                Vector3 anchorPosition = new Vector3(0f, (float) -(currentWall.getHeight() / 2), 0);
                Vector3 minPoint = new Vector3(anchorPosition.x - width / 2.0f, anchorPosition.y - height / 2.0f, anchorPosition.z);
                Vector3 maxPoint = new Vector3(anchorPosition.x + width / 2.0f, anchorPosition.y + height / 2.0f, anchorPosition.z);
                // z is set only after the bounds are computed, so min, max and center lie on the
                // wall plane while the node itself stands wall_object_z off it.
                anchorPosition.z = wall_object_z;
                Vector3 centerPoint = Vector3DHepler.getCenterPoint(minPoint, maxPoint);//中心点位置
                // The node must be parented and positioned before getWorldPosition is read below,
                // or the recorded offset would not be relative to the wall.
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
                // The offset from the wall center is stored with x negated and y as is.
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
                    // Type 1 uses a fixed drawable instead of the widget's own image.
                    bitmap1 = BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_object);
                } else {
                    // Types other than 1 and 5–9 are built as polygons and never reach the texture
                    // path.
                    createPolyGon(wallInfo, model);
                    return;
                }
                Bitmap finalBitmap = bitmap1;
                // Texture and material are built asynchronously. The node, the wallInfoList entry
                // and calGuideLine only happen after this method has returned, and objectNode is
                // overwritten on each completion.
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

                                        // The selection cube is 0.005 larger in width and height
                                        // than the object, so it surrounds it by 0.0025 on each
                                        // side.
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
}
