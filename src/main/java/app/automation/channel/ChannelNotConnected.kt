/*
 * Marks a channel as not connected, one case of AutomationItemData.
 */
package app.automation.channel

import com.evrilin.domain.entity.ChannelId

internal data class ChannelNotConnected(
    override val channel: ChannelId
) : AutomationItemData()
