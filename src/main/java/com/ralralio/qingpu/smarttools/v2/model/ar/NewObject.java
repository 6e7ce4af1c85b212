/*
 * Models a flat, wall-like panel in a Sceneform scene that is built from two base points, a height
 * and a model renderable, with optional floating distance labels. The constructor sets the width
 * to the base length. Callers then set the height and the renderable and call addObject once,
 * which creates the scaled, rotated anchor node and attaches it to the scene. After that, update
 * repositions the node. The axis argument chooses whether the height runs along z (1) or along y
 * (2). createInfoCard adds two text cards whose views load asynchronously.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import library.model.Point;

import v2.utils.DistanceUtil;

public class NewObject implements Cloneable {
    private Vector3 bottomStart;
    private Vector3 bottomEnd;
    /**
     * Point set to the height above the base midpoint: along z for axis 1 and along y for axis 2.
     * addObject and update recompute it on every call.
     */
    private Vector3 bottomTop;
    private double height;
    private double width;
    /**
     * Read only when addObject first creates the node, so setting it later does not change a node
     * that already exists.
     */
    private ModelRenderable wallRenderable = null;
    private AnchorNode wallAnchorNode;
    private AnchorNode hInfoNode;
    private AnchorNode vInfoNode;
    private Scene scene;
    private RenderableHelper renderableHelper;
    private View mInfoHCardView;
    private View mInfoVCardView;

    /**
     * The base points are stored as given and are not copied.
     */
    public NewObject(Vector3 bottomStart, Vector3 bottomEnd, Scene scene, RenderableHelper renderableHelper) {
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
        this.scene = scene;
        this.renderableHelper = renderableHelper;
        // Width is computed only here, so setBottomStart and setBottomEnd leave it stale unless
        // setWidth is called as well.
        setWidth(Vector3DHepler.distanceBetweenTwoPoints(bottomStart, bottomEnd));
    }

    public Vector3 getBottomStart() {
        return bottomStart;
    }

    public void setBottomStart(Vector3 bottomStart) {
        this.bottomStart = bottomStart;
    }

    public Vector3 getBottomEnd() {
        return bottomEnd;
    }

    public void setBottomEnd(Vector3 bottomEnd) {
        this.bottomEnd = bottomEnd;
    }

    public Vector3 getBottomTop() {
        return bottomTop;
    }

    public void setBottomTop(Vector3 bottomTop) {
        this.bottomTop = bottomTop;
    }

    /**
     * The node is created only on the first call, and later calls just refresh bottomTop. Any axis
     * other than 1 or 2 does nothing. Height defaults to 0, so it must be set first or the panel
     * has no extent in that direction.
     */
    public void addObject(int axis) {
        if (axis == 1) {
            Vector3 cp = Vector3DHepler.getCenterPoint(bottomStart, bottomEnd);
            bottomTop = new Vector3(cp.x, cp.y, (float) (cp.z + this.getHeight()));

            if (wallAnchorNode == null) {
                wallAnchorNode = new AnchorNode();
                wallAnchorNode.setRenderable(wallRenderable);
                // atan gives the base direction in the x-z plane in degrees, in the range -90 to
                // 90, so the order of the two points does not matter. For example, start (0,0,0)
                // and end (1,0,1) give dz/dx = 1, an angle of 45, and a -45 degree turn about the
                // up axis. Equal x values make the float division infinite, which gives ±90.
                double angle = Math.atan((bottomEnd.z - bottomStart.z) / (bottomEnd.x - bottomStart.x)) * 180 / Math.PI;
                Quaternion rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);
                // Stretches the model to the width along x and the height along z, keeping it
                // 0.002 thick on y.
                wallAnchorNode.setWorldScale(new Vector3((float) this.getWidth(), 0.002f, (float) this.getHeight()));
                wallAnchorNode.setWorldRotation(rotation);
                // The centre of the node sits at the base midpoint, not at the midpoint of the
                // panel's height.
                wallAnchorNode.setWorldPosition(cp);
                wallAnchorNode.setParent(scene);
            }
        } else if (axis == 2) {
            Vector3 cp = Vector3DHepler.getCenterPoint(bottomStart, bottomEnd);
            bottomTop = new Vector3(cp.x, (float) (cp.y + this.getHeight()), cp.z);

            if (wallAnchorNode == null) {
                wallAnchorNode = new AnchorNode();
                wallAnchorNode.setRenderable(wallRenderable);
                // Same as axis 1, but the slope is taken in the x-y plane and the turn is about
                // the forward axis, so the thin dimension moves to z.
                double angle = Math.atan((bottomEnd.y - bottomStart.y) / (bottomEnd.x - bottomStart.x)) * 180 / Math.PI;
                Quaternion rotation = Quaternion.axisAngle(Vector3.forward(), (float) -angle);
                wallAnchorNode.setWorldScale(new Vector3((float) this.getWidth(), (float) this.getHeight(), 0.002f));
                wallAnchorNode.setWorldRotation(rotation);
                wallAnchorNode.setWorldPosition(cp);
                wallAnchorNode.setParent(scene);
            }
        }
    }

    /**
     * Should get the same axis as addObject, because the two branches lay out the scale
     * differently. If addObject has not created the node yet, only bottomTop changes.
     */
    public void update(int axis) {
        Vector3 cp;

        if (axis == 1) {
            cp = Vector3DHepler.getCenterPoint(bottomStart, bottomEnd);
            // Both branches log x and z under the same tag, even when the height runs along y.
            Log.v("getVerticalVector3_1", "x:" + cp.x + "z:" + cp.z);

            bottomTop = new Vector3(cp.x, cp.y, (float) (cp.z + this.getHeight()));
            if (wallAnchorNode != null) {
                double angle = Math.atan((bottomEnd.z - bottomStart.z) / (bottomEnd.x - bottomStart.x)) * 180 / Math.PI;
                Quaternion rotation = Quaternion.axisAngle(Vector3.up(), (float) -angle);
                wallAnchorNode.setWorldRotation(rotation);
                wallAnchorNode.setWorldScale(new Vector3((float) this.getWidth(), 0.002f, (float) this.getHeight()));
                wallAnchorNode.setWorldPosition(cp);
            }
        } else if (axis == 2) {
            cp = Vector3DHepler.getCenterPoint(bottomStart, bottomEnd);
            Log.v("getVerticalVector3_1", "x:" + cp.x + "z:" + cp.z);
            bottomTop = new Vector3(cp.x, (float) (cp.y + this.getHeight()), cp.z);

            if (wallAnchorNode != null) {
                double angle = Math.atan((bottomEnd.y - bottomStart.y) / (bottomEnd.x - bottomStart.x)) * 180 / Math.PI;
                Quaternion rotation = Quaternion.axisAngle(Vector3.forward(), (float) -angle);
                wallAnchorNode.setWorldRotation(rotation);
                wallAnchorNode.setWorldScale(new Vector3((float) this.getWidth(), (float) this.getHeight(), 0.002f));
                wallAnchorNode.setWorldPosition(cp);
            }
        }
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public ModelRenderable getWallRenderable() {
        return wallRenderable;
    }

    public void setWallRenderable(ModelRenderable wallRenderable) {
        this.wallRenderable = wallRenderable;
    }

    public AnchorNode getWallAnchorNode() {
        return wallAnchorNode;
    }

    public void setWallAnchorNode(AnchorNode wallAnchorNode) {
        this.wallAnchorNode = wallAnchorNode;
    }

    public void createInfoCard(Vector3 start) {
        Vector3 center = Vector3DHepler.getCenterPoint(bottomStart, bottomEnd);
        // The vertical card goes halfway between the caller's start point and bottomStart, not at
        // the panel's top.
        Vector3 verticalCenter = Vector3DHepler.getCenterPoint(start, bottomStart);
        // Each card is built only once, so its text keeps the width or height it had at that
        // moment. Calling again after a resize does not update the labels.
        if (hInfoNode == null) {
            // Computed before the async build so that the lambda captures the text as it is now.
            String newDistance = DistanceUtil.getDistanceUnit(Math.abs(width));
            hInfoNode = new AnchorNode();
            hInfoNode.setParent(scene);

            hInfoNode.setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
            hInfoNode.setWorldPosition(center);
            // The view renderable loads asynchronously. The node is in the scene right away but
            // shows nothing until thenAccept runs.
            ViewRenderable.builder()
                    .setView(renderableHelper.getContext(), R.layout.route_info_card_view)
                    .build()
                    .thenAccept(
                            (renderable) -> {
                                renderable.setShadowReceiver(false);
                                renderable.setShadowCaster(false);
                                hInfoNode.setRenderable(renderable);
                                // Stays null until the load completes, so code that reads it must
                                // allow for that delay.
                                mInfoHCardView = renderable.getView();
                                TextView text = (TextView) mInfoHCardView.findViewById(R.id.name);
                                text.setText(newDistance);

                            })
                    .exceptionally(
                            (throwable) -> {
                                // A failed layout load surfaces as an error from the future, not
                                // as an exception from this method.
                                throw new AssertionError("Could not load card view.", throwable);
                            });
        }
        if (vInfoNode == null) {
            // Uses the absolute value, so a height set as negative still shows as a positive
            // length.
            String newDistance = DistanceUtil.getDistanceUnit(Math.abs(height));
            vInfoNode = new AnchorNode();
            vInfoNode.setParent(scene);

            vInfoNode.setLocalScale(new Vector3(0.1f, 0.1f, 0.05f));
            vInfoNode.setWorldPosition(verticalCenter);
            ViewRenderable.builder()
                    .setView(renderableHelper.getContext(), R.layout.route_info_card_view)
                    .build()
                    .thenAccept(
                            (renderable) -> {
                                renderable.setShadowReceiver(false);
                                renderable.setShadowCaster(false);
                                vInfoNode.setRenderable(renderable);
                                mInfoVCardView = renderable.getView();
                                TextView text = mInfoVCardView.findViewById(R.id.name);
                                text.setText(newDistance);

                            })
                    .exceptionally(
                            (throwable) -> {
                                throw new AssertionError("Could not load card view.", throwable);
                            });
        }
    }

    // Foot of the perpendicular from startPoint onto the line through end with slope k.
    private Point drawVerticalLineToLineK(Point startPoint, float k, boolean k_close_zeor, Point end) {
        Point vPoint = new Point();
        float vX, vY;
        // When the flag is false the line is treated as vertical through end, so the foot is
        // (end.x, start.y).
        if (!k_close_zeor) {
            vX = end.getX();
            vY = startPoint.getY();
            vPoint.setX(vX);
            vPoint.setY(vY);
        } else {
            // A slope of exactly 0 means a horizontal line through end, which gives the foot
            // (start.x, end.y) and avoids dividing by k below.
            if (k == 0) {
                vX = startPoint.getX();
                vY = end.getY();
                vPoint.setX(vX);
                vPoint.setY(vY);
            } else {
                // Solves end.y + k(x − end.x) = start.y − (x − start.x)/k for x. For example,
                // start (0,2), end (0,0) and k = 1 give left 2, right 2, x = 1, y = 1.
                double left = startPoint.getY() - end.getY() + end.getX() * k + startPoint.getX() / k;
                double right = k + 1.0 / k;
                vX = (float) (left / (right));
                vY = end.getY() + k * (vX - end.getX());
                vPoint.setX(vX);
                vPoint.setY(vY);
            }
        }
        return vPoint;
    }

    /**
     * Returns null until createInfoCard has run.
     */
    public Node getHInfoNode() {
        return hInfoNode;
    }

    public Node getVInfoNode() {
        return vInfoNode;
    }
}
