/*
 * Centered, non-cancelable dialog laid out by dlg_sort for choosing one of four sort orders. Once
 * the views are bound, afterViews hands control to SortViewModel.afterView, which wires up the
 * switches and enforces that exactly one of them stays on.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.sort;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSortBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_sort)
public final class SortDialog extends BaseDialog<SortViewModel, DlgSortBinding> {

    /**
     * afterView reads the switch views from the binding, so it must not run before the binding is
     * populated.
     */
    @AfterViews
    void afterViews() {
        viewModel.afterView();
    }

    @Override
    public void show() {
        super.show();

    }

    @Inject
    public SortDialog(RxAppCompatActivity activity, SortViewModel viewModel) {
        // Margins of 100 in the first and third arguments, half those of the save-widget dialog.
        super(BDialog.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(100, 0, 100, 0), viewModel);

    }
}
