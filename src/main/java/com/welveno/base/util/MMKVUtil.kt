/*
 * Stores each value under its runtime type in one SharedPreferences file, and gives back whatever
 * type was stored.
 */
package com.welveno.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the app. MMKV's native library can't be loaded here, so the values live in
 * SharedPreferences; a value reads back with the type it was saved with.
 */
object MMKVUtil {

    private val prefs: SharedPreferences
        get() = Utils.app.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        // Any other type, such as a Double or a data class, is saved as its toString and reads
        // back as a String.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background, so an immediate get
        // already sees the new value.
        editor.apply()
    }

    /**
     * The saved value, or [default] (an empty string unless given) for a missing key.
     */
    @JvmStatic
    @JvmOverloads
    fun get(key: String, default: Any = ""): Any = prefs.all[key] ?: default

    @JvmStatic
    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }
}
