/*
 * Draws a centered lock or unlock icon with labels above and below it, a rectangle in the
 * width-to-height ratio given by setData, and two rounded label boxes: the formatted width
 * centered on the rectangle's bottom edge and the rotated height centered on its left edge.
 * onDraw's order matters. The lock rect is computed first because the object rect uses its size as
 * a minimum, and the object rect is computed before the labels because the label boxes are placed
 * from it. Each draw also stores the rects that onTouchEvent hit-tests. A touch-down on the icon
 * flips isLock, and a touch-down on a label box toggles which dimension is selected; at most one
 * of width and height is selected at any time.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.utils.Static;

import v2.utils.BitmapUtils;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;

public class ModifyObjectView extends View {

    /**
     * Both bitmaps are decoded in init with a 100x100 request; drawLockBitMap draws nothing if
     * either is null.
     */
    public Bitmap lockBitmap;
    public Bitmap unLockBitmap;

    public Paint paint;

    /**
     * Chooses which icon is drawn and the label color; flipped by a tap on the icon or set through
     * setLock.
     */
    boolean isLock = true;


    private long lastTime = 0;

    /**
     * Recomputed on every draw; drawObject uses it as the minimum rectangle size, and onTouchEvent
     * uses it as the hit area.
     */
    public Rect lockBitmapRect = new Rect();
    /**
     * Stays all zeros until the first draw with nonzero data; the label boxes are always
     * positioned from it.
     */
    public Rect objectRect = new Rect();

    /**
     * Real object dimensions, formatted for the labels by DistanceUtil; only their ratio shapes
     * the drawn rectangle.
     */
    public double height;
    public double width;

    public RectF rectH = new RectF(); //画纸张高度的Rect
    public RectF rectW = new RectF(); //画纸张宽度的Rect
    /**
     * Margin kept from the view edges when the rectangle is enlarged to reach the icon's size.
     */
    public float OFF = 100; //预留空间
    /**
     * Padding around label text. In the rotated height box these are swapped, so WIDTH_OFF pads
     * vertically.
     */
    public float WIDTH_OFF = 30;
    public float HEIGHT_OFF = 15;

    private Paint textPaint = new Paint();

    /**
     * Selection starts on width; the touch handler clears one flag whenever it sets the other.
     */
    private boolean widthSelect = true;
    private boolean heightSelect = false;

    String lock = "";
    String aspect = "";

    public ModifyObjectView(Context context) {
        this(context, null);
    }

    public ModifyObjectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyObjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public ModifyObjectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public boolean isWidthSelect() {
        return widthSelect;
    }

    public boolean isHeightSelect() {
        return heightSelect;
    }

    /**
     * Resources and colors come from Static.CONTEXT rather than this view's context.
     */
    private void init() {
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(6);
        textPaint.setTextSize(31);
        textPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.blue_3367A0));
        lock = Static.CONTEXT.getString(R.string.lock_low);
        aspect = Static.CONTEXT.getString(R.string.aspect_ratio);

        paint = new Paint();
        paint.setTextSize(30);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.grey_717173));
        lockBitmap = BitmapUtils.decodeBitmapRes(R.drawable.modify_object_lock, 100, 100);
        unLockBitmap = BitmapUtils.decodeBitmapRes(R.drawable.modify_object_unlock, 100, 100);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Static.CONTEXT.getColor(R.color.app_theme_background));
        drawLockBitMap(canvas);
        drawObject(canvas);
        drawText(canvas);
    }

    private void drawLockBitMap(Canvas canvas) {
        if (lockBitmap == null || unLockBitmap == null) return;
        // The icon is one sixth of the view width, and its height keeps the bitmap's aspect ratio.
        // For example, a 600 px view with a 100x120 bitmap gives 100x120, centered in the view;
        // the integer division truncates.
        int lockDefaultWidth = getWidth() / 6;
        Rect textR = new Rect();
        int lockDefaultHeight;

        //宽高等比缩放
        //根据宽度来计算相对应的高度
        if (isLock) {
            lockDefaultHeight = lockBitmap.getHeight() * lockDefaultWidth / lockBitmap.getWidth();
        } else {
            lockDefaultHeight = unLockBitmap.getHeight() * lockDefaultWidth / unLockBitmap.getWidth();
        }

        //矩形的边界确定
        lockBitmapRect.top = getHeight() / 2 - lockDefaultHeight / 2;
        lockBitmapRect.bottom = getHeight() / 2 + lockDefaultHeight / 2;
        lockBitmapRect.left = getWidth() / 2 - lockDefaultWidth / 2;
        lockBitmapRect.right = getWidth() / 2 + lockDefaultWidth / 2;

        //画笔属性
        paint.setColor(Static.CONTEXT.getColor(R.color.transparent));

        //画一个bitmap
        if (isLock) {
            // The label color depends on the lock state and is used for both labels.
            textPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_169CC4));
            canvas.drawBitmap(lockBitmap, null, lockBitmapRect, new Paint());
        } else {
            textPaint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_707070));
            canvas.drawBitmap(unLockBitmap, null, lockBitmapRect, new Paint());
        }
        textPaint.getTextBounds(aspect, 0, aspect.length(), textR);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // The aspect label's baseline sits one line height (bottom minus top) above the icon; the
        // lock label's baseline sits one line height below the icon's bottom. Each label is
        // centered by subtracting half its bounds width.
        float baseline1 = lockBitmapRect.top - (fm.bottom - fm.top);
        canvas.drawText(aspect, lockBitmapRect.centerX() - textR.width() / 2, baseline1, textPaint);

        textPaint.getTextBounds(lock, 0, lock.length(), textR);
        fm = textPaint.getFontMetricsInt();
        float baseline2 = lockBitmapRect.bottom + (fm.bottom - fm.top);
        canvas.drawText(lock, lockBitmapRect.centerX() - textR.width() / 2, baseline2, textPaint);
    }


    /**
     * 绘画
     *
     * @param canvas
     */
    private void drawObject(Canvas canvas) {

        int objectDefaultWidth;
        int objectDefaultHeight;


        // With a zero dimension nothing is drawn here, and objectRect keeps its previous values,
        // which drawText still uses.
        if (width == 0 || height == 0) return;

        // An object relatively wider than the view is fitted to half the view width. For example,
        // with a 600x400 view and a 4x1 object the rectangle is 300x75. If the icon is 120 tall,
        // the height becomes 120 and the width 480, which is within 600 - OFF = 500, so it stays.
        if (width / height >= (float) getWidth() / getHeight()) {    //物体的宽高和view比较
            //用View的宽绘制矩形
            objectDefaultWidth = getWidth() / 2;
            objectDefaultHeight = (int) (objectDefaultWidth * height / width);

            //判断高度是否是在锁的位置以内
            if (objectDefaultHeight < lockBitmapRect.height()) {
                objectDefaultHeight = lockBitmapRect.height();
                objectDefaultWidth = (int) (objectDefaultHeight * width / height);
                //判断缩放后是否超出view范围
                if (objectDefaultWidth > getWidth() - OFF) {
                    objectDefaultWidth = (int) (getWidth() - OFF);
                    objectDefaultHeight = (int) (objectDefaultWidth * height / width);
                }
            }


        } else {
            //用View的高绘制矩形
            objectDefaultHeight = getHeight() / 2;
            objectDefaultWidth = (int) (objectDefaultHeight * width / height);

            //判断宽度是否是在锁的位置以内
            if (objectDefaultWidth < lockBitmapRect.width()) {
                objectDefaultWidth = lockBitmapRect.width();
                objectDefaultHeight = (int) (objectDefaultWidth * height / width);
                if (objectDefaultHeight > getHeight() - OFF) {
                    objectDefaultHeight = (int) (getHeight() - OFF);
                    objectDefaultWidth = (int) (objectDefaultHeight * width / height);
                }
            }

        }


        //确定位置
        objectRect.top = getHeight() / 2 - objectDefaultHeight / 2;
        objectRect.bottom = getHeight() / 2 + objectDefaultHeight / 2;
        objectRect.left = getWidth() / 2 - objectDefaultWidth / 2;
        objectRect.right = getWidth() / 2 + objectDefaultWidth / 2;


        //画矩形

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_707070));
        canvas.drawRect(objectRect, paint);

    }

    //画矩形的宽高文字
    private void drawText(Canvas canvas) {
        // Labels are drawn at 16 sp and centered horizontally on their anchor.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DeviceUtil.sp2px(16));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        String text = DistanceUtil.getDistanceWithCurrentUnit(height);
        // The height box is centered on the rectangle's left edge. Because its text is rotated,
        // the box's horizontal size comes from the text height and its vertical size from the text
        // width.
        rectH.left = (int) (objectRect.left - DistanceUtil.getTextHeight(paint, text) / 2f - HEIGHT_OFF);
        rectH.right = (int) (objectRect.left + DistanceUtil.getTextHeight(paint, text) / 2f + HEIGHT_OFF);
        rectH.top = (int) (objectRect.centerY() - DistanceUtil.getTextWidth(paint, text) / 2f - WIDTH_OFF);
        rectH.bottom = (int) (objectRect.centerY() + DistanceUtil.getTextWidth(paint, text) / 2f + WIDTH_OFF);

        // The x anchor that centers the rotated text's ascent and descent across the box's width.
        float height_baseline = (rectH.left + rectH.right - fm.ascent - fm.descent) / 2;

        // A selected label gets a filled theme-blue box with white text; an unselected one gets a
        // white box with a theme outline and dark text.
        if (heightSelect) {
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_169CC4));
            canvas.drawRoundRect(rectH, 20, 20, paint); //画圆角矩形

            paint.setColor(Static.CONTEXT.getColor(R.color.white));
            paint.setStrokeWidth(8);

            drawText(canvas, text, height_baseline, objectRect.centerY(), paint, -90);
        } else {
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getColor(R.color.white));
            canvas.drawRoundRect(rectH, 20, 20, paint); //画圆角矩形

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background));
            canvas.drawRoundRect(rectH, 20, 20, paint); //画圆角矩形

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getColor(R.color.app_text_black333));
            paint.setStrokeWidth(8);

            drawText(canvas, text, height_baseline, objectRect.centerY(), paint, -90);
        }
        // The width box is centered on the rectangle's bottom edge and is sized from the unrotated
        // text.
        text = DistanceUtil.getDistanceWithCurrentUnit(width);
        rectW.left = (int) (objectRect.centerX() - DistanceUtil.getTextWidth(paint, text) / 2f - WIDTH_OFF);
        rectW.right = (int) (objectRect.centerX() + DistanceUtil.getTextWidth(paint, text) / 2f + WIDTH_OFF);
        rectW.top = (int) (objectRect.bottom - DistanceUtil.getTextHeight(paint, text) / 2f - HEIGHT_OFF);
        rectW.bottom = (int) (objectRect.bottom + DistanceUtil.getTextHeight(paint, text) / 2f + HEIGHT_OFF);
        // The baseline that centers the text's top-to-bottom font metrics between the box's top
        // and bottom.
        float width_baseline = (rectW.bottom + rectW.top - fm.bottom - fm.top) / 2;
        if (widthSelect) {
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background_169CC4));
            canvas.drawRoundRect(rectW, 20, 20, paint); //画圆角矩形

            paint.setColor(Static.CONTEXT.getColor(R.color.white));
            paint.setStrokeWidth(8);

            drawText(canvas, text, objectRect.centerX(), width_baseline, paint, 0);
        } else {
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getColor(R.color.white));
            canvas.drawRoundRect(rectW, 20, 20, paint); //画圆角矩形

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Static.CONTEXT.getResources().getColor(R.color.app_theme_background));
            canvas.drawRoundRect(rectW, 20, 20, paint); //画圆角矩形

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Static.CONTEXT.getColor(R.color.app_text_black333));
            paint.setStrokeWidth(8);

            drawText(canvas, text, objectRect.centerX(), width_baseline, paint, 0);
        }

    }


    /**
     * Only stores the values and requests a redraw; all sizes and hit rects are recomputed on the
     * next draw.
     */
    public void setData(double width, double height) {
        this.width = width;
        this.height = height;
        invalidate();
    }


    /**
     * The canvas is rotated about the text anchor and then rotated back, so later drawing is
     * unrotated; a rotation of 0 skips both steps.
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint, float rotate) {
        if (rotate != 0)
            canvas.rotate(rotate, x, y);
        canvas.drawText(text, x, y, paint);
        if (rotate != 0)
            canvas.rotate(-rotate, x, y);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down is handled, and the three hit tests run independently against the rects
        // from the last draw.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchInRect(event, lockBitmapRect)) {
                isLock = !isLock;
                invalidate();
            }
            if (touchInRect(event, rectW)) {
                widthSelect = !widthSelect;
                if (widthSelect) {
                    heightSelect = false;
                }
                invalidate();
            }
            if (touchInRect(event, rectH)) {
                heightSelect = !heightSelect;
                if (heightSelect) {
                    widthSelect = false;
                }
                invalidate();
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Edges are inclusive, so a touch exactly on the border counts as a hit; the RectF overload
     * below applies the same test to the label boxes.
     */
    private boolean touchInRect(MotionEvent event, Rect r) {

        boolean isLeftAndRight = false;
        boolean isTopAndBottom = false;
        if (event.getX() >= r.left && event.getX() <= r.right) isLeftAndRight = true;
        if (event.getY() >= r.top && event.getY() <= r.bottom) isTopAndBottom = true;

        return (isLeftAndRight && isTopAndBottom);
    }

    private boolean touchInRect(MotionEvent event, RectF r) {

        boolean isLeftAndRight = false;
        boolean isTopAndBottom = false;
        if (event.getX() >= r.left && event.getX() <= r.right) isLeftAndRight = true;
        if (event.getY() >= r.top && event.getY() <= r.bottom) isTopAndBottom = true;

        return (isLeftAndRight && isTopAndBottom);
    }


}
