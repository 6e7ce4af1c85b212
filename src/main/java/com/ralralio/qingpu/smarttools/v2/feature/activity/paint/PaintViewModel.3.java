package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableTimer;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.utils.DeviceUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

import pl.droidsonroids.gif.GifImageView;

import v2.base.BAViewModel;
import v2.di.PerActivity;

/**
 * View model for the paint screen. It drives two step-by-step guides: the main one through
 * cartaShowcase and flRoot, and the background one through cartaBgShowcase.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener,
        KeyboardHeightObserver {
    private ShowcaseView cartaShowcase;
    private ShowcaseView cartaBgShowcase;
    int fileType;
    private BaseTextView tvContent;
    private ImageView leftIv;
    private ImageView rightIv;
    private GifImageView gifView;
    private ObjectAnimator handIvObjectAnimator;
    private ImageView hanIv;
    private LinearLayout llConnect;
    private LinearLayout llReady;
    private LinearLayout llRoot;
    private FrameLayout flRoot;
    /**
     * The current main-guide step, from 1 to 8. It starts at 1 and is only changed inside the
     * CARTA_GUIDE/fileType block.
     */
    private int showcaseStep = 1;

    /**
     * Shows step `step` of the main guide. Steps 1–5 show the tip panel with arrows, 6 shows the
     * connect panel, 7 shows the ready panel, and 8 ends the guide and re-enables all buttons.
     */
    private void updateShowcaseStatus(int step) {
        if (step == 8 && cartaShowcase != null) {// 结束引导
            // 启用所有按钮点击
            enableShowcaseBtnStatus(true);
            setCvMarkBg(true);
            setCvWheelStartBg(true);
            setCvExportStartBg(true);
            binding.menu.enableMenu(true);
            cartaShowcase.removeFromWindow();
            // showcaseStep still holds the step shown before this call, because it is only updated
            // further down. Ending from step 1 therefore keeps both guide flags set, and the block
            // below still runs for step 8 while CARTA_GUIDE stays set.
            if (showcaseStep != 1) {
                // 用户中途退出引导，关闭引导标记
                SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false);
                SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE, false);
            }
        }

        // Runs only while CARTA_GUIDE is set (a missing value counts as set) and fileType is 2.
        // Otherwise nothing below changes, including showcaseStep.
        if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) && fileType == 2) {
            // 移除手指
            if (handIvObjectAnimator != null) {
                // Drops the previous step's finger before any case adds a new one. The animator is
                // cancelled first so it no longer drives the view being removed.
                handIvObjectAnimator.cancel();
                handIvObjectAnimator = null;
            }
            if (hanIv != null && flRoot != null) {
                flRoot.removeView(hanIv);
                hanIv = null;
            }
            // 重置箭头
            leftIv.setVisibility(View.INVISIBLE);
            rightIv.setVisibility(View.INVISIBLE);
            leftIv.setEnabled(false);
            rightIv.setEnabled(false);
            rightIv.setImageAlpha(100);
            leftIv.setImageAlpha(100);
            showcaseStep = step;
            // 重置gifView
            gifView.setVisibility(View.GONE);
            // Steps 1–5 show the tip panel llRoot. Steps 6 and 7 only swap in llConnect or llReady
            // and return, which leaves the arrows hidden and the tip text untouched.
            if (step < 6) {
                llRoot.setVisibility(View.VISIBLE);
                llReady.setVisibility(View.GONE);
                llConnect.setVisibility(View.GONE);
            } else if (step == 6) {
                llRoot.setVisibility(View.GONE);
                llReady.setVisibility(View.GONE);
                llConnect.setVisibility(View.VISIBLE);
                return;
            } else if (step == 7) {
                llRoot.setVisibility(View.GONE);
                llReady.setVisibility(View.VISIBLE);
                llConnect.setVisibility(View.GONE);
                return;
            }
            String content = "";
            switch (step) {
                case 1:
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRoot
                            .getLayoutParams();
                    int[] wI = new int[2];
                    binding.cvStart.getLocationOnScreen(wI);
                    lp.gravity = Gravity.BOTTOM;
                    int sH = ((ViewGroup) activity.getWindow().getDecorView())
                            .getHeight();
                    // Bottom-gravity margin equal to the distance from the window bottom to the
                    // top of cvStart, so flRoot ends just above the start button. For example, a
                    // decor height of 2000 px with cvStart's top at y 1700 gives a margin of 300
                    // px. The existing layout params are changed in place.
                    lp.bottomMargin = sH - wI[1];
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    // Fires 200 ms before the arrows unlock and replaces the keep_your_phone text
                    // that is set at the end of this method.
                    ObservableTimer.timer(2800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                tvContent.setText(Static.CONTEXT.getString(R.string.do_not_tilt));
                            });
                    gifView.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.keep_your_phone);
                    gifView.setImageResource(R.drawable.alignthewheel);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 2:
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.do_not_pick_up);
                    gifView.setImageResource(R.drawable.donotpickupanimation);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 3:// 现在执行练习
                    cartaShowcase.setTouchRect(null);
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.for_this_practice);
                    gifView.setImageResource(R.drawable.closeshape);
                    setCvMarkBg(false);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 4:// 现在标记所有点
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                                rightIv.setEnabled(true);
                                rightIv.setImageAlpha(255);
                            });
                    int[] markLocation = new int[2];
                    binding.cvMark.getLocationOnScreen(markLocation);
                    hanIv = new ImageView(activity);
                    ViewGroup.LayoutParams lpMark = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lpMark).width = DeviceUtil.dip2px(
                            40.0f);
                    ((FrameLayout.LayoutParams) lpMark).height = DeviceUtil.dip2px(
                            40.0f);
                    hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                    int leftMargin = markLocation[0] + binding.cvMark
                            .getHeight() / 2 - ((FrameLayout.LayoutParams) lpMark).width / 2;
                    llRoot.getLocationOnScreen(markLocation);
                    // getBottom() is relative to llRoot's parent, not the screen. The finger
                    // starts two finger heights above that bottom and the animator moves it down
                    // one height. For example, 40 dp at density 3 is 120 px, so the top starts at
                    // bottom − 240 px and swings to bottom − 120 px.
                    int topMargin = llRoot.getBottom()
                            - ((FrameLayout.LayoutParams) lpMark).height * 2;
                    ((FrameLayout.LayoutParams) lpMark).leftMargin = leftMargin;
                    ((FrameLayout.LayoutParams) lpMark).topMargin = topMargin;
                    // This finger is added to flRoot, so the next call removes it from flRoot. The
                    // background guide uses cartaBgShowcase instead.
                    flRoot.addView(hanIv, lpMark);
                    handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0,
                            ((FrameLayout.LayoutParams) lpMark).height);
                    // REVERSE with INFINITE and 1000 ms makes the finger bob down and back, 2 s
                    // per cycle, until the next step cancels it.
                    handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    handIvObjectAnimator.setDuration(1000);
                    handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    handIvObjectAnimator.start();
                    gifView.setVisibility(View.VISIBLE);
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                    content = Static.CONTEXT.getString(R.string.you_can_mark_points);
                    gifView.setImageResource(R.drawable.markpoints);
                    setCvMarkBg(true);
                    setCvWheelStartBg(false);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                case 5:// 手指指向开始按钮
                    gifView.setVisibility(View.GONE);
                    ObservableTimer.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // Step 5 unlocks only the left arrow. The right arrow stays hidden
                                // from the reset above, so the step is left by going back or by
                                // tapping cvStart.
                                leftIv.setEnabled(true);
                                leftIv.setImageAlpha(255);
                            });
                    leftIv.setVisibility(View.VISIBLE);
                    int[] startLocation = new int[2];
                    binding.cvStart.getLocationOnScreen(startLocation);
                    hanIv = new ImageView(activity);
                    ViewGroup.LayoutParams lpStart = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) lpStart).width = DeviceUtil.dip2px(
                            40.0f);
                    ((FrameLayout.LayoutParams) lpStart).height = DeviceUtil.dip2px(
                            40.0f);
                    hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                    int startLeft = startLocation[0] + binding.cvStart
                            .getHeight() / 2 - ((FrameLayout.LayoutParams) lpStart).width / 2;
                    // 延迟到箭头布局完成后再放置手指
                    ObservableTimer.timer(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // The finger's top is aligned with the left arrow's top.
                                leftIv.getLocationOnScreen(startLocation);
                                int startTop = startLocation[1];
                                ((FrameLayout.LayoutParams) lpStart).leftMargin = startLeft;
                                ((FrameLayout.LayoutParams) lpStart).topMargin = startTop;
                                flRoot.addView(hanIv, lpStart);
                                // The travel is the arrow's parent height minus the finger height,
                                // so the finger's bottom edge stops at the bottom of that row.
                                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0.0f,
                                        ((View) leftIv.getParent()).getHeight() - ((FrameLayout.LayoutParams) lpStart).height);
                                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                                handIvObjectAnimator.setDuration(1000);
                                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                                handIvObjectAnimator.start();
                            });
                    content = Static.CONTEXT.getString(R.string.make_sure_wheel_bluetooth_on);
                    setCvMarkBg(false);
                    setCvWheelStartBg(true);
                    setCvExportStartBg(false);
                    binding.menu.enableMenu(false);
                    break;
                default:
                    break;
            }
            // Steps without text (8 or any unknown value) leave content blank, so the previous tip
            // text stays on screen.
            if (!StrUtil.isBlank(content) && tvContent != null) {
                tvContent.setText(content);
            }
        }
    }

    /**
     * 启用指引按钮
     * @param b 是否启用
     */
    public void enableShowcaseBtnStatus(boolean b) {
        binding.cvStart.setEnabled(b);
        binding.cvMark.setEnabled(b);
        binding.cvExport.setEnabled(b);
        binding.menu.setEnabled(b);
        binding.menu.enableAll(b);
        binding.ivShrink.setEnabled(b);
    }

    /**
     * Forwards a tap to cv_start only in step 5 while the main guide flag is set. Any other tap on
     * the showcase has no effect here.
     */
    private void clickShowcaseView(View v) {
        if (v.getId() == R.id.cv_start
                && SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true)
                && showcaseStep == 5) {
            v.performClick();
        }
    }

    private int cartaBgShowcaseStep = 0;

    /**
     * Shows steps 1–4 of the background guide inside cartaBgShowcase; step 5 ends it. Any other
     * value only removes the finger and hides the exit text.
     */
    private void updateCartaBgShowcase(int step) {
        if (step == 5) {
            // Step 5 ends the background guide. The flag is cleared first, then the finger is
            // removed, then the overlay.
            SharedUtil.setPreferBool(SharedKey.CARTA_BG_GUIDE, false);
            // hanIv and handIvObjectAnimator are shared with the main guide. In this guide the
            // finger is a child of cartaBgShowcase, not flRoot, so it is removed from there.
            if (handIvObjectAnimator != null) {
                handIvObjectAnimator.cancel();
                handIvObjectAnimator = null;
            }
            if (hanIv != null && cartaBgShowcase != null) {
                cartaBgShowcase.removeView(hanIv);
                hanIv = null;
            }
            // 结束整个引导
            cartaBgShowcase.removeFromWindow();
            return;
        }
        // 移除手指
        if (handIvObjectAnimator != null) {
            handIvObjectAnimator.cancel();
            handIvObjectAnimator = null;
        }
        if (hanIv != null && cartaBgShowcase != null) {
            cartaBgShowcase.removeView(hanIv);
            hanIv = null;
        }
        int[] location = new int[2];
        // Stored before the views are updated; this method does not read it again.
        cartaBgShowcaseStep = step;
        // 获取提示文字和箭头
        TextView tvContent = cartaBgShowcase.getContentView().findViewById(R.id.tv_content);
        ImageView leftIv = cartaBgShowcase.getContentView().findViewById(R.id.iv_left);
        ImageView rightIv = cartaBgShowcase.getContentView().findViewById(R.id.iv_right);
        // Hidden on every step; only step 4 shows it again.
        cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setVisibility(View.GONE);
        switch (step) {

            case 1:
                // The first step has no back arrow, and the last step (4) has no forward arrow.
                leftIv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageAlpha(100);
                rightIv.setEnabled(false);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase1));
                // 捏合手势
                cartaBgShowcase.getContentView().findViewById(R.id.iv_pinch).setVisibility(View.VISIBLE);
                break;
            case 2:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) lp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) lp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgRotate.getLocationOnScreen(location);
                // Centres the finger horizontally on the target and places it two finger heights
                // above the target's top. The animator then drops it by one height, so it stops a
                // finger height above the target. For example, a target at x 500 that is 100 px
                // wide with a 120 px finger gives left 490 and top = target top − 240.
                int leftMargin = location[0] + binding.ivBgRotate.getWidth() / 2 - ((FrameLayout.LayoutParams) lp).width / 2;
                int topMargin = location[1] - ((FrameLayout.LayoutParams) lp).height * 2;
                ((FrameLayout.LayoutParams) lp).leftMargin = leftMargin;
                ((FrameLayout.LayoutParams) lp).topMargin = topMargin;
                cartaBgShowcase.addView(hanIv, lp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) lp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                // Clearing first keeps exactly one highlighted target per step; invalidate redraws
                // the overlay around the new target.
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgRotate, true);
                cartaBgShowcase.invalidate();
                cartaBgShowcase.getContentView().findViewById(R.id.iv_pinch).setVisibility(View.GONE);
                leftIv.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
                leftIv.setEnabled(false);
                rightIv.setEnabled(false);
                leftIv.setImageAlpha(100);
                rightIv.setImageAlpha(100);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase2));
                break;
            case 3:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams delGuideLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) delGuideLp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) delGuideLp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgDel.getLocationOnScreen(location);
                int bgLeftMargin = location[0] + binding.ivBgDel.getWidth() / 2 - ((FrameLayout.LayoutParams) delGuideLp).width / 2;
                int bgTopMargin = location[1] - ((FrameLayout.LayoutParams) delGuideLp).height * 2;
                ((FrameLayout.LayoutParams) delGuideLp).leftMargin = bgLeftMargin;
                ((FrameLayout.LayoutParams) delGuideLp).topMargin = bgTopMargin;
                cartaBgShowcase.addView(hanIv, delGuideLp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) delGuideLp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgDel, true);
                cartaBgShowcase.invalidate();
                leftIv.setVisibility(View.VISIBLE);
                rightIv.setVisibility(View.VISIBLE);
                leftIv.setEnabled(false);
                rightIv.setEnabled(false);
                leftIv.setImageAlpha(100);
                rightIv.setImageAlpha(100);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                    rightIv.setEnabled(true);
                    rightIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase3));
                break;
            case 4:
                hanIv = new ImageView(activity);
                ViewGroup.LayoutParams exitBgLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) exitBgLp).width = DeviceUtil.dip2px(40.0f);
                ((FrameLayout.LayoutParams) exitBgLp).height = DeviceUtil.dip2px(40.0f);
                hanIv.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.pointer_finger_black));
                binding.ivBgComplete.getLocationOnScreen(location);
                int exitBgLeftMargin = location[0] + binding.ivBgComplete.getWidth() / 2 - ((FrameLayout.LayoutParams) exitBgLp).width / 2;
                int exitBgTopMargin = location[1] - ((FrameLayout.LayoutParams) exitBgLp).height * 2;
                ((FrameLayout.LayoutParams) exitBgLp).leftMargin = exitBgLeftMargin;
                ((FrameLayout.LayoutParams) exitBgLp).topMargin = exitBgTopMargin;
                cartaBgShowcase.addView(hanIv, exitBgLp);
                handIvObjectAnimator = ObjectAnimator.ofFloat(hanIv, "translationY", 0, ((FrameLayout.LayoutParams) exitBgLp).height);
                handIvObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handIvObjectAnimator.setDuration(1000);
                handIvObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handIvObjectAnimator.start();
                cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setVisibility(View.VISIBLE);
                cartaBgShowcase.getmTargets().clear();
                cartaBgShowcase.addTarget(binding.ivBgComplete, true);
                cartaBgShowcase.invalidate();
                rightIv.setVisibility(View.GONE);
                leftIv.setVisibility(View.VISIBLE);
                leftIv.setImageAlpha(100);
                leftIv.setEnabled(false);
                ObservableTimer.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    leftIv.setEnabled(true);
                    leftIv.setImageAlpha(255);
                });
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase1));
                tvContent.setText(Static.CONTEXT.getString(R.string.bg_showcase4));
                break;
            default:
                break;
        }
    }

}
