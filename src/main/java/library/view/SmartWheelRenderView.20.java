package library.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.EditMark;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {

    private float             drawArrowAngle;


    private int DEFAULT_LINE_WIDTH = 8;
    private int lineWidth          = DEFAULT_LINE_WIDTH;


    private int markSize           = (int) (lineWidth * 1.8);
    /**
     * This starts at lineWidth (8) and becomes 18 only once updateLineWidth runs.
     */
    private int textSize           = lineWidth ;


    private Paint drawWheelPathPaint;
    private Paint whiteWheelDashPaint;
    private Paint drawCloseLinePaint;
    private Paint lineBreakShortDotPaint;
    private Paint lineBreakLongDotPaint;
    private Paint lineBreakLinePaint;
    private WheelPathModel wheelPathModel = new WheelPathModel();

    /**
     * One rect is shared by both distance labels and reset before each is drawn.
     */
    RectF monolateralRect;
    private Paint paint;

    private int selectWheelIndex;
    private boolean isMarkEditMode;
    private LineBreakStyle currentLineBreakStyle;

    /**
     * Iterating this list works on a snapshot, so additions during a draw are not seen until the
     * next pass.
     */
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;
    private List<MarkModel> addMarks;
    private MarkModel dragEditMark;
    private MarkModel tmpEditMark;

    private CartaStatusListener cartaStatusListener;


    private void updateLineWidth() {
        lineWidth = DEFAULT_LINE_WIDTH;
        // 8 × 1.8 = 14.4, truncated to 14. textSize becomes 18.
        markSize = (int) (lineWidth * 1.8);
        textSize = (int) (lineWidth * 2.25);

        whiteWheelDashPaint.setStrokeWidth(lineWidth);

        drawCloseLinePaint.setStrokeWidth(lineWidth);
        drawWheelPathPaint.setStrokeWidth(lineWidth);

        lineBreakLinePaint.setStrokeWidth(lineWidth);
        lineBreakShortDotPaint.setStrokeWidth(lineWidth);
        lineBreakLongDotPaint.setStrokeWidth(lineWidth);

        drawCloseLinePaint.setPathEffect(new DashPathEffect(new float[]{lineWidth, 2 * lineWidth}, lineWidth));
        lineBreakShortDotPaint.setPathEffect(new DashPathEffect(new float[]{lineWidth / 4, 2 * lineWidth}, 10*lineWidth));
        lineBreakLongDotPaint.setPathEffect(new DashPathEffect(new float[]{lineWidth * 4, 4 * lineWidth}, 10*lineWidth));

    }

    /**
     * Returns true as soon as one track's scaled bounding box spans at most 180 on both axes.
     * Tracks with no points are skipped, and the result is always false outside edit mode.
     */
    private boolean checkPathIsMix(boolean isMarkEditMode) {
        boolean mixMark = false;
        if (isMarkEditMode) {


            for (int k = 0; k < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); k++) {

                List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(k);
                for (int i = 0; i < wheelPathModels.size(); i++) {

                    if (wheelPathModels.get(i) == null || wheelPathModels.get(i).getStWheelCommonPoints() == null) {
                        continue;
                    }
                    stWheelCommonPoints.addAll(wheelPathModels.get(i).getStWheelCommonPoints());
                }

                if (stWheelCommonPoints.size() == 0) {
                    continue;
                }


                Point[] points = DrawUtils.getWheelPoint(stWheelCommonPoints);
                Point minPoint = points[0];
                Point maxPoint = points[1];

                Point smallPoint = DrawUtils.scaleDistanceToOldPoint(minPoint, 0, 0);
                Point bigPoint = DrawUtils.scaleDistanceToOldPoint(maxPoint, 0, 0);


                if (Math.abs(smallPoint.x - bigPoint.x) <= 180 &&
                        Math.abs(smallPoint.y - bigPoint.y) <= 180) {
                    mixMark = true;
                    break;
                }
            }
            Log.v("checkPathIsMix:", "checkPathIsMix:" + mixMark);


        }
        return mixMark;
    }

    /**
     * Scans from the end, returning the mark index of the last selected item that is not a note.
     * It returns 0 when there is none, which looks the same as mark 0.
     */
    private int getSelectMarkIndex() {
        int index = 0;
        for (int i = selectMarkModels.size() - 1; i >= 0; i--) {
            if (!selectMarkModels.get(i).isNote()) {
                index = selectMarkModels.get(i).getMark_index();
                break;
            }
        }
        return index;
    }


    /**
     * This is the cumulative distance of the last selected mark plus the straight line to the
     * note. It returns 0 when no starting point is found.
     */
    private Double getNoteGuideDistance(NoteModel noteModel) {

        Point note = new Point(noteModel.getX(), noteModel.getY());
        double distance = 0;

        if (selectMarkModels.size() >= 1) {

            distance += selectMarkModels.get(selectMarkModels.size() - 1).getDistance();
            distance += DistanceUtil.getDistance(new Point(selectMarkModels.get(selectMarkModels.size() - 1).getX(),
                    selectMarkModels.get(selectMarkModels.size() - 1).getY()), note);


        } else {
            //单独的便签

            Point startPoint = null;
            if (selectWheelIndex > 0) {

                for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex)) {

                    if (markModel.getMark_index() == 0) {

                        startPoint = new Point(markModel.getX(), markModel.getY());
                        break;
                    }
                }


            }

            if (startPoint != null) {
                distance = DistanceUtil.getDistance(startPoint, note);
            }
        }

        return distance;
    }

    /**
     * Unlike getNoteGuideDistance, this is only the straight line from the last selected mark or
     * start mark, with no cumulative part.
     */
    private Double getNoteDistance(NoteModel noteModel) {

        Point note = new Point(noteModel.getX(), noteModel.getY());
        double distance = 0;

        if (selectMarkModels.size() >= 1) {

            distance = DistanceUtil.getDistance(new Point(selectMarkModels.get(selectMarkModels.size() - 1).getX(),
                    selectMarkModels.get(selectMarkModels.size() - 1).getY()), note);


        } else {
            //单独的便签

            Point startPoint = null;
            if (selectWheelIndex > 0) {

                for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex)) {

                    if (markModel.getMark_index() == 0) {

                        startPoint = new Point(markModel.getX(), markModel.getY());
                        break;
                    }
                }


            }

            if (startPoint != null) {
                distance = DistanceUtil.getDistance(startPoint, note);
            }
        }

        return distance;
    }

    /**
     * Labels are drawn only for out-of-path marks. The temp mark is drawn last, so it sits on top.
     */
    private void drawEditMarkValue(Canvas canvas) {

        Point dragMarkPoint = new Point();
        for (MarkModel markModel : addMarks) {


            if (!markModel.isOutOfPath() || (markModel.isDel() && markModel.isFromMark())) {
                continue;
            }

            EditMark nearbyPoint = getNearbyPoint(markModel);
            // dragMarkPoint is reused and overwritten for every mark.
            dragMarkPoint.setX(markModel.getX());
            dragMarkPoint.setY(markModel.getY());
            drawEditMarkText(canvas, nearbyPoint, dragMarkPoint);

        }

        if (tmpEditMark != null) {
            EditMark nearbyPoint = getNearbyPoint(tmpEditMark);
            dragMarkPoint.setX(tmpEditMark.getX());
            dragMarkPoint.setY(tmpEditMark.getY());
            drawEditMarkText(canvas, nearbyPoint, dragMarkPoint);

        }


    }

    private void drawEditMarkText(Canvas canvas, EditMark editMark, Point dragMarkPoint) {

        Point nearbyMinPoint = new Point(editMark.getMinPoint().getX(), editMark.getMinPoint().getY());
        Point nearbyMaxPoint = new Point(editMark.getMaxPoint().getX(), editMark.getMaxPoint().getY());

        Point nearbyMinMidPoint = new Point((nearbyMinPoint.getX() + dragMarkPoint.x) / 2, (nearbyMinPoint.getY() + dragMarkPoint.y) / 2);
        Point nearbyMaxMidPoint = new Point((nearbyMaxPoint.getX() + dragMarkPoint.x) / 2, (nearbyMaxPoint.getY() + dragMarkPoint.y) / 2);

        // 转换为屏幕坐标
        Point screenMinMidPoint = DrawUtils.distanceToPoint(nearbyMinMidPoint, dragX, dragY);
        Point screenMaxMidPoint = DrawUtils.distanceToPoint(nearbyMaxMidPoint, dragX, dragY);
        Point screenDragPoint = DrawUtils.distanceToPoint(dragMarkPoint, dragX, dragY);
        Point screenMinPoint = DrawUtils.distanceToPoint(nearbyMinPoint, dragX, dragY);
        Point screenMaxPoint = DrawUtils.distanceToPoint(nearbyMaxPoint, dragX, dragY);


        // Each label sits 100 px off the segment, measured perpendicular from the midpoint between
        // the dragged mark and its neighbour.
        Point nearbyMinStartPoint = getDistancePoint(screenDragPoint, screenMinMidPoint, 100);
        Point nearbyMaxStartPoint = getDistancePoint(screenDragPoint, screenMaxMidPoint, 100);

        // The label is rotated to run along the segment from the left neighbour to the dragged
        // mark.
        double angle = Math.atan2(screenDragPoint.getY() - screenMinPoint.getY(), screenDragPoint.getX() - screenMinPoint.getX());
        Log.v("angle0", ":" + angle);

        float degrees = (float) Math.toDegrees(angle);

        // save/restore keeps this rotation from carrying over to the second label.
        canvas.save();

        canvas.rotate(degrees, nearbyMinStartPoint.getX(), nearbyMinStartPoint.getY());

        String leftDistanceText = DistanceUtil.getDistanceMFeetYadWithoutUnit(editMark.getLeftDistance());

        // The pill is 30 px per character wide and 40 px tall. For example, "12.5" gives 120 × 40.
        monolateralRect.set((int) (nearbyMinStartPoint.getX() - leftDistanceText.length() * 15)
                , (int) (nearbyMinStartPoint.getY() - 20)
         , (int) (nearbyMinStartPoint.getX() + leftDistanceText.length() * 15)
               , (int) (nearbyMinStartPoint.getY() + 20));

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);

        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);

        paint.setTextSize(30f);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centres the glyphs vertically on the pill.
        float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(leftDistanceText, monolateralRect.centerX(), baseline, paint);
        canvas.restore();

        double angle1 = Math.atan2(screenMaxPoint.getY() - screenDragPoint.getY(), screenMaxPoint.getX() - screenDragPoint.getX());
        Log.v("angle0", ":" + angle1);
        float degrees1 = (float) Math.toDegrees(angle1);
        canvas.save();

        canvas.rotate(degrees1, nearbyMaxStartPoint.getX(), nearbyMaxStartPoint.getY());

        String rightDistanceText = DistanceUtil.getDistanceMFeetYadWithoutUnit(editMark.getRightDistance());

        monolateralRect.set(
                (int) (nearbyMaxStartPoint.getX() - rightDistanceText.length() * 15)
                , (int) (nearbyMaxStartPoint.getY() - 20)
                , (int) (nearbyMaxStartPoint.getX() + rightDistanceText.length() * 15)
           , (int) (nearbyMaxStartPoint.getY() + 20));



        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);


        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);

        paint.setTextSize(30f);
        paint.setStyle(Paint.Style.FILL);
        // The font metrics from the first label still apply because the text size is 30 again.
        float baseline2 = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(rightDistanceText, monolateralRect.centerX(), baseline2, paint);

        canvas.restore();

    }

    /**
     * Left neighbour: the mark on the same track with the highest pointIndex ≤ the dragged mark's.
     * Right neighbour: the lowest pointIndex ≥ it. On ties the later candidate wins. An equal
     * pointIndex can make one mark both neighbours.
     */
    private EditMark getNearbyPoint(MarkModel dragSelectMark) {
        EditMark editMark = new EditMark();
        MarkModel leftNearestMark = null;
        MarkModel rightNearestMark = null;

        // The pending temp mark is a candidate only for a different mark on the same track.
        if (tmpEditMark != null) {
            if (tmpEditMark != dragSelectMark) {
                if (tmpEditMark.getTrack_index() == dragSelectMark.getTrack_index()) {
                    if (tmpEditMark.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        leftNearestMark = tmpEditMark;
                    }
                    if (tmpEditMark.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        rightNearestMark = tmpEditMark;
                    }
                }
            }
        }

        // Only out-of-path added marks count. Deleted ones are skipped when the dragged mark came
        // from a saved mark.
        for (MarkModel markModel : addMarks) {

            if (!markModel.isOutOfPath()) {
                continue;
            }

            if (dragSelectMark.equals(markModel)) {
                continue;
            }

            if (markModel.isDel() && dragSelectMark.isFromMark()) {
                continue;
            }

            if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                    if (leftNearestMark == null) {
                        leftNearestMark = markModel;
                    } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                        leftNearestMark = markModel;
                    }
                }

                if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                    if (rightNearestMark == null) {
                        rightNearestMark = markModel;
                    } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                        rightNearestMark = markModel;
                    }
                }


            }
        }

        // Saved marks already in edit mode are skipped, since their edited copy is among the
        // candidates above.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(i)) {

                if (markModel.isInEditModel()) {
                    continue;
                }

                if (dragSelectMark.equals(markModel)) {
                    continue;
                }

                if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                    if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        if (leftNearestMark == null) {
                            leftNearestMark = markModel;
                        } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                            leftNearestMark = markModel;
                        }
                    }

                    if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        if (rightNearestMark == null) {
                            rightNearestMark = markModel;
                        } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                            rightNearestMark = markModel;
                        }
                    }


                }
            }
        }

        double leftDistance = 0;
        double rightDistance = 0;
        // Only the first path group whose first segment matches the track is summed. Left covers
        // point indices [left, drag) and right covers [drag, right), so the two never overlap.
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            if (wheelPathModels != null && wheelPathModels.size() > 0 && dragSelectMark.getTrack_index() == wheelPathModels.get(0).getTrack_index()) {
                for (WheelPathModel wheelPathModel : wheelPathModels) {
                    stWheelCommonPoints.addAll(wheelPathModel.getStWheelCommonPoints());

                }

                for (int j = 0; j < stWheelCommonPoints.size(); j++) {

                    if (j >= leftNearestMark.getPointIndex() && j < dragSelectMark.getPointIndex()) {

                        leftDistance += stWheelCommonPoints.get(j).getDistance();

                    }
                    if (j < rightNearestMark.getPointIndex() && j >= dragSelectMark.getPointIndex()) {
                        rightDistance += stWheelCommonPoints.get(j).getDistance();


                    }
                }

                editMark.setLeftDistance(leftDistance);
                editMark.setRightDistance(rightDistance);
                break;


            }
        }


        editMark.setMaxPoint(rightNearestMark);
        editMark.setMinPoint(leftNearestMark);

        return editMark;
    }

    /**
     * Returns the point at `distance` from presszPoint on the line through presszPoint
     * perpendicular to mid→presszPoint. Example: mid (0,0), presszPoint (3,4), distance 5 gives k2
     * = -0.75, b2 = 6.25, roots x = 7 and -1, so the result is (7,1), which is 5 from (3,4).
     */
    private Point getDistancePoint(Point mid, Point presszPoint, float distance) {
        // 计算垂线的k2和b2
        Point point = new Point();
        double k2, b2;

        // A vertical segment has a horizontal perpendicular, so the offset goes on x. This also
        // avoids the slope division below.
        if (presszPoint.x - mid.x == 0) {
            point.x = presszPoint.x + distance;
            point.y = presszPoint.y;
            return point;
        }

        // A horizontal segment has a vertical perpendicular, so the offset goes on y. This also
        // avoids dividing by zero in k2.
        if (presszPoint.y - mid.y == 0) {
            point.x = presszPoint.x;
            point.y = presszPoint.y + distance;
            return point;

        }


        double v = -1 * (presszPoint.x - mid.x);

        double v1 = 1;

        k2 = (v * v1) / (presszPoint.y - mid.y);
        b2 = presszPoint.y - k2 * presszPoint.x;

        // 一元二次方程的系数
        double a = Math.pow(k2, 2) + 1;
        double b = 2 * (k2 * (b2 - presszPoint.y) - presszPoint.x);
        double c = Math.pow(b2 - presszPoint.y, 2) + Math.pow(presszPoint.x, 2) - Math.pow(distance, 2);

        double y;
        double x1 = (-b + Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
        double x2 = (-b - Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
        // The larger x root is taken, so the label always lands on the side with greater screen x.
        if (x1 > x2) {
            // 取较大的根
        } else if (x2 > x1) {
            x1 = x2;
        } else {
            x1 = 0;
        }
        y = x1 * k2 + b2;
        point.setX((int) x1);
        point.setY((int) y);

        return point;
    }

    private boolean isWheelPathHasEditMark(WheelPathModel wheelPathModel) {

        return wheelPathModel.isWheelPathHasEditMark();
    }

    /**
     * All flags are cleared before re-marking, so a path flagged by a mark since moved elsewhere
     * does not stay flagged. Outside edit mode the flags are left untouched.
     */
    private void updateWheelPathHasEditMark() {
        if (isMarkEditMode) {
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    wheelPathModel.setWheelPathHasEditMark(false);
                }
            }
            for (MarkModel markModel : addMarks) {
                checkWheelPathHasEditMark(markModel);
            }
            if (tmpEditMark != null) {
                checkWheelPathHasEditMark(tmpEditMark);
            }
            if (dragEditMark != null) {
                checkWheelPathHasEditMark(dragEditMark);
            }
        }
    }

    /**
     * Only out-of-path marks flag segments, and only when both neighbours exist. Segments with
     * path_index in [leftMarkIndex, rightMarkIndex) are flagged.
     */
    private void checkWheelPathHasEditMark(MarkModel dragSelectMark) {
        if (dragSelectMark.isOutOfPath()) {
            MarkModel[] markModels = getNearbyMark(dragSelectMark);
            MarkModel leftNearestMark = markModels[0];
            MarkModel rightNearestMark = markModels[1];

            if (leftNearestMark != null && rightNearestMark != null) {

                int trackIndex = leftNearestMark.getTrack_index();
                int leftMarkIndex = leftNearestMark.getMark_index();
                int rightMarkIndex = rightNearestMark.getMark_index();
                for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {

                    CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);

                    if (wheelPathModels.size() >= 1 && trackIndex == wheelPathModels.get(0).getTrack_index()) {

                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            if (wheelPathModel.getPath_index() >= leftMarkIndex && wheelPathModel.getPath_index() < rightMarkIndex) {
                                wheelPathModel.setWheelPathHasEditMark(true);
                            }
                        }
                        break;

                    }
                }
            }
        }

    }

    /**
     * Same neighbour rule as getNearbyPoint, but only saved marks not in edit mode are candidates.
     * Either slot may be null.
     */
    private MarkModel[] getNearbyMark(MarkModel dragSelectMark) {
        MarkModel[] markModels = new MarkModel[2];
        MarkModel leftNearestMark = null;
        MarkModel rightNearestMark = null;

        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(i)) {

                if (markModel.isInEditModel()) {
                    continue;
                }

                if (dragSelectMark.equals(markModel)) {
                    continue;
                }

                if (dragSelectMark.getTrack_index() == markModel.getTrack_index()) {

                    if (markModel.getPointIndex() <= dragSelectMark.getPointIndex()) {
                        if (leftNearestMark == null) {
                            leftNearestMark = markModel;
                        } else if (leftNearestMark != null && markModel.getPointIndex() >= leftNearestMark.getPointIndex()) {
                            leftNearestMark = markModel;
                        }
                    }

                    if (markModel.getPointIndex() >= dragSelectMark.getPointIndex()) {
                        if (rightNearestMark == null) {
                            rightNearestMark = markModel;
                        } else if (rightNearestMark != null && markModel.getPointIndex() <= rightNearestMark.getPointIndex()) {
                            rightNearestMark = markModel;
                        }
                    }


                }
            }
        }

        markModels[0] = leftNearestMark;
        markModels[1] = rightNearestMark;

        return markModels;
    }


    private float dragX = 0;
    private float dragY = 0;


    public CartaStatusListener getCartaStatusListener() {
        return cartaStatusListener;
    }

    public void setCartaStatusListener(CartaStatusListener cartaStatusListener) {
        this.cartaStatusListener = cartaStatusListener;
    }

    public interface CartaStatusListener {
        public void start();

    }

    float heading;
    private float azimuthAngle;
    public void setGuideAngle() {

        azimuthAngle = heading;
        // The negated heading makes the arrow rotation cancel the device heading.
        drawArrowAngle = -azimuthAngle;
    }


    public String maxReportLatencyUs;
    public void maxReportLatencyUs(String maxReportLatencyUs) {
        this.maxReportLatencyUs = maxReportLatencyUs;
    }

    /**
     * Style is applied only when the flag is set, and currentLineBreakStyle must be non-null then.
     * The redraw is always requested, and postInvalidate may be called off the UI thread.
     */
    public void startLineBreak(boolean lineBreakPoint) {
        if (lineBreakPoint && wheelPathModel!=null) {
            wheelPathModel.setStyle(currentLineBreakStyle.getValue());
        }

        postInvalidate();
    }


}
