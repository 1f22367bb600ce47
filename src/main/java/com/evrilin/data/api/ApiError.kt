package com.evrilin.data.api

/**
 * Being a Throwable, each case can be thrown; the object cases carry no message.
 */
sealed class ApiError constructor(error: String? = null, cause: Throwable? = null) : Throwable(error, cause) {
    object Timeout : ApiError()
    object NotFound : ApiError()
    object Forbidden : ApiError()
    object Unauthorized : ApiError()

    data class BadRequest(val info: ApiErrorInfo?) : ApiError()
    data class ServerError(override val message: String) : ApiError(message)
    data class Unexpected(val code: Int) : ApiError()
}
