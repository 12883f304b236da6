/*
 * Wraps one Policy together with a message and a status code.
 */
package com.app.maktoub.ui.model

data class ResponsePolicy(
    val message: String,
    val status: Int,
    val data: Policy
)
