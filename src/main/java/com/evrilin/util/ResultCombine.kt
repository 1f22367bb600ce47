package com.evrilin.util

/**
 * Both values through [transform] when both results succeeded; otherwise a failure with the first failed
 * result's exception.
 */
inline fun <A, B, R> combine(first: Result<A>, second: Result<B>, transform: (A, B) -> R): Result<R> {
    first.exceptionOrNull()?.let { return Result.failure(it) }
    second.exceptionOrNull()?.let { return Result.failure(it) }
    return Result.success(transform(first.value, second.value))
}
