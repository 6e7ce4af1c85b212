package v2.weight.popupWindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Popup window built from a {@link WindowBuilder}; the content view is set afterwards with
 * setContentView. {@link #show(int, View)} places it against an anchor with the location types of
 * library.base_ui.BasePopupWindow (e.g. 0 below the anchor, centred; 6 screen centre; 14 screen
 * bottom).
 */
public class BasePopupWindow extends library.base_ui.BasePopupWindow {

    public BasePopupWindow(WindowBuilder builder) {
        super(null, builder.getContext(), builder.getAniType());
        if (builder.isCancelable()) {
            // a tap outside or Back closes it
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // show(int) measures and animates this field
        this.contentView = contentView;
    }

    /**
     * Shows the window at the location type, against the anchor.
     */
    public void show(int direction, View anchor) {
        this.anchor = anchor;
        show(direction);
    }

    @Override
    public void initView() {
    }
}
