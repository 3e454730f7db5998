/*
 * Shows a fragment layout as a dialog on a transparent, full-width window. The layout id goes to
 * the Fragment constructor, which inflates it, and onViewCreated hands the inflated view to
 * initView. onStart styles the window once the dialog exists.
 */
package com.welveno.wifi.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Dialog on a transparent window showing the layout given to its constructor; a subclass binds
 * the inflated layout in [initView].
 */
open class QQClearDialog : DialogFragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * False when no dialog exists yet or the dialog is not currently showing.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    open fun initView(viewLayout: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
