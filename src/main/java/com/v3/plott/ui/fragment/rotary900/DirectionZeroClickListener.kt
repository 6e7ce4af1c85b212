/*
 * Calls changeDirection(0) for each tap that comes at least 800 ms after the previous tap.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class DirectionZeroClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        // Every tap updates the shared reference, so steady tapping faster than 800 ms never
        // fires.
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            frag.changeDirection(0)
        }
    }
}
