/*
 * Bottom-anchored dialog that shows the dlg_editobject layout and hands its model to
 * EditobjectViewModel, whose commands close the dialog and post that model through Messenger.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgEditobjectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.model.BaseStructureModel;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_editobject)
public final class EditobjectDialog extends BaseDialog<EditobjectViewModel, DlgEditobjectBinding> {

    @Inject
    public EditobjectDialog(RxAppCompatActivity activity, EditobjectViewModel viewModel) {
        super(BDialog.newDialog(activity).setGravity(Gravity.BOTTOM), viewModel);
    }

    @AfterViews
    void afterViews() {
    }

    /**
     * Forwards to the view model; call it before the user taps a command, since each action
     * command returns without sending anything while the model is null.
     */
    public void setData(BaseStructureModel data) {
        viewModel.setData(data);
    }
}
