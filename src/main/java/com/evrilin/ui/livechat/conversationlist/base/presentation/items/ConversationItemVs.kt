/*
 * Describes one conversation row with its display fields (avatar, contact name, optional last
 * message, labels, paused flag, status and optional update time) and a nested payload of
 * identifiers. Labels default to empty and the update time defaults to null.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation

data class ConversationItemVs(
    override val id: String,
    val payload: Payload,
    val avatarUrl: String?,
    val contactName: String,
    val lastMessage: LastMessage?,
    val labels: ImmutableList<String> = immutableListOf(),
    val isPaused: Boolean,
    val status: Status,
    val lastUpdate: TextValue2? = null,
) : ConversationListItemVs {

    /**
     * Keeps the conversation id, last-message channel and contact-deleted flag apart from the
     * display fields, but data-class equality still compares it with the rest.
     */
    data class Payload(
        val conversationId: Conversation.Id,
        val lastMessageChannelId: ChannelId?,
        val isContactDeleted: Boolean,
    )

    data class LastMessage(
        val text: TextValue2,
    )

    enum class Status {
        NEW,
        SENT,
        READ,
        NOTIFY,
        OTHER,
    }
}
