/*
 * Wraps Retrofit calls and responses as Result values, with optional retries. The Result paths all
 * end in toResult, which maps a successful body through mapper and turns an unsuccessful response
 * into an API error. executeWithRetry retries only thrown exceptions and returns the raw Response.
 */
package com.evrilin.ex

import com.evrilin.data.api.service.rest.error.toApiError
import com.evrilin.domain.exceptions.pro.asGlobalExceptionOrThis
import com.evrilin.timber.Timber
import com.evrilin.util.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Response
import kotlin.time.Duration.Companion.seconds

fun <T, R> Call<T>.executeAsResult(
    mapper: (T) -> R,
): Result<R> = try {
    // execute() blocks the calling thread; thrown network errors reach the catch below, while HTTP
    // errors come back as a Response.
    execute().toResult(mapper)
} catch (t: Exception) {
    Timber.w(t)
    Result.failure(t)
}

fun <T> Call<T>.executeAsResult(): Result<T> = executeAsResult(mapper = { it })

fun <T, R> Response<T>.toResult(mapper: (T) -> R): Result<R> = try {
    if (isSuccessful) {
        // A null body makes !! throw, and the catch turns that, or a throwing mapper, into a
        // failure.
        val result = mapper(body()!!)
        Result.success(result)
    } else {
        Timber.w("Unsuccessful api response received", "response" to this)
        Result.failure(toApiError().asGlobalExceptionOrThis())
    }
} catch (t: Exception) {
    Timber.w(t)
    Result.failure(t)
}

fun <T> Response<T>.toResult(): Result<T> = toResult(mapper = { it })

suspend fun <T> tryForResult(
    attemptsCount: Int = 1,
    call: suspend () -> Response<T>,
): Result<T> = try {
    // Only exceptions thrown by call are retried, since toResult catches its own errors;
    // attemptsCount 3 allows up to three calls one second apart.
    val attempt = call()
    attempt.toResult()
} catch (t: Exception) {
    if (attemptsCount > 1) {
        delay(1.seconds.inWholeMilliseconds)
        tryForResult(
            attemptsCount = attemptsCount - 1,
            call = call,
        )
    } else {
        Result.failure(t)
    }
}

suspend inline fun <T> Call<T>.executeWithRetry(
    maxAttempts: Int = 3,
    retryStrategy: BackoffStrategy = RetryStrategy(200L),
    shouldRetry: (Exception) -> Boolean = { true }
): Response<T> {
    for (attempt in 0 until maxAttempts) {
        // With maxAttempts 0 or less the loop never runs and the IllegalStateException below is
        // thrown; non-2xx responses return without a retry.
        val delay = retryStrategy.duration(attempt + 1)
        try {
            // A call can be executed only once, so later attempts run a clone
            val clone = if (isExecuted) clone() else this
            val result = clone.execute()
            return result
        } catch (e: Exception) {
            // The last attempt's exception, or one shouldRetry rejects, is rethrown unchanged.
            if (attempt == maxAttempts - 1 || !shouldRetry(e)) throw e
            delay(delay)
        }
    }
    throw IllegalStateException("Unknown exception from executeWithRetry")
}

suspend inline fun <T, R> Call<T>.executeWithRetryAsResult(
    maxAttempts: Int = 3,
    retryStrategy: BackoffStrategy = RetryStrategy(200L),
    noinline shouldRetry: (Exception) -> Boolean = { true },
    noinline mapper: (T) -> R,
): Result<R> = try {
    for (attempt in 0 until maxAttempts) {
        val delay = retryStrategy.duration(attempt + 1)
        try {
            val clone = if (isExecuted) clone() else this
            val result = clone.execute()
            // An HTTP error or a throwing mapper becomes a failure here without a retry.
            return result.toResult(mapper)
        } catch (e: Exception) {
            if (attempt == maxAttempts - 1 || !shouldRetry(e)) throw e
            delay(delay)
        }
    }
    throw IllegalStateException("Unknown exception from executeWithRetry")
} catch (e: CancellationException) {
    throw e
} catch (t: Exception) {
    Timber.w(t)
    Result.failure(t)
}

suspend inline fun <T> Call<T>.executeWithRetryAsResult(
    maxAttempts: Int = 3,
    retryStrategy: BackoffStrategy = RetryStrategy(200L),
    noinline shouldRetry: (Exception) -> Boolean = { true },
): Result<T> = executeWithRetryAsResult(
    maxAttempts = maxAttempts,
    retryStrategy = retryStrategy,
    shouldRetry = shouldRetry,
    mapper = { it },
)
