package app.messaging

/**
 * Payload of a message whose type this app does not know ("ukwn"): keeps only the raw type, which
 * may be null.
 */
class TextPayload(text: String?) : Base() {
    val type: String? = text
}
