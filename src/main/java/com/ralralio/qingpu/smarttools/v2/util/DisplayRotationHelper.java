package com.ralralio.qingpu.smarttools.v2.util;

import android.app.Activity;

/**
 * Display-rotation tracking for an AR screen. MeasureViewModel only creates one; the stand-in
 * AR session needs no display geometry, so nothing more is kept.
 */
public class DisplayRotationHelper {

    public DisplayRotationHelper(Activity activity) {
    }
}
