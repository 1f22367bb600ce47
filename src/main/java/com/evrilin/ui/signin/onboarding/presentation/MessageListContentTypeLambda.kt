/*
 * Maps each list index to null as its content type; an out-of-range index throws.
 */
package com.evrilin.ui.signin.onboarding.presentation

internal class MessageListContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
