package com.evrilin.ui.home.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.common.domain.LocalAutomationType

/**
 * about, igCampaigns and waAutomations may each be null, which is a separate state from an empty
 * list and must be handled apart.
 */
data class HomeDataBo(
    val about: About?,
    val flags: Flags,
    val igCampaigns: List<IgPostBo>?,
    val igDefaultReplyConfigured: Boolean,
    val igFollowToDmConfigured: Boolean,
    val waAutomations: List<LocalAutomationType>?
) {

    data class About(
        val activeFlowsCount: Int,
        val channelIds: List<ChannelId>,
        val userName: String
    )

    data class Flags(
        val isTemplatesEntryPointEnabled: Boolean
    )

    /**
     * A useful-resource link shown on the home tab; type picks its icon and title, link is opened
     * on click (see HomeUsefulResourceItem and UsefulResourcesCallbacks).
     */
    data class UsefulResource(
        val type: Type,
        val link: String
    ) {
        enum class Type {
            EVRILIN_BOT,
            HELP_CENTER,
            COMMUNITY,
            MESSENGER_MARKETING_EXPERTS
        }
    }
}
