/*
 * Models one rectangular wall in an ARCore Sceneform scene and draws it. The wall is built from
 * four corner points, with width and height taken from their distances. createWall places a single
 * AnchorNode at the middle of the top edge and records the wall's world and local bounding boxes.
 * The line, corner, card and background nodes all hang under that anchor, and their local
 * positions are measured from the top-edge midpoint. Call createWall before the create, update and
 * info-node methods, because they read wallAnchorNode; updateLocation and the update*Line methods
 * redo the geometry after corners or height change.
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
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;

import java.util.ArrayList;
import java.util.List;

import library.model.Point;
import library.servise.SmartWheelConfig;

import v2.utils.DistanceUtil;

public class ArWall implements Cloneable {
    public RenderableHelper getRenderableHelper() {
        return renderableHelper;
    }
    //路线对象列表
    private ArrayList<Route> mRoutes = new ArrayList<>();
    //当前激活路线
    private Route mActiveRoute = null;
    //材质
    private Material repeatingMaterial = null;
    //渲染对象
    private RenderableHelper renderableHelper;
    private ModelRenderable wallRenderable = null;
    //底部横行渲染对象
    private ModelRenderable hWallRenderable = null;
    //侧面竖向渲染对象
    private ModelRenderable vWallRenderable = null;
    //包裹的墙面渲染对象
    private ModelRenderable colorWallRenderable = null;
    /**
     * Placed by createWall at the middle of the top edge (bottom-edge midpoint raised by height);
     * every other node of the wall is parented under it, directly or through wallInfoNode.
     */
    private AnchorNode wallAnchorNode; //墙的锚点
    /**
     * Created by createWallInfoNode at the anchor's origin and turned about the vertical axis to
     * follow the bottom edge; it is the parent of bgNode.
     */
    private AnchorNode wallInfoNode;//墙的信息
    /**
     * Holds the colour or image background; addColorWall creates it lazily and removeWallBg
     * detaches it and resets it to null so the next addColorWall builds a fresh one.
     */
    private AnchorNode bgNode; //墙的背景信息
    private Node vTextInfoNode; //竖向尺寸信息
    private Node hTextInfoNode; //横向尺寸信息
    private Node bottomLineNode; //墙底部线
    private Node bottomRightNode; //底部锚点
    private Node bottomLeftNode; //底部线左边的锚点;
    private Node topLineNode;//首部线
    private Node topLeftNode,topRightNode;
    private Node lineNode,leftLineNode,rightLineNode;//左右发线
    /**
     * Stays null until createWallInfoNode runs with bottom corners whose x values differ.
     */
    private Quaternion rotation = null;

    //左下角点
    private Vector3 bottomLeft = Vector3.zero();

    //右下角点
    private Vector3 bottomRight = Vector3.zero();
    //左下角三维点
    private Point minPoint = new Point();
    //右上角三维
    private Point maxPoint = new Point();
    //宽
    private double width;
    //高
    private double height;
    //中心点
    private Vector3 centerPoint = Vector3.zero();
    //左下三维点
    private Vector3 min = Vector3.zero();
    //右上三维点
    private Vector3 max = Vector3.zero();
    //左上角点
    private Vector3 topLeft = Vector3.zero();
    //右上角点
    private Vector3 topRight = Vector3.zero();
    //显示文本的坐标原点
    private Vector3 originPoint=Vector3.zero();
    //线段和面对其的偏移
    private float off_width=0.001f;
    //显示面板偏移量
    private float off_z = 0.02f;

    //局部坐标的底部左边点
    private Vector3 localMinPoint=Vector3.zero();
    //局部坐标
    private Vector3 localMaxPoint=Vector3.zero();
    /**
     * 构造函数
     * @param renderableHelper
     * @param bottomLeftPoint
     * @param bottomRightPoint
     * @param topLeftPoint
     * @param topRightPoint
     */
    public ArWall(RenderableHelper renderableHelper,
                  Vector3 bottomLeftPoint, Vector3 bottomRightPoint,
                  Vector3 topLeftPoint, Vector3 topRightPoint){
        // The helper is kept by reference and supplies the scene plus the line and clip
        // renderables used by createLine and createAnchorNode.
        this.renderableHelper=renderableHelper;

        // Components are copied into this object's own vectors, so later changes to the caller's
        // vectors do not move the wall; the setters further down store the caller's instance
        // instead.
        this.copyVector3(topLeft,topLeftPoint);
        this.copyVector3(topRight,topRightPoint);
        this.copyVector3(bottomLeft,bottomLeftPoint);
        this.copyVector3(bottomRight,bottomRightPoint);
        // Width is the bottom-edge length and height the left-edge length, e.g. bottomLeft
        // (0,0,0), bottomRight (3,0,4), topLeft (0,2.5,0) gives width 5 and height 2.5.
        this.width= Vector3DHepler.distanceBetweenTwoPoints(bottomLeftPoint, bottomRightPoint);
        this.height = Vector3DHepler.distanceBetweenTwoPoints(bottomLeftPoint,topLeftPoint);

    }


    public void setRenderableHelper(RenderableHelper renderableHelper) {
        this.renderableHelper = renderableHelper;
    }

    public AnchorNode getWallInfoNode() {
        return wallInfoNode;
    }

    public void setWallInfoNode(AnchorNode wallInfoNode) {
        this.wallInfoNode = wallInfoNode;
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

    public Point getMinPoint() {
        // Returns a new Point centred on the origin rather than any stored corner, e.g. width 2
        // and height 1 give (-1,-0.5); getMaxPoint gives (1,0.5).
        return new Point(-(float)getWidth()/2,-(float)getHeight()/2);
    }


    public Point getMaxPoint() {
        return new Point((float)getWidth()/2,(float)getHeight()/2);
    }

    public void setCenter(Vector3 centerPoint) {
        // Stores the caller's instance, so a later getCenter writes into that same vector.
        this.centerPoint =  centerPoint;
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
    public Vector3 getCenter() {
        //得到中心点
        Vector3 centerPoint = Vector3DHepler.getCenterPoint(Vector3DHepler.getCenterPoint(bottomLeft,bottomRight),Vector3DHepler.getCenterPoint(topLeft,topRight));
        // The result is copied into the shared centerPoint field and that field is returned, so a
        // caller that keeps the vector sees it change on the next getCenter.
        copyVector3(this.centerPoint,centerPoint);
        return this.centerPoint;
    }

    public Vector3 getOrigin() {
        return this.originPoint;
    }
    public void setWallAnchorNode(AnchorNode wallAnchorNode){
        this.wallAnchorNode=wallAnchorNode;
    }

    //去墙背景
    public void removeWallBg(){
        // Both nodes must exist; otherwise nothing changes and bgNode is kept.
        if(bgNode==null)return;
        if(wallInfoNode==null)return;
        wallInfoNode.removeChild(bgNode);
        bgNode=null;
    }

    //添加颜色墙
    public void addColorWall(Context context){
        if(this.bgNode==null){
            this.bgNode = new AnchorNode();
        }
        // wallInfoNode must already exist (createWallInfoNode) for the background to be attached
        // under the wall.
        this.bgNode.setParent(wallInfoNode);
        //图片的中心点对齐线中点
        this.bgNode.setLocalPosition(new Vector3(0,(float)(-getHeight()/2) ,0));//调整物体的位置
        Bitmap image_bitmap = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage_bitmap();
        // With no image the node stays attached but has no renderable until a later call.
        if(image_bitmap==null){
            return;
        }
        // REPEAT wrapping is what allows the tiled mode below to repeat the texture across the
        // wall.
        Texture.Sampler sampler =
                Texture.Sampler.builder()
                        .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                        .setWrapMode(Texture.Sampler.WrapMode.REPEAT)
                        .build();

        // Fill type 0 tiles the image through the material_holder material; any other value
        // stretches one transparent textured copy over the whole wall.
        if(SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getFillType()==0){
            //填充方式
            ModelRenderable.builder()
                    .setSource(context, R.raw.material_holder)
                    .build()
                    .thenAccept(renderable -> {
                        repeatingMaterial = renderable.getMaterial();
                        Texture.builder()
                                .setSource(image_bitmap)
                                .setSampler(sampler)
                                .build()
                                .thenAccept(
                                        texture -> {
                                            repeatingMaterial.setTexture("texture", texture);
                                            // Repeat counts are width and height times 100 divided
                                            // by 5, i.e. one tile per 5 cm when units are metres:
                                            // a 3 m wide wall gives 60 repeats across.
                                            repeatingMaterial.setFloat("repeat_x", (float) ((getWidth() * 100) / 5));
                                            repeatingMaterial.setFloat("repeat_y", (float) ((getHeight() * 100) / 5));
                                            // The slab is almost zero thick and is inset by
                                            // off_width on every side; its size uses width and
                                            // height as they are when the texture finishes
                                            // loading, not when addColorWall was called.
                                            colorWallRenderable = ShapeFactory.makeCube(new Vector3((float) getWidth()-off_width*2,
                                                    (float)getHeight()-off_width*2, 0.00001f), Vector3.zero(), repeatingMaterial);
                                            // Priority 0 is below the lines (6) and cards (7), so
                                            // Sceneform draws the background before them.
                                            colorWallRenderable.setRenderPriority(0);
                                            //渲染对象
                                            bgNode.setRenderable(colorWallRenderable);

                                        });

            });
        }else{
            //适应方式
            Texture.builder()
                    .setSource(image_bitmap)
                    .setSampler(sampler)
                    .build()
                    .thenAccept(
                            texture -> {
                                // Loading is asynchronous in both modes, so bgNode receives its
                                // renderable some time after addColorWall returns.
                                MaterialFactory.makeTransparentWithTexture(context, texture)
                                        .thenAccept(
                                                material -> {
                                                    colorWallRenderable = ShapeFactory.makeCube(new Vector3((float) getWidth() - off_width * 2,
                                                            (float) getHeight() - off_width * 2, 0.00001f), Vector3.zero(), material);
                                                    colorWallRenderable.setRenderPriority(0);
                                                    //渲染对象
                                                    bgNode.setRenderable(colorWallRenderable);

                                                });
                            });

        }
    }


    public void clear(){
        // Only detaches the anchor from its scene; the node object is kept so createWall can reuse
        // and re-attach it.
        if(wallAnchorNode!=null&&wallAnchorNode.getScene()!=null){
            wallAnchorNode.getScene().removeChild(wallAnchorNode);
        }
    }

    /**
     * 创建三位模型
     * @param context
     * @param isLoad
     */
    public void createWall(Context context, boolean isLoad){
        //清楚墙面
        clear();
        // The anchor is created once and reused across rebuilds, so nodes already parented to it
        // come back with it.
        if(this.wallAnchorNode == null) {
            this.wallAnchorNode = new AnchorNode();
        }
        Vector3 bottomCenterPoint = Vector3DHepler.getCenterPoint(bottomLeft,bottomRight);
        // centerPoint1 is the top-edge midpoint (bottom midpoint raised by height) and becomes the
        // anchor position; centerPoint, halfway between the two, is the wall centre.
        Vector3 centerPoint1 = new Vector3(bottomCenterPoint.x,(float)(bottomCenterPoint.y+getHeight()),bottomCenterPoint.z);
        Vector3 centerPoint = Vector3DHepler.getCenterPoint(bottomCenterPoint,centerPoint1);

        //加载完重新定位顶部两点
        if(isLoad){
            // When loading, the top corners are rebuilt straight above the bottom ones at the
            // stored height, so only the bottom corners and height need to be saved.
            topLeft.x =bottomLeft.x;
            topLeft.y =(float)(bottomLeft.y+getHeight());
            topLeft.z =bottomLeft.z;

            topRight.x =bottomRight.x;
            topRight.y =(float)(bottomRight.y+getHeight());
            topRight.z =bottomRight.z;
        }

        // Without isLoad the top corners are used as given, so a tilted wall yields a bounding box
        // that includes the slant.
        List<Vector3> blist = new ArrayList<Vector3>();
        blist.add(bottomLeft);
        blist.add(bottomRight);
        blist.add(topLeft);
        blist.add(topRight);
        //设置中心点
        setCenter(centerPoint);
        //获取最大和最小点
        for (int i = 0; i < blist.size(); i++) {
            Vector3 p = blist.get(i);
            // The first corner seeds min and max; the rest widen them per axis, giving an
            // axis-aligned box, e.g. corners (0,0,0),(2,0,0),(0,1,0),(2,1,0) give min (0,0,0) and
            // max (2,1,0).
            if (i == 0) {
                min.set(p.x, p.y, p.z);
                max.set(p.x, p.y, p.z);
            } else {
                if (p.x >= max.x) {
                    max.x = p.x;
                }
                if (p.y >= max.y) {
                    max.y = p.y;
                }
                if (p.z >= max.z) {
                    max.z = p.z;
                }
                if (p.x <= min.x) {
                    min.x = p.x;
                }
                if (p.y <= min.y) {
                    min.y = p.y;
                }
                if (p.z <= min.z) {
                    min.z = p.z;
                }
            }

        }

        //绑定锚点和世界坐标
       wallAnchorNode.setWorldPosition(centerPoint1);
       // The scene comes from renderableHelper, which therefore must be non-null here.
       wallAnchorNode.setParent(renderableHelper.getmScene());
        //初始化原点坐标
        originPoint.x=0;
        // The text origin is half the height below the anchor, which is the wall's centre height.
        originPoint.y=(float)(-getHeight()/2);
        originPoint.x=0;

        //设置局部坐标的最大点与最小点
        localMinPoint=Vector3.subtract(min,wallAnchorNode.getWorldPosition());
        localMaxPoint=Vector3.subtract(max,wallAnchorNode.getWorldPosition());

    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void updateHeight(double height){
        // Only the stored height and the anchor position change; top corners, bounds and origin
        // are rebuilt by updateLocation.
        this.height = height;
        //调整中心点
        Vector3 bottomCenterPoint = Vector3DHepler.getCenterPoint(bottomLeft,bottomRight);
        Vector3 centerPoint1 = new Vector3(bottomCenterPoint.x,(float)(bottomCenterPoint.y+getHeight()),bottomCenterPoint.z);
        // Before createWall there is no anchor, so only the stored value changes.
        if(wallAnchorNode!=null)
         wallAnchorNode.setWorldPosition(centerPoint1);

    }

    //更新墙的位置
    public void updateLocation(){
        //调整中心点
        Vector3 bottomCenterPoint = Vector3DHepler.getCenterPoint(bottomLeft,bottomRight);
        // Repeats createWall's placement for new corners or height without re-creating nodes; it
        // calls getWallAnchorNode directly, so createWall must have run first.
        Vector3 centerPoint1 = new Vector3(bottomCenterPoint.x,(float)(bottomCenterPoint.y+getHeight()),bottomCenterPoint.z);
        Vector3 centerPoint  = Vector3DHepler.getCenterPoint(bottomCenterPoint, centerPoint1);
        // Top corners are always rebuilt vertically above the bottom ones here, unlike createWall
        // without isLoad.
        topLeft.x =bottomLeft.x;
        topLeft.y =(float)(bottomLeft.y+getHeight());
        topLeft.z =bottomLeft.z;

        topRight.x =bottomRight.x;
        topRight.y =(float)(bottomRight.y+getHeight());
        topRight.z =bottomRight.z;
        //初始化原点坐标
        originPoint.x=0;
        originPoint.y=(float)(-getHeight()/2);
        originPoint.x=0;

        //调整锚点
        getWallAnchorNode().setWorldPosition(centerPoint1);

        //重新获取最大值和最小值点
        List<Vector3> blist = new ArrayList<Vector3>();
        // Corners are listed in a different order than in createWall, but min and max do not
        // depend on order; localMinPoint and localMaxPoint keep the values createWall gave them.
        blist.add(bottomLeft);
        blist.add(bottomRight);
        blist.add(topRight);
        blist.add(topLeft);
        //设置中心点
        setCenter(centerPoint);
        //获取最大和最小点
        for (int i = 0; i < blist.size(); i++) {
            Vector3 p = blist.get(i);
            if (i == 0) {
                min.set(p.x, p.y, p.z);
                max.set(p.x, p.y, p.z);
            } else {
                if (p.x >= max.x) {
                    max.x = p.x;
                }
                if (p.y >= max.y) {
                    max.y = p.y;
                }
                if (p.z >= max.z) {
                    max.z = p.z;
                }
                if (p.x <= min.x) {
                    min.x = p.x;
                }
                if (p.y <= min.y) {
                    min.y = p.y;
                }
                if (p.z <= min.z) {
                    min.z = p.z;
                }
            }

        }

    }

    /**
     * Builds the width label; the node exists only once the view renderable has loaded, so
     * hTextInfoNode stays null until then.
     */
    private void createHInfoCard(Context context){
        Log.v("createHInfoCard","1");
        // The text is formatted from the width at call time; updateTextInfo rewrites it later.
        String length =
                DistanceUtil.getDistanceUnit(getWidth());
        ViewRenderable.builder()
                .setView(context, R.layout.route_info_card_view)
                .build()
                .thenAccept(
                        (renderable) -> {
                            // Set card's renderable
                            renderable.setRenderPriority(7);
                            renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            // Set card content.
                            TextView title = renderable.getView().findViewById(R.id.name);
                            title.setText(length);
                            //添加文字到场景
                            hTextInfoNode =new Node();
                            hTextInfoNode.setParent(wallAnchorNode);
                            // Local y of minus the height puts the card at the middle of the
                            // bottom edge, and off_z pushes it slightly forward so it does not sit
                            // inside the wall surface.
                            hTextInfoNode.setLocalPosition(new Vector3(0,(float)-getHeight(),off_z));
                            hTextInfoNode.setRenderable(renderable);
                            Log.v("createHInfoCard","2"+length);
                        })
                .exceptionally(
                        (throwable) -> {
                            // A failed layout load is turned into an AssertionError inside the
                            // future instead of being ignored.
                            throw new AssertionError("Could not load card view.", throwable);
                        });

    }



    /**
     * 添加高度文本信息
     * @param context
     */
    public void createVInfoCard(Context context){
        // Height label built the same way as the width card, but placed at half height on the
        // anchor's vertical line.
        String length =
                DistanceUtil.getDistanceUnit(getHeight());
        ViewRenderable.builder()
                .setView(context, R.layout.route_info_card_view)
                .build()
                .thenAccept(
                        (renderable) -> {
                            // Set card's renderable
                            renderable.setRenderPriority(7);
                            renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            // Set card content.
                            TextView title = renderable.getView().findViewById(R.id.name);
                            title.setText(length);
                            //添加文字到场景

                            vTextInfoNode = new Node();
                            // Local y of half the height below the anchor is the wall's
                            // mid-height; the position is set before parenting, so it is read
                            // relative to wallAnchorNode once attached.
                            vTextInfoNode.setLocalPosition(new Vector3(0,-(float)getHeight()/2,off_z));
                            vTextInfoNode.setParent(wallAnchorNode);
                            vTextInfoNode.setRenderable(renderable);


                        })
                .exceptionally(
                        (throwable) -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

    }

    //更新文本信息，随着位置移动变化
    public void updateTextInfo(){
        String length;
        // Cards whose renderable has not loaded yet are skipped; their text is already current
        // when they are built.
        if(hTextInfoNode!=null&&hTextInfoNode.getRenderable()!=null){
            // The cast holds because only ViewRenderables are set on these nodes in this class.
            View view = ((ViewRenderable) hTextInfoNode.getRenderable()).getView();
            length = DistanceUtil.getDistanceUnit(getWidth());
            TextView title = view.findViewById(R.id.name);
            title.setText(length);
        }

        if(vTextInfoNode!=null&&vTextInfoNode.getRenderable()!=null){
            View view = ((ViewRenderable) vTextInfoNode.getRenderable()).getView();
            length = DistanceUtil.getDistanceUnit(getHeight());
            TextView title = view.findViewById(R.id.name);
            title.setText(length);
        }
    }

    private void copyVector3(Vector3 topLeft, Vector3 topLeftPoint) {
        // Copies the components of the second argument into the first, despite the parameter
        // names; the target keeps its own identity.
        topLeft.x = topLeftPoint.x;
        topLeft.y = topLeftPoint.y;
        topLeft.z = topLeftPoint.z;
    }



    //添加下部和高度线段和文本
    public void addVLineAndTextInfo(Context context){
        // Only the height card is built; the width card builder is private and not called from
        // here.
        createVInfoCard(context);
    }

    //创建底部的线
    public void createBottomLine(){
        //创建底部线
        bottomLineNode =  createLine(bottomLeft,bottomRight);
        //创建底部左边点
        bottomLeftNode = createAnchorNode(bottomLeft);
        //创建底部右边点
        bottomRightNode =  createAnchorNode(bottomRight);
    }

    //创建上部线
    public void createUpLine(){
        //创建顶部线
        topLineNode =createLine(topLeft,topRight);
        //创建顶部左边点
        topLeftNode =createAnchorNode(topLeft);
        //创建顶部右边点
        topRightNode =createAnchorNode(topRight);
    }

    //创建左右线
    public void createleftRightLine(){
        //左线
        leftLineNode =createLine(bottomLeft,topLeft);
        //右线
        rightLineNode =createLine(bottomRight,topRight);
    }

    //创建墙的信息
    public void createWallInfoNode(){
        //创建墙面信息的锚点
        if(this.wallInfoNode == null) {
            // Reused if already present, so repeated calls do not stack info nodes.
            this.wallInfoNode = new AnchorNode();
        }
        // When both bottom corners share x the slope would be undefined, so the earlier rotation
        // (if any) is kept.
        if(bottomRight.x!=bottomLeft.x){

            // The yaw comes from the bottom edge's slope in the x-z plane, e.g. bottomLeft (0,0,0)
            // and bottomRight (1,0,1) give k 1 and 45 degrees, applied as -45 about the up axis.
            double k =
                    (bottomRight.z - bottomLeft.z) / (bottomRight.x - bottomLeft.x);
            double ang = (Math.atan(k)) * 180 / Math.PI;
            rotation = Quaternion.axisAngle(Vector3.up(), (float)-ang);
            wallInfoNode.setLocalRotation(rotation);
        }
        wallInfoNode.setLocalPosition(Vector3.zero());
        wallInfoNode.setParent(wallAnchorNode);
    }


    //更新底部线
    public void updateBottomLine(){
        //更新底部线
        if(bottomLineNode!=null&&bottomLeft!=null&&bottomRight!=null){
            // Needs bottomLeftNode and bottomRightNode too, which createBottomLine makes together
            // with bottomLineNode.
            Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
            Vector3 to = getDirectionVector(bottomLeft, bottomRight);
            float distance = to.length();
            Quaternion rotation = Quaternion.lookRotation(to, up);
            // The line is a thin 3 mm rod stretched along its local z to the segment length, then
            // turned toward the segment with lookRotation.
            bottomLineNode.setLocalScale(new Vector3(0.003F, 0.003F, distance));
            bottomLineNode.setLocalRotation(rotation);
            // Positions are taken from the top-edge midpoint, which equals the anchor position
            // when the top corners are vertically above the bottom ones, as createWall with isLoad
            // and updateLocation make them.
            Vector3 pos = Vector3.subtract(bottomRight,
                    Vector3DHepler.getCenterPoint(topLeft,topRight));
            bottomLineNode.setLocalPosition(pos);
            // The line node and the right marker share the bottomRight position, matching
            // createLine, which places a line at its end point.
            bottomRightNode.setLocalPosition(pos);
            Vector3 bleftpos = Vector3.subtract(bottomLeft,
                    Vector3DHepler.getCenterPoint(topLeft,topRight));
            bottomLeftNode.setLocalPosition(bleftpos);
        }
    }

    //更新左右线
    public void updateLeftRightLine(){
        //更新左边线
        if(leftLineNode!=null&&rightLineNode!=null) {
            Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
            // The left line runs from bottomLeft up to topLeft and is placed at topLeft, its end
            // point, as in createLine.
            Vector3  to = getDirectionVector(bottomLeft, topLeft);
            float distance = to.length();
            Quaternion rotation = Quaternion.lookRotation(to, up);
            leftLineNode.setLocalScale(new Vector3(0.003F, 0.003F, distance));
            leftLineNode.setLocalRotation(rotation);
            Vector3 pos = Vector3.subtract(topLeft,
                    Vector3DHepler.getCenterPoint(topLeft, topRight));
            leftLineNode.setLocalPosition(pos);

            //更新右边线

                up = new Vector3(0.0F, 1.0F, 0.0F);
                 // Same steps for the right edge, placed at topRight.
                 to = getDirectionVector(bottomRight, topRight);
                 distance = to.length();
                 rotation = Quaternion.lookRotation(to, up);
                rightLineNode.setLocalScale(new Vector3(0.003F, 0.003F, distance));
                rightLineNode.setLocalRotation(rotation);
                 pos = Vector3.subtract(topRight,
                        Vector3DHepler.getCenterPoint(topLeft, topRight));
                rightLineNode.setLocalPosition(pos);

        }
    }
    //更新上部线段
    public void updateTopLine(){
        //更新上部线段
        if(topLineNode != null &&topLeft!=null&&topRight!=null) {

            Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
            Vector3 to = getDirectionVector(topLeft, topRight);
            float distance = to.length();
            Quaternion rotation = Quaternion.lookRotation(to, up);
            topLineNode.setLocalScale(new Vector3(0.003F, 0.003F, distance));
            topLineNode.setLocalRotation(rotation);
            // Line and right marker both go at topRight; the left marker goes at topLeft, all
            // relative to the top-edge midpoint.
            Vector3 pos = Vector3.subtract(topRight,
                    Vector3DHepler.getCenterPoint(topLeft, topRight));
            topLineNode.setLocalPosition(pos);
            topRightNode.setLocalPosition(pos);
            Vector3 posleft = Vector3.subtract(topLeft,
                    Vector3DHepler.getCenterPoint(topLeft, topRight));
            topLeftNode.setLocalPosition(posleft);
        }
    }

    //创建锚点
    public Node createAnchorNode(Vector3 vec3){
        // Builds a white clip marker at a corner, offset from the top-edge midpoint like the
        // lines.
        Node anchorNode=new Node();
        anchorNode.setRenderable(getRenderableHelper()
                .getColoredClipRenderable(RenderableHelper.WHITE));
        Vector3 pos=Vector3.subtract(vec3,
                Vector3DHepler.getCenterPoint(getTopLeft(),getTopRight()));
        anchorNode.setLocalPosition(pos);
        // Parented to the anchor returned by getWallAnchorNode, which must exist.
        anchorNode.setParent(this.getWallAnchorNode());
        return anchorNode;
    }

    public Node createLine(Vector3 from_vec3,Vector3 to_vec3){
        Node lineNode=new Node();
        Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
        // The unnormalised difference is used for both the direction and the length, e.g. from
        // (0,0,0) to (0,2,0) gives a 2 m rod pointing up.
        Vector3 to = getDirectionVector(from_vec3, to_vec3);
        float distance = to.length();
        Quaternion rotation = Quaternion.lookRotation(to, up);
        lineNode.setLocalScale(new Vector3(0.003F, 0.003F, distance));
        Vector3 temp= Vector3.zero();
        temp.z=off_z;
        // The priority is set on the renderable that the helper hands out, before it is put on
        // this node.
        renderableHelper.getColoredLineRenderable().setRenderPriority(6);
        lineNode.setRenderable(renderableHelper.getColoredLineRenderable());
        Vector3 pos=Vector3.subtract(to_vec3,
                Vector3DHepler.getCenterPoint(getTopLeft(),getTopRight()));
        // The rod is placed at to_vec3, the end point, not at the segment's midpoint; the
        // update*Line methods use the same convention.
        lineNode.setLocalPosition(pos);
        lineNode.setLocalRotation(rotation);
        lineNode.setParent(wallAnchorNode);
        return lineNode;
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
        return this.wallAnchorNode;
    }

    private Vector3 getDirectionVector(Vector3 from, Vector3 to) {
        // Returns to minus from without normalising, so its length is the segment length.
        return new Vector3(to.x - from.x, to.y - from.y, to.z - from.z);
    }

    public Quaternion getRotation() {
        return rotation;
    }

    public Vector3 getMin() {
        // Returns the live vector that createWall and updateLocation overwrite in place.
        return min;
    }

    public Vector3 getMax() {
        return max;
    }

    public Vector3 getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(Vector3 bottomLeft) {
        // Unlike the constructor, the corner setters store the caller's instance, so later edits
        // to that vector move the wall at the next update.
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

}
