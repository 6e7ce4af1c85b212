/*
 * Builds a centered, non-cancelable dialog laid out by dlg_savewidget, whose button behavior lives
 * entirely in SavewidgetViewModel; the dialog and its view model arrive together through the
 * injected constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSavewidgetBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_savewidget)
public final class SavewidgetDialog extends BaseDialog<SavewidgetViewModel, DlgSavewidgetBinding> {
    /**
     * Runs with an empty body, so the dialog does no setup of its own after its views exist.
     */
    @AfterViews
    void afterViews() {

    }

    @Inject
    public SavewidgetDialog(RxAppCompatActivity activity, SavewidgetViewModel viewModel) {
        // The builder is given cancelable false, center gravity and margins of 200 in the first
        // and third margin arguments, then passed to the base class along with the view model.
        super(BDialog.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(200, 0, 200, 0), viewModel);
    }
}
