package app.messaging

// Results of the message readers (com.evrilin.data.api.adapter.message.*) that this package lacked:
// the field-less system events, the scheduled-message failure and the placeholders a reader gives
// for a type it could not parse (each keeps the raw type string).

object ThreadClosed : BooleanBase(false) {
    override fun toString() = "ThreadClosed"
}

object ThreadOpened : BooleanBase(false) {
    override fun toString() = "ThreadOpened"
}

object FacebookGuestChatStarted : BooleanBase(false) {
    override fun toString() = "FacebookGuestChatStarted"
}

object FacebookGuestChatEnded : BooleanBase(false) {
    override fun toString() = "FacebookGuestChatEnded"
}

data class SchedMsgNotSent(val errorText: String?) : BooleanBase(false) {
    override fun toString() = "ScheduledMessageNotSent(errorText=$errorText)"
}

/** A system event whose type has no mapping (or whose payload failed to parse). */
data class UnknownEvent(val type: String?) : BooleanBase(false)

/** An incoming message whose type has no mapping (or whose payload failed to parse). */
data class UnknownMessage(val type: String?) : NamedEntity(null)

/** An outgoing message item whose type has no mapping (or whose payload failed to parse). */
data class TypedItem(val type: String?) : ListBase(3)

/** An incoming video; the url is its preview, null when the server's url is not valid. */
data class VideoMessage(val url: String?) : NamedEntity(null)
