/*
 * Pairs display text with an optional click action; a null action leaves the text plain.
 */
package com.evrilin.android.ex

class TextAction(
    val text: String,
    val action: (() -> Unit)? = null
)
