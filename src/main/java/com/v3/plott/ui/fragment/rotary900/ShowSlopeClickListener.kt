/*
 * After the 800 ms debounce, a tap makes the slope-change layout visible and then runs
 * SlopeFocusCoroutine's run inside the fragment's lifecycleScope.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ShowSlopeClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag): View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // The layout becomes visible synchronously, before the launched coroutine starts.
            frag.binding.llChangeSlope.visibility = View.VISIBLE
            frag.lifecycleScope.launch {
                // This runs in lifecycleScope, so the work stops when that scope is cancelled.
                SlopeFocusCoroutine(frag).run()
            }
        }
    }
}
