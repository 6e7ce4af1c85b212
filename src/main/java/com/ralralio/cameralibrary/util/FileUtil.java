package com.ralralio.cameralibrary.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the camera views.
 */
public class FileUtil {

    /**
     * Writes the bitmap as a JPEG over the file at path (a file path; a content URI string is not
     * a file and fails). Returns whether it was written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("FileUtil", "saveBitmap " + path, e);
            return false;
        }
    }
}
