/*
 * Calls the fragment's checkSlopeValue for a tap, but ignores the tap if it comes less than 800 ms
 * after the previous one.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class CheckSlopeClickListener(private val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        // This is stored before the check, so with taps at 0, 500 and 1000 ms the second and third
        // each see a 500 ms gap and are dropped.
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            frag.checkSlopeValue()
        }
    }
}
