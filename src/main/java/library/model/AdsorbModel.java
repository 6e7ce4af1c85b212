package library.model;

import java.util.List;

/**
 * The snapping found for one dragged widget: the widget, the guide lines and outlines to draw,
 * the circles at snapped points, the extra move that snaps it, and its selection index.
 */
public class AdsorbModel {
    private WidgetModel widgetModel;
    private List<DottedLine> dottedLineList;
    private List<DottedLine> rectModel;
    private List<PointAbsorb> circleList;
    private float moveX;
    private float moveY;
    private int selectIndex;

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    public List<DottedLine> getDottedLineList() {
        return dottedLineList;
    }

    public void setDottedLineList(List<DottedLine> dottedLineList) {
        this.dottedLineList = dottedLineList;
    }

    public List<DottedLine> getRectModel() {
        return rectModel;
    }

    public void setRectModel(List<DottedLine> rectModel) {
        this.rectModel = rectModel;
    }

    public List<PointAbsorb> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<PointAbsorb> circleList) {
        this.circleList = circleList;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
