package v2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.model.MarkModel;
import library.model.WheelPathModel;
import library.utils.PackageInfoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

/**
 * Screen sizes, unit conversions, the soft keyboard, the screen-on setting, the app version and
 * the sorts of paths and marks, on top of library.utils.DeviceUtil (dip2px, geography, fonts,
 * colours), which it extends. Sizes come from Static.CONTEXT.
 */
public class DeviceUtil extends library.utils.DeviceUtil {

    private static DisplayMetrics metrics() {
        return Static.CONTEXT.getResources().getDisplayMetrics();
    }

    public static float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics());
    }

    public static int getScreenW() {
        return metrics().widthPixels;
    }

    public static int getScreenH() {
        return metrics().heightPixels;
    }

    public static int getHalfScreenH() {
        return getScreenH() / 2;
    }

    public static int get1P4ScreenH() {
        return getScreenH() / 4;
    }

    public static int get1P4ScreenW() {
        return getScreenW() / 4;
    }

    /**
     * Twice the screen width, for content that slides sideways between two pages.
     */
    public static int get2ScreenW() {
        return getScreenW() * 2;
    }

    /**
     * Seven eighths of the screen height.
     */
    public static int get7P8Screen() {
        return getScreenH() * 7 / 8;
    }

    /**
     * The full display width, system bars included.
     */
    public static int getRealScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The full display height, system bars included.
     */
    public static int getRealScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * The height the system bars take from the full display: full display height minus the
     * usable height.
     */
    public static int getSafeValue() {
        Display display = ((WindowManager) Static.CONTEXT.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    private static int systemDimen(String name) {
        Resources resources = Static.CONTEXT.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /**
     * Whether the status bar is taller than the standard 24dp, as it is on displays with a
     * cutout.
     */
    public static boolean isDisplayCutout() {
        return getStatusBarHeight() > dip2px(24);
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Keeps the screen on while the activity shows, unless the screen-on setting is "0" (it is on
     * by default).
     */
    public static void keepScreenLongLight(Activity activity) {
        if ("0".equals(SharedUtil.getPreferStr(SharedKey.SCREEN_ON))) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * With no context (the path list passes none), the view's own context is used.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null) {
            if (view == null) {
                return;
            }
            context = view.getContext();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        showSoftKeyboard(context, view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftKeyboard(Context context, View view, int flags) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }

    /**
     * True when the name holds a character that a file name cannot hold.
     */
    public static boolean isContainSpecialChar(String str) {
        return str != null && Pattern.compile("[\\\\/:*?\"<>|]").matcher(str).find();
    }

    public static float angleToRadian(float angle) {
        return (float) Math.toRadians(angle);
    }

    public static float radianToAngle(float radian) {
        return (float) Math.toDegrees(radian);
    }

    public static int getVersionCode(Context context) {
        return PackageInfoUtils.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return PackageInfoUtils.getVersionName(context);
    }

    /**
     * The numbers of a version text in order: "V1.2.10" gives {1, 2, 10}; null gives none.
     */
    public static int[] parseVersion(String version) {
        if (version == null) {
            return new int[0];
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(version);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        int[] parts = new int[count];
        matcher.reset();
        for (int i = 0; matcher.find(); i++) {
            parts[i] = Integer.parseInt(matcher.group());
        }
        return parts;
    }

    /**
     * The author written into new files: the phone's maker and model.
     */
    public static String getShareInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Sorts list[low..high] in place by track index.
     */
    public static void pathSortByTrackIndex(List<WheelPathModel> list, int low, int high) {
        quickSort(list, low, high, Comparator.comparingInt(WheelPathModel::getTrack_index));
    }

    /**
     * Sorts list[low..high] in place by path index.
     */
    public static void pathSortByPathIndex(List<WheelPathModel> list, int low, int high) {
        quickSort(list, low, high, Comparator.comparingInt(WheelPathModel::getPath_index));
    }

    public static void markSortByTrackIndex(List<MarkModel> list, int low, int high) {
        quickSort(list, low, high, Comparator.comparingInt(MarkModel::getTrack_index));
    }

    public static void markSortByMarkIndex(List<MarkModel> list, int low, int high) {
        quickSort(list, low, high, Comparator.comparingInt(MarkModel::getMark_index));
    }

    private static <T> void quickSort(List<T> list, int low, int high, Comparator<T> comparator) {
        if (low >= high) {
            return;
        }
        T pivot = list.get(high);
        int i = low;
        for (int j = low; j < high; j++) {
            if (comparator.compare(list.get(j), pivot) < 0) {
                swap(list, i++, j);
            }
        }
        swap(list, i, high);
        quickSort(list, low, i - 1, comparator);
        quickSort(list, i + 1, high, comparator);
    }

    private static <T> void swap(List<T> list, int a, int b) {
        if (a != b) {
            T t = list.get(a);
            list.set(a, list.get(b));
            list.set(b, t);
        }
    }
}
