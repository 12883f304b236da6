/*
 * Callback that delivers the notification a user tapped.
 */
package com.app.maktoub.ui.listener

import com.app.maktoub.ui.model.Notification

interface NotificationListener {
    fun onNotificationClicked(notification: Notification)
}
