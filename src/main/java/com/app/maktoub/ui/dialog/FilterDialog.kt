/*
 * Bottom-sheet dialog where the user picks a gender preference, age and distance ranges and a
 * location for filtering. On creation it loads stored values from SharedPrefUtil into the text
 * views and two range sliders, falling back to 18–100 for age and 0–1000 for distance, and slider
 * moves are mirrored into those text views. Apply reads the checkboxes, text views and pending
 * latitude/longitude fields and writes them to SharedPrefUtil. It then dismisses, restarts
 * HomeActivity in a cleared task and sends the saved filters through ProfileViewModel. The
 * location changes either through Reset, which reloads it from the stored login response, or
 * through setAddress after the change-location button calls the listener.
 */
package com.app.maktoub.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.app.maktoub.R
import com.app.maktoub.ui.activity.HomeActivity
import com.app.maktoub.ui.listener.LocationListener
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.SharedPrefUtil
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson

/**
 * The locationListener is invoked only by the change-location button; setAddress is the way a
 * chosen Place is fed back into the dialog.
 */
class FilterDialog(context: Context, private val locationListener: LocationListener) :
    BottomSheetDialog(context, R.style.Theme_Dialog) {

    /**
     * Pending coordinates kept as strings until Apply saves them; Reset sets both to empty when
     * the profile has no location.
     */
    var latitude = ""
    var longitude = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_filter)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Outside taps and back presses do not close the dialog, so only imgCancel (which discards
        // edits) and Apply close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<AppCompatImageView>(R.id.imgCancel)?.setOnClickListener {
            dismiss()
        }
        // This instance is also used by the Apply listener to save the values.
        val sharedPrefUtil = SharedPrefUtil.getInstance(context)
        latitude = sharedPrefUtil.latitude
        longitude = sharedPrefUtil.longitude
        // Empty stored strings fall back to defaults, and the same defaults are repeated for the
        // sliders below and in Reset, so they must change together.
        findViewById<TextView>(R.id.tvAgeMin)?.text =
            if (sharedPrefUtil.minAge == "") "18" else sharedPrefUtil.minAge
        findViewById<TextView>(R.id.tvDistanceMin)?.text =
            if (sharedPrefUtil.minDistance == "") "0" else sharedPrefUtil.minDistance
        findViewById<TextView>(R.id.tvAgeMax)?.text =
            if (sharedPrefUtil.maxAge == "") "100" else sharedPrefUtil.maxAge
        findViewById<TextView>(R.id.tvDistanceMax)?.text =
            if (sharedPrefUtil.maxDistance == "") "1000" else sharedPrefUtil.maxDistance
        findViewById<AppCompatTextView>(R.id.tvUserLocation)?.text = sharedPrefUtil.location
        // A non-empty stored value must parse as a float, or toFloat throws; it must also lie
        // within the slider's range set in the layout.
        findViewById<RangeSlider>(R.id.AgeSlider)?.setValues(
            if (sharedPrefUtil.minAge == "") 18f else sharedPrefUtil.minAge.toFloat(),
            if (sharedPrefUtil.maxAge == "") 100f else sharedPrefUtil.maxAge.toFloat()
        )
        findViewById<RangeSlider>(R.id.distanceSlider)?.setValues(
            if (sharedPrefUtil.minDistance == "") 0f else sharedPrefUtil.minDistance.toFloat(),
            if (sharedPrefUtil.maxDistance == "") 1000f else sharedPrefUtil.maxDistance.toFloat()
        )

        // Any stored preference other than male or female checks both boxes
        val lookingFor = sharedPrefUtil.preferenceType.lowercase()
        // The match ignores case, so a stored "MALE" checks only the male box; branches only set
        // boxes to checked and never clear them.
        when {
            lookingFor == "Male".lowercase() -> {
                findViewById<CheckBox>(R.id.male)?.isChecked = true
            }
            lookingFor == "Female".lowercase() -> {
                findViewById<CheckBox>(R.id.female)?.isChecked = true
            }
            else -> {
                findViewById<CheckBox>(R.id.male)?.isChecked = true
                findViewById<CheckBox>(R.id.female)?.isChecked = true
            }
        }

        findViewById<RangeSlider>(R.id.AgeSlider)?.addOnChangeListener { slider, _, _ ->
            val min = slider.values[0].toInt()
            val max = slider.values[1].toInt()
            findViewById<TextView>(R.id.tvAgeMin)?.text = min.toString()
            findViewById<TextView>(R.id.tvAgeMax)?.text = max.toString()
        }

        findViewById<RangeSlider>(R.id.distanceSlider)?.addOnChangeListener { slider, _, _ ->
            val min = slider.values[0].toInt()
            val max = slider.values[1].toInt()
            findViewById<TextView>(R.id.tvDistanceMin)?.text = min.toString()
            findViewById<TextView>(R.id.tvDistanceMax)?.text = max.toString()
        }
        // Reset changes only the views and pending coordinates; nothing is saved until Apply.
        // Gender resets to male only, unlike the both-boxes default used at creation.
        findViewById<AppCompatTextView>(R.id.btn_Reset)?.setOnClickListener {
            findViewById<CheckBox>(R.id.male)?.isChecked = true
            findViewById<CheckBox>(R.id.female)?.isChecked = false
            findViewById<TextView>(R.id.tvAgeMin)?.text = "18"
            findViewById<TextView>(R.id.tvAgeMax)?.text = "100"
            findViewById<TextView>(R.id.tvDistanceMin)?.text = "0"
            findViewById<TextView>(R.id.tvDistanceMax)?.text = "1000"
            findViewById<RangeSlider>(R.id.AgeSlider)?.setValues(18f, 100f)
            findViewById<RangeSlider>(R.id.distanceSlider)?.setValues(0f, 1000f)
            val sharedPrefUtil = SharedPrefUtil.getInstance(context)
            val loginResponse: String? = sharedPrefUtil.loginResponse
            // The location comes from the login profile JSON, not from the stored filter
            // preferences.
            val response: LoginResponse =
                Gson().fromJson(
                    loginResponse, LoginResponse::class.java
                )
            if (response.data.location != null) {
                findViewById<AppCompatTextView>(R.id.tvUserLocation)?.text =
                    response.data.location.place
                // Coordinates are stored as [longitude, latitude]
                if (response.data.location.coordinates.size == 2) {
                    // For example, coordinates [46.7, 24.6] give latitude "24.6" and longitude
                    // "46.7".
                    latitude = response.data.location.coordinates.get(1).toDouble().toString()
                    longitude = response.data.location.coordinates.get(0).toDouble().toString()
                }
            } else {
                // With no profile location the label and coordinates are cleared, so a later Apply
                // saves empty strings.
                latitude = ""
                longitude = ""
                findViewById<AppCompatTextView>(R.id.tvUserLocation)?.text =""
            }
        }
        findViewById<AppCompatTextView>(R.id.btn_Apply)?.setOnClickListener {
            // Both boxes give "Both", one box gives its name, and none gives "", which blocks
            // saving and shows a toast instead.
            val lookingFor =
                if (findViewById<CheckBox>(R.id.male)?.isChecked == true && findViewById<CheckBox>(
                        R.id.female
                    )?.isChecked == true
                ) {
                    "Both"
                } else if (findViewById<CheckBox>(R.id.male)?.isChecked == true) {
                    "Male"
                } else if (findViewById<CheckBox>(R.id.female)?.isChecked == true) {
                    "Female"
                } else {
                    ""
                }
            if (lookingFor == "") {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_select_gender),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                // Saved values are the text views' contents, which the slider listeners keep as
                // integer strings; a missing view would save the string "null".
                sharedPrefUtil.minAge = findViewById<TextView>(R.id.tvAgeMin)?.text.toString()
                sharedPrefUtil.maxAge = findViewById<TextView>(R.id.tvAgeMax)?.text.toString()
                sharedPrefUtil.minDistance =
                    findViewById<TextView>(R.id.tvDistanceMin)?.text.toString()
                sharedPrefUtil.maxDistance =
                    findViewById<TextView>(R.id.tvDistanceMax)?.text.toString()
                sharedPrefUtil.preferenceType = lookingFor
                sharedPrefUtil.longitude = longitude
                sharedPrefUtil.latitude = latitude
                sharedPrefUtil.location =
                    findViewById<AppCompatTextView>(R.id.tvUserLocation)?.text.toString()
                // Preferences are written before initViewModel because it reads the filters back
                // from SharedPrefUtil, not from the views.
                dismiss()
                // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes
                // the existing back stack so HomeActivity starts fresh.
                startHomeActivity()
                initViewModel()
            }
        }

        findViewById<AppCompatTextView>(R.id.btnChangeLocation)?.setOnClickListener {
            locationListener.onLocationChane()

        }
    }

    /**
     * Overwrites the label and the pending coordinates only; nothing is saved until Apply. If
     * latLng is null, both coordinates become the string "null".
     */
    fun setAddress(place: Place) {
        findViewById<AppCompatTextView>(R.id.tvUserLocation)?.text = "${place.address}"
        latitude = "${place.latLng?.latitude}"
        longitude = "${place.latLng?.longitude}"

    }

    private fun startHomeActivity() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The ViewModel is built directly by NewInstanceFactory, outside any ViewModelStore, so each
     * Apply uses a new instance. The request maps minAge and maxAge to startAge and endAge and
     * always sends type "home".
     */
    private fun initViewModel() {
        val viewModel = ViewModelProvider.NewInstanceFactory().create(
            ProfileViewModel::class.java
        )
        val sharedPrefUtil = SharedPrefUtil.getInstance(context)
        val params = HashMap<String, String>()
        params["lookingfor"] = sharedPrefUtil.preferenceType
        params["minDistance"] = sharedPrefUtil.minDistance
        params["maxDistance"] = sharedPrefUtil.maxDistance
        params["endAge"] = sharedPrefUtil.maxAge
        params["startAge"] = sharedPrefUtil.minAge
        params["latitude"] = sharedPrefUtil.latitude
        params["longitude"] = sharedPrefUtil.longitude
        params["type"] = "home"
        params["place"] = sharedPrefUtil.location

        viewModel.callUpdateFilterData(params)
    }
}
