/*
 * Suspends for 300 ms, then follows action_to_setting, and DrawerSettingClickListener launches it
 * after closing the drawer.
 */
package com.v3.plott.ui.fragment.rotary900

import androidx.navigation.fragment.findNavController
import com.letsplott.plott.R
import kotlinx.coroutines.delay

suspend fun navigateToSetting(frag: Rotary900Frag) {
    delay(300)
    frag.findNavController().navigate(R.id.action_to_setting)
}
