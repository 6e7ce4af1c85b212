/*
 * Both show methods build their toast inside a Runnable and hand it to onMainThread, so the toast
 * is made and shown on the main thread whatever thread calls.
 */
package v2.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import library.utils.Static;
import library.utils.ToastUtils;

/**
 * Short toasts from any thread, plain (ToastUtils.ShowToast) or centred on the screen.
 */
public class AppToast extends ToastUtils {

    public static void show(final String text) {
        onMainThread(() -> ShowToast(text));
    }

    public static void showCenter(final String text) {
        onMainThread(() -> {
            Toast toast = Toast.makeText(Static.CONTEXT, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void onMainThread(Runnable runnable) {
        // On the main thread the toast shows at once; a posted Runnable would wait until the
        // current message finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
