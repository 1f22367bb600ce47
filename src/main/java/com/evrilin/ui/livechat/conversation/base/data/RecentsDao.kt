/*
 * Defines storage access for recent entries: saving one, and observing the list held for a page
 * and channel.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface RecentsDao {

    fun saveRecent(recent: RecentDto)

    fun observeRecents(pageId: Page.Id, channelId: ChannelId): Flow<List<RecentDto>>
}
