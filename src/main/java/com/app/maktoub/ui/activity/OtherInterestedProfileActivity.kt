/*
 * Shows another user's profile, fetched by the "user_id" intent extra, and lets the viewer like,
 * favourite, reject, report or block that user. onCreate creates the view model and registers
 * LiveData observers in initViewModel, then wires clicks in initClicks. Each click builds a
 * parameter map from intent extras and calls a view model method, and the result arrives through
 * one of those observers. A successful favourite, report or block, or a like answered with status
 * 200, sets RESULT_OK and finishes so the caller can tell something changed. The profile observer
 * fills the layout through setUpView, whose image pager reports taps back through onItemClicked.
 */
package com.app.maktoub.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.base.BaseActivity
import com.app.maktoub.R
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.InterestedInAdapter
import com.app.maktoub.ui.adapter.OtherProfileImageAdapter
import com.app.maktoub.ui.listener.ImageVideoListener
import com.app.maktoub.ui.model.Profile
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.CustomViewPager
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.showToast
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ImageVideoListener so that OtherProfileImageAdapter, which receives this activity as
 * its listener, can hand back the tapped url.
 */
class OtherInterestedProfileActivity : BaseActivity(), ImageVideoListener {
    /**
     * Assigned in initViewModel before any observer is registered or any click can fire; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_interested_profile)
        initViewModel()

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener { finish() }
        initClicks()

        // The like, favourite and cancel controls are set visible here, whatever visibility the
        // layout gives them.
        findViewById<View>(R.id.imgInterested).visibility = View.VISIBLE
        findViewById<CardView>(R.id.imgFavourite).visibility = View.VISIBLE
        findViewById<CardView>(R.id.imgCancel).visibility = View.VISIBLE

        showToast("Other Interested Profile")
    }

    private fun initViewModel() {
        // Calling the factory's create directly builds a fresh instance that is not kept in the
        // activity's ViewModelStore, so a recreated activity gets a new view model and requests
        // the profile again.
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(ProfileViewModel::class.java)

        if (isNetworkConnected()) {
            // The progress is hidden by the profile, logout or error observer. When offline,
            // no request is sent and only the error view is shown.
            ProgressDialogUtils.showProgress(this, false)
            // A missing extra is sent as an empty string rather than skipping the request.
            viewModel.getProfileOfOtherUser(intent.getStringExtra("user_id") ?: "")
        } else {
            // The observers below are still registered when offline, but no request has been made
            // for them to answer.
            findViewById<View>(R.id.errorView).visibility = View.VISIBLE
        }

        // Logout hides the progress, shows the delivered message and then calls BaseActivity's
        // logout.
        viewModel.observeLogout().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }

        viewModel.observeError().observe(this) {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        }

        viewModel.observeOtherProfile().observe(this) {
            ProgressDialogUtils.hideProgress()
            // mainLayout becomes visible only once profile data arrives, so on error or offline
            // the main content stays in whatever state the layout gives it.
            findViewById<ConstraintLayout>(R.id.mainLayout).visibility = View.VISIBLE
            setUpView(it.body()!!.data)
        }

        // Only SUCCESS is handled; every other status does nothing and this observer never touches
        // the progress dialog. The toast shows the server's message.
        viewModel.getReportuser().observe(this, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    run {
                        Toast.makeText(this, response.data?.message, Toast.LENGTH_LONG).show()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                else -> {}
            }
        })

        // Same pattern as reporting, but the toast uses a local string instead of the server's
        // message.
        viewModel.observeBlockUser().observe(this, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    run {
                        Toast.makeText(this, getString(R.string.msg_user_blocked), Toast.LENGTH_LONG)
                            .show()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                else -> {}
            }
        })

        // LOADING shows the progress, and SUCCESS and ERROR hide it. This observer serves both the
        // interested button and the cancel button, since both call sendLikeInfoResponse.
        viewModel.getLikeInfoResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    run {
                        ProgressDialogUtils.hideProgress()
                        // Only a payload status of 200 closes the screen; for example, a SUCCESS
                        // wrapper carrying status 400 hides the progress and leaves the profile
                        // open with no message.
                        if (it.data?.status == 200) {
                            showToast(it.data?.message)
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
                Status.OTHER -> {
                    // Only code 101 produces a toast; any other OTHER code is ignored.
                    if (it.code == 101) showToast(it.message, this)
                }
                Status.LOADING -> ProgressDialogUtils.showProgress(this, false)
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
                else -> {}
            }
        })

        // Handles the favourite request like the like observer, except that any SUCCESS finishes
        // the screen without checking a payload status.
        viewModel.getFavourateUnfavesponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    run {
                        ProgressDialogUtils.hideProgress()
                        showToast(it.data?.message)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                Status.OTHER -> {
                    if (it.code == 101) showToast(it.message, this)
                }
                Status.LOADING -> ProgressDialogUtils.showProgress(this, false)
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
                else -> {}
            }
        })

    }

    private fun initClicks() {
        findViewById<AppCompatImageView>(R.id.imgThreeDot).setOnClickListener {
            // Looks up the same three-dot view again to anchor the popup under it.
            val anchor = findViewById<AppCompatImageView>(R.id.imgThreeDot)
            showPopUpWindow(anchor)
        }

        findViewById<View>(R.id.imgInterested).setOnClickListener {

            val map: HashMap<String, Any> = HashMap()
            map["userLikeId"] = (intent.getStringExtra("user_id")?:"")
            // The like value comes from the caller's "mark_interested" extra, defaulting to false,
            // so this button sends whatever the opening screen asked for.
            map["like"] = intent.getBooleanExtra("mark_interested", false)
            viewModel.sendLikeInfoResponse(map)
        }

        findViewById<CardView>(R.id.imgFavourite).setOnClickListener {

            val map: HashMap<String, Any> = HashMap()
            map["userFavouriteId"] = (intent.getStringExtra("user_id") ?: "")
            // Likewise, the favourite value is the caller's "mark_favourite" extra, false when
            // absent.
            map["favourite"] = intent.getBooleanExtra("mark_favourite", false)
            viewModel.sendFavUnFavInfoResponse(map)
        }

        // Cancel always sends an explicit "not liked"
        findViewById<CardView>(R.id.imgCancel).setOnClickListener {

            val map: HashMap<String, Any> = HashMap()
            map["userLikeId"] = (intent.getStringExtra("user_id") ?: "")
            map["like"] = false
            viewModel.sendLikeInfoResponse(map)
        }
    }

    private fun setUpView(data: Profile) {
        findViewById<TextView>(R.id.txtMyName).text = data.userName
        // The location line is the tv__other_location format filled with the current location and
        // the distance converted to text.
        findViewById<TextView>(R.id.txtCountry).text = getString(
            R.string.tv__other_location,
            data.currentLocation,
            data.km.toString()
        )
        findViewById<TextView>(R.id.txtname).text = data.name
        findViewById<TextView>(R.id.txtAge).text = data.age
        // capitalize upper-cases only the first character, so "male" shows as "Male".
        findViewById<TextView>(R.id.txtGender).text = data.gender.capitalize()
        findViewById<TextView>(R.id.txtHeight).text = data.height
        findViewById<TextView>(R.id.txtOccupation).text = data.occupation
        findViewById<TextView>(R.id.txtRelationshipStatus).text = data.relationshipStatus
        findViewById<TextView>(R.id.txtBio).text = data.bio
        // Interests are laid out in a two-column grid.
        findViewById<RecyclerView>(R.id.rvInterested).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvInterested).adapter =
            InterestedInAdapter(data.interestedIn)

        // Builds the pager's url list: the cover image first when it is non-empty, then every
        // entry of allImages in order. For example, a cover plus three images gives four pages; an
        // empty cover with two images gives two.
        val urlList = ArrayList<String>()
        if(data.coverImage.isNotEmpty()) {
            urlList.add(data.coverImage)
        }
        for (i in 0 until data.allImages.size) {
            urlList.add(data.allImages[i].image)
        }
        val adapter = OtherProfileImageAdapter(
            this@OtherInterestedProfileActivity,
            urlList,
            this
        )
        findViewById<CustomViewPager>(R.id.viewPager).adapter = adapter
        // Binding the dots to the same pager gives one dot per url in the list.
        findViewById<DotsIndicator>(R.id.dots_indicator).setViewPager(findViewById<CustomViewPager>(R.id.viewPager))
    }

    private fun showPopUpWindow(anchor: View) {
        // A new popup and content view are built on every three-dot tap.
        val popupWindow = PopupWindow(this)
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = inflater.inflate(
            R.layout.menu_other_profile,
            null
        )
        // Focusable lets the popup take key input such as back, and the null background leaves
        // only the inflated menu's own styling.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.elevation = 20F
        popupWindow.setBackgroundDrawable(null)

        popupWindow.contentView = view
        // Drops the menu below the anchor, shifted 200 pixels left of its left edge.
        popupWindow.showAsDropDown(anchor, -200, 0)

        // The menu items are looked up in the inflated view after showing; each handler dismisses
        // the popup before acting.
        val menuReportUser = view.findViewById<TextView>(R.id.menuReportUser)
        val menuBlockUser = view.findViewById<TextView>(R.id.menuBlockUser)
        val menuCancel = view.findViewById<TextView>(R.id.menuCancel)

        menuCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        menuReportUser.setOnClickListener {
            popupWindow.dismiss()
            // Both report and block act on the profile's "user_id" extra, passed on as senderId.
            showReportUserDialog(intent.getStringExtra("user_id") ?: "")
        }
        menuBlockUser.setOnClickListener {
            popupWindow.dismiss()
            showBlockUserDialog(intent.getStringExtra("user_id") ?: "")
        }
    }

    /**
     * Asks for confirmation before reporting. Only Yes calls the API, whose result reaches the
     * getReportuser observer; No cancels the dialog without a request.
     */
    private fun showReportUserDialog(senderId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_report_user))
            .setMessage(getString(R.string.dialog_msg_report_user))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, _ ->
                dialog.dismiss()
                viewModel.callReportUserApi(senderId)
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, _ -> dialog?.cancel() }
            .show()
    }

    private fun showBlockUserDialog(senderId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_block_user))
            .setMessage(getString(R.string.dialog_msg_block_user))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, _ ->
                dialog.dismiss()
                // The block request body marks the user blocked under "isBlocked" and names them
                // by "id"; success is handled by the observeBlockUser observer.
                val map = HashMap<String, Any>()
                map["isBlocked"] = true
                map["id"] = senderId
                viewModel.blockUser(map)
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, _ -> dialog?.cancel() }
            .show()
    }

    /**
     * The adapter's isImage flag picks the screen: images open FullImageActivity with the "image"
     * extra, anything else opens VideoPlayerActivity with "video_url".
     */
    override fun onItemClicked(isImage: Boolean, url: String) {
        if (isImage) {
            val intent = Intent(this@OtherInterestedProfileActivity, FullImageActivity::class.java)
            intent.putExtra("image", url)
            startActivity(intent)
        } else {
            val intent =
                Intent(this@OtherInterestedProfileActivity, VideoPlayerActivity::class.java)
            intent.putExtra("video_url", url)
            startActivity(intent)
        }
    }
}
