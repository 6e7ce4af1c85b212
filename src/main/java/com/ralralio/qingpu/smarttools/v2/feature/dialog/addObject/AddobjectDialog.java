/*
 * Full-width, top-anchored, non-cancelable dialog for entering an object's length and width. Once
 * its views are bound, it lets AddobjectViewModel load animations and attach listeners. Each
 * show() then has the view model clear both fields and block the system keyboard for them, so text
 * comes only from the dialog's own keypad.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAddobjectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_addobject)
public final class AddobjectDialog extends BaseDialog<AddobjectViewModel, DlgAddobjectBinding> {
    @AfterViews
    void afterViews() {
        // This must run before any field or keypad command, because it loads the animations that
        // those commands start.
        viewModel.afterView();
    }

    @Inject
    public AddobjectDialog(RxAppCompatActivity activity, AddobjectViewModel viewModel) {
        super(BDialog.newDialog(activity).setCancelable(false).setGravity(Gravity.TOP).setMargin(0, 0, 0, 0), viewModel);

    }

    @Override
    public void show() {
        super.show();
        // The reset runs after super.show() on every appearance, so values from an earlier use
        // never remain.
        viewModel.show();
    }
}
