package com.welveno.base.data.bean

import android.content.pm.ApplicationInfo
import androidx.annotation.DrawableRes

/**
 * A step of the signal boost: its title and icon, and the items or apps it goes through.
 */
data class SignalEnhanceGroup(
    val title: String,
    @DrawableRes val icon: Int,
    val items: List<String>?,
    val apps: List<ApplicationInfo>? = null,
)
