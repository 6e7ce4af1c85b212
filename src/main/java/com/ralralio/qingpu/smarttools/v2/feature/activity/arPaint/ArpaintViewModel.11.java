package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBgFragment;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {



    private ArWall currentWall;

    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomBgFragment arBottomBgFragment;

    private Animation outAnim;
    private Animation inAnim;
    /**
     * -1 means no mode has been chosen yet.
     */
    private int currentMode = -1;


    /**
     * Applied to x and y only; z stays 1.
     */
    private float INIT_SCALE = (float) (0.03);


    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt drawLyoutVisibe = new ObservableInt(View.VISIBLE);
    public ObservableInt showBgLayout = new ObservableInt(View.GONE);

    /**
     * 3 × 0.005 = 0.015 m depth offset for guide text.
     */
    private float object_ar_object_size_fator=(float) (3 * 0.005F);

    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;


    /**
     * 测量一步引导点数据源
     */
    private List<ArDottedLine> oneGuide =new ArrayList<>();
    private List<WallInfo> selectObjects=new ArrayList<>();



    boolean enterGuide=false;
    DecimalFormat decimalFormat1 =new DecimalFormat("0");

    private byte sensorTYpe = 1;

    private String from = "";


    /**
     * adapter
     */
    public List<BgItemViewModel> itemViewModels = new ArrayList<>();
    private List<ArBgModel> bgData = new ArrayList<>();
    private boolean addArBgData= false;
    private Uri addBgDataUri;


    /**
     * -1 means no fill type is pending, and chooseArBgType returns without work.
     */
    private int bgScaleType = -1;

    private ArBgModel arBgModel;
    private GalleryLayoutManager layoutManager1;

    private int  scanningCount = 0;

    /**
     * The dotted line's center is relative to the wall anchor. It is turned into a world point and
     * then made relative to the object node.
     */
    private void addOneGuidePoint(ArDottedLine arDottedLine,WallInfo wallInfo){
        ViewRenderable.builder()
                .setView(activity, R.layout.guide_text)
                .setSizer(new DpToMetersViewSizer(100)) /*设置渲染视图尺寸*/
                .build()
                .thenAccept(
                        viewRenderable -> {
                            /*避免产生阴影*/
                            viewRenderable.setShadowCaster(false);
                            viewRenderable.setShadowReceiver(false);

                            viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            // Priorities 5, 6 and 7 order the line, the distance label and the
                            // guide text; 7 is the last slot Sceneform accepts.
                            viewRenderable.setRenderPriority(7);
                            Node nameNode = new Node();
                            nameNode.setParent(wallInfo.getObjectNode());

                            nameNode.setLocalScale(new Vector3(INIT_SCALE, INIT_SCALE, 1.0F));
                            nameNode.setRenderable(viewRenderable);

                            Vector3 transformedPoint = Vector3.zero();
                            Vector3 p = Vector3.add(arDottedLine.getCenterPoint(), currentWall.getWallAnchorNode().getWorldPosition());
                            transformedPoint = Vector3.subtract(p, wallInfo.getObjectNode().getWorldPosition());
                            // The depth is fixed at 0.015 m in front of the object, whatever the
                            // center's z was.
                            transformedPoint.z = object_ar_object_size_fator;
                            // Flag 0 lines are drawn along x. Their text sits 0.01 m above the
                            // line; other lines get it 0.01 m below.
                            if (arDottedLine.getFlag()==0) {
                                transformedPoint.y+=0.01F;
                            }else{
                                transformedPoint.y-=0.01F;
                            }

                            nameNode.setLocalPosition(transformedPoint);

                            arDottedLine.setCenterGuideTextNode(nameNode);

                            updateGuideView(-1);

                        }
                )
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        }
                );
    }

    /**
     * The reference is cleared only when the node is still a child of this object.
     */
    private void removeOneGuidePoint(ArDottedLine arDottedLine,WallInfo wallInfo){
        List<Node> nodeList = wallInfo.getObjectNode().getChildren();
        if (nodeList.contains(arDottedLine.getCenterGuideTextNode())) {
            wallInfo.getObjectNode().removeChild(arDottedLine.getCenterGuideTextNode());
            arDottedLine.setCenterGuideTextNode(null);
        }
    }


    /**
     * Writes are queued in order: laser off, motion off and stored data cleared, then every point
     * is loaded, and motion is switched back on only after the last point.
     */
    private void cubitWheelSingleGuide(){
        sensorTYpe = 2;
        enterGuide = true;
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_TURN_LASER_ON(false)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        for (int i = 0 ;i < oneGuide.size();i++){
            ArDottedLine line = oneGuide.get(i);
            // Scaled by 1000 and rounded to a whole number by the "0" pattern, then sent as hex.
            // For example, 1.2346 gives 1235, sent as "4d3".
            double distance = line.getDistance() * 1000.0F;
            String s = decimalFormat1.format(distance);
            // Parsing the index's hex string back in base 16 yields the index itself; byteValue
            // wraps indices above 127 to negative.
            byte numbertag = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(s)), (byte) 0x03, numbertag)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }
    private void addLineBetweenPoints(ArDottedLine arDottedLine, WallInfo wallInfo) {

        Vector3 ray = arDottedLine.getStartPoint();
        Vector3 basePoint = arDottedLine.getEndPoint();

        Vector3 centerPosition = arDottedLine.getCenterPoint();
        float distance = Vector3.subtract(ray, basePoint).length();

        int resLayout=R.layout.white_line;
        if (arDottedLine.getFlag()==0) {
            resLayout=R.layout.white_line;
        }else{
            resLayout=R.layout.v_white_line;
        }
        String show_distance = DistanceUtil.getDistanceUnit(arDottedLine.getDistance());


        ViewRenderable.Builder  builder=ViewRenderable.builder()
                .setView(activity, resLayout)
                .setSizer(new DpToMetersViewSizer(100));
        builder.build().thenAccept(viewRenderable -> {
                    viewRenderable.setRenderPriority(5);
                    viewRenderable.setShadowCaster(false);
                    viewRenderable.setShadowReceiver(false);
                    viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                    viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                    ModelNode lineNode = new ModelNode();
                    lineNode.setRenderable(viewRenderable);
                    Vector3 p = Vector3.subtract(centerPosition, wallInfo.getObjectNode().getLocalPosition());
                    p.z = wallInfo.getWidget_z();

                    if (arDottedLine.getFlag()==0) {
                        // Overrides the dp sizer, so the line is exactly the distance between
                        // start and end. It runs along x for flag 0 and along y otherwise, 0.005 m
                        // thick.
                        viewRenderable.setSizer(new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {
                                return new Vector3(distance, 0.005f, 0.005f);
                            }
                        });
                    }else{
                        viewRenderable.setSizer(new ViewSizer() {
                            @Override
                            public Vector3 getSize(View view) {
                                return new Vector3(0.005f, distance, 0.005f);
                            }
                        });
                    }
                    // Nodes are parented only when the object is selected; otherwise they are kept
                    // on the dotted line without a parent.
                    if (wallInfo.isHasSelect()) {
                        lineNode.setParent(wallInfo.getObjectNode());
                    }
                    lineNode.setLocalPosition(p);
                    arDottedLine.setNode(lineNode);
                });

        ViewRenderable.builder()
                .setView(activity, R.layout.route_info_card_view1)
                .setSizer(new DpToMetersViewSizer(40)) /*设置渲染视图尺寸*/
                .build()
                .thenAccept(
                        viewRenderable -> {
                            /*避免产生阴影*/
                            viewRenderable.setShadowCaster(false);
                            viewRenderable.setShadowReceiver(false);
                            viewRenderable.setRenderPriority(6);
                            viewRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
                            viewRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
                            View view = viewRenderable.getView();
                            TextView name = view.findViewById(R.id.name);
                            name.setText(show_distance);

                            ModelNode disLineNode = new ModelNode();
                            disLineNode.setRenderable(viewRenderable);
                            Vector3 disNodeP = null;
                            if (wallInfo.isHasSelect()) {
                                disLineNode.setParent(wallInfo.getObjectNode());
                            }
                            disNodeP = Vector3.subtract(centerPosition, wallInfo.getObjectNode().getLocalPosition());
                            // Sits 0.001 m in front of the line so the label draws over it.
                            disNodeP.z = wallInfo.getWidget_z() + 0.001f;
                            disLineNode.setLocalPosition(disNodeP);

                            arDottedLine.setDisNode(disLineNode);

                        }
                )
                .exceptionally(
                        throwable -> {
                            throw new AssertionError("Could not load card view.", throwable);
                        }
                );
    }


    /**
     * True only when from equals "SelectTypeViewModel"; blank yields false.
     */
    private boolean isShowMask() {
        if (StrUtil.isBlank(from)) {
            return false;
        }

        if (!StrUtil.isBlank(from) && from.equals("SelectTypeViewModel")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the point at distance radius from start on the line toward end. The line is y = kx +
     * b; putting it into the circle around start gives a·x² + b1·x + c1 = 0. For start (0,0), end
     * (3,4), radius 5: k = 4/3, roots ±3, and the result is (3,4).
     */
    private Point pointXY(Point start, Point end, float radius) {
        double k = (start.getY() - end.getY()) / (start.getX() - end.getX());
        double b = start.getY() - k * start.getX();
        double a = Math.pow(k, 2) + 1;
        double b1 = 2 * (k * (b - start.getY())-start.getX());
        double c1 = Math.pow((b - start.getY()), 2) + Math.pow(start.getX(), 2) - Math.pow(radius, 2);
        // y and y2 are the two x roots, not y values.
        double y = (-b1 + Math.sqrt(Math.pow(b1, 2) - 4 * a * c1)) / (2 * a);
        double y2 = (-b1 - Math.sqrt(Math.pow(b1, 2) - 4 * a * c1)) / (2 * a);

        double x1 = 0;
        // Picks the root on the same side of start as end: the larger root when end lies to the
        // right, the smaller otherwise.
        if (end.getX() >= start.getX()) {
            if (y >= start.getX() && y >= y2) {
                x1 = y;
            }

            if (y2 >= start.getX() && y2 >= y) {
                x1 = y2;
            }
        } else {
            if (y <= start.getX() && y <= y2) {
                x1 = y;
            }

            if (y2 <= start.getX() && y2 <= y) {
                x1 =y2;
            }
        }

        float y1 = (float) (k * x1 + b);

        return new Point((float) x1,y1);
    }

    /**
     * AR摆放控制
     */
    private void showArBaseFragment() {
        binding.arScanView.stop();
        addObjectHand();
        drawLyoutVisibe.set(View.GONE);
        changeMode(0);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBaseFragment, R.id.layout_fragment, false, null);
        Log.v("createReferenceLine", ":" + Thread.currentThread().getName());
    }

    private void showArBgFragment() {
        changeMode(4);
        FrgmentManageUtil.switchFragment(activity.getSupportFragmentManager(), arBottomBgFragment, R.id.layout_fragment, false, binding.layoutFragment);
    }

    /**
     * change tool mode
     *
     * @param mode
     */
    private void changeMode(int mode) {
        currentMode = mode;
        // Every mode except 0 hides the palette. Only mode 4 shows the background layout.
        if (mode != 0) {
            showView(binding.palette, false);
        }
        if (currentMode == 4) {
            showBgLayout.set(View.VISIBLE);
        }
        if (currentMode != 4) {
            showBgLayout.set(View.GONE);
        }

    }

    /**
     * inAnim and outAnim are shared, so each call replaces the listener and only the latest view
     * gets the end callback.
     */
    private void showView(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // A view that is not visible is left alone, so the out animation is not replayed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.startAnimation(outAnim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * Only records the image here; nothing is processed in this method.
     */
    public void addArBg(Uri uri) {
        addBgDataUri = uri;
        addArBgData = true;
    }

    /**
     * Runs only when both a fill type and a model are pending, and resets both at the end, so each
     * model is applied once.
     */
    private synchronized void chooseArBgType() {
        if (bgScaleType == -1) {
            return;
        }
        if (arBgModel == null) {
            return;
        }
        // Caps the history at 11 entries by dropping the oldest before adding.
        if (bgData.size() >= 11) {
            bgData.remove(0);
            itemViewModels.remove(0);
        }
        arBgModel.setFillType(bgScaleType);
        arBgModel.setNew(true);

        // The new model goes just before the last entry, so the last entry stays at the end; both
        // lists must already hold at least one entry.
        bgData.add(bgData.size() - 1, arBgModel);
        SharedUtil.setListObj(SharedKey.AR_BG, bgData);


        itemViewModels.add(itemViewModels.size() - 1, new BgItemViewModel(arBgModel, itemViewModels.size() - 1));
        // Only the newest model keeps its new flag, and indices are renumbered to match list
        // positions.
        int i = 0;
        for (BgItemViewModel item : itemViewModels) {
            if (arBgModel != item.data.get()) {
                item.data.get().setNew(false);
            }
            item.setIndex(i);
            i++;
        }
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setFillType(arBgModel.getFillType());
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage(arBgModel.getBitMap());
        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage_bitmap(ImageUtils.byteToBitmap(arBgModel.getBitMap()));
        arBgModel = null;
        bgScaleType = -1;
        if (binding.listBg.getAdapter() != null)
            binding.listBg.getAdapter().notifyDataSetChanged();
        // size - 2 is the position of the item just inserted.
        layoutManager1.smoothScrollToPosition(binding.listBg, new RecyclerView.State(), itemViewModels.size() - 2);

        currentWall.addColorWall(activity);

    }

    /**
     * Clears both fields so that a later call can start a new timer.
     */
    public void disposeTimeScann() {
        if (timer != null && subscriber != null) {
            subscriber.dispose();
            timer = null;
            subscriber = null;
        }
    }

    public void showScanningStatus() {
        // scanningCount makes this run only once for the lifetime of the view model.
        if (scanningCount == 0) {
            scanningCount++;
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanning));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.white));
            isShowScanned.set(View.VISIBLE);

            timeScanTextShow();

        }
    }

    /**
     * Acts only while the label shows the scanning text. It also cancels the pending timer, so the
     * scanned label stays visible.
     */
    public void showScannedStatus() {
        if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
            isShowScanned.set(View.VISIBLE);
            binding.tvScan.setText(Static.CONTEXT.getString(R.string.ar_scanned));
            binding.tvScan.setTextColor(Static.CONTEXT.getResources().getColor(R.color.green_71fa4c));

            disposeTimeScann();
        }
    }

    private void timeHideInfo() {
        if (timer != null) {
            return;
        }
        if(subscriber != null) {
            return;
        }
        timer = Flowable.timer(5, TimeUnit.SECONDS);
        subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                isShowScanned.set(View.GONE);
                subscriber.dispose();
                subscriber = null;
                timer = null;
            }
        };
        timer.subscribe(subscriber);
    }

    /**
     * Shares timer and subscriber with timeHideInfo, so only one 5-second timer runs at a time.
     */
    private void timeScanTextShow() {
        if (timer != null) {
            return;
        }
        if(subscriber != null) {
            return;
        }
        timer = Flowable.timer(5, TimeUnit.SECONDS);
        subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // If the text still reads scanning after 5 seconds, the label is hidden and the
                // timer stops. Otherwise visibility is toggled and the timer restarts, which makes
                // the label blink every 5 seconds.
                if (binding.tvScan.getText().equals(Static.CONTEXT.getString(R.string.ar_scanning))) {
                    subscriber.dispose();
                    subscriber = null;
                    timer = null;
                    isShowScanned.set(View.GONE);
                } else {
                    if (isShowScanned.get() == View.VISIBLE) {
                        isShowScanned.set(View.GONE);
                    }else {
                        isShowScanned.set(View.VISIBLE);
                    }
                    // The fields are cleared before the restart; otherwise the guards at the top
                    // would return early.
                    subscriber.dispose();
                    subscriber = null;
                    timer = null;
                    timeScanTextShow();
                }
            }
        };
        timer.subscribe(subscriber);
    }


    /**
     * Uses the vertical gap between the first two selected objects as the spacing, and stacks
     * every later object that same gap past the one before it.
     */
    private void positionSpaceV() {
        if (selectObjects==null||selectObjects.size()<2) {
            return;
        }
        WallInfo wall0 = selectObjects.get(0);
        WallInfo wall1 = selectObjects.get(1);
        boolean b = false;
        float spaceV = 0.0f;
        // b is true when wall1 sits at or above wall0. spaceV is then the positive gap (wall1 min
        // minus wall0 max); otherwise it is negative (wall1 max minus wall0 min). With wall0 at
        // 0..0.2 and wall1 at 0.3..0.5, spaceV is 0.1 and a third object is moved so its bottom is
        // at 0.6.
        if (wall1.getMinPoint().y>=wall0.getMinPoint().y) {
            b = true;
            spaceV = wall1.getMinPoint().y-wall0.getMaxPoint().y;
        } else {
            b = false;
            spaceV = wall1.getMaxPoint().y-wall0.getMinPoint().y;
        }
        // Objects 0 and 1 set the spacing and stay where they are. Each later object is placed
        // from the previous one's bounds, which were already moved in the loop before.
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i==0||i==1) {
                continue;
            }
            WallInfo lastWallInfo = selectObjects.get(i-1);
            WallInfo wallInfo = selectObjects.get(i);

            float y=0;
            if (b) {
                float pointY = lastWallInfo.getMaxPoint().y+spaceV;
                // Clamps the move so the object stops at the current wall's edge, measured as max
                // Y minus half the height.
                y = ((float) (pointY+wallInfo.getHeight()))>=(currentWall.getMaxPoint().getY()-currentWall.getHeight()/2.0) ? ((float) (currentWall.getMaxPoint().getY()-currentWall.getHeight()/2.0-wallInfo.getMaxPoint().y)) : (pointY-wallInfo.getMinPoint().y);
            } else {
                float pointY = (float) (lastWallInfo.getMinPoint().y+spaceV-wallInfo.getHeight());
                y = pointY<=(currentWall.getMinPoint().getY()-currentWall.getHeight()/2.0) ? ((float) (currentWall.getMinPoint().getY()-currentWall.getHeight()/2.0-wallInfo.getMinPoint().y)) : (pointY-wallInfo.getMinPoint().y);
            }
            Vector3 delta = new Vector3(0, y, 0);
            Vector3 newPosition = Vector3.add(delta, wallInfo.getObjectNode().getLocalPosition());
            // Bounds, node position and widget model all take the same delta, so the next
            // iteration reads bounds that are already moved.
            Vector3 minPoint = Vector3.add(delta, wallInfo.getMinPoint());
            Vector3 maxPoint = Vector3.add(delta, wallInfo.getMaxPoint());
            wallInfo.setMinPoint(minPoint);
            wallInfo.setMaxPoint(maxPoint);

            wallInfo.getObjectNode().setLocalPosition(newPosition);
            DrawUtils.arDragSelectView(wallInfo.getWidgetModel(), (float) 0.0, (float) 0.0, (float) 0.0, -y, true);
            wallInfo.update(0.0F, y);
        }
    }


}
