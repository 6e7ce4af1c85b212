package library.view;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import v2.utils.DistanceUtil;

/**
 * Touch handling for the wheel track view. The field mode selects which gesture is active: 6 mark
 * select, 15 background pan, 16 adding a mark, 17 moving a mark, 18 moving a line-break point.
 * Each handler returns without effect when its mode or flag is not set.
 */
public class SmartWheelRenderView extends View {
    long downTime;
    private float dragX;
    private float dragY;
    private float lastLockDragX;
    private float lastLockDragY;
    private float lockDragX;
    private float lockDragY;
    private float lockWheelDragX;
    private float lockWheelDragY;
    private float down_x = 10.0F;
    private float down_y = 10.0F;
    private float move_x = 20.0F;
    private float move_y = 20.0F;
    private float lockDownX = 10.0F;
    private float lockDownY = 10.0F;
    private boolean isTouchInWheelPath;
    private String distance;
    private int mode;
    private boolean isMarkEditMode;
    private boolean isLineBreakMode;
    private MarkModel lineBreakStartMark;
    private MarkModel lineBreakEndMark;
    private MarkModel lineBreakMark;
    private double moveLineBreakDis;
    private WheelPathModel lineBreakPathModel;
    private WheelPathModel correlationLineBreakPathModel;
    private STWheelCommonPoint lastLineBreakPoint;
    private List<STWheelCommonPoint> stPoints;
    private Rect markEditRect;
    private boolean showMarkEditBitmap;
    private boolean ismarkEditRectTouch;
    private int markEditRectWidth;
    private int markEditRectHeight;
    private List<MarkModel> addMarks;
    private MarkModel dragEditMark;
    private MarkModel tmpEditMark;
    private boolean isSelectMark;

    /**
     * Acts only in mark edit mode with mode 6 and no mark selected. The first mark under the touch
     * has its click and edit flags toggled. A touch that hits no mark clears both flags on every
     * mark.
     */
    private void checkIsTouchInEditMark(MotionEvent event) {
        if (isMarkEditMode && mode == 6 && !isSelectMark) {
            //检测是否选中当前的标记点
            Point cPoint = new Point(event.getX(), event.getY());
            MarkModel selectMark = null;
            for (MarkModel markModel : addMarks) {
                //计算该点在当前画布上的位置
                Point currentPoint = new Point(markModel.getX(), markModel.getY());
                Point point = DrawUtils.distanceToPoint(currentPoint, dragX, dragY);
                if (DrawUtils.isWithinTheScopeOf(point, cPoint)) {
                    selectMark = markModel;
                    //选中标记点
                    markModel.setCanClick(!markModel.isCanClick());
                    markModel.setInEditModel(!markModel.isInEditModel());
                    break;
                }
            }
            if (selectMark == null) {
                for (MarkModel markModel : addMarks) {
                    markModel.setCanClick(false);
                    markModel.setInEditModel(false);
                }
            }
        }
    }

    /**
     * Pans by the delta since the previous move, not since the down event. For example, a down at
     * x=100 and a move to 130 adds 30 to lockDragX, and the next move is measured from 130.
     */
    private void moveBg(MotionEvent event) {
        if (mode == 15) {
            move_x = event.getX();
            move_y = event.getY();
            lastLockDragX = move_x - lockDownX;
            lastLockDragY = move_y - lockDownY;
            lockDragX += lastLockDragX;
            lockDragY += lastLockDragY;
            // This resets the reference point so the same movement is not added twice on the next
            // event.
            lockDownX = move_x;
            lockDownY = move_y;
            postInvalidate();
        }
    }

    /**
     * Sends the line-break notification only if the gesture actually became a line-break drag.
     */
    private void upLineBreakEndPoint() {
        if (mode == 18 && isLineBreakMode) {
            Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
        }
    }

    /**
     * Stores the summed point distances of both segments on the marks. The lower path_index
     * segment goes to lineBreakMark and the higher one to lineBreakEndMark. Nothing is stored
     * unless mode is 18 and both marks and both paths are set.
     */
    private void saveLineBreak() {
        if (!isLineBreakMode() || mode != 18) {
            return;
        }
        //如果无标记则不处理
        if (lineBreakMark == null) {
            return;
        }
        //如果没有添加线段也不处理
        if (lineBreakPathModel == null || correlationLineBreakPathModel == null || lineBreakEndMark == null) {
            return;
        }
        int pathIndex1 = lineBreakPathModel.getPath_index();
        int pathIndex2 = correlationLineBreakPathModel.getPath_index();

        double lineBreakLeft = 0, lineBreakRight = 0;
        //保存标记点歪折点距离数据
        if (pathIndex1 < pathIndex2) {
            for (STWheelCommonPoint point : lineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakLeft += point.getDistance();
            }
            for (STWheelCommonPoint point : correlationLineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakRight += point.getDistance();
            }
        } else {
            for (STWheelCommonPoint point : lineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakRight += point.getDistance();
            }
            for (STWheelCommonPoint point : correlationLineBreakPathModel.getStWheelCommonPoints()) {
                lineBreakLeft += point.getDistance();
            }
        }
        lineBreakMark.setDistance(lineBreakLeft);
        lineBreakEndMark.setDistance(lineBreakRight);

    }

    /**
     * A drag only becomes a line-break drag (mode 18) if it starts within 500 ms of the down event
     * and moves at least 20 px on both axes. Until then, moves only update move_x/move_y.
     */
    private synchronized void moveLineBreakEndPoint(MotionEvent event) {
        if (isLineBreakMode) {
            move_x = event.getX();
            move_y = event.getY();
            if (lineBreakMark != null && mode != 18) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 20 && Math.abs(move_y - down_y) >= 20) {
                        mode = 18;
                    }
                }
            }
            if (mode == 18) {

                STWheelCommonPoint tmpPoint = getNearestLineBreakPoint(stPoints, new Point(event.getX(), event.getY()), lastLineBreakPoint);
                Log.v("linebreakMove1", "tmpPoint index:" + tmpPoint.getIndex());
                Log.v("linebreakMove1", "lastLineBreakPoint index:" + tmpPoint.getIndex());
                Log.v("linebreakMove1", "lineBreakStartMark index:" + lineBreakStartMark.getPointIndex());
                Log.v("linebreakMove1", "lineBreakEndMark index:" + lineBreakEndMark.getPointIndex());
                if (tmpPoint == null) {
                    return;
                }
                if (tmpPoint.getIndex() == lastLineBreakPoint.getIndex()) {
                    return;
                }
                // The break point must stay strictly between the start and end marks and must
                // differ from the last accepted point. Otherwise the segments are left as they
                // are.
                if (tmpPoint.getIndex() <= lineBreakStartMark.getPointIndex()) {
                    return;
                }
                if (tmpPoint.getIndex() >= lineBreakEndMark.getPointIndex()) {
                    return;
                }
                lineBreakMark.setPointIndex(tmpPoint.getIndex());
                lineBreakMark.setX(tmpPoint.getRawData().getX());
                lineBreakMark.setY(tmpPoint.getRawData().getY());

                // This splits stPoints at the new break point. lists1 holds indices from the start
                // mark up to and including the break. lists2 holds indices from just after the
                // break up to the end mark. With start 10, break 25 and end 40, lists1 gets 10..25
                // and lists2 gets 26..40.
                List<STWheelCommonPoint> lists1 = new ArrayList<>();
                List<STWheelCommonPoint> lists2 = new ArrayList<>();
                moveLineBreakDis = 0;
                for (STWheelCommonPoint point : stPoints) {
                    if (point.getIndex() >= lineBreakStartMark.getPointIndex() && point.getIndex() <= tmpPoint.getIndex()) {
                        lists1.add(point);
                        //移动中拿到这线的距离
                        moveLineBreakDis += point.getDistance();
                    }
                    if (point.getIndex() <= lineBreakEndMark.getPointIndex() && point.getIndex() > tmpPoint.getIndex()) {
                        lists2.add(point);
                    }
                }
                // The path with the lower path_index always receives the first half. saveLineBreak
                // relies on the same ordering.
                if (lineBreakPathModel.getPath_index() < correlationLineBreakPathModel.getPath_index()) {
                    lineBreakPathModel.getStWheelCommonPoints().clear();
                    lineBreakPathModel.getStWheelCommonPoints().addAll(lists1);

                    correlationLineBreakPathModel.getStWheelCommonPoints().clear();
                    correlationLineBreakPathModel.getStWheelCommonPoints().addAll(lists2);
                } else {

                    correlationLineBreakPathModel.getStWheelCommonPoints().clear();
                    correlationLineBreakPathModel.getStWheelCommonPoints().addAll(lists1);

                    lineBreakPathModel.getStWheelCommonPoints().clear();
                    lineBreakPathModel.getStWheelCommonPoints().addAll(lists2);
                }

                Log.v("linebreak1", "lineBreakPathModel size:" + lineBreakPathModel.getTmpStWheelCommonPoints().size());
                Log.v("linebreak1", "correlationLineBreakPathModel size:" + correlationLineBreakPathModel.getTmpStWheelCommonPoints().size());
                Log.v("linebreak1", "lineBreakPathModel size:" + lineBreakPathModel.getStWheelCommonPoints().size());
                Log.v("linebreak1", "correlationLineBreakPathModel size:" + correlationLineBreakPathModel.getStWheelCommonPoints().size());
                Log.v("linebreak1", "total size:" + stPoints.size());

                lastLineBreakPoint = tmpPoint;
                postInvalidate();
            }
        }
    }


    /**
     * Dragging the add-mark bitmap starts (mode 16) only after moving at least 40 px on both axes
     * within 500 ms. A notification is sent once, on the switch.
     */
    private void moveMarkEditAddBitmap(MotionEvent event) {
        if (ismarkEditRectTouch) {
            move_x = event.getX();
            move_y = event.getY();
            if (mode != 16) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 40 && Math.abs(move_y - down_y) >= 40) {
                        Messenger.getDefault().send(true, "MARK_EDIT_ADD_SHOW");
                        mode = 16;
                    }
                }
            }
            if (mode == 16) {
                // This centres the rectangle on the finger. Integer halves mean an odd width such
                // as 81 becomes a rectangle 80 wide.
                markEditRect.left = (int) (move_x - markEditRectWidth / 2);
                markEditRect.right = (int) (move_x + markEditRectWidth / 2);
                markEditRect.top = (int) (move_y - markEditRectHeight / 2);
                markEditRect.bottom = (int) (move_y + markEditRectHeight / 2);
                postInvalidate();
            }
        }
    }

    /**
     * Dragging an existing mark starts (mode 17) after at least 10 px on both axes within 500 ms.
     * After that the mark follows every move.
     */
    private void moveMarkEdit(MotionEvent event) {
        if (dragEditMark != null) {
            move_x = event.getX();
            move_y = event.getY();
            if (mode != 17) {
                if (event.getEventTime() - downTime <= 500) {
                    if (Math.abs(move_x - down_x) >= 10 && Math.abs(move_y - down_y) >= 10) {
                        mode = 17;
                    }
                }
            }
            if (mode == 17) {
                // The pan offset and half the view size are removed before conversion, so the
                // mark's coordinates are relative to the view centre.
                Point tmpPoint = DrawUtils.pointToDistance(new Point(move_x - dragX - getRealWidth() / 2, move_y - dragY - getRealHeight() / 2));
                dragEditMark.setX(tmpPoint.getX());
                dragEditMark.setY(tmpPoint.getY());
                postInvalidate();
            }
        }
    }

    /**
     * While a new mark is dragged (mode 16), this snaps the preview rectangle onto the first track
     * point within 60 px on both axes. Screen positions include the lockWheelDrag offset.
     */
    private void checkMarkEditAddInWheelPath(MotionEvent event) {
        int totalIndex = 0;
        Log.v("checkMarkEditAddInWheelPath", " isTouchInWheelPath:" + 0);
        if (mode == 16) {
            tmpEditMark = null;
            Log.v("checkMarkEditAddInWheelPath", " isTouchInWheelPath:" + 1);
            isTouchInWheelPath = false;
            // The label lets the first hit leave all three loops, so only one point per event is
            // used.
            z:
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                // totalIndex restarts for each ring and counts points across all paths of that
                // ring. getPathIndexOfMark depends on this.
                totalIndex = 0;
                for (WheelPathModel path : path_surround_lists) {
                    CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                    for (int j = 0; j < list.size(); j++, totalIndex++) {
                        //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                        STWheelCommonPoint wheelCommonPoint = list.get(j);
                        //点坐标转换
                        Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                        boolean hitX = false;
                        boolean hitY = false;
                        if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                            hitX = true;
                        }
                        if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                            hitY = true;
                        }
                        if (hitX && hitY && !isTouchInWheelPath) {
                            NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                            if (tmpEditMark == null) {
                                tmpEditMark = new MarkModel();
                                tmpEditMark.getPathIndexList().clear();
                                tmpEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                                tmpEditMark.setTrack_index(path.getTrack_index());

                                tmpEditMark.setPointIndex(nearestPoint.getPointIndex());
                                tmpEditMark.setX(nearestPoint.getPoint().x);
                                tmpEditMark.setY(nearestPoint.getPoint().y);
                                tmpEditMark.setTmpX(nearestPoint.getPoint().x);
                                tmpEditMark.setTmpY(nearestPoint.getPoint().y);
                            }
                            point = DrawUtils.distanceToPoint(nearestPoint.getPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                            //将此时的标记图，放在轨道附近上
                            float dx = markEditRect.centerX() - point.x;
                            float dy = markEditRect.centerY() - point.y;
                            markEditRect.left -= dx;
                            markEditRect.right -= dx;
                            markEditRect.top -= dy;
                            markEditRect.bottom -= dy;
                            isTouchInWheelPath = true;
                            break z;
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps a point's running index within one ring to the path_index values it lies on. Index 0
     * gives [0]. With path sizes 10 and 8, index 5 gives the first path, index 10 sits on the
     * boundary and gives both, index 12 gives the second path, and an index past the end gives an
     * empty list.
     */
    private List<Integer> getPathIndexOfMark(CopyOnWriteArrayList<WheelPathModel> path_surround_lists, int totalIndex) {
        List<Integer> pathIndex_lists = new ArrayList<>();
        int size = 0;
        if (totalIndex == 0) {
            pathIndex_lists.add(0);
            return pathIndex_lists;
        }
        for (int i = 0; i < path_surround_lists.size(); i++) {
            WheelPathModel path = path_surround_lists.get(i);
            if (totalIndex > size && totalIndex < size + path.getStWheelCommonPoints().size()) {
                pathIndex_lists.add(path.getPath_index());
                break;
            }
            // On a boundary the following path (path_index + 1) is listed before the current one.
            // The strict ">" above leaves the boundary case to this branch.
            if (totalIndex == size + path.getStWheelCommonPoints().size()) {
                //落在两段轨道的交界处，两段都记录
                pathIndex_lists.add(path.getPath_index() + 1);
                pathIndex_lists.add(path.getPath_index());
                break;
            }
            size += path.getStWheelCommonPoints().size();
        }
        return pathIndex_lists;
    }


    /**
     * Requires dragEditMark to be non-null when mode is 17. The outOfPath flag ends true only if
     * the mark snapped to a track point in this event.
     */
    private void checkMarkEditInWheelPath(MotionEvent event) {
        if(mode!=17){
            return;
        }
        dragEditMark.setOutOfPath(false);
        int totalIndex = 0;
        isTouchInWheelPath = false;
        z:
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            totalIndex = 0;
            for (WheelPathModel path : path_surround_lists) {
                CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                for (int j = 0; j < list.size(); j++, totalIndex++) {
                    //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                    STWheelCommonPoint wheelCommonPoint = list.get(j);
                    //点坐标转换
                    Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                    boolean hitX = false;
                    boolean hitY = false;
                    if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                        hitX = true;
                    }
                    if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                        hitY = true;
                    }
                    if (hitX && hitY && !isTouchInWheelPath&&dragEditMark!=null) {
                        Log.v("checkMarkEditInWheelPath", " ::   touchIn");
                        NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                        //只改变他的轨道坐标，而不是像素坐标
                        dragEditMark.setX(nearestPoint.getPoint().x);
                        dragEditMark.setY(nearestPoint.getPoint().y);

                        dragEditMark.getPathIndexList().clear();
                        dragEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                        dragEditMark.setTrack_index(path.getTrack_index());
                        dragEditMark.setPointIndex(nearestPoint.getPointIndex());
                        dragEditMark.setOutOfPath(true);
                        isTouchInWheelPath = true;
                        break z;
                    }
                }
            }
        }
        dragEditMark.setOutOfPath(isTouchInWheelPath);
    }

    /**
     * Scans list positions startIndex to startIndex + 50 inclusive and keeps the closest point
     * whose screen position is within 60 px of the touch on both axes. If none qualifies, the
     * result keeps the fallback raw point "size" and startIndex.
     */
    private NearestPoint getNearestPoint(List<STWheelCommonPoint> list, Point point, Point tmpPoint, Point size, int startIndex) {
        NearestPoint nearestPoint = new NearestPoint();
        nearestPoint.getPoint().setX(size.getX());
        nearestPoint.getPoint().setY(size.getY());
        nearestPoint.setPointIndex(startIndex);
        double d1 = 0;
        int range = 50;
        int endIndex = startIndex + range;
        for (int i = 0; i < list.size(); i++) {
            if (i < startIndex){
                continue;
            }
            if (i > endIndex){
                break;
            }
            STWheelCommonPoint wheelCommonPoint = list.get(i);
            Point originPoint = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX, dragY);
            boolean hitX = false;
            boolean hitY = false;
            if (point.getX() - 60 < originPoint.getX() && point.getX() + 60 > originPoint.getX()) {
                hitX = true;
            }
            if (point.getY() - 60 < originPoint.getY() && point.getY() + 60 > originPoint.getY()) {
                hitY = true;
            }
            double distance = DistanceUtil.getDistance(originPoint, point);

            // d1 starts as the first scanned distance, so a later in-box point with an equal or
            // smaller distance replaces the current best. On a tie the later point wins.
            if (d1==0){
                d1 = distance;
            }

            if (hitX && hitY && distance<=d1) {
                nearestPoint.getPoint().setX(list.get(i).getRawData().getX());
                nearestPoint.getPoint().setY(list.get(i).getRawData().getY());
                nearestPoint.setPointIndex(i);
                d1 = distance;
            }
        }
        Log.v("getNearestPoint:", "startIndex:" + startIndex + "currentPoint.x:" + tmpPoint.x);
        return nearestPoint;
    }


    /**
     * Preconditions: list is non-empty and sorted by ascending index, and lastPoint is not null.
     * The window is lastPoint's index ±50, clamped to the first and last index in the list. If no
     * point falls in the window, lastPoint itself is returned.
     */
    private STWheelCommonPoint getNearestLineBreakPoint(List<STWheelCommonPoint> list, Point point, STWheelCommonPoint lastPoint) {
        STWheelCommonPoint tmpPoint = lastPoint;
        int range = 50;
        int minIndex = (tmpPoint.getIndex() - range);
        int maxIndex = (tmpPoint.getIndex() + range);
        if (minIndex < list.get(0).getIndex()) {
            minIndex = list.get(0).getIndex();
        }
        if (maxIndex > list.get(list.size() - 1).getIndex()) {
            maxIndex = list.get(list.size() - 1).getIndex();
        }
        double d1 = 0;
        for (STWheelCommonPoint stWheelCommonPoint : list) {
            if (stWheelCommonPoint.getIndex() < minIndex) {
                continue;
            }
            if (stWheelCommonPoint.getIndex() > maxIndex) {
                continue;
            }
            Point originPoint = DrawUtils.distanceToPoint(stWheelCommonPoint.getRawData(), dragX, dragY);

            double distance = DistanceUtil.getDistance(originPoint, point);
            try {
                if (d1 == 0) {
                    // A clone is returned, so later changes to the result never touch the point
                    // held in stPoints.
                    tmpPoint = (STWheelCommonPoint) stWheelCommonPoint.clone();
                    d1 = distance;
                }
                if (!(distance < d1)) {
                    continue;
                }
                tmpPoint = (STWheelCommonPoint) stWheelCommonPoint.clone();
            } catch (CloneNotSupportedException e) {
            }
            d1 = distance;
        }
        if (tmpPoint != null) {
            Log.v("moveLineBreak0:", " result index  :" + tmpPoint.getIndex());
        }
        return tmpPoint;
    }


    /**
     * On release in mode 16, a mark is added only if the finger is over a track point. Otherwise
     * nothing is added, and the bitmap flag and the message stay unchanged.
     */
    private void eventUpCheckMarkEditAddInWheelPath(MotionEvent event) {
        int totalIndex = 0;

        if (mode == 16) {
            isTouchInWheelPath = false;
            z:
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                CopyOnWriteArrayList<WheelPathModel> path_surround_lists = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                totalIndex = 0;
                for (WheelPathModel path : path_surround_lists) {
                    CopyOnWriteArrayList<STWheelCommonPoint> list = path.getStWheelCommonPoints();
                    for (int j = 0; j < list.size(); j++, totalIndex++) {
                        //检索是否有点在该标记下，如果有，找到所在的轨的哪个位置，将标记吸附上去。
                        STWheelCommonPoint wheelCommonPoint = list.get(j);
                        //点坐标转换
                        Point point = DrawUtils.distanceToPoint(wheelCommonPoint.getRawData(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                        boolean hitX = false;
                        boolean hitY = false;
                        if (point.getX() - 60 < event.getX() && point.getX() + 60 > event.getX()) {
                            hitX = true;
                        }
                        if (point.getY() - 60 < event.getY() && point.getY() + 60 > event.getY()) {
                            hitY = true;
                        }
                        if (hitX && hitY && !isTouchInWheelPath) {

                            isTouchInWheelPath = true;
                            MarkModel templateEditMark = new MarkModel();
                            templateEditMark.setStyle(path.getStyle());
                            templateEditMark.setTrack_index(path.getTrack_index());
                            templateEditMark.getPathIndexList().clear();
                            templateEditMark.getPathIndexList().addAll(getPathIndexOfMark(path_surround_lists, totalIndex));
                            NearestPoint nearestPoint = getNearestPoint(list, new Point(event.getX(), event.getY()), point, wheelCommonPoint.getRawData(), totalIndex);
                            templateEditMark.setX(nearestPoint.getPoint().x);
                            templateEditMark.setY(nearestPoint.getPoint().y);
                            templateEditMark.setTmpX(nearestPoint.getPoint().x);
                            templateEditMark.setTmpY(nearestPoint.getPoint().y);
                            templateEditMark.setPointIndex(nearestPoint.getPointIndex());
                            addMarkToList(templateEditMark);
                            showMarkEditBitmap = false;
                            Messenger.getDefault().send(true, "MARK_EDIT_ADD_SHOW");
                            break z;
                        }
                    }
                }
            }
        }
    }
}
