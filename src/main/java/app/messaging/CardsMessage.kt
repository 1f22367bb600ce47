/*
 * Groups a list of cards with one shared image aspect ratio, held as an IdHolder.
 */
package app.messaging

import app.bridge.IdHolder

data class CardsMessage(
        val cards: List<CardMessage>,
        val imageAspectRatio: IdHolder
) : ListBase(3, null) {
    override fun toString(): String = "Cards(cards=$cards, imageAspectRatio=$imageAspectRatio)"
}
