package library.utils;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.view.MarkType;

public class DrawUtils {

    /**
     * Each widget point maps to screen space as screen centre + (coordinate - OFF_CENTER) *
     * DISTANCE_POINT + pan offset. The result is a new list and the inputs are not changed.
     */
    public static List<Point> distanceToPoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();
            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT) + p_y);
            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    /**
     * This uses the same mapping as distanceToPoint but with SCALE_DISTANCE_POINT as the factor.
     */
    public static List<Point> distanceScaleToPoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();
            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    public static List<Point> distanceToMinScalePoint(CopyOnWriteArrayList<WidgetPoint> widgetPoints, float p_x, float p_y) {

        // The background image centre is the origin here. With no background model it is (0, 0).
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        List<Point> list = new ArrayList<>();
        for (WidgetPoint point : widgetPoints) {
            Point point1 = new Point();

            float x = (SmartWheelConfig.getInstance().getCenterX() + ((point.getX() - centerX) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_x);
            float y = (SmartWheelConfig.getInstance().getCenterY() + ((point.getY() - centerY) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_y);

            point1.setX(x);
            point1.setY(y);
            list.add(point1);
        }
        return list;
    }

    public static Point distanceToMinScalePoint(Point point_in, float p_x, float p_y) {
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }

        Point point = new Point();
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((point_in.getX() - centerX) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((point_in.getY() - centerY) * Constans.BG_MIN_SACLE_DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);

        return point;
    }

    /**
     * The mapping is written back into the argument, and that same object is returned.
     */
    public static Point scaleDistanceToOldPoint(Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
        widgetPoint.setX(x);
        widgetPoint.setY(y);
        return widgetPoint;
    }

    /**
     * The result is stored in the first argument. widgetPoint is only read.
     */
    public static Point scaleDistanceToPoint(Point point, Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.SCALE_DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.SCALE_DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point distanceToPoint(Point point, Point widgetPoint, float p_x, float p_y) {
        float x = (SmartWheelConfig.getInstance().getCenterX() + ((widgetPoint.getX() - Constans.OFF_CENTER_X) * Constans.DISTANCE_POINT) + p_x);
        float y = (SmartWheelConfig.getInstance().getCenterY() + ((widgetPoint.getY() - Constans.OFF_CENTER_Y) * Constans.DISTANCE_POINT) + p_y);
        point.setX(x);
        point.setY(y);
        return point;
    }

    /**
     * There is no centre or offset here; the point is only scaled.
     */
    public static Point distanceToPx(Point point) {
        Point point_px = new Point();
        float x = point.getX() * Constans.DISTANCE_POINT;
        float y = point.getY() * Constans.DISTANCE_POINT;
        point_px.setX(x);
        point_px.setY(y);
        return point_px;
    }

    /**
     * The input is scaled first and the background centre is added after. The screen centre is not
     * subtracted, unlike in the WidgetPoint overload.
     */
    public static Point pointToDistance(Point point_in) {
        Point point = new Point();
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        float x = point_in.getX() * Constans.POINT_DISTANCE + centerX;
        float y = point_in.getY() * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point pointToDis(Point point_in) {
        Point point = new Point();

        float x = point_in.getX() * Constans.POINT_DISTANCE;
        float y = point_in.getY() * Constans.POINT_DISTANCE;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static WidgetPoint pointToDistance(WidgetPoint point_in) {
        WidgetPoint point = new WidgetPoint();
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        // The screen centre is removed before scaling, so a point at the screen centre maps to the
        // background centre.
        float x = (point_in.getX() - SmartWheelConfig.getInstance().getCenterX()) * Constans.POINT_DISTANCE + centerX;
        float y = (point_in.getY() - SmartWheelConfig.getInstance().getCenterY()) * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }

    public static Point wheelPointToDistance(Point point_in) {
        Point point = new Point();
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;

        // The centre stays 0, so this gives the same result as pointToDis.
        float x = point_in.getX() * Constans.POINT_DISTANCE + centerX;
        float y = point_in.getY() * Constans.POINT_DISTANCE + centerY;
        point.setX(x);
        point.setY(y);
        return point;
    }


    /**
     * Only the offset is scaled by POINT_DISTANCE. The point itself is changed in place and
     * returned.
     */
    public static Point moveDistancePoint(Point point, float p_x, float p_y) {
        float x = p_x * Constans.POINT_DISTANCE;
        float y = p_y * Constans.POINT_DISTANCE;
        float x1 = point.getX() + x;
        float y1 = point.getY() + y;
        point.setX(x1);
        point.setY(y1);
        return point;
    }

    //按背景图中心偏移该点
    public static Point changeDistancePoint(Point point) {
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float centerX = 0, centerY = 0;
        if (drawingBackgroundImageModel != null) {
            centerX = drawingBackgroundImageModel.getCenter_x();
            centerY = drawingBackgroundImageModel.getCenter_y();
        }
        // This changes the argument in place. Calling it twice adds the centre twice.
        float x1 = point.getX() + centerX;
        float y1 = point.getY() + centerY;
        point.setX(x1);
        point.setY(y1);
        return point;
    }

    /**
     * This returns a new point and leaves the argument unchanged.
     */
    public static Point movePxPoint(Point point, float p_x, float p_y) {
        Point new_px = new Point();
        float x = point.getX() + p_x;
        float y = point.getY() + p_y;
        new_px.setX(x);
        new_px.setY(y);
        return new_px;
    }


    /**
     * 判断是否在视图外
     */
    public static boolean isOutView(Point point) {
        float x = point.getX();
        float y = point.getY();
        // The bounds are inclusive, so x equal to 0 or to the view width counts as inside.
        if (x < 0 || y < 0) {
            return true;
        }
        if (x > SmartWheelConfig.getInstance().getRealityViewWidth() || y > SmartWheelConfig.getInstance().getRealityViewHeight()) {
            return true;
        }
        return false;
    }

    /**
     * 判断两点是否都在视图外
     */
    public static boolean isOutView(Point point, Point endpoint) {

        // This is true only when both points are outside. It returns false if either endpoint lies
        // inside the view.
        return isOutView(point) && isOutView(endpoint);
    }


    /**
     * 判断控件是否在视图外
     */
    public static boolean isWidgetOutView(Point point, Point endpoint) {
        float realityViewWidth = SmartWheelConfig.getInstance().getRealityViewWidth();
        float realityViewHeight = SmartWheelConfig.getInstance().getRealityViewHeight();
        // This is true only when all four coordinates are negative, or when all four exceed the
        // view size. A widget that lies left of the view but below it returns false.
        if (point.getX() < 0 && point.getY() < 0 && endpoint.getX() < 0 && endpoint.getY() < 0) {
            return true;
        }
        return point.getX() > realityViewWidth && point.getY() > realityViewHeight && endpoint.getX() > realityViewWidth && endpoint.getY() > realityViewHeight;
    }

    /**
     * 画一个设计样式点 （圆，三角形，正方形，五边形，五角星）
     */
    public static void drawMark(Point point, Paint paint1, int lineSize, int wheelMarkStyle, Canvas canvas) {
        // If the style matches none of the branches, the path stays empty and drawPath paints
        // nothing.
        Path path = new Path();
        if (wheelMarkStyle == MarkType.WheelMarkStyleCircle.getValue()) {

            // The radius is truncated to int, so lineSize 3 gives a radius of 4, not 4.5.
            path.addCircle(point.getX(), point.getY(), (int) (lineSize * 1.5), Path.Direction.CCW);

        } else if (wheelMarkStyle == MarkType.WheelMarkStyleTriangle.getValue()) {

            path.moveTo(point.getX() - (lineSize * 2), point.getY() + (lineSize * 2));
            path.lineTo(point.getX(), point.getY() - (lineSize * 2));
            path.lineTo(point.getX() + (lineSize * 2), point.getY() + (lineSize * 2));

        } else if (wheelMarkStyle == MarkType.WheelMarkStyleSquare.getValue()) {

            // The half side is truncated the same way: lineSize 3 gives a square 8 pixels wide
            // around the point.
            path.addRect(point.getX() - (int) (lineSize * 1.5), point.getY() - (int) (lineSize * 1.5), point.getX() + (int) (lineSize * 1.5), point.getY() + (int) (lineSize * 1.5), Path.Direction.CCW);

        } else if (wheelMarkStyle == MarkType.WheelMarkStylePentagon.getValue()) {
            int pointNum = 5;  //边数
            int ra = lineSize * 2; //半径
            for (int i = 0; i < pointNum; i++) {
                // The angle starts at -PI/2, and screen y grows downward, so the first vertex sits
                // straight above the centre at a distance of lineSize * 2.
                double angle = i * (float) (Math.PI * 2 / pointNum) - Math.PI / 2;
                float cx = (float) (point.getX() + Math.cos(angle) * ra);
                float cy = (float) (point.getY() + ra * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(cx, cy);
                } else {
                    path.lineTo(cx, cy);
                }
            }
            //设置路径图形闭合（设置最后一条线）
            path.close();
        } else if (wheelMarkStyle == MarkType.WheelMarkStyleStar.getValue()) {

            int mStarPointNum = 5; //五角星
            float mOra = lineSize * 2;
            float mIra = lineSize;


            // 360 / 5 is integer division, but it is exact: 72 degrees between outer vertices.
            // Adding 18 to half of that gives 54, so the inner vertices sit halfway between the
            // outer ones.
            float featureAngle = 360 / mStarPointNum;
            Point mOuterPoint = new Point();
            Point mInnerPoint = new Point();
            //内顶点的角度相对外顶点偏移半个夹角
            float midAngle = (int) (featureAngle / 2.0f) + 18;
            path.reset();
            for (int i = 0; i < mStarPointNum; i++) {
                // The outer vertices fall at 18, 90, 162, 234 and 306 degrees. With y negated, 90
                // degrees is straight up, so the star points upward. The inner radius is half the
                // outer radius.
                float outerAngle = 18 + i * featureAngle;
                mOuterPoint.x = (float) (mOra * Math.cos(v2.utils.DeviceUtil.angleToRadian(outerAngle)) + point.getX());
                //手机的Y坐标是向下增大的,所以Y取反
                mOuterPoint.y = (float) (-mOra * Math.sin(v2.utils.DeviceUtil.angleToRadian(outerAngle)) + point.getY());

                float innerAngle = i * featureAngle + midAngle;
                mInnerPoint.x = (float) (mIra * Math.cos(v2.utils.DeviceUtil.angleToRadian(innerAngle)) + point.getX());
                //手机的Y坐标是向下增大的,所以Y取反
                mInnerPoint.y = (float) (-mIra * Math.sin(v2.utils.DeviceUtil.angleToRadian(innerAngle)) + point.getY());

                if (i == 0) {
                    //从第一个外顶点开始绘制
                    path.moveTo(mOuterPoint.x, mOuterPoint.y);
                }
                path.lineTo(mOuterPoint.x, mOuterPoint.y);
                path.lineTo(mInnerPoint.x, mInnerPoint.y);

            }
            path.close();

        }
        canvas.drawPath(path, paint1);
    }

}
