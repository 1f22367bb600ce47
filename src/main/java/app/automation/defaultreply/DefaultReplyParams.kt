/*
 * Pairs the page and channel identifiers that the default-reply setup call reads.
 */
package app.automation.defaultreply

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page

data class Params(
    val pageId: Page.Id,
    val channelId: ChannelId
)
