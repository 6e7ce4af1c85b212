/*
 * Draws a bar that fills from the left edge to `currentBattery` percent of the view width,
 * coloured by charge band. `updateBattery` stores the value and calls `invalidate` to trigger a
 * redraw.
 */
package com.v3.plott.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.letsplott.plott.R

class BatteryView(context:Context,attrs:AttributeSet) : View(context,attrs) {

    var paint = Paint()
    var currentBattery = 0

    init {
        paint.color = context.getColor(R.color.app_theme_background_169CC4)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun updateBattery(tmp:Int){
        this.currentBattery = tmp
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each draw overwrites the colour set in `init`: 60 and above uses level 3, 30 to 59 uses
        // level 2, and anything lower uses level 1.
        when{
            currentBattery >= 60->{
                paint.color = context.getColor(R.color.batterry_level_3)
            }
            currentBattery >= 30->{
                paint.color = context.getColor(R.color.batterry_level_2)
            }
            else->{
                paint.color = context.getColor(R.color.batterry_level_1)
            }
        }

        // Integer math, so for example width 200 and battery 45 give a right edge of 200*45/100 =
        // 90 px.
        val rect = Rect(0,0,this.width * currentBattery / 100,this.height)
        canvas.drawRect(rect,paint)
    }

}
