/*
 * Analytics extensions that send action sheet events for the chat agent filter. Each one sends a
 * single event type, with the page id turned into an account id parameter and the screen name
 * turned into a parameter. The caller chooses which of the four to send for clearing the filter,
 * picking unassigned, picking an agent or picking the agent already selected.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ActionSheet

fun Analytics.trackActionSheetClearFilter(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ClearFilterEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

fun Analytics.trackActionSheetChatAgentUnassignedSelected(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ChatAgent.UnassignedSelectedEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

fun Analytics.trackActionSheetChatAgentSelected(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ChatAgent.SelectedEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

/**
 * Use this one instead of the plain selection event when the chosen agent is already the active
 * filter.
 */
fun Analytics.trackActionSheetSelectedChatAgentSelectedAgain(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.SelectedChatAgent.SelectedAgainEvent(pageId.toAccountIdParam(), screenName.toParam()))
}
