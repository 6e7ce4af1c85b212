package library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's preferences. The short forms use one store, "_setting", in Static.CONTEXT, so it must
 * be set before any call. SettingActivity writes the screen-on flag through the long forms into
 * that same store, and the short forms read it back under SharedKey.SCREEN_ON. Objects and lists
 * are kept as fastjson text.
 */
public class SharedUtil {

    public static final String STORE = "_setting";

    private static SharedPreferences prefs() {
        return prefs(Static.CONTEXT, STORE);
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getPreferBool(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setPreferBool(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getPreferStr(String key) {
        return prefs().getString(key, null);
    }

    public static void setPreferStr(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getPreferStr(Context context, String file, String key) {
        return prefs(context, file).getString(key, null);
    }

    public static void setPreferStr(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static int getPreferInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setPreferInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static float getPreferFloat(String key) {
        return getPreferFloat(key, 0f);
    }

    public static float getPreferFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static void setPreferFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void delPrefer(Context context, String key) {
        prefs(context, STORE).edit().remove(key).apply();
    }

    public static void setObj(String key, Object value) {
        setPreferStr(key, JSON.toJSONString(value));
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> T getObj(String key, Class<T> clazz) {
        String json = getPreferStr(key);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public static void setListObj(String key, List<?> list) {
        setPreferStr(key, JSON.toJSONString(list));
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> List<T> getListObj(String key, Class<T> clazz) {
        String json = getPreferStr(key);
        return json == null ? null : JSON.parseArray(json, clazz);
    }
}
