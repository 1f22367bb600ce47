/*
 * Closed set of payload cases, each carrying a channel id and whether that channel is connected.
 * Only QuickCampaign adds a campaign id, so an exhaustive when over this type has to handle all
 * three cases.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ChannelId

sealed class PromoTemplatePayload {
    abstract val channelId: ChannelId
    abstract val isChannelConnected: Boolean

    data class DefaultReply(
        override val channelId: ChannelId,
        override val isChannelConnected: Boolean,
    ) : PromoTemplatePayload()

    data class LanviNia(
        override val channelId: ChannelId,
        override val isChannelConnected: Boolean,
    ) : PromoTemplatePayload()

    data class QuickCampaign(
        override val channelId: ChannelId,
        override val isChannelConnected: Boolean,
        val campaignId: Long,
    ) : PromoTemplatePayload()
}
