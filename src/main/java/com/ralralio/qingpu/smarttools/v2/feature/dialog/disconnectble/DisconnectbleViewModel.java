/*
 * Holds the final cancel and confirm commands for the disconnect dialog. Each one posts its own
 * token through the default Messenger and then dismisses the inherited dialog.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble;

import com.ralralio.qingpu.smarttools.databinding.DlgDisconnectbleBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class DisconnectbleViewModel extends BDViewModel<DlgDisconnectbleBinding> {

    @Inject
    public DisconnectbleViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public final ReplyCommand cancel=new ReplyCommand(()->{

        // Posts BLE_OPERATE_CANCEL before dismissing, so listeners can tell a cancel apart from a
        // confirmed disconnect.
        Messenger.getDefault().sendNoMsg("BLE_OPERATE_CANCEL");
        dialog.dismiss();
    });
    public final ReplyCommand  sure=new ReplyCommand(()->{
        // Posts BLE_OPERATE_DISCONNECT before dismissing. Any subscriber to that string reacts
        // while the dialog is still open.
        Messenger.getDefault().sendNoMsg("BLE_OPERATE_DISCONNECT");
        dialog.dismiss();
    });

}
