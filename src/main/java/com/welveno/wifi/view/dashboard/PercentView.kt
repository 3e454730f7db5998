/*
 * Draws 50 radial ticks spread evenly over a 270° arc and colours the lit ones blue. Setting
 * percent clamps it to 0..100 and redraws.
 */
package com.welveno.wifi.view.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Tick scale around a 270° arc open at the bottom: the first [percent] (0 to 100) of the ticks
 * are blue, the rest grey.
 */
class PercentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var percent = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val on = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1677FF") }
    private val off = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDE4EE") }

    override fun onDraw(canvas: Canvas) {
        val outer = min(width, height) / 2f
        val inner = outer * 0.82f
        val cx = width / 2f
        val cy = height / 2f
        on.strokeWidth = outer / 40
        off.strokeWidth = on.strokeWidth
        // Integer division rounds down: 33% lights 50 × 33 / 100 = 16 ticks, and 100% lights all
        // 50.
        val lit = TICKS * percent / 100
        for (i in 0 until TICKS) {
            // Dividing by TICKS - 1 puts the first tick at 135° and the last at 405°, that is 45°,
            // so both ends of the arc get a tick.
            val rad = Math.toRadians(135.0 + 270.0 * i / (TICKS - 1))
            val c = cos(rad).toFloat()
            val s = sin(rad).toFloat()
            canvas.drawLine(cx + inner * c, cy + inner * s, cx + outer * c, cy + outer * s, if (i < lit) on else off)
        }
    }

    companion object {
        private const val TICKS = 50
    }
}
