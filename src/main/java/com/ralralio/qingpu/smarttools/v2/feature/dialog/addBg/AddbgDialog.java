/*
 * Shows the dlg_addbg layout as a centred dialog bound to an injected AddbgViewModel, whose
 * commands decide what a tap does. The activity and view model both come from dependency injection
 * through the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAddbgBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_addbg)
public final class AddbgDialog extends BaseDialog<AddbgViewModel, DlgAddbgBinding> {

    @AfterViews
    void afterViews() {


    }

    @Inject
    public AddbgDialog(RxAppCompatActivity activity, AddbgViewModel viewModel) {
        // Because setCancelable(false) is set, back presses and outside taps do not close this
        // dialog, so closing relies on a dismiss call such as those in the view model's commands.
        super(BDialog.newDialog(activity).setGravity(Gravity.CENTER).setCancelable(false), viewModel);

    }

}
