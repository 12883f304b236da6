/*
 * Holds only a status code and a message, with no data field.
 */
package com.app.maktoub.ui.model

data class ResponsePostTopic(
    val status: Int,
    val message: String
)
