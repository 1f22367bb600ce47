/*
 * Wraps a single context card together with an image aspect ratio held as an IdHolder.
 */
package app.messaging

import app.bridge.IdHolder

data class ContextCardsMessage(
        val first: ContextCardMessage,
        val imageAspectRatio: IdHolder
) : ListBase(3, null) {
    override fun toString(): String = "ContextCards(first=$first, imageAspectRatio=$imageAspectRatio)"
}
