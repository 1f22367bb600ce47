/*
 * Badge that matches an incoming message only when its client id equals the stored one exactly.
 */
package app.send

internal data class ClientIdBadge(
    val clientId: String
) : Badge() {
    override fun isForMessageId(incomingClientId: String): Boolean {
        return clientId == incomingClientId
    }

    override fun toString(): String {
        return "Badge(messageClientId=$clientId)"
    }
}
