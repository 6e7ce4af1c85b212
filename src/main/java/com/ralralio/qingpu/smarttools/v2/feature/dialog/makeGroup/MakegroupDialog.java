/*
 * Centred, cancelable dialog with side margins that lists projects as move targets; it leaves the
 * list contents to MakegroupViewModel and rebuilds them each time it is shown.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgMakegroupBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_makegroup)
public final class MakegroupDialog extends BaseDialog<MakegroupViewModel, DlgMakegroupBinding> {
    @Inject
    public MakegroupDialog(RxAppCompatActivity activity, MakegroupViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setGravity(Gravity.CENTER)
                .setMargin(50,0,50,0)
                .setCancelable(true)
                ,viewModel);
    }
    @Override
    public void show() {
        // The list is rebuilt before the window appears, so each opening shows the projects stored
        // at that moment.
        viewModel.show();
        super.show();
    }

    @AfterViews
    void afterViews() {

    }

}
