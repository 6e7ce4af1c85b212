/*
 * Asks the fragment to change to model 3 on a tap, skipping taps that arrive within 800 ms of the
 * tap before.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class HiModeClickListener(
    val lastClick: Ref.LongRef,
    val fragment: Rotary900Frag
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val gap = System.currentTimeMillis() - lastClick.element
        // Every tap moves the stamp, including skipped ones.
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        //过滤重复点击事件
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            fragment.changeModel(3)
        }


    }

}
