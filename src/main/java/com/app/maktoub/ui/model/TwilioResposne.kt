/*
 * Models a reply holding a status code and a Data payload, with SerializedName fixing each JSON
 * key that Gson maps.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TwilioResposne(

    @SerializedName("status")
    var status: Int,
    @SerializedName("data")
    var data: Data
) {
    /**
     * Only Data implements Serializable, so it can be serialized apart from its wrapper.
     */
    data class Data(
        @SerializedName("identity")
        var identity: String,
        @SerializedName("token")
        var token: String,
        @SerializedName("room")
        var room: String
    ) : Serializable
}
