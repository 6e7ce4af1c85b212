/*
 * Centered, non-cancelable dialog that shows a title, a message and an OK button that only closes
 * it. setContext fills in the title and the message together after construction. The message view
 * is a plain TextView, while the title uses the library's BaseTextView.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.view.BaseTextView;

public class CommonTitleInfoPop extends BDialog {
    private Context context;


    private BaseTextView tvOk,tvTitle;
    private TextView tvContent;
    public CommonTitleInfoPop(Context context) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setLayoutId(R.layout.dialog_common_title_info)
                        .setMargin(200, 0, 200, 0)
        );
        this.context = context;
        initUI();
    }

    private void initUI() {
        tvContent = getContentView().findViewById(R.id.tv_content);
        tvTitle = getContentView().findViewById(R.id.tv_title);
        tvOk = getContentView().findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets both texts in one call; passing null for either one shows that view as empty.
     */
    public void setContext(String path , String title) {
        tvContent.setText(path);
        tvTitle.setText(title);
    }
}
