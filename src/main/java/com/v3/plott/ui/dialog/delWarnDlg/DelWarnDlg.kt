/*
 * Confirmation dialog with yes and no buttons. A caller registers a callback through
 * setSureListener before the user taps; yes runs that callback and then dismisses, while no only
 * dismisses, and both taps are debounced.
 */
package com.v3.plott.ui.dialog.delWarnDlg

import android.util.Log
import android.view.View
import com.ralralio.qingpu.smarttools.databinding.DlgDel1Binding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel

class DelWarnDlg : BaseDialog<DlgDel1Binding, BaseViewModel>() {
    /**
     * Null until setSureListener is called; if it is still null, yes just dismisses without
     * running anything.
     */
    private var sureListener: (() -> Unit)? = null

    fun setSureListener(sureListener: () -> Unit) {
        this.sureListener = sureListener
    }

    override fun initView() {


    }

    override fun initData() {


    }

    override fun setListener() {
        binding.yes.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes the 500 ms check. It is reset on every
            // tap, ignored ones too: taps at 1000 and 1300 give a gap of 300 and are dropped, and
            // the next tap must come at 1800 or later.
            private var lastClick: Long = 0
            override fun onClick(v: View){
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1","gap:"+gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1","invoke:")
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing.
                    sureListener?.invoke()
                    dismiss()
                }
            }
        })
        binding.no.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0
            override fun onClick(v: View){
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1","gap:"+gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1","invoke:")
                    dismiss()
                }
            }
        })
    }
}
