/*
 * View model for the add-background dialog. Each of its two commands first closes the dialog and
 * then posts an integer choice under the "AR_BG_TYPE" token through the default Messenger, so any
 * receiver registered for that token learns which option was picked.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg;

import com.ralralio.qingpu.smarttools.databinding.DlgAddbgBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class AddbgViewModel extends BDViewModel<DlgAddbgBinding> {

    @Inject
    public AddbgViewModel(RxAppCompatActivity activity) {
        super(activity);
    }




    public ReplyCommand title = new ReplyCommand(() -> {
        dialog.dismiss();
        // This command sends 0 and scale sends 1; receivers tell the options apart only by this
        // value.
        Messenger.getDefault().send(0, "AR_BG_TYPE");
    });

    public ReplyCommand scale = new ReplyCommand(() -> {
        dialog.dismiss();
        Messenger.getDefault().send(1, "AR_BG_TYPE");

    });


}
