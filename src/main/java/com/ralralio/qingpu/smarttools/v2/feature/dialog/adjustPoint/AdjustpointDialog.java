/*
 * Shows a short, centred, non-cancellable result message after a distance adjustment. Callers pass
 * the outcome to setContent: the view model picks the matching text, the dialog shows itself, and
 * a one-second timer dismisses it on the main thread.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustpointBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableTimer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_adjustpoint)
public final class AdjustpointDialog extends BaseDialog<AdjustpointViewModel, DlgAdjustpointBinding> {

    @Inject
    public
    AdjustpointDialog(RxAppCompatActivity context, AdjustpointViewModel viewModel) {
        super(BDialog.newDialog(context)
                .setCancelable(false)
                .setMargin(200, 0, 200, 0)
                .setGravity(Gravity.CENTER), viewModel);
    }



    @AfterViews
    void afterViews() {

    }

    /**
     * The text is set before show() so the dialog opens with the right message. For example,
     * setContent(false) shows the failure string and the dialog hides about one second later.
     */
    public void setContent(boolean success) {
        viewModel.setContent(success);
        show();
        // The timer emits once after one second, and observeOn moves the dismiss call onto the
        // Android main thread, where view operations must run.
        FlowableTimer.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong-> dismiss());

    }
}
