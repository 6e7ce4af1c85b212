package com.v3.plott.ui.activity.cartaList

import android.widget.ImageView
import kotlinx.coroutines.delay

/**
 * After a two-second pause, makes both arrows fully visible and clickable. A null arrow is
 * skipped.
 */
suspend fun revealArrows(
    leftArrow: ImageView?,
    rightArrow: ImageView?
) {
    delay(2000)
    leftArrow?.alpha = 1f
    leftArrow?.isEnabled = true
    rightArrow?.alpha = 1f
    rightArrow?.isEnabled = true
}
