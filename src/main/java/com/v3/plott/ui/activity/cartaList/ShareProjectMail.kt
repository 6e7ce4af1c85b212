package com.v3.plott.ui.activity.cartaList

import android.content.Context
import android.net.Uri
import com.ralralio.qingpu.smarttools.utils.ShareUtils

/**
 * Nothing is sent when the Uri is null.
 */
fun shareProjectMail(uri: Uri?, act: CartaListAct, name: String) {
    uri?.let { fileUri -> ShareUtils.sendMail(act, fileUri, name) }
}
