/*
 * Holds observable add-object dialog state: empty length and width text, a hidden bottom section,
 * and a no-op click command.
 */
package com.v3.plott.ui.dialog.addObjectDlg

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.v3.base.ui.BaseViewModel
import v2.command.ReplyCommand

class AddObjectVm : BaseViewModel() {

    var otherClick: ReplyCommand<*> = ReplyCommand<Unit>{}
    var length = MutableLiveData<String>("")
    var width = MutableLiveData<String>("")
    var bottomShow = MutableLiveData(View.GONE)
}
