package com.app.maktoub.ui.model

/**
 * The JSON error body of a 401 reply, which ErrorUtil reads to toast the server's message before
 * logging the user out. message is null when the body has none.
 */
data class ErrorResponse(val message: String?)
