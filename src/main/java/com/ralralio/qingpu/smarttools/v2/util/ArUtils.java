package com.ralralio.qingpu.smarttools.v2.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Reports an AR failure (a model that did not load, for example) in the log and in a toast.
 */
public class ArUtils {
    private static final String TAG = "ArUtils";

    public static void displayError(Context context, String errorMsg, Throwable problem) {
        String message = problem != null ? errorMsg + ": " + problem : errorMsg;
        Log.e(TAG, message, problem);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
