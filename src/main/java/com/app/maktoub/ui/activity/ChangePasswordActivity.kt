/*
 * Lets a signed-in user change their password. On submit, the three fields are checked locally. If
 * they pass, a map is built with the stored user id, the old password and the new password, and
 * passed to SignupViewModel. Results come back through three LiveData observers registered in
 * initializeViewModel, and each of them hides the progress dialog. onCreate must call
 * setContentView before any findViewById lookup, and must create the ViewModel before the submit
 * listener can use it.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.AppValidator
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.showToast
import com.google.android.material.textfield.TextInputEditText

class ChangePasswordActivity : BaseActivity() {

    /**
     * Assigned in initializeViewModel; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // The submit button sits inside the included inc_submit layout, so it is found through
        // that view and relabelled as a save button.
        findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit).text = getString(R.string.save)
        // Must run before setOnClickListener so the lateinit viewModel is set before any submit
        // tap reaches it.
        initializeViewModel()
        setOnClickListener()
        setGravity()
    }

    /** Method to set gravity of edit texts */
    private fun setGravity() {
        // Only the exact code "ar" takes the right-to-left branch; any other stored value,
        // including an unset one, gets start alignment.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            // Flips the back arrow so it points the other way in right-to-left layouts.
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f
            findViewById<TextInputEditText>(R.id.et_currentPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            findViewById<TextInputEditText>(R.id.et_currentPassword).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.et_NewPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            findViewById<TextInputEditText>(R.id.et_NewPassword).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.et_ConfirmPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            findViewById<TextInputEditText>(R.id.et_ConfirmPassword).gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            // Sets start alignment explicitly, so each field gets a definite alignment for every
            // language.
            findViewById<TextInputEditText>(R.id.et_currentPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            findViewById<TextInputEditText>(R.id.et_currentPassword).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.et_NewPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            findViewById<TextInputEditText>(R.id.et_NewPassword).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.et_ConfirmPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            findViewById<TextInputEditText>(R.id.et_ConfirmPassword).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /** Method to set on click listener */
    private fun setOnClickListener() {
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit).setOnClickListener {
            if (validateValues()) {
                val map = hashMapOf<String, String>()
                // The "token" key carries the stored userId, not a separate token value.
                map["token"] = SharedPrefUtil.getInstance(this).userId
                // The confirm field is never sent; it is only compared locally in validateValues.
                map["oldPassword"] = findViewById<TextInputEditText>(R.id.et_currentPassword).getString()
                map["newPassword"] = findViewById<TextInputEditText>(R.id.et_NewPassword).getString()
                viewModel.sendChangePasswordRequest(map)
            }
        }
    }

    /**Method to initialize View Model*/
    private fun initializeViewModel() {
        // create() builds the instance directly instead of going through a ViewModelStore, so the
        // activity gets a fresh SignupViewModel each time it is created.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)
        viewModel.getChangePasswordResponse().observe(this) {
            ProgressDialogUtils.hideProgress()
            // A null body gives a null status, which fails the 200 check, so the else branch shows
            // a null message.
            if (it.body()?.status == 200) {
                showToast(getString(R.string.change_password_success))
                // After a successful change the session is ended, so the user must sign in again
                // with the new password.
                logout()
            } else {
                showToast(it.body()?.message)
            }
        }

        viewModel.observeLogout().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }

        // A wrong password only shows the message; the screen stays open so the user can retry.
        viewModel.observeWrongPassword().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
        }
    }

    /**Method to validate entered values*/
    private fun validateValues(): Boolean {
        // Checks run top to bottom and the first failure stops the chain with its own message.
        // isValueEmpty is used as returning true when the field has text. For example, a non-empty
        // current password that fails isValidPassword shows error_invalid_password, and the
        // new-password fields are never checked.
        return when {
            !isValueEmpty(findViewById<TextInputEditText>(R.id.et_currentPassword).getString(), getString(R.string.empty_current_pass), this) -> false
            !AppValidator.isValidPassword(findViewById<TextInputEditText>(R.id.et_currentPassword).getString()) -> {
                showToast(getString(R.string.error_invalid_password), this)
                false
            }
            !isValueEmpty(findViewById<TextInputEditText>(R.id.et_NewPassword).getString(), getString(R.string.empty_new_pass), this) -> false
            !AppValidator.isValidPassword(findViewById<TextInputEditText>(R.id.et_NewPassword).getString()) -> {
                showToast(getString(R.string.error_invalid_password), this)
                false
            }
            !isValueEmpty(findViewById<TextInputEditText>(R.id.et_ConfirmPassword).getString(), getString(R.string.empty_confirm_pass), this) -> false
            // Exact, case-sensitive string comparison: "Abc123" and "abc123" count as a mismatch.
            findViewById<TextInputEditText>(R.id.et_NewPassword).getString() != findViewById<TextInputEditText>(R.id.et_ConfirmPassword).getString() -> {
                showToast(getString(R.string.password_not_match), this)
                false
            }
            else -> true
        }
    }
}
