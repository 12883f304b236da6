/*
 * Holds the reply to an OTP step as immutable Kotlin data classes: a token, message and status
 * code at the top, with the user's profile nested in Data. Equality, copy and toString come from
 * the constructor fields.
 */
package com.app.maktoub.ui.model

data class OtpResponse(
    val accessToken: String,
    val `data`: Data,
    val message: String,
    val status: Int
) {
    /**
     * The List<Any> fields keep no element type, so callers must cast each entry themselves.
     */
    data class Data(
        val __v: Int,
        val _id: String,
        val allImages: List<Any>,
        val bio: String,
        val countryCode: String,
        val coverImage: String,
        val email: String,
        val height: String,
        val interestedIn: List<Any>,
        val manageProfileComplete: Boolean,
        val name: String,
        val occupation: String,
        val personalInfoComplete: Boolean,
        val phone: String,
        val relationshipStatus: String,
        val socialType: List<SocialType>,
        val userName: String,
        val verifyPhone: Boolean,
        val whoDislikeMe: List<Any>,
        val wholikeMe: List<Any>
    ) {
        /**
         * Each entry pairs a social id with its provider name.
         */
        data class SocialType(
            val _id: String,
            val socialId: String,
            val socialProvider: String
        )
    }
}
