package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.widget.TextView;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import v2.utils.DistanceUtil;

/**
 * One point of a measured route: an anchor at the point (a direct child of the scene) holding the
 * point's marker, the segment from the previous point and, if asked for, a card with that
 * segment's length in the current unit.
 */
public class Clip {
    private static final float LINE_THICKNESS = 0.003f;
    private static final float CARD_SCALE = 0.25f;

    private final RenderableHelper mRenderableHelper;
    private final Vector3 location;
    private final Clip previousClip;
    private final AnchorNode mAnchor;
    private final Node mLocation;
    private Node mLine;
    private Node mInfoCard;
    private TextView mInfoText;

    Clip(RenderableHelper helper, Vector3 location, Clip previousClip, boolean withInfoCard, boolean withLine) {
        this.mRenderableHelper = helper;
        this.location = new Vector3(location);
        this.previousClip = previousClip;
        mAnchor = new AnchorNode();
        mAnchor.setParent(helper.getScene());
        mAnchor.setWorldPosition(this.location);
        mLocation = new Node();
        mLocation.setParent(mAnchor);
        mLocation.setRenderable(helper.getColoredClipRenderable(0));
        if (previousClip != null && withLine) {
            createLine();
            if (withInfoCard) {
                createInfoCard();
            }
        }
    }

    /**
     * The segment from the previous point, placed at this point and pointing back along the
     * segment, its length as its z scale.
     */
    private void createLine() {
        Vector3 difference = Vector3.subtract(location, previousClip.location);
        Vector3 up = Math.abs(Vector3.dot(difference.normalized(), Vector3.up())) > 0.99f ? new Vector3(0, 0, 1) : Vector3.up();
        mLine = new Node();
        mLine.setParent(mAnchor);
        mLine.setRenderable(mRenderableHelper.getColoredLineRenderable());
        mLine.setWorldScale(new Vector3(LINE_THICKNESS, LINE_THICKNESS, difference.length()));
        mLine.setWorldPosition(location);
        mLine.setWorldRotation(Quaternion.lookRotation(difference, up));
    }

    private void createInfoCard() {
        mInfoCard = new Node();
        mInfoCard.setParent(mAnchor);
        mInfoCard.setLocalScale(new Vector3(CARD_SCALE, CARD_SCALE, CARD_SCALE));
        mInfoCard.setWorldPosition(Vector3DHepler.getCenterPoint(previousClip.location, location));
        ViewRenderable.builder().setView(mRenderableHelper.getContext(), R.layout.route_info_card_view).build()
                .thenAccept(renderable -> {
                    mInfoCard.setRenderable(renderable);
                    mInfoText = renderable.getView().findViewById(R.id.name);
                    updateTextInfo();
                });
    }

    /**
     * The point, in world space.
     */
    public Vector3 getLocation() {
        return location;
    }

    /**
     * The length card, or null when this point has none.
     */
    public Node getmInfoCard() {
        return mInfoCard;
    }

    public AnchorNode getmAnchor() {
        return mAnchor;
    }

    /**
     * Writes the segment's length in the current unit on the card.
     */
    public void updateTextInfo() {
        if (mInfoText != null && previousClip != null) {
            mInfoText.setText(DistanceUtil.getDistanceUnit(Vector3DHepler.distanceBetweenTwoPoints(previousClip.location, location)));
        }
    }

    /**
     * Takes the point, its segment and its card out of the scene.
     */
    public void remove() {
        mAnchor.setParent(null);
    }

    /**
     * Colours the segment (a RenderableHelper colour code).
     */
    public void changeColor(int color) {
        if (mLine != null) {
            mLine.setRenderable(mRenderableHelper.getColoredLineRenderable(color));
        }
    }

    /**
     * Colours the point's marker (a RenderableHelper colour code).
     */
    public void changeLocationColor(int color) {
        mLocation.setRenderable(mRenderableHelper.getColoredClipRenderable(color));
    }
}
