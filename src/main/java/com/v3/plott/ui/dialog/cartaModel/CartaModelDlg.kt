/*
 * Full-screen dialog that offers a list mode, a mapping mode and a close button. The caller
 * registers callbacks with setListListener and setMapListener before the user taps. A tap on
 * either mode dismisses the dialog first and then runs the matching callback, if one is set.
 */
package com.v3.plott.ui.dialog.cartaModel

import android.util.Log
import android.view.WindowManager
import com.ralralio.qingpu.smarttools.databinding.DlgCartaModelBinding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel

class CartaModelDlg : BaseDialog<DlgCartaModelBinding, BaseViewModel>() {
    /**
     * Both callbacks are optional, and while one is null a tap on its mode only dismisses the
     * dialog.
     */
    private var listListener:(()->Unit)? = null
    private var mapListener:(()->Unit)? = null

    fun setMapListener(mapListener: () -> Unit) {
        this.mapListener = mapListener
    }

    fun setListListener(listListener: () -> Unit) {
        this.listListener = listListener
    }

    /**
     * Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen.
     */
    override fun setLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
    }


    override fun initView() {

    }

    override fun setListener() {
        // Each listener ignores clicks that come less than 500 ms after the previous one
        var closeLastClick = 0L
        binding.ivClose.setOnClickListener {
            val gap = System.currentTimeMillis() - closeLastClick
            // The stamp updates on every tap, including ignored ones, so with taps at t, t+300 and
            // t+700 ms the gaps are 300 and 400 and only the first tap counts.
            closeLastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
            }
        }
        var listLastClick = 0L
        binding.listMode.setOnClickListener {
            val gap = System.currentTimeMillis() - listLastClick
            listLastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                listListener?.invoke()
            }
        }
        var mapLastClick = 0L
        binding.mappingMode.setOnClickListener {
            val gap = System.currentTimeMillis() - mapLastClick
            mapLastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                mapListener?.invoke()
            }
        }
    }

    override fun initData() {
        // The dialog can also be cancelled without a mode choice, and then neither callback runs.
        setCancelable(true)
    }
}
