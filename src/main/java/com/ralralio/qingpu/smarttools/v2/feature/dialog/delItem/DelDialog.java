/*
 * Confirmation dialog bound to the dlg_del layout, with its buttons handled by DelViewModel. The
 * @Inject constructor builds a non-cancellable BDialog, centred both ways, with left and right
 * margins of 200 (DelcalpathDialog uses 80). It hands that dialog and the view model to
 * BaseDialog.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDelBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_del)
public final class DelDialog extends BaseDialog<DelViewModel, DlgDelBinding> {

    @Inject
    public DelDialog(RxAppCompatActivity activity, DelViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL)
                .setMargin(200, 0, 200, 0), viewModel);
    }

    @AfterViews
    void afterViews() {

    }
}
