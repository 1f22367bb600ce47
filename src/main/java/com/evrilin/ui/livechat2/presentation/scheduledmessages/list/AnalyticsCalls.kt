/*
 * Gives each scheduled messages list menu event a plain function. The parameters come as bot,
 * subscriber, channel, but each extension call passes channel before subscriberId, so the order is
 * changed here and nowhere else.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics

// Call forms trackX(analytics, botId, subscriberId, channel) of the Analytics.trackX extensions in Analytics.kt.

fun trackScheduledMessagesListMenuOpened(analytics: Analytics, botId: Page.Id, subscriberId: User.Id, channel: ChannelId) =
    analytics.trackScheduledMessagesListMenuOpened(botId, channel, subscriberId)

/**
 * Swaps the arguments the same way as the menu-opened event, with channel second and subscriberId
 * third.
 */
fun trackScheduledMessagesListMenuDeleteClicked(analytics: Analytics, botId: Page.Id, subscriberId: User.Id, channel: ChannelId) =
    analytics.trackScheduledMessagesListMenuDeleteClicked(botId, channel, subscriberId)

/**
 * Swaps the arguments the same way, so all three list events pass channel in the second position.
 */
fun trackScheduledMessagesListMenuEditClicked(analytics: Analytics, botId: Page.Id, subscriberId: User.Id, channel: ChannelId) =
    analytics.trackScheduledMessagesListMenuEditClicked(botId, channel, subscriberId)
