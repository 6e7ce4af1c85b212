package library.view;

import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import library.messenger.Messenger;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;

public class SmartWheelRenderView extends View {


    //----------------line break
    private boolean isLineBreakMode = false;


    // 当前绘制的路线
    private WheelPathModel wheelPathModel = new WheelPathModel();
    // 是否开始标记路线
    private boolean isStartDrawPath = false;

    private float lockWheelDragX = 0.0f;
    private float lockWheelDragY = 0.0f;
    private float dragX = 0.0f;
    private float dragY = 0.0f;

    private MarkModel longLickMark;

    private int mode = 0;

    private List<MarkModel> addMarks;
    private MarkModel lineBreakMark = null;
    /**
     * The style reaches the path only while a path is being drawn; the redraw is requested either
     * way.
     */
    public void changeCurrentLineBreakStyle(LineBreakStyle style) {
        if (isStartDrawPath()) {
            wheelPathModel.setStyle(style.getValue());
        }
        postInvalidate();
    }

    public void changeMarkShape(int shape) {
        if (longLickMark != null) {
            longLickMark.setShape(shape);
            if (longLickMark.isInEditModel()) {
                for (MarkModel mark : addMarks) {
                    // Matches on fromMark, track index and id; the added mark's id must not be
                    // null.
                    if (mark.isFromMark() && mark.getTrack_index() == longLickMark.getTrack_index() && mark.getId().equals(longLickMark.getId())) {
                        mark.setShape(shape);
                        break;
                    }
                }
            }
            // Clearing the long-pressed mark makes further calls no-ops until another mark is
            // long-pressed.
            longLickMark = null;
            postInvalidate();
        }
    }
    private boolean isTouchInWheelPath = false;
    /**
     * Acts only in line-break mode with mode 6 and no lineBreakMark set; otherwise the touch
     * leaves selection unchanged.
     */
    public void checkPointIsSelectInLineBreak(MotionEvent event) {
        if (isLineBreakMode) {
            if (mode == 6) {
                if (lineBreakMark == null) {
                    WheelPathModel tmp = null;
                    isTouchInWheelPath = false;
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        List<STWheelCommonPoint> currentLineEdge = new ArrayList<>();
                        for (WheelPathModel pathModel : wheelPathModels) {
                            // The buffer is reused for each path, so it is cleared to drop the
                            // previous path's vertices.
                            currentLineEdge.clear();
                            // Paths with style 0 carry no line break and are never selectable.
                            if (pathModel.getStyle() != 0) {
                                currentLineEdge.addAll(pathModel.getStWheelCommonPoints());
                                if (currentLineEdge.isEmpty()) {
                                    continue;
                                }
                                for (int k = 0; k < currentLineEdge.size(); ++k) {
                                    STWheelCommonPoint vertex = currentLineEdge.get(k);
                                    // Vertex data is mapped to view coordinates using the sum of
                                    // the live drag offset and the locked drag offset.
                                    Point coordinate = DrawUtils.distanceToPoint(vertex.getRawData(), this.dragX + this.lockWheelDragX, this.dragY + this.lockWheelDragY);
                                    // touch hits a vertex when it lies within 60px of it on both axes
                                    boolean isXInVertex =  (coordinate.getX() - 60 < event.getX()) && (coordinate.getX() + 60 > event.getX());
                                    boolean isYInVertex =  (coordinate.getY() - 60 < event.getY()) && (coordinate.getY() + 60 > event.getY());
                                    // Vertices styled None are never hit targets, even inside the
                                    // 60px box.
                                    if (isXInVertex && isYInVertex && vertex.getStyle() != LineBreakStyle.LineBreakStyleNone.getValue()) {
                                        isTouchInWheelPath = true;
                                        // Toggling means a touch on an already selected path
                                        // deselects it, leaving tmp null, so the pass below clears
                                        // every selection.
                                        pathModel.setSelect(!pathModel.isSelect());
                                        if (pathModel.isSelect()) {
                                            tmp = pathModel;
                                        }
                                        break;
                                    }
                                }
                                // Stop at the first hit vertex, so only one path toggles per touch
                                // even when hit boxes overlap.
                                if (isTouchInWheelPath) {
                                    break;
                                }
                            }
                        }
                        if (isTouchInWheelPath) {
                            break;
                        }
                    }

                    // Second pass keeps at most one path selected: every path except tmp is
                    // cleared, and when nothing was hit, all are cleared.
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        for (WheelPathModel pathModel : wheelPathModels) {
                            if (pathModel != tmp) {
                                pathModel.setSelect(false);
                            }
                        }
                    }

                }
            }
        }
    }

    public boolean hasLineBreakSelect() {
        boolean result = false;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for (WheelPathModel pathModel : wheelPathModels) {
                if (pathModel.getStyle() != 0) {
                    if (pathModel.isSelect()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first selected path with a nonzero style, or null when none is selected.
     */
    public WheelPathModel getSelectLineBreakPath() {
        WheelPathModel result = null;
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); ++i) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for (WheelPathModel pathModel : wheelPathModels) {
                if (pathModel.getStyle() != 0) {
                    if (pathModel.isSelect()) {
                        result = pathModel;
                        break;
                    }
                }
            }
            if (result != null) {
                break;
            }
        }
        return result;
    }

    public void changeLineBreakStyle(LineBreakStyle style) {
        if (isLineBreakMode) {
            if (hasLineBreakSelect()) {
                // The message goes out only when some line-break path is selected, before its
                // style changes.
                Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
            }
            if (null != getSelectLineBreakPath()) {
                getSelectLineBreakPath().setStyle(style.getValue());
            }
            postInvalidate();
        }
    }

    public interface CartaStatusListener {
        void start();
    }

    public void cleaGpsPath() {

    }

    public void delMarkEditData() {

    }

    public void exitWheelGuide() {

    }

}
