package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.utils.MathUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.BaseRectangle;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.weight.showcaseview.ShowcaseView;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

/**
 * View model for the paint screen. It edits the selected widgets held in SmartWheelConfig and
 * redraws binding.cvPaint after each change.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {

    private ShowcaseView cartaShowcase;
    private CommonInfoPop commonInfoPop;
    String currentUnit;
    /**
     * This is -1 until startDrawWheel sets it to 2.
     */
    int connectBlefrom = -1;
    /**
     * Holds the last warning text that was shown.
     */
    private String warnInfo = "No tips";
    private CreatepathDialog createpathDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    public ObservableInt adjustObstrcutionIv = new ObservableInt(View.GONE);
    private WarnCustomerDialogFragment warnStopWheelFragment;

    private void changeSideDistance(String distance) {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        if (CheckUtils.isNullOrEmpty(widgetModels)) return;
        // Only the first selected widget is resized.
        SelectWidgetModel selectWidgetModel = widgetModels.get(0);
        WidgetModel model = selectWidgetModel.getWidgetModel();
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
        // A null distance throws a NullPointerException, and non-numeric text throws a
        // NumberFormatException.
        double targetDistance = Double.parseDouble(distance.toString());
        // The unit is read from the config only while currentUnit is blank, and after that it is
        // kept.
        if (StrUtil.isBlank(currentUnit)) {
            currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
        }
        if (model.getWidget_type() == 3) {
            int lengthIndex = model.getSelectIndexLengthOfSide();
            WidgetPoint widgetPoint = widgetPoints.get(lengthIndex);
            Point targetPoint = new Point(widgetPoint.getX(), widgetPoint.getY());
            Point point2 = new Point(widgetPoint.getNextPoints().get(0).getX(), widgetPoint.getNextPoints().get(0).getY());
            // atan only returns angles in (-π/2, π/2), so the sign of the direction is lost here
            // and restored from offsetX/offsetY below. For example, a target of (0,0), a next
            // point of (-3,-4) and a distance of 10 give atan(4/3) ≈ 0.927, so x=6 and y=8. Both
            // offsets are negative, so the end point becomes (-6,-8).
            double dedr = Math.atan((point2.getY() - targetPoint.getY()) / (point2.getX() - targetPoint.getX()));
            float x = (float) (targetDistance * Math.cos(dedr));
            float y = (float) (targetDistance * Math.sin(dedr));
            float offsetX = point2.getX() - targetPoint.getX();
            float offsetY = point2.getY() - targetPoint.getY();
            // Cases not listed here (offsetX == 0, or offsetX > 0 with offsetY == 0) keep the
            // signs that cos/sin already give.
            if (offsetX < 0 && offsetY <= 0) {
                x = -Math.abs(x);
                y = -Math.abs(y);
            } else if (offsetX > 0 && offsetY < 0) {
                x = Math.abs(x);
                y = -Math.abs(y);
            } else if (offsetX > 0 && offsetY > 0) {
                x = Math.abs(x);
                y = Math.abs(y);

            } else if (offsetX < 0 && offsetY > 0) {
                x = -Math.abs(x);
                y = Math.abs(y);

            }
            Point endPoint = new Point(targetPoint.getX() + x, targetPoint.getY() + y);
            widgetPoints.get(lengthIndex).getNextPoints().get(0).setX(endPoint.getX());
            widgetPoints.get(lengthIndex).getNextPoints().get(0).setY(endPoint.getY());
            // The next point of the last side is the closing point, so the first point moves with
            // it to keep the polygon closed.
            if (lengthIndex == widgetPoints.size() - 1) {
                widgetPoints.get(0).setX(endPoint.getX());
                widgetPoints.get(0).setY(endPoint.getY());
            }
            model.setPointsData(DrawUtils.serialize(widgetPoints));
        } else if (model.getWidget_type() == 1 || model.getWidget_type() == 5) {
            Point minPoint = DrawUtils.getRectMinPoint(widgetPoints);
            Point maxPoint = DrawUtils.getRectMaxPoint(widgetPoints);
            Point smallRectCenterPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2, (minPoint.getY() + maxPoint.getY()) / 2);
            Point point2 = new Point(maxPoint.getX(), minPoint.getY());
            // k is the bounding box's width divided by its height: from minPoint to point2 is the
            // top edge, and from point2 to maxPoint is the side edge. The other side is scaled by
            // k so the aspect ratio is kept.
            double k = MathUtils.spacing(minPoint, point2) / MathUtils.spacing(point2, maxPoint);
            double lengthDistance;
            double heightDistance;
            int lengthIndex = model.getSelectIndexLengthOfSide();
            // Even side indices are treated as length and odd ones as height. With a 40x20 box,
            // k=2. A target of 60 on an even side gives 60x30, and a target of 30 on an odd side
            // also gives 60x30.
            if (lengthIndex % 2 == 0) {
                heightDistance = (targetDistance / k);
                lengthDistance = targetDistance;
            } else {
                lengthDistance = (targetDistance * k);
                heightDistance = targetDistance;
            }
            // Points 1, 3, 4 and 5 are the corners (minX,minY), (maxX,minY), (maxX,maxY) and
            // (minX,maxY) around the old center. Only these four are saved.
            CopyOnWriteArrayList<WidgetPoint> centerPoints = new CopyOnWriteArrayList();
            float halfLength = (float) lengthDistance / 2;
            float halfHeight = (float) heightDistance / 2;
            WidgetPoint centerPoint1 = new WidgetPoint();
            centerPoint1.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint1.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint2 = new WidgetPoint();
            centerPoint2.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint2.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint3 = new WidgetPoint();
            centerPoint3.setX(smallRectCenterPoint.getX() + halfLength);
            centerPoint3.setY(smallRectCenterPoint.getY() - halfHeight);

            WidgetPoint centerPoint4 = new WidgetPoint();
            centerPoint4.setX(smallRectCenterPoint.getX() + halfLength);
            centerPoint4.setY(smallRectCenterPoint.getY() + halfHeight);

            WidgetPoint centerPoint5 = new WidgetPoint();
            centerPoint5.setX(smallRectCenterPoint.getX() - halfLength);
            centerPoint5.setY(smallRectCenterPoint.getY() + halfHeight);

            /*********************滚轮图片背景操作****************/
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage_bitmap() != null) {
                float bgLength = (float) drawingBackgroundImageModel.getLength();
                float bgHeight = (float) drawingBackgroundImageModel.getHeight();
                // background bounds relative to the background's center
                Point bgMinPoint = new Point(-bgLength / 2, -bgHeight / 2);
                Point bgMaxPoint = new Point(bgLength / 2, bgHeight / 2);
                float bgCenterX = drawingBackgroundImageModel.getCenter_x();
                float bgCenterY = drawingBackgroundImageModel.getCenter_y();
                boolean isOutOfScale = false;//是否超出范围
                // The corners are tested relative to the background's center, because
                // bgMinPoint/bgMaxPoint are centered on the origin.
                if (!DrawUtils.isWithinTheScopeOf(centerPoint1.getX() - bgCenterX, centerPoint1.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint3.getX() - bgCenterX, centerPoint3.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint4.getX() - bgCenterX, centerPoint4.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(centerPoint5.getX() - bgCenterX, centerPoint5.getY() - bgCenterY, bgMinPoint, bgMaxPoint)) {
                    isOutOfScale = true;
                }
                if (isOutOfScale) {
                    // A rectangle wider or taller than the background cannot be shifted inside it.
                    // The warning is shown 100 ms later on the main thread, and the model is left
                    // unchanged.
                    if (centerPoint3.getX() - centerPoint1.getX() > bgMaxPoint.getX() - bgMinPoint.getX()
                            || centerPoint5.getY() - centerPoint1.getY() > bgMaxPoint.getY() - bgMinPoint.getY()) {
                        warnInfo = Static.CONTEXT.getString(R.string.border_out_of_the_background);
                        Observable
                                .timer(100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> showWarnPop(warnInfo));
                        return;
                    }
                    // First the rectangle is pushed right/down just enough to bring its min corner
                    // inside (dx and dy are never negative here). Then it is pulled left/up to
                    // bring the max corner inside (dx and dy are never positive). For a background
                    // spanning [-50,50] and a rectangle spanning [-60,-20], the first push is 10,
                    // giving [-50,-10], and the second pull is clamped to 0.
                    float dx = bgMinPoint.getX() - (centerPoint1.getX() - bgCenterX);
                    float dy = bgMinPoint.getY() - (centerPoint1.getY() - bgCenterY);
                    if (dx < 0) {
                        dx = 0;
                    }
                    if (dy < 0) {
                        dy = 0;
                    }
                    WidgetPoint centerPoint1_ = new WidgetPoint(centerPoint1.getX() + dx, centerPoint1.getY() + dy);
                    WidgetPoint centerPoint2_ = new WidgetPoint(centerPoint2.getX() + dx, centerPoint2.getY() + dy);
                    WidgetPoint centerPoint3_ = new WidgetPoint(centerPoint3.getX() + dx, centerPoint3.getY() + dy);
                    WidgetPoint centerPoint4_ = new WidgetPoint(centerPoint4.getX() + dx, centerPoint4.getY() + dy);
                    WidgetPoint centerPoint5_ = new WidgetPoint(centerPoint5.getX() + dx, centerPoint5.getY() + dy);
                    dx = bgMaxPoint.getX() - (centerPoint4_.getX() - bgCenterX);
                    dy = bgMaxPoint.getY() - (centerPoint4_.getY() - bgCenterY);
                    if (dx > 0) {
                        dx = 0;
                    }
                    if (dy > 0) {
                        dy = 0;
                    }
                    centerPoint1 = new WidgetPoint(centerPoint1_.getX() + dx, centerPoint1_.getY() + dy);
                    centerPoint2 = new WidgetPoint(centerPoint2_.getX() + dx, centerPoint2_.getY() + dy);
                    centerPoint3 = new WidgetPoint(centerPoint3_.getX() + dx, centerPoint3_.getY() + dy);
                    centerPoint4 = new WidgetPoint(centerPoint4_.getX() + dx, centerPoint4_.getY() + dy);
                    centerPoint5 = new WidgetPoint(centerPoint5_.getX() + dx, centerPoint5_.getY() + dy);


                }
            }
            /*********************end*****************/
            model.setAnchorsJson("");
            model.setPointsData(DrawUtils.serialize(DrawUtils.packagingPointList(centerPoint1, centerPoint3, centerPoint4, centerPoint5)));
        } else {
            // With fewer than two points there is no segment to scale, so the model stays
            // untouched.
            if (widgetPoints.size() < 2) return;
            Point smallRectMinPoint = DrawUtils.distanceToPoint(widgetPoints.get(0), 0f, 0f);
            Point smallRectMaxPoint = DrawUtils.distanceToPoint(widgetPoints.get(1), 0f, 0f);
            Point smallRectCenterPoint = new Point((smallRectMinPoint.getX() + smallRectMaxPoint.getX()) / 2, (smallRectMinPoint.getY() + smallRectMaxPoint.getY()) / 2);
            double widthDistance = DistanceUtil.getMUnitDistance(smallRectMinPoint, smallRectMaxPoint);
            CopyOnWriteArrayList<WidgetPoint> centerPoints = new CopyOnWriteArrayList();

            WidgetPoint smallCenterPoint1 = new WidgetPoint();
            // Both end points are scaled about the midpoint by targetDistance / widthDistance. For
            // example, (0,0)–(10,0) at a length of 10 with a target of 20 becomes (-5,0)–(15,0).
            smallCenterPoint1.setX((float) (smallRectCenterPoint.getX() - (smallRectCenterPoint.getX() - smallRectMinPoint.getX()) * targetDistance / widthDistance));
            smallCenterPoint1.setY((float) (smallRectCenterPoint.getY() - (smallRectCenterPoint.getY() - smallRectMinPoint.getY()) * targetDistance / widthDistance));

            WidgetPoint smallCenterPoint2 = new WidgetPoint();
            smallCenterPoint2.setX((float) (smallRectCenterPoint.getX() - (smallRectCenterPoint.getX() - smallRectMaxPoint.getX()) * targetDistance / widthDistance));
            smallCenterPoint2.setY((float) (smallRectCenterPoint.getY() - (smallRectCenterPoint.getY() - smallRectMaxPoint.getY()) * targetDistance / widthDistance));

            BaseRectangle drawingBackgroundImageModel = SmartWheelConfig.getInstance().getBgRectangle();
            if (drawingBackgroundImageModel != null) {
                Point point1 = drawingBackgroundImageModel.getPointBg1();
                Point point2 = drawingBackgroundImageModel.getPointBg2();
                Point point3 = drawingBackgroundImageModel.getPointBg3();
                Point point4 = drawingBackgroundImageModel.getPointBg4();
                boolean isOutOfScale = false;//是否超出范围
                if (!DrawUtils.isWithinTheScopeOf(smallCenterPoint1.getX(), smallCenterPoint1.getY(), point1, point2, point3, point4))
                    isOutOfScale = true;
                if (!DrawUtils.isWithinTheScopeOf(smallCenterPoint2.getX(), smallCenterPoint2.getY(), point1, point2, point3, point4))
                    isOutOfScale = true;
                if (isOutOfScale) {
                    // The segment is checked against the background's width (point1 to point2) and
                    // height (point1 to point3). If it is larger, a warning is shown at once and
                    // nothing is saved.
                    if (smallCenterPoint2.getX() - smallCenterPoint1.getX() > point2.getX() - point1.getX()) {
                        showWarnPop(warnInfo = Static.CONTEXT.getString(R.string.longer_than_the_width_of_the_background));
                        return;
                    }
                    if (smallCenterPoint2.getY() - smallCenterPoint1.getY() > point3.getY() - point1.getY()) {
                        showWarnPop(warnInfo = Static.CONTEXT.getString(R.string.longer_than_the_high_of_the_background));
                        return;
                    }
                    // This uses the same two-step shift as the rectangle: point1 acts as the min
                    // corner and point4 as the max corner.
                    float dx = point1.getX() - smallCenterPoint1.getX();
                    float dy = point1.getY() - smallCenterPoint1.getY();
                    if (dx < 0) {
                        dx = 0;
                    }
                    if (dy < 0) {
                        dy = 0;
                    }
                    smallCenterPoint1 = new WidgetPoint(smallCenterPoint1.getX() + dx, smallCenterPoint1.getY() + dy);
                    smallCenterPoint2 = new WidgetPoint(smallCenterPoint2.getX() + dx, smallCenterPoint2.getY() + dy);
                    dx = point4.getX() - smallCenterPoint2.getX();
                    dy = point4.getY() - smallCenterPoint2.getY();
                    if (dx > 0) {
                        dx = 0;
                    }
                    if (dy > 0) {
                        dy = 0;
                    }
                    smallCenterPoint1 = new WidgetPoint(smallCenterPoint1.getX() + dx, smallCenterPoint1.getY() + dy);
                    smallCenterPoint2 = new WidgetPoint(smallCenterPoint2.getX() + dx, smallCenterPoint2.getY() + dy);
                }
            }
            WidgetPoint smallCenterPointWidget1 = DrawUtils.pointToDistance(smallCenterPoint1);
            WidgetPoint smallCenterPointWidget2 = DrawUtils.pointToDistance(smallCenterPoint2);
            CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<WidgetPoint>();
            points.add(smallCenterPointWidget2);
            // The first point links to the second as its only next point. This is how a two-point
            // widget is stored.
            smallCenterPointWidget1.setNextPoints(points);
            centerPoints.add(smallCenterPointWidget1);
            centerPoints.add(smallCenterPointWidget2);
            model.setAnchorsJson("");
            model.setPointsData(DrawUtils.serialize(centerPoints));
        }
        // The edited model replaces the entry at its selection index in the full widget list. Then
        // the canvas is redrawn.
        SmartWheelConfig.getInstance().getWidgetModels().set(selectWidgetModel.getSelectIndex(), model);
        binding.cvPaint.invalidate();
    }


    /**
     * Moves every selected widget after the first one vertically so that its top Y matches the
     * first one's. For example, with a reference top of 10 and another widget's top at 25, that
     * widget is dragged by -15. This needs at least two selected widgets. The list is copied first
     * so the loop works on a fixed snapshot.
     */
    private void positionTop() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getTopY();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getTopY() - yDistance;
            DrawUtils.dragObject(0f, -yDistance2, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Same as positionTop, but it matches center_y.
     */
    private void positionCenter() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getCenter_y();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getCenter_y() - yDistance;
            DrawUtils.dragObject(0f, -yDistance2, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    /**
     * Aligns center_x horizontally with the first selected widget, even though the locals are
     * named yDistance. Only X is dragged.
     */
    private void positionVertical() {
        CopyOnWriteArrayList<SelectWidgetModel> widgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        ArrayList<SelectWidgetModel> widgetModels1 = new ArrayList<>(widgetModels);
        if (widgetModels1.size() <= 1) return;
        SelectWidgetModel mainModel = widgetModels1.get(0);
        WidgetModel model1 = mainModel.getWidgetModel();
        float yDistance = model1.getCenter_x();
        for (int i = 0; i <= widgetModels1.size() - 1; i++) {
            if (i == 0) continue;
            SelectWidgetModel model = widgetModels1.get(i);
            WidgetModel widgetModel = model.getWidgetModel();
            float yDistance2 = widgetModel.getCenter_x() - yDistance;
            DrawUtils.dragObject(-yDistance2, 0f, widgetModel);
        }
        binding.cvPaint.invalidate();
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
    }

    private void nextMarkGuide() {
        // Once the guide index reaches the number of marks, nothing more is sent.
        if (binding.cvPaint.getWheelGuideIndex() >= binding.cvPaint.getSelectMarkModels().size()) {
            return;
        }
        if (Constans.WHEEL_GUIDE) {
            if (binding.cvPaint != null) {
                binding.cvPaint.nexClear();
            }
            // The buzzer command is queued before the next-point command, so they are written in
            // that order.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(0)));
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_NEXT_POINT()));
        }
    }

    /**
     * If isTrack is false, only the stop dialog is shown. Otherwise drawing starts only when BLE
     * is connected and the wheel is not too far from the mark.
     */
    private void startDrawWheel(boolean isTrack, boolean isEdit) {
        if (!isTrack) {
            warnStopWheelFragment.show(activity.getSupportFragmentManager(), Tag);
            return;
        }
        // Set before the connection check, so it is already 2 even when the connect flow is shown.
        connectBlefrom=2;
        if(!checkIsConnectedBle()){
            // The connect dialog's bounds are read 500 ms later on the main thread, and only if
            // both the dialog and the showcase exist.
            Observable
                    .timer(500,TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if(connectdeviceDialog!=null&&cartaShowcase!=null){
                            cartaShowcase.setTouchRect(connectdeviceDialog.getDialogRect());
                        }
                    });
            updateShowcaseStatus(6);
            return;
        }
        // Device data is cleared only when editing, and before the showcase moves to step 7.
        if (isEdit) {
            clearDeviceData();
        }
        updateShowcaseStatus(7);

        // Returning here leaves the path, tracking state and menus unchanged.
        if (isFarAwayFromMark()) {
            showFarAwayFromMark();
            return;
        }
        if (createpathDialog != null) {
            createpathDialog.addFirstPath();
        }
        adjustObstrcutionIv.set(View.VISIBLE);
        adjustObstrcutionIv.set(View.VISIBLE);
        Map<String, String> eventParams = new HashMap<>();
        String measuremen = TrackEvent.geTypeFolderProjectName();
        eventParams.put("clickStartMeasurement", measuremen);
        TrackEvent.EVENT_TRACK("CARTA Main Menu", eventParams);

        cleanDataWhenCatraWheel();
        // The started-drawing flag is persisted before the wheel status changes. Export and path
        // editing stay disabled while drawing.
        SharedUtil.setPreferBool(SharedKey.IS_START_DRAW_PATH, true);
        updateWheelStatus(true);

        setExportEnable(false);
        binding.menu.enablePath(false);

    }

    private void showFarAwayFromMark() {
        commonInfoPop.setContext(Static.CONTEXT.getString(R.string.too_far_away_from_mark));
        commonInfoPop.show();
    }


}
