/*
 * Single-field naming dialog: it focuses the name field, opens the soft keyboard after 200 ms, and
 * on a debounced done tap passes the entered text to the listener from setNameListener before
 * dismissing.
 */
package com.v3.plott.ui.dialog.nameCalculation

import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.ralralio.qingpu.smarttools.databinding.DlgCalculationName1Binding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import v2.utils.DeviceUtil
import v2.utils.StrUtil

class NameCalculationDlg() : BaseDialog<DlgCalculationName1Binding, BaseViewModel>() {


    private var nameListener: ((String) -> Unit)? = null

    fun setNameListener(nameListener: (String) -> Unit) {
        this.nameListener = nameListener
    }


    override fun initView() {
        setCancelable(true)
        // ignore clicks that follow the previous one within 500 ms
        var lastClick = 0L
        binding.done.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                // Empty input leaves the dialog open and calls nothing; the text is read twice,
                // once for the check and once to pass on.
                if (!StrUtil.isEmpty(binding.etSaveName.text.toString())) {
                    nameListener?.invoke(binding.etSaveName.text.toString())
                    dismiss()
                }
            }
        }
        binding.etSaveName.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Runs 200 ms after initView; being in lifecycleScope, it is cancelled if that lifecycle
        // is destroyed before then.
        lifecycleScope.launch {
            delay(200)
            DeviceUtil.showSoftInput(activity, binding.etSaveName)
        }
    }

    override fun initData() {
    }

    override fun setListener() {
    }
}
