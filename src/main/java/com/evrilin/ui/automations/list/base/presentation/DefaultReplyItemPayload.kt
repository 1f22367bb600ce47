/*
 * Pairs a default reply state with its channel as a list item payload, which onItemClicked
 * unpacks.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo

data class DefaultReplyItemPayload(
    val defaultReply: DefaultReplyBo,
    val channel: ChannelId,
)
