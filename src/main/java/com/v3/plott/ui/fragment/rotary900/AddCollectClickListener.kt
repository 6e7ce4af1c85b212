/*
 * Shows the fragment's addCollectDlg only when at least 800 ms have passed since the previous tap,
 * and every tap resets the stored time, whether it is accepted or not.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class AddCollectClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            frag.addCollectDlg.show(frag.parentFragmentManager, "")
        }
    }
}
