package library.model;

/**
 * A mark being dragged along its path: the nearest marks before (min) and after (max) it and its
 * distances along the path to each.
 */
public class EditMark {
    private MarkModel minPoint;
    private MarkModel maxPoint;
    private double leftDistance;
    private double rightDistance;

    public MarkModel getMinPoint() {
        return minPoint;
    }

    public void setMinPoint(MarkModel minPoint) {
        this.minPoint = minPoint;
    }

    public MarkModel getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(MarkModel maxPoint) {
        this.maxPoint = maxPoint;
    }

    public double getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(double leftDistance) {
        this.leftDistance = leftDistance;
    }

    public double getRightDistance() {
        return rightDistance;
    }

    public void setRightDistance(double rightDistance) {
        this.rightDistance = rightDistance;
    }
}
