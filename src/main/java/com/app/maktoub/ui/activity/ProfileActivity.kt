/*
 * This screen shows the signed-in user's own photos in a paged carousel and holds the account
 * settings: logout, account deletion, a notification toggle, a filter dialog with place search,
 * and a profile boost that first needs a rewarded ad. onCreate calls setOnClickListener, which
 * creates the view model and registers every observer and click handler, then starts loading an
 * ad. onResume rebuilds the carousel from the login response stored as JSON in SharedPrefUtil.
 * Server results come back through view-model LiveData, which show or hide the progress dialog and
 * then navigate or show a message. The stored boostProfileAdViewed flag ties the boost tap, the ad
 * reward callback and the boost confirmation dialog together.
 */
package com.app.maktoub.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.base.MyApplication
import com.app.maktoub.network.response.Resource
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.OtherProfileImageAdapter
import com.app.maktoub.ui.dialog.FilterDialog
import com.app.maktoub.ui.listener.ImageVideoListener
import com.app.maktoub.ui.listener.LocationListener
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.ResponseMobileCheck
import com.app.maktoub.ui.model.ResponseNewQuestion
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.CustomViewPager
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.switchActivityWithFinishAffinity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import retrofit2.Response

/**
 * Implements ImageVideoListener so the carousel adapter can report taps on an image or video back
 * through onItemClicked.
 */
class ProfileActivity : BaseActivity(), ImageVideoListener {
    lateinit var viewModel: ProfileViewModel
    /**
     * Most recently loaded rewarded ad. It is null until a load succeeds, after a load fails, and
     * after a shown ad is dismissed; showAds checks it before showing.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * A new dialog is built on each filter tap. onActivityResult checks isInitialized before
     * passing it a place, because a result could arrive before the filter was ever opened.
     */
    private lateinit var filterDialog: FilterDialog

    var relationshipStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The layout includes a shared submit button, and this screen relabels it as the logout
        // button.
        findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit)
            .setText(getString(R.string.logout))
        // This creates viewModel, so it must run before anything that calls the view model. The
        // switch listener it registers ignores the programmatic isChecked assignment below,
        // because that change is not pressed.
        setOnClickListener()
        val switch = findViewById<SwitchCompat>(R.id.switchNotification)
        switch.isChecked = SharedPrefUtil.getInstance(this@ProfileActivity).notificationStatus
        // Reset on every creation, so a reward earned on an earlier visit does not skip the ad on
        // the first boost tap here.
        SharedPrefUtil.getInstance(this@ProfileActivity).boostProfileAdViewed = false

        // For Arabic, the back arrow is turned 180 degrees to point the other way in a
        // right-to-left layout.
        if (SharedPrefUtil.getInstance(this@ProfileActivity)
                .languageCode.equals("ar")
        ) {
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180.0f
        }
        // Starts loading an ad now so one is likely ready by the time the user taps boost.
        initAds()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so images changed in the stored login response while
        // away appear without recreating the activity.
        val response: LoginResponse = Gson().fromJson(
            SharedPrefUtil.getInstance(
                this@ProfileActivity
            ).loginResponse, LoginResponse::class.java
        )
        // Order is display image, then cover image, then each allImages entry; empty or null URLs
        // are skipped. Example: display "a", cover "", allImages [b, c] gives [a, b, c].
        val list = ArrayList<String>()
        val displayImage = response.data?.displayImage
        if (displayImage != null && displayImage.length > 0) {
            list.add(displayImage)
        }
        val coverImage = response.data?.coverImage
        if (coverImage != null && coverImage.length > 0) {
            list.add(coverImage)
        }
        response.data?.allImages?.let {
            for (i in it.indices) {
                list.add(it.get(i).image)
            }
        }
        val othersProfileAdapter =
            OtherProfileImageAdapter(this@ProfileActivity, list, this@ProfileActivity)
        findViewById<CustomViewPager>(R.id.viewPager).adapter = othersProfileAdapter

        // Bound after the new adapter is set so the dots count the rebuilt pages.
        findViewById<DotsIndicator>(R.id.dots_indicator).setViewPager(findViewById<CustomViewPager>(R.id.viewPager))
    }

    /**
     * Yes sends an empty device token with the current language code to the view model and then
     * logs out; No only closes the dialog.
     */
    private fun alertBox(message: String) {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.updateDeviceToken(
                            "",
                            SharedPrefUtil.getInstance(this@ProfileActivity)
                                .languageCode
                        )
                        logout()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
        val builder =
            AlertDialog.Builder(this@ProfileActivity)
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.dialog_button_yes), dialogClickListener)
            .setNegativeButton(getString(R.string.dialog_button_no), dialogClickListener).show()
    }

    /**
     * Cancels every notification this app has currently posted, through the system notification
     * service.
     */
    private fun clearNotification() {
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.cancelAll()
    }

    private fun setOnClickListener() {

        // NewInstanceFactory builds the view model directly rather than through this activity's
        // ViewModelStore. Each onCreate, including after a rotation, therefore gets a fresh
        // instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            ProfileViewModel::class.java
        )
        // Account deletion result. Only a body status of 200 clears the login flag and moves to
        // WelcomeActivity through switchActivityWithFinishAffinity; any other status shows the
        // server message instead.
        viewModel.observeDeleteUser().observe(this, Observer { resource: Resource<ResponseNewQuestion?> ->
            when (resource.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this@ProfileActivity, false)
                }
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (resource.data?.status == 200) {
                        SharedPrefUtil.getInstance(this@ProfileActivity).isLogin = false
                        switchActivityWithFinishAffinity(
                            this@ProfileActivity,
                            WelcomeActivity()
                        )
                    } else {
                        showToast(resource.data?.message)
                    }


                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    // An ERROR resource is expected to carry errorValue; a null there throws at
                    // the !!.
                    ErrorUtil.handlerGeneralError(this@ProfileActivity, resource.errorValue!!)
                }
                else -> {}
            }
        })

        // This receives the raw Retrofit response. On 200 the switch's current state becomes the
        // stored preference, 403 logs the user out, and any other code shows the body message.
        // Retrofit gives a null body for non-2xx codes, so that message can be null.
        viewModel.observeNotification().observe(this@ProfileActivity) { resource: Response<ResponseMobileCheck> ->
            if (resource.code() == 200) {
                SharedPrefUtil.getInstance(this@ProfileActivity).notificationStatus =
                    findViewById<SwitchCompat>(R.id.switchNotification).isChecked
            } else if (resource.code() == 403) {
                logoutUser()
            } else {
                showToast(resource.body()?.message)
            }
        }

        viewModel.observeBoostProfile()
            .observe(this@ProfileActivity, Observer<Resource<ResponseNewQuestion?>> { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        ProgressDialogUtils.showProgress(this@ProfileActivity, false)
                    }
                    Status.SUCCESS -> {
                        ProgressDialogUtils.hideProgress()
                        showToast(resource.data?.message)
                    }

                    Status.ERROR -> {
                        ProgressDialogUtils.hideProgress()
                        ErrorUtil.handlerGeneralError(
                            this@ProfileActivity,
                            resource.errorValue!!
                        )
                    }
                    // Of the OTHER results, only code 101 shows a message; other codes are
                    // silently ignored.
                    Status.OTHER -> {
                        if (resource.code == 101) {
                            showToast(resource.message)
                        }
                    }
                    else -> {}
                }
            })

        // Catch-all stream for errors the view model reports outside the Resource wrappers above.
        viewModel.observeError()
            .observe(this@ProfileActivity, Observer<Throwable> { error: Throwable ->
                ErrorUtil.handlerGeneralError(
                    this@ProfileActivity,
                    error
                )
            })

        findViewById<View>(R.id.inc_submit).findViewById<Button>(R.id.btn_submit)
            .setOnClickListener {
                alertBox(getString(R.string.dialog_logout))
            }

        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener { finish() }

        findViewById<ConstraintLayout>(R.id.clMyAccount).setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MyAccountActivity::class.java
                )
            )
        }

        // The extra tells the language screen that it was opened from settings and should offer a
        // back button.
        findViewById<ConstraintLayout>(R.id.clChangeLanguage).setOnClickListener {
            val intent = Intent(this@ProfileActivity, SelectLanguageActivity::class.java)
            intent.putExtra("show_back_button", true)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.clChangePassword).setOnClickListener {
            // Accounts that signed in through a social provider have no password here, so a toast
            // is shown instead of opening the change screen.
            if (SharedPrefUtil.getInstance(this@ProfileActivity).isSocialLogin) {
                showToast(getString(R.string.error_social_login))
            } else {
                startActivity(
                    Intent(
                        applicationContext,
                        ChangePasswordActivity::class.java
                    )
                )
            }
        }
        findViewById<ConstraintLayout>(R.id.clProfileVerified).setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ProfileVerifiedActivity::class.java
                )
            )
        }

        // The title is passed as a literal English string rather than a resource, so the extra is
        // the same in every app language.
        findViewById<ConstraintLayout>(R.id.clPrivacyPolicy).setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    WebServiceActivity::class.java
                ).putExtra("policy_title", "Privacy Policy")
            )
        }

        findViewById<ConstraintLayout>(R.id.clTerms).setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    WebServiceActivity::class.java
                ).putExtra("policy_title", "Terms and Conditions")
            )
        }

        findViewById<ConstraintLayout>(R.id.clBlockedUser).setOnClickListener {
            startActivity(
                Intent(
                    this@ProfileActivity,
                    BlockedUserListActivity::class.java
                )
            )
        }

        findViewById<ConstraintLayout>(R.id.clReferral).setOnClickListener {
            startActivity(
                Intent(
                    this@ProfileActivity,
                    ReferralActivity::class.java
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.clReward).setOnClickListener {
            startActivity(
                Intent(
                    this@ProfileActivity,
                    RewardPointActivity::class.java
                )
            )
        }
        // Each tap replaces filterDialog. When the dialog asks for a location change, place search
        // opens, and the chosen place returns through onActivityResult to the dialog that is
        // current then.
        findViewById<ConstraintLayout>(R.id.clFilter).setOnClickListener {

            filterDialog = FilterDialog(this@ProfileActivity, object : LocationListener {
                override fun onLocationChane() {
                    searchPlaceList()
                }
            })
            filterDialog.setCancelable(false)
            filterDialog.show()

        }
        findViewById<ConstraintLayout>(R.id.clDeleteAccount).setOnClickListener {
            showDeleteAccountPopup(this@ProfileActivity)
        }

        findViewById<SwitchCompat>(R.id.switchNotification)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed) {
                    if (isNetworkConnected()) {
                        // The new state is sent as the string "true" or "false" under the key
                        // "status".
                        val map = mapOf("status" to "$b")
                        viewModel.callNotificationStatusApi(HashMap(map))
                    } else {
                        // When offline, the switch is flipped back to match the unchanged stored
                        // preference.
                        compoundButton.isChecked = !b
                        showToast(getString(R.string.error_no_internet_message))
                    }
                }
            }
        // Each boost needs a watched ad first. First tap: the flag is false, so the ad shows and
        // earning the reward sets the flag true. Second tap: the flag is true, so the confirmation
        // appears. Either answer resets the flag and preloads the next ad, and only Yes calls the
        // boost API, and only when online.
        findViewById<ConstraintLayout>(R.id.clBoostProfile).setOnClickListener {
            if (SharedPrefUtil.getInstance(this@ProfileActivity).boostProfileAdViewed) {
                AlertDialogBuilder().showDefaultDialog(
                    this@ProfileActivity,
                    getString(R.string.dialog_title_boost), getString(R.string.dialog_msg_boost_profile), getString(R.string.yes), getString(R.string.no),
                    object : DialogListener {
                        override fun onPositiveButton() {
                            SharedPrefUtil.getInstance(this@ProfileActivity)
                                .boostProfileAdViewed = false
                            initAds()
                            if (isNetworkConnected()) {
                                viewModel.callBoostProfileApi()
                            } else {
                                showToast(getString(R.string.error_no_internet_message))
                            }
                        }

                        override fun onNegativeButton() {
                            SharedPrefUtil.getInstance(this@ProfileActivity)
                                .boostProfileAdViewed = false
                            initAds()
                        }
                    })
            } else {
                showAds()
            }
        }
    }

    /**
     * Places is initialized on every call with the key held in preferences. The full-screen
     * autocomplete is launched with request code 1 and asks for id, address, coordinates and name,
     * which the result handler reads back.
     */
    fun searchPlaceList() {
        Places.initialize(
            applicationContext,
            SharedPrefUtil.getInstance(MyApplication.getContext()).placeKey
        )
        val fieldList = listOf(
            Place.Field.ID,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG,
            Place.Field.NAME
        )
        val autocompleteIntent =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldList).build(this)
        startActivityForResult(autocompleteIntent, 1)
    }

    /**
     * Only request code 1, the place search, is handled. A picked place goes to the current filter
     * dialog, an error shows the Places status message or a generic fallback, and a cancellation
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        if (this::filterDialog.isInitialized) {
                            filterDialog.setAddress(place)
                        }
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let { showToast(Autocomplete.getStatusFromIntent(it).statusMessage ?: getString(R.string.errorOccured)) }
                }
            }
        }
    }

    /**
     * Builds a full-width delete-account dialog with a transparent window background so the
     * layout's own shape shows. isDelete is local to each dialog and starts false. Each tap on
     * rbDelete flips it and swaps the background between the selected and unselected drawables.
     */
    private fun showDeleteAccountPopup(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.delete_account_dialog)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()

        var isDelete = false
        dialog.findViewById<ConstraintLayout>(R.id.rbDelete)
            .setOnClickListener {
                isDelete = !isDelete
                if (isDelete) {
                    dialog.findViewById<ConstraintLayout>(R.id.rbDelete).setBackground(
                        ResourcesCompat.getDrawable(
                            this@ProfileActivity.getResources(),
                            R.drawable.ic_account_delete,
                            null
                        )
                    )
                } else {
                    dialog.findViewById<ConstraintLayout>(R.id.rbDelete).setBackground(
                        ResourcesCompat.getDrawable(
                            this@ProfileActivity.getResources(),
                            R.drawable.ic_radio_unselected,
                            null
                        )
                    )
                }
            }

        // For Arabic, the message field aligns text to the end; other languages align it to the
        // start.
        if (SharedPrefUtil.getInstance(this@ProfileActivity)
                .languageCode.equals("ar")
        ) {
            dialog.findViewById<AppCompatEditText>(R.id.edtMessage).gravity =
                Gravity.END
        } else {
            dialog.findViewById<AppCompatEditText>(R.id.edtMessage).gravity =
                Gravity.START
        }

        dialog.findViewById<AppCompatTextView>(R.id.btnDelete)
            .setOnClickListener {
                // The dialog closes before the request. Progress and the outcome are shown by the
                // observeDeleteUser observer in setOnClickListener.
                dialog.dismiss()
                viewModel.deleteUser(dialog.findViewById<AppCompatEditText>(R.id.edtMessage).text.toString())
            }

        dialog.findViewById<TextView>(R.id.btnNO)
            .setOnClickListener {
                dialog.dismiss()
            }

        // Back and outside taps are disabled, so only btnNO or btnDelete close the dialog. Setting
        // this after show still applies to the open dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * The adapter reports the tapped URL. Images open FullImageActivity under "image", and
     * anything else opens VideoPlayerActivity under "video_url".
     */
    override fun onItemClicked(isImage: Boolean, url: String) {
        if (isImage) {
            val intent = Intent(this@ProfileActivity, FullImageActivity::class.java)
            intent.putExtra("image", url)
            startActivity(intent)
        } else {
            val intent = Intent(this@ProfileActivity, VideoPlayerActivity::class.java)
            intent.putExtra("video_url", url)
            startActivity(intent)
        }
    }

    /**
     * The ad unit id comes from preferences. The load is asynchronous and only updates mRewardedAd
     * from its callbacks. Calling this again while a load is pending starts another load, and
     * whichever finishes last sets the field.
     */
    fun initAds() {
        val adUnitId: String = SharedPrefUtil.getInstance(MyApplication.getContext()).rewareded_ads
        MobileAds.initialize(this@ProfileActivity)
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(this@ProfileActivity,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                }
            })
    }

    /**
     * On dismissal the used ad is dropped. A new one is loaded only if no reward was earned; after
     * a reward, the reload waits until the boost dialog is answered.
     */
    private fun showAds() {
        if (mRewardedAd != null) {
            mRewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mRewardedAd = null
                    if (!SharedPrefUtil.getInstance(this@ProfileActivity).boostProfileAdViewed) {
                        initAds()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                }

                override fun onAdShowedFullScreenContent() {
                }
            })
        }
        if (mRewardedAd != null) {
            var rewardedAd = mRewardedAd
            // The reward lambda runs only when the user earns the reward. Setting the flag there
            // makes the next boost tap show the confirmation instead of another ad.
            rewardedAd?.show(this@ProfileActivity) {
                SharedPrefUtil.getInstance(this@ProfileActivity).boostProfileAdViewed = true
            }
        } else {
            // This text is hard-coded in English, unlike the other messages, which come from
            // resources.
            showToast("The rewarded ad wasn't ready yet.")
        }
    }
}
