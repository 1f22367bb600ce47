/*
 * Bundles the basic automations: default replies per channel, the Instagram LanviNia data and the
 * Instagram follow-to-DM entry, each channel entry being a BasicAutomation.
 */
package com.evrilin.ui.automations.list2.basicautomations.domain

import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

data class BasicAutomationsBo(
    val defaultReplies: List<BasicAutomation>? = null,
    val instagramLanviNia: LanviNiaDto,
    val instagramFollowToDm: BasicAutomation?
) {

    /**
     * Sealed, so a when over it covers exactly Data, which carries an automation, NotFound and
     * ChannelNotConnected.
     */
    sealed class BasicAutomation(open val channel: ChannelId) {
        data class Data(override val channel: ChannelId, val automation: AutomationBo) :
            BasicAutomation(channel)

        data class NotFound(override val channel: ChannelId) : BasicAutomation(channel)
        data class ChannelNotConnected(override val channel: ChannelId) : BasicAutomation(channel)
    }
}
