/*
 * After a 500 ms debounce, toggles the right-hand drawer, closing it when it is open and opening
 * it otherwise.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.Gravity
import android.view.View
import kotlin.jvm.internal.Ref

class DrawerToggleClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{

    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // The drawer's state is read at click time, so the same button serves both open and close.
        if (act.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            act.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            act.binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
    }
}
