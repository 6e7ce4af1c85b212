package library.view;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import com.example.baseble.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;

public class SmartWheelRenderView extends View {


    private Paint paint;

    private Paint drawCloseLinePaint;

    private Path cartaPath;
    private Paint cartaPathPaint;

    private Paint drawWheelPathPaint;


    private float wheelDragX;

    private float wheelDragY;

    Rect rotationRect;



    private Rect textRect;


    private Paint lineBreakLinePaint;
    private Paint lineBreakShortDotPaint;
    private Paint lineBreakLongDotPaint;



    private Paint whiteWheelDashPaint;


    private boolean isLineBreakMode;
    private boolean isMarkEditMode;

    private int selectWheelIndex;


    private Point startDrawWheelPoint;

    private Point lastDrawWheelPoint;

    private int lineWidth = 8;
    /**
     * This is computed once at construction: (int)(8 * 1.8) = 14. Changing lineWidth later leaves
     * markSize unchanged.
     */
    private int markSize = (int) (lineWidth * 1.8);

    private float dragX, dragY;
    private float scaleDragX, scaleDragY;

    private RectF lineBreakRectF;

    private float lockWheelDragX;

    private float lockWheelDragY;

    private float lockDragX;
    private float lockDragY;


    private void drawCartaPath(Canvas canvas) {//绘制调校线
        cartaPath.reset();


        for (int index_line = 0; index_line < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); index_line++) {//遍历每条线


            // The cast requires every entry of getTotalWheelPaths to be a CopyOnWriteArrayList;
            // any other list type throws ClassCastException.
            CopyOnWriteArrayList<WheelPathModel> line = (CopyOnWriteArrayList<WheelPathModel>) SmartWheelConfig.getInstance().getTotalWheelPaths().get(index_line);
            cartaPath.reset();

            for (int index = 0; index < line.size(); index++) {
                WheelPathModel model = line.get(index);

                // This is break, not continue: a hidden segment also hides every later segment of
                // the same line.
                if (model.isHide()) break;
                // In CURRENT_MODE 2 only the selected track is drawn; any other line stops at its
                // first segment.
                if (selectWheelIndex != model.getTrack_index()&&Constans.CURRENT_MODE==2){
                    break;
                }
                CopyOnWriteArrayList<STWheelCommonPoint> copyOnWriteArrayList = model.getStWheelCommonPoints();

                // Empty segments are skipped without touching the path, so the next segment still
                // joins the previous end point.
                if (CheckUtils.isNullOrEmpty(copyOnWriteArrayList)) continue;

                //更换颜色
                if (v2.utils.StrUtil.isEmpty(model.getColorHex())) {   //默认cartapath
                    drawCloseLinePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                    drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                } else {
                    drawCloseLinePaint.setColor(Color.parseColor(DeviceUtil.getColor(model.getColorHex())));
                    drawWheelPathPaint.setColor(Color.parseColor(DeviceUtil.getColor(model.getColorHex())));

                }
                if (selectWheelIndex == model.getTrack_index()) {
                    // setAlpha must follow setColor, because setColor replaces the alpha too. The
                    // selected track, or every track when nothing is selected (-1), is drawn
                    // opaque; other tracks are dimmed to alpha 100.
                    drawWheelPathPaint.setAlpha(255);

                } else if (selectWheelIndex == -1) {
                    drawWheelPathPaint.setAlpha(255);
                } else {
                    drawWheelPathPaint.setAlpha(100);

                }


                //draw close line.
                if (index == line.size() - 1 && model.isFake()) {

                    cartaPathPaint = drawCloseLinePaint;
                    for (int path_index = 0; path_index < copyOnWriteArrayList.size(); path_index++) {
                        if (model != null && model.getTrack_index() == selectWheelIndex) {
                            if (model.isLock() || bgSelect()) {
                                // The selected track adds lockWheelDrag, and locked models or
                                // bgSelect() leave out lockDrag. The same four offset combinations
                                // recur for the ordinary segments below.
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX, dragY + this.lockWheelDragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY);

                            }

                        } else {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.wheelDragX, dragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, copyOnWriteArrayList.get(path_index).getRawData(),
                                        dragX + this.wheelDragX + this.lockDragX, dragY + this.wheelDragY + this.lockDragY);

                            }

                        }
                        Log.v("drawCloseLine", "-x:" + startDrawWheelPoint.x + "-y:" + startDrawWheelPoint.y);
                        // The closing line opens its own contour at its first point instead of
                        // joining the previous segment.
                        if (path_index == 0) {
                            cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

                        } else {
                            cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                        }
                    }
                    // The closing segment always uses the default or colorHex color, never a
                    // break-style or edit paint, and it is not dimmed by the selection alpha.
                    canvas.drawPath(cartaPath, cartaPathPaint);

                } else {


                    if (isMarkEditMode && isWheelPathHasEditMark(model)) {
                        cartaPathPaint = whiteWheelDashPaint;
                    } else {
                        if (model.getStyle() != 0) {
                            // If the style matches none of the three cases, cartaPathPaint keeps
                            // the paint chosen for the previous segment.
                            switch (LineBreakStyle.getBreakStyle(model.getStyle())) {
                                case LineBreakStyleLine:
                                    Log.v("drawCartaPath", ":LineBreakStyleLine");
                                    cartaPathPaint = lineBreakLinePaint;
                                    break;
                                case LineBreakStyleShortDot:
                                    Log.v("drawCartaPath", ":LineBreakStyleShortDot");
                                    cartaPathPaint = lineBreakShortDotPaint;
                                    break;
                                case LineBreakStyleLongDot:
                                    Log.v("drawCartaPath", ":LineBreakStyleLongDot");
                                    cartaPathPaint = lineBreakLongDotPaint;
                                    break;

                            }
                            if (model.isSelect()) {
                                cartaPathPaint.setColor(getContext().getResources().getColor(R.color.red_ef6051));
                            } else {

                                // getColor includes the alpha, so break-style paints inherit the
                                // dimming of non-selected tracks.
                                cartaPathPaint.setColor(drawWheelPathPaint.getColor());

                            }

                        } else {//正常颜色
                            cartaPathPaint = drawWheelPathPaint;
                        }


                    }
                    for (int sIndex = 0; sIndex < copyOnWriteArrayList.size(); sIndex++) {
                        STWheelCommonPoint point = copyOnWriteArrayList.get(sIndex);
                        if (model != null && model.getTrack_index() == selectWheelIndex) {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX, dragY + this.lockWheelDragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY);

                            }

                        } else {
                            if (model.isLock() || bgSelect()) {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.wheelDragX, dragY + this.wheelDragY);

                            } else {
                                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, point.getRawData(),
                                        dragX + this.wheelDragX + this.lockDragX, dragY + this.wheelDragY + this.lockDragY);

                            }

                        }


                        lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                        lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                        if (sIndex == 0) {
                            // A non-empty path here holds the end point left by the previous
                            // segment, so lineTo joins the two without a gap. An empty path starts
                            // a fresh contour.
                            if (cartaPath.isEmpty()) {
                                cartaPath.reset();
                                cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                            } else {
                                cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                            }

                        } else {
                            cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                        }


                    }
                    // Each segment is stroked separately so it can use its own paint. The path
                    // then restarts at the segment's end point so the next segment continues from
                    // there.
                    canvas.drawPath(cartaPath, cartaPathPaint);
                    cartaPath.reset();
                    cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

                }


            }


        }

    }


    /**
     * 绘制断线起止点标记，按两点连线方向旋转；withFrame 时再绘制外框
     */
    private void drawLineBreakStartAndEndPoint(boolean withFrame, Point fromPoint, Point markPoint, Canvas canvas) {
        // Rotating by -angle turns the bar by the line's direction minus 90 degrees, so it stands
        // across the line. For a line going right, atan2 gives 0, angle is 90, and the -90
        // rotation turns the 28 by 8 px bar vertical.
        float angle = 90.0f - (float) Math.toDegrees((float) Math.atan2(markPoint.getY() - fromPoint.getY(), markPoint.getX() - fromPoint.getX()));
        Log.v("angle0", ":" + angle);
        lineBreakRectF.set(markPoint.x - markSize, markPoint.y - lineWidth / 2, markPoint.x + markSize, markPoint.y + lineWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        canvas.save();
        canvas.rotate(-angle, markPoint.x, markPoint.y);
        canvas.drawRoundRect(lineBreakRectF, 15, 15, paint);
        // The frame is a stroked 56 by 28 px outline plus a filled 47.6 by 19.6 px box, both
        // centered on markPoint. After this, paint keeps stroke width 4.
        if (withFrame) {
            paint.setStrokeWidth(lineWidth / 2);
            paint.setStyle(Paint.Style.STROKE);
            lineBreakRectF.set(markPoint.x - markSize * 2, markPoint.y - markSize, markPoint.x + markSize * 2, markPoint.y + markSize);
            canvas.drawRoundRect(lineBreakRectF, 10, 10, paint);
            paint.setStyle(Paint.Style.FILL);
            lineBreakRectF.set((float) (markPoint.x - markSize * 1.7), (float) (markPoint.y - markSize * 0.7),
                    (float) (markPoint.x + markSize * 1.7), (float) (markPoint.y + markSize * 0.7));
            canvas.drawRoundRect(lineBreakRectF, 10, 10, paint);
        }
        canvas.restore();
    }




    /**
     * 绘制mark 的 数字对齐旋转
     *
     * @param canvas
     */


    private void drawMarkDistance(Canvas canvas) {

        rotationRect = null;
        for (int index = 0; index < SmartWheelConfig.getInstance().getTotalMarks().size(); index++
        ) {
            // totalMarks and totalWheelPaths are read with the same index, so both must hold an
            // entry for every track.
            CopyOnWriteArrayList<MarkModel> markModels = (CopyOnWriteArrayList<MarkModel>) SmartWheelConfig.getInstance().getTotalMarks().get(index);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = (CopyOnWriteArrayList<WheelPathModel>) SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);


            // Marks are walked from last to first. Each break below ends the whole track, so one
            // hidden or out-of-range mark also skips every earlier mark.
            for (int i = markModels.size(); i > 0; i--) {
                final int index_pivot = i;
                MarkModel model = markModels.get(index_pivot - 1);
                if (model.isHide()) break;

                if (model.getMark_index() == 0) break;

                // mark_index is 1-based: mark n labels wheel path n - 1, and a mark beyond the
                // path list stops the track.
                if (wheelPathModels.size() < model.getMark_index()) break;
                if (selectWheelIndex != model.getTrack_index()&&Constans.CURRENT_MODE == 2) break;

                // Reading index_pivot - 2 requires the first mark of each track to have mark_index
                // 0. That way the mark_index check above breaks out before i reaches 1, and
                // get(-1) is never reached.
                MarkModel preMarkModel = markModels.get(index_pivot - 2);


                String text = "i:" + i + "mark size:" + markModels.size() + "markIndex:" + model.getMark_index() + "x:" + model.getX() + "y:" + model.getY();
                List<STWheelCommonPoint> wheelPathModelPoints = wheelPathModels.get(model.getMark_index() - 1).getStWheelCommonPoints();
                Point lastPoint = new Point(model.getX(), model.getY());
                Point point_mark = new Point(preMarkModel.getX(), preMarkModel.getY());
                Point markMiddlePoint = null;
                String markDistanceText = "";

                // With more than two points, the label sits on point size/2 - 1, e.g. index 2 of 6
                // points. Otherwise it sits halfway between this mark and the previous one. Both
                // are raw coordinates, projected below.
                if (wheelPathModelPoints != null && wheelPathModelPoints.size() > 2) {
                    STWheelCommonPoint stWheelPathModel2 = wheelPathModelPoints.get((wheelPathModelPoints.size() / 2) - 1);
                    markMiddlePoint = new Point(stWheelPathModel2.getRawData().getX(), stWheelPathModel2.getRawData().getY());
                } else {
                    markMiddlePoint = new Point((lastPoint.getX() + point_mark.getX()) / 2.0f, (lastPoint.getY() + point_mark.getY()) / 2.0f);
                }


                if (selectWheelIndex == model.getTrack_index()) {

                    // Unlike the path drawing, the mark offsets also add scaleDrag.
                    if (!model.isLock() && !bgSelect()) {

                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY);

                    } else {
                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.lockWheelDragX + this.wheelDragX + scaleDragX, dragY + this.lockWheelDragY + this.wheelDragY + scaleDragY);

                    }
                } else {
                    if (!model.isLock() && !bgSelect()) {

                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);

                    } else {
                        lastPoint = DrawUtils.scaleDistanceToPoint(lastPoint, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);
                        point_mark = DrawUtils.scaleDistanceToPoint(point_mark, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);
                        markMiddlePoint = DrawUtils.scaleDistanceToPoint(markMiddlePoint, dragX + this.wheelDragX + scaleDragX, dragY + this.wheelDragY + scaleDragY);

                    }
                }


                // Zero-distance marks get no label, and only the selected track shows labels.
                if (model.getDistance() == 0) continue;
                if (model.getTrack_index() == selectWheelIndex) {
                    markDistanceText = v2.utils.DistanceUtil.getDistanceMFeetYadWithoutUnit("" + model.getDistance());

                    Paint textPaint = new Paint();

                    textPaint.setTextSize(31);
                    textPaint.setStrokeWidth(2);
                    textPaint.setPathEffect(null);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(getContext().getResources().getColor(R.color.white));
                    textPaint.setAntiAlias(true);
                    textPaint.getTextBounds(markDistanceText, 0, markDistanceText.length(), textRect);


                    // Screen y grows downward, so y is negated to get a math angle in (-180, 180).
                    // The branches below turn it into a canvas rotation folded into [-90, 90], so
                    // the text never reads upside down. For example, a segment going 10 right and
                    // 10 down gives -45, which becomes a 45 degree clockwise rotation. The same
                    // line walked up-left gives 135, which also folds to 45.
                    double angle = (int) (Math.toDegrees(Math.atan2(-model.getY() - -preMarkModel.getY(), model.getX() - preMarkModel.getX())) % 180);


                    if (angle < -90) {
                        angle = Math.abs(angle + 180);
                        angle = -angle;
                    } else if (angle > 90) {
                        angle = Math.abs(180 - angle);

                    } else if (angle < 0 && angle >= -90) {

                        angle = Math.abs(angle);

                    } else if (angle > 0 && angle <= 90) {

                        angle = -angle;

                    }

                    Point pixelsExp = new Point(markMiddlePoint.getX(), markMiddlePoint.getY());
                    canvas.save();
                    canvas.rotate((float) angle, pixelsExp.getX(), pixelsExp.getY());

                    // Scaling after the rotation and around the same anchor enlarges the label in
                    // place; restore undoes both.
                    if (model.isDisSelect()) {

                        canvas.scale(1.5f, 1.5f, pixelsExp.getX(), pixelsExp.getY());

                    }
                    // The pill is 20 px wider than the text on each side and 50 px tall. The 25 px
                    // radius makes its ends fully round.
                    RectF a = new RectF(pixelsExp.getX() - textRect.width() / 2 - 20, pixelsExp.getY() - 25,
                            pixelsExp.getX() + textRect.width() / 2 + 20, pixelsExp.getY() + 25);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(getContext().getResources().getColor(R.color.white));
                    canvas.drawRoundRect(a, 25, 25, textPaint);
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setColor(Color.BLACK);
                    canvas.drawRoundRect(a, 25, 25, textPaint);
                    textPaint.setColor(Color.BLACK);
                    textPaint.setStyle(Paint.Style.FILL);

                    // The 12 px baseline shift roughly centers the 31 px text in the pill.
                    canvas.drawText(markDistanceText, pixelsExp.getX() - textRect.width() / 2, pixelsExp.getY() + 12, textPaint);

                    canvas.restore();
                }

            }
        }
    }




    RectF monolateralRect;


    private void drawLineBreakDisPoint(Canvas canvas) {


        // Break labels are drawn for every track in line break mode, otherwise only for the
        // selected track.
        if (isLineBreakMode || selectWheelIndex != -1) {


            List<STWheelCommonPoint> points = new ArrayList<>();
            STWheelCommonPoint tempPoint = null;
            // breakStyleCount, tempPoint and distance live outside the track loop, so notch parity
            // carries over from one track into the next. Pairs stay aligned only while every drawn
            // track holds an even number of notches.
            int breakStyleCount = 0;
            double distance = 0;

            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                if (!isLineBreakMode) {
                    if (isLineBreakMode) continue;
                    if (selectWheelIndex == -1) {
                        continue;
                    }
                    if (selectWheelIndex != i) {
                        continue;
                    }
                }
                points.clear();
                // All segments of the track are flattened into one point list, so a break may
                // start and end in different segments.
                for (WheelPathModel model : (CopyOnWriteArrayList<WheelPathModel>) SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    points.addAll(model.getStWheelCommonPoints());
                }

                for (int m = 0; m < points.size(); m++) {
                    STWheelCommonPoint point = points.get(m);
                    if (point.isNotch()) breakStyleCount++;
                    // Notches pair up by the parity of breakStyleCount. An odd count opens a break
                    // at tempPoint and clears distance. Later points and the closing notch add
                    // their distance, and the even count draws the label. For example, with
                    // notches at flattened indexes 2 and 5, the label shows the summed distances
                    // of points 3, 4 and 5.
                    if ((point.isNotch() && breakStyleCount % 2 == 1)) {
                        tempPoint = point;
                        distance = 0;

                    } else if (!point.isNotch() && breakStyleCount % 2 == 1 || (point.isNotch() && breakStyleCount % 2 == 0)) {
                        distance += point.getDistance();
                    }
                    if (point.isNotch() && breakStyleCount % 2 == 0&&breakStyleCount>0) {

                        Point endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), dragX, dragY);
                        Point endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), dragX, dragY);

                        if (selectWheelIndex == i) {

                            endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), (dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX), (dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY));
                            endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), (dragX + this.lockWheelDragX + this.wheelDragX + this.lockDragX + scaleDragX), (dragY + this.lockWheelDragY + this.wheelDragY + this.lockDragY + scaleDragY));

                        } else {
                            endTempPoint = DrawUtils.scaleDistanceToPoint(tempPoint.getRawData(), dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);
                            endBreakPoint = DrawUtils.scaleDistanceToPoint(point.getRawData(), dragX + this.wheelDragX + this.lockDragX + scaleDragX, dragY + this.wheelDragY + this.lockDragY + scaleDragY);

                        }
                        Point point1 = new Point((endTempPoint.getX() + endBreakPoint.x) / 2.0f, (endTempPoint.getY() + endBreakPoint.y) / 2.0f);
                        Point perpendicular = getDistancePoint(endBreakPoint, point1, 50.0f);
                        double angle = 0;

                        // This uses the same folding as the mark labels, computed from the raw
                        // notch coordinates.
                        angle = (int) (Math.toDegrees(Math.atan2(-tempPoint.getRawData().getY() - -point.getRawData().getY(), tempPoint.getRawData().getX() - point.getRawData().getX())) % 180);

                        if (angle < -90) {
                            angle = Math.abs(angle + 180);
                            angle = -angle;
                        } else if (angle > 90) {
                            angle = Math.abs(180 - angle);

                        } else if (angle < 0 && angle >= -90) {

                            angle = Math.abs(angle);

                        } else if (angle > 0 && angle <= 90) {

                            angle = -angle;
                        }
                        canvas.save();

                        canvas.rotate((float) angle, perpendicular.getX(), perpendicular.getY());


                        String textSize = v2.utils.DistanceUtil.getDistanceMFeetYadWithoutUnit(distance);

                        // The width grows 20 px per character, e.g. "12.5" gives 80 by 40 px. Half
                        // the height as radius gives round ends.
                        monolateralRect.set((int) (perpendicular.getX() - textSize.length() * 10), (int) (perpendicular.getY() - 20),
                                (int) (perpendicular.getX() + textSize.length() * 10), (int) (perpendicular.getY() + 20));
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.FILL);

                        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);

                        paint.setStrokeWidth(3);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRoundRect(monolateralRect, monolateralRect.height() / 2, monolateralRect.height() / 2, paint);
                        // The shared paint keeps CENTER alignment, text size 30 and stroke width 3
                        // after this method returns.
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setColor(Color.BLACK);
                        paint.setStrokeWidth(3);
                        paint.setTextSize(30);
                        paint.setStyle(Paint.Style.FILL);

                        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

                        float baseLine = monolateralRect.centerY();

                        int top = fontMetrics.bottom + fontMetrics.top;
                        int bottom = top / 2;
                        // 文字垂直居中的基线
                        float baseline = monolateralRect.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
                        // fontMetrics.top is negative. For example, top -29 and bottom 8 give -21
                        // / 2 = -10 in integer division, so the baseline sits 10 px below the
                        // center.
                        canvas.drawText(textSize, monolateralRect.centerX(), baseline, paint);
                        canvas.restore();
                    }


                }
            }
        }
    }

}
