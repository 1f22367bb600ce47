/*
 * Describes an outgoing cards message: an id, a timestamp and a list of cards. It always reports
 * itself as interactive and uses the timestamp as its duration. Equality and hashing both depend
 * only on id, timestamp and cards.
 */
package chat.render

import app.strings.AuthHeaders
import app.ui.lambdas.HashUtils
import app.ui.loading.InteractiveState
import app.util.TrackedArrayList

class OutCardsMessage(
    override val id: String,
    val timestamp: Long,
    val cards: TrackedArrayList<*>
) : InteractiveState {

    override val isInteractive: Boolean get() = true

    override val duration: Long get() = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutCardsMessage) return false
        return id == other.id && timestamp == other.timestamp && cards == other.cards
    }

    override fun hashCode(): Int {
        // The id hash is scaled by 961 (31²) and mixed with the timestamp, then a constant true is
        // mixed with 29791 (31³), and finally the cards hash is added.
        val result = HashUtils.mixBoolean(HashUtils.mixLong(id.hashCode() * 961, 31, timestamp), 29791, true)
        return cards.hashCode() + result
    }

    override fun toString(): String {
        // Reactions, isBotMessage, avatar and meta appear here as fixed text, not values read from
        // fields.
        return AuthHeaders.startBuilder(timestamp, "OutCardsMessageVs(id=", id, ", reactions=null, messageId=")
            .append(", isBotMessage=true, avatar=null, meta=null, cards=")
            .append(cards)
            .append(")")
            .toString()
    }
}
