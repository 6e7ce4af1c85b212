/*
 * Shows the unit picker as a centered, cancelable dialog with 50-unit left and right margins,
 * backed by ChangeunitViewModel and the dlg_changeunit layout.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgChangeunitBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_changeunit)
public final class ChangeunitDialog extends BaseDialog<ChangeunitViewModel, DlgChangeunitBinding> {

    @Inject
    public ChangeunitDialog(RxAppCompatActivity context, ChangeunitViewModel viewModel) {
        super(BDialog.newDialog(context).setMargin(50, 0, 50, 0).setGravity(Gravity.CENTER).setCancelable(true), viewModel);
    }

    @Override
    public void show() {
        // The view model is initialised before the dialog appears, so the switches match the
        // stored unit each time it opens.
        viewModel.init();
        super.show();
    }

    @AfterViews
    void afterViews() {

    }
}
