/*
 * Supplies the actions for the project "more" dialog. Rename, share, duplicate and delete each
 * close the dialog and then broadcast a fixed key on Messenger for another listener to handle.
 * Cancel only closes the dialog. Every command uses the inherited dialog field, so that field must
 * be set before any command runs.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore;

import com.ralralio.qingpu.smarttools.databinding.DlgProjectmoreBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ProjectmoreViewModel extends BDViewModel<DlgProjectmoreBinding> {

    @Inject
    public ProjectmoreViewModel(RxAppCompatActivity mContext) {
        super(mContext);
    }

    /**
     * The dialog is dismissed before the message is sent, so the listener handles the request
     * after the sheet has closed.
     */
    public ReplyCommand rename = new ReplyCommand<>(() -> {
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("FILE_RENAME");
    });

    public ReplyCommand share = new ReplyCommand<>(() -> {
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("FILE_SHARE");
    });

    /**
     * Listeners must subscribe to exactly this key string, "FILE_DULICATE", spelled as it stands.
     */
    public ReplyCommand dulicate = new ReplyCommand<>(() -> {
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("FILE_DULICATE");
    });

    public ReplyCommand delete = new ReplyCommand<>(() -> {
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("FILE_DELETE");
    });

    public ReplyCommand cancel = new ReplyCommand<>(() -> {
        dialog.dismiss();
    });
}
