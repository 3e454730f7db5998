/*
 * Defers database setup until the user accepts the privacy agreement. initPrivacy has to run
 * before the tools read or write their history.
 */
package com.welveno.tools

import android.app.Application
import unnamed.AppDatabase

/**
 * The tools module's start-up.
 */
object Tools {

    /**
     * Runs once the user has accepted the privacy agreement: opens the database where the tools
     * keep what the user does, such as the hosts pinged.
     */
    @JvmStatic
    fun initPrivacy(app: Application) {
        AppDatabase.provider.init(app)
    }
}
