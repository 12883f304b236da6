/*
 * Exposes a profile repository to screens through two kinds of methods: request methods that pass
 * their arguments unchanged to a ProfileRepo call, and getters that return one of the repository's
 * LiveData properties. The ViewModel keeps no state apart from the injected repository, so every
 * observer of a getter shares the object the repository holds under that name. Results are typed
 * either as Resource or as Retrofit's Response, so each observer must unwrap the type its getter
 * declares. The repository field must be injected before any method runs, and the initializer does
 * this.
 */
package com.app.maktoub.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.model.MyAccountDetailModel
import com.app.maktoub.ui.model.PersonalInfoResponse
import com.app.maktoub.ui.model.ResponseBlockedUser
import com.app.maktoub.ui.model.ResponseClearChat
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseMyReward
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.model.ResponseOtherProfile
import com.app.maktoub.ui.model.ResponsePolicy
import com.app.maktoub.ui.model.ResponseReferralCode
import com.app.maktoub.ui.model.UserProfileList
import com.app.maktoub.ui.repo.ProfileRepo

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.Response

/**
 * Built through the no-argument ViewModel constructor, so its dependency is filled by field
 * injection instead of constructor parameters.
 */
class ProfileViewModel : ViewModel() {
    /**
     * lateinit: reading it before injection completes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileRepo: ProfileRepo

    init {
        DaggerApiComponent.create().injectProfileRepo(this)

    }

    /**
     * Getters like this one only return the repository property; the matching request has to be
     * started separately, here through sendInterestedRequest.
     */
    fun getInterestedResponse(): LiveData<Resource<InterestedInResponse>> {
        return profileRepo.interestedResponse
    }

    fun sendInterestedRequest() {
        profileRepo.interestedApi()
    }

    fun getMyAccountDetailResponse(): LiveData<Resource<MyAccountDetailModel>> {
        return profileRepo.myAccountDetailModel
    }

    fun observeOtherProfile(): LiveData<Response<ResponseOtherProfile>> {
        return profileRepo.otherProfileResponse
    }

    fun getMyAccountDetailRequest() {
        profileRepo.myAccountDetail()
    }

    fun observePolicyResponse(): LiveData<Resource<ResponsePolicy>> {
        return profileRepo.observePolicyResponse
    }
    fun observeMaktoubPoints(): LiveData<Response<ResponseMyReward>> {
        return profileRepo.observeMaktoubPoints
    }
    fun observeReferralCode(): MutableLiveData<Response<ResponseReferralCode>> {
        return profileRepo.observeReferralCode
    }

    fun observeDeleteUser(): LiveData<Resource<ResponseNewQuestion>> {
        return profileRepo.observeDeleteUser
    }

    fun observeUnlikeUser(): MutableLiveData<Resource<MatchResposne>> {
        return profileRepo.observeUnlikeUer
    }

    fun observeBoostProfile(): LiveData<Resource<ResponseNewQuestion>> {
        return profileRepo.observeBoostProfile
    }

    fun observeBlockedUserList(): LiveData<Response<ResponseBlockedUser>> {
        return profileRepo.observeBlockedUserList
    }

    fun observeGetCredentials(): MutableLiveData<Resource<ResponseBlockedUser>> {
        return profileRepo.getCredential
    }

    fun observeUnBlockUser(): LiveData<Resource<ResponseNewQuestion>> {
        return profileRepo.observeUnBlockUser
    }

    fun observeBlockUser(): LiveData<Resource<ResponseNewQuestion>> {
        return profileRepo.observeBlockUser
    }

    fun observeNotification(): MutableLiveData<Response<ResponseMobileCheck>> {
        return profileRepo.observeNotificationStatus

    }

    /**
     * Typed as a bare Throwable, not a wrapped response, so observers handle it apart from the
     * Resource and Response streams.
     */
    fun observeError(): MutableLiveData<Throwable> {
        return profileRepo.observeError
    }

    fun observeUndo(): MutableLiveData<Response<ResponseMobileCheck>> {
        return profileRepo.observeUndo
    }

    fun observeProfileVerification(): MutableLiveData<Response<LoginResponse>> {
        return profileRepo.observeProfileVerification
    }

    fun observeUpdateLanguage(): MutableLiveData<Response<ResponseMobileCheck>> {
        return profileRepo.observeUpdateLanguage
    }

    fun getReportuser(): LiveData<Resource<ResponseClearChat>> {
        return profileRepo.reportUserResponse
    }

    fun observeLogout(): MutableLiveData<String> {
        return profileRepo.observeLogout
    }

    fun getResetPasswordResponse(): LiveData<Resource<PersonalInfoResponse>> {
        return profileRepo.resetPasswordResponse
    }

    fun sendResetPasswordRequest(map: HashMap<String, String>) {
        profileRepo.resetPasswordApi(map)
    }

    /**
     * Forwards eight positional arguments in the same order. Every argument except offset is a
     * String, so swapping two of them, such as endAge and startAge, still compiles but sends the
     * wrong values. endAge comes before startAge here, matching apiDashboard's order.
     */
    fun sendDashBoard(
        lookinFor: String, minDistance: String,
        maxDistance: String, endAge: String, startAge: String,
        latitude: String, longitude: String, offset: Int
    ) {
        profileRepo.apiDashboard(
            lookinFor,
            minDistance,
            maxDistance,
            endAge,
            startAge,
            latitude,
            longitude,
            offset
        )
    }

    /**
     * Wrapped in Retrofit's Response, so observers check the HTTP status and body themselves,
     * unlike the Resource-typed getters.
     */
    fun getDashBoard(): LiveData<Response<UserProfileList>> {
        return profileRepo.profileInfoModel
    }

    fun getLikeInfoResponse(): LiveData<Resource<MatchResposne>> {
        return profileRepo.likeUnLike
    }

    fun sendLikeInfoResponse(map: HashMap<String, Any>) {
        profileRepo.getLikeUnlike(map)
    }
    /**
     * Goes to unlikeUserApi, a different repository call from the getLikeUnlike used by
     * sendLikeInfoResponse, although both take the same map type.
     */
    fun callUnlikeUserApi(
    map: HashMap<String, Any>){
        profileRepo.unlikeUserApi(map)
    }

    fun getFavourateUnfavesponse(): LiveData<Resource<MatchResposne>> {
        return profileRepo.favourateUnfavourate

    }

    fun sendFavUnFavInfoResponse(map: HashMap<String, Any>) {
        profileRepo.getFavourateUnfavourate(map)
    }

    /**
     * Builds the request map here instead of taking one from the caller. For example,
     * updateDeviceToken("abc", "en") hands the repository {deviceToken=abc, deviceType=A,
     * lang=en}. deviceType is the same fixed value on every call, and hashMapOf infers
     * HashMap<String, String> from the three pairs.
     */
    fun updateDeviceToken(deviceToken: String,language:String) {

        val map=hashMapOf("deviceToken" to  deviceToken,
        "deviceType" to  "A",
        "lang" to language)

        profileRepo.updateDeviceToken(map)
    }

    fun getProfileOfOtherUser(userId:String){
        profileRepo.getProfileOfOtherUser(userId)
    }

    fun getPolicyApi(type:String){
        profileRepo.getPolicyData(type)
    }

    fun deleteUser(msg:String){
        profileRepo.deleteUser(msg)
    }

    fun callBoostProfileApi(){
        profileRepo.boostProfile()
    }

    fun callBlockedUserListApi(){
        profileRepo.getBlockedUserList()
    }

    fun unBLockUser(map:HashMap<String,Any>){
        profileRepo.unBlockUserApi(map)
    }

    fun callReportUserApi(senderId: String){
        profileRepo.reportChatUser(senderId)
    }

    fun blockUser(map: HashMap<String,Any>){
        profileRepo.blockUserApi(map)
    }

    fun callNotificationStatusApi(map:HashMap<String,String>){
        profileRepo.callNotificationStatusApi(map)
    }

    fun callUndoUserApi(map:HashMap<String,String>){
        profileRepo.callUndoUserApi(map)
    }

    /**
     * A null file is forwarded as it is, leaving the missing part to the repository.
     */
    fun callProfileVerificationApi(file: MultipartBody.Part?) {
        profileRepo.callProfileVerificationApi(file)
    }

    fun callUpdateLanguageApi(map:HashMap<String,String>){
        profileRepo.callUpdateLanguageApi(map)

    }

    fun callUpdateFilterData(map:HashMap<String,String>){
       profileRepo.callFilterUpdateApi(map)
    }

    fun callReferralCodeApi(){
        profileRepo.callGenerateReferralApi()
    }
    fun callMaktoubPointsApi(){
        profileRepo.callMaktoubPointsApi()
    }
    /**
     * Passes the caller's own map object, not a copy.
     */
    fun callDisconnectApi(map:HashMap<String,String>){
        profileRepo.callDisconnectCallApi(map)
    }

}
