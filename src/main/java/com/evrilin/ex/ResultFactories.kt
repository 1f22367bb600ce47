package com.evrilin.ex

import app.compose.support.Failure
import com.evrilin.util.Result

// Builders for the app's Result as the Retrofit helpers in this package call them
// (Result.success(value) / Result.failure(throwable)); a failure wraps its exception in Failure.

fun <T> Result.Companion.success(value: T): Result<T> = Result(value)

fun <T> Result.Companion.failure(exception: Throwable): Result<T> = Result(Failure(exception))
