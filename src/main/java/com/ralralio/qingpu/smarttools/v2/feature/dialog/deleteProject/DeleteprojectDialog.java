/*
 * Builds the delete-item confirmation dialog from layout dlg_deleteproject and pairs it with
 * DeleteprojectViewModel, which handles its buttons.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDeleteprojectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_deleteproject)
public final class DeleteprojectDialog extends BaseDialog<DeleteprojectViewModel,DlgDeleteprojectBinding> {


    @Inject
    public DeleteprojectDialog(RxAppCompatActivity activity, DeleteprojectViewModel viewModel) {
        // Requests a non-cancelable, centred dialog with margins (80, 0, 80, 0). That is smaller
        // on the first and third values than the other two dialogs, which use 200.
        super(BDialog.newDialog(activity).setCancelable(false).setGravity(Gravity.CENTER).setMargin(80,0,80,0), viewModel);
    }


    /**
     * afterViews is empty, so no view setup runs after binding.
     */
    @AfterViews
    void afterViews() {
    }
}
