/*
 * Shows a centered, cancelable dialog built on the dlg_saveestimator layout and forwards its
 * lifecycle to SaveestimatorViewModel. The caller passes a distance string through setDistStr any
 * time before the user presses done. show opens the dialog and then runs the view model's init.
 * dismiss closes it and then hides the keyboard.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveestimatorBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_saveestimator)
public final class SaveestimatorDialog extends BaseDialog<SaveestimatorViewModel, DlgSaveestimatorBinding> {

    @Inject
    public SaveestimatorDialog(RxAppCompatActivity activity, SaveestimatorViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                , viewModel);
    }

    @AfterViews
    void afterViews() {
    }

    public void setDistStr(String distStr){
        viewModel.setDistStr(distStr);
    }

    @Override
    public void show() {
        super.show();
        // init runs on every show, so the name typed during an earlier show is cleared and the
        // save button starts disabled again.
        viewModel.init();
    }

    public void dismiss(){
        super.dismiss();
        viewModel.dismiss();
    }
}
