/*
 * A Point extended with editing flags and graph links. Each point holds one back link (prevPoint)
 * and a list of successors (nextPoints), plus deep and index counters. WidgetModel.init treats a
 * shape as closed when the first point's prevPoint is the same object as its last point. The links
 * are ordinary non-transient fields, so they are serialized with the point.
 */
package library.model;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class WidgetPoint extends Point implements Serializable {
    private boolean showAdsorptionCircle;
    private boolean borderClicked;
    private boolean travelFlag;
    /**
     * Single back link; null until set, because neither constructor assigns it.
     */
    private WidgetPoint prevPoint;
    /**
     * Successor list; starts null, so callers must set it before adding.
     */
    private CopyOnWriteArrayList<WidgetPoint> nextPoints;
    private int deep;
    private int index;

    public WidgetPoint() {
    }

    public WidgetPoint(float x, float y) {
        super(x, y);
    }

    public boolean isShowAdsorptionCircle() {
        return showAdsorptionCircle;
    }

    public void setShowAdsorptionCircle(boolean showAdsorptionCircle) {
        this.showAdsorptionCircle = showAdsorptionCircle;
    }

    public WidgetPoint getPrevPoint() {
        return prevPoint;
    }

    public void setPrevPoint(WidgetPoint prevPoint) {
        this.prevPoint = prevPoint;
    }

    public CopyOnWriteArrayList<WidgetPoint> getNextPoints() {
        return nextPoints;
    }

    public void setNextPoints(CopyOnWriteArrayList<WidgetPoint> nextPoints) {
        this.nextPoints = nextPoints;
    }

    public boolean isTravelFlag() {
        return travelFlag;
    }

    public void setTravelFlag(boolean travelFlag) {
        this.travelFlag = travelFlag;
    }

    public boolean isBorderClicked() {
        return borderClicked;
    }

    public void setBorderClicked(boolean borderClicked) {
        this.borderClicked = borderClicked;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Shallow copy: the clone shares prevPoint and the same nextPoints list with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
