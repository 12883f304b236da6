/*
 * Shows two paged favourite lists from one HomeViewModel request: a two-column grid filled from
 * iAmfevoriteByother and a horizontal strip filled from whoarefevoriteInMe, each with its own page
 * counter and loading flag. getFavoriteList sends both counters to setFavourate, and the observer
 * on getFavourate updates only the list or lists that CURRENT_SCROLL names. A scroll listener must
 * therefore set CURRENT_SCROLL and bump its counter before calling getFavoriteList. Removing a
 * favourite, a RESULT_OK from the profile screen and a local "favourite_filter" broadcast each
 * call clearOffset and then getFavoriteList, reloading both lists from page zero. Errors and
 * missing connectivity roll back the page bump through undoPageRequest.
 */
package com.app.maktoub.ui.fragment.intrested

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.activity.OtherProfileActivity
import com.app.maktoub.ui.adapter.MyFavouriteAdapter
import com.app.maktoub.ui.adapter.OtherFavouriteAdapter
import com.app.maktoub.ui.model.Data
import com.app.maktoub.ui.model.ResponseAdSuperLiked
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.GridPaginationScrollListener
import com.app.maktoub.utils.HorizontalScrollListener
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.showToast
import kotlinx.android.synthetic.main.fragment_favorite.*
import java.util.ArrayList
import java.util.HashMap

class FavoriteFragment : BaseFragment(), InterestedItemListener {

    /**
     * These are page indices, not item counts: each load-more adds one. OFFSET1 is the grid's page
     * and OFFSET2 the horizontal strip's page, and both go to setFavourate on every request.
     */
    private var OFFSET1 = 0
    private var OFFSET2 = 0
    /**
     * True while a page request is in flight, and left true after a response shorter than limit,
     * so the scroll listeners' isLoading also stops paging once the data runs out.
     */
    private var isDataLoading1: Boolean = false
    private var isDataLoading2: Boolean = false

    private lateinit var viewModel: HomeViewModel
    private lateinit var myFavouriteAdapter: MyFavouriteAdapter
    private lateinit var otherFavouriteAdapter: OtherFavouriteAdapter

    /**
     * Values for CURRENT_SCROLL: only the grid, only the strip, or both after a full reload.
     */
    private val VERTICAL_SCROLL = 1
    private val HORIZONTAL_SCROLL = 2
    private val ALL_SCROLL = 3

    // Decides which of the two lists the next favourite response updates
    private var CURRENT_SCROLL = ALL_SCROLL
    /**
     * Set in onDestroyView. The broadcast receiver stays registered until onDestroy, so
     * getFavoriteList checks this flag to avoid touching synthetic views after the view is gone.
     */
    private var isFragmentDestoyed = false
    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentDestoyed=true
    }

    /**
     * Returns a fresh fragment that shares no state with the instance it is called on.
     */
    fun newInstance(): FavoriteFragment {
        return FavoriteFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentDestoyed = false
        initAdapter()
        initializeViewModel()
    }

    private fun initAdapter() {
        // The grid's listener pages through OFFSET1, while the horizontal strip below pages
        // through OFFSET2.
        rvMyFav.layoutManager = GridLayoutManager(requireContext(), 2)
        myFavouriteAdapter = MyFavouriteAdapter(requireContext(), ArrayList(), this)
        rvMyFav.adapter = myFavouriteAdapter
        setScrollListener(rvMyFav)

        rvOtherFav.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        otherFavouriteAdapter = OtherFavouriteAdapter(requireContext(), ArrayList(), this)
        rvOtherFav.adapter = otherFavouriteAdapter
        setHorizontalScroll(rvOtherFav)
    }

    private fun initializeViewModel() {
        // NewInstanceFactory.create builds a new HomeViewModel on every onViewCreated rather than
        // one kept in a ViewModelStore, so earlier results are not reused when the view is
        // recreated.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        getFavoriteList()

        viewModel.getFavourate().observe(viewLifecycleOwner, { resource ->
            progress_bar.isVisible = false
            when (resource.status) {
                Status.SUCCESS -> {
                    scrollViewFav.isVisible = true
                    stopShimmerAnimation(shimmer_layout)
                    // Only a body status of 200 updates the lists; any other status leaves the
                    // lists and the loading flags unchanged.
                    if (resource.data?.status == 200) {

                        // The strip is updated only on a full reload or on its own load-more, so a
                        // grid page response does not append entries to it.
                        if (resource.data!!.data!!.whoarefevoriteInMe != null && (CURRENT_SCROLL == HORIZONTAL_SCROLL || CURRENT_SCROLL == ALL_SCROLL)) {
                            notifyOtherFavAdapter(resource.data!!.data!!.whoarefevoriteInMe!!)
                            // Example: with limit 10 and a page of 4 entries, isDataLoading2
                            // becomes true and the strip stops requesting more; a full page of 10
                            // sets it to false so the next scroll may load.
                            isDataLoading2 = resource.data!!.data!!.whoarefevoriteInMe!!.size < resource.data!!.limit
                        }

                        if (resource.data!!.data!!.iAmfevoriteByother != null && (CURRENT_SCROLL == VERTICAL_SCROLL || CURRENT_SCROLL == ALL_SCROLL)) {
                            notifyMyFavAdapter(resource.data!!.data!!.iAmfevoriteByother!!)
                            // The empty state appears only when the very first grid page is empty,
                            // not when a later page comes back empty.
                            noDataView.isVisible = resource.data!!.data!!.iAmfevoriteByother!!.isEmpty() && OFFSET1 == 0
                            isDataLoading1 = resource.data!!.data!!.iAmfevoriteByother!!.size < resource.data!!.limit
                        }
                    }
                }

                Status.ERROR -> {
                    scrollViewFav.isVisible = true
                    stopShimmerAnimation(shimmer_layout)
                    // Rolls back the page counter bumped by the scroll that triggered this
                    // request, so the next scroll asks for the same page again.
                    undoPageRequest()
                    ErrorUtil.handlerGeneralError(context, resource.errorValue!!)
                }

                // Code 101 is shown as a toast; other codes are ignored.
                Status.OTHER -> if (resource.code == 101)
                    resource.message.showToast(context)
            }
        })

        // Handles the unfavourite request sent from the dialog. On success, both lists reload from
        // page zero so the removed entry disappears.
        viewModel.getFavourateUnfavesponse().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    clearOffset()
                    getFavoriteList()
                }

                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }

                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }

                Status.OTHER -> if (it.code == 101)
                    it.message.showToast(context)
            }
        })
    }

    private fun notifyMyFavAdapter(favourites: ArrayList<Data.IAmInterestedInOther>) {
        var list = ArrayList<ResponseAdSuperLiked>()
        for (i in favourites.indices) {
            // Ad slots become a type 1 item without data, profiles a type 2 item
            if (!favourites[i].isAds)
                list.add(ResponseAdSuperLiked(AppConstants.DATA_VIEW_TYPE, favourites[i]))
            else
                list.add(ResponseAdSuperLiked(AppConstants.AD_VIEW_TYPE, null))
        }
        myFavouriteAdapter.notifyData(list, OFFSET1)
    }

    private fun notifyOtherFavAdapter(favourites: ArrayList<Data.IAmInterestedInOther>) {
        // The strip header is hidden only when its first page is empty; an empty later page keeps
        // it visible.
        textHeader.isVisible = if (favourites.isEmpty() && OFFSET2 == 0) false else true
        otherFavouriteAdapter.notifyData(favourites, OFFSET2)
    }

    override fun onInterestClick(id: String, position: Int) {
        showUnFavouriteDialog(id)
    }

    private fun showUnFavouriteDialog(id: String) {
        val alertDialogBuilder = AlertDialogBuilder()
        alertDialogBuilder.showDefaultDialog(
            requireContext(),
            getString(R.string.title_remove_fav),
            getString(R.string.message_remove_fav),
            getString(R.string.btn_yes), getString(R.string.btn_no),
            object : DialogListener {
                override fun onPositiveButton() {
                    ProgressDialogUtils.showProgress(requireContext(), false)
                    val map = HashMap<String, Any>()
                    // The request body names the favourite by id and sends favourite as false. The
                    // outcome arrives at the getFavourateUnfavesponse observer, which reloads on
                    // success.
                    map["userFavouriteId"] = id
                    map["favourite"] = false
                    viewModel.sendFavUnFavInfoResponse(map)
                }

                override fun onNegativeButton() {

                }
            })
    }

    override fun onItemClick(
        data: String,
        showButtons: Boolean,
        markFavourite: Boolean,
        markInterested: Boolean,
        showInterestedButton: Boolean,
        isProfileVerified: Boolean
    ) {
        // The extras carry the tapped user's id and display flags for the profile screen. The
        // request code lets onActivityResult react only to this launch.
        val intent = Intent(requireContext(), OtherProfileActivity::class.java)
        intent.putExtra("user_id", data)
        intent.putExtra("show_button", showButtons)
        intent.putExtra("mark_favourite", markFavourite)
        intent.putExtra("mark_interested", markInterested)
        intent.putExtra("show_interested_button", showInterestedButton)
        intent.putExtra("is_profile_verified", isProfileVerified)
        startActivityForResult(intent, AppConstants.OTHER_PROFILE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A changed profile returns RESULT_OK
        // and triggers a full reload.
        if (requestCode == AppConstants.OTHER_PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            clearOffset()
            getFavoriteList()
        }
    }

    /**
     * Resets both pages and both loading flags together, so the next getFavoriteList is treated as
     * a first load for both lists.
     */
    private fun clearOffset() {
        OFFSET1 = 0
        OFFSET2 = 0
        isDataLoading1 = false
        isDataLoading2 = false
        // A full reload refills both lists
        CURRENT_SCROLL = ALL_SCROLL
    }

    private fun getFavoriteList() {
        if(isFragmentDestoyed){
            println("FavoriteFragment.getFavoriteList")
            return
        }


        if (OFFSET1 == 0) scrollViewFav.isVisible = false
        // Only when both pages are zero are both adapters given empty lists at offset 0, which
        // also hides the strip header through notifyOtherFavAdapter.
        if (OFFSET1 == 0 && OFFSET2 == 0) {
            notifyMyFavAdapter(ArrayList())
            notifyOtherFavAdapter(ArrayList())
        }
        errorView.isVisible = false
        noDataView.isVisible = false

        if (isNetworkConnected()) {
            // The first grid page shows the shimmer; later grid pages show the small progress bar,
            // which the observer hides again.
            if (OFFSET1 == 0) startShimmerAnimation(shimmer_layout)
            else if (OFFSET1 != 0) progress_bar.isVisible = true

            viewModel.setFavourate(OFFSET1, OFFSET2)
        } else {
            // Offline, no request is sent, so the page bump from the scroll is undone right away.
            errorView.isVisible = true
            undoPageRequest()
        }
    }

    private fun undoPageRequest() {
        // Rolls back only the list that was paging, and only if it marked itself loading and is
        // past page zero. Example: a grid scroll that moved OFFSET1 from 1 to 2 drops back to 1
        // with isDataLoading1 false, so the next scroll retries page 2.
        if (CURRENT_SCROLL == VERTICAL_SCROLL && isDataLoading1 && OFFSET1 > 0) {
            OFFSET1--
            isDataLoading1 = false
        }
        if (CURRENT_SCROLL == HORIZONTAL_SCROLL && isDataLoading2 && OFFSET2 > 0) {
            OFFSET2--
            isDataLoading2 = false
        }
    }

    override fun onStart() {
        super.onStart()
        registerBroadcast()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    /**
     * Registered in onStart and unregistered only in onDestroy, so reload broadcasts also arrive
     * while the fragment is stopped.
     */
    private fun registerBroadcast() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("favourite_filter"))
    }

    private fun unregisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Any "favourite_filter" broadcast resets paging and reloads both lists.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearOffset()
            getFavoriteList()
        }
    }

    private fun setScrollListener(recyclerView: RecyclerView) {
        val layoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager

        recyclerView.addOnScrollListener(object :
            GridPaginationScrollListener(layoutManager) {
            override fun getOffset(): Int {
                return OFFSET1
            }

            override fun isLoading(): Boolean {
                return isDataLoading1
            }

            override fun getLimit(): Int {
                return 0
            }

            // Sets CURRENT_SCROLL first so the response only appends to the grid. It then bumps
            // the page and marks loading, so isLoading blocks repeat triggers until the response
            // arrives.
            override fun loadMoreItems() {
                CURRENT_SCROLL = VERTICAL_SCROLL
                OFFSET1++
                isDataLoading1 = true
                getFavoriteList()
            }
        })
    }

    private fun setHorizontalScroll(recyclerView: RecyclerView) {
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object :
            HorizontalScrollListener(layoutManager) {
            override fun isScrollingEnabled(): Boolean {
                return CURRENT_SCROLL == HORIZONTAL_SCROLL
            }

            override fun getOffset(): Int {
                return OFFSET2
            }

            override fun isLoading(): Boolean {
                return isDataLoading2
            }

            override fun getLimit(): Int {
                return 0
            }

            // Mirrors the grid's loadMoreItems for the strip, using OFFSET2 and isDataLoading2, so
            // the response only updates the strip.
            override fun loadMoreItems() {
                CURRENT_SCROLL = HORIZONTAL_SCROLL
                OFFSET2++
                isDataLoading2 = true
                getFavoriteList()
            }
        })
    }
}
