/*
 * Shows a paged list of general forum topics, filtered by category ids that come from a saved
 * preference at startup and from a local broadcast later. getTopicList is the single way to load:
 * on a full reload it clears the rows first, then shows shimmer or a bottom progress bar and asks
 * ForumViewModel for the page at OFFSET. The LiveData observers set up in initViewModel pass
 * results to the adapter through notifyAdapter, or roll OFFSET back when a page fails. OFFSET,
 * isDataLoading, categoryId and forumPosition are shared by the scroll listener, the observers,
 * the item callbacks and the comment dialog. onViewCreated calls initAdapter before initViewModel
 * because the first load uses the adapter.
 */
package com.app.maktoub.ui.fragment.forum

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.CommentListActivity
import com.app.maktoub.ui.activity.TopicDetailActivity
import com.app.maktoub.ui.adapter.GeneralAdapter
import com.app.maktoub.ui.listener.ForumListener
import com.app.maktoub.ui.model.ResponseAdForum
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ForumGeneralFragment : BaseFragment(), ForumListener {
    private lateinit var viewModel: ForumViewModel
    private lateinit var adapter: GeneralAdapter
    /**
     * When true, the pagination listener asks for nothing more. It is set when a page is
     * requested, and it is also left true after a short last page, so it doubles as an end-of-list
     * flag.
     */
    var isDataLoading = false
    /**
     * Page counter sent to the API. It goes up by one for each scroll load and back down by one
     * when that load fails.
     */
    var OFFSET = 0
    /**
     * Comma-separated ids built by filterData, which appends to this value, so callers reset it
     * first.
     */
    private var categoryId: String = ""
    /**
     * Row of the topic being liked or commented on, or -1 for a full reload. While it is not -1,
     * getTopicList neither clears the rows nor shows shimmer.
     */
    private var forumPosition = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forum_general, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved filter is a JSON array of category id strings.
        val value = SharedPrefUtil.getInstance(requireContext()).forumFilter
        if (value.isNotEmpty()) {
            val filterList = ArrayList<String>()
            val listType = object : TypeToken<List<String?>?>() {}.type
            val data: ArrayList<String> = Gson().fromJson(value, listType)
            filterList.addAll(data)

            categoryId = ""
            filterData(filterList)
        }
        registerBroadcast()

        initAdapter()
        initViewModel()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .setOnRefreshListener {
                // A pull-to-refresh reloads page 0 from an empty list. The swipe spinner is hidden
                // at once because shimmer shows progress instead.
                forumPosition = -1
                clearOffset()

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
                getTopicList()
            }
    }

    private fun clearOffset() {
        isDataLoading = false
        OFFSET = 0
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvGeneralForum).layoutManager =
            LinearLayoutManager(requireContext())
        adapter = GeneralAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.rvGeneralForum).adapter = adapter
        setScrollListener(requireView().findViewById<RecyclerView>(R.id.rvGeneralForum))
    }

    private fun initViewModel() {
        // NewInstanceFactory builds a plain instance that is not kept in the fragment's
        // ViewModelStore, so a recreated view gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)

        getTopicList()

        viewModel.observeError().observe(viewLifecycleOwner, { it ->
            if (OFFSET > 0 && requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility == View.VISIBLE) {
                OFFSET--
                isDataLoading = false
            }
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            ErrorUtil.handlerGeneralError(requireContext(), it)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        })
        viewModel.observeGeneralForum().observe(viewLifecycleOwner, {
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

            if (it.code() == 200) {
                val body = it.body()
                if (body != null) {
                    // The empty-state view is shown only when the first page is empty. An empty
                    // later page just ends the list.
                    if (body.data.isEmpty() && OFFSET == 0) {
                        requireView().findViewById<View>(R.id.noDataView).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE
                    }

                    notifyAdapter(body.data)

                    // With limit 10, a page of 7 sets this to true and stops further loads. A full
                    // page of 10 leaves scrolling enabled.
                    isDataLoading = body.data.size < body.limit
                }
            } else if (it.code() == 403) {
                logoutUser()
            } else {
                showToast(getString(R.string.error_generic), requireContext())
            }
        })
        viewModel.observeLikeForum().observe(viewLifecycleOwner, {
            if (it.code() != 200) {
                showToast(getString(R.string.error_generic), requireContext())
            }
        })
        viewModel.observeCommentForum().observe(viewLifecycleOwner, {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

            // After a comment is sent, the list reloads from page 0. forumPosition still holds the
            // commented row, so the rows are not cleared first and that position reaches the
            // adapter.
            if (it.code() == 200) {
                clearOffset()
                getTopicList()
            } else {
                showToast(getString(R.string.error_generic), requireContext())
            }
        })
        viewModel.observeLogout().observe(viewLifecycleOwner, {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))

            showToast(it, requireContext())
            logout()
        })
    }

    /**
     * Wraps each topic as a data row or an ad row, keeping the API order. The current
     * forumPosition and OFFSET are passed with the rows, then the position is reset for the next
     * load.
     */
    private fun notifyAdapter(topics: ArrayList<ResponseMyForum.MyTopic>) {
        val list = ArrayList<ResponseAdForum>()
        // View type 2 holds a topic, view type 1 is an ad slot
        (0 until topics.size).forEach { i ->
            if (!topics[i].isAds) list.add(ResponseAdForum(AppConstants.DATA_VIEW_TYPE, topics[i]))
            else {
                list.add(ResponseAdForum(AppConstants.AD_VIEW_TYPE, null))
            }
        }

        adapter.notifyData(list, forumPosition, OFFSET)
        forumPosition = -1
    }

    fun getTopicList() {
        requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
        requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE

        // On a full reload, an empty list is pushed first to clear the existing rows.
        if (forumPosition == -1)
            notifyAdapter(ArrayList())

        if (isNetworkConnected()) {
            if (forumPosition == -1)
                startShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))

            // The bottom progress bar is shown only for a further page. The error observer relies
            // on it to tell page loads apart.
            if (OFFSET != 0)
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =
                    View.VISIBLE

            viewModel.callGeneralForumApi(categoryId, OFFSET)
        } else {
            // When offline, this undoes the increment made by loadMoreItems, so the same page is
            // asked for next time.
            if (OFFSET > 0) {
                OFFSET--
                isDataLoading = false
            }
            requireView().findViewById<View>(R.id.errorView).visibility =
                View.VISIBLE
        }
    }

    override fun likeForum(forumId: String, reactionId: String, position: Int) {
        // The adapter is updated right away, without waiting for the server. A failed like only
        // shows a toast and is not reverted. The position is cleared again whether or not the
        // device is online.
        forumPosition = position
        if (isNetworkConnected()) {
            viewModel.callLikeForumApi(forumId, reactionId)
            adapter.notifyLike(position, reactionId)
        } else showToast(getString(R.string.error_no_internet_message), requireContext())
        forumPosition = -1
    }

    override fun commentForum(forumId: String, position: Int) {
        // The position stays set until the comment result arrives, the dialog is cancelled, or
        // sending fails offline.
        forumPosition = position

        showForumCommentDialog(forumId)
    }

    override fun forumItemClick(forumId: String, forumData: ResponseMyForum.MyTopic) {
        val intent = Intent(requireContext(), TopicDetailActivity::class.java)
        intent.putExtra("forum_id", forumId)
        intent.putExtra("show_forum_buttons", false)
        intent.putExtra("forum_data", Gson().toJson(forumData))
        // Both this screen and the comment list report back through onActivityResult.
        startActivityForResult(intent, AppConstants.FORUM_REQUEST_CODE)
    }

    override fun otherCommentClick(forumId: String) {
        val intent = Intent(context, CommentListActivity::class.java)
        intent.putExtra("forum_id", forumId)
        startActivityForResult(intent, AppConstants.FORUM_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both detail and comment screens use FORUM_REQUEST_CODE. A RESULT_OK from either reloads
        // from the first page.
        if (requestCode == AppConstants.FORUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            clearOffset()
            getTopicList()
        }
    }

    private fun showForumCommentDialog(forumId: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_forum_comment)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialog.findViewById<AppCompatTextView>(R.id.btnSend).setOnClickListener {
            // A blank or whitespace-only message is rejected, and the dialog stays open.
            if (dialog.findViewById<AppCompatEditText>(R.id.edtMessage).text?.trim()
                    .toString()
                    .isEmpty()) showToast(getString(R.string.error_type_msg), requireContext())
            else {
                if (isNetworkConnected()) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    // The message is sent untrimmed; trimming is used only for the emptiness
                    // check.
                    viewModel.callForumCommentApi(
                        forumId,
                        dialog.findViewById<AppCompatEditText>(R.id.edtMessage)?.text.toString()
                    )
                } else {
                    forumPosition = -1
                    showToast(getString(R.string.error_no_internet_message), requireContext())
                }
                // The dialog closes after an attempt to send, whether online or offline.
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.btnNO).setOnClickListener {
            forumPosition = -1
            dialog.dismiss()
        }
        // Back presses and outside touches are ignored, so btnNO and a non-empty send are the only
        // ways to close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is cast without a check to a list of id strings.
            val categoryIds = intent.getSerializableExtra("forum_filter") as ArrayList<String>
            this@ForumGeneralFragment.categoryId = ""

            filterData(categoryIds)

            // A new filter restarts from page 0. forumPosition is not reset here.
            clearOffset()
            getTopicList()
        }
    }

    private fun registerBroadcast() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("forum_filter_receiver"))
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering here matches the registration in onViewCreated, so a recreated view does
        // not add a second receiver.
        unRegisterBroadcast()
    }

    /**
     * Appends each id and a comma, then drops the trailing comma, so ["4","9"] gives "4,9". An
     * empty list leaves categoryId as it was.
     */
    private fun filterData(categoryIds: ArrayList<String>) {
        if (categoryIds.isNotEmpty()) {
            (0 until categoryIds.size).forEach {
                this@ForumGeneralFragment.categoryId += categoryIds[it]
                this@ForumGeneralFragment.categoryId += ","
            }
        }

        if (this@ForumGeneralFragment.categoryId.endsWith(","))
            this@ForumGeneralFragment.categoryId =
                this@ForumGeneralFragment.categoryId.substring(
                    0,
                    this@ForumGeneralFragment.categoryId.length - 1
                )
    }

    private fun setScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : PaginationScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun getLimit(): Int = 0

            override fun isLoading(): Boolean {
                return isDataLoading
            }

            // Moves to the next page and blocks further triggers until the response or error
            // clears isDataLoading.
            override fun loadMoreItems() {
                OFFSET++
                isDataLoading = true
                getTopicList()
            }

            override fun getOffset(): Int = OFFSET
        })
    }
}
