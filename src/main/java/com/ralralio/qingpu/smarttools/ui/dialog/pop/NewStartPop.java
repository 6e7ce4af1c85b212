/*
 * Centered, non-cancelable first-use dialog with cancel and confirm buttons. Confirm broadcasts
 * the "SET_NEW_START" signal through the default Messenger with no payload and then closes. Cancel
 * only closes, so nothing is sent.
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
 * 新手使用时弹窗
 */

public class NewStartPop extends BDialog {


    private BaseTextView tvCancel,tvSure;
    private Context context;

    public NewStartPop(Context context) {
        // With setCancelable(false), back press and outside touches do not close it; only the two
        // buttons do. The margins are 200 left and right and 0 top and bottom.
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dialog_new_start)
                .setMargin(200,0,200,0));
        this.context = context;
        initUI();
    }

    private void initUI(){
        tvCancel = (BaseTextView) getContentView().findViewById(R.id.tv_cancel);
        tvSure = (BaseTextView) getContentView().findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only receivers registered for this exact token react; it is sent before the
                // dialog closes.
                Messenger.getDefault().sendNoMsg("SET_NEW_START");
                dismiss();
            }
        });

    }

}
