/*
 * After a 200 ms pause, makes the slope field focusable, focuses it and opens the soft keyboard
 * for it.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay
import v2.utils.DeviceUtil

internal class SlopeFocusCoroutine(private val fragment: Rotary900Frag) {
    suspend fun run() {
        delay(200)
        // Both focusable flags are set before requestFocus, which fails on a view that cannot take
        // focus.
        fragment.binding.etSlope.isFocusable = true
        fragment.binding.etSlope.isFocusableInTouchMode = true
        fragment.binding.etSlope.requestFocus()
        DeviceUtil.showSoftInput(fragment.activity, fragment.binding.etSlope)
    }
}
