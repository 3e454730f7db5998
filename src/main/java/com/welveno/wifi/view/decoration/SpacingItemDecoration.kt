/*
 * Adds fixed gaps between RecyclerView items by giving each item the same right and bottom
 * offsets.
 */
package com.welveno.wifi.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [horizontal] px after and [vertical] px below every item.
 */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last item gets the same gap too.
        outRect.set(0, 0, horizontal, vertical)
    }
}
