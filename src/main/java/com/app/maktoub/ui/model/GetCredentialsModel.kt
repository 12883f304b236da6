/*
 * Response carrying a message, a status code, an access token and a nested Result of string
 * settings.
 */
package com.app.maktoub.ui.model

data class GetCredentialsModel(

    val message: String,
    val status: Int,
    val accessToken: String,
    val result: Result
) {
    /**
     * Nested immutable group of seven string fields, equal by value.
     */
    data class Result(
        val place_key: String,
        val ad_mob_app_id: String,
        val interstital_ad_id: String,
        val rewareded_ads: String,
        val native_ads: String,
        val facebook_app_id: String,
        val fb_login_protocol_scheme: String
    )
}
