/*
 * Builds one styled TextView row per ExtraInfo and is visible only while it has rows.
 */
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ddx.wifijsq.R

/**
 * The extra-info list: one row per entry, hidden while it has none.
 */
class ExtraInfoLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    /** Shows [list]; a tap on a row hands its entry to [onClick]. */
    fun setData(list: List<ExtraInfo>, onClick: (ExtraInfo) -> Unit) {
        // Each call replaces every row, so repeated loads don't stack.
        removeAllViews()
        // This is 52dp in pixels; for example, 156 at density 3.
        val rowHeight = (52 * resources.displayMetrics.density).toInt()
        list.forEach { item ->
            val row = TextView(context, null, 0, R.style.PlainRow)
            row.text = item.title
            row.setOnClickListener { onClick(item) }
            // Full width, fixed height, with a 1px gap above each row.
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight).apply { topMargin = 1 })
        }
        visibility = if (list.isEmpty()) GONE else VISIBLE
    }
}
