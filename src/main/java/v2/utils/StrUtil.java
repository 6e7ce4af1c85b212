package v2.utils;

/**
 * The v2 code's name for library.utils.StrUtil; all members are inherited from it.
 */
public class StrUtil extends library.utils.StrUtil {
}
