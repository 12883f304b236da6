/*
 * Models a JSON response that carries a status code, a message and an optional list of user
 * profiles, with each field bound to its JSON key through Gson's @SerializedName. Each User nests
 * one Location and a list of AllImages. These three types are Serializable, so a User can be
 * written whole with Java serialization, which requires every non-transient field it holds to be
 * serializable too.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The default null for data applies only when this is built from Kotlin code, because Gson sets
 * fields by reflection rather than through this constructor, so callers must still handle a null
 * list.
 */
data class UserProfileList(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<User>? = null
) {
    data class User(
        @SerializedName("_id") var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("phone") var phone: String,
        @SerializedName("gender") var gender: String,
        @SerializedName("bio") var bio: String,
        @SerializedName("interestedIn") var interestedIn: ArrayList<String>,
        @SerializedName("height") var height: String,
        @SerializedName("occupation") var occupation: String,
        @SerializedName("relationshipStatus") var relationshipStatus: String,
        @SerializedName("countryCode") var countryCode: String,
        @SerializedName("verifyEmail") var verifyEmail: Boolean,
        @SerializedName("verifyPhone") var verifyPhone: Boolean,
        @SerializedName("completeProfile") var completeProfile: Boolean,
        @SerializedName("personalInfoComplete") var personalInfoComplete: Boolean,
        @SerializedName("manageProfileComplete") var manageProfileComplete: Boolean,
        @SerializedName("email") var email: String,
        @SerializedName("userName") var userName: String,
        @SerializedName("password") var password: String,
        @SerializedName("signupType") var signupType: String,
        @SerializedName("userType") var userType: String,
        @SerializedName("status") var status: String,
        @SerializedName("token") var token: String,
        @SerializedName("currentLocation") var currentLocation: String,
        @SerializedName("location") var location: Location,
        @SerializedName("dob") var dob: String,
        @SerializedName("allImages") var allImages: ArrayList<AllImages>,
        @SerializedName("displayImage") var displayImage: String,
        @SerializedName("boostProfile") var boostProfile: String,
        @SerializedName("potentialMatch") var potentialMatch: String,
    @SerializedName("score") var score:Int,
    @SerializedName("km") var km:Int,
        var direction: Boolean,
        val isOnline: Boolean,
        val age: Int,
        val isProfileVerified: Boolean
    ):Serializable

    /**
     * Nothing here checks how many values coordinates holds or in what order they come.
     */
    data class Location(
        @SerializedName("coordinates") var coordinates: List<Double>,
        @SerializedName("place") var place: String
    ):Serializable

    data class AllImages(
        @SerializedName("image") val image: String,
        @SerializedName("status") val status: String,
        @SerializedName("_id") val _id: String
    ):Serializable

    /**
     * SocialType is not Serializable, and no other type in this file holds one.
     */
    data class SocialType(
        @SerializedName("socialProvider") val socialProvider: String,
        @SerializedName("socialId") val socialId: String,
        @SerializedName("_id") val _id: String
    )

}
