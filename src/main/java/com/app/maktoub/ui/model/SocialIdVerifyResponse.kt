/*
 * Models a social ID verification reply: a message, a status code and three profile-completion
 * flags under result.
 */
package com.app.maktoub.ui.model

data class SocialIdVerifyResponse(
    val message: String,
    val status: Int,
    val result: Result
) {
    data class Result(
        val ContactVerification: Boolean,
        val personalInfoComplete: Boolean,
        val manageProfileComplete: Boolean
    )
}
