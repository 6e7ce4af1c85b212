package com.v3.plott.ui.fragment.rotary900

internal class Showcase3To2Coroutine(private val fragment: Rotary900Frag) {
    fun run() {
        fragment.expandOperateLayout()

        // Unlike Showcase2To3Coroutine, this switches to showcase 2 at once, with no delay.
        fragment.showcaseView2 = fragment.getShowcase2()
        fragment.showcaseView2?.show()
        fragment.showcaseView3?.removeFromWindow()
    }
}
