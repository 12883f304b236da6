/*
 * Shows the user's chat list as a paged RecyclerView and reloads it from the network. Each request
 * goes through callChatListApi to HomeViewModel, and the observer in initializeViewModel turns the
 * reply into adapter rows, toggles the empty, error and loading views, and decides whether more
 * pages may be requested. OFFSET is a page index shared by the scroll listener, the observer, the
 * local broadcast receiver and onResume; the last two reset it to zero and reload from the first
 * page. initAdapter, initializeViewModel and registerBroadcast all need the inflated view, so they
 * run from onViewCreated.
 */
package com.app.maktoub.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.ChatActivity
import com.app.maktoub.ui.activity.SearchChatActivity
import com.app.maktoub.ui.adapter.ChatListAdapter
import com.app.maktoub.ui.listener.ChatListListener
import com.app.maktoub.ui.model.ChatListResponse
import com.app.maktoub.ui.model.ResponseAdChat
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.showToast

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class ChatFragment : BaseFragment(), ChatListListener {

    private lateinit var viewModel: HomeViewModel
    private lateinit var chatadapter: ChatListAdapter
    /**
     * Page index, not an item count: 0 is the first page, and each scroll-triggered load adds one.
     * Failed requests step it back so the same page is asked for again on the next scroll.
     */
    var OFFSET = 0
    /**
     * While true, the scroll listener requests no further pages; it stays true after a short page,
     * which marks the end of the list.
     */
    var isDataLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.btnSearch).setOnClickListener {
            startActivity(Intent(requireContext(), SearchChatActivity::class.java))
        }

        initAdapter()
        initializeViewModel()
        registerBroadcast()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    private fun initAdapter() {

        requireView().findViewById<RecyclerView>(R.id.rvChat).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        chatadapter = ChatListAdapter(requireContext(), arrayListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.rvChat).adapter = chatadapter
        setScrollListener(requireView().findViewById<RecyclerView>(R.id.rvChat))
    }

    private fun initializeViewModel() {
        // NewInstanceFactory constructs a new HomeViewModel directly each time the view is
        // created, rather than taking one from the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed, which keeps
        // requireView valid inside the callback.
        viewModel.observeChatList().observe(viewLifecycleOwner, Observer {
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            if (it != null) {
                if (it.code() == 200) {

                    val page = it.body()?.data

                    notifyChatAdapter(page!!.result)

                    // The empty state shows only when the first page comes back empty; an empty
                    // later page just means the end was reached.
                    requireView().findViewById<View>(R.id.noDataView).visibility =
                        when (page.result.isEmpty() && OFFSET == 0) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }

                    // Example: with a limit of 10, a page of 10 rows clears the flag so scrolling
                    // can load the next page, while a page of 7 sets it and stops paging until
                    // OFFSET is reset.
                    isDataLoading = page.result.size < it.body()!!.limit
                } else if (it.code() == 403) {
                    // A 403 reply goes to logoutUser instead of showing the generic error toast.
                    logoutUser()
                } else {
                    // Reverts the increment made in loadMoreItems so the failed page is requested
                    // again; OFFSET never drops below zero here.
                    if (OFFSET > 0) OFFSET -= 1
                    isDataLoading = false
                    showToast(getString(R.string.error_generic), requireContext())
                }
            }
        })
        // Fires when the logout result arrives; the emitted value is shown as the toast text
        // before logout runs.
        viewModel.observeLogout().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            showToast(it, requireContext())
            logout()
        })
    }

    private fun notifyChatAdapter(chats: ArrayList<ChatListResponse.Data>) {
        var rows = arrayListOf<ResponseAdChat>()
        // item type 2 is a chat row, item type 1 is an ad slot
        for (i in chats.indices) {
            // Ad entries keep none of their chat data; their row holds only the ad view type.
            if (!chats[i].isAds) {
                rows.add(ResponseAdChat(viewType = AppConstants.DATA_VIEW_TYPE, data = chats[i]))
            } else {
                rows.add(ResponseAdChat(viewType = AppConstants.AD_VIEW_TYPE, data = null))
            }
        }

        // Empty results are forwarded only for the first page, so on later pages the adapter keeps
        // whatever rows it already has.
        if (rows.isNotEmpty() || OFFSET == 0) chatadapter.notifyData(rows, OFFSET)
    }

    override fun onChatSelected(data: ChatListResponse.Data) {
        // Passed as a Serializable extra under map_over_intent; HashMap implements Serializable,
        // so the cast succeeds.
        var map = HashMap<String, Any?>()
        map["sender_id"] = data.senderID
        map["receiver_id"] = data.receiverID
        map["name"] = data.userName
        map["image"] = data.userimage
        startActivityForResult(
            Intent(requireContext(), ChatActivity::class.java)
                .putExtra("map_over_intent", map as Serializable)
                .putExtra("is_profile_verified", data.isProfileVerified), AppConstants.CHAT_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun registerBroadcast() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("chat_filter"))
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Any local broadcast on chat_filter reloads from the first page with isDataRefreshed false,
     * so the current rows stay and no shimmer is shown until the reply replaces them.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            OFFSET = 0
            isDataLoading = false
            callChatListApi(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each view registers the receiver once
        // and it does not outlive the view.
        unRegisterBroadcast()
    }

    /**
     * Every return to the screen, including the first display, restarts from page zero with a
     * cleared list and the shimmer.
     */
    override fun onResume() {
        super.onResume()
        OFFSET = 0
        isDataLoading = false
        callChatListApi(true)
    }

    internal fun callChatListApi(isDataRefreshed: Boolean) {
        // Any exception, such as requireView throwing when the view is already gone, is caught and
        // only printed.
        try {
            requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
            requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE
            if(isDataRefreshed) {
                // Runs only on a full refresh, where OFFSET is 0, so notifyChatAdapter forwards
                // the empty list and clears the adapter before the reload.
                notifyChatAdapter(arrayListOf())
            }

            if (isNetworkConnected()) {
                if(isDataRefreshed) {
                    startShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
                }
                // The progress bar marks later pages only; the first page uses the shimmer
                // instead.
                if (OFFSET != 0) {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =
                        View.VISIBLE
                }
                viewModel.callChatListApi(OFFSET)
            } else {
                // Without a connection no request is made, so the page step is reverted and paging
                // is re-enabled for a retry.
                if (OFFSET > 0) OFFSET -= 1
                isDataLoading = false
                requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun getLimit(): Int = 0

            // The listener reads the fragment's current loading flag and page index on each scroll
            // callback.
            override fun isLoading(): Boolean = isDataLoading

            override fun getOffset(): Int = OFFSET

            override fun loadMoreItems() {
                OFFSET += 1
                // This is set before the request so repeated scroll callbacks do not queue
                // duplicate calls. A full page or a failed request clears it.
                isDataLoading = true
                callChatListApi(false)
            }
        })
    }
}
