/*
 * Keeps the state of one placed item in the AR scene: its scene nodes, size, offsets, stored page
 * and world bounds, selection and flag, plus a list of dotted lines that travel with it. Move,
 * resize, rotate and redraw calls are passed on to every dotted line in turn. Selection attaches
 * those lines to objectNode or removes them. The world bounds are worked out on each get from
 * objectNode's current world position and the stored width and height, so objectNode must be set
 * before any of these are used.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import com.google.ar.sceneform.math.Vector3;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;

import java.util.ArrayList;
import java.util.List;

import library.model.Point;
import library.model.WidgetModel;

public class WallInfo {
    // 显示
    private ModelNode object3dNode;
    // 3D模型
    private Model3D model3D;
    // 获取
    private ModelNode objectNode;
    // 3d坐标
    private WidgetModel widgetModel;
    // 宽
    private double width = 0;
    // 高
    private double height = 0;
    private float widget_z = 0;
    // 虚线
    List<ArDottedLines> arDottedLines = new ArrayList<>();
    // 锚点集合
    List<Point> achorPoints = new ArrayList<>();
    // 同层物品偏移量 X,Y
    private float offX;
    private float offY;
    // 页面坐标 最小
    private Vector3 minPoint = new Vector3();
    // 世界坐标 最小
    private Vector3 worldMinPos = new Vector3();
    // 页面坐标 最大
    private Vector3 maxPoint = new Vector3();
    // 世界坐标 最大
    private Vector3 worldMaxPos = new Vector3();
    // 页面坐标 中心
    private Vector3 centerPoint = new Vector3();
    // 是否被选中
    private boolean hasSelect = false;
    // 是否计算过虚拟引导版的坐标
    private boolean hasCalGuide = false;
    // 判断是点击了 地面或者墙面,-1 为未点击
    private int flag = -1;


    public float getWidget_z() {
        return widget_z;
    }

    public void setWidget_z(float widget_z) {
        this.widget_z = widget_z;
    }


    public boolean isHasCalGuide() {
        return hasCalGuide;
    }

    public void setHasCalGuide(boolean hasCalGuide) {
        this.hasCalGuide = hasCalGuide;
    }

    public void clearArDottedLines() {
    }

    // 获取锚点集合
    public List<Point> getAchorPoints() {
        return achorPoints;
    }

    public void setAchorPoints(List<Point> achorPoints) {
        this.achorPoints = achorPoints;
    }


    // 更新坐标 通过平移和移动
    public void update(Vector3 vector3) {
        // Only x and y of the given vector reach each line; z is dropped when building the Point.
        for (ArDottedLines lines : arDottedLines) {
            lines.update(new Point(vector3.x, vector3.y));
        }
    }

    // 更新坐标 通过伸缩大小
    public void update(float offX, float offY) {
        for (ArDottedLines lines : arDottedLines
        ) {
            // Each line gets the offsets together with objectNode's local position, read again for
            // every line.
            lines.update(offX, offY, this.getObjectNode().getLocalPosition());
        }
    }

    // 旋转虚线
    public void rotation(float degress, Vector3 pivot) {
        for (ArDottedLines lines : arDottedLines
        ) {
            // The angle and pivot are passed to each line unchanged; with an empty list nothing
            // happens.
            lines.rotation(degress, pivot);
        }
    }

    // 重绘虚线
    public void updateUnit() {
        for (ArDottedLines lines : arDottedLines
        ) {
            lines.updateUnit();
        }
    }

    // 被点击
    public void updateSelect(boolean select) {
        // Unlike setHasSelect, this only records the flag and leaves the dotted lines as they are.
        hasSelect = select;
    }

    // 被点击
    public boolean isHasSelect() {
        return hasSelect;
    }

    // 设被点击
    public void setHasSelect(boolean select) {
        hasSelect = select;
        // Selecting attaches every dotted line to objectNode; deselecting calls remove on every
        // line. Calling it twice with the same value repeats the attach or remove.
        if (select) {
            //同层可显示的物品的虚线显示
            for (ArDottedLines line : arDottedLines
            ) {
                line.attach(this.getObjectNode());
            }
        } else {
            for (ArDottedLines line : arDottedLines
            ) {
                line.remove();
            }
        }
    }

    public List<ArDottedLines> getArDottedLines() {
        return arDottedLines;
    }

    public void setArDottedLines(List<ArDottedLines> arDottedLines) {
        this.arDottedLines = arDottedLines;
    }

    public float getOffX() {
        return offX;
    }

    public void setOffX(float offX) {
        this.offX = offX;
    }

    public float getOffY() {
        return offY;
    }

    public void setOffY(float offY) {
        this.offY = offY;
    }

    public Vector3 getWorldMinPos() {
        // The minimum is the world centre less half the size, e.g. a centre x of 1.0 and a width
        // of 0.4 give 0.8. z is never written, and the same Vector3 instance is filled and
        // returned each time, so a caller that keeps it sees later calls overwrite it.
        worldMinPos.x = (float) (this.getObjectNode().getWorldPosition().x - width / 2);
        worldMinPos.y = (float) (this.getObjectNode().getWorldPosition().y - height / 2);
        return worldMinPos;
    }

    public void setWorldMinPos(Vector3 worldMinPos) {
        // x and y of the vector set here are overwritten on the next getWorldMinPos call.
        this.worldMinPos = worldMinPos;
    }

    public Vector3 getWorldMaxPos() {
        // The maximum is the centre plus half the size, e.g. x 1.0 and width 0.4 give 1.2. This
        // shares the z and instance-reuse behaviour of getWorldMinPos.
        worldMaxPos.x = (float) (this.getObjectNode().getWorldPosition().x + width / 2);
        worldMaxPos.y = (float) (this.getObjectNode().getWorldPosition().y + height / 2);
        return worldMaxPos;
    }

    public void setWorldMaxPos(Vector3 worldMaxPos) {
        this.worldMaxPos = worldMaxPos;
    }

    public ModelNode getObject3dNode() {
        return object3dNode;
    }

    public void setObject3dNode(ModelNode object3dNode) {
        this.object3dNode = object3dNode;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    public ModelNode getObjectNode() {
        return objectNode;
    }

    public void setObjectNode(ModelNode objectNode) {
        this.objectNode = objectNode;
    }

    public Vector3 getMinPoint() {
        return minPoint;
    }

    public Vector3 getCenterPoint() {
        return centerPoint;
    }

    public void setMinPoint(Vector3 minPoint) {
        this.minPoint = minPoint;
    }

    public Vector3 getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(Vector3 maxPoint) {
        this.maxPoint = maxPoint;
    }

    public void setCenterPoint(Vector3 centerPoint) {
        this.centerPoint = centerPoint;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Model3D getModel3D() {
        return model3D;
    }

    public void setModel3D(Model3D model3D) {
        this.model3D = model3D;
    }

}
