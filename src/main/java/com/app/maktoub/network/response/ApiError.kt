package com.app.maktoub.network.response

/**
 * The JSON error body of a failed call, read by ErrorUtil.getError. Only "message" is used; it
 * stays null when the body has none.
 */
data class ApiError(val message: String?)
