/*
 * Serializable holder for two Point references. Neither constructor copies the points, so later
 * changes to a passed Point show through this object.
 */
package library.model;

import java.io.Serializable;

public class PointAbsorb implements Serializable{

    private Point selectPoint;//选中的点,跟随手指实时变化
    private Point circlePoint;//经点吸附后的点(精准数据)

    /**
     * Leaves both points null.
     */
    public PointAbsorb(){
    }

    public PointAbsorb(Point point,Point circlePoint){
        this.selectPoint =point;
        this.circlePoint =circlePoint;
    }

    public Point getSelectPoint() {
        return selectPoint;
    }

    public void setSelectPoint(Point selectPoint) {
        this.selectPoint = selectPoint;
    }

    public Point getCirclePoint() {
        return circlePoint;
    }

    public void setCirclePoint(Point circlePoint) {
        this.circlePoint = circlePoint;
    }
}
