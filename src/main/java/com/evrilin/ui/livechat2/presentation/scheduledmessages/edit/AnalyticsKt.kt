/*
 * Extension functions on Analytics that report edits to scheduled messages: save clicked, save
 * failed and delete clicked. Each one turns the page, user and channel ids into account, sub and
 * channel parameters and passes a single event object to trackEvent. The three differ only in the
 * event class they build. Nothing is returned, and no function checks the ids.
 */
@file:JvmName("AnalyticsKt")

package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.LiveChat

fun Analytics.trackScheduledMessageEditSaveClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    // The page id fills the account parameter and the user id fills the sub parameter, so callers
    // must pass the ids by their types and not in the order of the event's fields.
    trackEvent(
        LiveChat.ScheduledMessageEdit.Save.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}

fun Analytics.trackScheduledMessageEditSaveError(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    trackEvent(
        LiveChat.ScheduledMessageEdit.Save.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}

fun Analytics.trackScheduledMessageEditDeleteClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    trackEvent(
        LiveChat.ScheduledMessageEdit.Delete.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}
