/*
 * Stand-in for the forked uCrop's BitmapCropCallback: how CropImageView.cropAndSaveImage reports its result, on the
 * main thread. The fork hands back the cropped bitmap and its encoded bytes together with the saved file.
 */
package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapCropCallback {

    /**
     * @param resultUri   the file the crop was written to
     * @param offsetX     left of the cropped area in the loaded image, in pixels
     * @param offsetY     top of the cropped area in the loaded image, in pixels
     * @param imageWidth  width of the cropped bitmap
     * @param imageHeight height of the cropped bitmap
     * @param bitmap      the cropped bitmap
     * @param path        the path of resultUri
     * @param bytes       the bitmap encoded in the requested format, as written to the file
     */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight,
                         Bitmap bitmap, String path, byte[] bytes);

    void onCropFailure(Throwable t);
}
