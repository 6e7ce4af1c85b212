/*
 * Wraps the system InputMethodManager, fetched each time from the shared Static.CONTEXT, so any
 * caller can toggle or hide the soft keyboard. The two toggle methods need no view, while
 * closeInputMethod needs an attached view to supply its window token.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import library.utils.Static;

public class InputUtil {
    /**
     * 管理输入法的UI界面
     */
    public static void manageInput() {
        InputMethodManager imm = (InputMethodManager) Static.CONTEXT.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput takes show flags then hide flags, so this toggles with no show flag and
        // HIDE_NOT_ALWAYS when hiding.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) Static.CONTEXT.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, 0);
        }
    }

    public static void closeInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) Static.CONTEXT.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Hides only the keyboard bound to this view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
