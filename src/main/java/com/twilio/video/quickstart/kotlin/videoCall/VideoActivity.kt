/*
 * Adds this user's front camera to the call that CallActivity sets up. CallActivity.onCreate runs
 * addTracks after setContentView and before Video.connect, so the view lookups find this layout's
 * views and the video track joins the connect options. onDestroy tears down the camera side before
 * the shared teardown.
 */
package com.twilio.video.quickstart.kotlin.videoCall

import android.view.View
import com.app.maktoub.R
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalVideoTrack
import com.twilio.video.VideoView
import com.twilio.video.quickstart.kotlin.CallActivity

/** The video call screen: CallActivity's call with this user's camera added. */
class VideoActivity : CallActivity() {

    override val layout = R.layout.activity_video

    private var localVideoTrack: LocalVideoTrack? = null
    private lateinit var localVideoView: VideoView

    override fun addTracks(options: ConnectOptions.Builder) {
        localVideoView = findViewById(R.id.localVideoView)
        val capturer = CameraCapturer(this, CameraCapturer.CameraSource.FRONT_CAMERA)
        localVideoTrack = LocalVideoTrack.create(this, true, capturer)
        localVideoTrack?.addSink(localVideoView)
        localVideoView.mirror = true
        // If LocalVideoTrack.create gives null, listOfNotNull leaves the list empty and the call
        // connects with audio only.
        options.videoTracks(listOfNotNull(localVideoTrack))
        findViewById<View>(R.id.btnSwitchCamera).setOnClickListener {
            // Only the front camera's picture is mirrored.
            capturer.switchCamera()
            localVideoView.mirror = capturer.cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA
        }
    }

    override fun onDestroy() {
        // The sink is removed and the track released before super.onDestroy, which then leaves the
        // room and releases the audio track.
        localVideoTrack?.removeSink(localVideoView)
        localVideoTrack?.release()
        super.onDestroy()
    }
}
