/*
 * Tests whether a value is null or empty, for collections, text and any object; the Object
 * overload counts only CharSequence and Collection values as possibly empty.
 */
package library.utils;

import java.util.Collection;

/**
 * Null and emptiness checks.
 */
public class CheckUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null object, or an empty text or collection.
     */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        // A non-null array or Map also reaches here, so it counts as not empty even with no
        // elements.
        return false;
    }

    public static boolean isNotNullOrEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
