package app.send

/** Marks a message being sent; tells whether an incoming message (by its client id) is that one. */
internal abstract class Badge {
    abstract fun isForMessageId(incomingClientId: String): Boolean
}
