/*
 * Wraps message and status around LoginResponse's Data type, not its own.
 */
package com.app.maktoub.ui.model

data class PersonalInfoResponse(
    val `message`: String,
    val `status`: Int,
    val `data`: LoginResponse.Data
)
