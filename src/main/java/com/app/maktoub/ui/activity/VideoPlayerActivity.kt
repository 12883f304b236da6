/*
 * Plays the video named by the "video_url" extra in an MxVideoPlayerWidget, starting at once, and
 * closes on either the toolbar back arrow or the player's own back callback; the player is
 * released when the activity is destroyed.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.utils.SharedPrefUtil
import hb.xvideoplayer.MxVideoPlayerWidget
import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity : BaseActivity(), MxVideoPlayerWidget.VideoListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        imgBack.setOnClickListener {
            finish()
        }
        videoPlayer?.let {
            // A missing extra passes an empty URL to the player.
            val url = intent?.getStringExtra("video_url") ?: ""
            it.autoStartPlay(url, 0, this, "")
        }
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    override fun onBackButton() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }
}
