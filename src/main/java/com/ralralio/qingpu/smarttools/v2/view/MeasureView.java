/*
 * Draws a white panel with a 60 px grid around the centre, then one open polyline for each point
 * list passed to setData, scaled so that all lists share one bounding box fitted inside a margin.
 * drawPolyGon flattens the points, takes their bounding box and its real size in metres, and picks
 * a pixel size with the same aspect ratio. It stores these in fields that getShowPoint and then
 * realToShow read, so those calls only work after the bounding box is set. Each segment gets a
 * length label near its midpoint, and setSelectData chooses which polylines get the darker paint.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.vise.baseble.utils.MathUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import library.model.Point;
import library.utils.CheckUtils;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;
import library.utils.Static;

import v2.utils.DistanceUtil;

public class MeasureView extends View {
    private Paint bgLinePaint = new Paint();
    private Paint pathPaint = new Paint();
    private Paint choosePathPaint = new Paint();
    private Paint textPaint = new Paint();
    private List<List<Point>> data = new ArrayList<>();
    /**
     * Total margin in pixels: the fitted area is the view minus OFF, and every point is shifted by
     * OFF / 2 so the margin is split evenly.
     */
    private int OFF = 200;

    public MeasureView(Context context) {
        this(context, null);
    }

    public MeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MeasureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        bgLinePaint.setAntiAlias(true);
        bgLinePaint.setStyle(Paint.Style.STROKE);
        bgLinePaint.setStrokeJoin(Paint.Join.ROUND);
        bgLinePaint.setStrokeCap(Paint.Cap.ROUND);
        bgLinePaint.setDither(true);
        bgLinePaint.setStrokeWidth(2);
        bgLinePaint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_e8e8e8));

        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setDither(true);
        pathPaint.setColor(Static.CONTEXT.getColor(R.color.app_theme_background_c8c8c8));
        pathPaint.setStrokeWidth(6);

        choosePathPaint.setAntiAlias(true);
        choosePathPaint.setStyle(Paint.Style.STROKE);
        choosePathPaint.setStrokeJoin(Paint.Join.ROUND);
        choosePathPaint.setStrokeCap(Paint.Cap.ROUND);
        choosePathPaint.setDither(true);
        choosePathPaint.setColor(Static.CONTEXT.getColor(R.color.app_theme_background_707070));
        choosePathPaint.setStrokeWidth(6);

        textPaint.setTextSize(31);
        textPaint.setStrokeWidth(2);
        textPaint.setPathEffect(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black333));
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        drawBgLine(canvas);
        drawPolyGon(canvas);
    }

    private void drawBgLine(Canvas canvas) {
        // cx holds half the height and is the y of the horizontal centre line; cy holds half the
        // width and is the x of the vertical one.
        float cx = getHeight() / 2, cy = getWidth() / 2;
        canvas.drawLine(0, cx, getWidth(), cx, bgLinePaint);
        canvas.drawLine(cy, 0, cy, getHeight(), bgLinePaint);
        // Lines step 60 px outward from the centre line on both sides until they pass the edges.
        // Example: height 600 gives cx = 300, i from 0 to 4, and lines at y 360 to 600 and at y
        // 240 to 0.
        for (int i = 0; i < cx / 60f; i++) {
            canvas.drawLine(0, cx + (i + 1) * 60, getWidth(), cx + (i + 1) * 60, bgLinePaint);
            canvas.drawLine(0, cx - (i + 1) * 60, getWidth(), cx - (i + 1) * 60, bgLinePaint);
        }
        for (int i = 0; i < cy / 60f; i++) {
            canvas.drawLine(cy - (i + 1) * 60, 0, cy - (i + 1) * 60, getHeight(), bgLinePaint);
            canvas.drawLine(cy + (i + 1) * 60, 0, cy + (i + 1) * 60, getHeight(), bgLinePaint);
        }
    }

    /**
     * Only the outer list is copied; the inner point lists remain the caller's objects, so later
     * changes to them show on the next draw.
     */
    public void setData(ArrayList<ArrayList<library.model.Point>> data) {
        this.data.clear();
        this.data.addAll(data);
        invalidate();
    }

    /**
     * Bounding-box corners of all points: point1 is the minimum, point3 the maximum, point2 has
     * point3's x and point1's y, and point4 is the opposite corner.
     */
    Point point1;
    Point point2;
    Point point3;
    Point point4;
    double length_h;
    double length_v;

    /**
     * Pixel width and height given to the bounding box; realToShow scales by them.
     */
    double x;
    double y;

    public void drawPolyGon(Canvas canvas) {
        if (!CheckUtils.isNullOrEmpty(data)) {
            final int W = getWidth() - OFF;
            final int H = getHeight() - OFF;

            List<library.model.Point> arrayList = new ArrayList<>();
            for (List<library.model.Point> s : data
            ) {
                arrayList.addAll(s);
            }

            //求最小矩形大小
            point1 = DrawUtils.getRectMinPoint(arrayList);
            point3 = DrawUtils.getRectMaxPoint(arrayList);
            point2 = new Point(point3.getX(), point1.getY());
            point4 = new Point(point1.getX(), point3.getY());
            //求最小矩形大小 所有的单位都会转换为“米”

            length_h = DistanceUtil.getDefaultMUnitDistance(point1, point2);
            length_v = DistanceUtil.getDefaultMUnitDistance(point1, point4);

            // Both candidates keep the real aspect ratio, and the one that would overflow decides
            // which side is pinned to the view.
            y = W * length_v / length_h;//当宽度定在W为假设内时 高度对应的长
            x = H * length_h / length_v;//当高度定在H为假设内时 宽度对应的长

            //求  宽 是否大于 打打的视图宽 或  高 是否大于 大的视图高
            if (y >= H) {  //为高
                y = H;
                x = H * length_h / length_v;
                getShowPoint(new Point((int) (W - x) / 2, 0), new Point(W - (int) (W - x) / 2, H));
            } else if (x >= W) {
                x = W;
                y = W * length_v / length_h;
                getShowPoint(new Point(0, (H - (int) y) / 2), new Point(W, H - (int) (H - y) / 2));
            } else {
                getShowPoint(new Point(0, 0), new Point(W, H));
            }

            // Index i identifies the polyline in selectData, so selection follows the order given
            // to setData.
            for (int i = 0; i < data.size(); i++) {
                List<library.model.Point> a = data.get(i);
                Path path = new Path();
                for (int j = 0; j < a.size(); j++) {
                    // Maps the real point into the fitted area, then moves it inside the margin.
                    Point s = realToShow(new Point(a.get(j).getX(), a.get(j).getY()));
                    s.setX(s.getX() + OFF / 2);
                    s.setY(s.getY() + OFF / 2);

                    if (j == 0) {
                        path.moveTo(s.getX(), s.getY());
                    } else {
                        Point s1 = new Point(a.get(j - 1).getX(), a.get(j - 1).getY());
                        Point s2 = new Point(a.get(j).getX(), a.get(j).getY());
                        // The label is the real segment length in metres formatted by
                        // DistanceUtil, not a pixel length.
                        String distance = DistanceUtil.getDistanceUnit(DistanceUtil.getDefaultMUnitDistance(s1, s2));

                        Point showPoint = realToShow(new Point((s1.getX() + s2.getX()) / 2f, (s1.getY() + s2.getY()) / 2f));
                        showPoint.setX(showPoint.getX() + OFF / 2);
                        showPoint.setY(showPoint.getY() + OFF / 2);
                        Point point = new Point();
                        float w = DeviceUtil.getFontWidth(textPaint, distance);
                        float h = DeviceUtil.getFontHeight(textPaint);
                        // Segments steeper than 45 degrees get a side label: shifted left by its
                        // width in the right half of the view, or starting at the midpoint in the
                        // left half. Flatter ones get it one text height above in the lower half
                        // or below in the upper half, shifted left by half its width.
                        if (Math.abs((s2.getY() - s1.getY()) / (s2.getX() - s1.getX())) > 1) {
                            //纵向
                            if (showPoint.getX() > getWidth() / 2) {
                                point.setY(showPoint.getY());
                                point.setX(showPoint.getX() - w);
                            } else {
                                point.setY(showPoint.getY());
                                point.setX(showPoint.getX());
                            }
                        } else {
                            if (showPoint.getY() > getHeight() / 2) {
                                //横向 字体 在靠近中心的下方
                                point.setY(showPoint.getY() - h);
                                point.setX(showPoint.getX() - w / 2);
                            } else {
                                point.setY(showPoint.getY() + h);
                                point.setX(showPoint.getX() - w / 2);
                            }
                        }
                        canvas.drawText(distance, point.getX(), point.getY(), textPaint);
                        path.lineTo(s.getX(), s.getY());
                    }
                }

                // With nothing selected every polyline uses the dark paint; once any index is
                // selected, only the selected ones stay dark and the rest use the lighter
                // pathPaint.
                if (selectData.size() != 0) {
                    boolean isFind = false;
                    for (String temp : selectData
                    ) {
                        if (temp.equals("" + i)) {
                            isFind = true;
                            canvas.drawPath(path, choosePathPaint);
                            break;
                        }
                    }
                    if (!isFind) {
                        canvas.drawPath(path, pathPaint);
                    }
                } else {
                    canvas.drawPath(path, choosePathPaint);
                }
            }
        }
    }

    Point showPoint1;
    Point showPoint2;
    Point showPoint3;
    Point showPoint4;
    Point pointCenter;
    Point showPointCenter;

    /**
     * Stores the screen rectangle from p1 to p2 as four corners and its centre, plus the real
     * bounding-box centre; realToShow maps one centre onto the other.
     */
    public void getShowPoint(Point p1, Point p2) {
        showPoint1 = new Point(p1.getX(), p1.getY());
        showPoint2 = new Point(p2.getX(), p1.getY());
        showPoint4 = new Point(p2.getX(), p2.getY());
        showPoint3 = new Point(p1.getX(), p2.getY());
        showPointCenter = new Point((showPoint1.getX() + showPoint4.getX()) / 2f, (showPoint1.getY() + showPoint4.getY()) / 2f);
        // Reads point1 and point3, so it must run after drawPolyGon has computed the bounding box.
        pointCenter = new Point((point1.getX() + point3.getX()) / 2, (point1.getY() + point3.getY()) / 2);
    }

    DecimalFormat decimalFormat = new DecimalFormat("0.000");

    /**
     * Each axis scales about the centres: the offset from the real centre, times the pixel size
     * over the bounding-box span given by MathUtils.spacing, plus the screen centre.
     */
    public Point realToShow(Point point) {
        Point point1 = new Point();
        point1.setX((float) ((point.getX() - pointCenter.getX()) * x / MathUtils.spacing(this.point1, this.point2) + showPointCenter.getX()));
        point1.setY((float) ((point.getY() - pointCenter.getY()) * y / MathUtils.spacing(this.point1, this.point4) + showPointCenter.getY()));
        return point1;
    }

    /**
     * Selected polyline indices, held as decimal strings.
     */
    private List<String> selectData = new ArrayList<>();

    /**
     * Toggles one index: -1 clears all, an index already present is removed, and any other index
     * is added; every call redraws.
     */
    public void setSelectData(int select) {
        if (select == -1) {
            selectData.clear();
            invalidate();
            return;
        }
        boolean isFind = false;
        for (String s : selectData
        ) {
            if (s.equals("" + select)) {
                isFind = true;
                // The break right after the removal means the for-each never continues over the
                // changed list.
                selectData.remove("" + select);
                break;
            }
        }
        if (!isFind) {
            selectData.add("" + select);
        }
        invalidate();
    }
}
