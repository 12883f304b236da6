/*
 * Sends profile, matching, blocking and account requests through the injected ApiClient and
 * publishes each outcome on a LiveData that screens observe. Each public method starts its request
 * inside Coroutines.main, catches any exception, and hands the result over with postValue, so
 * callers get nothing back directly and must observe the matching field. Several methods share
 * observeError and observeLogout, so one observer of each serves many endpoints but cannot tell
 * which request produced a value. When a reply has the AppConstants.LOGOUT status, the JSON
 * "message" from its error body is posted on observeLogout.
 */
package com.app.maktoub.ui.repo

import androidx.lifecycle.MutableLiveData
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.ApiClient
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
import com.app.maktoub.utils.Coroutines
import com.app.maktoub.utils.ErrorUtil
import java.util.Locale
import javax.inject.Inject
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds one LiveData per endpoint so each screen observes only the result it asked for.
 * Resource-typed fields carry success or error in one stream (the account details also a refusal,
 * as other); Response-typed fields pass the raw Retrofit response and send failures to
 * observeError instead.
 */
class ProfileRepo {

    /**
     * Set by the Dagger call in init; any method touching it before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient: ApiClient

    /**
     * Declared with var, so assigning a new MutableLiveData would leave observers attached to the
     * old instance and they would stop getting updates; the same holds for the other var fields.
     */
    var interestedResponse = MutableLiveData<Resource<InterestedInResponse>>()
    var resetPasswordResponse = MutableLiveData<Resource<PersonalInfoResponse>>()
    var profileInfoModel = MutableLiveData<Response<UserProfileList>>()
    var myAccountDetailModel = MutableLiveData<Resource<MyAccountDetailModel>>()
    var likeUnLike = MutableLiveData<Resource<MatchResposne>>()
    var observeUnlikeUer = MutableLiveData<Resource<MatchResposne>>()
    var favourateUnfavourate = MutableLiveData<Resource<MatchResposne>>()
    val updateDeviceToken = MutableLiveData<Resource<PersonalInfoResponse>>()
    val otherProfileResponse = MutableLiveData<Response<ResponseOtherProfile>>()
    val observePolicyResponse = MutableLiveData<Resource<ResponsePolicy>>()
    val observeDeleteUser = MutableLiveData<Resource<ResponseNewQuestion>>()
    val observeBoostProfile = MutableLiveData<Resource<ResponseNewQuestion>>()
    val observeBlockedUserList = MutableLiveData<Response<ResponseBlockedUser>>()
    var getCredential = MutableLiveData<Resource<ResponseBlockedUser>>()
    val observeUnBlockUser = MutableLiveData<Resource<ResponseNewQuestion>>()
    val reportUserResponse = MutableLiveData<Resource<ResponseClearChat>>()
    val observeBlockUser = MutableLiveData<Resource<ResponseNewQuestion>>()
    val observeNotificationStatus = MutableLiveData<Response<ResponseMobileCheck>>()
    val observeUndo = MutableLiveData<Response<ResponseMobileCheck>>()
    /**
     * Shared sink for exceptions from every Response-typed method and from the two fire-and-forget
     * calls, so an observer cannot tell which request failed.
     */
    val observeError = MutableLiveData<Throwable>()
    val observeProfileVerification = MutableLiveData<Response<LoginResponse>>()
    val observeUpdateLanguage = MutableLiveData<Response<ResponseMobileCheck>>()
    /**
     * Carries only the server's logout message text, extracted from a JSON error body by several
     * different methods.
     */
    val observeLogout = MutableLiveData<String>()
    val observeReferralCode = MutableLiveData<Response<ResponseReferralCode>>()
    val observeMaktoubPoints = MutableLiveData<Response<ResponseMyReward>>()

    /**
     * Injection runs during construction, so apiClient is ready before any method can be called on
     * a new instance.
     */
    init {
        DaggerApiComponent.create().injectProfileApis(this)
    }

    fun interestedApi() {
        Coroutines.main {
            try {
                val response = apiClient.hitInterestedInApi()
                // Any reply is posted as success whatever its status; for a non-2xx reply
                // Retrofit's body() is null, so observers may get success with null data. Only a
                // thrown exception becomes an error.
                interestedResponse.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                interestedResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun myAccountDetail() {
        Coroutines.main {
            try {
                val response = apiClient.myAccountDetail()
                // Unlike the Resource methods that always post success, this one separates
                // refusals: a non-2xx status is posted through Resource.other with the HTTP code
                // and the text ErrorUtil extracts from the response.
                if (response.isSuccessful) myAccountDetailModel.postValue(Resource.success(response.body()))
                else myAccountDetailModel.postValue(Resource.other(response.code(), ErrorUtil.getError(response)))
            } catch (e: Exception) {
                myAccountDetailModel.postValue(Resource.error(e, null))
            }
        }
    }

    fun apiDashboard(
        lookingFor: String,
        minDistance: String,
        maxDistance: String,
        endAge: String,
        startAge: String,
        latitude: String,
        longitude: String,
        offset: Int,
    ) {
        // Posts on one of three streams, or on none: profileInfoModel, observeLogout or
        // observeError.
        Coroutines.main {
            try {
                // The looking-for filter is lowercased with the device's default locale and the
                // integer offset is sent as text, e.g. offset 20 becomes "20"; all other filters
                // pass through unchanged.
                val response = apiClient.profileInfo(
                    lookingFor.lowercase(Locale.getDefault()),
                    minDistance,
                    maxDistance,
                    endAge,
                    startAge,
                    latitude,
                    longitude,
                    offset.toString()
                )
                // Both 200 and 403 replies reach profileInfoModel as the raw Response, so its
                // observer has to check code() itself. Any status other than these two and
                // AppConstants.LOGOUT posts nothing, and the screen gets no result for that
                // request.
                if (response.code() == 200 || response.code() == 403) {
                    profileInfoModel.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    // A null error body makes !! throw, and a body without a "message" key makes
                    // getString throw; both end in the catch and reach observeError instead of
                    // observeLogout.
                    val body = response.errorBody()!!
                    val obj = JSONObject(body.string())
                    observeLogout.postValue(obj.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun resetPasswordApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.hitResetPasswordApi(map)
                resetPasswordResponse.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                resetPasswordResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Shares the apiClient.getLikeUnLike call and postLikeResult with unlikeUserApi; the two
     * differ only in which LiveData receives the outcome.
     */
    fun getLikeUnlike(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                postLikeResult(apiClient.getLikeUnLike(map), likeUnLike)
            } catch (e: Exception) {
                likeUnLike.postValue(Resource.error(e, null))
            }
        }
    }

    fun unlikeUserApi(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                postLikeResult(apiClient.getLikeUnLike(map), observeUnlikeUer)
            } catch (e: Exception) {
                observeUnlikeUer.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * A refused like or unlike is posted as an error, and a 440 message also goes to
     * observeLogout. Any other reply is posted as success.
     */
    private fun postLikeResult(
        response: Response<MatchResposne>,
        target: MutableLiveData<Resource<MatchResposne>>
    ) {
        if (!response.isSuccessful) {
            if (response.code() == AppConstants.LOGOUT) {
                val obj = JSONObject(response.errorBody()!!.string())
                observeLogout.postValue(obj.getString("message"))
            }
            // The error carries only the status, e.g. "HTTP 500", not the server's message, and it
            // is posted even after a logout message went to observeLogout.
            target.postValue(Resource.error(Exception("HTTP " + response.code()), null))
        } else {
            target.postValue(Resource.success(response.body()))
        }
    }

    /**
     * Same success and error rules as postLikeResult, but with no check for the logout status, so
     * a logout reply here reaches only favourateUnfavourate as an "HTTP <code>" error.
     */
    fun getFavourateUnfavourate(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                val response: Response<MatchResposne> = apiClient.favourateUnfavourate(map)
                if (!response.isSuccessful) {
                    favourateUnfavourate.postValue(Resource.error(Exception("HTTP " + response.code()), null))
                } else {
                    favourateUnfavourate.postValue(Resource.success(response.body()))
                }
            } catch (e: Exception) {
                favourateUnfavourate.postValue(Resource.error(e, null))
            }
        }
    }

    fun updateDeviceToken(hashMap: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response: Response<PersonalInfoResponse> =
                    apiClient.updateDeviceToken(hashMap)
                // As in interestedApi, the status is not checked, so a refused update is posted as
                // success with a null body.
                updateDeviceToken.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                updateDeviceToken.postValue(Resource.error(e, null))
            }
        }
    }

    fun getProfileOfOtherUser(userId: String) {
        Coroutines.main {
            try {
                val response = apiClient.getProfileOfOtherUser(userId)
                // Status 440 counts as a logout; any other non-200 status is reported as an error.
                if (response.code() == 200) {
                    otherProfileResponse.postValue(response)
                } else {
                    // An OkHttp body can be read only once, so the message is read into a local
                    // before choosing a stream. A missing body or a missing "message" key throws
                    // and ends in the catch.
                    val message = JSONObject(response.errorBody()!!.string()).getString("message")
                    if (response.code() == AppConstants.LOGOUT) observeLogout.postValue(message)
                    else observeError.postValue(Exception(message))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun getPolicyData(type: String) {
        Coroutines.main {
            try {
                val response = apiClient.getPolicyApi(type)
                observePolicyResponse.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observePolicyResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun deleteUser(msg: String) {
        Coroutines.main {
            try {
                // The server expects the reason under the key "accountDeleteReason"; an empty msg
                // is sent as is.
                val map = hashMapOf<String, String>()
                map["accountDeleteReason"] = msg
                val response = apiClient.deleteUser(map)
                observeDeleteUser.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observeDeleteUser.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Every status reaches observers as success; only an exception becomes an error.
     */
    fun boostProfile() {
        Coroutines.main {
            try {
                val response = apiClient.boostProfile()
                if (response.code() == 200) {
                    observeBoostProfile.postValue(Resource.success(response.body()))
                } else {
                    val message =
                        JSONObject(response.errorBody()?.string()).getString("message")
                    // A refused boost is rewritten as a success object built with 200 and the
                    // server's message, so the screen shows that message through the normal
                    // success path.
                    val boostResult = ResponseNewQuestion(200, message)
                    observeBoostProfile.postValue(Resource.success(boostResult))
                }
            } catch (e: Exception) {
                observeBoostProfile.postValue(Resource.error(e, null))
            }
        }
    }

    fun getBlockedUserList() {
        Coroutines.main {
            try {
                val response = apiClient.getBlockedUserList()
                // Only 200 and the logout status produce a value; any other status is dropped
                // without posting anything.
                if (response.code() == 200) {
                    observeBlockedUserList.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    val body = response.errorBody()!!
                    val obj = JSONObject(body.string())
                    observeLogout.postValue(obj.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun unBlockUserApi(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                // Calls the same apiClient.blockUser endpoint as blockUserApi; only the entries
                // the caller puts in map and the target LiveData differ.
                val response: Response<ResponseNewQuestion> = apiClient.blockUser(map)
                observeUnBlockUser.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observeUnBlockUser.postValue(Resource.error(e, null))
            }
        }
    }

    fun blockUserApi(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                val response: Response<ResponseNewQuestion> = apiClient.blockUser(map)
                observeBlockUser.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observeBlockUser.postValue(Resource.error(e, null))
            }
        }
    }

    fun reportChatUser(senderId: String) {
        Coroutines.main {
            try {
                val map = hashMapOf<String, String>()
                // The user to report is sent under the key "reportUser".
                map["reportUser"] = senderId
                val response = apiClient.reportChatUser(map)
                reportUserResponse.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                reportUserResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun callNotificationStatusApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.setNotificationStatus(map)
                // The raw Response is posted whatever its status, so observers must check
                // isSuccessful or code() themselves; the same holds for callUndoUserApi.
                observeNotificationStatus.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callUndoUserApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.undoUser(map)
                observeUndo.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callProfileVerificationApi(file: MultipartBody.Part?) {
        Coroutines.main {
            try {
                // The file part is nullable and passed to the client as given.
                val response = apiClient.profileVerification(file)
                // Handles statuses like getBlockedUserList: 200 goes to
                // observeProfileVerification, the logout status goes to observeLogout, and
                // anything else posts nothing.
                if (response.code() == 200) {
                    observeProfileVerification.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    val body = response.errorBody()!!
                    val obj = JSONObject(body.string())
                    observeLogout.postValue(obj.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callUpdateLanguageApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.updateLanguage(map)
                // A language change is reported only on 200; for other statuses apart from the
                // logout one, the observer receives nothing.
                if (response.code() == 200) {
                    observeUpdateLanguage.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    val body = response.errorBody()!!
                    val obj = JSONObject(body.string())
                    observeLogout.postValue(obj.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callFilterUpdateApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                // The reply is discarded, so nothing confirms a filter update to the screen; only
                // an exception is reported, through observeError.
                apiClient.updateFilterDataApi(map)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callGenerateReferralApi() {
        Coroutines.main {
            try {
                val response = apiClient.generateReferralCode()
                // Non-200 replies are dropped without notice, so the observer sees only successful
                // codes or, through observeError, exceptions.
                if (response.code() == 200) {
                    observeReferralCode.postValue(response)
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callMaktoubPointsApi() {
        Coroutines.main {
            try {
                val response = apiClient.maktoubPoints()
                // Same rule as the referral call: only a 200 reply is posted, and other statuses
                // leave observeMaktoubPoints unchanged.
                if (response.code() == 200) {
                    observeMaktoubPoints.postValue(response)
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callDisconnectCallApi(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                // Fire-and-forget like callFilterUpdateApi: the reply is ignored and only
                // exceptions reach observeError.
                apiClient.disconnectCallApi(map)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }
}
