/*
 * Waits 200 ms, makes the slope field focusable and focused, then opens the soft keyboard on it.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay
import v2.utils.DeviceUtil

private suspend fun showSlopeKeyboard(frag: Rotary900Frag) {
    delay(200)
    frag.binding.etSlope.isFocusable = true
    frag.binding.etSlope.isFocusableInTouchMode = true
    frag.binding.etSlope.requestFocus()
    DeviceUtil.showSoftInput(frag.activity,frag.binding.etSlope)
}
