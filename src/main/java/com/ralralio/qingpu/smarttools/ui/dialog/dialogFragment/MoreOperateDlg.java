/*
 * Shows an action menu for a file, pinned to the bottom of the screen at full width. Rename,
 * share, duplicate and delete each dismiss the dialog first and then broadcast their own
 * payload-free Messenger token. Cancel only dismisses. Whoever registered for those tokens must
 * already know which file the menu was opened for, since nothing identifies it in the message.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgMoreBinding;

import library.base_ui.BaseDialogFeagment;
import library.messenger.Messenger;

import v2.utils.DeviceUtil;

public class MoreOperateDlg extends BaseDialogFeagment {
    private DlgMoreBinding binding;
    @Override
    public int getRootViewId() {
        return R.layout.dlg_more;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取当前窗体
        Window dialogWindow = getDialog().getWindow();
        //得到窗口的管理器
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (dialogWindow != null && windowManager !=null){
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 布局参数
            // Bottom gravity together with the full screen width below makes the menu span the
            // screen's lower edge.
            lp.gravity = Gravity.BOTTOM;
            lp.width = DeviceUtil.getScreenW();// 这里设置了宽
            dialogWindow.setAttributes(lp);// 将属性应用到窗口
        }
    }

    @Override
    public void initUI() {
        binding = DataBindingUtil.bind(getContentView());

        binding.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Token names are matched by receivers as exact strings, including the DULICATE
                // spelling used below, so renaming one here breaks its receiver.
                Messenger.getDefault().sendNoMsg("DLG_FILE_RENAME");
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DLG_FILE_SHARE");
            }
        });
        binding.dulicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DLG_FILE_DULICATE");
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DLG_FILE_DELETE");
            }
        });
        binding.cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending any message.
                dismiss();
            }
        });
    }
}
