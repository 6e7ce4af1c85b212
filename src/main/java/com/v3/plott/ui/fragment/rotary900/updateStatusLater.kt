/*
 * Suspends for 300 ms, then calls the fragment's updateStatus.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

//延时处理
suspend fun updateStatusLater(frag: Rotary900Frag) {
    delay(300)
    frag.updateStatus()
}
