/*
 * Bottom-anchored, cancelable dialog that inflates dlg_projectmore and binds it to
 * ProjectmoreViewModel. The constructor configures a BDialog and passes it to BaseDialog together
 * with the injected view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgProjectmoreBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_projectmore)
public final class ProjectmoreDialog extends BaseDialog<ProjectmoreViewModel, DlgProjectmoreBinding> {

    @Inject
    public ProjectmoreDialog(RxAppCompatActivity mRxAppActivity, ProjectmoreViewModel viewModel) {
        super(BDialog.newDialog(mRxAppActivity).setCancelable(true)
                .setGravity(Gravity.BOTTOM), viewModel);
    }

    /**
     * Post-binding hook left empty, so the dialog needs no setup beyond what the layout and view
     * model provide.
     */
    @AfterViews
    void afterViews() {

    }
}
