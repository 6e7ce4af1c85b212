/*
 * Waits an interval picked by a setting, sends a status-parameter read over BLE, then schedules
 * the next round by replacing the fragment's read job.
 */
package com.v3.plott.ui.fragment.rotary900

import com.vise.baseble.BleManager
import com.vise.baseble.request.WriteCharacteristicRequest
import kotlinx.coroutines.delay
import library.utils.BleCommand

internal class ReadParaJobCoroutine(
    private val autoQueryInterval: Int,
    private val fragment: Rotary900Frag
) {
    suspend fun run() {
        // 0 waits one minute, 1 five minutes and 2 ten minutes; any other value skips the wait and
        // sends at once.
        when (autoQueryInterval) {
            0 -> delay(1000 * 60L)
            1 -> delay(1000 * 60 * 5L)
            2 -> delay(1000 * 60 * 10L)
        }
        BleManager.instance()
            .addCharacteristicEvent(WriteCharacteristicRequest(null, BleCommand.readStatusParams()))
        fragment.readParaJob = fragment.createReadParaJob()
        fragment.readParaJob?.start()
    }
}
