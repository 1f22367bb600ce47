/*
 * Extension functions on Analytics that turn promo-screen interactions into generated analytics
 * events, each calling trackEvent once with an event built from the page id as an account-id
 * parameter plus, where given, channel, source screen, campaign id or pro-status reason. The
 * default-reply and keyword setup clicks branch on channel: TikTok and Whatsapp send the shared
 * setup-template event tagged with channel and automation type, and every other channel sends a
 * promo-specific event. No state is kept between calls.
 */
package com.evrilin.ui.automations.promo

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toBlockTypeParam
import com.evrilin.analytics.toCampaignIdParams
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.host.base.domain.FlowValidator
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.AutomationsPromo
import com.mobile.analytics.generated.AutomationsSetupTemplate
import com.mobile.analytics.generated.QuickCampaignPromo

/**
 * A TikTok or Whatsapp channel yields AutomationsSetupTemplate.ClickedEvent with automation_type
 * Default_reply and the channel converted by toChannelParam; any other ChannelId reaches the else
 * branch and sends AutomationsPromo.DefaultReply.Setup.ClickedEvent, which carries only the
 * account id.
 */
fun Analytics.trackAutomationsPromoDefaultReplySetupClicked(pageId: Page.Id, channel: ChannelId) = when (channel) {
    is ChannelId.TikTok -> trackEvent(
        AutomationsSetupTemplate.ClickedEvent(
            account_id = pageId.toAccountIdParam(),
            channel = channel.toChannelParam(),
            automation_type = AutomationTypeParam.Default_reply
        )
    )
    is ChannelId.Whatsapp -> trackEvent(
        AutomationsSetupTemplate.ClickedEvent(
            account_id = pageId.toAccountIdParam(),
            channel = channel.toChannelParam(),
            automation_type = AutomationTypeParam.Default_reply
        )
    )

    else -> trackEvent(
        AutomationsPromo.DefaultReply.Setup.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * Only the account id is attached; no channel is sent.
 */
fun Analytics.trackAutomationsPromoLanviNiaSetupClicked(pageId: Page.Id) = trackEvent(
    AutomationsPromo.LanviNia.Setup.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

/**
 * Pairs with the setup click above but records the view action instead.
 */
fun Analytics.trackAutomationsPromoLanviNiaViewClicked(pageId: Page.Id) = trackEvent(
    AutomationsPromo.LanviNia.View.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

/**
 * Same channel split as the default-reply setup click, with Keywords as the automation type for
 * TikTok and Whatsapp; other channels send AutomationsPromo.Keywords.Setup.ClickedEvent.
 */
fun Analytics.trackAutomationsPromoKeywordsSetupClicked(pageId: Page.Id, channel: ChannelId) = when (channel) {
    is ChannelId.TikTok -> trackEvent(
        AutomationsSetupTemplate.ClickedEvent(
            account_id = pageId.toAccountIdParam(),
            channel = channel.toChannelParam(),
            automation_type = AutomationTypeParam.Keywords
        )
    )
    is ChannelId.Whatsapp -> trackEvent(
        AutomationsSetupTemplate.ClickedEvent(
            account_id = pageId.toAccountIdParam(),
            channel = channel.toChannelParam(),
            automation_type = AutomationTypeParam.Keywords
        )
    )
    else -> trackEvent(
        AutomationsPromo.Keywords.Setup.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * The screen the promo was opened from is mapped through toSourceParam.
 */
fun Analytics.trackAutomationsPromoOpened(
    pageId: Page.Id,
    screenName: ScreenName
) = trackEvent(
    AutomationsPromo.OpenedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        sourceParam = screenName.toSourceParam()
    )
)

/**
 * Records only the account id on close.
 */
fun Analytics.trackAutomationsPromoClosed(pageId: Page.Id) = trackEvent(
    AutomationsPromo.ClosedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

/**
 * Sends a single account-id event with no channel branching.
 */
fun Analytics.trackAutomationsPromoStoryReplySetupClicked(pageId: Page.Id) = trackEvent(
    AutomationsPromo.StoryReply.Setup.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

/**
 * Sends the feed-comment setup event with no channel branching.
 */
fun Analytics.trackAutomationsPromoFeedCommentSetupClicked(pageId: Page.Id) = trackEvent(
    AutomationsPromo.FeedComment.Setup.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

/**
 * The ProStatusNeeded reason from FlowValidator is mapped through toBlockTypeParam so the upgrade
 * choice is tagged with the reason for the alert.
 */
fun Analytics.trackAutomationsPromoFeedCommentProFeatureAlertUpgradeToProClicked(pageId: Page.Id, reason: FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason) = trackEvent(
    AutomationsPromo.FeedComment.ProFeatureAlert.UpgradeToPro.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        blockTypeParam = reason.toBlockTypeParam()
    )
)

/**
 * The counterpart to the upgrade click, tagged with the same block-type mapping of the reason.
 */
fun Analytics.trackAutomationsPromoFeedCommentProFeatureAlertCancelClicked(pageId: Page.Id, reason: FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason) = trackEvent(
    AutomationsPromo.FeedComment.ProFeatureAlert.Cancel.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        blockTypeParam = reason.toBlockTypeParam()
    )
)

/**
 * The Long campaign id is converted with toCampaignIdParams and sent with the account id and the
 * source screen.
 */
fun Analytics.trackQuickCampaignAutomationsPromoOpened(
    pageId: Page.Id,
    campaignId: Long,
    source: ScreenName
) = trackEvent(
    QuickCampaignPromo.OpenedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        sourceParam = source.toSourceParam(),
        campaignIdParam = campaignId.toCampaignIdParams()
    )
)

/**
 * Unlike the opened event, this carries no source screen.
 */
fun Analytics.trackQuickCampaignActionClicked(
    pageId: Page.Id,
    campaignId: Long
) = trackEvent(
    QuickCampaignPromo.Action.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        campaignIdParam = campaignId.toCampaignIdParams()
    )
)

/**
 * Sends the account id and campaign id only, with no source screen.
 */
fun Analytics.trackQuickCampaignNeedIg(
    pageId: Page.Id,
    campaignId: Long
) = trackEvent(
    QuickCampaignPromo.NeedIgEvent(
        accountIdParam = pageId.toAccountIdParam(),
        campaignIdParam = campaignId.toCampaignIdParams()
    )
)
