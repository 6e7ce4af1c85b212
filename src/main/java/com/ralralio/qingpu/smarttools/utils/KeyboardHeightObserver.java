/*
 * Callback for listeners that receive keyboard height changes as two ints.
 */
package com.ralralio.qingpu.smarttools.utils;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int keyboardHeightInPx);
}
