/*
 * Callback that receives the adapter position of a tapped wheel row.
 */
package com.ralralio.qingpu.smarttools.v2.view.data_wheel_view;

public interface PreWheelViewItemClickListener {
    void itemClick(int position);
}
