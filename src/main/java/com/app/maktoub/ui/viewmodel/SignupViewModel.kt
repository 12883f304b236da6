/*
 * Gives signup, login and account-editing screens access to a SignupRepo: request methods pass
 * their arguments straight to a repository call, and getters return one of the repository's
 * LiveData properties to observe. No state lives here apart from the injected repository, so all
 * observers of a getter share the repository's object. Results are typed as Resource, as Retrofit
 * Response, or as plain String, Boolean and Throwable streams, and each observer must match its
 * getter's type. Multipart uploads arrive already built as RequestBody and MultipartBody.Part
 * values, so this class does no encoding.
 */
package com.app.maktoub.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.GetCredentialsModel
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.ManageInfoResponse
import com.app.maktoub.ui.model.OtpResponse
import com.app.maktoub.ui.model.PersonalInfoResponse
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.model.SignupModel
import com.app.maktoub.ui.repo.SignupRepo

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class SignupViewModel : ViewModel() {
    @Inject
    lateinit var signupRepo: SignupRepo

    /**
     * Field injection during construction sets the lateinit signupRepo. Without it, every method
     * here would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerApiComponent.create().injectSignupRepo(this)
    }

    fun observeCheckMobile(): MutableLiveData<Response<ResponseMobileCheck>> {
        return signupRepo.observeMobileCheck
    }

    fun observeError(): MutableLiveData<Throwable> {
        return signupRepo.observeError
    }

    fun observeLogout(): MutableLiveData<String> {
        return signupRepo.observeLogout
    }

    fun observeWrongPassword(): MutableLiveData<String> {
        return signupRepo.observeWrongPassword
    }

    fun getSignUpResponse(): LiveData<Resource<SignupModel>> {
        return signupRepo.signupResponse
    }

    /**
     * Form fields must already be RequestBody values. The nullable image is forwarded unchanged,
     * as it is in sendSocialSignUpRequest.
     */
    fun sendSignUpRequest(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        signupRepo.signupApi(map, image)
    }

    fun getSocialSignUpResponse(): LiveData<Resource<LoginResponse>> {
        return signupRepo.socialSignUpResponse
    }

    fun sendSocialSignUpRequest(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        signupRepo.socialSignUpApi(map, image)
    }
    fun getSocialIdVerifyResponse(): LiveData<Resource<LoginResponse>> {
        return signupRepo.socialIdVerifyResponse
    }


    fun sendSocialIdVerifyRequest(socialType: String, socialId: String,email: String) {
        signupRepo.socialIdVerifyUp(socialType, socialId,email)
    }
    fun observeProfileDeleteImage(): MutableLiveData<String> {
        return signupRepo.observeProfileDeleteImage
    }
    fun observeDeleteError(): MutableLiveData<Boolean> {
        return signupRepo.observeDeleteError
    }

    fun getLoginResponse(): LiveData<Resource<LoginResponse>> {
        return signupRepo.loginResponse
    }

    fun sendLoginRequest(email: String, password: String) {
        signupRepo.loginApi(email, password)
    }

    /**
     * Returns the repository's getCredentials property. sendCredential instead calls the
     * repository's getCredentials function of the same name, which is a separate member.
     */
    fun getCredential(): LiveData<Resource<GetCredentialsModel>> {
        return signupRepo.getCredentials
    }

    fun sendCredential() {
        signupRepo.getCredentials()
    }

    fun getMobileNoVerifyResponse(): LiveData<Resource<OtpResponse>> {
        return signupRepo.mobileNoVerifyResponse
    }

    /**
     * Arguments are forwarded in the order countryCode, PhoneNumber, id. All three are Strings, so
     * a swap would compile.
     */
    fun sendMobileNoVerifyRequest(countryCode: String, PhoneNumber: String, id: String) {
        signupRepo.mobileNoVerify(countryCode, PhoneNumber,id)
    }

    fun observeDeleteImage(): LiveData<Resource<ResponseNewQuestion>> {
        return signupRepo.observeDeleteImage
    }

    fun getEditProfileResponse(): LiveData<Resource<LoginResponse>> {
        return signupRepo.editProfileResponse
    }

    /**
     * Fifteen positional arguments are forwarded in the same order. Twelve of them share the
     * RequestBody type, so the compiler cannot catch two being swapped. Only displayImage and
     * coverImage may be null, and partMap is the same mutable list object the caller holds.
     */
    fun sendEditProfileRequest(
        nameReq: RequestBody,
        emailReq: RequestBody,
        phoneReq: RequestBody,
        dobReq: RequestBody,
        genderReq: RequestBody,
        bioReq: RequestBody,
        heightReq: RequestBody,
        occupationReq: RequestBody,
        relationReq: RequestBody,
        interestedReq: RequestBody,
        userNameReq: RequestBody,
        countryCodeReq: RequestBody,
        displayImage: MultipartBody.Part?,
        coverImage: MultipartBody.Part?,
        partMap: MutableList<MultipartBody.Part>
    ) {
        signupRepo.editProfile(
            nameReq,
            emailReq,
            phoneReq,
            dobReq,
            genderReq,
            bioReq,
            heightReq,
            occupationReq,
            relationReq,
            interestedReq,
            userNameReq,
            countryCodeReq,
            displayImage,
            coverImage,
            partMap
        )
    }

    fun getProfileInfoResponse(): LiveData<Resource<PersonalInfoResponse>> {
        return signupRepo.personalInfoResponse
    }

    fun sendProfileInfoRequest(map: HashMap<String, Any>) {
        signupRepo.personalInfoApi(map)
    }

    /**
     * Typed as Retrofit Response, not Resource, so observers read the status and body directly.
     */
    fun getManageInfoResponse(): LiveData<Response<LoginResponse>> {
        return signupRepo.manageInfoResponse
    }

    /**
     * Unlike the edit-profile request, the cover photo arrives as a nullable File rather than a
     * prepared part, so building the part happens in the repository. mediaList is already in part
     * form.
     */
    fun sendManageInfoRequest(
        userName: String,
        uuid: String,
        coverPhoto: File?,
        mediaList: MutableList<MultipartBody.Part>
    ) {
        signupRepo.manageInfoApi(userName,uuid,coverPhoto,mediaList)
    }

    fun observeNickNameExist(): MutableLiveData<String> {
        return signupRepo.observeNickNameExist
    }

    fun getForgotResponse(): LiveData<Resource<ManageInfoResponse>> {
        return signupRepo.forgotPasswordResponse
    }

    fun sendForgotRequest(email: String) {
        signupRepo.forgotPassword(email)

    }

    fun getChangePasswordResponse(): LiveData<Response<OtpResponse>> {
        return signupRepo.changePasswordResponse
    }
    fun sendChangePasswordRequest(map: HashMap<String, String>) {
        signupRepo.changePassword(map)
    }

    fun callDeleteImageApi(map:HashMap<String,String>){
        signupRepo.deleteImage(map)
    }

    fun callCheckMobileApi(map:HashMap<String,String>){
        signupRepo.callMobileExistsApi(map)
    }
    /**
     * Forwards a single type string to callDeleteProfileApi, unlike callDeleteImageApi, which
     * passes a whole map to deleteImage.
     */
    fun callProfileDeleteImageApi(type:String){
        signupRepo.callDeleteProfileApi(type)
    }




}
