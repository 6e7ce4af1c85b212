/*
 * Returns the Uri that BusinessUtil.shareFileModel gives for the current file model's id and name.
 */
package com.v3.plott.ui.activity.cartaList

import android.net.Uri
import com.ralralio.qingpu.smarttools.AApplication
import com.ralralio.qingpu.smarttools.utils.BusinessUtil

suspend fun shareProjectFileWork(act: CartaListAct, name: String): Uri? {
    val context = AApplication.getContext()
    // Throws if fileModel currently holds null.
    return BusinessUtil.shareFileModel(context, act.viewModel.fileModel.value!!.id, name)
}
