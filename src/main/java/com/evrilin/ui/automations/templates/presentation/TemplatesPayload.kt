/*
 * Models which automation template was chosen and the channels it targets, as a closed set of
 * fixed templates plus one quick-campaign case that carries its own data.
 */
package com.evrilin.ui.automations.templates.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo

/**
 * Sealed with eleven cases, so an exhaustive `when` must handle each; channels is open so
 * QuickCampaign can expose it as its own property.
 */
sealed class TemplatesPayload(open val channels: ImmutableList<ChannelId>) {

    /**
     * Each data object fixes its list when the object is created, so every one of them targets
     * exactly one channel.
     */
    data object InstagramFollowToDm : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object InstagramKeywords : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object InstagramFennoZa : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object InstagramLanviNia : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object InstagramStoryReplies : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object InstagramDefaultReply : TemplatesPayload(
        channels = immutableListOf(ChannelId.Instagram),
    )

    data object TikTokKeywords : TemplatesPayload(
        channels = immutableListOf(ChannelId.TikTok),
    )

    data object TikTokDefaultReply : TemplatesPayload(
        channels = immutableListOf(ChannelId.TikTok),
    )

    data object WhatsAppKeywords : TemplatesPayload(
        channels = immutableListOf(ChannelId.Whatsapp),
    )

    data object WhatsAppDefaultReply : TemplatesPayload(
        channels = immutableListOf(ChannelId.Whatsapp),
    )

    /**
     * Channels are supplied per instance rather than fixed; campaign defaults to null, so an id
     * and channels alone suffice, and equality compares all three fields.
     */
    data class QuickCampaign(
        val id: Long,
        val campaign: QuickCampaignBo? = null,
        override val channels: ImmutableList<ChannelId>,
    ) : TemplatesPayload(channels)

}
