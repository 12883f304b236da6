/*
 * Hosts the main screen: a five-tab bottom bar that swaps fragments into R.id.container, and a
 * router that sends launch intents from calls and push notifications on to other activities. In
 * onCreate, the home fragment is shown first and the tab listeners are wired. The profile view
 * model is then started, call extras and the map extra are read, chat may be opened, a local
 * broadcast receiver is registered, and notification payloads are handled last. SELECTED_TAB is
 * the shared state. Each tab listener returns early if its tab is already selected, and otherwise
 * must pass three profile checks in SharedPrefUtil before it switches. Chat is also opened
 * programmatically through clChat.performClick, so those paths pass through the same checks.
 */
package com.app.maktoub.ui.activity

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.fragment.ChatFragment
import com.app.maktoub.ui.fragment.HomeFragment
import com.app.maktoub.ui.fragment.NearByAdMobFragment
import com.app.maktoub.ui.fragment.forum.ForumFragment
import com.app.maktoub.ui.fragment.intrested.InterestedMainFragment
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.switchActivity
import com.app.maktoub.utils.switchActivityWithFinishAffinity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.twilio.video.quickstart.kotlin.audioCallInApp.AudioSinkActivity
import com.twilio.video.quickstart.kotlin.videoCall.VideoActivity
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity() {

    // Set by the first back press and cleared by a runnable posted for 2000 ms later; a second
    // press while it is true closes the task.
    var doubleBackToExitPressedOnce = false
    // Assigned in onCreate right after setContentView; getIntentData, isUserLoggedIn and every tab
    // listener read it, so none of them may run before that assignment.
    private lateinit var sharedPref: SharedPrefUtil

    // A single lazy instance, so returning to the home tab re-adds the same fragment object, while
    // the other tabs build a fresh fragment on every switch.
    private val homeFragment: HomeFragment by lazy { HomeFragment() }

    // Tab ids compared against SELECTED_TAB; they only need to be distinct from each other.
    private val HOME_TAB = 1
    private val INTEREST_TAB = 2
    private val NEAR_BY_TAB = 3
    private val CHAT_TAB = 4
    private val FORUM_TAB = 5

    // Built directly by NewInstanceFactory, so it is not kept in this activity's ViewModelStore
    // and a new instance is made on each onCreate.
    lateinit var viewModel: ProfileViewModel
    // Filled by getIntentDat from the "map_over_intent" extra; it stays null when the extra is
    // absent or not a HashMap, and then the chat check in onCreate is false.
    private var mapData: HashMap<String, String>? = null


    // Starts at HOME_TAB to match the homeFragment added in onCreate; the listeners change it only
    // after all three profile checks pass.
    private var SELECTED_TAB = HOME_TAB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        sharedPref = SharedPrefUtil.getInstance(this)

        // Added before the listeners exist, so the initial screen and SELECTED_TAB agree without
        // going through the profile checks.
        addFragment(homeFragment)
        setOnClickListener()
        // Must follow the sharedPref assignment because the token callback calls isUserLoggedIn.
        initViewModel()
        // getIntentData may start a call screen and reports the user online; getIntentDat then
        // loads mapData, which the chat check below depends on.
        getIntentData()
        getIntentDat()

        // Goes through the chat tab, so SELECTED_TAB and the bar styling follow the shown fragment.
        if (mapData?.get("fragtype") == "Chat") {
            clChat.performClick()
        }


        registerBroadcast()
        // Requires the "map_over_intent" extra whenever this flag is true, since it is cast
        // without a fallback.
        if (intent.getBooleanExtra("from_chat_notification", false)) {
            // SELECTED_TAB is still HOME_TAB here unless chat was already opened above, so this
            // click is not ignored by the chat tab's early return.
            clChat.performClick()
            val map = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>

            val isVerified = intent.getBooleanExtra("is_profile_verified", false)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes every notification this app has posted, not only the chat one.
            notificationManager.cancelAll()
            // Shadows the activity's intent for the rest of the block; all needed extras were
            // already read above.
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("map_over_intent", map)
            intent.putExtra("is_profile_verified", isVerified)
            startActivity(intent)
        }

        // Runs after the chat handling, so an intent carrying both sets of flags starts
        // ChatActivity and then another screen on top of it.
        handleNotification()

    }

    // Two independent checks that both run if both flags are set. "othe_notification" picks a
    // screen by the payload's notification_type and does nothing for an unknown type.
    // "audio_video_notification" always opens VideoActivity as a video call.
    private fun handleNotification() {
        /**
         * For the Notification
         */
        if (intent.getBooleanExtra("othe_notification", false)) {
            val map = intent.getSerializableExtra("notification_payload") as HashMap<String, String>
            // For every type the id comes from the payload's "user_id" key, including the values
            // passed as forum_id and comment_id below.
            when (map["notification_type"]) {
                "liked_profile" -> {
                    val intent = Intent(this, OtherProfileActivity::class.java)
                    intent.putExtra("user_id", map["user_id"])
                    intent.putExtra("show_button", false)
                    startActivity(intent)
                }

                "superliked_profile" -> {
                    // Same destination and extras as liked_profile, with the other profile's
                    // action button hidden.
                    val intent = Intent(this, OtherProfileActivity::class.java)
                    intent.putExtra("user_id", map["user_id"])
                    intent.putExtra("show_button", false)
                    startActivity(intent)
                }

                "matched_profile" -> {
                    // Subject to the tab's profile checks, and ignored if chat is already the
                    // selected tab.
                    clChat.performClick()
                }

                "react_forum" -> {
                    val intent = Intent(this, ReactionListActivity::class.java)
                    intent.putExtra("forum_id",  map["user_id"])
                    startActivity(intent)
                }


                "react_comment" -> {
                    val intent = Intent(this, CommentReactionListActivity::class.java)
                    intent.putExtra("comment_id", map["user_id"])
                    startActivity(intent)
                }

                "comment_forum" -> {
                    val intent = Intent(this, CommentListActivity::class.java)
                    intent.putExtra("forum_id", map["user_id"])
                    startActivity(intent)
                }
            }


        }


        /**
         * For the Call notifications
         */
        if (intent.getBooleanExtra("audio_video_notification", false)) {

            val map = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>
            val intent = Intent(this, VideoActivity::class.java)
            // NEW_TASK is added only on this path, not on the isVideoCall path in getIntentData.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isVideoCall", true)
            intent.putExtra("map_over_intent", map)
            startActivity(intent)
        }
    }

    // The try keeps a missing or mistyped extra from crashing onCreate; mapData then keeps its
    // previous value, which is null at this point.
    private fun getIntentDat() {

        try {
            mapData = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The mere presence of isVideoCall or isAudioCall starts the matching call screen, whatever
    // the extra's value, and both start if both are present. It then copies the stored login id
    // into uniqueId and reports the user online.
    private fun getIntentData() {
        if (intent.hasExtra("isVideoCall")) {
            val map = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>
            val intent = Intent(this, VideoActivity::class.java)
            intent.putExtra("map_over_intent", map)
            startActivity(intent)
        }

        if (intent.hasExtra("isAudioCall")) {
            val map = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>
            val intent = Intent(this, AudioSinkActivity::class.java)
            intent.putExtra("map_over_intent", map)
            startActivity(intent)
        }
        val loginResponse = sharedPref.loginResponse
        // Expects the stored login JSON to parse to a LoginResponse whose data carries _id.
        val loginData = Gson().fromJson(loginResponse, LoginResponse::class.java)
        sharedPref.uniqueId = loginData.data._id
        sendActiveTime("", true)
    }


    // Builds a new HomeViewModel on each call and sends both values as strings; for example,
    // sendActiveTime("", true) sends totalUserActivity "" and isOnline "true".
    private fun sendActiveTime(time: String, isOnline: Boolean) {
        val viewModelHome =
            ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        viewModelHome.sendActiveTime(
            hashMapOf("totalUserActivity" to time, "isOnline" to isOnline.toString())
        )
    }

    // Starts the device token upload and the referral request, then observes the result with this
    // activity as lifecycle owner, so delivery stops once it is destroyed.
    private fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)

        updateDeviceToken()
        viewModel.callReferralCodeApi()
        viewModel.observeReferralCode().observe(
            this,
            Observer {

                // Only an HTTP 200 reply is written to preferences; any other code leaves the
                // previously stored referral values unchanged.
                if (it.code() == 200) {
                    // A null referral code is stored as an empty string.
                    SharedPrefUtil.getInstance(this).referralCode = it.body()?.data?.referralCode ?: ""
                    // A null point value is stored as an empty string.
                    SharedPrefUtil.getInstance(this).userPoint = it.body()?.data?.referEarnPoint?.userPoint?.toString() ?: ""
                    SharedPrefUtil.getInstance(this).referralPoint = it.body()?.data?.referEarnPoint?.referByPoint?.toString() ?: ""
                }
            }
        )
    }

    // The token arrives asynchronously; a failed task is dropped without retry, and a success is
    // sent only for a logged-in user, together with the stored language code.
    private fun updateDeviceToken() {

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result


                if (isUserLoggedIn()) {
                    viewModel.updateDeviceToken(
                        token!!,
                        language = SharedPrefUtil.getInstance(this).languageCode
                    )

                }

            })

    }

    // "Logged in" here means a non-empty stored userId; the isLogin flag cleared by alertBox is
    // not consulted.
    private fun isUserLoggedIn(): Boolean {
        return sharedPref.userId.isNotEmpty()
    }

    // All five listeners share one shape. The first false flag in the order verifyPhone,
    // personalInfoComplete, completeProfile shows alertBox toward ContactNumberActivity,
    // PersonalInfoActivity or ManageProfileActivity. For example, a verified phone with incomplete
    // personal info shows complete_persona_info and leaves SELECTED_TAB unchanged.
    private fun setOnClickListener() {

        clDashboard.setOnClickListener {
            // The early return keeps a second tap from stacking another copy of the same tab on
            // the back stack.
            if (SELECTED_TAB == HOME_TAB)
                return@setOnClickListener

            if (sharedPref.verifyPhone) {
                if (sharedPref.personalInfoComplete) {
                    if (sharedPref.completeProfile) {
                        SELECTED_TAB = HOME_TAB
                        // Re-adds the lazy home instance; the commit is asynchronous, so its order
                        // relative to the styling calls below has no visible effect.
                        addFragment(homeFragment)
                        setTextColor(
                            R.color.black,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation
                        )
                        // Arguments run home, interest, near-by, chat, forum; only the selected
                        // slot gets the full-colour icon.
                        setSelectedIcon(
                            R.drawable.ic_home,
                            R.drawable.ic_heart_gray,
                            R.drawable.ic_location_gray,
                            R.drawable.ic_messenger_gray,
                            R.drawable.ic_comment_gray
                        )

                        // The selected slot gets ic_bottom_navigation_ackground and every other
                        // slot gets bg_bottom_corner.
                        setSelectedBackground(
                            R.drawable.ic_bottom_navigation_ackground,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner
                        )
                    } else {
                        val message = getString(R.string.complete_profile)
                        // Accepting the dialog moves the user toward ManageProfileActivity;
                        // declining logs them out.
                        alertBox(message, ManageProfileActivity())
                    }
                } else {
                    val message = getString(R.string.complete_persona_info)
                    alertBox(message, PersonalInfoActivity())
                }
            } else {
                val message = getString(R.string.complete_mobile_verification)
                alertBox(message, ContactNumberActivity())
            }
        }

        clInteresting.setOnClickListener {
            if (SELECTED_TAB == INTEREST_TAB)
                return@setOnClickListener
            if (sharedPref.verifyPhone) {
                if (sharedPref.personalInfoComplete) {
                    if (sharedPref.completeProfile) {
                        SELECTED_TAB = INTEREST_TAB

                        setTextColor(
                            R.color.colorGrayBottomNavigation,
                            R.color.black,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation
                        )
                        setSelectedIcon(
                            R.drawable.ic_home_gray,
                            R.drawable.ic_heart,
                            R.drawable.ic_location_gray,
                            R.drawable.ic_messenger_gray,
                            R.drawable.ic_comment_gray
                        )

                        setSelectedBackground(
                            R.drawable.bg_bottom_corner,
                            R.drawable.ic_bottom_navigation_ackground,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner
                        )
                        // A new InterestedMainFragment is created on every switch to this tab.
                        addFragment(InterestedMainFragment())
                    } else {
                        val message = getString(R.string.complete_profile)
                        alertBox(message, ManageProfileActivity())
                    }
                } else {
                    val message = getString(R.string.complete_persona_info)
                    alertBox(message, PersonalInfoActivity())
                }
            } else {
                val message = getString(R.string.complete_mobile_verification)
                alertBox(message, ContactNumberActivity())
            }
        }

        clNearBy.setOnClickListener {
            if (SELECTED_TAB == NEAR_BY_TAB)
                return@setOnClickListener

            if (sharedPref.verifyPhone) {
                if (sharedPref.personalInfoComplete) {
                    if (sharedPref.completeProfile) {
                        SELECTED_TAB = NEAR_BY_TAB

                        setTextColor(
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.black,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation
                        )

                        setSelectedIcon(
                            R.drawable.ic_home_gray,
                            R.drawable.ic_heart_gray,
                            R.drawable.ic_location,
                            R.drawable.ic_messenger_gray,
                            R.drawable.ic_comment_gray
                        )
                        setSelectedBackground(
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.ic_bottom_navigation_ackground,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner
                        )
                        // A new NearByAdMobFragment is created on every switch to this tab.
                        addFragment(NearByAdMobFragment())
                    } else {
                        val message = getString(R.string.complete_profile)
                        alertBox(message, ManageProfileActivity())
                    }
                } else {
                    val message = getString(R.string.complete_persona_info)
                    alertBox(message, PersonalInfoActivity())
                }
            } else {
                val message = getString(R.string.complete_mobile_verification)
                alertBox(message, ContactNumberActivity())
            }
        }

        clChat.setOnClickListener {
            if (SELECTED_TAB == CHAT_TAB)
                return@setOnClickListener
            if (sharedPref.verifyPhone) {
                if (sharedPref.personalInfoComplete) {
                    if (sharedPref.completeProfile) {
                        // Set before the fragment swap, so any further performClick on chat while
                        // this tab is selected returns early.
                        SELECTED_TAB = CHAT_TAB
                        setTextColor(
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.black,
                            R.color.colorGrayBottomNavigation
                        )
                        setSelectedIcon(
                            R.drawable.ic_home_gray,
                            R.drawable.ic_heart_gray,
                            R.drawable.ic_location_gray,
                            R.drawable.ic_messenger,
                            R.drawable.ic_comment_gray
                        )

                        setSelectedBackground(
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.ic_bottom_navigation_ackground,
                            R.drawable.bg_bottom_corner
                        )
                        // A new ChatFragment is created each time, including switches triggered by
                        // broadcasts and notifications.
                        addFragment(ChatFragment())

                    } else {
                        val message = getString(R.string.complete_profile)
                        alertBox(message, ManageProfileActivity())
                    }
                } else {
                    val message = getString(R.string.complete_persona_info)
                    alertBox(message, PersonalInfoActivity())
                }
            } else {
                val message = getString(R.string.complete_mobile_verification)
                alertBox(message, ContactNumberActivity())
            }
        }

        clForum.setOnClickListener {
            if (SELECTED_TAB == FORUM_TAB)
                return@setOnClickListener
            if (sharedPref.verifyPhone) {
                if (sharedPref.personalInfoComplete) {
                    if (sharedPref.completeProfile) {
                        SELECTED_TAB = FORUM_TAB
                        setTextColor(
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.colorGrayBottomNavigation,
                            R.color.black
                        )
                        // The forum slot uses ic_forum as its selected icon.
                        setSelectedIcon(
                            R.drawable.ic_home_gray,
                            R.drawable.ic_heart_gray,
                            R.drawable.ic_location_gray,
                            R.drawable.ic_messenger_gray,
                            R.drawable.ic_forum
                        )

                        setSelectedBackground(
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.bg_bottom_corner,
                            R.drawable.ic_bottom_navigation_ackground,
                        )
                        // A new ForumFragment is created on every switch to this tab.
                        addFragment(ForumFragment())
                    } else {
                        val message = getString(R.string.complete_profile)
                        alertBox(message, ManageProfileActivity())
                    }
                } else {
                    val message = getString(R.string.complete_persona_info)
                    alertBox(message, PersonalInfoActivity())
                }
            } else {
                val message = getString(R.string.complete_mobile_verification)
                alertBox(message, ContactNumberActivity())
            }
        }
    }

    // Yes switches to the given activity; No clears isLogin and restarts at WelcomeActivity,
    // ending the task. Cancelling the dialog with back or an outside tap triggers neither branch,
    // so the user stays on the current tab.
    fun alertBox(message: String, activity: AppCompatActivity) {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    switchActivity(this, activity)
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    // Declining logs the user out and returns to the welcome screen
                    dialog.dismiss()
                    sharedPref.isLogin = false
                    switchActivityWithFinishAffinity(this, WelcomeActivity())
                }
            }
        }

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.dialog_button_yes), dialogClickListener)
            .setNegativeButton(getString(R.string.dialog_button_no), dialogClickListener).show()

    }

    // Icons are applied in the fixed order home, heart, near-by, chat, forum from drawable
    // resource ids.
    private fun setSelectedIcon(
        dashboardId: Int,
        interestedId: Int,
        nearById: Int,
        chatId: Int,
        forumId: Int
    ) {

        imgHome.setImageDrawable(resources.getDrawable(dashboardId))
        imgHeart.setImageDrawable(resources.getDrawable(interestedId))
        imgNearBy.setImageDrawable(resources.getDrawable(nearById))
        imgChat.setImageDrawable(resources.getDrawable(chatId))
        imgForum.setImageDrawable(resources.getDrawable(forumId))
    }

    // Public route to the chat tab that goes through the same profile checks and early return as a
    // tap.
    fun addChatFragment() {
        clChat.performClick()
    }

    // Replaces whatever is in the container and pushes an unnamed back stack entry. The commit is
    // asynchronous, so the fragment is not yet attached when this returns. Since onBackPressed
    // never calls super, the back key does not pop these entries.
    fun addFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    // Each id is resolved through ContextCompat with the activity's theme and applied to that
    // tab's label.
    private fun setTextColor(
        dashboardColorId: Int,
        interestedColorId: Int,
        nearByColorId: Int,
        chatColorId: Int,
        forumColorId: Int
    ) {
        txtDashboard.setTextColor(ContextCompat.getColor(this, dashboardColorId))
        txtHeart.setTextColor(ContextCompat.getColor(this, interestedColorId))
        txtNearBy.setTextColor(ContextCompat.getColor(this, nearByColorId))
        txtChat.setTextColor(ContextCompat.getColor(this, chatColorId))
        txtForum.setTextColor(ContextCompat.getColor(this, forumColorId))
    }

    // The parameters hold drawable ids despite their names; the chat drawable is applied to
    // imgChat, while the other four go to their container views.
    private fun setSelectedBackground(
        dashboardColorId: Int,
        interestedColorId: Int,
        nearByColorId: Int,
        chatColorId: Int,
        forumColorId: Int
    ) {
        clDashboard.background = ContextCompat.getDrawable(this, dashboardColorId)
        clInteresting.background = ContextCompat.getDrawable(this, interestedColorId)
        clNearBy.background = ContextCompat.getDrawable(this, nearByColorId)
        imgChat.background = ContextCompat.getDrawable(this, chatColorId)
        clForum.background = ContextCompat.getDrawable(this, forumColorId)
    }

    // Example: a press at 0 s sets the flag and shows the toast, a press at 1.5 s calls
    // finishAffinity, and a press at 2.5 s counts as a first press again.
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
            return
        }

        this.doubleBackToExitPressedOnce = true
        showToast(getString(R.string.press_back_exit))

        // Created on the main thread, so the reset runs on the main looper after 2000 ms.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadcast in onCreate, so the receiver stays active while the
        // activity is in the background.
        unRegisterBroadcast()
    }

    // Listens only for local broadcasts with the action "notification_filter".
    private fun registerBroadcast() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(receiver, IntentFilter("notification_filter"))
    }

    private fun unRegisterBroadcast() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(receiver)
    }

    // Created with the activity, before onCreate registers it; any matching broadcast, whatever
    // its extras, switches to the chat tab through the gated click.
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clChat.performClick()
        }
    }

}
