/*
 * Immutable snapshot of one conversation: its id, user, last message, open state, read markers,
 * assigned manager, automation pause time, channels, timestamps, sort key and labels. Every field
 * is a public @JvmField, so Java callers read it directly without getters. Equality and hashing
 * cover all thirteen fields, so two snapshots that differ only in lastSyncedAt or sortId are
 * unequal and usually hash differently.
 */
package app.messaging

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.SimpleUser

public class Conversation(
    id: ConversationBo.Id,
    user: SimpleUser,
    lastMessage: LastMessage?,
    status: OpenState,
    isRead: Boolean,
    lastReadByUserMessageId: Message.Id?,
    assignedManager: AssignedManagerBo?,
    automationPausedUntilMs: Long,
    channels: ArrayList<*>,
    timestamp: Long,
    lastSyncedAt: Long,
    sortId: Long,
    labels: MutableList<*>
) {
    @JvmField
    val conversationId: ConversationBo.Id = id

    @JvmField
    val user: SimpleUser = user

    @JvmField
    val lastMessage: LastMessage? = lastMessage

    @JvmField
    val status: OpenState = status

    @JvmField
    val isRead: Boolean = isRead

    @JvmField
    val lastReadByUserMessageId: Message.Id? = lastReadByUserMessageId

    @JvmField
    val assignedManager: AssignedManagerBo? = assignedManager

    @JvmField
    val automationPausedUntilMs: Long = automationPausedUntilMs

    /**
     * Stored as passed, not copied, so if the caller later changes this list, the results of
     * equals and hashCode change too; the same holds for labels.
     */
    @JvmField
    val channels: ArrayList<*> = channels

    @JvmField
    val timestamp: Long = timestamp

    @JvmField
    val lastSyncedAt: Long = lastSyncedAt

    @JvmField
    val sortId: Long = sortId

    @JvmField
    val labels: MutableList<*> = labels

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Conversation) {
            return false
        }
        val otherValue = other
        if (conversationId != otherValue.conversationId) return false
        if (user != otherValue.user) return false
        if (lastMessage != otherValue.lastMessage) return false
        // Unlike every other field, status is compared by identity (!==), so only the very same
        // instance counts as a match.
        if (status !== otherValue.status) return false
        if (isRead != otherValue.isRead) return false
        if (lastReadByUserMessageId != otherValue.lastReadByUserMessageId) return false
        if (assignedManager != otherValue.assignedManager) return false
        if (automationPausedUntilMs != otherValue.automationPausedUntilMs) return false
        if (channels != otherValue.channels) return false
        if (timestamp != otherValue.timestamp) return false
        if (lastSyncedAt != otherValue.lastSyncedAt) return false
        if (sortId != otherValue.sortId) return false
        if (labels != otherValue.labels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = result * 31 + user.hashCode()
        // Nullable fields contribute 0 when null, so a null lastMessage mixes in exactly like one
        // whose hash happens to be 0.
        result = result * 31 + (lastMessage?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        result = result * 31 + isRead.hashCode()

        result = result * 31 + (lastReadByUserMessageId?.hashCode() ?: 0)

        result = result * 31 + (assignedManager?.hashCode() ?: 0)

        // Long.hashCode folds the high and low 32 bits together (value xor value ushr 32), so
        // large millisecond values still spread across the Int hash.
        result = result * 31 + automationPausedUntilMs.hashCode()

        result = result * 31 + channels.hashCode()

        result = result * 31 + timestamp.hashCode()

        result = result * 31 + lastSyncedAt.hashCode()

        result = result * 31 + sortId.hashCode()
        // Order matters here: each step multiplies the running value by 31 before adding, so
        // swapping the values of two fields changes the result.
        result = result * 31 + labels.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationBo(id=" + conversationId + ", user=" + user + ", lastMessage=" + lastMessage + ", status=" + status + ", isRead=" + isRead + ", lastReadByUserMessageId=" + lastReadByUserMessageId + ", assignedManager=" + assignedManager + ", automationPausedUntilMs=" + automationPausedUntilMs + ", channels=" + channels + ", timestamp=" + timestamp + ", lastSyncedAt=" + lastSyncedAt + ", sortId=" + sortId + ", labels=" + labels + ")"
    }
}
