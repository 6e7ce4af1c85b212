package library.model;

/**
 * The mark being edited: the corners of its bounds and its distances to the left and right.
 */
public class EditMark {
    private Point minPoint;
    private Point maxPoint;
    private double leftDistance;
    private double rightDistance;

    public Point getMinPoint() {
        return minPoint;
    }

    public void setMinPoint(Point minPoint) {
        this.minPoint = minPoint;
    }

    public Point getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(Point maxPoint) {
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
