/*
 * Shows the distance-alarm entry dialog pinned to the top of the screen, with zero margins and no
 * cancel on outside touch, while DiatancealarmViewModel holds all input and state. The view model
 * is wired after views bind and is refreshed on each show.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDiatancealarmBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_diatancealarm)
public final class DiatancealarmDialog extends BaseDialog<DiatancealarmViewModel, DlgDiatancealarmBinding> {

    @Inject
    public DiatancealarmDialog(RxAppCompatActivity act, DiatancealarmViewModel dataVM) {
        super(BDialog.newDialog(act).setCancelable(false).setGravity(Gravity.TOP).setMargin(0,0,0,0),dataVM);
    }
    @AfterViews
    void afterViews(){
        viewModel.afterView();
    }

    @Override
    public void show() {
        // Reload the view model from the stored alarm distance before the dialog becomes visible,
        // so the field reflects that value when it appears.
        viewModel.show();
        super.show();
    }

    public void updateUnit(){
        viewModel.updateText();
    }
}
