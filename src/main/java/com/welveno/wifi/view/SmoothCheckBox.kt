/*
 * Draws a circular check box that flips on each tap through performClick. The isChecked setter is
 * where every change takes effect: it redraws and reports onCheckedChanged for taps and code
 * alike, while onChecked fires only on taps that leave the box checked.
 */
package com.welveno.wifi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ddx.wifijsq.R

/**
 * A round check box that a tap toggles: a grey ring when clear, a filled disc with a tick when
 * checked. Its listener hears every change, and [OnCheckedChangeListener.onChecked] when a tap
 * checks it.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onChecked()
        fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()
    private var listener: OnCheckedChangeListener? = null

    var isChecked = false
        set(value) {
            // Writing the current value again neither redraws nor notifies, so listeners never see
            // a duplicate event.
            if (field == value) return
            field = value
            invalidate()
            listener?.onCheckedChanged(this, value)
        }

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means a click listener already reads the new state,
        // and onCheckedChanged has fired before onChecked.
        isChecked = !isChecked
        super.performClick()
        if (isChecked) listener?.onChecked()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // The disc spans the smaller side; strokes are a sixth of its radius, e.g. 12 px for a 144
        // px view.
        val r = minOf(width, height) / 2f
        val stroke = r / 6
        paint.strokeWidth = stroke
        if (isChecked) {
            paint.style = Paint.Style.FILL
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
            canvas.drawCircle(width / 2f, height / 2f, r, paint)
            tick.reset()
            tick.moveTo(width / 2f - r / 2, height / 2f)
            tick.lineTo(width / 2f - r / 8, height / 2f + r / 3)
            tick.lineTo(width / 2f + r / 2, height / 2f - r / 3)
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = 0xFFBBBBBB.toInt()
            // The ring is inset by half its stroke so it fits inside the view.
            canvas.drawCircle(width / 2f, height / 2f, r - stroke / 2, paint)
        }
    }
}
