/*
 * Story-reply value holding an optional message id and an optional link; it passes 3 and a null
 * list to ListBase.
 */
package app.messaging

public class StoryReply2 @JvmOverloads constructor(
    messageId: String?,
    link: String?,
) : ListBase(3, null) {
    @JvmField
    val messageId: String? = messageId

    @JvmField
    val link: String? = link

    /**
     * The title is the message id, so it is null whenever no id was given.
     */
    override fun getTitle(): String? {
        return messageId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StoryReply2) {
            return false
        }
        val otherValue: StoryReply2 = other
        if (messageId != otherValue.messageId) return false
        if (link != otherValue.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are nullable, so with both null the hash is 0.
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryReply(mId=" + messageId + ", link=" + link + ")"
    }
}
