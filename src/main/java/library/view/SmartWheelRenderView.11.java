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
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.example.baseble.R;
import com.vise.baseble.utils.MathUtils;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.AreaModel;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DrawUtils;

import v2.utils.BitmapUtils;
import v2.utils.DistanceUtil;

import static android.graphics.Paint.Style.FILL;

public class SmartWheelRenderView extends View {
    private static final String TAG;

    private CopyOnWriteArrayList<AreaModel> areaModels;

    private int mode;

    private int fileType;

    private boolean isNeedUpdateLocation;

    private boolean isStartDrawPath;

    boolean loadDataComplete;

    private Paint paint;

    private Rect textRect;

    private int textSize = 8;

    /* 按键 */
    private ImageView lockIv;
    private Point lockIvPoint;

    private ImageView crossIv;
    private Point crossIvPoint;

    private ImageView scaleIv;
    private Point scaleIvPoint;

    private ImageView rotateIv;
    private Point rotateIvPoint;

    int widgetWidth;

    // 标记编辑的但是还未添加的标记
    private List<MarkModel> addMarks;

    private boolean addMenuEnd;
    private boolean showMarkEditBitmap;
    // 编辑标记的bitmap
    private Bitmap markEditBitmap;
    private Rect markEditRect;
    private float initMarkEditBitmapX;
    private float initMarkEditBitmapY;
    private int markEditRectWidth;
    private int markEditRectHeight;

    PathModel pathModel;


    /* 偏移量 */
    // 画布拖动的偏移
    private float dragX;
    private float dragY;

    private float wheelDragX;
    private float wheelDragY;

    // 锁定时的滑动
    private float lockWheelDragX;
    private float lockWheelDragY;

    private float lockDragX;
    private float lockDragY;

    // 记录scale时的移动
    private float scaleDragX;
    private float scaleDragY;

    // 当前选中的track的index
    private int selectWheelIndex;


    /**
     * 按偏移量移动选择菜单各按键的位置
     */
    public void moveSelectMenu(Point point) {

        // Only adds the offset to the stored points. The icons move on screen when drawSelectMenu
        // next runs.
        if (fileType != 2) {
            return;
        }

        if (!addMenuEnd)
            return;

        float x = point.getX();
        float y = point.getY();
        Log.v("lp_4", "crossIv:" + crossIv);
        Log.v("lp_4", "crossIvPoint:" + crossIvPoint);
        if (null != crossIv && null != crossIvPoint) {
            crossIvPoint.setX(crossIvPoint.getX() + x);
            crossIvPoint.setY(crossIvPoint.getY() + y);
        }
        if (null != scaleIv && null != scaleIvPoint) {
            scaleIvPoint.setX(scaleIvPoint.getX() + x);
            scaleIvPoint.setY(scaleIvPoint.getY() + y);
        }
        if (null != rotateIv && null != rotateIvPoint) {
            rotateIvPoint.setX(rotateIvPoint.getX() + x);
            rotateIvPoint.setY(rotateIvPoint.getY() + y);
        }
        if (null != lockIv && null != lockIvPoint) {
            lockIvPoint.setX(lockIvPoint.getX() + x);
            lockIvPoint.setY(lockIvPoint.getY() + y);
        }

    }

    private float move_x = 20;
    private float move_y = 20;


    private Paint drawWheelGuidePaint;

    private MarkModel lineBreakMark;//线段清除时标记点
    private MarkModel lineBreakStartMark;//线段被清除时的起始标记
    private double moveLineBreakDis;//线段被清除前的距离


    public void drawDottedLine(Canvas canvas, Paint paint, Point point1,
                               Point point2, boolean moveLockSelcet, boolean thickLine) {
        // 画实线
        paint.setStyle(Paint.Style.STROKE);

        Path path = new Path();

        if (moveLockSelcet) {
            // Width priority is move-lock select at 12 px, then thick at 4, then 2. The caller's
            // paint is changed to stroke style with that width.
            paint.setStrokeWidth(12);// 设置线宽

        } else if (thickLine) {
            paint.setStrokeWidth(4);
        } else {
            paint.setStrokeWidth(2);//设置线宽
        }

        path.moveTo(point1.getX(), point1.getY());
        path.lineTo(point2.getX(), point2.getY());

        canvas.drawPath(path, paint);

    }

    /**
     * Order matters: each step paints over the ones before it, so the line-break distance label
     * comes last and stays on top. The select menu is repositioned before painting, and the white
     * fill and background lines are drawn even when the data has not finished loading.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.v(TAG, "onDraw");
        super.onDraw(canvas);

        updateLineWidth();

        Constans.updateScaleValue();
        Constans.updateShareValue();

        drawSelectMenu();

        canvas.drawColor(Color.WHITE);

        drawBgLine(canvas);

        if (!loadDataComplete) {
            return;
        }

        drawBg(canvas);

        drawTmpCustomWidget(canvas);

        showTrajectory(canvas);

        drawMoveWidget(canvas);

        drawRedCross(canvas);

        getGuideLine(canvas);

        drawMagnifyingClass(canvas);

        updateWheelPathHasEditMark();

        drawWheelPathArea(canvas);

        drawCartaPath(canvas);

        drawMarkDistance(canvas);

        drawCurrentWheelPath(canvas);

        drawMiletusArrow(canvas);

        drawGuideArrow(canvas);

        drawCloseGuildLine(canvas);

        drawMarkIndex(canvas);

        drawMarkEditAddBitmap(canvas);

        drawTempAddMark(canvas);

        drawEditMarkValue(canvas);

        drawGuide(canvas);

        //删除线段时的提示
        drawMoveLineBreakDis(canvas);
    }

    /**
     * 当删除线段时在点的位置绘制线段提示信息
     *
     * @param canvas
     */
    private void drawMoveLineBreakDis(Canvas canvas) {
        // Only in mode 18, which requires lineBreakMark and lineBreakStartMark to be set.
        if (mode == 18) {
            String moveLineBreakDisStr = DistanceUtil.getDistanceMFeetYadWithoutUnit(moveLineBreakDis);

            // The label sits at the midpoint of the two marks. For example, x values of 10 and 30
            // give 5 + 15 = 20.
            Point point = DrawUtils.scaleDistanceToPoint(new Point((lineBreakMark.getX() / 2) + (lineBreakStartMark.getX() / 2),
                    (lineBreakMark.getY() / 2) + (lineBreakStartMark.getY() / 2)), dragX, dragY);



            Paint mPaint = new Paint();
            mPaint.setTextSize(31);//文本大小
            mPaint.setStrokeWidth(2);
            mPaint.setPathEffect(null);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setStyle(FILL);
            mPaint.setColor(getContext().getResources().getColor(R.color.white));
            mPaint.setAntiAlias(true);//让画出来的图形是抗锯齿的
            mPaint.getTextBounds(moveLineBreakDisStr, 0, moveLineBreakDisStr.length(), textRect);
            // Moves the label 100 px to the left of the midpoint.
            point.x -= 100;
            //绘制背景
            RectF rectf1 = new RectF(point.getX() - textRect.width() / 2 - 20, point.getY() - 25, point.getX() + 20 + textRect.width() / 2, point.getY() + 25);// 设置个新的长方形  
            mPaint.setStyle(FILL);
            mPaint.setColor(getContext().getResources().getColor(R.color.white));
            canvas.drawRoundRect(rectf1, 25, 25, mPaint);

            //绘制边框
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectf1, 25, 25, mPaint);

            //绘制字体
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(FILL);
            // Adding half the text height to the center makes the baseline roughly center the
            // glyphs vertically.
            canvas.drawText(moveLineBreakDisStr, rectf1.centerX() - textRect.width() / 2, rectf1.centerY() + textRect.height() / 2, mPaint);
        }
    }

    public void drawTempAddMark(Canvas canvas) {

        for (MarkModel markModel : addMarks) {
            // Marks that came from existing marks and were deleted are not drawn. Clickable marks
            // get a larger highlighted circle (radius 65 against 30).
            if (markModel.isDel() && markModel.isFromMark()) {
                continue;
            }
            paint.setStyle(FILL);
            Point p = DrawUtils.distanceToPoint(markModel.getX(),
                    markModel.getY(), dragX, dragY);
            if (markModel.isCanClick()) {
                // 选中时填充色
                paint.setColor(getContext().getColor(R.color.app_theme_background_169CC4));
                canvas.drawCircle(p.getX(), p.getY(), 65, paint);
            } else {
                paint.setColor(getContext().getColor(R.color.blue_3367A0));
                canvas.drawCircle(p.getX(), p.getY(), 30, paint);
            }
        }

    }


    public void initMarkEditData(ImageView imageView, boolean showMarkEditBitmap) {
        this.showMarkEditBitmap = showMarkEditBitmap;
        if (null != imageView) {
            // The bitmap is drawn 1.4 times the size of the image view.
            int width = (int) (imageView.getWidth() * 1.4);
            int height = (int) (imageView.getHeight() * 1.4);
            // Decoded only once, so later calls with a different view size reuse the first bitmap.
            if (null == markEditBitmap) {
                markEditBitmap = BitmapUtils.decodeBitmapRes(
                        R.drawable.mark_edit_start_add,
                        width, height
                );
            }

            int[] imageLocation = new int[2];
            int[] localLocation = new int[2];
            // The difference of the two screen locations gives the image view's position inside
            // this view.
            imageView.getLocationOnScreen(imageLocation);
            getLocationOnScreen(localLocation);

            markEditRect.top = imageLocation[1] - localLocation[1] + (imageView.getWidth() / 2) - width / 2;
            markEditRect.left = imageLocation[0] - localLocation[0] + (imageView.getHeight() / 2) - height / 2;
            markEditRect.right = markEditRect.left + width;
            markEditRect.bottom = markEditRect.top + height;


            // The initial center and size are kept so the edit bitmap can later be measured
            // against where it started.
            initMarkEditBitmapX = markEditRect.centerX();
            initMarkEditBitmapY = markEditRect.centerY();

            markEditRectWidth = markEditRect.width();
            markEditRectHeight = markEditRect.height();
        }
        // Repaints even when imageView is null, so a change of showMarkEditBitmap alone still
        // shows up. postInvalidate may also be called off the UI thread.
        postInvalidate();
    }

    private void drawMarkEditAddBitmap(Canvas canvas) {
        if (null != markEditBitmap && showMarkEditBitmap) {
            if (null != markEditRect) {
                canvas.drawBitmap(markEditBitmap, null, markEditRect, paint);
            }
        }
    }


    private void drawMarkIndex(MarkModel markModel, int markIndex,
                               Canvas canvas) {
        // No index is drawn for marks on closed tracks.
        if (markModel.isTrack_closed()) {
            return;
        }

        Point p = new Point(markModel.getX(), markModel.getY());
        // The selected track also gets lockWheelDrag. Locked marks, or a selected background, skip
        // lockDrag, so they do not follow the lock drag.
        if (selectWheelIndex == markModel.getTrack_index()) {

            if (markModel.isLock() || bgSelect()) {
                p = DrawUtils.scaleDistanceToPoint(p,
                        dragX + lockWheelDragX + wheelDragX + scaleDragX,
                        dragY + lockWheelDragY + wheelDragY + scaleDragY);
            } else {
                p = DrawUtils.scaleDistanceToPoint(p, dragX + lockWheelDragX
                                + wheelDragX + lockDragX + scaleDragX,
                        dragY + lockWheelDragY + wheelDragY + lockDragY
                                + scaleDragY);
            }

        } else {

            if (markModel.isLock() || bgSelect()) {

                p = DrawUtils.scaleDistanceToPoint(p, dragX + wheelDragX
                                + scaleDragX,
                        dragY + wheelDragY + scaleDragY);
            } else {
                p = DrawUtils.scaleDistanceToPoint(p, dragX + wheelDragX
                                + lockDragX + scaleDragX,
                        dragY + wheelDragY + lockDragY + scaleDragY);
            }

        }

        Rect rect = new Rect((int) p.getX() - 40, (int) p.getY() - 40,
                (int) p.getX() + 40, (int) p.getY() + 40);


        drawWheelGuidePaint.setColor(Color.WHITE);
        drawWheelGuidePaint.setTextAlign(Paint.Align.CENTER);
        drawWheelGuidePaint.setTextSize(textSize);
        drawWheelGuidePaint.setStrokeWidth(1);
        drawWheelGuidePaint.setPathEffect(null);
        Paint.FontMetricsInt fontMetrics = drawWheelGuidePaint.getFontMetricsInt();
        // Centers the glyphs vertically in the 80 px box. For example, top 60, bottom 140, fm.top
        // -10 and fm.bottom 3 give (200 - 3 + 10) / 2 = 103.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;

        canvas.drawText(markIndex + "", rect.centerX(), baseline, drawWheelGuidePaint);
    }


    public void drawSelectMenu() {
        if (fileType != 2) {
            return;
        }
        if (!addMenuEnd) {
            return;
        }

        // Icons are repositioned only in these modes, or once after isNeedUpdateLocation was set,
        // which is cleared right away.
        if (!(mode == 9
                || mode == 3
                || isStartDrawPath || isNeedUpdateLocation
                || mode == 12
                || mode == 11 || mode == 14)) {
            return;
        }
        isNeedUpdateLocation = false;

        new Point();

        if (null != crossIv && null != crossIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) crossIv.getLayoutParams();
            // Handle points are stored in distance space. They are converted with the canvas and
            // wheel drag, and widgetWidth is subtracted from both margins to place the icon
            // relative to that point.
            Point crossPoint = DrawUtils.distanceToPoint(crossIvPoint, dragX + wheelDragX, dragY + wheelDragY);
            lp.leftMargin = (int) (crossPoint.getX() - widgetWidth);
            lp.topMargin = (int) (crossPoint.getY() - widgetWidth);
            crossIv.setLayoutParams(lp);
            // Clears any translation so the margins alone decide where the cross icon sits.
            crossIv.setTranslationX(0);
            crossIv.setTranslationY(0);
        }


        if (null != scaleIv && null != scaleIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scaleIv.getLayoutParams();
            Point scalePoint = DrawUtils.distanceToPoint(scaleIvPoint, dragX + wheelDragX, dragY + wheelDragY);
            lp.leftMargin = (int) (scalePoint.getX() - widgetWidth);
            lp.topMargin = (int) (scalePoint.getY() - widgetWidth);
            scaleIv.setLayoutParams(lp);
        }

        if (null != rotateIv && null != rotateIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rotateIv.getLayoutParams();
            Point rotatePoint = DrawUtils.distanceToPoint(
                    rotateIvPoint, dragX + wheelDragX,
                    dragY + wheelDragY);
            lp.leftMargin = (int) (rotatePoint.getX() - widgetWidth);
            lp.topMargin = (int) (rotatePoint.getY() - widgetWidth);
            rotateIv.setLayoutParams(lp);
        }
        if (null != lockIv && null != lockIvPoint) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockIv
                    .getLayoutParams();
            Log.v("lp1_4", "x:" + lockIvPoint.getX() + "y:" + lockIvPoint.getY());
            Log.v("lp1_40", "x:" + dragX + "y:" + dragY);
            // The lock icon follows only the canvas drag, not the wheel drag.
            Point lockPoint = DrawUtils.distanceToPoint(
                    lockIvPoint, dragX, dragY);

            Log.v("lp1_41", "x:" + lockPoint.getX() + "y:" + lockPoint.getY());
            lp.leftMargin = (int) (lockPoint.getX() - widgetWidth);
            lp.topMargin = (int) (lockPoint.getY() - widgetWidth);
            lockIv.setLayoutParams(lp);
        }

    }


    /**
     * 按比例缩放小部件
     */
    public void scaleSelectView() {
        if (fileType != 2) {
            return;
        }

        if (mode != 13) {
            return;
        }

        movePoint.setX(move_x);
        movePoint.setY(move_y);

        // Projects the finger position onto the line from lineStartPoint to lineEndPoint, so only
        // movement along that line changes the scale.
        movePoint = MathUtils.getProjectivePoint(lineStartPoint, lineEndPoint, movePoint);

        // On the first event there is no previous point, so the ratio below comes out as 1 and
        // nothing grows or shrinks.
        if (lastMovePoint == null) {
            lastMovePoint = new Point(movePoint.getX(), movePoint.getY());
        }

        //移动距离
        DistanceUtil.getDefaultMUnitDistance(movePoint, lastMovePoint);

        // Incremental factor is the new distance from the line start divided by the previous one.
        // For example, 3.0 / 2.0 gives 1.5 for this event only.
        float scaleD = DistanceUtil.getDefaultMUnitDistance(lineStartPoint, movePoint) / DistanceUtil.getDefaultMUnitDistance(lineStartPoint, lastMovePoint);

        Log.v("off1", ":distance： " + scaleD);

        //缩放功能

        if (SmartWheelConfig.getInstance().getSelectWidgetModels() != null && SmartWheelConfig
                .getInstance().getSelectWidgetModels().size() == 1) {

            WidgetModel widgetModel = ((SelectWidgetModel) SmartWheelConfig.getInstance().getSelectWidgetModels()
                    .get(0)).getWidgetModel();
            // Forces the next drawSelectMenu to reposition the icons even outside its usual modes.
            isNeedUpdateLocation = true;

            Point offsetPoint = null;
            if (null != crossIvPoint) {
                // Each handle point moves from oriLineStartPoint by the same factor as the widget,
                // so the icons stay on its outline.
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, crossIvPoint, scaleD);

                crossIvPoint.setX(offsetPoint.getX());
                crossIvPoint.setY(offsetPoint.getY());
            }


            if (null != scaleIvPoint) {

                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, scaleIvPoint, scaleD);

                scaleIvPoint.setX(offsetPoint.getX());
                scaleIvPoint.setY(offsetPoint.getY());
            }
            if (null != rotateIvPoint) {
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, rotateIvPoint, scaleD);

                rotateIvPoint.setX(offsetPoint.getX());
                rotateIvPoint.setY(offsetPoint.getY());
            }
            if (null != lockIvPoint) {
                offsetPoint = MathUtils.pointMoveDistance(oriLineStartPoint, lockIvPoint, scaleD);

                lockIvPoint.setX(offsetPoint.getX());
                lockIvPoint.setY(offsetPoint.getY());
            }

            DrawUtils.scaleSelectView(widgetModel,scaleD);

            widgetModel.updateArea();

        }
        // Updated even when nothing was scaled, so the next ratio is measured from this event.
        lastMovePoint.setX(movePoint.getX());
        lastMovePoint.setY(movePoint.getY());

        invalidate();
    }




    private Point movePoint, lastMovePoint;
    private Point lineStartPoint, oriLineStartPoint, lineEndPoint;

    private void drawWheelPathArea(Canvas canvas) {
        for (AreaModel areaModel : areaModels) {
            if (areaModel.isHide()) {
                continue;
            }

            // Only areas of the selected track that have both bounds are labelled. Hidden areas
            // are skipped.
            if (areaModel != null && areaModel.getSelectTrackIndex() == selectWheelIndex && areaModel != null && areaModel.getMinPoint() != null && areaModel.getMaxPoint() != null) {
                Point minP = DrawUtils.distanceToPoint(areaModel.getMinPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);
                Point maxP = DrawUtils.distanceToPoint(areaModel.getMaxPoint(), dragX + lockWheelDragX, dragY + lockWheelDragY);

                // The label is centered between the screen positions of the min and max points.
                Point centerP = new Point((minP.getX() + maxP.getX()) / 2, (minP.getY() + maxP.getY()) / 2);

                //绘制面积
                Paint mPaint = new Paint();
                mPaint.setTextSize(31);//文本大小
                mPaint.setStrokeWidth(1);
                mPaint.setPathEffect(null);
                mPaint.setTextAlign(Paint.Align.LEFT);
                mPaint.setStyle(FILL);
                mPaint.setColor(getContext().getResources().getColor(R.color.grey_717173));
                mPaint.setAntiAlias(true);//让画出来的图形是抗锯齿的
                String areaValue = DistanceUtil.getAreaWithMFeetYardUnit("" + areaModel.getArea());
                mPaint.getTextBounds(areaValue, 0, areaValue.length(), textRect);
                // A 60 px tall grey box with the white area text 12 px below its center.
                RectF rectf1 = new RectF(centerP.getX() - textRect.width() / 2 - 20, centerP.getY() - 30, centerP.getX() + textRect.width() / 2 + 20, centerP.getY() + 30);// 设置个新的长方形
                canvas.drawRoundRect(rectf1, 20, 15, mPaint);

                mPaint.setColor(Color.WHITE);
                canvas.drawText(areaValue, centerP.getX() - textRect.width() / 2, centerP.getY() + 12, mPaint);

                // Sent on every draw while the area belongs to the current path, always as a
                // positive value.
                if (null != pathModel && pathModel.getIndex() == areaModel.getSelectTrackIndex()) {
                    Messenger.getDefault().send(Double.valueOf(Math.abs(areaModel.getArea())), "CAL_AREA");
                }
            }
        }
    }

}
