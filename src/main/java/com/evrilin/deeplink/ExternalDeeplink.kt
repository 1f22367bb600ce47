/*
 * Turns an incoming Android Uri into one ExternalDeeplink case, or null when it fits none or lacks
 * required values. toExternalDeeplink tries private predicates on scheme, host and path segments
 * in a fixed order, and the first that holds picks a branch that reads query parameters or path
 * segments. Numeric ids are parsed as Long and turned back into strings before wrapping in Page.Id
 * or User.Id. Every unmatched Uri and several failed parses are reported to HealthMetricsTracker
 * with the Uri's string form.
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
import com.evrilin.android.ex.getQueryParametersMap
import com.evrilin.kotlin.ex.fastLazy

/**
 * Each case is one destination a link can open; objects carry no data, and data classes carry the
 * values parsed from the Uri.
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

    data class Conversation(
        val pageId: Page.Id,
        val userId: User.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null
    ) : ExternalDeeplink()

    /**
     * Holds every query parameter of the redirect Uri as passed through, without checking any key.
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

/**
 * matches() needs a full match, so a subdomain is required. "app.evrilin.com" passes, while bare
 * "evrilin.com" and "app.evrilin.com.x" do not.
 */
private val evrilinHostRegex by fastLazy { Regex(".*\\.evrilin\\.com") }


/**
 * Query parameter name holding the flow namespace in flow_stats links.
 */
const val DEEPLINK_FLOW_NAMESPACE = "flow"

/**
 * Branches are checked top to bottom and the first true predicate wins, so a Uri fitting two of
 * them, such as host live_chat with both ids plus a templates path segment, gets the earlier case.
 */
fun Uri.toExternalDeeplink(): ExternalDeeplink? {
    return when {
        isHome() -> {
            ExternalDeeplink.Home
        }

        isLiveChatDeeplink() -> {
            // A page or user id that is absent or not a Long returns null at once, with no health
            // report; "007" would become "7" after the round trip through Long.
            val pageId = (getQueryParameter(DEEPLINK_QUERY_PAGE_ID)?.toLongOrNull() ?: return null)
                .let { Page.Id(it.toString()) }
            val userId = (getQueryParameter(DEEPLINK_QUERY_USER_ID)?.toLongOrNull() ?: return null)
                .let { User.Id(it.toString()) }
            val channelId = getQueryParameter(DEEPLINK_QUERY_CHANNEL)
                ?.let(ChannelId::of)

            ExternalDeeplink.Conversation(pageId, userId, channelId)
        }

        isLiveChatAppLink() -> {
            val pageId =
                (pathSegments.getOrNull(0)?.removePrefix("fb")?.toLongOrNull()?.toString() ?: return null)
                    .let(Page::Id)
            val userId = (pathSegments.getOrNull(2)?.toLongOrNull()?.toString() ?: return null)
                .let(User::Id)
            val channelId = getQueryParameter("channel")?.let(ChannelId::of)
            // A messageID that is not a Long is dropped rather than failing the link.
            val messageId = getQueryParameter("messageID")?.toLongOrNull()?.let(Message::Id)
            ExternalDeeplink.Conversation(pageId, userId, channelId, messageId)
        }

        isNotifyAdmin() -> {
            val pageId = (getQueryParameter(DEEPLINK_QUERY_PAGE_ID)?.toLongOrNull() ?: return null)
                .let { Page.Id(it.toString()) }
            val userId = (getQueryParameter(DEEPLINK_QUERY_USER_ID)?.toLongOrNull() ?: return null)
                .let { User.Id(it.toString()) }

            ExternalDeeplink.NotifyAdmin(pageId, userId)
        }

        isInvitation() -> {
            val code = if (host == "invitation" && pathSegments.size == 1) {
                pathSegments[0]
            } else if (hasEvrilinHost() && pathSegments.size == 2) {
                pathSegments[1]
            } else {
                HealthMetricsTracker.trackDeeplinkParsingException(toString())
                return null
            }
            ExternalDeeplink.Invitation(code)
        }

        isStory() -> {
            // isStory guarantees exactly one segment, so only a non-integer value reaches the
            // reporting path.
            ExternalDeeplink.Story(pathSegments.firstOrNull()?.toIntOrNull() ?: run {
                HealthMetricsTracker.trackDeeplinkParsingException(toString())
                return null
            })
        }

        isTemplates() -> {
            // Any source other than the Stories name, including none, falls back to
            // AutomationList.
            val source = if (getQueryParameter(DEEPLINK_QUERY_SOURCE) == ScreenName.Stories.name) {
                ScreenName.Stories
            } else {
                ScreenName.AutomationList
            }
            ExternalDeeplink.Templates(source)
        }

        isAutomationPromo() -> {
            val id = getQueryParameter(DEEPLINK_QUERY_ID)
                ?.toLongOrNull()
            // ChannelId.of receives the raw value, which is null when the parameter is missing;
            // the check below rejects the link when the result is ChannelId.Unknown.
            val channelId = ChannelId.of(getQueryParameter(DEEPLINK_QUERY_CHANNEL))

            if (id == null || channelId is ChannelId.Unknown) {
                HealthMetricsTracker.trackDeeplinkParsingException(toString())
                return null
            }
            ExternalDeeplink.AutomationPromo(channelId = channelId, quickCampaignId = id)
        }

        isFirstAutomation() -> {
            ExternalDeeplink.FirstAutomation
        }

        isInstagramOAuth() -> {
            val params = getQueryParametersMap()
            ExternalDeeplink.InstagramOauth(params)
        }

        isTikTokOAuth() -> {
            val params = getQueryParametersMap()
            ExternalDeeplink.TikTokOauth(params)
        }

        isAutomationResults() -> {
            // Results links carry the page id under acc_id and need both it and the flow
            // namespace.
            val pageId = getQueryParameter("acc_id")?.toLongOrNull()?.let { Page.Id(it.toString()) }
            val flowNs = getQueryParameter(DEEPLINK_FLOW_NAMESPACE)
            if (pageId == null || flowNs == null) {
                HealthMetricsTracker.trackDeeplinkParsingException(toString())
                return null
            }
            ExternalDeeplink.AutomationResults(pageId = pageId, flowNamespace = flowNs)
        }

        else -> {
            HealthMetricsTracker.trackDeeplinkParsingException(toString())
            null
        }
    }
}

/**
 * Requires both ids only to be present by name; their format is checked later in the branch.
 */
private fun Uri.isLiveChatDeeplink(): Boolean {
    return host == "live_chat" &&
        queryParameterNames.contains(DEEPLINK_QUERY_PAGE_ID) &&
        queryParameterNames.contains(DEEPLINK_QUERY_USER_ID)
}

private fun Uri.isLiveChatAppLink(): Boolean {
    // Matches only three-segment https paths with chat in the middle on an evrilin.com subdomain.
    return scheme == "https" && hasEvrilinHost() && pathSegments.size == 3 && pathSegments[1] == "chat"
}

private fun Uri.isNotifyAdmin(): Boolean {
    return host == "notify_admin"
}

private fun Uri.isInvitation(): Boolean {
    // && binds tighter than ||. This accepts either <scheme>://invitation/<code> or a EvriLin
    // subdomain with /invitation/<code>.
    return host == "invitation" && pathSegments.size == 1 ||
        hasEvrilinHost() && pathSegments.size == 2 && pathSegments[0] == "invitation"
}

private fun Uri.isStory(): Boolean {
    return scheme == "evrilin" && host == "story" && pathSegments.size == 1
}

private fun Uri.isTemplates(): Boolean {
    // Looks at every segment and ignores scheme and host, so any Uri reaching this check with that
    // segment qualifies.
    return pathSegments.contains(DEEPLINK_TEMPLATES_PATH)
}

private fun Uri.isAutomationPromo(): Boolean {
    return host == "automation_promo"
}

private fun Uri.isHome(): Boolean {
    return scheme == "evrilin" && host == "home"
}

private fun Uri.isFirstAutomation(): Boolean {
    return scheme == "evrilin" && host == "first_automation"
}

private fun Uri.isInstagramOAuth(): Boolean {
    return scheme == "evrilin" && host == "instagramOAuth"
}

private fun Uri.isTikTokOAuth(): Boolean {
    return scheme == "evrilin" && host == "tiktokOAuth"
}

private fun Uri.isAutomationResults(): Boolean {
    return scheme == "evrilin" && host == "flow_stats"
}

private fun Uri.hasEvrilinHost(): Boolean {
    // A Uri without a host gives null here, which is not equal to true, so the result is false.
    return host?.matches(evrilinHostRegex) == true
}
