/*
 * Suspends for 300 ms, then navigates the fragment's NavController along action_to_collect.
 */
package com.v3.plott.ui.fragment.rotary900

import androidx.navigation.fragment.findNavController
import com.letsplott.plott.R
import kotlinx.coroutines.delay

suspend fun navigateToCollect(frag: Rotary900Frag) {
    delay(300)
    frag.findNavController().navigate(R.id.action_to_collect)
}
