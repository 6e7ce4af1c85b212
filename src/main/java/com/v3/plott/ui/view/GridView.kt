/*
 * Paints a white background and a grid of light 2 px lines spaced 60 px apart, laid out from the
 * view centre shifted one interval right and down. `onDraw` only delegates to `drawBgLine`, which
 * draws everything on every frame.
 */
package com.v3.plott.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.letsplott.plott.R

class GridView(context: Context,attrs: AttributeSet) : View(context,attrs) {

    var paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE // 描边
        paint.strokeJoin = Paint.Join.ROUND //设置线段拐角处的形式
        paint.strokeCap = Paint.Cap.ROUND //设置线段端点的形式
        paint.isDither = true //设置是否使用抖动
        paint.strokeWidth = 2f
        paint.color = context.getColor(R.color.app_theme_background_e8e8e8)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBgLine(canvas)
    }

    private fun drawBgLine(canvas: Canvas) {
        canvas.drawColor(context.getColor(R.color.white))

        // The spacing is in raw pixels and is not scaled for screen density.
        val line_interval = 60f

        val center_x = (width/2).toFloat()
        val center_y = (height/2).toFloat()

        // The reference lines sit at `centre + 60`, not at the centre itself.
        canvas.drawLine(0f,center_y+line_interval,width.toFloat(),center_y+line_interval,paint)
        canvas.drawLine(center_x+line_interval,0f,center_x+line_interval,height.toFloat(),paint)


        // Each pass draws one line at `center_y - i*60` and one at `center_y + 120 + i*60`. For
        // example, height 500 gives `center_y` 250 and 4 passes, so lines are drawn at 70, 130,
        // 190, 250, 370, 430, 490 and 550 (the last one off screen), plus the fixed line at 310.
        for (i in 0 until (center_y/line_interval).toInt()){
            canvas.drawLine(0f,center_y-(i+1)*60f +line_interval,width.toFloat(),center_y-(i+1)*60f+line_interval,paint)
            canvas.drawLine(0f,center_y+(i+1)*60f +line_interval,width.toFloat(),center_y+(i+1)*60f+line_interval,paint)
        }

        // The vertical lines follow the same pattern about `center_x`, with the count taken from
        // `center_x/60` truncated.
        for (i in 0 until (center_x/line_interval).toInt()){
            canvas.drawLine(center_x-(i+1)*60f +line_interval,0f,center_x-(i+1)*60f+line_interval,height.toFloat(),paint)
            canvas.drawLine(center_x+(i+1)*60f +line_interval,0f,center_x+(i+1)*60f+line_interval,height.toFloat(),paint)
        }
    }
}
