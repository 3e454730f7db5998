/*
 * Draws a gauge as two arcs over one oval: the grey track, then the blue filled part on top. Both
 * setters redraw.
 */
package com.welveno.wifi.view.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Arc gauge: a grey arc filled in blue up to [angle], a value from 0 to 100 of the arc. [mode] 1
 * draws a whole ring, mode 2 a 270° arc open at the bottom.
 */
class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mode = 1
        set(value) {
            field = value
            invalidate()
        }

    var angle = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#DDE4EE")
    }
    private val fill = Paint(track).apply { color = Color.parseColor("#1677FF") }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val stroke = min(width, height) / 14f
        // The radius leaves a full stroke free, so the round-capped arc stays inside the view;
        // e.g. 280 px gives a 20 px stroke and a 120 px radius.
        val radius = min(width, height) / 2f - stroke
        if (radius <= 0f) return
        track.strokeWidth = stroke
        fill.strokeWidth = stroke
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        // Canvas angles run clockwise from 3 o'clock: mode 2 starts at 135°, lower left, and any
        // other mode starts at 12 o'clock.
        val start = if (mode == 2) 135f else -90f
        val sweep = if (mode == 2) 270f else 360f
        canvas.drawArc(oval, start, sweep, false, track)
        // E.g. angle 50 in mode 2 fills 135° of the 270°.
        canvas.drawArc(oval, start, sweep * angle / 100f, false, fill)
    }
}
