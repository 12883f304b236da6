/*
 * Shows the welcome screen. It sends a credential request through SignupViewModel, copies seven
 * fields of a successful result into SharedPrefUtil, plays an entry animation on the main layout,
 * and opens SignupActivity or LoginActivity from two buttons. onCreate sets the layout before
 * calling getCredential and setOnClickListener, because the listener setup looks up views in that
 * layout.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.viewmodel.SignupViewModel
import com.app.maktoub.utils.SharedPrefUtil

class WelcomeActivity : BaseActivity() {
    lateinit var viewModel: SignupViewModel;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        getCredential()
        setOnClickListener()

        // Load the animation from XML file
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.top_left_anim)

        // Apply the animation on the mainLayout element
        findViewById<ConstraintLayout>(R.id.mainLayout).startAnimation(animation)
    }


    fun getCredential() {
        // Calling the factory's create directly builds a new SignupViewModel that is not kept in
        // this activity's ViewModelStore. Every onCreate, including one after rotation, makes a
        // new instance and sends the credential request again.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SignupViewModel::class.java)

        viewModel.sendCredential()

        viewModel.getCredential()
            .observe(this@WelcomeActivity) { resource ->
                when (resource.status) {
                    // Only SUCCESS writes anything, and every other status leaves the stored
                    // values unchanged. On SUCCESS, data and its result must be non-null,
                    // otherwise the first !! throws NullPointerException before any value is
                    // saved.
                    Status.SUCCESS -> {
                        SharedPrefUtil.getInstance(this@WelcomeActivity).placeKey =
                            resource.data?.result!!.place_key
                        SharedPrefUtil.getInstance(this@WelcomeActivity).ad_mob_app_id =
                            resource.data?.result!!.ad_mob_app_id
                        SharedPrefUtil.getInstance(this@WelcomeActivity).interstital_ad_id =
                            resource.data?.result!!.interstital_ad_id
                        SharedPrefUtil.getInstance(this@WelcomeActivity).rewareded_ads =
                            resource.data?.result!!.rewareded_ads
                        SharedPrefUtil.getInstance(this@WelcomeActivity).native_ads =
                            resource.data?.result!!.native_ads
                        SharedPrefUtil.getInstance(this@WelcomeActivity).facebook_app_id =
                            resource.data?.result!!.facebook_app_id
                        SharedPrefUtil.getInstance(this@WelcomeActivity).fb_login_protocol_scheme =
                            resource.data?.result!!.fb_login_protocol_scheme
                    }

                    else -> {

                    }
                }
            }
    }


    /**
     * Must run after setContentView, since both buttons are looked up in the inflated layout. The
     * buttons open their screens whether or not the credential result has arrived.
     */
    private fun setOnClickListener() {
        findViewById<AppCompatButton>(R.id.btn_signup)
            .setOnClickListener {
                startActivity(Intent(applicationContext, SignupActivity::class.java))
            }

        findViewById<AppCompatButton>(R.id.btn_login)
            .setOnClickListener {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
            }


    }

}
