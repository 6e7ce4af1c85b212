/*
 * On a tap at least 800 ms after the previous one, shuts the right-hand drawer if it is open and
 * then starts navigateToCollect in a coroutine tied to the fragment's lifecycle.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DrawerCollectClickListener(
    val lastClick: Ref.LongRef,
    val fragment: Rotary900Frag
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        //过滤重复点击事件
        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            if (fragment.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                fragment.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
            // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed;
            // onClick returns at once without waiting for it.
            fragment.lifecycleScope.launch { navigateToCollect(fragment) }
        }


    }

}
