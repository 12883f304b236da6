/*
 * Holds a server response listing nearby users, with a status code and a limit. Each user is a
 * Data record that carries profile fields, an image list of AllImage entries and a Location. The
 * nested records implement Serializable, but the outer response does not.
 */
package com.app.maktoub.ui.model

import java.io.Serializable

data class NearByResponse(
    val `data`: List<Data>,
    val status: Int,
    val limit: Int
) {
    /**
     * Java serialization of a Data instance fails with NotSerializableException unless every field
     * value is serializable. That is why AllImage and Location also implement Serializable. For
     * socialType, it depends on the runtime elements.
     */
    data class Data(
        val __v: Int,
        val _id: String,
        val allImages: List<AllImage>,
        val bio: String,
        val completeProfile: Boolean,
        val countryCode: String,
        val coverImage: String,
        val createdAt: String,
        val currentLocation: String,
        val displayImage: String,
        val dob: String,
        val email: String,
        val gender: String,
        val height: String,
        val interestedIn: List<String>,
        val location: Location,
        val manageProfileComplete: Boolean,
        val name: String,
        val occupation: String,
        val password: String,
        val personalInfoComplete: Boolean,
        val phone: String,
        val relationshipStatus: String,
        val signupType: String,
        val socialType: List<Any>,
        val status: String,
        val token: String,
        val updatedAt: String,
        val userName: String,
        val userType: String,
        val verifyEmail: Boolean,
        val verifyPhone: Boolean,
        val whoDislikeMe:List<String>,
        val age:Int,
        val wholikeMe:List<String>,
        val km:String,
        val isProfileVerified:Boolean,
        val isAds:Boolean

        ):Serializable
    data class AllImage(
        val _id: String,
        val image: String,
        val status: String
    ):Serializable

    /**
     * The code enforces no length or axis order on coordinates.
     */
    data class Location(
        val coordinates: List<Double>,
        val place: String
    ) : Serializable
}
