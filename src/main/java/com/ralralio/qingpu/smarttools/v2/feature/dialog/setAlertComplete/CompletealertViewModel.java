/*
 * Backs the alert-complete dialog. It exposes the body text as an observable field that the layout
 * can bind to, plus a command that only dismisses the dialog; the text is filled in by show(),
 * which the dialog calls after it appears.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCompletealertBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.servise.SmartWheelConfig;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class CompletealertViewModel extends BDViewModel<DlgCompletealertBinding> {
    /**
     * Holds null until show() first sets it.
     */
    public ObservableField<String> alertInfo = new ObservableField<>();


    /**
     * Only dismisses; unlike the save-widget commands, no Messenger message is sent.
     */
    public ReplyCommand done =  new ReplyCommand(() ->{
        dialog.dismiss();
    });

    /**
     * Its action is empty, so invoking this command has no effect.
     */
    public ReplyCommand rootClick = new ReplyCommand(() -> {
        ;
    });

    @Inject
    public CompletealertViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Joins the alert_set_info string, a newline and the distance formatted by DistanceUtil;
     * appending "" turns the value from getAlertDistance into its string form before formatting.
     */
    public void show() {
        alertInfo.set(Static.CONTEXT.getString(R.string.alert_set_info) + "\n" +
                DistanceUtil.getDistanceMFeetYardUnit(SmartWheelConfig.getInstance().getAlertDistance() + "") );
    }
}
