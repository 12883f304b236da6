package com.twilio.video.quickstart.kotlin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the voice and video call screens share. The "map_over_intent" map carries token, room, identity, receiverId (this
 * user), senderId (the other person), access_token and lang; from the chat also name, image and
 * is_profile_verified. An answered call notification also copies the raw push payload into the
 * extras, where the caller's name is remoteUserName and the picture senderImage.
 */
abstract class CallActivity : BaseActivity(), Room.Listener {

    protected abstract val layout: Int

    private var map: HashMap<String, String> = HashMap()
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private lateinit var txtStatus: TextView

    // FirebaseMessagingService sends CALL_DISCONNECT when the other person ends the call.
    private val disconnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = callEnded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        @Suppress("UNCHECKED_CAST")
        map = intent.getSerializableExtra("map_over_intent") as? HashMap<String, String> ?: HashMap()
        initViews()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(disconnectReceiver, IntentFilter("CALL_DISCONNECT"))

        localAudioTrack = LocalAudioTrack.create(this, true)
        val options = ConnectOptions.Builder(map["token"] ?: "")
            .roomName(map["room"])
            .audioTracks(listOfNotNull(localAudioTrack))
        addTracks(options)
        room = Video.connect(this, options.build(), this)
    }

    /** A screen adds its own tracks (and their controls) to the call here. */
    protected open fun addTracks(options: ConnectOptions.Builder) {
    }

    private fun initViews() {
        txtStatus = findViewById(R.id.txtStatus)
        findViewById<TextView>(R.id.txtName).text = map["name"] ?: intent.getStringExtra("remoteUserName")
        Glide.with(this).load(map["image"] ?: intent.getStringExtra("senderImage"))
            .placeholder(R.drawable.user_profile).into(findViewById<ImageView>(R.id.imgUserProfile))
        findViewById<View>(R.id.imgProfileVerified).visibility =
            if (map["is_profile_verified"] == "true") View.VISIBLE else View.GONE

        val btnMute = findViewById<TextView>(R.id.btnMute)
        btnMute.setOnClickListener {
            localAudioTrack?.let {
                it.enable(!it.isEnabled)
                btnMute.setText(if (it.isEnabled) R.string.calls_mute else R.string.calls_unmute)
            }
        }
        findViewById<View>(R.id.btnHangUp).setOnClickListener { hangUp() }
    }

    /** Tells the backend the call ended (through the call client), leaves the room and closes. */
    private fun hangUp() {
        val prefs = SharedPrefUtil.getInstance(this)
        ApiClient.getClient()!!.create(APIInterface::class.java).disconnectCall(
            map["access_token"] ?: prefs.userId,
            map["lang"] ?: prefs.languageCode,
            map["senderId"] ?: intent.getStringExtra("senderId") ?: "",
            map["receiverId"] ?: prefs.userMongoId
        ).enqueue(object : Callback<ResponseMobileCheck> {
            override fun onResponse(call: Call<ResponseMobileCheck>, response: Response<ResponseMobileCheck>) {}

            override fun onFailure(call: Call<ResponseMobileCheck>, t: Throwable) {
                t.printStackTrace()
            }
        })
        room?.disconnect()
        finish()
    }

    /** The call ended without this user hanging up: shows it briefly, then closes. */
    private fun callEnded() {
        txtStatus.setText(R.string.calls_call_ended)
        room?.disconnect()
        txtStatus.postDelayed({ finish() }, 1500)
    }

    override fun onConnected(room: Room) {
        txtStatus.setText(if (room.remoteParticipants.isEmpty()) R.string.calls_calling else R.string.calls_connected)
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        showToast(twilioException.message)
        callEnded()
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        // A null exception means this screen left the room itself.
        if (twilioException != null) {
            showToast(twilioException.message)
            callEnded()
        }
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        txtStatus.setText(R.string.calls_connected)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        callEnded()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(disconnectReceiver)
        room?.disconnect()
        localAudioTrack?.release()
        super.onDestroy()
    }
}
