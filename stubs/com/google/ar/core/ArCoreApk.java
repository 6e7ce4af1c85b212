// Stand-in for ARCore's com.google.ar.core.ArCoreApk: the availability check. The
// stand-in device always answers that AR is supported and installed. Written for this project.
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {
    public enum Availability {
        UNKNOWN_ERROR,
        UNKNOWN_CHECKING,
        UNKNOWN_TIMED_OUT,
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED,
        SUPPORTED_APK_TOO_OLD,
        SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return this == SUPPORTED_NOT_INSTALLED || this == SUPPORTED_APK_TOO_OLD
                    || this == SUPPORTED_INSTALLED;
        }

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    ArCoreApk() {
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    /** Always SUPPORTED_INSTALLED. */
    public Availability checkAvailability(Context context) {
        return Availability.SUPPORTED_INSTALLED;
    }
}
