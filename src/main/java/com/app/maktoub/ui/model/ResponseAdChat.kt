/*
 * Pairs an Int viewType with a nullable ChatListResponse.Data, so an instance may carry no chat
 * item.
 */
package com.app.maktoub.ui.model

data class ResponseAdChat(
    val viewType:Int,
    val data:ChatListResponse.Data?
)
