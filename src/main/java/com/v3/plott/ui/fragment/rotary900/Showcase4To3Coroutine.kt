package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

internal class Showcase4To3Coroutine(private val fragment: Rotary900Frag) {
    suspend fun run() {
        fragment.expandOperateLayout()

        // Same 300 ms wait as Showcase2To3Coroutine, but this removes showcase 4.
        delay(300)
        fragment.showcaseView3 = fragment.getShowcase3()
        fragment.showcaseView3?.show()
        fragment.showcaseView4?.removeFromWindow()
    }
}
