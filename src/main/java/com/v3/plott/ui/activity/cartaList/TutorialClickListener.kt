/*
 * After a 500 ms debounce, closes the right-hand drawer in a coroutine on the activity's
 * lifecycleScope and opens TutorialActivity.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TutorialClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // The launch is not awaited, so TutorialActivity.instance is called without waiting for
        // the drawer to close.
        act.lifecycleScope.launch {
            act.binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        }
        TutorialActivity.instance(act)
    }
}
