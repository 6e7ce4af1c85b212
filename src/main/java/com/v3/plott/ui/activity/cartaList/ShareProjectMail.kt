package com.v3.plott.ui.activity.cartaList

import android.content.Context
import android.net.Uri
import com.ralralio.qingpu.smarttools.utils.ShareUtils
import kotlin.jvm.internal.Ref

/**
 * Nothing is sent when the Uri element is null.
 */
fun shareProjectMail(uri: Ref.ObjectRef<Uri>, act: CartaListAct, name: String) {
    uri.element?.let { it1 -> ShareUtils.sendMail(act, it1, name) }
}
