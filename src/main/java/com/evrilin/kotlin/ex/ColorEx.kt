package com.evrilin.kotlin.ex

// Valid format:
// - with hash symbol
// - without hash symbol
fun String?.formatAsHexColor(default: String? = null): String? {
    // Accepts 6 or 8 hex digits in either case, e.g. "ff0000" becomes "#ff0000".
    val regex = Regex("[#]?([0-9ABCDEF]{6}|[0-9ABCDEF]{8})", RegexOption.IGNORE_CASE)
    return when {
        isNullOrEmpty() -> default
        !matches(regex) -> default
        else ->
            if (startsWith("#")) this
            else "#$this"
    }
}
