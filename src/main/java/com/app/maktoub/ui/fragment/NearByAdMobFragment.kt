/*
 * Shows nearby users in a paginated two-column grid mixed with ad slots, plus a bottom filter
 * dialog and a visibility switch. callNearByApi combines saved filters from SharedPrefUtil with
 * the profile coordinates and asks HomeViewModel for one page. LiveData observers pass replies
 * through notifyData into NearByAdMobAdapter. OFFSET and isDataLoading are shared by the scroll
 * listener, the observers and every reload path: they move forward on scroll, step back on
 * failure, and return to page 0 after a filter apply, a visibility change or a profile result.
 * Place picks come back through onActivityResult into the latitude and longitude fields, which the
 * dialog's Apply button reads.
 */
package com.app.maktoub.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.OtherProfileActivity
import com.app.maktoub.ui.adapter.NearByAdMobAdapter
import com.app.maktoub.ui.listener.InterestedListener
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.NearByResponse
import com.app.maktoub.ui.model.ResponseNearByAd
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.PaginationScrollListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.UserInfo
import com.app.maktoub.utils.showToast
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.RangeSlider.OnChangeListener
import com.google.gson.Gson

import java.util.Locale

/**
 * Acts as the InterestedListener handed to NearByAdMobAdapter in initAdapter, so taps on grid
 * items reach onItemClick.
 */
class NearByAdMobFragment : BaseFragment(),
    InterestedListener {
    /**
     * Set in onDestroyView and cleared in onViewCreated. callNearByApi checks it first because it
     * calls requireView, which throws once the view is gone, for example when a late callback
     * triggers a reload.
     */
    private var isFragmentDestroyed = false

    private lateinit var nearByAdapter: NearByAdMobAdapter

    private lateinit var viewModel: HomeViewModel
    /**
     * Zero-based page index sent with each nearby request. loadMoreItems adds one before a load,
     * failures subtract one so the same page is retried, and every fresh search sets it back to 0.
     * Example: pages 0 and 1 are loaded, a scroll makes it 2, that request fails, and it returns
     * to 1.
     */
    var OFFSET: Int = 0
    /**
     * True while a page request is in flight, and also after a page comes back shorter than its
     * limit; isLoading hands it to the scroll listener. It is set false again after a full page, a
     * failure or a reset.
     */
    var isDataLoading: Boolean = false
    /**
     * Points at the location label of the most recently built filter dialog, so onActivityResult
     * can write the picked address into it; it is null until the dialog is first opened.
     */
    private var tvUserLocation: TextView? = null
    /**
     * Coordinates of a place picked in the filter dialog. onActivityResult fills them and the
     * dialog's Reset clears them; they are kept as strings because they are saved to preferences
     * and sent as they are. callNearByApi declares locals with the same names and never reads
     * these fields.
     */
    var latitude = ""
    var longitude = ""
    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentDestroyed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_near_by, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentDestroyed = false
        initAdapter()
        requireView().findViewById<AppCompatImageView>(R.id.movingIcon).setOnClickListener {
            searchfilterDialog()
        }
        // The switch starts from the locally saved visibility; the visibility observer later
        // replaces it with the server's value.
        requireView().findViewById<SwitchCompat>(R.id.toggleButton).isChecked =
            UserInfo.getVisibility(requireContext())
        requireView().findViewById<SwitchCompat>(R.id.toggleButton).setOnClickListener {
            // By the time this runs the click has already flipped the switch. When offline, the
            // switch is set back to the saved value, so it does not keep a state the server never
            // received.
            if (isNetworkConnected())
                viewModel.callUserVisibilityApi()
            else {
                requireView().findViewById<SwitchCompat>(R.id.toggleButton).isChecked =
                    UserInfo.getVisibility(requireContext())
                showToast(
                    getString(R.string.check_internet_availability),
                    requireContext()
                )
            }
        }
        // Must come before callNearByApi, which uses the lateinit viewModel. initAdapter above
        // must precede both because notifyData writes to nearByAdapter.
        initializeViewModel()
        callNearByApi()
        setGravity()
    }

    /**
     * Aligns the description to the end for the "ar" language code and to the start for every
     * other code.
     */
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(requireContext()).languageCode == "ar") {
            requireView().findViewById<AppCompatTextView>(R.id.txtDescription).gravity =
                Gravity.END
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtDescription).gravity =
                Gravity.START
        }
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvNearBy).layoutManager =
            GridLayoutManager(requireContext(), 2)
        // Starts empty; rows arrive later through notifyData. The language code is read once here,
        // so a later change applies only when the view is created again.
        nearByAdapter = NearByAdMobAdapter(
            requireContext(),
            ArrayList(),
            this,
            SharedPrefUtil.getInstance(requireContext()).languageCode
        )
        requireView().findViewById<RecyclerView>(R.id.rvNearBy).adapter = nearByAdapter
        setScrollListener(requireView().findViewById(R.id.rvNearBy))
    }

    private fun initializeViewModel() {
        // Built straight from NewInstanceFactory rather than through a store-bound provider, so
        // each onViewCreated gets a new HomeViewModel. All observers use viewLifecycleOwner and
        // stop with the view.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        viewModel.observeNearbyUsers().observe(viewLifecycleOwner, Observer {
            // Both loading indicators are hidden on any reply, whichever one callNearByApi showed
            // for this page.
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            if (it != null) {
                if (it.code() == 200) {
                    val nearbyUsers = it.body()?.data as ArrayList<NearByResponse.Data>
                    notifyData(nearbyUsers)
                    requireView().findViewById<View>(R.id.noDataView).visibility =
                        if (nearbyUsers.isEmpty() && OFFSET == 0) View.VISIBLE else View.GONE

                    // Example: with limit 20, a page of 20 items sets false so the next scroll can
                    // fetch another page. A page of 7 sets true, and it stays true until a reset
                    // sets it false.
                    it.body()?.let { it1 ->
                        isDataLoading = it1.data.size < it1.limit
                    }
                }else if (it.code() == 403) {
                    logoutUser()
                } else {
                    // Undoes the increment made by loadMoreItems so the next scroll asks for the
                    // same page again; page 0 never goes below zero.
                    if (OFFSET > 0) OFFSET -= 1
                    isDataLoading = false
                    showToast(getString(R.string.error_generic), requireContext())
                }
            }
        })
        viewModel.observeLogout().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            showToast(it, requireContext())
            logout()
        })
        viewModel.observeUserVisibility().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            if (it != null) {
                if (it.code() == 200) {
                    // On 200 the switch and the stored flag both take the server's visibility
                    // value, then the list reloads from page 0.
                    val result = it.body()?.data
                    requireView().findViewById<SwitchCompat>(R.id.toggleButton).isChecked =
                        result!!.visibility
                    UserInfo.setVisibility(requireContext(), result.visibility)
                    isDataLoading = false
                    OFFSET = 0
                    callNearByApi()
                } else if (it.code() == 403) {
                    logoutUser()
                } else showToast(
                    getString(R.string.error_generic),
                    requireContext()
                )
            }
        })
        viewModel.observeError().observe(viewLifecycleOwner, Observer {
            // Checked before the progress bar is hidden below. callNearByApi shows that bar only
            // for pages after the first, so a visible bar means a later page failed and its OFFSET
            // increment must be undone. Swapping these steps would skip the rollback.
            if (OFFSET > 0 && requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility == View.VISIBLE) {
                OFFSET -= 1
                isDataLoading = false
            }
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            stopShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            ErrorUtil.handlerGeneralError(context, it)
        })
    }

    /**
     * Requests page OFFSET using the saved filters, after clearing the error view, the empty view
     * and the adapter. Coordinates come from the saved filter if set, else from the stored login
     * profile, else empty strings. When offline it rolls OFFSET back and shows the error view
     * instead of sending.
     */
    fun callNearByApi() {
        if (isFragmentDestroyed) return
        requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
        requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE
        notifyData(ArrayList())
        val gson = Gson()
        // The login response is stored as JSON and parsed again on each call, so the newest saved
        // profile location is used.
        val loginResponse = gson.fromJson(
            SharedPrefUtil.getInstance(requireContext()).loginResponse,
            LoginResponse::class.java
        )
        var latitude = ""
        var longitude = ""
        // Coordinates are read only when exactly two are present, with index 1 as latitude and
        // index 0 as longitude. For example, [46.7, 24.6] gives latitude "24.6" and longitude
        // "46.7".
        if (loginResponse.data.location != null && loginResponse.data.location.coordinates.size == 2) {
            latitude =
                loginResponse.data.location.coordinates[1].toDouble().toString()
            longitude =
                loginResponse.data.location.coordinates[0].toDouble().toString()
        }
        if (isNetworkConnected()) {
            val prefUtil = SharedPrefUtil.getInstance(requireContext())
            // The shimmer covers a first-page load and the small progress bar covers a later page;
            // the error observer depends on this split.
            if (OFFSET == 0) {
                startShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =
                    View.VISIBLE
            }
            val nearPref = prefUtil.nearPreference
            val minDis = prefUtil.nearMinDistance
            val maxDis = prefUtil.nearMaxDistance
            val maxAge = prefUtil.nearMaxAge
            val minAge = prefUtil.nearMinAge
            // Saved filter coordinates take precedence over the profile location
            if (prefUtil.nearLatitude.isNotEmpty()) latitude = prefUtil.nearLatitude
            if (prefUtil.nearLongitude.isNotEmpty()) longitude = prefUtil.nearLongitude

            // The argument order puts maximum age before minimum age, matching the Apply button's
            // call. A null minimum distance from preferences is sent as an empty string.
            viewModel.callNearByUserApi(
                nearPref, minDis ?: "", maxDis, maxAge, minAge, latitude, longitude,
                OFFSET
            )
        } else {
            // When offline, the page that loadMoreItems just counted was never requested, so the
            // index goes back and loading is unblocked for the next scroll.
            if (OFFSET > 0) OFFSET -= 1
            isDataLoading = false
            requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
        }
    }

    /**
     * Wraps each item in a row tagged with a view type. Ad entries become AD_VIEW_TYPE rows with
     * no payload, and all others become DATA_VIEW_TYPE rows holding the item. Example: [user A,
     * ad, user B] becomes [data A, ad, data B]. The current OFFSET goes to the adapter along with
     * the rows.
     */
    private fun notifyData(list: java.util.ArrayList<NearByResponse.Data>) {
        val rows = java.util.ArrayList<ResponseNearByAd>()

        for (i in list.indices) {
            if (!list[i].isAds) {
                rows.add(ResponseNearByAd(AppConstants.DATA_VIEW_TYPE, list[i]))
            } else {
                rows.add(ResponseNearByAd(AppConstants.AD_VIEW_TYPE, null))
            }
        }

        nearByAdapter.notifyData(rows, OFFSET)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the place autocomplete opened by the dialog's location button. A
        // success fills the dialog label and the latitude and longitude fields read by Apply; an
        // error shows the returned status message or a generic one.
        if (requestCode == 1) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                data?.let {
                    val place = Autocomplete.getPlaceFromIntent(it)
                    tvUserLocation?.text = "${place.address}"
                    latitude = "${place.latLng?.latitude}"
                    longitude = "${place.latLng?.longitude}"
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                data?.let {
                    showToast(Autocomplete.getStatusFromIntent(it).statusMessage ?: getString(R.string.errorOccured), requireContext())
                }
            }
        } else if (requestCode == AppConstants.OTHER_PROFILE_REQUEST_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                isDataLoading = false
                OFFSET = 0
                callNearByApi()
            }
        }
    }

    override fun onItemClick(
        data: String,
        showButtons: Boolean,
        markFavourite: Boolean,
        markInterested: Boolean,
        isProfileVerified: Boolean
    ) {
        // Passes the user id and the flags the tapped item reported. The activity is started for a
        // result so its return is handled in onActivityResult.
        val intent = Intent(requireContext(), OtherProfileActivity::class.java)
        intent.putExtra("user_id", data)
        intent.putExtra("mark_favourite", markFavourite)
        intent.putExtra("mark_interested", markInterested)
        intent.putExtra("is_profile_verified", isProfileVerified)

        startActivityForResult(intent, AppConstants.OTHER_PROFILE_REQUEST_CODE)
    }

    /**
     * Builds a bottom dialog for gender, age range, distance range and location, prefilled from
     * saved filters. Nothing is saved until Apply. Back presses and outside taps do not close it;
     * imgCancel dismisses it without saving.
     */
    private fun searchfilterDialog() {
        val sharedPrefUtil = SharedPrefUtil.getInstance(requireContext())

        var interestedInLookingFor: String
        var userLocation: String
        val gson = Gson()

        val loginResponse: LoginResponse = gson.fromJson(
            SharedPrefUtil.getInstance(requireContext()).loginResponse,
            LoginResponse::class.java
        )

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.activity_filter_dialog)
        val window: Window? = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireActivity(), android.R.color.transparent
                )
            )
        )
        // Clears only the blur-behind bit and keeps every other window flag.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        window.attributes = wlp
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val imgCancel = dialog.findViewById<AppCompatImageView>(R.id.imgCancel)
        val btnApply = dialog.findViewById<AppCompatTextView>(R.id.btn_Apply)
        val btnReset = dialog.findViewById<AppCompatTextView>(R.id.btn_Reset)
        val rangeSlider1 = dialog.findViewById<RangeSlider>(R.id.slider1)
        val rangeSlider2 = dialog.findViewById<RangeSlider>(R.id.slider2)

        // Pending values that Apply saves and sends. The ages change only through the age slider
        // listener or Reset; the distances are seeded from saved values further down.
        var startAge1 = ""
        var endAge = ""
        var minDis = ""
        var maxDis = ""
        val minValue1 = dialog.findViewById<TextView>(R.id.minValue1)
        val maxValue1 = dialog.findViewById<TextView>(R.id.maxValue1)
        rangeSlider1.addOnChangeListener(OnChangeListener { slider, _, _ ->
                val values = slider.values
                val startAge = values[0].toInt()
                 startAge1 = values[0].toInt().toString()
                minValue1.text = startAge.toString()
                 endAge = values[1].toInt().toString()
                maxValue1.text = endAge
            })

        val mMinAge = sharedPrefUtil.nearMinAge
        val mMaxAge = sharedPrefUtil.nearMaxAge
        val mMinDistance = sharedPrefUtil.nearMinDistance
        val mMaxDistance = sharedPrefUtil.nearMaxDistance
        // Empty saved ages fall back to the slider bounds 18 and 100. A non-empty saved value must
        // parse as a number for toFloat.
        minValue1.text = if (mMinAge == "") "0" else mMinAge
        maxValue1.text = if (mMaxAge == "") "100" else mMaxAge
        rangeSlider1.values = listOf(
            if (mMinAge == "") 18.0f else mMinAge.toFloat(),
            if (mMaxAge == "") 100.0f else mMaxAge.toFloat()
        )
        val minValue2 = dialog.findViewById<TextView>(R.id.minValue2)
        val maxValue2 = dialog.findViewById<TextView>(R.id.maxValue2)
        val btnLocation = dialog.findViewById<TextView>(R.id.btnLocation)
         tvUserLocation = dialog.findViewById<TextView>(R.id.tvUserLocation)
        minValue2.text = if (mMinDistance == "") "0" else mMinDistance
        maxValue2.text = if (mMaxDistance == "") "1000" else mMaxDistance
        interestedInLookingFor = sharedPrefUtil.nearPreference
        // Compared case-insensitively. "Both" checks both boxes, "Male" or "Female" checks one,
        // and any other value, including empty, leaves both unchecked.
        if (interestedInLookingFor.lowercase(Locale.ROOT) == "Both".lowercase(Locale.ROOT)) {
            dialog.findViewById<CheckBox>(R.id.male).isChecked = true
            dialog.findViewById<CheckBox>(R.id.female).isChecked = true
        } else if (interestedInLookingFor.lowercase(Locale.ROOT) == "Male".lowercase(Locale.ROOT)) {
            dialog.findViewById<CheckBox>(R.id.male).isChecked = true
        } else if (interestedInLookingFor.lowercase(Locale.ROOT) == "Female".lowercase(Locale.ROOT)) {
            dialog.findViewById<CheckBox>(R.id.female).isChecked = true
        }
        // The label shows the saved filter place first, then the profile's place, and otherwise
        // stays empty.
        userLocation = sharedPrefUtil.nearLocation
        if (userLocation != "") {
            tvUserLocation?.text = userLocation
        } else {
            tvUserLocation?.text = if (loginResponse.data.location != null) loginResponse.data.location.place else ""
        }

        rangeSlider2.values = listOf(
            if (mMinDistance == "") 0.0f else mMinDistance!!.toFloat(),
            if (mMaxDistance == "") 1000.0f else mMaxDistance.toFloat()
        )

        // Seeded here so that Apply without touching the distance slider still sends the saved or
        // default range; with nothing saved, that is "0" and "1000".
        minDis = if (mMinDistance == "") "0" else mMinDistance!!
        maxDis = if (mMaxDistance == "") "1000" else mMaxDistance
        rangeSlider2.addOnChangeListener(OnChangeListener { slider, _, _ ->
            val values = slider.values
            val minDistance = values[0].toInt()
            minDis = values[0].toInt().toString()
            minValue2.text = minDistance.toString()
            maxDis = values[1].toInt().toString()
           val maxDistance = values[1].toInt()
            maxValue2.text = maxDistance.toString()
        })
        // Profile coordinates, used when no place was picked in the dialog
        val profileLatitude: String
        val profileLongitude: String
        // Uses the same index order as callNearByApi; any coordinate count other than two leaves
        // both values empty.
        if (loginResponse.data.location != null && loginResponse.data.location.coordinates.size == 2) {
            profileLatitude = loginResponse?.data?.location!!.coordinates[1].toDouble().toString()
            profileLongitude = loginResponse?.data?.location!!.coordinates[0].toDouble().toString()
        } else {
            profileLatitude = ""
            profileLongitude = ""
        }

// Each tap reads the Places key from preferences and initializes Places, then opens full-screen
// autocomplete with request code 1. Only the ID, address, coordinates and name are requested.
btnLocation.setOnClickListener(View.OnClickListener { view: View? ->
            val apiKey = SharedPrefUtil.getInstance(MyApplication.getContext()).placeKey

            Places.initialize(requireContext(), apiKey)
            val fieldList = listOf(
            Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME
        )

        // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldList)
            .build(requireContext())
            startActivityForResult(intent,1)
    })

        imgCancel.setOnClickListener { view: View? -> dialog.dismiss() }
        // Apply needs at least one gender box checked; otherwise it shows a toast and keeps the
        // dialog open.
        btnApply.setOnClickListener { view: View? ->
            var gender = ""
            var gender1 = ""
            if (!dialog.findViewById<CheckBox>(R.id.male).isChecked && !dialog.findViewById<CheckBox>(R.id.female).isChecked) {
                Toast.makeText(
                    context,
                    getString(R.string.error_select_gender),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Each checked box overwrites gender. With both checked, gender ends as "Female"
                // while gender1 becomes "Both", and gender takes gender1's value below, so the
                // value sent is "Male", "Female" or "Both".
                if (dialog.findViewById<CheckBox>(R.id.male).isChecked) {
                    gender = "Male"
                    gender1 = "Male"
                }
                if (dialog.findViewById<CheckBox>(R.id.female).isChecked) {
                    gender = "Female"
                    gender1 = "Female"
                }
                if (dialog.findViewById<CheckBox>(R.id.male).isChecked && dialog.findViewById<CheckBox>(R.id.female).isChecked) {
                    gender1 = "Both"
                }
                // A new filter always starts from page 0 with an empty list, whatever page was
                // showing.
                OFFSET = 0
                isDataLoading = false
                dialog.dismiss()
                notifyData(java.util.ArrayList())
                requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE

                gender = gender1
                interestedInLookingFor = gender
                userLocation = tvUserLocation?.text.toString()
                // Filters are saved only when online. When offline the dialog is already closed
                // and the previously saved filters stay in force.
                if (isNetworkConnected()) {
                    startShimmerAnimation(requireView().findViewById(R.id.shimmer_layout))

                    sharedPrefUtil.nearMinAge = startAge1
                    sharedPrefUtil.nearMaxAge = endAge
                    sharedPrefUtil.nearMinDistance = minDis
                    sharedPrefUtil.nearMaxDistance = maxDis
                    sharedPrefUtil.nearPreference = interestedInLookingFor
                    sharedPrefUtil.nearLocation = userLocation
                    // The field is empty when no place was picked in this dialog. The empty value
                    // is still saved, so later reloads fall back to the profile coordinates. This
                    // request uses profileLatitude and profileLongitude instead.
                    sharedPrefUtil.nearLatitude = this.latitude
                    sharedPrefUtil.nearLongitude = longitude
                    // Sent directly rather than through callNearByApi, so the shimmer is started
                    // by hand above. endAge goes in the maximum-age slot and startAge1 in the
                    // minimum-age slot.
                    viewModel.callNearByUserApi(
                        gender,
                        minDis,
                        maxDis,
                        endAge,
                        startAge1,
                        if (this.latitude.isEmpty()) profileLatitude else this.latitude,
                        if (longitude.isEmpty()) profileLongitude else longitude,
                        OFFSET
                    )
                } else {
                    requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
                }
            }
        }

        // Reset changes only the dialog: sliders return to 18–100 and 0–1000, pending values
        // become empty, picked coordinates are cleared, and only Male is checked. Apply after
        // Reset saves empty ages and distances, which later loads send as empty strings.
        btnReset.setOnClickListener {
            rangeSlider1.setValues(18.0F, 100.0F)
            rangeSlider2.setValues(0.0F, 1000.0F)
            // Cleared after setValues, so any value a slider listener wrote during setValues is
            // replaced by the empty string.
            startAge1 = ""
            endAge = ""
            maxDis = ""
            minDis = ""
            if (loginResponse.data.location != null) {
                tvUserLocation?.text = loginResponse.data.location.place
            } else {
                tvUserLocation?.text = ""
            }
            latitude = ""
            longitude = ""
            dialog.findViewById<CheckBox>(R.id.male).isChecked = true
            dialog.findViewById<CheckBox>(R.id.female).isChecked = false
            minValue1.text = "18"
            maxValue1.text = "100"
            minValue2.text = "0"
            maxValue2.text = "1000"
            // The label ends up showing the general saved location from preferences, replacing the
            // profile place set just above.
            userLocation = sharedPrefUtil.location

          tvUserLocation?.text = userLocation

            // Apply recomputes this from the checkboxes, so this empty value is never the one
            // saved.
            interestedInLookingFor = ""
        }

        dialog.show()
    }

    /**
     * Connects paging to the list. loadMoreItems advances OFFSET and marks loading before calling
     * callNearByApi, while getOffset and isLoading expose the fragment's shared state.
     */
    private fun setScrollListener(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // Both values are updated before the request, so getOffset and isLoading already
                // report the new page while it loads.
                OFFSET++
                isDataLoading = true
                callNearByApi()
            }

            override fun getOffset(): Int {
                return OFFSET
            }

            override fun isLoading(): Boolean {
                return isDataLoading
            }

            override fun getLimit(): Int {
                return 0
            }
        })
    }
}
