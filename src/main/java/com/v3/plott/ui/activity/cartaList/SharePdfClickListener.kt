/*
 * After a 500 ms debounce, shares the PDF named by the current fileModel through the activity's
 * sharePdf.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class SharePdfClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        act.apply {
            // The !! throws if fileModel holds no value.
            sharePdf(viewModel.fileModel.value!!.name)
        }
    }
}
