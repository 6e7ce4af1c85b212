/*
 * Passes two blocks to launchUI: the first awaits repository.submitPsq with the given string and
 * then calls suc, and the second calls error.
 */
package com.v3.plott.ui.dialog.psq

import com.v3.base.ui.BaseViewModel
import com.v3.plott.network.Repository
import com.v3.plott.network.ResponseData

class PsqVM : BaseViewModel() {


    private val repository: Repository by lazy {
        Repository()
    }


    fun submitPsq(string: String, suc: () -> Unit, error: () -> Unit) {
        launchUI({
            val data: ResponseData = repository.submitPsq(string)

            suc()
        }, {
            error()
        })
    }
}
