package library.view;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import com.example.baseble.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.AdsorbModel;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.Point;
import library.model.PointAbsorb;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DeviceUtil;
import library.utils.DrawUtils;

/**
 * Renders the wheel-drawing scene: background image, grid, marks, the live wheel path, arrows,
 * gesture previews and the magnifier. Paints such as paint are shared and mutated by several draw
 * methods, so each method sets the style and color it needs before drawing.
 */
public class SmartWheelRenderView extends View {
    private Paint paint;
    private Paint cartaPathPaint;//绘制的曲线路径笔

    private Paint referenceLinePaint;//参考线画笔

    private boolean showTipCross;//是否显示校准参考十字

    private Path cartaPath;//绘制的曲线路径

    private Paint drawDottedLInePaint;//绘制的虚线画笔

    private Paint drawRectPaint;

    private Paint drawCirclePaint;

    private Paint drawCloseLinePaint;
    private Paint drawWheelPathPaint;


    private Paint drawWheelRedCirclePaint;
    /**
     * 8 * 1.8 = 14.4, which the int cast truncates to 14.
     */
    private int markSize = (int) (8 * 1.8);////初始标记大小
    private float dragX, dragY, wheelDragX, wheelDragY, lockWheelDragX, lockWheelDragY, lockDragX, lockDragY;//xy方向锁钳住位移
    private float scaleDragX, scaleDragY;
    private Paint widgetAreaPaint;//设备区域框框笔
    private Paint bgLinePaint;//背景栅格线画笔
    private float clickRotateAngle;//点击后旋转角度
    private float bgFinalRotateAngle;
    private float rotateAngle;
    private float down_x = 10, down_y = 10, move_x = 20, move_y = 20;

    private int selectWheelIndex;//选中的轨迹index
    private float moveBgLineX, moveBgLineY;//背景线位移
    private float scale;//背景栅格缩放
    private DrawingBackgroundImageModel photoBg;//背景bitmap
    private double backGroundWidth, backGroundHeight;//背景图宽高 px
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;//选中编辑的markModels

    private Bitmap arrowBitmap;//油滴箭头
    private Rect arrowRect;
    private float drawArrowAngle;//油滴箭头锁住旋转的终点的角度
    private Bitmap guideArrowBitmap;//记录引导点滴油箭头
    private Rect guideArrowRect;//实时记录引导图片位置
    private float moveBgX, moveBgY;//移动背景XY
    private float guideArrowBitmapWidth, guideArrowBitmapHeight;//引导箭头的高宽
    private Point tmpSecArrowPoint;//油滴箭头在屏幕上的位置
    private float magnifyingClassX = 0, magnifyingClassY = 0;//放大镜中心XY
    private int canvasType = -1;
    private WheelPathModel wheelPathModel = new WheelPathModel();//绘制路径的LineBreakStyle
    private Paint lineBreakShortDotPaint, lineBreakLongDotPaint;//虚点
    private Paint lineBreakLinePaint;//实线
    boolean hasBackground;
    private boolean isStartDrawPath;
    private List<AdsorbModel> adsorbModelList;
    private int mode;
    private boolean isMarkEditMode;
    private boolean isEditBgModel;
    PathModel pathModel;


    private Point tempArrowPoint;//记录当前新增点
    private Point startDrawWheelPoint;//每次绘制轨迹起点
    private Point lastDrawWheelPoint;
    Point bgMinDistancePoint;
    Rect bgRect;
    Point bgMaxDistancePoint;
    Point pointBg1;
    Point pointBg2;
    Point pointBg3;
    Point pointBg4;
    Point deviceBg1;
    Point deviceBg2;
    Point deviceBg3;
    Point deviceBg4;

    public void drawBg(Canvas canvas) {

        photoBg = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();//背景bitmap

        if (photoBg != null && photoBg.getImage_bitmap() != null) {
            hasBackground = true;
            float bgRectWidth;
            float bgRectHeight;
            bgRectWidth = (float) photoBg.getLength();
            bgRectHeight = (float) photoBg.getHeight();
            // The override applies only when both sizes are nonzero; otherwise the model's length
            // and height are used.
            if (backGroundWidth != 0 && backGroundHeight != 0) {
                bgRectWidth = (float) backGroundWidth;
                bgRectHeight = (float) backGroundHeight;
            }
            // The rectangle is centered on the origin before the offset is applied. For example, a
            // 400 x 300 background gives corners (-200, -150) and (200, 150).
            bgMinDistancePoint = new Point(-bgRectWidth / 2, -bgRectHeight / 2);
            bgMaxDistancePoint = new Point(bgRectWidth / 2, bgRectHeight / 2);

            Point bgMinPoint = DrawUtils.bgDistanceToPoint(bgMinDistancePoint, (dragX + lockDragX + scaleDragX + moveBgX), (dragY + lockDragY + scaleDragY + moveBgY));
            Point bgMaxPoint = DrawUtils.bgDistanceToPoint(bgMaxDistancePoint, (dragX + lockDragX + scaleDragX + moveBgX), (dragY + lockDragY + scaleDragY + moveBgY));
            // The rectangle is reused across frames instead of being allocated on every draw.
            if (bgRect == null) {
                bgRect = new Rect((int) bgMinPoint.getX(), (int) bgMinPoint.getY(), (int) bgMaxPoint.getX(), (int) bgMaxPoint.getY());
            } else {
                bgRect.top = (int) bgMinPoint.getY();
                bgRect.bottom = (int) bgMaxPoint.getY();
                bgRect.left = (int) bgMinPoint.getX();
                bgRect.right = (int) bgMaxPoint.getX();
            }
            // These corners are taken before the canvas rotation, so they are the unrotated
            // rectangle.
            pointBg1 = new Point(bgRect.left, bgRect.top);//背景图坐标
            pointBg2 = new Point(bgRect.right, bgRect.top);
            pointBg3 = new Point(bgRect.right, bgRect.bottom);
            pointBg4 = new Point(bgRect.left, bgRect.bottom);
            canvas.save();
            // The rotations are summed and reduced with % 360. For example, 300 + 90 = 390 becomes
            // 30. A negative sum stays negative.
            canvas.rotate((photoBg.getRotateAngle() + clickRotateAngle + bgFinalRotateAngle) % 360, bgRect.centerX(), bgRect.centerY());
            canvas.drawBitmap(photoBg.getImage_bitmap(), null, bgRect, paint);
            if (photoBg.isSelect() && isEditBgModel) {//背景边框
                canvas.drawRect(bgRect, widgetAreaPaint);
            }
            // Restoring here keeps the background rotation from affecting anything drawn later.
            canvas.restore();
        } else {
            // When there is no background, bgRect is cleared so stale bounds are not reused.
            bgRect = null;
            hasBackground = false;
        }
        Log.v("CHECK_PATH2", "mode：" + mode);

        // The overlay covers the whole view, so it dims everything drawn before this call.
        if (isMarkEditMode) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_000000_aphla_30));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    private void drawMarkIndex(Canvas canvas) {
        for (int k = 0; k < SmartWheelConfig.getInstance().getTotalMarks().size(); k++) {
            // In mode 2 only the selected track is drawn; in any other mode every track is drawn.
            if (selectWheelIndex == k || (Constans.CURRENT_MODE != 2)) {//只绘制当前轨道或者非编辑模式  2：编辑模式
                CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(k);
                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(k);
                // This counts earlier marks skipped because they are being edited. It is
                // subtracted from the label, so a mark with mark_index 4 after one skipped mark is
                // shown as 4.
                int indexi = 0;//编辑中的标记不计入序号
                Point point_firstChongDie = null;
                MarkModel firstMarkModel = null;

                for (int i = 0; i < markModels.size(); i++) {
                    // A hidden mark stops drawing for itself and for every later mark in this
                    // track.
                    if (markModels.get(i).isHide()) {
                        break;
                    }
                    if (!(isMarkEditMode && markModels.get(i).isInEditModel())) {
                        // When the last wheel path is fake, the mark whose mark_index equals the
                        // mark count minus one is not drawn.
                        if (!(wheelPathModels != null && wheelPathModels.size() >= 1 && wheelPathModels.get(wheelPathModels.size() - 1).isFake() && markModels.get(i).getMark_index() == markModels.size() - 1)) {
                            Point point;
                            Point pointTemp = new Point(markModels.get(i).getX(), markModels.get(i).getY());
                            // Marks on the selected track also follow lockWheelDrag. Locked marks,
                            // or any mark while the background is selected, ignore lockDrag.
                            if (selectWheelIndex == markModels.get(i).getTrack_index()) {
                                if (markModels.get(i).isLock() || bgSelect()) {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + lockWheelDragX + wheelDragX), (dragY + lockWheelDragY + wheelDragY));
                                } else {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + lockWheelDragX + wheelDragX + lockDragX), (dragY + lockWheelDragY + wheelDragY + lockDragY));
                                }
                            } else {
                                if (markModels.get(i).isLock() || bgSelect()) {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + wheelDragX), (dragY + wheelDragY));
                                } else {
                                    point = DrawUtils.scaleDistanceToPoint(pointTemp, (dragX + wheelDragX + lockDragX), (dragY + wheelDragY + lockDragY));
                                }
                            }

                            // The first mark is drawn red; all other marks are drawn blue.
                            if (markModels.get(i).getMark_index() == 0) {
                                point_firstChongDie = point;
                                firstMarkModel = markModels.get(i);
                            }
                            if (markModels.get(i).getMark_index() == 0) {
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e73e00));
                            } else {
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
                            }
                            DrawUtils.drawMark(new Point(point.x, point.y), drawWheelRedCirclePaint, markSize, markModels.get(i).getShape(), canvas);
                            if (!(isMarkEditMode && markModels.get(i).isInEditModel())) {
                                // In mode 2, marks in selectMarkModels get no number label.
                                if (!selectMarkModels.contains(markModels.get(i)) || Constans.CURRENT_MODE != 2) {
                                    drawMarkIndex(markModels.get(i), markModels.get(i).getMark_index() + 1 - indexi, canvas);
                                }
                            }
                            // After the last mark, the first mark is drawn again with label 1 so
                            // it stays on top where the two overlap. This happens only when the
                            // last mark itself reaches this branch.
                            if (i == markModels.size() - 1 && point_firstChongDie != null && firstMarkModel != null) {//在最后一个点再画以此第一个点
                                drawWheelRedCirclePaint.setColor(getContext().getResources().getColor(R.color.app_theme_background_e73e00));
                                DrawUtils.drawMark(new Point(point_firstChongDie.x, point_firstChongDie.y), drawWheelRedCirclePaint, markSize, firstMarkModel.getShape(), canvas);
                                drawMarkIndex(firstMarkModel, 1, canvas);
                            }
                        }
                    } else {
                        indexi++;
                    }
                }
            }
        }
    }



    /**
     * 绘制油滴箭头
     */

    private void drawMiletusArrow(Canvas canvas) {
        if (tempArrowPoint != null) {
            // No marks yet means a fresh path, so the arrow shows at once; otherwise it shows only
            // while isStartDrawPath is set.
            boolean isStartDraw = SmartWheelConfig.getInstance().getMarkModels().size() == 0;//每次进来，需要判断轨迹点的总数，保证当前点数是从0开始。
            if (isStartDraw || (!isStartDraw && isStartDrawPath)) {
                // The bitmap is decoded once and kept for later frames.
                if (arrowBitmap == null)
                    arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
                if (arrowRect == null)
                    arrowRect = new Rect();
                Point point = DrawUtils.scaleDistanceToPoint(tempArrowPoint, (dragX + lockWheelDragX + wheelDragX + lockDragX), (dragY + lockWheelDragY + wheelDragY + lockDragY));
                tmpSecArrowPoint = point;
                if (point != null) {
                    // The rectangle places the arrow's bottom center on the point. For example, a
                    // 40 x 60 bitmap at (100, 200) gives (80, 140, 120, 200).
                    int arrowLeft = (int) point.getX() - arrowBitmap.getWidth() / 2;
                    int arrowTop = (int) (tmpSecArrowPoint.getY() - arrowBitmap.getHeight());
                    int arrowRight = (int) (tmpSecArrowPoint.getX() + arrowBitmap.getWidth() / 2);
                    int arrowBottom = (int) (tmpSecArrowPoint.getY());
                    arrowRect.set(arrowLeft, arrowTop, arrowRight, arrowBottom);
                }
                if (arrowRect != null && tmpSecArrowPoint != null) {
                    canvas.save();
                    // Rotating about the point keeps the arrow tip fixed while the body turns.
                    canvas.rotate((-drawArrowAngle + rotateAngle) % 360, tmpSecArrowPoint.getX(), tmpSecArrowPoint.getY());
                    canvas.drawBitmap(arrowBitmap, null, arrowRect, new Paint());
                    canvas.restore();
                }
            }
        }
    }

    /**
     * 绘制引导时的箭头效果
     */
    private void drawGuideArrow(Canvas canvas) {
        // The guide arrow needs guide mode and at least two temporary coordinates.
        if (SmartWheelConfig.getInstance().getTempCoordinates() != null && SmartWheelConfig.getInstance().getTempCoordinates().size() > 1 && Constans.WHEEL_GUIDE) {
            if (guideArrowBitmap == null) {
                guideArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_guide_arrow);
                // The height keeps the bitmap's aspect ratio for the current
                // guideArrowBitmapWidth. For example, width 48 with a 96 x 144 bitmap gives 72. It
                // is computed only at decode time.
                guideArrowBitmapHeight = guideArrowBitmapWidth * guideArrowBitmap.getHeight() / guideArrowBitmap.getWidth();
            }
            if (guideArrowRect == null)
                guideArrowRect = new Rect();
            //引导箭头位于最新的临时坐标点
            STWheelCommonPoint stWheelCommonPoint = SmartWheelConfig.getInstance().getTempCoordinates().get(SmartWheelConfig.getInstance().getTempCoordinates().size() - 1);
            // Unlike the mark arrow, this uses only the dragX/lockWheelDragX offsets and
            // distanceToPoint.
            Point point = DrawUtils.distanceToPoint(stWheelCommonPoint.getRawData(), (dragX + lockWheelDragX), (dragY + lockWheelDragY));

            // As with the mark arrow, the tip (bottom center) sits on the latest point.
            int arrowLeft = (int) (point.getX() - guideArrowBitmapWidth / 2.0f);
            int arrowTop = (int) (point.getY() - guideArrowBitmapHeight);

            int arrowRight = (int) (point.getX() + guideArrowBitmapWidth / 2.0f);
            int arrowBottom = (int) (point.getY());
            guideArrowRect.set(arrowLeft, arrowTop, arrowRight, arrowBottom);
            if (guideArrowRect != null && point != null) {
                canvas.save();
                canvas.rotate((-drawArrowAngle + rotateAngle) % 360, point.getX(), point.getY());
                canvas.drawBitmap(guideArrowBitmap, null, guideArrowRect, new Paint());
                canvas.restore();
            }
        }
    }

    private void drawBgLine(Canvas canvas) {//背景栅格线
        // Grid spacing scales with zoom. The offset is the pan modulo the spacing, so the grid
        // slides without drifting. For example, scale 1.5 gives spacing 90, and moveBgLineY 200
        // gives an offset of 20.
        float space = 60 * this.scale;
        // getHeight() / 2 is integer division, so an odd size drops the half pixel.
        float verticalPixel = getHeight() / 2;
        float horizontalPixel = getWidth() / 2;
        float offsetVerticalScreenDistance = this.moveBgLineY % space;
        float offsetHorizontalScreenDistance = this.moveBgLineX % space;

        canvas.drawLine(0, verticalPixel + offsetVerticalScreenDistance, getWidth(), verticalPixel + offsetVerticalScreenDistance, this.bgLinePaint);
        canvas.drawLine(horizontalPixel + offsetHorizontalScreenDistance, 0, horizontalPixel + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);


        // Lines are drawn in pairs outward from the center. The loop runs ceil(half / space)
        // times, so the outermost line may fall outside the view.
        for (int i = 0; i < verticalPixel / space; i++) {
            canvas.drawLine(0, verticalPixel - (i + 1) * space + offsetVerticalScreenDistance, getWidth(), verticalPixel - (i + 1) * space + offsetVerticalScreenDistance, this.bgLinePaint);
            canvas.drawLine(0, verticalPixel + (i + 1) * space + offsetVerticalScreenDistance, getWidth(), verticalPixel + (i + 1) * space + offsetVerticalScreenDistance, this.bgLinePaint);
        }
        for (int i = 0; i < horizontalPixel / space; i++) {
            canvas.drawLine(horizontalPixel - (i + 1) * space + offsetHorizontalScreenDistance, 0, horizontalPixel - (i + 1) * space + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);
            canvas.drawLine(horizontalPixel + (i + 1) * space + offsetHorizontalScreenDistance, 0, horizontalPixel + (i + 1) * space + offsetHorizontalScreenDistance, getHeight(), this.bgLinePaint);
        }
    }

    private void drawMoveWidget(Canvas canvas) {//插入/移动模式
        this.paint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
        this.paint.setStrokeWidth(6);
        // Gesture previews and snap guides are drawn only in mode 3. The preview also needs the
        // touch-down point to lie inside the device quadrilateral.
        if (mode == 3) {
            if (DrawUtils.isWithinTheScopeOf(down_x, down_y, deviceBg1, deviceBg2,deviceBg3,deviceBg4)) {//点击区域在设备范围内
                // canvasType 0 draws a rectangle outline between the down and move points, 1 draws
                // a straight line, and 5 draws an axis-locked dotted reference line.
                if (canvasType == 0) {

                    Log.v("drawMoveWidget","drawMoveWidget");
                    canvas.drawLine(move_x, down_y, down_x, down_y, this.paint);
                    canvas.drawLine(move_x, down_y, move_x, move_y, this.paint);
                    canvas.drawLine(move_x, move_y, down_x, move_y, this.paint);
                    canvas.drawLine(down_x, down_y, down_x, move_y, this.paint);
                }
                if (canvasType == 1) {
                    canvas.drawLine(down_x, down_y, move_x, move_y, this.paint);
                }
                if (canvasType == 5) {
                    // This snaps to the dominant axis and overwrites the stored move point. For
                    // example, down (100, 100) and move (180, 130) give dx 80 >= dy 30, so move_y
                    // becomes 100.
                    if (Math.abs(move_x - down_x) >= Math.abs(move_y - down_y)) {
                        move_y = down_y;
                    } else {
                        move_x = down_x;
                    }
                    this.drawDottedLine(canvas, referenceLinePaint, new Point(down_x, down_y), new Point(move_x, move_y), false, true);
                }
            }
            for (AdsorbModel adsorbModel : adsorbModelList) {

                // A model with circles draws radius-40 circles; otherwise its rectangle outlines
                // are drawn. Dotted lines are drawn in both cases.
                if (adsorbModel.getCircleList() != null && adsorbModel.getCircleList().size() >= 1) {
                    for (PointAbsorb pointAbsorb : adsorbModel.getCircleList()) {
                        canvas.drawCircle(pointAbsorb.getCirclePoint().getX(), pointAbsorb.getCirclePoint().getY(), 40, drawCirclePaint);
                    }
                } else {
                    for (DottedLine dottedLine : adsorbModel.getRectModel()) {
                        Point startPoint = dottedLine.getStartPoint();
                        Point endPoint = dottedLine.getEndPoint();
                        canvas.drawRect(new Rect((int) startPoint.getX(), (int) startPoint.getY(), (int) endPoint.getX(), (int) endPoint.getY()), drawRectPaint);
                    }
                }
                for (DottedLine dottedLine : adsorbModel.getDottedLineList()) {
                    this.drawDottedLine(canvas, drawDottedLInePaint, dottedLine.getStartPoint(), dottedLine.getEndPoint(), false, false);
                }
            }
        }
    }

    /**
     * 绘制当前实时轨迹
     */

    private void drawCurrentWheelPath(Canvas canvas) {
        STWheelCommonPoint stWheelCommonPoint;
        if (SmartWheelConfig.getInstance().getTempCoordinates().size() > 0) {
            CopyOnWriteArrayList<STWheelCommonPoint> coordinates = SmartWheelConfig.getInstance().getTempCoordinates();
            // The path color comes from pathModel only outside guide mode. Only that branch also
            // recolors paint and drawCloseLinePaint.
            if (!Constans.WHEEL_GUIDE && pathModel != null && !v2.utils.StrUtil.isEmpty(pathModel.getColor())) {

                paint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

                drawCloseLinePaint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

                drawWheelPathPaint.setColor(Color.parseColor(DeviceUtil.getColor(pathModel.getColor())));

            } else if (Constans.WHEEL_GUIDE) {
                drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
            } else {
                drawWheelPathPaint.setColor(getContext().getResources().getColor(R.color.blue_3367A0));
            }
            // cartaPathPaint aliases drawWheelPathPaint. A nonzero style swaps in a break-style
            // paint and forces red. If no case matches, drawWheelPathPaint itself is turned red.
            this.cartaPathPaint = this.drawWheelPathPaint;
            if (coordinates != null && coordinates.size() >= 1) {
                // The latest raw point becomes tempArrowPoint, which drawMiletusArrow uses to
                // place the arrow. It keeps this value after the list empties.
                tempArrowPoint = coordinates.get(coordinates.size() - 1).getRawData();//记录当前最新点
            }
            if (wheelPathModel.getStyle() != 0) {
                switch (LineBreakStyle.getBreakStyle(wheelPathModel.getStyle())) {
                    case LineBreakStyleShortDot:
                        cartaPathPaint = this.lineBreakShortDotPaint;
                        break;
                    case LineBreakStyleLongDot:
                        cartaPathPaint = this.lineBreakLongDotPaint;
                        break;
                    case LineBreakStyleLine:
                        cartaPathPaint = this.lineBreakLinePaint;
                        break;
                }
                cartaPathPaint.setColor(getContext().getResources().getColor(R.color.red_ef6051));
            }

            //绘制新增轨迹片段
            for (int i = 0; i < coordinates.size(); i++) {
                stWheelCommonPoint = coordinates.get(i);
                startDrawWheelPoint = DrawUtils.scaleDistanceToPoint(startDrawWheelPoint, stWheelCommonPoint.getRawData(), dragX + wheelDragX + scaleDragX + lockDragX, dragY + wheelDragY + lockDragY + scaleDragY);
                if (i == 0) {//记录当前起点
                    lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                    lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                }
                // After the loop this holds the screen position of the newest coordinate.
                lastDrawWheelPoint.setX(startDrawWheelPoint.getX());
                lastDrawWheelPoint.setY(startDrawWheelPoint.getY());
                if (i == 0) {
                    // The path is reset on the first point, so it is rebuilt from every coordinate
                    // on each frame.
                    cartaPath.reset();
                    cartaPath.moveTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());
                } else
                    cartaPath.lineTo(startDrawWheelPoint.getX(), startDrawWheelPoint.getY());

            }
            canvas.drawPath(cartaPath, cartaPathPaint);
        }

    }

    private void drawRedCross(Canvas canvas) {//绘制校准时，参考红十字
        if (showTipCross) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.RED);
            float widthReal = getRealWidth();
            float heightReal = getRealHeight();
            float widthCenter = (float) (widthReal * 0.5);
            float heightCenter = (float) (heightReal * 0.5);
            canvas.drawLine(widthCenter - 10, heightCenter, widthCenter + 10,
                    heightCenter, paint);
            canvas.drawLine(widthCenter, heightCenter - 10, widthCenter,
                    heightCenter + 10, paint);
        }
    }

    private Bitmap magnifyingBitMap;//放大镜截图
    private boolean showMagnifying;//在BanckGoundImage伸缩移动时，放大镜

    private void drawMagnifyingClass(Canvas canvas) {
        Log.v("drawMagnifyingClass", ":" + showMagnifying);
        if (showMagnifying) {
            float bottom = getBottom();
            float cY = 0;
            // The lens (radius 120) is drawn 200 px above the touch (80 gap + 120). For example, Y
            // 500 gives 300. If that would go above the top, it flips below: Y 150 gives 350. A
            // touch at or past getBottom() is clamped to getBottom() - 200.
            if (magnifyingClassY - 80 - 120 < 0) {
                cY = magnifyingClassY + 80 + 120;//翻转显示到背景边缘Y~~要加上放大镜的高
            } else {
                if (magnifyingClassY >= bottom)
                    cY = bottom - 80 - 120;
                else
                    cY = magnifyingClassY - 80 - 120;//BG屏幕像素坐标向上移动
            }
            if (magnifyingBitMap != null) {
                Rect rect = new Rect((int) (magnifyingClassX - 120), (int) (cY - 120), (int) (magnifyingClassX + 120), (int) (cY + 120));
                RectF rectF = new RectF((int) (magnifyingClassX - 120), (int) (cY - 120), (int) (magnifyingClassX + 120), (int) (cY + 120));
                // A separate layer lets SRC_IN clip the snapshot to the circle just drawn, without
                // erasing pixels already on the canvas.
                int count = canvas.saveLayer(rectF, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(12);
                paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_dadada));
                canvas.drawCircle(magnifyingClassX, cY, 120, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(magnifyingBitMap, null, rect, paint);
                // The xfermode is cleared because paint is shared with later drawing.
                paint.setXfermode(null);
                canvas.restoreToCount(count);

                // The ring is drawn after the layer is restored, so it is not clipped by SRC_IN.
                paint.setStyle(Paint.Style.STROKE);//空心样式
                paint.setStrokeWidth(12);
                paint.setColor(getContext().getResources().getColor(R.color.app_theme_background_dadada));
                canvas.drawCircle(magnifyingClassX, cY, 120, paint);

                //十字

                paint.setStrokeWidth(4);
                paint.setColor(Color.RED);

                canvas.drawLine(magnifyingClassX, cY + 15, magnifyingClassX, cY - 15, paint);
                canvas.drawLine(magnifyingClassX + 15, cY, magnifyingClassX - 15, cY, paint);

            }
        }
    }


}
