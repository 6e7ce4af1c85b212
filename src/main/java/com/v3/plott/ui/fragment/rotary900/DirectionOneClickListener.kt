/*
 * Calls changeDirection(1) for each tap that comes at least 800 ms after the previous tap.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class DirectionOneClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // DirectionZeroClickListener passes 0 here instead, and changeDirection decides what
            // each value means.
            frag.changeDirection(1)
        }
    }
}
