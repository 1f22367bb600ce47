/*
 * Sealed Throwable hierarchy of REST failures that can be thrown and matched exhaustively with
 * when.
 */
package com.evrilin.data.api.service.rest.error

sealed class ApiError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {

    data class ServerError(override val message: String) : ApiError(message)
    /**
     * Passes no message to the parent; the detail rides in info, which may be null.
     */
    data class BadRequest(val info: BadRequestInfo?) : ApiError()
    object Unauthorized : ApiError()
    object Forbidden : ApiError()
    object NotFound : ApiError()
    object Timeout : ApiError()
    data class Unexpected(val code: Int) : ApiError()
}
