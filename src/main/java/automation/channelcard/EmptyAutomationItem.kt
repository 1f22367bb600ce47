/*
 * Card entry for a channel without an automation, printed as Empty(channel=...).
 */
package automation.channelcard

import com.evrilin.domain.entity.ChannelId

data class EmptyAutomationItem(
    override val channelId: ChannelId
) : ChannelHolder() {
    override fun toString(): String = "Empty(channel=$channelId)"
}
