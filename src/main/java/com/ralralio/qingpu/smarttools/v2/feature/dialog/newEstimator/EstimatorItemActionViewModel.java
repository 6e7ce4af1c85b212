/*
 * Row for one calculation action in the estimator. Every command only posts to Messenger and
 * leaves the work to the receivers. The four operator buttons share the ADD_ACTION key and differ
 * only in the integer they send. The equals command posts nothing while isHasCal is true.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemNewEstimatorBinding;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class EstimatorItemActionViewModel extends BViewModel<ItemNewEstimatorBinding> {
    public ObservableField<ActionData> data = new ObservableField<>();
    /**
     * Set by the owner. While it is true, the equal command is a no-op.
     */
    public boolean isHasCal = false;

    public boolean isHasCal() {
        return isHasCal;
    }

    public void setHasCal(boolean hasCal) {
        isHasCal = hasCal;
    }

    public EstimatorItemActionViewModel(ActionData actionData) {
        this.data.set(actionData);
    }

    /**
     * Posts the whole row view model rather than its ActionData, so the receiver can reach row
     * members such as getBottom.
     */
    public ReplyCommand saveDel = new ReplyCommand(() -> {
        Messenger.getDefault().send(this, "SAVE_CAL_DEL_DATA");
    });

    public ReplyCommand saveCalData = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "SAVE_CAL_DATA");
    });

    /**
     * Operator codes are add 0, sub 1, mul 2 and div 3. The receiver must map them the same way.
     */
    public ReplyCommand add = new ReplyCommand(() -> {
        Messenger.getDefault().send(0, "ADD_ACTION");
    });

    public ReplyCommand sub = new ReplyCommand(() -> {
        Messenger.getDefault().send(1, "ADD_ACTION");
    });

    public ReplyCommand mul = new ReplyCommand(() -> {
        Messenger.getDefault().send(2, "ADD_ACTION");
    });

    public ReplyCommand div = new ReplyCommand(() -> {
        Messenger.getDefault().send(3, "ADD_ACTION");
    });

    /**
     * Also posts the row itself under CAL_EQUAL, but only when no result is recorded yet.
     */
    public ReplyCommand equal = new ReplyCommand(() -> {
        if (isHasCal()) {
            return;
        }
        Messenger.getDefault().send(this, "CAL_EQUAL");
    });

    /**
     * Needs the binding to be set. Before layout, the view's bottom is 0, and afterwards it is
     * measured relative to the parent.
     */
    public int getBottom() {
        return binding.getRoot().getBottom();
    }
}
