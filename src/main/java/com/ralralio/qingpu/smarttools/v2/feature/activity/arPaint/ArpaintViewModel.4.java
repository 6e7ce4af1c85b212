package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;
import android.Manifest;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.TransformableNode;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ChooseGuideTypePop;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.utils.WidgetUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.DrawUtils;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.weight.bitmapScrollPicker.ScrollPickerView;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private ArBgModel arBgModel;
    private ArBottomGuideFragment arBottomGuideFragment;
    private ChooseGuideTypePop chooseGuideTypePop;
    private ArWall currentWall;
    private Plane ensurePlane;
    private AnchorNode locationAnchorNode;
    private Scene mScene;
    private MotionEvent motionEvent;
    private Node planeNode;
    private RxPermissions rxPermissions;
    private int bgScaleType = -1;
    private int currentMode = -1;
    private int aliPosition = 1;
    private int POSITION_TOP = 0;
    private int POSITION_CENTER_H = 1;
    private int POSITION_CENTER_V = 2;
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt drawLyoutVisibe = new ObservableInt(View.VISIBLE);
    public ObservableInt topBtnShow = new ObservableInt(View.GONE);
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    public ObservableField<Drawable> backBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.back));
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(16);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_GUIDE_TOUCH = 6;
    private int STATUS_DISABLE_TOUCH = 7;
    private int STATUS_UNKNOW = -1;
    private int STATUS = 1;
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<ArDottedLines> twoGuide = new ArrayList<>();
    private List<ArDottedLine> oneGuide = new ArrayList<>();
    private boolean surfaceDetect = false;
    private int mode = -1;
    private int INIT_MODE = -1;
    private int INVALID_INDEX = 0;
    private int currentIndex = 1;
    private ArrayList<Route> mRoutes = new ArrayList<>();
    private List<WallInfo> selectObjects = new ArrayList<>();
    private int direction = 1;
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);
    boolean enterGuide = false;
    private int scanningCount = 0;
    private boolean addArBgData = false;
    public ReplyCommand arClear = new ReplyCommand<>(() -> arClear());
    public ReplyCommand reset = new ReplyCommand<>(() -> reset());
    private AddbgDialog addbgDialog;
    private AlertDialog alertDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    private SavewidgetDialog savewidgetDialog;

    //旋转
    private void rotation() {
        // Acts only when exactly one object is selected; with none or several nothing rotates.
        if (selectObjects.size() == 1) {
            WallInfo info = selectObjects.get(0);
            WidgetUtil.rotateObject(info.getWidgetModel());
            int angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle());
            // Types 6 to 9 snap to the next multiple of 90 degrees and then turn a further 90,
            // e.g. 30 degrees gives 60 + 30 + 90 = 180, and 90 gives 180; the result is kept below
            // 360 by the modulo.
            if (info.getWidgetModel().getWidget_type() == 6 || info.getWidgetModel().getWidget_type() == 7 || info.getWidgetModel().getWidget_type() == 8 || info.getWidgetModel().getWidget_type() == 9) {
                if (angel_0 != 0) {
                    if (angel_0 % 90 != 0) {
                        int addAngel = 90 - (angel_0 % 90);
                        angel_0 = (int) (addAngel + Math.toDegrees(info.getWidgetModel().getRotateAngle())) + 90;
                        float angel = angel_0 % 360;
                        info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                    } else {
                        angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle()) + 90;
                        float angel = angel_0 % 360;
                        info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                    }
                } else {
                    angel_0 = (int) Math.toDegrees(info.getWidgetModel().getRotateAngle()) + 90;
                    float angel = angel_0 % 360;
                    info.getWidgetModel().setRotateAngle((float) Math.toRadians(angel));
                }
            }

            // Reuses angel_0 as the negated final angle; from here it only feeds the log line.
            angel_0 = -(int) Math.toDegrees(info.getWidgetModel().getRotateAngle());
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            // The angle above is already stored on the model even when this early return skips the
            // scene update.
            if (drawingBackgroundImageModel == null || currentWall == null) {
                return;
            }
            for (WidgetModel model : SmartWheelConfig.getInstance().getWidgetModels()) {
                // Matches by reference, so only the selected widget's own model instance is
                // rebuilt.
                if (model != info.getWidgetModel()) {
                    continue;
                }

                // Points are rebuilt from the stored point data and replace the model's current
                // point list before the bounds are measured.
                CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
                model.setWidgetPoints(points);

                Point minPoint = DrawUtils.getRectMinPoint(points);
                Point maxPoint = DrawUtils.getRectMaxPoint(points);

                Point centerPotint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0f, (minPoint.getY() + maxPoint.getY()) / 2.0f);

                // w and h are the bounding-box sides, e.g. min (1,2) and max (4,6) give w = 3 and
                // h = 4.
                float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
                float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

                Log.v("angel_0", ":" + angel_0 + " w:" + w + " h:" + h);
                if (model.getWidget_type() != 4) {
                    // Wall coordinates have y pointing up, drawing coordinates have y pointing
                    // down, so the y offset is subtracted while x is added.
                    Vector3 cameraPosition = new Vector3(0, (float) -(currentWall.getHeight() / 2.0), 0);
                    // offset of the widget centre from the background centre
                    float x_dx = centerPotint.getX() - drawingBackgroundImageModel.getCenter_x();
                    float y_dy = centerPotint.getY() - drawingBackgroundImageModel.getCenter_y();
                    Vector3 point = new Vector3();
                    point.x = cameraPosition.x + x_dx;
                    point.y = cameraPosition.y - y_dy;

                    Vector3 minPoint3 = new Vector3(point.x - w / 2.0f, point.y - h / 2.0f, point.z);
                    Vector3 maxPoint3 = new Vector3(point.x + w / 2.0f, point.y + h / 2.0f, point.z);
                    Vector3 centerPotint3 = Vector3DHepler.getCenterPoint(minPoint3, maxPoint3);

                    info.setWidth(w);
                    info.setHeight(h);
                    info.setMinPoint(minPoint3);
                    info.setMaxPoint(maxPoint3);
                    info.setCenterPoint(centerPotint3);

                    // Type 1 stops after the bounds update; type 3 moves on to the next model, and
                    // since only the same instance passes the check above, this also ends the
                    // work.
                    if (model.getWidget_type() == 1) {
                        return;
                    } else if (model.getWidget_type() == 3) {
                        continue;
                    } else if ((model.getWidget_type() == 5 || model.getWidget_type() == 6 || model.getWidget_type() == 7 || model.getWidget_type() == 8 || model.getWidget_type() == 9)
                            && info.getModel3D() != null && info.getModel3D().getObjectNode() != null) {
                        // The 3D node is animated by -90 degrees and the stored info is rotated by
                        // the same quarter turn (-PI/2), so both must keep the same sign.
                        planRotationAni(info.getModel3D().getObjectNode(), -90);

                        info.rotation(-(float) Math.PI / 2.0f, info.getObjectNode().getLocalPosition());
                    }
                    return;
                } else {
                    // Type 4 draws a dotted line, so its corners are first made relative to the
                    // background centre and then placed from the wall origin.
                    minPoint.setX(minPoint.getX() - drawingBackgroundImageModel.getCenter_x());
                    minPoint.setY(minPoint.getY() - drawingBackgroundImageModel.getCenter_y());
                    maxPoint.setX(maxPoint.getX() - drawingBackgroundImageModel.getCenter_x());
                    maxPoint.setY(maxPoint.getY() - drawingBackgroundImageModel.getCenter_y());

                    Vector3 p = Vector3.zero();

                    Vector3 pntStart = Vector3.zero();
                    Vector3 pntEnd = Vector3.zero();

                    p.x = currentWall.getOrigin().x + minPoint.getX();
                    p.y = currentWall.getOrigin().y - (minPoint.getY());

                    pntStart.x = currentWall.getOrigin().x + maxPoint.getX();
                    pntStart.y = currentWall.getOrigin().y - maxPoint.getY();

                    // Vector3.min and max work per component, so pntS is always the lower-left and
                    // pntE the upper-right corner, whichever order the points came in.
                    Vector3 pntS = Vector3.min(p, pntStart);
                    Vector3 pntE = Vector3.max(p, pntStart);

                    ModelNode modelNode = new ModelNode();
                    modelNode.setParent(currentWall.getWallAnchorNode());

                    WallInfo wallInfo = new WallInfo();

                    info.setMinPoint(pntS);
                    info.setMaxPoint(pntE);

                    // The longer side decides the line's direction; when w equals h neither branch
                    // runs and the node gets no renderable.
                    if (h > w) {

                        wallInfo.setFlag(1);

                        // vertical dotted line
                        ViewRenderable.builder().setRegistryId(1)
                                .setView(activity, R.layout.dotted_v_line_view)
                                .setSizer(new DpToMetersViewSizer(100))
                                .build()
                                .thenAccept(renderable -> {
                                    renderable.setShadowCaster(false);
                                    renderable.setShadowReceiver(false);
                                    // Bottom alignment lets the vertical line grow upward from
                                    // pntS by the height set in the scale.
                                    renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);
                                    modelNode.setRenderable(renderable);
                                    updateRefernceWallRender();
                                })
                                .exceptionally(throwable -> { //加载失败则抛出
                                    throw new AssertionError("Could not load card view.", throwable);
                                });

                        // Scale and position are set right away; the renderable arrives later on
                        // the build future, and the node shows nothing until then.
                        modelNode.setLocalScale(new Vector3(0.1f, h, 1));
                        modelNode.setLocalPosition(pntS);

                    } else if (w > h) {
                        wallInfo.setFlag(0);
                        modelNode.setLocalScale(new Vector3(w, 0.1f, 1));
                        // The horizontal line is anchored at pntE and right-aligned, so it extends
                        // leftward across the width w.
                        modelNode.setLocalPosition(pntE);

                        // horizontal dotted line
                        ViewRenderable.builder().setView(activity, R.layout.dotted_line_view)
                                .setSizer(new DpToMetersViewSizer(100))
                                .build()
                                .thenAccept(renderable -> {
                                    renderable.setShadowCaster(false);
                                    renderable.setShadowReceiver(false);
                                    renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);
                                    modelNode.setRenderable(renderable);
                                    updateRefernceWallRender();
                                })
                                .exceptionally(throwable -> { //加载失败则抛出
                                    throw new AssertionError("Could not load card view.", throwable);
                                });
                    }
                    return;
                }
            }
        }
    }

    //引导
    private void arDirection() {
        // Cycles the guide direction 1, 2, 3, 4 and back to 1.
        int cur = direction;
        if (cur == 4) {
            cur = 1;
        } else {
            cur++;
        }

        direction = cur;

        // Clearing the selection and guide flags on every wall forces calGuideLine to recompute
        // all lines for the new direction.
        for (WallInfo info : wallInfoList) {
            info.setHasSelect(false);
            info.setHasCalGuide(false);
            info.updateSelect(true);
        }

        calGuideLine();
    }

    private void enterGuide() {
        // Without Bluetooth enabled, nothing else in guide mode runs; the user only gets the
        // alert.
        if (!BleManager.instance().isBleEnable()) {
            Spanned scanBleEnable = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
            alertDialog.show(activity.getSupportFragmentManager(), "tag");
            alertDialog.show(scanBleEnable);
            return;
        }
        if (CheckUtils.isNullOrEmpty(twoGuide) && CheckUtils.isNullOrEmpty(oneGuide)) {
            return;
        }

        if (!BleManager.instance().isConnected()) {
            int num = 0;
            if (oneGuide.size() < 1) {
                num = twoGuide.size();
            }
            // Fine location permission is asked first because it is needed for Bluetooth scanning;
            // the connect dialog opens only if it is granted and not already shown.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                if (aBoolean && connectdeviceDialog != null && !connectdeviceDialog.isShowing()) {
                    connectdeviceDialog.setConnectDeviceType(1);
                    connectdeviceDialog.show();
                }
            });
        } else {
            SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", false);
            SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, false);
        }
        // The device-type check still runs after the connect request above, since that branch does
        // not return.
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
            // Only both-side guides start guiding directly; only one-side guides open the type
            // chooser; when both lists have entries nothing starts here.
            if (twoGuide.size() >= 1 && oneGuide.size() == 0) {
                cubitBothSideGuide();
                ChangeToExitGuide();
            }
            if (oneGuide.size() >= 1 && twoGuide.size() == 0) {
                if (!chooseGuideTypePop.isShowing()) {
                    chooseGuideTypePop.show();
                }
            }
        }
    }

    private void ChangeToExitGuide() {
        // While guiding, touches are disabled and back and done are locked, so the guide cannot be
        // left by those buttons.
        STATUS = STATUS_DISABLE_TOUCH;
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.enterOrQuitGuide(true);
        }
        disableView(binding.ivTopBack, true);
        disableView(binding.tvTopDone, true);
        enterGuide = true;
    }

    private void exitGuide() {
        // Returning to STATUS_GUIDE_TOUCH re-enables touch selection, and arClear drops the guide
        // drawing.
        STATUS = STATUS_GUIDE_TOUCH;
        enterGuide = false;
        arClear();
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.enterOrQuitGuide(false);
        }

        disableView(binding.ivTopBack, false);
        disableView(binding.tvTopDone, false);
    }

    public void exitGuidePage() {
        // Only mode 3, the guide layout set by showGuideLayout, has a guide page to leave.
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }
        }
    }

    private void isSaveWidget() {
        if (savewidgetDialog != null && !savewidgetDialog.isShowing()) {
            savewidgetDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells the project list to refresh whenever this screen stops.
        Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
    }

    @Override
    public void onResume() {
        super.onResume();
        changeUnit();
        // The flag is consumed once; it is cleared even when the dialog is missing or already
        // showing.
        if (addArBgData) {
            addArBgData = false;
            if (addbgDialog != null && !addbgDialog.isShowing()) {
                addbgDialog.show();
                // The previous background and scale type are cleared before the loader thread
                // starts, so no stale values mix with the new data.
                arBgModel = null;
                bgScaleType = -1;
                new Thread(addBgDataRunnable).start();
            }
        }
    }

    private void changeUnit() {
        // Refreshes every displayed length so a unit changed elsewhere shows on return.
        if (currentWall != null) {
            currentWall.updateTextInfo();
        }

        for (WallInfo info : wallInfoList) {
            info.updateUnit();
        }
    }

    private void initClickView() {
        RxView.clicks(binding.tvMark)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mQueuedSingleTaps.offer(motionEvent));
        binding.ivPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the alignment last chosen on the picker; aliPosition starts at 1,
                // horizontal centre.
                if (aliPosition == POSITION_TOP) {
                    positionTop();
                } else if (aliPosition == POSITION_CENTER_H) {
                    positionCenterH();
                } else if (aliPosition == POSITION_CENTER_V) {
                    positionCenterV();
                }
            }
        });

        binding.ivPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                aliPosition = position;
                Log.v("onSelected", "position:" + position);
            }

            @Override
            public void onClick(ScrollPickerView view, int position) {
            }
        });
    }

    private void showGuideLayout() {
        STATUS = STATUS_GUIDE_TOUCH;
        changeMode(3);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomGuideFragment, R.id.layout_fragment, false, binding.layoutFragment);
    }

    private void showDrawLayout() {
        direction = 1;
        STATUS = STATUS_UNKNOW;
    }

    private void reset() {
        showSurfaceDetect.set(View.GONE);
        scanningCount = 0;
        binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
        binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
        isShowScanned.set(View.VISIBLE);
        mRoutes.clear();
        // planeNode must already exist here; reset dereferences it without a check.
        planeNode.setRenderable(null);
        planeNode.setLocalRotation(new Quaternion());

        disableView(binding.tvMark, false);

        direction = 1;

        wallInfoList.clear();
        selectObjects.clear();

        aimPointVis.set(View.GONE);

        magnifyingShow.set(View.GONE);
        magnifyingShow.set(View.GONE);
        //上排
        backBg.set(Static.CONTEXT.getDrawable(R.drawable.back));
        topBtnShow.set(View.GONE);

        magnifyingShow.set(View.GONE);

        initTopLayout();

        measureTipBottomShow.set(View.VISIBLE);

        // After a reset the index is INVALID_INDEX (0), while a fresh instance starts at 1.
        currentIndex = INVALID_INDEX;

        surfaceDetect = false;

        // The children are copied first because removing nodes while iterating the scene's own
        // list would change it mid-loop.
        List<Node> nodes = new ArrayList<>();
        nodes.addAll(mScene.getChildren());

        for (Node node : nodes) {

            // Only anchor and transformable nodes are removed; other top-level scene nodes stay.
            if (node instanceof AnchorNode) {
                mScene.removeChild(node);
            }

            if (node instanceof TransformableNode) {
                mScene.removeChild(node);
            }

        }
        locationAnchorNode = null;
        resetWidthAndHeight();
        resetDistance();
        ensurePlane = null;
        wallCollimationShow.set(View.GONE);
        currentWall = null;
        userTips.set(Static.CONTEXT.getString(R.string.ar_detect_plane));
        // Back to the plane-detection state, so the next taps look for a surface again.
        STATUS = STATUS_ENSUREPLAN;
        markBg.set(Static.CONTEXT.getDrawable(R.drawable.location));
        mode = INIT_MODE;
        drawLyoutVisibe.set(View.VISIBLE);
        binding.palette.setVisibility(View.GONE);
    }

    private void clearSelectData() {
        // Each selected wall loses its selection and its dotted lines before the list is emptied.
        for (WallInfo info : selectObjects) {
            info.setHasSelect(false);
            info.clearArDottedLines();
        }
        selectObjects.clear();

        initBottomLayout();
    }

    //默认距离
    private void resetDistance() {
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();

        // The unit is matched by enum name; an unknown unit leaves the shown distance unchanged.
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            currentDistance.set("0.00");

        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            currentDistance.set("0.00");

        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            // Compound units show their own zero form, "0\"0'" and "0'", rather than "0.00".
            currentDistance.set("0\"0'");

        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            currentDistance.set("0'");
        }
    }
}
