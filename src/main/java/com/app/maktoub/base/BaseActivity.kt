/*
 * Provides a shared base for the app's screens. In onCreate it blocks screenshots of the window,
 * takes the socket helper from the application, marks the app visible and registers a local
 * receiver whose "network_status" broadcasts reach onNetworkChange. It also applies the stored
 * language, falling back to "en". onResume, onPause and onDestroy keep MyApplication's visible
 * flag and current activity in step, and onDestroy unregisters the receiver. It also hides the
 * keyboard when a touch lands outside a focused EditText. Logout runs a confirmation dialog,
 * reports the user offline, wipes both preference stores except the language, cancels
 * notifications and restarts at WelcomeActivity in a fresh task.
 */
package com.app.maktoub.base

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Patterns
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.maktoub.R
import com.app.maktoub.ui.activity.WelcomeActivity
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SharedPrefenceUtil
import com.app.maktoub.utils.SocketUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set to this in onCreate and used as the Context for the Intents built in launchIntent, so it
     * is null before onCreate.
     */
    var activity: Activity? = null
    protected var socketUtil: SocketUtils? = null
    private var v: View? = null
    /**
     * Non-null only after onCreate; onResume, clearReferences and therefore onPause and onDestroy
     * all use !! on it.
     */
    private var mMyApp: MyApplication? = null
    /**
     * Cached so makeToast reuses one Toast instance instead of creating a new one per message.
     */
    private var toast: Toast? = null

    //hide keyboard detect
    private var rootLayout: ViewGroup? = null
    /**
     * Guards listener removal in onDestroy; when true, rootLayout must already be non-null or the
     * !! there throws.
     */
    private var keyboardListenersAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the secure flag is on the window from its first frame;
        // secure windows cannot be captured in screenshots or shown on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        activity = this
        socketUtil = (application as MyApplication).socketUtil
        v = window.decorView.rootView
        mMyApp = MyApplication.getInstance()
        mMyApp!!.setVisible(true)

        // Registered per activity instance and paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                IntentFilter("network_status"))

        val langCode: String = SharedPrefUtil.getInstance(this).languageCode
        println("BaseActivity.onCreate : $langCode")
        // An empty stored code falls back to "en", and setDefaultLanguage writes it back, so the
        // first launch persists "en".
        setDefaultLanguage(if (langCode.isEmpty()) "en" else langCode)
    }
    fun setDefaultLanguage(lang: String) {
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // Mutates the resources' own Configuration and applies it; the layout direction then
        // follows the locale, so "ar" switches to right-to-left.
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        conf.setLayoutDirection(myLocale);
        SharedPrefUtil.getInstance(this).languageCode
        SharedPrefUtil.getInstance(this).languageCode = lang
    }

    fun hideSoftKeyboard(activity: Activity) {
        try {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view the token is null; any exception is swallowed, so a failed hide
            // goes unnoticed.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
        } catch (e: Exception) {
            // Ignore exceptions if any
        }
    }

    fun showToast(message: String?) {
        if (message != null) {
            // Each call creates a new Toast, unlike makeToast, and a null message shows nothing.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        mMyApp!!.setVisible(true)
        // Registering this as the current activity is what lets clearReferences tell whether the
        // closing activity is the one on screen.
        mMyApp!!.setCurrentActivity(this)
    }

    private fun clearReferences() {
        // Only the current activity may mark the app hidden, so destroying an older activity after
        // a newer one resumed leaves the visible flag set.
        if (this == mMyApp!!.getCurrentActivity()) mMyApp!!.setVisible(false)
    }

    override fun onPause() {
        clearReferences()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setLanguage(language: String?, country: String?) {
        val locale = Locale(language, country)
        // Changes the process default locale and the base context's resources but, unlike
        // setDefaultLanguage, stores nothing in preferences.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        if (Build.VERSION.SDK_INT >= 17) config.setLayoutDirection(config.locale)
        if (Build.VERSION.SDK_INT >= 26) {
            config.setLocale(locale)
            applicationContext.createConfigurationContext(config)
        }
        baseContext.resources.updateConfiguration(config,
                baseContext.resources.displayMetrics)
    }

    fun makeToast(message: String?) {
        if (toast == null) {
            // Built on the application context with a 10px bottom offset; later calls only change
            // the text of this same Toast.
            toast = Toast.makeText(this.applicationContext, message, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.BOTTOM, 0, 10)
        }
        // While the cached toast is showing, a new message is dropped rather than queued; a null
        // view counts as not shown.
        if (toast!!.view?.isShown != true) {
            toast!!.setText(message)
            toast!!.show()
        }
    }

    /*---------------------------- LAUNCH ACTIVITY --------------*/
    fun launchIntent(ActivityClass: Class<out Activity>?, isFinish: Boolean) {
        val intent = Intent(activity, ActivityClass)
        // CLEAR_TOP closes any activities above an existing instance of the target; isFinish then
        // finishes the current screen after starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        if (isFinish) finish()
    }

    fun launchIntent(ActivityClass: Class<out Activity>?, bundle: Bundle?, isFinish: Boolean) {
        val intent = Intent(activity, ActivityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null bundle throws here through !!.
        intent.putExtras(bundle!!)
        startActivity(intent)
        if (isFinish) finish()
    }

    fun isValidEmail(s: String?): Boolean {
        val patternEmail =
                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        val compiledPatternEmail = Pattern.compile(patternEmail)
        val matcher = compiledPatternEmail.matcher(s!!)
        return matcher.matches()
    }

    fun isValidPhone(s: String): Boolean {
        // Exactly ten characters that Patterns.PHONE also accepts; "5551234567" passes, while
        // "+15551234567" fails on length alone.
        if (s.length != 10) return false
        return if (Patterns.PHONE.matcher(s).matches()) true else false
    }

    fun isValidPassword(pass: String?): Boolean {
        // Length is the only rule: null or fewer than six characters fails.
        if (pass == null || pass.length < 6) {
            return false
        }
        return true
    }

    fun isValidEmpId(emp: String?): Boolean {
        // Any non-null, non-empty string passes, including one made only of spaces.
        return if (emp == null || emp.length < 1) {
            false
        } else {
            true
        }
    }

    fun hideSoftKeyboard() {
        // Sets the window's soft input state instead of dismissing the keyboard through
        // InputMethodManager like the overloads.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
        // Undoes the registration made in onCreate, so each instance removes only its own
        // receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        if (keyboardListenersAttached) {
            rootLayout!!.viewTreeObserver.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }


    companion object {
        fun setStatusBar(context: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets the window draw the system bar backgrounds, so a status bar colour from the
                // theme or code takes effect.
                context.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }

        fun hideKeyboard(activity: Activity?) {
            // Uses the decor view's token, so it works even when no view has focus.
            if (activity != null && activity.window != null && activity.window.decorView != null) {
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
        }

        fun loadImage(iv: ImageView?, path: String?, imgLayout: Int) {
            try {
                // The placeholder shows until Picasso finishes; exceptions thrown while building
                // the request are printed, not rethrown.
                Picasso.get().load(path).placeholder(imgLayout).into(iv)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun loadImage(iv: ImageView?, path: String?, imgLayout: Int, callback: Callback?) {
            try {
                Picasso.get().load(path).placeholder(imgLayout).into(iv, callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getCurrentTime(timestamp: Long): String {
            val time: String
            val lastSeen: java.util.Date = Date()
            lastSeen.setTime(timestamp)
            // The timestamp is in milliseconds; times from today format as hour, minutes and AM/PM
            // marker, older ones as day/month/two-digit year.
            time = if (DateUtils.isToday(timestamp)) SimpleDateFormat("hh:mm aaa", Locale.getDefault()).format(lastSeen) else {
                SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(lastSeen)
            }
            return time
        }

        fun setImagePicassoPlaceHolder(context: Context?, view: ImageView?, path: String, placeholder: Drawable?) {
            val requestOptions = RequestOptions()
            // DiskCacheStrategy.ALL keeps both the source image and the center-cropped result on
            // disk.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            if (path.isEmpty()) {
                Glide.with(context!!).load(path).centerCrop().apply(requestOptions).placeholder(placeholder).into(view!!)
            } else {
                Glide.with(context!!).load(path).centerCrop().apply(requestOptions).placeholder(placeholder).into(view!!)
            }
        }
    }
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            val isConnected = intent.getBooleanExtra("data", false)
            onNetworkChange(isConnected)
        }
    }

    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        //r will be populated with the coordinates of your view that area still visible.
        var bottomNavigationBarHeight = 0
        var statusBarHeight = 0
        // getIdentifier returns 0 when the system dimension is absent, leaving that height at 0.
        val navigationBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navigationBarResId > 0) {
            bottomNavigationBarHeight = resources.getDimensionPixelSize(navigationBarResId)
        }
        val statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarResId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarResId)
        }
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // Visible frame height is subtracted together with both bars; root 2000, status 60,
        // navigation 120 and visible 1100 give 720, passed to onShowKeyboard, while 0 or less
        // means hidden.
        val heightDiff: Int = (rootLayout!!.rootView.height
                - (statusBarHeight + bottomNavigationBarHeight + r.height()))
        if (heightDiff <= 0) {
            onHideKeyboard()
        } else {
            onShowKeyboard(heightDiff)
        }
    }

    protected fun onHideKeyboard() {}

    /**
     * Receives the boolean from mMessageReceiver on each "network_status" broadcast; the base body
     * does nothing.
     */
    fun onNetworkChange(isConnected: Boolean) {

    }

    protected fun onShowKeyboard(keyboardHeight: Int) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the keyboard when a touch lands outside the focused EditText
        val focusedView = currentFocus
        if (focusedView != null) {
            // Only release and drag events are checked, so a press alone never hides the keyboard.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
                if (focusedView is EditText) {
                    val className = focusedView.javaClass.name
                    // EditText subclasses from android.webkit are left alone.
                    if (!className.startsWith("android.webkit.")) {
                        val scrcoords = IntArray(2)
                        focusedView.getLocationOnScreen(scrcoords)
                        // Maps raw screen coordinates into the view's parent space: left 20,
                        // screen x 120 and rawX 50 give x = -50, which is left of 20, so the
                        // keyboard hides.
                        val x: Float = ev.rawX + focusedView.getLeft() - scrcoords[0]
                        val y: Float = ev.rawY + focusedView.getTop() - scrcoords[1]
                        // Ha az érintés nem a jelenleg fókuszált nézet határain belül van, rejtse el a billentyűzetet
                        if (x < focusedView.getLeft() || x > focusedView.getRight() || y < focusedView.getTop() || y > focusedView.getBottom()) hideKeyboard(this)
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev)
    }

    fun logoutUser() {
        val alertDialogBuilder= AlertDialogBuilder()
        // Only the positive button logs out; the negative one just closes the dialog.
        alertDialogBuilder.showDefaultDialog(this,getString(R.string.dialog_title_logout),getString(R.string.dialog_msg_logout),getString(R.string.dialog_button_yes),getString(R.string.dialog_button_no),object : DialogListener {
            override fun onPositiveButton() {
                logout()
            }

            override fun onNegativeButton() {
            }

        })
    }

    fun logout() {
        // Reports the user offline before any local state is cleared.
        sendActiveTime("",false)
        SharedPrefUtil.getInstance(this@BaseActivity).isLogin = false
        val intent = Intent(this@BaseActivity, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK leaves WelcomeActivity as the only activity in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        // The language is read before both stores are wiped and written back after, so it survives
        // logout.
        val languageCode = SharedPrefUtil.getInstance(this@BaseActivity).languageCode
        SharedPrefUtil.getInstance(this@BaseActivity).deletePreferences()
        SharedPrefenceUtil.getInstance(this@BaseActivity).deletePreferences()
        SharedPrefUtil.getInstance(this@BaseActivity).languageCode = languageCode
        clearNotification()
    }

    private fun sendActiveTime(totalActivity: String, isOnline: Boolean) {
        // NewInstanceFactory builds a fresh HomeViewModel that is not held in this activity's
        // ViewModelStore.
        val viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        val data: HashMap<String, String> = HashMap()
        data["totalUserActivity"] = totalActivity
        data["isOnline"] = isOnline.toString()
        viewModel.sendActiveTime(data)
    }

    private fun clearNotification() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted.
        nm.cancelAll()
    }

    fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no default network, yields false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }
}
