/*
 * Runs the forum, comment, reaction, category and notification network calls through the injected
 * apiClient and reports each result through LiveData fields that observers watch. Each method
 * starts a block with Coroutines.main, waits for one apiClient call, and posts the outcome with
 * postValue to the LiveData for that endpoint. Any exception thrown in the block goes to the
 * shared observeError. Post, edit, general-topic and comment-list calls also check the status
 * code, posting only on 200 and sending the server's message to observeLogout when it equals
 * AppConstants.LOGOUT. Injection happens in the constructor, so every instance can make calls
 * right after it is created.
 */
package com.app.maktoub.ui.repo

import androidx.lifecycle.MutableLiveData
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.ApiClient
import com.app.maktoub.ui.model.ResponseCategory
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.model.ResponseNotificationList
import com.app.maktoub.ui.model.ResponsePostTopic
import com.app.maktoub.utils.Coroutines
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

class ForumRepo {

    /**
     * Set by Dagger in init; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient: ApiClient

    /**
     * A new component is created for each ForumRepo instance, and injection has to finish before
     * any call method reads apiClient.
     */
    init {
        DaggerApiComponent.create()
            .injectForumApi(this)
    }

    /**
     * Receives only the response body, which may be null, and is shared by callPostTopicApi and
     * callEditForumApi, so an observer cannot tell which of the two produced a value.
     */
    val observePostTopic = MutableLiveData<ResponsePostTopic>()
    val observeMyTopic = MutableLiveData<Response<ResponseMyForum>>()
    val observeGeneralForum = MutableLiveData<Response<ResponseMyForum>>()
    /**
     * Shared by every method, so a failure in any request ends up here, including a failed parse
     * of a logout error body.
     */
    val observeError = MutableLiveData<Throwable>()
    val observeLikeForum = MutableLiveData<Response<ResponseMyForum>>()
    val observeCommentForum= MutableLiveData<Response<ResponseMyForum>>()

    val observeCategoryList = MutableLiveData<Response<ResponseCategory>>()
    val observeCommentList = MutableLiveData<Response<ResponseCommentList>>()
    val observeReactOnComment = MutableLiveData<Response<ResponseMobileCheck>>()
    val observeDeleteComment = MutableLiveData<Response<ResponseMobileCheck>>()
    val observeReportComment = MutableLiveData<Response<ResponseMobileCheck>>()
    val observeDeleteForum = MutableLiveData<Response<ResponseMobileCheck>>()

    val observeForumReactionList = MutableLiveData<Response<ResponseCommentList>>()
    val observeCommentReactionList = MutableLiveData<Response<ResponseCommentList>>()

    val observeReportForum = MutableLiveData<Response<ResponseMobileCheck>>()

    val observeNotificationList= MutableLiveData<Response<ResponseNotificationList>>()


    /**
     * Carries the "message" text from the error body whenever a status-checking call gets the
     * AppConstants.LOGOUT code.
     */
    val observeLogout = MutableLiveData<String>()

    fun callPostTopicApi(
        userIdReq: RequestBody, categoryReq: RequestBody, titleReq: RequestBody,
        commentReq: RequestBody, canViewReq: RequestBody, fileTypeReq: RequestBody,
        image: MultipartBody.Part?
    ) {
        // postValue is used throughout, so values reach observers on the main thread whatever
        // thread runs this block.
        Coroutines.main {
            try {
                val response = apiClient.postTopic(
                    userIdReq, categoryReq, titleReq, commentReq, canViewReq, fileTypeReq, image
                )
                // Only 200 and AppConstants.LOGOUT are handled; any other code, for example 500,
                // posts nothing to any LiveData.
                if (response.code() == 200) {
                    observePostTopic.postValue(response.body())
                } else if (response.code() == AppConstants.LOGOUT) {
                    // Requires a non-null error body holding a JSON object with a "message" key;
                    // otherwise !! or getString throws, and the catch routes that to observeError.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    observeLogout.postValue(jObjError.getString("message"))
                }
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callEditForumApi(
        forumReq: RequestBody,
        userIdReq: RequestBody,
        categoryReq: RequestBody,
        titleReq: RequestBody,
        commentReq: RequestBody,
        canViewReq: RequestBody,
        fileTypeReq: RequestBody,
        image: MultipartBody.Part?
    ) {
        Coroutines.main {
            try {
                val response = apiClient.editForum(
                    forumReq,
                    userIdReq,
                    categoryReq,
                    titleReq,
                    commentReq,
                    canViewReq,
                    fileTypeReq,
                    image
                )
                if (response.code() == 200) {
                    // An edit reports through the same LiveData as a new post, with the same
                    // 200/logout handling.
                    observePostTopic.postValue(response.body())
                } else if (response.code() == AppConstants.LOGOUT) {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    observeLogout.postValue(jObjError.getString("message"))
                }

            } catch (e: Exception) {
                observeError.postValue(e)
            }

        }
    }

    fun callMyTopicApi(categoryId: String, offset: Int) {
        Coroutines.main {
            try {
                val response = apiClient.getMyTopicList(categoryId, offset)
                // Posts the raw Response whatever its status, so observers must check the code
                // themselves; the logout code gets no special handling here.
                observeMyTopic.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callGeneralTopicApi(categoryId: String, offset: Int) {
        Coroutines.main {
            try {
                val response = apiClient.getGeneralTopicList(categoryId, offset)
                // Unlike the post and edit calls, this posts the whole Response on 200 rather than
                // just the body.
                if (response.code() == 200) {
                    observeGeneralForum.postValue(response)
                } else if (response.code() == AppConstants.LOGOUT) {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    observeLogout.postValue(jObjError.getString("message"))
                }

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callLikeForumApi(forumId: String, reactionId: String) {
        // The map holds the forum and reaction ids under these exact keys and is passed to
        // apiClient unchanged.
        val map = hashMapOf("forumId" to forumId, "reactionId" to reactionId)
        Coroutines.main {
            try {
                val response = apiClient.likeComment(map)
                observeLikeForum.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun callForumCommentApi(forumId: String, comment:String) {
        // Both values go under the keys "forumId" and "comment"; the result is posted as a raw
        // Response with no status check.
        val map = hashMapOf("forumId" to forumId, "comment" to comment)
        Coroutines.main {
            try {
                val response = apiClient.commentForum(map)
                observeCommentForum.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }


    /**
     * Takes no arguments; the category Response is posted as is, with no status check.
     */
    fun getCategoryList() {
        Coroutines.main {
            try {
                val response = apiClient.getCategoryList()
                observeCategoryList.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }


    /**
     * The caller builds the map, so its keys are sent unchanged; on status 200 the whole Response
     * is posted.
     */
    fun getAllComments(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.getAllCommentsOfForum(map)
                if (response.code()==200){
                    observeCommentList.postValue(response)
                }else if (response.code()==AppConstants.LOGOUT){
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    observeLogout.postValue(jObjError.getString("message"))
                }

            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    fun reactOnComment(commentId: String, reactionId: String, forumId: String) {

        // Three keys identify the comment, the chosen reaction and its forum.
        val map = hashMapOf(
            "commentId" to commentId,
            "reactionId" to reactionId,
            "forumId" to forumId
        )
        Coroutines.main {
            try {
                val response = apiClient.reactOnComment(map)
                observeReactOnComment.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }


    /**
     * Same map shape as deleteComment, but the result goes to observeReportComment, so the two
     * actions stay apart for observers.
     */
    fun reportComment(commentId: String, forumId: String) {
        val map = hashMapOf("commentId" to commentId, "forumId" to forumId)
        Coroutines.main {
            try {
                val response = apiClient.reportComment(map)
                observeReportComment.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }


    /**
     * The forum id is sent along with the comment id; the raw Response is posted without a status
     * check.
     */
    fun deleteComment(commentId: String, forumId: String) {
        val map = hashMapOf("commentId" to commentId, "forumId" to forumId)
        Coroutines.main {
            try {
                val response = apiClient.deleteComment(map)
                observeDeleteComment.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * Sends only the forum id; the raw result goes to observeDeleteForum.
     */
    fun deleteFormApi(forumId: String) {
        val map = hashMapOf("forumId" to forumId)
        Coroutines.main {
            try {
                val response = apiClient.deleteForum(map)
                observeDeleteForum.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * Forum and comment reaction lists share the ResponseCommentList type but post to separate
     * LiveData, so each screen observes its own list.
     */
    fun getAllReactionOfForum(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.getAllReactionsOfForum(map)
                observeForumReactionList.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * The caller supplies the request map, and the raw Response is posted without a status check.
     */
    fun getAllReactionOfComment(map: HashMap<String, String>) {
        Coroutines.main {
            try {
                val response = apiClient.getAllReactionsOfComment(map)
                observeCommentReactionList.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * Builds a one-key map; the result goes to observeReportForum, separate from the comment
     * report LiveData.
     */
    fun reportForumApi(forumId: String) {
        val map = hashMapOf("forumId" to forumId)
        Coroutines.main {
            try {
                val response = apiClient.reportForum(map)
                observeReportForum.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }

    /**
     * offset is passed straight to the API for paging; each page replaces the previous value in
     * observeNotificationList.
     */
    fun getNotificationList(offset: Int) {

        Coroutines.main {
            try {
                val response = apiClient.getNotificationList(offset)
                observeNotificationList.postValue(response)
            } catch (e: Exception) {
                observeError.postValue(e)
            }
        }
    }
}
