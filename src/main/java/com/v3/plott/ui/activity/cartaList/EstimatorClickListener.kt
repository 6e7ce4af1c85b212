/*
 * After a 500 ms debounce, opens a fresh EstimatorDlg on the activity's fragment manager with an
 * empty tag; each accepted tap creates a new dialog instance.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import com.v3.plott.ui.dialog.estimator.EstimatorDlg
import kotlin.jvm.internal.Ref

class EstimatorClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{

    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        val dlg = EstimatorDlg()
        dlg.show(act.supportFragmentManager, "")
    }
}
