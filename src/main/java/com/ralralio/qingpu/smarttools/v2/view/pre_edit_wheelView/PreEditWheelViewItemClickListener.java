/*
 * Callback for a tapped wheel row, giving its position and its data item.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

import com.ralralio.qingpu.smarttools.v2.model.CalPathData;

public interface PreEditWheelViewItemClickListener {
    void itemClick(int position , CalPathData data);
}
