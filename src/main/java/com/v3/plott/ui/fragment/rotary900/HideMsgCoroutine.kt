/*
 * Holds a run method with an empty body, so calling it does nothing.
 */
package com.v3.plott.ui.fragment.rotary900

internal class HideMsgCoroutine {
    fun run() {
    }
}
