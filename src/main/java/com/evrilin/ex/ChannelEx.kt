package com.evrilin.ex

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import com.evrilin.kotlin.ex.safeOffer as kotlinSafeOffer
import com.evrilin.kotlin.ex.withLatestFrom as kotlinWithLatestFrom

/** Sends without suspending or throwing; false when the channel is full or closed (see com.evrilin.kotlin.ex). */
infix fun <E> SendChannel<E>.safeOffer(value: E): Boolean = kotlinSafeOffer(value)

fun SendChannel<Unit>.safeOffer(): Boolean = kotlinSafeOffer()

/** Each value of this flow with the latest one of [other] (see com.evrilin.kotlin.ex.withLatestFrom). */
fun <A, B, R> Flow<A>.withLatestFrom(other: Flow<B>, transform: suspend (a: A, b: B) -> R): Flow<R> =
    kotlinWithLatestFrom(other, transform)

/** Keeps the upstream running 5 s after the last subscriber leaves (see [WhileSubscribedWithDelay]). */
val SharingStarted.Companion.whileSubscribedWithDelay: SharingStarted
    get() = WhileSubscribedWithDelay
