/*
 * Handles a drawer menu entry after a 500 ms debounce. It closes the right-hand drawer through a
 * coroutine on lifecycleScope and opens CubitpdfActivity with a Bundle that carries dataType. The
 * launch is not awaited, so the activity start is requested right after it.
 */
package com.v3.plott.ui.activity.cartaList

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CubitManualClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        // Every tap, accepted or not, moves lastClick forward, so steady tapping faster than every
        // 500 ms never gets through.
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        act.apply {
            lifecycleScope.launch {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
            val bundle = Bundle()
            // dataType 0 here; CartaManualClickListener opens the same activity with 1.
            bundle.putInt("dataType", 0)
            CubitpdfActivity.instance(act, bundle)
        }
    }
}
