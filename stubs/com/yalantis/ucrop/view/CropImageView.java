/*
 * Stand-in for the forked uCrop's CropImageView: a TransformImageView that keeps its image covering a crop rectangle
 * (set by the OverlayView through UCropView) and crops it.
 *
 * When an image loads it is fitted to cover the crop rectangle, centred on it, and the listener hears onScale with
 * that first scale. setImageToWrapCropBounds() scales up and moves the image (at once, not animated) until it covers
 * the crop rectangle again. cropAndSaveImage cuts the crop rectangle out of the loaded bitmap as it is shown
 * (scaled, rotated, moved), at the bitmap's own resolution, optionally inside an ellipse (transparent outside),
 * encodes it, writes it to the output URI given to setImageUri, and reports on the main thread. With isOriginal set
 * the whole loaded image is taken instead of the crop rectangle.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    /** How far beyond the covering scale the image may be zoomed in. */
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    protected final RectF cropRect = new RectF();
    private boolean fitted;

    public CropImageView(Context context) {
        super(context);
    }

    /** The overlay's oval mode; the crop takes its shape from cropAndSaveImage's circle, so this changes nothing. */
    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
    }

    /** Called by UCropView when the overlay's crop rectangle changes (view coordinates). */
    void setCropRect(RectF rect) {
        cropRect.set(rect);
        if (!fitted) {
            onImageLaidOut();
        } else {
            setImageToWrapCropBounds();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        fitted = false;
        super.setImageBitmap(bitmap);
    }

    @Override
    protected void onImageLaidOut() {
        if (fitted || viewBitmap == null || cropRect.isEmpty()) {
            return;
        }
        float scale = Math.max(cropRect.width() / viewBitmap.getWidth(), cropRect.height() / viewBitmap.getHeight());
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - viewBitmap.getWidth() * scale / 2f,
                cropRect.centerY() - viewBitmap.getHeight() * scale / 2f);
        setImageMatrix(currentImageMatrix);
        fitted = true;
        if (transformImageListener != null) {
            transformImageListener.onScale(getCurrentScale());
        }
    }

    /** Turns the image by deltaAngle degrees around the centre of the crop rectangle. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    /** Zooms to the given scale (kept between the covering scale and the maximum) around the crop centre. */
    public void zoomOutImage(float scale) {
        if (viewBitmap == null) {
            return;
        }
        float target = Math.max(getMinScale(), Math.min(getMaxScale(), scale));
        float current = getCurrentScale();
        if (current > 0) {
            postScale(target / current, cropRect.centerX(), cropRect.centerY());
        }
        setImageToWrapCropBounds();
    }

    /** Image moves are applied at once, so there is no running animation to stop. */
    public void cancelAllAnimations() {
    }

    /** The smallest scale at which the image, at its current angle, can cover the crop rectangle. */
    private float getMinScale() {
        if (viewBitmap == null || cropRect.isEmpty()) {
            return 0;
        }
        double angle = Math.toRadians(getCurrentAngle());
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float needWidth = cropRect.width() * cos + cropRect.height() * sin;
        float needHeight = cropRect.width() * sin + cropRect.height() * cos;
        return Math.max(needWidth / viewBitmap.getWidth(), needHeight / viewBitmap.getHeight());
    }

    public float getMaxScale() {
        return getMinScale() * MAX_SCALE_MULTIPLIER;
    }

    /** Scales up and moves the image until it covers the whole crop rectangle. */
    public void setImageToWrapCropBounds() {
        if (viewBitmap == null || cropRect.isEmpty()) {
            return;
        }
        float min = getMinScale();
        float scale = getCurrentScale();
        if (scale < min) {
            postScale(min / scale, cropRect.centerX(), cropRect.centerY());
        } else if (scale > getMaxScale()) {
            postScale(getMaxScale() / scale, cropRect.centerX(), cropRect.centerY());
        }
        RectF inImage = cropRectInBitmap();
        float dx = 0;
        float dy = 0;
        if (inImage.left < 0) {
            dx = inImage.left;
        } else if (inImage.right > viewBitmap.getWidth()) {
            dx = inImage.right - viewBitmap.getWidth();
        }
        if (inImage.top < 0) {
            dy = inImage.top;
        } else if (inImage.bottom > viewBitmap.getHeight()) {
            dy = inImage.bottom - viewBitmap.getHeight();
        }
        if (dx != 0 || dy != 0) {
            // Moving the crop area by (dx, dy) inside the bitmap is moving the image by -(dx, dy) in its own axes.
            currentImageMatrix.preTranslate(dx, dy);
            setImageMatrix(currentImageMatrix);
        }
    }

    /** The bounds, in loaded-bitmap pixels, of the crop rectangle as it lies over the image. */
    private RectF cropRectInBitmap() {
        Matrix inverse = new Matrix();
        currentImageMatrix.invert(inverse);
        RectF mapped = new RectF(cropRect);
        inverse.mapRect(mapped);
        return mapped;
    }

    /**
     * Crops and saves in the background, then reports through the callback on the main thread.
     *
     * @param isOriginal take the whole loaded image rather than the crop rectangle
     * @param circle     keep only the ellipse inside the crop (transparent outside)
     */
    public void cropAndSaveImage(final boolean isOriginal, final Bitmap.CompressFormat compressFormat,
                                 final int compressQuality, final BitmapCropCallback callback,
                                 final boolean circle) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap source = viewBitmap;
        if (source == null || source.isRecycled()) {
            main.post(() -> callback.onCropFailure(new IllegalStateException("No image to crop")));
            return;
        }
        final Matrix shown = new Matrix(currentImageMatrix);
        final RectF crop = new RectF(cropRect);
        final Uri output = imageOutputUri;
        final Context context = getContext().getApplicationContext() != null
                ? getContext().getApplicationContext() : getContext();
        new Thread(() -> {
            try {
                final int[] offset = new int[2];
                Bitmap cropped = isOriginal ? source.copy(Bitmap.Config.ARGB_8888, false)
                        : cut(source, shown, crop, offset);
                if (circle) {
                    cropped = toEllipse(cropped);
                }
                final Bitmap result = cropped;
                ByteArrayOutputStream encoded = new ByteArrayOutputStream();
                Bitmap.CompressFormat format = compressFormat != null ? compressFormat : Bitmap.CompressFormat.PNG;
                if (!result.compress(format, compressQuality, encoded)) {
                    throw new IOException("Cannot encode the crop as " + format);
                }
                final byte[] bytes = encoded.toByteArray();
                final String path = write(context, output, bytes);
                main.post(() -> callback.onBitmapCropped(output, offset[0], offset[1], result.getWidth(),
                        result.getHeight(), result, path, bytes));
            } catch (final Exception | OutOfMemoryError e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop-crop").start();
    }

    /** Draws the part of source under the crop rectangle into a bitmap, one loaded-bitmap pixel per pixel. */
    private static Bitmap cut(Bitmap source, Matrix shown, RectF crop, int[] offset) {
        float[] values = new float[9];
        shown.getValues(values);
        float scale = (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
        if (scale <= 0 || crop.isEmpty()) {
            throw new IllegalStateException("The crop area is empty");
        }
        int width = Math.max(1, Math.round(crop.width() / scale));
        int height = Math.max(1, Math.round(crop.height() / scale));
        Matrix toOutput = new Matrix(shown);
        toOutput.postTranslate(-crop.left, -crop.top);
        toOutput.postScale(1f / scale, 1f / scale);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        Matrix inverse = new Matrix();
        shown.invert(inverse);
        RectF inImage = new RectF(crop);
        inverse.mapRect(inImage);
        offset[0] = Math.round(inImage.left);
        offset[1] = Math.round(inImage.top);
        return out;
    }

    private static Bitmap toEllipse(Bitmap square) {
        Bitmap out = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawOval(new RectF(0, 0, square.getWidth(), square.getHeight()), paint);
        return out;
    }

    /** Writes bytes to the output URI (a file, or anything the content resolver opens); returns its path. */
    private static String write(Context context, Uri output, byte[] bytes) throws IOException {
        if (output == null) {
            throw new IOException("No output file given");
        }
        if ("file".equals(output.getScheme()) || output.getScheme() == null) {
            File file = new File(output.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file.getAbsolutePath();
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("Cannot open " + output);
            }
            out.write(bytes);
        }
        return output.getPath();
    }
}
