/*
 * Button handlers for DelcalpathDialog. Each of the two ReplyCommands posts a boolean on the
 * default Messenger under the "DEL_CALCULATION" token and then closes the inherited dialog.
 * Receivers tell confirm from cancel by that boolean: false for cancel, true for sure.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath;

import com.ralralio.qingpu.smarttools.databinding.DlgDelcalpathBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class DelcalpathViewModel extends BDViewModel<DlgDelcalpathBinding> {

    @Inject
    public DelcalpathViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * The reply is sent before dismiss, so listeners hear the answer while the dialog is still
     * open.
     */
    public ReplyCommand cancel = new ReplyCommand(() -> {
        Messenger.getDefault().send(false, "DEL_CALCULATION");
        dialog.dismiss();
    });

    public ReplyCommand sure = new ReplyCommand(() -> {
        Messenger.getDefault().send(true, "DEL_CALCULATION");
        dialog.dismiss();
    });
}
