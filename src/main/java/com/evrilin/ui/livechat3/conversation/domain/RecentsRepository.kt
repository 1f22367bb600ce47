/*
 * Streams and saves recently used flows and canned responses per channel, and looks up the full
 * snippet or flow behind a recent entry by its id or namespace.
 */
package com.evrilin.ui.livechat3.conversation.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.SnippetBo
import kotlinx.coroutines.flow.Flow

interface RecentsRepository {
    fun observeRecents(channelId: ChannelId): Flow<List<RecentBo>>
    fun saveRecentFlow(flow: FlowShortBo, channelId: ChannelId)
    fun saveRecentCannedResponse(cannedResponse: SnippetBo, channelId: ChannelId)

    fun cannedResponseById(id: Long): SnippetBo?
    fun flowByNamespace(namespace: String): FlowShortBo?
}
