/*
 * Wraps a message and status code around one nested Result.
 */
package com.app.maktoub.ui.model

data class ManageInfoResponse(
        val message: String,
        val status: Int,
        val result: Result
) {
    /**
     * Carries email, two identifiers and a matched flag, all immutable.
     */
    data class Result(
            val Email: String,
            val Id: String,
            val Uuid: String,
            val matched: Boolean
    )
}
