/*
 * Expands the operate layout, then shows showcase 5 and removes showcase 4, with no wait in
 * between.
 */
package com.v3.plott.ui.fragment.rotary900

internal class Showcase4To5Coroutine(private val fragment: Rotary900Frag) {
    fun run() {
        fragment.expandOperateLayout()

        fragment.showcaseView5 = fragment.getShowcase5()
        fragment.showcaseView5?.show()
        fragment.showcaseView4?.removeFromWindow()
    }
}
