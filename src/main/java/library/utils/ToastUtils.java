/*
 * Shows short toasts built from Static.CONTEXT, so that field must be set before any call.
 * ShowToastOnThread routes the call to the main thread when it is invoked from another thread.
 * setToatBytTime shows a long toast and cancels it after a chosen delay.
 */
package library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Toast mToast;

    public static void ShowToast(final String text) {
        Toast.makeText(Static.CONTEXT, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs one. For example,
     * time 1500 cancels the long toast after 1.5 seconds.
     */
    public static void setToatBytTime(String text,int time){
        final Toast toast = Toast.makeText(Static.CONTEXT,text, Toast.LENGTH_LONG);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                toast.cancel();
            }
        }, time);
    }

    public static void ShowToast(final int resId) {
        ShowToast(resId, Toast.LENGTH_SHORT);
    }

    public static void ShowToast(final int resId, int duration) {
        ShowToast(Static.CONTEXT, resId, duration);
    }

    public static void ShowToast(final Context context, final int resId, int duration) {
        if (resId != 0) {
            String s = "" + context.getResources().getText(resId);
        }
    }

    //在子线程弹出toast
    public static void ShowToastOnThread(final String text) {
        // If the caller is not on the main thread, the toast is posted to the main Looper's queue
        // and shown there. On the main thread it is shown at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.ShowToast(text);
                }
            });
        } else {
            ToastUtils.ShowToast(text);
        }
    }

    public static void ShowToast(final String text, int duration) {
    }

    public static void ShowToastCent() {
    }

    public static void ShowToastCent(int resid) {
    }

    public static void ShowToastCent(String txt) {
    }

}
