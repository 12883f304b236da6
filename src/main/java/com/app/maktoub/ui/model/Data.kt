/*
 * Gson maps a JSON payload into four optional lists of profile records: the two like lists hold
 * UserWhoLikedMe entries and the two favourite lists hold IAmInterestedInOther entries. Each list
 * defaults to null when its key is missing from the JSON.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Data (
    @SerializedName("usersWhoLikedMe") var usersWhoLikedMe: ArrayList<UserWhoLikedMe>? = null,
  @SerializedName("iHaveLikedOthers") var iHaveLikedOthers: ArrayList<UserWhoLikedMe>? = null,
  @SerializedName("iAmfevoriteByother") var iAmfevoriteByother: ArrayList<IAmInterestedInOther>? = null,
  @SerializedName("whoarefevoriteInMe") var whoarefevoriteInMe: ArrayList<IAmInterestedInOther>? = null
){

    data class IAmInterestedInOther (
        @SerializedName("_id") var _id: String? = null,
        @SerializedName("displayImage") var displayImage: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("place") var place: String? = null,
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("dob") var dob: String? = null,
        @SerializedName("age") var age: String? = null,
        @SerializedName("thumbnail") var thumbnail: String? = null,
        @SerializedName("verifiedStatus") var verifiedStatus: Boolean? = false,
        val isProfileVerified: Boolean,
        val userName: String,
        val km: String,
        val isAds: Boolean
    ):Serializable

    /**
     * Profile entry for the like lists, using the same keys as IAmInterestedInOther except that
     * age is an Int here.
     */
    data class UserWhoLikedMe (

     @SerializedName("_id") var _id : String? = null,
     @SerializedName("displayImage") var displayImage : String? = null,
     @SerializedName("name") var name : String? = null,
     @SerializedName("place") var place : String? = null,
     @SerializedName("gender") var gender : String? = null,
     @SerializedName("dob") var dob : String? = null,
     @SerializedName("thumbnail") var thumbnail : String? = null,
     @SerializedName("verifiedStatus") var verifiedStatus : Boolean? = false,
     val  userName : String , val isProfileVerified : Boolean,
     val age : Int ,val km : String
    ,val isAds : Boolean):Serializable
}
