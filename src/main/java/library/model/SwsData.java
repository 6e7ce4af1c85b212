/*
 * Serializable value holder for one calculation: start and change angles as floats, an int
 * direction, a change in distance and a resulting total distance as doubles, and a count of stored
 * points. It only stores what callers set, nothing here derives totalDistance from the other
 * fields, and every value starts at 0.
 */
package library.model;

import java.io.Serializable;

public class SwsData implements Serializable {
    private float initAngle;//初始θ角
    private float changeAngle;//变化θ角
    private int direction;//爬梯方向
    private double changeDistance;//变化距离
    private double totalDistance;//计算后的真实距离
    private int positiveNumber;//存储点个数



    public int getPositiveNumber() {
        return positiveNumber;
    }

    public void setPositiveNumber(int positiveNumber) {
        this.positiveNumber = positiveNumber;
    }

    public double getChangeDistance() {
        return changeDistance;
    }

    public void setChangeDistance(double changeDistance) {
        this.changeDistance = changeDistance;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public float getInitAngle() {
        return initAngle;
    }

    public void setInitAngle(float initAngle) {
        this.initAngle = initAngle;
    }

    public float getChangeAngle() {
        return changeAngle;
    }

    public void setChangeAngle(float changeAngle) {
        this.changeAngle = changeAngle;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
