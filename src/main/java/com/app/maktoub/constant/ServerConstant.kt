/*
 * Lists the server endpoint paths as string constants, one per remote operation. Every path is
 * relative, with no host and no leading slash, so the full address depends on the base URL it is
 * joined with. Under standard URL resolution (RFC 3986), a relative path replaces whatever follows
 * the base's last slash. The base therefore has to end in a slash, or its final segment is
 * dropped. A leading slash added to any path here would instead replace the base's whole path.
 */
package com.app.maktoub.constant

object ServerConstant {
    /**
     * Every path except RESET_PASSWORD starts with api/user/v1, and the prefix is repeated in each
     * string. Moving to another version means editing each constant one by one.
     */
    const val LOGIN = "api/user/v1/login"
    const val SIGNUP = "api/user/v1/signup"
    const val CHECK_MOBILE_NUMBER = "api/user/v1/mobileCheck"
    const val SOCIAL_SIGNUP = "api/user/v1/socialsignup"
    const val OTP = "api/user/v1/otp"
    const val SOCIAL_VERIFICATION = "api/user/v1/socialverification"
    const val FORGOT_PASSWORD = "api/user/v1/forgotPassword"
    /**
     * Without the api/user/v1 prefix, this resolves directly under the base URL's directory rather
     * than beside the other endpoints.
     */
    const val RESET_PASSWORD = "resetpassword"
    const val DASHBAORD = "api/user/v1/getDisplayUserList"
    const val MANAGE_INFO = "api/user/v1/manageInfo"
    const val PERSONAL_INFO = "api/user/v1/personalinfo"
    const val GET_CREDENTIALS = "api/user/v1/credentials"
    const val INTERESTED_IN = "api/user/v1/getInterestList"
    const val LIKE_UNLIKE = "api/user/v1/likeUnlike"
    const val GET_PROFILE_DETAIL = "api/user/v1/getProfileDetails"
    const val GET_PROFILE_OF_OTHER_USER_API = "api/user/v1/getProfileDetailsForUser"
    const val Favorate_Unfavourate = "api/user/v1/favoriteUnfavorite"
    const val INTERESTED = "api/user/v1/getInterestedInUserList"
    const val EDIT_PROFILE = "api/user/v1/editProfile"
    const val FAVOURATE = "api/user/v1/getFavouriteUserList"
    const val NEAR_BY = "api/user/v1/getNearByUserList"
    const val TERMS_CONDITIONS_API = "api/user/v1/getTermsConditionAndPrivacyPolicy"
    const val NOTIFICATION_STATUS_API = "api/user/v1/notificationStatus"
    const val BLOCK_USER_API = "api/user/v1/updateBlockedUser"
    const val CLEAR_CHAT_HISTORY_API = "api/user/v1/clearChatHistory"
    /**
     * Path segments mix camelCase (getProfileDetails) and all lower case (chathistory,
     * chatuserlist, personalinfo, socialsignup). URL paths are case-sensitive, so each string must
     * be kept exactly as written.
     */
    const val CHAT_HISTORY = "api/user/v1/chathistory"
    const val CHAT_USERLIST = "api/user/v1/chatuserlist"
    const val GENERAL_FORUM_LIST_API = "api/user/v1/getGeneral"
    const val CREATE_POST_API = "api/user/v1/createForumPost"
    const val GET_ALL_COMMENT_LIST_API = "api/user/v1/getComments"
    const val EDIT_FORUM_API = "api/user/v1/editForum"
    const val GET_REACTION_LIST_ON_COMMENT = "api/user/v1/getReactionOnComment"
    /**
     * Despite the name, the path is reactForum, a reaction on the forum post. Reactions on a
     * single comment go through REACT_ON_COMMENT_API, whose path is reactOnComment.
     */
    const val LIKE_COMMENT_API = "api/user/v1/reactForum"
    const val DELETE_COMMENT_API = "api/user/v1/deleteComment"
    const val COMMENT_FORUM_API = "api/user/v1/commentForum"
    const val REACT_ON_COMMENT_API = "api/user/v1/reactOnComment"
    const val REPORT_FORUM_API = "api/user/v1/reportForum"
    const val REPORT_COMMENT_API = "api/user/v1/reportComment"
    const val REPORT_USER_API = "api/user/v1/reportUser"
    /**
     * The forum-level reaction list uses getReactionList, while comment reactions are listed
     * through getReactionOnComment in GET_REACTION_LIST_ON_COMMENT.
     */
    const val GET_REACTION_LIST_ON_FORUM = "api/user/v1/getReactionList"
    const val DELETE_FORUM_API = "api/user/v1/deleteForum"
    const val MY_TOPIC_LIST_API = "api/user/v1/getMyTopic"
    const val DELETE_IMAGE_API = "api/user/v1/deleteImage"
    const val DELETE_USER_API = "api/user/v1/deleteAccountByUser"
    /**
     * Requests the access token for Twilio, the calling service, from this server rather than from
     * Twilio directly.
     */
    const val TWILIO_TOKEN = "api/user/v1/twilioAccessToken"
    const val IMAGE_UPLOAD = "api/user/v1/imageChat"
    const val BOOST_PROFILE_API = "api/user/v1/boostProfile"
    const val VISIBILTY_NEARBY = "api/user/v1/visibleNotvisibleusers"
    const val QUESTION_LIST_API = "api/user/v1/getQuestionList"
    const val CATEGORY_LIST_API = "api/user/v1/categoryList"
    /**
     * DELETE_IMAGE_API (deleteImage) and this constant (deleteUserImage) are two separate
     * endpoints, so the two must not be swapped.
     */
    const val DELETE_PROFILE_IMAGE_API = "api/user/v1/deleteUserImage"
    const val SUBMIT_QUESTION_API = "api/user/v1/createQuestion"
    const val GENERATE_REFERRAL_CODE = "api/user/v1/generateReferralCode"
    const val UNDO_FEATURE_API = "api/user/v1/backHomeBtn"
    const val SEND_ACTIVE_TIME_API = "api/user/v1/addUserActivityTime"
    const val ANSWER_QUESTION_API = "api/user/v1/submitAnswerQuestion"
    const val CHANGE_PASSWORD = "api/user/v1/changePassword"
    const val NOTIFICATION_LIST_API = "api/user/v1/notificationList"
    const val UPDATE_DEVICE_TOKEN = "api/user/v1/updateDeviceToken"
    const val UPDATE_FILTER_API = "api/user/v1/updateFilterData"
    const val UPDATE_LANGUAGE_API = "api/user/v1/updateLanguage"
    const val DISCONNECT_CALL_API = "api/user/v1/callDisconnect"
    const val GET_BLOCKED_USER_LIST="api/user/v1/getBlockedUser"
    const val PROFILE_VERIFICATION_API="api/user/v1/userProfileVerify"
    const val MAKTOUB_POINTS_API="api/user/v1/getMaktoubPoints"

}
