package v2.weight.picker.listener;

/**
 * Told when a dialog has been shown; the argument is the dialog.
 */
public interface OnShowListener {
    void onShow(Object o);
}
