/*
 * Collects a user's profile details (birth date, gender, bio, height, occupation, relationship
 * status, address, wanted gender and interests), checks them and submits them through
 * SignupViewModel. The address and coordinates come either from a Places autocomplete screen or,
 * when the location switch is on, from the device's last known location turned into a place name
 * by Geocoder. Interests are picked in InterestedActivity and come back through onActivityResult,
 * which refills selectedInterest (sent as ids) and list (shown as chips) in the same order. The
 * submit handler builds a request map, and the LiveData observer set up in initializeViewModel
 * reacts to its loading, error and success states.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.base.MyApplication
import com.app.maktoub.base.MySpinnerAdapter
import com.app.maktoub.base.SpinnerAdapter
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.SelectedInterestedAdapter
import com.app.maktoub.ui.listener.MediaListener
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.ui.model.InterestedModel
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.switchActivity
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.android.synthetic.main.activity_profile_info.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersonalInfoActivity : BaseActivity(), MediaListener {
    /**
     * Assigned in initializeViewModel during onCreate, so no click handler may touch it before
     * then.
     */
    lateinit var viewModel: SignupViewModel
    /**
     * English server value of the chosen relationship status, taken from the index-aligned
     * statusValues list in getSpinnerValue.
     */
    var relationshipStatus: String = ""
    /**
     * Interest names shown as chips; it is cleared and refilled in place rather than reassigned,
     * since it is the instance handed to the adapter.
     */
    var list = ArrayList<InterestedModel>()
    /**
     * Full interest objects whose _id values are sent as "interestedin"; index i here matches
     * index i in list.
     */
    var selectedInterest = ArrayList<InterestedInResponse.InterestedIn>()
    /**
     * Kept as strings and sent as-is; both stay empty until a place is picked or the device
     * location is read.
     */
    private var latitude = ""
    private var longitude = ""

    /**
     * Lazy so the adapter is built the first time onCreate assigns it to rvInterested; it gets
     * this activity as its MediaListener for item clicks and removals.
     */
    val adapter: SelectedInterestedAdapter by lazy {
        SelectedInterestedAdapter(list = list, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_info)
        // Places must be initialized with the stored key before searchPlaceList builds an
        // Autocomplete intent.
        Places.initialize(applicationContext, SharedPrefUtil.getInstance(MyApplication.context).placeKey)
        inc_submit.findViewById<Button>(R.id.btn_submit).text = getString(R.string.submit)
        // Chips fill each row left to right and wrap to a new row when full, so interests of any
        // length sit in a flowing grid.
        val manager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(this)
            //set vertical gravity for all items in a row
            .setChildGravity(Gravity.NO_GRAVITY)
            //whether RecyclerView can scroll
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.NO_GRAVITY }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
            .build()
        rvInterested.layoutManager = manager
        rvInterested.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen._10dp),
                resources.getDimensionPixelOffset(R.dimen._6dp)
            )
        )
        rvInterested.adapter = adapter
        // The observer must be registered before setOnClickListener lets the user submit, or the
        // first response would have no handler.
        initializeViewModel()
        setOnClickListener()
        getSpinnerValue()
        getSpinnerLooking()
        // Runs after the spinners are configured so the alignment applied here is not undone by
        // the setup above.
        setGravity()

    }

    private fun setGravity() {
        // For "ar" every field is aligned to the end edge and the back arrow is turned 180 degrees
        // so it points the other way; any other code uses start alignment.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            edtCurrentAddress.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            edtCurrentAddress.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            edtDOB.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            edtBio.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            spinnerHeight.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            spinnerOccupation.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            imgBack.rotation = 180f
        } else {
            edtCurrentAddress.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtCurrentAddress.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            edtDOB.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            edtBio.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            spinnerHeight.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            spinnerOccupation.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    private fun initializeViewModel() {
        // The factory's create is called directly, so each onCreate builds a new SignupViewModel
        // instead of one kept by a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)
        viewModel.getProfileInfoResponse().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    // A Resource can report SUCCESS while the body carries a non-200 status; only
                    // 200 counts as saved, otherwise the server message is shown.
                    if (resource.data != null && resource.data!!.status == 200) {
                        // The chosen lookingFor value, such as "Both", is written to both
                        // preferences before moving to ManageProfileActivity.
                        SharedPrefUtil.getInstance(this).preferenceType = resource.data!!.data.lookingFor
                        SharedPrefUtil.getInstance(this).nearPreference = resource.data!!.data.lookingFor
                        switchActivity(this, ManageProfileActivity())
                    } else {
                        showToast(resource.data?.message)
                    }
                }

                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    // The non-null assertion means an ERROR resource is expected to always carry
                    // errorValue.
                    ErrorUtil.handlerGeneralError(this, resource.errorValue!!)
                }

                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, cancelable = false)
                }

                else -> {}
            }
        }
    }

    private fun searchPlaceList() {
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME)

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(this)
        // The result returns to onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    private fun setOnClickListener() {
        imgBack.setOnClickListener { finish() }
        txtSelect.setOnClickListener {
            // The current interest names are sent so the picker can show them as already chosen.
            val chipValues = ArrayList<String>()
            selectedInterest.forEach {
                chipValues.add(it.interest)
            }
            val intent = Intent(this, InterestedActivity::class.java)
            intent.putExtra("selected_interest", chipValues)
            // 1231 must match the branch in onActivityResult; the picker returns its list under
            // "selectedInterest", a different key from the one sent.
            startActivityForResult(intent, 1231)
        }
        edtCurrentAddress.setOnTouchListener { v, event ->
            if (switchLocation.isChecked) return@setOnTouchListener true
            // Acting only on ACTION_UP opens the search once per tap rather than on both press and
            // release.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                searchPlaceList()
            }
            // Returning false lets the field handle the touch normally, such as taking focus.
            return@setOnTouchListener false
        }
        switchLocation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkPermission()
            }
        }
        txtCurrentLocation.setOnClickListener { }
        inc_submit.findViewById<Button>(R.id.btn_submit).setOnClickListener {

            val radioId: Int = rgGenderType.checkedRadioButtonId
            // validateValues runs first and stops at the first failing check, so a request is
            // built only when every field passes.
            if (validateValues()) {
                var preference = ""
                // Both boxes checked gives "Both", one gives its own value, and none leaves
                // preference empty, which shows an error instead of sending.
                if (cbMale.isChecked && cbFemale.isChecked)
                    preference = "Both"
                else if (cbMale.isChecked)
                    preference = "Male"
                else if (cbFemale.isChecked)
                    preference = "Female"

                if (preference == "")
                    showToast(getString(R.string.error_preference_type))
                else {
                    val button: RadioButton = findViewById(radioId)
                    val map = HashMap<String, Any>()
                    map["token"] = SharedPrefUtil.getInstance(this).userId
                    map["dob"] = edtDOB.getString().toString()
                    map["gender"] = if (male.isChecked || !female.isChecked) "Male" else "Female"
                    map["bio"] = edtBio.getString()
                    map["height"] = spinnerHeight.getString()
                    map["occupation"] = spinnerOccupation.getString()
                    map["relationshipStatus"] = relationshipStatus
                    map["currentlocation"] = edtCurrentAddress.getString()
                    map["lookingFor"] = preference
                    map["lat"] = latitude
                    map["long"] = longitude
                    // Only ids are sent, taken in the same order the interests were chosen.
                    map["interestedin"] = selectedInterest.map { it._id }
                    println("PersonalInfoActivity.setOnClickListener : ${spinnerOccupation.getString()}")
                    // The dialog is non-cancelable so the user cannot submit again while the
                    // request is running; the observer hides it.
                    ProgressDialogUtils.showProgress(this, cancelable = false)
                    viewModel.sendProfileInfoRequest(map)
                }
            }
        }
        edtDOB.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Starting 18 years back from today, this date is both the picker's first shown day
            // and its maxDate, so no later birth date can be chosen.
            calendar.add(Calendar.YEAR, -18)
            val date =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    // DatePicker months are zero-based, the same as Calendar.MONTH, so monthOfYear
                    // is set without adjustment.
                    calendar.set(Calendar.MONTH, monthOfYear)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // Locale.US keeps the digits and pattern ASCII, so the server gets yyyy-MM-dd
                    // even when the device runs in Arabic.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    edtDOB.setText(dateFormat.format(calendar.time))
                    dateFormat.format(calendar.time)
                }
            val datePickerDialog = DatePickerDialog(
                this, date,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The Calendar is new on each tap, so the limit tracks the current date every time the
            // dialog opens.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun checkPermission() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Location is read only when both fine and coarse access are granted.
                    if (report.areAllPermissionsGranted()) {
                        getLocation()
                    }
                    // A permanently denied permission can no longer be asked for, so the app's
                    // system settings page is opened for the user to grant it there.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val intent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        val uri =
                            Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // The request continues straight away without showing any explanation first.
                    token.continuePermissionRequest()
                }

            }).withErrorListener {
                showToast(getString(R.string.errorOccured))
            }.onSameThread().check()
    }

    /**
     * The lint warning is suppressed because getLocation is only called from checkPermission after
     * both permissions are granted.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // lastLocation returns a cached fix without requesting a new one, so it can be null, for
        // example when no app has recently read the location.
        val locationResult = fusedLocationClient.lastLocation
        locationResult.addOnSuccessListener {
            if (it != null) {
                getAddressLocation(it)
            } else {
                showToast(getString(R.string.tv_errror_current_location))
            }
        }
    }

    private fun getSpinnerValue() {
        val statusList = ArrayList<String>()
        statusList.add(getString(R.string.single))
        statusList.add(getString(R.string.divorced))
        statusList.add(getString(R.string.in_relationship))
        statusList.add(getString(R.string.complicated))
        statusList.add(getString(R.string.widowed))
        val statusValues = ArrayList<String>()
        statusValues.add("Single")
        statusValues.add("Divorced")
        statusValues.add("In Relationship")
        statusValues.add("Complicated")
        statusValues.add("Widowed")

        // statusList holds the localized labels shown to the user; statusValues holds the English
        // values sent to the server. Both use the same index order. Defaulting to the first entry
        // means a value is sent even if the user never touches the spinner.
        relationshipStatus = statusValues[0]
        // The adapter receives the language code so it can lay out labels for the current
        // language.
        val stateAdapter = SpinnerAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            statusList, SharedPrefUtil.getInstance(this).languageCode
        )
        stateAdapter.setLeftPaddingOfHint(0)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerRelationshipStatus.apply {
            // This later call replaces the resource set just above, so this layout is the one used
            // for the drop-down.
            stateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            adapter = stateAdapter
        }

        spinnerRelationshipStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    // The spinner position indexes statusValues, so the two lists must keep the same
                    // length and order.
                    relationshipStatus = statusValues[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun getSpinnerLooking() {
        // Only two entries exist, so positions are 0 for the male label and 1 for the female
        // label.
        val lookingList = ArrayList<String>()
        lookingList.add(getString(R.string.male))
        lookingList.add(getString(R.string.female))
        val stateAdapter = MySpinnerAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            lookingList
        )
        stateAdapter.setLeftPaddingOfHint(0)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerLookingFor.apply {
            stateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            adapter = stateAdapter
        }
        spinnerLookingFor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun validateValues(): Boolean {
        val radioId: Int = rgGenderType.checkedRadioButtonId
        // Checks run in screen order, and the first one that fails is the only one reported.
        return when {
            // isValueEmpty counts as passing when it returns true, hence the negation on each
            // call.
            !isValueEmpty(edtDOB.getString(), getString(R.string.empty_DOB), this) -> false
            // checkedRadioButtonId is -1 when no radio button in the group is selected.
            radioId == -1 -> {
                showToast(getString(R.string.empty_gender))
                return false
            }

            !isValueEmpty(
                edtCurrentAddress.getString(),
                getString(R.string.empty_Address),
                this
            ) -> false

            selectedInterest.isEmpty() -> {
                showToast(getString(R.string.please_select_your_interest))
                return false
            }

            !isValueEmpty(edtBio.getString(), getString(R.string.empty_bio), this) -> false
            !isValueEmpty(
                spinnerHeight.getString(),
                getString(R.string.empty_height),
                this
            ) -> false

            !isValueEmpty(
                spinnerOccupation.getString(),
                getString(R.string.empty_occupation),
                this
            ) -> false

            // Normally non-empty, since getSpinnerValue sets a default before the user picks
            // anything.
            relationshipStatus.isEmpty() -> {
                showToast(getString(R.string.empty_relationship_status))
                return false
            }

            else -> true
        }
    }

    private fun handlePlaceResult(place: Place) {
        try {
            Log.i("TAG", "Place: " + place.address + ", " + place.id)
            // The field shows the full formatted address from Places, while the GPS path shows
            // only an area and country.
            edtCurrentAddress.setText(place.address.toString())
            Log.e("TAG", "Place: ${place.latLng?.latitude}, ${place.id}")
            // Both coordinates come from the same place, so a picked place replaces any
            // coordinates read earlier from the device.
            latitude = place.latLng?.latitude.toString()
            longitude = place.latLng?.longitude.toString()
        } catch (e: Exception) {
            // Any exception is only printed, leaving whatever the field and coordinates held
            // before.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // check the autocomplete requestcode
            // check the result with resultcode
            // get the place details from the intent
            // call the method handleplaceresult
            AUTOCOMPLETE_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        // The place carries only the fields listed in searchPlaceList.
                        val place = Autocomplete.getPlaceFromIntent(data)
                        handlePlaceResult(place)
                    }
                }
                // A user cancelling the search gives neither of these codes, so it is ignored
                // silently.
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(data)
                        Log.e("TAG", "Place search error: ${status.statusMessage}")
                        showToast(getString(R.string.errorOccured))
                    }
                }
            }

            1231 -> {
                if (resultCode == RESULT_OK) {
                    try {
                        // If the extra is missing or not that list type, the cast throws and is
                        // caught, and both lists are left empty.
                        selectedInterest.clear()
                        list.clear()
                        selectedInterest = data?.getSerializableExtra("selectedInterest") as ArrayList<InterestedInResponse.InterestedIn>
                        selectedInterest.forEach {
                            // Each chip is built from the matching interest, keeping list and
                            // selectedInterest index-aligned for onItemRemoveListener.
                            list.add(InterestedModel(it.interest))
                        }
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    private fun getAddressLocation(currentLocation: Location) {
        try {
            var placeName = ""
            // The coordinates are stored before geocoding, so they are kept even if the address
            // lookup fails.
            latitude = "${currentLocation.latitude}"
            longitude = "${currentLocation.longitude}"
            val loc = LatLng(currentLocation.latitude, currentLocation.longitude)
            val geocoder = Geocoder(this, Locale.getDefault())
            // At most one result is asked for; it can be empty when nothing is known for the
            // point.
            val addresses: List<Address> = geocoder.getFromLocation(loc.latitude, loc.longitude, 1) as List<Address>
            if (addresses.isNotEmpty()) {
                val address: Address = addresses[0]

                // The order of preference is sub-admin area, then locality, then sub-locality. A
                // null or empty value falls through to the next one.
                if (!address.subAdminArea.isNullOrEmpty()) {
                    placeName = "${address.subAdminArea}"
                } else if (!address.locality.isNullOrEmpty()) {
                    placeName = "${address.locality}"
                } else if (!address.subLocality.isNullOrEmpty()) {
                    placeName = "${address.subLocality}"
                }

                // The country is always appended; for example, subAdminArea "North" and country
                // "Land" give "North, Land".
                placeName += ", ${address.countryName}"

                edtCurrentAddress.setText(placeName)
            }
        } catch (ex: Exception) {
            // Geocoder can throw, such as on network or service failure, and that is reported with
            // the same toast as a missing location.
            Log.e("TAG", "Address lookup failed", ex)
            showToast(getString(R.string.tv_errror_current_location))
        }
    }

    companion object {
        /**
         * Has to differ from 1231, the interest picker's code, so onActivityResult can tell the
         * two results apart.
         */
        const val AUTOCOMPLETE_REQUEST_CODE = 1
    }

    override fun onClickListener(position: Int) {

    }

    override fun onItemRemoveListener(position: Int) {
        // Removes the same index from both lists, relying on list and selectedInterest having been
        // filled in the same order.
        selectedInterest.removeAt(position)
        adapter.removeItem(position)
        adapter.notifyDataSetChanged()
    }
}
