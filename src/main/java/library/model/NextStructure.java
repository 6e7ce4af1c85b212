/*
 * Extends Point with the links and flags of one node in a connected point structure. Each node has
 * one previous StructureDepth and a list of next StructureDepth entries, plus a depth, an index, a
 * visited flag, an adsorption-circle display flag and a border-clicked flag. Nothing here fills in
 * the links.
 */
package library.model;

import java.util.List;

public class NextStructure extends Point{

    private boolean showAdsorptionCircle;

    /**
     * prevPoint stays null until it is set.
     */
    private StructureDepth prevPoint;

    /**
     * nextPoints is not created by either constructor. It stays null until setNextPoints is
     * called, so callers must check before iterating.
     */
    private List<StructureDepth> nextPoints;
    /**
     * travelFlag is a visited marker for walks over the structure. It starts false and is changed
     * only by its setter.
     */
    private boolean travelFlag;

    private boolean borderClicked;

    private int deep;
    private int index;


    public NextStructure(){}
    public NextStructure(float x, float y){
        super(x,y);
    }

    public boolean isShowAdsorptionCircle() {
        return showAdsorptionCircle;
    }

    public void setShowAdsorptionCircle(boolean showAdsorptionCircle) {
        this.showAdsorptionCircle = showAdsorptionCircle;
    }

    public StructureDepth getPrevPoint() {
        return prevPoint;
    }

    public void setPrevPoint(StructureDepth prevPoint) {
        this.prevPoint = prevPoint;
    }

    public List<StructureDepth> getNextPoints() {
        return nextPoints;
    }

    public void setNextPoints(List<StructureDepth> nextPoints) {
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
}
