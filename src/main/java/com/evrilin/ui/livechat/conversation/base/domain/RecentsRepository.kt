/*
 * Saves and streams recently used flows and canned responses per channel. It also looks up flows
 * by namespace and snippets by id, returning null when nothing matches.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.SnippetBo
import kotlinx.coroutines.flow.Flow

interface RecentsRepository {

    fun observeRecents(channelId: ChannelId, withCannedResponses: Boolean): Flow<List<RecentBo>>

    fun saveRecentFlow(flow: FlowShortBo, channelId: ChannelId)

    fun flowByNamespace(namespace: String): FlowShortBo?

    fun saveRecentCannedResponse(cannedResponse: SnippetBo, channelId: ChannelId)

    fun cannedResponseById(id: Long): SnippetBo?
}
