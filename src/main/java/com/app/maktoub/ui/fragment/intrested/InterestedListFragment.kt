/*
 * Shows two paged lists of liked users on one screen: a two-column grid of users this account has
 * shown interest in, and a horizontal strip of users who are interested in it. Both lists come
 * from one view-model request that carries a page offset for each list. One observer splits the
 * response and uses CURRENT_SCROLL to decide which list a page belongs to. Scroll listeners raise
 * OFFSET1 or OFFSET2 and set a loading flag before calling getInterestedList, and a response
 * shorter than the limit leaves that flag set, which stops further paging. Removing an interest,
 * or a profile screen returning OK, resets both offsets and reloads from the start.
 */
package com.app.maktoub.ui.fragment.intrested

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.activity.OtherInterestedProfileActivity
import com.app.maktoub.ui.activity.OtherProfileActivity
import com.app.maktoub.ui.adapter.MyInterestedUsersAdapter
import com.app.maktoub.ui.adapter.UsersWhoInterestMeAdapter
import com.app.maktoub.ui.model.Data
import com.app.maktoub.ui.model.ResponseAdLiked
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.HorizontalScrollListener
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast
import com.facebook.shimmer.ShimmerFrameLayout

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements InterestedItemListener so that both adapters send taps on a card and on the interest
 * button back here.
 */
class InterestedListFragment : BaseFragment(), InterestedItemListener {
    lateinit var viewModel: HomeViewModel
    /**
     * OFFSET1 pages the grid and OFFSET2 pages the horizontal list; both start at 0 and rise by
     * one per page, not by item count.
     */
    var OFFSET1 = 0
    var OFFSET2 = 0
    /**
     * Each flag is true while a page is in flight and stays true after a short page, so the
     * matching listener's isLoading also acts as an end-of-list stop.
     */
    var isDataLoading1 = false
    var isDataLoading2 = false
    /**
     * Set only when a grid page is requested, so rollBackGridPage undoes OFFSET1 only for a failed
     * grid page, not for a first load or a horizontal page.
     */
    private var gridPagePending = false

    @JvmField
    val VERTICAL_SCROLL = 1

    @JvmField
    val HORIZONTAL_SCROLL = 2

    /**
     * ALL_SCROLL is the starting state and the state after clearOffset, so a response in this
     * state fills both lists.
     */
    private val ALL_SCROLL = 3
    var CURRENT_SCROLL = ALL_SCROLL

    /**
     * This is an instance method, so a caller needs an existing fragment to reach it; it only
     * builds a new one.
     */
    fun newInstance(): InterestedListFragment {
        return InterestedListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_interest_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initializeViewModel()
    }

    private lateinit var myInterestedUserAdapter: MyInterestedUsersAdapter
    private lateinit var otherInterestedUserAdapter: UsersWhoInterestMeAdapter

    private fun initAdapter() {
        // The layout manager must be set before setScrollListener runs, because that method casts
        // it to LinearLayoutManager; the cast holds because GridLayoutManager extends
        // LinearLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.rvMyUser).layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 2)
        // Both adapters start empty and get rows only through notifyData.
        myInterestedUserAdapter = MyInterestedUsersAdapter(
            requireContext(),
            ArrayList<ResponseAdLiked>(),
            this@InterestedListFragment,
            SharedPrefUtil.getInstance(requireContext()).languageCode
        )
        requireView().findViewById<RecyclerView>(R.id.rvMyUser).adapter = myInterestedUserAdapter
        requireView().findViewById<RecyclerView>(R.id.rvMyUser).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView?>(R.id.rvMyUser)?.let { setScrollListener(it) }
        requireView().findViewById<RecyclerView>(R.id.rvOtherUser).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        otherInterestedUserAdapter = UsersWhoInterestMeAdapter(
            requireContext(),
            ArrayList<Data.UserWhoLikedMe>(),
            this@InterestedListFragment
        )
        requireView().findViewById<RecyclerView>(R.id.rvOtherUser).adapter =
            otherInterestedUserAdapter
        requireView().findViewById<RecyclerView>(R.id.rvOtherUser).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView?>(R.id.rvOtherUser)?.let {
            this.setHorizontalScroll(
                it
            )
        }
    }

    private fun initializeViewModel() {
        // NewInstanceFactory builds a fresh HomeViewModel that is not kept in the fragment's
        // ViewModelStore, so each new view gets its own instance and its own LiveData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        // The first request goes out while CURRENT_SCROLL is still ALL_SCROLL, so its answer fills
        // both lists.
        getInterestedList()
        viewModel.getInterested()?.observe(viewLifecycleOwner, Observer { response ->
            requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.visibility = View.GONE
            // Any non-200 code undoes a pending grid page; a 200 only clears the pending mark,
            // because that page now counts.
            if (response.code() != 200) rollBackGridPage() else gridPagePending = false
            if (response.code() == 200) {
                requireView().findViewById<ConstraintLayout?>(R.id.scrollViewInterested)?.visibility =
                    View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout?>(R.id.shimmer_layout)
                    ?.let { stopShimmerAnimation(it) }
                response.body()?.data?.usersWhoLikedMe?.let { usersWhoLikedMe ->
                    if (CURRENT_SCROLL == HORIZONTAL_SCROLL || CURRENT_SCROLL == ALL_SCROLL) {
                        notifyOtherUserAdapter(
                            usersWhoLikedMe
                        )

                        // With a limit of 10, a page of 10 leaves isDataLoading2 false so paging
                        // can continue, while a page of 4 sets it true and the listener stops
                        // asking for more.
                        isDataLoading2 =
                            usersWhoLikedMe.size < response.body()!!.limit
                    }
                }
                response.body()?.data?.iHaveLikedOthers?.let { iHaveLikedOthers ->
                    if (CURRENT_SCROLL == VERTICAL_SCROLL || CURRENT_SCROLL == ALL_SCROLL) {
                        notifyMyUserAdapter(
                            iHaveLikedOthers
                        )

                        // The empty-state view shows only when the first grid page comes back
                        // empty; an empty later page keeps the earlier rows on screen.
                        requireView().findViewById<View?>(R.id.noDataView)?.visibility =
                            if (iHaveLikedOthers.isEmpty() && OFFSET1 == 0) View.VISIBLE else View.GONE
                        isDataLoading1 =
                            iHaveLikedOthers.size < response.body()!!.limit
                    }
                }
            } else if (response.code() == 403) {
                // A 403 ends the session through BaseFragment's logoutUser instead of showing
                // data.
                requireView().findViewById<ShimmerFrameLayout?>(R.id.shimmer_layout)
                    ?.let { stopShimmerAnimation(it) }
                logoutUser()
            }
        })
        // Observe Logout Response
        viewModel.observeLogout()?.observe(viewLifecycleOwner, Observer { string ->
            requireView().findViewById<ShimmerFrameLayout?>(R.id.shimmer_layout)
                ?.let { stopShimmerAnimation(it) }
            // The server's logout message is shown before the local logout runs.
            string.showToast(requireContext())
            logout()
        })
        viewModel.observeError()?.observe(viewLifecycleOwner, Observer<Throwable> { errorValue ->
            requireView().findViewById<ShimmerFrameLayout?>(R.id.shimmer_layout)
                ?.let { stopShimmerAnimation(it) }
            // Errors here also close a progress dialog left open by the like request and undo a
            // pending grid page.
            ProgressDialogUtils.hideProgress()
            rollBackGridPage()
            ErrorUtil.handlerGeneralError(requireContext(), errorValue)
        })
        // Observe like Unlike Response
        viewModel.getLikeInfoResponse()!!.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    resource.data?.message.showToast(requireContext())
                    // Only a body status of 200 triggers a full reload from offset 0; any other
                    // status just shows the message.
                    if (resource.data?.status == 200) {
                        clearOffset()
                        getInterestedList()
                    }
                }

                Status.LOADING -> ProgressDialogUtils.showProgress(context, false)
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, resource.errorValue!!)
                }

                // Only code 101 shows its message; other codes with the OTHER status are ignored.
                Status.OTHER -> if (resource.code == 101) {
                    resource.message.showToast(context)
                }
            }
        }
    }

    /**
     * Resets both pagers to their first page and releases both loading flags, so the listeners can
     * page again after the reload.
     */
    private fun clearOffset() {
        OFFSET1 = 0
        OFFSET2 = 0
        isDataLoading1 = false
        isDataLoading2 = false
        gridPagePending = false
        // A full reload refills both lists
        CURRENT_SCROLL = ALL_SCROLL
    }

    /**
     * Called on non-200 responses, on errors and on offline requests. The progress bar hides every
     * time, but OFFSET1 drops only once per pending page because the flag is cleared first. For
     * example, a failed request for page 3 returns OFFSET1 to 2, and the next scroll asks for page
     * 3 again.
     */
    private fun rollBackGridPage() {
        requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.visibility = View.GONE
        if (gridPagePending) {
            gridPagePending = false
            OFFSET1--
            isDataLoading1 = false
        }
    }

    /**
     * The header is hidden only when the first horizontal page comes back empty.
     */
    private fun notifyOtherUserAdapter(users: ArrayList<Data.UserWhoLikedMe>) {
        requireView().findViewById<AppCompatTextView?>(R.id.textHeader)?.visibility =
            if (users.isNullOrEmpty() && OFFSET2 == 0) View.GONE else View.VISIBLE
        otherInterestedUserAdapter.notifyData(users, OFFSET2)
    }

    /**
     * Wraps each user as a row: ad markers become AD_VIEW_TYPE rows with null data, and all other
     * users become DATA_VIEW_TYPE rows that hold the user. A null list or a null element throws.
     */
    private fun notifyMyUserAdapter(users: ArrayList<Data.UserWhoLikedMe>?) {
        val interested = ArrayList<ResponseAdLiked>()
        for (i in users!!.indices) {
            if (!users[i]!!.isAds)
                interested.add(ResponseAdLiked(viewType = AppConstants.DATA_VIEW_TYPE, data = users[i]))
            else interested.add(ResponseAdLiked(viewType = AppConstants.AD_VIEW_TYPE, data = null))
        }
        // getInterestedList passes an empty list here at offset 0 to blank the grid before a full
        // reload.
        myInterestedUserAdapter.notifyData(interested, OFFSET1)
    }

    /**
     * The favourite value is not used; every tap asks for confirmation before removing the
     * interest.
     */
    override fun onInterestClick(data: String, isfavorite: Int) {
        showDisInterestDialog(data)
    }

    override fun onItemClick(
        data: String,
        showButtons: Boolean,
        markFavourite: Boolean,
        markInterested: Boolean,
        showInterestedButton: Boolean,
        isProfileVerified: Boolean
    ) {
        // Profiles that should show the interested button open OtherInterestedProfileActivity, and
        // all others open OtherProfileActivity; each flag travels as an extra under its own key.
        val intent =
            if (showInterestedButton) Intent(
                requireContext(),
                OtherInterestedProfileActivity::class.java
            ) else Intent(requireContext(), OtherProfileActivity::class.java)
        intent.putExtra("user_id", data)
        intent.putExtra("mark_favourite", markFavourite)
        intent.putExtra("show_button", showButtons)
        intent.putExtra("mark_interested", markInterested)
        intent.putExtra("show_interested_button", showInterestedButton)
        intent.putExtra("is_profile_verified", isProfileVerified)
        // Started for a result so that onActivityResult can reload when the profile screen reports
        // a change.
        startActivityForResult(intent, AppConstants.OTHER_PROFILE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK reloads both lists from the first page and sends a local favourite_filter
        // broadcast to receivers registered in this process.
        if (requestCode == AppConstants.OTHER_PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            clearOffset()
            getInterestedList()
            val broadCastIntent = Intent("favourite_filter")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadCastIntent)
        }
    }

    private fun showDisInterestDialog(data: String) {
        AlertDialogBuilder().showDefaultDialog(
            requireContext(),
            getString(R.string.title_remove_interest),
            getString(R.string.message_remove_interest),
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            object : DialogListener {
                // Sends like=false for the user id; the progress shown here is hidden by either
                // the like-response observer or the error observer.
                override fun onPositiveButton() {
                    ProgressDialogUtils.showProgress(requireContext(), false)
                    val map: HashMap<String, Any> = HashMap()
                    map["userLikeId"] = data
                    map["like"] = false
                    viewModel.sendLikeInfoResponse(map)
                }

                override fun onNegativeButton() {}
            })
    }

    /**
     * Reads the current offsets, and the response handling reads CURRENT_SCROLL, so callers set
     * those first: scroll listeners raise an offset, while reloads call clearOffset.
     */
    fun getInterestedList() {
        // The content is hidden whenever the grid is on its first page, including during a
        // horizontal page request while OFFSET1 is still 0.
        if (OFFSET1 == 0) {
            requireView().findViewById<View?>(R.id.scrollViewInterested)?.visibility = View.GONE
        }
        requireView().findViewById<View?>(R.id.errorView)?.visibility = View.GONE
        requireView().findViewById<View?>(R.id.noDataView)?.visibility = View.GONE
        // Only a reload from both first pages blanks the two adapters.
        if (OFFSET1 == 0 && OFFSET2 == 0) {
            notifyMyUserAdapter(ArrayList())
            notifyOtherUserAdapter(ArrayList())
        }
        if (isNetworkConnected()) {
            // A first grid page shows the shimmer placeholder; later grid pages show the bottom
            // progress bar instead.
            if (OFFSET1 == 0) {
                requireView().findViewById<ShimmerFrameLayout?>(R.id.shimmer_layout)
                    ?.let { startShimmerAnimation(it) }
            } else if (OFFSET1 != 0) {
                requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.visibility = View.VISIBLE
            }
            // Both offsets go into every request, even when only one list is paging.
            viewModel.sentInterestedRequest(OFFSET1, OFFSET2)
        } else {
            // When offline, the error view is shown instead of sending a request, and any pending
            // grid page is undone.
            requireView().findViewById<View?>(R.id.errorView)?.visibility = View.VISIBLE
            rollBackGridPage()
        }
    }

    /**
     * Grid paging marks the request as pending before calling getInterestedList, so a failure can
     * roll OFFSET1 back.
     */
    private fun setScrollListener(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // Points the reply at the grid only, so the horizontal list is left untouched.
                CURRENT_SCROLL = VERTICAL_SCROLL
                OFFSET1++
                isDataLoading1 = true
                gridPagePending = true
                getInterestedList()
            }

            override fun getLimit(): Int {
                return 0
            }

            override fun getOffset(): Int {
                return OFFSET1
            }

            override fun isLoading(): Boolean {
                    return isDataLoading1
                }
        })
    }

    /**
     * Horizontal paging works like grid paging but without gridPagePending, so a failed horizontal
     * page keeps its raised OFFSET2.
     */
    private fun setHorizontalScroll(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        recyclerView.addOnScrollListener(object :
            HorizontalScrollListener(layoutManager) {
            override fun loadMoreItems() {
                CURRENT_SCROLL = HORIZONTAL_SCROLL
                OFFSET2++
                isDataLoading2 = true
                getInterestedList()
            }

            override fun getLimit(): Int {
                return 0
            }

            override fun getOffset(): Int {
                return OFFSET2
            }

            // Returns true only after a horizontal page has been requested, and only until a
            // reload or a grid page changes CURRENT_SCROLL.
            override fun isScrollingEnabled(): Boolean {
                return CURRENT_SCROLL == HORIZONTAL_SCROLL
            }

            override fun isLoading(): Boolean {
                    return isDataLoading2
                }
        })
    }
}
