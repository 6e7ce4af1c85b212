package library.utils;
import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.NoteModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.view.SmartWheelRenderView;

public class DrawUtils {


    /**
     * 获取音键的 Size
     *
     * @param targetView 视图
     * @return 最小点与最大点集合, 没有音键时返回 null
     */
    public static List<Point> getMinNoteSize(SmartWheelRenderView targetView, float offsetX, float offsetY, boolean isPhysicsSize) {
        List<Point> points = new ArrayList<>();
        float x = 0;
        float y = 0;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        // Starts at -Float.MAX_VALUE, not Float.MIN_VALUE. Float.MIN_VALUE is the smallest
        // positive float, so it would hide notes with negative coordinates.
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        List<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
        Point summaryPoint;
        Point sortPoint;
        for (NoteModel object : noteModels) {
            x = object.getX();
            y = object.getY();
            sortPoint = new Point(x, y);
            // With physics size the model coordinates are kept as they are. Otherwise each
            // position goes through zoomPoints with the current zoom rate and the offsets, so the
            // bounds come out in the scaled space.
            if (!isPhysicsSize) {
                sortPoint = zoomPoints(sortPoint, SmartWheelConfig.getInstance().getZoomeRate(), offsetX, offsetY, targetView);
            }
            //找到四条边得坐标
            if (sortPoint.getX() < minX) minX = sortPoint.getX();
            if (sortPoint.getY() < minY) minY = sortPoint.getY();
            if (sortPoint.getX() > maxX) maxX = sortPoint.getX();
            if (sortPoint.getY() > maxY) maxY = sortPoint.getY();

        }
        // With no notes every bound keeps its starting value, so this test fails and null is
        // returned. A single note moves minX off Float.MAX_VALUE and is enough to make it pass.
        if (maxX != -Float.MAX_VALUE || minX != Float.MAX_VALUE || maxX != -Float.MAX_VALUE || minY != Float.MAX_VALUE) {
            // Min and max are taken per axis, so they need not be note positions. Notes at (5, 8)
            // and (20, 3) give min (5, 3) and max (20, 8).
            summaryPoint = new Point(maxX, maxY);
            //最小点
            points.add(0, new Point(minX, minY));
            //最大点
            points.add(1, summaryPoint);
            return points;
        } else {
            return null;
        }
    }

    /**
     * 在 Blocks 之间 辅助线 矩形框 吸附
     *
     * @param firstPoint      1点
     * @param endPoint        2点
     * @param referenceStart1 参考线 1点
     * @param referenceEnd1   参考线 2点
     * @return 吸附矩形, 参考线与线段不重叠时返回 null
     */
    public static Rect absorbRect(Point firstPoint, Point endPoint, Point referenceStart1, Point referenceEnd1) {
        Rect rect = new Rect();
        // 与Y 轴平行
        if (firstPoint.getX() - endPoint.getX() == 0) {
            // The comparisons are strict, so a reference that only touches an endpoint counts as
            // overlapping. Null is returned only when the whole reference lies above, or below,
            // both segment endpoints.
            if ((referenceStart1.getY() < firstPoint.getY() && referenceStart1.getY() < endPoint.getY()
                    && referenceEnd1.getY() < firstPoint.getY() && referenceEnd1.getY() < endPoint.getY()) ||
                    (referenceStart1.getY() > firstPoint.getY() && referenceStart1.getY() > endPoint.getY()
                            && referenceEnd1.getY() > firstPoint.getY() && referenceEnd1.getY() > endPoint.getY())
            ) {
                return null;
            }
            float distanceY = Math.abs(firstPoint.getY() - endPoint.getY());
            float distanceY1 = Math.abs(referenceStart1.getY() - referenceEnd1.getY());
            // The rect covers the shorter of the segment and the reference along Y. For a segment
            // (10, 0)-(10, 100) and a reference (30, 20)-(30, 60), 100 > 40, so the result is
            // Rect(10, 20, 30, 60).
            if (distanceY > distanceY1) {
                // 吸附 较短参考线
                if (referenceStart1.getY() > referenceEnd1.getY()) {
                    // Only top and bottom are put in order here. Left is the segment's X and right
                    // is the reference's X as given, so a reference left of the segment gives left
                    // greater than right.
                    rect = new Rect((int) firstPoint.getX(), (int) referenceEnd1.getY(), (int) referenceStart1.getX(), (int) referenceStart1.getY());
                } else {
                    rect = new Rect((int) firstPoint.getX(), (int) referenceStart1.getY(), (int) referenceEnd1.getX(), (int) referenceEnd1.getY());
                }
            } else {
                if (firstPoint.getY() > endPoint.getY()) {
                    rect = new Rect((int) referenceStart1.getX(), (int) endPoint.getY(), (int) firstPoint.getX(), (int) firstPoint.getY());
                } else {
                    rect = new Rect((int) referenceStart1.getX(), (int) firstPoint.getY(), (int) endPoint.getX(), (int) endPoint.getY());
                }
            }
        }
        // 与x轴平行
        if (firstPoint.getY() - endPoint.getY() == 0) {
            if ((referenceStart1.getX() < firstPoint.getX() && referenceStart1.getX() < endPoint.getX()
                    && referenceEnd1.getX() < firstPoint.getX() && referenceEnd1.getX() < endPoint.getX()) ||
                    (referenceStart1.getX() > firstPoint.getX() && referenceStart1.getX() > endPoint.getX()
                            && referenceEnd1.getX() > firstPoint.getX() && referenceEnd1.getX() > endPoint.getX())
            ) {
                return null;
            }
            float distanceX = Math.abs(firstPoint.getX() - endPoint.getX());
            float distanceX1 = Math.abs(referenceStart1.getX() - referenceEnd1.getX());
            // This applies the same rule along X. Left and right are put in order from the shorter
            // span, and the Y edges come from the segment and the reference as given.
            if (distanceX > distanceX1) {
                // 吸附 较短参考线
                if (referenceStart1.getX() > referenceEnd1.getX()) {
                    // The int casts truncate toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
                    rect = new Rect((int) referenceEnd1.getX(), (int) firstPoint.getY(), (int) referenceStart1.getX(), (int) referenceStart1.getY());
                } else {
                    rect = new Rect((int) referenceStart1.getX(), (int) firstPoint.getY(), (int) referenceEnd1.getX(), (int) referenceEnd1.getY());
                }
            } else {
                if (firstPoint.getX() > endPoint.getX()) {
                    rect = new Rect((int) endPoint.getX(), (int) referenceStart1.getY(), (int) firstPoint.getX(), (int) firstPoint.getY());
                } else {
                    rect = new Rect((int) firstPoint.getX(), (int) referenceStart1.getY(), (int) endPoint.getX(), (int) endPoint.getY());
                }
            }
        }
        // A segment that is parallel to an axis and overlaps the reference gives the rect built in
        // that axis's branch.
        return rect;
    }


    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @param targetView      视图
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getDrPoints(Point firstPoint, int xAis, View targetView, Point dragStartLeft, Point dragEndRight, float offsetX, float offsetY) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            // The widget points are deserialized again for every widget on every call. During a
            // drag this runs once per move.
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            // The range tests below treat start as the lower corner and end as the upper corner.
            // Both ends are inclusive, so a point lying on an edge counts as in range.
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);
            // 计算实际的 Draw 坐标对比 Draw 坐标
            start = distanceToPoint(start, offsetX, offsetY);
            end = distanceToPoint(end, offsetX, offsetY);
            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();
            // 垂直线
            boolean isParallelX = Math.abs(start.getX() - end.getX()) <= 0.1;
            // 水平线
            boolean isParallelY = Math.abs(start.getY() - end.getY()) <= 0.1;
            // Only the values 1 to 4 add candidates. Any other value leaves both lists empty, and
            // the method returns an empty list.
            switch ((int) xAis) {
                // Value 1 collects vertical lines to the left of the point and horizontal lines
                // with larger Y. The X fallback is dragStartLeft and the Y fallback is
                // dragEndRight.
                case 1:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        // A vertical line counts only when its Y span contains the point. The snap
                        // target keeps the point's Y and takes the line's X.
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        // The limit point is added only while the list is empty, so it appears at
                        // most once. Lines found later in the loop are still added and then
                        // compared with it by distance.
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                // Value 2 collects vertical lines to the left and horizontal lines with smaller Y.
                // Both fallbacks come from dragStartLeft.
                case 2:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                // Value 3 collects vertical lines to the right and horizontal lines with smaller
                // Y. The X fallback is dragEndRight and the Y fallback is dragStartLeft.
                case 3:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                // Value 4 collects vertical lines to the right and horizontal lines with larger Y.
                // Both fallbacks come from dragEndRight.
                case 4:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
            }


        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch ((int) xAis) {
            // This repeats the per-value fallbacks above. It covers the case where no widget was a
            // line of that orientation, or there were no widgets at all. If the limit point is
            // null, that list stays empty and no point is returned for that axis.
            case 1:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                // x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        //临时存储包装 X 轴 Float
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            for (; index < lastPlaceHV[0].size(); index++) {
                Point xPoint = lastPlaceHV[0].get(index);
                // The comparison is strict, so on equal distances the earliest candidate wins.
                // Fallback limit points are added before later lines, so a line at the same
                // distance does not replace them.
                if (Math.abs(firstPoint.getX() - xPoint.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - xPoint.getX());
                    xIndex = index;
                }
            }
            // The list is non-empty here, so the loop has picked an index.
            points.add(lastPlaceHV[0].get(xIndex));
        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point yPoint = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - yPoint.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - yPoint.getY());
                    yIndex = index;
                }
            }
            // The result holds at most two points: the X candidate first, then the Y candidate.
            // When there is no X candidate the Y point sits at index 0, so callers cannot tell the
            // axis from the index alone.
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }

    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getDrPoints(Point firstPoint, int xAis, Point dragStartLeft, Point dragEndRight) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            // The widget points are used as stored, with no offset conversion. firstPoint must
            // already be in that same space.
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);

            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();
            // 垂直线
            boolean isParallelX = Math.abs(start.getX() - end.getX()) == 0;
            // 水平线
            boolean isParallelY = Math.abs(start.getY() - end.getY()) == 0;
            // Lines are detected by exact equality here, unlike the 0.1 tolerance in the offset
            // overload. A widget whose ends differ by any amount is not treated as a guide line.
            // The per-value rules and fallbacks are the same as in the overload above.
            switch ((int) xAis) {
                case 1:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                case 2:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 3:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 4:
                    //判断 前一个点在 水平 Y
                    if (isParallelX) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (isParallelY) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;


            }
        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch ((int) xAis) {
            case 1:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                // y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        // 水平 滑动 X 轴点
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;

        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            // This is the same nearest-by-distance choice as above. Ties keep the first candidate
            // found.
            while (index < lastPlaceHV[0].size()) {
                Point point = lastPlaceHV[0].get(index);
                if (Math.abs(firstPoint.getX() - point.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - point.getX());
                    xIndex = index;
                }
                index++;
            }
            points.add(lastPlaceHV[0].get(xIndex));

        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point point = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - point.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - point.getY());
                    yIndex = index;
                }
            }
            // The output rules match the other overload: at most two points, X first when present.
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }


    /**
     * 获取拖拽时参考线点
     *
     * @param firstPoint      点坐标
     * @param dragStartLeft   DragStart 点左方向限制点
     * @param dragEndRight    DragEnd 点右方向限制点
     * @param targetView      视图
     * @return 水平方向与垂直方向 最近的吸附点
     */
    public static CopyOnWriteArrayList<Point> getGuideDrPoints(Point firstPoint, int xAis, View targetView, Point dragStartLeft, Point dragEndRight, float offsetX, float offsetY) {
        //封装返回 Points
        CopyOnWriteArrayList<Point> points = new CopyOnWriteArrayList<>();
        // lastPlaceHV[0]  -> 水平 滑动
        // lastPlaceHV[1]  -> 垂直 滑动
        CopyOnWriteArrayList<Point> lastPlaceHV[] = new CopyOnWriteArrayList[]{
                new CopyOnWriteArrayList<>(),
                new CopyOnWriteArrayList<>()
        };
        CopyOnWriteArrayList<WidgetModel> widgetModels = getReferenceWidgetModels();
        for (WidgetModel wi : widgetModels) {
            CopyOnWriteArrayList<WidgetPoint> rectPoints = deserialization(wi.getPointsData(), WidgetPoint.class);
            Point start = getRectMinPoint(rectPoints);
            Point end = getRectMaxPoint(rectPoints);
            // 计算实际的 Draw 坐标对比 Draw 坐标
            start = distanceToMinScalePoint(start, 0, 0);
            end = distanceToMinScalePoint(end, 0, 0);

            // 点是否在 X 范围内
            boolean isInPlaceX = firstPoint.getX() >= start.getX() && firstPoint.getX() <= end.getX();
            // 点是否在 Y 范围内
            boolean isInPlaceY = firstPoint.getY() >= start.getY() && firstPoint.getY() <= end.getY();

            // Lines are detected by exact equality on the converted floats. If scaling makes the
            // two ends differ even slightly, the widget is not treated as a line.
            switch ((int) xAis) {
                case 1:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
                case 2:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() < firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 3:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() < firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                    }
                    break;
                case 4:
                    //判断 前一个点在 水平 Y
                    if (start.getX() == end.getX()) {
                        if (start.getX() > firstPoint.getX() && isInPlaceY)
                            lastPlaceHV[0].add(new Point(start.getX(), firstPoint.getY()));
                        if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                            lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                    }
                    //判断 前一个点在 垂直 X
                    if (start.getY() == end.getY()) {
                        if (isInPlaceX && start.getY() > firstPoint.getY())
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), start.getY()));
                        if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                            lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                    }
                    break;
            }
        }
        //判断 不可跨越 方向 禁止能拖拽的范围
        switch ((int) xAis) {
            case 1:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
            case 2:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[0].add(new Point(dragStartLeft.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 3:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragStartLeft != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragStartLeft.getY()));
                break;
            case 4:
                //x 轴禁止 X
                if (lastPlaceHV[0].size() == 0 && dragEndRight != null)
                    lastPlaceHV[0].add(new Point(dragEndRight.getX(), firstPoint.getY()));
                //y 轴禁止 Y
                if (lastPlaceHV[1].size() == 0 && dragEndRight != null)
                    lastPlaceHV[1].add(new Point(firstPoint.getX(), dragEndRight.getY()));
                break;
        }
        //筛选 X轴 列表对象
        int index = 0;
        int xIndex = -1, yIndex = -1;
        //临时存储包装 X 轴 Float
        float xClearPackage = Float.MAX_VALUE, yClearPackage = Float.MAX_VALUE;
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[0])) {
            while (index < lastPlaceHV[0].size()) {
                Point point = lastPlaceHV[0].get(index);
                if (Math.abs(firstPoint.getX() - point.getX()) < xClearPackage) {
                    xClearPackage = Math.abs(firstPoint.getX() - point.getX());
                    xIndex = index;
                }
                index++;
            }
            // At this point the list is non-empty, so xIndex has been set by the loop above.
            points.add(lastPlaceHV[0].get(xIndex));

        }
        //筛选 Y轴 列表对象
        if (CheckUtils.isNotNullOrEmpty(lastPlaceHV[1])) {
            for (index = 0; index < lastPlaceHV[1].size(); index++) {
                Point point = lastPlaceHV[1].get(index);
                if (Math.abs(firstPoint.getY() - point.getY()) < yClearPackage) {
                    yClearPackage = Math.abs(firstPoint.getY() - point.getY());
                    yIndex = index;
                }
            }
            // The result is again up to two points, X first. A lone Y point ends up at index 0.
            points.add(lastPlaceHV[1].get(yIndex));

        }
        return points;
    }
}
