/*
 * Ignores a tap that comes within 500 ms of the previous one; otherwise it asks CartaListAct to
 * add a mark.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class AddMarkClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        // This is stored before the check, so a rejected tap also restarts the 500 ms window.
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        act.addMark()
    }
}
