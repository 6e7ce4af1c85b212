/*
 * Works like the setting listener but ends at the status screen: a debounced tap closes the open
 * right drawer, then launches navigateToStatus.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DrawerStatusClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag):View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // The check is on the right edge only, so a drawer open on another side stays open.
            if (frag.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                frag.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
            // navigateToStatus suspends for 300 ms before navigating, so this call returns at
            // once.
            frag.lifecycleScope.launch {
                navigateToStatus(frag)
            }
        }
    }
}
