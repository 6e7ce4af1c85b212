/*
 * Holds the message shown by the adjust-point dialog. setContent maps a success flag to one of two
 * string resources and stores the result in an observable field that the bound layout can read.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustpointBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.utils.Static;

import v2.base.BDViewModel;
import v2.di.PerActivity;

@PerActivity
public class AdjustpointViewModel extends BDViewModel<DlgAdjustpointBinding> {
    /**
     * Message text, which stays null until setContent is called.
     */
    public ObservableField<String> content = new ObservableField<>();


    @Inject
    public AdjustpointViewModel(RxAppCompatActivity context) {
        super(context);
    }

    public void setContent(boolean success){

        if (success){
            // The strings are read through the context held in Static, not through the activity
            // passed to the constructor; true selects the success text and false the failure text.
            content.set(Static.CONTEXT.getString(R.string.app_dialog_ble_distance_change_suc));
        }else content.set(Static.CONTEXT.getString(R.string.app_dialog_ble_distance_change_fail));

    }
}
