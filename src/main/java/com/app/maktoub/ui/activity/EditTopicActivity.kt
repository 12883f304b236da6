/*
 * Lets the user edit an existing forum topic. The topic arrives as JSON in the "forum_data" intent
 * extra and is used to prefill the title, comment, media preview and audience buttons.
 * ForumViewModel loads the category list, and the spinner preselects the topic's category. Media
 * is added through a permission check, then a Photos/Videos dialog, then the Lassi picker. The
 * spinner and picker write categoryId, compressedFile and fileType, and the post click reads them
 * to send the edit request. A 200 response closes the screen with RESULT_OK.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.app.Activity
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
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getMultipartData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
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

class EditTopicActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: ForumViewModel
    /**
     * Holds the file sent as the "media" part, or null when no new attachment is chosen.
     * setSelectedImage fills it with a compressed copy, and onActivityResult fills it with the
     * picked file as is. The cancel button clears it.
     */
    var compressedFile: File? = null

    /**
     * Stays null when the extra is missing, because Gson returns null for null input. Nothing is
     * prefilled then, and the edit is sent with an empty forumId.
     */
    private var forumData: ResponseMyForum.MyTopic? = null
    /**
     * Ties the two picker launches in alertBox to the result branch in onActivityResult.
     */
    private val MEDIA_REQUEST_CODE = 876
    /**
     * Set to "image" or "video" only after a pick, so it stays empty until one happens.
     */
    private var fileType: String = ""
    /**
     * Starts as the topic's own category and is then overwritten by every spinner selection.
     * Choosing the hint row resets it to an empty string.
     */
    private var categoryId = ""
    /**
     * forumData is parsed before the category request starts, so setCategorySpinner can match the
     * topic's category when the list arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_topic)
        setUpData()
        tvTitle.text = getString(R.string.title_edit_post)
        initViewModel()
        initClick()
        setGravity()
    }

    private fun setGravity() {
        // Arabic aligns the inputs to the end and turns the back arrow 180 degrees so it points
        // the other way. Every other language aligns to the start and leaves the arrow as laid
        // out.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            edtTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            edtComment.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            btnBack.rotation = 180F
        } else {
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

    private fun setUpData() {
        forumData = Gson().fromJson(
            intent.getStringExtra("forum_data"),
            ResponseMyForum.MyTopic::class.java
        )

        // Seeding categoryId here means the topic keeps its category even if the category list
        // never loads.
        forumData?.let {
            categoryId = it.categoryId
            edtTitle.setText(forumData?.forumTitle)
            edtComment.setText(forumData?.forumComment)

            Glide.with(this)
                .load(forumData?.forumMedia)
                .centerCrop()
                .into(attachmentImageView)

            // The cases compare against lowercase strings: "both" and "all" both check rbBoth. Any
            // other value, including null or a capitalised one, leaves every button as the layout
            // sets it.
            when (forumData?.canView) {
                "Both".lowercase() -> {
                    rbBoth.isChecked = true
                }
                "All".lowercase() -> {
                    rbBoth.isChecked = true
                }
                "Male".lowercase() -> {
                    rbMale.isChecked = true
                }
                "Female".lowercase() -> {
                    rbFemale.isChecked = true
                }
            }
        }


    }

    private fun initViewModel() {
        // create() on a fresh NewInstanceFactory builds a new ForumViewModel directly, without
        // going through this activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)

        // Each observer hides the progress dialog first, since it may have been opened by the post
        // click.
        viewModel.validationError.observe(this, {
            ProgressDialogUtils.hideProgress()
            showToast(getString(it))
        })

        viewModel.observeError().observe(this, {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        })

        viewModel.observePostTopicResponse().observe(this, {
            ProgressDialogUtils.hideProgress()
            // Only status 200 closes the screen and reports RESULT_OK to the caller. Any other
            // status just hides the dialog and leaves the form open.
            if (it.status == 200) {
                setResult(RESULT_OK)
                finish()
            }
        })

        viewModel.observeLogout().observe(this, { message ->
            ProgressDialogUtils.hideProgress()
            showToast(message)
            logout()
        })

        viewModel.observeCategory().observe(this, {
            // On failure the toast shows the body message if present. Otherwise it parses the
            // error body as a ResponseCategory and uses its message, and runCatching turns
            // malformed JSON into null.
            if (it.code() == 200) {
                setCategorySpinner(it.body()!!.data)
            } else {
                showToast(it.body()?.message ?: it.errorBody()?.string()?.let { error ->
                    runCatching { Gson().fromJson(error, ResponseCategory::class.java)?.message }.getOrNull()
                })
            }
        })
        // Without a network the category list is never requested, so the spinner stays empty and
        // categoryId keeps the topic's value.
        if (isNetworkConnected()) {
            viewModel.callCategoryListApi()
        } else {
            showToast(getString(R.string.error_no_internet_message))
        }
    }

    /**
     * The hint sits at position 0, so category k is shown at position k + 1. Example: with
     * categories [A, B, C] and the topic in B, index becomes 1 and setSelection(2) picks B.
     * onItemSelected(2) then maps back to categories[1], which is B.
     */
    private fun setCategorySpinner(categories: ArrayList<ResponseCategory.Category>) {
        val list = ArrayList<String>()
        list.add(getString(R.string.select_category))
        var index = 0
        for (i in 0 until categories.size) {
            list.add(categories[i].category)
            if (categories[i]._id == forumData?.categoryId) {
                index = i
            }
        }
        val spinnerArrayAdapter = MySpinnerAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item, list
        )
        spinnerArrayAdapter.setLeftPaddingOfHint(0)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCategory.adapter = spinnerArrayAdapter
        spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Subtracting one undoes the shift caused by the hint row.
                categoryId = if (i == 0) {
                    ""
                } else {
                    categories[i - 1]._id
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // the first entry is the "select category" hint
        spinnerCategory.setSelection(index + 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.attachment_layout -> {
                checkPermission()
            }
            R.id.btnCancelAttachment -> {
                // Clearing compressedFile here means the next post sends no media part.
                btnCancelAttachment.visibility = View.GONE
                compressedFile = null
                attachmentImageView.setImageDrawable(null)
            }
            R.id.btnBack -> {
                finish()
            }
            R.id.btnPostTopic ->
                if (isNetworkConnected()) {
                    ProgressDialogUtils.showProgress(this, false)
                    // The checked button gives the same value a new post sends, whatever the
                    // language shown. With nothing checked, canView is sent as an empty string.
                    val canView = when (rgTopic.checkedRadioButtonId) {
                        R.id.rbMale -> "Male"
                        R.id.rbFemale -> "Female"
                        R.id.rbBoth -> "Both"
                        else -> ""
                    }
                    // With no new attachment, no media part is built and fileType stays empty.
                    viewModel.editForumApi(
                        forumId = forumData?._id ?: "",
                        userId = SharedPrefUtil.getInstance(this).uniqueId,
                        categoryId = categoryId,
                        title = edtTitle.text.toString(),
                        comment = edtComment.text.toString(),
                        viewTopic = canView,
                        file = compressedFile?.let {
                            // The part name "media" is the only field name given for the upload;
                            // the other fields go through editForumApi by name.
                            getMultipartData("media", it)
                        },
                        fileType = fileType
                    )
                } else {
                    showToast(getString(R.string.error_no_internet_message))
                }
        }
    }

    private fun checkPermission() {
        // The picker needs camera and storage access, so all three permissions are requested
        // together and the report is judged as a whole.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The Photos/Videos dialog opens only when every permission is granted.
                    if (report.areAllPermissionsGranted()) {
                        openImageSelector()
                    }
                    // A permanently denied permission can no longer be requested in the app, so
                    // the user is sent to this app's details page in system settings.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                        showToast(getString(R.string.error_permission_setting))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the request without a custom rationale lets the system prompt
                    // appear again.
                    token.continuePermissionRequest()
                }
            }).withErrorListener { showToast(getString(R.string.errorOccured)) }
            .onSameThread()
            .check()
    }

    private fun openImageSelector() {
        alertBox(getString(R.string.set_photo_and_videos))
    }

    @Throws(IOException::class)
    private fun setSelectedImage(selectedFile: File) {
        // Compression writes a new file, and that file, not the original, becomes the upload.
        compressedFile = Compressor(this).compressToFile(selectedFile)
        attachmentImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // With both caches disabled, Glide decodes the file every time, so a new file is never
        // shown from a stale cached preview.
        Glide.with(this)
            .load(compressedFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .skipMemoryCache(true)
            .into(attachmentImageView)
        btnCancelAttachment.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ImagePickerUtil sees every result first; the branch below handles only the Lassi request
        // code.
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MEDIA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val selectedMediaList =
                data?.getSerializableExtra("selected_media") as ArrayList<MiMedia>
            val mediaList = ArrayList<MiMedia>()
            // Only the first item is used. Both picker launches cap the count at one.
            mediaList.addAll(selectedMediaList)
            if (!mediaList.isEmpty()) {
                try {
                    Glide.with(this)
                        .asBitmap()
                        .load(mediaList[0].path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .into(attachmentImageView)

                    // An image suffix, in any case, marks the file as an image. Anything else
                    // counts as video.
                    fileType =
                        if (AppConstants.IMAGE_SUFFIXES.any { mediaList[0].path!!.endsWith(it, ignoreCase = true) }
                        ) {
                            "image"
                        } else {
                            "video"
                        }
                    // This path is uploaded without compression.
                    compressedFile = File(mediaList[0].path!!)
                    btnCancelAttachment.visibility = View.VISIBLE
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Photos is the positive button and opens an image-only picker. Videos is the negative button
     * and opens a video picker limited to 15 to 30 seconds and the listed formats. Both launches
     * share MEDIA_REQUEST_CODE, so onActivityResult tells image from video by the file suffix, not
     * by which button was pressed.
     */
    private fun alertBox(message: String) {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        startActivityForResult(
                            Lassi(this)
                                .with(LassiOption.CAMERA_AND_GALLERY) // pick from camera and gallery
                                .setMaxCount(1) // max images or videos count
                                .setGridSize(3) // grid size of media grid
                                .setMediaType(MediaType.IMAGE) // filter to show images or videos only
                                .setCompressionRation(10) // compress media by value
                                .setStatusBarColor(R.color.colorPrimaryDark) // status bar color
                                .setToolbarResourceColor(R.color.colorPrimary) // toolbar color
                                .setProgressBarColor(R.color.colorAccent) // progress bar color
                                .setPlaceHolder(R.drawable.ic_image_placeholder) // place holder for media
                                .setErrorDrawable(R.drawable.ic_image_placeholder) // error holder drawable for media
                                .setCropType(CropImageView.CropShape.RECTANGLE) // crop shape used in crop
                                .setCropAspectRatio(1, 1) // crop aspect ratio
                                .enableFlip() // option in crop to allow horizontal image flip
                                .enableRotate() // option in crop to allow 90 degree rotation
                                .build(),
                            MEDIA_REQUEST_CODE
                        )
                    }
                    DialogInterface.BUTTON_NEGATIVE ->
                        startActivityForResult(
                            Lassi(this)
                                .with(LassiOption.CAMERA_AND_GALLERY) // pick from camera and gallery
                                .setMaxCount(1) // max images or videos count
                                .setGridSize(3) // grid size of media grid
                                .setMediaType(MediaType.VIDEO) // filter to show images or videos only
                                .setCompressionRation(10) // compress media by value
                                .setMinTime(15) // defines minimum time of captured/selected video
                                .setMaxTime(30) // maximum time of captured/selected video
                                .setSupportedFileTypes("mp4", "mkv", "webm", "avi", "flv", "3gp") // filters list of videos by their type
                                .setStatusBarColor(R.color.colorPrimaryDark) // status bar color
                                .setToolbarResourceColor(R.color.colorPrimary) // toolbar color
                                .setProgressBarColor(R.color.colorAccent) // progress bar color
                                .setPlaceHolder(R.drawable.ic_image_placeholder) // place holder for media
                                .setErrorDrawable(R.drawable.ic_image_placeholder) // error holder drawable for media
                                .setCropType(CropImageView.CropShape.RECTANGLE) // crop shape used in crop
                                .setCropAspectRatio(1, 1) // crop aspect ratio
                                .enableFlip() // option in crop to allow horizontal image flip
                                .enableRotate() // option in crop to allow 90 degree rotation
                                .build(),
                            MEDIA_REQUEST_CODE
                        )

                }
            }

        // Dismissing the dialog without pressing a button launches nothing, and the current
        // attachment stays as it is.
        val builder = AlertDialog.Builder(this@EditTopicActivity)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.dialog_photos), dialogClickListener)
            .setNegativeButton(getString(R.string.dialog_videos), dialogClickListener).show()
    }

}
