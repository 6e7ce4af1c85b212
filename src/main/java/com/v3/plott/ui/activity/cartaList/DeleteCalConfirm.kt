/*
 * Shows a HiltDlg warning; on yes it re-expands each group flagged expand, deletes one distance
 * entry of the last adapter group, reloads history and refreshes the list.
 */
package com.v3.plott.ui.activity.cartaList

import com.letsplott.plott.R
import com.v3.plott.ui.dialog.hint.HiltDlg
import kotlinx.coroutines.delay

suspend fun CartaListAct.deleteCalConfirm(childPos: Int) {
    val dlg = HiltDlg()
    dlg.show(supportFragmentManager, "")
    delay(50)
    dlg.updateWarnText(getString(R.string.delete_cal_path))
    dlg.yes {
        viewModel.adapterData.forEachIndexed { index, cartalistAdaperModel ->
            if (cartalistAdaperModel.expand) {
                binding.listview.expandGroup(index)
            }
        }
        // childPos indexes distanceList of the last group only; if adapterData is empty, last()
        // throws.
        delCal(viewModel.adapterData.last().distanceList[childPos])
        initCalHis()
        adapter.notifyDataSetChanged()
    }
}
