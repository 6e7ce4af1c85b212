/*
 * ScrollPickerView.onDraw calls drawItem for each item in view. drawItem takes the smaller of the
 * two cell-to-bitmap ratios so that the whole bitmap fits, then centres it in the cell.
 */
package v2.weight.bitmapScrollPicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ScrollPickerView of bitmaps, each fitted in its cell with its proportions kept; the items
 * beside the middle one are drawn smaller and faded.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /**
     * Kept as fields so that drawing allocates nothing per frame; bitmap filtering smooths the
     * scaled images.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();

    public BitmapScrollPicker(Context context) {
        super(context);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawItem(Canvas canvas, Bitmap item, RectF rect, boolean selected) {
        // A zero width or height would make the scale infinite.
        if (item == null || item.getWidth() == 0 || item.getHeight() == 0) {
            return;
        }
        // A 200x100 bitmap in a 100x100 cell gets min(0.5, 1.0) = 0.5 and is drawn at 100x50. Off
        // the middle, the scale drops to 0.35, giving 70x35 at half opacity.
        float scale = Math.min(rect.width() / item.getWidth(), rect.height() / item.getHeight());
        if (!selected) {
            scale *= 0.7f;
        }
        float w = item.getWidth() * scale;
        float h = item.getHeight() * scale;
        dst.set(rect.centerX() - w / 2f, rect.centerY() - h / 2f, rect.centerX() + w / 2f, rect.centerY() + h / 2f);
        paint.setAlpha(selected ? 255 : 128);
        canvas.drawBitmap(item, null, dst, paint);
    }
}
