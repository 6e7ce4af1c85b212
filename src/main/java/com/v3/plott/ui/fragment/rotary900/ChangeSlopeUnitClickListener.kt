/*
 * On a debounced tap, switches the view model's slope unit and then rewrites the unit label and
 * both slope value texts from the fragment's getters.
 */
package com.v3.plott.ui.fragment.rotary900

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref

class ChangeSlopeUnitClickListener(
    val lastClick: Ref.LongRef,
    val fragment: Rotary900Frag
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val gap = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        Log.v("BleManager gap", "gap:$gap")
        //过滤重复点击事件

        if (gap >= 800) {
            Log.v("BleManager gap", "invoke:")
            // Runs before the three text updates so the getters see whatever changeUnit altered;
            // both value fields are then filled from getSlopeValue(true).
            fragment.rotatry900Vm.changeUnit()
            fragment.binding.tvSlopeUnit.text = fragment.getSlopeValueUnit()
            fragment.binding.tvSlopeValue.text = fragment.getSlopeValue(true)
            fragment.binding.rotarySlope.text = fragment.getSlopeValue(true)


        }


    }
}
