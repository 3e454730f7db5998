/*
 * Two view helpers shared by the earn screens: one styles and wires the standard title bar, and
 * the other adds fixed-size tappable text cells to a grid.
 */
package com.welveno.wifi.ui.earn.activity

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Sets up the title bar of an earn screen: [title], and back closes the screen.
 */
internal fun Activity.initTitleBar(title: String) {
    // ImmersionBar pads the view with id title_bar below the status bar and makes the status icons
    // dark, so the layout must contain that id.
    ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init()
    findViewById<TextView>(R.id.tv_title).text = title
    findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
}

/**
 * Adds a square cell showing [text] to this grid; a tap hands the cell to [onClick].
 */
internal fun GridLayout.addCell(text: String, onClick: (TextView) -> Unit): TextView {
    // 56dp converted to pixels: on a density of 3 that is 168 px, with 21 px margins on each side.
    val size = (56 * resources.displayMetrics.density).toInt()
    val cell = TextView(context)
    cell.text = text
    cell.textSize = 18f
    cell.gravity = Gravity.CENTER
    cell.setBackgroundResource(R.drawable.selector_feedback_tip)
    cell.setOnClickListener { onClick(cell) }
    addView(cell, GridLayout.LayoutParams().apply {
        width = size
        height = size
        setMargins(size / 8, size / 8, size / 8, size / 8)
    })
    return cell
}
