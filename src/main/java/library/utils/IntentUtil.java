/*
 * Static wrappers that build an Intent for a target Activity class, or take a ready Intent, add a
 * launch flag and start it from a Context, Activity or Fragment. Starts from a bare Context with a
 * class use FLAG_ACTIVITY_NEW_TASK, which Android requires when the caller is not an Activity. The
 * result-returning variants use FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an
 * existing instance of the target.
 */
package library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class IntentUtil {


    public static void startActivity(Context context, Class<?> tClass) {
        context.startActivity(new Intent(context, tClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startActivityForResult(Activity activity, Class<?> tClass, int requestCode) {

        activity.startActivityForResult(new Intent(activity, tClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    /**
     * A non-null bundle is added twice: its entries become top-level extras, and the whole bundle
     * is also stored under the key "data", so the callee can read it either way. A null bundle
     * sends no extras.
     */
    public static void startActivityForResult(Activity activity, Class<?> tClass, int requestCode, Bundle intentParam) {
        Intent intent = new Intent(activity, tClass);
        if (intentParam != null) {
            intent.putExtras(intentParam);
            intent.putExtra("data", intentParam);
        }
        activity.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> tClass, Bundle intentParam, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtras(intentParam);

        activity.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }


    /**
     * addFlags changes and returns the caller's own Intent, so the flag stays on that Intent after
     * the call.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    public static void startActivity(Context fragment, Intent intent) {
        fragment.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Any failure during the start, such as no matching activity, is printed and swallowed, so the
     * caller gets no signal.
     */
    public static void startActivity(Context context, Class<?> tClass, Bundle bundle) {
        try {
            Intent intent = new Intent(context, tClass);
            intent.putExtras(bundle);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
