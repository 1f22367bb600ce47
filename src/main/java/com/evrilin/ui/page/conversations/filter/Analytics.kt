/*
 * Extension functions that log action-sheet analytics events. Each one turns the page id into an
 * account id parameter and passes the screen name through unchanged.
 */
package com.evrilin.ui.page.conversations.filter

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.ScreenNameParam

fun Analytics.trackActionSheetClearFilter(pageId: Page.Id, screenNameParam: ScreenNameParam) {
    trackEvent(ActionSheet.ClearFilterEvent(pageId.toAccountIdParam(), screenNameParam))
}

/**
 * Emits the event for choosing the chat agent that is already selected.
 */
fun Analytics.trackActionSheetSelectedChatAgentSelectedAgain(pageId: Page.Id, screenNameParam: ScreenNameParam) {
    trackEvent(ActionSheet.SelectedChatAgent.SelectedAgainEvent(pageId.toAccountIdParam(), screenNameParam))
}
