/*
 * Cancelable dialog, centred on screen, that inflates dlg_save and binds it to the injected
 * SaveViewModel. It has the same structure as the project "more" dialog except for its gravity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.save;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_save)
public final class SaveDialog extends BaseDialog<SaveViewModel, DlgSaveBinding> {

    @Inject
    public SaveDialog(RxAppCompatActivity mRxAppActivity, SaveViewModel viewModel) {
        super(BDialog.newDialog(mRxAppActivity).setCancelable(true)
                .setGravity(Gravity.CENTER), viewModel);
    }

    /**
     * Empty post-binding hook: the dialog does no work in code after binding.
     */
    @AfterViews
    void afterViews() {

    }
}
