/*
 * Uploads a verification photo or video and shows the resulting state: a tap on cv_image opens
 * ImagePickerUtil, whose callback passes the picked file to sendVerification, which previews it
 * and sends it through ProfileViewModel. Three observers close the progress dialog: a reply
 * updates SharedPrefUtil and redraws, a logout message ends the session, and an exception goes to
 * ErrorUtil. showVerificationState reads only the stored preferences, so the screen looks the same
 * on reopening.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getMultipartData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.android.synthetic.main.activity_profile_verified.*

/**
 * Profile verification: tapping the image card picks a photo or video of the user, which is sent
 * at once to userProfileVerify as the "profileVerifyMedia" part. The verified flag and the media
 * the server keeps are stored in SharedPrefUtil, and txtProfileVerified shows while the profile
 * is verified.
 */
class ProfileVerifiedActivity : BaseActivity() {

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_verified)
        // initViewModel runs before the first showVerificationState call, and the observers are
        // attached before any upload can start.
        initViewModel()
        imgBack.setOnClickListener { finish() }
        cv_image.setOnClickListener {
            ImagePickerUtil.selectImage(this, { file, _ -> sendVerification(file) }, "verify",
                isShowVideo = true, isForCrope = false, false)
        }
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
        showVerificationState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to ImagePickerUtil, the helper that began the pick in onCreate.
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        viewModel.observeProfileVerification().observe(this) { response ->
            ProgressDialogUtils.hideProgress()
            // The repo posts only 200 replies here.
            response.body()?.let { body ->
                SharedPrefUtil.getInstance(this).isProfileVerified = body.data.isProfileVerified
                // A null media path is stored as an empty string, which showVerificationState
                // treats as no image and so leaves the current preview.
                SharedPrefUtil.getInstance(this).profileVerifyImage = body.data.profileVerifyMedia ?: ""
                showToast(body.message)
                showVerificationState()
            }
        }
        viewModel.observeLogout().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }
        viewModel.observeError().observe(this) {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        }
    }

    private fun sendVerification(file: File) {
        if (!isNetworkConnected()) {
            showToast(getString(R.string.error_no_internet_message))
            return
        }
        // The picked file is previewed with both caches skipped, so a new pick that reuses the
        // same path still shows fresh content.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .centerCrop().into(imgCoverPhoto)
        ProgressDialogUtils.showProgress(this, false)
        viewModel.callProfileVerificationApi(getMultipartData("profileVerifyMedia", file))
    }

    private fun showVerificationState() {
        val pref = SharedPrefUtil.getInstance(this)
        txtProfileVerified.visibility = if (pref.isProfileVerified) View.VISIBLE else View.GONE
        // With no stored media the cover keeps what it has, such as a preview just drawn by
        // sendVerification.
        if (pref.profileVerifyImage.isNotEmpty()) {
            Glide.with(this).load(pref.profileVerifyImage).centerCrop().into(imgCoverPhoto)
        }
    }
}
