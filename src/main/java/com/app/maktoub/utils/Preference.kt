package com.app.maktoub.utils

import android.content.Context

/**
 * Key-value store behind UserInfo. It uses its own preference file, so the deletePreferences
 * calls made at logout leave it untouched.
 */
object Preference {

    private const val FILE_NAME = "preference"

    private fun preferences(context: Context) =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun save(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun save(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    /**
     * null when nothing was saved under key.
     */
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    fun getBoolean(context: Context, key: String): Boolean = preferences(context).getBoolean(key, false)
}
