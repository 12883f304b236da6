/*
 * Carries a status, a message, a mutable list of Notification and an integer limit.
 */
package com.app.maktoub.ui.model

data class ResponseNotificationList(
    val message: String,
    val status: Int,
    val data: ArrayList<Notification>,
    val limit: Int
)
