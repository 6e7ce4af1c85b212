package v2.weight.picker.listener;

/**
 * Told when a dialog has been dismissed; the argument is the dialog.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
