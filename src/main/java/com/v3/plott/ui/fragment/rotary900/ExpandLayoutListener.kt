/*
 * Animator listener whose start and end callbacks only pass to AnimatorListenerAdapter, so
 * attaching it adds no behaviour to an animation.
 */
package com.v3.plott.ui.fragment.rotary900

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ExpandLayoutListener : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
