package library.view;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.example.baseble.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import library.base.enentbus.CommonEvent;
import library.dialog.FontInfoPop;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.AdsorbModel;
import library.model.AreaModel;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.CoordinateUtil;
import library.utils.DrawUtils;
import v2.utils.DistanceUtil;
import v2.utils.FileUtil;

/**
 * 智轮画布
 */
public class SmartWheelRenderView extends View {
    /**文本提示*/
    private FontInfoPop fontInfoPop;
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;
    private BufferedWriter testDataWriter;
    private File saveTestData;

    private ExecutorService cachedThreadPool;
    private Runnable moveRunnable;
    private Runnable calWheelArea;
    private Runnable calWidgetArea;
    private List<AdsorbModel> adsorbModelList;//吸附点
    private CopyOnWriteArrayList<Point> adsorbPoints;//吸附点集合
    private float rotateAngle;//旋转角度
    Point rotationPoint;//旋转框的点
    Rect rotationRect;//旋转框的位置

    RectF monolateralRect;//单边的点


    private boolean isConfirmOutBg;
    private boolean isFirstOutBg;
    private ArrayBlockingQueue<Float> angleList;
    private ArrayBlockingQueue<Integer> angleDatas;
    /**回调进行的操作*/
    ViewOfActionLinstener actionLinstener;
    /**是否在smartwheel上*/
    private boolean isTouchInWheelPath;
    private boolean isTouchInWidget;

    List<DottedLine> dottedLineList;

    private int canvasType = -1;
    boolean hasBackground = false;

    private long longDownTime;//长按时间
    private boolean isMarkEditMode;
    private boolean isStartDrawPath;
    private boolean isNewStartHere;/**新的起手点*/
    private int mode;

    float wheelMovex;
    float wheelMovey;

    /**是否正在移动点*/
    private boolean isMove;
    private boolean isPopShow;
    private boolean isClickStop;//点击暂停时触发

    private float newStartX;//点击了以这个位置开始的点的x和y
    private float newStartY;
    private Bitmap noteBitmap;//显示批注的图标

    private float wheelDragX;
    private float wheelDragY;
    /**滑动后的点的坐标x*/
    private float dragX;
    /**滑动后的点的坐标y*/
    private float dragY;

    private boolean isEditBgModel;//是否进入编辑模式

    private float down_x = 10.0F;
    private float down_y = 10.0F;
    private float move_x = 20.0F;
    private float move_y = 20.0F;
    private float up_x = 20.0F;
    private float up_y = 20.0F;

    private float dragSelectX;
    private float dragSelectY;
    long moveTime;
    private boolean isZoome;

    private void moveSelectView() {
        if (!Constans.IS_START_DRAW_PATH) {
            if (mode == 3 && isTouchInWidget && canvasType == -1) {
                // A run of moveRunnable is queued 300 ms later on every qualifying move event.
                postDelayed(moveRunnable, 300);
                if (SmartWheelConfig.getInstance().hasWidgetSelect()) {
                    if (isTouchInWidget) {
                        dragSelectX = move_x - dragDown_x;
                        dragSelectY = move_y - dragDown_y;
                        dragDown_x = move_x;
                        dragDown_y = move_y;
                        DrawUtils.dragSelectView(dragX, dragY, dragSelectX, dragSelectY, hasBackground);
                        afterTouchSaveData = true;
                        invalidate();
                    }
                }
            }
        }
    }

    /**
     * 计算拖动背景偏移量
     */
    private void calBgMoveOffset() {
        //原位置的偏移距离（屏幕像素）
        if (!Constans.IS_START_DRAW_PATH) {
            // Canvas types 0, 1, 5 and 6 never pan here.
            boolean isBgCanvas = canvasType == 0 ||
                    canvasType == 1 || canvasType == 6
                    || canvasType == 5;
            // Panning the background is blocked by a selected wheel path only when that path is
            // not locked; calMoveOffset blocks on any selection or lock.
            if ((isArrowTouch && isArrowSelect) || //移动箭头时
                    mode != 3 ||
                    isBgCanvas ||
                    isTouchInWidget || //触摸到了控件时
                    (selectWheelIndex != -1 && !isCurrentSelectLock()
                    )) {
                return;
            }
            // Unlike calMoveOffset, this is the total offset from the press point, recomputed on
            // every move and not accumulated.
            moveBgLineX = move_x - down_x;
            moveBgLineY = move_y - down_y;
            invalidate();
            Log.v("onTouchMove", "3");
        }
    }

    private void calMoveOffset() {
        if (!Constans.IS_START_DRAW_PATH) {
            //原位置的偏移距离（屏幕像素）
            boolean isBgCanvas = canvasType == 0 ||
                    canvasType == 1 || canvasType == 6
                    || canvasType == 5;
            if ((isArrowTouch && isArrowSelect) || //移动箭头时
                    mode != 3 ||
                    isBgCanvas ||
                    isTouchInWidget || //触摸到了控件时
                    selectWheelIndex != -1 ||
                    isHasLock || //锁定时
                    (isSelectWheelLock() && selectWheelIndex != -1)
            ) {
                return;
            }
            // Incremental pan: each step is added to dragX/dragY and the reference moves on.
            // Example: dragX 0, dragDown_x 100, move_x 130 makes dragX 30 and dragDown_x 130.
            dragMoveX = move_x - dragDown_x;
            dragMoveY = move_y - dragDown_y;
            dragX += dragMoveX;
            dragY += dragMoveY;
            dragDown_x = move_x;
            dragDown_y = move_y;
            invalidate();
            Log.v("onTouchMove", "4：dragX：" + dragX + "dragY：" + dragY);
        }
    }

    private float lockDragX;
    private float lockDragY;


    private boolean isLineBreakMode;// 是否进入断开模式标识
    private MarkModel lineBreakStartMark;// 记录断线 起点mark
    private MarkModel lineBreakEndMark;// 记录断线 终点mark
    private MarkModel lineBreakMark;// 记录点击的断线点对应的mark
    private WheelPathModel lineBreakPathModel;//记录点击的断线点对应的路线
    private WheelPathModel correlationLineBreakPathModel;//记录点击的断线点对应的路线
    private STWheelCommonPoint lastLineBreakPoint;// 最后点击的断线点
    private List<STWheelCommonPoint> stPoints;



    private MarkModel dragEditMark;
    private MarkModel tmpEditMark;
    /**是否是选择了标注点*/
    private boolean isSelectMark;
    /**选中的标注点的位置*/
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;



    private int fileType;//判断当前编辑的是什么文件类型

    private boolean afterTouchSaveData;

    private boolean isNeedUpdateLocation;//是否需要更新位置

    /**是否显示放大镜*/
    private boolean showMagnifying;
    /**位置关联线的最后一个点*/
    private Point latestPoint;

    private Bitmap arrowBitmap;
    private Point lastArrowPoint;
    private Point tempArrowPoint;//暂存上一个点的位置
    private Rect arrowRect;
    private boolean isArrowSelect;

    private boolean isArrowTouch;
    Rect bgRect;

    private int selectWheelIndex;
    private CopyOnWriteArrayList<AreaModel> areaModels;
    private DrawingBackgroundImageModel photoBg;

    float oldWheelMoveX;
    float oldWheelMoveY;

    PathModel pathModel;

    private float lockDownX = 10f;
    private float lockDownY = 10f;
    /**
     * 选中的标注点位置
     */
    private MarkModel dragMark;
    private NoteModel dragNote;
    private int dragNoteIndex;
    /**
     * 拖动的控件点的序号
     */
    private int dragWidgetIndex;

    /**
     * 矫正角度
     */
    private float drawArrowAngle;
    /**
     * 箭头的角度
     */
    private float rotateArrowAngle;
    private boolean showTipCross;


    private boolean isHasLock;
    /**屏幕X*/
    private float dragDown_x = 10f;
    /**屏幕Y*/
    private float dragDown_y = 10f;

    private float dragMoveX;
    private float dragMoveY;

    private void checkIsInWidget(MotionEvent event) {
        if (!isDrawType || isLineBreakMode || isMarkEditMode) {
            return;
        }
        // The scan runs on the io scheduler, so this method returns before isPopShow,
        // isTouchInWidget, dragNote or dragNoteIndex are set.
        Observable.just(1).observeOn(Schedulers.io()).subscribe(i -> {
            for (DottedLine dottedLine : dottedLineList) {
                boolean xClick = false;
                boolean yClick = false;
                // Hit box is a square ±80 px around the control point with open bounds. The first
                // matching dotted line wins.
                if (dottedLine.getControlPoint().getX() - 80.0F < event.getX()
                        && dottedLine.getControlPoint().getX() + 80.0F > event.getX()) {
                    xClick = true;
                }
                if (dottedLine.getControlPoint().getY() - 80.0F < event.getY()
                        && dottedLine.getControlPoint().getY() + 80.0F > event.getY()) {
                    yClick = true;
                }
                if (xClick && yClick) {
                    String distanceWithCurrentUnit = DistanceUtil.getPointDistanceWithCurrentUnit(dottedLine.getStartPoint(), dottedLine.getEndPoint());
                    fontInfoPop.setWarnInfo(distanceWithCurrentUnit, (int) event.getX(), (int) event.getY(), dottedLine.getFlag());
                    isPopShow = true;
                    break;
                }
            }
            for (SelectWidgetModel selectWidget : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
                //遍历每个点，以全局变量dragX、dragY为偏移基数，计算点击点是否在某控件的点上
                if (DrawUtils.checkWidgetClick(selectWidget.getWidgetModel(), down_x, down_y, dragX, dragY)) {
                    isTouchInWidget = true;
                    break;
                }
            }
            CopyOnWriteArrayList<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
            for (int j = 0; j < noteModels.size(); j++) {
                NoteModel noteModel = noteModels.get(j);
                Point mark = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX, dragY);
                Point upLeft = new Point();
                Point rightBottom = new Point();
                Point downLeft = new Point();
                Point downRight = new Point();
                // The note icon is anchored at its bottom centre. Example: a 40×60 icon at (200,
                // 300) covers (180, 240) to (220, 300).
                upLeft = new Point(mark.getX() - noteBitmap.getWidth() / 2, mark.getY() - noteBitmap.getHeight());
                rightBottom = new Point(mark.getX() + noteBitmap.getWidth() / 2, mark.getY());
                if (DrawUtils.isWithinTheScopeOf(event.getX(), event.getY(), upLeft, rightBottom)) {
                    dragNote = noteModel;
                    dragNoteIndex = j;
                    break;
                }
            }
        });
    }

    private void clickWidgetEditOrLength() {
        if (mode != 6 || isMarkEditMode || fileType == 2) {
            return;
        }

        Observable.just(1).observeOn(Schedulers.io()).subscribe(i -> {
            if (SmartWheelConfig.getInstance().hasWidgetSelect()) {
                for (SelectWidgetModel selectWidgetModel : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
                    WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
                    if (!widgetModel.getValid()) {
                        continue;
                    }
                    // Only widget types 1, 3, 4 and 5 respond, and only once monolateralRect
                    // exists. One event is sent for each matching selected widget.
                    if (monolateralRect != null && (widgetModel.getWidget_type() == 3 ||
                            widgetModel.getWidget_type() == 1 ||
                            widgetModel.getWidget_type() == 4 ||
                            widgetModel.getWidget_type() == 5)) {
                        Point startPoint = new Point(monolateralRect.left, monolateralRect.top);
                        Point endPoint = new Point(monolateralRect.right, monolateralRect.bottom);
                        if (DrawUtils.isWithinTheScopeOf(down_x, down_y, startPoint, endPoint)) {
                            if (actionLinstener != null) {
                                actionLinstener.actionListener(new CommonEvent<Double>("command_modify_monolateral",
                                        monolateralLength));
                            }
                        }
                    }
                }
            }
        });
    }
    public void resetValues() {
        lineBreakPathModel = null;
        correlationLineBreakPathModel = null;
        lineBreakStartMark = null;
        lineBreakEndMark = null;
        lineBreakMark = null;
        stPoints.clear();
        lastLineBreakPoint = null;
        isSelectMark = false;
        tmpEditMark = null;
        dragEditMark = null;
        dragWidgetIndex = -1;
        showMagnifying = false;
        mode = 1;
        // The subscription is disposed before the timer and subscriber are nulled further down, so
        // a running tick sequence stops.
        if (timer != null) {
            subscriber.dispose();
        }
        if (fontInfoPop != null) {
            fontInfoPop.dismiss();
        }
        isArrowTouch = false;
        lockDownX = 0;
        lockDownY = 0;
        isMove = false;
        isTouchInWidget = false;
        Log.v("selectWidget2", "isTouchWidget:" + isTouchInWidget);
        isPopShow = false;
        longDownTime = 0;
        timer = null;
        subscriber = null;
        adsorbModelList.clear();
        adsorbPoints.clear();
        isZoome = false;
        move_x = 0;
        move_y = 0;
        dragNote = null;
        dragNoteIndex = -1;
        dragMark = null;
        showMagnifying = false;
        showTipCross = false;
        lockDragX = 0;
        lockDragY = 0;
        SmartWheelConfig.getInstance().setDragMark(null);
    }
    private float moveBgLineX;
    private float moveBgLineY;

    /**
     * 点击背景图时切换其选中状态
     */
    private void bgClick(MotionEvent event) {
        if (mode == 6 && !isMarkEditMode && isEditBgModel && photoBg != null) {
            // A selected widget or path takes priority and clears the background selection.
            if (isWidgetOrPathSelect()) {
                photoBg.setSelect(false);
                return;
            }
            if (isEditBgModel && photoBg.getImage() != null && mode == 6 && bgRect != null) {
                // 背景四个角（首尾闭合），按背景旋转角度旋转后判断点击点是否在其中
                List<Point> bgCorners = new ArrayList<>();
                bgCorners.add(new Point(bgRect.left, bgRect.top));
                bgCorners.add(new Point(bgRect.right, bgRect.top));
                bgCorners.add(new Point(bgRect.right, bgRect.bottom));
                bgCorners.add(new Point(bgRect.left, bgRect.bottom));
                bgCorners.add(new Point(bgRect.left, bgRect.top));
                List<Point> rotatedCorners = CoordinateUtil.coordinateRotationAngle(bgCorners,
                        new Point(bgRect.centerX(), bgRect.centerY()), photoBg.getRotateAngle() % 360.0F);
                boolean isInBg = DistanceUtil.checkIsPtInPoly(new Point(event.getX(), event.getY()), rotatedCorners);
                // A tap selects the background only inside its rotated outline. When it is already
                // selected, any tap clears it, inside or out.
                if (!photoBg.isSelect()) {
                    if (isInBg) {
                        photoBg.setSelect(true);
                    }
                } else {
                    photoBg.setSelect(false);
                }
                invalidate();
            }
        }
    }

    public void noteClick() {
        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
            // Here notes are offset by both the canvas drag and the wheel drag. checkIsInWidget
            // uses the canvas drag alone.
            Point mark = DrawUtils.distanceToPoint(new Point(noteModel.getX(), noteModel.getY()), dragX + wheelDragX,
                    dragY + wheelDragY);
            Point upLeft = new Point(mark.getX() - noteBitmap.getWidth() / 2, mark.getY() - noteBitmap.getHeight());
            Point rightBottom = new Point(mark.getX() + noteBitmap.getWidth() / 2, mark.getY());
            if (!DrawUtils.isWithinTheScopeOf(up_x, up_y, upLeft, rightBottom)) {
                continue;
            }
            // Outside mode 2 a tap opens the first hit note and stops. In mode 2 there is no
            // break, so every note under the tap toggles.
            if (Constans.CURRENT_MODE != 2) {
                Messenger.getDefault().send(noteModel, "SHOW_NOTE");
                break;
            }
            // 已选中的批注再次点击则取消选中，否则加入选中列表
            boolean isRemoved = false;
            // Removing while iterating is allowed on a CopyOnWriteArrayList because the loop walks
            // a snapshot. Every entry with this id is removed.
            for (MarkModel selectMark : selectMarkModels) {
                if (selectMark.isNote() && selectMark.getId() == noteModel.getId()) {
                    selectMarkModels.remove(selectMark);
                    Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
                    invalidate();
                    isRemoved = true;
                }
            }
            if (!isRemoved) {
                MarkModel noteMark = new MarkModel();
                noteMark.setNote(true);
                noteMark.setDistance(getNoteDistance(noteModel));
                noteMark.setTmpDistance(getNoteGuideDistance(noteModel));
                noteMark.setId(noteModel.getId());
                noteMark.setX(noteModel.getX());
                noteMark.setY(noteModel.getY());
                selectMarkModels.add(noteMark);
                Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
                invalidate();
            }
        }
    }

    public void moveNote(MotionEvent event) {
        // Notes move only in mode 7 with drawing enabled, outside path recording and while no zoom
        // gesture is active. moveTime records the last move handled.
        if (!Constans.IS_START_DRAW_PATH && mode == 7 && isDrawType && event.getPointerCount() >= 1 && !isZoome) {
            moveTime = new Date().getTime();
            if (canvasType != 2) {
                dragSelectX = move_x - dragDown_x;
                dragSelectY = move_y - dragDown_y;
                dragDown_x = move_x;
                dragDown_y = move_y;
                if (dragNote != null) {
                    Point offset = DrawUtils.moveDistancePoint(new Point(), dragSelectX, dragSelectY);
                    dragNote.setX(dragNote.getX() + offset.getX());
                    dragNote.setY(dragNote.getY() + offset.getY());
                    // Written back by the index recorded when the note was hit, so the list must
                    // not be reordered between press and move.
                    SmartWheelConfig.getInstance().getNoteModels().set(dragNoteIndex, dragNote);
                    invalidate();
                }
            }
        }
    }

    public void moveMoveWidgetPoint(MotionEvent event) {
        if (!Constans.IS_START_DRAW_PATH && mode == 14 && isDrawType && selectWheelIndex == -1
                && event.getPointerCount() >= 1 && !isZoome) {
            moveTime = new Date().getTime();
            if (canvasType != 2) {
                // Delta since the previous move event, not since the press, because dragDown_x/y
                // are advanced each time. Example: press at x=100, moves to 110 then 125 give
                // steps of 10 and 15.
                dragSelectX = move_x - dragDown_x;
                dragSelectY = move_y - dragDown_y;
                dragDown_x = move_x;
                dragDown_y = move_y;
                if (dragWidgetIndex != -1) {
                    Point offset = DrawUtils.moveDistancePoint(new Point(), dragSelectX, dragSelectY);
                    // Only the first selected widget is edited, so at least one widget must be
                    // selected while dragWidgetIndex is not -1.
                    WidgetModel widgetModel = SmartWheelConfig.getInstance()
                            .getSelectWidgetModels().get(0).getWidgetModel();
                    CopyOnWriteArrayList<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();
                    WidgetPoint dragPoint = widgetPoints.get(dragWidgetIndex);
                    WidgetPoint prevPoint;
                    // The widget's points are treated as a closed ring: index 0's previous point
                    // is the last one, and the last one's next point is index 0.
                    if (dragWidgetIndex == 0) {
                        prevPoint = widgetPoints.get(widgetPoints.size() - 1);
                    } else {
                        prevPoint = widgetPoints.get(dragWidgetIndex - 1);
                    }
                    WidgetPoint nextPoint;
                    if (dragWidgetIndex == widgetPoints.size() - 1) {
                        nextPoint = widgetPoints.get(0);
                    } else {
                        nextPoint = widgetPoints.get(dragWidgetIndex + 1);
                    }
                    // Taken before the dragged point moves, so the horizontal-edge test below sees
                    // the edge as it was before this move step.
                    float nextDeltaY = nextPoint.getY() - dragPoint.getY();
                    dragPoint.setX(dragPoint.getX() + offset.getX());
                    dragPoint.setY(dragPoint.getY() + offset.getY());
                    // π/2 rounded to float: sin gives 1 and cos a tiny value near -4.4e-8, so each
                    // product keeps one axis of the offset and drops the other. Example: offset
                    // (5, 3) with a horizontal next edge moves the previous point by about (5, 0)
                    // and the next point by about (0, 3).
                    double rightAngle = 1.5707964F;
                    float sin = (float) Math.sin(rightAngle);
                    float cos = (float) Math.cos(rightAngle);
                    // 控件类型为1时，相邻两点按所在边的方向跟随拖动点移动
                    if (widgetModel.getWidget_type() == 1) {
                        // If the edge to the next point is horizontal (|Δy| < 0.1), the next point
                        // follows only the vertical offset and the previous point only the
                        // horizontal one; otherwise the roles swap. An edge that was horizontal or
                        // vertical stays so.
                        if (Math.abs(nextDeltaY) < 0.1) {
                            prevPoint.setX(prevPoint.getX() + offset.getX() * sin);
                            prevPoint.setY(prevPoint.getY() + offset.getY() * cos);
                            nextPoint.setX(nextPoint.getX() + offset.getX() * cos);
                            nextPoint.setY(nextPoint.getY() + offset.getY() * sin);
                        } else {
                            prevPoint.setX(prevPoint.getX() + offset.getX() * cos);
                            prevPoint.setY(prevPoint.getY() + offset.getY() * sin);
                            nextPoint.setX(nextPoint.getX() + offset.getX() * sin);
                            nextPoint.setY(nextPoint.getY() + offset.getY() * cos);
                        }
                    }
                    changeMenuPos();
                    cachedThreadPool.execute(calWidgetArea);
                    invalidate();
                }
            }
        }
    }

    public void addBgClean() {
        dragX = 0f;
        dragY = 0f;
        invalidate();
    }

    public void clearDrag() {
        isTouchInWheelPath = false;
        wheelMovex = 0f;
        wheelMovey = 0f;
        oldWheelMoveX = 0f;
        oldWheelMoveY = 0f;
        angleList.clear();
        angleDatas.clear();
        // Both out-of-background flags are set back to true together with the cleared angle
        // queues.
        isFirstOutBg = true;
        isConfirmOutBg = true;
        invalidate();
    }

    public void duplcatetheSelect(int mode, View btnView) {
        DrawUtils.duplcateTheSelect(mode);
    }

    public void setNewStartHere(boolean newStartHere) {
        isNewStartHere = newStartHere;
        if (newStartHere) {
            latestPoint = new Point(newStartX, newStartY);
            addMark();
            invalidate();
        }
    }

    public void setIsStart(boolean isStart) {
        // Set on both start and stop, so either change asks for a location update.
        isNeedUpdateLocation = true;
        isStartDrawPath = isStart;
    }

    public boolean isStartDrawPath() {
        return isStartDrawPath;
    }

    public void clearWheelData() {
        lastArrowPoint = null;
        tempArrowPoint = null;
        areaModels.clear();
        cleaGpsPath();
    }

    public void initArrowBitmap() {
        this.isArrowTouch = false;
        this.isArrowSelect = false;
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
    }

    public void deletePath() {
        this.selectWheelIndex = -1;
        this.rotationPoint = null;
        this.rotationRect = null;
    }

    /**
     * The flag is stored before the area task is queued on the pool.
     */
    public void calWheelArea(boolean isClickStop) {
        this.isClickStop = isClickStop;
        cachedThreadPool.execute(calWheelArea);
    }
    public void createTestData(boolean create) {
        // With no path model neither branch runs, so a call with false leaves any open writer as
        // it is.
        if (pathModel == null) {
            return;
        }
        if (create) {
            // /path_file/文件名/路径名.txt
            File pathFile = new File(FileUtil.CACHE_FILE_PATH, "path_file/");
            if (!pathFile.exists()) {
                // mkdir creates one level only, so FileUtil.CACHE_FILE_PATH must already exist.
                pathFile.mkdir();
            }
            File fileModelFile = new File(pathFile , SmartWheelConfig.getInstance().getFileModel().getName());
            if (!fileModelFile.exists()) {
                fileModelFile.mkdir();
            }

            saveTestData = new File(fileModelFile, String.format("%s.txt",pathModel.getName()));
            if (!saveTestData.exists()) {
                try {
                    saveTestData.createNewFile();
                } catch (IOException e) {
                    // Failure to create the file or writer is rethrown unchecked. Failure on close
                    // is only printed.
                    throw new RuntimeException(e);
                }
            }
            try {
                // FileWriter without append truncates an existing file, so each start overwrites
                // that path's earlier data.
                testDataWriter = new BufferedWriter(new FileWriter(saveTestData));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            if (testDataWriter != null) {
                try {
                    testDataWriter.flush();
                    testDataWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            saveTestData = null;
        }

    }
    public void stopWheel() {
        createTestData(false);
        // The wheel's travel is converted to pixels and folded into the canvas offset before the
        // wheel drag offsets are zeroed.
        dragX -= DistanceUtil.distanceToPx(-wheelMovex);
        dragY -= DistanceUtil.distanceToPx(-wheelMovey);
        wheelDragX = 0f;
        wheelDragY = 0f;
        arrowRect = null;
    }


    public void clearRotateAngleWhenAddNewPath() {
        rotateAngle = 0f;
        rotateArrowAngle = 0f;
    }

    double monolateralLength;
    private float azimuthAngle;
    float heading;

    private boolean isDrawType;
    public void setGuideAngel() {
        // The current heading becomes the azimuth, and the arrow is drawn at its negative.
        // Example: heading 30 gives drawArrowAngle -30.
        azimuthAngle = heading;
        drawArrowAngle = -azimuthAngle;
    }
}
