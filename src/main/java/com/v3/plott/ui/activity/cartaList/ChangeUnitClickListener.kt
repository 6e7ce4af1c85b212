/*
 * Handles a drawer menu entry after a 500 ms debounce. It closes the right-hand drawer in a
 * coroutine on the activity's lifecycleScope, then starts ChangeUnitActivity through IntentUtil.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import library.utils.IntentUtil

class ChangeUnitClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{


    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // This launch is not awaited; the activity start below is requested right after it.
        act.lifecycleScope.launch {
            act.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        }
        IntentUtil.startActivity(act, ChangeUnitActivity::class.java)
    }
}
