/*
 * Ignores clicks that come under 500 ms after the time held in lastClick, otherwise forwards the
 * click to hideInput on the estimator dialog.
 */
package com.v3.plott.ui.dialog.estimator

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 初始化页面点击事件
 */

class HideInputClickListener(private val lastClick:Ref.LongRef,private val dialog:EstimatorDlg):View.OnClickListener{
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        // The time is stored even for dropped clicks, so taps at 0, 450 and 900 ms drop both later
        // taps.
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap1","gap:$gap")
        if(gap< 500){
            return
        }
        Log.v("BleManager gap1","invoke:")
        dialog.hideInput()
    }
}
