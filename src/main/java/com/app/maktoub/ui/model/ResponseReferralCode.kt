/*
 * Wraps one ReferCode together with a status code and a message.
 */
package com.app.maktoub.ui.model

data class ResponseReferralCode(
    val status: Int,
    val message: String,
    val data: ReferCode
)
