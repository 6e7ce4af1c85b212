/*
 * Groups an optional anchor guide node with up to four dotted lines (horizontal, vertical and a
 * back variant of each) so that callers can scale, move, rotate, attach and remove them as one
 * unit. Each bulk method checks each member for null and forwards the call, so any subset of
 * members may be set. The guide node is handled here directly: its x/y scale, its local position
 * and its parent. The two-float update must move the horizontal line before placing the guide,
 * because the guide's position is read from that line's end point. rotation feeds into that same
 * update.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import java.io.Serializable;

import library.model.Point;
import library.utils.CoordinateUtil;

public class ArDottedLines implements Serializable {

    /**
     * Sceneform node placed relative to the lines. When null, every bulk method skips it.
     */
    private Node anchorGuideNode=null;

    private ArDottedLine hDottedLIne=null;
    private ArDottedLine hBackDottedLIne=null;

    private ArDottedLine vDottedLIne=null;

    private ArDottedLine vBackDottedLIne=null;

    public ArDottedLine gethDottedLIne() {
        return hDottedLIne;
    }

    public void sethDottedLIne(ArDottedLine hDottedLIne) {
        this.hDottedLIne = hDottedLIne;
    }

    public ArDottedLine getvDottedLIne() {
        return vDottedLIne;
    }

    public void setvDottedLIne(ArDottedLine vDottedLIne) {
        this.vDottedLIne = vDottedLIne;
    }

    public Node getAnchorGuideNode() {
        return anchorGuideNode;
    }

    public void setAnchorGuideNode(Node anchorGuideNode) {
        this.anchorGuideNode = anchorGuideNode;
    }

    public ArDottedLine gethBackDottedLIne() {
        return hBackDottedLIne;
    }

    public void sethBackDottedLIne(ArDottedLine hBackDottedLIne) {
        this.hBackDottedLIne = hBackDottedLIne;
    }

    public ArDottedLine getvBackDottedLIne() {
        return vBackDottedLIne;
    }

    public void setvBackDottedLIne(ArDottedLine vBackDottedLIne) {
        this.vBackDottedLIne = vBackDottedLIne;
    }

    /**
     * Only x and y of the guide's existing local scale are replaced and z is kept, e.g. scale 2 on
     * (1,1,1) gives (2,2,1). Each present line receives the same value through its own
     * updateScale.
     */
    public void updateScale(float scale){
        if(anchorGuideNode!=null){
            Vector3 vector3=anchorGuideNode.getLocalScale();
            vector3.x=scale;
            vector3.y=scale;
            anchorGuideNode.setLocalScale(vector3);
        }
        if(hDottedLIne!=null){
            hDottedLIne.updateScale(scale);
        }

        if(vDottedLIne!=null){
            vDottedLIne.updateScale(scale);
        }

        if(hBackDottedLIne!=null){
            hBackDottedLIne.updateScale(scale);
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.updateScale(scale);
        }
    }
    /**
     * The horizontal line is updated first so that the guide below reads its new end point. The
     * other lines follow, and their order does not affect the guide.
     */
    public void update(float distanceX,float distanceY,Vector3 basePonint){
        if(hDottedLIne!=null){
            hDottedLIne.update(distanceX,distanceY,basePonint);
        }

        // keep the anchor guide at the end of the horizontal line, preserving its depth
        if(anchorGuideNode!=null) {
            if(hDottedLIne!=null){
                // Guide position is the end point relative to basePonint. For example, end
                // (3,4,5), base (1,1,0) and guide z 0.2 give (2,3,0.2). If there is no horizontal
                // line, the guide does not move.
                Vector3 vector3= Vector3.subtract(hDottedLIne.getEndPoint(),basePonint);
                vector3.z=anchorGuideNode.getLocalPosition().z;
                anchorGuideNode.setLocalPosition(vector3);
            }
        }

        if(vDottedLIne!=null){
            vDottedLIne.update(distanceX,distanceY,basePonint);
        }

        if(hBackDottedLIne!=null){
            hBackDottedLIne.update(distanceX,distanceY,basePonint);
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.update(distanceX,distanceY,basePonint);
        }
    }
    /**
     * Unlike the two-float update, the guide is placed at the point itself with z 0, not at an
     * offset from a line end. The original Point, not the vector, is passed to each line.
     */
    public void update(Point basePoint){
        Vector3 basePonint=new Vector3(basePoint.getX(),basePoint.getY(),0);

        if(anchorGuideNode!=null){
            anchorGuideNode.setLocalPosition(basePonint);
        }
        if(hDottedLIne!=null){
            hDottedLIne.update(basePoint);
        }

        if(vDottedLIne!=null){
            vDottedLIne.update(basePoint);
        }

        if(hBackDottedLIne!=null){
            hBackDottedLIne.update(basePoint);
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.update(basePoint);
        }
    }
    /**
     * Only the lines are refreshed. The guide node has no unit to update.
     */
    public void updateUnit(){
        if(hDottedLIne!=null){
            hDottedLIne.updateUnit();
        }

        if(vDottedLIne!=null){
            vDottedLIne.updateUnit();
        }

        if(hBackDottedLIne!=null){
            hBackDottedLIne.updateUnit();
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.updateUnit();
        }
    }
    /**
     * A null parent skips reparenting the guide, but it is still passed to every line's attach.
     */
    public void attach(Node parent){

        if(anchorGuideNode!=null && parent!=null){
            anchorGuideNode.setParent(parent);
        }
        if(hDottedLIne!=null){
            hDottedLIne.attach(parent);
        }
        if(vDottedLIne!=null){
            vDottedLIne.attach(parent);
        }
        if(hBackDottedLIne!=null){
            hBackDottedLIne.attach(parent);
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.attach(parent);
        }
    }
    /**
     * The guide is detached only if it has a parent, so a guide that was never attached is left
     * alone. Each line handles its own removal.
     */
    public void remove(){
        if(anchorGuideNode!=null && anchorGuideNode.getParent()!=null){
            anchorGuideNode.getParent().removeChild(anchorGuideNode);
        }
        if(hDottedLIne!=null){
            hDottedLIne.remove();
        }

        if(vDottedLIne!=null){
            vDottedLIne.remove();
        }
        if(hBackDottedLIne!=null){
            hBackDottedLIne.remove();
        }
        if(vBackDottedLIne!=null){
            vBackDottedLIne.remove();
        }
    }
    /**
     * The rotation becomes an x/y offset: only the horizontal line's end point is rotated around
     * basePoint, and the change in its position is passed to update. With no horizontal line, x
     * and y stay 0 and update still runs with zero offsets.
     */
    public void rotation(float rotation,Vector3 basePoint){
        float x=0;
        float y=0;
        // offset of the horizontal line's end point after rotating it around basePoint
        if(hDottedLIne!=null){
            Vector3 vector3=hDottedLIne.getEndPoint();
            Vector3 newSuccess=  CoordinateUtil.coordinateRotationAngle(vector3,basePoint,rotation);
            x=newSuccess.x-vector3.x;
            y=newSuccess.y-vector3.y;
        }
        update(x,y,basePoint);
    }
}
