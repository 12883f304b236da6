/*
 * Shows another user's profile, fetched by the "user_id" extra, and lets the viewer like, pass on,
 * favourite, report or block that user. Each action is sent through ProfileViewModel, and its
 * result comes back to an observer registered in initViewModel. On success the observer sets
 * RESULT_OK and finishes, so the calling screen learns that something changed. Intent extras
 * decide the rest: which buttons show, the like and favourite flags sent, the name row and the
 * verified badge. The profile observer keeps the matched user's name, image and id, which the like
 * observer later passes on to MatchActivity.
 */
package com.app.maktoub.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Resource
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.InterestedInAdapter
import com.app.maktoub.ui.adapter.OtherProfileImageAdapter
import com.app.maktoub.ui.listener.ImageVideoListener
import com.app.maktoub.ui.model.Profile
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast
import kotlinx.android.synthetic.main.activity_other_profile.*

class OtherProfileActivity : BaseActivity(), ImageVideoListener {

    // Assigned in initViewModel, which onCreate calls before initClicks, so every click listener
    // finds it set by the time it runs.
    lateinit var viewModel: ProfileViewModel
    // These three stay empty until a profile response with code 200 arrives. A like that matches
    // before then would pass empty strings to MatchActivity.
    private var matchName = ""
    private var matchedUserProfileImage = ""
    private var matchId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_profile)
        initViewModel()
        imgBack.setOnClickListener { finish() }
        initClicks()

        // The default is true, so the three action buttons are hidden only when a caller
        // explicitly passes "show_button" as false.
        if (intent.getBooleanExtra("show_button", true).not()) {
            imgInterested.visibility = View.GONE
            imgFavourite.visibility = View.GONE
            imgCancel.visibility = View.GONE
        }
        // For Arabic the back arrow is turned 180 degrees so it points the other way, and the
        // country text is aligned to the end.
        if (SharedPrefUtil.getInstance(this@OtherProfileActivity).languageCode == "ar") {
            imgBack.rotation = 180f
            txtCountry.gravity = Gravity.END
        } else
            txtCountry.gravity = Gravity.START
    }

    private fun initViewModel() {
        // Calling the factory's create directly builds a fresh ProfileViewModel that is not kept
        // in the activity's ViewModelStore. A recreated activity therefore gets a new instance and
        // fetches the profile again.
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(
                ProfileViewModel::class.java
            )

        // isNetworkConnected comes from BaseActivity. When it returns false, no request is made
        // and errorView is shown instead, but the observers below are still registered.
        if (isNetworkConnected()) {
            // This non-cancelable progress is hidden by the profile, logout or error observer.
            ProgressDialogUtils.showProgress(this@OtherProfileActivity, false)
            viewModel.getProfileOfOtherUser(intent.getStringExtra("user_id") ?: "")
        } else errorView.visibility = View.VISIBLE

        // Every observer below uses this activity as its lifecycle owner, so results are delivered
        // only while the activity is started.
        viewModel.observeLogout()
            .observe(this, Observer<String> {
                ProgressDialogUtils.hideProgress()
                showToast(it)
                logout()
            })

        viewModel.observeError().observe(this, Observer {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        })

        viewModel.observeOtherProfile().observe(this, Observer {
            ProgressDialogUtils.hideProgress()
            // mainLayout is made visible only here. Any other code hides the progress but shows no
            // profile and no message from this observer.
            if (it.code() == 200) {
                mainLayout.visibility = View.VISIBLE
                // body() and its data are force-unwrapped, so a 200 response without a body throws
                // here.
                setUpView(it.body()!!.data)
                matchName = it.body()!!.data.name
                matchedUserProfileImage = it.body()!!.data.displayImage
                matchId = it.body()!!.data._id
                println("OtherProfileActivity.initViewModel : $matchName")
            }
        })

        // Only SUCCESS is handled. Loading, error and other statuses of the report call produce no
        // progress dialog and no message.
        viewModel.getReportuser().observe(this, androidx.lifecycle.Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    it.data.let {
                        Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }
            }
        })

        // As with reporting, only SUCCESS is handled. The toast text comes from resources, not
        // from the response.
        viewModel.observeBlockUser().observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        this,
                        this.getString(R.string.msg_user_blocked),
                        Toast.LENGTH_LONG
                    ).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })

        viewModel.getLikeInfoResponse().observe(this, object : Observer<Resource<MatchResposne>> {
            override fun onChanged(resource: Resource<MatchResposne>) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        ProgressDialogUtils.hideProgress()
                        // When data is null the comparison is false, so the only effect is hiding
                        // the progress.
                        if (resource.data?.status == 200) {
                            showToast(this@OtherProfileActivity.getString(R.string.msg_liked_user))
                            setResult(Activity.RESULT_OK)
                            finish()
                            // finish() does not stop this method, so the match check still runs
                            // after it. The extras use the fields that the profile observer filled
                            // in earlier.
                            if (resource.data!!.data.matched) {
                                val intent =
                                    Intent(this@OtherProfileActivity, MatchActivity::class.java)
                                intent.putExtra("match_name", matchName)
                                intent.putExtra("matched_user_iamge", matchedUserProfileImage)
                                intent.putExtra("user_id", matchId)
                                startActivityForResult(intent, 12);
                            }
                        }

                    }
                    Status.OTHER -> {
                        ProgressDialogUtils.hideProgress()
                        // Only code 101 shows the server message. Any other OTHER code just hides
                        // the progress.
                        if (resource.code == 101)
                            showToast(resource.message, this@OtherProfileActivity)
                    }

                    // LOADING shows a non-cancelable progress dialog. SUCCESS, OTHER and ERROR
                    // each hide it again.
                    Status.LOADING -> ProgressDialogUtils.showProgress(this@OtherProfileActivity, false)
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(
                            this@OtherProfileActivity,
                            resource.errorValue!!
                        )
                    }

                }

            }

        })

        viewModel.observeUnlikeUser()
            .observe(this, object : Observer<Resource<MatchResposne>> {
                override fun onChanged(resource: Resource<MatchResposne>) {

                    when (resource.status) {
                        Status.SUCCESS -> {
                            ProgressDialogUtils.hideProgress()
                            // A pass closes the screen without a toast, and only when the response
                            // status is 200.
                            if (resource.data?.status == 200) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        Status.OTHER -> {
                            ProgressDialogUtils.hideProgress()
                            if (resource.code == 101)
                                showToast(resource.message, this@OtherProfileActivity)
                        }

                        Status.LOADING -> ProgressDialogUtils.showProgress(this@OtherProfileActivity, false)
                        Status.ERROR -> {
                            ProgressDialogUtils.hideProgress()
                            ErrorUtil.handlerGeneralError(
                                this@OtherProfileActivity,
                                resource.errorValue!!
                            )
                        }

                    }
                }

            })

        viewModel.getFavourateUnfavesponse().observe(this,
            object : Observer<Resource<MatchResposne>> {
                override fun onChanged(resource: Resource<MatchResposne>) {

                    when (resource.status) {
                        Status.SUCCESS -> {
                            ProgressDialogUtils.hideProgress()
                            // Unlike the like flow, this shows its toast and finishes on any
                            // SUCCESS, without checking the response status.
                            showToast(this@OtherProfileActivity.getString(R.string.tv_fav_profile))
                            setResult(Activity.RESULT_OK)
                            finish()

                        }
                        Status.OTHER -> {
                            ProgressDialogUtils.hideProgress()
                            if (resource.code == 101)
                                showToast(resource.message, this@OtherProfileActivity)
                        }

                        Status.LOADING -> ProgressDialogUtils.showProgress(this@OtherProfileActivity, false)
                        Status.ERROR -> {
                            ProgressDialogUtils.hideProgress()
                            ErrorUtil.handlerGeneralError(
                                this@OtherProfileActivity,
                                resource.errorValue!!
                            )
                        }

                    }
                }

            })
    }

    private fun initClicks() {
        imgThreeDot.setOnClickListener {
            showPopUpWindow(imgThreeDot)
        }

        imgInterested.setOnClickListener {
            val mapLike = HashMap<String, Any>()
            // A missing "user_id" is sent as an empty string. "like" comes from the caller's
            // "mark_interested" extra and defaults to false.
            mapLike["userLikeId"] = intent.getStringExtra("user_id") ?: ""
            mapLike["like"] = intent.getBooleanExtra("mark_interested", false)
            viewModel.sendLikeInfoResponse(mapLike)
        }

        imgFavourite.setOnClickListener {
            val mapFavourite = HashMap<String, Any>()
            mapFavourite["userFavouriteId"] = intent.getStringExtra("user_id") ?: ""
            // The favourite flag comes from the caller's "mark_favourite" extra, which defaults to
            // false.
            mapFavourite["favourite"] = intent.getBooleanExtra("mark_favourite", false)
            viewModel.sendFavUnFavInfoResponse(mapFavourite)
        }

        imgCancel.setOnClickListener {
            val mapLike = HashMap<String, Any>()
            mapLike["userLikeId"] = intent.getStringExtra("user_id") ?: ""
            // Passing always sends like=false, using the same key names as the like request but a
            // different ViewModel call.
            mapLike["like"] = false
            viewModel.callUnlikeUserApi(mapLike)
        }
    }

    private fun setUpView(it: Profile) {
        txtMyName.text = it.userName
        txtCountry.text =
            getString(R.string.tv__other_location, it.currentLocation, it.km.toString())

        // The full-name row appears only when the screen was opened with "from_chat" set to true.
        clName.visibility =
            if (intent.getBooleanExtra("from_chat", false)) View.VISIBLE else View.GONE

        txtname.text = it.name
        txtAge.text = it.age

        // A null gender leaves the layout's text unchanged.
        if (it.gender != null) txtGender.text = it.gender.capitalize()
        txtHeight.text = it.height
        txtOccupation.text = it.occupation
        txtRelationshipStatus.text = it.relationshipStatus
        txtBio.text = it.bio

        // The verified badge is driven by the intent extra, not by the fetched profile.
        imgProfileVerified.visibility =
            if (intent.getBooleanExtra("is_profile_verified", false)) View.VISIBLE else View.GONE

        rvInterested.layoutManager = GridLayoutManager(this@OtherProfileActivity, 2)
        rvInterested.adapter = InterestedInAdapter(it.interestedIn)

        // The slides are ordered as display image, then cover image, then every entry of
        // allImages. For example, display "a", an empty cover and allImages [b, c] give [a, b, c],
        // because empty or null display and cover values are skipped.
        val images = ArrayList<String>()
        if (it.displayImage != null && it.displayImage.isNotEmpty())
            images.add(it.displayImage)

        if (it.coverImage != null && it.coverImage.isNotEmpty())
            images.add(it.coverImage)

        for (item in 0 until it.allImages.size)
            images.add(it.allImages[item].image)

        // This activity is passed as the ImageVideoListener, so taps on a slide come back to
        // onItemClicked.
        val adapter = OtherProfileImageAdapter(this@OtherProfileActivity, images, this)
        viewPager.setAdapter(adapter)
        dots_indicator.setViewPager(viewPager)
    }

    private fun showPopUpWindow(anchorView: View) {
        val popupWindow = PopupWindow(this@OtherProfileActivity)

        val inflater: LayoutInflater =
            this@OtherProfileActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent, so any size set on its root in the layout file is
        // not applied. The popup's size is set explicitly below.
        val layout: View = inflater.inflate(R.layout.menu_other_profile, null)

        // Making the popup focusable lets it take touch and key focus, so touching outside or
        // pressing back closes it.
        popupWindow.isFocusable = true

        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        popupWindow.elevation = 20f;
        // With a null background drawable, only the inflated layout's own background is drawn.
        popupWindow.setBackgroundDrawable(null)
        popupWindow.contentView = layout
        // The -200 x offset is in pixels and moves the menu left of the three-dot anchor.
        popupWindow.showAsDropDown(anchorView, -200, 0)

        val menuReportUser = layout.findViewById<TextView>(R.id.menuReportUser)
        val menuBlockUser = layout.findViewById<TextView>(R.id.menuBlockUser)

        val menuCancel = layout.findViewById<TextView>(R.id.menuCancel)
        menuCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        menuReportUser.setOnClickListener {
            popupWindow.dismiss()
            // The popup is dismissed before the confirmation dialog opens. The id falls back to an
            // empty string when the extra is missing.
            showReportUserDialog(intent.getStringExtra("user_id") ?: "")
        }

        menuBlockUser.setOnClickListener {
            popupWindow.dismiss()
            showBlockUserDialog(intent.getStringExtra("user_id") ?: "")
        }
    }

    private fun showReportUserDialog(senderId: String) {
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_report_user))
            .setMessage(getString(R.string.dialog_msg_report_user))
            .setPositiveButton(getString(R.string.dialog_button_yes)) { dialog, _ ->
                dialog.dismiss()
                // The result of this call arrives through the getReportuser observer, which closes
                // the screen on SUCCESS.
                viewModel.callReportUserApi(
                    senderId
                )
            }
            .setNegativeButton(getString(R.string.dialog_button_no)) { dialog, _ ->
                dialog?.cancel()
            }

        builder.show()
    }

    private fun showBlockUserDialog(senderId: String) {
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_block_user))
            .setMessage(getString(R.string.dialog_msg_block_user))
            .setPositiveButton(getString(R.string.dialog_button_yes)) { dialog, _ ->
                dialog.dismiss()
                val blockUserMap = HashMap<String, Any>()
                // The request marks the user as blocked under the key "id". Its result is handled
                // by the observeBlockUser observer.
                blockUserMap["isBlocked"] = true
                blockUserMap["id"] = senderId
                viewModel.blockUser(blockUserMap)
            }
            .setNegativeButton(getString(R.string.dialog_button_no)) { dialog, _ ->
                dialog?.cancel()
            }

        builder.show()
    }

    // isImage decides where the tapped slide opens. Images go to FullImageActivity under "image",
    // and anything else goes to VideoPlayerActivity under "video_url".
    override fun onItemClicked(isImage: Boolean, url: String) {
        if (isImage) {
            val intent =
                Intent(this, FullImageActivity::class.java)
            intent.putExtra("image", url)
            startActivity(intent)
        } else {
            val intent =
                Intent(this, VideoPlayerActivity::class.java)
            intent.putExtra("video_url", url)
            startActivity(intent)
        }
    }
}
