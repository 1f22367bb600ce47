package com.evrilin.deeplink

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/**
 * Parsed form of an incoming link. ExternalDeeplinkActivity acts only on the two OAuth cases and
 * ignores the rest.
 */
sealed class ExternalDeeplink {

    object Home : ExternalDeeplink()

    object FirstAutomation : ExternalDeeplink()

    data class AutomationPromo(
        val channelId: ChannelId,
        val quickCampaignId: Long
    ) : ExternalDeeplink()

    data class AutomationResults(
        val pageId: Page.Id,
        val flowNamespace: String
    ) : ExternalDeeplink()

    data class Story(
        val id: Int
    ) : ExternalDeeplink()

    data class Templates(
        val source: ScreenName
    ) : ExternalDeeplink()

    data class Invitation(
        val code: String
    ) : ExternalDeeplink()

    /**
     * channelId and messageId default to null, so a link may name only the page and user.
     */
    data class Conversation(
        val pageId: Page.Id,
        val userId: User.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null
    ) : ExternalDeeplink()

    /**
     * extraParams is handed unchanged to the Instagram OAuth result holder.
     */
    data class InstagramOauth(
        val extraParams: Map<String, String>,
    ) : ExternalDeeplink()

    data class TikTokOauth(
        val extraParams: Map<String, String>,
    ) : ExternalDeeplink()

    data class NotifyAdmin(
        val pageId: Page.Id,
        val userId: User.Id
    ) : ExternalDeeplink()
}
