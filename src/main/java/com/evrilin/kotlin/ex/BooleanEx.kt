/*
 * Maps true to 1L and false to 0L for numeric use.
 */
package com.evrilin.kotlin.ex

fun Boolean.toLong() = if (this) 1L else 0L
