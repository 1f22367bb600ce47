/*
 * Streams recent items for a page and an optional channel, and stores new ones.
 */
package com.evrilin.ui.livechat3.conversation.data

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface RecentsDao {

    fun observeRecents(pageId: Page.Id, channelId: ChannelId?): Flow<List<RecentDto>>
    fun saveRecent(recent: RecentDto)
}
