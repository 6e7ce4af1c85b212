/*
 * Pairs two Sceneform ViewRenderable objects, one for horizontal and one for vertical distance,
 * behind plain getters and setters. Both start null, and nothing links them, so callers set and
 * read each one independently.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import com.google.ar.sceneform.rendering.ViewRenderable;

import java.io.Serializable;

public class DistanceViewModel implements Serializable {


    private ViewRenderable hDistancerender;
    private ViewRenderable vDistancerender;

    public ViewRenderable gethDistancerender() {
        return hDistancerender;
    }

    public void sethDistancerender(ViewRenderable hDistancerender) {
        this.hDistancerender = hDistancerender;
    }

    public ViewRenderable getvDistancerender() {
        return vDistancerender;
    }

    public void setvDistancerender(ViewRenderable vDistancerender) {
        this.vDistancerender = vDistancerender;
    }
}
