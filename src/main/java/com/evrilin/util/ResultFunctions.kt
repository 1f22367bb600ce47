package com.evrilin.util

import app.compose.support.Failure
import com.evrilin.ex.mapToUnit as exMapToUnit

// Top-level helpers of the app's Result, under the names their callers import from this package.

/** The value a failed Result holds: `Result(createFailure(e))` is a failure with e. */
fun createFailure(exception: Throwable): Any = Failure(exception)

/** Throws the exception of a failure; a success passes. */
fun Result<*>.throwOnFailure() {
    exceptionOrNull()?.let { throw it }
}

/** Keeps only whether the call succeeded (see com.evrilin.ex.mapToUnit). */
fun <T> Result<T>.mapToUnit(): Result<Unit> = exMapToUnit()
