/*
 * Builds the delete-path confirmation dialog from layout dlg_deletepath and pairs it with
 * DeletepathViewModel, whose commands handle both buttons.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDeletepathBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_deletepath)
public final class DeletepathDialog extends BaseDialog<DeletepathViewModel, DlgDeletepathBinding> {

    @Inject
    public DeletepathDialog(RxAppCompatActivity activity, DeletepathViewModel viewModel) {
        // The builder chain asks for a non-cancelable, centred dialog with margins (200, 0, 200,
        // 0). The configured builder and the view model are handed to BaseDialog together.
        super(BDialog.newDialog(activity).setCancelable(false).setGravity(Gravity.CENTER).setMargin(200, 0, 200, 0), viewModel);
    }


    /**
     * afterViews has no body, so nothing extra happens after the views are bound.
     */
    @AfterViews
    void afterViews() {
    }

}
