package com.v3.plott.ui.activity.cartaList

class ShareCsvCallback(private val act: CartaListAct) : (String) -> Unit{
    /**
     * Unlike the other share callbacks, this passes p1 through unchanged.
     */
    override fun invoke(p1: String) {
        act.shareCsv(p1)
    }
}
