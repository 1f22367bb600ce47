/*
 * Backslash-escapes the listed characters through a regex character class, checks strings against
 * Android's web URL pattern, and matches any of several substrings.
 */
package com.evrilin.kotlin.ex

import android.util.Patterns

fun String.escape(vararg symbols: Char): String {
    val regex = Regex(symbols.joinToString(separator = "", prefix = "[", postfix = "]"))
    return regex.replace(this) { "\\${it.value}" }
}

val String.isValidUrl
    get() = Patterns.WEB_URL.matcher(this).matches()

fun String.containsAny(vararg substrings: String) = substrings.any { contains(it) }
