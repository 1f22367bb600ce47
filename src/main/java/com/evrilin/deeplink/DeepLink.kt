package com.evrilin.deeplink

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

sealed class DeepLink {
    /**
     * Page and user ids are required. Channel and message default to null, so links that omit them
     * still parse.
     */
    data class Conversation(
        val pageId: Page.Id,
        val userId: User.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
    ) : DeepLink()

    data class NotifyAdmin(
        val pageId: Page.Id,
        val userId: User.Id,
    ) : DeepLink()

    data class Invitation(
        val code: String,
    ) : DeepLink()

    data class Story(
        val id: Int,
    ) : DeepLink()

    data class Templates(val source: ScreenName) : DeepLink()

    data class AutomationPromo(
        val channelId: ChannelId,
        val quickCampaignId: Long,
    ) : DeepLink()

    /**
     * These destinations carry no parameters.
     */
    object Home : DeepLink()
    object FirstAutomation : DeepLink()
}
