/*
 * Centred, cancelable loading dialog built on the dlg_loading layout and a LoadingViewModel, both
 * handed in by injection; it only sets up the window.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.loading;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgLoadingBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_loading)
public final class LoadingDialog extends BaseDialog<LoadingViewModel, DlgLoadingBinding> {
    @Inject
    public LoadingDialog(RxAppCompatActivity activity, LoadingViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                ,viewModel);
    }
    /**
     * Runs once the views are bound; the loading layout needs no extra setup, so the body is
     * empty.
     */
    @AfterViews
    void afterViews() {
    }
}
