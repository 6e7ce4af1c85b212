package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MaskImageView extends AppCompatImageView {
    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so only single-pointer DOWN, UP and CANCEL match, and every other
        // action leaves the filter as it is. Returning the super result keeps normal click
        // handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setFilter();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeFilter();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * While pressed, the image is darkened by multiplying it with gray. The background drawable is
     * used when no src image is set.
     */
    private void setFilter() {
        Drawable imgdrawable = getDrawable();
        if (null == imgdrawable) {
            // 如果imagview 没有设置src属性 ，就取背景；
            imgdrawable = getBackground();
        }
        imgdrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        // ColorFilter: 颜色过滤器，所有画笔绘制图形，图像，文本的时候就是使用该颜色过滤；
        //PorterDuff.Mode.MULTIPLY: 两个图层的交集部分进行混合，然后和其他部分进行合并；
    }

    private void removeFilter() {
        Drawable imgdrawable = getDrawable();
        if (null == imgdrawable) {
            // 如果imagview 没有设置src属性 ，就取背景；
            imgdrawable = getBackground();
        }
        imgdrawable.clearColorFilter();
    }
}
