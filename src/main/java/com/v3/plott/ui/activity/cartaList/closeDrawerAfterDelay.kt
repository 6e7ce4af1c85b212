/*
 * Suspends 300 milliseconds, then closes every open drawer in the activity's layout.
 */
package com.v3.plott.ui.activity.cartaList

import kotlinx.coroutines.delay

suspend fun closeDrawerAfterDelay(act: CartaListAct) {
    delay(300)
    act.binding.drawerLayout.closeDrawers()
}
