/*
 * Shows the volume-name dialog from dlg_save_volume_name, pinned to the top of the screen and
 * cancelable. Its opening and closing are tied to SaveVolumeViewModel: show runs the view model's
 * init after the base show, and dismiss hides the soft keyboard after the base dismiss.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume;

import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSaveVolumeNameBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.DeviceUtil;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_save_volume_name)
public final class SaveVolumeDialog extends BaseDialog<SaveVolumeViewModel, DlgSaveVolumeNameBinding> {

    @Inject
    public SaveVolumeDialog(RxAppCompatActivity activity, SaveVolumeViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setMargin(100,DeviceUtil.dip2px(150),100,0)
                , viewModel);
    }

    @AfterViews
    void afterViews() {
    }

    public View getRoot(){
        // This reads binding, so it must be called only after the layout has been bound; before
        // that it throws a NullPointerException.
        return binding.llRoot;
    }

    @Override
    public void show() {
        super.show();
        // init clears the previous name and schedules the keyboard, so each show starts with an
        // empty, focused field.
        viewModel.init();

    }

    public void dismiss(){
        super.dismiss();
        viewModel.dismiss();
    }

}
