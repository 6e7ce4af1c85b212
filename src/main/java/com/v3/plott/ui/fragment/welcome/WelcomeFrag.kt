/*
 * Serves as a splash screen: building it resets stored connection and download preferences, and
 * after three seconds of being resumed it navigates to the device screen. `initData` runs from
 * `init`, so each new instance, including one the framework re-creates, clears these values before
 * `onCreateView` runs.
 */
package com.v3.plott.ui.fragment.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.utils.CameraUtil
import kotlinx.coroutines.delay
import library.utils.SharedKey
import library.utils.SharedUtil

class WelcomeFrag : Fragment() {

    init {
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_welcome, container, false)
        CameraUtil.checkSupportAr(requireActivity())

        // The block runs only while the fragment is resumed, so if the user leaves early the
        // navigation waits until the fragment is resumed again; the scope is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launchWhenResumed {
            delay(3000)
            findNavController().navigate(R.id.action_welcome_to_device)
        }

        return view
    }

    fun initData() {
        // The unit default is written only when no value is stored, so an earlier choice is kept;
        // every key below is reset on each construction.
        if (SharedUtil.getPreferStr("MEASURE_UNIT") == null) {
            SharedUtil.setPreferStr(
                "MEASURE_UNIT",
                "FEETANDINCH"
            )
        }
        SharedUtil.setPreferBool(SharedKey.PROJECT_DOWNLOAD_PROGRESS, true)
        SharedUtil.setPreferStr("PTI", "")
        SharedUtil.setPreferStr("BLE_SPEC_VERSION_RO", "")
        SharedUtil.setPreferStr("CONNECT_DEVICE_NAME", "")
        SharedUtil.setPreferStr(SharedKey.PROJECT_DOWNLOAD_NAME, "")
        SharedUtil.setPreferInt(SharedKey.PROJECT_DOWNLOAD_PROGRESS, 0)
    }

}
