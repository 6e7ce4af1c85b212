/*
 * Button handlers for DelDialog. Cancel only closes the dialog and posts nothing. Sure posts the
 * "DELETE_ITEM" token on the default Messenger with no payload, then closes, so listeners hear
 * only confirmations.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem;

import com.ralralio.qingpu.smarttools.databinding.DlgDelBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class DelViewModel extends BDViewModel<DlgDelBinding> {

    @Inject
    public DelViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();
    });

    public ReplyCommand sure = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("DELETE_ITEM");
        dialog.dismiss();
    });
}
