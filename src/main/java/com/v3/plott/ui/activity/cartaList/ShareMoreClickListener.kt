/*
 * After a 500 ms debounce, shows a ShareMoreDlg and wires its file, pdf and csv callbacks to
 * wrappers that call the activity's share methods. The file and pdf wrappers ignore the name they
 * receive and read it from fileModel.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import com.v3.plott.ui.dialog.shareMoreDlg.ShareMoreDlg
import kotlin.jvm.internal.Ref

class ShareMoreClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        // The PDF and CSV entries start hidden.
        val dlg = ShareMoreDlg(pdfSupport = View.GONE, csvSupport = View.GONE)
        dlg.show(act.supportFragmentManager, "")
        // The callbacks are assigned after show, on the same dialog instance.
        dlg.apply {
            act.apply {
                file = ShareProjectCallback(act)
                pdf = SharePdfCallback(act)
                csv = ShareCsvCallback(act)
            }
        }
    }
}
