/*
 * Marks that no automation item was found for the given channel.
 */
package app.automation.channel

import com.evrilin.domain.entity.ChannelId

internal data class NotFound(
    override val channel: ChannelId
) : AutomationItemData()
