/*
 * Draws a horizontal compass strip in which ticks every 30 degrees and N, E, S, W labels slide
 * under a fixed center bar, so that the heading passed to updateDegree sits in the middle.
 * onMeasure derives the scale and tick heights from the measured size. onDraw walks degreeList,
 * gets each tick's bounds from getRect and labels ticks on 90-degree steps through getDirection.
 * getRect writes into one shared Rect, which onDraw reads again after each call.
 * getComposeDirection separately maps a heading to one of eight direction names.
 */
package com.ralralio.qingpu.smarttools.v2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.ralralio.qingpu.smarttools.R

import v2.utils.DeviceUtil

class CompassView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var viewHeight = 0
    var pixelPerScale = 0f
    var pixelPerDegree = 0f
    var currentDegree = 0
    var centerRectWidth = 5
    var bigRectWidth = 10
    var smallRectWidth = 6
    var rectBottom = 0
    var rect = Rect()
    var drawRect = Rect()
    var bigRectHeight = 0
    var smallRectHeight = 0
    var textRect = RectF()
    var textPaint = Paint()
    var textHeight = 0
    var centerRectHeight = 0
    var centerIndex = 3
    var viewWidth = 0
    var centerX = 0
    /**
     * Entries are label degrees minus 180, running from -210 to 210, so ticks extend 30 degrees
     * past both ends of 0..360 and marks still appear when the heading is near north.
     */
    var degreeList = listOf<Int>(-210, -180, -150, -120, -90, -60, -30, 0, 30, 60, 90, 120, 150, 180, 210)
    var paint: Paint

    fun updateDegree(tmpDegree:Int){
        currentDegree = tmpDegree;
        // postInvalidate may be called from a background thread, so headings can be passed in from
        // off the UI thread.
        postInvalidate();
    }

    init {
        paint = Paint()
        paint.color=context.getColor(R.color.grey_717173)
        textPaint.color = context.getColor(R.color.app_theme_background_169CC4);
        textPaint.textSize = DeviceUtil.dip2px(10f).toFloat();
        textPaint.textAlign = Paint.Align.CENTER;
        textPaint.style = Paint.Style.FILL;
        textPaint.isAntiAlias = true;
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        pixelPerScale = viewWidth / 4f
        // The full width spans 120 degrees; for example, a 1200-pixel view gives 10 pixels per
        // degree and a centerX of 600.
        pixelPerDegree = viewWidth / 120f
        centerX = viewWidth / 2
        val metrics = textPaint.fontMetricsInt
        textHeight = metrics.bottom-metrics.top
        // The bottom textHeight pixels are kept for labels. Big ticks stop 5 pixels below the top,
        // and small ticks are half their height.
        rectBottom = viewHeight - textHeight;
        bigRectHeight = rectBottom - 5;
        smallRectHeight = bigRectHeight / 2;
    }


    fun getRect(degree:Int): Rect {
        // x works out to centerX + (degree - currentDegree + 180) * pixelPerDegree; with 10 px per
        // degree, centerX 600 and heading 90, entry -90 lands at 600 in the middle and entry -60
        // at 900.
        val offset = (currentDegree-180) * pixelPerDegree;
        rect.bottom = rectBottom;
        rect.top = 0;

        // A tick is big when its label degree (degree + 180) is a multiple of 90, as for entry
        // -90, which gives 90. Entry -210 gives -30, leaves a remainder of -30 and draws a small
        // tick.
        val mWidth = if((degree + 180) %90==0){
            rect.top = viewHeight-bigRectHeight-textHeight;
            bigRectWidth;
        }else{
            rect.top = viewHeight-smallRectHeight-textHeight;
            smallRectWidth;
        }

        val mleft = degree * pixelPerDegree + centerX - offset;

        // mWidth/2 is integer division: a big tick spans 5 pixels each side of mleft and a small
        // tick 3.
        rect.left = (mleft - mWidth/2).toInt()
        rect.right = (mleft + mWidth/2).toInt();
        return rect;
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in degreeList){
            // getRect returns the shared rect, so drawRect and rect are the same object, and the
            // label code below reads this tick's bounds.
            drawRect =  getRect(i);
            canvas.drawRect(drawRect,paint);
            // Only entries -180, -90, 0, 90 and 180 pass, with labels 0, 90, 180, 270 and 360, so
            // getDirection returns N, E, S, W and N again.
            if(i%90==0){
                val degree =  i+180;
                val direction = getDirection(degree);
                textRect.top = rect.bottom.toFloat()
                textRect.bottom = viewHeight.toFloat()
                val length = paint.measureText(direction)
                textRect.left = rect.centerX()-length/2f;
                textRect.right = rect.centerX()+length/2f;
                // Subtracting the midpoint of the font's top and bottom from the band's center
                // centers the glyphs vertically in the label band.
                val baseline = (textRect.centerY()-(textPaint.fontMetricsInt.bottom+textPaint.fontMetricsInt.top)/2);
                canvas.drawText(direction,textRect.centerX(),baseline.toFloat(),textPaint);
            }
        }
        // Draws the fixed center marker in textPaint's color. With bigRectWidth 10, 10*2/3 is 6 in
        // integer math, so the bar runs 6 pixels either side of the middle, from the top down to
        // rectBottom.
        canvas.drawRect((width/2-bigRectWidth*2/3).toFloat(),0f, (width/2+bigRectWidth * 2 / 3).toFloat(), rectBottom.toFloat(),textPaint)

    }

    /**
     * Only 0, 360 and the multiples of 45 between them get a name; any other value returns an
     * empty string.
     */
    fun getDirection(mdegree: Int): String {

        if (mdegree == 0 || mdegree == 360)
            return context.getString(R.string.direction_n)
        else if (mdegree == 45)
            return context.getString(R.string.direction_n) + context.getString(R.string.direction_e)
        else if (mdegree == 90)
            return context.getString(R.string.direction_e)
        else if (mdegree == 135)
            return context.getString(R.string.direction_s) + context.getString(R.string.direction_e)
        else if (mdegree == 180)
            return context.getString(R.string.direction_s)
        else if (mdegree == 225)
            return context.getString(R.string.direction_s) + context.getString(R.string.direction_w)
        else if (mdegree == 270)
            return context.getString(R.string.direction_w)
        else if (mdegree == 315)
            return context.getString(R.string.direction_n) + context.getString(R.string.direction_w)
        else
            return ""
    }

    /**
     * Splits headings into eight 45-degree sectors centered on each direction, so for example 100
     * falls in (67.5, 112.5] and returns east. Values at or below 22.5, negatives included, and
     * values above 337.5 return north.
     */
    fun getComposeDirection(deg: Int):String{
        if (deg <= 22.5 || deg > 337.5) {
            return context.getString(R.string.direction_n)
        } else if (deg > 22.5 && deg <= 67.5) {
            return context.getString(R.string.direction_n) + context.getString(R.string.direction_e) // 东北
        } else if (deg > 67.5 && deg <= 112.5) {
            return context.getString(R.string.direction_e) // 东边
        } else if (deg > 112.5 && deg <= 157.5) {
            return context.getString(R.string.direction_s) + context.getString(R.string.direction_e) // 东南
        } else if (deg > 157.5 && deg <= 202.5) {
            return context.getString(R.string.direction_s) // 南边
        } else if (deg > 202.5 && deg <= 247.5) {
            return context.getString(R.string.direction_s) + context.getString(R.string.direction_w) // 西南
        } else if (deg > 247.5 && deg <= 292.5) {
            return context.getString(R.string.direction_w) // 西边
        } else if (deg > 292.5 && deg <= 337.5) {
            return context.getString(R.string.direction_n) + context.getString(R.string.direction_w) // 西北
        }else{
            return ""
        }
    }
}
