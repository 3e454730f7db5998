/*
 * Paints a radar frame from one shared angle: a looping ValueAnimator writes sweep and
 * invalidates, and onDraw reads it to place the line over three evenly spaced rings. Attaching
 * starts the loop and detaching cancels it, so nothing runs off screen; the stopped flag keeps a
 * later attach from restarting it.
 */
package com.welveno.wifi.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Radar sweep shown while devices are being scanned: three rings and a line that turns once a
 * second from the moment the view is attached until [stopAnimation].
 */
class ScanAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sweep = 0f
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#801677FF")
    }
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1677FF") }
    /**
     * Each frame stores the 0–360° angle and redraws; linear timing keeps the turn at a steady
     * 360° per second.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            sweep = it.animatedValue as Float
            invalidate()
        }
    }
    private var stopped = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!stopped) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /** Stops the sweep for good; the view keeps its last frame. */
    fun stopAnimation() {
        stopped = true
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Zero or less on a tiny or unmeasured view skips drawing entirely.
        val radius = min(width, height) / 2f - 2
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        ring.strokeWidth = radius / 60 + 1
        line.strokeWidth = radius / 30 + 1
        for (i in 1..3) canvas.drawCircle(cx, cy, radius * i / 3, ring)
        val rad = Math.toRadians(sweep.toDouble())
        // Canvas angles start at 3 o'clock and grow clockwise, so the line starts pointing right.
        canvas.drawLine(cx, cy, cx + radius * cos(rad).toFloat(), cy + radius * sin(rad).toFloat(), line)
    }
}
