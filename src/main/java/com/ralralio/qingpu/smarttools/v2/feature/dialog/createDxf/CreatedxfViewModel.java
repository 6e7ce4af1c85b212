/*
 * Runs a two-step export dialog. Step one shows the choices, and picking DXF, JPG or CSV stores
 * type 0, 1 or 2, sets the title and calls export. That hides the choices and focuses the name
 * field with the keyboard. Step two ends in done, which posts the typed name on the default
 * Messenger under one key per type and dismisses. The share and PDF choices skip naming and just
 * dismiss and post a bare message, and reset returns to step one.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatedxfBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.servise.SmartWheelConfig;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

@PerActivity
public class CreatedxfViewModel extends BDViewModel<DlgCreatedxfBinding> {
    /**
     * Name typed in step two; done reads it and does nothing while StrUtil.isEmpty reports it
     * empty.
     */
    public ObservableField<String> value = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<String>(Static.CONTEXT.getString(R.string.enter_file_name));
    public ObservableInt typeShow = new ObservableInt(View.VISIBLE);
    public ObservableInt showPlottFile = new ObservableInt(View.GONE);
    /**
     * 0 is DXF, 1 is JPG and 2 is CSV. It picks the message key in done, and any other value sends
     * nothing but still closes the dialog.
     */
    private int type = 0;
    public ReplyCommand exportDxf = new ReplyCommand(() -> {
        type = 0;
        title.set(Static.CONTEXT.getString(R.string.enter_file_name));

        export();
    });
    public ReplyCommand exportJpg = new ReplyCommand(() -> {
        type = 1;
        title.set(Static.CONTEXT.getString(R.string.enter_image_name));

        export();
    });
    public ReplyCommand exportCsv = new ReplyCommand(() -> {
        type = 2;
        title.set(Static.CONTEXT.getString(R.string.enter_file_name));

        export();
    });

    /**
     * Closes without asking for a name and restores the default title for the next opening.
     */
    public ReplyCommand exportFile = new ReplyCommand(() -> {
        dialog.dismiss();
        title.set(Static.CONTEXT.getString(R.string.enter_file_name));

        Messenger.getDefault().sendNoMsg("SHARE_FILE");
    });

    public ReplyCommand exportPdf = new ReplyCommand(() -> {
        dialog.dismiss();
        title.set(Static.CONTEXT.getString(R.string.enter_file_name));

        Messenger.getDefault().sendNoMsg("EXPORT_DATA");
    });

    /**
     * Example: with type 1 and name "plan", done first resets the JPG export values and adjusts
     * the screen through SmartWheelConfig, then posts "plan" under EXPORT_JPG_NAME.
     */
    public ReplyCommand done = new ReplyCommand(() -> {
        if (StrUtil.isEmpty(value.get())) return;
        if (type == 0) {
            Messenger.getDefault().send(value.get(), "EXPORT_DXF_NAME");
        } else if (type == 1) {
            SmartWheelConfig.getInstance().exportJpgResetvalue();
            SmartWheelConfig.getInstance().adjustScreen();
            Messenger.getDefault().send(value.get(), "EXPORT_JPG_NAME");
        } else if (type == 2) {
            Messenger.getDefault().send(value.get(), "EXPORT_CSV_NAME");
        }

        DeviceUtil.hideSoftKeyboard(activity, binding.edName);
        dialog.dismiss();

    });

    /**
     * Keeps done enabled only while the name is non-empty, matching show, which disables it after
     * clearing the field.
     */
    public ReplyCommand<String> afterTextChangedCommand = new ReplyCommand<String>((String s) -> {
        if (StrUtil.isEmpty(s)) {
            binding.ivDone.setEnabled(false);
        } else {
            binding.ivDone.setEnabled(true);
        }

    });

    @Inject
    public CreatedxfViewModel(RxAppCompatActivity activity) {
        super(activity);


    }

    public void showPlottFile(boolean show) {
        if (show) {
            showPlottFile.set(View.VISIBLE);
        } else {
            showPlottFile.set(View.GONE);
        }
    }

    public void export() {
        typeShow.set(View.GONE);

        // The field is made focusable before requestFocus because Android ignores focus requests
        // on a view that cannot take focus.
        binding.edName.setFocusable(true);
        binding.edName.setFocusableInTouchMode(true);
        binding.edName.requestFocus();
        DeviceUtil.showSoftInput(activity, binding.edName);
    }

    public void reset() {
        typeShow.set(View.VISIBLE);
        type = 0;
    }

    public void setType(int type) {
        this.type = type;
    }


}
