/*
 * Popup-window form of the info dialog: a message plus an OK button that dismisses the window. The
 * caller passes in the content view. initView, which the constructor calls after super, finds the
 * two text views through the inherited contentView field.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BasePopupWindow;
import library.view.BaseTextView;

public class CommonInfoWindow  extends BasePopupWindow {

    private Context context;
    private BaseTextView tvContent;
    private BaseTextView tvOk;

    public CommonInfoWindow(View contentView, View anchorView, Context con, int width, boolean isFouse) {
        super(contentView, anchorView, con, width, isFouse);
        initView();
    }
    @Override
    public void initView() {
        setOutsideTouchable(true);
        tvContent = (BaseTextView) contentView.findViewById(R.id.tv_content);
        tvOk = (BaseTextView) contentView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Sets the message text. Call it only after construction, because tvContent is bound in
     * initView.
     */
    public void setContext(String path) {
        tvContent.setText(path);
    }
}
