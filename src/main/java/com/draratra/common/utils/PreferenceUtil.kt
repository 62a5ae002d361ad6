/*
 * Reads and writes typed values in one private SharedPreferences file, app_config. initialize must
 * run before any other call, because preferences is lateinit.
 */
package com.draratra.common.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {

    private lateinit var preferences: SharedPreferences

    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun setIntValue(key: String, value: Int) {
        // apply updates memory at once, so a get that follows sees the value, and it writes to
        // disk in the background.
        preferences.edit().putInt(key, value).apply()
    }

    fun setStringValue(key: String, value: String?) {
        // Putting a null value removes the key.
        preferences.edit().putString(key, value).apply()
    }

    fun setBooleanValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
