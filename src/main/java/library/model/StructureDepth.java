package library.model;

import java.io.Serializable;

/**
 * A link from one node of a shape to another, written into a widget's pointsJson: deep is the
 * position of the linked point in the shape's point list, index an extra counter (0 as written).
 * A JavaBean so fastjson can read it back.
 */
public class StructureDepth implements Serializable {
    private int deep;
    private int index;

    public StructureDepth() {
    }

    public StructureDepth(int deep, int index) {
        this.deep = deep;
        this.index = index;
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
