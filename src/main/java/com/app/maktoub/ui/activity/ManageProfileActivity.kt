/*
 * Collects a nickname, a required cover photo and optional gallery media, then submits them and,
 * on a 200 response, stores the returned account data in shared preferences and opens
 * HomeActivity. The cover photo comes from ImagePickerUtil once Dexter reports that camera and
 * storage permissions are granted. Gallery items come back from the Lassi picker through
 * onActivityResult. Three lists share the gallery state: imageListOne holds picked MiMedia,
 * imageList their file paths, and uriImageList the URIs shown by PersonMediaAdapter plus a
 * trailing add tile. imageUpload turns imageList into multipart parts only at submit time.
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
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.PersonMediaAdapter
import com.app.maktoub.ui.listener.PhotoListener
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.PermissionUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getImageFilePart
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.switchActivityWithFinishAffinity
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
import kotlinx.android.synthetic.main.activity_manage_profile.*
import java.io.File
import java.io.FileNotFoundException
import okhttp3.MultipartBody

/**
 * Registers itself as the PhotoListener for its own adapter, so tile taps and removals come back
 * to onClickListener and onPhotoRemoved.
 */
class ManageProfileActivity : BaseActivity(), PhotoListener {

    /**
     * Request code whose result carries file paths under the "result" extra; onActivityResult
     * appends those paths to imageList.
     */
    private val OPEN_MEDIA_PICKER: Int = 1
    /**
     * Compressed cover image; null means no cover is chosen, and submitInfo refuses to send in
     * that case.
     */
    var compressedFile: File? = null
    /**
     * URIs shown by mediaAdapter; this list is changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private val uriImageList: ArrayList<Uri> = ArrayList()
    var imageList: ArrayList<String> = ArrayList()
    /**
     * Picks accumulate here across picker returns, because onActivityResult adds to it without
     * clearing, and imageList is rebuilt from it.
     */
    var imageListOne: ArrayList<MiMedia> = ArrayList()
    /**
     * Request code used by both Lassi launches in alertBox, so photo and video results take the
     * same branch in onActivityResult.
     */
    private var MEDIA_REQUEST_CODE = 123
    lateinit var viewModel: SignupViewModel
    /**
     * Buffer that imageUpload clears and refills on every call.
     */
    var userMediaList: MutableList<MultipartBody.Part> = ArrayList()
    private var permissionsUtil: PermissionUtil? = null

    /**
     * Created on first use with this activity as its listener; onCreate touches it first.
     */
    private val mediaAdapter: PersonMediaAdapter by lazy {
        PersonMediaAdapter(this)
    }

    /**
     * Seeds the gallery with only the add tile, then wires the view model and click listeners;
     * setGravity runs last to adjust the layout for Arabic.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_profile)
        permissionsUtil = PermissionUtil()
        // The submit button sits inside the included inc_submit layout, so it is looked up through
        // that view.
        val btnSubmit = findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit)
        btnSubmit.text = getString(R.string.next)
        // Same scale type that imgCancelCover restores with the camera icon; openImageSelector
        // switches to CENTER_CROP once a real photo is shown.
        imgCoverPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Trailing tile that lets the user add media
        uriImageList.add(Uri.parse("android.resource://com.example.project/2131167292"))
        rvSetPhoto.adapter = mediaAdapter
        mediaAdapter.updateList(uriImageList)
        mediaAdapter.notifyDataSetChanged()
        initializeViewModel()
        setOnClickListener()
        setGravity()
    }

    /**
     * With language code "ar", aligns the nickname field to the end and turns the back arrow 180
     * degrees; any other code gets start alignment.
     */
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            edtUserName.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            imgBack.rotation = 180f
        } else {
            edtUserName.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    private fun setOnClickListener() {
        imgBack.setOnClickListener {
            finish()
        }
        imgCoverPhoto.setOnClickListener {
            chooseFile()
        }
        val btnSubmit = findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit)
        btnSubmit.setOnClickListener {
            submitInfo()
        }
        // Clearing resets compressedFile, so submitInfo will demand a new cover, and brings back
        // the camera icon look.
        imgCancelCover.setOnClickListener {
            compressedFile = null
            imgCancelCover.visibility = View.GONE
            imgCoverPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imgCoverPhoto.setImageResource(R.drawable.ic_camera)
        }
    }


    /**
     * Checks run in order and stop at the first failure: empty nickname, nickname under three
     * characters, then missing cover. For example "ab" fails the length check, while "abc" with a
     * cover sends the request with the stored userId and the parts from imageUpload.
     */
    private fun submitInfo() {
        when {
            edtUserName.getString().isEmpty() -> {
                showToast(getString(R.string.error_nickname))
            }
            edtUserName.getString().length < 3 -> {
                showToast(getString(R.string.error_nickname_length))
            }
            compressedFile == null -> {
                showToast(getString(R.string.error_select_cover_image))
            }
            else -> {
                // The progress dialog is hidden in the response, nickname and error observers.
                ProgressDialogUtils.showProgress(this@ManageProfileActivity, false)
                viewModel.sendManageInfoRequest(
                    edtUserName.getString(),
                    SharedPrefUtil.getInstance(this).userId,
                    compressedFile,
                    imageUpload()
                )
            }
        }
    }

    private fun initializeViewModel() {
        // create is called directly on the factory, so the instance is built here and is not kept
        // in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)
        // Only a 200 response is acted on: the body is copied field by field into preferences, the
        // user is marked logged in, and HomeActivity is opened.
        viewModel.getManageInfoResponse().observe(this) {
            if (it.code() == 200) {
                ProgressDialogUtils.hideProgress()
                // The returned accessToken is stored under userId, replacing the value that was
                // sent with the request.
                SharedPrefUtil.getInstance(this).userId = it.body()!!.accessToken
                SharedPrefUtil.getInstance(this).userMongoId = it.body()!!.data._id
                SharedPrefUtil.getInstance(this).verifyPhone = it.body()!!.data.verifyPhone
                // currentLocation fills both location and nearLocation; location is overwritten
                // below when the response carries a place.
                SharedPrefUtil.getInstance(this).location =
                    it.body()!!.data.currentLocation
                SharedPrefUtil.getInstance(this).nearLocation =
                    it.body()!!.data.currentLocation
                SharedPrefUtil.getInstance(this).isSocialLogin =
                    it.body()!!.data.signupType == "SOCIAL"
                SharedPrefUtil.getInstance(this).minAge = it.body()!!.data.startAge.toString()
                SharedPrefUtil.getInstance(this).maxAge = it.body()!!.data.endAge.toString()
                SharedPrefUtil.getInstance(this).minDistance =
                    it.body()!!.data.minDistance.toString()
                SharedPrefUtil.getInstance(this).maxDistance =
                    it.body()!!.data.maxDistance.toString()
                if (it.body()!!.data.location != null) {
                    if (it.body()!!.data.location.place != null) {
                        SharedPrefUtil.getInstance(this).location =
                            it.body()!!.data.location.place
                        // Coordinates are read as longitude then latitude, so [46.7, 24.7] stores
                        // latitude 24.7 and longitude 46.7; any other array size leaves both
                        // untouched.
                        if (it.body()!!.data.location.coordinates.size == 2) {
                            SharedPrefUtil.getInstance(this).latitude =
                                it.body()!!.data.location.coordinates[1].toDouble().toString()
                            SharedPrefUtil.getInstance(this).longitude =
                                it.body()!!.data.location.coordinates[0].toDouble().toString()
                        }
                    }
                }
                SharedPrefUtil.getInstance(this).completeProfile =
                    it.body()!!.data.manageProfileComplete
                SharedPrefUtil.getInstance(this).personalInfoComplete =
                    it.body()!!.data.personalInfoComplete
                // The whole body is kept as JSON as well as in the separate fields above.
                SharedPrefUtil.getInstance(this).loginResponse = Gson().toJson(it.body()!!)
                SharedPrefUtil.getInstance(this).isLogin = true
                switchActivityWithFinishAffinity(this, HomeActivity())
            }
        }
        // A nickname-exists result ends the wait and shows the returned message as a toast.
        viewModel.observeNickNameExist().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
        }
        // Any error also hides the progress dialog before ErrorUtil handles it.
        viewModel.observeError().observe(this) {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, it)
        }
    }


    /**
     * Asks for camera and both storage permissions together. The picker opens only when all are
     * granted; a permanent denial of any one shows the settings dialog, and a denial that is not
     * permanent does nothing.
     */
    private fun chooseFile() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        openImageSelector()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showPermissionDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the token lets the system permission prompt appear again without
                    // a custom rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // A Dexter failure only shows a generic error toast; no picker opens.
                showToast(getString(R.string.errorOccured))
            }
            .onSameThread()
            .check()
    }

    /**
     * Offers the app's own details page in system settings, built from this package's name, where
     * denied permissions can be turned on by hand.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_permission_denied))
            .setMessage(getString(R.string.error_permission_setting))
            .setPositiveButton(getString(R.string.dialog_grant)) { dialog: DialogInterface?, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                dialog?.cancel()
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface?, _: Int -> dialog?.cancel() }
            .show()
    }

    /**
     * The callback compresses the picked file into compressedFile, which is what gets uploaded,
     * while Glide shows the uncompressed file with disk and memory caching off.
     */
    private fun openImageSelector() {
        ImagePickerUtil.selectImage(
            this,
            { file: File?, uri: Uri? ->
                compressedFile = file?.let { Compressor(this).compressToFile(it) }

                imgCoverPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this)
                    .load(Uri.fromFile(file))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgCoverPhoto)
                imgCancelCover.visibility = View.VISIBLE
                file?.let { Log.d("path", it.toString()) }
            },
            "user",
            isShowVideo = false,
            isForCrope = false,
            false
        )
    }

    /**
     * Every result is first passed to ImagePickerUtil so the cover-photo flow can finish; the
     * branches below handle gallery picks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == MEDIA_REQUEST_CODE) {
            val selectedMedia =
                data.getSerializableExtra("selected_media") as ArrayList<MiMedia>
            // imageList and uriImageList are rebuilt from all picks so far, so picking 2 images
            // and then 3 gives 5 paths and 5 URIs before the add tile is appended.
            imageList.clear()
            imageListOne.addAll(selectedMedia)
            uriImageList.clear()
            for (media in imageListOne) {
                try {
                    imageList.add(media.path!!)
                    val image = Uri.fromFile(File(media.path))
                    uriImageList.addAll(listOf(image))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            // The add tile is appended only below six entries: 5 media give 6 tiles, while 6 media
            // get no add tile.
            if (uriImageList.size < 6) {
                uriImageList.add(Uri.parse("android.resource://com.example.project/2131167292"))
            }
            mediaAdapter.notifyDataSetChanged()
        }
        if (requestCode == OPEN_MEDIA_PICKER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // These paths are appended to imageList without clearing it, and the shown list is
                // rebuilt from all of them.
                val selectedMedias: ArrayList<String> = data.getStringArrayListExtra("result")!!
                imageList.addAll(selectedMedias)
                uriImageList.clear()
                for (media in imageList) {
                    try {
                        val image = Uri.fromFile(File(media))
                        uriImageList.addAll(listOf(image))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                if (uriImageList.size < 6) {
                    uriImageList.add(Uri.parse("android.resource://com.example.project/2131167292"))
                }
                mediaAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds one "image" part per stored path; with an empty imageList it returns the emptied
     * buffer.
     */
    fun imageUpload(): MutableList<MultipartBody.Part> {
        userMediaList.clear()
        if (imageList.isNotEmpty()) {
            for (image in imageList) {
                val file = File(image)
                userMediaList.add(getImageFilePart("image", File(file.absolutePath)))
            }
        }
        return userMediaList
    }

    /**
     * A tap on any tile, whatever its position, asks whether to pick photos or videos.
     */
    override fun onClickListener(position: Int) {
        alertBox(getString(R.string.set_photo_and_videos))
    }

    /**
     * Removes the entry at the same index from all three lists, then puts the add tile back if the
     * list emptied or the adapter reports it missing. The URI is removed by value, so the first
     * URI equal to the one at index goes.
     */
    override fun onPhotoRemoved(index: Int) {
        Log.e("size", "${imageListOne.size.toString()}_$index")
        imageListOne.removeAt(index)
        uriImageList.remove(uriImageList[index])
        imageList.removeAt(index)

        if (uriImageList.isEmpty() || mediaAdapter.isUploadItemMissing()) {
            uriImageList.add(Uri.parse("android.resource://com.example.project/2131167292"))
        }
        mediaAdapter.notifyDataSetChanged()
    }

    /**
     * Results go to PermissionUtil's static handler rather than to the permissionsUtil field.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }


    /**
     * Both buttons open Lassi for up to five items with compression 10 and a 1:1 rectangle crop.
     * Photos picks images, while Videos picks video with min and max times of 15 and 30 in the
     * listed formats. Both return under MEDIA_REQUEST_CODE.
     */
    private fun alertBox(str: String) {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    startActivityForResult(
                        Lassi(this)
                            .with(LassiOption.CAMERA_AND_GALLERY)
                            .setMaxCount(5)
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
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    startActivityForResult(
                        Lassi(this)
                            .with(LassiOption.CAMERA_AND_GALLERY)
                            .setMaxCount(5)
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
                            .build(),
                        MEDIA_REQUEST_CODE
                    )
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(str).setPositiveButton(
            getString(R.string.dialog_photos),
            dialogClickListener
        ).setNegativeButton(getString(R.string.dialog_videos), dialogClickListener).show()
    }
}
