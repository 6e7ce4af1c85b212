/*
 * Popup window shell for a tool menu whose content view the caller supplies. It makes the window
 * non-focusable and keeps outside touches from closing it, so that touches keep reaching the
 * screen beneath while it is shown.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;

import library.base_ui.BasePopupWindow;

public class Toolmenu extends BasePopupWindow {


    private View anchor;

    public Toolmenu(View anchorView, View contentView, Context context, int anims) {
        super(anchorView, contentView, context, anims);
        this.anchor = anchorView;

        init(contentView);
        initView();
    }

    /**
     * Takes the content view first and the anchor second, passes them to the base class in that
     * order with anims fixed to -1, and leaves the anchor field unset.
     */
    public Toolmenu(View contentView, View anchorView,Context context) {
        super(contentView, anchorView, context,-1);
        initView();
    }


    @Override
    public void initView() {
        // With focusable false, key and IME input stay with the underlying window.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    @Override
    public void show(int showLocation) {
        super.show(showLocation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void init(View contentView) {
    }

}
