package com.v3.plott.ui.activity.cartaList

class ShareCsvCallback(private val act: CartaListAct) : (String) -> Unit{
    /**
     * Unlike the other share callbacks, this passes name through unchanged.
     */
    override fun invoke(name: String) {
        act.shareCsv(name)
    }
}
