package v2.weight.picker.view;

import android.content.Context;
import android.view.Gravity;

/**
 * Options of a dialog, set fluently and read by the dialog when it is built: where the content
 * sits on the screen (gravity and margins in px), whether a tap outside it or Back closes it,
 * whether the screen behind is dimmed, the content's size (unset: the layout's own) and, for
 * dialogs without data binding, the content layout.
 */
public class DialogBuilder {
    /** Marks a width or height that setWidthAndHeight did not set. */
    public static final int SIZE_UNSET = Integer.MIN_VALUE;

    private final Context context;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean background = true;
    private boolean marginSet = false;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private int width = SIZE_UNSET;
    private int height = SIZE_UNSET;
    private int layoutId = 0;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Margins of the content in px.
     */
    public DialogBuilder setMargin(int left, int top, int right, int bottom) {
        this.marginSet = true;
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        return this;
    }

    /**
     * false leaves the screen behind the dialog undimmed.
     */
    public DialogBuilder setBackgroud(boolean background) {
        this.background = background;
        return this;
    }

    /**
     * Size of the content: px or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public DialogBuilder setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isMarginSet() {
        return marginSet;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
