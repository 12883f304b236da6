/*
 * Collects an email, checks that it is filled in and well formed, and then asks SignupViewModel to
 * send a forgot-password request while a progress dialog is shown. The observer of
 * getForgotResponse hides the dialog first and then reacts to the status. LOADING shows the dialog
 * again, SUCCESS with a 200 body shows the server message and closes the screen, ERROR is passed
 * to ErrorUtil, and OTHER shows the message for codes 101 and 503. In Arabic the email field is
 * aligned to the end and the back arrow is flipped.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.AppValidator
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty

class ForgotPasswordActivity : BaseActivity() {
    lateinit var viewModel: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        findViewById<AppCompatButton>(R.id.btn_submit).text = getString(R.string.send)

        setOnClickListener()
        // The click listener is attached before viewModel is assigned, which works because no
        // click can be handled until onCreate has returned.
        initializeViewModel()
        setGravity()
    }

    private fun setOnClickListener() {
        findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            if (validateValues()) {
                // The dialog shown here stays up until the observer receives a status for this
                // request.
                ProgressDialogUtils.showProgress(this, false)
                viewModel.sendForgotRequest(getString(findViewById<AppCompatEditText>(R.id.edtEmail)))
            }
        }
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            findViewById<AppCompatEditText>(R.id.edtEmail).gravity = Gravity.CENTER_VERTICAL or Gravity.END
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f
        } else {
            findViewById<AppCompatEditText>(R.id.edtEmail).gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)

        viewModel.getForgotResponse()
            .observe(this) {
                // This hide runs for every status, so a LOADING emission shows the dialog again
                // right after it is hidden.
                ProgressDialogUtils.hideProgress()
                when (it.status) {
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(this, false)
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS whose body status is not 200 only hides the dialog, shows no
                        // message and keeps the screen open.
                        if (it.data?.status == 200) {
                            showToast(it.data.message)
                            finish()
                        }
                    }
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                    }
                    // Codes other than 101 and 503 under OTHER only hide the dialog and show
                    // nothing.
                    Status.OTHER -> {
                        if (it.code == 101) {
                            showToast(it.message)
                        } else if (it.code == 503) {
                            Log.e("accountnot", "accountnot")
                            showToast(it.message)
                        }
                    }

                }
            }
    }

    private fun validateValues(): Boolean {
        // isValueEmpty gets the error text and this context, and a false result ends validation
        // here, before the format check runs.
        if (!isValueEmpty(getString(findViewById<AppCompatEditText>(R.id.edtEmail)), getString(R.string.email_empty), this))
            return false
        if (!AppValidator.isValidEmail(getString(findViewById<AppCompatEditText>(R.id.edtEmail)))) {
            showToast(getString(R.string.invalid_email))
            return false
        }

        return true
    }
}
