/*
 * Holds the immutable values for one text message item that implements OutLiveChatMessageVs. It
 * carries a bot flag and avatar instead of a reply, plus an optional string keyboard and an info
 * icon flag.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text.out

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs

/**
 * Meta, isBotMessage and avatar have no defaults and must always be passed, even as null. The
 * parameter order differs from InTextItemVs, so named arguments are safer.
 */
data class OutTextItemVs(
    override val id: String,
    override val reactions: String? = null,
    override val meta: MessageMetaVs?,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    val text: TextValue2,
    val keyboard: ImmutableList<String>? = null,
    val hasInfoIcon: Boolean = false,
) : OutLiveChatMessageVs
