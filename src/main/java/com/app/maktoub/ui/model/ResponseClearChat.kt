/*
 * Holds only a message string and an integer status, with no data payload.
 */
package com.app.maktoub.ui.model

data class ResponseClearChat(
    val message: String,
    val status: Int
)
