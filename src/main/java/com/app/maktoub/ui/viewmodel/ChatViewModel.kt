/*
 * Gives the chat screen one entry point to ChatRepo, which is injected when the view model is
 * built. Each request method only forwards its arguments to the repository and returns nothing.
 * Each get or observe method hands back a LiveData field owned by ChatRepo. All state therefore
 * lives in the repository rather than here, and observers read it through those LiveData handles.
 */
package com.app.maktoub.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.maktoub.di.DaggerApiComponent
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
import com.app.maktoub.ui.repo.ChatRepo
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody

class ChatViewModel : ViewModel() {

    @Inject
    lateinit var chatRepo: ChatRepo

    init {
        // Fills chatRepo before any method can run; without this call, the first use of the
        // lateinit field would throw UninitializedPropertyAccessException.
        DaggerApiComponent.create().injectChatRepo(this)
    }


    fun requestChatHistoryApi(senderId: String, receiverId: String) {
        chatRepo.apiChatHistory(senderId, receiverId)
    }

    fun getChatHistory(): LiveData<Resource<ChatResponse>> {
        return chatRepo.chatHistoryResponse
    }

    fun getClearChatHistory(): LiveData<Resource<ResponseClearChat>> {
        return chatRepo.clearChatResponse
    }

    fun observeUnMatchUser(): LiveData<Resource<MatchResposne>> {
        return chatRepo.observeUnmatchResponse
    }

    fun observeNeQuestion(): LiveData<Resource<ResponseNewQuestion>> {
        return chatRepo.observeNewQuestionResponse
    }

    fun observeQuestionList(): LiveData<Resource<ResponseQuestionList>> {
        return chatRepo.observeQuestionList
    }

    fun observeBlockUser(): LiveData<Resource<ResponseNewQuestion>> {
        return chatRepo.observeBlockUser
    }

    fun getReportuser(): LiveData<Resource<ResponseClearChat>> {
        return chatRepo.reportUserResponse
    }

    fun requestTwilioApi(receiverId: String, callingType: String) {
        chatRepo.apigetToken(receiverId, callingType)
    }

    fun getTwilioApi(): LiveData<Resource<TwilioResposne>> {
        return chatRepo.getToken
    }

    /**
     * Unlike the other accessors, this exposes the repository's MutableLiveData as is, so callers
     * can also set or post values to it.
     */
    fun observeSubmitAnswer(): MutableLiveData<Resource<ResponseMobileCheck>> {
        return chatRepo.observeSubmitAnswer
    }

    fun getImageApi(): LiveData<Resource<ImageUploadResponse>> {
        return chatRepo.imageUpload
    }

    /**
     * The part may be null and is passed to the repository unchanged, with no check here.
     */
    fun uploadImage(image: MultipartBody.Part?) {
        chatRepo.apiImageUplaod(image)
    }

    fun clearChatHistoryApi(senderId: String, receiverId: String) {
        chatRepo.clearChatHistory(senderId, receiverId)
    }

    fun callReportUserApi(senderId: String) {
        chatRepo.reportChatUser(senderId)
    }

    fun sendLikeInfoResponse(
        map: HashMap<String, Any>
    ) {
        chatRepo.getLikeUnlike(map)
    }

    fun submitQuestion(model: QuestionModel) {
        chatRepo.submitNewQuestion(model)
    }

    /**
     * Despite its name, this returns Unit and only starts the repository call, while
     * observeQuestionList exposes the question list.
     */
    fun getQuestions() {
        chatRepo.geQuestionList()
    }

    fun blockUser(
        map: HashMap<String, Any>
    ) {
        chatRepo.blockUserApi(map)
    }

    fun answerQuestion(
        map: HashMap<String, String>
    ) {
        chatRepo.submitAnswer(map)
    }
}
