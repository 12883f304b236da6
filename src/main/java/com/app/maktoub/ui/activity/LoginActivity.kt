/*
 * Runs the login screen, where a user signs in with email and password or with a Facebook or
 * Google account, and saves each successful result in shared preferences before moving on. For
 * local login the two fields are validated, optionally saved for remember-me, and sent through
 * SignupViewModel. For social login the provider profile is first copied into the activity's name,
 * email, socialId, userPicUrl and signUpType fields, and then the view model checks the social id.
 * Both view model responses are LiveData observed from onCreate. A 404 from the social check reads
 * those stored profile fields again to open sign-up, which is why they live on the activity
 * instead of in locals.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.helper.facebook.OnFacebookLoginListener
import com.app.maktoub.helper.facebook.google.GoogleSignInUtil
import com.app.maktoub.network.ApiClient
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.AppValidator
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SharedPrefenceUtil
import com.app.maktoub.utils.UserInfo
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.switchActivity
import com.app.maktoub.utils.switchActivityWithFinishAffinity
import com.app.maktoub.utils.switchActivityWithIntent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity(), OnFacebookLoginListener, GoogleSignInUtil.OnClientConnectedListener {

    /**
     * Profile of the social login in progress, written by onGoogleProfileFetchComplete or
     * requestUserProfile and read back when the social id check answers 404.
     */
    var name: String? = null
    /**
     * Non-null with an empty default, so it can go straight into sendSocialIdVerifyRequest and the
     * sign-up map; a Google profile without an email leaves whatever value was here before.
     */
    var email: String = ""
    var socialId: String? = null
    var image: String? = null
    var signUpType: String? = null
    lateinit var viewModel: SignupViewModel
    var userPicUrl: String? = null
    /**
     * Created in initFbLogin and given every onActivityResult call, so the Facebook SDK can route
     * its login result to the callback registered on LoginManager.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Built in onCreate with the email scope but used here only to sign out in onDestroy;
     * interactive Google sign-in goes through googleSignInUtil.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null
    private var isPasswordVisible = false
    private var isOnePass = false

    @Inject
    lateinit var apiClient: ApiClient
    /**
     * Receives this activity as its OnClientConnectedListener, the interface through which
     * onGoogleProfileFetchComplete and onClientFailed are delivered.
     */
    private lateinit var googleSignInUtil: GoogleSignInUtil

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        btn_submit.text = getString(R.string.login)
        googleSignInUtil = GoogleSignInUtil(this, this)
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Listeners are attached before viewModel is assigned; clicks are only dispatched after
        // onCreate returns, so every click handler sees an initialized viewModel.
        setOnClickListener()
        initializeViewModel()
        initFbLogin()
        // Runs after setContentView so the remember-me checkbox and both fields exist when saved
        // values are written into them.
        fillRememberMe()
        setSpannable()
        setGravity()

    }

    /**
     * Builds the sign-up prompt in two colours, gray prompt text followed by a space and the black
     * sign-up word; append keeps the span already set on the first part.
     */
    private fun setSpannable() {
        tv_signup.text = getSpannable(
            getString(R.string.are_you_are_new_user_signup),
            R.color.colorTitleGray
        )

        tv_signup.append(
            getSpannable(
                " " + getString(R.string.signup),
                R.color.colorTextBlack
            )
        )
    }

    /**
     * With language code "ar" both fields hug the end edge, otherwise the start edge; only the
     * password field also gets an explicit textAlignment.
     */
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode == "ar"
        ) {
            edtPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

            edtPassword.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            edtEmail.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
        } else {
            edtPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            edtPassword.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            edtEmail.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    /**
     * Restores credentials only when the remember flag is set; any exception while reading
     * preferences is printed and the fields stay empty, so onCreate still completes.
     */
    private fun fillRememberMe() {
        try {
            cb_remember.isChecked = SharedPrefenceUtil.getInstance(this).isRemember
            if (SharedPrefenceUtil.getInstance(this).isRemember) {
                edtEmail.setText(SharedPrefenceUtil.getInstance(this).userName)
                edtPassword.setText(SharedPrefenceUtil.getInstance(this).userPass)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colours the whole string from 0 to its length, e.g. " Sign up" gets one span covering
     * characters 0 to 8; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncoloured.
     */
    private fun getSpannable(name: String, textColor: Int): Spannable {
        val spannable: Spannable = SpannableString(name)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, textColor)),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }


    /**
     * NewInstanceFactory calls the no-argument constructor directly instead of using the
     * activity's ViewModelStore, so each onCreate gets a fresh SignupViewModel and its LiveData.
     */
    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(SignupViewModel::class.java)
        // Progress is hidden at the start of every emission, so whatever state arrives closes the
        // dialog opened by loginLocalUser; only LOADING reopens it.
        viewModel.getLoginResponse().observe(
            this,
            Observer {
                ProgressDialogUtils.hideProgress()
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS whose body status is not 200 falls through without any
                        // navigation or message.
                        if (it.data?.status == 200) {

                            // The server's accessToken is stored under the userId preference, with
                            // the database id kept separately as userMongoId.
                            SharedPrefUtil.getInstance(this).userId = it.data!!.accessToken
                            SharedPrefUtil.getInstance(this).userMongoId = it.data!!.data._id
                            UserInfo.setUserid(this, it.data!!.data._id)

                            SharedPrefUtil.getInstance(this).verifyPhone =
                                it.data!!.data.verifyPhone
                            SharedPrefUtil.getInstance(this).completeProfile =
                                it.data!!.data.manageProfileComplete

                            SharedPrefUtil.getInstance(this).minAge =
                                it.data!!.data.startAge.toString()
                            SharedPrefUtil.getInstance(this).maxAge =
                                it.data!!.data.endAge.toString()
                            SharedPrefUtil.getInstance(this).minDistance =
                                it.data!!.data.minDistance.toString()
                            SharedPrefUtil.getInstance(this).maxDistance =
                                it.data!!.data.maxDistance.toString()
                            SharedPrefUtil.getInstance(this).personalInfoComplete =
                                it.data!!.data.personalInfoComplete

                            // Location is saved only when the object and its place are present;
                            // coordinates are read as [longitude, latitude] and only with exactly
                            // two entries, e.g. [55.27, 25.2] stores latitude "25.2" and longitude
                            // "55.27".
                            if (it.data!!.data.location != null && it.data!!.data.location.place != null) {
                                SharedPrefUtil.getInstance(this).location =
                                    it.data!!.data.location.place

                                if (it.data!!.data.location.coordinates.size == 2) {
                                    SharedPrefUtil.getInstance(this).latitude =
                                        it.data!!.data.location.coordinates[1]
                                            .toDouble().toString()
                                    SharedPrefUtil.getInstance(this).longitude =
                                        it.data!!.data.location.coordinates[0]
                                            .toDouble().toString()
                                }
                            }
                            // The same lookingFor value feeds both preferenceType and
                            // nearPreference.
                            SharedPrefUtil.getInstance(this).preferenceType =
                                it.data!!.data.lookingFor
                            SharedPrefUtil.getInstance(this).nearPreference =
                                it.data!!.data.lookingFor
                            SharedPrefUtil.getInstance(this).isProfileVerified =
                                it.data!!.data.isProfileVerified

                            // A missing verification image is stored as an empty string so the
                            // preference always holds a value.
                            SharedPrefUtil.getInstance(this).profileVerifyImage =
                                it.data!!.data.profileVerifyMedia ?: ""
                            SharedPrefUtil.getInstance(this).notificationStatus =
                                it.data!!.data.notificationStatus

                            // Without a verified phone the user is sent to ContactNumberActivity
                            // and neither loginResponse nor isLogin is written; only a verified
                            // account is marked logged in and opens HomeActivity.
                            if (!it.data!!.data.verifyPhone) {
                                switchActivity(this, ContactNumberActivity())

                            } else {

                                SharedPrefUtil.getInstance(this).loginResponse = Gson().toJson(it.data)
                                SharedPrefUtil.getInstance(this).isLogin = true

                                switchActivity(this, HomeActivity())
                            }
                        }
                    }
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                    }
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(this, false)
                    }
                    // Server-defined codes 403, 404 and 101 each show the response message; any
                    // other code under OTHER produces no feedback.
                    Status.OTHER -> {
                        when (it.code) {
                            403 -> {
                                showToast(it.message)
                            }
                            404 -> {
                                showToast(it.message)

                            }

                            101 -> {
                                Log.e("not exist", "not exist")
                                showToast(it.message)
                            }

                        }
                    }
                }
            }
        )

        // Handles the social id check. Unlike email login, it stores the serialized response,
        // isLogin and isSocialLogin whatever verifyPhone is, then always goes to HomeActivity
        // through switchActivityWithFinishAffinity.
        viewModel.getSocialIdVerifyResponse().observe(
            this,
            Observer {
                ProgressDialogUtils.hideProgress()
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.status == 200) {
                            SharedPrefUtil.getInstance(this).userId = it.data!!.accessToken
                            SharedPrefUtil.getInstance(this).userMongoId = it.data!!.data._id
                            // The whole response is serialized with Gson so later screens can
                            // rebuild it from the loginResponse preference.
                            var convertedObject = ""
                            convertedObject = Gson().toJson(it.data)
                            SharedPrefUtil.getInstance(this).isSocialLogin = true

                            SharedPrefUtil.getInstance(this).loginResponse = convertedObject
                            SharedPrefUtil.getInstance(this).isLogin = true

                            SharedPrefUtil.getInstance(this).minAge =
                                it.data!!.data.startAge.toString()
                            SharedPrefUtil.getInstance(this).maxAge =
                                it.data!!.data.endAge.toString()
                            SharedPrefUtil.getInstance(this).minDistance =
                                it.data!!.data.minDistance.toString()
                            SharedPrefUtil.getInstance(this).maxDistance =
                                it.data!!.data.maxDistance.toString()

                            if (it.data!!.data.location != null && it.data!!.data.location.place != null) {
                                SharedPrefUtil.getInstance(this).location =
                                    it.data!!.data.location.place

                                if (it.data!!.data.location.coordinates.size == 2) {
                                    SharedPrefUtil.getInstance(this).latitude =
                                        it.data!!.data.location.coordinates[1]
                                            .toDouble().toString()
                                    SharedPrefUtil.getInstance(this).longitude =
                                        it.data!!.data.location.coordinates[0]
                                            .toDouble().toString()
                                }
                            }

                            SharedPrefUtil.getInstance(this).verifyPhone =
                                it.data!!.data.verifyPhone

                            SharedPrefUtil.getInstance(this).completeProfile =
                                it.data!!.data.manageProfileComplete
                            SharedPrefUtil.getInstance(this).personalInfoComplete =
                                it.data!!.data.personalInfoComplete
                            SharedPrefUtil.getInstance(this).isProfileVerified =
                                it.data!!.data.isProfileVerified

                            SharedPrefUtil.getInstance(this).notificationStatus =
                                it.data!!.data.notificationStatus
                            UserInfo.setUserid(this, it.data!!.data._id)

                            switchActivityWithFinishAffinity(this, HomeActivity())
                        }
                    }
                    Status.OTHER ->  {
                        when (it.code) {
                            // Unknown social account: continue to sign-up with the fetched profile
                            404 -> {
                                // Builds the extras SignupActivity receives; both providers set
                                // signUpType and socialId before the request, which the non-null
                                // assertions rely on, while a missing name or picture becomes an
                                // empty string. Facebook always sends an empty image because it
                                // clears userPicUrl.
                                var data = HashMap<String, String>()
                                data["socialType"] = signUpType!!
                                data["socialId"] = socialId!!
                                data["name"] = name ?: ""
                                data["email"] = email
                                data["image"] = userPicUrl ?: ""
                                switchActivityWithIntent(this, SignupActivity(), data)
                            }
                            101 -> {
                                showToast(it.message)
                            }

                        }
                    }
                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                    }
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(this, false)
                    }
                }
            }
        )
    }

    /**
     * Validation runs first, so nothing is saved or sent for invalid input.
     */
    private fun loginLocalUser() {

        if (!validateValues()) {
            return
        }

        // Remember-me is applied before the request: checked saves the typed email and password,
        // unchecked calls deletePreferences so fillRememberMe finds nothing next time.
        if (cb_remember.isChecked) {
            SharedPrefenceUtil.getInstance(this).isRemember = true
            SharedPrefenceUtil.getInstance(this).userName = edtEmail.text.toString()
            SharedPrefenceUtil.getInstance(this).userPass = edtPassword.text.toString()
        } else {
            SharedPrefenceUtil.getInstance(this).deletePreferences()
        }

        // Progress is shown right away instead of waiting for the view model's LOADING state.
        ProgressDialogUtils.showProgress(this, false)
        viewModel.sendLoginRequest(edtEmail.getString() , edtPassword.getString())
    }

    private fun setOnClickListener() {
        btn_submit.setOnClickListener { loginLocalUser() }

        imgFacebook.setOnClickListener {
            // NATIVE_ONLY limits login to the native Facebook flow, and logging out first drops
            // any current Facebook token so every tap starts a new login with these read
            // permissions.
            LoginManager.getInstance().loginBehavior = LoginBehavior.NATIVE_ONLY
            LoginManager.getInstance().logOut()
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile", "user_friends"))
        }

        imgGoogle.setOnClickListener {
            googleSignInUtil.signIn()
        }

        tv_signup.setOnClickListener {
            switchActivity(this, SignupActivity())
        }

        txtForgotPassword.setOnClickListener {
            val intent = Intent(applicationContext, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }
        imgBack.setOnClickListener {
            finish()
        }

        edtPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewPassword.setBackgroundColor(resources.getColor(R.color.colorGrayView))
            } else {
                viewPassword.setBackgroundColor(resources.getColor(R.color.colorGrayView))
            }
        }

        edtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewEmail.setBackgroundColor(resources.getColor(R.color.colorGrayView))
            } else {
                viewEmail.setBackgroundColor(resources.getColor(R.color.colorGrayView))
            }
        }

    }

    /**
     * Checks email then password and stops at the first failure. A false from isValueEmpty counts
     * as failure and is given the message to report; format failures show a toast here.
     */
    private fun validateValues(): Boolean {

        if (!isValueEmpty(edtEmail.getString() , getString(R.string.email_empty) , this)) {
            return false
        } else if (!AppValidator.isValidEmail(edtEmail.getString())) {
            showToast(getString(R.string.invalid_email))
            return false
        }

        if (!isValueEmpty(edtPassword.getString() , getString(R.string.empty_pass) , this)) {
            return false
        } else if (!AppValidator.isValidPassword(edtPassword.getString())) {
            showToast(getString(R.string.error_invalid_password))
            return false
        }

        return true
    }



    /**
     * Called with the Google profile; id is asserted non-null because it is the key the social
     * check is sent with. gender is not used.
     */
    override fun onGoogleProfileFetchComplete(id: String?, username: String?, userEmail: String?, picURL: String?, gender: String) {
        name = username
        if (userEmail != null) {
            email = userEmail
        }
        socialId = id
        userPicUrl = picURL

        signUpType = "google"
        // The profile is stored before the request because the 404 branch of the social observer
        // reads it to open sign-up.
        ProgressDialogUtils.showProgress(this, false)
        viewModel.sendSocialIdVerifyRequest(
            "google",
            id!!,
            email
        )
    }

    override fun onClientFailed(msg: String?) {
    }

    /**
     * Every result goes to callbackManager first so Facebook can pick out its own request; the
     * Google result is parsed only when data is present and resultCode is RESULT_OK, so a
     * cancelled chooser does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GoogleSignInUtil.RC_SIGN_IN -> {
                data?.let {
                    if (resultCode == RESULT_OK) {
                        googleSignInUtil.getDataActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    /**
     * Registers one callback on the shared LoginManager: success fetches the profile, cancel is
     * ignored, errors print the trace and show a generic toast.
     */
    private fun initFbLogin() {

        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult){
                    requestUserProfile(loginResult)
                }

                override fun onCancel() {}

                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                    showToast(getString(R.string.error_generic))
                }
            }
        )

    }

    /**
     * Runs a Graph "me" request with the login token; the profile ends up in the activity fields
     * and is then checked against the server as a facebook social id.
     */
    private fun requestUserProfile(loginResult: LoginResult){


        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { _, response ->
            if (response != null && response.error == null) {
                    try {
                    val jsonObject = response.jsonObject
                    // get throws when a key is absent, which the catch below turns into the
                    // generic toast; email uses opt, so an account without an email gives "".
                    val id = response.jsonObject?.get("id").toString()
                    val firstName = response.jsonObject?.get("first_name").toString()
                    val lastName = response.jsonObject?.get("last_name").toString()
                    val userEmail: String = (jsonObject?.opt("email") ?: "").toString()
                    val phone: String = (jsonObject?.opt("mobile_phone") ?: "").toString()
                    email = userEmail
                    // Only the first name is kept as the display name.
                    name =firstName
                    socialId =id
                    signUpType ="facebook"
                    userPicUrl = null
                    ProgressDialogUtils.showProgress(this, false)
                    viewModel.sendSocialIdVerifyRequest(
                        "facebook",
                        socialId.toString(),
                        email
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(getString(R.string.error_generic))
                }
            } else {
                showToast(getString(R.string.error_generic))
            }
        }
        // The fields parameter limits the Graph response to id, first name, last name and email.
        val args = Bundle().apply {
            putString("fields", "id, first_name, last_name, email")
        }
        request.parameters = args
        request.executeAsync()
    }

    /**
     * Signs the Google client out when the screen is destroyed, so the signed-in Google account is
     * cleared before the next visit.
     */
    override fun onDestroy() {
        super.onDestroy()
        mGoogleSignInClient?.signOut()
    }

    override fun onFacebookError(message: String) {
    }

    override fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String) {
    }
}
