/*
 * Carries message text with its sender and receiver IDs.
 */
package com.app.maktoub.ui.model

data class MessageResponse(
        val receiverId:String,
        val senderId:String,
        val message:String
)
