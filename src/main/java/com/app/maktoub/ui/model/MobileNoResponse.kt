/*
 * Immutable holder for a phone-number reply: a message and a status code wrapping a nested Result
 * record.
 */
package com.app.maktoub.ui.model

data class MobileNoResponse(
    val message: String,
    val status: Int,
    val result: Result
) {
    data class Result(
        val Id: String,
        val PhoneNumber: String,
        val uuid: String,
        val createdAt: String,
        val updatedAt: String
    )
}
