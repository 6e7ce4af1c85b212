/*
 * Confirmation dialog bound to the dlg_delcalpath layout, with its buttons handled by
 * DelcalpathViewModel. The @Inject constructor, called by Dagger, builds the underlying BDialog as
 * non-cancellable, centred horizontally and vertically, with left and right margins of 80. It then
 * passes that dialog and the view model to BaseDialog, which joins them.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDelcalpathBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_delcalpath)
public final class DelcalpathDialog extends BaseDialog<DelcalpathViewModel, DlgDelcalpathBinding> {

    @Inject
    public DelcalpathDialog(RxAppCompatActivity activity, DelcalpathViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL)
                .setMargin(80, 0, 80, 0), viewModel);
    }

    @AfterViews
    void afterViews() {

    }
}
