/*
 * A repository that runs chat network calls and reports each outcome through its own
 * MutableLiveData. Every method starts a block with Coroutines.main, calls one ApiClient endpoint
 * and posts either Resource.success with the response body or Resource.error with the caught
 * exception. apiClient is set by Dagger in the init block, so it is ready once construction
 * finishes. Callers observe the matching LiveData field; because postValue is used, a quick second
 * post may replace one that observers have not yet seen.
 */
package com.app.maktoub.ui.repo

import androidx.lifecycle.MutableLiveData
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.ApiClient
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.ChatResponse
import com.app.maktoub.ui.model.ImageUploadResponse
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.model.QuestionModel
import com.app.maktoub.ui.model.ResponseClearChat
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.model.ResponseQuestionList
import com.app.maktoub.ui.model.TwilioResposne
import com.app.maktoub.utils.Coroutines
import okhttp3.MultipartBody
import javax.inject.Inject

class ChatRepo {

    /**
     * Field injection assigns apiClient here. This works because a lateinit property has no
     * initializer, so the field initializers that run after this block cannot overwrite it.
     */
    init {
        DaggerApiComponent.create().injectChatApi(this)
    }

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient: ApiClient

    /**
     * Fields declared with var can be reassigned. An observer attached to the old instance would
     * then stop getting results, so keep the same object for the life of the repo.
     */
    var chatHistoryResponse = MutableLiveData<Resource<ChatResponse>>()
    var clearChatResponse = MutableLiveData<Resource<ResponseClearChat>>()
    var getToken = MutableLiveData<Resource<TwilioResposne>>()
    val imageUpload = MutableLiveData<Resource<ImageUploadResponse>>()
    val reportUserResponse = MutableLiveData<Resource<ResponseClearChat>>()
    var observeUnmatchResponse = MutableLiveData<Resource<MatchResposne>>()

    var observeNewQuestionResponse = MutableLiveData<Resource<ResponseNewQuestion>>()
    var observeQuestionList = MutableLiveData<Resource<ResponseQuestionList>>()
    val observeBlockUser = MutableLiveData<Resource<ResponseNewQuestion>>()
    val observeSubmitAnswer = MutableLiveData<Resource<ResponseMobileCheck>>()

    fun apiChatHistory(senderId: String, receiverId: String) {
        Coroutines.main {
            try {
                val response = apiClient.getChatHistory(senderId, receiverId)
                // Success is posted even when the body is null. Only a thrown exception reaches
                // the error branch.
                chatHistoryResponse.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                chatHistoryResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * callingType is passed through unchanged, and the result goes to getToken.
     */
    fun apigetToken(receiverId: String,callingType:String) {
        Coroutines.main {
            try {
                val response = apiClient.getTwilioToken(receiverId,callingType)
                getToken.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                getToken.postValue(Resource.error(e, null))
            }
        }
    }

    fun apiImageUplaod(image: MultipartBody.Part?) {
        Coroutines.main {
            try {
                // A null image makes the non-null assertion throw a NullPointerException. The
                // catch below turns it into a posted error instead of a crash.
                val response = apiClient.hitImageUpload(image!!)
                imageUpload.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                imageUpload.postValue(Resource.error(e, null))
            }
        }
    }

    fun clearChatHistory(senderId: String, receiverId: String) {
        Coroutines.main {
            try {
                val response = apiClient.clearChatHistory(senderId, receiverId)
                clearChatResponse.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                clearChatResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun reportChatUser(senderId: String) {
        Coroutines.main {
            try {
                // The endpoint gets the id under the single key "reportUser".
                val map = hashMapOf("reportUser" to senderId)
                val response = apiClient.reportChatUser(map)
                reportUserResponse.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                reportUserResponse.postValue(Resource.error(e, null))
            }
        }
    }

    /**
     * The map is forwarded as is, and its result lands in observeUnmatchResponse.
     */
    fun getLikeUnlike(map: HashMap<String,Any>) {
        Coroutines.main {
            try {
                val response = apiClient.getLikeUnLike(map)
                observeUnmatchResponse.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                observeUnmatchResponse.postValue(Resource.error(e, null))
            }
        }
    }

    fun submitNewQuestion(model: QuestionModel) {
        Coroutines.main {
            try {
                val response = apiClient.submitNewQuestion(model)
                 // Unlike most calls here, the response is dereferenced without a safe call.
                 observeNewQuestionResponse.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                 observeNewQuestionResponse.postValue(Resource.error(e, null))
            }

        }
    }

    /**
     * The call takes no arguments, and each call posts a fresh result to observeQuestionList.
     */
    fun geQuestionList() {
        Coroutines.main {
            try {
                val response = apiClient.getQuestionList()
                observeQuestionList.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observeQuestionList.postValue(Resource.error(e,null))
            }
        }
    }

    /**
     * The block result is wrapped in the same response type as a new-question submission.
     */
    fun blockUserApi(map: HashMap<String,Any>) {
        Coroutines.main {
            try {
                val response = apiClient.blockUser(map)
                observeBlockUser.postValue(Resource.success(response?.body()))
            } catch (e: Exception) {
                observeBlockUser.postValue(Resource.error(e,null))
            }
        }
    }

    /**
     * The answer map is forwarded unchanged, and its outcome is posted to observeSubmitAnswer.
     */
    fun submitAnswer(map: HashMap<String,String>) {
        Coroutines.main {
            try {
                val response = apiClient.answerQuestion(map)
                observeSubmitAnswer.postValue(Resource.success(response.body()))
            } catch (e: Exception) {
                observeSubmitAnswer.postValue(Resource.error(e, null))
            }
        }

    }
}
