/*
 * Extension functions on Analytics that send action-sheet and chat-agent filter events. Each one
 * builds a generated event object, converts the page to an account id parameter, adds either the
 * screen name or the chosen assignee as a parameter, and passes the result to trackEvent. Nothing
 * is returned, and the only state used is the Analytics receiver.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.LiveChat
import com.evrilin.ui.livechat.toParam as toLiveChatParam

fun Analytics.trackActionSheetClearFilter(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ClearFilterEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

fun Analytics.trackActionSheetChatAgentUnassignedSelected(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ChatAgent.UnassignedSelectedEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

fun Analytics.trackActionSheetChatAgentSelected(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(ActionSheet.ChatAgent.SelectedEvent(pageId.toAccountIdParam(), screenName.toParam()))
}

fun Analytics.trackActionSheetSelectedChatAgentSelectedAgain(pageId: Page.Id, screenName: ScreenName) {
    trackEvent(
        ActionSheet.SelectedChatAgent.SelectedAgainEvent(
            pageId.toAccountIdParam(),
            screenName.toParam()
        )
    )
}

/**
 * The second argument is built by toLiveChatParam, the aliased import of the live chat toParam. It
 * converts the Assignee, while every other function here passes screenName to the analytics
 * toParam.
 */
fun Analytics.trackFilterAssigneeSelected(pageId: Page.Id, assignee: ConversationFilterBo.Assignee) {
    trackEvent(
        LiveChat.DialogList.ChatAgentFilter.SelectedEvent(
            pageId.toAccountIdParam(),
            assignee.toLiveChatParam(),
        )
    )
}
