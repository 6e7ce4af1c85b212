package library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import library.model.Point;

/**
 * Pictures of views, drawn off screen.
 */
public class BitmapCompressUtil {

    /**
     * The view at its laid-out size on a white background, as exported drawings show it.
     */
    public static Bitmap loadBitmapFromFullView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The part of the view between the two corners (view coordinates), on a white background.
     */
    public static Bitmap loadBitmapFromView(View view, Point topLeft, Point bottomRight) {
        int left = (int) Math.max(0, Math.min(topLeft.getX(), bottomRight.getX()));
        int top = (int) Math.max(0, Math.min(topLeft.getY(), bottomRight.getY()));
        int width = (int) Math.abs(bottomRight.getX() - topLeft.getX());
        int height = (int) Math.abs(bottomRight.getY() - topLeft.getY());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(-left, -top);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The view at its laid-out size, transparent where it draws nothing, for drawing onto
     * another picture.
     */
    public static Bitmap loadBitmapView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
