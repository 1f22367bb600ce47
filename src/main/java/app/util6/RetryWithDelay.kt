package app.util6

import com.evrilin.util.Result
import retrofit2.Response

// The decompiled name of com.evrilin.ex.tryForResult as this package's callers import it; see app.util.retryWithDelay.

suspend fun <T> retryWithDelay(call: suspend () -> Response<T>, attemptsCount: Int = 1): Result<T> =
    app.util.retryWithDelay(call, attemptsCount)

suspend fun <T> retryWithDelay(attemptsCount: Int = 1, call: suspend () -> Response<T>): Result<T> =
    app.util.retryWithDelay(attemptsCount, call)
