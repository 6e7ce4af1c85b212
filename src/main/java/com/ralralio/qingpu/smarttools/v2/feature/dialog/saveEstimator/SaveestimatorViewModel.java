/*
 * Backs the save-estimator name dialog. It holds the typed name and a distance string set by the
 * dialog, and enables the save button only while text is present. On done it sends the pair to
 * Messenger listeners. init must run on each show to clear the field, disable the button and open
 * the keyboard; dismiss hides the keyboard.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.DlgSaveestimatorBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

@PerActivity
public class SaveestimatorViewModel extends BDViewModel<DlgSaveestimatorBinding> {

    /**
     * init does not reset this field, so a value set for an earlier show stays until setDistStr
     * replaces it.
     */
    String distStr = "";

    @Inject
    public SaveestimatorViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ObservableField<String> value = new ObservableField<>();

    public void setDistStr(String distStr){
        this.distStr = distStr;
    }

    public ReplyCommand done = new ReplyCommand(() -> {
        // Done does nothing while either the typed name or the distance string is empty, so no
        // message is sent and the dialog stays open.
        if (StrUtil.isEmpty(value.get())
                || StrUtil.isEmpty(distStr))
            return;
        DeviceUtil.hideSoftKeyboard(activity,binding.et);
        HashMap<String,String> map = new HashMap<>();
        // The map always holds exactly one entry, keyed by the typed name with the distance string
        // as its value, and is sent under the SAVE_CAL_NAME tag.
        map.put(value.get(),distStr);
        Messenger.getDefault().send(map,"SAVE_CAL_NAME");
        dialog.dismiss();
    });



    public ReplyCommand<String> afterTextChangedCommand = new ReplyCommand<String>((data) -> {
        // Runs on each text change. Dimming to 0.3 alpha and disabling the button for empty text
        // matches the emptiness guard in done.
        if (StrUtil.isEmpty(data)){
            binding.tvSave.setAlpha(0.3f);
            binding.tvSave.setEnabled(false);
        } else {
            binding.tvSave.setAlpha(1);
            binding.tvSave.setEnabled(true);
        }
    });

    public void init(){
        value.set("");
        binding.et.setFocusableInTouchMode(true);
        binding.tvSave.setAlpha(0.3f);
        binding.tvSave.setEnabled(false);
        DeviceUtil.showSoftInput(activity,binding.et);
    }

    public void dismiss(){
        DeviceUtil.hideSoftKeyboard(activity,binding.et);
    }
}
