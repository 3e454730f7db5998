package com.welveno.tools.util

import android.view.View
import com.welveno.base.util.clickDelay as baseClickDelay

/**
 * The app's debounced click: [action] runs at most once per [delay] ms.
 */
fun View.clickDelay(delay: Long = 500, action: () -> Unit) = baseClickDelay(delay, action)
