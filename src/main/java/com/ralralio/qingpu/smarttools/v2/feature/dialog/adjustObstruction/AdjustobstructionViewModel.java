/*
 * Holds the state of the obstruction dialog and exposes one command that closes it. The class is
 * marked @PerActivity and takes its activity by injection.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction;

import com.ralralio.qingpu.smarttools.databinding.DlgAdjustobstructionBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class AdjustobstructionViewModel  extends BDViewModel<DlgAdjustobstructionBinding> {
    /**
     * Dismisses the dialog the base class links to this view model. The null check skips the call
     * when no dialog is attached yet.
     */
    public ReplyCommand close = new ReplyCommand(()-> {
        if (dialog != null) {
            dialog.dismiss();
        }
    });
    @Inject
    public AdjustobstructionViewModel(RxAppCompatActivity context) {
        super(context);

    }
}
