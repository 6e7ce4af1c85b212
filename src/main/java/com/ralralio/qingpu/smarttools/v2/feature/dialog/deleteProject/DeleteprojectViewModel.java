/*
 * Holds the confirm and cancel commands for the delete-item dialog. Unlike the delete-path dialog,
 * both commands post a token, so listeners hear about either choice.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject;

import com.ralralio.qingpu.smarttools.databinding.DlgDeleteprojectBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class DeleteprojectViewModel extends BDViewModel<DlgDeleteprojectBinding> {

    @Inject
    public DeleteprojectViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand sure=new ReplyCommand(()->{
        // Here the dialog is dismissed first and the token DELTE_ITEM_SURE is posted second.
        // Listeners therefore run after the dismiss call.
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("DELTE_ITEM_SURE");
    });

    public ReplyCommand cancel=new ReplyCommand(()->{
        // Cancel also dismisses first, then posts DELTE_ITEM_CACEL. Subscribers must match that
        // spelling exactly.
        dialog.dismiss();
        Messenger.getDefault().sendNoMsg("DELTE_ITEM_CACEL");
    });
}
