/*
 * Shows the signed-in user's profile from ProfileViewModel: onResume requests it when online, and
 * the observer set up in initViewModel hides the progress dialog and, by status, fills the views,
 * reports a thrown error, or shows the server's text. setUpView copies the fields into the text
 * views and turns the image list into the photo grid, whose video taps come back through
 * onVideoPlayed.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.MyAccountPhotoAdapter
import com.app.maktoub.ui.listener.VideoListener
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.MyAccountDetailModel
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_my_account.*

/**
 * The signed-in user's own profile as the server has it (getProfileDetails), reloaded on every
 * resume so changes made in EditInfoActivity, which imgEdit opens, show on return.
 */
class MyAccountActivity : BaseActivity(), VideoListener {

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        // initViewModel must run here, before onResume calls the view model, so the observer is in
        // place to hide the progress dialog.
        initViewModel()
        imgBack.setOnClickListener { finish() }
        imgEdit.setOnClickListener { startActivity(Intent(this, EditInfoActivity::class.java)) }
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    override fun onResume() {
        super.onResume()
        // Offline, no progress dialog is shown, so nothing has to hide it.
        if (isNetworkConnected()) {
            ProgressDialogUtils.showProgress(this, false)
            viewModel.getMyAccountDetailRequest()
        } else {
            showToast(getString(R.string.error_no_internet_message))
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        viewModel.getMyAccountDetailResponse().observe(this) {
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                // A success whose body or data is null changes no view.
                Status.SUCCESS -> it.data?.data?.let { data -> setUpView(data) }
                Status.ERROR -> ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                // A refusal shows the server's text; an ended session (440) also logs out.
                Status.OTHER -> {
                    showToast(it.message)
                    if (it.code == AppConstants.LOGOUT) logout()
                }
                else -> {}
            }
        }
    }

    private fun setUpView(data: MyAccountDetailModel.Data) {
        Glide.with(this).load(data.displayImage).placeholder(R.drawable.profile_pic).into(iVUserProfile)
        txtName.text = data.name
        txtUserName.text = data.userName
        txtEmail.text = data.email
        // When countryCode is empty the joined text starts with a space, which trim removes.
        txtPhone.text = "${data.countryCode} ${data.phone}".trim()
        // The server sends the date as an ISO timestamp; the day is its first part.
        txtDOB.text = data.dob.substringBefore("T")
        txtGender.text = data.gender
        txtHeight.text = data.height
        txtOccupation.text = data.occupation
        txtRelationshipStatus.text = data.relationshipStatus
        txtBio.text = data.bio
        // The photo adapter takes the login model's image type, which has the same fields.
        val images = data.allImages.map { LoginResponse.AllImage(it.image, it._id, it.status) }
        // The layout manager and adapter are replaced on every successful load, so each resume
        // rebuilds the grid from the latest list, three photos per row.
        rvPhotos.layoutManager = GridLayoutManager(this, 3)
        rvPhotos.adapter = MyAccountPhotoAdapter(images, this)
    }

    override fun onVideoPlayed(url: String) {
        // The tapped item's URL goes to the player under the "video_url" extra.
        startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("video_url", url))
    }
}
