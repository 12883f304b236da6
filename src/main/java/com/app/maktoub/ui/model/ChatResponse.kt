/*
 * Gson model of a chat-history reply: a status string and a list of messages. Each message field
 * is bound through @SerializedName, which renames keys such as "_id", "createdAt" and "__v" to
 * Kotlin properties.
 */
package com.app.maktoub.ui.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("data")
    var data:  List<ChatHistoryResponse>

) {
    data class ChatHistoryResponse(
        @SerializedName("_id")
        var Id: String,
        @SerializedName("createdAt")
        var timeStamp: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("hidden")
        var hidden: List<String>,
        @SerializedName("isEncrypted")
        var isEncrypted: Boolean,
        @SerializedName("type")
        var type: String,
        @SerializedName("senderId")
        var senderId: String,
        @SerializedName("receiverId")
        var receiverId: String,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("messageType")
        var messageType: String,
        @SerializedName("senderImage")
        var senderImage: String,
        @SerializedName("__v")
        var _v: Int,
        val answerId: String,
        val questionData: ArrayList<QuestionData>

    ) : Serializable


}
