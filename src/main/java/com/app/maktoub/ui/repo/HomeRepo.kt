/*
 * Wraps home-screen network calls to ApiClient and publishes each result through a LiveData field
 * for observers to read. Each public method starts a block through Coroutines.main, makes one
 * request and posts the outcome with postValue. Like, favourite and favourite-toggle calls wrap
 * results in Resource success or error, while the nearby, interested, visibility and chat calls
 * post the raw Retrofit Response. Thrown exceptions from the raw-response calls (not visibility)
 * go to the shared observeError, and session-end messages from three of them and from the like
 * call go to the shared observeLogout.
 */
package com.app.maktoub.ui.repo

import androidx.lifecycle.MutableLiveData
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.ApiClient
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.ChatListResponse
import com.app.maktoub.ui.model.CommonResponse
import com.app.maktoub.ui.model.FavorateResponseModel
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.model.NearByResponse
import com.app.maktoub.utils.Coroutines
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

class HomeRepo {

    @Inject
    lateinit var apiClient: ApiClient

    /**
     * Injection runs during construction, so apiClient is set before any method can be called;
     * reading the lateinit field earlier would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerApiComponent.create().injectHomeApi(this)
    }

    var favourateUnfavourate = MutableLiveData<Resource<MatchResposne>>()

    var observeNearbyResponse: MutableLiveData<Response<NearByResponse>> = MutableLiveData()
    var observeUserVisibility: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    var interested: MutableLiveData<Response<FavorateResponseModel>> = MutableLiveData()
    var favorate = MutableLiveData<Resource<FavorateResponseModel>>()

    fun getLikeUnlike(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                val response = apiClient?.getLikeUnLike(map)
                // A non-2xx reply is posted as an error, and a 440 message also goes to
                // observeLogout.
                if (response != null && !response.isSuccessful) {
                    if (response.code() == AppConstants.LOGOUT) {
                        // The error body can be read only once, and it must be JSON with a
                        // "message" key; otherwise the JSONException is caught below and posted to
                        // likeUnLike as an error.
                        val obj = JSONObject(response.errorBody()!!.string())
                        observeLogout.postValue(obj.getString("message"))
                    }
                    // This runs even after a logout message was posted, so likeUnLike observers
                    // also see the failure; a 500 reply posts an error whose message is "HTTP
                    // 500".
                    likeUnLike.postValue(Resource.error(Exception("HTTP " + response.code()), null))
                } else {
                    // A successful reply with an empty body posts success with null data.
                    likeUnLike.postValue(Resource.success(response?.body()))
                }
            } catch (e: Exception) {
                likeUnLike.postValue(Resource.error(e, null))
            }
        }
    }

    fun nearByUserList(
        gender: String, minDistance: String, maxDistance: String, endAge: String,
        startAge: String, latitude: String, longitude: String, offset: Int
    ) {
        Coroutines.main {
            try {
                // Gender is lower-cased and offset turned into a string; the other arguments are
                // passed through unchanged in this order.
                val response: Response<NearByResponse> = apiClient.hitNearBy(
                    gender.toLowerCase(),
                    minDistance,
                    maxDistance,
                    endAge,
                    startAge,
                    latitude,
                    longitude,
                    offset.toString()
                )

                when {
                    // A 403 is posted exactly like a 200, so observers must check the status code
                    // themselves; any status other than these and the logout code posts nothing.
                    response.code() == 200 || response.code() == 403 -> {
                        observeNearbyResponse.postValue(response)
                    }
                    // 440: the server message is forwarded to observeLogout
                    response.code() == AppConstants.LOGOUT -> {
                        val obj = JSONObject(response.errorBody()!!.string())
                        observeLogout.postValue(obj.getString("message"))
                    }
                }

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun toggleUserVisibility() {
        Coroutines.main {
            try {
                val response: Response<CommonResponse> =
                    apiClient.visibileNearby()
                // Every reply is posted whatever its status, with no logout handling.
                observeUserVisibility.postValue(response)

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun getInterested(offset: Int, offset2: Int) {
        Coroutines.main {
            try {
                val response: Response<FavorateResponseModel> =
                    apiClient.getInterested(offset, offset2)
                when {
                    response.code() == 200 || response.code() == 403 -> {
                        interested.postValue(response)
                    }
                    // A body without "message" throws inside the try, so the exception lands on
                    // observeError.
                    response.code() == AppConstants.LOGOUT -> {
                        val obj = JSONObject(response.errorBody()!!.string())
                        observeLogout.postValue(obj.getString("message"))
                    }
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }


    fun getFavourate(offset: Int, offset2: Int) {
        Coroutines.main {
            try {
                val response = apiClient?.getFavorite(offset, offset2)
                // Unlike the raw-response calls, there is no logout check here; every non-2xx
                // status becomes a Resource error.
                if (response != null && !response.isSuccessful) {
                    favorate.postValue(Resource.error(Exception("HTTP " + response.code()), null))
                } else {
                    favorate.postValue(Resource.success(response?.body()))
                }
            } catch (e: Exception) {
                favorate.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Property initializers run at construction, so this exists before getChatList can post to it.
     */
    val observeChatList = MutableLiveData<Response<ChatListResponse>>()
    fun getChatList(offset: Int) {
        Coroutines.main {
            try {
                val response = apiClient.getChatList(offset)
                when {
                    response.code() == 200 || response.code() == 403 -> {
                        observeChatList.postValue(response)
                    }
                    response.code() == AppConstants.LOGOUT -> {
                        val obj = JSONObject(response.errorBody()!!.string())
                        observeLogout.postValue(obj.getString("message"))
                    }
                }

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun getFavourateUnfavourate(map: HashMap<String, Any>) {
        Coroutines.main {
            try {
                val response = apiClient?.favourateUnfavourate(map)
                // Same error mapping as getLikeUnlike, without the logout branch.
                if (response != null && !response.isSuccessful) {
                    favourateUnfavourate.postValue(Resource.error(Exception("HTTP " + response.code()), null))
                } else {
                    favourateUnfavourate.postValue(Resource.success(response?.body()))
                }
            } catch (e: Exception) {
                favourateUnfavourate.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * Receives only exceptions thrown by nearByUserList, toggleUserVisibility, getInterested and
     * getChatList, never HTTP error statuses.
     */
    val observeError = MutableLiveData<Throwable>()
    /**
     * Fed by getLikeUnlike with both success and error results.
     */
    var likeUnLike = MutableLiveData<Resource<MatchResposne>>()


    fun sendActiveTime(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                // The reply is not inspected or posted anywhere, so callers get no feedback.
                val response = apiClient.sendActiveTime(map)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }
    /**
     * Receives the server's message text from getLikeUnlike, nearByUserList, getInterested and
     * getChatList when they see the logout status.
     */
    val observeLogout: MutableLiveData<String> = MutableLiveData()
}
