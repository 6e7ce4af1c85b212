/*
 * Defines a bottom-anchored dialog that uses the dlg_adjustobstruction layout and is driven by
 * AdjustobstructionViewModel. The injector supplies both the dialog and the activity. The dialog
 * is built as non-cancellable, so the view model's close command is the way the shown code
 * dismisses it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustobstructionBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_adjustobstruction)
public final class AdjustobstructionDialog extends BaseDialog<AdjustobstructionViewModel, DlgAdjustobstructionBinding> {

    @Inject
    public AdjustobstructionDialog(RxAppCompatActivity context, AdjustobstructionViewModel viewModel) {
        // The dialog configuration is built before the base class receives it: back press and
        // outside touches do not cancel it, and it sits at the bottom of the screen.
        super(BDialog.newDialog(context)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM), viewModel);
    }

    /**
     * This hook is empty because the dialog needs no setup beyond its layout and view model.
     */
    @AfterViews
    void afterViews() {

    }

}
