/*
 * Gathers app-wide constants in one singleton object: string keys for saved preferences and passed
 * values, integer request codes, numeric response codes, reaction and view-type ids, and signal
 * names grouped in the nested Call and Chat objects. Most members are const, so their values are
 * copied in at compile time wherever they are read, and changing one needs a rebuild of every
 * reader. IMAGE_SUFFIXES, AUTH_TOKEN and forceToken are ordinary properties read at run time.
 * forceToken is the only mutable member, so it is state shared by all code that touches this
 * object for the life of the process.
 */
package com.app.maktoub.constant

import com.google.firebase.auth.PhoneAuthProvider

object AppConstants {
    const val LANGUAGE_CODE = "language_code"
    const val ARABIC_LANG = "ar"


    /**
     * Same value as IntentConstant.RECEIVER_ID, so either name reads or writes the same entry.
     */
    const val RECEIVER_ID = "receiver_id"
    const val FIREBASE_TOKEN = "firebaseToken"
    const val LOGIN_RESPONSE = "loginResponse"
    /**
     * The Int request codes in this object (876, 984, 888, 345, 678, 234, 12, 987) are all
     * different from one another. A new code that reused one of these values could not be told
     * apart from the existing code in a comparison.
     */
    const val FORUM_REQUEST_CODE = 876
    const val FORUM_ID = "forum_id"
    const val SHOW_BACK_BUTTON = "show_back_button"
    const val SHOW_FORUM_BUTTONS = "show_forum_buttons"
    const val FORUM_DATA = "forum_data"

    const val CHANGE_NUMBER_CODE = 984
    const val EDIT_FORUM_REQUEST_CODE = 888
    const val CREATE_TOPIC_REQUEST = 345

    const val OTHER_PROFILE_REQUEST_CODE = 678
    const val VERIFY_PHONE = "verifyPhone"
    const val COMPLETE_PROFILE = "completeProfile"
    const val PERSONAL_PROFILE = "personalInfoComplete"
    const val IMAGE = "image"
    const val VIDEO = "video"
    /** File suffixes, matched in any case, that mark a picked forum attachment as an image. */
    val IMAGE_SUFFIXES = listOf("jpg", "jpeg", "png", "webp", "heic", "heif", "gif", "bmp")
    const val MALE = "Male"
    const val FEMALE = "Female"
    const val BOTH = "Both"
    const val ALL ="All"

    const val IS_SOCIAL_LOGIN = "is_social_login"
    @JvmField val AUTH_TOKEN = "authToken"
    const val USER_UNIQUE_ID = "user_unique_id"
    const val UNDO_AD_VIEWED = "undo_ad_viewed"
    const val BOOST_PROFILE_AD_VIEWED = "boost_profile_ad_viewed"
    const val CHAT_FILTER = "chat_filter"
    const val HOME_AD_VIEWED = "home_ad_viewed"

    const val NEaR_LONGITUDE = "near_longitude"
    const val NEAR_LATITUDE = "near_latitude"
    const val NEAR_PREFERENCE = "near_preference"
    const val NEAR_LOCATION = "near_location"
    const val NEAR_MIN_AGE = "near_min_age"
    const val NEAR_MAX_AGE = "near_max_age"
    const val NEAR_MAX_DISTANCE = "near_max_distance"
    const val NEAR_MIN_DISTANCE = "near_min_distance"

    const val USER_IMAGE = "user_image"
    const val PROFILE_IMAGE = "profile_image"
    const val IS_PROFILE_VERIFIED = "is_profile_verified"
    const val REFERRAL_CODE = "referral_code"
    const val KEY_FCM_TOKEN = "fcm_token"
    const val EMAIL = "email"

    const val FACEBOOK = "facebook"
    const val GOOGLE = "google"

    const val MOBILE_NO = "mobile_no"
    const val NAME = "name"

    const val MAX_IMAGE_LIMIT = 6

    const val FORUM_FILTER_RECEIVER = "forum_filter_receiver"
    const val FORUM_REFRESH_REQUEST = 234
    const val FORUM_FILTER_PREF = "forum_filter_pref"
    const val FAVOURITE_FILTER = "favourite_filter"
    const val AUTO_ADDRESS_FILTER = "auto_address_filter"
    const val SELECT_INTREST = "selected_interest"
    const val LOOKING_FOR = "looking_for"
    const val COVER_IMAGE = "cover_image"
    const val ACTIVE_TIME = "active_time"
    const val PROFILE_VERIFY_PHOTO = "profile_verify_photo"
    const val NOTIFICATION_STATUS = "notification_status"
    const val NOTIFICATION_FILTER = "notification_filter"
    const val FORUM_FILTER = "forum_filter"
    const val REFRESH_DASHBOARD_CODE = 12

    // location shared pref
    const val FILTER_LOCATION = "filter_location"
    const val FILTER_LONGITUDE = "filter_longitude"
    const val FILTER_LATITUDE = "filter_latitude"
    const val MIN_AGE = "min_age"
    const val MIN_DISTANCE = "min_distance"
    const val MAX_DISTANCE = "max_distance"
    const val MAX_AGE = "max_age"
    const val USER_POINT = "user_point"
    /**
     * The value is all lower case, while IntentConstant.COUNTRYCODE is "countryCode". String keys
     * match case by case, so the two constants name different entries.
     */
    const val COUNTRYCODE = "countrycode"
    const val REFERRAL_POINT = "referral_point"

    //API response codes
    const val SUCCESS = 200
    /**
     * Two response codes are each shared by two names: 101 here and in ACCOUNT_NOT_EXIST, and 403
     * in INVALID_USER and PASSWORD_DOES_NOT_MATCH. For example, a response carrying 403 equals
     * both names, so a comparison cannot tell those two outcomes apart by code alone.
     */
    const val INTERNAL_SERVER_ERROR = 101
    const val INVALID_USER=403
    const val USER_NOT_EXIST=404
    const val PASSWORD_DOES_NOT_MATCH = 403
    const val ACCOUNT_NOT_EXIST = 101
    const val ACCOUNT_DOES_NOT_IN_RECORD = 503
    const val ACCOUNT_ALREADY_EXIST = 210
    const val SOCIAL_ACCOUNT_NOT_EXIST = 211

    /**
     * Reaction ids run consecutively from 1 to 6. A stored or received Int maps back to a reaction
     * only if it stays in that range.
     */
    const val COMMENT_LIKE = 1
    const val COMMENT_LOVE = 2
    const val COMMENT_HAPPY = 3
    const val COMMENT_WOW = 4
    const val COMMENT_SAD = 5
    const val COMMENT_ANGRY = 6

    const val COMMENT_ID = "comment_id"

    const val CHAT_REQUEST_CODE = 987

    /**
     * Holds the ForceResendingToken that Firebase phone auth hands out when a code is sent;
     * Firebase accepts it back to request a resend of the code. It stays null until assigned.
     * Because it lives only in memory, it is lost when the process ends.
     */
    var forceToken: PhoneAuthProvider.ForceResendingToken? = null


    const val QUESTION_TYPE = "question_type"
    const val PREFERENCE_TYPE = "preference_type"
    /**
     * These two view-type ids must stay distinct, since 1 and 2 are the only values separating ad
     * entries from data entries.
     */
    const val AD_VIEW_TYPE = 1
    const val DATA_VIEW_TYPE = 2
    /**
     * 409 is HTTP's Conflict status, the one response code here that comes from the standard HTTP
     * set apart from 200, 403, 404 and 503.
     */
    const val ALREADY_IN_USE = 409


//    Error Code
    const val LOGOUT=440

//   Signal
    object Call {
        /**
         * Signal values are matched as exact strings. The first two are upper case and the rest
         * are lower-case snake case, so each must be compared exactly as written.
         */
        const val VIDEOCALLING="VIDEOCALLING"
        const val AUDIOCALLING="AUDIOCALLING"
        const val CHAT = "CHAT"
        const val LIKE = "liked_profile"
        const val SUPER_LIKE = "superliked_profile"
        const val MATCH = "matched_profile"
        const val CALL_DISCONNECT = "call_disconnected"
        const val COMMENT_FORUM = "comment_forum"
        const val REACT_COMMENT = "react_comment"
        const val REACT_FORUM = "react_forum"
    }

    object Chat {
        /**
         * Keys for call and chat payloads. CALL_RECEIVE_ACTION and CALL_CANCEL_ACTION are the two
         * action values stored under CALL_RESPONSE_ACTION_KEY.
         */
        const val FCM_DATA_KEY="fcm_data"
        const val CALL_RESPONSE_ACTION_KEY="response_key"
        const val CALL_RECEIVE_ACTION="receive_action"
        const val CALL_CANCEL_ACTION="cancel_action"
    }

}
