/*
 * Process-wide logging facade over android.util.Log with a shared default tag and an on/off
 * switch, both settable at any time through static setters. The i, d, w and v methods check the
 * switch. The two-argument forms use the given tag instead of the default.
 */
package library.utils;

import android.util.Log;

public class LogUtil {


    private static boolean log = true;
    private static String tag = "LogUtil.tag";

    public static void setTag(String tag) {
        LogUtil.tag = tag;
    }

    public static void setLog(boolean log) {
        LogUtil.log = log;
    }

    public static void i(String info) {
        if (log) {
            Log.i(tag, info);
        }
    }

    public static void i(String tag, String info) {
        if (log) {
            Log.i(tag, info);
        }
    }

    public static void d(String info) {
        if (log) {
            Log.d(tag, info);
        }
    }

    public static void d(String tag, String info) {
        if (log) {
            Log.d(tag, info);
        }
    }

    public static void w(String info) {
        if (log) {
            Log.w(tag, info);
        }
    }

    public static void w(String tag, String info) {
        if (log) {
            Log.w(tag, info);
        }
    }

    public static void v(String info) {
        if (log) {
            Log.v(tag, info);
        }
    }

    public static void v(String tag, String info) {
        if (log) {
            Log.v(tag, info);
        }
    }

    /**
     * Error logging ignores the switch, so errors still appear after setLog(false).
     */
    public static void e(String info) {
        Log.e(tag, info);
    }

    public static void e(String tag, String info) {
        Log.e(tag, info);
    }
}
