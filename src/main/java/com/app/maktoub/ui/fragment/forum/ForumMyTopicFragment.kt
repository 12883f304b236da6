/*
 * Lists forum topics fetched page by page from ForumViewModel.callMyForumApi, filtered by a
 * comma-joined category id string that is restored from shared preferences and replaced by local
 * broadcasts. On view creation it builds that filter, attaches MyTopicAdapter and the pagination
 * scroll listener, subscribes to the view model's LiveData, and only then requests the first page.
 * OFFSET, isDataLoading, categoryId and forumPosition are shared by the loaders, the observers and
 * the adapter callbacks; every failed or offline page request steps OFFSET back. Like and comment
 * actions come from the adapter through ForumListener, and a successful comment reloads from page
 * zero while forumPosition names the row that was commented on.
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.CommentListActivity
import com.app.maktoub.ui.activity.PostTopicActivity
import com.app.maktoub.ui.activity.TopicDetailActivity
import com.app.maktoub.ui.adapter.MyTopicAdapter
import com.app.maktoub.ui.listener.ForumListener
import com.app.maktoub.ui.model.ResponseAdForum
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ForumMyTopicFragment : BaseFragment(), ForumListener {

    private lateinit var viewModel: ForumViewModel
    private lateinit var adapter: MyTopicAdapter
    /**
     * Page index sent to the API and to the adapter, starting at 0 and raised by one per
     * scroll-triggered load.
     */
    internal var OFFSET = 0
    /**
     * Reported to the scroll listener as isLoading(); set while a page is being fetched and also
     * left true after a page shorter than the limit.
     */
    internal var isDataLoading: Boolean = false
    /**
     * Comma-joined category ids passed to callMyForumApi; an empty string means no filter was
     * built.
     */
    private var categoryId: String = ""
    /**
     * Adapter row of the last comment action, or -1 when none; while it is not -1, getTopicList
     * keeps the current rows and skips the shimmer.
     */
    private var forumPosition = -1

    fun newInstance(): ForumMyTopicFragment {
        return ForumMyTopicFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forum_my_topic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved filter is a JSON array of strings, so it must be parsed before filterData can
        // join it.
        val json = SharedPrefUtil.getInstance(requireContext()).forumFilter
        if (json.isNotEmpty()) {
            // Cleared first because filterData appends to the existing value.
            categoryId = ""
            val listType = object : TypeToken<List<String>>() {}.type
            val filter: ArrayList<String> = Gson().fromJson(json, listType)
            filterData(filter)
        }
        // The adapter must exist before initViewModel, because initViewModel calls getTopicList,
        // which calls notifyAdapter on the adapter.
        registerBroadcast()
        initAdapter()
        initViewModel()

        requireView().findViewById<AppCompatImageView>(R.id.btnCreateTopic)
            .setOnClickListener {
                startActivityForResult(
                    Intent(requireContext(), PostTopicActivity::class.java),
                    AppConstants.CREATE_TOPIC_REQUEST
                )
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .setOnRefreshListener {
                // The shimmer and progress bars show the reload, so the swipe spinner is hidden at
                // once.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                    .isRefreshing = false
                clearOffset()
                getTopicList()
            }
    }

    private fun clearOffset(){
        OFFSET = 0
        isDataLoading = false
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvMyTopic)
            .layoutManager = LinearLayoutManager(requireContext())

        adapter = MyTopicAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.rvMyTopic).adapter = adapter

        setScrollListener(requireView().findViewById<RecyclerView>(R.id.rvMyTopic))
    }

    
    // ------------------------------- Observe Api Call Responses ----------------------------
    private fun initViewModel() {
        // Built directly with NewInstanceFactory rather than with this fragment as owner.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)

        // Called before the observers are attached; the response is still delivered once they
        // subscribe.
        getTopicList()

        viewModel.observeError().observe(viewLifecycleOwner) {
            // A visible progress_bar means a later page was in flight, so that page is undone; for
            // example, a failed load at OFFSET 3 returns it to 2 and lets scrolling try again.
            if (OFFSET > 0 && requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility == VISIBLE) {
                OFFSET--
                isDataLoading = false
            }
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE

            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).run {
                stopShimmerAnimation(this)
            }

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
            ErrorUtil.handlerGeneralError(requireContext(), it)
        }

        viewModel.observeMyForum().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE

            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).run {
                stopShimmerAnimation(this)
            }

            if (it.code() == 200) {
                if (it.body() != null) {
                    requireView().findViewById<View>(R.id.noDataView).visibility =
                        if (it.body()!!.data.isEmpty() && OFFSET == 0) VISIBLE else GONE

                    notifyAdapter(it.body()!!.data)
                    // With a limit of 10, a page of 4 rows sets this to true, so isLoading() keeps
                    // reporting true; a full page of 10 sets it to false.
                    isDataLoading = it.body()!!.data.size < it.body()!!.limit

                    println("ForumMyTopicFragment.initViewModel ${it.body()!!.data.size}")
                }

            } else if (it.code() == 403) {
                // logoutUser comes from BaseFragment.
                logoutUser()
            } else {
                // Any other status undoes the page increment just as the error observer does.
                if (OFFSET > 0) OFFSET--
                isDataLoading = false
                showToast(getString(R.string.error_generic), requireContext())
            }
        })

        // The like is already shown by adapter.notifyLike before the request returns, so only a
        // failure is reported, and the row is left as it is.
        viewModel.observeLikeForum().observe(viewLifecycleOwner, Observer {
            if (it.code() != 200) {
                showToast(getString(R.string.error_generic), requireContext())
            }
        })

        viewModel.observeCommentForum().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
            if (it.code() == 200) {
                // A sent comment reloads from page zero; forumPosition is still set here, so
                // getTopicList keeps the rows and notifyAdapter hands the row position to the
                // adapter.
                clearOffset()
                getTopicList()
            } else {
                showToast(getString(R.string.error_generic), requireContext())
            }
        })
    }

    /**
     * Maps each topic to an adapter row, with ad rows carrying no topic data, then passes the
     * commented row and the current page to the adapter and clears forumPosition.
     */
    private fun notifyAdapter(topics: ArrayList<ResponseMyForum.MyTopic>) {
        val data = ArrayList<ResponseAdForum>()

        for (i in 0 until topics.size) {
            if (!topics[i].isAds)
                data.add(ResponseAdForum(AppConstants.DATA_VIEW_TYPE, topics[i]))
            else
                data.add(ResponseAdForum(AppConstants.AD_VIEW_TYPE, null))
        }

        adapter.notifyData(data, forumPosition, OFFSET)
        forumPosition = -1
    }

    // ------------------------------- Call Api For Getting all Topics List ----------------
    internal fun getTopicList() {
        requireView().findViewById<View>(R.id.errorView).visibility = GONE
        requireView().findViewById<View>(R.id.noDataView).visibility = GONE

        if (forumPosition == -1) {
            // With no pending comment row, an empty list is handed to the adapter before the
            // request, together with the current OFFSET.
            notifyAdapter(ArrayList())
        }

        if (isNetworkConnected()) {
            if (forumPosition == -1)
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).run {
                    startShimmerAnimation(this)
                }

            if (OFFSET != 0)
                // The bottom progress bar is shown only for later pages; the error observer reads
                // its visibility to decide whether to undo OFFSET.
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE

            viewModel.callMyForumApi(categoryId, OFFSET)
        } else {
            // Offline, the page increment made by loadMoreItems is undone so the same page can be
            // requested again.
            if (OFFSET > 0) {
                OFFSET--
                isDataLoading = false
            }
            requireView().findViewById<View>(R.id.errorView).visibility = VISIBLE
        }
    }

    // ------------------------------- Forum Interaction Callbacks ----------------------------

    override fun likeForum(forumId: String, reactionId: String, position: Int) {
        if (isNetworkConnected()) {
            viewModel.callLikeForumApi(forumId, reactionId)
            // The adapter is updated straight after the request is sent, without waiting for the
            // response.
            adapter.notifyLike(position, reactionId)
        } else {
            showToast(getString(R.string.error_no_internet_message), requireContext())
        }
    }

    override fun commentForum(forumId: String, position: Int) {
        // The row position is held until the next adapter update, or until the dialog is closed
        // without a comment being sent.
        forumPosition = position
        showForumCommentDialog(forumId)
    }

    override fun forumItemClick(forumId: String, forumData: ResponseMyForum.MyTopic) {
        // The topic is passed as JSON, and a RESULT_OK return reloads the list in
        // onActivityResult.
        startActivityForResult(Intent(requireContext(), TopicDetailActivity::class.java).apply {
            putExtra("forum_id", forumId)
            putExtra("forum_data", Gson().toJson(forumData))
            putExtra("show_forum_buttons", true)
        }, AppConstants.FORUM_REQUEST_CODE)
    }

    override fun otherCommentClick(forumId: String) {
        startActivityForResult(
            Intent(context, CommentListActivity::class.java).apply {
                putExtra("forum_id", forumId)
            }, AppConstants.FORUM_REQUEST_CODE
        )
    }


    // ------------------------------- Comment On Forum Dialog ----------------------------
    private fun showForumCommentDialog(forumId: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_forum_comment)
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()
        dialog.findViewById<AppCompatTextView>(R.id.btnSend).setOnClickListener {

            // A blank or whitespace-only message keeps the dialog open; the text sent below is the
            // untrimmed field value.
            if (dialog.findViewById<AppCompatEditText>(R.id.edtMessage).text?.trim()
                    .toString().isEmpty()
            ) {
                showToast(getString(R.string.error_type_msg), requireContext())
                return@setOnClickListener
            }

            if (isNetworkConnected()) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
                viewModel.callForumCommentApi(
                    forumId,
                    dialog.findViewById<AppCompatEditText>(R.id.edtMessage).text.toString()
                )
            } else {
                // No request is made, so the pending row is dropped to let the next load clear and
                // refill the list normally.
                forumPosition = -1
                showToast(getString(R.string.error_no_internet_message), requireContext())
            }
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.btnNO).setOnClickListener {
            // Closing without sending also drops the pending row.
            forumPosition = -1
            dialog.dismiss()
        }
        // With cancel and outside touch disabled, only btnSend and btnNO close the dialog, and
        // both set or keep forumPosition in the right state.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }


    // RegisterReceiver
    private fun registerBroadcast() {
        // Registered in onViewCreated and unregistered in onDestroyView, so filter broadcasts are
        // handled only while the view exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("forum_filter_receiver"));
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterBroadcast()
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast carries the new filter as a serializable list of strings, which
            // replaces the whole current filter and restarts from page zero.
            val data = intent.getSerializableExtra("forum_filter") as ArrayList<String>
            categoryId = ""

            filterData(data)
            clearOffset()
            getTopicList()
        }
    }

    // Joins the selected category ids into a comma separated string
    private fun filterData(data: ArrayList<String>) {
        // Each id gets a trailing comma, and the last one is trimmed below; for example ["3","7"]
        // gives "3,7," and then "3,7". An empty list leaves categoryId unchanged.
        if (data.isNotEmpty()) {
            for (i in 0 until data.size) {
                categoryId = categoryId + data[i]
                categoryId = categoryId + ","
            }

        }
        if (categoryId.endsWith(","))
            categoryId = categoryId.substring(0, categoryId.length - 1)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Posting a topic or returning from the detail or comment screens with
        // RESULT_OK reloads from the first page.
        if (requestCode == AppConstants.CREATE_TOPIC_REQUEST && resultCode == Activity.RESULT_OK) {
            clearOffset()
            getTopicList()
        }

        if (requestCode == AppConstants.FORUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            clearOffset()
            getTopicList()
        }
    }

    /**
     * The listener reads OFFSET and isDataLoading through these overrides, so it shares state with
     * the response observers.
     */
    private fun setScrollListener(recyclerView: RecyclerView) {
        val scrollListener =
            object : PaginationScrollListener(recyclerView.layoutManager as LinearLayoutManager) {

                override fun getLimit(): Int {
                    // Always reports a limit of 0.
                    return 0
                }

                override fun getOffset(): Int {
                    return OFFSET
                }

                override fun isLoading(): Boolean {
                    return isDataLoading
                }

                override fun loadMoreItems() {
                    // The page is advanced and the flag set before the request, so a failure must
                    // step OFFSET back, as the observers and the offline branch do.
                    OFFSET += 1
                    isDataLoading = true
                    getTopicList()
                }
            }
        recyclerView.addOnScrollListener(scrollListener)
    }
}
