package library.weight.showcaseview.animation;

import android.view.View;

/**
 * Shows and hides a guide overlay with an animation.
 */
public interface IAnimationFactory {

    /**
     * Fades the view in over duration ms; the listener is told when the animation starts (the
     * view may be attached there).
     */
    void fadeInView(View target, long duration, AnimationStartListener listener);

    /**
     * Fades the view out over duration ms; the listener is told when it has ended (the view may
     * be detached there).
     */
    void fadeOutView(View target, long duration, AnimationEndListener listener);

    interface AnimationStartListener {
        void onAnimationStart();
    }

    interface AnimationEndListener {
        void onAnimationEnd();
    }
}
