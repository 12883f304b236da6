/*
 * Carries only a status code and message, with no payload.
 */
package com.app.maktoub.ui.model

data class ResponseMobileCheck(
    val status: Int, val message: String

)
