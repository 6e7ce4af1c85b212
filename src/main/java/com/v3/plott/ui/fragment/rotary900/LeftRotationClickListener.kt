/*
 * Rotates left by calling leftOrRightRotation(false), ignoring taps less than 500 ms after the
 * previous one.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class LeftRotationClickListener(private val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap1", "gap:$gap")
        // Rejected taps still move the stored time forward, so holding a fast rhythm blocks every
        // rotation.
        if (gap >= 500) {
            Log.v("BleManager gap1", "invoke:")
            frag.leftOrRightRotation(false)
        }
    }
}
