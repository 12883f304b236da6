/*
 * Callback that passes on the URL of the video to play.
 */
package com.app.maktoub.ui.listener

interface VideoListener {
    fun onVideoPlayed(url: String)
}
