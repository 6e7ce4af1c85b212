/*
 * Plain serializable holder for three distances: the distance to the previous point,
 * changeDistance and totalDistance. None of them is derived from the others.
 */
package library.model;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 测距面板实体
 * </pre>
 */

public class DistanceShow implements Serializable {

    /**到上一点的距离*/
    private double toPrePointDistance;

    /**现在距离*/
    private double changeDistance;
    /**总共距离*/
    private double totalDistance;

    public double getToPrePointDistance() {
        return toPrePointDistance;
    }

    public void setToPrePointDistance(double toPrePointDistance) {
        this.toPrePointDistance = toPrePointDistance;
    }

    public DistanceShow(){}

    /**
     * Leaves toPrePointDistance at 0.0; it has to be set separately through setToPrePointDistance.
     */
    public DistanceShow (double changeDistance, double totalDistance) {
        this.changeDistance = changeDistance;
        this.totalDistance = totalDistance;
    }

    public double getChangeDistance () {
        return changeDistance;
    }

    public void setChangeDistance (double changeDistance) {
        this.changeDistance = changeDistance;
    }

    public double getTotalDistance () {
        return totalDistance;
    }

    public void setTotalDistance (double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
