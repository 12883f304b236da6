/*
 * Lets a signed-in user edit their stored profile: names, phone, email, birth date, bio, height,
 * occupation, gender, relationship status, interests, profile and cover pictures, and a gallery of
 * extra media. The form is filled from the login response JSON kept in SharedPrefUtil, and each
 * save passes validateValues before SignupViewModel sends a multipart request. A changed phone
 * number goes first to a mobile check and then to an OTP screen, and only a verified result
 * reaches editProfile. Three parallel lists track gallery items by index. The observers in
 * initializeViewModel write successful results back into the stored login JSON.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.base.SpinnerAdapter
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.ProfileImageAdapter
import com.app.maktoub.ui.adapter.SelectedInterestedAdapter
import com.app.maktoub.ui.listener.MediaListener
import com.app.maktoub.ui.listener.PhotoListener
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.ui.model.InterestedModel
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getImageFilePart
import com.app.maktoub.utils.getMultipartData
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.switchActivity
import com.app.maktoub.utils.switchStartActivityForResultWithIntent
import com.app.maktoub.utils.toEditable
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.CallbackManager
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
import kotlinx.android.synthetic.main.activity_edit_info.*
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The callbacks near the end of the class come from the photo and interest adapters, which are
 * built with this activity as their listener.
 */
class EditInfoActivity : BaseActivity(), MediaListener, PhotoListener {
    /**
     * Activity results are forwarded to it only when it is non-null.
     */
    var callbackManager: CallbackManager? = null
    lateinit var viewModel: SignupViewModel
    /**
     * Request code for both Lassi picker launches in alertBox; onActivityResult reads their
     * selected media under it.
     */
    private var MEDIA_REQUEST_CODE = 123
    /**
     * Chip labels shown by adapter, kept in the same order as selectedInterest so that one chip
     * position removes the matching interest in onItemRemoveListener.
     */
    var list: ArrayList<InterestedModel> = ArrayList()
    /**
     * Interests sent on save; editProfile sends only their _id values.
     */
    var selectedInterest: ArrayList<InterestedInResponse.InterestedIn> = ArrayList()
    val adapter by lazy { SelectedInterestedAdapter(list, this) }
    /**
     * Profile picture picked in this session. When it is null, editProfile goes ahead only if
     * isProfileAlreadySelected is true.
     */
    var compressedFileProfile: File? = null
    /**
     * Cover picture picked in this session, already compressed, and sent as coverImage only when
     * non-null.
     */
    var compressedFile: File? = null
    /**
     * Server value of the relationship spinner, taken from statusValues rather than from the
     * localized label.
     */
    var relationshipStatus: String? = null
    private val mediaAdapter by lazy { ProfileImageAdapter(this) }
    /**
     * Upload list parallel to allImageList: a local path for media picked here, or an empty string
     * for media already on the server, so imageUpload sends only new files.
     */
    var imageList: ArrayList<String> = ArrayList()
    /**
     * True when the server already has a profile picture. It lets editProfile proceed without a
     * new one and is cleared when that picture is deleted.
     */
    private  var isProfileAlreadySelected = false

    /**
     * Every gallery item in display order: server URLs first, then local paths picked in this
     * session.
     */
    private var allImageList: ArrayList<String> = ArrayList()
    /**
     * Server id for each gallery position, or an empty string for items not yet uploaded;
     * onPhotoRemoved calls the delete API only for non-empty ids.
     */
    private var imageIdList: ArrayList<String> = ArrayList()
    /**
     * Phone and country code as loaded, compared on save to decide whether the number changed.
     */
    private var oldMobileNumber = "";
    private var oldCountryCode = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_info)
        imgCoverPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
        rvInterested.adapter = adapter
        rvSetPhoto.adapter = mediaAdapter
        // Must run before setData, which calls spinnerLookingFor.setSelection and needs the
        // adapter already attached.
        getSpinnerLooking()
        initializeViewModel()
        setOnClickListener()
        getSpinnerValue()
        setData()
        setGravity()
    }

    private fun setGravity() {

        // For Arabic the back arrow is flipped and the text fields align to the end; every other
        // language aligns them to the start.
        if (SharedPrefUtil.getInstance(this).languageCode.equals("ar")) {
            imgBack.rotation = 180F
            edtName.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            edtName.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            edtNick.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            edtNick.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            edtEmail.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            edtEmail.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            edtBio.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            edtBio.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            spinnerHeight.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            spinnerHeight.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            spinnerOccupation.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            spinnerOccupation.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        } else {

            edtName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtName.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            edtNick.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtNick.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            edtEmail.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtEmail.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            edtBio.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtBio.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            spinnerHeight.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            spinnerHeight.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            spinnerOccupation.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            spinnerOccupation.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    private fun setData() {
        lButton.findViewById<Button>(R.id.btn_submit).text=getString(R.string.submit)
        // All fields come from the stored login response JSON, not from a fresh server call.
        val response = Gson().fromJson(
            SharedPrefUtil.getInstance(this@EditInfoActivity).loginResponse,
            LoginResponse::class.java
        )
        // A non-empty stored display image shows its delete button and counts as an existing
        // picture for the check in editProfile.
        if (response.data.displayImage != null && response.data.displayImage.isNotEmpty()) {
            btnDeleteProfile.visibility = View.VISIBLE
            isProfileAlreadySelected=true
        }

        BaseActivity.setImagePicassoPlaceHolder(
            this@EditInfoActivity,
            iVUserProfile,
            response.data.displayImage,
            AppCompatResources.getDrawable(
                this@EditInfoActivity,
                R.drawable.profile_pic
            )
        )
        if (response.data.coverImage != null && response.data.coverImage.isNotEmpty()) {
            btnDeleteCover.visibility = View.VISIBLE
        }
        response.data.coverImage?.let {
            BaseActivity.setImagePicassoPlaceHolder(
                this@EditInfoActivity,
                imgCoverPhoto,
                it,
                AppCompatResources.getDrawable(this@EditInfoActivity, R.drawable.profile_pic)
            )
        }
        txtName.text = response.data.userName
        edtNick.setText(response.data.userName)
        edtName.text = response.data.name?.toEditable()
        etPhoneNumber.text = response.data.phone.toEditable()
        edtEmail.text = response.data.email.toEditable()
        // An empty stored country code falls back to the fixed code 91, so the picker always has a
        // country.
        countryCodePicker.setCountryForPhoneCode(if (response.data.countryCode.isNotEmpty()) response.data.countryCode.toInt() else 91)
        // Snapshot taken before any edits so that txtSave can tell whether the number changed.
        oldMobileNumber = response.data.phone
        oldCountryCode = response.data.countryCode
        // The server dob includes time, milliseconds and offset and is cut to a date, e.g.
        // "1995-03-08T00:00:00.000Z" becomes "1995-03-08", the same form the date picker writes.
        // The day shown follows the device time zone, because the output format uses it.
        var date = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            Locale.US
        ).parse(response.data.dob)
        val requiredDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        )
        edtDOB.text = requiredDateFormat.format(date!!).toEditable()
        edtBio.text = response.data.bio.toEditable()
        spinnerHeight.text = response.data.height.toEditable()
        spinnerOccupation.text = response.data.occupation.toEditable()
        // Any gender other than "male", compared case-insensitively, checks female.
        if (response.data.gender.lowercase(Locale.getDefault()) == "male") {
            male.isChecked = true
        } else female.isChecked = true
        // Each server image fills the three gallery lists at the same index: its URL in
        // allImageList, its id in imageIdList and an empty string in imageList, so imageUpload
        // skips it.
        response.data.allImages?.forEach {
            try {
                allImageList.add(it.image)
                imageIdList.add(it._id)
                imageList.add("")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        mediaAdapter.updateList(allImageList)
        mediaAdapter.notifyDataSetChanged()
        // Each stored interest becomes both a chip label and a selectedInterest entry, keeping the
        // two lists aligned by position.
        if (response.data.interestedIn != null) {
            response.data.interestedIn?.map {
                list.add(InterestedModel(it.interest))
                selectedInterest.add(
                    InterestedInResponse.InterestedIn(
                        it.interest,
                        it._id, it.status, it.__v, it.createdAt, it.updatedAt, true
                    )
                )
            }
        }
        adapter.notifyDataSetChanged()
        // Chips flow horizontally and wrap, with each row filling the view's width.
        val layoutManager: ChipsLayoutManager =
            ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .build()

        rvInterested.layoutManager = layoutManager
        rvInterested.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen._10dp),
                resources.getDimensionPixelOffset(R.dimen._6dp)
            )
        )
        rvInterested.adapter = adapter

        // The stored value may be the raw "male" or the localized label saved after a successful
        // edit from selectedItem text, so both forms select position 0; any other value selects
        // position 1, female.
        if (SharedPrefUtil.getInstance(this@EditInfoActivity).lookingFor
                .lowercase(Locale.getDefault())
                .let { it == "male" || it == getString(R.string.male).lowercase(Locale.getDefault()) }
        ) {
            spinnerLookingFor.setSelection(0)
        } else {
            spinnerLookingFor.setSelection(1)
        }
    }

    private fun getSpinnerLooking() {

        // Position 0 is male and position 1 is female, the order setData relies on. The listener
        // below does nothing, because the choice is read only from selectedItem once a save
        // succeeds.
        val list = ArrayList<String>()
        list.add(getString(R.string.male))
        list.add(getString(R.string.female))

        val adapter: SpinnerAdapter = SpinnerAdapter(
            this@EditInfoActivity,
            R.layout.support_simple_spinner_dropdown_item, list, SharedPrefUtil.getInstance(
                this@EditInfoActivity
            ).languageCode
        )
        adapter.setLeftPaddingOfHint(0)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        spinnerLookingFor.adapter = adapter
        spinnerLookingFor.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?, position: Int, l: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun getSpinnerValue() {

        // list holds the localized labels shown to the user. statusValues holds the fixed values sent to
        // the server, in the same order, so a spinner position maps to a server value.
        val list = ArrayList<String>()
        list.add(getString(R.string.single))
        list.add(getString(R.string.divorced))
        list.add(getString(R.string.in_relationship))
        list.add(getString(R.string.complicated))
        list.add(getString(R.string.widowed))


        val statusValues = ArrayList<String>()
        statusValues.add("Single")
        statusValues.add("Divorced")
        statusValues.add("In Relationship")
        statusValues.add("Complicated")
        statusValues.add("Widowed")
        // Default used until the listener fires, so a save without touching the spinner sends
        // "Single".
        relationshipStatus = statusValues[0]

        val adapter: SpinnerAdapter = SpinnerAdapter(
            this@EditInfoActivity,
            R.layout.support_simple_spinner_dropdown_item, list, SharedPrefUtil.getInstance(
                this@EditInfoActivity
            ).languageCode
        )
        adapter.setLeftPaddingOfHint(0)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        spinnerRelationship.adapter = adapter
        spinnerRelationship.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?, position: Int, l: Long
            ) {
                // For example, position 2 stores "In Relationship" whatever the display language.
                if (position >= 0)
                    relationshipStatus = statusValues[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // do nothing
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) callbackManager!!.onActivityResult(
            requestCode,
            resultCode,
            data
        ) //call only for facebook
        // Every result also reaches ImagePickerUtil. The request-code checks below are separate
        // ifs, so one result can pass through several handlers.
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MEDIA_REQUEST_CODE) {
                // Lassi returns the chosen media under "selected_media". Each path, photo or
                // video, goes into allImageList and imageList with an empty id, which marks it as
                // new and not yet uploaded.
                val mSelected =
                    data.getSerializableExtra("selected_media") as ArrayList<MiMedia?>?
                val mReSelected = ArrayList<MiMedia?>()
                mReSelected.addAll(mSelected!!)
                for (media in mReSelected) {
                    try {
                        allImageList.add(media!!.path!!)
                        imageList.add(media.path!!)
                        imageIdList.add("")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                mediaAdapter.notifyDataSetChanged()
            }
        }
        // 1231 is the code txtSelect uses to open InterestedActivity. The returned list replaces
        // selectedInterest, and list is cleared and refilled in place rather than reassigned, so
        // the instance handed to adapter is the one that changes. If reading the extra throws, the
        // exception is logged and both lists stay empty.
        if (requestCode == 1231 && resultCode == RESULT_OK) {
            try {
                selectedInterest.clear();
                list.clear()
                selectedInterest =
                    data?.getSerializableExtra("selectedInterest") as ArrayList<InterestedInResponse.InterestedIn>
                selectedInterest?.map {
                    list.add(InterestedModel(it.interest))
                }
                adapter.notifyDataSetChanged()
                Log.d("selectedInterest", selectedInterest.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Number verified in ChangeNumberOtpActivity
        if (requestCode == AppConstants.CHANGE_NUMBER_CODE && resultCode == RESULT_OK) {
            editProfile()
        }


    }

    private fun initializeViewModel() {

        viewModel = ViewModelProvider.NewInstanceFactory().create(
            SignupViewModel::class.java
        )
        // On status 200 the returned body becomes the new stored login response and the screen
        // closes. The lookingFor write after finish still runs, because finish only schedules the
        // close. A response with another status shows its message.
        viewModel.getEditProfileResponse().observe(this@EditInfoActivity) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.data != null && it.data.status == 200) {

                        SharedPrefUtil.getInstance(this@EditInfoActivity).loginResponse = Gson().toJson(it.data)
                        finish()
                        SharedPrefUtil.getInstance(this@EditInfoActivity).lookingFor =
                            spinnerLookingFor.selectedItem.toString()
                    } else
                        showToast(it.data?.message)
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
                // A refusal (such as a taken nickname or email) shows the server's message.
                Status.OTHER -> {
                    ProgressDialogUtils.hideProgress()
                    showToast(it.message)
                }
            }
        }
        // Gallery deletes only toggle the progress dialog here; onPhotoRemoved has already updated
        // the lists.
        viewModel.observeDeleteImage().observe(this@EditInfoActivity) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
            }
        }
        // The response code decides the next step: 200 means the number is already registered, 503
        // means it is free and leads to OTP through verifyNumber, and any other code shows the
        // body message. The progress dialog opened by checkMobileExists is hidden first.
        viewModel.observeCheckMobile().observe(this@EditInfoActivity) {
            ProgressDialogUtils.hideProgress()
            if (it.code() == 200) {
                showToast(getString(R.string.error_mobile_number_exists))
            } else if (it.code() == 503) {
                verifyNumber()
            } else {
                showToast(it.body()?.message)
            }
        }
        viewModel.observeDeleteError().observe(this@EditInfoActivity) {
            ProgressDialogUtils.hideProgress()
            showToast(getString(R.string.error_generic))
        }
        viewModel.observeProfileDeleteImage().observe(this@EditInfoActivity) { code ->
            ProgressDialogUtils.hideProgress()
            // The value is the same string the delete buttons sent. The stored login JSON is
            // patched so that setData shows the removal the next time the screen opens.
            val loginResponse = Gson().fromJson(
                SharedPrefUtil.getInstance(this).loginResponse,
                LoginResponse::class.java
            )
            when (code) {
                "cover_image" -> {
                    btnDeleteCover.visibility = View.GONE
                    loginResponse.data.coverImage = ""
                    imgCoverPhoto.setImageResource(R.drawable.profile_pic)
                }
                "user_image" -> {
                    // Resetting both profile fields makes editProfile ask for a new picture before
                    // the next save.
                    btnDeleteProfile.visibility = View.GONE
                    loginResponse.data.displayImage = ""
                    compressedFileProfile = null
                    isProfileAlreadySelected = false
                    iVUserProfile.setImageResource(R.drawable.profile_pic)
                }
            }
            SharedPrefUtil.getInstance(this).loginResponse =
                Gson().toJson(loginResponse)
        }
    }

    private fun verifyNumber() {
        // Passes the new number to ChangeNumberOtpActivity, with the country code including its
        // leading plus.
        val map: HashMap<String, String> = HashMap()
        map["countryCode"] =
            countryCodePicker.getSelectedCountryCodeWithPlus()
        map["mobile_no"] = etPhoneNumber.getString()
        // CHANGE_NUMBER_CODE is handled in onActivityResult, which calls editProfile on RESULT_OK.
        switchStartActivityForResultWithIntent(
            this@EditInfoActivity, ChangeNumberOtpActivity(),
            map, AppConstants.CHANGE_NUMBER_CODE
        )
    }

    private fun imageUpload(): MutableList<MultipartBody.Part> {
        // Builds one "image" part for each non-empty imageList entry, which means media picked in
        // this session; e.g. ["", "/x/a.jpg"] yields one part.
        val filesToUpload: MutableList<MultipartBody.Part> = ArrayList()
        if (!imageList.isNullOrEmpty()) {
            for (filePath in imageList) {
                if (!filePath.isNullOrEmpty()) {
                    val origFile = File(filePath)
                    filesToUpload.add(getImageFilePart("image", File(origFile.absolutePath)))
                }
            }
        }
        println("EditInfoActivity.imageUpload : " + filesToUpload.size)
        return filesToUpload
    }

    private fun setOnClickListener() {

        txtSelect.setOnClickListener {
            switchActivity(this, MyAccountActivity())
        }

        txtAddNew.setOnClickListener {
            alertBox(getString(R.string.set_photo_and_videos))
        }

        imgBack.setOnClickListener {
            finish()
        }

        // SELECT_PROFILE and SELECT_COVER travel through chooseFile and openImageSelector so that
        // setSelectedImage knows which field receives the file.
        imgEditProfile.setOnClickListener {
            chooseFile(SELECT_PROFILE)
        }

        imgEditCoverPhoto.setOnClickListener {
            chooseFile(SELECT_COVER)
        }
      
        txtSelect.setOnClickListener {
            // Sends the current interest names to InterestedActivity; the answer comes back under
            // 1231 in onActivityResult.
            val interestNames = ArrayList<Any>();
            selectedInterest.map { interestNames.add(it.interest) }
            val intent = Intent(this@EditInfoActivity, InterestedActivity::class.java)
            intent.putExtra("selected_interest", interestNames)
            startActivityForResult(intent, 1231)
        }

        txtSave.setOnClickListener {

            // The stored code may lack a plus. Adding one makes it comparable with
            // getSelectedCountryCodeWithPlus, e.g. "91" becomes "+91".
            if (!oldCountryCode.startsWith("+")) {
                oldCountryCode = "+${oldCountryCode}"
            }

            println(
                "EditInfoActivity.setOnClickListener : " + oldCountryCode + "   " + countryCodePicker.getSelectedCountryCode()
            )
            if (validateValues()) {
                // An unchanged number saves directly. A changed one goes through
                // checkMobileExists, then the OTP screen, then editProfile from onActivityResult.
                if (oldMobileNumber == etPhoneNumber.text.toString() && oldCountryCode == countryCodePicker.getSelectedCountryCodeWithPlus()) {
                    editProfile()
                } else {
                    checkMobileExists()
                }
            }
        }
        // Both delete buttons need a network connection; the observer on observeProfileDeleteImage
        // hides the progress dialog and updates the view.
        btnDeleteCover.setOnClickListener {
            if (isNetworkConnected()) {
                ProgressDialogUtils.showProgress(this, false)
                viewModel.callProfileDeleteImageApi("cover_image")
            } else
                showToast(getString(R.string.error_no_internet_message))
        }
        btnDeleteProfile.setOnClickListener {
            if (isNetworkConnected()) {
                ProgressDialogUtils.showProgress(this, false)
                viewModel.callProfileDeleteImageApi("user_image")
            } else
                showToast(getString(R.string.error_no_internet_message))
        }
        edtDOB.setOnClickListener {
            // The picker opens at today minus 18 years, and that date is also its maximum, so the
            // chosen birth date is always at least 18 years back. The result is written as
            // yyyy-MM-dd, the same form setData uses.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -18)
            val date =
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = day
                    val sdf =
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.US
                        )
                    edtDOB.setText(sdf.format(calendar.time))
                }
            val firstDate = DatePickerDialog(
                this,
                date, calendar.get(Calendar.YEAR), calendar
                    .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )
            firstDate.getDatePicker().setMaxDate(calendar.timeInMillis)
            firstDate.show()
        }

    }


    private fun checkMobileExists() {
        // The country code is sent with its plus together with the phone; the observer on
        // observeCheckMobile handles the reply.
        if (isNetworkConnected()) {
            ProgressDialogUtils.showProgress(this, false)
            val map: HashMap<String, String> = HashMap()
            map["countryCode"] =
                countryCodePicker.getSelectedCountryCodeWithPlus()
            map["phone"] = etPhoneNumber.getString()
            viewModel.callCheckMobileApi(java.util.HashMap(map))
        } else
            showToast(getString(R.string.error_no_internet_message))
    }


    private fun editProfile() {
        // Saving needs a profile picture, either one picked now or one already on the server.
        if (compressedFileProfile == null && !isProfileAlreadySelected) {
            showToast(getString(R.string.tv_select_profile))
            return
        }
        val selectedGender =
            findViewById<View>(rgGenderType.checkedRadioButtonId) as RadioButton
        val interestList: ArrayList<String> = ArrayList()
        // Only interest ids are sent, as a JSON array such as ["id1","id2"].
        for (i in 0 until selectedInterest.size)
            interestList.add(selectedInterest[i]._id)

        val name: RequestBody = getRequestBody(edtName.getString())
        val email: RequestBody = getRequestBody(edtEmail.getString())
        val phone_no: RequestBody = getRequestBody(etPhoneNumber.getString())
        val dob: RequestBody = getRequestBody(edtDOB.getString())
        // "Female" is sent only when female is checked and male is not; every other case sends
        // "Male".
        val gender: RequestBody =
            getRequestBody(if (!male.isChecked && female.isChecked) "Female" else "Male")
        val bio: RequestBody =
            getRequestBody(edtBio.getString())
        val height: RequestBody =
            getRequestBody(spinnerHeight.getString())
        val occupation: RequestBody =
            getRequestBody(spinnerOccupation.getString())
        val relationship: RequestBody =
            getRequestBody(relationshipStatus.toString())
        val interested_in: RequestBody = getRequestBody(Gson().toJson(interestList))
        val nick_name: RequestBody =
            getRequestBody(edtNick.getString())
        val countryCode: RequestBody = getRequestBody(countryCodePicker.formattedFullNumber)

        ProgressDialogUtils.showProgress(this, false)
        // Display and cover parts are null unless a picture was picked in this session. Gallery
        // parts come from imageUpload.
        viewModel.sendEditProfileRequest(
            name, email, phone_no, dob, gender, bio,
            height, occupation, relationship,
            interested_in, nick_name, countryCode,
            compressedFileProfile?.let { getMultipartData("displayImage", it) },
            compressedFile?.let { getMultipartData("coverImage", it) },
            imageUpload()
        )
    }

    private fun getRequestBody(value: String): RequestBody {
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun validateValues(): Boolean {
        // Checks run in a fixed order and stop at the first failure. The isValueEmpty calls get
        // the message and the context, and a false result ends validation without a toast shown
        // here.
        val selectedGender = rgGenderType.checkedRadioButtonId
        // An empty nickname and one shorter than 3 characters get separate messages; e.g. "Al" is
        // rejected.
        if (edtNick.getString().length == 0) {
            showToast(getString(R.string.error_nickname))
            return false
        } else if (edtNick.getString().length < 3) {
            showToast(getString(R.string.error_nickname_length))
            return false
        } else if (!edtDOB.getString()
                .isValueEmpty(getString(R.string.empty_DOB), this@EditInfoActivity)
        ) {
            return false
        } else if (selectedGender == -1) {
            showToast(getString(R.string.empty_gender))
            return false
        } else if (selectedInterest.isEmpty()) {
            showToast(getString(R.string.error_select_interest))
            return false
        } else if (!edtBio.getString()
                .isValueEmpty(getString(R.string.empty_bio), this@EditInfoActivity)
        ) {
            return false
        } else if (!spinnerHeight.getString()
                .isValueEmpty(getString(R.string.empty_height), this@EditInfoActivity)
        ) {
            return false
        } else if (spinnerHeight.getString().isNotEmpty()) {
            try {
                if (spinnerHeight.getString().trim().toDouble() == 0.0) {
                    showToast(getString(R.string.error_height))
                    return false
                }
            } catch (e: Exception) {
            }
        }
        if (!spinnerOccupation.getString()
                .isValueEmpty(getString(R.string.empty_occupation), this@EditInfoActivity)
        ) {
            return false
        } else if (spinnerOccupation.length() < 5) {
            showToast(getString(R.string.error_occupation))
            return false
        } else if (relationshipStatus == null || relationshipStatus?.isEmpty() == true) {
            showToast(getString(R.string.empty_relationship_status))
            return false
        }
        return true
    }

    override fun onPhotoRemoved(index: Int) {
        // All three gallery lists drop the same position to stay aligned. The id is read before
        // its own removal, and only server items, which have a non-empty id, trigger the delete
        // API; e.g. removing a newly picked item whose id is "" just drops it locally.
        imageList.removeAt(index)
        allImageList.removeAt(index)
        mediaAdapter.notifyDataSetChanged()
        if (imageIdList[index].isNotEmpty()) {
            ProgressDialogUtils.showProgress(this, false)
            val map: HashMap<String, String> = HashMap()
            map["_id"] = imageIdList[index]
            viewModel.callDeleteImageApi(map)
        }
        imageIdList.removeAt(index)
    }

    override fun onClickListener(position: Int) {
        //do nothing
    }

    override fun onItemRemoveListener(position: Int) {
        // Removing from selectedInterest and from the chip adapter at the same position keeps the
        // two aligned.
        selectedInterest.removeAt(position)
        adapter.removeItem(position)
        adapter.notifyDataSetChanged()
    }


    private fun alertBox(msg: String) {
        // Photos and Videos both open Lassi under MEDIA_REQUEST_CODE, each with up to 5 items, a
        // 3-column grid and a square crop. Videos are limited to 15 to 30 seconds and the listed
        // container types.
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    startActivityForResult(
                        Lassi(this)
                            .with(LassiOption.CAMERA_AND_GALLERY)
                            .setMaxCount(5)
                            .setGridSize(
                                3
                            )
                            .setMediaType(MediaType.IMAGE)
                            .setCompressionRation(10) // Compression ratio
                            .setStatusBarColor(R.color.colorPrimaryDark) // StatusBar Color
                            .setToolbarResourceColor(R.color.colorPrimary) // Toolbar Color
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
                            .setMaxCount(5) // Max Media Count
                            .setGridSize(3) // Grid Size for Media Picker
                            .setMediaType(MediaType.VIDEO)
                            .setCompressionRation(10) // Compression ratio
                            .setMinTime(15) // Minimum Video Time
                            .setMaxTime(30) // Maximum Video Time
                            .setSupportedFileTypes(
                                "mp4",
                                "mkv",
                                "webm",
                                "avi",
                                "flv",
                                "3gp"
                            )
                            .setStatusBarColor(R.color.colorPrimaryDark) // StatusBar Color
                            .setToolbarResourceColor(R.color.colorPrimary) // Toolbar Color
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
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(msg).setPositiveButton(
            getString(R.string.dialog_photos),
            dialogClickListener
        )
            .setNegativeButton(getString(R.string.dialog_videos), dialogClickListener).show()
    }

    private fun chooseFile(selectType: Int) {
        // All three permissions granted opens the picker. Any permanently denied one opens this
        // app's settings page and shows a toast. A denial that is not permanent does nothing. When
        // a rationale is due, the request simply continues.
        Dexter.withContext(this@EditInfoActivity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override
                fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        openImageSelector(selectType)
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri =
                            Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        showToast(getString(R.string.error_permission_setting))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                showToast(getString(R.string.errorOccured))
            }
            .onSameThread()
            .check()
    }

    private fun openImageSelector(selectType: Int) {

        // Only a non-null file reaches setSelectedImage, and the second callback argument is
        // ignored.
        ImagePickerUtil.selectImage(this, ({ file, _ ->
            if (file != null) {
                setSelectedImage(selectType, file)
            }
        }), "user", false,false,false)
    }

    private fun setSelectedImage(selectType: Int, selectedFile: File) {
        Log.d("path", selectedFile.toString())
        // The profile file is kept as picked, while the cover is first compressed with Compressor.
        // Glide skips both the disk cache and the memory cache so that a new file at a reused path
        // still shows fresh.
        when (selectType) {
            SELECT_PROFILE -> {
                compressedFileProfile = selectedFile

                Glide.with(this).load(compressedFileProfile).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().skipMemoryCache(true).placeholder(R.drawable.profile_pic)
                    .into(iVUserProfile)
            }
            SELECT_COVER -> {
                compressedFile = Compressor(this).compressToFile(selectedFile)
                Glide.with(this).load(compressedFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().skipMemoryCache(true).placeholder(R.drawable.profile_pic)
                    .into(imgCoverPhoto)
            }
        }
    }

    /**
     * The two values only need to differ; they mark which picture a picked file is for.
     */
    companion object {
        const val SELECT_PROFILE = 40
        const val SELECT_COVER = 41

    }
}
