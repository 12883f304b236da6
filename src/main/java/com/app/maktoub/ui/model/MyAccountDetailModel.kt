/*
 * Holds an account-detail response made of a message, an integer status, an access token and one
 * Data record of profile fields. The profile fields include nested lists of images and interests.
 * Every type is a data class, so equals, hashCode and copy come from its constructor properties.
 */
package com.app.maktoub.ui.model

data class MyAccountDetailModel(val message: String,
                                val status: Int,
                                val data: Data,
                                val accessToken:String
                                 )
{
    /**
     * Every property is declared non-nullable, and dates, height and the OTP are typed as String,
     * not parsed values.
     */
    data class Data(val bio: String,
    val phone: String,
    val coverImage: String,
    val verifyPhone: Boolean,
    val verifyEmail: Boolean,
    val countryCode: String,
    val createdAt: String,
    val displayImage: String,
    val completeProfile: Boolean,
    val dob: String,
    val email: String,
    val gender: String,
    val height: String,
    val id: String,
    val allImages: List<AllImage>,
    val interestedIn: List<InterestedIn>,
    val manageProfileComplete: Boolean,
    val name: String,
    val occupation: String,
    val password: String,
    val personalInfoComplete: Boolean,
    val relationshipStatus: String,
    val socialId: String,
    val socialProvider: String,
    val status: String,
    val userName: String,
    val updatedAt: String,
    val otp: String)

    /**
     * isSelected is the only var here and defaults to false. Because it is a constructor property,
     * toggling it in place changes equals and hashCode.
     */
    data class AllImage(
        val image: String,
        val _id: String,
        val status: String,
        var isSelected: Boolean = false
    )

    /**
     * isSelected works as it does in AllImage: a mutable flag that defaults to false and takes
     * part in equality.
     */
    data class InterestedIn(val interest: String,
                            val id: String,
                            val status: String,
                            val __v: String,
                            val createdAt: String,
                            val updatedAt: String,
                            var isSelected:Boolean=false
    )
}
