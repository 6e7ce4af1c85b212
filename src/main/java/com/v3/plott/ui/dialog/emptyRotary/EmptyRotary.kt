/*
 * Non-cancelable notice dialog on a white rounded background. Its single OK button, debounced at
 * 800 ms, closes the dialog and then disconnects through the shared BleManager instance.
 */
package com.v3.plott.ui.dialog.emptyRotary

import android.util.Log
import android.view.View
import com.example.baseble.R
import com.ralralio.qingpu.smarttools.databinding.DlgEmptyRotaryBinding
import com.v3.base.ui.BaseDialog
import com.vise.baseble.BleManager

class EmptyRotary : BaseDialog<DlgEmptyRotaryBinding, EmptyRotaryVM>() {

    override fun initView() {
        binding.root.background =
            (requireActivity().getDrawable(R.drawable.shape_solid_ffffff_radius15))
    }

    override fun initData() {
        // With back presses and outside taps blocked, btnOk is the only way the shown code closes
        // this dialog.
        setCancelable(false)
    }

    override fun setListener() {

        binding.btnOk.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap passes. Every tap resets it, so a tap less than 800 ms
            // after the previous one, even an ignored one, does nothing.
            private var lastClick: Long = 0
            override fun onClick(v: View) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap", "gap:" + gap)
                if (gap >= 800) {
                    Log.v("BleManager gap", "invoke:")
                    dismiss()
                    BleManager.instance().disconnect()
                }
            }
        })

    }
}
