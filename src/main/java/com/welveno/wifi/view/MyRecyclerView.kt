/*
 * Lets a RecyclerView take its full content height inside an outer scrolling page, which does all
 * the scrolling.
 */
package com.welveno.wifi.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that sits inside a scrolling page: it measures all of its items and leaves the scrolling
 * to the page.
 */
class MyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A huge AT_MOST height lets the layout manager measure every item; shifting right by two
        // keeps the size within the 30 bits MeasureSpec leaves for it.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
