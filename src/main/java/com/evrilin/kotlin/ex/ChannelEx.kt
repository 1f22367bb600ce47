/*
 * Non-suspending channel sends that report whether trySend accepted the value.
 */
package com.evrilin.kotlin.ex

import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.safeOffer(value: E) = trySend(value).isSuccess

fun SendChannel<Unit>.safeOffer() = safeOffer(Unit)
