package v2.utils;

import library.utils.ImageUtils;

/**
 * The v2 code's name for library.utils.ImageUtils; all members are inherited from it.
 */
public class BitmapUtils extends ImageUtils {
}
