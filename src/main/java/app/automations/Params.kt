/*
 * Identifies a page and its Instagram channel for the page-fetching coroutines.
 */
package app.automations

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page

data class Params(
    val pageId: Page.Id,
    val channelId: ChannelId.Instagram,
)
