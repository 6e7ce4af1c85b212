/*
 * Two-button prompt: updateWarnText fills the content text, and the yes and no buttons each
 * dismiss the dialog and then run the callback last passed to yes() or no(), each button with its
 * own debounce timer.
 */
package com.v3.plott.ui.dialog.hint

import android.util.Log

import com.ralralio.qingpu.smarttools.databinding.DlgHintBinding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel

class HiltDlg : BaseDialog<DlgHintBinding, BaseViewModel>() {

    /**
     * Null until registered, in which case a tap only dismisses the dialog.
     */
    private var yes: (() -> Unit)? = null
    private var no: (() -> Unit)? = null



    fun yes(itemClick: () -> Unit) {
        this.yes = itemClick
    }
    fun no(itemClick: () -> Unit) {
        this.no = itemClick
    }
    fun updateWarnText(data: String) {
        binding.tvContent.text = data

    }


    override fun initView() {

    }

    override fun initData() {
    }

    override fun setListener() {
        // each button ignores clicks that follow the previous one within 500 ms
        var lastNoClick = 0L
        // The timestamp updates even on ignored taps, so a steady stream of taps under 500 ms
        // apart fires only once: taps at 0, 300 and 700 ms run one callback, since 700 − 300 =
        // 400.
        binding.no.setOnClickListener {
            val gap = System.currentTimeMillis() - lastNoClick
            lastNoClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                no?.invoke()
            }
        }

        var lastYesClick = 0L
        binding.yes.setOnClickListener {
            val gap = System.currentTimeMillis() - lastYesClick
            lastYesClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                yes?.invoke()
            }
        }
    }
}
