package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.DottedLine;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.di.PerActivity;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private int currentMode = -1;//3 导引采图
    private ArWall currentWall;
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<ArDottedLines> twoGuide = new ArrayList<>();//双边导引线
    private List<ArDottedLine> oneGuide = new ArrayList<>();//单边导引线
    /**
     * Half-width of the square used by touchInLocalVector, in local wall units.
     */
    private float off = 0.02f;
    private int direction = 1;

    boolean enterGuide = false;
    boolean isClickTopDone = false;
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    private byte sensorTYpe = 1; // 1双边 0 单边

    private ArBottomGuideFragment arBottomGuideFragment;


    /**
     * The list is cleared first, so an entry seen a second time is removed and its marker reset.
     * Passing -1 paints every remaining marker black.
     */
    private void selectAllWidgetPoint() {
        twoGuide.clear();
        for (WallInfo wallInfo : wallInfoList) {
            int type = wallInfo.getWidgetModel().getWidget_type();
            if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {
                for (ArDottedLines arDottedLines : wallInfo.getArDottedLines()) {
                    if (arDottedLines.gethDottedLIne() != null) {
                        if (twoGuide.contains(arDottedLines)) {
                            twoGuide.remove(arDottedLines);
                            // The node exists only after the label build in calGuideLine has
                            // completed.
                            ViewRenderable jf_guide = (ViewRenderable) arDottedLines.getAnchorGuideNode().getRenderable();
                            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
                            textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
                            textView.setText("");
                        } else {
                            twoGuide.add(arDottedLines);
                        }
                    }
                }
            }
        }
        updateGuideView(-1);
        if (arBottomGuideFragment != null) {
            arBottomGuideFragment.setSelectTv(false);
        }


    }

    private void removeAllLineGuideText() {
        twoGuide.clear();
        oneGuide.clear();
    }

    private float INIT_SCALE = 0.03f;//图钉大小
    /**
     * 0.015, also used as the z offset of guide labels.
     */
    private float object_ar_object_size_fator = 3.0f * 0.005f;// 图钉步进

    /**
     * Each wall is computed once. The flag is set before any work, so a wall whose anchors yield
     * no line is not retried.
     */
    private void calGuideLine() {
        if (currentWall != null) {
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance()
                    .getDrawingBackgroundImageModel();
            float w = (float) currentWall.getWidth();
            float h = (float) currentWall.getHeight();
            // Bounds are centred on zero. A wall 2 wide and 1 high spans (-1,-0.5) to (1,0.5).
            Point leftTopPoint = new Point(-w / 2, -h / 2);
            Point rightDownPoint = new Point(w / 2, h / 2);
            for (WallInfo wallInfo : wallInfoList) {
                if (wallInfo.isHasCalGuide()) {
                    continue;
                }
                wallInfo.setHasCalGuide(true);
                WidgetModel widgetModel = wallInfo.getWidgetModel();

                int type = widgetModel.getWidget_type();

                //控件
                List<ArDottedLines> lines = new ArrayList<>();
                List<Point> achorPoints = new ArrayList<>();

                if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9) {
                    // Anchors come from the JSON list unless it is blank or "[]". In that case the
                    // widget centre is the only anchor.
                    if (!StrUtil.isBlank(widgetModel.getAnchorsJson()) && !widgetModel.getAnchorsJson().equals("[]")) {
                        achorPoints.addAll(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                    } else {
                        //获取锚点
                        achorPoints.add(new Point(widgetModel.getCenter_x(), widgetModel.getCenter_y()));//中心
                    }

                }
                Log.v("calGuideLine0:", "achorPoints:" + JSON.toJSONString(DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class)));
                Log.v("calGuideLine1:", "achorPoints:" + JSON.toJSONString(achorPoints));
                for (int i = 0; i < achorPoints.size(); i++) {
                    Point centerWidgetPoint = achorPoints.get(i);
                    // Shifts the anchor so the background centre becomes the origin, matching the
                    // wall bounds above.
                    Point point = new Point(centerWidgetPoint.getX() - drawingBackgroundImageModel.getCenter_x(), centerWidgetPoint.getY() - drawingBackgroundImageModel.getCenter_y());
                    CopyOnWriteArrayList<Point> line = DrawUtils.getDrPoints(point, direction, leftTopPoint, rightDownPoint);
                    // An empty result stops all remaining anchors of this widget. Lines built so
                    // far stay on the wall.
                    if (line == null || line.size() == 0) {
                        break;
                    }

                    //算文字位置
                    Point centerHLinePont = new Point((line.get(0).getX() + centerWidgetPoint.getX()) / 2, centerWidgetPoint.getY());
                    // Uses absolute values. With line y = -2 and anchor y = 6, the label y is
                    // (2+6)/2 = 4.
                    Point centerVLinePont = new Point(centerWidgetPoint.getX(), (Math.abs(line.get(1).getY()) + Math.abs(centerWidgetPoint.getY())) / 2);

                    // Flag 0 marks the horizontal line and 1 the vertical one. The count is the
                    // anchor index.
                    DottedLine hDottedLine = new DottedLine(line.get(0), point, centerHLinePont, centerHLinePont, 0, i);
                    DottedLine vDottedLine = new DottedLine(line.get(1), point, centerVLinePont, centerVLinePont, 1, i);

                    //转三维坐标 Point to local Vector3
                    ArDottedLine arDottedHLineLine = new ArDottedLine();

                    Vector3 vs = pointToLocalVector3WithoutCenterData(hDottedLine.getStartPoint());
                    Vector3 ve = pointToLocalVector3WithoutCenterData(hDottedLine.getEndPoint());
                    Vector3 center = Vector3DHepler.getCenterPoint(vs, ve);
                    arDottedHLineLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(vs, ve));
                    arDottedHLineLine.setCenterPoint(center);
                    arDottedHLineLine.setEndPoint(ve);
                    arDottedHLineLine.setStartPoint(vs);
                    arDottedHLineLine.setFlag(hDottedLine.getFlag());//水平

                    arDottedHLineLine.setFlag(hDottedLine.getFlag());//水平
                    arDottedHLineLine.setCount(hDottedLine.getCount());//

                    ArDottedLine arDottedVLineLine = new ArDottedLine();

                    Vector3 vs1 = pointToLocalVector3WithoutCenterData(vDottedLine.getStartPoint());
                    Vector3 ve1 = pointToLocalVector3WithoutCenterData(vDottedLine.getEndPoint());
                    Vector3 center1 = Vector3DHepler.getCenterPoint(vs1, ve1);
                    arDottedVLineLine.setDistance((float) Vector3DHepler.distanceBetweenTwoPoints(vs1, ve1));
                    arDottedVLineLine.setCenterPoint(center1);
                    arDottedVLineLine.setEndPoint(ve1);
                    arDottedVLineLine.setStartPoint(vs1);
                    arDottedVLineLine.setFlag(vDottedLine.getFlag());//竖直

                    arDottedVLineLine.setCount(vDottedLine.getCount());//个数


                    ArDottedLines arDottedLines = new ArDottedLines();
                    arDottedLines.sethDottedLIne(arDottedHLineLine);
                    arDottedLines.setvDottedLIne(arDottedVLineLine);
                    lines.add(arDottedLines);

                    // The wall lists are replaced with everything accumulated so far, so after the
                    // loop they hold all pairs. achorPoints is added whole, even if a break came
                    // early.
                    wallInfo.getArDottedLines().clear();
                    wallInfo.getAchorPoints().clear();
                    wallInfo.getArDottedLines().addAll(lines);
                    wallInfo.getAchorPoints().addAll(achorPoints);
                }                //根据算出来的画线
                List<ArDottedLines> drSingleLines = wallInfo.getArDottedLines();
                //画控件选中线
                Vector3 worldPosition = wallInfo.getObjectNode().getLocalPosition();
                for (int i = 0; i < drSingleLines.size(); i++) {
                    ArDottedLines arDottedLines = drSingleLines.get(i);
                    ArDottedLine arDottedHLine = arDottedLines.gethDottedLIne();
                    ArDottedLine arDottedVLine = arDottedLines.getvDottedLIne();

                    if (arDottedHLine != null) {
                        addLineBetweenPoints(arDottedHLine, wallInfo);
                    }
                    if (arDottedVLine != null) {
                        addLineBetweenPoints(arDottedVLine, wallInfo);
                    }


                    //绘制现序号
                    ViewRenderable.builder().setView(activity, R.layout.guide_text).setSizer(new DpToMetersViewSizer(100)).build()
                            .thenAccept(renderable -> {
                                renderable.setShadowCaster(false);
                                renderable.setShadowReceiver(false);
                                renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                                renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                                // 7 is Sceneform's last render priority, so the label draws after
                                // default-priority content.
                                renderable.setRenderPriority(7);
                                Node center = new Node();
                                // The label joins the scene only if the wall was selected when the
                                // build finished. showGuideLine must run before this to make it
                                // visible.
                                if (wallInfo.isHasSelect()) {
                                    center.setParent(wallInfo.getObjectNode());
                                }
                                float text_scale = INIT_SCALE;
                                center.setLocalScale(new Vector3(text_scale, text_scale, 1));
                                center.setRenderable(renderable);

                                //设置导引文字位置
                                ArDottedLine imagePinLine = arDottedHLine;
                                Vector3 anchorPosition = Vector3.subtract(imagePinLine.getEndPoint(), worldPosition);
                                // Lifts the label 0.015 (3 × 0.005) off the wall plane.
                                anchorPosition.z = object_ar_object_size_fator;
                                center.setLocalPosition(anchorPosition);

                                arDottedLines.setAnchorGuideNode(center);

                            }).exceptionally(throwable -> {
                        throw new AssertionError("Could not load card view.", throwable);
                    });


                }


            }
        }


    }

    /**
     * Only flips the flags. Labels already built keep whatever parent they got.
     */
    public void showGuideLine(boolean isShow) {
        if (isShow) {
            for (WallInfo info : wallInfoList) {
                info.setHasSelect(true);
            }
        } else {
            for (WallInfo info : wallInfoList) {
                info.setHasSelect(false);
            }
        }
    }

    //板块坐标系转 局部坐标系
    private Vector3 pointToLocalVector3WithoutCenterData(Point oPoint) {
        Vector3 vector3 = Vector3.zero();

        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance()
                .getDrawingBackgroundImageModel();
        if (drawingBackgroundImageModel != null) {
            float x = oPoint.getX();
            float y = oPoint.getY();
            if (currentWall != null) {
                // 导航使用局部坐标系 需要墙Origin 转为在local 需要做一个転换
                vector3.x = currentWall.getOrigin().x + x;
                vector3.y = currentWall.getOrigin().y - y;
            }
        }
        return vector3;
    }

    //世界三维坐标 转局部（墙）三维坐标
    private Vector3 worldPosToLocalPos(Vector3 v, ArWall currentwall) {
        Vector3 vector3 = new Vector3();
        //获得世界坐标系
        Vector3 v1 = new Vector3();
        v1.x = v.x;
        v1.y = currentwall.getWallAnchorNode().getWorldPosition().y;
        v1.z = v.z;
        Vector3 localVector3 = Vector3.subtract(v1, currentwall.getWallAnchorNode().getWorldPosition());//世界的转局部要减
        if (v.x <= currentwall.getWallAnchorNode().getWorldPosition().x) {
            vector3.x = currentwall.getOrigin().x - localVector3.length();
        } else {
            vector3.x = currentwall.getOrigin().x + localVector3.length();
        }
        vector3.y = currentwall.getOrigin().y + (v.y - currentwall.getCenter().y);

        return vector3;
    }

    private Vector3 copy(Vector3 des, Vector3 src) {
        des.x = src.x;
        des.y = src.y;
        des.z = src.z;
        return des;
    }

    /**
     * A square test: both x and y must lie within off, and z is ignored.
     */
    private boolean touchInLocalVector(Vector3 v1, Vector3 touchPointLocal
    ) {
        boolean isApprox = false;
        boolean isApproxx = Math.abs(v1.x - touchPointLocal.x) <= off;
        boolean isApproxy = Math.abs(v1.y - touchPointLocal.y) <= off;
        isApprox = isApproxx && isApproxy;
        return isApprox;
    }


    //双边指令
    private void cubitBothSideGuide() {
        // Order sent: clear data, laser on, wall direction, continuous mode, every point, then
        // motion on. sensorTYpe must be 1 before the last command reads it.
        sensorTYpe = 1;
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(true)));
        //1.发送方向,单点跟多点执行一行
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_SET_WALL_LOCATION((byte) direction)));
        //3.进入静音模式
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 1)));
        //发送指令
        int hFlag;
        int wFlag;
        // 方向 2、4 时水平线与竖直线的标志互换
        if (direction == 2 || direction == 4) {
            hFlag = 2;
            wFlag = 1;
        } else {
            hFlag = 1;
            wFlag = 2;
        }
        // Each pair sends two points, horizontal then vertical. The flags come from the direction
        // swap above.
        for (int i = 0; i < twoGuide.size(); i++) {
            ArDottedLines arDottedLines = twoGuide.get(i);
            ArDottedLine arDottedHLine = arDottedLines.gethDottedLIne();
            ArDottedLine arDottedWLine = arDottedLines.getvDottedLIne();
            //2.发送坐标 16进制格式：COORDINATE_X_Y
            double distance = arDottedHLine.getDistance() * 1000;
            String newFormat1 = decimalFormat1.format(distance);
            // Round-trips i through hex and back, so b equals i as a byte (i = 10 gives "a" gives
            // 10); from i = 128 on the byte wraps negative, and both lines of one pair share this
            // index.
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newFormat1)), (byte) hFlag, b)));

            //发送Y坐标
            double wDistance = arDottedWLine.getDistance() * 1000;
            String newWFormat1 = decimalFormat1.format(wDistance);
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newWFormat1)), (byte) wFlag, b)));
        }
        //4.开启运动传感器
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    //单边指令
    private void laserSingleGuide() {
        // Marks guiding as started so back and close go through the confirmation dialog. No wall
        // direction is sent here, and every point uses flag 1.
        enterGuide = true;
        sensorTYpe = 0;
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(true)));
        //3.进入静音模式
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 1)));
        //发送指令
        for (int i = 0; i < oneGuide.size(); i++) {
            ArDottedLine arDottedLines = oneGuide.get(i);
            //2.发送坐标 16进制格式：COORDINATE_X_Y
            double distance = arDottedLines.getDistance() * 1000;
            String newFormat1 = decimalFormat1.format(distance);
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(newFormat1)), (byte) 1, b)));
        }
        //4.开启运动传感器
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    private void disableView(View btnLeftTop, boolean isDisable) {
        if (isDisable) {
            btnLeftTop.setClickable(false);
            btnLeftTop.setEnabled(false);
            // 0.3 alpha shows the view as disabled, and clickable and enabled are switched
            // together.
            btnLeftTop.setAlpha(0.3f);
        } else {
            btnLeftTop.setClickable(true);
            btnLeftTop.setEnabled(true);
            btnLeftTop.setAlpha(1f);
        }
    }

    /**
     * jj is the 1-based current step. With jj = 3, markers 1 and 2 turn grey, 3 is highlighted,
     * and the rest are black. Double-sided entries need a built label; single-sided ones without
     * it are skipped.
     */
    private void updateGuideView(int jj) {
        //更新所有双边导引
        for (int j = 0; j < twoGuide.size(); j++) {
            ViewRenderable jf_guide = (ViewRenderable) twoGuide.get(j).getAnchorGuideNode().getRenderable();
            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
            textView.setText("" + (j + 1));
            if (j + 1 < jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey_oval));
            } else if (j + 1 == jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ffaf70_oval));
            } else if (j + 1 > jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
            }
        }

        for (int j = 0; j < oneGuide.size(); j++) {

            if (oneGuide.get(j).getCenterGuideTextNode() == null || oneGuide.get(j).getCenterGuideTextNode().getRenderable() == null) {
                continue;
            }

            ViewRenderable jf_guide = (ViewRenderable) oneGuide.get(j).getCenterGuideTextNode().getRenderable();
            TextView textView = jf_guide.getView().findViewById(R.id.tv_guide);
            textView.setText("" + (j + 1));
            if (j + 1 < jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_grey_oval));
            } else if (j + 1 == jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_ffaf70_oval));
            } else if (j + 1 > jj) {
                textView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_black_oval));
            }
        }
    }


    /**
     * Only acts while guiding. Confirming clears IS_GUIDE and sends the exit commands only for
     * device type 1. It then leaves guiding, and finishes the project if the top done button was
     * pressed.
     */
    public void closeWhenGuide() {
        if (enterGuide) {
            WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                    Static.CONTEXT.getString(R.string.warning_info_11), Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.no));
            warnCustomerDialogFragment.setPositiveWarnListener(() -> {
                SharedUtil.setPreferBool(SharedKey.IS_GUIDE, false);
                if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
                    cubitExit();
                }
                exitGuide();
                if (isClickTopDone) {
                    projectDone();
                }
            });
            warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        }

    }

    /**
     * Leaves continuous mode first. A non-empty twoGuide takes precedence for the motion command,
     * and with both lists empty nothing more is sent.
     */
    public void cubitExit() {
        BleManager.instance().addCharacteristicEvent(
                new WriteCharacteristicRequest(
                        null, BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0, (byte) 0)));
        if (twoGuide.size() > 0) {
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, (byte) 0)));
        } else if (oneGuide.size() > 0) {
            BleManager.instance().addCharacteristicEvent(
                    new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, (byte) 1)));
        }
    }

    /**
     * In mode 3 before guiding starts, back clears the guide lists and returns to drawing. Any
     * other mode closes the activity.
     */
    public void onBackPressed() {
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                //清空文字标准绘制list
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }

        } else {
            activity.finish();
        }
    }

    private void updateRefernceWallRender() {
        for (WallInfo wallInfo : wallInfoList) {
            // Only type 4 widgets are restyled. Flag 0 picks the horizontal drawable and any other
            // flag the vertical one, and walls whose renderable is not loaded yet are skipped.
            if (wallInfo.isHasSelect() && wallInfo.getWidgetModel().getWidget_type() == 4) {

                if (wallInfo.getObjectNode().getRenderable() != null) {
                    View viewLine = ((ViewRenderable) wallInfo.getObjectNode().getRenderable()).getView().findViewById(R.id.view_line);
                    if (wallInfo.getFlag() == 0) {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_select_dotted_line));
                    } else {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_select_v_dotted_line));
                    }
                }
            } else if (!wallInfo.isHasSelect() && wallInfo.getWidgetModel().getWidget_type() == 4) {
                if (wallInfo.getObjectNode().getRenderable() != null) {
                    View viewLine = ((ViewRenderable) wallInfo.getObjectNode().getRenderable()).getView().findViewById(R.id.view_line);
                    if (wallInfo.getFlag() == 0) {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_dotted_line));
                    } else {
                        viewLine.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_v_dotted_line));
                    }
                }
            }
        }
    }

    //选中则修改线长
    private void updateGuideLine() {
        for (WallInfo wallInfo : wallInfoList) {
            // A wall with no widget model also passes this filter.
            if (wallInfo.isHasSelect() && (wallInfo.getWidgetModel() == null || wallInfo.getWidgetModel().getWidget_type() != 4)) {
                List<ArDottedLines> arDottedLinesList = wallInfo.getArDottedLines();
                for (ArDottedLines lines : arDottedLinesList) {
                    ArDottedLine lineH = lines.gethDottedLIne();
                    ArDottedLine lineW = lines.getvDottedLIne();
                    if (lineH != null) {
                        Node anchorS = new Node();
                        float scale = lineH.getDistance();
                        anchorS.setLocalScale(new Vector3(scale, 0.1f, 1));
                    }
                    if (lineW != null) {
                        Node anchorS = new Node();
                        float scale = lineW.getDistance();
                        anchorS.setLocalScale(new Vector3(0.1f, scale, 1));
                    }

                }
            }
        }
    }


}
