/*
 * Pairs a channel with its loaded automation, the AutomationItemData case that carries content.
 */
package app.automation.channel

import automation.model.AutomationBo
import com.evrilin.domain.entity.ChannelId

internal data class Data(
    override val channel: ChannelId,
    val automation: AutomationBo
) : AutomationItemData()
