/*
 * Overlay view that runs the estimator tutorial in steps 0 to 4. updateGuide is the only place the
 * step changes. It first cancels the hand animation and dims and disables both arrows, then sets
 * the panels and text for the new step. Steps 1 to 4 start a 3 s timer that re-enables the arrows,
 * and step 0 animates the hand instead. Arrow taps do not move the step themselves; they report
 * the current step to the onClick callback, and the owner then calls nextClick or updateGuide. The
 * exit label posts completion events, removes the overlay from its parent and clears the
 * ESTIMATOR_GUIDE preference.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.view.RadiusBackgroundSpan;
import com.v3.plott.model.CompleteEstimatorGuide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseTextView;

import org.greenrobot.eventbus.EventBus;

import v2.utils.DeviceUtil;

public class EstimatorGuide extends FrameLayout {

    private FrameLayout rootView = null;
    /**
     * Step currently shown. It is passed to the arrow callbacks and re-checked by the delayed hand
     * animation.
     */
    private int step = 0;
    private RelativeLayout estimatorGuide = null;
    private RelativeLayout chooseDataGuide = null;
    private ImageView leftIv = null;
    private ImageView rightIv = null;
    private ImageView handIv = null;
    private BaseTextView tvContent = null;
    private BaseTextView tvExit = null;
    /**
     * Only one hand animation is kept. updateGuide cancels it before switching steps, so it never
     * carries over to a later step.
     */
    ObjectAnimator transYAnim = null;

    /**
     * May be null; arrow taps then do nothing.
     */
    private onClick onClick;

    public EstimatorGuide(Context context) {
        this(context, null);
    }

    public EstimatorGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EstimatorGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains to this one, so initView runs exactly once per instance.
     */
    public EstimatorGuide(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private Context context;

    private void initView(final Context context) {
        this.context = context;
        // Inflating with a null root drops the XML root's layout_ attributes, so addView applies
        // default layout params.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.estimator_guide, null);
        addView(rootView);
        estimatorGuide = rootView.findViewById(R.id.rl_calculation_guide);
        chooseDataGuide = rootView.findViewById(R.id.choose_data_guide);
        handIv = rootView.findViewById(R.id.iv_hand);
        leftIv = rootView.findViewById(R.id.iv_left);
        rightIv = rootView.findViewById(R.id.iv_right);
        // Passes the step shown at tap time. The guide does not advance itself.
        leftIv.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.leftClick(step);
            }
        });
        rightIv.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.rightClick(step);
            }
        });
        tvContent = rootView.findViewById(R.id.tv_content);
        tvExit = rootView.findViewById(R.id.tv_exit);
        // Posts the EventBus and Messenger events before detaching. The cast and removeView need
        // the guide to be attached to a ViewGroup parent.
        tvExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CompleteEstimatorGuide(""));
                Messenger.getDefault().sendNoMsg("COMPLETE_ESTIMATOR_GUIDE");
                ((ViewGroup) EstimatorGuide.this.getParent()).removeView(EstimatorGuide.this);
                SharedUtil.setPreferBool(SharedKey.ESTIMATOR_GUIDE, false);
            }
        });
        updateGuide(0);
    }

    /** Shows the step after the current one. */
    public void nextClick() {
        // No bounds check. Going past step 4 matches no case, which leaves both arrows visible,
        // disabled and dimmed and leaves the panels as they were.
        updateGuide(step + 1);
    }

    /**
     * Common reset for every step: both arrows visible, disabled and at alpha 100. Each case then
     * turns on only what its step needs.
     */
    public void updateGuide(int step) {
        leftIv.setVisibility(VISIBLE);
        rightIv.setVisibility(VISIBLE);
        if (transYAnim != null && transYAnim.isRunning()) {
            transYAnim.cancel();
        }
        this.step = step;
        leftIv.setEnabled(false);
        rightIv.setEnabled(false);
        rightIv.setImageAlpha(100);
        leftIv.setImageAlpha(100);
        switch (step) {
            case 0: {

                // Moves the hand between its start and an offset equal to its current y, 1 s each
                // way, forever. y is read once the hand has been laid out.
                handIv.post(() -> {
                    // The runnable runs after layout, so the step may have changed by then. The
                    // animation starts only if step 0 is still shown.
                    if (EstimatorGuide.this.step != 0) {
                        return;
                    }
                    // Covers two posts queued by repeated updateGuide(0) calls, so that only one
                    // animator keeps running.
                    if (transYAnim != null && transYAnim.isRunning()) {
                        transYAnim.cancel();
                    }
                    float handY = handIv.getY();

                    // For example, a hand laid out at y = 120 px moves from translationY 0 to 120
                    // and back, taking 2 s for each full cycle.
                    transYAnim = ObjectAnimator.ofFloat(handIv, "translationY", 0, handY);
                    transYAnim.setRepeatMode(ObjectAnimator.REVERSE);
                    transYAnim.setDuration(1000);
                    transYAnim.setRepeatCount(ValueAnimator.INFINITE);
                    transYAnim.start();
                });

                // Step 0 sets no timer, so both arrows stay disabled. Moving on requires the owner
                // to call nextClick or updateGuide.
                leftIv.setVisibility(GONE);
                tvExit.setVisibility(GONE);
                estimatorGuide.setVisibility(VISIBLE);
                chooseDataGuide.setVisibility(GONE);

            }
            break;
            case 1: {
                // After 3 s, both arrows are enabled at full alpha 255 on the main thread. The
                // subscription is not held, so it still fires if the step changes within those 3
                // s.
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvExit.setVisibility(GONE);
                estimatorGuide.setVisibility(GONE);
                chooseDataGuide.setVisibility(VISIBLE);
                // The string resource is parsed as HTML in compact mode, an API that needs Android
                // 7.0 or later.
                tvContent.setText(Html.fromHtml(Static.CONTEXT.getString(R.string.quick_function_guide), Html.FROM_HTML_MODE_COMPACT));
            }
            break;
            case 2: {
                // Same as step 1 but with the choose_path_or_object text.
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvExit.setVisibility(GONE);
                estimatorGuide.setVisibility(GONE);
                chooseDataGuide.setVisibility(VISIBLE);
                tvContent.setText(Html.fromHtml(Static.CONTEXT.getString(R.string.choose_path_or_object), Html.FROM_HTML_MODE_COMPACT));
            }
            break;
            case 3: {
                // Same as step 1 but with the input_your_own_custom text.
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvExit.setVisibility(GONE);
                estimatorGuide.setVisibility(GONE);
                chooseDataGuide.setVisibility(VISIBLE);
                tvContent.setText(Html.fromHtml(Static.CONTEXT.getString(R.string.input_your_own_custom), Html.FROM_HTML_MODE_COMPACT));
            }
            break;
            case 4: {
                // Last step: the right arrow is hidden and the exit label is shown, so exit is the
                // way out of the guide.
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                rightIv.setVisibility(GONE);
                estimatorGuide.setVisibility(GONE);
                chooseDataGuide.setVisibility(VISIBLE);
                tvExit.setVisibility(VISIBLE);

                String content = Static.CONTEXT.getString(R.string.view_save_calculation);
                content.replace(Static.CONTEXT.getString(R.string.view_save_flag), Static.CONTEXT.getString(R.string.view_save_flag1));
                //获取标记部分的起始位置
                int start = content.indexOf(Static.CONTEXT.getString(R.string.view_save_flag));
                // For example, if the flag is found at index 10 and view_save_flag1 has 6
                // characters, end is 10 + 6 - 1 = 15, and the span covers indices 10 to 14.
                start = start > 0 ? start : 0;//确保正常下标
                //获取标记部分的终止位置（不含）
                int end = start + Static.CONTEXT.getString(R.string.view_save_flag1).length() - 1;
                //根据字符串创建 SpannableString 对象
                SpannableString spannableString = new SpannableString(content);
                //创建 RadiusBackgroundSpan 对象
                RadiusBackgroundSpan radiusSpan = new RadiusBackgroundSpan(
                        context.getResources().getColor(R.color.app_theme_background_169CC4),
                        context.getResources().getColor(R.color.white),
                        DeviceUtil.dip2px(15f),
                        DeviceUtil.sp2px(18));
                //设置给定范围文本的圆角背景
                spannableString.setSpan(radiusSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
            }
            break;
        }
    }

    /**
     * Replaces any earlier callback. Passing null turns the arrow taps into no-ops.
     */
    public void setOnClick(EstimatorGuide.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the step shown when an arrow is tapped, so the owner decides where to go next.
     */
    public interface onClick {
        void leftClick(int step);

        void rightClick(int step);
    }
}
