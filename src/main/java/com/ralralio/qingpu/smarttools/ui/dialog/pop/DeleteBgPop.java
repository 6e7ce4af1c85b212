/*
 * Bottom-aligned, cancelable sheet that offers ways to change the background. Each option closes
 * the sheet and broadcasts a parameterless Messenger event naming the action, so the screen
 * listening for it does the work; the cancel button only closes the sheet. The fourth option
 * appears only when a stored preference marks AR as supported.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.view.BaseTextView;

public class DeleteBgPop extends BDialog {
    private BaseTextView tvCancel,
                            item1,
                            item2,
                            item3;
    private LinearLayout item4;
    public DeleteBgPop(Context context) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .setLayoutId(R.layout.dialog_delete_bg_from)
                        .setMargin(0, 0, 0, 0)
        );
        initUI();
    }

    private void initUI() {
        tvCancel = getContentView().findViewById(R.id.tv_cancel);
        item1 = getContentView().findViewById(R.id.item1);
        item2 = getContentView().findViewById(R.id.item2);
        item3 = getContentView().findViewById(R.id.item3);
        item4 = getContentView().findViewById(R.id.item4);
        // The preference is read once at construction and defaults to false, so the AR option
        // stays hidden until the flag is saved as true and a new sheet is built.
        item4.setVisibility(SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The first three options call dismiss before sending their event, while item4 sends its
        // event first and then dismisses.
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DELETE_BG");
            }
        });

        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("CLICK_WHEEL_BG");
            }
        });

        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("CHOOSE_FROM_PHOTO_LIB");
            }
        });
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().sendNoMsg("CHOOSE_FROM_AR");
                dismiss();
            }
        });


    }

}
