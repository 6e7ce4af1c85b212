package library.utils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.DottedLine;
import library.model.LineModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;

import v2.utils.DistanceUtil;

public class DrawUtils {
    /**
     * @param isAllWidget  true:以所有的组件做显示guide   false:以点击的组件做guide显示
     */
    public static List<DottedLine> getGuideAnchorPoints(Canvas canvas, Paint paint, Point startScreenPoint, Point offsetScreenPoint, View view, int isGreen, float xDifference, float yDifference, boolean isDraw, boolean isAllWidget) {
        Log.v("getAnchorPoint", "direction:" + isGreen);

        List<DottedLine> verticalLineModel = new ArrayList<>();
        List<DottedLine> horizontalLineModel = new ArrayList<>();

        // This list is returned even on early exit, so callers always get a non-null list that may
        // be empty.
        CopyOnWriteArrayList<DottedLine> lineModels = new CopyOnWriteArrayList<>();

        List<Point> currentAnchorPoints = new ArrayList<>();


        if (isAllWidget) {   //查找所有的组件

            List<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();

            if (widgetModels == null || widgetModels.size() == 0) {
                return lineModels;
            }

            for (int i = 0; i < widgetModels.size(); i++) {

                // One widget with a side-length handle selected ends the whole search. The empty
                // list is returned and any anchors already gathered are dropped.
                if (widgetModels.get(i).getSelectIndexLengthOfSide() != -1) { //如果达到了两者的距离调节点和 guide同时出现的情况 return
                    return lineModels;
                }
                // Only valid widgets of type 1, 3 or 5 give anchors.
                if (!widgetModels.get(i).getValid() || !(widgetModels.get(i).getWidget_type() == 1 || widgetModels.get(i).getWidget_type() == 3 || widgetModels.get(i).getWidget_type() == 5)) {
                    continue;
                }
                // Each widget adds either its centre as one anchor or every anchor parsed from its
                // JSON, never both.
                if (StrUtil.isBlank(widgetModels.get(i).getAnchorsJson()) || widgetModels.get(i).getAnchorsJson().equals("[]")) {  //因为widget模型里面的json数据 存在三种情况 : ①端口为空    2 null  顾不能只判断一个为空的情况
                    currentAnchorPoints.add(new Point(widgetModels.get(i).getCenter_x(), widgetModels.get(i).getCenter_y()));
                } else {
                    currentAnchorPoints.addAll(JSON.parseArray(widgetModels.get(i).getAnchorsJson(), Point.class));
                }
            }
        } else {   //查找选中组件端口对齐的组件

            List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

            if (selectWidgetModels == null || selectWidgetModels.size() == 0) {
                return lineModels;
            }

            for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
                WidgetModel widget = selectWidgetModel.getWidgetModel();

                if (widget.getSelectIndexLengthOfSide() != -1) { //如果达到了两者的距离调节点和 guide同时出现的情况 return
                    return lineModels;
                }
                if (!widget.getValid() || !(widget.getWidget_type() == 1 || widget.getWidget_type() == 3 || widget.getWidget_type() == 5)) {
                    continue;
                }
                if (StrUtil.isBlank(widget.getAnchorsJson()) || widget.getAnchorsJson().equals("[]")) {  //因为widget模型里面的json数据 存在三种情况 : ①端口为空    2 null  顾不能只判断一个为空的情况
                    currentAnchorPoints.add(new Point(widget.getCenter_x(), widget.getCenter_y()));
                } else {
                    currentAnchorPoints.addAll(JSON.parseArray(widget.getAnchorsJson(), Point.class));
                }
            }
        }

        for (int i = 0; i < currentAnchorPoints.size(); i++) {

            Point convertRealPoint = distanceToMinScalePoint(currentAnchorPoints.get(i), xDifference, yDifference); //要设置最小像素的

            Log.v("anchorPoint", "x:" + convertRealPoint.getX() + "y:" + convertRealPoint.getY());
            // A fresh Point is passed, so whatever the callee does to its argument does not change
            // convertRealPoint, which is used again below.
            CopyOnWriteArrayList<Point> endScreenPoints = getGuideDrPoints(new Point(convertRealPoint.getX(), convertRealPoint.getY()), isGreen, view, startScreenPoint, offsetScreenPoint, xDifference, yDifference);

            // An empty or null result stops the loop, so later anchors get no lines. Lines already
            // built are still sorted and drawn.
            if (endScreenPoints == null || endScreenPoints.size() == 0) {
                break;
            }

            // Index 0 is used for the vertical line and index 1 for the horizontal one, so at
            // least two end points are needed. The control x is the midpoint, e.g. end x 100 and
            // anchor x 300 give 200.
            Point controlVerPoint = new Point((endScreenPoints.get(0).getX() + convertRealPoint.getX()) / 2, convertRealPoint.getY());
            // The y midpoint uses absolute values, e.g. 100 and 300 give 200.
            Point controlHorPoint = new Point(convertRealPoint.getX(), (Math.abs(endScreenPoints.get(1).getY()) + Math.abs(convertRealPoint.getY())) / 2);
            DottedLine verticalLine = new DottedLine(endScreenPoints.get(0), convertRealPoint, controlVerPoint, controlVerPoint, 0);
            DottedLine horizontalLine = new DottedLine(endScreenPoints.get(1), convertRealPoint, controlHorPoint, controlHorPoint, 1);
            verticalLineModel.add(verticalLine);
            horizontalLineModel.add(horizontalLine);

        } //得到了verticalLineModel、horizontalLineModel 里面存放的是  x,y交点对应的所有的 DottedLine集合。

        // Vertical lines are sorted by end x, smallest first, and horizontal lines by end y,
        // largest first. This order feeds the layering pass.
        if (verticalLineModel.size() > 1) { //根据x交点坐标进行排序  从小到大
            Collections.sort(verticalLineModel, new Comparator<DottedLine>() {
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

        if (horizontalLineModel.size() > 1) { //根据y交点坐标进行排序  从大到小

            Collections.sort(horizontalLineModel, new Comparator<DottedLine>() {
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
        lineModels.addAll(verticalLineModel);
        lineModels.addAll(horizontalLineModel);

        for (int i = 0; i < lineModels.size(); i++) {
            DottedLine lineModel = lineModels.get(i);
            if (lineModel.isNeedCurve())
                continue;
            for (int j = 0; j < lineModels.size(); j++) {
                if (i == j)
                    continue;
                if (lineModels.get(j).isNeedCurve())
                    continue;
                DottedLine currModel = lineModels.get(j);
                // Start points are truncated to int before comparing, so 10.2 and 10.9 count as
                // the same point. Every line that shares a start with another is marked, not just
                // the first pair found.
                if ((int) lineModel.getStartPoint().getX() == (int) currModel.getStartPoint().getX() && (int) lineModel.getStartPoint().getY() == (int) currModel.getStartPoint().getY()) {
                    lineModel.setNeedCurve(true);
                    currModel.setNeedCurve(true);
                }
            }
        }


        if (lineModels.size() > 1) {

            for (int i = 0; i < lineModels.size(); i++) {
                boolean isFirst = true, isFirstY = true;
                DottedLine lineModel = lineModels.get(i);
                if (!lineModel.isNeedCurve())
                    continue;
                // pairCount 决定向上/向下交替显示，singleCount、doubleCount 分别为两侧的层数
                int singleCount = 0, doubleCount = 0, pairCount = 0;

                // Starting at i pairs each line only with lines after it in the list. The order
                // set by the two sorts and by putting vertical lines before horizontal ones
                // decides which line gets which layer.
                for (int j = i; j < lineModels.size(); j++) {
                    if (i == j)
                        continue;
                    if (!lineModels.get(j).isNeedCurve())
                        continue;

                    boolean isPai = false;

                    // Two vertical lines pair only when their formatted distance strings are
                    // equal. The distance is measured from the end point to (end x, 0), so end y
                    // values that format to the same text pair even if their floats differ.
                    if (lineModel.getFlag() == 0) {
                        if (lineModel.getFlag() == lineModels.get(j).getFlag()) {
                            String lineCurrentLine = DistanceUtil.getStrngMUnitDistance(new Point(lineModel.getEndPoint().getX(), 0), lineModel.getEndPoint());
                            String lineMoveLine = DistanceUtil.getStrngMUnitDistance(new Point(lineModels.get(j).getEndPoint().getX(), 0), lineModels.get(j).getEndPoint());
                            if (lineCurrentLine.equals(lineMoveLine)) {
                                isPai = true;
                            }
                        }
                    }


                    if (lineModel.getFlag() == 0) { //垂直渲染
                        // Only a partner whose count is still 0 is moved. Setting its count here
                        // keeps a later outer iteration from layering it a second time.
                        if (lineModel.getFlag() == lineModels.get(j).getFlag() && isPai && lineModels.get(j).getCount() == 0) {

                            float moveX = (lineModels.get(j).getEndPoint().getX() + lineModels.get(j).getStartPoint().getX()) / 2;
                            float currentX = (lineModel.getEndPoint().getX() + lineModel.getStartPoint().getX()) / 2;

                            // Even pairCount goes to the side counted by singleCount and odd
                            // pairCount to the side counted by doubleCount. Each layer adds 80 to
                            // the label centre and 160 to the control point, so layer 2 puts the
                            // centre 160 and the control point 320 from the start y.
                            if (pairCount % 2 == 0) {  //向上显示
                                singleCount++;
                                // On the first match both lines move by the same layer: this line
                                // by minus 80 and 160 times the layer, its partner by plus the
                                // same amounts, which spreads the two apart.
                                if (isFirst) {
                                    lineModel.setCount(singleCount);
                                    Point cenPoint;
                                    cenPoint = new Point(currentX, (lineModel.getStartPoint().getY() - 80 * singleCount));

                                    lineModel.setCenterPoint(cenPoint);


                                    Point controlPoint;

                                    controlPoint = new Point(currentX, (lineModel.getStartPoint().getY() - 160 * singleCount));

                                    lineModel.setControlPoint(controlPoint);


                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;
                                    cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 80 * singleCount));

                                    lineModels.get(j).setCenterPoint(cenPointMove);


                                    Point controlPointMove;
                                    controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 160 * singleCount));

                                    lineModels.get(j).setControlPoint(controlPointMove);
                                    isFirst = false;
                                    // This continue also skips pairCount++ below, so after the
                                    // first pair pairCount is still even and the next match again
                                    // takes the even branch as layer 2, not the odd branch.
                                    continue;

                                } else {
                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;
                                    cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() - 80 * singleCount));
                                    lineModels.get(j).setCenterPoint(cenPointMove);


                                    Point controlPointMove;
                                    controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() - 160 * singleCount));
                                    lineModels.get(j).setControlPoint(controlPointMove);
                                }

                            } else {//向下显示
                                doubleCount++;
                                lineModels.get(j).setCount(doubleCount);

                                Point cenPointMove;
                                cenPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 80 * doubleCount));

                                lineModels.get(j).setCenterPoint(cenPointMove);


                                Point controlPointMove;
                                controlPointMove = new Point(moveX, (lineModels.get(j).getStartPoint().getY() + 160 * doubleCount));

                                lineModels.get(j).setControlPoint(controlPointMove);
                            }
                            pairCount++;


                        }
                    }

                    boolean isPaiLine = false;
                    if (lineModel.getFlag() == 1) {
                        if (lineModel.getFlag() == lineModels.get(j).getFlag()) {
                            // Horizontal lines measure from (0, end y) to the end point instead,
                            // so they pair when their end x values format to the same text.
                            String lineCurrentLine = DistanceUtil.getStrngMUnitDistance(new Point(0, lineModel.getEndPoint().getY()), lineModel.getEndPoint());
                            String lineMoveLine = DistanceUtil.getStrngMUnitDistance(new Point(0, lineModels.get(j).getEndPoint().getY()), lineModels.get(j).getEndPoint());
                            if (lineCurrentLine.equals(lineMoveLine)) {
                                isPaiLine = true;
                            }
                        }
                    }

                    if (lineModel.getFlag() == 1) {  //水平渲染
                        if (lineModel.getFlag() == lineModels.get(j).getFlag() && isPaiLine && lineModels.get(j).getCount() == 0) {

                            float moveY = (Math.abs(lineModels.get(j).getStartPoint().getY()) + Math.abs(lineModels.get(j).getEndPoint().getY())) / 2;
                            float currentY = (Math.abs(lineModel.getStartPoint().getY()) + Math.abs(lineModel.getEndPoint().getY())) / 2;

                            if (pairCount % 2 == 0) {  //向上显示   即x轴减小
                                singleCount++;
                                if (isFirstY) {
                                    lineModel.setCount(singleCount);
                                    Point controlPoint;
                                    // Unlike the vertical pass, horizontal offsets are added to
                                    // the line's current control and centre x, not to its start
                                    // point, so a line moved more than once keeps the earlier
                                    // shift.
                                    controlPoint = new Point((lineModel.getControlPoint().getX() - 160 * singleCount), currentY);
                                    lineModel.setControlPoint(controlPoint);

                                    Point cenPoint;

                                    cenPoint = new Point((lineModel.getCenterPoint().getX() - 80 * singleCount), currentY);

                                    lineModel.setCenterPoint(cenPoint);


                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;

                                    controlPoint = new Point((lineModels.get(j).getControlPoint().getX() + 160 * singleCount), moveY);
                                    lineModels.get(j).setControlPoint(controlPoint);

                                    cenPointMove = new Point((lineModels.get(j).getCenterPoint().getX() + 80 * singleCount), moveY);

                                    lineModels.get(j).setCenterPoint(cenPointMove);
                                    isFirstY = false;
                                    // As in the vertical pass, this continue skips pairCount++, so
                                    // the next horizontal match also takes the even branch with
                                    // singleCount 2.
                                    continue;

                                } else {
                                    lineModels.get(j).setCount(singleCount);


                                    Point cenPointMove;

                                    cenPointMove = new Point((lineModels.get(j).getControlPoint().getX() - 160 * singleCount), moveY);
                                    lineModels.get(j).setControlPoint(cenPointMove);

                                    Point controlPointMove;

                                    controlPointMove = new Point((lineModels.get(j).getCenterPoint().getX() - 80 * singleCount), moveY);
                                    lineModels.get(j).setCenterPoint(controlPointMove);
                                }

                            } else {//向下显示  X轴增大

                                doubleCount++;
                                lineModels.get(j).setCount(doubleCount);

                                Point cenPointMove;


                                cenPointMove = new Point((lineModels.get(j).getControlPoint().getX() + 160 * doubleCount), moveY);

                                lineModels.get(j).setControlPoint(cenPointMove);


                                Point controlPointMove;

                                controlPointMove = new Point((lineModels.get(j).getCenterPoint().getX() + 80 * doubleCount), moveY);

                                lineModels.get(j).setCenterPoint(controlPointMove);
                            }
                            pairCount++;

                        }
                    }

                }
            }
        }
        // All lines are drawn in this pass and all labels in the next, so no line is painted over
        // a label.
        if (lineModels.size() > 0) {
            for (DottedLine lineModel : lineModels) {
                if (!isDraw)
                    break;
                drawDottedLine(canvas, paint, lineModel, 0);
            }
        }

        for (DottedLine lineModel : lineModels) {
            if (!isDraw)
                break;
            drawDottedLine(canvas, paint, lineModel, 1);
        }
        return lineModels;
    }



    /**
     * isUnit 0 draws the line and isUnit 1 draws its distance label. Any other value draws
     * nothing.
     */
    public static void drawDottedLine(Canvas canvas, Paint paint, DottedLine lineModel, int isUnit) {
        if (isUnit == 0) {
            // A fresh Paint is used for the lines, so the caller's paint is left as it was. The
            // dash is 20 px on and 10 px off.
            Paint mLinePaints = new Paint();
            mLinePaints.setStyle(Paint.Style.STROKE);
            mLinePaints.setStrokeJoin(Paint.Join.ROUND);
            mLinePaints.setStrokeCap(Paint.Cap.ROUND);

            mLinePaints.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(6);
            mLinePaints.setAlpha(255);
            mLinePaints.setDither(true); //防抖动
            mLinePaints.setAntiAlias(true);
            Path path = new Path();
            path.moveTo(lineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
            path.quadTo(lineModel.getControlPoint().getX(), lineModel.getControlPoint().getY(), lineModel.getEndPoint().getX(), lineModel.getEndPoint().getY());
            // Each path is stroked black at 7 px and then white at 4 px on top, which leaves a
            // dark outline around a white dash. The curve and the straight start-to-end line are
            // both drawn.
            mLinePaints.setColor(Color.BLACK);
            mLinePaints.setStrokeWidth(7);
            canvas.drawPath(path, mLinePaints);
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(4);
            canvas.drawPath(path, mLinePaints);

            Path path1 = new Path();
            path1.moveTo(lineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
            path1.lineTo(lineModel.getEndPoint().getX(), lineModel.getEndPoint().getY());
            mLinePaints.setColor(Color.BLACK);
            mLinePaints.setStrokeWidth(7);
            canvas.drawPath(path1, mLinePaints);
            mLinePaints.setColor(Color.WHITE);
            mLinePaints.setStrokeWidth(4);
            canvas.drawPath(path1, mLinePaints);
        }

        if (isUnit == 1) {
            // The label uses the caller's paint and leaves its text size, style, alignment, colour
            // and path effect changed.
            paint.setTextSize(31);
            paint.setStrokeWidth(1);
            paint.setPathEffect(null);
            Point startPoint = lineModel.getStartPoint();
            Point endPoint = lineModel.getEndPoint();
            Point cenPoint = lineModel.getCenterPoint();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);// 设置画笔的锯齿效果 true是去除
            String textStr = DistanceUtil.getMixScaleDistanceWithCurrentUnit(startPoint, endPoint);
            int length = textStr.length();
            // The box is 20 px wide per character and 60 px tall around the centre point, e.g. a
            // 6-character label gives a 120 x 60 box. The text starts (length-1)*10 left of centre
            // with its baseline 12 px below it.
            canvas.drawRoundRect(new RectF(cenPoint.getX() - length * 10, cenPoint.getY() - 30, cenPoint.getX() + length * 10, cenPoint.getY() + 30), 20, 15, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(textStr, cenPoint.getX() - (length - 1) * 10, cenPoint.getY() + 12, paint);
        }
    }


    /**
     *
     * @param lineModel   选中的组件线条
     * @param currLineModel 当前组件线条
     * @return  DottedLine 线条实体
     */
    public static DottedLine getAdsorbRect(LineModel lineModel,LineModel currLineModel){
        DottedLine mDotLineModel = null;
        if(lineModel.getEndPoint().getY()==lineModel.getStartPoint().getY()&&currLineModel.getEndPoint().getY() == currLineModel.getStartPoint().getY()){  //水平
            boolean isCurrent = false,isMove = false;
            // Overlap means an endpoint of lineModel lies within currLineModel's start-to-end
            // range, so currLineModel's start must not be past its end.
            if(lineModel.getStartPoint().getX()>=currLineModel.getStartPoint().getX()&&lineModel.getStartPoint().getX()<=currLineModel.getEndPoint().getX()){
                isCurrent = true;
            }
            if(lineModel.getEndPoint().getX()>=currLineModel.getStartPoint().getX()&&lineModel.getEndPoint().getX()<=currLineModel.getEndPoint().getX()){
                isMove = true;
            }
            float disUpRange = currLineModel.getStartPoint().getY()-lineModel.getStartPoint().getY();  //上范围
             // A gap of exactly 0 matches neither range and gives null. The sign of the gap picks
             // which y goes on the start and which on the end.
             if(disUpRange>0&&disUpRange<=40){
                 if(isCurrent||isMove) {
                     Point startPoint = new Point(currLineModel.getStartPoint().getX(), lineModel.getStartPoint().getY());
                     Point endPoint = new Point(currLineModel.getEndPoint().getX(), currLineModel.getStartPoint().getY());
                     mDotLineModel = new DottedLine(startPoint, endPoint, 0, 0, disUpRange);
                 }
             }
             if(disUpRange>=-40&&disUpRange<0){
                 if(isCurrent||isMove) {
                     Point startPoint = new Point(currLineModel.getStartPoint().getX(), currLineModel.getEndPoint().getY());
                     Point endPoint = new Point(currLineModel.getEndPoint().getX(), lineModel.getStartPoint().getY());
                     mDotLineModel = new DottedLine(startPoint, endPoint, 0, 0, disUpRange);
                 }
             }
        }
        if(lineModel.getEndPoint().getX()==lineModel.getStartPoint().getX()&&currLineModel.getEndPoint().getX() == currLineModel.getStartPoint().getX()) { //垂直
            boolean isY=false,isCurY = false;
            if(lineModel.getStartPoint().getY()>=currLineModel.getStartPoint().getY()&&lineModel.getStartPoint().getY()<=currLineModel.getEndPoint().getY()){
                isY=true;
            }
            if(lineModel.getEndPoint().getY()>=currLineModel.getStartPoint().getY()&&lineModel.getEndPoint().getY()<=currLineModel.getEndPoint().getY()){
                isCurY = true;
            }

            float disLeftRange = currLineModel.getStartPoint().getX()-lineModel.getStartPoint().getX();  //左水平范围
            Point startPoint,endPoint;
            if(disLeftRange>0&&disLeftRange<=40) { //靠左边
                if(isY||isCurY) {
                    startPoint = new Point(lineModel.getStartPoint().getX(), currLineModel.getStartPoint().getY());
                    endPoint = new Point(currLineModel.getEndPoint().getX(), currLineModel.getEndPoint().getY());
                    // For vertical lines the gap goes in the fourth argument, and for horizontal
                    // lines in the fifth.
                    mDotLineModel = new DottedLine(startPoint, endPoint, 1, disLeftRange, 0);
                    Log.v("lineModelxy","3");
                }
            }
            if(disLeftRange >=-40&&disLeftRange<0){ //靠右边
                if(isY||isCurY) {
                    startPoint = new Point(currLineModel.getStartPoint().getX(), currLineModel.getStartPoint().getY());
                    endPoint = new Point(lineModel.getEndPoint().getX(),currLineModel.getEndPoint().getY());
                    mDotLineModel = new DottedLine(startPoint, endPoint, 1,disLeftRange, 0);
                    Log.v("lineModelxy","4");
                }
            }
        }
        return mDotLineModel;
    }




    /**
     * Unlike distanceToPoint, this does not subtract OFF_CENTER first, so model (0, 0) maps to the
     * screen centre plus the difference.
     */
    public static Point bgDistanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        float x = (localPoint.getX()) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY()) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point bgDistanceToMinScalePoint(Point localPoint, float xDifference, float yDifference) {


        Point point = new Point();
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float x = (localPoint.getX() - 0) * Constans.BG_MIN_SACLE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - 0) * Constans.BG_MIN_SACLE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point distanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        // A point at (OFF_CENTER_X, OFF_CENTER_Y) maps exactly to the screen centre plus
        // xDifference and yDifference.
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * Same formula as the Point overload, so the two must change together. Only the parameter
     * copies are reassigned.
     */
    public static Point distanceToPoint(float x,float y, float xDifference, float yDifference) {
        Point point = new Point();
        x = (x - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        y = (y - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Bitmap setBitmapTintColor(int tintColor, Bitmap bitmap) {
        // A tint of 0, which is fully transparent, gives null just like a missing bitmap.
        if (bitmap == null || tintColor == 0) {
            return null;
        }
        //创建一张一样大小的图片
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        //设置颜色过滤属性
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        //创建画笔
        Paint pt = new Paint();
        // SRC_IN keeps the source alpha and replaces its colour with the tint, so the shape stays
        // and only the colour changes. The result is a new bitmap of the same size.
        pt.setColorFilter(colorFilter);
        //将pt作用到bitmap上
        new Canvas(bmp).drawBitmap(bitmap, 0, 0, pt);
        return bmp;
    }


    public static Point scaleDistanceToPoint(Point localPoint, float xDifference, float yDifference) {
        Point point = new Point();
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point distanceToPointLock(Point localPoint, float xDifference, float yDifference, float scrollScale) {
        Point point = new Point();

        // The scale is divided by scrollScale, so a scrollScale of 2 halves the spacing around the
        // centre.
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * (Constans.DISTANCE_POINT / scrollScale) + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT / scrollScale + SmartWheelConfig.getInstance().getCenterY() + yDifference;
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * 将距离坐标转换为屏幕坐标，结果直接写回传入的点并返回该点。
     *
     * @param localPoint 要转换的点，会被修改
     * @return 转换后的 localPoint
     */
    public static Point distanceToOldPoint(Point localPoint, float xDifference, float yDifference) {
        float x = (localPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterX() + xDifference;
        float y = (localPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT + SmartWheelConfig.getInstance().getCenterY() + yDifference;

        localPoint.setX(x);
        localPoint.setY(y);
        return localPoint;
    }

}
