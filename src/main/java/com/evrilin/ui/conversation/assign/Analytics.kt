/*
 * Analytics extensions that record which chat agent option was chosen in an action sheet,
 * converting the page id to an account id parameter and passing the screen name through.
 */
package com.evrilin.ui.conversation.assign

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.ScreenNameParam

fun Analytics.trackActionSheetChatAgentSelected(pageId: Page.Id, screenNameParam: ScreenNameParam) {
    trackEvent(ActionSheet.ChatAgent.SelectedEvent(pageId.toAccountIdParam(), screenNameParam))
}

/**
 * Separate event for choosing the unassigned option rather than a specific agent.
 */
fun Analytics.trackActionSheetChatAgentUnassignedSelected(pageId: Page.Id, screenNameParam: ScreenNameParam) {
    trackEvent(
        ActionSheet.ChatAgent.UnassignedSelectedEvent(
            pageId.toAccountIdParam(),
            screenNameParam
        )
    )
}
