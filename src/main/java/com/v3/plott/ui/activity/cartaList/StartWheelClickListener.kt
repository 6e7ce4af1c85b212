/*
 * After a 500 ms debounce, clears the new-path flag and, if BLE is connected or a wheel run is
 * active, starts the wheel. It also moves showcase step 3 on to 5 and resets SmartWheelConfig for
 * list mode.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref
import library.servise.SmartWheelConfig

class StartWheelClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{

    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // This is cleared before the connection check, so the flag resets even when the wheel does
        // not start.
        act.addNewPathOrStartWheel = false
        act.apply {
            if (checkIsConnectedBle() || isWheeling()) {
                // Only step 3 advances, and it jumps straight to 5; any other step leaves the
                // showcase unchanged.
                if (showcaseStep == 3) {
                    showcaseStep = 5
                    showShowcase(showcaseStep)
                }
                startWheel()
                SmartWheelConfig.getInstance().cartaListModeInitData()
            }
        }
    }
}
