/*
 * Shows a full-screen splash for two seconds, then opens HomeActivity when the saved login flag is
 * set, or opens SelectLanguageActivity with its back button hidden. During onCreate it also resets
 * three ad-viewed flags and logs a digest of each signing certificate. The delayed runnable is
 * posted to a Handler and removed in onDestroy, so routing does not run once the activity is
 * destroyed.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.utils.SharedPrefUtil
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SplashActivity : BaseActivity() {
    /**
     * Wait in milliseconds before mRunnable routes away.
     */
    private val SPLASH_DELAY: Long = 2000 //milliseconds
    private var mDelayHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        val attributes = window.attributes
        // layoutInDisplayCutoutMode exists only from API 28, hence the guard; short-edges mode
        // lets the layout extend into a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setContentView(R.layout.activity_splash)
        // Created on the main thread in onCreate, so the delayed runnable runs on that thread.
        mDelayHandler = Handler()
        //Navigate with delay
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
        generateKeyHash()
        // Reset on every launch of the splash, so each ad-viewed flag starts false for the
        // session.
        SharedPrefUtil.getInstance(this).homeAdViewed = false
        SharedPrefUtil.getInstance(this).undoAdViewed = false
        SharedPrefUtil.getInstance(this).boostProfileAdViewed = false
    }

    override fun onDestroy() {
        // Removing the callback stops navigation when the splash is closed before the delay ends.
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

    private fun generateKeyHash() {
        try {
            val info =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // Logs one line per signature: the SHA digest of the certificate bytes, Base64-encoded
            // with DEFAULT flags, which adds a trailing newline.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val signatureBase64 =
                    String(Base64.encode(md.digest(), Base64.DEFAULT), Charsets.UTF_8)
                Log.e("hashkey", signatureBase64)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
    }

    private val mRunnable = Runnable {
        // Skips navigation when the activity is already closing.
        if (!isFinishing) {
            if (SharedPrefUtil.getInstance(this).isLogin) {
                startActivity(Intent(applicationContext, HomeActivity::class.java))
                finish()
            } else {
                val intent = Intent(applicationContext, SelectLanguageActivity::class.java)
                intent.putExtra("show_back_button", false)
                startActivity(intent)
                finish()
            }
        }
    }
}
