/*
 * Runs the signup screen for both email-and-password accounts and accounts started through Google
 * or Facebook sign-in. A social sign-in first fetches the provider profile, then asks the view
 * model to verify the social id. When the verify observer gets code 404, it relaunches this same
 * activity with a map of provider, id, name, email and picture, and getIntentExtras switches that
 * new instance into social mode. The signup button then builds a map of text parts and sends
 * either the email or the social signup request. Three LiveData observers registered in
 * initializeViewModel store the returned session fields in SharedPrefUtil and open the next
 * screen.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.helper.facebook.OnFacebookLoginListener
import com.app.maktoub.helper.facebook.google.GoogleSignInUtil
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.AppValidator
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.PermissionUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.UserInfo
import com.app.maktoub.utils.getMultipartData
import com.app.maktoub.utils.getString
import com.app.maktoub.utils.hideVisibility
import com.app.maktoub.utils.isValueEmpty
import com.app.maktoub.utils.switchActivity
import com.app.maktoub.utils.switchActivityWithFinishAffinity
import com.app.maktoub.utils.switchActivityWithIntent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.picasso.Callback

import de.hdodenhof.circleimageview.CircleImageView

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Passes itself as the listener to GoogleSignInUtil, and onGoogleProfileFetchComplete is the
 * override that continues a Google sign-in once onActivityResult has handed the result over. The
 * Facebook profile arrives instead through the LoginManager callback registered in initFbLogin.
 */
class SignupActivity : BaseActivity(), OnFacebookLoginListener, GoogleSignInUtil.OnClientConnectedListener {

    /**
     * Assigned in initializeViewModel during onCreate. Every request call made from a click
     * listener or a login callback runs later than that.
     */
    lateinit var viewModel: SignupViewModel
    private var REQUEST_CODE = 732
    private val uriImageList = ArrayList<Bitmap>()
    /**
     * Profile picture sent as the multipart image part. It is set by the image picker or by
     * saveImageToLocal after a provider picture loads. While it is null, both validators stop with
     * the tv_select_profile toast.
     */
    var compressedFile: File? = null
    private var permissionsUtil: PermissionUtil? = null
    /**
     * Created in initFbLogin. onActivityResult forwards every result to it, which is how the
     * Facebook LoginManager callback gets called.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Set to true only in getIntentExtras, when the launching map's socialType is google or
     * facebook. It decides which validator and which request the signup button uses.
     */
    var isSocialSignUp = false
    /**
     * Profile fields are filled by getIntentExtras, onGoogleProfileFetchComplete or
     * requestUserProfile. They are later copied into the map passed to a relaunched
     * SignupActivity.
     */
    var socialId: String? = null
    var name: String? = null
    /**
     * Starts as an empty string rather than null. A Google result without an email keeps this
     * value, so the non-null assertion in the verify request still holds.
     */
    var email: String? = ""
    /**
     * After a social sign-in this is google or facebook. It is sent as socialprovider and copied
     * into socialType when this screen is relaunched.
     */
    var signUpType: String? = null
    private lateinit var googleSignInUtil: GoogleSignInUtil
    /**
     * Built in onCreate with the email scope requested, and used here only for the signOut call in
     * onDestroy.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Picture URL taken from the provider. The verify observer passes it as the image entry when
     * relaunching, and getIntentExtras then loads it.
     */
    var userPicUrl: String? = null
    /**
     * Extras map read from map_over_intent. It stays null when the screen is opened without that
     * extra, and the screen is then a plain email signup.
     */
    private var hashMap: HashMap<String, String>? = null

    /**
     * Builds the Google client, attaches the view model observers and click listeners, and applies
     * any launch extras. The extras may switch the screen into social mode and hide the social
     * buttons. The method then protects the password fields, builds the disclaimer links and
     * aligns the inputs for the language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        googleSignInUtil = GoogleSignInUtil(this, this)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        permissionsUtil = PermissionUtil()
        // The shared included button gets its signup label in code, not from the layout.
        findViewById<AppCompatButton>(R.id.inc_sign_up).text = getString(R.string.signup)
        initializeViewModel()
        setOnClickListener()
        getIntentExtras()
        initFbLogin()
        // Both password fields refuse the selection action mode, so their text offers no copy or
        // paste menu.
        disableEditTextCopy(findViewById(R.id.edtPassword))
        disableEditTextCopy(findViewById(R.id.edtConfirmPassword))
        var tvAccept = getString(R.string.tv_accept)
        var tvTermsCondition = getString(R.string.tv_terms_condition)
        var tvPrivacyPolicy = getString(R.string.tv_privacy_policy)
        var tvaccess = getString(R.string.tv_access)

        // The four strings are joined with single spaces, and only the terms and privacy parts
        // become links.
        setSpannable(tvAccept, tvTermsCondition, tvPrivacyPolicy, tvaccess)

        setGravity()

    }

    /**
     * Aligns the fields to the end and turns the back arrow 180 degrees when the stored language
     * code equals ar. Any other value takes the start-aligned branch, which leaves the arrow's
     * rotation as the layout sets it.
     */
    private fun setGravity() {

        if (SharedPrefUtil.getInstance(this).languageCode.equals("ar")) {
            // The password fields get both textAlignment and gravity, while the name and email
            // fields are set through gravity only.
            findViewById<TextInputEditText>(R.id.edtPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            findViewById<TextInputEditText>(R.id.edtPassword).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.edtConfirmPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            findViewById<TextInputEditText>(R.id.edtConfirmPassword).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            findViewById<AppCompatEditText>(R.id.edtName).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            findViewById<AppCompatEditText>(R.id.edtEmail).gravity = Gravity.END or Gravity.CENTER_VERTICAL

            findViewById<TextView>(R.id.tv_disclaimer).gravity = Gravity.END
            findViewById<AppCompatImageView>(R.id.imgBack).setRotation(180f)
        } else {
            findViewById<TextInputEditText>(R.id.edtPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            findViewById<TextInputEditText>(R.id.edtPassword).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            findViewById<TextInputEditText>(R.id.edtConfirmPassword).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            findViewById<TextInputEditText>(R.id.edtConfirmPassword).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            findViewById<AppCompatEditText>(R.id.edtName).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            findViewById<TextView>(R.id.tv_disclaimer).gravity = Gravity.START
            findViewById<AppCompatEditText>(R.id.edtEmail).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Builds the disclaimer as accept, terms, privacy and access, separated by spaces. Each link
     * span covers exactly the text appended just before it: from the builder length minus that
     * part's length up to the current length. Example: if accept has 6 characters and terms has 5,
     * the builder holds 12 characters after terms is appended, so the terms span runs from 7 to
     * 12.
     */
    private fun setSpannable(tvaccept: String, tvterms: String, tvprivacy: String, tvaccess: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(tvaccept)

        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(tvterms)
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                // Draws the link underlined in quantum_pink instead of the default link style.
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = true
                    textPaint.color = getColor(R.color.quantum_pink)
                }

                // Opens WebServiceActivity with a fixed English policy_title extra, whatever
                // language the visible link text uses.
                override fun onClick(widget: View) {
                    val intent1 = Intent(this@SignupActivity, WebServiceActivity::class.java)
                    intent1.putExtra("policy_title", "Terms and Conditions")
                    startActivity(intent1)
                }
            }, spannableStringBuilder.length - tvterms.length, spannableStringBuilder.length, 0
        )

        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(tvprivacy)
        // Same pattern for privacy. The span starts after the second space, so it covers only the
        // privacy text.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = true
                    textPaint.color = getColor(R.color.quantum_pink)
                }

                override fun onClick(widget: View) {
                    val intent1 = Intent(this@SignupActivity, WebServiceActivity::class.java)
                    intent1.putExtra("policy_title", "Privacy Policy")
                    startActivity(intent1)
                }
            }, spannableStringBuilder.length - tvprivacy.length, spannableStringBuilder.length, 0
        )

        // The access text gets no span, so tapping it is not handled as a link.
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(tvaccess)

        // LinkMovementMethod routes taps to each ClickableSpan's onClick. Without it the spans
        // would only change how the text looks.
        findViewById<TextView>(R.id.tv_disclaimer).movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the spans attached to the text held by the view.
        findViewById<TextView>(R.id.tv_disclaimer).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Reads a String-to-String map serialized under map_over_intent. The verify and signup
     * observers build this map when they relaunch the screen. name, email and socialId are copied
     * for any socialType, but social mode starts only for google or facebook.
     */
    private fun getIntentExtras() {
        Log.e("get", "IntentExtra")
        hashMap = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>?

        if (hashMap != null) {
            name = hashMap!!["name"]
            email = hashMap!!["email"]
            var image = hashMap!!["image"]
            socialId = hashMap!!["socialId"]
            signUpType = hashMap!!["socialType"]
            // Social mode fills the name and email fields, hides the social buttons and fetches
            // the provider picture so it can become the upload file.
            if (signUpType == "google" || signUpType == "facebook") {
                isSocialSignUp = true
                // The social login group is hidden, since the account already comes from a
                // provider.
                hideVisibility(findViewById<Group>(R.id.socialSignUpView))
                findViewById<AppCompatEditText>(R.id.edtName).setText(name)
                findViewById<AppCompatEditText>(R.id.edtEmail).setText(email)
                // The email field is disabled, so the signup button reads the email that came in
                // the map.
                findViewById<AppCompatEditText>(R.id.edtEmail).isEnabled = false
                if (image != null && image!!.isNotEmpty()) {
                    // Glide only shows the picture. compressedFile is set later by
                    // saveImageToLocal, after the second load below reports success.
                    Glide.with(this)
                        .load(image).placeholder(R.drawable.user_profile).error(R.drawable.user_profile)
                        .into(findViewById<CircleImageView>(R.id.imgUserProfile))
                }

                println("SignupActivity.requestUserProfile : $image")

                try {
                    // On success it waits 100 ms on the main looper before saveImageToLocal reads
                    // the drawable back from the image view.
                    val picassoCallback = object : Callback {
                        override fun onSuccess() {

                            Handler(Looper.getMainLooper()).postDelayed({
                                saveImageToLocal()
                            }, 100)
                        }

                        // A failed load leaves compressedFile null, so the social validator will
                        // ask for a profile picture.
                        override fun onError(e: Exception) {
                        }
                    }

                    if (image != null && image!!.isNotEmpty()) {
                        // Glide and loadImage both target the same CircleImageView.
                        // saveImageToLocal copies whatever drawable the view holds when the
                        // delayed call runs.
                        loadImage(findViewById<CircleImageView?>(R.id.imgUserProfile), image!!, R.drawable.profile_pic, picassoCallback)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

    private fun disableEditTextCopy(edittext: EditText) {
        // Refuse the text selection action mode so the field offers no copy or paste
        edittext.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false here stops the action mode from starting at all, so the menu that
            // would hold copy and paste never appears.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
    }

    /**
     * Called after GoogleSignInUtil has read the account; the gender argument is ignored. The
     * method stores the profile and asks the server whether this Google id is already registered.
     * The verify observer then either logs in or relaunches this screen in social mode. socialId
     * must be non-null, since it is asserted with !! when the request is built.
     */
    override fun onGoogleProfileFetchComplete(
        socialId: String?,
        username: String?,
        userEmail: String?,
        picURL: String?,
        gender: String
    ) {
        this.name = username
        // A null email keeps the previous value, which is the empty string unless getIntentExtras
        // replaced it, so the email!! below does not throw in that case.
        if (userEmail != null) {
            this.email = userEmail
        }
        this.socialId = socialId

        userPicUrl = picURL
        signUpType = "google"
        // The dialog is hidden again at the top of the verify observer when its result arrives.
        ProgressDialogUtils.showProgress(this, false)
        viewModel.sendSocialIdVerifyRequest("google", socialId!!, this.email!!)

    }

    /**
     * Copies the picture currently shown in imgUserProfile into profile.jpg in the app-private
     * imageDir directory, then points compressedFile at that file. The bitmap is encoded as PNG
     * whatever the name suggests, and for PNG the quality value 100 is ignored.
     */
    private fun saveImageToLocal() {
        try {
            val drawable = findViewById<ImageView>(R.id.imgUserProfile).drawable
            // If the view holds no drawable, toBitmap throws and the outer catch leaves
            // compressedFile unchanged.
            val bitmap = drawable.toBitmap()

            val cw = ContextWrapper(applicationContext)
            // getDir creates the directory when it is missing and returns the same private path on
            // every call, so each save targets the same file.
            val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
            val imageFile = File(directory, "profile.jpg")

            //Delete existing image
            try {
                // The old file is removed first, so the new picture replaces the earlier one
                // instead of sitting beside it.
                if (imageFile.exists()) {
                    imageFile.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(imageFile)
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closed in finally, so the stream is released even when compress throws.
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            // This is the file both validators check and the signup requests upload.
            compressedFile = imageFile

            Log.e("SSSSS", imageFile.absolutePath)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Registers one callback with the shared LoginManager. A successful Facebook login continues
     * in requestUserProfile, while a cancel or an error only shows a toast.
     */
    private fun initFbLogin() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    requestUserProfile(loginResult)
                }

                override fun onCancel() {
                    showToast(getString(R.string.login_cancel))
                }

                override fun onError(exception: FacebookException) {
                    println("SignupActivity.onError : " + exception.message)
                    exception.printStackTrace()
                    showToast(getString(R.string.on_error))
                }
            })
    }

    /**
     * Wires every button. The signup button chooses its path by isSocialSignUp. Social mode sends
     * name, email, socialid, socialprovider and otherReferralCode without a password. Email mode
     * sends name, email, password and otherReferralCode. Every value goes as a text/plain request
     * body.
     */
    private fun setOnClickListener() {
        findViewById<AppCompatButton>(R.id.inc_sign_up).setOnClickListener {

            if (isSocialSignUp) {
                // socialId and signUpType are asserted non-null here. In social mode signUpType is
                // google or facebook, and the launching map must carry socialId.
                if (validateForSocialSignUpValues()) {
                    val map = HashMap<String, RequestBody>()

                    map["name"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtName)).toRequestBody("text/plain".toMediaTypeOrNull())
                    map["email"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtEmail)).toRequestBody("text/plain".toMediaTypeOrNull())
                    map["socialid"] = socialId!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    map["socialprovider"] =
                        signUpType!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    map["otherReferralCode"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtReferral)).toRequestBody(
                            "text/plain".toMediaTypeOrNull()
                        )

                    // The dialog stays up until the social signup observer hides it.
                    ProgressDialogUtils.showProgress(this, false)
                    viewModel.sendSocialSignUpRequest(
                        map, compressedFile?.let { getMultipartData("image", it) }
                    )
                }
            } else {
                if (validateValues()) {
                    val map = HashMap<String, RequestBody>()

                    map["name"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtName)).toRequestBody("text/plain".toMediaTypeOrNull())
                    map["email"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtEmail)).toRequestBody("text/plain".toMediaTypeOrNull())
                    map["password"] =
                        getString(findViewById<TextInputEditText>(R.id.edtPassword)).toRequestBody(
                            "text/plain".toMediaTypeOrNull()
                        )

                    map["otherReferralCode"] =
                        getString(findViewById<AppCompatEditText>(R.id.edtReferral)).toRequestBody(
                            "text/plain".toMediaTypeOrNull()
                        )

                    // Compressor writes a compressed copy, and that copy is uploaded.
                    // compressedFile still points at the original, and the call runs directly
                    // inside the click handler.
                    var compressed = compressedFile?.let { Compressor(this).compressToFile(it) }
                    ProgressDialogUtils.showProgress(this, false)
                    viewModel.sendSignUpRequest(map, compressed?.let { getMultipartData("image", it) })
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.imgEditProfile).setOnClickListener {
            chooseFile()
        }

        // Logs out of any earlier Facebook session first, so each tap starts a new login asking
        // for the listed read permissions. NATIVE_ONLY restricts the login to the installed
        // Facebook app.
        findViewById<AppCompatImageView>(R.id.imgFacebook).setOnClickListener {
            LoginManager.getInstance().loginBehavior = LoginBehavior.NATIVE_ONLY
            LoginManager.getInstance().logOut()
            LoginManager.getInstance()
                .logInWithReadPermissions(
                    this,
                    listOf("email", "public_profile", "user_friends")
                )
        }

        findViewById<AppCompatImageView>(R.id.imgGoogle).setOnClickListener {
            // The Google result comes back through onActivityResult, which hands it to
            // googleSignInUtil.
            googleSignInUtil.signIn()
        }

        findViewById<TextView>(R.id.tv_disclaimer).setOnClickListener {
            val disclaimer = it as TextView
            // A tap on a link leaves a selection over that link, which its span already handles.
            if (disclaimer.selectionStart == -1 && disclaimer.selectionEnd == -1) {
            // A tap on the plain text opens the terms page, the same target as the terms link.
            val intent1 = Intent(this@SignupActivity, WebServiceActivity::class.java)
            intent1.putExtra("policy_title", "Terms and Conditions")
            startActivity(intent1)
            }
        }

    }

    /**
     * Every result goes to the Facebook callback manager and to ImagePickerUtil. A Google sign-in
     * result is passed on only when it carries data and RESULT_OK, so a cancelled Google sign-in
     * does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null)
            callbackManager!!.onActivityResult(requestCode, resultCode, data)

        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GoogleSignInUtil.RC_SIGN_IN) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                if (requestCode == GoogleSignInUtil.RC_SIGN_IN) {
                    googleSignInUtil.getDataActivityResult(requestCode, resultCode, data)
                }
            }
        }


    }

    /**
     * Creates SignupViewModel with the plain NewInstanceFactory, which needs a constructor without
     * arguments. It then attaches three observers tied to this activity's lifecycle. Each observer
     * first hides the progress dialog and then branches on the resource status, and LOADING shows
     * the dialog again.
     */
    private fun initializeViewModel() {
        val factory = ViewModelProvider.NewInstanceFactory()
        viewModel = ViewModelProvider(this, factory).get(SignupViewModel::class.java)

        // Result of the email signup. SUCCESS with body status 200 stores the session and profile
        // flags and opens ContactNumberActivity. Any other body status does nothing visible beyond
        // hiding the dialog.
        viewModel.getSignUpResponse().observe(this, androidx.lifecycle.Observer { it ->
            ProgressDialogUtils.hideProgress()
            when (it?.status) {
                Status.SUCCESS -> {

                    if (it.data?.status != null && it.data?.status == 200) {
                        // The access token is stored under userId, while the account id goes to
                        // userMongoId.
                        SharedPrefUtil.getInstance(this@SignupActivity).userId =
                            it.data.accessToken
                        SharedPrefUtil.getInstance(this@SignupActivity).userMongoId =
                            it.data.data._id
                        SharedPrefUtil.getInstance(this@SignupActivity).verifyPhone =
                            it.data.data.verifyPhone
                        SharedPrefUtil.getInstance(this@SignupActivity).completeProfile =
                            it.data.data.completeProfile
                        SharedPrefUtil.getInstance(this@SignupActivity).personalInfoComplete =
                            it.data.data.personalInfoComplete
                        switchActivity(this@SignupActivity, ContactNumberActivity())
                    }
                }
                // OTHER carries a server code. 101, 404, 409 and 210 show the message. 211
                // relaunches this screen only when a socialId is known, and otherwise shows the
                // message too. Any other code is ignored.
                Status.OTHER -> {
                    when (it.code) {
                        101, 404, 409 -> {
                            showToast(it.message)
                        }
                        210 -> {
                            showToast(it.message)

                        }
                        211 -> {
                            if (this@SignupActivity.socialId == null) {
                                showToast(it.message)
                            } else {

                            // This relaunch map has no image entry, so the new screen loads no
                            // provider picture and the user must pick one.
                            val userMap: HashMap<String, String> = hashMapOf()

                            userMap["socialType"] = "google"
                            userMap["socialId"] = this@SignupActivity.socialId.toString()
                            userMap["name"] = this@SignupActivity.name.toString()
                            userMap["email"] = this@SignupActivity.email.toString()

                            switchActivityWithIntent(
                                this@SignupActivity, SignupActivity(), userMap
                            )
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.status.equals(409)) {
                        showToast("${it.errorValue}")
                    } else {
                        // errorValue must be non-null in the ERROR state, since it is asserted
                        // here.
                        ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                    }
                }
            }
        })

        // Result of the social signup. SUCCESS with status 200 stores the full response as JSON,
        // the session fields, the age and distance ranges and the location, then opens
        // HomeActivity. Unlike the email path, completeProfile is taken from
        // manageProfileComplete.
        viewModel.getSocialSignUpResponse().observe(this, androidx.lifecycle.Observer { it ->
            ProgressDialogUtils.hideProgress()
            when (it?.status) {
                Status.SUCCESS -> {

                    if (it.data?.status != null && it.data?.status == 200) {
                        SharedPrefUtil.getInstance(this).loginResponse = Gson().toJson(it.data)
                        SharedPrefUtil.getInstance(this).userId = it.data.accessToken
                        SharedPrefUtil.getInstance(this).userMongoId = it.data.data._id
                        SharedPrefUtil.getInstance(this).verifyPhone = it.data.data.verifyPhone
                        SharedPrefUtil.getInstance(this).completeProfile =
                            it.data.data.manageProfileComplete
                        SharedPrefUtil.getInstance(this).personalInfoComplete =
                            it.data.data.personalInfoComplete


                        // Ranges are stored as strings built by templates, so a null field would
                        // be stored as the text null.
                        SharedPrefUtil.getInstance(this@SignupActivity).minAge =
                            "${it.data.data.startAge}"

                        SharedPrefUtil.getInstance(this@SignupActivity).maxAge =
                            "${it.data.data.endAge}"

                        SharedPrefUtil.getInstance(this@SignupActivity).minDistance =
                            "${it.data.data.minDistance}"

                        SharedPrefUtil.getInstance(this@SignupActivity).maxDistance =
                            "${it.data.data.maxDistance}"

                        if (it.data.data.location != null && it.data.data.location.place != null) {
                            SharedPrefUtil.getInstance(this@SignupActivity).location =
                                it.data.data.location.place
                            // Coordinates are read only when exactly two are present. Index 1 is
                            // stored as latitude and index 0 as longitude, each cast to Number so
                            // integer or decimal values both become a Double. Example: [55.27,
                            // 25.2] stores latitude 25.2 and longitude 55.27.
                            if ((it.data.data.location.coordinates).size == 2) {

                                SharedPrefUtil.getInstance(this@SignupActivity).latitude =
                                    "${
                                        ((it.data.data.location.coordinates[1]) as Number).toDouble()
                                    }"
                                SharedPrefUtil.getInstance(this@SignupActivity).longitude =
                                    "${
                                        ((it.data.data.location.coordinates[0]) as Number).toDouble()
                                    }"
                            }
                        }
                        switchActivity(this@SignupActivity, HomeActivity())
                    }
                }
                Status.OTHER -> {

                    when (it.code) {
                        101, 409 -> {
                            showToast(it.message)
                        }
                        210 -> {
                            showToast(it.message)
                        }
                        // 211 relaunches this screen with the current provider as socialType.
                        // Codes other than 101, 409, 210 and 211 are ignored.
                        211 -> {
                            val userMap: HashMap<String, String> = hashMapOf()
                            userMap["socialType"] = signUpType.toString()
                            userMap["socialId"] = this@SignupActivity.socialId.toString()
                            userMap["name"] = this@SignupActivity.name.toString()
                            userMap["email"] = this@SignupActivity.email.toString()
                            switchActivityWithIntent(
                                this@SignupActivity, SignupActivity(), userMap
                            )
                        }
                    }
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                // Every error goes straight to ErrorUtil; this observer has no special case for
                // any code.
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }
            }
        })

        // Result of the social id check sent after a provider login. SUCCESS with status 200 means
        // the account already exists. The observer saves the session, marks the login as social
        // and logged in, and opens HomeActivity through switchActivityWithFinishAffinity.
        viewModel.getSocialIdVerifyResponse().observe(this, Observer {

            ProgressDialogUtils.hideProgress()
            when (it?.status) {
                Status.SUCCESS -> {
                    if (it.data?.status == 200) {
                        SharedPrefUtil.getInstance(this).userId =
                            it.data.accessToken
                        // The id is also stored through UserInfo, besides userMongoId below.
                        UserInfo.setUserid(this, it.data.data._id)
                        SharedPrefUtil.getInstance(this).userMongoId = it.data.data._id
                        SharedPrefUtil.getInstance(this).isSocialLogin = true
                        SharedPrefUtil.getInstance(this).loginResponse = Gson().toJson(it.data)
                        SharedPrefUtil.getInstance(this).verifyPhone =
                            it.data.data.verifyPhone
                        SharedPrefUtil.getInstance(this).completeProfile =
                            it.data.data.manageProfileComplete
                        SharedPrefUtil.getInstance(this).personalInfoComplete =
                            it.data.data.personalInfoComplete
                        SharedPrefUtil.getInstance(this).isLogin =
                            true
                        switchActivityWithFinishAffinity(this, HomeActivity())
                    }
                }
                Status.OTHER -> {
                    // 101 shows the message. 404 is the only code that opens the social signup
                    // form, and other codes do nothing.
                    when (it.code) {
                        101 -> {
                            showToast(it.message)

                        }
                        404 -> {

                            val userMap: HashMap<String, String> = hashMapOf()
                            // The provider just used (google or facebook) puts getIntentExtras in
                            // social mode and is sent with the social signup.
                            userMap["socialType"] = signUpType.toString()
                            userMap["socialId"] = this@SignupActivity.socialId.toString()
                            userMap["name"] = this@SignupActivity.name.toString()
                            userMap["email"] = this@SignupActivity.email.toString()
                            // toString on a null String? returns the text null, so a missing
                            // picture URL arrives in the new screen as that text.
                            userMap["image"] = this@SignupActivity.userPicUrl.toString()
                            switchActivityWithIntent(
                                this@SignupActivity, SignupActivity(), userMap
                            )
                        }
                    }

                }
                // The dialog was already hidden at the top of this observer.
                Status.ERROR -> {
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)


                }
                Status.LOADING -> ProgressDialogUtils.showProgress(this, false)
            }


        })
    }


    /**
     * Asks for camera and both storage permissions through Dexter. The picker opens only when all
     * three are granted, and a permanent denial of any of them shows the settings dialog instead.
     * A rationale request is simply continued, so no explanation appears before the system prompt.
     */
    private fun chooseFile() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        openImageSelector()
                    }

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showPermissionDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                // An error inside Dexter itself only shows a toast.
                showToast(getString(R.string.errorOccured))
            }
            .onSameThread()
            .check()
    }

    /**
     * Offers to open this app's system details page, built from the package name, where the denied
     * permissions can be granted by hand.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_permission_denied))
            .setMessage(getString(R.string.error_permission_setting))
            .setPositiveButton(getString(R.string.dialog_grant)) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                dialog?.cancel()

            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog?.cancel()
            }
            .show()
    }

    /**
     * Shows the chosen file in the profile view with Glide's disk and memory caches skipped. A
     * null file keeps the earlier compressedFile, and the view then reloads that earlier value.
     */
    private fun openImageSelector() {
        ImagePickerUtil.selectImage(this, { file, _ ->
            if (file != null) {
                compressedFile = file
            }
            Glide.with(this)
                .load(compressedFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(
                    true
                )
                .placeholder(R.drawable.user_profile)
                .into(findViewById<CircleImageView>(R.id.imgUserProfile))

            println("SignupActivity.getIntentExtras 3")
            if (file != null) {
                Log.d("path", file.toString())
            }
        }, "user", false, false, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionUtil after the default handling.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Checks the fields in order and stops at the first failure, so at most one message is shown
     * per tap. The order is: name, email present, email format, password present, password rule,
     * confirm present, passwords equal, picture chosen, terms ticked. isValueEmpty returning false
     * counts as a failure and is given its message and this context, while the other checks show
     * their toast here.
     */
    private fun validateValues(): Boolean {
        if (!getString(findViewById<AppCompatEditText>(R.id.edtName)).isValueEmpty(
                getString(R.string.empty_full_name),
                this
            )
        ) {
            return false
        } else if (!getString(findViewById<AppCompatEditText>(R.id.edtEmail)).isValueEmpty(
                getString(R.string.empty_email),
                this
            )
        ) {
            return false
        } else if (!(AppValidator.isValidEmail(
                getString(
                    findViewById<AppCompatEditText>(
                        R.id.edtEmail
                    )
                )
            ))
        ) {
            showToast(getString(R.string.invalid_email))
            return false
        } else if (!getString(findViewById<TextInputEditText>(R.id.edtPassword)).isValueEmpty(
                getString(R.string.empty_pass),
                this
            )
        ) {
            return false
        } else if ((!AppValidator.isValidPassword(
                getString(
                    findViewById<TextInputEditText>(
                        R.id.edtPassword
                    )
                )
            ))
        ) {
            showToast(getString(R.string.error_invalid_password))
            return false
        } else if (!getString(findViewById<TextInputEditText>(R.id.edtConfirmPassword)).isValueEmpty(
                getString(
                    R.string.empty_confirm_pass
                ), this
            )
        ) {
            return false
        } else if (getString(findViewById<TextInputEditText>(R.id.edtPassword)) != getString(
                findViewById<TextInputEditText>(
                    R.id.edtConfirmPassword
                )
            )
        ) {
            showToast(getString(R.string.password_not_match))
            return false
        } else if (compressedFile == null) {
            showToast(getString(R.string.tv_select_profile))
            return false
        } else if (!findViewById<CheckBox>(R.id.cb_terms_condition).isChecked) {
            showToast(getString(R.string.please_select_term_privacy))
            return false
        }
        return true
    }

    /**
     * Same order as validateValues without the password checks. The picture is still required, and
     * in social mode saveImageToLocal normally sets it from the provider picture. The empty-email
     * case uses the email_empty string here rather than empty_email.
     */
    private fun validateForSocialSignUpValues(): Boolean {
        if (!getString(findViewById<AppCompatEditText>(R.id.edtName)).isValueEmpty(
                getString(R.string.empty_full_name),
                this
            )
        ) {
            return false
        }  else if (!getString(findViewById<AppCompatEditText>(R.id.edtEmail)).isValueEmpty(
                getString(R.string.email_empty),
                this
            )
        ) {
            return false
        } else if (!(AppValidator.isValidEmail(
                getString(
                    findViewById<AppCompatEditText>(
                        R.id.edtEmail
                    )
                )
            ))
        ) {
            showToast(getString(R.string.invalid_email))
            return false
        } else if (compressedFile == null) {
            showToast(getString(R.string.tv_select_profile))
            return false
        } else if (!findViewById<CheckBox>(R.id.cb_terms_condition).isChecked) {
            showToast(getString(R.string.please_select_term_privacy))
            return false
        }
        return true
    }

    /**
     * Asks the Graph API asynchronously for the logged-in user's id, names and email. On success
     * it stores the profile, builds a picture URL from the id, sets the provider to facebook and
     * sends the same verify request as the Google path. A null response or a response error only
     * shows a toast.
     */
    private fun requestUserProfile(loginResult: LoginResult) {
        GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { `object`, response ->
            Log.e("FACEBOOK", "" + response?.rawResponse)
            if (response == null || response.error != null) {
                showToast(getString(R.string.on_error))
            } else {
                try {

                    val `object` = response.jsonObject
                    // JSONObject.get throws when a key is missing, and the catch below then stops
                    // before any request is sent. A null jsonObject instead gives the text null
                    // through the string prefix.
                    val id = "" + response.jsonObject?.get("id")
                    val firstName = "" + response.jsonObject?.get("first_name")
                    val lastName = "" + response.jsonObject?.get("last_name")
                    // opt returns null for a missing key, so email falls back to an empty string
                    // and the email!! in the verify call holds.
                    val email =
                        if (`object`?.opt("email") == null) "" else `object`.opt("email")
                            .toString()
                    val phone =
                        if (`object`?.opt("mobile_phone") == null) "" else `object`.opt("mobile_phone")
                            .toString()
                    val image = "https://graph.facebook.com/" + id + "/picture?type=normal"

                    this.userPicUrl = image
                    this.email = email
                    // Only the first name is stored as name.
                    this.name = firstName
                    this.socialId = id
                    signUpType = "facebook"
                    ProgressDialogUtils.showProgress(this, false)
                    viewModel.sendSocialIdVerifyRequest("facebook", socialId!!, this.email!!)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.apply {
            val parameters = Bundle()
            // The fields parameter limits the response to these four values.
            parameters.putString("fields", "id, first_name, last_name, email")
            this.parameters = parameters
        }.executeAsync()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Signing the Google client out clears its cached account, so a later Google sign-in asks
        // for an account again.
        mGoogleSignInClient?.signOut()
    }

    override fun onClientFailed(msg: String?) {
    }

    override fun onFacebookError(message: String) {
    }

    override fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String) {
    }

}
