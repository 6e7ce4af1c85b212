/*
 * Centered, non-cancelable confirmation dialog for removing an item from the file library. Confirm
 * broadcasts "REMOVE_FROM_LIBRARY" through the default Messenger with no payload, so receivers
 * must already know which item is meant. Cancel only closes.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.messenger.Messenger;
import library.view.BaseTextView;

/**
 *
 * 从文件库中移除
 */

public class RemoveLibraryPop extends BDialog {


    private BaseTextView tvCancel,tvOk;
    private Context context;

    public RemoveLibraryPop(Context context) {
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dialog_remove_library)
                .setMargin(200,0,200,0));
        this.context = context;
        initUI();
    }

    private void initUI(){
        tvCancel = (BaseTextView) getContentView().findViewById(R.id.tv_cancel);
        // In the layout the confirm button is tv_sure; here it is stored as tvOk.
        tvOk = (BaseTextView) getContentView().findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token must match the one receivers register for; it is sent before the
                // dialog closes.
                Messenger.getDefault().sendNoMsg("REMOVE_FROM_LIBRARY");
                dismiss();
            }
        });

    }

}
