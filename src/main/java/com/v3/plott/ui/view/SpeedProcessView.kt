/*
 * Draws a three-step selector: a speed label on the left, an npm label on the right, and between
 * them circles joined by bars with the values 300, 600 and 1200 beneath them. The current step is
 * drawn as a bitmap, and lower steps use the theme colour. `drawFlag` must run before `drawCircle`
 * because it measures both labels into `leftUseSpace` and `rightUseSpace`. The layout and the tap
 * hit-testing in `onTouchEvent` both rely on those values from the last draw. A short tap on a
 * circle passes its 1-based index to the listener.
 */
package com.v3.plott.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.letsplott.plott.R
import v2.utils.BitmapUtils
import v2.utils.DeviceUtil
import kotlin.math.abs

//^^^^^^| = = = = = = = = = = | ^^^^^^
// using for speed and npm
class SpeedProcessView(context: Context,attrs: AttributeSet) : View(context,attrs) {

    /**
     * Holds the 1-based selected step: circles with a lower index are highlighted, and the circle
     * at this index is drawn as the bitmap.
     */
    var currentStep = 2
    var circleNum = 3
    /**
     * The same radius sizes both the drawn circles and the square tap areas.
     */
    var circleRadius = DeviceUtil.sp2px(10f)
    var paint = Paint()
    var speedFlag = ""
    //line circle 文字所占用的两边空间
    var leftUseSpace = 0
    var npmFlag = ""
    /**
     * Set during each draw to the right label's width plus `off`.
     */
    var rightUseSpace = 0
    var off = DeviceUtil.sp2px(15f)
    lateinit var currentStepBitMap: Bitmap

    var down_x = 0f
    var down_y = 0f
    var up_x = 0f
    var up_y = 0f

    var down_time = 0L

    /**
     * `setClickListener` must be called before a tap lands on a circle, otherwise reading this
     * uninitialised `lateinit` throws.
     */
    private lateinit var listener:(Int)->Unit

    init {
        paint.color = context.getColor(R.color.app_theme_background_169CC4)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        speedFlag = context.getString(R.string.rotary_speed_flag)
        npmFlag = context.getString(R.string.rotary_npm_flag)

        currentStepBitMap = BitmapUtils.decodeBitmapRes(R.drawable.vector,150,150)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFlag(canvas)
        drawCircle(canvas)
    }

    private fun drawFlag(canvas: Canvas) {
        // `strokeWidth` and `textSize` stay on the shared paint, so the step values drawn later in
        // `drawCircle` also use 14 sp text.
        paint.strokeWidth = 14f
        paint.textSize = DeviceUtil.sp2px(14f)
        val rect = Rect()
        paint.getTextBounds(speedFlag,0,speedFlag.length,rect)

        leftUseSpace = (rect.width() + off).toInt()
        val fontMetrics = paint.fontMetrics

        // This baseline centres the text's font box on the view's vertical middle.
        val rectHeight = height / 2 - (fontMetrics.bottom + fontMetrics.top) / 2

        canvas.drawText(speedFlag,off,rectHeight,paint)

        paint.getTextBounds(npmFlag,0,npmFlag.length,rect)
        rightUseSpace = (rect.width() + off).toInt()

        // The right label ends `off` px from the right edge, mirroring the left label's start at
        // `off`.
        canvas.drawText(npmFlag,width - rect.width() - off,rectHeight,paint)

    }

    private fun drawCircle(canvas: Canvas) {
        val centerHeightNum = height / 2f

        // The wider label's space is reserved on both sides so the track stays centred. For
        // example, width 1000, left 120 and right 100 give `useSpace` = 1000 - 240 = 760.
        val useSpace = if (leftUseSpace >= rightUseSpace) width - leftUseSpace * 2 else width - rightUseSpace * 2
        // Continuing the example with `off` = 45 px: (760 - 180) / 2 = 290 px between circle
        // centres.
        val lineEachMaxWidth = (useSpace - off * 4) / (circleNum - 1) //each circle between maxwidth
        // the label keeps the last value for steps beyond the third
        var text = ""
        for (i in 1..circleNum){

            // In the example the centres land at 120 + 90 = 210, then 500, then 790.
            var cx = (i-1) * lineEachMaxWidth + (width - useSpace)/2 + off * 2

            // This colour also paints the bar to the next circle and the value text, so the bar
            // after circle i follows circle i's state.
            paint.color = if (i<currentStep) context.getColor(R.color.app_theme_background_169CC4) else context.getColor(R.color.grey_white)

            // The bar is 10 px tall, runs from this centre to the next one, and is centred
            // vertically; no bar is drawn after the last circle.
            if (i<circleNum){
                canvas.drawRect(Rect(cx.toInt(),(centerHeightNum - 5).toInt(),
                    (cx + lineEachMaxWidth).toInt(),(centerHeightNum + 5).toInt()),paint)
            }

            if (i==currentStep){
                // The bitmap is as wide as the circle's diameter and keeps its own aspect ratio;
                // its top lines up with the circle's top, so a tall image extends below the
                // circle.
                val bitmapWidth = circleRadius * 2
                val bitmapHeight = bitmapWidth * (currentStepBitMap.height) / currentStepBitMap.width

                canvas.drawBitmap(currentStepBitMap,null,Rect((cx - bitmapWidth/2).toInt(),
                    (centerHeightNum - circleRadius).toInt(),
                    (cx + bitmapWidth/2).toInt(),
                    (centerHeightNum - circleRadius + bitmapHeight).toInt()),paint)
            }else {
                canvas.drawCircle(cx,centerHeightNum,circleRadius,paint)
            }

            when(i){
                1->{
                    text = "300"
                }
                2->{
                    text = "600"
                }
                3->{
                    text = "1200"
                }
            }

            val rect = Rect()
            paint.getTextBounds(text,0,text.length,rect)

            val fontMetrics = paint.fontMetrics

            // Places the value text near the bottom edge: the baseline is `height` minus half the
            // text height, plus the descent.
            val rectTextHeight = height - ((fontMetrics.descent - fontMetrics.ascent)/2 - fontMetrics.descent)


            canvas.drawText(text,cx - rect.width()/2,rectTextHeight,paint)
            if (i == circleNum) return
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN){
            down_x = event.x
            down_y = event.y
            down_time = System.currentTimeMillis()
        }

        if (event.action == MotionEvent.ACTION_UP){
            up_x = event.x
            up_y = event.y
        }

        // A tap counts only if the pointer moved at most 50 px on each axis and was lifted within
        // 300 ms of going down.
        if (event.action == MotionEvent.ACTION_UP
                && abs(down_x - up_x) <= 50
                && abs(down_y - up_y) <= 50
                && abs(down_time - System.currentTimeMillis()) <= 300){

            val centerHeightNum = height / 2f

            // Repeats the layout maths from `drawCircle` using the side spaces stored by the last
            // draw, so the tap areas line up with the drawn circles.
            val useSpace = if (leftUseSpace >= rightUseSpace) width - leftUseSpace * 2 else width - rightUseSpace * 2

            val lineEachMaxWidth = (useSpace - off * 4) / (circleNum - 1) //each circle between maxwidth
            for (i in 1 ..circleNum){
                var cx = (i-1) * lineEachMaxWidth + (width - useSpace)/2 + off * 2

                // The tap area is a square of side 2 × radius around each centre, even for the
                // bitmap step, which can reach further down.
                if (up_x >= cx - circleRadius && up_x <= cx + circleRadius
                        && up_y >= centerHeightNum - circleRadius && up_y <= centerHeightNum + circleRadius){
                    // Only reports the index; the highlight changes only if the listener calls
                    // `updateStep`.
                    listener(i)
                }

                if (i == circleNum) return true
            }

        }

        // Every event is consumed, which keeps `ACTION_UP` coming to this view after
        // `ACTION_DOWN`.
        return true
    }

    /**
     * Out-of-range steps draw nothing as the bitmap and leave a matching number of circles
     * highlighted.
     */
    fun updateStep(step:Int){
        this.currentStep = step
        invalidate()
    }

    fun setClickListener(listener:(Int)->Unit){
        this.listener = listener
    }

}
