/*
 * Draws a sound level strip as white vertical bars centred on the view's middle, with the newest
 * sample at the left. Samples arrive as a whole list through setData, which also rescales, or one
 * at a time through updateData. Each draw maps a sample to a bar height using minData and maxData;
 * once the samples run out, drawAll decides whether drawing stops or pads with short stubs.
 */
package com.ralralio.qingpu.smarttools.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceView extends View {

    private Paint paint = new Paint();
    private int width = 0;
    private int height = 0;
    /**
     * Column width in pixels; bars fill alternate columns, so each bar is 6 wide with a 6 pixel
     * gap.
     */
    private int off = 6;
    /**
     * Scale bounds: a sample's bar fraction is (sample - minData) / maxData, clamped to 0..1.
     */
    private int maxData = 90;
    private int minData = 40;
    /**
     * When false, drawing stops at the first column with no sample; when true, those columns get 5
     * pixel stubs.
     */
    private boolean drawAll = true;
    private List<Double> data = new ArrayList<>();

    public boolean isDrawAll() {
        return drawAll;
    }

    public void setDrawAll(boolean drawAll) {
        this.drawAll = drawAll;
    }

    /**
     * The other constructors all end here, passing -1 for unset style arguments;
     * Context.getColor(int) needs API 23.
     */
    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setColor(context.getColor(R.color.white));
    }

    public List<Double> getData() {
        return data;
    }

    /**
     * Appends without changing minData or maxData, so new samples use the last scale.
     */
    public void updateData(double sound) {
        getData().add(sound);
        invalidate();
    }

    public void clean() {
        data.clear();
        invalidate();
    }

    public void setData(List<Double> data) {
        this.data = data;
        // Setting maxData and minData to -1 lets the first sample set them. The list is kept rather than copied,
        // so updateData appends to the caller's list.
        maxData = -1;
        minData = -1;
        for (double sound : data) {
            if (maxData == -1) {
                maxData = (int) sound;
            }
            if (minData == -1) {
                minData = (int) sound;
            }
            if (sound > maxData) {
                maxData = (int) sound;
            }
            if (sound < minData) {
                minData = (int) sound;
            }
        }
        // Lowers the floor by a tenth, truncated to int: 50 becomes 45. With an empty list both
        // bounds stay -1 and minData becomes 0.
        minData *= 0.9f;
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the spec sizes rather than the measured ones; onDraw uses them for the column
        // count and bar height.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Column i covers x from (i-1)*off to i*off and shows the sample i-1 places back from the
        // newest. Example: minData 40, maxData 90, newest 85 gives column 1 a bar at (85-40)/90 =
        // 0.5 of the height.
        int num = width / off;
        for (int i = 1; i < num; i++) {
            int currentHeight = 5;
            if (data.size() >= 1) {
                int index = data.size() - 1 - (i - 1);
                if (index >= 0) {
                    int sound = (int) data.get(index).doubleValue();
                    float f = ((sound - minData) * 1.0f) / maxData;
                    f = Math.max(0f, Math.min(1f, f));
                    currentHeight = (int) (height * f);
                    if (currentHeight == 0) {
                        Log.v("voice_1", "minData:" + minData + "maxData:" + maxData);
                        Log.v("voice_2", "sound:" + sound + "scale:" + f);
                        Log.v("voice_3", "index:" + index + "currentHeight:" + currentHeight + "height:" + height);
                    }
                }
                if (index < 0&&!drawAll) {
                    return;
                }

            }

            // Only odd columns are drawn, so the samples at even columns are skipped; each bar is
            // centred vertically.
            if (i % 2 == 1) {
                Rect rect = new Rect();
                rect.left = (i - 1) * off;
                rect.top = (height - currentHeight) / 2;
                rect.right = (i) * off;
                rect.bottom = height - (height - currentHeight) / 2;
                canvas.drawRect(rect, paint);
            }
        }
    }

}
