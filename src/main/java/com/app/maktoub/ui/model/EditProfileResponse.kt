/*
 * Immutable pair of a message string and an integer status code.
 */
package com.app.maktoub.ui.model

data class EditProfileResponse(val message: String, val status: Int)
