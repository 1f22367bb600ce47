/*
 * Returns the payload cast to the caller's reified type T.
 */
@file:JvmName("ViewStateKt")

package com.evrilin.common.presentation.vs

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> ViewState.getPayload(): T = payload as T
