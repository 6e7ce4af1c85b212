package com.v3.plott.ui.activity.cartaList

import android.widget.ImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * After a two-second pause, makes both arrows fully visible and clickable. A null element is
 * skipped.
 */
suspend fun revealArrows(
    leftArrow: Ref.ObjectRef<ImageView>,
    rightArrow: Ref.ObjectRef<ImageView>
) {
    delay(2000)
    leftArrow.element?.alpha = 1f
    leftArrow.element?.isEnabled = true
    rightArrow.element?.alpha = 1f
    rightArrow.element?.isEnabled = true
}
