/*
 * Handles the two buttons of the save-measurement confirmation dialog. sure closes the dialog and
 * then broadcasts a SAVE_MEASUREMENT message with no payload through Messenger. cancel only closes
 * the dialog.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement;

import com.ralralio.qingpu.smarttools.databinding.DlgSavemeasurementBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class SavemeasurementViewModel extends BDViewModel<DlgSavemeasurementBinding> {

    @Inject
    public SavemeasurementViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand sure = new ReplyCommand(() -> {
        dialog.dismiss();
        // The send happens after dismiss has been called, so listeners run with the dialog already
        // told to close.
        Messenger.getDefault().sendNoMsg("SAVE_MEASUREMENT");
    });

    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();
    });
}
