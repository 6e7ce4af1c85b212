/*
 * On a debounced tap, when the Y slope flag is not already the taller flag, makes Y the selected
 * one: Y gets 20 sp text and is pinned to tv_slope_value, while X shrinks to 10 sp and sits off
 * Y's bottom and right edges. The constraints come from a ConstraintSet cloned from clSlope, are
 * applied with an animated transition, and are followed by updateStatusLater in the fragment's
 * lifecycle scope.
 */
package com.v3.plott.ui.fragment.rotary900

import android.transition.TransitionManager
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import v2.utils.DeviceUtil

class SelectYSlopeClickListener(
    val lastClick: Ref.LongRef,
    val fragment: Rotary900Frag
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        //过滤重复点击事件
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // The taller flag counts as selected, so a tap when X is shorter than Y is ignored;
            // with equal heights the swap still runs.
            if (fragment.binding.tvXSlopeFlag.height >= fragment.binding.tvYSlopeFlag.height) {
                fragment.binding.apply {
                    tvXSlopeFlag.textSize = 10f
                    tvYSlopeFlag.textSize = 20f
                    val set: ConstraintSet = ConstraintSet()
                    set.clone(clSlope)
                    set.clear(R.id.tv_x_slope_flag)
                    set.clear(R.id.tv_y_slope_flag)
                    // With these margins, X's bottom sits 35 dp above Y's bottom and its right
                    // edge 35 dp left of Y's right edge.
                    set.connect(
                        R.id.tv_x_slope_flag,
                        ConstraintSet.BOTTOM,
                        R.id.tv_y_slope_flag,
                        ConstraintSet.BOTTOM,
                        DeviceUtil.dip2px(35f)
                    )
                    set.connect(
                        R.id.tv_x_slope_flag,
                        ConstraintSet.RIGHT,
                        R.id.tv_y_slope_flag,
                        ConstraintSet.RIGHT,
                        DeviceUtil.dip2px(35f)
                    )
                    // Sizes are read from the current layout before applyTo, so X takes Y's old
                    // size and Y, below, takes X's.
                    set.constrainHeight(R.id.tv_x_slope_flag, tvYSlopeFlag.height)
                    set.constrainWidth(R.id.tv_x_slope_flag, tvYSlopeFlag.width)


                    set.connect(
                        R.id.tv_y_slope_flag,
                        ConstraintSet.BOTTOM,
                        R.id.tv_slope_value,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    // Only the right edge gets a margin, 80 dp; top and bottom align to
                    // tv_slope_value with none.
                    set.connect(
                        R.id.tv_y_slope_flag,
                        ConstraintSet.RIGHT,
                        R.id.tv_slope_value,
                        ConstraintSet.RIGHT,
                        DeviceUtil.dip2px(80f)
                    )
                    set.connect(
                        R.id.tv_y_slope_flag,
                        ConstraintSet.TOP,
                        R.id.tv_slope_value,
                        ConstraintSet.TOP,
                        0
                    )
                    set.constrainHeight(R.id.tv_y_slope_flag, tvXSlopeFlag.height)
                    set.constrainWidth(R.id.tv_y_slope_flag, tvXSlopeFlag.width)

                    TransitionManager.beginDelayedTransition(clSlope)
                    set.applyTo(clSlope)
                }

                // Starts after applyTo returns, while the transition may still be animating; the
                // coroutine is cancelled if the fragment's lifecycle ends.
                fragment.lifecycleScope.launch { updateStatusLater(fragment) }


            }
        }
    }

}
