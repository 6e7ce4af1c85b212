/*
 * Dims and disables the rotate control for one direction for a fixed time, then restores it; the
 * clockwise flag picks the right or the left pair of views.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

internal class RotationCoroutine(
    private val clockwise: Boolean,
    private val fragment: Rotary900Frag
) {
    suspend fun run() {
        if (clockwise) {
            fragment.binding.ivRight.alpha = 0.3f
            fragment.binding.angelRift.isEnabled = false
        } else {
            fragment.binding.ivLeft.alpha = 0.3f
            fragment.binding.angelLeft.isEnabled = false
        }
        // 1000 × 4 + 300 = 4300 ms.
        delay(1000 * 4 + 300L)
        if (clockwise) {
            fragment.binding.ivRight.alpha = 1.0f
            fragment.binding.angelRift.isEnabled = true
        } else {
            fragment.binding.ivLeft.alpha = 1.0f
            fragment.binding.angelLeft.isEnabled = true
        }
    }
}
