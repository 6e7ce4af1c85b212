/*
 * Shows the estimator as a full-size, bottom-aligned dialog and leaves all of its work to
 * EstimatorViewModel. show calls super.show and then runs the view model's setup steps in a fixed
 * order. dismiss undoes the message registration made in show. The public methods are thin
 * pass-throughs that let the owner feed results back into the view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgNewEstimatorBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_new_estimator)
public final class EstimatorDialog extends BaseDialog<EstimatorViewModel, DlgNewEstimatorBinding> {

    /**
     * The dialog settings are fixed here: not cancelable, bottom gravity, MATCH_PARENT for both
     * width and height.
     */
    @Inject
    public EstimatorDialog(RxAppCompatActivity activity, EstimatorViewModel viewModel) {
        super(BDialog
                .newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                viewModel);
    }

    @AfterViews
    void afterViews() {
        viewModel.afterViews();
    }

    @Override
    public void show() {
        // Messages are registered first, so their handlers exist before the guide check and the
        // list and view setup run. The history list is initialised with false.
        super.show();
        viewModel.registerMsg();
        viewModel.checkGuide();
        viewModel.initList();
        viewModel.initHisList(false);
        viewModel.initView();
        viewModel.setViewViewModels();
    }

    public void saveCalName(ActionData actionData) {
        viewModel.saveCalName(actionData);
    }

    public void delCal(MeasurementData data) {
        viewModel.delCal(data);
    }

    @Override
    public void dismiss() {
        // Each show registers handlers and each dismiss removes them, so the two calls must stay
        // paired.
        super.dismiss();
        Log.v("Estimator", "unregisterMsg");
        viewModel.unregisterMsg();
    }

    public void initData() {
        viewModel.initData();
    }
}
