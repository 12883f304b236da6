/*
 * Holds a reply with a numeric status, a message text and a Dataa payload.
 */
package com.app.maktoub.ui.model

data class CommonResponse(
    val status: Int,
    val message: String,
    val data: Dataa
)
