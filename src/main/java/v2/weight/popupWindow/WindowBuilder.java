package v2.weight.popupWindow;

import android.content.Context;

/**
 * Options of a popup window, set fluently and read by {@link BasePopupWindow} when it is built:
 * whether a tap outside it or Back closes it, and its animation type (the aniType of
 * library.base_ui.BasePopupWindow; negative: none).
 */
public class WindowBuilder {
    private final Context context;
    private boolean cancelable = true;
    private int aniType = -1;

    public WindowBuilder(Context context) {
        this.context = context;
    }

    public WindowBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public WindowBuilder setAniType(int aniType) {
        this.aniType = aniType;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getAniType() {
        return aniType;
    }
}
