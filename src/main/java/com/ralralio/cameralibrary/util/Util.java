package com.ralralio.cameralibrary.util;

/**
 * Helpers of the camera views.
 */
public class Util {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the previous call (a repeated tap to ignore).
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
