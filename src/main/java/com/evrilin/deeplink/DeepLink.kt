/*
 * Turns an incoming Android Uri into one typed DeepLink target, or null when the link can't be
 * used. toDeepLink tests the Uri against private predicates in a fixed order, and the first one
 * that matches picks the branch. That branch then reads query parameters or path segments to build
 * the target. Several failure paths report the raw Uri to HealthMetricsTracker before returning
 * null.
 */
package com.evrilin.deeplink

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import android.net.Uri
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackDeeplinkParsingException

/**
 * Each subclass carries only the ids its destination needs; Home and FirstAutomation carry none,
 * so they are singletons.
 */
sealed class DeepLink {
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

    object Home : DeepLink()
    object FirstAutomation : DeepLink()
}

const val DEEPLINK_QUERY_PAGE_ID = "acc_id"
const val DEEPLINK_QUERY_USER_ID = "sub_id"
const val DEEPLINK_QUERY_CHANNEL = "channel"
const val DEEPLINK_QUERY_SOURCE = "source_screen"
const val DEEPLINK_TEMPLATES_PATH = "templates"
const val DEEPLINK_QUERY_ID = "id"

/**
 * Order matters because the predicates overlap: isTemplates only looks for a "templates" segment,
 * so any earlier host-based branch takes priority over it.
 */
fun Uri.toDeepLink(): DeepLink? {
    return when {
        isHome() -> DeepLink.Home

        isLiveChatDeeplink() -> {
            // Ids pass through Long and back to String, so a non-numeric value yields null and
            // leading zeros are dropped, e.g. acc_id=0123 gives Page.Id("123").
            val facebookPageId = getQueryParameter(DEEPLINK_QUERY_PAGE_ID)?.toLongOrNull()
                ?.let { Page.Id(it.toString()) }
            val userId = getQueryParameter(DEEPLINK_QUERY_USER_ID)?.toLongOrNull()
                ?.let { User.Id(it.toString()) }
            // The channel is optional; without it Conversation keeps its null default.
            val channelId = getQueryParameter(DEEPLINK_QUERY_CHANNEL)?.let(ChannelId::of)

            // Both ids must parse, but a failure here returns null without reporting to
            // HealthMetricsTracker.
            if (facebookPageId != null && userId != null) {
                DeepLink.Conversation(facebookPageId, userId, channelId)
            } else {
                null
            }
        }
        isLiveChatAppLink() -> {
            // Example https://evrilin.com/fb1234567890/chat/9876543210
            // The first pathSegment is fb<facebook-page-id>,
            // the third one is user-id because it is a web link,
            // the host is always evrilin.com
            val facebookPageId = pathSegments.getOrNull(0)?.removePrefix("fb")?.toLongOrNull()
                ?.let { Page.Id(it.toString()) }
            val userId = pathSegments.getOrNull(2)?.toLongOrNull()
                ?.let { User.Id(it.toString()) }
            val channelId = getQueryParameter(DEEPLINK_QUERY_CHANNEL)?.let(ChannelId::of)
            // The parameter name "messageID" is case-sensitive and differs in style from the
            // shared constants.
            val messageId = getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it) }

            if (facebookPageId != null && userId != null) {
                DeepLink.Conversation(facebookPageId, userId, channelId, messageId)
            } else {
                null
            }
        }

        // isNotifyAdmin checks only the host, so missing or non-numeric ids reach this branch and
        // yield null without being reported.
        isNotifyAdmin() -> {
            val facebookPageId = getQueryParameter(DEEPLINK_QUERY_PAGE_ID)?.toLongOrNull()
                ?.let { Page.Id(it.toString()) }
            val userId = getQueryParameter(DEEPLINK_QUERY_USER_ID)?.toLongOrNull()
                ?.let { User.Id(it.toString()) }

            if (facebookPageId != null && userId != null) {
                DeepLink.NotifyAdmin(facebookPageId, userId)
            } else {
                null
            }
        }

        isInvitation() -> {
            when {
                host == "invitation" && pathSegments.size == 1 -> {
                    DeepLink.Invitation(pathSegments[0])
                }
                host == "evrilin.com" && pathSegments.size == 2 -> {
                    DeepLink.Invitation(pathSegments[1])
                }
                else -> {
                    HealthMetricsTracker.trackDeeplinkParsingException(this.toString())
                    null
                }
            }
        }

        isStory() -> {
            // isStory already guarantees exactly one segment, so a non-numeric id is the only way
            // this fails.
            val id = pathSegments.firstOrNull()?.toIntOrNull()
            if (id != null) {
                DeepLink.Story(id)
            } else {
                HealthMetricsTracker.trackDeeplinkParsingException(this.toString())
                null
            }
        }

        isTemplates() -> {
            val screenName =
                when (getQueryParameter(DEEPLINK_QUERY_SOURCE)) {
                    ScreenName.Stories.name -> ScreenName.Stories
                    else -> ScreenName.AutomationList
                }
            DeepLink.Templates(screenName)
        }

        isAutomationPromo() -> {
            val quickCampaignId = getQueryParameter(DEEPLINK_QUERY_ID)?.toLongOrNull()
            val channelId = ChannelId.of(getQueryParameter(DEEPLINK_QUERY_CHANNEL))
            // The link is rejected if id is missing or non-numeric, or if ChannelId.of yields
            // Unknown for the channel value.
            if (quickCampaignId != null && channelId !is ChannelId.Unknown) {
                DeepLink.AutomationPromo(channelId, quickCampaignId)
            } else {
                HealthMetricsTracker.trackDeeplinkParsingException(this.toString())
                null
            }
        }

        isFirstAutomation() -> DeepLink.FirstAutomation

        else -> {
            // Any Uri matching no predicate is reported in full.
            HealthMetricsTracker.trackDeeplinkParsingException(this.toString())
            null
        }
    }
}

/**
 * Only the presence of both keys is checked here; toDeepLink still returns null if their values
 * aren't numeric.
 */
private fun Uri.isLiveChatDeeplink(): Boolean {
    return host == "live_chat"
        && queryParameterNames.contains(DEEPLINK_QUERY_PAGE_ID)
        && queryParameterNames.contains(DEEPLINK_QUERY_USER_ID)
}

/**
 * Only https is accepted, so an http link with the same path matches nothing.
 */
private fun Uri.isLiveChatAppLink(): Boolean {
    // https://evrilin.com/fb<page-id>/chat/<user-id>
    return scheme == "https"
        && host == "evrilin.com"
        && pathSegments.size == 3
        && pathSegments[1] == "chat"
}

private fun Uri.isNotifyAdmin(): Boolean {
    return host == "notify_admin"
}

private fun Uri.isInvitation(): Boolean {
    // Both shapes are accepted, and the segment counts here are what make the positional indexing
    // in toDeepLink valid.
    return (host == "invitation" && pathSegments.size == 1) ||
        (host == "evrilin.com" && pathSegments.size == 2 && pathSegments[0] == "invitation")
}

private fun Uri.isStory(): Boolean {
    return scheme == "evrilin" &&
        host == "story" &&
        pathSegments.size == 1
}

private fun Uri.isTemplates(): Boolean {
    // The segment may be at any position and the host isn't checked.
    return pathSegments.contains(DEEPLINK_TEMPLATES_PATH)
}

private fun Uri.isAutomationPromo(): Boolean {
    return host == "automation_promo"
}

private fun Uri.isHome(): Boolean {
    // Path and query are ignored; only scheme and host decide.
    return scheme == "evrilin" &&
        host == "home"
}

private fun Uri.isFirstAutomation(): Boolean {
    return scheme == "evrilin" &&
        host == "first_automation"
}
