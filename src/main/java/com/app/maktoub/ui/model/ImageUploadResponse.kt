/*
 * Gson maps the status and data keys; the nested Data holds sender, type, timestamp and encryption
 * fields.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageUploadResponse(

	@SerializedName("status")
	var status: Int,

	@SerializedName("data")
	var `data`: Data,
) {
	/**
	 * Implements Serializable, so instances can go through Java object serialization.
	 */
	data class Data(

		@SerializedName("timeStamp")
		var timeStamp: String,

		@SerializedName("status")
		var status: String,

		@SerializedName("isEncrypted")
		var isEncrypted: Boolean,

		@SerializedName("type")
		var type: String,

		@SerializedName("_id")
		var Id: String,

		@SerializedName("senderId")
		var senderId: String,

		@SerializedName("senderImage")
		var senderImage: String

	):Serializable
}
