/*
 * Lets the user write a forum topic with a title, comment, category, gender audience and at most
 * one photo or video attachment, then sends it through ForumViewModel. onCreate sets up the view
 * model observers and starts the category request, so the spinner is filled only when that
 * response arrives, and picking an entry sets categoryId. Tapping the attachment area checks
 * permissions, then a dialog lets the user choose photo or video, which opens the Lassi picker.
 * onActivityResult stores the chosen file and its fileType. Posting sends the form fields with
 * those two values, and a status of 200 closes the screen with RESULT_OK.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.base.MySpinnerAdapter
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.model.ResponseCategory
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getMultipartData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.lassi.presentation.cropper.CropImageView
import id.zelory.compressor.Compressor
import kotlinx.android.synthetic.main.activity_post_topic.*
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Acts as the one click listener for the four views registered in initClick, and onClick picks the
 * action by view id.
 */
class PostTopicActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: ForumViewModel
    /**
     * Stays empty until a real category is picked, goes back to empty when the hint entry is
     * picked, and is passed unchanged to callPostTopicApi.
     */
    private var categoryId: String = ""
    /**
     * Set to "image" or "video" in onActivityResult and stays empty if no media was ever picked.
     */
    private var fileType: String = ""
    /**
     * The attachment to upload, where null means none; onClick checks for null to decide whether
     * the attachment area opens the picker.
     */
    var compressedFile: File? = null
    /**
     * Both Lassi launches in alertBox use this request code, so onActivityResult treats a photo
     * result and a video result the same way.
     */
    private val MEDIA_REQUEST_CODE = 876

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the calls below, because they use its synthetic view
        // references.
        setContentView(R.layout.activity_post_topic)
        initViewModel()
        initClick()
        setGravity()
    }

    private fun setGravity() {
        // With language code "ar", the text fields align to the end and the back arrow turns 180
        // degrees; any other code aligns them to the start.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar"){
            edtTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            edtComment.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            btnBack.rotation = 180F
        }else{
            edtTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            edtComment.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    private fun initClick() {
        attachment_layout.setOnClickListener(this)
        btnCancelAttachment.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnPostTopic.setOnClickListener(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)
        // The value is a string resource id, so getString turns it into text. The progress dialog
        // shown by btnPostTopic is hidden first.
        viewModel.validationError.observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(getString(it))
        }
        viewModel.observeError().observe(this) {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        }
        // Only status 200 closes the screen; any other status hides the progress dialog and keeps
        // the form open for another try.
        viewModel.observePostTopicResponse().observe(this) {
            ProgressDialogUtils.hideProgress()
            if (it.status == 200) {
                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.observeCategory().observe(this, {
            // A non-200 HTTP code shows the body's message, or the generic error string if there
            // is none. A 200 code expects a non-null body.
            if (it.code() == 200) {
                setCategorySpinner(it.body()!!.data)
            } else showToast(it.body()?.message ?: getString(R.string.errorOccured))
        })
        viewModel.observeLogout().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }

        // The categories are requested only when online; otherwise the spinner stays empty and
        // categoryId stays "".
        if (isNetworkConnected()) {
            viewModel.callCategoryListApi()
        } else showToast(getString(R.string.error_no_internet_message))
    }

    /**
     * Puts the hint at index 0, so the spinner list is one entry longer than arr; for example,
     * three categories give four entries.
     */
    private fun setCategorySpinner(arr: ArrayList<ResponseCategory.Category>) {
        val list: ArrayList<String> = ArrayList<String>()
        list.add(getString(R.string.select_category))
        for (i in arr.indices) {
            list.add(arr[i].category)
        }
        val adapter = MySpinnerAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item, list
        )
        adapter.setLeftPaddingOfHint(0)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCategory.adapter = adapter

        spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinner positions are one ahead of arr, so position 2 maps to arr[1]._id and
            // position 0 clears the selection.
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Position 0 is the "select category" hint
                categoryId = if (position == 0) "" else arr[position - 1]._id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // While a file is attached, taps here do nothing; the user must cancel the current
            // attachment before picking another.
            R.id.attachment_layout -> { if (compressedFile == null) checkPermission() }
            R.id.btnBack -> finish()
            R.id.btnCancelAttachment -> {
                // Hides the cancel button and clears both the file and the preview, so the next
                // tap on the attachment area opens the picker again.
                btnCancelAttachment.visibility = View.GONE
                compressedFile = null
                attachmentImageView.setImageDrawable(null)
            }
            R.id.btnPostTopic -> {
                if (isNetworkConnected()) {
                    ProgressDialogUtils.showProgress(this, false)
                    // Male wins if checked, then Female; if neither radio button is checked the
                    // value is "Both".
                    val gender = if (rbMale.isChecked) "Male"
                    else if (rbFemale.isChecked) "Female"
                    else "Both"
                    // The progress dialog stays up until one of the observers in initViewModel
                    // fires. The attachment is sent as the multipart part "media", or as null when
                    // no file is held.
                    viewModel.callPostTopicApi(
                        SharedPrefUtil.getInstance(this).uniqueId,
                        categoryId,
                        edtTitle.text.toString(),
                        edtComment.text.toString(),
                        gender,
                        compressedFile?.getMultipartData("media"),
                        fileType
                    )
                } else {
                    showToast(getString(R.string.error_no_internet_message))
                }
            }
        }
    }

    /**
     * Asks for camera and storage permissions together; the picker dialog opens only from the
     * grant path of the listener.
     */
    private fun checkPermission() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks run one after the other: a full grant opens the dialog, and a
                    // permanent denial opens this app's settings page with a toast. A denial that
                    // is not permanent does nothing.
                    if (report.areAllPermissionsGranted()) {
                        openImageSelector()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                        showToast(getString(R.string.error_permission_setting))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?, token: PermissionToken
                ) {
                    // Goes on with the request without showing a rationale, so the system prompt
                    // appears again.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // Any Dexter error only shows the generic message, and the picker is not opened.
                showToast(getString(R.string.errorOccured))
            }
            .onSameThread()
            .check()
    }

    /**
     * Opens the photo or video choice dialog with a fixed prompt string.
     */
    private fun openImageSelector() {
        val message: String = getString(R.string.set_photo_and_videos)
        alertBox(message = message)
    }

    @Throws(IOException::class)
    private fun setSelectedImage(selectedFile: File) {
        compressedFile = Compressor(this).compressToFile(selectedFile)
        attachmentImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(compressedFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .skipMemoryCache(true)
            .into(attachmentImageView)
        btnCancelAttachment.visibility = View.VISIBLE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to ImagePickerUtil first; only a Lassi result with RESULT_OK is
        // handled below.
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)

        if (requestCode == MEDIA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cast expects Lassi's "selected_media" extra to be an ArrayList of MiMedia.
            val selectedMediaList = data?.getSerializableExtra("selected_media") as ArrayList<MiMedia>
            val mediaList = ArrayList<MiMedia>()
            mediaList.addAll(selectedMediaList)

            // Both pickers allow at most one item, so only the first entry is read.
            if (mediaList.isNotEmpty()) {
                try {
                    Glide.with(this).asBitmap()
                        .load(mediaList[0].path).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(attachmentImageView!!)

                    // Image extensions are sent as "image", anything else as "video"
                    fileType = when {
                        // Matching ignores case, so if IMAGE_SUFFIXES holds ".jpg", a path ending
                        // in ".JPG" gives "image"; a path that matches no suffix gives "video".
                        AppConstants.IMAGE_SUFFIXES.any { mediaList[0].path!!.endsWith(it, ignoreCase = true) } -> "image"
                        else -> "video"
                    }
                    // The picked file is stored as it is, without further compression, and is
                    // uploaded by the next btnPostTopic tap.
                    compressedFile = File(mediaList[0].path!!)
                    btnCancelAttachment!!.visibility = View.VISIBLE
                } catch (e: FileNotFoundException) {
                    // Only FileNotFoundException is caught here, and it is only logged; fileType
                    // and the file may stay as they were before.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun alertBox(message: String) {
        // The positive button opens Lassi for images and the negative button opens it for videos.
        // Both use one item, a 3-column grid, a 1:1 rectangular crop and MEDIA_REQUEST_CODE.
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> startActivityForResult(
                    Lassi(this)
                        .with(LassiOption.CAMERA_AND_GALLERY)
                        .setMaxCount(1)
                        .setGridSize(3)
                        .setMediaType(MediaType.IMAGE)
                        .setCompressionRation(10)
                        .setStatusBarColor(R.color.colorPrimaryDark)
                        .setToolbarResourceColor(R.color.colorPrimary)
                        .setProgressBarColor(R.color.colorAccent)
                        .setPlaceHolder(R.drawable.ic_image_placeholder)
                        .setErrorDrawable(R.drawable.ic_image_placeholder)
                        .setCropType(CropImageView.CropShape.RECTANGLE)
                        .setCropAspectRatio(1, 1)
                        .enableFlip()
                        .enableRotate()
                        .build(), MEDIA_REQUEST_CODE
                )
                // The video picker also sets a minimum time of 15 and a maximum time of 30, and
                // accepts only the listed container extensions.
                DialogInterface.BUTTON_NEGATIVE -> startActivityForResult(
                    Lassi(this)
                        .with(LassiOption.CAMERA_AND_GALLERY)
                        .setMaxCount(1)
                        .setGridSize(3)
                        .setMediaType(MediaType.VIDEO)
                        .setCompressionRation(10)
                        .setMinTime(15)
                        .setMaxTime(30)
                        .setSupportedFileTypes("mp4", "mkv", "webm", "avi", "flv", "3gp")
                        .setStatusBarColor(R.color.colorPrimaryDark)
                        .setToolbarResourceColor(R.color.colorPrimary)
                        .setProgressBarColor(R.color.colorAccent)
                        .setPlaceHolder(R.drawable.ic_image_placeholder)
                        .setErrorDrawable(R.drawable.ic_image_placeholder)
                        .setCropType(CropImageView.CropShape.RECTANGLE)
                        .setCropAspectRatio(1, 1)
                        .enableFlip()
                        .enableRotate()
                        .build(), MEDIA_REQUEST_CODE
                )
            }
        }

        // The dialog has no neutral button, so closing it without choosing starts no picker and
        // leaves the attachment unchanged.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
            .setMessage(message)
            .setPositiveButton(getString(R.string.dialog_photos), dialogClickListener)
            .setNegativeButton(getString(R.string.dialog_videos), dialogClickListener).show()
    }
}
