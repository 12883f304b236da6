package com.twilio.video.quickstart.kotlin.audioCallInApp

import com.app.maktoub.R
import com.twilio.video.quickstart.kotlin.CallActivity

/** The voice call screen: the call itself is CallActivity's. */
class AudioSinkActivity : CallActivity() {

    override val layout = R.layout.activity_audio_sink
}
