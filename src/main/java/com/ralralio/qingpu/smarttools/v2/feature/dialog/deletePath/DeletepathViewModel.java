/*
 * Holds the cancel and confirm commands for the delete-path dialog. Both close the dialog through
 * the inherited dialog field, and only confirm tells the rest of the app.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath;

import com.ralralio.qingpu.smarttools.databinding.DlgDeletepathBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class DeletepathViewModel extends BDViewModel<DlgDeletepathBinding> {

    @Inject
    public DeletepathViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Cancel only dismisses the dialog and posts no message, so listeners never learn that it was
     * dismissed.
     */
    public ReplyCommand cancel=new ReplyCommand(()->{

        dialog.dismiss();

    });

    public ReplyCommand sure=new ReplyCommand(()->{
        // Posts the token SURE_DELETE_PATH through the default Messenger before dismissing. Any
        // subscriber to that exact string reacts to the confirmation.
        Messenger.getDefault().sendNoMsg("SURE_DELETE_PATH");
        dialog.dismiss();

    });
}
