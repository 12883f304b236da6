/*
 * Models a nested response, apiResponse then data, where Data carries the profile fields; each
 * level is a data class compared field by field.
 */
package com.app.maktoub.ui.model

data class ProfileInfoResponse(
    val apiResponse: ApiResponse
) {
    data class ApiResponse(
        val data: Data
    ) {
        /**
         * PhoneNumber is a Long; createdBy, updatedAt and updatedBy are Any, which accepts any
         * non-null value.
         */
        data class Data(
            val Bio: String,
            val Dob: String,
            val Email: String,
            val FullName: String,
            val Gender: String,
            val Height: String,
            val Id: String,
            val InterestedIn: String,
            val Occupation: String,
            val PhoneNumber: Long,
            val RelationshipStatus: String,
            val createdAt: String,
            val createdBy: Any,
            val updatedAt: Any,
            val updatedBy: Any
        )
    }
}
