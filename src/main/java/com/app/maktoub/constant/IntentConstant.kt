/*
 * Collects the string keys passed between screens, such as sender and receiver ids, call flags and
 * policy page types, along with two fixed English page titles, all as compile-time constants.
 */
package com.app.maktoub.constant

object IntentConstant {
    const val SENDER_ID = "sender_id"
    /**
     * Holds the same value as AppConstants.RECEIVER_ID, so either name addresses one entry.
     */
    const val RECEIVER_ID = "receiver_id"
    const val FRAG_TYPE = "fragtype"
    const val VIDEO_URL = "video_url"
    const val USER_ID = "user_id"
    const val MOBILE_NO = "mobile_no"
    /**
     * Differs only in case from AppConstants.COUNTRYCODE ("countrycode"). Keys match
     * case-sensitively, so the two are not interchangeable.
     */
    const val COUNTRYCODE = "countryCode"

    const val PRIVACY_POLICY_TYPE = "PRIVACY_POLICY"
    const val TERMS_CONDITION_TYPE = "TERMS_CONDITIONS"
    const val POLICY_TITLE_NAME = "policy_title"
    /**
     * Unlike the keys around them, these two are literal display text, not lookup keys.
     */
    const val TERMS_AND_CONDITIONS_TITLE = "Terms and Conditions"
    const val PRIVACY_POLICY_TITLE = "Privacy Policy"

    const val NOTIFICATION_PAYLOAD = "notification_payload"
    const val NOTIFICATION_TYPE = "notification_type"
    const val VIDEO_AUDIO_CALL_NOTIFICATION = "audio_video_notification"
    const val FROM_CHAT_NOTIFICATION = "from_chat_notification"
    const val FROM_CHAT = "from_chat"
    const val FROM_OTHER_NOTIFICATION = "othe_notification"

    const val SHOW_BUTTON = "show_button"
    const val SHOW_INTERESTED_BUTTON = "show_interested_button"
    const val MARK_FAVOURITE = "mark_favourite"
    const val MARK_INTERESTED = "mark_interested"

    const val IMAGE = "image"
    const val NAME = "name"
    const val EMAIL = "email"
    const val SOCIAL_TYPE = "socialType"
    const val IS_PROFILE_VERIFIED = "is_profile_verified"
    const val SOCIAL_ID = "socialId"
    const val ADDRESS = "Address"

    // map over intent
    const val MAP_OVER_INTENT = "map_over_intent"

    // matched user
    const val MATCH_USER_IMAGE = "matched_user_iamge"
    const val MATCH_DATA_NAME = "match_name"
    const val IS_VIDEO_CALL = "isVideoCall"
    const val IS_AUDIO_CALL= "isAudioCall"

}
