/*
 * Handles a drawer menu entry after a 500 ms debounce. It closes the right-hand drawer and opens
 * CubitpdfActivity, passing a Bundle with the dataType key set. The drawer close is launched on
 * the activity's lifecycleScope, so it is bound to the activity's lifecycle. That launch is not
 * awaited before CubitpdfActivity.instance is called.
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

class CartaManualClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        // lastClick has already been overwritten, so a gap under 500 ms returns with no drawer or
        // navigation change.
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        act.apply {
            lifecycleScope.launch {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
            val bundle = Bundle()
            // dataType 1 here; CubitManualClickListener passes 0 to the same activity.
            bundle.putInt("dataType", 1)
            CubitpdfActivity.instance(act, bundle)
        }
    }
}
