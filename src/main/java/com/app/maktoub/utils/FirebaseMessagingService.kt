/*
 * Receives push messages, copies their string data into a Bundle, and routes on its "type" value.
 * A call-ended message sends a local broadcast and stops HeadsUpNotificationService, and an
 * incoming audio or video call starts that service with the Bundle under "fcm_data". A chat
 * message becomes a notification that opens HomeActivity on the conversation, and any other type
 * becomes a plain notification carrying the sender id and type. A chat message with an image URL
 * first downloads the picture on an AsyncTask, whose completion posts the notification on the main
 * thread. Both notification builders use the "maktoub" channel, post nothing while the stored
 * notificationStatus preference is off, and pick a random id for each notification.
 */
package com.app.maktoub.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.maktoub.R
import com.app.maktoub.ui.activity.HomeActivity
import com.app.maktoub.ui.model.LoginResponse
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        println("FirebaseMessagingService.onMessageReceived : " + message.data)
        try {
            val map = message.data
            // Messages without a data payload are ignored, so all routing depends on data keys
            // alone.
            if (map.isNotEmpty()) {
                val data = Bundle()
                // Copying into a Bundle lets the whole key/value set travel to
                // HeadsUpNotificationService as one extra and be read with defaults.
                for ((key, value) in map.entries) {
                    data.putString(key, value)
                }

                // getString with a default returns "" when the key is absent, so a message with no
                // type falls through to the final else branch.
                val type = data.getString("type", "")
                val title = data.getString("title", "")
                val body = data.getString("body", "")

                // A call-ended message notifies in-app listeners through the local
                // "CALL_DISCONNECT" broadcast and stops the heads-up service, and the return skips
                // the routing below.
                if (type == "call_disconnected") {
                    val intent = Intent("CALL_DISCONNECT")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    val headsUpIntent = Intent(this, HeadsUpNotificationService::class.java)
                    stopService(headsUpIntent)
                    return
                }


                // Audio and video calls take the same path here, and the call type stays in the
                // forwarded Bundle under "type". HeadsUpNotificationActionReceiver reads that key
                // from its "fcm_data" extra to choose the call screen.
                if (type == "VIDEOCALLING") {
                    val headsUpIntent = Intent(this, HeadsUpNotificationService::class.java)
                    headsUpIntent.putExtra("fcm_data", data)
                    startService(headsUpIntent)
                } else if (type == "AUDIOCALLING") {
                    val headsUpIntent = Intent(this, HeadsUpNotificationService::class.java)
                    headsUpIntent.putExtra("fcm_data", data)
                    startService(headsUpIntent)
                } else if (type == "CHAT") {
                    // The one-argument getString can return null, hence the elvis operator; the
                    // other fields get "" from the two-argument overload.
                    val imageUrl = data.getString("imageUrl") ?: ""
                    val senderName = data.getString("senderName", "")
                    val senderImage = data.getString("senderImage", "")
                    val senderId = data.getString("senderId", "")
                    val isProfileVerified = data.getString("isProfileVerified", "")
                    // For example, an imageUrl of "" posts a text notification at once. A
                    // non-empty URL posts nothing until the download finishes, and falls back to
                    // text if the download yields null.
                    if (imageUrl.isNotEmpty()) {
                        generatePictureStyleNotification(title, body, imageUrl, getIntentForChat(senderName, senderImage, senderId, isProfileVerified)).execute()
                    } else {
                        createChatNotification(title, body, null, getIntentForChat(senderName, senderImage, senderId, isProfileVerified))
                    }

                } else {
                    // Any other type, including an empty one, opens HomeActivity with the sender
                    // id and the raw type value.
                    val senderId = data.getString("senderId", "")
                    val intentType = data.getString("type", "")
                    sendNotification(title, body, getLikeIntent(senderId, intentType))
                }
            }

        } catch (e: Throwable) {
        }

    }

    /**
     * Packs the sender's profile id and the message type into a HashMap extra under
     * "notification_payload", and marks the launch with the boolean "othe_notification".
     */
    private fun getLikeIntent(otherProfileId: String, type: String): Intent {
        val intent = Intent(this, HomeActivity::class.java)
        val map = HashMap<String,String>()
        map["user_id"] = otherProfileId
        map["notification_type"] = type
        intent.putExtra("notification_payload", map)
        intent.putExtra("othe_notification", true)
        return intent
    }

    /**
     * Stores each non-empty refreshed token, and an empty token leaves the stored one unchanged.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        if (token.isNotEmpty()) SharedPrefUtil.getInstance(this).firebaseToken = token
    }

    private fun getIntentForVideoCall(data: Bundle): Intent {
        val map = HashMap<String, String>()
        map["token"] = data.getString("token")!!
        map["room"] = data.getString("room")!!
        map["identity"] = data.getString("identity")!!
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isVideoCall", true)
        intent.putExtra("map_over_intent", map)
        intent.putExtras(data)
        return intent
    }

    private fun getIntentForAudioCall(data: Bundle): Intent {
        val map = HashMap<String, String>()
        map["token"] = data.getString("token")!!
        map["room"] = data.getString("room")!!
        map["identity"] = data.getString("identity")!!
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isAudioCall", true)
        intent.putExtra("map_over_intent", map)
        intent.putExtras(data)
        return intent
    }

    /**
     * Parses the stored login JSON with Gson to get the current user's id, which becomes
     * "sender_id", while the message's senderId becomes "receiver_id". isProfileVerified becomes
     * true only for the exact string "true", so "True" or "" give false.
     */
    private fun getIntentForChat(senderName: String, senderImage: String, senderId: String, isProfileVerified: String): Intent {
        val gson = Gson()

        val userDTO: LoginResponse = gson.fromJson(SharedPrefUtil.getInstance(this).loginResponse, LoginResponse::class.java)
        val map = HashMap<String, String>()
        val intent = Intent(this, HomeActivity::class.java)
        map["sender_id"] = userDTO.data._id
        map["receiver_id"] = senderId
        map["name"] = senderName
        map["image"] = senderImage
        intent.putExtra("map_over_intent", map)
        intent.putExtra("from_chat_notification", true)
        intent.putExtra("is_profile_verified", isProfileVerified == "true")
        return intent

    }

    // region ==========================================================================-----------------------FUNCTIONS
    private fun sendNotification(title: String, message: String, intent: Intent?, pIntent: PendingIntent? = null) {
        // Posts a text notification with an optional tap action, and posts nothing while the
        // notificationStatus preference is off.
        if (!SharedPrefUtil.getInstance(this).notificationStatus) {
            return
        }
        val id = (0..99).random() /* ID of notification */
        // A caller-supplied pIntent wins; otherwise the intent is wrapped with the notification's id
        // as request code, so that each notification keeps its own extras (a repeated id updates them).
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = pIntent ?: if (intent != null)
            PendingIntent.getActivity(
                this, id /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ) else null
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: Notification.Builder = Notification.Builder(this)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_logo)
            .setSound(defaultSoundUri)
            .setPriority(Notification.PRIORITY_HIGH)
            .setChannelId("maktoub")
        // This runs when either argument is present, and if only intent was given, the
        // PendingIntent built from it above is used.
        if (pendingIntent != null || intent != null) notificationBuilder.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setSmallIcon(R.drawable.ic_logo)
            notificationBuilder.setColor(resources.getColor(R.color.white))
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_logo)
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating "maktoub" again when it
        // already exists keeps the settings the user changed, so it is done before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "maktoub", getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, notificationBuilder.build())

    }


    /**
     * Follows the same flow as sendNotification, but the "chat_filter" local broadcast goes out
     * before the preference check, so in-app listeners hear of every chat message even with
     * notifications switched off.
     */
    private fun createChatNotification(title: String, message: String, image: Bitmap?, intent: Intent?, pIntent: PendingIntent? = null) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("chat_filter"))
        if (!SharedPrefUtil.getInstance(this).notificationStatus) {
            return
        }
        val id = (0..99).random() /* ID of notification */
        val pendingIntent = pIntent ?: if (intent != null)
            PendingIntent.getActivity(
                this, id /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ) else null
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: Notification.Builder = Notification.Builder(this)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_logo)
            .setSound(defaultSoundUri)
            .setPriority(Notification.PRIORITY_HIGH)
            .setChannelId("maktoub")
        // With a bitmap, the picture is shown as the large icon and in an expanded
        // BigPictureStyle, and message is not set as content text. Without a bitmap, only the
        // message text is shown.
        if (image != null) {
            notificationBuilder.setLargeIcon(image)
            notificationBuilder.setStyle(Notification.BigPictureStyle().bigPicture(image))
        } else {
            notificationBuilder.setContentText(message)
        }

        if (pendingIntent != null || intent != null) notificationBuilder.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setSmallIcon(R.drawable.ic_logo)
            notificationBuilder.setColor(resources.getColor(R.color.white))
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_logo)
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "maktoub", getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, notificationBuilder.build())
    }


    /**
     * Downloads imageUrl off the main thread and then posts the chat notification. It is an inner
     * class so that onPostExecute can call the enclosing service's createChatNotification, and
     * since it is started with execute() and no arguments, doInBackground ignores params.
     */
    @SuppressLint("StaticFieldLeak")
    inner class generatePictureStyleNotification(private val title: String, private val message: String, private val imageUrl: String, private val intent: Intent?) :
        AsyncTask<String, Void, Bitmap?>() {


        /**
         * Runs on the main thread after doInBackground, and a null result still posts the
         * notification as text only.
         */
        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            createChatNotification(title, message, result, intent)
        }

        /**
         * Returns the decoded bitmap, or null when the URL is malformed, the connection or read
         * fails, or BitmapFactory cannot decode the bytes.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {
            try {
                // Download Image from URL
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    val inputStream: InputStream = connection.inputStream
                    // Decode Bitmap
                    return inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }
    }

    // endregion ==========================================================================-----------------------FUNCTIONS
}
