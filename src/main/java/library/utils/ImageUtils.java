package library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.Image;
import android.net.Uri;

import com.ralralio.qingpu.smarttools.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import v2.utils.FileUtil;

/**
 * Conversions between bitmaps, bytes, resources and camera images, scaling, rotating and saving
 * bitmaps, and the small pictures of shapes and paths that the object library and the PDF export
 * show. v2.utils.BitmapUtils and the app's utils.BitmapUtil are this class under the names their
 * callers import.
 */
public class ImageUtils {

    /**
     * Longest side of the shape and path pictures, in pixels.
     */
    private static final int PICTURE_SIZE = 400;
    private static final int PICTURE_MARGIN = 20;
    /**
     * Longest side of an image read from a URI, in pixels.
     */
    private static final int MAX_IMAGE_SIZE = 2048;

    /**
     * Decodes encoded image bytes; null for null or undecodable bytes.
     */
    public static Bitmap byteToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Encodes a bitmap: PNG when it has transparency, JPEG otherwise; null for null.
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap.hasAlpha()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return out.toByteArray();
    }

    /**
     * The drawable resource drawn at its own size and encoded as by bitmapToByte.
     */
    public static byte[] drawableTBytes(int resId) {
        Drawable drawable = Static.CONTEXT.getResources().getDrawable(resId, null);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmapToByte(bitmap);
    }

    /**
     * The widget's outline with its front image (or its background image) inside, in black.
     */
    public static Bitmap createRectBitmap(WidgetModel widgetModel) {
        return createWidgetBitmap(widgetModel, Color.BLACK, true);
    }

    /**
     * The widget's outline in black.
     */
    public static Bitmap createRectBlackBitmap(WidgetModel widgetModel) {
        return createWidgetBitmap(widgetModel, Color.BLACK, false);
    }

    /**
     * The widget's outline in the app's blue.
     */
    public static Bitmap createRectBlueBitmap(WidgetModel widgetModel) {
        return createWidgetBitmap(widgetModel, Static.CONTEXT.getResources().getColor(R.color.blue_3367A0), false);
    }

    /**
     * A rectangle of one colour with the proportions of width x height (metres), one pixel per
     * centimetre, at most 2048 pixels on a side.
     */
    public static Bitmap createRectBitmapWithColor(int color, float width, float height) {
        float scale = Math.min(100f, MAX_IMAGE_SIZE / Math.max(width, height));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The given paths (each in its own colour) and marks, fitted into one picture.
     */
    public static Bitmap createPathBitMap(List<WheelPathModel> pathModels, List<MarkModel> markModels) {
        Picture picture = new Picture();
        addPaths(picture, pathModels);
        addMarks(picture, markModels);
        return picture.draw();
    }

    /**
     * The whole drawing of the open file (paths, marks and widget outlines), fitted into one
     * picture.
     */
    public static Bitmap createFullView() {
        SmartWheelConfig config = SmartWheelConfig.getInstance();
        Picture picture = new Picture();
        addPaths(picture, config.getWheelPathModels());
        addMarks(picture, config.getMarkModels());
        if (config.getWidgetModels() != null) {
            for (WidgetModel widgetModel : config.getWidgetModels()) {
                List<Point> points = widgetPoints(widgetModel);
                if (points.size() >= 2) {
                    picture.lines.add(new Line(points, isClosed(widgetModel, points), Color.BLACK));
                }
            }
        }
        return picture.draw();
    }

    /**
     * Reads an image chosen by the user, from the file path when it can be read, else from the
     * URI; scales it to at most 2048 pixels on a side, turns it upright as its EXIF data says and
     * encodes it as JPEG. Null when it cannot be read.
     */
    public static byte[] getByteFormUri(Context context, Uri uri, String path) {
        File file = path == null ? null : new File(path);
        boolean fromFile = file != null && file.canRead();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream is = open(context, uri, file, fromFile)) {
                BitmapFactory.decodeStream(is, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream is = open(context, uri, file, fromFile)) {
                bitmap = BitmapFactory.decodeStream(is, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int degrees = 0;
            try (InputStream is = open(context, uri, file, fromFile)) {
                switch (new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                degrees = 0;
            }
            bitmap = rotate(bitmap, degrees);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A camera image (YUV_420_888) as a bitmap turned by rotation degrees.
     */
    public static Bitmap imageToBitmap(Image image, int rotation) {
        byte[] nv21 = toNv21(image);
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, out);
        byte[] jpeg = out.toByteArray();
        return rotate(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), rotation);
    }

    /**
     * The centre of a camera image (a quarter of its width, upright in portrait), for the
     * magnifier.
     */
    public static Drawable imageToDrawable(Image image) {
        Bitmap bitmap = imageToBitmap(image, 90);
        int size = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 4);
        Bitmap centre = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        return new BitmapDrawable(Static.CONTEXT.getResources(), centre);
    }

    /**
     * The bitmap scaled to fit inside width x height, keeping its proportions.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * The bitmap drawn into a new width x height bitmap, for use in a span.
     */
    public static Bitmap convertViewToDrawable(Bitmap bitmap, int width, int height) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, null, new Rect(0, 0, result.getWidth(), result.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The drawable resource (bitmap or vector) drawn at width x height.
     */
    public static Bitmap decodeBitmapRes(int resId, int width, int height) {
        Drawable drawable = Static.CONTEXT.getResources().getDrawable(resId, null);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Decodes the bytes at the smallest power-of-two reduction that is still at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmapFromBytes(byte[] bytes, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * Decodes the resource as decodeBitmapFromBytes does; a resource that is not a bitmap is
     * drawn at its own size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        if (bitmap == null) {
            Drawable drawable = res.getDrawable(resId, null);
            bitmap = decodeBitmapRes(resId, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return bitmap;
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * The bitmap with its corners rounded to radius pixels.
     */
    public static Bitmap createRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * The bitmap turned clockwise by angle degrees.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        return rotate(bitmap, angle);
    }

    /**
     * Saves the bitmap as a PNG in the cache folder and returns its path, or null when it cannot
     * be written.
     */
    public static String saveImage(Bitmap bitmap) {
        File file = save(bitmap, Bitmap.CompressFormat.PNG, ".png");
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG in the cache folder, or returns null when it cannot be written.
     */
    public static File saveJpegImageToFile(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    private static File save(Bitmap bitmap, Bitmap.CompressFormat format, String suffix) {
        File file = new File(FileUtil.CACHE_FILE_PATH, System.currentTimeMillis() + suffix);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, 100, os);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static InputStream open(Context context, Uri uri, File file, boolean fromFile) throws IOException {
        if (fromFile) {
            return new FileInputStream(file);
        }
        InputStream is = context.getContentResolver().openInputStream(uri);
        if (is == null) {
            throw new IOException("cannot open " + uri);
        }
        return is;
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The Y plane followed by interleaved V and U samples, honouring the planes' row and pixel
     * strides.
     */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = y.get(row * yRowStride + col);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = v.get(index);
                nv21[pos++] = u.get(index);
            }
        }
        return nv21;
    }

    private static Bitmap createWidgetBitmap(WidgetModel widgetModel, int color, boolean withImage) {
        Picture picture = new Picture();
        List<Point> points = widgetPoints(widgetModel);
        if (points.size() >= 2) {
            picture.lines.add(new Line(points, isClosed(widgetModel, points), color));
        }
        if (withImage) {
            Bitmap image = widgetModel.getBack_foreground_bitmap();
            if (image == null) {
                image = byteToBitmap(widgetModel.getBack_foreground_image());
            }
            if (image == null) {
                image = widgetModel.getBackground_bitmap();
            }
            if (image == null) {
                image = byteToBitmap(widgetModel.getBackground_image());
            }
            picture.image = image;
        }
        return picture.draw();
    }

    /**
     * The widget's points: the in-memory list, else the stored point data.
     */
    private static List<Point> widgetPoints(WidgetModel widgetModel) {
        List<Point> points = new ArrayList<>();
        List<WidgetPoint> widgetPoints = widgetModel.getWidgetPoints();
        if (widgetPoints == null || widgetPoints.isEmpty()) {
            widgetPoints = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
        }
        if (widgetPoints != null) {
            points.addAll(widgetPoints);
        }
        return points;
    }

    private static boolean isClosed(WidgetModel widgetModel, List<Point> points) {
        return widgetModel.isClose() || (points.get(0) instanceof WidgetPoint && ((WidgetPoint) points.get(0)).getPrevPoint() != null);
    }

    private static void addPaths(Picture picture, List<WheelPathModel> pathModels) {
        if (pathModels == null) {
            return;
        }
        for (WheelPathModel pathModel : pathModels) {
            List<STWheelCommonPoint> wheelPoints = pathModel.getStWheelCommonPoints();
            if (wheelPoints == null || wheelPoints.isEmpty()) {
                wheelPoints = DrawUtils.deserialization(pathModel.getPoint_data(), STWheelCommonPoint.class);
            }
            if (wheelPoints == null) {
                continue;
            }
            List<Point> points = new ArrayList<>();
            for (STWheelCommonPoint wheelPoint : wheelPoints) {
                if (wheelPoint.getRawData() != null) {
                    points.add(wheelPoint.getRawData());
                }
            }
            if (points.size() >= 2) {
                int color = Static.CONTEXT.getResources().getColor(R.color.blue_3367A0);
                if (!StrUtil.isBlank(pathModel.getColorHex())) {
                    try {
                        color = Color.parseColor(DeviceUtil.getColor(pathModel.getColorHex()));
                    } catch (RuntimeException e) {
                        // keeps the default colour for an unreadable hex
                    }
                }
                picture.lines.add(new Line(points, pathModel.isTrack_closed(), color));
            }
        }
    }

    private static void addMarks(Picture picture, List<MarkModel> markModels) {
        if (markModels == null) {
            return;
        }
        for (MarkModel markModel : markModels) {
            picture.marks.add(new Point(markModel.getX(), markModel.getY()));
        }
    }

    private static class Line {
        final List<Point> points;
        final boolean closed;
        final int color;

        Line(List<Point> points, boolean closed, int color) {
            this.points = points;
            this.closed = closed;
            this.color = color;
        }
    }

    /**
     * Lines, marks and an optional image, scaled together to fit PICTURE_SIZE with a margin; the
     * image fills the lines' bounds.
     */
    private static class Picture {
        final List<Line> lines = new ArrayList<>();
        final List<Point> marks = new ArrayList<>();
        Bitmap image;

        Bitmap draw() {
            RectF bounds = null;
            for (Line line : lines) {
                for (Point p : line.points) {
                    bounds = include(bounds, p);
                }
            }
            for (Point p : marks) {
                bounds = include(bounds, p);
            }
            if (bounds == null) {
                if (image != null) {
                    return image;
                }
                return Bitmap.createBitmap(PICTURE_SIZE, PICTURE_SIZE, Bitmap.Config.ARGB_8888);
            }
            float inner = PICTURE_SIZE - 2 * PICTURE_MARGIN;
            float scale = inner / Math.max(1e-3f, Math.max(bounds.width(), bounds.height()));
            int width = Math.round(bounds.width() * scale) + 2 * PICTURE_MARGIN;
            int height = Math.round(bounds.height() * scale) + 2 * PICTURE_MARGIN;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(PICTURE_MARGIN, PICTURE_MARGIN);
            canvas.scale(scale, scale);
            canvas.translate(-bounds.left, -bounds.top);
            if (image != null) {
                canvas.drawBitmap(image, null, bounds, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 / scale);
            paint.setStrokeJoin(Paint.Join.ROUND);
            for (Line line : lines) {
                Path path = new Path();
                path.moveTo(line.points.get(0).getX(), line.points.get(0).getY());
                for (int i = 1; i < line.points.size(); i++) {
                    path.lineTo(line.points.get(i).getX(), line.points.get(i).getY());
                }
                if (line.closed) {
                    path.close();
                }
                paint.setColor(line.color);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            for (Point p : marks) {
                canvas.drawCircle(p.getX(), p.getY(), 6 / scale, paint);
            }
            return bitmap;
        }

        private static RectF include(RectF bounds, Point p) {
            if (bounds == null) {
                return new RectF(p.getX(), p.getY(), p.getX(), p.getY());
            }
            bounds.union(p.getX(), p.getY());
            return bounds;
        }
    }
}
