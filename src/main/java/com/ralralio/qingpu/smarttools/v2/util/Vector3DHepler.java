/*
 * Static 3D vector math for an AR measuring context, written twice: once for the project's
 * Vector3D type (read through getters) and once for Sceneform's Vector3 (read through public
 * fields), with the same formula in each overload. Building blocks are cross, dot and normalize,
 * each of which builds and returns a new vector. The larger routines are built on them:
 * segment-to-line distance, plane normals from three points, line–plane intersection and
 * rotations. The class keeps no mutable state, so methods can be called in any order.
 */
package com.ralralio.qingpu.smarttools.v2.util;

import com.google.ar.sceneform.math.Vector3;
import com.ralralio.qingpu.smarttools.v2.model.ar.Vector3D;

public class Vector3DHepler {
    private static final double MYFLOAT0 = 1e-06;

    // 直线与线段之间的 最短距离
    public static float distanceBetweenVectorAndSegment(Vector3D am, Vector3D temPd, Vector3D nextPd, float mx, float my, float mz) {
        // Each ratio divides a component of the segment's delta by the same component of am. If
        // all three agree within 1e-6, the segment is a scalar multiple of am and so parallel to
        // it. For example, am=(1,2,2) and delta=(2,4,4) give 2,2,2. A zero component of am makes
        // its ratio infinite or NaN; the comparisons are then false and the general path runs.
        float s1_1 = (nextPd.getX() - temPd.getX()) / am.getX();
        float s1_2 = (nextPd.getY() - temPd.getY()) / am.getY();
        float s1_3 = (nextPd.getZ() - temPd.getZ()) / am.getZ();
        // 直线与线段平行
        if (Math.abs(s1_1 - s1_2) < 0.000001 && Math.abs(s1_1 - s1_3) < 0.000001 && Math.abs(s1_2 - s1_2) < 0.000001) {
            // -1 is this method's only "no result" value. Every real result comes from sqrt and is
            // not negative, so a negative return can always be told apart.
            return -1;
        }
        float support1x, support1y, support1z;
        float support2x = 0, support2y = 0, support2z = 0;
        float t1x, t1y, t1z;
        float t2x, t2y, t2z;
        float b1, c1;

        //求bn和cn
        Vector3D bn = new Vector3D(nextPd.getX() - temPd.getX(), nextPd.getY() - temPd.getY(), nextPd.getZ() - temPd.getZ());
        // bn is the unit direction of the segment. A zero-length segment (temPd equal to nextPd)
        // makes normalize divide 0 by 0.
        bn = Vector3DHepler.normalize(bn, false);

        // 公垂线方向 cn
        Vector3D cn = Vector3DHepler.cross(am, bn);
        cn = normalize(cn, false);

        // lb is normal to the plane that holds the line's direction am and cn. lc, below, is
        // normal to the plane that holds the segment's direction bn and cn. The common
        // perpendicular lies on both planes.
        Vector3D lb = Vector3DHepler.cross(am, cn);
        lb = normalize(lb, false);

        // support1
        support1x = lb.getX();
        support1y = lb.getY();
        support1z = lb.getZ();

        Vector3D lc = Vector3DHepler.cross(bn, cn);
        lc = normalize(lc, false);

        //求便于求解线性方程的三个变量
        float d1 = support1x * mx + support1y * my + support1z * mz
                - (lc.getX() * temPd.getX() + lc.getY() * temPd.getY() + lc.getZ() * temPd.getZ()) * support1z / lc.getZ();
        // b1, c1 and d1 come from taking z out of the two plane equations, lb·(p−m)=0 through
        // (mx,my,mz) and lc·(p−temPd)=0. The z value taken from the second plane is put into the
        // first, which leaves b1·x + c1·y = d1. This step divides by lc's z component.
        b1 = lb.getX() - lc.getX() * lb.getZ() / lc.getZ();
        c1 = lb.getY() - lc.getY() * lb.getZ() / lc.getZ();

        // 正常情况下 b1和c1不会都为0
        if (b1 == 0 && c1 == 0){
            return -1;
        }

        // 求解线性方程组得到辅助点 support2
        if (b1 == 0 && c1 != 0) {
            // Here x is free, so x=1 is used and y comes from c1·y=d1. z is then solved from the
            // plane through (mx,my,mz) with normal support1, which divides by support1z.
            support2x = 1;
            support2y = d1 / c1;
            support2z = mz + (-support1x * (support2x - mx) - support1y * (support2y - my)) / support1z;
        }
        if (c1 == 0 && b1 != 0) {
            // The mirror case: y is free and set to 1, and x comes from b1·x=d1.
            support2x = d1 / b1;
            support2y = 1;
            support2z = mz + (-support1x * (support2x - mx) - support1y * (support2y - my)) / support1z;
        }

        //当平面法向量与线段平行，得出的二元一次方程组无法解出，得到无行如x*0=0,y*0=0情况，所以面法向量的x,y皆不为0时，用下面代码求解；防止错误
        if (b1 != 0 && c1 != 0) {
            // Any (x,y) on b1·x + c1·y = d1 will do. This pair gives b1·(2d1/b1) + c1·(−d1/c1) =
            // 2d1 − d1 = d1, so support2 lies on both planes.
            support2x = 2 * d1 / b1;
            support2y = -d1 / c1;
            support2z = mz + (-support1x * (support2x - mx) - support1y * (support2y - my)) / support1z;
        }

        // 直线上的足点
        float rr = (am.getX() * support2z - am.getX() * mz - am.getZ() * support2x + am.getZ() * mx) / (am.getZ() * cn.getX() - am.getX() * cn.getZ());
        t1x = cn.getX() * rr + support2x;
        t1y = cn.getY() * rr + support2y;
        t1z = cn.getZ() * rr + support2z;

        // 线段所在直线上的足点
        float trr = (bn.getX() * support2z - bn.getX() * temPd.getZ() - bn.getZ() * support2x + bn.getZ() * temPd.getX()) /
                (bn.getZ() * cn.getX() - bn.getX() * cn.getZ());
        // trr repeats the same solve for the line through temPd with direction bn. t2 is the foot
        // of the perpendicular on the segment's line.
        t2x = cn.getX() * trr + support2x;
        t2y = cn.getY() * trr + support2y;
        t2z = cn.getZ() * trr + support2z;

        if ((t1x - mx) * am.getX() < 0 || (t1y - my) * am.getY() < 0 || (t1z - mz) * am.getZ() < 0) {
        }

        // 足点不在线段上
        if ((t2x - temPd.getX()) * (nextPd.getX() - t2x) < 0 || (t2y - temPd.getY()) * (nextPd.getY() - t2y) < 0
                || (t2z - temPd.getZ()) * (nextPd.getZ() - t2z) < 0) {
            // A value lies between two others when (t2−temPd)·(nextPd−t2) ≥ 0 on that axis. For
            // example, temPd.x=0, nextPd.x=4 and t2x=5 give 5·(−1) < 0, so the foot is outside the
            // segment and -1 is returned.
            return -1;
        }
        // The gap between the two feet is the length of the common perpendicular, which is the
        // shortest distance between the two lines.
        return (float) Math.sqrt(Math.pow(t2x - t1x, 2) + Math.pow(t2y - t1y, 2) + Math.pow(t2z - t1z, 2));
    }


    /**
     * Adds the offset to the point component by component and returns a fresh three-element array.
     */
    public static float[] translate(float tx, float ty, float tz, float dx, float dy, float dz) {
        float[] outPoint = new float[3];
        outPoint[0] = tx + dx;
        outPoint[1] = ty + dy;
        outPoint[2] = tz + dz;
        return outPoint;
    }


    /**
     * Rotates the point (tx,ty,tz) by angle radians about the axis through (cx,cy,cz) with
     * direction (dx,dy,dz), using the arbitrary-axis rotation matrix. That matrix is a rigid
     * rotation only when the direction is unit length. Rotation follows the right-hand rule: axis
     * (0,0,1), center 0, point (1,0,0) and angle π/2 give (0,1,0).
     */
    public static float[] rotateAround(float tx, float ty, float tz, float dx, float dy, float dz, float angle,
                                       float cx, float cy, float cz) {
        float[] outPoint = new float[3];
        outPoint[0] = (float)((pow2(dx)+ (pow2(dy) + pow2(dz)) * Math.cos(angle))* tx + ((1 - Math.cos(angle))* (dx * dy)
                - Math.sin(angle) * dz)* ty + ((1 - Math.cos(angle)) * (dx * dz) + Math.sin(angle) * dy) * tz + ((pow2(dy) + pow2(dz)) * cx
                - dx * (dy * cy + dz * cz)) * (1 - Math.cos(angle))
                + (cy * dz - cz * dy) * Math.sin(angle));
        outPoint[1] = (float)(tx * ((dx * dy) * (1 - Math.cos(angle)) + dz * Math.sin(angle)) +
                (pow2(dy) + (pow2(dx) + pow2(dz)) * Math.cos(angle)) *ty +
                ((1 - Math.cos(angle)) * (dy * dz) - Math.sin(angle) * dx) * tz +
                ((pow2(dx) + pow2(dz)) * cy - dy * (dx * cx + dz * cz)) * (1 - Math.cos(angle)) +
                (cz * dx - cx * dz) * Math.sin(angle));
        outPoint[2] = (float)(((1 - Math.cos(angle)) * (dx * dz) - Math.sin(angle) * dy) *tx +
                ((1 - Math.cos(angle)) * (dy * dz) + Math.sin(angle) * dx) *ty +
                (pow2(dz) + (pow2(dx) + pow2(dy)) * Math.cos(angle)) *tz +
                ((pow2(dx) + pow2(dy)) * cz - dz * (dx * cx + dy * cy)) * (1 - Math.cos(angle))
                + (cx * dy - cy * dx) * Math.sin(angle));
         return outPoint;
    }
    /**
     * 点绕y轴 旋转 angle弧度后求点
     * @param cx
     * @param cy
     * @param cz
     * @param angle
     * @return
     */
    public static float[] rotateAroundY(float cx, float cy, float cz, float angle) {
        float[] outPoint = new float[3];
        // This is a right-hand rotation about +Y: (1,0,0) with angle π/2 gives (0,0,−1), and y
        // stays unchanged.
        outPoint[0] = (float)(cz * Math.sin(angle) + cx * Math.cos(angle));
        outPoint[1] =  cy;
        outPoint[2] =(float)(cz * Math.cos(angle) - cx * Math.sin(angle));
        return outPoint;
    }

    public static double distanceBetweenTwoPoints(Vector3D start, Vector3D end) {
        float y1minus2 = end.getY() - start.getY();
        float x1minus2 = end.getX() - start.getX();
        float z1minus2 = end.getZ() - start.getZ();
        // This is the Euclidean distance. The differences are taken in float, and the square root
        // is taken in double.
        double distance = Math.sqrt(Math.pow(x1minus2, 2) + Math.pow(y1minus2, 2) + Math.pow(z1minus2, 2));
        return distance;
    }
    public static double distanceBetweenTwoPoints(Vector3 start, Vector3 end) {
        // A null endpoint returns 0, the same value as two coincident points.
        if (start == null || end == null){
            return 0;
        }
        float y1minus2 = end.y - start.y;
        float x1minus2 = end.x - start.x;
        float z1minus2 = end.z - start.z;
        double distance = Math.sqrt(Math.pow(x1minus2, 2) + Math.pow(y1minus2, 2) + Math.pow(z1minus2, 2));
        return distance;
    }

    public static double distanceBetweenTwoPointsNew(Vector3 start, Vector3 end) {
        // This is the same formula as the overload above but without the null check, so a null
        // argument throws NullPointerException.
        float y1minus2 = end.y - start.y;
        float x1minus2 = end.x - start.x;
        float z1minus2 = end.z - start.z;
        double distance = Math.sqrt(Math.pow(x1minus2, 2) + Math.pow(y1minus2, 2) + Math.pow(z1minus2, 2));
        return distance;
    }

    /**
     * 已知3个点
     * @param p1
     * @param p2
     * @param p3
     * @return
     */
    public static Vector3D calNormalVector(Vector3D p1, Vector3D p2, Vector3D p3) {
        float x1 = p1.getX();
        float y1 = p1.getY();
        float z1 = p1.getZ();
        float x2 = p2.getX();
        float y2 = p2.getY();
        float z2 = p2.getZ();
        float x3 = p3.getX();
        float y3 = p3.getY();
        float z3 = p3.getZ();
        // 方向向量1
        float[] dir = new float[3];
        dir[0] = x2 - x1;
        dir[1] = y2 - y1;
        dir[2] = z2 - z1;
        // 方向向量2
        float[] dir2 = new float[3];
        dir2[0] = x3 - x2;
        dir2[1] = y3 - y2;
        dir2[2] = z3 - z2;
        // P1 P3的方向向量
        float[] dir3 = new float[3];
        dir3[0] = x3 - x1;
        dir3[1] = y3 - y1;
        dir3[2] = z3 - z1;


        // (p2−p1) × (p3−p2) is normal to the plane through the three points, and its sign follows
        // the point order. For example, (0,0,0), (1,0,0), (1,1,0) give (0,0,1), and swapping p2
        // and p3 flips it. Collinear points give a zero vector, which normalize turns into NaN
        // components.
        Vector3D  d = cross(new Vector3D(dir[0], dir[1], dir[2]), new Vector3D(dir2[0], dir2[1], dir2[2]));
        if (d.getX() > -0.000001 && d.getX() < 0.000001 && d.getY() > -0.000001 && d.getY() < 0.000001 && d.getZ() > -0.000001 && d.getZ() < 0.000001) {
            ;
        }
        // 获得该面的一个单位法线向量 normal
        Vector3D normal = normalize(d, false);

        dot(normal, new Vector3D(dir[0], dir[1], dir[2]));
        dot(normal, new Vector3D(dir2[0], dir2[1], dir2[2]));
        dot(normal, new Vector3D(dir3[0], dir3[1], dir3[2]));

        return normal;
    }


    /**
     * This is the Vector3 version of the three-point normal, with the same order rule and the same
     * behaviour for collinear points.
     */
    public static Vector3 calNormalVector(Vector3 p1, Vector3 p2, Vector3 p3) {
        float x1 = p1.x;
        float y1 = p1.y;
        float z1 = p1.z;
        float x2 = p2.x;
        float y2 = p2.y;
        float z2 = p2.z;
        float x3 = p3.x;
        float y3 = p3.y;
        float z3 = p3.z;
        // 方向向量1
        float[] dir = new float[3];
        dir[0] = x2 - x1;
        dir[1] = y2 - y1;
        dir[2] = z2 - z1;
        // 方向向量2
        float[] dir2 = new float[3];
        dir2[0] = x3 - x2;
        dir2[1] = y3 - y2;
        dir2[2] = z3 - z2;
        // P1 P3的方向向量
        float[] dir3 = new float[3];
        dir3[0] = x3 - x1;
        dir3[1] = y3 - y1;
        dir3[2] = z3 - z1;


        // The point order sets the sign of the normal here too.
        Vector3  d = cross(new Vector3(dir[0], dir[1], dir[2]), new Vector3(dir2[0], dir2[1], dir2[2]));
        if (d.x > -0.000001 && d.x < 0.000001 && d.y > -0.000001 && d.y < 0.000001 && d.z > -0.000001 && d.z < 0.000001) {
            ;
        }
        // 获得该面的一个单位法线向量 normal
        Vector3 normal = normalize(d, false);

        dot(normal, new Vector3(dir[0], dir[1], dir[2]));
        dot(normal, new Vector3(dir2[0], dir2[1], dir2[2]));
        dot(normal, new Vector3(dir3[0], dir3[1], dir3[2]));

        return normal;
    }
    /**
     * 屏幕点 方向向量 交点法  不许旋转
     * @param lineNormalVector
     * @param cameraPos
     * @param screenPointPos
     * @param worldPointPos
     * @return
     */
    public static Vector3D intersectPointFromLineVector(Vector3D lineNormalVector, Vector3D cameraPos, Vector3D screenPointPos, Vector3D worldPointPos) {
        // 系数分母等于零，此时直线消失
        if (dot(lineNormalVector, screenPointPos) == 0f) {
            // The line runs parallel to the plane, so no t can be solved for. The test is an exact
            // zero, so nearly parallel input gives a very large t instead.
            return new Vector3D(0, 0, 0);
        }
        // The plane goes through cameraPos with normal lineNormalVector, and the line is
        // worldPointPos + t·screenPointPos. Solving n·(w + t·s) = n·c gives this t. For example,
        // n=(0,1,0), c=(0,2,0), w=0 and s=(0,1,0) give t=2 and the point (0,2,0).
        float t = (dot(lineNormalVector, cameraPos) - dot(lineNormalVector, worldPointPos)) /
                dot(lineNormalVector, screenPointPos);
        // 线与平面的交点
        if (t >= 0) {
            // Only hits at or ahead of worldPointPos along screenPointPos count.
            return new Vector3D(worldPointPos.getX() + screenPointPos.getX() * t,
                    worldPointPos.getY() + screenPointPos.getY() * t,
                    worldPointPos.getZ() + screenPointPos.getZ() * t);
        }
        // A hit behind the start returns the origin, the same value as the parallel case and as a
        // real hit at the origin.
        return new Vector3D(0, 0, 0);
    }


    /**
     * This is the Vector3 overload, with the same plane, line, t ≥ 0 rule and origin fallback. The
     * result is filled in field by field.
     */
    public static Vector3 intersectPointFromLineVector(Vector3 lineNormalVector, Vector3 cameraPos, Vector3 screenPointPos, Vector3 worldPointPos) {
        // 系数分母等于零，此时直线消失
        if (dot(lineNormalVector, screenPointPos) == 0f) {
            return new Vector3(0, 0, 0);
        }
        float t = (dot(lineNormalVector, cameraPos) - dot(lineNormalVector, worldPointPos)) /
                dot(lineNormalVector, screenPointPos);
        Vector3 vector3D = new Vector3();
        // 线与平面的交点
        if (t >= 0) {
            vector3D.x = worldPointPos.x + screenPointPos.x * t;
            vector3D.y = worldPointPos.y + screenPointPos.y * t;
            vector3D.z = worldPointPos.z + screenPointPos.z * t;
        }else {
            vector3D.x = 0;
            vector3D.y = 0;
            vector3D.z = 0;
        }
        return vector3D;
    }



    /**
     * camera2worldPoint 法线向量
     * 相机点 线在世界空间找到交点
     * @return
     */
    public static Vector3 intersectPointFromLineVector1(Vector3 lineNormalVector, Vector3 screenPoint, Vector3 cameraNormalToWorldPoint, Vector3 cameraPos) {
        // The formulas below use these values as follows: a is the plane normal, b a point on the
        // plane, c the line direction and d the line's start point.
        float ax = cameraNormalToWorldPoint.x;
        float ay = cameraNormalToWorldPoint.y;
        float az = cameraNormalToWorldPoint.z;
        
        float bx = cameraPos.x;
        float by = cameraPos.y;
        float bz = cameraPos.z;

        float cx = lineNormalVector.x;
        float cy = lineNormalVector.y;
        float cz = lineNormalVector.z;


        float dx = screenPoint.x;
        float dy = screenPoint.y;
        float dz = screenPoint.z;

        
        // The denominator is c·a, which is zero when the line runs parallel to the plane.
        float denominator = cx * ax + cy * ay + cz * az;
        // 系数分母等于零，此时直线消失
        if (denominator == 0f) {
            return Vector3.zero();
        }
        // t = ((b−d)·a)/(c·a) puts d + t·c on the plane. Unlike the methods above, a negative t is
        // kept, so points behind d are returned too.
        float t = ((bx - dx) * ax + (by - dy) * ay + (bz - dz) * az) / denominator;
        // 线与平面的交点
        return new Vector3(dx + cx * t, dy + cy * t, dz + cz * t);
    }

    public static float distanceFromTouch(Vector3D point, Vector3D ctouchWorldPointPos, Vector3D up) {
        // Only the y coordinates are read, so the result is the height gap. For example, y=1.5 and
        // y=0.2 give 1.3.
        return Math.abs(point.getY() - ctouchWorldPointPos.getY());
    }

    public static float distanceFromTouch(Vector3 point, Vector3 ctouchWorldPointPos, Vector3 up) {
        // This matches the Vector3D overload: the absolute difference of y only.
        return Math.abs(point.y - ctouchWorldPointPos.y);
    }

    /**
     * 计算两个空间向量的叉乘
     * @param lhs 向量1
     * @param rhs  向量2
     * @return
     */
    public static Vector3D cross(Vector3D lhs, Vector3D rhs) {
        float a = lhs.getX();
        float b = lhs.getY();
        float c = lhs.getZ();
        float x = rhs.getX();
        float y = rhs.getY();
        float z = rhs.getZ();
        // Each component comes from the other two axes, so (1,0,0) × (0,1,0) gives (0,0,1).
        // Swapping the arguments negates the result.
        Vector3D ab = new Vector3D(b * z - c * y,  c * x - a * z , a * y - b * x);
        return ab;
    }

    public static Vector3 cross(Vector3 lhs, Vector3 rhs) {
        float a = lhs.x;
        float b = lhs.y;
        float c = lhs.z;
        float x = rhs.x;
        float y = rhs.y;
        float z = rhs.z;
        // This is the same cross product for Sceneform vectors.
        Vector3 ab = new Vector3(b * z - c * y,  c * x - a * z , a * y - b * x);
        return ab;
    }




    /**
     * 点乘
     * @param lhs
     * @param rhs
     * @return
     */
    public static float dot(Vector3D lhs, Vector3D rhs) {
        float a = lhs.getX();
        float b = lhs.getY();
        float c = lhs.getZ();
        float x = rhs.getX();
        float y = rhs.getY();
        float z = rhs.getZ();
        // The result is zero for perpendicular vectors, which is what the intersection methods
        // test before dividing.
        return a * x + b * y + c * z;
    }

    public static float dot(Vector3 lhs, Vector3 rhs) {
        float a = lhs.x;
        float b = lhs.y;
        float c = lhs.z;
        float x = rhs.x;
        float y = rhs.y;
        float z = rhs.z;
        return a * x + b * y + c * z;
    }


    /**
     * 计算单位向量
     * @param direction
     */
    public static Vector3D normalize(Vector3D direction, boolean traUp) {
        // Each component is divided by the length, so (3,0,4) with length 5 becomes (0.6,0,0.8). A
        // zero vector gives 0/0, which is NaN in every component.
        float normal = (float) Math.sqrt(Math.pow(direction.getX(), 2) + Math.pow(direction.getY(), 2) + Math.pow(direction.getZ(), 2));
        Vector3D vector3D = new Vector3D(direction.getX() / normal, direction.getY() / normal, direction.getZ() / normal);
        return vector3D;
    }
    public static Vector3 normalize(Vector3 direction, boolean traUp) {
        // This is the same as the Vector3D version and returns a new Vector3.
        float normal = (float) Math.sqrt(Math.pow(direction.x, 2) + Math.pow(direction.y, 2) + Math.pow(direction.z, 2));
        Vector3 vector3D = new Vector3(direction.x / normal, direction.y / normal, direction.z / normal);
        return vector3D;
    }

    /**
     * 计算模
     * @param lineItem
     * @return
     */
    public static float module(Vector3D lineItem) {
        // This is the same length that normalize divides by.
        float modul = (float) Math.sqrt( Math.pow(lineItem.getX(), 2) + Math.pow(lineItem.getY(), 2) +  Math.pow(lineItem.getZ(), 2));
        return modul;
    }

    private static float pow2(float value) {
        // This private helper is used only by rotateAround.
        return (float) Math.pow(value, 2);
    }


    /**
     * 区域的中心点
     */
    public static Vector3 getCenterPoint(Vector3 startPoint, Vector3 endPoint) {
        Vector3 centerPoint = new Vector3();
        // Each coordinate is averaged, so (0,0,0) and (2,4,6) give (1,2,3).
        centerPoint.x = (startPoint.x + endPoint.x) * 0.5f;
        centerPoint.y = (startPoint.y + endPoint.y) * 0.5f;
        centerPoint.z = (startPoint.z + endPoint.z) * 0.5f;
        return centerPoint;
    }

}
