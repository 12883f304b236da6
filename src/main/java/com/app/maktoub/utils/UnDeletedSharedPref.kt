/*
 * Keeps a few app flags and one string in the private SharedPreferences file "unique", reached
 * through a single lazily created instance. The typed properties read through the reified get,
 * which picks a getter from the requested type. They write through set, which picks a putter from
 * the value's runtime type and applies each write in its own editor.
 */
package com.app.maktoub.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class UnDeletedSharedPref(context: Context) {
    val TAG = "UnDeletedSharedPref"

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var sharedPreference: SharedPreferences? = null




    init {
        sharedPreferences = context.getSharedPreferences("unique", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    companion object {
        private var instance: UnDeletedSharedPref? = null

        /**
         * The first caller's context builds the instance; later calls return that same instance
         * and ignore ctx.
         */
        fun getInstance(ctx: Context): UnDeletedSharedPref {
            if (instance == null) {
                instance = UnDeletedSharedPref(ctx)
            }
            return instance!!
        }
    }

    /**
     * Stored under the key "is_first_time" and reads false until it is set.
     */
    var isWalkThroughComplete:Boolean
        get() = get(sharedPreferences,"is_first_time",false)!!
        set(value) = set(sharedPreferences, "is_first_time", value)

    var is_all_app_scan:Boolean
        get() = get(sharedPreferences,"is_all_app_scan",false)!!
        set(value) = set(sharedPreferences, "is_all_app_scan", value)


    /**
     * Reads as an empty string when the key has never been written.
     */
    var allScanAppInfoList:String
        get() = get(sharedPreferences,"all_scan_app_info_list","")!!
        set(value) = set(sharedPreferences, "all_scan_app_info_list", value)




    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        // A null value matches the String? branch, so putString stores null, which
        // SharedPreferences treats as removing the key.
        when (value) {
            is String? -> edit(prefs) { it.putString(key, value) }
            is Int -> edit(prefs) { it.putInt(key, value) }
            is Boolean -> edit(prefs) { it.putBoolean(key, value) }
            is Float -> edit(prefs) { it.putFloat(key, value) }
            is Long -> edit(prefs) { it.putLong(key, value) }
            else -> Log.e(TAG, "Setting shared pref failed for key: SARkey and value: SARvalue ")
        }
    }

    /**
     * Each call opens a fresh editor and commits it with apply, which updates memory at once and
     * writes to disk in the background.
     */
    private fun edit(prefs: SharedPreferences, operation: (SharedPreferences.Editor) -> Unit) {
        val editor = prefs.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Without a default, a missing key falls back to -1 for Int, Float and Long, false for Boolean
     * and null for String; for example get<Int>(prefs, "x") on an empty file returns -1.
     */
    inline operator fun <reified T : Any> get(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? {
        return when (T::class) {
            String::class -> prefs.getString(key, defaultValue as? String) as T?
            Int::class -> prefs.getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> prefs.getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> prefs.getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> prefs.getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
    /**
     * Clears every key in "unique" through the editor created in init.
     */
    fun deletePreferences() {
        editor.clear()
        editor.apply()
    }
}
