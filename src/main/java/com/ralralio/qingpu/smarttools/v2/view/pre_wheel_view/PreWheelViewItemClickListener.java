/*
 * Callback from the adapter to its owner with the tapped row position.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view;

public interface PreWheelViewItemClickListener {
    public void itemClick(int position);
}
