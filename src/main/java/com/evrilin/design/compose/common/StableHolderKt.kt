/*
 * Extension helpers that wrap any receiver in StableHolder or ImmutableHolder.
 */
@file:JvmName("StableHolderKt")

package com.evrilin.design.compose.common

fun <T> T.stable(): StableHolder<T> = StableHolder<T>(this)
fun <T> T.immutable(): ImmutableHolder<T> = ImmutableHolder(this)
