/*
 * Stores the app's persistent user, session, ad, search-filter and reward-point values as typed
 * Kotlin properties backed by Android SharedPreferences. Each property getter reads through the
 * reified get operator, which chooses the typed SharedPreferences read from the type of the
 * default value passed in. Each setter goes through the set operator, which chooses the typed put
 * by a runtime type check and writes it with the private edit helper and apply(). Every property
 * here lives in the "maktoub1" file, while a second file is opened and only exposed through its
 * editor. Callers normally obtain one shared object through getInstance, and deletePreferences
 * wipes the first file.
 */
package com.app.maktoub.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * The Context is used only during construction to open the two preference files, so no reference
 * to it is kept in a field.
 */
class SharedPrefUtil(context: Context) {
    val TAG = "SharedPrefUtil"
    private var sharedPreference :SharedPreferences? = null
    /**
     * Backing store for every property in this class; MODE_PRIVATE limits the file to this app's
     * user ID.
     */
    private val sharedPreferences = context.getSharedPreferences("maktoub1", Context.MODE_PRIVATE)
    /**
     * This single Editor is created once at construction and is used here only by
     * deletePreferences; property writes each open their own editor through the edit helper, so
     * nothing staged here mixes with those writes.
     */
    val editor = sharedPreferences.edit()

    /**
     * Second preference file, opened alongside the first; nothing in this class reads or writes it
     * apart from exposing onBoardEditor, and deletePreferences does not clear it.
     */
    private val onBoardScreenPreferences = context.getSharedPreferences("maktoub2", Context.MODE_PRIVATE)
    val onBoardEditor = onBoardScreenPreferences.edit()

    companion object {
        // For Singleton instantiation
        private var instance: SharedPrefUtil? = null
        // Creates the instance on the first call and returns that same object afterwards, so the
        // Context passed on later calls is ignored.
        fun getInstance(ctx: Context): SharedPrefUtil {
            if (instance == null) {
                instance = SharedPrefUtil(ctx)
            }
            return instance!!
        }
    }



    /**
     * The default false makes the get operator infer Boolean, so it calls getBoolean and returns
     * false when the key was never written; the elvis fallback only satisfies the nullable return
     * type.
     */
    var isRemember: Boolean
        get() = sharedPreferences["isRemember", false] ?: false
        set(value) = sharedPreferences.set("isRemember", value).also {}

    /**
     * toString turns the nullable String? from get into a non-null String; when the key is absent,
     * getString returns the "" default.
     */
    var userName: String
        get() = sharedPreferences["r_user_name", ""].toString()
        set(value) = sharedPreferences.set("r_user_name", value).also {}

    /**
     * The "" default both selects getString and supplies the value for an absent key, so the
     * non-null assertion does not fail for keys that were never set; the String properties below
     * follow the same pattern.
     */
    var userPass: String
        get() = sharedPreferences["r_password", ""]!!
        set(value) = sharedPreferences.set("r_password", value).also {}


    //is verified
    var isProfileVerified: Boolean
        get() = sharedPreferences["is_profile_verified", false] ?: false
        set(value) = sharedPreferences.set("is_profile_verified", value).also {}

    //verification profile image
    var profileVerifyImage: String
        get() = sharedPreferences["profile_verify_photo", ""]!!
        set(value) = sharedPreferences.set("profile_verify_photo", value).also {}

    var languageCode: String
        get() = sharedPreferences["language_code", ""]!!
        set(value) = sharedPreferences.set("language_code", value).also {}

    /**
     * Example: reading accessToken before anything was stored returns "", and assigning "abc"
     * calls set, which matches the String branch and stores it with putString under "accessToken".
     */
    var accessToken: String
        get() = sharedPreferences["accessToken", ""]!!
        set(value) = sharedPreferences.set("accessToken", value).also {}

    var userId: String
        get() = sharedPreferences["user_id", ""]!!
        set(value) = sharedPreferences.set("user_id", value).also {}

    var placeKey: String
        get() = sharedPreferences["place_key", ""]!!
        set(value) = sharedPreferences.set("place_key", value).also {}

    var ad_mob_app_id: String
        get() = sharedPreferences["ad_mob_app_id", ""]!!
        set(value) = sharedPreferences.set("ad_mob_app_id", value).also {}

    var interstital_ad_id: String
        get() = sharedPreferences["interstital_ad_id", ""]!!
        set(value) = sharedPreferences.set("interstital_ad_id", value).also {}

    var rewareded_ads: String
        get() = sharedPreferences["rewareded_ads", ""]!!
        set(value) = sharedPreferences.set("rewareded_ads", value).also {}

    var native_ads: String
        get() = sharedPreferences["native_ads", ""]!!
        set(value) = sharedPreferences.set("native_ads", value).also {}

    var facebook_app_id: String
        get() = sharedPreferences["facebook_app_id", ""]!!
        set(value) = sharedPreferences.set("facebook_app_id", value).also {}

    var fb_login_protocol_scheme: String
        get() = sharedPreferences["fb_login_protocol_scheme", ""]!!
        set(value) = sharedPreferences.set("fb_login_protocol_scheme", value).also {}


    var receiverId: String
        get() = sharedPreferences["receiverId", ""]!!
        set(value) = sharedPreferences.set("receiverId", value).also {}


    var userMongoId: String
        get() = sharedPreferences["userMongoId", ""]!!
        set(value) = sharedPreferences.set("userMongoId", value).also {}

    var name: String
        get() = sharedPreferences["name", ""]!!
        set(value) = sharedPreferences.set("name", value).also {}

    var mobileNo: String
        get() = sharedPreferences["mobile_no", ""]!!
        set(value) = sharedPreferences.set("mobile_no", value).also {}


    var email: String
        get() = sharedPreferences["email", ""]!!
        set(value) = sharedPreferences.set("email", value).also {}

    var profileImage: String
        get() = sharedPreferences["profile_image", ""]!!
        set(value) = sharedPreferences.set("profile_image", value).also {}

    var loginResponse: String
        get() = sharedPreferences["loginResponse", ""]!!
        set(value) = sharedPreferences.set("loginResponse", value).also {}

    var firebaseToken: String
        get() = sharedPreferences["firebaseToken", ""]!!
        set(value) = sharedPreferences.set("firebaseToken", value).also {}

    /**
     * The 0L literal infers Long, so getLong is used with default 0 instead of the -1 the get
     * operator would use without a default; a never-stored active_time reads as 0.
     */
    var activeTime: Long
        get() = sharedPreferences["active_time", 0L]!!
        set(value) = sharedPreferences.set("active_time", value).also {}

    var isSocialLogin: Boolean
        get() = sharedPreferences["is_social_login", false]!!
        set(value) = sharedPreferences.set("is_social_login", value).also {}

    // preference

    var minAge: String
        get() = sharedPreferences["min_age", ""]!!
        set(value) = sharedPreferences.set("min_age", value).also {}


    var maxAge: String
        get() = sharedPreferences["max_age", ""]!!
        set(value) = sharedPreferences.set("max_age", value).also {}

    var minDistance: String
        get() = sharedPreferences["min_distance", ""]!!
        set(value) = sharedPreferences.set("min_distance", value).also {}

    var maxDistance: String
        get() = sharedPreferences["max_distance", ""]!!
        set(value) = sharedPreferences.set("max_distance", value).also {}

    var preferenceType: String
        get() = sharedPreferences["preference_type", ""]!!
        set(value) = sharedPreferences.set("preference_type", value).also {}

    /**
     * Unlike most Boolean flags here, this one reads as true when it was never written.
     */
    var notificationStatus: Boolean
        get() = sharedPreferences["notification_status",true]!!
        set(value) = sharedPreferences.set("notification_status", value).also {}

    var longitude: String
        get() = sharedPreferences["filter_longitude", ""]!!
        set(value) = sharedPreferences.set("filter_longitude", value).also {}


    var latitude: String
        get() = sharedPreferences["filter_latitude", ""]!!
        set(value) = sharedPreferences.set("filter_latitude", value).also {}


    var location: String
        get() = sharedPreferences["filter_location", ""]!!
        set(value) = sharedPreferences.set("filter_location", value).also {}

    var lookingFor: String
        get() = sharedPreferences["looking_for", ""]!!
        set(value) = sharedPreferences.set("looking_for", value).also {}


    var uniqueId: String
        get() = sharedPreferences["user_unique_id", ""]!!
        set(value) = sharedPreferences.set("user_unique_id", value).also {}

    var forumFilter: String
        get() = sharedPreferences["forum_filter_pref", ""]!!
        set(value) = sharedPreferences.set("forum_filter_pref", value).also {}


    var isLogin: Boolean
        get() = sharedPreferences["isLogin",false]!!
        set(value) = sharedPreferences.set("isLogin", value).also {}

    var completeProfile: Boolean
        get() = sharedPreferences["completeProfile",false]!!
        set(value) = sharedPreferences.set("completeProfile", value).also {}

    var personalInfoComplete: Boolean
        get() = sharedPreferences["personalInfoComplete",false]!!
        set(value) = sharedPreferences.set("personalInfoComplete", value).also {}

    var verifyPhone: Boolean
        get() = sharedPreferences["verifyPhone",false]!!
        set(value) = sharedPreferences.set("verifyPhone", value).also {}

    /**
     * Also reads as true when absent, like notificationStatus.
     */
    var otp: Boolean
        get() = sharedPreferences["otp",true]!!
        set(value) = sharedPreferences.set("otp", value).also {}

    /**
     * Ages and distances in this near group, like the ones above, are kept as strings, so an unset
     * value reads as an empty string rather than a number.
     */
    var nearMinAge: String
        get() = sharedPreferences["near_min_age", ""]!!
        set(value) = sharedPreferences.set("near_min_age", value).also {}

    var nearMaxAge: String
        get() = sharedPreferences["near_max_age", ""]!!
        set(value) = sharedPreferences.set("near_max_age", value).also {}


    var nearMinDistance: String
        get() = sharedPreferences["near_min_distance", ""]!!
        set(value) = sharedPreferences.set("near_min_distance", value).also {}

    var nearMaxDistance: String
        get() = sharedPreferences["near_max_distance", ""]!!
        set(value) = sharedPreferences.set("near_max_distance", value).also {}


    var nearPreference: String
        get() = sharedPreferences["near_preference", ""]!!
        set(value) = sharedPreferences.set("near_preference", value).also {}

    var nearLocation: String
        get() = sharedPreferences["near_location", ""]!!
        set(value) = sharedPreferences.set("near_location", value).also {}

    var nearLongitude: String
        get() = sharedPreferences["near_longitude", ""]!!
        set(value) = sharedPreferences.set("near_longitude", value).also {}

    var nearLatitude: String
        get() = sharedPreferences["near_latitude", ""]!!
        set(value) = sharedPreferences.set("near_latitude", value).also {}

    /**
     * Ad-viewed flags start false and keep their stored value until reassigned or until
     * deletePreferences clears the file.
     */
    var homeAdViewed: Boolean
        get() = sharedPreferences["home_ad_viewed",false]!!
        set(value) = sharedPreferences.set("home_ad_viewed", value).also {}

    var undoAdViewed: Boolean
        get() = sharedPreferences["undo_ad_viewed",false]!!
        set(value) = sharedPreferences.set("undo_ad_viewed", value).also {}

    var boostProfileAdViewed: Boolean
        get() = sharedPreferences["boost_profile_ad_viewed",false]!!
        set(value) = sharedPreferences.set("boost_profile_ad_viewed", value).also {}


    var referralCode: String
        get() = sharedPreferences["referral_code", ""]!!
        set(value) = sharedPreferences.set("referral_code", value).also {}


    /**
     * Points are stored as strings, so an unset balance reads as an empty string and not 0.
     */
    var userPoint: String
        get() = sharedPreferences["user_point", ""]!!
        set(value) = sharedPreferences.set("user_point", value).also {}

    var referralPoint: String
        get() = sharedPreferences["referral_point", ""]!!
        set(value) = sharedPreferences.set("referral_point", value).also {}

    /**
     * puts a key value pair in shared prefs if doesn't exists, otherwise updates value on given [key]
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        // The is String? check matches both String and null, so assigning null also goes through
        // putString; each branch opens and applies its own editor via the private edit helper.
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> {
                // Reached for any other type, for example a Double or a Set; nothing is stored and
                // only an error line is logged under TAG.
                Log.e(
                    TAG,
                    "Setting shared pref failed for key: SARkey and value: SARvalue "
                )
            }
        }
    }

    /**
     * finds value on given key.
     * [T] is the type of value
     * @param defaultValue optional default value - will take null for strings, false for bool and -1 for numeric values if [defaultValue] is not specified
     */
    inline operator fun <reified T : Any> SharedPreferences.get(
        key: String,
        defaultValue: T? = null
    ): T? {
        // T is reified, so the class of the expected type is known at run time; it is inferred
        // from the default argument or the property type. Example: sharedPreferences["min_age",
        // ""] gives T = String and runs getString("min_age", "").
        return when (T::class) {
            // The safe cast yields null when the default is missing or not a String, so an absent
            // key then reads as null; the Int, Float and Long branches fall back to -1 or -1f, and
            // Boolean falls back to false.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(
                key,
                defaultValue as? Int ?: -1
            ) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(
                key,
                defaultValue as? Float ?: -1f
            ) as T?
            Long::class -> getLong(
                key,
                defaultValue as? Long ?: -1
            ) as T?
            else -> {
                // Any type outside String, Int, Boolean, Float and Long throws here at read time,
                // for example asking for a Double.
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

    /**
     * Wraps one write: it gets a fresh Editor, lets the operation put a value, then applies it, so
     * every setter call is committed on its own.
     */
    private inline fun SharedPreferences.edit(
        operation: (SharedPreferences.Editor) -> Unit
    ) {
        val editor = edit()
        operation(editor)
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a get
        // that follows sees the new value without waiting.
        editor.apply()
    }


    // for delete preference data
    fun deletePreferences() {
        // Removes every key in the "maktoub1" file, which covers all the properties above, but
        // leaves the second file untouched; SharedPreferences applies the clear before any puts
        // staged on the same editor.
        editor.clear()
        editor.apply()
    }

}
