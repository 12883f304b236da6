/*
 * Wraps a status code and message around a Data holding a matched flag.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so Gson maps the same keys without them.
 */
data class MatchResposne(
        @SerializedName("status")
        var status: Int,
        val message: String,
        @SerializedName("data")
        var data: Data

) {
    data class Data(
            @SerializedName("matched")
            var matched: Boolean,
    )
}
