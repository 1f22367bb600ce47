package app.util

import com.evrilin.ex.toResult
import com.evrilin.util.Result
import retrofit2.Response

/**
 * The Retrofit result helpers of com.evrilin.ex (RetrofitEx) under the decompiled name the automations
 * flows import: toResult = Response.toResult(), retryWithDelay = tryForResult (see app.util.retryWithDelay).
 */
object ResultHelpers {
    @JvmStatic
    fun <T> toResult(response: Response<T>): Result<T> = response.toResult()

    @JvmStatic
    suspend fun <T> retryWithDelay(call: suspend () -> Response<T>, attemptsCount: Int = 1): Result<T> =
        app.util.retryWithDelay(call, attemptsCount)
}
