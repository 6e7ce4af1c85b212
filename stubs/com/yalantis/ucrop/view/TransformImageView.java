/*
 * Stand-in for the forked uCrop's TransformImageView: an ImageView that shows a bitmap through a matrix (scale,
 * rotation, translation) and tells a listener when the image has loaded and when it is scaled or rotated.
 * setImageUri(input, output) decodes the input (a file or content URI) off the main thread, downsampled to at most
 * MAX_BITMAP_SIZE pixels a side and turned upright by its EXIF orientation, and remembers where a crop is to be
 * written.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    /** Longest side of a loaded bitmap; larger images are downsampled by powers of two. */
    static final int MAX_BITMAP_SIZE = 2048;

    protected final Matrix currentImageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    protected TransformImageListener transformImageListener;
    protected Bitmap viewBitmap;
    protected Uri imageOutputUri;
    private int loadGeneration;

    public TransformImageView(Context context) {
        super(context, null);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /**
     * Loads imageUri in the background; the listener hears onLoadComplete or onLoadFailure on the main thread.
     * outputUri is where cropAndSaveImage writes.
     */
    public void setImageUri(final Uri imageUri, Uri outputUri) throws Exception {
        if (imageUri == null) {
            throw new IllegalArgumentException("No image to load");
        }
        imageOutputUri = outputUri;
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext() != null
                ? getContext().getApplicationContext() : getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try {
                bitmap = decode(context, imageUri);
            } catch (Exception e) {
                failure = e;
            } catch (OutOfMemoryError e) {
                failure = new IOException("Image too large to load", e);
            }
            final Bitmap loaded = bitmap;
            final Exception error = failure;
            main.post(() -> {
                if (generation != loadGeneration) {
                    return;
                }
                if (loaded == null) {
                    if (transformImageListener != null) {
                        transformImageListener.onLoadFailure(error != null ? error : new IOException("Cannot decode " + imageUri));
                    }
                    return;
                }
                setImageBitmap(loaded);
            });
        }, "ucrop-load").start();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        viewBitmap = bitmap;
        currentImageMatrix.reset();
        super.setImageBitmap(bitmap);
        setImageMatrix(currentImageMatrix);
        onImageLaidOut();
        if (bitmap != null && transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    /** The image's scale on screen, whatever its rotation. */
    public float getCurrentScale() {
        currentImageMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** The image's rotation in degrees, -180 to 180. */
    public float getCurrentAngle() {
        currentImageMatrix.getValues(matrixValues);
        return (float) -(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    /** Scales the image by deltaScale around (px, py), in view coordinates. */
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0 && deltaScale != 1) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    /** Turns the image by deltaAngle degrees around (px, py), in view coordinates. */
    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onImageLaidOut();
    }

    /** Called when the bitmap or the view's size changes; subclasses place the image. */
    protected void onImageLaidOut() {
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_BITMAP_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        int degrees = 0;
        boolean mirror = false;
        try (InputStream in = open(context, uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: mirror = true; break;
                case ExifInterface.ORIENTATION_TRANSPOSE: degrees = 90; mirror = true; break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: degrees = 180; mirror = true; break;
                case ExifInterface.ORIENTATION_TRANSVERSE: degrees = 270; mirror = true; break;
                default: break;
            }
        } catch (IOException | RuntimeException e) {
            // no EXIF: the image stays as decoded
        }
        if (degrees == 0 && !mirror) {
            return bitmap;
        }
        Matrix upright = new Matrix();
        if (mirror) {
            upright.postScale(-1, 1);
        }
        upright.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
        if (turned != bitmap) {
            bitmap.recycle();
        }
        return turned;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
