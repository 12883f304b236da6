/*
 * Runs the phone-number OTP check during signup. On create it reads the country code and number
 * from the launching intent, asks Firebase phone auth to send a code and starts a 60-second
 * countdown. The six edit fields are joined into one code when the sixth field gets a character,
 * when Enter is pressed or when the submit button is tapped; the code and the stored verification
 * id become a credential for a Firebase sign-in. A successful sign-in sends the number to the
 * server through the view model, and the LiveData response saves profile flags and opens personal
 * info. The isOtpExpired flag is set by the countdown and by a Firebase callback, blocks
 * verification, and is cleared only by Resend.
 */
package com.app.maktoub.ui.activity

import android.app.Activity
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
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.switchActivity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.HashMap
import java.util.concurrent.TimeUnit

class OtpVerifyActivity : BaseActivity() {

    lateinit var binding: ActivityOtpVerifyBinding
    private var countDownTimer: CountDownTimer? = null
    lateinit var mAuth: FirebaseAuth
    /**
     * Empty until onCodeSent stores the id; verifyVerificationCode passes it to getCredential, and
     * any exception from that call is caught there and shown as a toast.
     */
    private var verificationId: String = ""
    var countryCode = ""
    var phoneNumber = ""
    private lateinit var viewModel: SignupViewModel
    /**
     * Set on the first 200 response so a repeated success emission cannot store the flags or open
     * the next screen a second time.
     */
    private var isOTPScreenFinished = false
    /**
     * Set when the countdown finishes or Firebase auto-retrieval times out; only the Resend click
     * sets it back to false.
     */
    private var isOtpExpired = false

    companion object {
        /**
         * In seconds, shared by the Firebase timeout and the countdown, which runs for 60 * 1000 =
         * 60000 ms.
         */
        const val OTP_TIME_OUT: Long = 60
        const val OTP_LENGTH: Int = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verify)
        mAuth = FirebaseAuth.getInstance()
        initViews()
        // Must run before sendVerificationCode, which returns without sending anything while
        // phoneNumber is still blank.
        getIntentExtras()
        setOnClickListener()
        initializeViewModel()
        setUpOtpViews()
        sendVerificationCode()
        otpCountDownTimer()
        setGravity()
    }

    /**
     * For Arabic the back arrow is rotated 180 degrees to point the other way; the info icon is
     * hidden in both branches.
     */
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {

            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f
            findViewById<AppCompatImageView>(R.id.imgInfo).visibility = View.GONE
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
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Resend clears the expiry, requests a new code with the saved resend token and restarts
        // the countdown from the full time.
        binding.txtResend.setOnClickListener{
            isOtpExpired=false
            sendVerificationCode()
            otpCountDownTimer()
        }
    }

    private fun initializeViewModel() {
        // Calling the factory directly builds a fresh view model that is not kept in this
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)
        // Every emitted state first hides the progress dialog; LOADING then shows it again.
        viewModel.getMobileNoVerifyResponse().observe(this) { it ->

            ProgressDialogUtils.hideProgress()

            when (it.status) {
                Status.SUCCESS -> {
                    // Only a body with status 200 is acted on, and only once; the flags are saved
                    // before RESULT_OK is set and this screen is replaced by PersonalInfoActivity.
                    if (it.data?.status == 200 && !isOTPScreenFinished) {
                        isOTPScreenFinished = !isOTPScreenFinished
                        SharedPrefUtil.getInstance(this).verifyPhone = it.data.data.verifyPhone
                        SharedPrefUtil.getInstance(this).completeProfile =
                            it.data.data.manageProfileComplete
                        SharedPrefUtil.getInstance(this).personalInfoComplete =
                            it.data.data.personalInfoComplete

                        setResult(Activity.RESULT_OK)
                        switchActivity(PersonalInfoActivity())
                        finish()
                    }
                }
                Status.OTHER -> {
                    when (it.code) {
                        // Only codes 101, 210 and 409 show the message; any other code is dropped
                        // once the progress is hidden.
                        101, 210, 409 -> {
                            showToast(it.message)
                        }

                    }
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.ERROR -> {
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
            }
        }
    }

    private fun getIntentExtras() {
        // The extras come as a serialized HashMap under "map_over_intent"; a missing key turns
        // into the text "null" through toString(), and a missing map leaves both fields empty.
        intent.getSerializableExtra("map_over_intent")?.let { it as HashMap<String, Any> }?.run {

            this@OtpVerifyActivity.countryCode = get("countryCode").toString()
            phoneNumber = get("mobile_no").toString()
        }
        binding.txt.text = getString(R.string.otp_sent_to, countryCode, phoneNumber)
    }

    private fun sendVerificationCode() {
        if (phoneNumber.isBlank())
            return

        // The local copy shadows the field, so only the Firebase request gets the prefixed number:
        // with countryCode "+1" and phoneNumber "5550100" it sends "+15550100", while a number
        // already starting with "+1" is sent unchanged. The server later gets the two parts
        // separately.
        var phoneNumber =phoneNumber
        if(countryCode.isNotBlank()){
            if(!this.phoneNumber.startsWith(countryCode)){
                phoneNumber = countryCode + this.phoneNumber
            }
        }

        ProgressDialogUtils.showProgress(this, false)
        val builder = PhoneAuthOptions.newBuilder(mAuth)
        builder.setCallbacks(mCallback)
        builder.setPhoneNumber(phoneNumber)
        builder.setActivity(this)

        builder.setTimeout(OTP_TIME_OUT, TimeUnit.SECONDS)
        // The token is saved globally in onCodeSent, so it is reused for the Resend click and for
        // later openings of this screen.
        if (AppConstants.forceToken != null) {
            builder.setForceResendingToken(AppConstants.forceToken!!)
        }
        val options = builder.build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    //the callback to detect the verification status
    private val mCallback: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Stores the resend token and verification id, then clears all six fields so the new
            // code is typed from the start.
            override fun onCodeSent(s: String, forceToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(s, forceToken)
                //storing the verification id that is sent to the user

                AppConstants.forceToken = forceToken
                verificationId = s
                resetOtpEditText()
                ProgressDialogUtils.hideProgress()
                showToast(getString(R.string.verification_otp_sent))
            }

            // With an SMS code, filling the fields submits it through the sixth field's watcher;
            // without one the credential is used to sign in directly.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                //Getting the code sent by SMS
                val code = phoneAuthCredential.smsCode
                if (code != null) {
                    //Setting the OTP to the EditText field
                    fillOtpToEditText(code)
                } else {
                    signInWithPhone(phoneAuthCredential)
                }

            }

            // Marks the code expired when Firebase's auto-retrieval window ends, even if the
            // on-screen countdown is still running.
            override fun onCodeAutoRetrievalTimeOut(s: String) {
                super.onCodeAutoRetrievalTimeOut(s)
                isOtpExpired = true
                ProgressDialogUtils.hideProgress()
            }

            override fun onVerificationFailed(ex: FirebaseException) {
                //Firebase exception
                showToast(ex.message)
                ProgressDialogUtils.hideProgress()
            }
        }

    /**
     * Shared entry point for the submit button, the Enter key and the sixth field's watcher; an
     * incomplete code only shows a toast.
     */
    internal fun verifyEnteredOtpAndProcess() {
        if (isValidOtp()) {
            hideSoftKeyboard()
            ProgressDialogUtils.showProgress(this, false)
            verifyVerificationCode(getOtpText())
        }
    }

    private fun verifyVerificationCode(code: String) {
        // Checked before building the credential, so an expired code never reaches Firebase and
        // the progress dialog shown by the caller is closed here.
        if(isOtpExpired){
            ProgressDialogUtils.hideProgress()
            showToast(getString(R.string.otp_expired))
            return
        }
        try {
            //creating the credential
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            //signing the user
            signInWithPhone(credential)
        } catch (e: Exception) {
            ProgressDialogUtils.hideProgress()
            showToast(e.message)
        }
    }

    private fun signInWithPhone(credential: PhoneAuthCredential) {
        // On an unsuccessful task the complete listener hides the progress and shows the
        // wrong-code toast; the failure listener only hides the progress.
        mAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                //verification successful, submit it to the server
                submitVerification()
            } else {
                ProgressDialogUtils.hideProgress()
                showToast(getString(R.string.enter_correct_otp))
            }
        }.addOnFailureListener { ProgressDialogUtils.hideProgress() }

    }

    /**
     * The result comes back through the observer set up in initializeViewModel, along with the
     * userId saved in shared preferences.
     */
    private fun submitVerification() {
        ProgressDialogUtils.showProgress(this, false)
        val userId = SharedPrefUtil.getInstance(this).userId
        viewModel.sendMobileNoVerifyRequest(countryCode, phoneNumber, userId)
    }

    private fun otpCountDownTimer() {
        // Cancels any running timer first so only one countdown updates the screen at a time.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : CountDownTimer(OTP_TIME_OUT * 1000, 1000) {
            // Every tick, roughly once a second, shows the timer and hides the Resend link and its
            // caption.
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are zero-padded: 5000 ms left shows "00:05".
                val timeLeft = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
                binding.txtTimer.text = timeLeft
                binding.txtTimer.visibility = View.VISIBLE
                binding.tvIf.visibility = View.GONE
                binding.txtResend.visibility = View.GONE
            }

            // Shows the Resend link again; the timer text keeps its last value.
            override fun onFinish() {
                isOtpExpired = true
                binding.tvIf.visibility = View.VISIBLE
                binding.txtResend.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from touching the binding after destroy; signOut runs on every
        // destroy, including after a successful check.
        countDownTimer?.cancel()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Each field moves focus forward once it holds one character and back on backspace when empty;
     * the first field has no previous field and the sixth has no next.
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

    private fun setOnTouchListenerForEndCursor(currentView: AppCompatEditText) {
        // Runs the default touch handling, then puts the cursor after any text; returning true
        // consumes the event.
        currentView.setOnTouchListener { _, event ->
            currentView.onTouchEvent(event)
            val length = currentView.text?.length ?: 0
            if (length > 0) {
                currentView.setSelection(length)
            }
            true
        }
    }

    private fun setEditTextChangedListener(
        currentView: AppCompatEditText,
        nextView: AppCompatEditText?,
    ) {
        currentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Exactly one character moves focus on, and when that field is the sixth it also
            // submits; the background is updated on every change, including clearing.
            override fun afterTextChanged(s: Editable?) {
                if (currentView.text?.length == 1) {
                    nextView?.requestFocus()
                    if(currentView.id==binding.editText6.id){
                        verifyEnteredOtpAndProcess()
                    }
                }
                changeEditTextBackground(currentView)
            }
        })
    }

    private fun setEditTextKeyEvents(
        currentView: AppCompatEditText, previousView: AppCompatEditText?,
    ) {
        currentView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                verifyEnteredOtpAndProcess()
                return@setOnKeyListener true
            } else if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (currentView.text?.length == 0) {
                    previousView?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * Filled fields use bg_otp and empty ones bg_otp_field.
     */
    internal fun changeEditTextBackground(currentView: AppCompatEditText) {
        val text = currentView.text ?: return
        if (text.isNotEmpty()) {
            currentView.setBackgroundResource(R.drawable.bg_otp)
        } else {
            currentView.setBackgroundResource(R.drawable.bg_otp_field)
        }
    }

    /**
     * Expects at least six characters; editText6 is filled last, so its watcher submits the whole
     * code.
     */
    private fun fillOtpToEditText(otpText: String) {
        val splitText = otpText.toCharArray()
        binding.editText.setText(splitText[0].toString())
        binding.editText2.setText(splitText[1].toString())
        binding.editText3.setText(splitText[2].toString())
        binding.editText4.setText(splitText[3].toString())
        binding.editText5.setText(splitText[4].toString())
        binding.editText6.setText(splitText[5].toString())
    }

    /**
     * Each setText fires the field's watcher, which puts the empty-field background back.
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
     * Each field is trimmed before joining: "1", "2", "", "4", "5", "6" gives "12456".
     */
    private fun getOtpText(): String {
        val otpText = StringBuilder()
        otpText.append(binding.editText.text.toString().trim())
        otpText.append(binding.editText2.text.toString().trim())
        otpText.append(binding.editText3.text.toString().trim())
        otpText.append(binding.editText4.text.toString().trim())
        otpText.append(binding.editText5.text.toString().trim())
        otpText.append(binding.editText6.text.toString().trim())
        return otpText.toString()
    }

    private fun isValidOtp(): Boolean {
        // Only the length is checked, so "12456" with five characters fails and shows the
        // enter-OTP toast.
        if (getOtpText().length == OTP_LENGTH) {
            return true
        }
        showToast(getString(R.string.enter_otp))
        return false
    }
}
