/*
 * Only checks whether the camera permission is granted now. It never asks for it, so on false the
 * caller must request it itself.
 */
package com.ralralio.qingpu.smarttools.v2.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The camera permission the AR screens need.
 */
public class CameraPermissionHelper {

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
