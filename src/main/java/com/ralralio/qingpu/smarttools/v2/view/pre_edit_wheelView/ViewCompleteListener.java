package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

/**
 * 预编辑框事件完成
 */
public interface ViewCompleteListener {
    //true-预编辑显示，false-编译框显示
    void complete(boolean edit);
}
