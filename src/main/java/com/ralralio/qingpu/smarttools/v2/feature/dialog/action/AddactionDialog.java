/*
 * Wraps a bottom-anchored, non-cancelable dialog around AddactionViewModel and passes its work on
 * to that view model. show first lets the base dialog show itself. It then asks the view model to
 * initialize its views and to run its own show step, in that order. setInputType and initList pass
 * straight through to the view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAddactionBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_addaction)
public final class AddactionDialog extends BaseDialog<AddactionViewModel, DlgAddactionBinding> {

    @Inject
    public AddactionDialog(RxAppCompatActivity appCompatActivity, AddactionViewModel viewModel) {
        super(BDialog.newDialog(appCompatActivity).setGravity(Gravity.BOTTOM).setCancelable(false), viewModel);
    }

    @AfterViews
    void afterViews() {
        viewModel.afterView();
    }

    @Override
    public void show() {
        // Runs before the view model calls, so both act on the dialog after the base class has
        // shown it.
        super.show();
        viewModel.initView();
        viewModel.show();
    }

    public void setInputType(int type) {
        viewModel.setInputType(type);
    }

    public void initList() {
        viewModel.initList();
    }
}
