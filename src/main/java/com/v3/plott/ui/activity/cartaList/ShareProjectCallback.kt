package com.v3.plott.ui.activity.cartaList

class ShareProjectCallback(private val act: CartaListAct) : (String) -> Unit{
    /**
     * p1 is ignored; the name comes from fileModel, which must be non-null.
     */
    override fun invoke(p1: String) {
        act.apply {
            shareProject(viewModel.fileModel.value!!.name)
        }
    }
}
