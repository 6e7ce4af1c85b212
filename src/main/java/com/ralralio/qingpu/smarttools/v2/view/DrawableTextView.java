/*
 * Text view whose four compound drawables and their shared size come from custom layout
 * attributes. When a left drawable is present, it shifts its drawing so that drawable and text sit
 * centred together. The three-argument constructor reads the attributes and sizes the drawables,
 * and the shorter constructors only chain to it. onDraw translates the canvas before the base
 * class draws.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public class DrawableTextView extends BaseTextView {
    private Drawable drawableLeft = null;
    private Drawable drawableTop = null;
    private Drawable drawableRight = null;
    private Drawable drawableBottom = null;
    /**
     * Shared pixel size for every drawable; it stays 0 when the attribute is absent.
     */
    private int drawableWidth;
    private int drawableHeight;


    public DrawableTextView(Context context, AttributeSet attributeSet, int st) {
        super(context, attributeSet, st);
        // Load attributes
        TypedArray a = context.obtainStyledAttributes(
                attributeSet, R.styleable.DrawableTextView);

        final int N = a.getIndexCount();
        // Iterating getIndexCount visits only the attributes actually set, so absent ones keep
        // their defaults.
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.DrawableTextView_drawableWidth:
                    drawableWidth = a.getDimensionPixelSize(attr, 0);
                    break;
                case R.styleable.DrawableTextView_drawableHeight:
                    drawableHeight = a.getDimensionPixelSize(attr, 0);
                    break;
                case R.styleable.DrawableTextView_drawableBottom:
                    drawableBottom = a.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_drawableRight:
                    drawableRight = a.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_drawableTop:
                    drawableTop = a.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_drawableLeft:
                    drawableLeft = a.getDrawable(attr);
                    break;
            }
        }

        // Recycled only after every value has been read from the array.
        a.recycle();

        // setCompoundDrawables uses each drawable's own bounds, so these bounds set the drawn
        // size; without width and height attributes the bounds are 0 by 0.
        if (null != drawableLeft)
            drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        if (null != drawableRight)
            drawableRight.setBounds(0, 0, drawableWidth, drawableHeight);
        if (null != drawableTop)
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        if (null != drawableBottom)
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        this.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }


    /**
     * getCompoundDrawables returns left, top, right and bottom in that order, so index 0 is the
     * left drawable; without one, the canvas is not shifted.
     */
    protected void onDraw(Canvas canvas) {

        Drawable[] drawables = this.getCompoundDrawables();
        // 如果布局中有设置drawableleft的值
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // 获取文本的宽度
                float textWidth = getPaint().measureText(getText().toString());
                // 获取间距
                int drawablePadding = getCompoundDrawablePadding();
                // 获得drawableLeft的宽度
                int drawableWidth = drawableLeft.getBounds().width();
                // 计算左移距离
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts the canvas so the left drawable, padding and text sit centred as one
                // block. For width 300, text 100, drawable 24 and padding 8, the block is 132 and
                // the shift is 84. measureText spans the whole text on one line and the drawable
                // width is its bounds width, so the centring holds for single-line text.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // The translation is applied before super.onDraw so both the text and the drawables are
        // drawn shifted.
        super.onDraw(canvas);
    }

    /**
     * Passes a null attribute set, so no custom attributes are read and no compound drawables are
     * set from them.
     */
    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
