/*
 * Backs a list row for one ActionData entry. Its addAction command reads the field when run and
 * sends the current entry to the "ADD_SUB_AREA_DATA" listener through the default Messenger.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemScanBleBinding;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class SubAreaItemViewModel extends BViewModel<ItemScanBleBinding> {

    public ObservableField<ActionData> data = new ObservableField<>();
    public ReplyCommand addAction = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "ADD_SUB_AREA_DATA");
    });

    public SubAreaItemViewModel(ActionData dt) {
        this.data.set(dt);
    }
}
