/*
 * Cancelable, bottom-anchored dialog that shows the dlg_input layout and pairs it with
 * InputViewModel, whose commands post fraction values through Messenger.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.input;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgInputBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_input)
public final class InputDialog extends BaseDialog<InputViewModel, DlgInputBinding> {

    @Inject
    public InputDialog(RxAppCompatActivity activity, InputViewModel viewModel) {
        // The builder settings are fixed here; setCancelable(true) and bottom gravity are applied
        // before BaseDialog receives the BDialog.
        super(BDialog.newDialog(activity).setCancelable(true).setGravity(Gravity.BOTTOM), viewModel);
    }

    @AfterViews
    void afterViews() {
    }
}
