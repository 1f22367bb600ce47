/*
 * Extension functions on Analytics that report three actions on the scheduled-message edit screen:
 * a save click, a failed save and a delete click. Each function builds the matching generated
 * LiveChat event from the same three ids and passes it to trackEvent. The page id becomes the
 * account param, the user id the sub param, and the channel id the channel param. None of them
 * keeps state or depends on call order.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.LiveChat

fun Analytics.trackScheduledMessageEditSaveClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) = trackEvent(
    LiveChat.ScheduledMessageEdit.Save.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        channelParam = channelId.toChannelParam()
    )
)

/**
 * Uses the same parameter mapping as the save click; only the event type differs.
 */
fun Analytics.trackScheduledMessageEditSaveError(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) = trackEvent(
    LiveChat.ScheduledMessageEdit.Save.ErrorEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        channelParam = channelId.toChannelParam()
    )
)

fun Analytics.trackScheduledMessageEditDeleteClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) = trackEvent(
    LiveChat.ScheduledMessageEdit.Delete.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam(),
        channelParam = channelId.toChannelParam()
    )
)
