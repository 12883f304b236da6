/*
 * Immutable notification record that pairs display text with the comment, forum and sender it
 * refers to.
 */
package com.app.maktoub.ui.model

data class Notification(
    val title: String,
    val message: String,
    val createdAt: String,
    val commentId: String,
    val forumId: String,
    val type: String,
    val sender_id: String,
    val senderImage: String

)
