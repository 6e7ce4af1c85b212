/*
 * Shows a full-screen guide overlay inflated from R.layout.carta_guide, with a hand image that
 * bounces vertically and a skip button. The overlay consumes every touch. On a finger lift it
 * checks the registered TagView targets in list order and clicks the first one whose on-screen
 * bounds contain the point, so the guided views still respond through it. Skipping asks for
 * confirmation through CommonTwoBtnPop, then writes false under four guide keys, stops the
 * animation and hides the overlay. startHandAni reads measured sizes, so it must run after layout.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTwoBtnPop;

import java.util.ArrayList;
import java.util.List;

import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

public class CartaGuide extends FrameLayout {

    private Context context;
    public CartaGuide(Context context) {
        this(context, null);
    }

    public CartaGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartaGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }
    /**
     * Each shorter constructor delegates here, so initView runs once per instance whichever
     * constructor is used.
     */
    public CartaGuide(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }

    private void initView(Context context) {
        this.context = context;
        // With a null parent, the inflated root's layout_ attributes are ignored, and addView then
        // gives it this FrameLayout's default params.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.carta_guide, null);
        addView(rootView);
        skip = (TextView) rootView.findViewById(R.id.skip);
        handIv = (ImageView) rootView.findViewById(R.id.iv_hand);
        rlRoot =  (RelativeLayout) rootView.findViewById(R.id.rl_root);
        rootView.setOnClickListener(v-> {
        });
        skip.setOnClickListener(v-> {
           CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(getContext());
            commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.skip_warn));
            commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                @Override
                public void yesCLick() {
                    // Confirming writes false under all four guide keys together; choosing no
                    // leaves the flags, the animation and the visibility untouched.
                    SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE,false);
                    SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN,false);
                    SharedUtil.setPreferBool("CARTA_MODE_SHOWCASE",false);
                    SharedUtil.setPreferBool("CARTA_LIST_MODE_SHOWCASE",false);
                    stopHandAni();
                    setVisibility(GONE);
                }

                @Override
                public void noClick() {

                }
            });
            commonTwoBtnPop.show();
        });

        // Forward touches that land on a registered view to that view
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is hit-tested; down and move events are consumed here, so nothing
                // beneath the overlay receives them.
                if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                    return true;
                }
                for (TagView tagView:clickView) {
                    if (tagView.getView() == null) continue;
                    // Raw coordinates are screen-based, so they are compared with the target's
                    // screen location, and both edges count as inside. Example: a 100x40 view at
                    // (50, 200) is hit by a lift at (120, 230), since 50<=120<=150 and
                    // 200<=230<=240.
                    tagView.getView().getLocationOnScreen(location);
                    boolean x = event.getRawX() >= location[0] && event.getRawX() <= location[0] + tagView.getView().getWidth();
                    boolean y = event.getRawY() >= location[1] && event.getRawY() <= location[1] + tagView.getView().getHeight();

                    if (x&&y) {
                        tagView.getView().performClick();
                        break;
                    }

                }
                // True is returned even when no target was hit, so taps elsewhere do nothing.
                return true;
            }
        });

    }

    public void stopHandAni() {
        if (transYAnim != null && transYAnim.isRunning()) {
            transYAnim.cancel();
        }
    }
    public void startHandAni() {
        if (transYAnim != null && transYAnim.isRunning()) {
            transYAnim.cancel();
        }
        // This is the distance that brings the hand's bottom edge down to rlRoot's height.
        // Example: rlRoot 800 px tall, hand top 100 and hand height 120 give 580. Before layout
        // all sizes are 0, so the hand would not move. The animation goes out and back, 1000 ms
        // each way, until stopHandAni cancels it.
        float targetTranslationY =rlRoot.getHeight() - handIv.getTop() - handIv.getHeight();
        transYAnim =
                ObjectAnimator.ofFloat(handIv, "translationY", 0f, targetTranslationY);
        transYAnim.setRepeatMode(ObjectAnimator.REVERSE);
        transYAnim.setDuration(1000);
        transYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        transYAnim.start();
    }

    public List<TagView> getClickView() {
        return clickView;
    }

    public void setClickView(List<TagView> clickView) {
        this.clickView = clickView;
    }

    /**
     * Duplicates are detected by List.contains, which uses TagView.equals. The order in which
     * targets are added decides which of two overlapping targets gets clicked.
     */
    public void addClickView(TagView tagView) {
        if(!clickView.contains(tagView))
        clickView.add(tagView);
    }

    private FrameLayout rootView = null;
    private RelativeLayout rlRoot = null;
    private ImageView handIv = null;
    private TextView skip = null;
    /**
     * Reused buffer that getLocationOnScreen fills on each hit test.
     */
    int[] location = new int[2];
    ObjectAnimator transYAnim = null;
    List<TagView> clickView = new ArrayList<>();
}
