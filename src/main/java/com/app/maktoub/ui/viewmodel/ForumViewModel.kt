/*
 * Gives forum screens one entry point to the injected ForumRepo: the observe methods hand back the
 * repo's own MutableLiveData, and the call methods start repo requests. The two write paths,
 * posting and editing a topic, first check their input on the calling thread. On the first failed
 * check they put a string resource id into validationError and send nothing. Otherwise they wrap
 * each text field as a text/plain RequestBody and pass everything, with the optional multipart
 * file, to the repo. No method returns a result; the only outputs are validationError and the repo
 * LiveData.
 */
package com.app.maktoub.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.maktoub.R
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.ui.model.ResponseCategory
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.model.ResponseNotificationList
import com.app.maktoub.ui.model.ResponsePostTopic
import com.app.maktoub.ui.repo.ForumRepo
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ForumViewModel : ViewModel() {

    /**
     * Filled by the Dagger component in init; every method in this class goes through it.
     */
    @Inject
    lateinit var forumRepo: ForumRepo

    init {
        // Has to run before any other member is used: reading forumRepo while it is still unset
        // throws UninitializedPropertyAccessException.
        DaggerApiComponent.create().injectForumRepo(this)
    }

    /**
     * Holds an Android string resource id, not text, naming the first check that failed. Nothing
     * in this class clears it, so an observer that attaches later still gets the last id.
     */
    val validationError = MutableLiveData<Int>()

    /**
     * Every observe method returns the repo's field itself, not a copy, so all observers of one
     * repo share the same LiveData.
     */
    fun observePostTopicResponse(): MutableLiveData<ResponsePostTopic> {
        return forumRepo.observePostTopic
    }

    fun observeMyForum(): MutableLiveData<Response<ResponseMyForum>> {
        return forumRepo.observeMyTopic
    }

    fun observeGeneralForum(): MutableLiveData<Response<ResponseMyForum>> {
        return forumRepo.observeGeneralForum
    }

    fun observeLikeForum(): MutableLiveData<Response<ResponseMyForum>> {
        return forumRepo.observeLikeForum
    }

    fun observeError(): MutableLiveData<Throwable> {
        return forumRepo.observeError
    }

    fun observeCommentForum(): MutableLiveData<Response<ResponseMyForum>> {
        return forumRepo.observeCommentForum
    }

    fun observeCategory(): MutableLiveData<Response<ResponseCategory>> {
        return forumRepo.observeCategoryList
    }

    fun observeCommentList(): MutableLiveData<Response<ResponseCommentList>> {
        return forumRepo.observeCommentList
    }

    fun observeReactOnComment(): MutableLiveData<Response<ResponseMobileCheck>> {
        return forumRepo.observeReactOnComment
    }

    fun observeDeleteComment(): MutableLiveData<Response<ResponseMobileCheck>> {
        return forumRepo.observeDeleteComment
    }

    fun observeReportComment(): MutableLiveData<Response<ResponseMobileCheck>> {
        return forumRepo.observeReportComment
    }

    fun observeDeleteForum(): MutableLiveData<Response<ResponseMobileCheck>> {
        return forumRepo.observeDeleteForum
    }

    fun observeReportForum(): MutableLiveData<Response<ResponseMobileCheck>> {
        return forumRepo.observeReportForum
    }

    fun observeForumReactionList(): MutableLiveData<Response<ResponseCommentList>> {
        return forumRepo.observeForumReactionList
    }

    fun observeCommentReactionList(): MutableLiveData<Response<ResponseCommentList>> {
        return forumRepo.observeCommentReactionList
    }

    fun observeLogout(): MutableLiveData<String> {
        return forumRepo.observeLogout
    }

    fun observeNotificationList(): MutableLiveData<Response<ResponseNotificationList>> {
        return forumRepo.observeNotificationList
    }

    /**
     * Sends nothing unless checkValidation passes. A failure shows up only through
     * validationError; the method returns Unit either way.
     */
    fun callPostTopicApi(
        userId: String,
        categoryId: String,
        title: String,
        comment: String,
        viewTopic: String,
        file: MultipartBody.Part?,
        fileType: String
    ) {
        // checkValidation writes validationError with setValue, so this method has to be called on
        // the main thread or LiveData throws.
        if (checkValidation(categoryId, title, comment, viewTopic, file)) {
            val user_id = getRequestBody(userId)
            val category_id = getRequestBody(categoryId)
            val title_topic = getRequestBody(title)
            val comment_topic = getRequestBody(comment)
            val viewers_topic = getRequestBody(viewTopic)
            // fileType is never checked, so whatever string the caller gives, an empty one
            // included, is sent as the media type part.
            val media_type = getRequestBody(fileType)
            forumRepo.callPostTopicApi(
                user_id,
                category_id,
                title_topic,
                comment_topic,
                viewers_topic,
                media_type,
                file
            )
        }
    }

    /**
     * Each plain string becomes its own multipart form field. For example, a categoryId of "3" is
     * sent as a text/plain body holding 3.
     */
    private fun getRequestBody(input: String): RequestBody {
        return input.toRequestBody("text/plain".toMediaTypeOrNull())
    }


    /**
     * The when branches run top to bottom and the first match wins. If both categoryId and title
     * are empty, only tv_select_category is reported and the title error never appears.
     */
    private fun checkValidation(
        categoryId: String,
        title: String,
        comment: String,
        viewTopic: String,
        file: MultipartBody.Part?
    ): Boolean {
        when {
            categoryId.isEmpty() -> {
                validationError.value = R.string.tv_select_category
                return false
            }
            // Only title and comment are trimmed. A title of "   " fails, but a categoryId or
            // viewTopic of " " passes the isEmpty checks.
            title.trim().isEmpty() -> {
                validationError.value = R.string.tv_error_title
                return false
            }
            comment.trim().isEmpty() -> {
                validationError.value = R.string.tv_error_comment
                return false
            }
            viewTopic.isEmpty() -> {
                validationError.value = R.string.tv_error_view_topic
                return false
            }
            // A new topic needs an attached file. editFormValidation has no such check, so an edit
            // may pass null.
            file == null -> {
                validationError.value = R.string.tv_error_file
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Same flow as callPostTopicApi, plus a forumId that must be non-empty. The file may be null
     * here and is passed on as is.
     */
    fun editForumApi(
        forumId: String,
        userId: String,
        categoryId: String,
        title: String,
        comment: String,
        viewTopic: String,
        file: MultipartBody.Part?,
        fileType: String
    ) {
        // Sets validationError on a failed check, like checkValidation.
        if (editFormValidation(forumId, categoryId, title, comment, viewTopic)) {
            val user_id = getRequestBody(userId)
            val forum_id = getRequestBody(forumId)
            val category_id = getRequestBody(categoryId)
            val title_topic = getRequestBody(title)
            val comment_topic = getRequestBody(comment)
            val viewers_topic = getRequestBody(viewTopic)
            val media_type = getRequestBody(fileType)
            // The repo call takes forum_id before user_id, which is the reverse of this method's
            // parameter order. Swapping them here would send each value under the wrong part.
            forumRepo.callEditForumApi(
                forum_id,
                user_id,
                category_id,
                title_topic,
                comment_topic,
                viewers_topic,
                media_type,
                file
            )
        }
    }


    /**
     * Uses the same ordered first-failure rule as checkValidation, with the forum id checked
     * first.
     */
    private fun editFormValidation(
        forumId: String,
        categoryId: String,
        title: String,
        comment: String,
        viewTopic: String
    ): Boolean {
        when {
            forumId.isEmpty() -> {
                validationError.postValue(R.string.error_blank_forum_id)
                return false
            }
            categoryId.isEmpty() -> {
                validationError.value = R.string.tv_select_category
                return false
            }
            title.trim().isEmpty() -> {
                validationError.value = R.string.tv_error_title
                return false
            }
            comment.trim().isEmpty() -> {
                validationError.value = R.string.tv_error_comment
                return false
            }
            viewTopic.isEmpty() -> {
                validationError.value = R.string.tv_error_view_topic
                return false
            }

            else -> {
                return true
            }
        }
    }


    /**
     * From here on the call methods add no checks and no conversion; they hand their arguments
     * straight to the matching repo method.
     */
    fun callMyForumApi(categoryId: String, offset: Int) {
        forumRepo.callMyTopicApi(categoryId, offset)
    }

    fun callGeneralForumApi(categoryId: String, offset: Int) {
        forumRepo.callGeneralTopicApi(categoryId, offset)
    }

    fun callLikeForumApi(forumId: String, reactionId: String) {
        forumRepo.callLikeForumApi(forumId, reactionId)
    }

    fun callForumCommentApi(forumId: String, comment: String) {
        forumRepo.callForumCommentApi(forumId, comment)
    }

    fun callCategoryListApi() {
        forumRepo.getCategoryList()
    }

    /**
     * The map is passed on unchanged, so its keys and values are set entirely by the caller.
     */
    fun callAllCommentsListApi(map: HashMap<String, String>) {
        forumRepo.getAllComments(map)
    }

    fun callReactOnCommentApi(commentId: String, reactionId: String, forumId: String) {
        forumRepo.reactOnComment(commentId, reactionId, forumId)
    }

    fun callReportCommentApi(commentId: String, forumId: String) {
        forumRepo.reportComment(commentId, forumId)
    }

    fun callDeleteCommentApi(commentId: String, forumId: String) {
        forumRepo.deleteComment(commentId, forumId)
    }

    fun callDeleteForumApi(forumId: String) {
        forumRepo.deleteFormApi(forumId)
    }

    fun callForumReactionListApi(map: HashMap<String, String>) {
        forumRepo.getAllReactionOfForum(map)
    }

    fun callCommentReactionListApi(map: HashMap<String, String>) {
        forumRepo.getAllReactionOfComment(map)
    }

    fun callReportForumApi(forumId: String) {
        forumRepo.reportForumApi(forumId)
    }

    /**
     * Only an offset is taken, with no category or user id in this call.
     */
    fun callNotificationListApi(offset: Int) {
        forumRepo.getNotificationList(offset)
    }


}
