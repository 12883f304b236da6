/*
 * Holds only a status code and a message, with no data payload.
 */
package com.app.maktoub.ui.model

data class ResponseNewQuestion(
    val status: Int,
    val message: String
)
