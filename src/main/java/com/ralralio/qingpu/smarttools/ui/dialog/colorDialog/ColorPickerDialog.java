/*
 * currentColor is the one piece of state shared by the dialog and its inner wheel view. The
 * constructor seeds it, each touch on the wheel overwrites it and redraws, and the Done button
 * reads it. The whole layout is built in code in onCreate, so the wheel exists only once the
 * dialog is shown. The colour is saved before the listener runs, so a listener that reads
 * SAVE_COLOR_LIST already finds the new colour at the front.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.colorDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

import library.utils.DeviceUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * Picks a colour on a wheel: the angle gives the hue, the distance from the centre the saturation.
 * The centre dot shows the colour under the finger. Done stores the colour first in the saved
 * colour list (SAVE_COLOR_LIST, at most MAX_SAVED_COLORS "#AARRGGBB" strings, no repeats), then
 * tells the listener and closes.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * With 5, saving a sixth distinct colour drops the oldest entry.
     */
    private static final int MAX_SAVED_COLORS = 5;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener onColorChangedListener;
    private final String title;
    /**
     * Until the wheel is touched, the initial colour shows only in the centre dot; the wheel has
     * no marker for it.
     */
    private int currentColor;

    public ColorPickerDialog(Context context, int initialColor, String title) {
        super(context);
        this.currentColor = initialColor;
        this.title = title;
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before setContentView, which is why the title is settled
        // first.
        if (TextUtils.isEmpty(title)) {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        } else {
            setTitle(title);
        }
        int padding = DeviceUtil.dip2px(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        // The view is a 240 dp square, and radius() takes half of its smaller side.
        int size = DeviceUtil.dip2px(240);
        root.addView(new ColorWheelView(getContext()), new LinearLayout.LayoutParams(size, size));

        TextView done = new TextView(getContext());
        done.setText(R.string.done);
        done.setTextSize(16);
        done.setTextColor(getContext().getColor(R.color.app_theme_background_169CC4));
        done.setPadding(padding, padding, padding, 0);
        done.setOnClickListener(v -> {
            // If the wheel was never touched, the initial colour is what gets saved and reported.
            saveColor(currentColor);
            if (onColorChangedListener != null) {
                onColorChangedListener.onColorChanged(currentColor);
            }
            dismiss();
        });
        root.addView(done);
        setContentView(root);
    }

    private void saveColor(int color) {
        // %08X writes all four bytes in upper case, alpha first: opaque red 0xFFFF0000 becomes
        // "#FFFF0000". A fixed format matters because remove below compares strings exactly.
        String colorStr = String.format("#%08X", color);
        // A null result means nothing is stored yet and is treated as an empty list.
        List<String> colors = SharedUtil.getListObj(SharedKey.SAVE_COLOR_LIST, String.class);
        if (colors == null) {
            colors = new ArrayList<>();
        }
        // Removing an equal string first keeps out repeats: saving a colour already at index 3
        // moves it to index 0 and leaves the size unchanged.
        colors.remove(colorStr);
        colors.add(0, colorStr);
        // A while loop rather than an if, so a stored list already longer than the cap is trimmed
        // too.
        while (colors.size() > MAX_SAVED_COLORS) {
            colors.remove(colors.size() - 1);
        }
        SharedUtil.setListObj(SharedKey.SAVE_COLOR_LIST, colors);
    }

    /**
     * The wheel: hues around the circle, fading to white at the centre.
     */
    private class ColorWheelView extends View {
        /**
         * Red sits at both ends so the sweep closes without a seam where 360° meets 0°.
         */
        private final int[] hues = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
        private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ColorWheelView(Context context) {
            super(context);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(DeviceUtil.dip2px(2));
            ringPaint.setColor(Color.WHITE);
        }

        private float radius() {
            // Half the smaller side, so the circle fits inside a view that is not square.
            return Math.min(getWidth(), getHeight()) / 2f;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float cx = w / 2f;
            float cy = h / 2f;
            // Shaders are anchored to the centre in pixels, so they are rebuilt whenever the size
            // changes.
            wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
            // Math.max keeps the radius at least 1, because RadialGradient rejects a radius of 0.
            whitePaint.setShader(new RadialGradient(cx, cy, Math.max(radius(), 1f), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = radius();
            canvas.drawCircle(cx, cy, r, wheelPaint);
            // The white fade drawn over the hues is white at the centre and pure hue at the rim,
            // which matches the saturation = distance / r used in onTouchEvent.
            canvas.drawCircle(cx, cy, r, whitePaint);
            centerPaint.setColor(currentColor);
            // The dot covers a fifth of the radius; touches inside it still pick a very pale
            // colour.
            canvas.drawCircle(cx, cy, r / 5f, centerPaint);
            canvas.drawCircle(cx, cy, r / 5f, ringPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            float r = radius();
            // The radius is 0 before layout, and those touches are skipped so there is no division
            // by zero.
            if (r <= 0) {
                return true;
            }
            // SweepGradient runs clockwise from the +x axis; on screen y grows downward, so the
            // angle below is clockwise too.
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (angle < 0) {
                angle += 360f;
            }
            // Touches outside the circle are clamped to full saturation: dx 150, dy 0 with r 120
            // gives 1.25, which is kept as 1.
            float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / r);
            // The hue order above goes red, magenta, blue..., so the hue runs backwards.
            float hue = (360f - angle) % 360f;
            // Value is fixed at 1, so dark colours cannot be picked. For example, a touch straight
            // below the centre gives angle 90 and hue 270, a violet.
            currentColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
            // Redraws the centre dot in the new colour.
            invalidate();
            // Returning true from ACTION_DOWN on keeps the move events coming, so dragging updates
            // the colour continuously.
            return true;
        }
    }
}
