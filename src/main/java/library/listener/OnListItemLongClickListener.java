package library.listener;

import android.view.View;

/**
 * Told about the long press on a list row and about the tap on its "more" button.
 */
public interface OnListItemLongClickListener {

    /**
     * @param index position of the row in the adapter
     * @param bound the row's bounds on screen: left, top, right, bottom in px
     * @param view  the row's view
     */
    void onItemSelected(int index, int[] bound, View view);

    void onItemMoreClick(int index);
}
