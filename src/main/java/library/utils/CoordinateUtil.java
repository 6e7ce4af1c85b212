/*
 * Rotates 2D points about a center by an angle in radians, using x' = cx + dx·cos − dy·sin and y'
 * = cy + dx·sin + dy·cos, where dx and dy are the offsets from the center. There are overloads for
 * a single Point, a list of Points, a Sceneform Vector3 (rotated in its x-y plane) and a variant
 * that takes sin and cos precomputed. The list overload delegates to the single-Point one. Every
 * overload builds new result objects and logs through android.util.Log.
 */
package library.utils;

import android.util.Log;

import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;
import java.util.List;

import library.model.Point;

public class CoordinateUtil {

    /**
     * 坐标绕某一点旋转一定角度
     * x=cx+(x0-cx)*cos(θ)-(y0-cy)*sin(θ);
     * y=cy+(x0-cx)*sin(θ)+(y0-cy)*cos(θ);
     *
     * @param point 点坐标
     * @param center    中心点坐标
     * @param angle 旋转角度(弧度制)
     * @return:旋转后坐标
     */
    public static Point coordinateRotationAngle(Point point,Point center, float angle) {
        float cx = center.getX();
        float cy = center.getY();
        float x0 = point.getX();
        float y0 = point.getY();
        float x = 0;
        float y = 0;
        Log.d("JiaoZiVideoPlayer", "coordinateRotationAngle: " + angle);
        // In a y-up frame a positive angle turns counter-clockwise and a negative one clockwise.
        // For example, point (2,1) about (1,1) by π/2 gives dx=1 and dy=0, so x=1−0=1 and y=1+1=2,
        // and the result is (1,2).
        if(angle < 0){
            x = (float) ((x0-cx)*Math.cos(angle) -(y0-cy)*Math.sin(angle) + cx);
            y = (float) ((x0-cx)*Math.sin(angle) +(y0-cy)*Math.cos(angle) + cy);
        }else {
            x = (float) ((x0-cx)*Math.cos(angle) -(y0-cy)*Math.sin(angle) + cx);
            y = (float) ((y0-cy)*Math.cos(angle) +(x0-cx)*Math.sin(angle) + cy);
        }

        Log.v("coordinateRotationAngle", "x:" + x + "y:" + y);
        // The math runs in double and is cast to float, so a full turn of 2π can return
        // coordinates slightly off the input.
        return new Point(x, y);
    }

    /**
     * 坐标绕某一点旋转一定角度
     * x=cx+(x0-cx)*cos(θ)-(y0-cy)*sin(θ);
     * y=cy+(x0-cx)*sin(θ)+(y0-cy)*cos(θ);
     *
     * @param points 点坐标
     * @param center    中心点坐标
     * @param angle 旋转角度(弧度制)
     * @return:旋转后坐标
     */
    public static List<Point> coordinateRotationAngle(List<Point> points,Point center, float angle) {
        float cx = center.getX();
        float cy = center.getY();
        // Results come back in input order. An empty input gives an empty list, and the input
        // points are only read.
        List<Point> list = new ArrayList<>();
        for (Point point : points){
            list.add(coordinateRotationAngle(point,center,angle));
        }
        return list;
    }

    /**
     * 坐标绕某一点旋转一定角度
     * x=cx+(x0-cx)*cos(θ)-(y0-cy)*sin(θ);
     * y=cy+(x0-cx)*sin(θ)+(y0-cy)*cos(θ);
     *
     * @param point 点坐标
     * @param center    中心点坐标
     * @param angle 旋转角度(弧度制)
     * @return:旋转后坐标
     */
    public static Vector3 coordinateRotationAngle(Vector3 point,Vector3 center, float angle) {
        float cx = center.x;
        float cy = center.y;
        float x0 = point.x;
        float y0 = point.y;
        float x = 0;
        float y = 0;
        Log.d("JiaoZiVideoPlayer", "coordinateRotationAngle: " + angle);
        // The same formula as the Point overload, applied to the x and y components only.
        if(angle < 0){
            x = (float) ((x0-cx)*Math.cos(angle) -(y0-cy)*Math.sin(angle) + cx);
            y = (float) ((x0-cx)*Math.sin(angle) +(y0-cy)*Math.cos(angle) + cy);
        }else {
            x = (float) ((x0-cx)*Math.cos(angle) -(y0-cy)*Math.sin(angle) + cx);
            y = (float) ((y0-cy)*Math.cos(angle) +(x0-cx)*Math.sin(angle) + cy);
        }

        Log.v("coordinateRotationAngle", "x:" + x + "y:" + y);
        // z is copied unchanged and center.z is ignored, so the rotation is about an axis parallel
        // to z through the center's x and y.
        return new Vector3(x, y,point.z);
    }
    /**
     * 坐标绕某一点旋转一定角度 简化
     * x=cx+(x0-cx)*cos(θ)-(y0-cy)*sin(θ);
     * y=cy+(x0-cx)*sin(θ)+(y0-cy)*cos(θ);
     *
     * @param point 点坐标
     * @param center    中心点坐标
     * @param angle 旋转角度(弧度制)
     * @param sin 三角函数的值
     * @param cos 三角函数的值
     * @return:旋转后坐标
     */
    public static Point coordinateRotationAngle(Point point, Point center, float angle, double sin, double cos) {
        // The caller must pass sin and cos as Math.sin(angle) and Math.cos(angle), so one pair can
        // be reused across many points. angle itself only selects a branch and never reaches a
        // trig call.
        float cx = center.getX();
        float cy = center.getY();
        float x0 = point.getX();
        float y0 = point.getY();
        float x = 0;
        float y = 0;
        if(angle < 0){
            x = (float) ((x0-cx)*cos-(y0-cy)*sin+ cx);
            y = (float) ((x0-cx)*sin+(y0-cy)*cos+ cy);
        }else {
            x = (float) ((x0-cx)*cos-(y0-cy)*sin+ cx);
            y = (float) ((y0-cy)*cos+(x0-cx)*sin+ cy);
        }

        Log.v("coordinateRotationAngle", "x:" + x + "y:" + y);
        return new Point(x, y);
    }
}
