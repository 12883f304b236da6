/*
 * Declares the Retrofit service for the app's backend. Each suspend method maps to one HTTP call
 * on a path relative to the base URL set where the service is built. Every method returns a
 * Response wrapper, so the caller reads the status code and body itself. Requests carry data in
 * four shapes: a body written by the configured converter from a HashMap or model, URL query
 * parameters, form-encoded fields, or multipart parts for uploads. The methods are independent of
 * one another and can be called in any order.
 */
package com.app.maktoub.network

import com.app.maktoub.ui.model.ChatListResponse
import com.app.maktoub.ui.model.ChatResponse
import com.app.maktoub.ui.model.CommonResponse
import com.app.maktoub.ui.model.FavorateResponseModel
import com.app.maktoub.ui.model.GetCredentialsModel
import com.app.maktoub.ui.model.ImageUploadResponse
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.ManageInfoResponse
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.model.MyAccountDetailModel
import com.app.maktoub.ui.model.NearByResponse
import com.app.maktoub.ui.model.OtpResponse
import com.app.maktoub.ui.model.PersonalInfoResponse
import com.app.maktoub.ui.model.QuestionModel
import com.app.maktoub.ui.model.ResponseBlockedUser
import com.app.maktoub.ui.model.ResponseCategory
import com.app.maktoub.ui.model.ResponseClearChat
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.model.ResponseMyReward
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.model.ResponseNotificationList
import com.app.maktoub.ui.model.ResponseOtherProfile
import com.app.maktoub.ui.model.ResponsePolicy
import com.app.maktoub.ui.model.ResponsePostTopic
import com.app.maktoub.ui.model.ResponseQuestionList
import com.app.maktoub.ui.model.ResponseReferralCode
import com.app.maktoub.ui.model.SignupModel
import com.app.maktoub.ui.model.TwilioResposne
import com.app.maktoub.ui.model.UserProfileList

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiClient {

    @POST("api/user/v1/deleteAccountByUser")
    suspend fun deleteUser(@Body map: HashMap<String, String>): Response<ResponseNewQuestion>

    @POST("api/user/v1/updateLanguage")
    suspend fun updateLanguage(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    /**
     * Because the return type is Response<T>, a non-2xx status comes back as a Response whose
     * isSuccessful is false rather than as an exception. Network failures and body conversion
     * errors still throw from the suspend call.
     */
    @GET("api/user/v1/generateReferralCode")
    suspend fun generateReferralCode(): Response<ResponseReferralCode>

    @POST("api/user/v1/callDisconnect")
    suspend fun disconnectCallApi(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    /**
     * Every filter is a String, so callers format numbers themselves. Retrofit URL-encodes each
     * value and appends it in parameter order; for example, minDistance "0" and maxDistance "50"
     * give ...&minDistance=0&maxDistance=50&endAge=... in the query string.
     */
    @GET("api/user/v1/getNearByUserList")
    suspend fun hitNearBy(
        @Query("gender")gender: String,
        @Query("minDistance")minDistance: String,
        @Query("maxDistance")maxDistance: String,
        @Query("endAge")endAge: String,
        @Query("startAge")startAge: String,
        @Query("latitude")latitude: String,
        @Query("longitude")longitude: String,
        @Query("offset")offset: String
    ): Response<NearByResponse>

    /**
     * offset is an Int that Retrofit writes with toString, unlike the String offsets of the two
     * location list queries.
     */
    @GET("api/user/v1/getMyTopic")
    suspend fun getMyTopicList(
        @Query("categoryId") categoryId: String,
        @Query("offset") offset: Int) :Response<ResponseMyForum>

    @POST("api/user/v1/commentForum")
    suspend fun commentForum(@Body map: HashMap<String, String>): Response<ResponseMyForum>

    @FormUrlEncoded
    @POST("api/user/v1/socialverification")
    suspend fun socialIdVerifyInfo(
        @Field("socialprovider") signUpProvider: String,
        @Field("socialid") signUpId: String,
        @Field("email") email: String
    ): Response<LoginResponse>

    @POST("api/user/v1/updateFilterData")
    suspend fun updateFilterDataApi(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    @POST("api/user/v1/reportUser")
    suspend fun reportChatUser(@Body map: HashMap<String, String>): Response<ResponseClearChat>

    @POST("api/user/v1/reportForum")
    suspend fun reportForum(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    /**
     * Two separate offsets, offset1 and offset2, are sent, each as its own query parameter;
     * getInterested below uses the same pair and the same response type.
     */
    @GET("api/user/v1/getFavouriteUserList")
    suspend fun getFavorite(
        @Query("offset1") offset1: Int,
        @Query("offset2") offset2: Int
    ): Response<FavorateResponseModel>

    @POST("api/user/v1/deleteForum")
    suspend fun deleteForum(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    @POST("api/user/v1/reportComment")
    suspend fun reportComment(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    @POST("api/user/v1/deleteComment")
    suspend fun deleteComment(@Body map: HashMap<String, String>): Response<ResponseMobileCheck>

    /**
     * HashMap<String, Any> lets values of mixed types share one body; how each value is written
     * depends on the converter the Retrofit instance was built with. personalInfo, getLikeUnLike
     * and blockUser work the same way.
     */
    @PUT("api/user/v1/favoriteUnfavorite")
    suspend fun favourateUnfavourate(@Body map: HashMap<String, Any>): Response<MatchResposne>

    @GET("api/user/v1/getInterestedInUserList")
    suspend fun getInterested(
        @Query("offset1") offset1: Int,
        @Query("offset2") offset2: Int
    ): Response<FavorateResponseModel>

    @Multipart
    @POST("api/user/v1/signup")
    suspend fun signup(@PartMap map: HashMap<String, RequestBody>, @Part file1: MultipartBody.Part?): Response<SignupModel>

    @Multipart
    @POST("api/user/v1/socialsignup")
    suspend fun socialSignup(
        @PartMap map: HashMap<String, RequestBody>,
        @Part file1: MultipartBody.Part?
    ): Response<LoginResponse>

    /**
     * Shares the LoginResponse type with socialIdVerifyInfo, socialSignup, profileVerification,
     * manageInfoApi and editProfile, so a single result handler can serve all of them.
     */
    @POST("api/user/v1/login")
    suspend fun login(@Body map: HashMap<String, String>): Response<LoginResponse>

    /**
     * Same query shape as hitNearBy, except the first parameter is sent as lookingfor instead of
     * gender; the two declarations are separate, so a new filter must be added to each.
     */
    @GET("api/user/v1/getDisplayUserList")
    suspend fun profileInfo(
        @Query("lookingfor")lookingfor: String,
        @Query("minDistance")minDistance: String,
        @Query("maxDistance")maxDistance: String,
        @Query("endAge")endAge: String,
        @Query("startAge")startAge: String,
        @Query("latitude")latitude: String,
        @Query("longitude")longitude: String,
        @Query("offset")offset: String
    ): Response<UserProfileList>

    @GET("api/user/v1/credentials")
    suspend fun getCredentials(): Response<GetCredentialsModel>

    @POST("api/user/v1/updateDeviceToken")
    suspend fun updateDeviceToken(@Body map: HashMap<String, String>): Response<PersonalInfoResponse>

    @FormUrlEncoded
    @POST("api/user/v1/forgotPassword")
    suspend fun forgotPassword(@Field("email") email: String): Response<ManageInfoResponse>

    @PUT("api/user/v1/personalinfo")
    suspend fun personalInfo(@Body map: HashMap<String, Any>): Response<PersonalInfoResponse>

    @PUT("api/user/v1/otp")
    suspend fun mobileNoVerify(@Body map: HashMap<String, String>): Response<OtpResponse>

    @POST("api/user/v1/changePassword")
    suspend fun changePassword(@Body map: HashMap<String, String>): Response<OtpResponse>

    /**
     * Takes no body or parameters, so the server acts on the request alone.
     */
    @POST("api/user/v1/visibleNotvisibleusers")
    suspend fun visibileNearby(): Response<CommonResponse>

    /**
     * The path has no api/user/v1 prefix, so it resolves directly under the base URL, unlike every
     * other method here.
     */
    @POST("resetpassword")
    suspend fun hitResetPasswordApi(@Body map: HashMap<String, String>): Response<PersonalInfoResponse>

    @Multipart
    @POST("api/user/v1/userProfileVerify")
    suspend fun profileVerification(@Part file: MultipartBody.Part?): Response<LoginResponse>

    /**
     * Combines three kinds of part: named text parts from the map, one optional file part, and a
     * list whose entries are each added as a part, where an empty list adds nothing. Unlike
     * signup, it is sent with PUT.
     */
    @Multipart
    @PUT("api/user/v1/manageInfo")
    suspend fun manageInfoApi(@PartMap map: HashMap<String, RequestBody>, @Part file1: MultipartBody.Part?,@Part partMap:List<MultipartBody.Part>): Response<LoginResponse>

    @GET("api/user/v1/getProfileDetails")
    suspend fun myAccountDetail(): Response<MyAccountDetailModel>

    @PUT("api/user/v1/likeUnlike")
    suspend fun getLikeUnLike(@Body map: HashMap<String, Any>): Response<MatchResposne>

    @GET("api/user/v1/getInterestList")
    suspend fun hitInterestedInApi(): Response<InterestedInResponse>

    /**
     * Each of the twelve text fields is a named part, so all must be supplied even when unchanged.
     * displayImage and coverImage are skipped when null, and partMap, a nullable list of nullable
     * parts, adds only its non-null entries.
     */
    @Multipart
    @POST("api/user/v1/editProfile")
    suspend fun editProfile(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("bio") bio: RequestBody,
        @Part("height") height: RequestBody,
        @Part("occupation") occupation: RequestBody,
        @Part("relationshipstatus") relationshipstatus: RequestBody,
        @Part("interestedIn") interestedIn: RequestBody,
        @Part("username") username: RequestBody,
        @Part("countryCode") countryCode: RequestBody,
        @Part displayImage: MultipartBody.Part?,
        @Part coverImage: MultipartBody.Part?,
        @Part partMap: List<MultipartBody.Part?>?
    ): Response<LoginResponse>

    /**
     * Unlike the other uploads, the image part is non-null, so every request carries a file.
     */
    @Multipart
    @POST("api/user/v1/imageChat")
    suspend fun hitImageUpload(@Part image: MultipartBody.Part): Response<ImageUploadResponse>

    @GET("api/user/v1/getQuestionList")
    suspend fun getQuestionList(): Response<ResponseQuestionList>

    /**
     * A read done with POST and a body rather than GET with query parameters;
     * getAllReactionsOfComment and getAllReactionsOfForum follow the same pattern and return the
     * same type.
     */
    @POST("api/user/v1/getComments")
    suspend fun getAllCommentsOfForum(@Body map: HashMap<String, String>) :Response<ResponseCommentList>

    @POST("api/user/v1/reactForum")
    suspend fun likeComment(@Body map: HashMap<String, String>): Response<ResponseMyForum>

    @POST("api/user/v1/deleteImage")
    suspend fun deleteImage(@Body map: HashMap<String, String>): Response<ResponseNewQuestion>

    @POST("api/user/v1/createQuestion")
    suspend fun submitNewQuestion(@Body model: QuestionModel):Response<ResponseNewQuestion>

    @POST("api/user/v1/submitAnswerQuestion")
    suspend fun answerQuestion(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    @POST("api/user/v1/deleteUserImage")
    suspend fun deleteProfileImage(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    @GET("api/user/v1/chatuserlist")
    suspend fun getChatList(@Query("offset") offset: Int): Response<ChatListResponse>

    @POST("api/user/v1/getReactionOnComment")
    suspend fun getAllReactionsOfComment(@Body map: HashMap<String, String>) :Response<ResponseCommentList>

    /**
     * Both ids travel in the query string of a GET, so the request has no body and the chat is
     * named by the URL alone.
     */
    @GET("api/user/v1/clearChatHistory")
    suspend fun clearChatHistory(
        @Query("senderId") senderId: String,
        @Query("receiverId") receiverId: String) :Response<ResponseClearChat>

    @POST("api/user/v1/reactOnComment")
    suspend fun reactOnComment(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    @POST("api/user/v1/getReactionList")
    suspend fun getAllReactionsOfForum(@Body map: HashMap<String, String>) :Response<ResponseCommentList>

    @GET("api/user/v1/chathistory")
    suspend fun getChatHistory(
        @Query("senderId") senderId: String,
        @Query("receiverId") receiverId: String) :Response<ChatResponse>

    /**
     * The six text fields are named parts sent as the given RequestBody values. file_type travels
     * as text beside the optional file part, and a null file leaves only the text parts.
     */
    @Multipart
    @POST("api/user/v1/createForumPost")
    suspend fun postTopic(
        @Part("userId") userId: RequestBody,
        @Part("categoryId") categoryId: RequestBody,
        @Part("forumTitle") forumTitle: RequestBody,
        @Part("forumComment") forumComment: RequestBody,
        @Part("canView") canView: RequestBody,
        @Part("file_type") file_type: RequestBody,
        @Part file: MultipartBody.Part?): Response<ResponsePostTopic>

    /**
     * Both inputs are sent as query values unchanged; the token for the call comes back in the
     * response body.
     */
    @GET("api/user/v1/twilioAccessToken")
    suspend fun getTwilioToken(
        @Query("receiverId") receiverId: String,
        @Query("callingType") callingType: String):Response<TwilioResposne>

    @GET("api/user/v1/categoryList")
    suspend fun getCategoryList():Response<ResponseCategory>

    @GET("api/user/v1/notificationList")
    suspend fun getNotificationList(@Query("offset") offset: Int): Response<ResponseNotificationList>

    @GET("api/user/v1/getMaktoubPoints")
    suspend fun maktoubPoints(): Response<ResponseMyReward>

    @GET("api/user/v1/getBlockedUser")
    suspend fun getBlockedUserList(): Response<ResponseBlockedUser>

    @POST("api/user/v1/mobileCheck")
    suspend fun checkMobileExists(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    /**
     * Uses HashMap<String, Any>, unlike the String-only maps around it, so values other than
     * strings can go in this body.
     */
    @POST("api/user/v1/updateBlockedUser")
    suspend fun blockUser(@Body map: HashMap<String, Any>):Response<ResponseNewQuestion>

    @POST("api/user/v1/backHomeBtn")
    suspend fun undoUser(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    @POST("api/user/v1/notificationStatus")
    suspend fun setNotificationStatus(@Body map: HashMap<String, String>):Response<ResponseMobileCheck>

    /**
     * Same parts as postTopic plus a leading forumId part naming the post to change; the two
     * declarations must be kept in step when the form fields change.
     */
    @Multipart
    @POST("api/user/v1/editForum")
    suspend fun editForum(
        @Part("forumId") forumId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("categoryId") categoryId: RequestBody,
        @Part("forumTitle") forumTitle: RequestBody,
        @Part("forumComment") forumComment: RequestBody,
        @Part("canView") canView: RequestBody,
        @Part("file_type") file_type: RequestBody,
        @Part file: MultipartBody.Part?): Response<ResponsePostTopic>

    @GET("api/user/v1/getGeneral")
    suspend fun getGeneralTopicList(
        @Query("categoryId") categoryId: String,
        @Query("offset") offset: Int):Response<ResponseMyForum>

    /**
     * POST with no body or parameters; the server works out the target from the request alone.
     */
    @POST("api/user/v1/boostProfile")
    suspend fun boostProfile(): Response<ResponseNewQuestion>

    @POST("api/user/v1/addUserActivityTime")
    suspend fun sendActiveTime(@Body map: HashMap<String, String>):Response<ResponseNewQuestion>

    /**
     * type is the only input and is sent as a query value; which values it accepts is decided by
     * the server.
     */
    @GET("api/user/v1/getTermsConditionAndPrivacyPolicy")
    suspend fun getPolicyApi(@Query("type") type: String):Response<ResponsePolicy>

    /**
     * userId picks the profile through a query parameter, whereas myAccountDetail takes no id at
     * all.
     */
    @GET("api/user/v1/getProfileDetailsForUser")
    suspend fun getProfileOfOtherUser(@Query("userId") userId: String):Response<ResponseOtherProfile>
}
