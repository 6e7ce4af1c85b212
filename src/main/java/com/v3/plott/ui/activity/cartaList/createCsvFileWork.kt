/*
 * Passes the configured file model's name, the given name and the adapter's rows to
 * DxfUtil.createCsvFile, returning its nullable Uri.
 */
package com.v3.plott.ui.activity.cartaList

import android.net.Uri
import com.ralralio.qingpu.smarttools.utils.DxfUtil
import library.servise.SmartWheelConfig

suspend fun createCsvFileWork(name: String, act: CartaListAct): Uri? {
    return DxfUtil.createCsvFile(SmartWheelConfig.getInstance().fileModel.name, name, act.adapter.data)
}
