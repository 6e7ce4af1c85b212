/*
 * Holds the actions of the edit-object dialog. setData stores the target model; each action
 * command dismisses the inherited dialog, then, if a model is set, posts it through the default
 * Messenger under its own token, and the delete action posts after a 400 ms delay.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject;

import com.ralralio.qingpu.smarttools.databinding.DlgEditobjectBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.BaseStructureModel;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class EditobjectViewModel extends BDViewModel<DlgEditobjectBinding> {

    /**
     * Model the commands act on; null until setData runs, and it stays set across dismissals until
     * replaced.
     */
    private BaseStructureModel data;

    @Inject
    public EditobjectViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand rename =
            new ReplyCommand<>(() -> {
                // Dismissing comes before the null check, so the dialog closes even when there is
                // nothing to send.
                dialog.dismiss();
                if (data == null) return;
                Messenger.getDefault().send(data, "RENAME_WIDGET");
            });

    public ReplyCommand edit =
            new ReplyCommand<>(() -> {
                dialog.dismiss();
                if (data == null) return;
                Messenger.getDefault().send(data, "EDIT_WIDGET");
            });

    public ReplyCommand viewInAr =
            new ReplyCommand<>(() -> {
                dialog.dismiss();
                if (data == null) return;
                Messenger.getDefault().send(data, "VIEW_IN_AR");
            });

    public ReplyCommand dulicate =
            new ReplyCommand<>(() -> {
                dialog.dismiss();
                if (data == null) return;
                Messenger.getDefault().send(data, "DUPLICATE_WIDGET");
            });

    public ReplyCommand delete =
            new ReplyCommand<>(() -> {
                dialog.dismiss();
                if (data == null) return;
                // data is captured now, so a setData call within the 400 ms does not change
                // which model goes out with CANCEL_COLLECTION.
                final BaseStructureModel target = data;
                // The timer emits off the main thread; observeOn moves the send back to the
                // Android main thread, 400 ms after the tap, by which point the dismiss has
                // already run.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> Messenger.getDefault().send(target, "CANCEL_COLLECTION"));
            });

    public ReplyCommand cancel =
            new ReplyCommand<>(() -> dialog.dismiss());

    /**
     * Replaces the target; passing null makes every action command close the dialog without
     * sending.
     */
    public void setData(BaseStructureModel data) {
        this.data = data;
    }
}
