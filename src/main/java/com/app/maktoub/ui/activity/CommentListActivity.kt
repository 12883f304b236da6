/*
 * Shows one forum's comments as a paged list and lets the user post, react to, report and delete
 * comments. onCreate sets up the RecyclerView and its scroll listener, then a ForumViewModel whose
 * observers receive each API result. Paging runs on the shared OFFSET, isDataLoading and
 * isPageRequestPending fields: a scroll raises OFFSET and requests the next page, and each result
 * or failure either reopens or closes paging. Any post, report or delete response resets to page 0
 * and reloads. isDataChanged records changes so onBackPressed can return RESULT_OK to the caller.
 */
package com.app.maktoub.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.CommentListAdapter
import com.app.maktoub.ui.dialog.CommentDialog
import com.app.maktoub.ui.listener.CommentDialogListener
import com.app.maktoub.ui.listener.CommentListener
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.SharedPrefUtil

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText

import kotlinx.android.synthetic.main.activity_comment_list.*

class CommentListActivity : BaseActivity(), CommentListener {

    // Zero-based page index sent as the "offset" parameter, so the third page sends "2". It counts
    // pages, not rows.
    internal var OFFSET = 0

    private lateinit var adapter: CommentListAdapter
    private lateinit var viewModel: ForumViewModel
    // Blocks pagination both while a request is in flight and after a short last page. Only a
    // full page or a failed load turns it back off.
    internal var isDataLoading = false
    // True only between a list request and its result or error. The error observer is shared by
    // all calls and uses this flag to tell whether a page load is what failed.
    private var isPageRequestPending = false
    // Taken from the "forum_id" extra. It is empty when the extra is absent.
    private var forumId = ""

    // Set by reactions and by any post, report or delete response, whatever its code.
    private var isDataChanged: Boolean = false

    // The adapter and scroll listener are in place before setUpViewModel issues the first page
    // request.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        forumId = intent?.getStringExtra("forum_id") ?: ""
        initAdapter()
        setUpViewModel()
        initClick()
        setGravity()
    }

    // For the "ar" language code, the back arrow is flipped and the input text is aligned to the
    // end instead of the start.
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f
            edtComment.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            edtComment.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    private fun initClick() {
        imgBack.setOnClickListener {
            onBackPressed()
        }

        imgSend.setOnClickListener {
            // Text made only of whitespace is rejected. The untrimmed text is what gets sent.
            if (edtComment.text.toString().isNotEmpty().and(edtComment.text.trim().isNotEmpty())) {
                if (isNetworkConnected()) {
                    progressBar.visibility = View.VISIBLE
                    viewModel.callForumCommentApi(forumId, edtComment.text.toString())
                } else
                    showToast(getString(R.string.error_no_internet_message))
            } else {
                showToast(getString(R.string.error_type_message))
            }
        }


        imgSmiley.setOnClickListener {
            // A new EmojIconActions is built on every tap and bound to rootView, the input field
            // and the smiley icon before its popup is shown.
            val emojIcon = EmojIconActions(this, rootView, edtComment, imgSmiley)
            emojIcon.setKeyboardListener(object : EmojIconActions.KeyboardListener {
                override fun onKeyboardOpen() {

                }

                override fun onKeyboardClose() {

                }
            })
            emojIcon.showPopup()
            emojIcon.setIconsIds(R.drawable.ic_action_keyboard, R.drawable.ic_smily)
        }
    }

    private fun initAdapter() {
        rvComments.layoutManager = LinearLayoutManager(this)
        // The activity is passed both as the context and as the CommentListener that receives like
        // and action callbacks from rows.
        adapter = CommentListAdapter(this, ArrayList(), this, false)
        rvComments.adapter = adapter
        setScrollListener(rvComments)
    }

    private fun setUpViewModel() {
        // The factory creates the instance directly rather than through a ViewModelStore, so each
        // onCreate gets a fresh ViewModel and requests page 0 again.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)
        getCommentList()
        viewModel.observeCommentList().observe(this, Observer {
            progressBar.visibility = View.GONE
            isPageRequestPending = false
            // Given a limit of 10, a page of 10 rows leaves paging open and a page of 4 closes it.
            // A non-200 code is rolled back like a failed page.
            if (it.code() == 200) {
                // OFFSET is passed along with the rows, so the adapter receives the page index
                // they belong to.
                notifyAdapter(it.body()!!.data)
                // a page shorter than the limit means there is nothing more to load
                isDataLoading = it.body()!!.data.size < it.body()!!.limit
            } else {
                onPageLoadFailed()
            }
        })


        viewModel.observeError().observe(this, Observer {
            progressBar.visibility = View.GONE
            // Only a failed list request rolls back paging. Errors from posting, reacting,
            // reporting or deleting just show the error.
            if (isPageRequestPending) onPageLoadFailed()
            ErrorUtil.handlerGeneralError(this, it)
        })

        viewModel.observeCommentForum().observe(this, Observer {
            isDataChanged = true
            progressBar.visibility = View.GONE
            // The input is cleared whatever the response code, so a rejected comment is not kept
            // for a retry.
            edtComment.text.clear()
            if (it.code() == 200) {
                clearOffset()
                getCommentList()
            } else {
                showToast(getString(R.string.error_generic))
            }
        })

        viewModel.observeReportComment().observe(this, Observer {
            isDataChanged = true
            progressBar.visibility = View.GONE
            if (it.code() == 200) {
                clearOffset()
                getCommentList()
                showToast(it.body()?.message)
            } else {
                showToast(getString(R.string.error_generic))
            }
        })

        viewModel.observeDeleteComment().observe(this, Observer {
            isDataChanged = true
            progressBar.visibility = View.GONE
            if (it.code() == 200) {
                clearOffset()
                getCommentList()
            } else {
                showToast(getString(R.string.error_generic))
            }
        })
    }


    private fun notifyAdapter(it: ArrayList<ResponseCommentList.OtherComment>) {
        // Guards against results arriving before initAdapter has assigned the adapter.
        if (::adapter.isInitialized) {
            adapter.notifyData(it, OFFSET)
        }
    }

    // After a post, report or delete, the list is refetched from page 0, instead of patching the
    // loaded rows. Pagination resumes once page 0 arrives.
    private fun clearOffset() {
        OFFSET = 0
        isDataLoading = true
    }

    private fun onPageLoadFailed() {
        isPageRequestPending = false
        // Returns to the page before the failed one, so the next scroll asks for the same page
        // again. For example, a failed OFFSET 3 becomes 2, and loadMoreItems raises it back to 3.
        // A failed page 0 stays at 0.
        if (OFFSET > 0) OFFSET--
        isDataLoading = false
    }

    // Sends forumId and the current OFFSET. The response reaches the observer in setUpViewModel,
    // or the error observer on failure.
    internal fun getCommentList() {
        errorView.visibility = View.GONE
        if (isNetworkConnected()) {
            progressBar.visibility = View.VISIBLE
            val map: HashMap<String, String> = hashMapOf()
            map["forumId"] = forumId
            map["offset"] = OFFSET.toString()
            isPageRequestPending = true
            viewModel.callAllCommentsListApi(map)
        } else {
            // Offline, paging is reopened so a later scroll can try again. OFFSET is left as it
            // is.
            isDataLoading = false
            errorView.visibility = View.VISIBLE
        }
    }

    // The row is updated through notifyLike right after the request is issued, without waiting for
    // a reply. This activity registers no observer for the reaction result.
    override fun likeForum(commentId: String, reactionId: String, position: Int) {
        if (isNetworkConnected()) {
            isDataChanged = true
            viewModel.callReactOnCommentApi(commentId, reactionId, forumId)
            adapter.notifyLike(position, reactionId)
        } else {
            showToast(getString(R.string.error_no_internet_message))
        }
    }

    // Ownership is checked by comparing the stored uniqueId with the comment's author: users may
    // delete only their own comments and report only other people's. The forumId parameter, not
    // the field, is what gets passed on to the dialogs.
    override fun commentAction(commentId: String, forumId: String, commentUserId: String) {
        val uniqueId = SharedPrefUtil.getInstance(this).uniqueId
        CommentDialog(uniqueId, commentUserId, object : CommentDialogListener {
            override fun reportComment() {
                if (uniqueId == commentUserId) {
                    showToast(getString(R.string.error_report_same_comment))
                } else {
                    reportCommentDialog(commentId, forumId)
                }
            }

            override fun deleteComment() {
                if (uniqueId == commentUserId) {
                    deleteCommentDialog(commentId, forumId)
                } else {
                    showToast(getString(R.string.error_delete_other_comment))
                }
            }

        }).show(supportFragmentManager, "Comment")
    }

    // Only the positive button sends the delete request. Its result arrives in the
    // observeDeleteComment observer, which reloads from page 0.
    internal fun deleteCommentDialog(commentId: String, forumId: String) {
        AlertDialogBuilder().showDefaultDialog(
            context = this,
            title = getString(R.string.title_delete_comment),
            message = getString(R.string.msg_delete_comment),
            btnPositiveText = getString(R.string.yes),
            btnNegativeText = getString(R.string.no),
            dialogListener = object : DialogListener {
                override fun onPositiveButton() {
                    if (isNetworkConnected()) {
                        progressBar.visibility = View.VISIBLE
                        viewModel.callDeleteCommentApi(commentId, forumId)
                    } else {
                        showToast(getString(R.string.error_no_internet_message))
                    }
                }

                override fun onNegativeButton() {

                }
            })
    }

    // Only the positive button sends the report request. Its result arrives in the
    // observeReportComment observer, which reloads and shows the server message.
    internal fun reportCommentDialog(commentId: String, forumId: String) {
        AlertDialogBuilder().showDefaultDialog(
            context = this,
            title = getString(R.string.title_report_comment),
            message = getString(R.string.msg_report_comment),
            btnPositiveText = getString(R.string.yes),
            btnNegativeText = getString(R.string.no),
            dialogListener = object : DialogListener {
                override fun onPositiveButton() {
                    if (isNetworkConnected()) {
                        progressBar.visibility = View.VISIBLE
                        viewModel.callReportCommentApi(commentId, forumId)

                    } else {
                        showToast(getString(R.string.error_no_internet_message))
                    }
                }

                override fun onNegativeButton() {

                }
            })
    }


    override fun onBackPressed() {
        // RESULT_OK is set only after some change. Otherwise the caller gets the activity's
        // default result.
        if (isDataChanged)
            setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // The listener reads the paging state through these overrides and calls loadMoreItems when it
    // decides another page is needed.
    private fun setScrollListener(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
            override fun getLimit(): Int {
                return 0
            }

            override fun getOffset(): Int {
                return OFFSET
            }

            override fun isLoading(): Boolean {
                return isDataLoading
            }

            override fun loadMoreItems() {
                // Offline, nothing changes, so OFFSET does not run ahead of the pages actually
                // loaded.
                if (!isNetworkConnected()) return
                // OFFSET is advanced and isDataLoading set before the request, so further scroll
                // events cannot fire a second load for the same page.
                OFFSET++
                isDataLoading = true
                getCommentList()
            }
        })
    }
}
