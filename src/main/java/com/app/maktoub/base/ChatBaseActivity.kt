/*
 * Base activity that every chat screen extends. On creation it marks the window secure, takes the
 * shared socket from MyApplication, applies the saved language and listens for local
 * "network_status" broadcasts. Its lifecycle methods keep MyApplication's visible flag and
 * current-activity reference in step, so the application can tell whether one of these screens is
 * in front. Broadcasts flow from the receiver into onNetworkChange, and a confirmed logoutUser
 * dialog leads into logout.
 */
package com.app.maktoub.base

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.maktoub.R
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SocketUtils

import java.util.Locale

abstract class ChatBaseActivity : AppCompatActivity() {
    private var toast: Toast? = null
    private var v: View? = null
    var activity: Activity? = null
    protected var socketUtil: SocketUtils? = null
    private var mMyApp: MyApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Block screenshots and screen recording
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        activity = this
        // The cast requires the manifest to name MyApplication as the application class; the
        // socket is the one opened once in MyApplication.onCreate.
        socketUtil = (application as MyApplication).socketUtil
        v = this.window.decorView.rootView
        mMyApp = MyApplication.instance
        // MyApplication.instance is assigned in the application's onCreate, which runs before any
        // activity, so the !! holds here.
        mMyApp!!.setVisible(true)
        // Removed again in onDestroy, so the receiver lives as long as this activity, paused
        // periods included.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver, IntentFilter("network_status")
        )
        // An empty saved code falls back to "en"; setDefaultLanguage writes the code back, so
        // later launches read the stored value directly.
        setDefaultLanguage(SharedPrefUtil.getInstance(this).languageCode.ifEmpty { "en" })

    }

    /**
     * Changes the locale on this activity's resources in place, so only strings loaded after the
     * call use the new language.
     */
    fun setDefaultLanguage(lang: String) {
        val locale = Locale(lang)
        val resources: Resources = resources
        val dm: DisplayMetrics = resources.displayMetrics
        val conf: Configuration = resources.configuration
        conf.locale = locale
        resources.updateConfiguration(conf, dm)
        SharedPrefUtil.getInstance(this).languageCode = lang
    }

    fun logout() {

    }

    fun showToast(message: String?) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    public override fun onResume() {
        super.onResume()
        mMyApp!!.setVisible(true)
        mMyApp!!.setCurrentActivity(this)
    }

    /**
     * Only the activity recorded as current may clear the flag. When A opens B, B.onResume records
     * B before A is destroyed, so A's later onDestroy leaves the app visible.
     */
    private fun clearReferences() {
        if (this == mMyApp!!.getCurrentActivity()) {
            mMyApp!!.setVisible(false)
        }
    }

    override fun onPause() {
        clearReferences()
        super.onPause()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    fun onNetworkChange(status: Boolean) {

    }

    fun logoutUser() {
        AlertDialogBuilder().showDefaultDialog(
                this,
                getString(R.string.dialog_title_logout),
                getString(R.string.dialog_msg_logout),
                getString(R.string.dialog_button_yes),
                getString(R.string.dialog_button_no), object : DialogListener {
            override fun onPositiveButton() {

                logout()

            }

            override fun onNegativeButton() {

            }
        }
        )
    }

    private fun clearNotification() {
        val nMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancelAll()
    }

    /**
     * A missing "data" extra reads as false, so such an intent is reported as no connection.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getBooleanExtra("data", false)
            onNetworkChange(status)
        }
    }

    /**
     * With no active network the null check short-circuits before the !!, giving false.
     */
    fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

}
