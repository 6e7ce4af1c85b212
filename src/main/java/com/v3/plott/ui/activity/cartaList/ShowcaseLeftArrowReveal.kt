/*
 * Waits two seconds, then makes the left arrow opaque and clickable; a null arrow is skipped.
 */
package com.v3.plott.ui.activity.cartaList

import android.widget.ImageView
import kotlinx.coroutines.delay

suspend fun revealLeftArrow(leftArrow: ImageView?) {
    delay(2000)
    leftArrow?.alpha = 1f
    leftArrow?.isEnabled = true
}
