package com.ralralio.qingpu.smarttools.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The app's small animations: a sideways shake for rejected input, a repeating nudge that points
 * at the next guide step, and the slide of popups from the bottom. v2.utils.AnimationUtil is this
 * class under the name the v2 code imports.
 */
public class AnimationUtil {

    private static final long SLIDE_DURATION_MS = 300;
    private static ObjectAnimator guideAnimator;

    /**
     * Shakes the view sideways once.
     */
    public static void nope(View view) {
        float d = view.getResources().getDisplayMetrics().density * 8;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -d, d, -d, d, -d / 2, d / 2, 0);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Nudges the view sideways again and again until stopGuideNope; one guide view at a time.
     */
    public static void guideNope(View view) {
        stopGuideNope();
        float d = view.getResources().getDisplayMetrics().density * 6;
        guideAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -d, d, -d, d, 0);
        guideAnimator.setDuration(800);
        guideAnimator.setStartDelay(0);
        guideAnimator.setRepeatCount(ValueAnimator.INFINITE);
        guideAnimator.setRepeatMode(ValueAnimator.RESTART);
        guideAnimator.start();
    }

    /**
     * Stops the guide nudge, if any, and puts its view back in place.
     */
    public static void stopGuideNope() {
        if (guideAnimator != null) {
            guideAnimator.cancel();
            Object target = guideAnimator.getTarget();
            if (target instanceof View) {
                ((View) target).setTranslationX(0);
            }
            guideAnimator = null;
        }
    }

    /**
     * Slides a view of that height in from below its place.
     */
    public static Animation createInAnimation(int height) {
        Animation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(SLIDE_DURATION_MS);
        return animation;
    }

    /**
     * Slides a view of that height down out of its place and leaves it there.
     */
    public static Animation createOutAnimation(int height) {
        Animation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(SLIDE_DURATION_MS);
        animation.setFillAfter(true);
        return animation;
    }
}
