/*
 * Extension form of the companion invoke: null becomes Limiter.NULL, and any other value becomes a
 * bound.
 */
@file:JvmName("LimiterKt")

package com.evrilin.domain.entity

fun Long?.asLimiter(): Limiter = Limiter(this)
