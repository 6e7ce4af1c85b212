package library.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import com.example.baseble.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.DottedLine;
import library.model.LineModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.weight.showcaseview.ShowcaseView;
import v2.utils.DistanceUtil;
import v2.utils.MathUtil;
import v2.utils.StrUtil;

/**
 * Draws the map overlay from the shared SmartWheelConfig state: notes, widget outlines,
 * side-length and area labels, and the ruler for a selected side. All screen positions are the
 * stored coordinates shifted by the drag offsets below.
 */
public class SmartWheelRenderView extends View {


    private ShowcaseView showcaseView;


    List<DottedLine> dottedLineList;//即将和所选边对齐的辅助线
    RectF monolateralRect;
    private Paint paint;
    private Paint referenceLinePaint;
    private Paint selectReferenceLinePaint;
    private Paint drawGuideCloseLinePaint;
    private Paint widgetPaint;
    private Paint widgetSelectPaint;
    private Paint widgetAreaPaint;
    private Paint notePaint;
    private Path path;

    /********************
     * 图标
     */
    private Bitmap noteBitmap;

    /********************
     * 标注图标
     */
    private Bitmap hideBitmap;

    private CopyOnWriteArrayList<LineModel> lineModels;//绘制时已选线段

    private CopyOnWriteArrayList<Point> adsorbPoints;//存储绘制时所选线段所属块的所有点

    private float dragX, dragY;


    private float wheelDragX, wheelDragY;

    private int fileType;

    private float lockDragX, lockDragY;
    private float lockWheelDragX, lockWheelDragY;
    private float line_off;

    private float scaleDragX, scaleDragY;


    private int selectWheelIndex;


    Point pointBg1, pointBg3;
    boolean hasBackground;

    Point tmpCenterPoint;
    double monolateralLength;


    /*************************导航标尺的对齐**************************/

    public void getSelectWidgetSide() {
        if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() == 0) {
            adsorbPoints.clear();
            lineModels.clear();
            CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
            for (int i = 0; i < selectWidgetModels.size(); i++) {
                WidgetModel widgetModel = selectWidgetModels.get(i).getWidgetModel();
                if (widgetModel.getValid()) {
                    CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                    if (CheckUtils.isNotNullOrEmpty(currentPoints)) {
                        WidgetPoint startPoint = currentPoints.get(0);
                        int level = DrawUtils.recursionDepth(widgetModel);
                        widge(startPoint, level);
                        adsorbPoints.add(startPoint);
                    }


                }
            }


        }


    }


    /**
     * Anchor lines are built only outside fileType 2 and only when a background exists; each call
     * replaces dottedLineList with a new list.
     */
    public void getGuideLine(Canvas canvas) {
        if (fileType != 2) {
            if (hasBackground) {
                dottedLineList.clear();
                dottedLineList = DrawUtils.getAnchorPoints(canvas, paint, pointBg1, pointBg3, this, 1, dragX, dragY, true, false);

            }
        }
    }


    /**
     * Walks the point graph from a widget's start point, at most level edges deep. Every edge
     * visited adds its end point to adsorbPoints and a LineModel in screen space (drag applied). A
     * point reached along two paths is added once per path, so the lists can hold duplicates.
     */
    public void widge(WidgetPoint point, int level) {
        if (level > 0) {
            List points = point.getNextPoints();
            if (CheckUtils.isNotNullOrEmpty(points)) {
                for (int i = 0; i < points.size(); i++) {
                    WidgetPoint selectPoint = (WidgetPoint) point.getNextPoints().get(i);
                    adsorbPoints.add(selectPoint);
                    lineModels.add(new LineModel(DrawUtils.distanceToPoint(point, dragX, dragY), DrawUtils.distanceToPoint(selectPoint, dragX, dragY)));
                    widge(selectPoint, level - 1);
                }
            }
        }
    }

    public synchronized void showTrajectory(Canvas canvas) {


        //显示标注
        for (NoteModel model : SmartWheelConfig.getInstance().getNoteModels()) {
            if (!model.isHide()) {
                Point tempPoint = new Point(model.getX(), model.getY());
                boolean isLock = false;
                boolean nodeInWidget = false;
                for (List<WheelPathModel> list : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                    if (list != null) {
                        // Only the first entry of each list carries the lock state that is
                        // compared. Null lists are skipped, and the first match ends the search.
                        if (list.size() >= 1 && list.get(0).isLock() && list.get(0).getId().equals(model.getBond_track_id())) {
                            isLock = list.get(0).isLock();
                            break;
                        }
                    }
                }
                // -1 means no wheel is selected. A match in the selected list overrides isLock
                // from the loop above and marks the note as belonging to that wheel.
                if (selectWheelIndex != -1 && !StrUtil.isEmpty(model.getBond_track_id())) {
                    for (Object item : (List) SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex)) {
                        WheelPathModel wheelPathModel = (WheelPathModel) item;
                        if (wheelPathModel.getId().equals(model.getBond_track_id())) {
                            isLock = wheelPathModel.isLock();
                            nodeInWidget = true;
                            break;
                        }
                    }
                }


                // Offset precedence for a note. A note bound to a track in the selected wheel list
                // follows the wheel drag plus the lock wheel drag. A locked track, or a selected
                // background, ignores the lock drag. Every other note gets the lock drag. Check
                // nodeInWidget first, or a selected track falls into the lock branch.
                if (nodeInWidget) {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX + lockWheelDragX, dragY + wheelDragY + lockWheelDragY);
                    Log.v("draw2_", "1_");
                } else if (isLock || bgSelect()) {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX, dragY + wheelDragY);
                    Log.v("draw2_", "2_");
                } else {
                    tempPoint = DrawUtils.scaleDistanceToPoint(tempPoint, dragX + wheelDragX + lockDragX, dragY + wheelDragY + lockDragY);
                    Log.v("draw2_", "3_");
                }
                // Off-screen notes are skipped before tinting, so no bitmap is built for them.
                if (DrawUtils.isOutView(tempPoint)) {
                    continue;
                }
                // hideBitmap is replaced for every note, tinted with that note's colour.
                hideBitmap = DrawUtils.setBitmapTintColor(
                        Color.parseColor(DeviceUtil.getColor(model.getColor_hex())),
                        noteBitmap
                );
                Rect rect = new Rect();
                notePaint.setAlpha(255);
                // The icon's bottom-centre sits on the note point. Example: a 40×60 icon at
                // (100,200) gives left 80, top 140, right 120, bottom 200. The half-width uses
                // integer division, so a 41 px icon is offset by 20.
                rect.left = (int) (tempPoint.getX() - hideBitmap.getWidth() / 2);
                rect.top = (int) (tempPoint.getY() - hideBitmap.getHeight());
                rect.right = (int) (tempPoint.getX() + hideBitmap.getWidth() / 2);
                rect.bottom = (int) (tempPoint.getY());
                canvas.drawBitmap(hideBitmap, null, rect, notePaint);
            }
        }
        // In wheel guide mode only the notes are drawn.
        if (isInWheelGuideModel()) {
            return;
        }
        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        CopyOnWriteArrayList<WidgetModel> models = SmartWheelConfig.getInstance().getWidgetModels();
        for (int j = 0; j < models.size(); j++) {
            WidgetModel widgetModel = models.get(j);
            Log.v("getAchorPoints0:", "id: " + widgetModel.getId() + " type:" + widgetModel.getWidget_type() + " angel:" + widgetModel.getRotateAngle());
            if (widgetModel.getValid()) {
                CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                if (CheckUtils.isNullOrEmpty(currentPoints)) {
                    continue;
                }
                List<Point> showPoints;
                // Locked widgets, and all widgets while the background is selected, ignore the
                // lock drag. The scale drag always applies.
                if (widgetModel.isLock() || bgSelect()) {
                    showPoints = DrawUtils.distanceScaleToPoint(currentPoints, dragX + scaleDragX, dragY + scaleDragY);
                } else {
                    showPoints = DrawUtils.distanceScaleToPoint(currentPoints, dragX + lockDragX + scaleDragX, dragY + lockDragY + scaleDragY);
                }
                Point start = DrawUtils.getRectMinPoint(showPoints);
                Point end = DrawUtils.getRectMaxPoint(showPoints);
                Point p = new Point((start.getX() + end.getX()) / 2, (start.getY() + end.getY()) / 2);


                tmpCenterPoint.setY((start.getY() + end.getY()) / 2);

                //是否在其中
                if (DrawUtils.isWidgetOutView(start, end)) {
                    continue;
                }
                if (widgetModel.isBold()) {
                    widgetPaint.setStrokeWidth(10);
                } else {
                    widgetPaint.setStrokeWidth(6);
                }
                // Types 1, 3 and 5 are polylines. Type 1 in fileType 2 is drawn with rounded
                // corners; the others get straight segments.
                if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3 || widgetModel.getWidget_type() == 5) {
                    Path path = new Path();
                    if (widgetModel.getWidget_type() == 1 && fileType == 2) {
                        // Rounded-corner outline. Side i→i+1 is trimmed by line_off at both ends,
                        // then a quadratic curve with its control at vertex i+1 turns onto the
                        // next side. Indices wrap, so the last vertex uses points 0 and 1. At
                        // least two points are needed, because the last step always reads index 1.
                        for (int i = 0; i < showPoints.size(); i++) {
                            Point pointFromCurrent = showPoints.get(i);
                            Point pointToCurrent, pointToNext;
                            if (i == showPoints.size() - 1) {
                                pointToCurrent = showPoints.get(0);
                                pointToNext = showPoints.get(1);
                            } else {
                                pointToCurrent = showPoints.get(i + 1);
                                if (i + 1 == showPoints.size() - 1) {
                                    pointToNext = showPoints.get(0);
                                } else {
                                    pointToNext = showPoints.get(i + 2);
                                }

                            }
                            Point disPointFromCurrent = new Point(pointToCurrent.getX() - pointFromCurrent.getX(), pointToCurrent.getY() - pointFromCurrent.getY());
                            Point startPoint = MathUtil.alongVector(pointFromCurrent, disPointFromCurrent, line_off);
                            Point disPointToCurrent = new Point(pointFromCurrent.getX() - pointToCurrent.getX(), pointFromCurrent.getY() - pointToCurrent.getY());
                            Point endPoint = MathUtil.alongVector(pointToCurrent, disPointToCurrent, line_off);
                            Point disPointToNext = new Point(pointToNext.getX() - pointToCurrent.getX(), pointToNext.getY() - pointToCurrent.getY());
                            Point lastEndPoint = MathUtil.alongVector(pointToCurrent, disPointToNext, line_off);
                            // The path starts only once. The last curve ends line_off along side
                            // 0→1, which is this same start point, so the outline closes without a
                            // separate close call.
                            if (i == 0) {
                                path.moveTo(startPoint.getX(), startPoint.getY());
                            }
                            path.lineTo(endPoint.getX(), endPoint.getY());
                            path.quadTo(pointToCurrent.getX(), pointToCurrent.getY(), lastEndPoint.getX(), lastEndPoint.getY());
                        }
                    } else {
                        // The side back to the first point is added only when the widget is
                        // closed.
                        for (int i = 0; i < showPoints.size(); i++) {
                            Point pointFromCurrent = showPoints.get(i);
                            Log.v("widgetModel", "x:" + pointFromCurrent.getX() + "y:" + pointFromCurrent.getY());
                            if (i == 0) {
                                path.moveTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            } else if (i == currentPoints.size() - 1) {
                                Point closePoint = new Point(showPoints.get(0).getX(), showPoints.get(0).getY());
                                path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                                if (widgetModel.isClose()) {
                                    path.lineTo(closePoint.getX(), closePoint.getY());
                                }
                            } else {
                                path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            }
                        }
                    }
                    if (widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetSelectPaint);
                    } else {
                        canvas.drawPath(path, widgetPaint);
                    }


                    // The type 5 bitmap is stretched to the bounding box of its points.
                    if (widgetModel.getWidget_type() == 5) {
                        if (CheckUtils.isNotNullOrEmpty(currentPoints) && widgetModel.getBack_foreground_bitmap() != null) {
                            Rect rect = new Rect();
                            rect.set((int) start.getX(), (int) start.getY(), (int) end.getX(), (int) end.getY());
                            canvas.drawBitmap(widgetModel.getBack_foreground_bitmap(), null, rect, paint);
                        }
                    }
                    // selectIndexLengthOfSide == -1 means the whole widget is selected rather than
                    // one side, so the area fill is laid over the outline.
                    if (widgetModel.getSelectIndexLengthOfSide() == -1 && widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetAreaPaint);
                    }


                    // Selected type 1 and 3 widgets in fileType 2 show vertex handles, side
                    // lengths and, when closed, the area.
                    if ((widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) && fileType == 2 && widgetModel.isSelected()) {


                        for (int i = 0; i < showPoints.size(); i++) {
                            Point point = showPoints.get(i);
                            canvas.drawCircle(point.getX(), point.getY(), 10, drawGuideCloseLinePaint);

                            // The label for side (i-1)→i is drawn at vertex i. The closing side
                            // last→first is labelled only for type 1, or for type 3 when closed.
                            if (i >= 1) {

                                Point from = showPoints.get(i - 1);
                                Point p1 = new Point((from.getX() + point.getX()) / 2, (from.getY() + point.getY()) / 2);
                                String tmpDis = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(from, point));
                                Log.v("tmpDis", ":" + tmpDis);
                                // The box grows 10 px per character on each side and is 40 px
                                // tall. Example: "12.5" gives an 80×40 box around the side
                                // midpoint.
                                monolateralRect = new RectF(
                                        (int) (p1.getX() - tmpDis.length() * 10),
                                        (int) (p1.getY() - 20),
                                        (int) (p1.getX() + tmpDis.length() * 10),
                                        (int) (p1.getY() + 20)
                                );
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setColor(Color.BLACK);
                                paint.setStrokeWidth(1f);
                                paint.setTextSize(31);
                                // 获取字体指标
                                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                                // 绘制标尺线段的文字
                                // 计算baseline
                                float baseline1 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                                canvas.drawText(tmpDis, monolateralRect.centerX(), baseline1, paint);


                                if ((i == showPoints.size() - 1 && widgetModel.getWidget_type() == 1) || (i == showPoints.size() - 1 && widgetModel.getWidget_type() == 3 && widgetModel.isClose())) {
                                    Point ePoint = showPoints.get(0);
                                    Point fromPoint = new Point((ePoint.getX() + point.getX()) / 2, (ePoint.getY() + point.getY()) / 2);
                                    String tmpDis2 = DistanceUtil.getDistanceMFeetYadWithoutUnit(DistanceUtil.getMUnitDistance(ePoint, point));
                                    monolateralRect = new RectF(
                                            (int) (fromPoint.getX() - tmpDis2.length() * 10),
                                            (int) (fromPoint.getY() - 20),
                                            (int) (fromPoint.getX() + tmpDis2.length() * 10),
                                            (int) (fromPoint.getY() + 20)
                                    );
                                    paint.setColor(Color.WHITE);
                                    paint.setStyle(Paint.Style.FILL);
                                    canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                    paint.setTextAlign(Paint.Align.CENTER);
                                    paint.setColor(Color.BLACK);
                                    paint.setStrokeWidth(1f);
                                    paint.setTextSize(31);
                                    // 获取字体指标
                                    Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
                                    // 绘制标尺线段的文字
                                    // 计算baseline
                                    float baseline2 = monolateralRect.centerY() - (fontMetrics2.bottom + fontMetrics2.top) / 2;
                                    canvas.drawText(tmpDis2, monolateralRect.centerX(), baseline2, paint);

                                }
                            }
                            // The area label is drawn once, on the last vertex. It uses the stored
                            // centre, shifted by drag and the lock drag only; the scale drag is
                            // not applied.
                            if (i == showPoints.size() - 1 && widgetModel.isClose()) {
                                String area_size = DistanceUtil.getAreaWithCurrentUnit(widgetModel.getArea());
                                Point tempPoint2 = new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y());

                                if (widgetModel.isLock() || bgSelect()) {
                                    tempPoint2 = DrawUtils.scaleDistanceToPoint(tempPoint2, dragX, dragY);
                                } else {
                                    tempPoint2 = DrawUtils.scaleDistanceToPoint(tempPoint2, dragX + lockDragX, dragY + lockDragY);
                                }

                                // 获取字体指标
                                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                                // 绘制居中文本
                                monolateralRect = new RectF(
                                        (int) (tempPoint2.getX() - area_size.length() * 10),
                                        (int) (tempPoint2.getY() - 20),
                                        (int) (tempPoint2.getX() + area_size.length() * 10),
                                        (int) (tempPoint2.getY() + 20)
                                );
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setColor(Color.BLACK);
                                paint.setStrokeWidth(1f);
                                paint.setTextSize(31);
                                // 计算baseline
                                float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                                canvas.drawText(area_size, monolateralRect.centerX(), baseline, paint);
                            }

                        }

                    }
                } else if (widgetModel.getWidget_type() == 2) {
                    // 闭合多边形
                    Path path = new Path();
                    for (int i = 0; i < showPoints.size(); i++) {
                        Point pointFromCurrent = showPoints.get(i);
                        if (i == 0) {
                            path.moveTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                        } else if (i == currentPoints.size() - 1) {
                            Point closePoint = new Point(showPoints.get(0).getX(), showPoints.get(0).getY());
                            path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                            path.lineTo(closePoint.getX(), closePoint.getY());
                        } else {
                            path.lineTo(pointFromCurrent.getX(), pointFromCurrent.getY());
                        }
                    }
                    // The selection paint is used only when the whole widget is selected, not a
                    // single side.
                    if (widgetModel.getSelectIndexLengthOfSide() == -1 && widgetModel.isSelected()) {
                        canvas.drawPath(path, widgetSelectPaint);
                    } else {
                        canvas.drawPath(path, widgetPaint);
                    }
                }
                // Type 4 is a dotted reference line between its first two points, so it needs at
                // least two points.
                if (widgetModel.getWidget_type() == 4) {
                    if (widgetModel.isSelected() && widgetModel.getSelectIndexLengthOfSide() == -1) {
                        drawDottedLine(canvas, selectReferenceLinePaint, showPoints.get(0), showPoints.get(1), widgetModel.isBold(), true);

                    } else {
                        drawDottedLine(canvas, referenceLinePaint, showPoints.get(0), showPoints.get(1), widgetModel.isBold(), true);
                    }

                }
            }

        }
        // Ruler for a selected side. Side k runs from point k to point k+1, and the last side
        // wraps to point 0.
        for (int i = 0; i < selectWidgetModels.size(); i++) {
            WidgetModel widgetModel = selectWidgetModels.get(i).getWidgetModel();
            if (widgetModel.getSelectIndexLengthOfSide() != -1) {
                CopyOnWriteArrayList<WidgetPoint> currentPoints = widgetModel.getWidgetPoints();
                Point tempCurrentPoint;
                Point tempNextPoint;
                tempCurrentPoint = currentPoints.get(widgetModel.getSelectIndexLengthOfSide());
                if (widgetModel.getSelectIndexLengthOfSide() == currentPoints.size() - 1) {
                    tempNextPoint = currentPoints.get(0);
                } else {
                    tempNextPoint = currentPoints.get(widgetModel.getSelectIndexLengthOfSide() + 1);
                }
                // The length is measured on model coordinates, so the label does not change with
                // zoom or drag.
                monolateralLength = DistanceUtil.getDefaultMUnitDistance(tempCurrentPoint, tempNextPoint);
                // Endpoints are shifted by drag only, with no lock or scale drag.
                Point selectPoint1 = DrawUtils.distanceToPoint(tempCurrentPoint, dragX, dragY);
                Point selectPoint2 = DrawUtils.distanceToPoint(tempNextPoint, dragX, dragY);
                if (widgetModel.isBold()) {
                    paint.setStrokeWidth(10);
                } else {
                    paint.setStrokeWidth(6);
                }


                // 计算线段的中点
                Point midPoint = new Point((selectPoint1.getX() + selectPoint2.getX()) / 2, (selectPoint1.getY() + selectPoint2.getY()) / 2);
                // paint is shared with the other labels, so its path effect, alignment and style
                // are reset before this side is drawn.
                paint.setPathEffect(null);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);

                paint.setAntiAlias(true);

                paint.setColor(getContext().getResources().getColor(R.color.blue_00A6F1));

                // Type 4 already has its dotted line drawn, so only the endpoints and the label
                // are added.
                if (widgetModel.getWidget_type() != 4) {
                    canvas.drawLine(selectPoint1.getX(), selectPoint1.getY(), selectPoint2.getX(), selectPoint2.getY(), paint);
                }
                paint.setColor(getContext().getResources().getColor(R.color.yellow_E9C343));
                canvas.drawCircle(selectPoint1.getX(), selectPoint1.getY(), 8, paint);
                canvas.drawCircle(selectPoint2.getX(), selectPoint2.getY(), 8, paint);

                String d1 = DistanceUtil.getPointDistanceWithCurrentUnit(selectPoint1, selectPoint2);
                String d2 = DistanceUtil.getDistanceWithCurrentUnit(monolateralLength);
                Log.v("distance:", "d1:" + d2 + "d2:" + d1);
                monolateralRect = new RectF(
                        (int) (midPoint.getX() - d2.length() * 10),
                        (int) (midPoint.getY() - 20),
                        (int) (midPoint.getX() + d2.length() * 10),
                        (int) (midPoint.getY() + 20)
                );
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(monolateralRect, 10, 10, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1f);
                paint.setTextSize(31);
                // 获取字体指标
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // 绘制标尺线段的文字
                // 计算baseline
                float baseline1 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                canvas.drawText(d2, monolateralRect.centerX(), baseline1, paint);
            }
        }


        // Two widgets selected with the AR widget mask still pending (and the background step not
        // complete) ends that tutorial step. The step runs only on AR-capable devices. Clearing
        // the flag makes it run once, and MASK_ALIGN tells listeners to start the next step.
        if (selectWidgetModels.size() == 2 && SharedUtil.getPreferBool("MASK_AR_WIDGET", true) && !SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", true)) {
            if (showcaseView != null) {
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                    showcaseView.removeFromWindow();
                    SharedUtil.setPreferBool("MASK_AR_WIDGET", false);
                    Messenger.getDefault().sendNoMsg("MASK_ALIGN");
                }
            }


        }


    }


}
