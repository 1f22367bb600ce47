/*
 * Deprecated receiver-lambda alias for click handlers, plus a no-argument invoke that passes null
 * as the receiver.
 */
package com.evrilin.design.base

@Deprecated(
    message = "Use inlined lambda function `(T) -> Unit` instead",
    replaceWith = ReplaceWith(expression = "(T) -> Unit")
)
typealias ClickListener<T> = T.() -> Unit

fun <T> ClickListener<T?>.invoke() {
    invoke(null)
}
