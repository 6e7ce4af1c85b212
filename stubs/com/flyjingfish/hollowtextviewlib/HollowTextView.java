/*
 * Stand-in for FlyJingFish's HollowTextView library's HollowTextView: a text view whose letters are cut out of its
 * background, so what lies behind the view shows through them. The app only declares it in a layout and shows or
 * hides it. With no background the text is drawn as plain text.
 */
package com.flyjingfish.hollowtextviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HollowTextView extends AppCompatTextView {

    private static final PorterDuffXfermode CUT_OUT = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    /** The background that the letters are cut out of; drawn by onDraw, not by View. */
    private Drawable solid;

    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        takeBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        takeBackground();
    }

    private void takeBackground() {
        Drawable background = getBackground();
        if (background != null) {
            solid = background;
            super.setBackground(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (solid == null) {
            super.onDraw(canvas);
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        solid.setBounds(0, 0, getWidth(), getHeight());
        solid.draw(canvas);
        getPaint().setXfermode(CUT_OUT);
        super.onDraw(canvas);
        getPaint().setXfermode(null);
        canvas.restoreToCount(saved);
    }
}
