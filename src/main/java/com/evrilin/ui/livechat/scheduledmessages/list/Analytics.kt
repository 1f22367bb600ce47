/*
 * Analytics extension functions that report actions on the scheduled-messages list menu: opening
 * it, and clicking delete or edit. Each one builds the matching generated LiveChat event and sends
 * it through trackEvent. All three map the page, user and channel ids to the account, sub and
 * channel parameters with the same converters.
 */
package com.evrilin.ui.livechat.scheduledmessages.list

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.LiveChat

fun Analytics.trackScheduledMessagesListMenuOpened(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}

/**
 * Sends the delete-click event, with its parameters filled the same way as the menu-opened event.
 */
fun Analytics.trackScheduledMessagesListMenuDeleteClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.Delete.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}

/**
 * Sends the edit-click event, with its parameters filled the same way as the other two events.
 */
fun Analytics.trackScheduledMessagesListMenuEditClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.Edit.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            channelParam = channelId.toChannelParam(),
        )
    )
}
