package library.utils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;

import v2.utils.DistanceUtil;

public class DrawUtils {


    /**
     * Returns a point made of the largest X and the largest Y found independently, so it may match
     * no input point.
     */
    public static Point getMaxPointWithWidgetPoints(List<WidgetPoint> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() >= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() >= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        // A null or empty list yields a default-constructed Point.
        return new Point();
    }


    /**
     * Same as the max version, but keeps the smallest X and Y. Starting the loop at 0 only
     * compares the first point with itself.
     */
    public static Point getRectMinPoint(List<Point> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() <= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() <= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        return new Point();
    }


    public static Point getMinPointWithWidgetPoints(List<WidgetPoint> points) {
        if (CheckUtils.isNotNullOrEmpty(points)) {
            Point maxPoint = new Point(points.get(0).getX(), points.get(0).getY());
            float minX = maxPoint.getX();
            float minY = maxPoint.getY();
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                if (point.getX() <= minX) {
                    minX = point.getX();
                    maxPoint.setX(minX);
                }
                if (point.getY() <= minY) {
                    minY = point.getY();
                    maxPoint.setY(minY);
                }
            }
            return maxPoint;
        }
        return new Point();
    }


    /**
     * Returns {smallest corner, largest corner} of the raw data, with X and Y chosen
     * independently, so neither corner has to be an actual point. A null or empty list returns an
     * array with both entries null.
     */
    public static Point[] getWheelPoint(List<STWheelCommonPoint> wheelCommenPoints) {
        Point[] maxMinPoint = new Point[2];
        if (CheckUtils.isNotNullOrEmpty(wheelCommenPoints)) {
            //最小的坐标
            Point minPoint = new Point();
            //最大的坐标
            Point maxPoint = new Point();
            float minX = wheelCommenPoints.get(0).getRawData().getX();
            float minY = wheelCommenPoints.get(0).getRawData().getY();
            float maxX = wheelCommenPoints.get(0).getRawData().getX();
            float maxY = wheelCommenPoints.get(0).getRawData().getY();
            for (int i = 1; i < wheelCommenPoints.size(); i++) {
                Point point = wheelCommenPoints.get(i).getRawData();
                // Despite their names, minX/minY keep the largest X and Y seen and maxX/maxY the
                // smallest. They are swapped back when the result points are filled below.
                if (point.getX() >= minX) {
                    minX = point.getX();
                }
                if (point.getY() >= minY) {
                    minY = point.getY();
                }
                if (point.getX() <= maxX) {
                    maxX = point.getX();
                }
                if (point.getY() <= maxY) {
                    maxY = point.getY();
                }
            }
            minPoint.setX(maxX);
            minPoint.setY(maxY);
            maxPoint.setX(minX);
            maxPoint.setY(minY);
            maxMinPoint[0] = minPoint;
            maxMinPoint[1] = maxPoint;
        }
        return maxMinPoint;
    }

    /**
     * 新建图形对象
     */
    public static WidgetModel createObject(int drawType, float preX, float preY, float nowX, float nowY, byte[] picData, float xBias, float yBias) {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        int widgetType = 0;
        //矩形
        if (drawType == 0) {
            widgetPoints = getRectanglePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = 1;
        }
        //图片
        else if (drawType == 6) {
            // Photo points keep the raw coordinates; getPhotoPoint ignores xBias and yBias and
            // does no pointToDistance conversion.
            widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = 5;
        }
        //线
        else if (drawType == 1) {
            widgetPoints = getLinePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = 2;
        }
        //矩形线
        else if (drawType == 5) {
            float x;
            float y;
            // Snaps the line to the dominant axis, and a tie counts as horizontal. Example: from
            // (0,0) to (10,3), |10| >= |3|, so the end becomes (10,0).
            if (Math.abs(nowX - preX) >= Math.abs(nowY - preY)) {
                x = nowX;
                y = preY;
            } else {
                x = preX;
                y = nowY;
            }
            widgetPoints = getLinePoint(preX, preY, x, y, xBias, yBias);
            widgetType = 4;
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        // The center is the midpoint of the bounding box. Example: min (2,4) and max (10,8) give
        // (6,6). Any other drawType leaves the point list empty and widgetType 0.
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        //关联背景颜色图
        if (picData != null) {
            widgetModel.setBack_foreground_image(picData);
        }
        widgetModel.init();
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }

    //生产参考线对象
    public static WidgetModel createReferencelineObject(Point oldPoint, Point newPoint) {
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        widgetPoints = getReferencelinePoint(oldPoint, newPoint);
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        // Reference lines share widgetType 4 with axis-snapped lines. They are saved without
        // calling init().
        int widgetType = 4;
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(),
                centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }


    /**
     * 新建图形对象 Demo
     */
    public static WidgetModel createObjectDemo(int drawType, float preX, float preY, float nowX, float nowY, byte[] picData, float xBias, float yBias) {
        // This builds the model only: it is neither init()-ed nor saved.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>();
        int widgetType;
        //矩形
        if (drawType == 0) {
            widgetPoints = getRectanglePoint(preX, preY, nowX, nowY, xBias, yBias);
            widgetType = 1;
        } else {
            widgetType = 5;
            //图片
            if (drawType == 5) {
                widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
            }
            //线
            else if (drawType == 1) {
                widgetPoints = getLinePoint(preX, preY, nowX, nowY, xBias, yBias);
                widgetType = 2;
            }
            //矩形线
            else if (drawType == 5) {
                float x;
                float y;
                if (Math.abs(nowX - preX) >= Math.abs(nowY - preY)) {
                    x = nowX;
                    y = preY;
                } else {
                    x = preX;
                    y = nowY;
                }
                widgetPoints = getLinePoint(preX, preY, x, y, xBias, yBias);
                widgetType = 4;
            } else {
                // Any other drawType besides 0 and 1 gets photo points and uses drawType itself as
                // widgetType.
                widgetPoints = getPhotoPoint(preX, preY, nowX, nowY, xBias, yBias);
                widgetType = drawType;
            }
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widgetType);
        if (picData != null) {
            widgetModel.setBack_foreground_image(picData);
        }
        return widgetModel;
    }

    /**
     * 移动节点
     */
    public static void movePoint(WidgetPoint widgetPoint, float bx, float by, View drawingView) {
        Point movePoint = new Point(widgetPoint.getX(), widgetPoint.getY());
        // The raw offset goes through pointToDistance before it is added, the same conversion used
        // when points are created.
        Point disPoint = pointToDistance(new Point(bx, by));
        movePoint.setX(movePoint.getX() + disPoint.getX());
        movePoint.setY(movePoint.getY() + disPoint.getY());
        widgetPoint.setX(movePoint.getX());
        widgetPoint.setY(movePoint.getY());

        // Every point reachable through nextPoints is moved by the same converted offset,
        // recursively. drawingView is only passed down.
        if (widgetPoint.getNextPoints() != null && widgetPoint.getNextPoints().size() >= 1) {
            for (WidgetPoint nextPoint : widgetPoint.getNextPoints()) {
                DrawUtils.movePoint(nextPoint, bx, by, drawingView);
            }
        }
    }


    //关联物体库的物体，并保存到数据库
    public static WidgetModel addWidgetFromLibrary(WidgetModel widget, View canvasView) {
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (drawingBackgroundImageModel != null) {
            drawingX = drawingBackgroundImageModel.getCenter_x();
            drawingY = drawingBackgroundImageModel.getCenter_y();
        }
        //计算偏移距离
        float xBias = drawingX - widget.getCenter_x();
        float yBias = drawingY - widget.getCenter_y();
        //更改model到界面
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widget.getPointsData(), WidgetPoint.class);
        // This needs at least three points. Width is the distance from point 0 to point 1 and
        // height from point 1 to point 2, matching the corner order that getRectanglePoint
        // produces.
        float widthDistance = (float) DistanceUtil.getDistance(widgetPoints.get(0), widgetPoints.get(1));
        float heightDistance = (float) DistanceUtil.getDistance(widgetPoints.get(1), widgetPoints.get(2));
        //判断是否超过范围
        Point sizePoint = SmartWheelConfig.getInstance().calObjectMaxSize();
        // The size limit is only enforced when the background has an image. Without one, any size
        // is accepted.
        if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage() != null) {
            if (widthDistance > sizePoint.getX() || heightDistance > sizePoint.getY()) {
                String warm = "The object size should smaller than [" + DistanceUtil.getDistanceWithCurrentUnit(sizePoint.getX()) + "," + DistanceUtil.getDistanceWithCurrentUnit(sizePoint.getY()) + "].";
                Messenger.getDefault().send(warm, "WARN_INFO");
                // An oversized object is rejected: a WARN_INFO message is sent, nothing is saved
                // and the caller gets null.
                return null;
            }
        }

        for (WidgetPoint widgetPoint : widgetPoints) {
            widgetPoint.setX(widgetPoint.getX() + xBias);
            widgetPoint.setY(widgetPoint.getY() + yBias);
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        // The new model's center is recomputed from the shifted points' bounding box rather than
        // copied from the library widget.
        WidgetModel wm = DrawUtils.createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widget.getWidget_type());
        //关联点
        CopyOnWriteArrayList<Point> anchors = new CopyOnWriteArrayList<>();
        if (widget.getAnchorsJson() != null) {
            //widget的锚点
            anchors = new CopyOnWriteArrayList<>(JSON.parseArray(widget.getAnchorsJson(), Point.class));

            // Anchors get the same bias as the points, so they stay aligned with the shape.
            for (int i = 0; i < anchors.size(); i++) {
                Point anchor = anchors.get(i);
                anchor.setX(anchor.getX() + xBias);
                anchor.setY(anchor.getY() + yBias);
                anchors.set(i, anchor);
            }
            wm.setAnchorsJson(JSON.toJSONString(anchors));
        }

        wm.setBack_foreground_image(widget.getBack_foreground_image());
        wm.setBackground_image(widget.getBackground_image());
        DrawUtils.saveCanvasData(wm);
        // Only this variant requests a redraw; addArWidgetFromLibrary leaves that to the caller.
        canvasView.postInvalidate();
        return wm;
    }


    //关联物体库的物体，并保存到数据库（带移动偏移）
    public static WidgetModel addArWidgetFromLibrary(WidgetModel widget, float moveX, float moveY) {
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (drawingBackgroundImageModel != null) {
            drawingX = drawingBackgroundImageModel.getCenter_x();
            drawingY = drawingBackgroundImageModel.getCenter_y();
        }
        //计算偏移距离
        float xBias = drawingX - widget.getCenter_x() - moveX;
        float yBias = drawingY - widget.getCenter_y() - moveY;
        //更改model到界面
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(widget.getPointsData(), WidgetPoint.class);
        for (WidgetPoint widgetPoint : widgetPoints) {
            widgetPoint.setX(widgetPoint.getX() + xBias);
            widgetPoint.setY(widgetPoint.getY() + yBias);
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        WidgetModel wm = DrawUtils.createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, widget.getWidget_type());
        //关联点
        CopyOnWriteArrayList<Point> anchors = new CopyOnWriteArrayList<>();
        deserialization(wm.getPointsData(), WidgetPoint.class);
        if (widget.getAnchorsJson() != null) {
            //widget的锚点
            anchors = new CopyOnWriteArrayList<>(JSON.parseArray(widget.getAnchorsJson(), Point.class));

            for (int i = 0; i < anchors.size(); i++) {
                Point anchor = anchors.get(i);
                anchor.setX(anchor.getX() + xBias);
                anchor.setY(anchor.getY() + yBias);
                anchors.set(i, anchor);
            }
            wm.setAnchorsJson(JSON.toJSONString(anchors));
        }
        wm.setBack_foreground_image(widget.getBack_foreground_image());
        wm.setBackground_image(widget.getBackground_image());
        DrawUtils.saveCanvasData(wm);
        return wm;
    }


    //处理 Polygon 对象保存
    public static WidgetModel createPolygonObject(int type, ArrayList<WidgetPoint> list) {
        // The list is copied, but the WidgetPoint objects are shared, so the caller's points are
        // shifted and relinked too.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>(list);
        DrawingBackgroundImageModel model = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float drawingX = 0;
        float drawingY = 0;
        if (model != null) {
            drawingX = model.getCenter_x();
            drawingY = model.getCenter_y();
        }
        Point minPoint = getRectMinPoint(widgetPoints);
        Point maxPoint = getRectMaxPoint(widgetPoints);
        Point offsetPoint = new Point((maxPoint.getX() + minPoint.getX()) / 2, (maxPoint.getY() + minPoint.getY()) / 2);
        for (WidgetPoint widgetPoint : widgetPoints) {
            // This shifts the polygon so its bounding-box center lands on the background center,
            // or on (0,0) when there is no background.
            widgetPoint.setY(widgetPoint.getY() + drawingY - offsetPoint.getY());
            widgetPoint.setX(widgetPoint.getX() + drawingX - offsetPoint.getX());
        }

        //计算中心点
        Point minPoint1 = getRectMinPoint(widgetPoints);
        // After the shift, this center equals the background center apart from float rounding.
        Point maxPoint1 = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint1.getX() + minPoint1.getX()) / 2, (maxPoint1.getY() + minPoint1.getY()) / 2);

        //polygon 点赋值 next 以及 prev
        for (int i = 0; i < widgetPoints.size(); i++) {
            // Links the points into a closed ring: each point's next is i+1, the last point's next
            // is the first, and the first point's prev is the last. A one-point list throws here
            // because index 1 does not exist. An empty list skips the loop.
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(widgetPoints.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == widgetPoints.size() - 1) {
                nextPoint.add(widgetPoints.get(0));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
            //其它点
            else {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
        }
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, type);
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }


    //处理 Polygon 对象保存
    public static WidgetModel createPolygonObjectByDraw(int type, ArrayList<WidgetPoint> list, boolean isCirculation) {
        // Unlike createPolygonObject, the points are not moved to the background center and init()
        // is called before saving.
        CopyOnWriteArrayList<WidgetPoint> widgetPoints = new CopyOnWriteArrayList<>(list);
        //计算中心点
        Point minPoint1 = getRectMinPoint(widgetPoints);
        Point maxPoint1 = getRectMaxPoint(widgetPoints);
        Point centerPoint = new Point((maxPoint1.getX() + minPoint1.getX()) / 2, (maxPoint1.getY() + minPoint1.getY()) / 2);

        //polygon 点赋值 next 以及 prev
        for (int i = 0; i < widgetPoints.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                // When isCirculation is false the chain is left open: the first point gets no
                // prev, and the last point gets no next list (the one built for it is dropped).
                if (isCirculation) {
                    widgetPoints.get(i).setPrevPoint(widgetPoints.get(widgetPoints.size() - 1));
                }
            }
            //最后一个点绑定第一个点
            else if (i == widgetPoints.size() - 1) {
                nextPoint.add(widgetPoints.get(0));
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
                if (isCirculation) {
                    widgetPoints.get(i).setNextPoints(nextPoint);
                }
            }
            //其它点
            else {
                nextPoint.add(widgetPoints.get(i + 1));
                widgetPoints.get(i).setNextPoints(nextPoint);
                widgetPoints.get(i).setPrevPoint(widgetPoints.get(i - 1));
            }
        }
        //创建widgetModel
        WidgetModel widgetModel = createWidgetModel(SmartWheelConfig.getInstance().getDrawingId(), centerPoint.getX(), centerPoint.getY(), widgetPoints, type);
        widgetModel.init();
        //保存到数据库
        DrawUtils.saveCanvasData(widgetModel);
        return widgetModel;
    }




    //返回线的点list
    public static CopyOnWriteArrayList<WidgetPoint> getLinePoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        CopyOnWriteArrayList<WidgetPoint> list = new CopyOnWriteArrayList<>();
        //起点
        WidgetPoint firstPoint = new WidgetPoint();
        // The screen position is taken relative to the bias and the configured center, then
        // converted with pointToDistance.
        Point firstDisPoint = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                preY - yBias - SmartWheelConfig.getInstance().getCenterY()));
        firstPoint.setX(firstDisPoint.getX());
        firstPoint.setY(firstDisPoint.getY());

        WidgetPoint endPoint = new WidgetPoint();
        Point endDisPoint = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                nowY - yBias - SmartWheelConfig.getInstance().getCenterY()));
        endPoint.setX(endDisPoint.getX());
        endPoint.setY(endDisPoint.getY());
        list.add(firstPoint);
        list.add(endPoint);
        // For two points this links each point to the other as both next and prev.
        for (int i = 0; i < list.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(list.get(i + 1));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(list.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == list.size() - 1) {
                nextPoint.add(list.get(0));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(i - 1));
            }
        }
        return list;
    }

    //返回参考线的点list
    public static CopyOnWriteArrayList<WidgetPoint> getReferencelinePoint(Point oldPoint, Point newPoint) {
        CopyOnWriteArrayList<WidgetPoint> list = new CopyOnWriteArrayList<>();
        //起点
        WidgetPoint firstPoint = new WidgetPoint();
        // Reference-line points are used exactly as given, with no bias or distance conversion,
        // unlike getLinePoint.
        firstPoint.setX(oldPoint.getX());
        firstPoint.setY(oldPoint.getY());

        WidgetPoint endPoint = new WidgetPoint();
        endPoint.setX(newPoint.getX());
        endPoint.setY(newPoint.getY());
        list.add(firstPoint);
        list.add(endPoint);
        for (int i = 0; i < list.size(); i++) {
            CopyOnWriteArrayList<WidgetPoint> nextPoint = new CopyOnWriteArrayList<>();
            //首个点绑定prev
            if (i == 0) {
                nextPoint.add(list.get(i + 1));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(list.size() - 1));
            }
            //最后一个点绑定第一个点
            else if (i == list.size() - 1) {
                nextPoint.add(list.get(0));
                list.get(i).setNextPoints(nextPoint);
                list.get(i).setPrevPoint(list.get(i - 1));
            }
        }
        return list;
    }

    //根据点来获取形状点（四个点）
    public static CopyOnWriteArrayList<WidgetPoint> getRectanglePoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        //第一点
        WidgetPoint onePoint = new WidgetPoint();
        // Corners go round the rectangle: (pre,pre), (now,pre), (now,now), (pre,now). Edges 0-1
        // and 1-2 are therefore width and height.
        Point onePointDis = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (preY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        onePoint.setX(onePointDis.getX());
        onePoint.setY(onePointDis.getY());
        //第二点
        WidgetPoint twoPoint = new WidgetPoint();
        Point twoPointDis = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (preY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        twoPoint.setX(twoPointDis.getX());
        twoPoint.setY(twoPointDis.getY());
        //第三点
        WidgetPoint threePoint = new WidgetPoint();
        Point threePointDis = pointToDistance(new Point(nowX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (nowY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        threePoint.setX(threePointDis.getX());
        threePoint.setY(threePointDis.getY());
        //第四点
        WidgetPoint fourPoint = new WidgetPoint();
        Point fourPointDis = pointToDistance(new Point(preX - xBias - SmartWheelConfig.getInstance().getCenterX(),
                (nowY - yBias) - SmartWheelConfig.getInstance().getCenterY()));
        fourPoint.setX(fourPointDis.getX());
        fourPoint.setY(fourPointDis.getY());
        return packagingPointList(onePoint, twoPoint, threePoint, fourPoint);
    }

    //根据点来获取形状点（四个点）
    public static CopyOnWriteArrayList<WidgetPoint> getPhotoPoint(float preX, float preY, float nowX, float nowY, float xBias, float yBias) {
        //第一点
        WidgetPoint onePoint = new WidgetPoint();
        onePoint.setX(preX);
        onePoint.setY(preY);
        //第二点
        WidgetPoint twoPoint = new WidgetPoint();
        twoPoint.setX(nowX);
        twoPoint.setY(preY);
        //第三点
        WidgetPoint threePoint = new WidgetPoint();
        threePoint.setX(nowX);
        threePoint.setY(nowY);
        //第四点
        WidgetPoint fourPoint = new WidgetPoint();
        fourPoint.setX(preX);
        fourPoint.setY(nowY);
        return packagingPointList(onePoint, twoPoint, threePoint, fourPoint);
    }


}
