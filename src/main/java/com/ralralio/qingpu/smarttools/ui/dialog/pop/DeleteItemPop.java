/*
 * Popup window that asks the user to confirm deleting an item, with cancel and sure buttons. Both
 * buttons close the window and then broadcast an event, so listeners hear about a cancel as well
 * as a confirmation. The caller supplies the content view, and initView, which the constructor
 * calls after super, reads it through the inherited contentView field.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BasePopupWindow;
import library.messenger.Messenger;
import library.view.BaseTextView;

public class DeleteItemPop extends BasePopupWindow {

    private BaseTextView tvCancel;
    private BaseTextView tvSure;


    public DeleteItemPop(View contentView, View anchorView, Context con, int width) {
        super(contentView, anchorView, con, width);
        initView();
    }

    @Override
    public void initView() {
        setOutsideTouchable(true);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvSure = contentView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DELTE_ITEM_CACEL");
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Messenger.getDefault().sendNoMsg("DELTE_ITEM_SURE");
            }
        });

    }
}
