/*
 * One conversation row: shown fields cover the avatar, name, last message, pause flag and status,
 * while Payload holds ids and flags kept apart from display.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation

data class ConversationItemVs(
    override val id: String,
    val payload: Payload,
    val avatarUrl: String?,
    val contactName: String,
    val lastMessageIcon: Int? = null,
    val lastMessageText: TextValue2?,
    val lastMessageDate: TextValue2?,
    val isPaused: Boolean,
    val status: Status,
) : ConversationListItemVs {

    enum class Status {
        NEW,
        SENT,
        READ,
        NOTIFY,
        OTHER
    }

    /**
     * Being a data class, two payloads are equal when the conversation id, channel and deleted
     * flag all match.
     */
    data class Payload(
        val conversationId: Conversation.Id,
        val lastMessageChannelId: ChannelId?,
        val isContactDeleted: Boolean,
    )
}
