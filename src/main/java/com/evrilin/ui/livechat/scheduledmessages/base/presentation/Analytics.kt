/*
 * Adds one Analytics extension that reports, as a LiveChat event, that the scheduled-messages info
 * banner was shown.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.LiveChat

fun Analytics.trackScheduledMessagesInfoShown(
    pageId: Page.Id,
    channelId: ChannelId,
    userId: User.Id,
) {
    // The event takes account, sub and channel parameters in that order, not in this function's
    // page, channel, user order.
    trackEvent(
        LiveChat.ScheduledMessagesInfo.ShowEvent(pageId.toAccountIdParam(), userId.toSubIdParam(), channelId.toChannelParam())
    )
}
