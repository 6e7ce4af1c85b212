package library.utils;

/**
 * String checks. v2.utils.StrUtil is this class under the name the v2 code imports.
 */
public class StrUtil {

    /**
     * True for null or a zero-length text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * The string resource whose name is the given text (a tutorial video name, for example), or
     * the text itself when there is no such resource.
     */
    public static String getStringByString(String name) {
        if (isBlank(name) || Static.CONTEXT == null) {
            return name;
        }
        int id = Static.CONTEXT.getResources().getIdentifier(name, "string", Static.CONTEXT.getPackageName());
        return id == 0 ? name : Static.CONTEXT.getString(id);
    }
}
