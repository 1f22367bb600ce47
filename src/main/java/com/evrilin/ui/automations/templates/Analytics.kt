/*
 * Extension functions on Analytics that turn templates-list screen actions into generated, typed
 * events and send each with trackEvent. Every function converts the page id into the account
 * parameter, then adds whatever else its event carries: a source screen, a channel, an automation
 * type or a quick-campaign id. The functions share no state, and each call sends at most one
 * event. Only the automation-click path branches. It first filters the payload down to four TikTok
 * and WhatsApp values, then passes it through the private channel and automation-type mappers.
 */
package com.evrilin.ui.automations.templates

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParams
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.ChannelParam
import com.mobile.analytics.generated.TemplatesList

fun Analytics.trackTemplatesListAutomationClicked(
    pageId: Page.Id,
    payload: TemplatesPayload,
) {
    // Payloads outside these four return without sending anything. This guard is also what keeps
    // toAutomationTypeParam away from its throwing branch, because all four values are mapped
    // there.
    if (payload !in listOf(
            TemplatesPayload.TikTokKeywords,
            TemplatesPayload.TikTokDefaultReply,
            TemplatesPayload.WhatsAppKeywords,
            TemplatesPayload.WhatsAppDefaultReply
        ))
        return

    trackEvent(
        TemplatesList.Automations.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = payload.toChannelParam(),
            automationTypeParam = payload.toAutomationTypeParam(),
        )
    )
}

/**
 * Reports only the first of the payload's channels, so a payload with several channels is counted
 * under one of them. If channels is empty, first() throws NoSuchElementException.
 */
private fun TemplatesPayload.toChannelParam(): ChannelParam =
    channels.first().toChannelParam()


/**
 * Maps each payload by kind rather than by channel, so TikTokKeywords and WhatsAppKeywords both
 * become Keywords. Any payload not listed reaches throwArgumentEx, so a new payload added to the
 * guard above must also be added here.
 */
private fun TemplatesPayload.toAutomationTypeParam(): AutomationTypeParam {
    return when (this) {
        TemplatesPayload.TikTokKeywords,
        TemplatesPayload.WhatsAppKeywords -> AutomationTypeParam.Keywords

        TemplatesPayload.TikTokDefaultReply,
        TemplatesPayload.WhatsAppDefaultReply -> AutomationTypeParam.Default_reply

        else -> throwArgumentEx()
    }
}

/**
 * Records the screen the click came from as the source parameter.
 */
fun Analytics.trackTemplatesListIgLanviNiaClicked(
    pageId: Page.Id,
    source: ScreenName,
) {
    trackEvent(
        TemplatesList.IgLanviNia.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = source.toSourceParam(),
        )
    )
}

fun Analytics.trackTemplatesListIgDefaultReplyClicked(
    pageId: Page.Id,
    source: ScreenName,
) {
    trackEvent(
        TemplatesList.IgDefaultReply.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = source.toSourceParam(),
        )
    )
}

fun Analytics.trackTemplatesListIgKeywordsClicked(pageId: Page.Id) {
    trackEvent(
        TemplatesList.IgKeywords.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
        )
    )
}

/**
 * The screen passed in is sent as the source parameter, the same way the click events send theirs.
 */
fun Analytics.trackTemplatesListOpened(
    pageId: Page.Id,
    screenName: ScreenName,
) {
    trackEvent(
        TemplatesList.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = screenName.toSourceParam(),
        )
    )
}

fun Analytics.trackTemplatesListClosed(pageId: Page.Id) {
    trackEvent(
        TemplatesList.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackTemplatesListStoryReplyClicked(pageId: Page.Id) {
    trackEvent(
        TemplatesList.IgStoryReply.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackTemplatesListIgFollowToDmClicked(pageId: Page.Id) {
    trackEvent(
        TemplatesList.FollowToDm.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * The channel and automation type here come from fixed values, Instagram and Comment_post, rather
 * than from any argument.
 */
fun Analytics.trackTemplatesListSyvoTroCgtClicked(pageId: Page.Id) {
    trackEvent(
        TemplatesList.SyvoTro.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = ChannelId.Instagram.toChannelParam(),
            automationTypeParam = AutomationTypeParam.Comment_post,
        )
    )
}

/**
 * The raw campaign id is converted with toCampaignIdParams before it is sent.
 */
fun Analytics.trackTemplatesListQuickCampaignClick(
    pageId: Page.Id,
    campaignId: Long,
) {
    trackEvent(
        TemplatesList.QuickCampaignClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            campaignIdParam = campaignId.toCampaignIdParams(),
        )
    )
}
