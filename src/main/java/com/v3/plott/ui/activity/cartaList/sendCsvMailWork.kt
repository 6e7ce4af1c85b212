/*
 * Shares the CSV Uri by mail as name.csv; a null Uri is silently skipped.
 */
package com.v3.plott.ui.activity.cartaList

import android.net.Uri
import com.ralralio.qingpu.smarttools.utils.ShareUtils

fun sendCsvMailWork(uri: Uri?, act: CartaListAct, name: String) {
    if (uri != null) {
        ShareUtils.sendMail(act, uri, "$name.csv")
    }
}
