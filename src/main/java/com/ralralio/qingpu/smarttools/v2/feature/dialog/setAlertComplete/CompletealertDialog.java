/*
 * Shows a top-aligned, cancelable dialog laid out by dlg_completealert, whose message text comes
 * from CompletealertViewModel. show() runs the base show first and then asks the view model to
 * rebuild its text, so the stored alert distance is read again each time the dialog is displayed.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCompletealertBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_completealert)
public final class CompletealertDialog extends BaseDialog<CompletealertViewModel, DlgCompletealertBinding> {
    @AfterViews
    void afterViews() {

    }

    /**
     * The view model's show() is called after super.show(), which keeps the text current even when
     * the same dialog object is shown more than once.
     */
    @Override
    public void show() {
        super.show();
        viewModel.show();
    }

    @Inject
    public CompletealertDialog(RxAppCompatActivity activity, CompletealertViewModel viewModel) {
        // Margins are all zero and gravity is top, unlike the save-widget and sort dialogs, which
        // are centered and built the same way.
        super(BDialog.newDialog(activity)
                .setGravity(Gravity.TOP)
                .setMargin(0, 0, 0, 0)
                .setCancelable(true)
                , viewModel);
    }
}
