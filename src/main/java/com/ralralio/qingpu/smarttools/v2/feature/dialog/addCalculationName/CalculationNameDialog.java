/*
 * Cancelable dialog pinned to the top of the screen that hosts the calculation-name form. Its side
 * margins are 100 raw pixels, and its top margin is 150 dp converted to pixels. It forwards its
 * lifecycle to CalculationNameViewModel: after showing, the view model clears and focuses the
 * input, and after closing, it hides the soft keyboard. getRoot() exposes the layout's llRoot view
 * to callers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName;

import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCalculationNameBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.DeviceUtil;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_calculation_name)
public final class CalculationNameDialog extends BaseDialog<CalculationNameViewModel, DlgCalculationNameBinding> {

    @AfterViews
    void afterViews() {


    }

    @Inject
    public CalculationNameDialog(RxAppCompatActivity activity, CalculationNameViewModel viewModel) {
        super(BDialog.newDialog(activity).setCancelable(true).setGravity(Gravity.TOP)
                .setMargin(100, DeviceUtil.dip2px(150), 100, 0)
                , viewModel);

    }

    @Override
    public void show() {
        super.show();
        // init runs after super.show() so that the edit text is already attached when focus and
        // the keyboard are requested.
        viewModel.init();
    }

    public View getRoot() {
        return binding.llRoot;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden on every dismissal, including when the view model's own cancel
        // and sure commands close the dialog through this method.
        viewModel.dismiss();
    }
}
