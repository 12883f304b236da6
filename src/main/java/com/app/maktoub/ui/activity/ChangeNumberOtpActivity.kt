/*
 * Runs Firebase phone-number verification by one-time code, with the code typed or auto-filled
 * into six single-character fields. onCreate reads the number from the intent, starts
 * verifyPhoneNumber with mCallback and starts a countdown of the same length. onCodeSent stores
 * verificationId, which verifyVerificationCode later pairs with the typed code before
 * signInWithPhone; success returns RESULT_OK and finishes. isOtpExpired is shared state: the
 * countdown's end or Firebase's auto-retrieval timeout sets it, and only the resend link clears
 * it.
 */
package com.app.maktoub.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.databinding.ActivityOtpVerifyBinding
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.switchActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

class ChangeNumberOtpActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpVerifyBinding
    private lateinit var viewModel: SignupViewModel
    /**
     * Kept so a resend or onDestroy can cancel the running timer before another starts.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled by onCodeSent. Each resend overwrites it, so only the latest code can verify.
     */
    private var verificationId = ""

    /**
     * Both numbers come from getIntentExtras. If the extra map is absent they stay empty, and
     * sendVerificationCode then sends nothing.
     */
    var countryCode = ""
    var phoneNumber = ""

    lateinit var mAuth: FirebaseAuth

    /**
     * Starts false and is flipped on the first successful response, so the observer navigates and
     * saves preferences only once.
     */
    private var isOTPScreenFinished = false

    /**
     * While true, verifyVerificationCode rejects every code with the otp_expired toast.
     */
    private var isOtpExpired = false

    /**
     * The same callback object is passed on every send, so resends report through these methods
     * too.
     */
    private val mCallback: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(s, forceResendingToken)
                // Stored in AppConstants rather than on the activity. Every later
                // sendVerificationCode attaches it when it is not null.
                AppConstants.forceToken = forceResendingToken
                verificationId = s
                // Clears digits from an earlier code so they cannot combine with the new one.
                resetOtpEditText()
                ProgressDialogUtils.hideProgress()
                showToast(getString(R.string.verification_otp_sent))
            }

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                // Filling the fields ends in editText6, whose watcher then submits the code. If
                // smsCode is null, the credential is signed in with directly.
                phoneAuthCredential.smsCode?.let { fillOtpToEditText(it) } ?: signInWithPhone(phoneAuthCredential)
            }

            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                super.onCodeAutoRetrievalTimeOut(verificationId)
                // Marks the code expired even if the on-screen countdown is still running.
                isOtpExpired = true
                ProgressDialogUtils.hideProgress()
            }

            override fun onVerificationFailed(e: FirebaseException) {
                showToast(e.message)
                ProgressDialogUtils.hideProgress()
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize data binding and firebase, read the extras and set up the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verify)
        mAuth = FirebaseAuth.getInstance()
        initViews()
        getIntentExtras()
        setOnClickListener()
        initializeViewModel()
        setUpOtpViews()
        // Needs phoneNumber and countryCode, so it must follow getIntentExtras. The timer started
        // next uses the same OTP_TIME_OUT as the Firebase request.
        sendVerificationCode()
        otpCountDownTimer()
        setGravity()
    }

    private fun setGravity() {
        // For Arabic, the back arrow is flipped for right-to-left layout and an info icon is
        // shown; tapping it shows error_type_otp. Other languages hide the icon.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f

            findViewById<AppCompatImageView>(R.id.imgInfo).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.imgInfo).setOnClickListener {
                showToast(getString(R.string.error_type_otp))
            }
        } else {
            findViewById<AppCompatImageView>(R.id.imgInfo).visibility = View.GONE
        }
    }

    private fun initViews() {
        binding.incVerifyNow.btnSubmit.text = getString(R.string.verify_now)
    }

    private fun setOnClickListener() {
        binding.incVerifyNow.btnSubmit.setOnClickListener { verifyEnteredOtpAndProcess() }
        binding.imgBack.setOnClickListener { finish() }
        // Resending clears the expired flag, requests a new code (with any stored resend token)
        // and restarts the countdown.
        binding.txtResend.setOnClickListener {
            isOtpExpired = false
            sendVerificationCode()
            otpCountDownTimer()
        }
    }

    private fun initializeViewModel() {
        // Built directly by the factory, not through a ViewModelProvider tied to this activity, so
        // each onCreate gets a new instance.
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(
                SignupViewModel::class.java
            )

        viewModel.getMobileNoVerifyResponse().observe(this) {

            // Runs for every status. LOADING then shows the dialog again.
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                // Acts only when the body status is 200. It copies three profile flags into
                // SharedPrefUtil, sets RESULT_OK, opens PersonalInfoActivity and finishes.
                com.app.maktoub.network.response.Status.SUCCESS -> if (it.data?.status == 200) {
                    if (!isOTPScreenFinished) {
                        isOTPScreenFinished = !isOTPScreenFinished
                        SharedPrefUtil.getInstance(this@ChangeNumberOtpActivity)
                            .verifyPhone = it.data!!.data.verifyPhone
                        SharedPrefUtil.getInstance(this@ChangeNumberOtpActivity)
                            .completeProfile = it.data!!.data.manageProfileComplete
                        SharedPrefUtil.getInstance(this@ChangeNumberOtpActivity)
                            .personalInfoComplete = it.data!!.data.personalInfoComplete
                        setResult(RESULT_OK)
                        switchActivity(this, PersonalInfoActivity())
                        finish()
                    }
                }

                com.app.maktoub.network.response.Status.OTHER -> when (it.code) {
                    // Only codes 101, 210 and 409 show their message. Any other OTHER code is
                    // ignored.
                    101, 210, 409 -> {
                        showToast(it.message)
                    }
                }

                com.app.maktoub.network.response.Status.LOADING -> ProgressDialogUtils.showProgress(
                    this, false
                )

                com.app.maktoub.network.response.Status.ERROR -> ErrorUtil.handlerGeneralError(
                    this, it.errorValue!!
                )
            }
        }
    }


    private fun getIntentExtras() {

        // Expects a serialized HashMap under "map_over_intent" with the keys "countryCode" and
        // "mobile_no".
        val hashmap =
            intent.getSerializableExtra("map_over_intent") as HashMap<*, *>?

        if (hashmap != null) {
            countryCode = hashmap["countryCode"].toString()
            phoneNumber = hashmap["mobile_no"].toString()
        }

        binding.txt.text = getString(
            R.string.otp_sent_to, countryCode, (phoneNumber)
        )

    }

    private fun sendVerificationCode() {
        if (phoneNumber.isNotBlank()) {
            // Example: countryCode "+91" and phoneNumber "9876543210" give "+919876543210". If
            // phoneNumber already begins with "+91", it is used unchanged.
            val number = if (countryCode.isNotBlank() && !phoneNumber.startsWith(countryCode)) {
                (countryCode + phoneNumber)
            } else {
                phoneNumber
            }
            ProgressDialogUtils.showProgress(this@ChangeNumberOtpActivity, false)

            // Firebase waits OTP_TIME_OUT (60) seconds for automatic SMS retrieval before calling
            // onCodeAutoRetrievalTimeOut.
            val builder = PhoneAuthOptions.newBuilder(mAuth).setCallbacks(mCallback).setPhoneNumber(number)
                .setActivity(this@ChangeNumberOtpActivity).setTimeout(
                    OTP_TIME_OUT, TimeUnit.SECONDS
                )
            // Only present after an earlier onCodeSent, so the first request goes without it.
            AppConstants.forceToken?.let { builder.setForceResendingToken(it) }
            PhoneAuthProvider.verifyPhoneNumber(builder.build())
        }
    }

    /**
     * Shared entry point for the submit button, the Enter key and the sixth field's watcher. The
     * code must pass isValidOtp before the dialog is shown.
     */
    internal fun verifyEnteredOtpAndProcess() {
        if (isValidOtp()) {
            hideSoftKeyboard()
            ProgressDialogUtils.showProgress(this@ChangeNumberOtpActivity, false)
            verifyVerificationCode(getOtpText())
        }
    }

    private fun verifyVerificationCode(code: String) {
        // Checked before a credential is built, so an expired code never reaches Firebase.
        if (isOtpExpired) {
            ProgressDialogUtils.hideProgress()
            showToast(getString(R.string.otp_expired))
            return
        }

        // verificationId stays empty until onCodeSent runs. Any exception from building the
        // credential hides the progress dialog and shows its message.
        try {
            val phoneAuthCredential = PhoneAuthProvider.getCredential(verificationId, code)
            signInWithPhone(phoneAuthCredential)
        } catch (e: Exception) {
            ProgressDialogUtils.hideProgress()
            showToast(e.message)
        }
    }


    /**
     * A successful task leads to submitVerification. An unsuccessful one hides the dialog and
     * shows enter_correct_otp. The failure listener also hides the dialog.
     */
    private fun signInWithPhone(credential: PhoneAuthCredential) {
        mAuth.signInWithCredential(
            credential
        )
            .addOnCompleteListener(object : OnCompleteListener<AuthResult?> {
                override fun onComplete(task: Task<AuthResult?>) {
                    if (task.isSuccessful) {
                        submitVerification()
                    } else {
                        ProgressDialogUtils.hideProgress()

                        showToast(getString(R.string.enter_correct_otp))
                    }
                }
            })
            .addOnFailureListener {
                ProgressDialogUtils.hideProgress()

            }
    }

    /**
     * Returns RESULT_OK to the caller. The activity closes, and onDestroy then runs.
     */
    private fun submitVerification() {
        setResult(RESULT_OK)
        finish()
    }

    private fun otpCountDownTimer() {
        // Cancelling first stops an older timer from writing to the same views or setting the
        // expired flag late.
        countDownTimer?.cancel()
        // The timer runs as long as OTP_TIME_OUT, in 1 s steps.
        countDownTimer = object : CountDownTimer(OTP_TIME_OUT * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 42,300 ms left gives 42, shown as "00:42"; 5,000 ms gives "00:05".
                val secondsLeft = millisUntilFinished / 1000
                binding.txtTimer.text = "00:${secondsLeft.toString().padStart(2, '0')}"
                binding.txtTimer.visibility = View.VISIBLE
                binding.tvIf.visibility = View.GONE

                // The resend link stays hidden while the countdown runs and appears only in
                // onFinish.
                binding.txtResend.visibility = View.GONE

            }

            override fun onFinish() {
                // Ends like the auto-retrieval timeout: the code becomes unusable until resend is
                // tapped.
                isOtpExpired = true
                binding.tvIf.visibility = View.VISIBLE
                binding.txtResend.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // Signs the current Firebase user out whenever this screen is destroyed, including after a
        // successful verification.
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Each field moves focus forward once it holds one character, and moves back on delete when
     * empty. Enter in any field submits.
     */
    private fun setUpOtpViews() {
        setOnTouchListenerForEndCursor(binding.editText)
        setOnTouchListenerForEndCursor(binding.editText2)
        setOnTouchListenerForEndCursor(binding.editText3)
        setOnTouchListenerForEndCursor(binding.editText4)
        setOnTouchListenerForEndCursor(binding.editText5)
        setOnTouchListenerForEndCursor(binding.editText6)

        setEditTextChangedListener(binding.editText, binding.editText2)
        setEditTextChangedListener(binding.editText2, binding.editText3)
        setEditTextChangedListener(binding.editText3, binding.editText4)
        setEditTextChangedListener(binding.editText4, binding.editText5)
        setEditTextChangedListener(binding.editText5, binding.editText6)
        setEditTextChangedListener(binding.editText6, null)

        setEditTextKeyEvents(binding.editText, null)
        setEditTextKeyEvents(binding.editText2, binding.editText)
        setEditTextKeyEvents(binding.editText3, binding.editText2)
        setEditTextKeyEvents(binding.editText4, binding.editText3)
        setEditTextKeyEvents(binding.editText5, binding.editText4)
        setEditTextKeyEvents(binding.editText6, binding.editText5)
    }

    /**
     * The field handles the touch first; the cursor is then moved to the end of any existing text.
     * Returning true consumes the event.
     */
    private fun setOnTouchListenerForEndCursor(currentView: AppCompatEditText) =
        currentView.setOnTouchListener { _, event ->
            currentView.onTouchEvent(event)
            currentView.text?.length?.let { if (it > 0) currentView.setSelection(it) }
            return@setOnTouchListener true
        }

    private fun setEditTextChangedListener(
        currentView: AppCompatEditText,
        nextView: AppCompatEditText?
    ) {
        currentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(
                p0: Editable?
            ) {
                // Advances only at exactly one character. A field that somehow holds two
                // characters does not move focus.
                if (currentView.text?.length == 1) {
                    nextView?.requestFocus()
                    // The last field submits the code once it is filled.
                    if (currentView.id == binding.editText6.id) {
                        verifyEnteredOtpAndProcess()
                    }
                }
                // Runs on every change, including clearing, so emptied fields return to the empty
                // style.
                changeEditTextBackground(currentView)
            }
        })
    }

    private fun setEditTextKeyEvents(currentView: AppCompatEditText, previousView: AppCompatEditText?) {
        currentView.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
                verifyEnteredOtpAndProcess()
                return@setOnKeyListener true
            }
            // Delete on an empty field moves focus back and consumes the key. On a non-empty field
            // it returns false, so the field deletes its character as usual.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (currentView.text?.length == 0) {
                        previousView?.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    internal fun changeEditTextBackground(currentView: AppCompatEditText) {
        // A null text leaves the background unchanged. Otherwise filled fields get bg_otp and
        // empty ones get bg_otp_field.
        val text = currentView.text ?: return
        if (text.length > 0) {
            currentView.setBackgroundResource(R.drawable.bg_otp)
        } else {
            currentView.setBackgroundResource(R.drawable.bg_otp_field)
        }
    }

    /**
     * Each setText fires that field's watcher, so focus walks forward and the sixth character
     * triggers verification.
     */
    private fun fillOtpToEditText(otpText: String) {
        val chars = otpText.toCharArray()
        binding.editText.setText(chars[0].toString())
        binding.editText2.setText(chars[1].toString())
        binding.editText3.setText(chars[2].toString())
        binding.editText4.setText(chars[3].toString())
        binding.editText5.setText(chars[4].toString())
        binding.editText6.setText(chars[5].toString())
    }

    /**
     * Each cleared field's watcher sees length 0, so only its background changes and no
     * verification starts.
     */
    private fun resetOtpEditText() {
        binding.editText.setText("")
        binding.editText2.setText("")
        binding.editText3.setText("")
        binding.editText4.setText("")
        binding.editText5.setText("")
        binding.editText6.setText("")
    }

    /**
     * Each field is trimmed, so a field holding only whitespace adds nothing to the code.
     */
    private fun getOtpText(): String =
        (binding.editText.text.toString()
            .trim() + binding.editText2.text.toString()
            .trim() + binding.editText3.text.toString().trim() + binding.editText4.text.toString()
            .trim() + binding.editText5.text.toString()
            .trim() + binding.editText6.text.toString().trim())

    /**
     * Example: five filled fields give length 5, not 6, so the enter_otp toast shows and nothing
     * is sent.
     */
    private fun isValidOtp(): Boolean {
        return if (getOtpText().length == OTP_LENGTH) {
            true
        } else {
            showToast(getString(R.string.enter_otp))
            false
        }
    }

    companion object {
        const val OTP_LENGTH = 6
        /**
         * In seconds. Used both for the Firebase timeout and, times 1,000, for the countdown.
         */
        const val OTP_TIME_OUT = 60L
    }
}
