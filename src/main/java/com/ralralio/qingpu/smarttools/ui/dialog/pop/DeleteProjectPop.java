/*
 * Full-screen confirmation popup for deleting a project. Either button closes the popup and then
 * broadcasts its own no-payload message through the default Messenger, so whoever registered for
 * those tokens decides what happens next. The constructor calls initView itself, after the base
 * class has received the content view.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BasePopupWindow;
import library.messenger.Messenger;
import library.view.BaseTextView;

public class DeleteProjectPop extends BasePopupWindow {
    private BaseTextView tvCancel;
    private BaseTextView tvSure;

    @Override
    public void initView() {

        setOutsideTouchable(false);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvSure = contentView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the message is sent, so a receiver sees it already
                // closed.
                dismiss();
                Messenger.getDefault().sendNoMsg("DELTE_PROJECT_CACEL");
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DELTE_PROJECT_SURE");
            }
        });

    }

    public DeleteProjectPop(View outerView, View contentView, Context pContext,int type) {
        super(outerView, contentView, pContext,type);
        initView();
    }
}
