/*
 * Holds the scene, the context and a set of prebuilt cone and line renderables, and returns one of
 * them for an int colour code so callers need not keep each variant. Which fields are filled
 * depends on the constructor used; any renderable not passed in stays null and is returned as
 * null.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.TransformationSystem;

public class RenderableHelper {
    //	@formatter:off
    public static int RED = 1;
    /**
     * YELLOW has no branch in either lookup, so it gets the default cone and line.
     */
    public static int YELLOW = 2;
    public static int BLUE =3;
    public static int GREEN =4;
    /**
     * Shares the value 4 with GREEN, so both codes select the same line variant.
     */
    public static int WHITE = 4;
    //	@formatter:on
    private TransformationSystem transformationSystem;

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public void setTransformationSystem(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }
    private Context mContext;
    private Scene mScene;
    private ModelRenderable mCircularCone;
    private ModelRenderable mLineRenderable;
    private ModelRenderable mRedLineRenderable;
    private ModelRenderable mBlueLineRenderable;
    private ModelRenderable mRedCircularCone;
    /**
     * No constructor sets this; it stays null until setmBlueLineRenderable1 runs, and both the
     * GREEN lookup and getGreenLineRenderable return it.
     */
    private ModelRenderable mBlueLineRenderable1;
    /**
     * Fills only the default cone and line. RED on the cone, and RED, BLUE or GREEN on lines, then
     * return null, while every other code returns the defaults.
     */
    public RenderableHelper(Context mContext, Scene mScene, ModelRenderable mCircularCone, ModelRenderable mLineRenderable){
        this.mContext = mContext;
        this.mScene = mScene;
        this.mCircularCone = mCircularCone;
        this.mLineRenderable = mLineRenderable;
    }

    /**
     * Fills every variant except the green line slot.
     */
    public RenderableHelper(Context mContext, Scene mScene, ModelRenderable mCircularCone,ModelRenderable mRedCircularCone,
                            ModelRenderable mLineRenderable, ModelRenderable mRedLineRenderable ,ModelRenderable mBlueLineRenderable){
        this.mContext = mContext;
        this.mScene = mScene;
        this.mCircularCone = mCircularCone;
        this.mRedCircularCone = mRedCircularCone;
        this.mLineRenderable = mLineRenderable;
        this.mRedLineRenderable = mRedLineRenderable;
        this.mBlueLineRenderable = mBlueLineRenderable;
    }


    /**
     * Like the seven-argument form but without the red cone, so getColoredClipRenderable(RED)
     * returns null.
     */
    public RenderableHelper(Context mContext, Scene mScene, ModelRenderable mCircularCone,
                            ModelRenderable mLineRenderable, ModelRenderable mRedLineRenderable ,ModelRenderable mBlueLineRenderable){
        this.mContext = mContext;
        this.mScene = mScene;
        this.mCircularCone = mCircularCone;
        this.mLineRenderable = mLineRenderable;
        this.mRedLineRenderable = mRedLineRenderable;
        this.mBlueLineRenderable = mBlueLineRenderable;
    }

    private ModelRenderable mWallRenderable;
    public Context getContext(){
        return mContext;
    }

    public Scene getScene(){
        return mScene;
    }

    /**
     * RED returns the red cone; any other code, including unknown ones, returns the default cone.
     */
    public ModelRenderable getColoredClipRenderable(int pos) {
        if (pos == RED) {
            return mRedCircularCone;
        }else{
            return mCircularCone;
        }
    }
    public ModelRenderable getColoredLineRenderable( ) {
        return mLineRenderable;
    }

    public ModelRenderable getGreenLineRenderable( ) {
        return mBlueLineRenderable1;
    }

    /**
     * Maps RED, BLUE and GREEN to their variants, and every other code, zero and negatives
     * included, to the default line.
     */
    public ModelRenderable getColoredLineRenderable(int pos) {
        if (pos == RED) {
            return mRedLineRenderable;
        } else if(pos == BLUE) {
            return mBlueLineRenderable;
        }  else if(pos == GREEN) {
            return mBlueLineRenderable1;
        }else{
            return mLineRenderable;
        }
    }

    public ModelRenderable getWallRenderable( ) {
        return mWallRenderable;
    }


    /**
     * Returns the same field as getScene.
     */
    public Scene getmScene() {
        return mScene;
    }

    public void setmScene(Scene mScene) {
        this.mScene = mScene;
    }

    public ModelRenderable getmRedLineRenderable() {
        return mRedLineRenderable;
    }

    public ModelRenderable getmRedCircularCone() {
        return mRedCircularCone;
    }

    public void setmRedCircularCone(ModelRenderable mRedCircularCone) {
        this.mRedCircularCone = mRedCircularCone;
    }

    public ModelRenderable getmBlueLineRenderable1() {
        return mBlueLineRenderable1;
    }

    public void setmBlueLineRenderable1(ModelRenderable mBlueLineRenderable1) {
        this.mBlueLineRenderable1 = mBlueLineRenderable1;
    }
}
