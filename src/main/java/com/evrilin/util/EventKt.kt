/*
 * Extension that wraps any value in a single-use Event.
 */
@file:JvmName("EventKt")

package com.evrilin.util

fun <T> T.asEvent() = Event(this)
