/*
 * Keeps the name being edited and the original name, and exposes a done command that validates the
 * new name and broadcasts it. setData should run first so that oldName holds the value to compare
 * against; otherwise oldName stays an empty string.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.DlgEditBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.StrUtil;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class EditViewModel extends BDViewModel<DlgEditBinding> {

    public ObservableField<String> bleName = new ObservableField<>();
    public String oldName="";

    @Inject
    public EditViewModel(RxAppCompatActivity context) {
        super(context);
    }

    public final ReplyCommand done = new ReplyCommand(()->{
        // The name is trimmed before the checks, so input made only of spaces counts as blank and
        // the dialog stays open.
        String name = bleName.get().trim();
        if (StrUtil.isBlank(name))
            return;
        // Names longer than six characters are rejected without a message. For example, "Sensor1"
        // (7 characters) keeps the dialog open, while "Sensor" (6 characters) passes.
        if (name.length()>6)
            return;
        // Only a changed name is sent under the BLE_OPERATE_EDIT_NAME token; an unchanged name
        // just closes the dialog.
        if (!bleName.get().trim().equals(oldName))
            Messenger.getDefault().send(bleName.get().trim(), "BLE_OPERATE_EDIT_NAME");
        dialog.dismiss();
    });

    public void setData(String oldName) {
        bleName.set(oldName);
        this.oldName = oldName;
    }
}
