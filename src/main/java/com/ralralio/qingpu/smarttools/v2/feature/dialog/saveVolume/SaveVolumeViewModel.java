/*
 * Backs the volume-name dialog. saveName holds the typed text; sure sends it under
 * SAVE_VOLUME_NAME and closes the dialog, while cancel just closes it. init is called on each
 * show: it clears the text, focuses the field and opens the keyboard after a delay. dismiss hides
 * the keyboard.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume;

import android.os.Handler;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.DlgSaveVolumeNameBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

@PerActivity
public class SaveVolumeViewModel extends BDViewModel<DlgSaveVolumeNameBinding> {

    @Inject
    public SaveVolumeViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ObservableField<String> saveName = new ObservableField<>();

    public ReplyCommand cancel = new ReplyCommand(() -> {
        dialog.dismiss();
    });

    public ReplyCommand sure = new ReplyCommand(() -> {
        // An empty name leaves the dialog open and sends nothing.
        if (StrUtil.isEmpty(saveName.get())){
            return;
        }
        Messenger.getDefault().send(saveName.get(),"SAVE_VOLUME_NAME");
        dialog.dismiss();
    });
    public void init(){
        saveName.set("");
        // Focus and keyboard setup are skipped entirely when the field reference is null.
        if (binding.etSaveName != null){
            binding.etSaveName.setFocusable(true);
            binding.etSaveName.setFocusableInTouchMode(true);
            binding.etSaveName.requestFocus();
            // The keyboard is requested 300 ms after focus instead of at once. new Handler() binds
            // to the calling thread's Looper, so init must run on a thread that has one, such as
            // the main thread.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    DeviceUtil.showSoftInput(activity,binding.etSaveName);
                }

            }, 300);
        }
    }

    public void dismiss(){
        DeviceUtil.hideSoftKeyboard(activity,binding.etSaveName);
    }
}
