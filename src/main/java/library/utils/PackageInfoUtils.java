package library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralralio.qingpu.smarttools.BuildConfig;

/**
 * The installed app's version.
 */
public class PackageInfoUtils {

    private static PackageInfo packageInfo(Context context) {
        Context c = context != null ? context : Static.CONTEXT;
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The version name, or the build's when the package manager does not know it. A null context
     * falls back to Static.CONTEXT.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : BuildConfig.VERSION_NAME;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : BuildConfig.VERSION_CODE;
    }
}
