/*
 * Bottom-anchored dialog that shows the dlg_keyboard layout with KeyboardViewModel as its model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgKeyboardBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_keyboard)
public final class KeyboardDialog extends BaseDialog<KeyboardViewModel, DlgKeyboardBinding> {

    @Inject
    public KeyboardDialog(RxAppCompatActivity activity, KeyboardViewModel viewModel) {
        // Gravity and setBackgroud(false) are set on the builder before BaseDialog receives it
        // with the view model; unlike the input dialog, this one does not call setCancelable.
        super(BDialog.newDialog(activity).setGravity(Gravity.BOTTOM).setBackgroud(false), viewModel);
    }

    @AfterViews
    void afterViews() {
    }
}
