/*
 * Models a login reply as nested data classes: a message, a numeric status, an access token and a
 * Data record that holds the user's image, interest and location entries.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class LoginResponse(
    val message: String,
    val status: Int,
    val data: Data,
    val accessToken: String,


    ) {
    /**
     * isSelected is a var that defaults to false; because it is a constructor property, it counts
     * in equals, hashCode and copy, so toggling it changes equality.
     */
    data class AllImage(
        val image: String,
        val _id: String,
        val status: String,
        var isSelected: Boolean = false
    )

    /**
     * This entry is selectable in the same way as AllImage.
     */
    data class InterestedIn(
        val interest: String,
        val _id: String,
        val status: String,
        val __v: String,
        val createdAt: String,
        val updatedAt: String,
        var isSelected: Boolean = false
    )

    /**
     * No size is enforced on coordinates.
     */
    data class Location(
        val coordinates: ArrayList<Double>,
        val place: String,

        )

    /**
     * Only name is nullable, defaulting to null; coverImage and displayImage are var so they can
     * be changed in place, while all other fields stay fixed once built.
     */
    data class Data(
        val bio: String,
        val phone: String,
        var coverImage: String,
        val verifyPhone: Boolean,
        val verifyEmail: Boolean,
        val countryCode: String,
        val createdAt: String,
        var displayImage: String,
        val completeProfile: Boolean,
        val dob: String,
        val email: String,
        val gender: String,
        val visibility: Boolean,
        val height: String,
        val id: String,
        val allImages: ArrayList<AllImage>,
        val interestedIn: ArrayList<InterestedIn>,
        val manageProfileComplete: Boolean,
        val name: String? = null,
        val occupation: String,
        val password: String,
        val personalInfoComplete: Boolean,
        val relationshipStatus: String,
        val socialId: String,
        val socialProvider: String,
        val status: String,
        val userName: String,
        val updatedAt: String,
        val otp: String,
        val _id: String,
        val location: Location,
        val lookingFor: String,
        val currentLocation: String,
        val isProfileVerified: Boolean,
        val profileVerifyMedia: String,
        val notificationStatus: Boolean,
        val minDistance: Int,
        val maxDistance: Int,
        val startAge: Int,
        val endAge: Int,
        val signupType: String,
    )


}
