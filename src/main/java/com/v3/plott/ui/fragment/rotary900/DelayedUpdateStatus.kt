/*
 * Waits 300 ms, then asks the given fragment to update its status.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

private suspend fun delayedUpdateStatus(frag: Rotary900Frag) {
    delay(300)
    frag.updateStatus()
}
