package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomMultiSelectFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomSelectFragment;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.PhotoBg;
import library.model.Point;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.di.PerActivity;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomMultiSelectFragment arBottomMultiSelectFragment;
    private ArBottomSelectFragment arBottomSelectFragment;
    private ArWall currentWall;
    private AnchorNode detectPlaneNode;
    FileModel fileModel;
    private Vector3 lineEndPoint;
    private Vector3 lineStartPoint;
    private Scene mScene;
    private Realm realm;
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    private int STATUS_UNKNOW = -1;
    private int STATUS = 1;
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    private boolean isPlanAni = true;
    private Node node1 = new Node();
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<WallInfo> selectObjects = new ArrayList<>();
    boolean isClickTopDone = false;

    /**
     * Picks the bottom panel and mode from the selection size: none gives 0 with the base panel,
     * one gives 1 with the single-select panel, and more gives 2 with the multi-select panel.
     */
    private void initBottomLayout() {
        if (selectObjects == null || selectObjects.size() == 0) {
            changeMode(0);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBaseFragment,
                    R.id.layout_fragment, false, ((ActArpaintBinding) binding).layoutFragment);
            return;
        }
        if (selectObjects.size() == 1) {
            changeMode(1);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomSelectFragment,
                    R.id.layout_fragment, false, ((ActArpaintBinding) binding).layoutFragment);
        } else if (selectObjects.size() > 1) {
            // alignment to the center needs at least three objects
            arBottomMultiSelectFragment.enableView(selectObjects.size() >= 3);
            changeMode(2);
            FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomMultiSelectFragment,
                    R.id.layout_fragment, false, ((ActArpaintBinding) binding).layoutFragment);
        }
    }

    /**
     * Persists the project and closes the screen. The widgets and background are saved before the
     * config is unregistered and cleared. finish() comes last.
     */
    private void projectDone() {

        isClickTopDone = false;
        List<WidgetModel> arWidgets = SmartWheelConfig.getInstance().getWidgetModels();
        for (WidgetModel arWidget : arWidgets) {
            // An invalid widget is deleted from Realm if it was stored there. Otherwise it is only
            // dropped from the in-memory list.
            if (!arWidget.getValid()) {
                if (realm.where(WidgetModel.class).equalTo("id", arWidget.getId())
                        .findFirst() != null) {
                    DaoUtils.deleteById(WidgetModel.class, "id", arWidget.getId(), realm);
                } else {
                    SmartWheelConfig.getInstance().getWidgetModels().remove(arWidget);
                }
            }
        }
        fileModel.setPuzzle_in_save_objs(false);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        // A library update message is sent only the first time the project is marked as collected.
        if (!fileModel.isCollect()) {
            fileModel.setCollect(true);
            Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");
        }
        SmartWheelConfig.getInstance().saveAll();
        SmartWheelConfig.getInstance().saveBg();
        SmartWheelConfig.getInstance().unregister();
        SmartWheelConfigSave.getInstance().clear();
        activity.finish();
    }

    private void setBackGround(int rotation) {
        // A zero width or height leaves the current background unchanged.
        if (currentWall != null && currentWall.getWidth() != 0 && currentWall.getHeight() != 0) {
            PhotoBg bg = new PhotoBg();
            bg.setWidth((float) currentWall.getWidth());
            bg.setHeight((float) currentWall.getHeight());
            SmartWheelConfig.getInstance().setBackground_image(bg);
        }
    }
    /**
     * Skipped when the wall has a zero side. Only the existing drawing background model gets the
     * new bitmap, and nothing is created if that model is absent.
     */
    private void setBackGroundWithColor(int colorBackGround){
        if (currentWall != null && currentWall.getWidth() != 0 && currentWall.getHeight() != 0) {
            Bitmap bitmap = ImageUtils.createRectBitmapWithColor(colorBackGround,(float) currentWall.getWidth(), (float) currentWall.getHeight());
            DrawingBackgroundImageModel drawBgImage = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawBgImage != null) {
                drawBgImage.setImage(ImageUtils.bitmapToByte(bitmap));
                drawBgImage.setImage_bitmap(bitmap);
            }
        }
    }

    /**
     * Deletes only when exactly one object is selected. The widget is marked invalid rather than
     * removed, so projectDone can purge it later. The guide background is refreshed in every case.
     */
    private void deleteObject() {
        if (selectObjects.size() == 1) {
            selectObjects.get(0).getWidgetModel().setValid(false);
            currentWall.getWallInfoNode().removeChild(selectObjects.get(0).getObjectNode());
            wallInfoList.remove(selectObjects.get(0));
            selectObjects.clear();
            initBottomLayout();
        }
        initGuideBg();
    }

    private float FINAL_SCALE = 1.75f;
    private float INIT_SCALE = 0.03f;

    /**
     * Runs per camera update, so distance-based scales track how far the camera is from each node.
     */
    private void setLookDirectionAndChangeScale() {
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();
        if (detectPlaneNode != null) {
            detectPlaneNode.setLocalScale(new Vector3(planScale(), 1, planScale()));
            Vector3 planPos = detectPlaneNode.getWorldPosition();
            // atan keeps the angle within -90..90 degrees, so the plane faces the camera only up
            // to a half turn. Equal x gives an infinite ratio and a 90 degree turn.
            float tanx = (float) ((planPos.z - cameraPos.z) / (planPos.x - cameraPos.x));
            float degree = (float) Math.toDegrees(Math.atan((double) tanx));
            Quaternion planQuaternion = Quaternion.axisAngle(new Vector3(0, 1, 0), -degree);
            // While the plane animation runs, only its scale is updated and its rotation is left
            // alone.
            if (!isPlanAni) {
                detectPlaneNode.setWorldRotation(planQuaternion);
            }
        }
        if (node1 != null) {
            float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, node1.getWorldPosition());
            // Scales x and y linearly with distance so the node keeps a steady size on screen,
            // e.g. 2 m gives 1.75 * 2 = 3.5. z stays 1.
            float scaleWall = FINAL_SCALE * dis;
            Log.v("node1", "dis:" + dis);
            node1.setLocalScale(new Vector3(scaleWall, scaleWall, 1));
        }

        if (wallInfoList != null && wallInfoList.size() != 0) {
            for (WallInfo wall : wallInfoList) {
                List<ArDottedLines> arDottedLines = wall.getArDottedLines();
                for (int i = 0; i < arDottedLines.size(); i++) {
                    ArDottedLines arDottedLine = arDottedLines.get(i);
                    // The distance is measured to the wall's object node, not to each line, so
                    // every dotted line of one wall gets the same scale. For example, 2 m gives
                    // 1.75 * 2 * 0.03 = 0.105.
                    float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(cameraPos, wall.getObjectNode().getWorldPosition());
                    float scaleObject = FINAL_SCALE * dis;
                    arDottedLine.updateScale(scaleObject * INIT_SCALE);
                }
            }
        }
    }

    private ModelNode tmpReferenceLineNode;

    /**
     * Returns null when there is no wall or wall anchor, or when the touch ray hits outside the
     * wall's min/max box. Points exactly on the box edges are accepted.
     */
    private Vector3 getLocalVectorTouchInWall(MotionEvent motionEvent) {
        Vector3 localVector = null;
        if (currentWall != null && currentWall.getWallAnchorNode() != null) {
            Vector3 point = crossPointWithTouchPoint(new Point(motionEvent.getX(), motionEvent.getY()), currentWall);
            if (point.x >= currentWall.getMin().x && point.y >= currentWall.getMin().y && point.z >= currentWall.getMin().z
                    && point.x <= currentWall.getMax().x && point.y <= currentWall.getMax().y && point.z <= currentWall.getMax().z) {
                localVector = worldPosToLocalPos(point, currentWall);
            }
        }
        return localVector;
    }


    /**
     * A pair counts as vertical when its slope is at least 1 in magnitude, e.g. (0,0)->(1,2) gives
     * 2 and is vertical, while (0,0)->(2,1) gives 0.5 and is horizontal. Equal x divides to
     * infinity in float, so it is vertical unless y is equal too. Equal y is never vertical.
     */
    private boolean isVertical(Vector3 startVector, Vector3 endVector) {
        float tmp = Math.abs((endVector.y - startVector.y) / (endVector.x - startVector.x));
        return startVector.y != endVector.y && !(tmp < 1);
    }

    /**
     * Ends reference-line placement and resets STATUS, so later touches are no longer treated as
     * placing line points.
     */
    private void completeAddReference() {
        STATUS = STATUS_UNKNOW;
        aimPointVis.set(View.GONE);
        magnifyingShow.set(View.GONE);
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.ar_guide));
        boolean isVertical = isVertical(lineStartPoint, lineEndPoint);
        Vector3 realLine1 = new Vector3();
        Vector3 realLine2 = new Vector3();

        // Orders the endpoints so realLine1 is the lower one for a vertical line and the left one
        // for a horizontal line. The min/max points stored below depend on this order.
        if (isVertical) {
            if (lineStartPoint.y > lineEndPoint.y) {
                realLine1.y = lineEndPoint.y;
                realLine1.x = lineEndPoint.x;
                realLine1.z = lineEndPoint.z;

                realLine2.y = lineStartPoint.y;
                realLine2.x = lineStartPoint.x;
                realLine2.z = lineStartPoint.z;
            } else {
                realLine1.y = lineStartPoint.y;
                realLine1.x = lineStartPoint.x;
                realLine1.z = lineStartPoint.z;

                realLine2.y = lineEndPoint.y;
                realLine2.x = lineEndPoint.x;
                realLine2.z = lineEndPoint.z;
            }
        } else {
            if (lineStartPoint.x > lineEndPoint.x) {
                realLine1.y = lineEndPoint.y;
                realLine1.x = lineEndPoint.x;
                realLine1.z = lineEndPoint.z;

                realLine2.y = lineStartPoint.y;
                realLine2.x = lineStartPoint.x;
                realLine2.z = lineStartPoint.z;
            } else {
                realLine1.y = lineStartPoint.y;
                realLine1.x = lineStartPoint.x;
                realLine1.z = lineStartPoint.z;

                realLine2.y = lineEndPoint.y;
                realLine2.x = lineEndPoint.x;
                realLine2.z = lineEndPoint.z;
            }
        }

        realLine1.y -= 0;
        realLine1.x -= 0;

        realLine2.y += 0;
        realLine2.x += 0;

        int renderableId = 0;

        // The renderable loads asynchronously and is attached to tmpReferenceLineNode only once it
        // is ready. The WallInfo below is added before that happens. A load failure is rethrown as
        // an AssertionError that wraps the cause.
        if (isVertical) {
            ViewRenderable.builder().setRegistryId(1)
                    .setView(activity, R.layout.dotted_v_line_view)
                    .setSizer(new DpToMetersViewSizer(100))
                    .build()
                    .thenAccept(renderable -> {
                        renderable.setShadowCaster(false);
                        renderable.setShadowReceiver(false);
                        // Bottom alignment puts the vertical line's origin at its lower end, which
                        // matches realLine1.
                        renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);
                        tmpReferenceLineNode.setRenderable(renderable);
                    })
                    .exceptionally(
                            throwable -> {
                                throw new AssertionError("Could not load card view.", throwable);
                            });
            renderableId = 1;
        } else {
            ViewRenderable.builder().setRegistryId(1)
                    .setView(activity, R.layout.dotted_line_view)
                    .setSizer(new DpToMetersViewSizer(100))
                    .build()
                    .thenAccept(renderable -> {
                        renderable.setShadowCaster(false);
                        renderable.setShadowReceiver(false);
                        // Right alignment is used for horizontal lines.
                        renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                        tmpReferenceLineNode.setRenderable(renderable);
                    })
                    .exceptionally(
                            throwable -> {
                                throw new AssertionError("Could not load card view.", throwable);
                            });
        }
        // Converts wall-local points to widget points: x is kept and y becomes -h/2 - y. For a
        // wall 2 high, (0.5, 0.3) maps to (0.5, -1.3). The alignment methods pass -distance for y
        // to the widget for the same reason.
        Vector3 localConvert = new Vector3(0, (float) -(currentWall.getHeight() / 2), 0);
        Point startPoint = new Point(realLine1.x - localConvert.x, localConvert.y - realLine1.y);
        Point endPoint = new Point(realLine2.x - localConvert.x, localConvert.y - realLine2.y);

        WallInfo referenceInfo = new WallInfo();
        WidgetModel referencelineModel = DrawUtils.createReferencelineObject(startPoint, endPoint);
        referenceInfo.setWidgetModel(referencelineModel);
        referenceInfo.setMinPoint(realLine1);
        referenceInfo.setMaxPoint(realLine2);
        // The flag records the line's orientation: 1 for vertical, 0 for horizontal.
        referenceInfo.setFlag(renderableId);
        referenceInfo.setObjectNode(tmpReferenceLineNode);
        wallInfoList.add(referenceInfo);
        initGuideBg();
    }

    /**
     * Aligns the top edges of every selected object to the first one selected. The first object
     * never moves, and fewer than two selected does nothing. The min/max points, the node
     * position, the widget model and the object's own update must all get the same shift to stay
     * in step.
     */
    private void positionTop() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMaxPoint().y - currentObject.getMaxPoint().y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Aligns bottom edges (min y) to the first selected object, in the same way as positionTop.
     */
    private void positionBottom() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMinPoint().y - currentObject.getMinPoint().y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Aligns left edges (min x) to the first selected object. x keeps its sign in both wall and
     * widget space.
     */
    private void positionLeft() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMinPoint().x - currentObject.getMinPoint().x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }

    /**
     * Aligns right edges (max x) to the first selected object.
     */
    private void positionRight() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                float distance = (float) (masterObject.getMaxPoint().x - currentObject.getMaxPoint().x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }

    /**
     * Moves objects vertically so their centre y matches the first selected object's centre.
     */
    private void positionCenterH() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        Vector3 masterCentralVector = Vector3DHepler.getCenterPoint(masterObject.getMinPoint(), masterObject.getMaxPoint());
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                Vector3 currentObjectCentralVector = Vector3DHepler.getCenterPoint(currentObject.getMinPoint(), currentObject.getMaxPoint());
                float distance = (float) (masterCentralVector.y - currentObjectCentralVector.y);
                Vector3 vectorMove = new Vector3(0, distance, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, 0, -distance,true);
                currentObject.update(0,distance);
            }
        }
    }

    /**
     * Moves objects horizontally so their centre x matches the first selected object's centre.
     */
    private void positionCenterV() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        WallInfo masterObject = selectObjects.get(0);
        Vector3 masterCentralVector = Vector3DHepler.getCenterPoint(masterObject.getMinPoint(), masterObject.getMaxPoint());
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i != 0) {
                WallInfo currentObject = selectObjects.get(i);
                Vector3 currentObjectCentralVector = Vector3DHepler.getCenterPoint(currentObject.getMinPoint(), currentObject.getMaxPoint());
                float distance = (float) (masterCentralVector.x - currentObjectCentralVector.x);
                Vector3 vectorMove = new Vector3(distance, 0, 0);
                Vector3 newPos = Vector3.add(vectorMove, currentObject.getObjectNode().getLocalPosition());
                Vector3 newMinPoint = Vector3.add(vectorMove, currentObject.getMinPoint());
                Vector3 newMaxPoint = Vector3.add(vectorMove, currentObject.getMaxPoint());
                currentObject.setMinPoint(newMinPoint);
                currentObject.setMaxPoint(newMaxPoint);
                currentObject.getObjectNode().setLocalPosition(newPos);
                DrawUtils.arDragSelectView(currentObject.getWidgetModel(), 0, 0, distance, 0,true);
                currentObject.update(distance,0);
            }
        }
    }
}
