/*
 * Converts seconds to milliseconds; for example, 5L.toMs() gives 5000.
 */
package com.evrilin.domain

fun Long.toMs(): Long = this * 1000
