/*
 * Maps a package name to the client id the server expects. A package not listed falls back to
 * WIFIJSQ's id.
 */
package com.welveno.base.enums

/**
 * The apps the server knows, by package name, with their client id.
 */
enum class ApplicationEnum(val packageName: String, val appClient: String) {
    WIFIJSQ("com.ddx.wifijsq", "100001");

    companion object {
        @JvmStatic
        fun getAppClient(packageName: String): String =
            (values().firstOrNull { it.packageName == packageName } ?: WIFIJSQ).appClient
    }
}
