package com.app.maktoub.network.response

/**
 * The state a [Resource] reports: SUCCESS carries the parsed body, ERROR the thrown exception,
 * OTHER a non-2xx status code with its error text, and LOADING a request still in flight.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    OTHER
}
