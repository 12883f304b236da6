/*
 * Loads and lists the reactions on one comment, identified by the "comment_id" intent extra.
 * onCreate builds a ForumViewModel, which sends the request and then observes the reaction-list
 * and error LiveData. Those observers hide the progress bar and either fill the RecyclerView or
 * hand the error to ErrorUtil. The back arrow is mirrored for Arabic.
 */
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

class CommentReactionListActivity : BaseActivity() {

    private lateinit var viewModel: ForumViewModel
    private var commentId=""
   
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reaction_list)

        // A missing extra leaves commentId empty, and the request is still sent with an empty
        // "commentId".
        commentId = intent?.getStringExtra("comment_id") ?: ""

        setUpViewModel()
        initClick()
        setGravity()
    }
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    private fun initClick() {
        imgBack.setOnClickListener { onBackPressed() }
    }



    private fun setUpViewModel() {
        // NewInstanceFactory builds a fresh ForumViewModel each time, not one kept by the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)
        // The request starts before the observers are attached. A LiveData still delivers its
        // latest value when an observer attaches, so a fast reply is not lost.
        getCommentList()
        viewModel.observeCommentReactionList().observe(this) { response ->
            progressBar.visibility = View.GONE
            // Only a 200 fills the list. Any other code just hides the progress bar and shows no
            // message.
            if (response.code() == 200) {
                notifyAdapter(response.body()!!.data)
            }}
        viewModel.observeError().observe(this) { e ->
            progressBar.visibility = View.GONE
            ErrorUtil.handlerGeneralError(this, e)
        }
    }

    private fun notifyAdapter(data: ArrayList<ResponseCommentList.OtherComment>) {
        // A new layout manager and adapter are set on each successful response, replacing the
        // previous list.
        rvComments.layoutManager = LinearLayoutManager(this)
        rvComments.adapter = ReactionListAdapter(this, data)
    }


    private fun getCommentList(){
        errorView.visibility= View.GONE
        if (isNetworkConnected()) {
            progressBar.visibility = View.VISIBLE
            val params = hashMapOf<String, String>(
                "commentId" to commentId
            )
            viewModel.callCommentReactionListApi(params)
        } else {
            // When offline, no request is sent and the progress bar stays hidden.
            errorView.visibility= View.VISIBLE
        }
    }
}
