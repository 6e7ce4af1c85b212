package library.view;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.example.baseble.R;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.weight.showcaseview.ShowcaseView;

/**
 * Canvas view for wheel paths, marks and a background photo. Pan offsets live in dragX/dragY, and
 * a lock gesture's pending drag and zoom are held apart until saveLockData folds them in.
 */
public class SmartWheelRenderView extends View {

    private float lastZoomeRate;
    private float lockZoomeRate;
    private float lockDragX;
    private float lockDragY;
    private float lockWheelDragX;
    private float lockWheelDragY;
    private float lastLockDragX;
    private float dragY;
    private float dragX;
    private float lastLockDragY;
    private boolean isHasLock = false;

    private boolean isDrawType;

    private float scaleDragX;
    private float scaleDragY;
    private int dragWidgetIndex;

    private DrawingBackgroundImageModel photoBg;

    private int mode;

    private Rect markEditRect;
    private MarkModel dragEditMark;
    private List<MarkModel> addMarks;
    private double backGroundWidth;
    private double backGroundHeight;

    private ShowcaseView.Builder builder;

    private List<STWheelCommonPoint> stPoints;
    private Bitmap arrowBitmap;
    private Rect arrowRect;

    private boolean isStartDrawPath, isTouchInWheelPath, isEditBgModel, showMarkEditBitmap,isMarkEditMode,
            isArrowTouch, ismarkEditRectTouch, isArrowSelect, isSelectMark, isConfirmOutBg,
            isLineBreakMode;
    boolean hasBackground;

    Point oriPoint, oriDisPoint, latOffPoint;

    private MarkModel lineBreakStartMark, lineBreakEndMark, lineBreakMark;
    private WheelPathModel lineBreakPathModel;
    private WheelPathModel correlationLineBreakPathModel;
    private STWheelCommonPoint lastLineBreakPoint;
    private float moveBgX;
    private float moveBgY;
    private Runnable calWheelArea;

    public boolean isHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public void saveLockData() {
        isTouchInWheelPath = false;
        // Nothing is committed for an identity lock transform (zoom 1, no drag), when no lock is
        // active, or while the selected background is being edited. isTouchInWheelPath is cleared
        // even on these early returns.
        if ((lockZoomeRate == 1 && lockDragX == 0 && lockDragY == 0) || !isHasLock
                || (bgSelect() && isEditBgModel)) {
            return;
        }


        Point cDaT;

        cDaT = new Point();

        cDaT = DrawUtils.moveDistancePoint(cDaT, lockDragX, lockDragY);

        // The pending lock drag is applied to all stored geometry with the opposite sign. The
        // select menu gets the same negated offset so it stays aligned with the shapes.
        DrawUtils.dragAll(-cDaT.getX(), -cDaT.getY(), false);
        moveSelectMenu(new Point(-cDaT.getX(), -cDaT.getY()));

        if (photoBg != null && lockZoomeRate != 1) {
            // minimum background size
            float width = 0.04f * SmartWheelConfig.getInstance().getViewWidth() * 0.2f / 60;
            float height = 0.04f * SmartWheelConfig.getInstance().getViewHeight() * 0.2f / 60;
            photoBg.getLength();
            photoBg.getHeight();

            if (backGroundWidth < width) {
                backGroundWidth = width;
            }
            if (backGroundHeight < height) {
                backGroundHeight = height;
            }
            photoBg.setHeight(backGroundHeight);
            photoBg.setLength(backGroundWidth);

            // The background is stored in Realm before the config copy is updated, and the
            // instance is closed once the lock data is saved.
            Realm realm = Realm.getDefaultInstance();
            DaoUtils.addOrUpdateRealmObject(photoBg, realm);
            SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(photoBg);

            SmartWheelConfig.getInstance().saveLockData();

            if (realm != null) {
                realm.close();
            }

        }

        // The wheel area is recalculated before the lock drag is folded into dragX/dragY. The lock
        // state is then reset to identity (zoom 1, offsets 0) so the next gesture starts from
        // zero.
        calWheelArea(false);
        dragX += lockDragX;
        dragY += lockDragY;

        lockDragX = 0;
        lockDragY = 0;
        lockZoomeRate = 1;
        lastZoomeRate = 1;
        lastLockDragX = 0;
        lastLockDragY = 0;
        backGroundWidth = 0;
        backGroundHeight = 0;
        isTouchInWheelPath = false;
        invalidate();
    }

    public void saveLockDataInBgEditModel() {
        // Returns early when the background was not moved in background edit mode.
        if (moveBgX == 0 && moveBgY == 0) {
            return;
        }

        Point cDaT;
        cDaT = new Point();
        cDaT = DrawUtils.moveDistancePoint(cDaT, moveBgX, moveBgY);

        // The true flag marks this as a background edit move, unlike the false passed by
        // saveLockData.
        DrawUtils.dragAll(-cDaT.getX(), -cDaT.getY(), true);
        if (photoBg != null) {
            Realm realm = Realm.getDefaultInstance();
            DaoUtils.addOrUpdateRealmObject(photoBg, realm);
            SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(photoBg);

            SmartWheelConfig.getInstance().saveLockData();

            if (realm != null) {
                realm.close();
            }

        }

        calWheelArea(false);
        dragX += lockDragX;
        dragY += lockDragY;

        lockDragX = 0;
        lockDragY = 0;
        lockZoomeRate = 1;
        lastZoomeRate = 1;
        lastLockDragX = 0;
        lastLockDragY = 0;
        backGroundWidth = 0;
        backGroundHeight = 0;
        isTouchInWheelPath = false;
        invalidate();
    }

    public void confirmOutBg() {
        isConfirmOutBg = true;
    }

    private void checkIsArrowSelect(MotionEvent event) {
        // Only handled in mode 6, outside path drawing and mark editing.
        if (mode == 6 && !isStartDrawPath && !isMarkEditMode) {
            boolean xflg = false;
            boolean yflg = false;
            Log.v("onRotate2", "isArrowSelect0:" + (arrowRect == null));

            // Acts as a toggle. A touch within 40 px of an unselected arrow selects it, and any
            // other touch (including one while already selected) deselects it.
            if (arrowRect != null && !isArrowSelect) {

                xflg = (event.getX() >= arrowRect.left - 40 && event.getX() <= arrowRect.right + 40) ? true : false;
                yflg = (event.getY() >= arrowRect.top - 40 && event.getY() <= arrowRect.bottom + 40) ? true : false;
                if (xflg && yflg) {
                    isArrowSelect = true;
                    Log.v("onRotate2", "isArrowSelect1:" + isArrowSelect);
                }

            } else {
                isArrowSelect = false;
            }
            if (isArrowSelect) {
                // The arrow bitmap is decoded again on every call to match the selection state.
                arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow_select);

            } else {
                arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plt_miletus_arrow);
            }
        }
    }

    private void touchIsArrowSelect(MotionEvent event) {
        boolean xflg;
        boolean yflg;
        // Sets isArrowTouch only to true, never false. The hit box is the arrow rect grown by 40
        // px on each side.
        if (!isMarkEditMode && !isLineBreakMode && isArrowSelect && arrowRect != null) {

            xflg = (event.getX() >= arrowRect.left - 40 && event.getX() <= arrowRect.right + 40) ? true : false;
            yflg = (event.getY() >= arrowRect.top - 40 && event.getY() <= arrowRect.bottom + 40) ? true : false;
            if (xflg && yflg) {
                isArrowTouch = true;
            }
        }
    }

    private void touchIsMarkEditRect(MotionEvent event) {
        boolean xflg;
        boolean yflg;
        // Cleared on every touch so a stale hit never carries over.
        ismarkEditRectTouch = false;
        if (isMarkEditMode && showMarkEditBitmap && markEditRect != null) {

            xflg = (event.getX() >= markEditRect.left - 20 && event.getX() <= markEditRect.right + 20) ? true : false;
            yflg = (event.getY() >= markEditRect.top - 20 && event.getY() <= markEditRect.bottom + 20) ? true : false;
            if (xflg && yflg) {
                ismarkEditRectTouch = true;
            }
        }
    }

    private void touchIsEditMark(MotionEvent event) {
        if (!isMarkEditMode || isSelectMark) {
            return;
        }
        if (addMarks.size() == 0) {
            return;
        }
        // Does not stop at the first hit: the last clickable mark within 65 px of the touch
        // becomes dragEditMark. Its tmp coordinates keep the position from before the drag.
        for (MarkModel mark : addMarks) {
            boolean xflg;
            boolean yflg;
            Point cDaT = DrawUtils.distanceToPoint(mark.getX(), mark.getY(), dragX, dragY);


            xflg = (event.getX() >= cDaT.getX() - 65 && event.getX() <= cDaT.getX() + 65) ? true : false;
            yflg = (event.getY() >= cDaT.getY() - 65 && event.getY() <= cDaT.getY() + 65) ? true : false;
            if (xflg && yflg) {
                if (mark.isCanClick()) {
                    dragEditMark = mark;
                    dragEditMark.setTmpX(mark.getX());
                    dragEditMark.setTmpY(mark.getY());
                }

            }
        }
    }

    private void touchIsInLineBreakEndPoint(MotionEvent event) {
        if (!isDrawType) {
            return;
        }
        boolean xflg = false;
        boolean yflg = false;
        if (!isLineBreakMode) {
            return;
        }
        lineBreakMark = null;
        isTouchInWheelPath = false;
        List<STWheelCommonPoint> finalPaths = new ArrayList<>();
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            stPoints.clear();
            // The casts require the config lists to hold CopyOnWriteArrayList instances. Wheel
            // paths and marks are parallel lists indexed by the same i.
            CopyOnWriteArrayList<WheelPathModel> paths = (CopyOnWriteArrayList<WheelPathModel>) SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            CopyOnWriteArrayList<MarkModel> marks = (CopyOnWriteArrayList<MarkModel>) SmartWheelConfig.getInstance().getTotalMarks().get(i);
            finalPaths.clear();
            for (WheelPathModel path : paths) {
                finalPaths.addAll(path.getStWheelCommonPoints());
                // Only selected paths with a non-zero style are tested. Once a hit is found, later
                // paths are skipped.
                if (path.getStyle() == 0 || !path.isSelect() || finalPaths.isEmpty() || isTouchInWheelPath) {
                    continue;
                }


                for (MarkModel mark1 : marks) {
                    // The last mark has no following mark, so stopping here keeps marks.get(index
                    // + 1) in range.
                    if (mark1.getMark_index() == marks.size() - 1) {
                        break;
                    }
                    // A mark belongs to this path when its index equals the path index (the path's
                    // start) or the path index + 1 (its end).
                    if (mark1.getMark_index() != path.getPath_index() &&
                            mark1.getMark_index() - 1 != path.getPath_index()) {
                        continue;
                    }
                    Point cDaT2 = DrawUtils.distanceToPoint(new Point(mark1.getX(), mark1.getY()), dragX + lockWheelDragX, dragY + lockWheelDragY);
                    xflg = (cDaT2.getX() - 60 < event.getX() && cDaT2.getX() + 60 > event.getX()) ? true : false;
                    yflg = (cDaT2.getY() - 60 < event.getY() && cDaT2.getY() + 60 > event.getY()) ? true : false;
                    if (xflg && yflg) {
                        isTouchInWheelPath = true;
                        lineBreakMark = mark1;
                        lineBreakStartMark = marks.get(mark1.getMark_index() - 1);
                        lineBreakEndMark = marks.get(mark1.getMark_index() + 1);

                        lineBreakPathModel = path;
                        stPoints.clear();

                        Log.v("linebreakMove", "mark_point index:" + mark1.getPointIndex());
                        Log.v("linebreakMove", "mark_index:" + mark1.getMark_index());
                        Log.v("linebreakMove", "finalPaths.size:" + paths.size() + "mark_index:" + lineBreakPathModel.getPath_index());
                        // the touched mark joins this path with its previous or next path
                        if (lineBreakMark.getMark_index() == lineBreakPathModel.getPath_index()) {
                            correlationLineBreakPathModel = paths.get(lineBreakPathModel.getPath_index() - 1);
                            stPoints.addAll(correlationLineBreakPathModel.getStWheelCommonPoints());
                            stPoints.addAll(lineBreakPathModel.getStWheelCommonPoints());
                        } else {
                            correlationLineBreakPathModel = paths.get(lineBreakPathModel.getPath_index() + 1);
                            stPoints.addAll(lineBreakPathModel.getStWheelCommonPoints());
                            stPoints.addAll(correlationLineBreakPathModel.getStWheelCommonPoints());
                        }
                        lastLineBreakPoint = new STWheelCommonPoint();
                        lastLineBreakPoint.setRawData(new Point(lineBreakMark.getX(), lineBreakMark.getY()));
                        lastLineBreakPoint.setIndex(lineBreakMark.getPointIndex());

                        isTouchInWheelPath = true;

                        Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");

                        // Current coordinates of the mark and both joined paths are saved so the
                        // line break move has a base to work from.
                        lineBreakMark.saveTempCoordinates();
                        lineBreakPathModel.saveTempCoordinates();
                        correlationLineBreakPathModel.saveTempCoordinates();
                    }
                }
            }
            if (isTouchInWheelPath) {
                return;
            }
        }


    }

    private void touchIsWidgetPoint(MotionEvent event) {
        boolean xflg = false;
        boolean yflg = false;
        if (!isDrawType) {
            return;
        }
        if (isLineBreakMode) {
            return;
        }

        if (isMarkEditMode) {
            return;
        }

        // Point dragging needs exactly one selected widget of type 1 or 3. The first point within
        // 40 px wins, and dragWidgetIndex is left unchanged when none is hit.
        if (SmartWheelConfig.getInstance().getSelectWidgetModels().size() != 1) {
            return;
        }
        if ((((SelectWidgetModel) SmartWheelConfig.getInstance().getSelectWidgetModels().get(0)).getWidgetModel().getWidget_type() == 3 ||
                ((SelectWidgetModel) SmartWheelConfig.getInstance().getSelectWidgetModels().get(0)).getWidgetModel().getWidget_type() == 1)) {
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = ((SelectWidgetModel) SmartWheelConfig.getInstance().getSelectWidgetModels().get(0)).getWidgetModel().getWidgetPoints();
            for (int i = 0; i < widgetPoints.size(); i++) {
                Point cDaT2 = DrawUtils.distanceToPoint(new Point(widgetPoints.get(i).getX(), widgetPoints.get(i).getY()),
                        dragX, dragY);
                xflg = (cDaT2.getX() - 40 < event.getX() && cDaT2.getX() + 40 > event.getX()) ? true : false;
                yflg = (cDaT2.getY() - 40 < event.getY() && cDaT2.getY() + 40 > event.getY()) ? true : false;
                if (xflg && yflg) {
                    dragWidgetIndex = i;
                    break;
                }
            }
        }


    }

    /**
     * Needs at least two pointers, since MotionEvent rejects pointer index 1 otherwise. The anchor
     * is their midpoint: (100,200) and (300,400) give (200,300).
     */
    private void initScaleOriPoint(MotionEvent event) {
        scaleDragY = 0;
        scaleDragX = 0;
        Point origin = new Point(event.getX(0), event.getY(0));
        Point center = new Point(event.getX(1), event.getY(1));
        oriPoint.setX(origin.getX() / 2 + center.getX() / 2);
        oriPoint.setY(origin.getY() / 2 + center.getY() / 2);
        float x = oriPoint.getX() - dragX - SmartWheelConfig.getInstance().getCenterX();
        float y = oriPoint.getY() - dragY - SmartWheelConfig.getInstance().getCenterY();
        // The anchor is stored in model distance relative to the view center and current pan, so
        // it can be mapped back after the zoom changes.
        oriDisPoint = DrawUtils.pointToDistance(new Point(x, y));

        latOffPoint.setX(oriPoint.getX());
        latOffPoint.setY(oriPoint.getY());

    }

    /**
     * Folds the pinch correction into the permanent pan once the pinch ends.
     */
    private void endCalculateScaleOriPoint() {
        dragX += scaleDragX;
        dragY += scaleDragY;
        scaleDragY = 0;
        scaleDragX = 0;
    }

    /**
     * Maps the stored anchor back to the screen at the new zoom. scaleDrag is the shift that keeps
     * it under the fingers.
     */
    private void calculateScaleOriPoint() {
        Point cDaT = DrawUtils.distanceToPoint(oriDisPoint, dragX, dragY);

        latOffPoint.setX(cDaT.getX());
        latOffPoint.setY(cDaT.getY());

        scaleDragX = -latOffPoint.getX() + oriPoint.getX();
        scaleDragY = -latOffPoint.getY() + oriPoint.getY();
        Log.v("calculateScaleOriPoint", "x:" + scaleDragX + "y:" + scaleDragY);
    }

    /**
     * Distance between the first two pointers: (0,0) and (3,4) give 5.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
