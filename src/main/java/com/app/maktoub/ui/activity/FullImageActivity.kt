/*
 * Shows one image full screen, loaded with Glide from the "image" intent extra, with a back button
 * that closes the screen and is turned around in Arabic.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide

class FullImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_image)

        initViews()
    }

    private fun initViews() {

        findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }

        setImage(intent.getStringExtra("image"))
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            findViewById<AppCompatImageView>(R.id.btn_back).rotation = 180f
        }
    }

    /**
     * The source string is passed to Glide as it is, including null when the extra is absent.
     */
    private fun setImage(image: String?) {
        Glide.with(this).load(image).into(findViewById<AppCompatImageView>(R.id.imageView))
    }
}
