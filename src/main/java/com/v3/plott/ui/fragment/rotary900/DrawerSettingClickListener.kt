/*
 * Handles a tap from the drawer by closing the right drawer if it is open, then opening the
 * setting screen through navigateToSetting, with the same 800 ms debounce as its sibling
 * listeners.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DrawerSettingClickListener(val lastClick: Ref.LongRef, private val frag: Rotary900Frag): View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // Closing only when open avoids a redundant closeDrawer call.
            if (frag.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                frag.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
            // The coroutine runs in the fragment's lifecycleScope, so the 300 ms wait and the
            // navigation are cancelled if that lifecycle is destroyed first.
            frag.lifecycleScope.launch {
                navigateToSetting(frag)
            }
        }
    }
}
