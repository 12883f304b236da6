package com.app.maktoub.network.response

/**
 * One result of an API call as the repos post it to their LiveData. Only the fields that belong
 * to the status are set: data for SUCCESS, errorValue for ERROR, code and message for OTHER.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val errorValue: Throwable? = null,
    val code: Int = 0,
    val message: String? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(errorValue: Throwable, data: T?): Resource<T> =
            Resource(Status.ERROR, data, errorValue)

        /**
         * A reply the server answered with a non-2xx code, for example 101 or 409 with the text
         * ErrorUtil.getError found in its body.
         */
        fun <T> other(code: Int, message: String?): Resource<T> =
            Resource(Status.OTHER, null, code = code, message = message)
    }
}
