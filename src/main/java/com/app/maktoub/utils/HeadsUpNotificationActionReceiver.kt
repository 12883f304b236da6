/*
 * Handles the action buttons of the incoming-call notification. An accept action opens the audio
 * or video call screen chosen by "type" in the "fcm_data" Bundle. A cancel action calls
 * ProfileViewModel.callDisconnectApi with the caller's and current user's ids. After any intent
 * with extras, it closes system dialogs and stops HeadsUpNotificationService.
 */
package com.app.maktoub.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.app.maktoub.base.MyApplication
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.twilio.video.quickstart.kotlin.audioCallInApp.AudioSinkActivity
import com.twilio.video.quickstart.kotlin.videoCall.VideoActivity

import java.util.HashMap

class HeadsUpNotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Handles the accept/decline actions of the incoming call notification

        if (intent != null && intent.extras != null) {
            // An intent without "response_key" performs no action but still closes dialogs and
            // stops the service below.
            val action = intent.getStringExtra("response_key")
            val data = intent.getBundleExtra("fcm_data")
            if (action != null) {
                performClickAction(context, action, data)
            }
            val closeDialogsIntent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context?.sendBroadcast(closeDialogsIntent)

            context?.stopService(Intent(context, HeadsUpNotificationService::class.java))
        }
    }

    private fun performClickAction(context: Context?, action: String, fcmData: Bundle?) {
        // Accepting needs the call Bundle, and a type other than the two call types opens nothing.
        if (action == "receive_action" && (fcmData != null)) {
            val type = fcmData.getString("type", "")
            if (type == "AUDIOCALLING"){
                getIntentForAudioCall(context,fcmData)
            }else if (type == "VIDEOCALLING"){
                getIntentForVideoCall(context,fcmData)
            }


        } else if (action == "cancel_action") {
            context?.stopService(Intent(context, HeadsUpNotificationService::class.java))


            val closeDialogsIntent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context?.sendBroadcast(closeDialogsIntent)
            // A missing senderId is sent as "", and the receiver is the stored id of the signed-in
            // user.
            disconnectCall(fcmData?.getString("senderId") ?: "",SharedPrefUtil.getInstance(context!!).userMongoId)

        }

    }

    private fun disconnectCall(profileId:String,currentUserId:String){
        // A receiver is not a ViewModelStoreOwner, so the ViewModel is created directly from
        // NewInstanceFactory and no store holds it.
        val viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        val map = HashMap<String,String>()
        map["senderId"] = profileId
        map["receiverId"] = currentUserId
        viewModel.callDisconnectApi(map)

    }


    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The map
     * carries the push's token, room and identity, the current user as receiverId, the caller as
     * senderId, and the stored userId and language code, and the raw Bundle is added as extras
     * too.
     */
    private fun getIntentForVideoCall(context: Context?,data: Bundle){
        val map = HashMap<String, String>()
        map["token"] = data.getString("token")!!
        map["room"] = data.getString("room")!!
        map["identity"] = data.getString("identity")!!
        map["receiverId"] = SharedPrefUtil.getInstance(context!!).userMongoId
        map["senderId"] = data.getString("senderId")!!
        map["access_token"] = SharedPrefUtil.getInstance(MyApplication.context).userId
        map["lang"] = SharedPrefUtil.getInstance(MyApplication.context).languageCode
        val intent = Intent(context,VideoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putExtra("isVideoCall",true)
        intent.putExtra("map_over_intent",map)
        intent.putExtras(data)

        context.startActivity(intent)
    }

    /**
     * Mirrors the video path but opens AudioSinkActivity and sets isAudioCall.
     */
    private fun getIntentForAudioCall(context: Context?,data: Bundle){
        val map = HashMap<String, String>()
        map["token"] = data.getString("token")!!
        map["room"] = data.getString("room")!!
        map["identity"] = data.getString("identity")!!
        map["receiverId"] = SharedPrefUtil.getInstance(context!!).userMongoId
        map["senderId"] = data.getString("senderId")!!
        map["access_token"] = SharedPrefUtil.getInstance(MyApplication.context).userId
        map["lang"] = SharedPrefUtil.getInstance(MyApplication.context).languageCode
        val intent = Intent(context, AudioSinkActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putExtra("isAudioCall", true)
        intent.putExtra("map_over_intent", map)
        intent.putExtras(data)
        context.startActivity(intent)
    }
}
