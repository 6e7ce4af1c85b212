/*
 * Callback told whether the wheel's edit field gained or lost focus.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

public interface EditFoucsListener {
    void show(boolean b);
}
