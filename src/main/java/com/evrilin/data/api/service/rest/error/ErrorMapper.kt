package com.evrilin.data.api.service.rest.error

import com.evrilin.timber.Timber
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response

private val moshi = Moshi.Builder()
    .add(ApiErrorInfoJsonReader)
    .add(KotlinJsonAdapterFactory())
    .build()

private val adapter by lazy { moshi.adapter(BadRequestInfos::class.java) } // built on the first 400 body: the reader gives api.error.BadRequestInfos, so building this reflective adapter throws (sealed Context) and must not fail every other status

fun <T> Response<T>.toApiError(): ApiError {
    return when (code()) {
        HTTP_UNAUTHORIZED -> ApiError.Unauthorized
        HTTP_NOT_FOUND -> ApiError.NotFound
        HTTP_FORBIDDEN -> ApiError.Forbidden
        HTTP_REQUEST_TIMEOUT -> ApiError.Timeout
        HTTP_BAD_REQUEST -> {
            // The body can be read only once, so it is read here and the same string is logged and
            // parsed.
            val errorBody = errorBody()?.string()
            var firstInfo: BadRequestInfo? = null
            if (errorBody != null) {
                Timber.w("Raw bad request", "errorBody" to errorBody)
                try {
                    val badRequestErrors = adapter.fromJson(errorBody)
                    // An empty infos list makes first() throw; the catch below then leaves
                    // firstInfo null, giving BadRequest(null).
                    firstInfo = badRequestErrors?.infos?.first()
                } catch (e: Throwable) {
                    Timber.w(e, "Can't parse bad request", "errorBody" to errorBody)
                }
            }

            ApiError.BadRequest(firstInfo)
        }
        // With no error body, the HTTP status message is used instead.
        HTTP_SERVER_ERROR -> ApiError.ServerError(errorBody()?.string() ?: message())
        else -> ApiError.Unexpected(code())
    }
}
