package com.evrilin.ex

import com.evrilin.util.Result

// Result.success(value) / Result.failure(throwable) are members of Result's companion now; these
// older extension forms hand on to them (a member wins at every call site).

fun <T> Result.Companion.success(value: T): Result<T> = Result.success(value)

fun <T> Result.Companion.failure(exception: Throwable): Result<T> = Result.failure(exception)
