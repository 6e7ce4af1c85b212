/*
 * Builds the CSV file on the IO dispatcher, waits 200 milliseconds, then hands its Uri to the mail
 * share.
 */
package com.v3.plott.ui.activity.cartaList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun shareCsvCoroutine(name: String, act: CartaListAct) {
    val uri = withContext(Dispatchers.IO) { createCsvFileWork(name, act) }
    delay(200)
    // 直接调用分享，主线程
    withContext(Dispatchers.Main) { sendCsvMailWork(uri, act, name) }
}
