package com.evrilin.util

import app.compose.support.Failure

/**
 * Holds either a successful value or a [Failure] that wraps an exception.
 */
class Result<out T>(
    val value: Any?,
) {
    companion object

    /**
     * Any value that is not a Failure counts as success, null included.
     */
    val isSuccess: Boolean get() = value !is Failure
    val isFailure: Boolean get() = value is Failure

    /** Returns the value or null. */
    fun getOrNull(): T? = if (isFailure) null else @Suppress("UNCHECKED_CAST") (value as T)

    /** Returns the exception if this is a failure, or null. */
    fun exceptionOrNull(): Throwable? =
        if (value is Failure) value.exception else null

    override fun toString(): String = when {
        // Failures print through their own toString, not wrapped in Success.
        isFailure -> value.toString()
        else -> "Success($value)"
    }
}
