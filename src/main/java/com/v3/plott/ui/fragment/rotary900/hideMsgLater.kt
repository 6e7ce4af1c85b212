/*
 * Suspends for 800 ms, then hides the fragment's message.
 */
package com.v3.plott.ui.fragment.rotary900

import kotlinx.coroutines.delay

//延时处理
suspend fun hideMsgLater(frag: Rotary900Frag) {
    delay(800)
    frag.showOrHideMsg(false)
}
