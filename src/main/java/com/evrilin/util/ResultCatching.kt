package com.evrilin.util

import app.compose.support.Failure

// Helpers of the app's Result under the names the live chat location use cases call.

/**
 * A success holding value as given. Like the Result constructor it takes any value, so an absent
 * (null) value can stand for "nothing to show".
 */
fun <T> Result.Companion.createSuccess(value: Any?): Result<T> = Result(value)

/**
 * Maps a success with transform; an exception thrown by transform becomes a failure. A failure
 * passes on unchanged.
 */
inline fun <T, R> Result<T>.mapCatching(transform: (T) -> R): Result<R> {
    val error = exceptionOrNull()
    if (error != null) return Result(Failure(error))
    return try {
        Result(transform(value))
    } catch (e: Throwable) {
        Result(Failure(e))
    }
}

/** Runs action with the exception of a failure (the name the use cases call onFailure by). */
inline fun <T> Result<T>.onError(action: (Throwable) -> Unit): Result<T> = onFailure(action)
