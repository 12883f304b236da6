/*
 * Pairs a user ID with a socket ID as immutable strings.
 */
package com.app.maktoub.ui.model

data class LoggedInUserModel(
        val user_id:String,
        val socketId:String,
)
