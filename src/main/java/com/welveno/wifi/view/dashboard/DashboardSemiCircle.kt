/*
 * Draws a speed dial whose only state is the needle angle, set directly or from a percentage; both
 * setters clamp it to the track and redraw. onDraw sizes the dial from the width, places the
 * centre so the whole track fits, then draws the grey track, the blue part up to the needle, and
 * the needle with its hub.
 */
package com.welveno.wifi.view.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Speed dial: a grey track, the part of it up to the needle in blue, and the needle. The needle
 * angle runs clockwise from straight down, so the track spans 60° (low end, lower left) through
 * 180° (straight up) to 300° (high end, lower right).
 */
class DashboardSemiCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var angle = MIN_ANGLE
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#DDE4EE")
    }
    private val progress = Paint(track).apply { color = Color.parseColor("#1677FF") }
    private val needle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333") }
    private val oval = RectF()

    /** Turns the needle to [angle] degrees, kept within the track. */
    fun setAngle(angle: Float) {
        this.angle = angle.coerceIn(MIN_ANGLE, MAX_ANGLE)
        invalidate()
    }

    /** Turns the needle to [percent] (0 to 100) of the track. */
    fun setPercent(percent: Int) {
        // Maps 0..100 linearly onto 60°..300°: 50 gives 60 + 50 × 240 / 100 = 180°, straight up.
        setAngle(MIN_ANGLE + percent.coerceIn(0, 100) * (MAX_ANGLE - MIN_ANGLE) / 100f)
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = width / 14f
        // The track's lowest points sit half a radius below the centre.
        val radius = min(width / 2f, height / 1.5f) - stroke
        if (radius <= 0f) return
        val cx = width / 2f
        // The centre sits one stroke plus a radius from the top, so the top of the arc clears the
        // edge.
        val cy = stroke + radius
        track.strokeWidth = stroke
        progress.strokeWidth = stroke
        needle.strokeWidth = stroke / 3
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angles start at 3 o'clock, the needle's at 6 o'clock.
        canvas.drawArc(oval, 90 + MIN_ANGLE, MAX_ANGLE - MIN_ANGLE, false, track)
        // The blue sweep is the needle's distance from the low end, zero when the needle rests
        // there.
        canvas.drawArc(oval, 90 + MIN_ANGLE, angle - MIN_ANGLE, false, progress)
        // Adding 90 turns the needle's angle into a canvas angle, the same shift the arcs use.
        val rad = Math.toRadians((90 + angle).toDouble())
        val length = radius * 0.8f
        canvas.drawLine(cx, cy, cx + length * cos(rad).toFloat(), cy + length * sin(rad).toFloat(), needle)
        canvas.drawCircle(cx, cy, stroke / 1.5f, needle)
    }

    companion object {
        private const val MIN_ANGLE = 60f
        private const val MAX_ANGLE = 300f
    }
}
