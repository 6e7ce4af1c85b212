/*
 * Asks the user to confirm a deletion with no and yes buttons. Both buttons dismiss the dialog,
 * and only yes broadcasts the payload-free DLG_DEL_SURE message through the Messenger for
 * whichever component registered that token. onResume re-centres the window and narrows it on each
 * resume.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSearchDlgBinding;

import library.base_ui.BaseDialogFeagment;
import library.messenger.Messenger;

import v2.utils.DeviceUtil;

public class DelDlg extends BaseDialogFeagment {

    private DlgSearchDlgBinding binding;

    @Override
    public int getRootViewId() {
        return  R.layout.dlg_search_dlg;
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
            lp.gravity = Gravity.CENTER;
            // Leaves 60 dp of horizontal margin in total; for example, if dip2px(60) gives 180 px
            // on a 1080 px screen, the dialog is 900 px wide.
            lp.width = DeviceUtil.getScreenW() - DeviceUtil.dip2px(60);// 这里设置了宽
            dialogWindow.setAttributes(lp);// 将属性应用到窗口
        }
    }

    @Override
    public void initUI() {
        binding = DataBindingUtil.bind(getContentView());

        binding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sent after dismiss and carries no data, so the receiver must already know which
                // item is being deleted.
                Messenger.getDefault().sendNoMsg("DLG_DEL_SURE");
            }
        });

    }
}
