/*
 * Holds process-wide mutable state shared through public static fields: a LayoutInflater, an
 * application Context, three Bitmap and byte-array pairs, and a pool of 20 threads. ToastUtils
 * reads CONTEXT, so it must be assigned before any toast is shown.
 */
package library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Static {
    public static LayoutInflater INFLATER;
    public static Context CONTEXT;
    public static Bitmap bitmap;
    public static byte[] bytes;
    public static Bitmap objBackBitmap;
    public static byte[] objBackbytes;
    public static Bitmap objFontbitmap;
    public static byte[] objFontbytes;
    /**
     * Created once when the class loads. Tasks beyond 20 concurrent ones wait in the executor's
     * queue rather than starting new threads.
     */
    public static ExecutorService cachedThreadPool = Executors.newFixedThreadPool(20);
}
