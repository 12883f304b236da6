/*
 * Wraps account and profile network calls on ApiClient and reports each outcome through
 * MutableLiveData fields that callers observe, not through return values. Each public method
 * builds its request, starts work with Coroutines.main, awaits the Retrofit Response and posts a
 * result. Most methods map it to Resource.success, to Resource.other with the HTTP code and
 * ErrorUtil's message, or to Resource.error for a thrown exception. A few post the raw Response or
 * route specific status codes to separate fields, and share observeError for exceptions. The
 * ApiClient is injected in init, so it is set before any method can run.
 */
package com.app.maktoub.ui.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.ApiClient
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.GetCredentialsModel
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.ManageInfoResponse
import com.app.maktoub.ui.model.OtpResponse
import com.app.maktoub.ui.model.PersonalInfoResponse
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.model.SignupModel
import com.app.maktoub.utils.Coroutines
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.getImageFilePart
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Keeps no request state between calls. Only the LiveData fields hold values, each keeps just the
 * last result posted to it, and a newly attached observer receives that value at once.
 */
class SignupRepo {

    /**
     * Set by the Dagger component in init. Every method reads it, and reading it before injection
     * would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient : ApiClient

    /**
     * These fields carry Resource-wrapped results, except manageInfoResponse and
     * changePasswordResponse, which carry the raw Retrofit Response, so their observers must
     * inspect code() and body() themselves.
     */
    var signupResponse = MutableLiveData<Resource<SignupModel>>()
    var loginResponse = MutableLiveData<Resource<LoginResponse>>()
    var getCredentials = MutableLiveData<Resource<GetCredentialsModel>>()
    var mobileNoVerifyResponse = MutableLiveData<Resource<OtpResponse>>()
    var editProfileResponse = MutableLiveData<Resource<LoginResponse>>()
    var personalInfoResponse = MutableLiveData<Resource<PersonalInfoResponse>>()
    var manageInfoResponse = MutableLiveData<Response<LoginResponse>>()
    var forgotPasswordResponse = MutableLiveData<Resource<ManageInfoResponse>>()
    var socialIdVerifyResponse = MutableLiveData<Resource<LoginResponse>>()
    var socialSignUpResponse = MutableLiveData<Resource<LoginResponse>>()
    var changePasswordResponse = MutableLiveData<Response<OtpResponse>>()
    var observeDeleteImage = MutableLiveData<Resource<ResponseNewQuestion>>()

    /**
     * Single-purpose channels. observeError collects exceptions from changePassword,
     * manageInfoApi, callMobileExistsApi and callDeleteProfileApi, while the String fields carry
     * server messages or the deleted image type.
     */
    val observeMobileCheck = MutableLiveData<Response<ResponseMobileCheck>>()
    val observeProfileDeleteImage = MutableLiveData<String>()
    val observeError = MutableLiveData<Throwable>()
    val observeDeleteError = MutableLiveData<Boolean>()
    val observeNickNameExist = MutableLiveData<String>()
    val observeLogout = MutableLiveData<String>()
    val observeWrongPassword = MutableLiveData<String>()

    init {
        // Runs during construction, so apiClient is filled before any method on the new instance
        // can use it.
        DaggerApiComponent.create().injectSignupApi(this)
    }

    /**
     * image may be null and is passed through unchanged. On success the body is posted, a non-2xx
     * reply posts its status code and ErrorUtil's message, and a thrown exception posts the
     * exception with no data.
     */
    fun signupApi(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        Coroutines.main {
            try {
                val response = apiClient.signup(map, image)
                // isSuccessful is true for any 2xx code, so a 201 reply, for example, also posts
                // Resource.success.
                if (response.isSuccessful) {
                    // postValue hands the value to the main thread, and if several are posted
                    // before it runs, only the last one is delivered.
                    signupResponse.postValue(Resource.success(response.body()))
                } else {
                    signupResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                // Catching Exception also covers network failures thrown by the suspending call,
                // so observers receive an error Resource in place of a crash.
                signupResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun socialIdVerifyUp(socialType: String, socialId: String, email: String) {
        Coroutines.main {
            try {
                val response = apiClient.socialIdVerifyInfo(socialType, socialId, email)
                if (response.isSuccessful) {
                    socialIdVerifyResponse.postValue(Resource.success(response.body()))
                } else {
                    socialIdVerifyResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
                // Logs the HTTP status message after either branch has posted. An exception from
                // the call skips this line.
                Log.d("result", response.message())
            } catch (e: Exception) {
                socialIdVerifyResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Follows the same flow as signupApi, but calls socialSignup and posts to
     * socialSignUpResponse.
     */
    fun socialSignUpApi(map: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        Coroutines.main {
            try {
                val response = apiClient.socialSignup(map, image)
                if (response.isSuccessful) {
                    socialSignUpResponse.postValue(Resource.success(response.body()))
                } else {
                    socialSignUpResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                socialSignUpResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Sends only the email. The reply lands in forgotPasswordResponse, typed as
     * ManageInfoResponse.
     */
    fun forgotPassword(email: String) {
        Coroutines.main {
            try {
                val response = apiClient.forgotPassword(email)
                if (response.isSuccessful) {
                    forgotPasswordResponse.postValue(Resource.success(response.body()))
                } else {
                    forgotPasswordResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                forgotPasswordResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun loginApi(email: String, password: String) {
        // The map is built before the coroutine starts, with exactly the keys email and password
        // that the login call sends.
        val map = HashMap<String, String>()
        map["email"] = email
        map["password"] = password
        Coroutines.main {
            try {
                val response = apiClient.login(map)
                if (response.isSuccessful) {
                    loginResponse.postValue(Resource.success(response.body()))
                } else {
                    loginResponse.postValue(Resource.other(response.code(), ErrorUtil.getError(response)))
                }
            } catch (e: Exception) {
                loginResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Takes no input and posts the credentials reply to the field that shares this method's name.
     */
    fun getCredentials() {
        Coroutines.main {
            try {
                val response = apiClient.getCredentials()
                if (response.isSuccessful) {
                    getCredentials.postValue(Resource.success(response.body()))
                } else {
                    getCredentials.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                getCredentials.postValue(Resource.error(e, null))
            }
        }
    }

    fun mobileNoVerify(countryCode: String, PhoneNumber: String, id: String) {
        // Sends the country code and the number under the keys countryCode and phone.
        val map = HashMap<String, String>()
        map["countryCode"] = countryCode
        map["phone"] = PhoneNumber
        Coroutines.main {
            try {
                val response = apiClient.mobileNoVerify(map)

                if (response.isSuccessful) {
                    mobileNoVerifyResponse.postValue(Resource.success(response.body()))
                } else {
                    mobileNoVerifyResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                mobileNoVerifyResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Each text field arrives already encoded as a RequestBody and is forwarded in the same order.
     * Both images may be null, partMap adds any further parts, and the result goes to
     * editProfileResponse.
     */
    fun editProfile(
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
        partMap: List<MultipartBody.Part>
    ) {
        Coroutines.main {
            try {
                val response =
                    apiClient.editProfile(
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
                if (response.isSuccessful) {
                    editProfileResponse.postValue(Resource.success(response.body()))
                } else {
                    editProfileResponse.postValue(
                        Resource.other(
                            response.code(),
                            ErrorUtil.getError(response)
                        )
                    )
                }
            } catch (e: Exception) {
                editProfileResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * The status code is not checked here. Any completed call posts Resource.success, and for a
     * non-2xx reply Retrofit's body() is null, so the observer sees success with no data. Only an
     * exception produces Resource.error.
     */
    fun personalInfoApi(map: HashMap<String, Any>){
        Coroutines.main {
            try {
                val response = apiClient.personalInfo( map)
                personalInfoResponse.postValue(Resource.success(response.body() ))
            } catch (e: Exception) {
                personalInfoResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Routes by exact status. A 200 sends the whole Response to changePasswordResponse,
     * AppConstants.LOGOUT sends the server's message to observeLogout, and 503 sends it to
     * observeWrongPassword. Any other code posts nothing.
     */
    fun changePassword(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.changePassword(map)
                if (response.code() == 200) {
                    changePasswordResponse.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    val jsonObject =
                        JSONObject(response.errorBody()!!.string())
                    observeLogout.postValue(jsonObject.getString("message"))
                } else if(response.code()==503){
                    val jsonObject =
                        JSONObject(response.errorBody()!!.string())
                    observeWrongPassword.postValue(jsonObject.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }



    /**
     * Only userName goes into the text-part map. When coverPhotoFile is present it becomes a part
     * named coverImage, and mediaList is forwarded as is.
     */
    fun manageInfoApi(userName :String, uuid:String, coverPhotoFile : File?, mediaList : MutableList<MultipartBody.Part>){
        val map = HashMap<String, RequestBody>()
        map.put("userName",  userName.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        ))

        Coroutines.main {

            try {

                // Built inside the try block, so anything getImageFilePart throws is reported
                // through observeError.
                val coverImagePart: MultipartBody.Part? = coverPhotoFile?.let { getImageFilePart("coverImage", it) }
                val response = apiClient.manageInfoApi( map, coverImagePart,
                    mediaList)
                // Only 200 and 409 produce an update. Other codes post nothing at all, and any
                // exception goes to observeError.
                if (response.code() == 200) {
                    manageInfoResponse.postValue(response)
                } else if (response.code() == AppConstants.ALREADY_IN_USE) {
                    val jsonObject =
                        JSONObject(response.errorBody()!!.string())
                    observeNickNameExist.postValue(jsonObject.getString("message"))
                }
            }catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * Posts every completed Response whatever its status, so observers must read code() and
     * body(). Only exceptions go to observeError.
     */
    fun callMobileExistsApi(map : HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.checkMobileExists(map)

                observeMobileCheck.postValue(response)

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * Like personalInfoApi, posts Resource.success for every completed call, with a null body when
     * the reply is not 2xx.
     */
    fun deleteImage(map : HashMap<String, String>) {
        Coroutines.main {
            try {

                val response = apiClient.deleteImage(map)
                observeDeleteImage.postValue(Resource.success(response.body()))

            } catch (e: Exception) {
                observeDeleteImage.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * The type string is sent under the key type and, on a 200 reply, posted back to
     * observeProfileDeleteImage so the observer knows which image was removed.
     */
    fun callDeleteProfileApi(type : String) {
        val hashMap: HashMap<String, String> = hashMapOf(
            "type" to type)

        Coroutines.main {
            try {
                val response = apiClient.deleteProfileImage(hashMap)
                if (response.code() == 200) {
                    observeProfileDeleteImage.postValue(type)
                } else {
                    observeDeleteError.postValue(true)
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }



}
