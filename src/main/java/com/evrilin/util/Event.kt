package com.evrilin.util

data class Event<out T>(private val content: T) {

    private var alreadyUsed: Boolean = false

    // Hands out the content only once; later reads yield null
    private val item: T?
        get() {
            return if (alreadyUsed) null
            else {
                alreadyUsed = true
                content
            }
        }

    fun take(block: (T) -> Unit) {
        with(item ?: return) {
            block(this)
        }
    }

    /**
     * Returns the content without marking it used, so a later take still delivers it.
     */
    fun peek() = content
}
