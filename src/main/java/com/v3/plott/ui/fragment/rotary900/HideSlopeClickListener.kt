/*
 * Closes the slope editing panel on a debounced tap: makes etSlope unable to take focus, hides the
 * soft keyboard for it, then removes llChangeSlope from the layout.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref
import v2.utils.DeviceUtil

class HideSlopeClickListener(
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
            fragment.binding.apply {
                // Both focus flags are cleared, so a touch on etSlope cannot take focus again
                // until they are set back.
                etSlope.isFocusable = false
                etSlope.isFocusableInTouchMode = false
                DeviceUtil.hideSoftKeyboard(
                    fragment.activity,
                    etSlope
                )
                llChangeSlope.visibility = View.GONE
            }

        }


    }

}
