/*
 * Holds the two button commands of the save-widget dialog. Each command dismisses the dialog and
 * then, after a 300 ms RxJava timer, posts a message with no payload through the default Messenger
 * on the main thread. The two commands differ only in the message string they send.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget;

import com.ralralio.qingpu.smarttools.databinding.DlgSavewidgetBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class SavewidgetViewModel extends BDViewModel<DlgSavewidgetBinding> {
    /**
     * Cancel path: CANCEL_SAVE_WIDGET is posted only after the timer fires, so receivers run 300
     * ms after dismiss has been called rather than inside the same click.
     */
    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> Messenger.getDefault().sendNoMsg("CANCEL_SAVE_WIDGET"));
    });


    /**
     * Confirm path, following the same dismiss-then-delayed-send sequence as cancel but posting
     * SAVE_WIDGET instead.
     */
    public ReplyCommand sure = new ReplyCommand(() -> {
        dialog.dismiss();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> Messenger.getDefault().sendNoMsg("SAVE_WIDGET"));
    });


    @Inject
    public SavewidgetViewModel(RxAppCompatActivity activity) {
        super(activity);
    }
}
