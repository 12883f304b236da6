/*
 * Shows the terms-and-conditions or privacy-policy text fetched through ProfileViewModel. The
 * "policy_title" extra is compared with the exact English text "Terms and Conditions"; any other
 * value, including none, falls back to the privacy policy for both the header and the requested
 * type. One observer moves a progress dialog through the LOADING, SUCCESS and ERROR states and
 * fills the text on success.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.activity_web_service.*

class WebServiceActivity : BaseActivity() {
    lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_service)
        imgBack.setOnClickListener {
            finish()
        }
        val title = intent?.getStringExtra("policy_title")
        // The header uses localized strings, but the match is on the English extra; a null title
        // fails the comparison and shows the privacy header.
        if (title == "Terms and Conditions") {
            txtHeader.text = getString(R.string.terms_and_conditions)
        } else {
            txtHeader.text = getString(R.string.privacy_policy)
        }
        setUpViewModel()
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        // Must choose the same case as the header check in onCreate, so title and content agree.
        val type = if (intent?.getStringExtra("policy_title") == "Terms and Conditions") {
            "TERMS_CONDITIONS"
        } else {
            "PRIVACY_POLICY"
        }
        viewModel.getPolicyApi(type)
        viewModel.observePolicyResponse().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    when {
                        // SUCCESS means only that the call completed; the body's own status must
                        // be 200 before the description is shown, and otherwise its message is
                        // toasted.
                        it.data?.status == 200 -> {
                            txt.text = it.data!!.data.description
                        }
                        else -> showToast(it.data?.message)
                    }
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    // The ERROR state is expected to carry errorValue, and its handling is passed
                    // to ErrorUtil after the dialog is hidden.
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
            }
        }
    }
}
