/*
 * Wraps a status code and message around a list of interest entries.
 */
package com.app.maktoub.ui.model

import java.io.Serializable

data class InterestedInResponse(
        val message: String,
        val data: List<InterestedIn>,
        val status: Int,
) {
    /**
     * Entries implement Serializable but the wrapper does not; isSelected alone is mutable and
     * defaults to false.
     */
    data class InterestedIn(
            val interest: String,
            val _id: String,
            val status: String,
            val __v: String,
            val createdAt: String,
            val updatedAt: String,
            var isSelected: Boolean = false,
    ):Serializable
}
