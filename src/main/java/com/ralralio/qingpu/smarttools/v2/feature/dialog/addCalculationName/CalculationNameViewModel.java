/*
 * Holds the name typed into the calculation-name dialog and acts on it. The sure command sends a
 * non-empty name under "SAVE_CALCULATION_NAME" through the default Messenger and then closes the
 * dialog. The cancel command only closes the dialog. The dialog calls init() after showing, which
 * clears the name and focuses the edit text, and calls dismiss() after closing, which hides the
 * keyboard.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName;

import android.os.Handler;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.DlgCalculationNameBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

@PerActivity
public class CalculationNameViewModel extends BDViewModel<DlgCalculationNameBinding> {

    @Inject
    public CalculationNameViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ObservableField<String> saveName = new ObservableField<>();


    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();

    });
    public ReplyCommand sure = new ReplyCommand(() -> {
        // An empty name leaves the dialog open and sends no message.
        if (StrUtil.isEmpty(saveName.get())) {
            return;
        }
        Messenger.getDefault().send(saveName.get(), "SAVE_CALCULATION_NAME");
        dialog.dismiss();

    });

    public void init() {
        // Clearing the name on every show means an earlier entry never carries over into the next
        // use of the dialog.
        saveName.set("");
        if (binding.etSaveName != null) {
            binding.etSaveName.setFocusable(true);
            binding.etSaveName.setFocusableInTouchMode(true);
            binding.etSaveName.requestFocus();
            // The keyboard request is posted to this thread's looper and runs 300 ms after focus
            // is requested, not immediately.
            new Handler().postDelayed(new Runnable(){
                public void run() {

                    DeviceUtil.showSoftInput(activity, binding.etSaveName);
                }
            }, 300);
        }
    }

    public void dismiss() {
        DeviceUtil.hideSoftKeyboard(activity, binding.etSaveName);
    }
}
