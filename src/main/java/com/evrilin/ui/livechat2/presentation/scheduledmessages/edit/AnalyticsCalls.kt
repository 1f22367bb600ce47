/*
 * Gives each scheduled-message edit event a plain function that takes Analytics as its first
 * argument and passes page, channel and user through in the same order.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics

// Call forms trackX(analytics, ...) of the Analytics.trackX extensions in AnalyticsKt.kt.

fun trackScheduledMessageEditSaveClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, userId: User.Id) =
    analytics.trackScheduledMessageEditSaveClicked(pageId, channelId, userId)

/**
 * Takes the same page, channel and user as the save-click event, so a save click and its failure
 * report the same identifiers.
 */
fun trackScheduledMessageEditSaveError(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, userId: User.Id) =
    analytics.trackScheduledMessageEditSaveError(pageId, channelId, userId)

/**
 * Passes arguments through in the same order as the two save events.
 */
fun trackScheduledMessageEditDeleteClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, userId: User.Id) =
    analytics.trackScheduledMessageEditDeleteClicked(pageId, channelId, userId)
