package com.evrilin.util

import app.compose.support.Failure

/**
 * Holds either a successful value or a [Failure] that wraps an exception.
 */
class Result<out T>(
    private val raw: Any?,
) {
    companion object {
        /** A success holding value. */
        fun <T> success(value: T): Result<T> = Result(value)

        /** A failure holding exception (wrapped in a Failure). */
        fun <T> failure(exception: Throwable): Result<T> = Result(Failure(exception))
    }

    /** The success value; read it only when [isSuccess] (a failure holds a [Failure] here). */
    @Suppress("UNCHECKED_CAST")
    val value: T get() = raw as T

    /**
     * Any value that is not a Failure counts as success, null included.
     */
    val isSuccess: Boolean get() = raw !is Failure
    val isFailure: Boolean get() = raw is Failure

    /** Returns the value or null. */
    fun getOrNull(): T? = if (isFailure) null else value

    /** Returns the exception if this is a failure, or null. */
    fun exceptionOrNull(): Throwable? =
        if (raw is Failure) raw.exception else null

    fun getOrThrow(): T {
        exceptionOrNull()?.let { throw it }
        return value
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (isSuccess) action(value)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        exceptionOrNull()?.let(action)
        return this
    }

    inline fun <R> map(transform: (T) -> R): Result<R> =
        exceptionOrNull()?.let { Result(Failure(it)) } ?: Result(transform(value))

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R {
        val error = exceptionOrNull()
        return if (error != null) onFailure(error) else onSuccess(value)
    }

    override fun toString(): String = when {
        // Failures print through their own toString, not wrapped in Success.
        isFailure -> raw.toString()
        else -> "Success($raw)"
    }
}
