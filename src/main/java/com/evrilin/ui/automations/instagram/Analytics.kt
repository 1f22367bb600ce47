/*
 * Extension functions on Analytics that report Instagram campaign-type events: opening the screen,
 * and tapping comment reply or story reply. Each event carries the page id, converted by
 * toAccountIdParam.
 */
package com.evrilin.ui.automations.instagram

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.InstagramCampaignType

fun Analytics.trackCampaignTypeOpened(pageId: Page.Id) {
    trackEvent(InstagramCampaignType.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackCampaignTypeCommentReplyClicked(pageId: Page.Id) {
    trackEvent(InstagramCampaignType.CommentReply.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackCampaignTypeStoryReplyClicked(pageId: Page.Id) {
    trackEvent(InstagramCampaignType.StoryReply.ClickedEvent(pageId.toAccountIdParam()))
}
