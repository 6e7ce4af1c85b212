/*
 * Presents a centred, non-cancellable dialog for editing a BLE name, backed by EditViewModel.
 * Callers pass the current name through setData, which places it in the input and lets the view
 * model tell later whether it changed.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgEditBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_edit)
public final class EditDialog extends BaseDialog<EditViewModel, DlgEditBinding> {

    @Inject
    public EditDialog(RxAppCompatActivity context, EditViewModel viewModel) {
        super(BDialog.newDialog(context)
                .setCancelable(false)
                .setMargin(200, 0, 200, 0)
                .setGravity(Gravity.CENTER), viewModel);
    }

    /**
     * Forwards to the view model, which both fills the input field and keeps the value for the
     * change check in done.
     */
    public void setData(String oldName) {
        viewModel.setData(oldName);
    }

    @AfterViews
    void afterViews() {

    }

}
