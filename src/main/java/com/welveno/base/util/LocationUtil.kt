/*
 * Reads the GPS state, opens the location settings, and returns the freshest cached fix without
 * requesting a new one.
 */
package com.welveno.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

object LocationUtil {

    private val locationManager: LocationManager
        get() = Utils.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @JvmStatic
    fun isGpsEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    @JvmStatic
    fun openGpsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // An Activity starts the settings screen in its own task; any other context needs the
        // new-task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The newest location any provider knows, or null without one or without the location
     * permission.
     */
    @JvmStatic
    fun startLocation(): Location? = try {
        // Only enabled providers are asked, and those with no cached fix drop out. The largest
        // time, the most recent fix, wins.
        locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        null
    }
}
