/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.evrilin.ui.signin.onboarding.presentation

internal class MessageListKeyLambda(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
