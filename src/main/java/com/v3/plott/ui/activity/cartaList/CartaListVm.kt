/*
 * Holds the carta-list screen state: the isNoteImage flag, the photo_image string, an observable
 * FileModel, and mutable lists of raw models and adapter models.
 */
package com.v3.plott.ui.activity.cartaList

import androidx.lifecycle.MutableLiveData
import com.v3.base.ui.BaseViewModel
import com.v3.plott.model.CartalistAdaperModel
import library.model.CartaListModel
import library.model.FileModel

class CartaListVm :BaseViewModel() {

    var isNoteImage: Boolean = false
    var photo_image: String = ""
    var fileModel: MutableLiveData<FileModel> = MutableLiveData()
    var data: MutableList<CartaListModel> = ArrayList()
    var adapterData: MutableList<CartalistAdaperModel> = ArrayList()

}
