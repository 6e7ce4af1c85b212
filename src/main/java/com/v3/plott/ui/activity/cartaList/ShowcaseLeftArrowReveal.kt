package com.v3.plott.ui.activity.cartaList

import android.widget.ImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * After a two-second pause, makes the left arrow fully visible and clickable.
 */
suspend fun revealLeftArrow(leftArrow: Ref.ObjectRef<ImageView>) {
    delay(2000)
    leftArrow.element?.alpha = 1f
    leftArrow.element?.isEnabled = true
}
