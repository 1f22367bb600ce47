package app.automation.channel

import com.evrilin.domain.entity.ChannelId

/**
 * One channel's basic automation item: an automation with its channel (Data), none found
 * (NotFound), or the channel not connected (ChannelNotConnected). Each variant keeps its channel.
 */
sealed class AutomationItemData {
    abstract val channel: ChannelId
}
