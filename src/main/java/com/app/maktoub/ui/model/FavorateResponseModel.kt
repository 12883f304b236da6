/*
 * Gson maps the status and data keys into this response, alongside limit.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName

data class FavorateResponseModel(

    @SerializedName("status")
	var status: Int,

    @SerializedName("data")
	var `data`: Data,

	val limit:Int)
