package com.app.maktoub.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.ReactionListAdapter
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.activity_reaction_list.*

/**
 * Lists who reacted to a forum topic, and with which reaction. The topic comes from the
 * "forum_id" extra; CommentReactionListActivity is the same screen for a comment.
 */
class ReactionListActivity : BaseActivity() {

    private lateinit var viewModel: ForumViewModel
    private var forumId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reaction_list)

        // A missing extra leaves forumId empty, and the request is still sent with that value.
        forumId = intent?.getStringExtra("forum_id") ?: ""

        setUpViewModel()
        imgBack.setOnClickListener { onBackPressed() }
        // For Arabic the back arrow is turned to point the right way in a right-to-left layout.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)
        getReactionList()
        viewModel.observeForumReactionList().observe(this) { response ->
            progressBar.visibility = View.GONE
            // Only a 200 fills the list; any other code leaves it as it was.
            if (response.code() == 200) {
                notifyAdapter(response.body()!!.data)
            }
        }
        viewModel.observeError().observe(this) { e ->
            progressBar.visibility = View.GONE
            ErrorUtil.handlerGeneralError(this, e)
        }
    }

    private fun notifyAdapter(data: ArrayList<ResponseCommentList.OtherComment>) {
        rvComments.layoutManager = LinearLayoutManager(this)
        rvComments.adapter = ReactionListAdapter(this, data)
    }

    private fun getReactionList() {
        errorView.visibility = View.GONE
        if (isNetworkConnected()) {
            progressBar.visibility = View.VISIBLE
            viewModel.callForumReactionListApi(hashMapOf("forumId" to forumId))
        } else {
            // Offline: no request, the error view is shown instead.
            errorView.visibility = View.VISIBLE
        }
    }
}
