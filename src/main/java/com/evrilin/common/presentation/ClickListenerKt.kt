/*
 * Lets a callback that takes a nullable argument be called with no argument, passing null.
 */
@file:JvmName("ClickListenerKt")

package com.evrilin.common.presentation

inline operator fun <T> ((T?) -> Unit).invoke() {
    this(null)
}
