/*
 * Shows the user's notifications as a list that loads page by page. ForumViewModel fetches a page
 * for the current OFFSET, and LiveData observers pass the results to the adapter. When the user
 * scrolls, the listener increments OFFSET and sets isDataLoading before requesting the next page.
 * Any failure or missing network calls rollBackPage, which undoes that increment. The first
 * request is sent from initViewModel, before initAdapter creates the adapter. Tapping a
 * notification opens a screen chosen by its type.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.NotificationListAdapter
import com.app.maktoub.ui.listener.NotificationListener
import com.app.maktoub.ui.model.Notification
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import java.net.HttpURLConnection

class NotificationActivity : BaseActivity(), NotificationListener {
    private var adapter: NotificationListAdapter? = null
    private lateinit var viewModel: ForumViewModel
    /**
     * A page index, not an item count: it starts at 0 for the first page and goes up by one for
     * each page loaded.
     */
    var OFFSET = 0
    /**
     * Reported to the scroll listener as isLoading. It stays true after a short page to stop
     * further paging. For example, with limit 10, a page of 4 sets it to true, while a page of 10
     * sets it to false.
     */
    var isDataLoading = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifiaction)
        setOnClickListener()
        initViewModel()
        setGravity()
        initAdapter()
    }

    private fun setGravity() {
        // For Arabic, the back arrow is rotated 180 degrees so it points the other way.
        if (SharedPrefUtil.getInstance(this).languageCode =="ar") {
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            ForumViewModel::class.java)

        // Every error path hides both the inline progress bar and the progress dialog, so neither
        // stays on screen.
        viewModel.validationError.observe(this) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            ProgressDialogUtils.hideProgress()
            showToast(getString(it))
        }

        viewModel.observeError().observe(this) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            ProgressDialogUtils.hideProgress()
            // Undoes the OFFSET increment made for the failed page so the same page can be
            // requested again.
            rollBackPage()
            ErrorUtil.handlerGeneralError(this, it)
        }

        viewModel.observeLogout().observe(this) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }

        viewModel.observeNotificationList().observe(this) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            if (it.code() == HttpURLConnection.HTTP_OK) {
                notifyData(it.body()!!.data)
                // Paging continues only when a full page (size equal to limit) arrives.
                isDataLoading = it.body()!!.data.size < it.body()!!.limit
            } else {
                rollBackPage()
            }
        }

        callNotificationListAPi()
    }

    fun callNotificationListAPi() {
        if (isNetworkConnected()) {
            // The inline bar appears only for later pages, not for the first one.
            if (OFFSET != 0) findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            viewModel.callNotificationListApi(OFFSET)
        } else {
            showToast(getString(R.string.error_no_internet_message))
            rollBackPage()
        }
    }

    private fun rollBackPage() {
        // Page 0 has nothing to undo. For later pages, a failure at OFFSET 2 returns it to 1, and
        // the next scroll asks for page 2 again.
        if (OFFSET != 0) {
            OFFSET--
            isDataLoading = false
        }
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvNotification).layoutManager = LinearLayoutManager(this)
        adapter =
            NotificationListAdapter(
                this,
                ArrayList(),
                SharedPrefUtil.getInstance(this).languageCode,
                this
            )
        findViewById<RecyclerView>(R.id.rvNotification).adapter = adapter
        setScrollListener(findViewById(R.id.rvNotification))
    }

    private fun notifyData(notifications: ArrayList<Notification>) {
        // The current page index is passed along with the items.
        adapter?.notifyData(notifications, OFFSET)
    }

    private fun setOnClickListener() {
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    override fun onNotificationClicked(notification: Notification) {
        // Notification types not listed here are ignored.
        when (notification.type) {
            "react_forum" -> {
                startActivity(
                    Intent(this, ReactionListActivity::class.java)
                        .putExtra("forum_id", notification.forumId)
                )
            }
            "superliked_profile" -> {
                // Liked and superliked notifications both open the sender's profile with its
                // buttons hidden.
                startActivity(
                    Intent(this, OtherProfileActivity::class.java).putExtra(
                        "user_id",
                        notification.sender_id
                    )
                        .putExtra("show_button", false)
                )
            }
            "comment_forum" -> {
                startActivity(
                    Intent(this, CommentListActivity::class.java)
                        .putExtra("forum_id", notification.forumId)
                )
            }
            "liked_profile" -> {
                startActivity(
                    Intent(this, OtherProfileActivity::class.java).putExtra(
                        "user_id",
                        notification.sender_id
                    )
                        .putExtra("show_button", false)
                )
            }
            "react_comment" -> {
                startActivity(
                    Intent(this, CommentReactionListActivity::class.java)
                        .putExtra("comment_id", notification.commentId)
                )
            }
            "matched_profile" -> {
                // Closes this screen first, then after 500 ms sends the local
                // "notification_filter" broadcast for a listener elsewhere in the app.
                finish()
                Handler().postDelayed({
                    LocalBroadcastManager.getInstance(this@NotificationActivity)
                        .sendBroadcast(
                            Intent("notification_filter")
                        )
                }, 500)
            }
        }
    }

    private fun setScrollListener(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
            override fun getOffset(): Int {
                return OFFSET
            }

            override fun getLimit(): Int {
                return 0
            }

            override fun isLoading(): Boolean {
                return isDataLoading
            }

            override fun loadMoreItems() {
                // The page is incremented before the request, and failure paths roll it back.
                OFFSET++
                isDataLoading = true
                callNotificationListAPi()
            }
        })
    }

}
