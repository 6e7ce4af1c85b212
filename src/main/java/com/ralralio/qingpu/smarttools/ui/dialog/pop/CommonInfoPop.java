/*
 * Centered, non-cancelable dialog that shows one message and an OK button that only closes it. The
 * constructor wires the button, and setContext fills in the text afterwards.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.view.BaseTextView;

public class CommonInfoPop extends BDialog {
    private Context context;

    private BaseTextView tvContent;
    private BaseTextView tvOk;
    public CommonInfoPop(Context context) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setLayoutId(R.layout.dialog_common_info)
                        .setMargin(200, 0, 200, 0)
        );
        this.context = context;
        initUI();
    }

    private void initUI() {
        tvContent = getContentView().findViewById(R.id.tv_content);
        tvOk = getContentView().findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Writes the given string into the message view, replacing any earlier text; it can be called
     * again to change the message.
     */
    public void setContext(String path) {
        tvContent.setText(path);
    }
}
