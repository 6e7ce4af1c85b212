/*
 * Callback told true when the edit field gains focus and false when it loses it.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_view;

/**
 * 输入焦点监听
 */
public interface EditFoucsListener {
    void show(boolean b);
}
