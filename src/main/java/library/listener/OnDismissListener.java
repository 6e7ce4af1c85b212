package library.listener;

/**
 * Told when a popup has been dismissed; the argument is the popup, or null. The same contract as
 * the dialogs' v2.weight.picker.listener.OnDismissListener, under the name the older popups use.
 */
public interface OnDismissListener extends v2.weight.picker.listener.OnDismissListener {
}
