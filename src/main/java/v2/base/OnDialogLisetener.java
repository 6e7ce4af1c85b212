package v2.base;

/**
 * Answer of a confirm/cancel dialog.
 */
public interface OnDialogLisetener {
    void onConfirm();

    void onCancel();
}
