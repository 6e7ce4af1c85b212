/*
 * Base for sized AR models. Each holds a width, height and thickness (widgetZ) and two nodes: an
 * anchor added to the scene, and an object node beneath it where subclasses hang their parts. The
 * sized constructor calls init, which builds both nodes and then calls ceateModel. Subclasses
 * build their parts in updateChildLocPos and finish with createCollisionShape.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import android.content.Context;

import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;

/**
 * 所有模型的父类
 */
public abstract class Model3D {
    private float width;
    private float height;
    private float widgetZ;  //这些widget的厚度
    private Box collisionShape;
    private ModelNode anchorNode = null;
    private ModelNode objectNode = null;

    public Box getCollisionShape() {
        return this.collisionShape;
    }

    public void setCollisionShape(Box value) {
        this.collisionShape = value;
    }

    /**
     * This constructor does not call init, so both nodes stay null. setLocalPos and setParent then
     * do nothing, and createCollisionShape throws NullPointerException.
     */
    public Model3D() {
        this.width = 0.0f;  //默认为0
        this.height = 0.0f;
        this.widgetZ = 0.0f;
        anchorNode = null;
        objectNode = null;
    }

    public float getWidgetZ() {
        return widgetZ;
    }

    public void setWidgetZ(float widgetZ) {
        this.widgetZ = widgetZ;
    }

    private Context context;

    /**
     * @param width  宽
     * @param height 高
     */
    public Model3D(float width, float height, Context context) {
        this.anchorNode = null;
        this.objectNode = null;
        this.widgetZ = 0.0f;
        this.width = width;
        this.height = height;
        this.context = context;
        // init, and so ceateModel, runs before the subclass field initializers and constructor
        // body. An override therefore sees those fields at their default values, with widgetZ at
        // 0.
        init();
    }

    public ModelNode getObjectNode() {
        return objectNode;
    }

    public void setObjectNode(ModelNode objectNode) {
        this.objectNode = objectNode;
    }

    public void setLocalPos(Vector3 vector3) {
        if (anchorNode != null) {
            anchorNode.setLocalPosition(vector3);
        }
    }

    public abstract void ceateModel();

    public abstract void updateChildLocPos();

    /**
     * Only missing nodes are created, so nodes set beforehand through the setters are kept. The
     * object node starts at the anchor's origin.
     */
    public void init() {
        if (anchorNode == null) {
            anchorNode = new ModelNode();
        }
        if (objectNode == null) {
            objectNode = new ModelNode();
            objectNode.setParent(anchorNode);
            objectNode.setLocalPosition(Vector3.zero());
        }
        ceateModel();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public ModelNode getAnchorNode() {
        return anchorNode;
    }

    public void setAnchorNode(ModelNode anchorNode) {
        this.anchorNode = anchorNode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParent(Scene scene) {
        if (anchorNode != null) {
            scene.addChild(anchorNode);
        }
    }

    /***
     * 创建碰撞部位
     */
    public void createCollisionShape() {
        // Builds a box of width × height × widgetZ centred on the anchor; for the 0.6 by 0.3
        // example it is 0.6 × 0.3 × 0.01. Call it after the size and thickness are final.
        this.collisionShape = new Box(new Vector3(getWidth(),
                getHeight(),
                getWidgetZ()),  // 长宽高
                Vector3.zero());    // 中心坐标

        getAnchorNode().setCollisionShape(collisionShape);
    }
}
