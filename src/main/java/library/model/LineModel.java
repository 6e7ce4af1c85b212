/*
 * Models a straight line fixed by two points, with helpers for slope, parallel testing and the gap
 * between parallel lines. Only the distance method uses this instance; the slope and parallel
 * helpers are package-private and read only the lines passed in.
 */
package library.model;

import java.io.Serializable;

/**
 * 用于两点确定的直线
 */
public class LineModel implements Serializable{
    private Point startPoint,endPoint;
    public LineModel(Point startPoint,Point endPoint){
        this.startPoint=startPoint;
        this.endPoint=endPoint;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Slope is taken as (startY - endY) / (startX - endX); for example, (1,1) to (3,5) gives -4 /
     * -2 = 2. A vertical line, where the x difference is exactly 0, returns 1e10 instead of
     * dividing by zero.
     */
    double getTanOfLine(LineModel lineModel){
        double delataX=(lineModel.getStartPoint().getX()-lineModel.getEndPoint().getX());
        if(delataX==0){
            return 10000000000.0;
        }
        double delataY=(lineModel.getStartPoint().getY()-lineModel.getEndPoint().getY());
        return delataY/delataX;
    }
    /**
     * 获取两条平行直线之间的距离,由于是平行直线无交点,退化为点与直线距离公式,在这里有限制条件，仅适用于竖直和水平的直线
     */
    public double getDisOfParallelLines(LineModel lineModel){
        // If both lines are vertical, the result is the gap between their x values: x=2 and x=7
        // give 5. If both are horizontal, it is the gap in y. Any other pair, whether mixed or
        // slanted, returns -1.
        if((lineModel.getStartPoint().getX()-lineModel.getEndPoint().getX())==0f&&(getStartPoint().getX()-getEndPoint().getX())==0f){
            return Math.abs(lineModel.getStartPoint().getX()-this.getStartPoint().getX());
        }else if((lineModel.getStartPoint().getY()-lineModel.getEndPoint().getY())==0f&&(getStartPoint().getY()-getEndPoint().getY())==0f){
            return Math.abs(lineModel.getStartPoint().getY()-this.getStartPoint().getY());
        }else{
            return -1;
        }
    }
    boolean isParallelLines(LineModel lineModel1,LineModel lineModel2){
        double tan1=getTanOfLine(lineModel1);
        double tan2=getTanOfLine(lineModel2);
        // Slopes are compared with exact double equality. Two vertical lines therefore match
        // through the shared 1e10 value, while slopes that differ only by rounding count as not
        // parallel.
        return tan1==tan2;
    }
}
