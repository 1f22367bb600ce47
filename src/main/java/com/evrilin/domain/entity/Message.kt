/*
 * Holds the message entity, whose nested Id wraps a Long and is parcelable and ordered by that
 * number. The DeliveryStatus and Type enums give each case an integer code.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import app.messaging.ReplySender
import kotlinx.parcelize.Parcelize

data class Message(
    val id: Id,
    val blockIndex: Int = 0,
    val clientId: String? = null,
    val conversationId: Conversation.Id,
    val sender: Sender? = null,
    val deliveryStatus: DeliveryStatus,
    val type: Type,
    val payload: Payload,
    val reply: Reply? = null,
    val channelId: ChannelId,
    val timestamp: Long,
    val sortId: Long,
    val reactionsEmoji: List<String>? = null,
    val mId: String? = null,
    val messageTag: String? = null,
    val otnReasonId: Long? = null,
) {
    /**
     * Ids compare by their raw Long, so sorting Ids sorts by that number. extract and asStringId
     * expose that same value.
     */
    @Parcelize
    data class Id(private val value: Long) : Parcelable, Comparable<Id>, EntityId {
        fun extract() = value

        override fun asStringId() = value.toString()

        override fun compareTo(other: Id) = value.compareTo(other.value)

        fun toLimiter() = value.asLimiter()
    }

    data class Reply(
        val mId: String,
        val payload: Payload,
        val sender: ReplySender,
    )

    /**
     * ERROR uses -1, outside the 0 to 3 run of the other codes.
     */
    enum class DeliveryStatus(val value: Int) {
        SENDING(0),
        SENT(1),
        READ(2),
        UNSUPPORTED(3),
        ERROR(-1)
    }

    enum class Type(val value: Int) {
        IN(0),
        OUT(1),
        NOTE(2),
        SYSTEM(3),
        UNKNOWN(4)
    }
}
