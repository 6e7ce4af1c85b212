/*
 * Shows a centered name-entry dialog for exports whose logic lives in CreatedxfViewModel. Every
 * opening resets the view model to its type chooser, clears the name and disables done, and every
 * closing hides the keyboard for the name field.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf;

import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatedxfBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.DeviceUtil;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_createdxf)
public final class CreatedxfDialog extends BaseDialog<CreatedxfViewModel, DlgCreatedxfBinding> {

    @Inject
    public CreatedxfDialog(RxAppCompatActivity activity, CreatedxfViewModel viewModel) {
        super(BDialog.newDialog(activity).setGravity(Gravity.CENTER)
                .setMargin(150, 0, 150, 0), viewModel);
    }

    @AfterViews
    void afterViews() {
        // Registering a listener makes the root clickable, so taps on the dialog body are consumed
        // here rather than passed on to its parent.
        binding.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void showPlottFile(boolean show) {
        viewModel.showPlottFile(show);
    }

    @Override
    public void show() {
        super.show();
        viewModel.reset();
        binding.edName.setText("");
        binding.ivDone.setEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DeviceUtil.hideSoftKeyboard(context, binding.edName);
    }

}
