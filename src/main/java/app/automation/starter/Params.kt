/*
 * Input for starting a flow, where a null flowNs means create a new one.
 */
package app.automation.starter

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page

data class Params(
    val pageId: Page.Id,
    val starterCaption: String,
    val flowNs: String?,
    val channelId: ChannelId
)
