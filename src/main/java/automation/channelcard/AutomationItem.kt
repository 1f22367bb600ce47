/*
 * Card entry for a channel that has an automation, with its namespace, last update, optional
 * status and statistics; toString prints it as Automation(...).
 */
package automation.channelcard

import automation.model.AutomationStatus
import automation.model.Statistics
import com.evrilin.domain.entity.ChannelId

data class AutomationItem(
    override val channelId: ChannelId,
    @JvmField val namespace: String,
    val lastUpdate: Long,
    val status: AutomationStatus?,
    val stats: Statistics
) : ChannelHolder() {
    override fun toString(): String =
        "Automation(channel=$channelId, namespace=$namespace, lastUpdate=$lastUpdate, status=$status, stats=$stats)"
}
