package app.util

import com.evrilin.ex.tryForResult
import com.evrilin.util.Result
import retrofit2.Response

// retryWithDelay is the decompiled name of com.evrilin.ex.tryForResult: the call is tried attemptsCount
// times (one-second pause between tries, only thrown exceptions are retried) and the response becomes a
// Result. The flows call it in two forms, so both hand on to tryForResult.

/** retryWithDelay(call) / retryWithDelay(call, attempts): the call first. */
suspend fun <T> retryWithDelay(call: suspend () -> Response<T>, attemptsCount: Int = 1): Result<T> =
    tryForResult(attemptsCount, call)

/** retryWithDelay { ... } / retryWithDelay(retries) { ... }: the call last. */
suspend fun <T> retryWithDelay(attemptsCount: Int = 1, call: suspend () -> Response<T>): Result<T> =
    tryForResult(attemptsCount, call)
