/*
 * Builds an AR wall in a Sceneform scene and keeps it in place, as a framed rectangle standing on
 * the last two points of a Route. addWall or createWall reads those two clip locations and puts
 * one anchor node at the top-center of the wall, turned along the base line. Four thin textured
 * strips hang below that anchor, with optional measurement labels and an image panel from
 * addColorWall. The corner, center and min/max fields are world-space results of the same
 * computation, which updateLocation repeats when the points move; updateHeight only moves the
 * anchor and stretches the strips. Width and height must be set before building, and renderables
 * arrive asynchronously, so nodes exist before they show anything.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import java.util.ArrayList;
import java.util.List;

import library.servise.SmartWheelConfig;

import v2.utils.DistanceUtil;

/**
 * Holds one wall's scene nodes and its derived geometry. Every builder and updater reads the last
 * two clips of route, so route must hold at least two clips before any of them is called.
 */
public class NewWall implements Cloneable {
    private Node node;
    private Route route;

    /**
     * Second route, read only by getCenter and set through setvRoute.
     */
    private Route vRoute;
    private ModelRenderable wallRenderable = null;
    private ModelRenderable hWallRenderable = null;
    private ModelRenderable vWallRenderable = null;
    /**
     * Image panel, built in addColorWall once its texture and material have loaded.
     */
    private ModelRenderable colorWallRenderable = null;

    /**
     * Frame strips, all children of wallAnchorNode. Left and right share one renderable and top
     * and bottom share another, so changing one mesh changes both nodes that use it.
     */
    private Node leftNode;
    private Node rightNode;
    private Node bottomNode;
    private Node topNode;

    /**
     * Root of the wall, placed at the top-center of the wall, so its children sit at negative
     * local y down to minus the height.
     */
    private AnchorNode wallAnchorNode;

    /**
     * Labels: hTextInfoNode shows the width at the wall's bottom and vTextInfoNode shows the
     * height at mid-height, both off_z in front of the wall.
     */
    private Node hTextInfoNode;
    private Node vTextInfoNode;

    /**
     * Parent of the image panel; it is reused across addColorWall calls and attached to whichever
     * wallAnchorNode is current.
     */
    private Node colorWallAnchorNode;

    /**
     * Wall size in scene units. Both must be set before addWall, createWall or addColorWall, which
     * size and place nodes from them.
     */
    private double height;
    private double width;

    private Quaternion rotation = null;
    /**
     * World-space box around the four corners, overwritten in place by the builders and
     * updateLocation, so references taken from getMin or getMax see the new values.
     */
    private Vector3 min = Vector3.zero();
    private Vector3 max = Vector3.zero();

    /**
     * World-space corners: the bottom ones are the base clip locations and the top ones are the
     * same points raised by the height.
     */
    private Vector3 bottomLeft = Vector3.zero();
    private Vector3 bottomRight = Vector3.zero();
    private Vector3 center = Vector3.zero();
    private Vector3 topLeft = Vector3.zero();
    private Vector3 topRight = Vector3.zero();

    /**
     * Wall center in the anchor's local frame: x is 0 and y is minus half the height.
     */
    private Vector3 originPoint = Vector3.zero();

    /**
     * Thickness of each frame strip, and also the margin the image panel leaves on every side.
     */
    private float off_width = 0.03f;

    /**
     * Distance the labels sit in front of the wall along local z.
     */
    private float off_z = 0.02f;


    /**
     * Bounds minus the anchor's world position. This is a plain subtraction with no rotation, so
     * the offsets stay in world axes.
     */
    private Vector3 localMinPoint = Vector3.zero();
    private Vector3 localMaxPoint = Vector3.zero();

    public Node getColorWallAnchorNode() {
        return colorWallAnchorNode;
    }

    /**
     * Takes an AnchorNode but stores it as a plain Node; addColorWall creates a plain Node when
     * this field is null.
     */
    public void setColorWallAnchorNode(AnchorNode anchorNode) {
        this.colorWallAnchorNode = anchorNode;
    }

    public Node getvTextInfoNode() {
        return vTextInfoNode;
    }

    public void setvTextInfoNode(Node vTextInfoNode) {
        this.vTextInfoNode = vTextInfoNode;
    }

    public Node gethTextInfoNode() {
        return hTextInfoNode;
    }

    public void sethTextInfoNode(Node hTextInfoNode) {
        this.hTextInfoNode = hTextInfoNode;
    }

    public NewWall(Route route) {
        this.route = route;
    }

    /**
     * The builders write this field, but getCenter does not return it.
     */
    public void setCenter(Vector3 center) {
        this.center = center;
    }

    public Vector3 getLocalMinPoint() {
        return localMinPoint;
    }

    public void setLocalMinPoint(Vector3 localMinPoint) {
        this.localMinPoint = localMinPoint;
    }

    public Vector3 getLocalMaxPoint() {
        return localMaxPoint;
    }

    public void setLocalMaxPoint(Vector3 localMaxPoint) {
        this.localMaxPoint = localMaxPoint;
    }

    /**
     * Returns the midpoint of vRoute's last two clip locations, not the stored center field, so
     * vRoute must be set and hold at least two clips.
     */
    public Vector3 getCenter() {
        Vector3 start = vRoute.getmClips().get(vRoute.getmClips().size() - 2).getLocation();
        Vector3 end = vRoute.getmClips().get(vRoute.getmClips().size() - 1).getLocation();
        return Vector3DHepler.getCenterPoint(start, end);
    }

    public Vector3 getOrigin() {
        return originPoint;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public void setWallAnchorNode(AnchorNode wallAnchorNode) {
        this.wallAnchorNode = wallAnchorNode;
    }

    public void addColorWall(Context context) {
        if (colorWallAnchorNode == null) {
            colorWallAnchorNode = new Node();
        }
        // The panel is parented to the anchor current at call time. After addWall replaces the
        // anchor, this must run again for the panel to follow the wall.
        colorWallAnchorNode.setParent(wallAnchorNode);
        // Half the height below the top-center anchor, so the panel is centered on the wall.
        colorWallAnchorNode.setLocalPosition(new Vector3(0f, (float) -(getHeight() / 2), 0f));
        // With no image bitmap configured, the node is attached but never gets a renderable.
        Bitmap bitmap = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage_bitmap();
        if (bitmap != null) {
            Texture.builder()
                    .setSource(bitmap)
                    .build().thenAccept(
                    texture ->
                            MaterialFactory.makeTransparentWithTexture(context, texture)
                                    .thenAccept(
                                            material -> {
                                                // The panel is inset by off_width on each side so it
                                                // fits inside the frame. Width 2 and height 2.5 give
                                                // 1.94 by 2.44, spanning y -0.03 to -2.47, which are
                                                // exactly the frame's inner edges. Sizes are read
                                                // when the material is ready.
                                                colorWallRenderable = ShapeFactory.makeCube(
                                                        new Vector3(
                                                                (float) getWidth() - off_width * 2,
                                                                (float) getHeight() - off_width * 2,
                                                                0.002f),
                                                        new Vector3(0f, 0f, 0f), material);
                                                colorWallRenderable.setRenderPriority(1);
                                                colorWallAnchorNode.setRenderable(colorWallRenderable);
                                            }));
        }
    }


    /**
     * Builds the wall from scratch: it detaches the previous anchor, creates a new anchor and four
     * new strip nodes, and recomputes all geometry. Labels and the image panel are not rebuilt
     * here.
     */
    public void addWall(Context context) {
        clear();

        // A new anchor is made on each call, so nodes parented to the old one, such as labels or
        // the image panel, stay with the detached anchor.
        wallAnchorNode = new AnchorNode();

        // The base line is the last two clips; with fewer than two, the list index goes out of
        // range.
        Vector3 start = route.getmClips().get(route.getmClips().size() - 2).getLocation();
        Vector3 end = route.getmClips().get(route.getmClips().size() - 1).getLocation();

        // Midpoint of the base. endLocalWorldPos lifts it by the height to the top-center, where
        // the anchor goes.
        Vector3 localWorldPos = Vector3DHepler.getCenterPoint(start, end);
        final Vector3 endLocalWorldPos = (new Vector3(localWorldPos.x, (float) (localWorldPos.y + getHeight()), localWorldPos.z));

        // localWorldPos becomes the wall's center, halfway up. Base (0,0,0)-(2,0,0) with height
        // 2.5 gives the anchor at (1,2.5,0) and the center at (1,1.25,0).
        localWorldPos = Vector3DHepler.getCenterPoint(localWorldPos, endLocalWorldPos);

        Vector3 topLeftWorldPos = (new Vector3(start.x, (float) (start.y + getHeight()), start.z));
        Vector3 topRightWorldPos = (new Vector3(end.x, (float) (end.y + getHeight()), end.z));

        List<Vector3> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        points.add(topLeftWorldPos);
        points.add(topRightWorldPos);

        setBottomLeft(start);
        setBottomRight(end);
        setTopLeft(topLeftWorldPos);
        setTopRight(topRightWorldPos);
        setCenter(localWorldPos);
        // The first corner seeds min and max, and the rest widen them per axis. Ties change
        // nothing, so >= and <= behave like > and <.
        for (int i = 0; i < points.size(); i++) {
            Vector3 point = points.get(i);
            if (i == 0) {
                min.set(point.x, point.y, point.z);
                max.set(point.x, point.y, point.z);
                continue;
            }
            if (point.x >= max.x) {
                max.x = point.x;
            }
            if (point.y >= max.y) {
                max.y = point.y;
            }
            if (point.z >= max.z) {
                max.z = point.z;
            }
            if (point.x <= min.x) {
                min.x = point.x;
            }
            if (point.y <= min.y) {
                min.y = point.y;
            }
            if (point.z <= min.z) {
                min.z = point.z;
            }
        }


        // Yaw of the base line around the up axis, in degrees
        double angle = (Math.atan((end.z - start.z) / (end.x - start.x))) * 180 / Math.PI;

        // atan yields -90 to 90 degrees, and turning by its negative about up lines local x up
        // with the base. A base toward (1,0,1) gives 45, and -45 maps local x to (0.707,0,0.707).
        // When end.x is less than start.x, local x points from end to start, and the frame is
        // symmetric in x.
        rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);

        wallAnchorNode.setWorldRotation(rotation);
        wallAnchorNode.setWorldPosition(endLocalWorldPos);
        // Parenting to the route's scene is what puts the wall on screen; clear removes it from
        // that scene again.
        wallAnchorNode.setParent(route.getmRenderableHelper().getScene());


        originPoint.x = 0.0f;
        originPoint.y = (float) -(getHeight() / 2);
        originPoint.x = 0.0f;

        // With the example above, min (0,0,0) and max (2,2.5,0) minus the anchor (1,2.5,0) give
        // (-1,-2.5,0) and (1,0,0).
        localMinPoint = Vector3.subtract(min, wallAnchorNode.getWorldPosition());
        localMaxPoint = Vector3.subtract(max, wallAnchorNode.getWorldPosition());


        leftNode = new Node();
        // The left strip's center sits half a strip in from the left edge, so the 0.03-wide strip
        // spans -w/2 to -w/2+0.03; the right strip mirrors it.
        leftNode.setLocalPosition(new Vector3((float) -getWidth() / 2 + (off_width / 2), 0f, 0f));
        leftNode.setParent(wallAnchorNode);
        // The side mesh is one unit tall, so a y scale equal to the height makes it run from the
        // anchor down to the base; updateHeight rescales it.
        leftNode.setWorldScale(new Vector3(1f, (float) getHeight(), 1f));

        rightNode = new Node();
        rightNode.setLocalPosition(new Vector3((float) getWidth() / 2 - (off_width / 2), 0f, 0f));
        rightNode.setParent(wallAnchorNode);
        rightNode.setWorldScale(new Vector3(1f, (float) getHeight(), 1f));

        topNode = new Node();
        // The top strip is centered on its node, so at -0.015 it covers 0 to -0.03, just under the
        // anchor.
        topNode.setLocalPosition(new Vector3(0f, -off_width / 2, 0f));
        topNode.setParent(wallAnchorNode);

        bottomNode = new Node();
        // The bottom strip at -(h - 0.015) covers -h+0.03 to -h, so it ends on the base line.
        bottomNode.setLocalPosition(new Vector3(0f, -((float) getHeight() - (off_width / 2)), 0f));
        bottomNode.setParent(wallAnchorNode);

        // Runs asynchronously. Width and the four strip fields are read when the material is
        // ready, not when addWall was called; the side strips' height is their nodes' scale, set
        // above.
        Texture.builder().setSource(context, R.drawable.wall_bg).build()
                .thenAccept((texture ->
                        MaterialFactory.makeTransparentWithTexture(context, texture)
                                .thenAccept(material -> {
                                    // A unit-height strip spanning local y 0 to -1. Its node's y
                                    // scale, the height, stretches it to y 0 to -height, as
                                    // updateHeight does.
                                    vWallRenderable = ShapeFactory.makeCube(
                                            new Vector3(off_width, 1f, 0.002f),
                                            new Vector3(0, -0.5f, 0), material);
                                    vWallRenderable.setRenderPriority(0);

                                    // This mesh takes its length from the width at load time and
                                    // no scale is applied, so a later width change needs a
                                    // rebuild.
                                    hWallRenderable = ShapeFactory.makeCube(
                                            new Vector3((float) getWidth(), off_width, 0.002f),
                                            new Vector3(0, 0, 0), material);
                                    hWallRenderable.setRenderPriority(0);

                                    //阻止渲染其他 Nodes 对此 Renderable 的阴影。 默认值为 false。
                                    hWallRenderable.setShadowReceiver(false);
                                    hWallRenderable.setShadowCaster(false);

                                    vWallRenderable.setShadowReceiver(false);
                                    vWallRenderable.setShadowCaster(false);

                                    leftNode.setRenderable(vWallRenderable);

                                    rightNode.setRenderable(vWallRenderable);

                                    topNode.setRenderable(hWallRenderable);

                                    bottomNode.setRenderable(hWallRenderable);
                                })));
    }

    /**
     * Only detaches the anchor from its scene. The fields keep their nodes, so createWall can
     * reattach them.
     */
    public void clear() {
        if (wallAnchorNode != null) {
            if (wallAnchorNode.getScene() != null) {
                wallAnchorNode.getScene().removeChild(wallAnchorNode);
            }
        }
    }

    /**
     * Uses the same geometry as addWall but keeps the existing anchor and strip nodes. It does not
     * set the side strips' scale, so their height is whatever scale they already have: from
     * addWall or updateHeight, or 1 on new nodes.
     */
    public void createWall(Context context) {

        // Reuses an existing anchor and its strip nodes instead of detaching them.
        if (wallAnchorNode == null) {
            wallAnchorNode = new AnchorNode();
        }

        Vector3 start = route.getmClips().get(route.getmClips().size() - 2).getLocation();
        Vector3 end = route.getmClips().get(route.getmClips().size() - 1).getLocation();

        Vector3 localWorldPos = Vector3DHepler.getCenterPoint(start, end);
        final Vector3 endLocalWorldPos = (new Vector3(localWorldPos.x, (float) (localWorldPos.y + getHeight()), localWorldPos.z));

        localWorldPos = Vector3DHepler.getCenterPoint(localWorldPos, endLocalWorldPos);

        Vector3 topLeft = (new Vector3(start.x, (float) (start.y + getHeight()), start.z));
        Vector3 topRight = (new Vector3(end.x, (float) (end.y + getHeight()), end.z));

        List<Vector3> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        points.add(topLeft);
        points.add(topRight);

        setBottomLeft(start);
        setBottomRight(end);
        setTopLeft(topLeft);
        setTopRight(topRight);
        setCenter(localWorldPos);
        for (int i = 0; i < points.size(); i++) {
            Vector3 point = points.get(i);
            if (i == 0) {
                min.set(point.x, point.y, point.z);
                max.set(point.x, point.y, point.z);
                continue;
            }
            if (point.x >= max.x) {
                max.x = point.x;
            }
            if (point.y >= max.y) {
                max.y = point.y;
            }
            if (point.z >= max.z) {
                max.z = point.z;
            }
            if (point.x <= min.x) {
                min.x = point.x;
            }
            if (point.y <= min.y) {
                min.y = point.y;
            }
            if (point.z <= min.z) {
                min.z = point.z;
            }
        }


        // Yaw of the base line around the up axis, in degrees
        double angle = (Math.atan((end.z - start.z) / (end.x - start.x))) * 180 / Math.PI;

        rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);

        wallAnchorNode.setWorldRotation(rotation);
        wallAnchorNode.setWorldPosition(endLocalWorldPos);
        wallAnchorNode.setParent(route.getmRenderableHelper().getScene());


        originPoint.x = 0.0f;
        originPoint.y = (float) -(getHeight() / 2);
        originPoint.x = 0.0f;

        localMinPoint = Vector3.subtract(min, wallAnchorNode.getWorldPosition());
        localMaxPoint = Vector3.subtract(max, wallAnchorNode.getWorldPosition());


        if (leftNode == null) {
            leftNode = new Node();
        }
        // Node and mesh offsets differ from addWall but give the same strips. The left node at
        // -w/2+0.03 with mesh center -0.015 spans -w/2 to -w/2+0.03, and the right node at w/2
        // with the same mesh spans w/2-0.03 to w/2.
        leftNode.setLocalPosition(new Vector3((float) -getWidth() / 2 + off_width, 0f, 0f));
        leftNode.setParent(wallAnchorNode);

        if (rightNode == null) {
            rightNode = new Node();
        }
        rightNode.setLocalPosition(new Vector3((float) getWidth() / 2, 0f, 0f));
        rightNode.setParent(wallAnchorNode);

        if (topNode == null) {
            topNode = new Node();
        }
        topNode.setLocalPosition(new Vector3(0f, -off_width / 2, 0f));
        topNode.setParent(wallAnchorNode);

        if (bottomNode == null) {
            bottomNode = new Node();
        }
        bottomNode.setLocalPosition(new Vector3(0f, -((float) getHeight() - (off_width / 2)), 0f));
        bottomNode.setParent(wallAnchorNode);

        Texture.builder().setSource(context, R.drawable.wall_bg).build()
                .thenAccept((texture ->
                        MaterialFactory.makeTransparentWithTexture(context, texture)
                                .thenAccept(material -> {
                                    // The mesh is centered at x -off_width/2; the node offsets
                                    // above take that into account.
                                    vWallRenderable = ShapeFactory.makeCube(
                                            new Vector3(off_width, 1f, 0.002f),
                                            new Vector3(-off_width / 2, -0.5f, 0), material);
                                    vWallRenderable.setRenderPriority(0);

                                    hWallRenderable = ShapeFactory.makeCube(
                                            new Vector3((float) getWidth(), off_width, 0.002f),
                                            new Vector3(0, 0, 0), material);
                                    hWallRenderable.setRenderPriority(0);

                                    //阻止渲染其他 Nodes 对此 Renderable 的阴影。 默认值为 false。
                                    hWallRenderable.setShadowReceiver(false);
                                    hWallRenderable.setShadowCaster(false);

                                    vWallRenderable.setShadowReceiver(false);
                                    vWallRenderable.setShadowCaster(false);

                                    leftNode.setRenderable(vWallRenderable);

                                    rightNode.setRenderable(vWallRenderable);

                                    topNode.setRenderable(hWallRenderable);

                                    bottomNode.setRenderable(hWallRenderable);
                                })));
    }

    /**
     * Returns the same route as getRoute.
     */
    public Route getBottomLine() {
        return route;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Only stores the value; updateHeight also moves the nodes.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Moves the anchor to the new top-center and adjusts the nodes that depend on height: the
     * width label, the bottom strip and the side strips' scale. Corners, bounds, originPoint, the
     * image panel, vTextInfoNode and the label text keep their old values; updateTextInfo
     * refreshes the text.
     */
    public void updateHeight(double height) {
        this.height = height;
        Vector3 start = route.getmClips().get(route.getmClips().size() - 2).getLocation();
        Vector3 end = route.getmClips().get(route.getmClips().size() - 1).getLocation();

        Vector3 localWorldPos = Vector3DHepler.getCenterPoint(start, end);
        // The top-center keeps the base midpoint's x and z; only y follows the new height.
        final Vector3 endLocalWorldPos = (new Vector3(localWorldPos.x, (float) (localWorldPos.y + getHeight()), localWorldPos.z));


        if (hTextInfoNode != null) {
            hTextInfoNode.setLocalPosition(new Vector3(0f, (float) -getHeight(), off_z));
        }
        if (wallAnchorNode != null) {
            wallAnchorNode.setWorldPosition(endLocalWorldPos);
        }
        if (bottomNode != null) {
            bottomNode.setLocalPosition(new Vector3(0f, -((float) getHeight() - (off_width / 2)), 0f));
        }
        if (leftNode != null) {
            // World scale y stretches the unit-tall mesh to the new height. Height 3 makes the
            // strip span 0 to -3 below the anchor.
            leftNode.setWorldScale(new Vector3(1f, (float) getHeight(), 0.002f));
        }

        if (rightNode != null) {
            rightNode.setWorldScale(new Vector3(1f, (float) getHeight(), 0.002f));
        }
    }

    public double getWidth() {
        return width;
    }

    /**
     * Only stores the value. The strips, the panel and the width label keep their sizes or text
     * until the wall is rebuilt or updateTextInfo runs.
     */
    public void setWidth(double width) {
        this.width = width;
    }

    public ModelRenderable getWallRenderable() {
        return wallRenderable;
    }

    public void setWallRenderable(ModelRenderable wallRenderable) {
        this.wallRenderable = wallRenderable;
    }

    public Route getvRoute() {
        return vRoute;
    }

    public AnchorNode getWallAnchorNode() {
        return wallAnchorNode;
    }

    public void setvRoute(Route vRoute) {
        this.vRoute = vRoute;
    }

    /**
     * Component-wise end minus start, not normalized.
     */
    private Vector3 getDirectionVector(Vector3 start, Vector3 end) {
        return new Vector3(end.x - start.x, end.y - start.y, end.z - start.z);
    }

    public Quaternion getRotation() {
        return rotation;
    }

    public Vector3 getMin() {
        return min;
    }

    public Vector3 getMax() {
        return max;
    }

    public Vector3 getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(Vector3 bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public Vector3 getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(Vector3 bottomRight) {
        this.bottomRight = bottomRight;
    }

    public Vector3 getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(Vector3 topLeft) {
        this.topLeft = topLeft;
    }

    public Vector3 getTopRight() {
        return topRight;
    }

    public void setTopRight(Vector3 topRight) {
        this.topRight = topRight;
    }

    public void updateLocation() {
        // Re-reads the last two clips. It moves and turns the anchor and recomputes corners, center
        // and bounds. Local bounds and strip sizes are left unchanged.
        Vector3 start = route.getmClips().get(route.getmClips().size() - 2).getLocation();
        Vector3 end = route.getmClips().get(route.getmClips().size() - 1).getLocation();

        Vector3 localWorldPos = Vector3DHepler.getCenterPoint(start, end);
        final Vector3 endLocalWorldPos = (new Vector3(localWorldPos.x, (float) (localWorldPos.y + getHeight()), localWorldPos.z));

        localWorldPos = Vector3DHepler.getCenterPoint(localWorldPos, endLocalWorldPos);

        Vector3 topLeft = (new Vector3(start.x, (float) (start.y + getHeight()), start.z));
        Vector3 topRight = (new Vector3(end.x, (float) (end.y + getHeight()), end.z));
        double angle = (Math.atan((end.z - start.z) / (end.x - start.x))) * 180 / Math.PI;
        rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);
        // Needs an anchor from addWall or createWall, because the anchor is used here without a
        // null check.
        getWallAnchorNode().setWorldRotation(rotation);
        getWallAnchorNode().setWorldPosition(endLocalWorldPos);

        Log.v("calLocalPos:", "0:" + endLocalWorldPos.x);

        List<Vector3> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        points.add(topLeft);
        points.add(topRight);

        setBottomLeft(start);
        setBottomRight(end);
        setTopLeft(topLeft);

        setCenter(localWorldPos);
        setTopRight(topRight);

        for (int i = 0; i < points.size(); i++) {
            Vector3 point = points.get(i);
            if (i == 0) {
                min.set(point.x, point.y, point.z);
                max.set(point.x, point.y, point.z);
                continue;
            }
            if (point.x >= max.x) {
                max.x = point.x;
            }
            if (point.y >= max.y) {
                max.y = point.y;
            }
            if (point.z >= max.z) {
                max.z = point.z;
            }
            if (point.x <= min.x) {
                min.x = point.x;
            }
            if (point.y <= min.y) {
                min.y = point.y;
            }
            if (point.z <= min.z) {
                min.z = point.z;
            }
        }
    }

    /**
     * Creates the width label. The node exists at once, while the card view loads asynchronously;
     * when it is ready, it is placed at the wall's bottom, off_z in front, and attached to the
     * anchor current at that moment. The text is formatted from the width at call time.
     */
    private void createHInfoCard(final Context context) {
        Log.v("createHInfoCard", "1");
        hTextInfoNode = new Node();
        final String widthDistance = DistanceUtil.getDistanceUnit(getWidth());
        ViewRenderable.builder()
                .setView(context, R.layout.route_info_card_view)
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setRenderPriority(7);
                            renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            TextView title = renderable.getView().findViewById(R.id.name);
                            title.setText(widthDistance);
                            hTextInfoNode.setRenderable(renderable);
                            hTextInfoNode.setLocalPosition(new Vector3(0f, (float) -getHeight(), off_z));
                            hTextInfoNode.setParent(wallAnchorNode);
                            Log.v("createHInfoCard", "2" + widthDistance);
                        })
                .exceptionally(
                        (throwable) -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
    }

    /**
     * Works like createHInfoCard but labels the height and sits at mid-height. Here widthDistance
     * holds the height text.
     */
    private void createVInfoCard(final Context context) {
        vTextInfoNode = new Node();
        final String widthDistance = DistanceUtil.getDistanceUnit(getHeight());
        ViewRenderable.builder()
                .setView(context, R.layout.route_info_card_view)
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setRenderPriority(7);
                            renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            TextView title = renderable.getView().findViewById(R.id.name);
                            title.setText(widthDistance);
                            vTextInfoNode.setLocalPosition(new Vector3(0f, -(float) getHeight() / 2, off_z));
                            vTextInfoNode.setParent(wallAnchorNode);
                            vTextInfoNode.setRenderable(renderable);

                        })
                .exceptionally(
                        (throwable) -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
    }

    /**
     * Rewrites both labels from the current width and height. A label whose card has not loaded
     * yet is skipped, so this must be called again after loading. It relies on each label's
     * renderable being a ViewRenderable whose view contains the name TextView.
     */
    public void updateTextInfo() {
        if (hTextInfoNode != null) {
            if (hTextInfoNode.getRenderable() != null) {
                ViewRenderable viewRenderable = (ViewRenderable) hTextInfoNode.getRenderable();
                View view = viewRenderable.getView();
                final String widthDistance = DistanceUtil.getDistanceUnit(getWidth());
                TextView title = view.findViewById(R.id.name);
                title.setText(widthDistance);
            }
        }
        if (vTextInfoNode != null) {
            if (vTextInfoNode.getRenderable() != null) {
                ViewRenderable viewRenderable = (ViewRenderable) vTextInfoNode.getRenderable();
                View view = viewRenderable.getView();
                final String widthDistance = DistanceUtil.getDistanceUnit(getHeight());
                TextView title = view.findViewById(R.id.name);
                title.setText(widthDistance);
            }
        }
    }

}
