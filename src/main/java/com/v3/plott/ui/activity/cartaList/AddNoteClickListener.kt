/*
 * Ignores repeat taps inside 500 ms; an accepted tap opens an AddNoteDlg on the activity's
 * fragment manager with an empty tag.
 */
package com.v3.plott.ui.activity.cartaList

import android.util.Log
import android.view.View
import com.v3.plott.ui.dialog.addNote.AddNoteDlg
import kotlin.jvm.internal.Ref

class AddNoteClickListener(private var lastClick: Ref.LongRef, private val act: CartaListAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis();
        Log.v("BleManager gap1", "gap:" + gap)
        // Taps at 300 ms and then 700 ms after an accepted one are both dropped: the gaps are 300
        // and 400, because each rejected tap still resets lastClick.
        if (gap < 500) {
            return;
        }
        Log.v("BleManager gap1", "invoke:")
        val dlg = AddNoteDlg()
        dlg.show(act.supportFragmentManager, "")
    }
}
