/*
 * Takes a phone number and checks it with the server before starting OTP verification. The
 * continue button validates the input, then calls callCheckMobileApi on a SignupViewModel, with a
 * progress dialog shown. The check-mobile observer hides the dialog and branches on the HTTP code.
 * A 503 leads to OtpVerifyActivity, and a RESULT_OK from that screen closes this one. Text
 * alignment and the back arrow follow the stored language code.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.AppValidator
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.switchStartActivityForResultWithIntent
import kotlinx.android.synthetic.main.activity_contact_number.*

class ContactNumberActivity : BaseActivity() {

    private lateinit var viewModel: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_number)

        initView()
        setOnClickListener()
        initializeViewModel()
        setGravity()
    }

    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            // For Arabic the phone field aligns to the end and the back arrow is turned 180
            // degrees. Other languages align to the start.
            etPhoneNumber.gravity= Gravity.END or Gravity.CENTER_VERTICAL
            imgBack.rotation = 180f
        } else {
            etPhoneNumber.gravity= Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    private fun initView() {
        // The shared submit button comes from an included layout, so it is found by id inside
        // inc_continue.
        inc_continue.findViewById<Button>(R.id.btn_submit).text = getString(R.string.Continue)
        val face = ResourcesCompat.getFont(this, R.font.productsans_bold)
        countryCodePicker.setTypeFace(face)
        // The picker starts on the fixed phone code returned by getCurrentCountryCode(), 216.
        countryCodePicker.setCountryForPhoneCode(getCurrentCountryCode())
    }

    private fun setOnClickListener() {

        inc_continue.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // The number must pass the empty check and AppValidator.isValidMobile before any
            // network call is made.
            if (validateValues()) {
                if(isNetworkConnected()) {
                    ProgressDialogUtils.showProgress(this, false)
                    val params = hashMapOf<String, String>(
                        "countryCode" to countryCodePicker.selectedCountryCodeWithPlus,
                        "phone" to etPhoneNumber.getString(),
                    )
                    viewModel.callCheckMobileApi(params)
                }else{
                    showToast(getString(R.string.error_no_internet_message))
                }
            }
        }

        imgBack.setOnClickListener { finish() }
    }

    private fun verifyNumber() {
    //navigate to OTP with the country code and phone number

        val param = HashMap<String, String>()
        // This map keys the number as "mobile_no", while the check call used "phone".
        param["countryCode"] = countryCodePicker.getSelectedCountryCodeWithPlus()
        param["mobile_no"] = etPhoneNumber.getString()
        // Request code 1213 must match the check in onActivityResult for this screen to close
        // after verification.
        switchStartActivityForResultWithIntent(this,OtpVerifyActivity(), param, 1213)
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)
        viewModel.observeError().observe(this) { e ->
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(this, e)
        }
        viewModel.observeCheckMobile().observe(this) { response ->
            ProgressDialogUtils.hideProgress()
            // A 200 means the number is already registered. The user gets a toast and stays on
            // this screen.
            if (response.code() == 200) {
                showToast(getString(R.string.error_mobile_number_exists))
            }else {
            // A 503 means the number is free, so the user moves on to OTP verification.
            if (response.code() == 503){
                verifyNumber()
            }else {
                    // Any other code shows the server's message, or a null toast text if the body
                    // is missing.
                    showToast(response.body()?.message)
            }
        }
        }

    }

    private fun validateValues(): Boolean {
        // Validation fails when isValueEmpty returns false. It gets the empty-number message and
        // this activity, and no extra toast is shown here for that case.
        if (!isValueEmpty(etPhoneNumber.getString(), getString(R.string.empty_mobileNo), this)) {
            return false
        } else if (!AppValidator.isValidMobile(etPhoneNumber.getString())) {
            showToast(getString(R.string.invalid_mobileNo))
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled OTP screen, leave this screen open.
        if (requestCode==1213&&resultCode== RESULT_OK){
            finish() }
    }

    private fun getCurrentCountryCode(): Int {
        return 216
    }
}
