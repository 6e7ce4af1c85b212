/*
 * A confirmation dialog that cannot be cancelled. Its OK button dismisses it and then runs
 * yesClick, but ignores taps that come within 800 ms of the one before. updateContent only stores
 * the text, and onResume copies it into the view. updateTitle writes to the binding directly.
 */
package com.v3.plott.ui.dialog.slope

import android.util.Log
import com.ralralio.qingpu.smarttools.databinding.DlgSlopeAlertBinding
import com.v3.base.ui.BaseDialog

class SlopeAlertDlg : BaseDialog<DlgSlopeAlertBinding, SlopeVM>() {
    var yesClick: (() -> Unit)? = null
    var content = ""

    override fun setListener() {
        // Ignore repeated taps that arrive within 800 ms of the previous one
        var lastClick = 0L
        binding.tvOk.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick
            // lastClick is updated on every tap, accepted or not, so a steady run of fast taps
            // keeps being ignored.
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                dismiss()
                yesClick?.invoke()
            }
        }
    }

    fun updateTitle(tmp:String){
        binding.tvTitle.text = tmp
    }
    fun updateContent(tmp:String){
        content = tmp
    }

    override fun initData() {
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        binding.tvContent.text = content
    }

    override fun initView() {}
}
