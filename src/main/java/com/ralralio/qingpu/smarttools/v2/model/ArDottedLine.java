/*
 * Keeps one axis-aligned guide line in a Sceneform scene. It holds the start and end points, the
 * derived center and distance, and up to three nodes: the dashed line, its distance label and a
 * guide text box. Both update methods move the end point and snap the start point onto the line's
 * axis. They then recompute center and distance, stretch the line's ViewRenderable along that axis
 * and reposition the label. attach parents the line and label nodes, and remove detaches all
 * three. startPoint and endPoint must be set before any update.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import android.view.View;
import android.widget.TextView;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import java.io.Serializable;

import library.model.Point;

import v2.utils.DistanceUtil;

public class ArDottedLine implements Serializable {
    /**
     * Only HORIZONTAL is tested. Any other flag, including the default -1, takes the vertical
     * branch in both update methods.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private Vector3 startPoint;//起点
    private Vector3 endPoint;//终点
    private Vector3 centerPoint;
    /**
     * Only its getter and setter touch it; the update methods read the renderable through disNode
     * instead.
     */
    private ViewRenderable distanceRenderable = null;//测距
    private int count = 0;//数个数
    /**
     * Set by the update methods from Vector3DHepler, and used as the label text through
     * DistanceUtil.
     */
    private float distance = 0;//距离
    private int flag = -1;//横向竖向 0：横向
    private Node node = null;//虚拟线
    private Node disNode = null;//测距

    private Node centerGuideTextNode = null;//引导线的文字框

    public ViewRenderable getDistanceRenderable() {
        return distanceRenderable;
    }

    public void setDistanceRenderable(ViewRenderable distanceRenderable) {
        this.distanceRenderable = distanceRenderable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public Node getDisNode() {
        return disNode;
    }

    public void setDisNode(Node disNode) {
        this.disNode = disNode;
    }

    public Vector3 getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Vector3 startPoint) {
        this.startPoint = startPoint;
    }

    public Vector3 getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Vector3 endPoint) {
        this.endPoint = endPoint;
    }

    public Vector3 getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Vector3 centerPoint) {
        this.centerPoint = centerPoint;
    }

    public Node getCenterGuideTextNode() {
        return centerGuideTextNode;
    }

    public void setCenterGuideTextNode(Node centerGuideTextNode) {
        this.centerGuideTextNode = centerGuideTextNode;
    }

    /**
     * Each node is removed only if it currently has a parent. The node objects stay in the fields,
     * so they can be attached again later.
     */
    public void remove() {
        if (centerGuideTextNode != null && centerGuideTextNode.getParent() != null) {
            centerGuideTextNode.getParent().removeChild(centerGuideTextNode);
        }

        if (node != null && node.getParent() != null) {
            node.getParent().removeChild(node);
        }
        if (disNode != null && disNode.getParent() != null) {
            disNode.getParent().removeChild(disNode);
        }
    }

    /**
     * Moves the end point by (dx, dy, 0) and keeps the line axis-aligned. For example, with start
     * (0,0,0), end (1,0.2,0), HORIZONTAL and dx=0.1, dy=0, end becomes (1.1,0.2,0) and start.y
     * becomes 0.2. The line length is then 1.1.
     */
    public void update(float dx, float dy, Vector3 headCenterN) {
        // Vector3.add returns a new vector, so endPoint gets a fresh object. startPoint, however,
        // is changed in place, and any holder of that same vector sees the change.
        endPoint = Vector3.add(endPoint,new Vector3(dx, dy, 0));
        if (getFlag() == ArDottedLine.HORIZONTAL) {
            startPoint.y = endPoint.y;
        } else {
            startPoint.x = endPoint.x;
        }
        setCenterPoint(Vector3DHepler.getCenterPoint(startPoint, endPoint));
        setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint));
        String disStr = DistanceUtil.getDistanceWithoutUnit(getDistance());
        // Raw scene length used for sizing the line. It is separate from the stored distance,
        // which only feeds the label text.
        float distance = Vector3.subtract(startPoint, endPoint).length();
        // Center expressed relative to headCenterN, and used below as a local position for both
        // nodes.
        Vector3 _center = Vector3.subtract(centerPoint, headCenterN);

        if (disNode != null) {
            // Keeps the label's current depth so only x and y follow the line.
            _center.z = disNode.getLocalPosition().z;
            disNode.setLocalPosition(_center);
            ViewRenderable disRenderable = (ViewRenderable) disNode.getRenderable();
            // The text is updated only when the renderable has a view that contains R.id.name.
            if (disRenderable.getView() != null && disRenderable.getView().findViewById(R.id.name) != null) {
                TextView _disTv = disRenderable.getView().findViewById(R.id.name);
                _disTv.setText(disStr);
            }
        }
        if (node != null) {
            _center.z = node.getLocalPosition().z;
            ViewRenderable nodeRenderable = (ViewRenderable) node.getRenderable();
            // Reads the current size and then replaces only the axis along the line. The other
            // dimension stays the same, and the new sizer returns that fixed vector.
            Vector3 size = nodeRenderable.getSizer().getSize(nodeRenderable.getView());

            if (nodeRenderable != null) {
                if (getFlag() == ArDottedLine.HORIZONTAL) {
                    size.x = distance;
                    nodeRenderable.setSizer(new ViewSizer() {
                        @Override
                        public Vector3 getSize(View view) {
                            return size;
                        }
                    });
                } else {
                    size.y = distance;
                    nodeRenderable.setSizer(new ViewSizer() {
                        @Override
                        public Vector3 getSize(View view) {
                            return size;
                        }
                    });
                }
            }
            node.setLocalPosition(_center);
        }
    }

    /**
     * Places the end point at absolute x,y and takes the z of both points from the line node, so
     * node must be set before this call. The start point then copies y for HORIZONTAL, or x
     * otherwise.
     */
    public void update(Point p) {
        endPoint.x = p.getX();
        endPoint.y = p.getY();
        //修改不改变Z
        endPoint.z = node.getLocalPosition().z;
        startPoint.z = node.getLocalPosition().z;
        if (getFlag() == ArDottedLine.HORIZONTAL) {
            startPoint.y = p.getY();
        } else {
            startPoint.x = p.getX();
        }
        setCenterPoint(Vector3DHepler.getCenterPoint(startPoint, endPoint));
        setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(startPoint, endPoint));
        String disStr = DistanceUtil.getDistanceWithoutUnit(getDistance());
        float distance = Vector3.subtract(startPoint, endPoint).length();
        if (disNode != null) {
            // Unlike the delta update, the label and line go straight to centerPoint, with no
            // offset and no depth preserved.
            disNode.setLocalPosition(centerPoint);
            ViewRenderable disRenderable = (ViewRenderable) disNode.getRenderable();
            if (disRenderable.getView() != null && disRenderable.getView().findViewById(R.id.name) != null) {
                TextView _disTv = disRenderable.getView().findViewById(R.id.name);
                _disTv.setText(disStr);
            }
        }
        if (node != null) {
            ViewRenderable nodeRenderable = (ViewRenderable) node.getRenderable();
            Vector3 size = nodeRenderable.getSizer().getSize(nodeRenderable.getView());

            if (nodeRenderable != null) {
                if (getFlag() == ArDottedLine.HORIZONTAL) {
                    size.x = distance;
                    nodeRenderable.setSizer(new ViewSizer() {
                        @Override
                        public Vector3 getSize(View view) {
                            return size;
                        }
                    });
                } else {
                    size.y = distance;
                    nodeRenderable.setSizer(new ViewSizer() {
                        @Override
                        public Vector3 getSize(View view) {
                            return size;
                        }
                    });
                }
            }
            node.setLocalPosition(centerPoint);
        }
    }

    /**
     * Replaces only the x and y scale of the label and the guide text node, leaving z unchanged;
     * the dashed line node is not scaled.
     */
    public void updateScale(float scale) {
        if (disNode != null) {
            Vector3 vector3 = disNode.getLocalScale();
            vector3.x = scale;
            vector3.y = scale;
            disNode.setLocalScale(vector3);
        }
        if (centerGuideTextNode != null) {
            Vector3 vector3 = centerGuideTextNode.getLocalScale();
            vector3.x = scale;
            vector3.y = scale;
            centerGuideTextNode.setLocalScale(vector3);
        }
    }

    /**
     * Re-formats the stored distance with DistanceUtil and moves the label to centerPoint. It does
     * not recompute the points or the distance.
     */
    public void updateUnit( ) {
        String disStr = DistanceUtil.getDistanceWithoutUnit(getDistance());
        float distance = Vector3.subtract(startPoint, endPoint).length();
        if (disNode != null) {
            disNode.setLocalPosition(centerPoint);
            ViewRenderable disRenderable = (ViewRenderable) disNode.getRenderable();
            if (disRenderable.getView() != null && disRenderable.getView().findViewById(R.id.name) != null) {
                TextView _disTv = disRenderable.getView().findViewById(R.id.name);
                _disTv.setText(disStr);
            }
        }
    }


    /**
     * A null parent does nothing. Only the line and label nodes are reparented, and
     * centerGuideTextNode is left untouched.
     */
    public void attach(Node node) {
        if (this.node != null && node != null) {
            this.node.setParent(node);
        }
        if (this.disNode != null && node != null) {
            this.disNode.setParent(node);
        }
    }
}
