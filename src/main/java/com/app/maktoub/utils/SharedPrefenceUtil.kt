/*
 * Keeps the app's login state, user profile fields and progress flags in private
 * SharedPreferences, with one typed property per key. Each property getter reads through the
 * reified get extension. Each setter writes through set, which opens a fresh editor, stores the
 * value by its runtime type and applies it. getInstance hands out one shared object built from the
 * first Context passed in. deletePreferences wipes the main preferences through the long-lived
 * editor field.
 */
package com.app.maktoub.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SharedPrefenceUtil(context: Context) {

    val TAG = "SharedPrefenceUtil"


    private val sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
    /**
     * Within this class, this long-lived editor is used only by deletePreferences. Property
     * setters open their own editor through the private edit extension instead.
     */
    val editor = sharedPreferences.edit()


    private val onBoardScreenPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
    val onBoardEditor = onBoardScreenPreferences.edit()


    var isRemember: Boolean
        get() = sharedPreferences.get<Boolean>("isRemember", false) ?: false
        set(value) = sharedPreferences.set("isRemember", value)

    var userName: String
        get() = sharedPreferences.get<String>("r_user_name", "").toString()
        set(value) = sharedPreferences.set("r_user_name", value)

    var userPass: String
        get() = sharedPreferences.get<String>("r_password", "")!!
        set(value) = sharedPreferences.set("r_password", value)

    //User Registration or Login
    var accessToken: String
        get() = sharedPreferences.get<String>("accessToken", "")!!
        set(value) = sharedPreferences.set("accessToken", value)

    var userId: String
        get() = sharedPreferences.get<String>("user_id", "")!!
        set(value) = sharedPreferences.set("user_id", value)

    var name: String
        get() = sharedPreferences.get<String>("name", "")!!
        set(value) = sharedPreferences.set("name", value)

    var mobileNo: String
        get() = sharedPreferences.get<String>("mobile_no", "")!!
        set(value) = sharedPreferences.set("mobile_no", value)

    var email: String
        get() = sharedPreferences.get<String>("email", "")!!
        set(value) = sharedPreferences.set("email", value)

    var profileImage: String
        get() = sharedPreferences.get<String>("profile_image", "")!!
        set(value) = sharedPreferences.set("profile_image", value)

  var loginResponse: String
        get() = sharedPreferences.get<String>("loginResponse", "")!!
        set(value) = sharedPreferences.set("loginResponse", value)


    var isLogin: Boolean
        get() = sharedPreferences.get<Boolean>("isLogin", false)!!
        set(value) = sharedPreferences.set("isLogin", value)

    var completeProfile: Boolean
        get() = sharedPreferences.get<Boolean>("completeProfile", false)!!
        set(value) = sharedPreferences.set("completeProfile", value)

    var personalInfoComplete: Boolean
        get() = sharedPreferences.get<Boolean>("personalInfoComplete", false)!!
        set(value) = sharedPreferences.set("personalInfoComplete", value)


    var verifyPhone: Boolean
        get() = sharedPreferences.get<Boolean>("verifyPhone", false)!!
        set(value) = sharedPreferences.set("verifyPhone", value)

    /**
     * Unlike the other flags, otp reads as true until something stores false under its key.
     */
    var otp: Boolean
        get() = sharedPreferences.get<Boolean>("otp", true)!!
        set(value) = sharedPreferences.set("otp", value)


    /**
     * Dispatches on the value's runtime type. A null value goes to putString, which Android treats
     * as removing the key. Types other than String, Int, Boolean, Float and Long are only logged
     * and nothing is stored.
     */
    fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            null, is String -> edit { it.putString(key, value as String?) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> Log.e(TAG,"Setting shared pref failed for key: SARkey and value: SARvalue ")
        }
    }

    /**
     * Calls apply after the operation runs, so the change is visible in memory at once and is
     * written to disk in the background.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Picks the typed getter from the reified T. A default of the wrong type falls back to -1, -1f
     * or false; for example, get<Int>(key, "x") returns -1 when the key is absent. Any other T
     * throws UnsupportedOperationException.
     */
    inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        return when (T::class) {
            String::class -> getString(key, defaultValue as? String) as T
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T
            Long::class -> getLong(key, defaultValue as? Long ?: -1) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }


    /**
     * Clears every key in the main preferences, so each property above reads its default again
     * afterwards.
     */
    fun deletePreferences() {
        editor.clear()
        editor.apply()
    }


    companion object {
        private var instance: SharedPrefenceUtil? = null
        /**
         * Builds the instance lazily on the first call. Later calls ignore ctx and return the same
         * object.
         */
        fun getInstance(ctx: Context): SharedPrefenceUtil {
            if (instance == null) {
                instance = SharedPrefenceUtil(ctx)
            }
            return instance!!
        }
    }


}
