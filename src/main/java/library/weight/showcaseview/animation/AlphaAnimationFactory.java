/*
 * Both methods animate View.ALPHA over the given duration with an ObjectAnimator and start it at
 * once. Fading in reports when the animation starts, fading out reports when it ends, and a null
 * listener is simply skipped.
 */
package library.weight.showcaseview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades with the view's alpha, from 0 to 1 and back. The animation runs on a view that is not yet
 * attached as well.
 */
public class AlphaAnimationFactory implements IAnimationFactory {

    @Override
    public void fadeInView(View target, long duration, final AnimationStartListener listener) {
        // The animation always begins from 0, whatever the current alpha, so fading in during a
        // fade-out first jumps to fully transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        });
        animator.start();
    }

    @Override
    public void fadeOutView(View target, long duration, final AnimationEndListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
