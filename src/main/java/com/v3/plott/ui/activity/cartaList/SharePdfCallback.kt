package com.v3.plott.ui.activity.cartaList

class SharePdfCallback(private val act: CartaListAct) : (String) -> Unit{

    /**
     * name is ignored, and fileModel must hold a value or this throws.
     */
    override fun invoke(name: String) {
        act.apply {
            sharePdf(viewModel.fileModel.value!!.name)
        }
    }
}
