package com.ralralio.qingpu.smarttools.ui.view.widget;

/**
 * Wheel clicked listener interface.
 * <p>
 * The callback is invoked if user clicks on wheel item.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel     the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
