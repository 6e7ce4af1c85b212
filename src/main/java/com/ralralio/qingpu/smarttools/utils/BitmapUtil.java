package com.ralralio.qingpu.smarttools.utils;

import library.utils.ImageUtils;

/**
 * This package's name for library.utils.ImageUtils; all members are inherited from it.
 */
public class BitmapUtil extends ImageUtils {
}
