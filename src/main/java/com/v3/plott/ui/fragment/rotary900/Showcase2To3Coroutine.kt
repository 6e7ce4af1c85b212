/*
 * Moves the fragment's tour from showcase 2 to 3: it expands the operate layout, pauses, shows a
 * new showcase 3, then removes showcase 2.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

internal class Showcase2To3Coroutine(private val fragment: Rotary900Frag) {
    suspend fun run() {
        fragment.expandOperateLayout()

        // Showcase 3 appears 300 ms after expandOperateLayout is called.
        delay(300)
        fragment.showcaseView3 = fragment.getShowcase3()
        fragment.showcaseView3?.show()
        fragment.showcaseView2?.removeFromWindow()
    }
}
