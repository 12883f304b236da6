/*
 * Describes a chat list reply that Gson maps from JSON: a status code, a data object whose result
 * list holds one Data entry per chat row, and a limit.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatListResponse (

	@SerializedName("status") var status : Int,
	@SerializedName("data") var data : Result,
	val limit : Int,
) {
	data class Result (
		val result : ArrayList<Data>
	)

	/**
	 * Serializable lets a row be written with Java serialization; isProfileVerified and isAds,
	 * like limit, bind by field name.
	 */
	data class Data (
		@SerializedName("userimage") var userimage : String,
		@SerializedName("name") var name : String,
		@SerializedName("thumbnail") var thumbnail : String,
		@SerializedName("userName") var userName : String,
		@SerializedName("unreadCount") var unreadCount : Int,
		@SerializedName("verifyUserBadge") var verifyUserBadge : String,
		@SerializedName("lastMsg") var lastMsg : String,
		@SerializedName("dateTime") var dateTime : String,
		@SerializedName("senderID") var senderID : String,
		@SerializedName("receiverID") var receiverID : String,
		@SerializedName("messageType") var messageType : String,
		val isProfileVerified : Boolean,
		val isAds : Boolean
		) : Serializable
}
