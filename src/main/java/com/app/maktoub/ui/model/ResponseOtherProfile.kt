/*
 * Wraps one Profile together with a message and a status code.
 */
package com.app.maktoub.ui.model

data class ResponseOtherProfile(
    val message: String,
    val status: Int,
    val data: Profile
)
