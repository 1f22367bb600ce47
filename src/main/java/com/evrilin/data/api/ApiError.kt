/*
 * Turns a failed Retrofit response into a sealed ApiError chosen by HTTP status code. A 400 body
 * is parsed by a file-level Moshi adapter, and only its first error info is kept. A 500 carries
 * the raw error body, or the status message if there is no body. Any code not listed becomes
 * Unexpected with that code.
 */
package com.evrilin.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import timber.log.Timber

sealed class ApiError constructor(error: String? = null, cause: Throwable? = null) : Throwable(error, cause) {
    object Timeout : ApiError()
    object NotFound : ApiError()
    object Forbidden : ApiError()
    object Unauthorized : ApiError()

    data class BadRequest(val info: ApiErrorInfo?) : ApiError()
    data class ServerError(override val message: String) : ApiError(message)
    data class Unexpected(val code: Int) : ApiError()
}

const val HTTP_BAD_REQUEST = 400
const val HTTP_UNAUTHORIZED = 401
const val HTTP_FORBIDDEN = 403
const val HTTP_NOT_FOUND = 404
const val HTTP_REQUEST_TIMEOUT = 408
const val HTTP_SERVER_ERROR = 500

/**
 * ApiErrorInfoJsonReader is added before the reflective factory, so Moshi asks it first for any
 * type it handles.
 */
private val moshi = Moshi.Builder()
    .add(ApiErrorInfoJsonReader)
    .add(KotlinJsonAdapterFactory())
    .build()

private val adapter = moshi.adapter(ApiErrorInfos::class.java)

fun <T> Response<T>.toApiError(): ApiError {
    return when (code()) {
        HTTP_BAD_REQUEST -> run {
            // Reading the error body consumes it, so the body is read once and reused. A missing
            // body gives BadRequest with no info.
            val body = errorBody()?.string()
                ?: return@run ApiError.BadRequest(null)

            Timber.w("Raw bad request: $body")

            return@run try {
                val errors = adapter.fromJson(body)
                // first() throws on an empty list, and the catch turns that into BadRequest(null).
                // Null JSON or null infos also give null info.
                ApiError.BadRequest(info = errors?.infos?.first())
            } catch (e: Throwable) {
                Timber.w(e, "Can't parse bad request: $body")
                ApiError.BadRequest(info = null)
            }
        }
        HTTP_UNAUTHORIZED -> ApiError.Unauthorized
        HTTP_FORBIDDEN -> ApiError.Forbidden
        HTTP_NOT_FOUND -> ApiError.NotFound
        HTTP_REQUEST_TIMEOUT -> ApiError.Timeout
        HTTP_SERVER_ERROR -> ApiError.ServerError(errorBody()?.string() ?: message())
        else -> ApiError.Unexpected(code())
    }
}
