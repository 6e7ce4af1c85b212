/*
 * Queues two BLE write requests on the shared BleManager instance: a product-number read command
 * first, then a status-parameter read.
 */
package com.v3.plott.ui.fragment.rotary900

import com.vise.baseble.BleManager
import com.vise.baseble.request.WriteCharacteristicRequest
import library.utils.BleCommand

internal class InitDataCoroutine {
    fun run() { // 请求产品号指令
        BleManager.instance()
            .addCharacteristicEvent(WriteCharacteristicRequest(null, BleCommand.readProduct()))

        BleManager.instance()
            .addCharacteristicEvent(WriteCharacteristicRequest(null, BleCommand.readStatusParams()))
    }
}
