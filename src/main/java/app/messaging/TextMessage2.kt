/*
 * Text message value with an optional id, the text, optional reaction emoji and an optional
 * keyboard. The emoji list goes both to ListBase and to a field that getItems returns. Equality
 * and hashing use all four fields, in that order.
 */
package app.messaging

public class TextMessage2 @JvmOverloads constructor(
    messageId: String? = null,
    text: String,
    reactionsEmoji: MutableList<*>? = null,
    keyboard: MutableList<*>? = null
) : ListBase(2, reactionsEmoji) {
    @JvmField
    val reactionsEmoji: MutableList<*>? = reactionsEmoji

    @JvmField
    val messageId: String? = messageId

    @JvmField
    val text: String = text

    @JvmField
    val keyboard: MutableList<*>? = keyboard

    override fun getTitle(): String? {
        return messageId
    }


    /**
     * Returns the stored emoji list itself, or null when none was given.
     */
    public override fun getItems(): MutableList<*>? {
        return reactionsEmoji
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TextMessage2) {
            return false
        }

        val otherValue: TextMessage2 = other
        if (reactionsEmoji != otherValue.reactionsEmoji) return false
        if (messageId != otherValue.messageId) return false
        if (text != otherValue.text) return false
        if (keyboard != otherValue.keyboard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reactionsEmoji?.hashCode() ?: 0
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (keyboard?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "Text(reactionsEmoji=" + reactionsEmoji + ", mId=" + messageId + ", text=" + text + ", keyboard=" + keyboard + ")"
    }
}
