package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import com.ralralio.qingpu.smarttools.v2.view.Hand;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import library.utils.DrawUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.di.PerActivity;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {
    private boolean arAnimationSwitch = false;
    private Hand hand;
    private Hand pointhHand;
    private Scene mScene;
    private AnchorNode detectPlaneNode;
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomGuideFragment arBottomGuideFragment;
    FrameLayout.LayoutParams layoutParams;
    private Node planeNode;
    private boolean isPlanAni = true;
    private AnchorNode locationAnchorNode;
    private ArWall currentWall;
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<WallInfo> selectObjects = new ArrayList<>();

    /**
     * Spaces every selected object after the first two along local x, using the gap between the
     * first two as the pattern. With fewer than two selections it does nothing. Only x moves; y
     * and z are untouched.
     */
    private void positionSpaceH() {
        if (selectObjects == null || selectObjects.size() < 2) {
            return;
        }
        float space, mgGap;
        WallInfo object1 = selectObjects.get(0);
        WallInfo object2 = selectObjects.get(1);
        int flag = 0;
        // The first two objects set the direction. When the second starts at or right of the
        // first, flag 0 chains objects rightwards. Otherwise flag 1 chains them leftwards and
        // space comes out negative. Example: object1 spans 0.0 to 0.4 and object2 starts at 0.6,
        // so space is 0.2.
        if (object2.getMinPoint().x >= object1.getMinPoint().x) {
            space = object2.getMinPoint().x - object1.getMaxPoint().x;
        } else {
            space = object2.getMaxPoint().x - object1.getMinPoint().x;
            flag = 1;
        }
        // Starts at index 2 because the first two only define the gap. Each object is placed
        // against index i - 1, which the previous pass has already moved, so order in the list is
        // order on the wall.
        for (int i = 0; i < selectObjects.size(); i++) {
            if (i == 0 || i == 1) {
                continue;
            }
            WallInfo wallInfo1 = selectObjects.get(i - 1);
            WallInfo wallInfo2 = selectObjects.get(i);
            if (flag == 0) {
                // Target min x is the previous max plus the gap, e.g. 0.4 + 0.2 = 0.6. If the
                // object would reach the wall's max x, its max edge is pinned there instead. mgGap
                // then becomes the shift to apply, not an absolute position.
                mgGap = wallInfo1.getMaxPoint().x + space;
                //如果大于墙的最大放置点
                if ((float) (mgGap + wallInfo2.getWidth()) >= currentWall.getMaxPoint().getX()) {
                    mgGap = currentWall.getMaxPoint().getX();
                    mgGap = mgGap - wallInfo2.getMaxPoint().x;
                } else {
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                }
            } else {
                // Leftward case: the target min x is the previous min plus the negative gap minus
                // the object's width. It is clamped so the min edge never passes the wall's min x.
                mgGap = (float) (wallInfo1.getMinPoint().x + space - wallInfo2.getWidth());
                if (mgGap <= currentWall.getMinPoint().getX()) {
                    mgGap = currentWall.getMinPoint().getX();
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                } else {
                    mgGap = mgGap - wallInfo2.getMinPoint().x;
                }
            }
            Vector3 dst = new Vector3(mgGap, 0f, 0f);
            Vector3 position = Vector3.add(dst, wallInfo2.getObjectNode().getLocalPosition());
            Vector3 minPoint = Vector3.add(dst, wallInfo2.getMinPoint());
            Vector3 maxPoint = Vector3.add(dst, wallInfo2.getMaxPoint());
            // Node position, cached bounds, widget and update() must all get the same shift, or
            // the bounds used by the next pass go out of step.
            wallInfo2.setMinPoint(minPoint);
            wallInfo2.setMaxPoint(maxPoint);
            wallInfo2.getObjectNode().setLocalPosition(position);
            DrawUtils.arDragSelectView(wallInfo2.getWidgetModel(), 0f, 0f, mgGap, 0f, true);
            wallInfo2.update(mgGap, 0f);
        }

    }

    /**
     * Piecewise scale from camera distance, continuous at 0.7 m where both parts give 1.0.
     * Examples: 0.35 m gives 0.5 and 1.5 m gives 1.2. Below 0.7 the scale shrinks toward 0; above
     * it, it grows slowly.
     */
    private float planScale() {
        Vector3 camera = mScene.getCamera().getWorldPosition();
        float dis = (float) Vector3DHepler.distanceBetweenTwoPoints(detectPlaneNode.getWorldPosition(), camera);
        Log.v("planScale", "dis:" + dis);
        double scale = dis;
        if (scale < 0.7) {
            scale = scale / 0.7;
            return (float) scale;
        } else {
            scale = 0.25 * scale + 0.825;
        }
        return (float) scale;
    }

    private float locationScale() {
        Vector3 camera = mScene.getCamera().getWorldPosition();
        float scale = (float) Vector3DHepler.distanceBetweenTwoPoints(locationAnchorNode.getWorldPosition(), camera);
        // Same curve as planScale, measured to locationAnchorNode instead.
        double overScale = scale < 0.7 ? (scale / 0.7) : (scale * 0.25 + 0.825);
        return (float) overScale;
    }

    private void stopHand() {
        hand.cancel();
        pointhHand.cancel();
        hideInfo();
    }
    private boolean showScanHand = true;

    private void scanSucHandAni() {
        if (!showScanHand || !arAnimationSwitch) {
            return;
        }
        // Cleared before the delay, so repeated calls schedule at most one hint. The check inside
        // the callback skips it if the flag was set back to true during the 500 ms.
        showScanHand = false;
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    if (!showScanHand) {
                        int[] location = new int[2];
                        binding.tvOk.getLocationInWindow(location);
                        hand.setAniType(6);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                        // Centres the hand horizontally over tvOk and sits it one layoutParams
                        // height above tvOk's top edge.
                        lp.leftMargin = location[0] + binding.tvOk.getWidth() / 2 - layoutParams.width / 2;
                        lp.topMargin = location[1] - layoutParams.height;
                        Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
                        hand.start();
                    }
                });
    }

    private boolean showAddObjectHand = true;

    private void addObjectHand() {
        if (!showAddObjectHand || !arAnimationSwitch) {
            return;
        }
        showAddObjectHand = false;
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    // A hint already on screen is left where it is rather than moved.
                    if (hand.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    int[] location = new int[2];
                    arBottomBaseFragment.getAddObject().getLocationInWindow(location);
                    hand.setAniType(6);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                    lp.leftMargin = location[0] + arBottomBaseFragment.getAddObject().getWidth() / 2 - layoutParams.width / 2;
                    lp.topMargin = location[1] - layoutParams.height;
                    Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
                    hand.start();
                    showInfo(Static.CONTEXT.getString(R.string.add_objects));
                });
    }

    private boolean tapObjectHand = true;

    private void tapObjectHand() {
        if (tapObjectHand && arAnimationSwitch) {
            tapObjectHand = false;
        } else {
            return;
        }
        if (hand.getVisibility() == View.VISIBLE) {
            return;
        }
        hand.setAniType(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
        lp.leftMargin = binding.flContent.getWidth() / 2 - layoutParams.width / 2;
        lp.topMargin = binding.flContent.getHeight() / 2;
        Log.v("scanSucHandAni", "  lp.getMeasuredWidth:" + hand.getMeasuredWidth());
        hand.start();
        showInfo(Static.CONTEXT.getString(R.string.tap_object));
    }

    private boolean tapObjectMoveHand = true;

    private void tapObjectMoveHand() {
        // This flag is never cleared here, so the hint repeats on every call while the hand is
        // hidden.
        if (tapObjectMoveHand && arAnimationSwitch) {
        } else {
            return;
        }
        if (hand.getVisibility() == View.VISIBLE) {
            return;
        }
        hand.setAniType(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
        lp.leftMargin = binding.flContent.getWidth() / 2 - layoutParams.width / 2;
        lp.topMargin = binding.flContent.getHeight() / 2;
        hand.start();
        showInfo(Static.CONTEXT.getString(R.string.tap_objects_it));
    }

    private void hideInfo() {
        // Any pending auto-hide timer is cancelled first, so an old timer cannot hide newer text.
        disposeTimeScann();
        isShowScanned.set(View.GONE);
    }

    private void showInfo(String str) {
        disposeTimeScann();
        isShowScanned.set(View.VISIBLE);
        scanText.set(str);
        binding.tvScan.setTextColor(Static.CONTEXT.getColor(R.color.white));
        // Restarts the auto-hide timer for the text just shown.
        timeHideInfo();
    }

    private void guideHand() {
        if (!arAnimationSwitch) {
            return;
        }
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    if (hand.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    hand.setAniType(6);
                    int[] location = new int[2];
                    arBottomGuideFragment.getTvSelect().getLocationInWindow(location);
                    hand.setAniType(6);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
                    lp.leftMargin = location[0] + arBottomGuideFragment.getTvSelect().getWidth() / 2 - layoutParams.width / 2;
                    lp.topMargin = location[1] - layoutParams.height;
                    hand.start();
                    // The second hand is shown only when the first wall has at least one dotted
                    // line. It is placed at that line's guide anchor, projected to screen
                    // coordinates.
                    if (wallInfoList.size() >= 1 && wallInfoList.get(0).getArDottedLines().size() >= 1) {
                        Vector3 worldPoint = ((ArDottedLines) wallInfoList.get(0).getArDottedLines().get(0))
                                .getAnchorGuideNode().getWorldPosition();
                        Vector3 screenPoint = mScene.getCamera().worldToScreenPoint(worldPoint);
                        pointhHand.setAniType(1);
                        FrameLayout.LayoutParams pointLp = (FrameLayout.LayoutParams) pointhHand.getLayoutParams();
                        pointLp.leftMargin = (int) (screenPoint.x - layoutParams.width / 2);
                        pointLp.topMargin = (int) screenPoint.y;
                        pointhHand.start();
                    }
                    showInfo(Static.CONTEXT.getString(R.string.select_objects));
                });
    }

    private synchronized void planAni() {
        if (planeNode == null) {
            return;
        }
        // One-shot. A call made while planeNode is still null leaves the flag set, so a later call
        // can still run.
        if (!isPlanAni) {
            return;
        }
        isPlanAni = false;
        Log.v("planAni","name:" + Thread.currentThread().getName());
        // Animates from the current rotation to an absolute 90° about x.
        Quaternion endQ = Quaternion.axisAngle(new Vector3(1, 0, 0), 90f);
        ObjectAnimator planAni = new ObjectAnimator();
        planAni.setObjectValues(planeNode.getLocalRotation(), endQ);
        planAni.setPropertyName("localRotation");
        planAni.setTarget(planeNode);
        planAni.setEvaluator(new QuaternionEvaluator());
        planAni.setDuration(600);
        planAni.start();
    }

    private void planRotationAni(Node node, int degrees) {
        if (node == null) {
            return;
        }
        Quaternion endQ = Quaternion.axisAngle(new Vector3(0, 0, 1), degrees);
        // The target is the current rotation times a z-axis turn, so each call turns the node
        // relative to where it is. Negative degrees turn it the other way.
        Quaternion mult = Quaternion.multiply(node.getLocalRotation(), endQ);
        ObjectAnimator planAni = new ObjectAnimator();
        planAni.setObjectValues(node.getLocalRotation(), mult);
        planAni.setPropertyName("localRotation");
        planAni.setTarget(node);
        planAni.setEvaluator(new QuaternionEvaluator());
        planAni.setDuration(300);
        planAni.start();
    }

    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);
            //根据缩放比例算出来更改 item 的缩放值
            float transY = 1f - Math.abs(fraction) * 0.3f;
            item.setScaleX(transY);
            item.setScaleY(transY);

        }
    }

}
