/*
 * Backs one list row bound to an ActionData entry, which is exposed as an observable field for
 * data binding. The addAction command sends a "ADD_ACTION" message with no payload through the
 * default Messenger. Any receiver registered for that tag decides how to react.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathBinding;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class EstimatorItemViewModel extends BViewModel<ItemMeasurementPathBinding> {

    public ObservableField<ActionData> data = new ObservableField<>();
    /**
     * Plain public flag with a getter and setter rather than an observable, so changing it does
     * not by itself refresh bound views.
     */
    public boolean isHasCal = false;

    public ReplyCommand addAction = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("ADD_ACTION");
    });
    public ReplyCommand add = new ReplyCommand(() -> {
    });
    public ReplyCommand sub = new ReplyCommand(() -> {
    });
    public ReplyCommand mul = new ReplyCommand(() -> {
    });
    public ReplyCommand div = new ReplyCommand(() -> {
    });
    public ReplyCommand equal = new ReplyCommand(() -> {
    });

    public EstimatorItemViewModel(ActionData dt) {
        this.data.set(dt);
    }

    public boolean isHasCal() {
        return isHasCal;
    }

    public void setHasCal(boolean hasCal) {
        isHasCal = hasCal;
    }
}
