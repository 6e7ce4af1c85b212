/*
 * Shows a confirmation dialog from the dlg_savemeasurement layout, centered and cancelable with
 * 200-unit left and right margins. Its buttons are handled by SavemeasurementViewModel. It does
 * not override show or dismiss, so no view-model setup runs when it opens or closes.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSavemeasurementBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_savemeasurement)
public final class SavemeasurementDialog extends BaseDialog<SavemeasurementViewModel, DlgSavemeasurementBinding> {

    @Inject
    public SavemeasurementDialog(RxAppCompatActivity activity, SavemeasurementViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setMargin(200,0,200,0)
                , viewModel);
    }

    @AfterViews
    void afterViews() {
    }
}
