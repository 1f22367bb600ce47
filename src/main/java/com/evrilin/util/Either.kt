/*
 * Sum type that holds either a Left value or a Right value.
 */
package com.evrilin.util

sealed class Either<out T, out R> {
    data class Left<out T, out R>(val value: T) : Either<T, R>()
    data class Right<out T, out R>(val value: R) : Either<T, R>()
}
