/*
 * Ignores taps that come within 500 ms of the last, then marks the activity for a new path. Only
 * when BLE is connected does it add the path and click the start card programmatically.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class AddNewPathClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // The flag is set before the BLE check, so it stays true even when no path is added.
        act.addNewPathOrStartWheel = true
        act.apply {
            if (checkIsConnectedBle()) {
                addNewPath()
                binding.cvStart.performClick()
            }
        }
    }
}
