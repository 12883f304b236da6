/*
 * Shows the user's stored referral code and a points message built from the stored referral and
 * user points. It also lets the user share an invite text through a system chooser or copy the
 * code to the clipboard. Every value shown is read from SharedPrefUtil.
 */
package com.app.maktoub.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle

import androidx.core.app.ShareCompat

import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.utils.SharedPrefUtil

import kotlinx.android.synthetic.main.activity_referral_code.*

class ReferralActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_code)
        // The listeners read tvReferralCode.text only when clicked, so wiring them before the code
        // is filled in still shares and copies the current code.
        inviteFriends()
        imgBack.setOnClickListener { finish() }
        tvReferralCode.text = SharedPrefUtil.getInstance(this).referralCode
        // The format arguments go in the order referralPoint, then userPoint, so the placeholders
        // in tv_referral_points must match that order.
        tv_invite_friends.text = this.getString(
            R.string.tv_referral_points,
            SharedPrefUtil.getInstance(this).referralPoint, SharedPrefUtil.getInstance(this).userPoint)    }

    private fun inviteFriends() {
        btnInviteFriends.setOnClickListener {
            // The code in the message is whatever the view shows at click time.
            val shareText =
                "Download this app : https://play.google.com/store/apps/details?id=com.app.maktoub. And use this referral Code ${tvReferralCode.text}"
            val shareIntent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText(shareText)
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(shareIntent)
        }
        tv_copy_code.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has no label, only the code as plain text.
            val clip = ClipData.newPlainText(
                null,
                tvReferralCode.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            showToast("Referral Code Copied.")
        }
    }
}
