/*
 * Models a signup result as immutable data classes: a message, numeric status and access token
 * wrap one user record, which nests a location.
 */
package com.app.maktoub.ui.model

/**
 * Equality, hashCode and copy come from all four fields, including the nested Data.
 */
data class SignupModel(
    val message: String,
    val status: Int,
    val data: Data,
    val accessToken: String
){
    /**
     * Keeps id and _id as separate strings, and its status is a String while the outer status is
     * an Int.
     */
    data class Data(
        val bio: String,
        val location: Location,
        val phone: String,
        val verifyPhone: Boolean,
        val verifyEmail: Boolean,
        val countryCode: String,
        val coverImage: String,
        val createdAt: String,
        val displayImage: String,
        val completeProfile: Boolean,
        val dob: String,
        val email: String,
        val gender: String,
        val height: String,
        val id: String,
        val allImages: List<String>,
        val interestedIn: List<String>,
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
        val _id: String
    )
    /**
     * The coordinates list has no enforced length or order.
     */
    data class Location(
        val coordinates: List<Double>,
        val place: String
    )
}
