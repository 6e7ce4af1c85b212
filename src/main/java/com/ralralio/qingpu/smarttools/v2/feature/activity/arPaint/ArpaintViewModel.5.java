package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.core.Frame;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.model.HitTestRay;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.util.ArUtils;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import library.servise.SmartWheelConfig;
import library.utils.MeasureUnit;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.di.PerActivity;

/**
 * This is the per-activity view model for the AR wall marking screen. It loads the scene
 * renderables, turns taps into wall corners, and keeps the measurement tips and unit labels in
 * sync.
 */
@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {

    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);//测量距离提示顶部栏的显隐
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);//靶点显隐
    public ObservableInt topBtnShow = new ObservableInt(View.GONE);//顶部按钮的显隐
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");//当前距离
    public ObservableField<String> userTipWidth = new ObservableField<>("0.00");//当前宽度
    public ObservableField<String> userTipHeight = new ObservableField<>("0.00");//当前高度
    public ObservableField<String> currentUnit = new ObservableField<>("FT");//当前单位
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));//标记背景
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);//测量距离提示底部栏的显隐
    private int STATUS_EDIT_REFERNCE_LINE = 4;
    private int STATUS_UNKNOW = -1;
    private int STATUS = 1;
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);//放大镜的显隐
    private Scene mScene;//场景
    private Material selectObjMaterial;//选中对象的材质
    private AnchorNode lineAnchorNode;//锚定的节点（某个三维中心点）
    private ArWall currentWall;//当前的墙

    private ModelNode tmpReferenceLineNode;//临时参考线所在的节点
    private Vector3 lineStartPoint;//线起点
    private Vector3 lineEndPoint;//线结束点
    private ModelRenderable lineRenderable;//线的模型
    private ModelRenderable selectLineRenderable;//选择范围线的模型
    private ModelRenderable circularConeRenderable;//圆锥体的模型
    private ModelRenderable redCircularConeRenderable;//红色圆锥体的模型
    private ModelRenderable cylinderRenderable;//圆柱体的模型
    private ModelRenderable locationRenderable;//定位标记
    private ModelRenderable locationRenderable1;//定位标记1
    private ModelRenderable locationRenderable2;//定位标记2

    private ViewRenderable dottedLineRenderable;//虚线模型
    private ViewRenderable dottedVLineRenderable;//虚线模型
    private ViewRenderable guideHLineRenderable;//引导线模型
    private ViewRenderable guideVLineRenderable;//引导线模型
    private ViewRenderable planRenderable;//方框的模型
    private AnchorNode detectPlaneNode;//检测到的平面节点
    private Node planeNode;//检测到的平面节点
    private ViewRenderable arTargetViewRenderable;//中心点的模型
    private RenderableHelper mRenderableHelper;//渲染工具类
    private AnchorNode locationAnchorNode;//选中的中心点
    private Node node1 = new Node();//承载中心点模型的节点
    private ArFragment arFragment;//当前页面的ar碎片
    private MotionEvent motionEvent;//点击事件

    private ImageView planRenderableIv = null;
    /**
     * These are the phase values for the tap sequence in createBackground. currentIndex is
     * incremented once per tap.
     */
    private int INVALID_INDEX = 0;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int MAX_INDEX = 3;
    private int currentIndex = MIX_INDEX;
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);//墙壁校准的显隐
    private Material repeatingMaterial = null;//重复材质

    /**
     * 重置显示的宽度和高度
     */
    private void resetWidthAndHeight() {
        // The stored unit name is matched against the MeasureUnit names. An unrecognised name
        // leaves every field unchanged.
        String currentUnit2 = SmartWheelConfig.getInstance().getCurrentUnit();
        if (currentUnit2.equals(MeasureUnit.FEET.name().toString())) {
            // In FEET and METER mode currentDistance is left as it was; only width and height are
            // cleared.
            currentUnit.set("FT");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        }
        if (currentUnit2.equals(MeasureUnit.METER.name().toString())) {
            currentUnit.set("M");
            userTipWidth.set("0.00");
            userTipHeight.set("0.00");
        }
        if (currentUnit2.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            // The combined foot and inch formats carry their units inside the text, so the
            // separate unit label is cleared.
            currentUnit.set("");
            userTipWidth.set("0'0\"");
            userTipHeight.set("0'0\"");
            currentDistance.set("0'0\"");
        }
        if (currentUnit2.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentUnit.set("");
            userTipWidth.set("0'");
            userTipHeight.set("0'");
            currentDistance.set("0'");
        }
    }

    /**
     * 初始化场景节点和渲染模型
     */
    private void initObj() {
        // The scene nodes are created synchronously and only once. Because of that, planeNode
        // already exists when the asynchronous plane renderable callback assigns to it.
        if (detectPlaneNode == null) {
            detectPlaneNode = new AnchorNode();
            detectPlaneNode.setParent(mScene);
        }
        if (planeNode == null) {
            planeNode = new Node();
            planeNode.setParent(detectPlaneNode);
            planeNode.setLocalPosition(Vector3.zero());
        }
        // Every renderable below loads asynchronously. Each field stays null until its own
        // callback runs, and the callbacks can complete in any order.
        MaterialFactory.makeOpaqueWithColor(activity, new com.google.ar
                .sceneform.rendering.Color(Static.CONTEXT.getResources().getColor(R.color.yellow_E9C343)))
                .thenAccept(material -> {
                    material.setFloat(MaterialFactory.MATERIAL_METALLIC, 0f);
                    material.setFloat(MaterialFactory.MATERIAL_ROUGHNESS, 0f);
                    material.setFloat(MaterialFactory.MATERIAL_REFLECTANCE, 0f);
                    // This is a sphere with a 3 mm radius, whatever the field name suggests.
                    // Render priority 7 is the last priority, so it draws after renderables at the
                    // default priority.
                    circularConeRenderable = ShapeFactory.makeSphere(0.003f, new Vector3(0f, 0f, 0f), material);
                    circularConeRenderable.setShadowCaster(false);
                    circularConeRenderable.setShadowReceiver(false);
                    circularConeRenderable.setRenderPriority(7);
                });
        // The sizer maps 2000 dp to one meter, so a 200 dp view renders 0.1 m wide.
        ViewRenderable.builder().setRegistryId(1).setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(2000))
                .build()
                .thenAccept(
                        (renderable) -> {
                            arTargetViewRenderable = renderable;
                            arTargetViewRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.CENTER);
                            arTargetViewRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.CENTER);
                            ImageView image = arTargetViewRenderable.getView().findViewById(R.id.image);
                            image.setImageResource(R.drawable.plt_ar_target_egg);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        // REPEAT wrapping lets the dot texture tile when UVs go outside 0..1. The mipmapped
        // minification keeps it smooth at a distance.
        Texture.Sampler sampler =
                Texture.Sampler.builder()
                        .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                        .setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                        .setWrapModeR(Texture.Sampler.WrapMode.REPEAT)
                        .setWrapModeS(Texture.Sampler.WrapMode.REPEAT)
                        .setWrapModeT(Texture.Sampler.WrapMode.REPEAT)
                        .build();

        // Create the repeating texture material.
        ModelRenderable.builder()
                .setSource(activity, R.raw.material_holder)
                .build()
                .thenAccept(
                        renderable ->
                        {
                            // The material is taken from a placeholder model. repeatingMaterial is
                            // set before the texture arrives, so it can be seen untextured until
                            // then.
                            repeatingMaterial = renderable.getMaterial();

                            Texture
                                    .builder()
                                    .setSource(
                                            () -> activity.getAssets().open("textures/dot.png"))
                                    .setSampler(sampler).build()
                                    .thenAccept((texture) ->
                                    {
                                        // The name "texture" must match the texture parameter of
                                        // the material inside material_holder.
                                        repeatingMaterial.setTexture("texture", texture);
                                    });
                        });
        // At 100 dp per meter, a 200 dp view spans 2 m. Right alignment anchors the view's right
        // edge at the node.
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            dottedLineRenderable = renderable;
                            dottedLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            dottedVLineRenderable = renderable;
                            // Bottom alignment anchors the vertical dotted line's lower end at the
                            // node.
                            dottedVLineRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.BOTTOM);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.guide_dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            guideHLineRenderable = renderable;
                            guideHLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.guide_dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        (renderable) -> {
                            renderable.setShadowCaster(false);
                            renderable.setShadowReceiver(false);
                            guideVLineRenderable = renderable;
                            guideVLineRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.RIGHT);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });
        Texture.builder().setSource(activity, R.drawable.select_obj)
                .build()
                .thenAccept(texture -> {
                    MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(material -> {
                        selectObjMaterial = material;
                    });
                });

        // At 400 dp per meter, a 200 dp square renders 0.5 m wide. This renderable marks the
        // detected plane.
        ViewRenderable.builder().setRegistryId(1)
                .setView(activity, R.layout.bitmap_render)
                .setSizer(new DpToMetersViewSizer(400))
                .build()
                .thenAccept(
                        (renderable) -> {
                            planRenderable = renderable;
                            planRenderable.setHorizontalAlignment(
                                    ViewRenderable.HorizontalAlignment.CENTER);
                            planRenderable.setVerticalAlignment(
                                    ViewRenderable.VerticalAlignment.CENTER);
                            planRenderableIv = planRenderable.getView().findViewById(R.id.image);
                            planRenderableIv.setImageResource(R.drawable.plt_ar_square_nor);
                            planeNode.setRenderable(planRenderable);
                        })
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        });

        Texture.builder().setSource(activity, R.drawable.ar_loction)
                .build()
                .thenAccept(texture -> {
                    MaterialFactory.makeTransparentWithTexture(activity, texture).thenAccept(material -> {
                        // This is a flat 0.5 m by 0.5 m square, 1 mm thick, centred on its node.
                        locationRenderable = ShapeFactory
                                .makeCube(new Vector3(0.5f, 0.001f, 0.5f), new Vector3(0, 0, 0),
                                        material);
                    });
                });

        CompletableFuture<ModelRenderable>
                circularConeStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("circular_cone.sfb")).build();
        CompletableFuture<ModelRenderable>
                redCircularConeStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("circular_cone_red.sfb")).build();
        CompletableFuture<ModelRenderable>
                cylinderStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinder.sfb")).build();
        CompletableFuture<ModelRenderable>
                locationStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("location.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderWhite.sfb")).build();
        CompletableFuture<ModelRenderable>
                selectLineStage = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderRed.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage2 = ModelRenderable
                .builder().setSource(activity, Uri.parse("cylinderBlue.sfb")).build();
        CompletableFuture<ModelRenderable>
                loc1Stage = ModelRenderable
                .builder().setSource(activity, Uri.parse("loc1.sfb")).build();
        CompletableFuture<ModelRenderable>
                loc2Stage = ModelRenderable
                .builder().setSource(activity, Uri.parse("loc2.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage3 = ModelRenderable
                .builder().setSource(activity, Uri.parse("cube.sfb")).build();
        CompletableFuture<ModelRenderable>
                lineStage4 = ModelRenderable
                .builder().setSource(activity, Uri.parse("linderBlue.sfb")).build();

        // The code below runs only after all eleven loads have finished. If any load fails, none
        // of the fields below are assigned and mRenderableHelper stays null.
        CompletableFuture.allOf(redCircularConeStage, loc1Stage, loc2Stage, circularConeStage, cylinderStage,
                locationStage, lineStage4, lineStage3, lineStage2, lineStage, selectLineStage)
                .handle(
                        (notUsed, throwable) -> {
                            if (throwable != null) {
                                ArUtils.displayError(activity, "Unable to load renderable", throwable);
                                return null;
                            }

                            try {
                                locationRenderable1 = loc1Stage.get();
                                locationRenderable1.setShadowCaster(false);
                                locationRenderable2 = loc2Stage.get();
                                locationRenderable2.setShadowCaster(false);
                                redCircularConeRenderable = redCircularConeStage.get();
                                redCircularConeRenderable.setShadowCaster(false);
                                cylinderRenderable = cylinderStage.get();
                                cylinderRenderable.setShadowCaster(false);
                                lineRenderable = lineStage.get();
                                lineRenderable.setShadowCaster(false);
                                selectLineRenderable = selectLineStage.get();
                                selectLineRenderable.setShadowCaster(false);

                                // circularConeRenderable comes from the separate material future
                                // near the top of this method. It is passed in with whatever value
                                // it holds when this callback runs.
                                mRenderableHelper = new RenderableHelper(activity, mScene, circularConeRenderable, redCircularConeRenderable, lineRenderable, selectLineRenderable, null);
                                mRenderableHelper.setTransformationSystem(arFragment.getTransformationSystem());
                            } catch (InterruptedException | ExecutionException ex) {
                                ArUtils.displayError(activity, "Unable to load renderable", ex);
                            }

                            return null;
                        });
    }


    /**
     * 计算触摸射线与水平面的交点
     *
     * @param y 水平面的高度
     * @return 交点，无交点时为零向量
     */
    private Vector3 rayIntersectionWithHorizontalPlane(float
                                                               y) {
        // This reads the stored motionEvent field, so that field must be set before the call.
        HitTestRay ray = hitTestRayFromScreenPos
                (motionEvent.getX(), motionEvent.getY());
        Vector3 rayOrigin = ray.getOrigin();
        Vector3 rayDirection = Vector3DHepler.normalize(ray.getDirection(), false);
        Vector3 point = Vector3.zero();
        // For a ray parallel to the plane, the result is the origin only if the origin lies on the
        // plane; otherwise it stays the zero vector.
        if (rayDirection.y == 0) {
            if (rayOrigin.y == y) {
                point = rayOrigin;
            }
        } else {
            // This solves origin.y + t * dir.y = y for t. For example, with origin.y 1.5, plane y
            // 0 and dir.y -0.5, t is 3, and the hit is origin plus 3 times the direction.
            float rayDistance = (y - rayOrigin.y) / rayDirection.y;
            // A negative t means the plane lies behind the ray. In that case the zero vector is
            // returned, and it cannot be told apart from a real hit at the world origin.
            if (rayDistance < 0)
                return point;
            rayDirection.x = rayDirection.x * rayDistance;
            rayDirection.y = rayDirection.y * rayDistance;
            rayDirection.z = rayDirection.z * rayDistance;
            point = Vector3.add(rayOrigin, rayDirection);
        }
        return point;
    }

    /**
     * This builds a ray from the camera's world position through the touched screen point. The
     * returned direction is normalized.
     */
    private HitTestRay hitTestRayFromScreenPos(
            float touchX, float touchY) {
        // The zero direction and origin are placeholders; both are overwritten below.
        Vector3 zero = Vector3.zero();
        HitTestRay skewRay = new HitTestRay();
        skewRay.setDirection(zero);
        skewRay.setOrigin(zero);
        // Get the camera's world position.
        Vector3 cameraPos = mScene.getCamera().getWorldPosition();

        Ray touchRay = mScene
                .getCamera()
                .screenPointToRay(touchX, touchY);
        touchRay.getOrigin();

        // The second point is one unit along the touch ray from its near-plane origin. Aiming from
        // the camera position through that point gives a ray that starts exactly at the camera.
        Vector3[] points = {touchRay.getOrigin(),
                Vector3.add(touchRay.getOrigin(), touchRay.getDirection())};

        Vector3 skewDirection =
                Vector3.subtract(points[1], cameraPos);
        skewDirection = Vector3DHepler.normalize(skewDirection, false);
        skewRay.setDirection(skewDirection);
        skewRay.setOrigin(cameraPos);
        return skewRay;
    }

    private synchronized
    void createBackground
            (Vector3 hitPoint, MotionEvent motionEvent, int status, Frame frame) {

        if (motionEvent != null) {
            // Each tap advances the phase by one: MIX_INDEX starts a wall with all four corners at
            // the hit point, MIDDLE_INDEX fixes the bottom-right corner, and MAX_INDEX finishes
            // the wall. Calls without a MotionEvent are per-frame previews of the current phase.
            currentIndex++;
            // This branch runs only when currentIndex held INVALID_INDEX before the tap. The field
            // starts at MIX_INDEX, and initReferenceLine also sets it to MIX_INDEX, so from either
            // of those states the first tap lands directly on MIDDLE_INDEX.
            if (currentIndex == MIX_INDEX) {
                lineStartPoint = hitPoint;
                currentWall = new
                        ArWall(mRenderableHelper, lineStartPoint,
                        lineStartPoint, lineStartPoint, lineStartPoint);
                currentWall.createWall(activity, true);
                currentWall.createBottomLine();
            }
            if (currentIndex == MIDDLE_INDEX) {
                aimPointVis.set(View.VISIBLE);
                currentWall.setBottomRight(hitPoint);
                // The width is the straight-line distance between the two bottom corners, and it
                // is fixed at this tap. For example, corners 1.2 m apart give a width of 1.2.
                currentWall.setWidth(Vector3DHepler.distanceBetweenTwoPoints(currentWall.getBottomLeft(),
                        currentWall.getBottomRight()));
                currentWall.updateLocation();
                currentWall.createUpLine();
                currentWall.createleftRightLine();
                currentWall.createWallInfoNode();
                wallCollimationShow.set(View.VISIBLE);
            }
            if (currentIndex == MAX_INDEX) {
                aimPointVis.set(View.GONE);
                currentWall.updateLocation();
                // Marking ends here. STATUS leaves every editing state, the tips are hidden, and
                // both line points are cleared so the next line starts fresh.
                STATUS = STATUS_UNKNOW;
                topBtnShow.set(View.VISIBLE);
                magnifyingShow.set(View.GONE);
                measureTipTopShow.set(View.GONE);
                measureTipBottomShow.set(View.GONE);
                wallCollimationShow.set(View.GONE);
                setBackGround(R.color.app_theme_background_ccffffff);
                lineStartPoint = null;
                lineEndPoint = null;
                showArBaseFragment();
            }
        }
        // The aim target node is built once and then reused. It is only created during the first
        // two phases.
        if (locationAnchorNode == null) {
            if (currentIndex == MIX_INDEX || currentIndex == INVALID_INDEX) {
                locationAnchorNode = new AnchorNode();
                // A 90° turn about the X axis lays the view-based target flat on a horizontal
                // surface. This happens only when status is 1.
                if (status == 1) {
                    node1.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 90f));
                }
                node1.setParent(locationAnchorNode);

                node1.setRenderable(arTargetViewRenderable);
                locationAnchorNode.addChild(node1);
            }
        }

        if (locationAnchorNode != null) {
            if (currentIndex == MIX_INDEX || currentIndex == INVALID_INDEX) {
                locationAnchorNode.setParent(mScene);
                locationAnchorNode.setWorldPosition(hitPoint);
            }
        }
        // This previews the bottom edge by dragging the bottom-right corner to the current hit
        // point. It assumes currentWall has already been created by a tap.
        if (currentIndex == MIX_INDEX) {
            currentWall.setBottomRight(hitPoint);
            currentWall.updateLocation();
            currentWall.updateTopLine();
            currentWall.updateBottomLine();
        }
        if (currentIndex == MIDDLE_INDEX) {
            if (currentWall != null) {
                // Between the second and third taps, the wall height follows the camera on every
                // frame. The bottom corners stay where they are.
                double AZ = calWallHeight(currentWall, frame.getCamera());
                currentWall.updateHeight(AZ);
                currentWall.updateLocation();
                currentWall.updateBottomLine();
                currentWall.updateTopLine();
                currentWall.updateLeftRightLine();
            }
        }
        // Once the bottom edge is fixed, the aim target is detached from the scene. It stays a
        // child of locationAnchorNode, so the block above can put it back if the phase returns to
        // MIX_INDEX or INVALID_INDEX.
        if (locationAnchorNode != null) {
            if (currentIndex != MIX_INDEX && currentIndex != INVALID_INDEX) {
                mScene.removeChild(locationAnchorNode);
            }
        }
    }

    /**
     * 移动线
     *
     * @param point 线的新终点
     */
    public void moveLine(Vector3 point) {
        // After the first call the end point is updated in place. A null point keeps the previous
        // end but still repositions the line.
        if (lineEndPoint == null && point != null) {
            lineEndPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineEndPoint.set(point.x, point.y, point.z);
        }
        if (lineAnchorNode != null && lineStartPoint != null && lineEndPoint != null) {
            Vector3 up = new Vector3(0f, 1.0f, 0);
            Vector3 line1DirVect = getDirectionVector(lineStartPoint, lineEndPoint);
            float line1LengthInMeters = line1DirVect.length();
            Quaternion l1Rotation = Quaternion.lookRotation(line1DirVect, up);
            // The line model is stretched along its local z by the segment length and is 3 mm
            // thick. For example, points 2 m apart give a z scale of 2.
            lineAnchorNode.setWorldScale(new Vector3(0.003f, 0.003f, line1LengthInMeters));
            lineAnchorNode.setWorldPosition(lineEndPoint);
            lineAnchorNode.setWorldRotation(l1Rotation);
            Log.v("moveDistance:", "line:" + line1LengthInMeters);
        }
    }

    /**
     * 初始参考的线
     */
    private void initReferenceLine() {
        // This resets the phase and clears both points and the temporary node, so the next
        // createReferenceLine builds everything anew.
        currentIndex = MIX_INDEX;
        lineStartPoint = null;
        lineEndPoint = null;
        tmpReferenceLineNode = null;
        // This state marks that reference-line editing is in progress until the wall is finished.
        STATUS = STATUS_EDIT_REFERNCE_LINE;
        aimPointVis.set(View.VISIBLE);//靶点显隐设置显示
        magnifyingShow.set(View.VISIBLE);//放大镜的显隐设置显示
        disableView(binding.tvMark, false);//禁用视图
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));//初始化标记的背景
    }

    /**
     * 创建参考线
     *
     * @param point 参考线的起点和终点
     */
    private void createReferenceLine(Vector3 point) {

        // Both ends start at the same point, so a new reference line has zero length until
        // moveLine moves its end. Existing vectors are updated in place instead of being replaced.
        if (lineStartPoint == null && point != null) {
            lineStartPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineStartPoint.set(point.x, point.y, point.z);
        }
        if (lineEndPoint == null && point != null) {
            lineEndPoint = new Vector3(point.x, point.y, point.z);
        } else if (point != null) {
            lineEndPoint.set(point.x, point.y, point.z);
        }
        if (tmpReferenceLineNode == null) {
            tmpReferenceLineNode = new ModelNode();
        }
        // This attaches the line to the current wall's anchor, so it requires currentWall to be
        // set.
        tmpReferenceLineNode.setParent(currentWall.getWallAnchorNode());
    }

}
