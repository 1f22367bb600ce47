/*
 * Holds one recent item for a page and channel, with a timestamp and content that is either a flow
 * or a canned response.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.squareup.moshi.JsonClass

class RecentDto(
    val id: String,
    val pageId: Page.Id,
    val timestamp: Long,
    val content: Content,
    val channelId: ChannelId
) {
    sealed class Content {

        @JsonClass(generateAdapter = true)
        data class Flow(
            val namespace: String,
            val name: String
        ) : Content()

        @JsonClass(generateAdapter = true)
        data class CannedResponse(
            val id: Long,
            val title: String
        ) : Content()
    }
}
