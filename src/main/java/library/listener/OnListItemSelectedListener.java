package library.listener;

/**
 * Told when a list row is tapped; index is the row's position in the adapter.
 */
public interface OnListItemSelectedListener {
    void onItemSelected(int index);
}
