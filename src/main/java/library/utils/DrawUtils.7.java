package library.utils;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.vise.baseble.utils.MathUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.DottedLine;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;

import v2.utils.DistanceUtil;

/**
 * Static helpers that turn widget models into shared-layer data and lay out and draw the dotted
 * guide lines from widget anchors.
 */
public class DrawUtils {

    /**
     * Origin shared by every call: parseShareWidgetModel subtracts it from each coordinate before
     * scaling by 0.01, so it must be set before that method runs.
     */
    public static float cX;
    public static float cY;

    //目标桌面，分享图层
    public static List<WidgetModel> parseShareWidgetModel( List<WidgetModel> resultWidgetModels, String name) {
        List<WidgetModel> models = new ArrayList<>();
        WidgetModel model;
        for (int i = 0; i < resultWidgetModels.size(); i++) {
            model = new WidgetModel();
            WidgetModel widgetModel = resultWidgetModels.get(i);
            model.setId(widgetModel.getId());
            model.setCalculation_json(widgetModel.getCalculation_json());
            model.setRotateAngle(widgetModel.getRotateAngle());
            model.setDrawing_id(widgetModel.getDrawing_id());
            model.setBold(widgetModel.isBold());
            model.setBackground_image(widgetModel.getBackground_image());
            model.setBack_foreground_image(widgetModel.getBack_foreground_image());
            model.setValid(widgetModel.getValid());
            model.setDrIndex(widgetModel.getDrIndex());
            model.setName(widgetModel.getName());
            model.setColor_A(widgetModel.getColor_A());
            model.setColor_B(widgetModel.getColor_B());
            model.setColor_G(widgetModel.getColor_G());
            model.setColor_R(widgetModel.getColor_R());
            model.setLayer_index(widgetModel.getLayer_index());
            // Centre and reference anchor use the same shift and scale as the points, so all of
            // them stay in one coordinate space.
            model.setCenter_x((widgetModel.getCenter_x()-cX)*0.01f);
            model.setCenter_y((widgetModel.getCenter_y()-cY)*0.01f);
            model.setReference_anchor_x((widgetModel.getReference_anchor_x()-cX)*0.01f);
            model.setReference_anchor_y((widgetModel.getReference_anchor_y()-cY)*0.01f);
            model.setReferenced(widgetModel.isReferenced());
            model.setReferenceIndex(widgetModel.getReferenceIndex());
            model.setSaved(widgetModel.isSaved());
            model.setSelected(widgetModel.isSelected());
            model.setValid(widgetModel.getValid());
            model.setWidget_type(widgetModel.getWidget_type());
            // A widget with no stored points is skipped before models.add, so the result can be
            // shorter than the input.
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (CheckUtils.isNullOrEmpty(widgetPoints)) {
                continue;
            }
            CopyOnWriteArrayList<WidgetPoint> tempWidgetPoints = new CopyOnWriteArrayList<>();
            for (WidgetPoint currPoint : widgetPoints) {
                // This changes the deserialized points themselves before they are copied. The
                // copies, not these, are linked and serialized.
                currPoint.setX((currPoint.getX()-cX)*0.01f);
                currPoint.setY((currPoint.getY()-cY)*0.01f);
                WidgetPoint widgetPoint = new WidgetPoint();
                widgetPoint.setX(currPoint.getX());
                widgetPoint.setY(currPoint.getY());
                widgetPoint.setBorderClicked(currPoint.isBorderClicked());
                widgetPoint.setDeep(currPoint.getDeep());
                widgetPoint.setIndex(currPoint.getIndex());
                widgetPoint.setTravelFlag(currPoint.isTravelFlag());
                widgetPoint.setShowAdsorptionCircle(currPoint.isShowAdsorptionCircle());
                tempWidgetPoints.add(widgetPoint);
            }

            // The last point's next is a clone of the first point, taken before any links are set,
            // not the first list element itself.
            WidgetPoint temp = null;

            try {
                WidgetPoint widgetPoint1 = tempWidgetPoints.get(0);
                temp = (WidgetPoint) widgetPoint1.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }


            // Links the copies into a ring: the first point's prev is the last point, and each
            // other point's prev is the one before it. This needs at least two points, because j
            // == 0 reads index 1.
            for (int j = 0; j < tempWidgetPoints.size(); j++) {

                CopyOnWriteArrayList<WidgetPoint> points = new CopyOnWriteArrayList<>();

                if (j == 0) {
                    points.add(tempWidgetPoints.get(j + 1));
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(tempWidgetPoints.size() - 1));
                } else if (j == widgetPoints.size() - 1) {
                    points.add(temp);
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(j - 1));
                } else {
                    points.add(tempWidgetPoints.get(j + 1));
                    tempWidgetPoints.get(j).setNextPoints(points);
                    tempWidgetPoints.get(j).setPrevPoint(tempWidgetPoints.get(j - 1));
                }
            }

            // Only widget types 1, 3 and 5 carry anchors. For other types, anchorsJson is left
            // unset on the copy.
            if (widgetModel.getWidget_type()==1||widgetModel.getWidget_type()==3||widgetModel.getWidget_type()==5){
                if (StrUtil.isNotBlank(widgetModel.getAnchorsJson())) {
                    // The bounding box comes from the already shifted points, so the anchors come
                    // out in the shared coordinates too.
                    Point pointOfRectMin = getRectMinPoint(tempWidgetPoints);
                    Point pointOfRectMax = getRectMaxPoint(tempWidgetPoints);

                    Point pointOfRectOfX = new Point(pointOfRectMax.getX(), pointOfRectMin.getY());
                    // a is measured along the bottom edge of the box and b along the right edge.
                    double a = MathUtils.spacing(pointOfRectMin, pointOfRectOfX);
                    double b = MathUtils.spacing(pointOfRectMax, pointOfRectOfX);
                    List<Point> points = JSON.parseArray(widgetModel.getAnchorsJson(), Point.class);
                    List<Point> pts = new ArrayList<>();
                    for (Point currPoint : points) {
                        // Stored anchors are fractions of the box, measured from its min corner.
                        // With min (1, 1), sides of 4 and 2, and anchor (0.5, 0.5), the result is
                        // (3, 2).
                        double r1 = a * currPoint.getX() + pointOfRectMin.getX();
                        double r2 = b * currPoint.getY() + pointOfRectMin.getY();
                        Point point = new Point((float) r1, (float) r2);
                        pts.add(point);
                    }
                    model.setAnchorsJson(JSON.toJSONString(pts));
                }
            }

            model.setPointsData(serialize(tempWidgetPoints));

            models.add(model);
        }
        return models;
    }

    /**
     * Collects anchor points, turns each into one horizontal line (flag 0) and one vertical line
     * (flag 1), bends lines that share a start, and draws them only when allSelectWidget is true.
     * It returns an empty list without drawing when there is nothing to show.
     */
    public static List<DottedLine> getAnchorPoints(Canvas canvas, Paint paint, Point currentTouchPoint, Point point_edgex, View
            view, int screenHeight, float scale, float canvasPadding, boolean allSelectWidget, boolean isDrawingBorad) {

        List<DottedLine> dottedLines = new ArrayList<>();
        List<DottedLine> tempDottedLines = new ArrayList<>();
        CopyOnWriteArrayList<DottedLine> list = new CopyOnWriteArrayList<>();
        List<Point> anchorPoints = new ArrayList<>();

            // On the drawing board, all widget models are read. Otherwise, only the selected ones
            // are read.
            if (isDrawingBorad) {
                List<WidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getWidgetModels();
                if (selectWidgetModels != null && selectWidgetModels.size() != 0) {
                    for (WidgetModel selectWidgetModel : selectWidgetModels) {
                        // If any widget has a side selected, the whole call returns empty. In this
                        // branch that check runs before the validity check, so invalid widgets
                        // count too.
                        if (selectWidgetModel.getSelectIndexLengthOfSide() != -1) {
                            return list;
                        }
                        if (selectWidgetModel.getValid()) {
                            if (selectWidgetModel.getWidget_type() == 1 || selectWidgetModel.getWidget_type() == 3
                                    || selectWidgetModel.getWidget_type() == 5) {
                                // An empty or "[]" anchor list falls back to the widget centre as
                                // its single anchor.
                                if (StrUtil.isBlank(selectWidgetModel.getAnchorsJson()) ||
                                        selectWidgetModel.getAnchorsJson().equals("[]")) {
                                    anchorPoints.add(new Point(selectWidgetModel.getCenter_x(), selectWidgetModel
                                            .getCenter_y()));
                                } else {
                                    List<Point> anchorsPointList = JSON.parseArray(selectWidgetModel.getAnchorsJson
                                            (), Point.class);
                                    anchorPoints.addAll(anchorsPointList);
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                } else {
                    return list;
                }
            } else {
                List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                if (selectWidgetModels == null || selectWidgetModels.size() == 0) {
                    return list;
                }
                WidgetModel selectWidgetModel;
                for (SelectWidgetModel selectWidget : selectWidgetModels) {
                    selectWidgetModel = selectWidget.getWidgetModel();
                    if (selectWidgetModel.getValid()) {
                        // In the selection branch, only valid widgets can stop the call this way.
                        if (selectWidgetModel.getSelectIndexLengthOfSide() != -1) {
                            return list;
                        }
                        if (selectWidgetModel.getWidget_type() == 1 || selectWidgetModel.getWidget_type() == 3
                                || selectWidgetModel.getWidget_type() == 5) {
                            if (StrUtil.isBlank(selectWidgetModel.getAnchorsJson()) ||
                                    selectWidgetModel.getAnchorsJson().equals("[]")) {
                                anchorPoints.add(new Point(selectWidgetModel.getCenter_x(), selectWidgetModel
                                        .getCenter_y()));
                            } else {
                                List<Point> anchorsPointList = JSON.parseArray(selectWidgetModel.getAnchorsJson(),
                                        Point.class);
                                anchorPoints.addAll(anchorsPointList);
                            }
                        }
                    } else {
                        continue;
                    }
                    for (Point anchorPoint : anchorPoints) {
                        Log.v("getAchorPoints1:", "id:" + selectWidgetModel.getId() + "x:" + selectWidgetModel
                                .getCenter_x() + "y:" + selectWidgetModel.getCenter_y());
                    }
                }
            }
        for (int i = 0; i < anchorPoints.size(); i++) {
            Point start = anchorPoints.get(i);

            Point startPoint = new Point(0, 0);
            Point dealPoint = distanceToPoint(start, scale, canvasPadding);
            startPoint.setX(dealPoint.getX());
            startPoint.setY(dealPoint.getY());

            CopyOnWriteArrayList<Point> pointList = getDrPoints(new Point(startPoint.getX(), startPoint.getY()),
                    screenHeight, view, currentTouchPoint, point_edgex, scale, canvasPadding);
            // An anchor with no end points stops the loop, so later anchors get no lines at all.
            if (pointList == null || pointList.size() == 0) {
                break;
            }

            Point tempEndPoint = pointList.get(0);
            // Midpoint of the horizontal line. It also serves as the first centre and control
            // point of that line.
            Point centerPoint = new Point((tempEndPoint.getX() + startPoint.getX()) / 2, startPoint.getY());

            // getDrPoints must return at least two end points: index 0 is the horizontal end and
            // index 1 the vertical end.
            Point tempHEndPoint = pointList.get(1);

            // Averages the magnitudes of the y values. This equals the true midpoint only when
            // both y values are non-negative.
            Point tempHCenterPoint = new Point(startPoint.getX(), (Math.abs(tempHEndPoint.getY()) + Math.abs
                    (startPoint.getY())) / 2);

            dottedLines.add(new DottedLine(pointList.get(0), startPoint, centerPoint, centerPoint, 0));
            tempDottedLines.add(new DottedLine(pointList.get(1), startPoint, tempHCenterPoint, tempHCenterPoint, 1));
        }

        //排序
        if (dottedLines.size() > 1) {
            Collections.sort(dottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {
                    if (o1.getEndPoint().getX() > o2.getEndPoint().getX()) {
                        return 1;
                    } else if (o1.getEndPoint().getX() == o2.getEndPoint().getX()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        //垂直X轴排序
        if (tempDottedLines.size() > 1) {
            Collections.sort(tempDottedLines, new Comparator<DottedLine>() {
                @Override
                public int compare(DottedLine o1, DottedLine o2) {

                    if (o1.getEndPoint().getY() > o2.getEndPoint().getY()) {
                        return -1;
                    } else if (o1.getEndPoint().getY() == o2.getEndPoint().getY()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }

        // Horizontal lines come first, then vertical ones. The bend loop below pairs each line
        // only with lines after it.
        list.addAll(dottedLines);
        list.addAll(tempDottedLines);

        // The two lines of one anchor share the same start point object, so both are always marked
        // here.
        for (int i = 0; i < list.size(); i++) {
            DottedLine v1 = list.get(i);
            if (!v1.isNeedCurve()) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        if (!list.get(j).isNeedCurve()) {
                            DottedLine v2 = list.get(j);
                            // Starts are compared after truncation to int, so 10.2 and 10.9 count
                            // as the same pixel.
                            if ((int) v1.getStartPoint().getX() == (int) v2.getStartPoint()
                                    .getX() && (int) v1.getStartPoint().getY() == (int) v2
                                    .getStartPoint().getY()) {
                                v1.setNeedCurve(true);
                                v2.setNeedCurve(true);
                            }
                        }
                    }
                }
            }
        }

        // For each curved line, later curved lines of the same direction with a matching key get
        // bent. A centre point sits 80 px per step off the line and its control point 160 px per
        // step, always twice as far.
        if(list.size()>1) {
            for (int i = 0; i < list.size(); i++) {
                DottedLine v1 = list.get(i);
                if (v1.isNeedCurve()) {
                    int count = 0;
                    int indexUp = 0;
                    int indexDown = 0;
                    boolean isUpFlag = true;
                    boolean isDownFlag = true;
                    for (int j = i; j < list.size(); j++) {
                        if (i != j) {
                            if (list.get(j).isNeedCurve()) {
                                boolean needBeam = false;
                                boolean needBeamVer = false;
                                // The key is the formatted distance of the end point from the x
                                // axis. Equal strings mean equal at the formatting's precision,
                                // not exactly equal.
                                if (v1.getFlag() == 0 && v1.getFlag() == list.get(j).getFlag()) {
                                    String v1Key = DistanceUtil.getStrngMUnitDistance(new Point(v1
                                            .getEndPoint().getX(), 0), v1.getEndPoint());
                                    String v2Key = DistanceUtil.getStrngMUnitDistance(new Point(list
                                            .get(j).getEndPoint().getX(), 0), list.get(j).getEndPoint());
                                    needBeam = (v1Key.equals(v2Key));
                                }

                                // count == 0 on the later line leaves a line that was already bent
                                // in an earlier pass unchanged.
                                if (v1.getFlag() == 0 && v1.getFlag() == list.get(j).getFlag() && needBeam &&
                                        list.get(j).getCount() == 0) {
                                    DottedLine v2 = list.get(j);
                                    float v2CenterX = (list.get(j).getEndPoint().getX() + list.get(j)
                                            .getStartPoint().getX()) / 2;
                                    float v1CneterX = (v1.getEndPoint().getX() + v1.getStartPoint()
                                            .getX()) / 2;
                                    // Even matches bend towards smaller y, odd matches towards
                                    // larger y. indexUp and indexDown count the steps on each
                                    // side.
                                    if (count % 2 == 0) {
                                        indexUp += 1;
                                        if (isUpFlag) {
                                            isUpFlag = false;
                                            v1.setCount(indexUp);
                                            v1.setCenterPoint(new Point(v1CneterX, v1.getStartPoint().getY() -
                                                    indexUp * 80));
                                            v1.setControlPoint(new Point(v1CneterX, v1.getStartPoint().getY() -
                                                    indexUp * 160));
                                            v2.setCount(indexUp);
                                            v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                    indexUp * 80));
                                            v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                    indexUp * 160));
                                            // the first pair does not advance the alternation counter
                                            continue;
                                        } else {
                                            v2.setCount(indexUp);
                                            v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() -
                                                    indexUp * 80));
                                            v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() -
                                                    indexUp * 160));
                                        }
                                    } else {
                                        indexDown += 1;
                                        v2.setCount(indexDown);
                                        v2.setCenterPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                indexDown * 80));
                                        v2.setControlPoint(new Point(v2CenterX, v2.getStartPoint().getY() +
                                                indexDown * 160));
                                    }
                                    count++;
                                }

                                if (v1.getFlag() == 1 && v1.getFlag() == list.get(j).getFlag()) {
                                    // For vertical lines, the key is the distance of the end point
                                    // from the y axis.
                                    String v1Key = DistanceUtil.getStrngMUnitDistance(new Point(0,
                                            v1.getEndPoint().getY()), v1.getEndPoint());
                                    String v2Key = DistanceUtil.getStrngMUnitDistance(new Point(0, list
                                            .get(j).getEndPoint().getY()), list.get(j).getEndPoint());

                                    needBeamVer = (v1Key.equals(v2Key));
                                }

                                if (v1.getFlag() == 1 && v1.getFlag() == list.get(j).getFlag() &&
                                        needBeamVer && list.get(j).getCount() == 0) {
                                    DottedLine v2 = list.get(j);
                                    // Same magnitude averaging as the initial vertical centre, so
                                    // it holds only for non-negative y.
                                    float v2CenterY = (Math.abs(list.get(j).getStartPoint().getY()) +
                                            Math.abs(list.get(j).getEndPoint().getY())) / 2;
                                    float v1CenterY = (Math.abs(v1.getStartPoint().getY()) + Math
                                            .abs(v1.getEndPoint().getY())) / 2;
                                    if (count % 2 == 0) {
                                        indexUp += 1;
                                        if (isDownFlag) {
                                            isDownFlag = false;
                                            v1.setCount(indexUp);
                                            // Vertical lines bend along x: the first line towards
                                            // smaller x, its partner towards larger x. The shift
                                            // is applied to the current x, not to a fixed base.
                                            v1.setControlPoint(new Point((v1.getControlPoint().getX() - indexUp * 160), v1CenterY));
                                            v1.setCenterPoint(new Point((v1.getCenterPoint().getX() - indexUp * 80), v1CenterY));


                                            v2.setCount(indexUp);
                                            v2.setControlPoint(new Point((v2.getControlPoint().getX() + indexUp * 160),
                                                    v2CenterY));
                                            v2.setCenterPoint(new Point((v2.getCenterPoint().getX() + indexUp * 80),
                                                    v2CenterY));
                                            // the first pair does not advance the alternation counter
                                            continue;
                                        } else {
                                            v2.setCount(indexUp);
                                            v2.setControlPoint(new Point((v2.getControlPoint().getX() - indexUp * 160),
                                                    v2CenterY));
                                            v2.setCenterPoint(new Point((v2.getCenterPoint().getX() - indexUp * 80),
                                                    v2CenterY));
                                        }
                                    } else {
                                        indexDown += 1;
                                        v2.setCount(indexDown);
                                        v2.setControlPoint(new Point((v2.getControlPoint().getX() + indexDown * 160),
                                                v2CenterY));
                                        v2.setCenterPoint(new Point((v2.getCenterPoint().getX() + indexDown * 80), v2CenterY));
                                    }
                                    count++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every line is drawn with pass 0 before any line is drawn with pass 1. When
        // allSelectWidget is false, nothing is drawn but the list is still returned.
        for (DottedLine tempDottedLine : list) {
                if(allSelectWidget){
                    drawDottedLine(canvas, paint, tempDottedLine, 0);
                }else{
                    break;
                }
            }
            for (DottedLine tempDottedLine : list) {
                if(allSelectWidget){
                    drawDottedLine(canvas, paint, tempDottedLine, 1);
                }else{
                    break;
                }
            }
        return list;

    }

}
