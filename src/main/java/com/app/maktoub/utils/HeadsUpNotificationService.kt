/*
 * Shows an incoming-call notification from a foreground service and loops the device's default
 * ringtone until the service is destroyed. onStartCommand takes the "fcm_data" bundle from the
 * starting intent and wakes the screen if it is off. It then builds answer and decline broadcasts
 * to HeadsUpNotificationActionReceiver, fills a large and a small custom layout, and posts the
 * notification as the foreground notification with id 120. A Glide load adds the sender image
 * later through the shared builder, and onDestroy clears that builder and releases the player.
 */
package com.app.maktoub.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.app.maktoub.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Objects

class HeadsUpNotificationService : Service() {

    /**
     * The channel and the builder both use this id, so the notification inherits the channel's
     * high importance on API 26 and above.
     */
    private val CHANNEL_ID: String = "maktoub"
    private val CHANNEL_NAME: String = "maktoub_name"
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Shared between onStartCommand and the Glide callback so the callback can re-post the same
     * notification once the image arrives.
     */
    private var callNotificationBuilder: NotificationCompat.Builder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no extras the bundle is null, the call type falls back to video and no builder is
        // created further down.
        val dataBundle = if (intent?.extras != null) {
            intent?.getBundleExtra("fcm_data")
        } else null

        notificationWakeUp()

        try {

            /// Create Receive Action PendingIntent
            val receiveIntent = Intent(
                this@HeadsUpNotificationService, HeadsUpNotificationActionReceiver::class.java
            )
            receiveIntent.putExtra("response_key", "receive_action")
            receiveIntent.putExtra("fcm_data", dataBundle)
            receiveIntent.action = "RECEIVE_CALL"
            // The request codes and actions differ, so the system keeps two separate
            // PendingIntents, each with its own response_key. FLAG_IMMUTABLE means the receiver
            // gets the extras exactly as set here.
            val receivePendingIntent = PendingIntent.getBroadcast(
                this@HeadsUpNotificationService,
                1200,
                receiveIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            /// Create Cancel Action PendingIntent
            val cancelIntent = Intent(
                this@HeadsUpNotificationService, HeadsUpNotificationActionReceiver::class.java
            )
            cancelIntent.putExtra("response_key", "cancel_action")
            cancelIntent.putExtra("fcm_data", dataBundle)
            cancelIntent.action = "CANCEL_CALL"
            val cancelPendingIntent = PendingIntent.getBroadcast(
                this@HeadsUpNotificationService,
                1201,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE
            )


            createChannel()
            val callBigView = RemoteViews(
                packageName, R.layout.notification_item
            )

            // Only the exact type "AUDIOCALLING" gives the audio label. Any other value, a missing
            // key or a null bundle gives "Incoming Video Call".
            val bigText: String =
                if (dataBundle?.getString("type", "") == "AUDIOCALLING") {
                    "Incoming Audio Call"
                } else "Incoming Video Call"
            callBigView.setOnClickPendingIntent(R.id.btnDecline, cancelPendingIntent)
            callBigView.setTextViewText(R.id.tvCallType, bigText)
            callBigView.setTextViewText(R.id.tvCallTitle, dataBundle?.getString("title", ""))
            callBigView.setOnClickPendingIntent(R.id.btnAnswer, receivePendingIntent)

            Glide.with(this@HeadsUpNotificationService).asBitmap().load(
                dataBundle?.getString("senderImage", "") ?: ""
            ).apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .into(object : SimpleTarget<Bitmap>() {
                    // This may run before the builder is assigned. In that case the bitmap still
                    // lands in callBigView, which the first build at startForeground reads, and no
                    // extra notify happens.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        callBigView.setImageViewBitmap(R.id.imgSender, resource)
                        // Posting under the foreground id 120 replaces the call notification
                        // instead of adding a second one.
                        callNotificationBuilder?.let {
                            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                                .notify(120, it.build())
                        }
                    }
                })
            callBigView.setBoolean(R.id.btnAnswer, "setEnabled", true)

            // small size
            val smallCallView =
                RemoteViews(packageName, R.layout.small_notification_item)
            smallCallView.setOnClickPendingIntent(R.id.btnDecline, cancelPendingIntent)
            smallCallView.setTextViewText(R.id.tvCallType, bigText)
            smallCallView.setOnClickPendingIntent(R.id.btnAnswer, receivePendingIntent)
            smallCallView.setOnClickPendingIntent(R.id.btnDecline, cancelPendingIntent)

            /// create notification
            val builder = dataBundle?.let {
                NotificationCompat.Builder(this@HeadsUpNotificationService, CHANNEL_ID)
                    .setContentText(it.getString("remoteUserName"))
                    .setContentTitle("Incoming Voice Call")
                    .setSmallIcon(R.drawable.ic_video_call)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL).setAutoCancel(true)
                    .setCustomBigContentView(callBigView)
                    .setCustomContentView(smallCallView)

            }
            // Assigned before startForeground so a later image callback can rebuild the same
            // notification.
            callNotificationBuilder = builder
            startForeground(120, builder?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Any exception in this block is printed and ignored, so the notification can remain
            // without sound.
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            // On a repeated start command the previous player is released first, so only one
            // ringtone plays at a time.
            if (this::mediaPlayer.isInitialized) {
                mediaPlayer.release()
            }
            mediaPlayer = MediaPlayer.create(this, notificationUri)
            // The ringtone loops until onDestroy releases it.
            mediaPlayer.isLooping = true
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // START_STICKY lets the system restart the service after it is killed. The restart may
        // pass a null intent, which takes the null-bundle path.
        return START_STICKY
    }

    /**
     * Acts only when the screen is not interactive. Neither lock is released in code; both end
     * through the 10 * 1000 ms timeout, ten seconds.
     */
    private fun notificationWakeUp() {
        val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn: Boolean = powerManager.isInteractive()
        if (!isScreenOn) {
            val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK
                        or PowerManager.ACQUIRE_CAUSES_WAKEUP
                        or PowerManager.ON_AFTER_RELEASE,
                "MyLock"
            )
            wakeLock.acquire(10 * 1000L)
            val cpuWakeLock =
                powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
            cpuWakeLock.acquire(10 * 1000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a late Glide callback finds no builder and does not re-post the
        // notification.
        callNotificationBuilder = null
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    /**
     * Notification channels exist only from API 26. Creating an already existing id keeps the
     * user's settings and only updates the name and description.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val callsNotificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
            )
            callsNotificationChannel.setDescription("Call Notifications")
            val notificationManager: NotificationManager =
                Objects.requireNonNull(getSystemService(NotificationManager::class.java))
            notificationManager.createNotificationChannel(callsNotificationChannel)
        }
    }

    /**
     * The service is only started, never bound, so it returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
