package com.welveno.wifi.ui.wifi.activity

import android.content.Context
import com.welveno.tools.model.CheckEnum

/**
 * The IP check under the app's name; the tools module's IpActivity is the screen.
 */
object IpActivity {

    fun NewInstance(context: Context, checkEnum: CheckEnum) {
        com.welveno.tools.activity.IpActivity.startActivity(context, checkEnum, null)
    }
}
