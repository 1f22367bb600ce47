/*
 * No-op function, for callers that need an explicit empty action.
 */
package com.evrilin.util

fun doNothing() {}
