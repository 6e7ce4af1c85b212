/*
 * Asks the user to confirm deleting a stored measurement; on yes, the estimator dialog deletes it
 * and an EstimatorHistoryModel carrying its title is posted to the default EventBus.
 */
package com.v3.plott.ui.dialog.estimator

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData
import com.v3.plott.model.EstimatorHistoryModel
import com.v3.plott.ui.dialog.hint.HiltDlg
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class HisDeleteConfirm(val estimator: EstimatorDlg, private val data: MeasurementData){
    /**
     * Being suspend, it must run inside a coroutine; the warning text is set only after a 50 ms
     * pause that follows showing the dialog.
     */
    suspend fun show() {
        val hiltDlg = HiltDlg()
        hiltDlg.show(estimator.requireActivity().supportFragmentManager, "")
        delay(50)
        hiltDlg.updateWarnText(estimator.getString(R.string.delete_cal_path))
        hiltDlg.yes {
            estimator.delCal(data)
            EventBus.getDefault().post(EstimatorHistoryModel(data.title))
        }
    }
}
