/*
 * Extension functions on Analytics that report three interactions with the scheduled-messages list
 * menu: opening it, and clicking its delete and its edit entry. Each one takes the same page,
 * channel and user identifiers, converts them into account, channel and sub-id parameters, and
 * sends one LiveChat event through trackEvent. They share no state and need no call order.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.LiveChat

fun Analytics.trackScheduledMessagesListMenuOpened(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id
) {
    // The mapping here (page to account, channel to channel, user to sub-id) is the same in all
    // three functions; only the event class differs.
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam(),
            subIdParam = userId.toSubIdParam()
        )
    )
}

fun Analytics.trackScheduledMessagesListMenuDeleteClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id
) {
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.Delete.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam(),
            subIdParam = userId.toSubIdParam()
        )
    )
}

fun Analytics.trackScheduledMessagesListMenuEditClicked(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id
) {
    trackEvent(
        LiveChat.ScheduledMessagesList.Menu.Edit.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channelId.toChannelParam(),
            subIdParam = userId.toSubIdParam()
        )
    )
}
