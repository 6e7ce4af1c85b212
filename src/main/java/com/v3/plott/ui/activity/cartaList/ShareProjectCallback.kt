package com.v3.plott.ui.activity.cartaList

class ShareProjectCallback(private val act: CartaListAct) : (String) -> Unit{
    /**
     * name is ignored; the name comes from fileModel, which must be non-null.
     */
    override fun invoke(name: String) {
        act.apply {
            shareProject(viewModel.fileModel.value!!.name)
        }
    }
}
