/*
 * Analytics extension functions for live chat screens that build generated event objects and pass
 * them to trackEvent. Each event carries the page id converted with toAccountIdParam. Filter,
 * assignee and label values go through the toParam helpers in ParamsEx, and the AI action source
 * goes through the private mapping at the end of this file. Dialog list opening and the filter
 * button each send two events.
 */
package com.evrilin.ui.livechat

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AiEnableActionSourceParam
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.Message
import com.mobile.analytics.generated.StatusParam

fun Analytics.trackMessageLongPressShareMessageClicked(pageId: Page.Id) {
    val event = Message.LongPress.ShareMessage.ClickedEvent(pageId.toAccountIdParam())
    trackEvent(event)
}

/**
 * Sends a DialogList open event with only the account id, then a LiveChat event that adds the
 * status, assignee and label filters. An assignee of NoFilter and a null labelId both leave their
 * params null.
 */
fun Analytics.trackDialogListOpen(
    pageId: Page.Id,
    filters: ConversationFilterBo,
    labelId: ConversationLabelBo.Id?,
) {
    val event = DialogList.OpenEvent(pageId.toAccountIdParam())
    trackEvent(event)

    val liveChatEvent = LiveChat.DialogList.OpenedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        statusIdFilterParam = filters.status.toParam(),
        assigneeIdFilterParam = filters.assignee.toParam(),
        labelIdFilterParam = labelId?.toParam()
    )
    trackEvent(liveChatEvent)
}

fun Analytics.trackConversationsStatusPickerClicked(
    pageId: Page.Id
) {
    val event = LiveChat.DialogList.StatusFilter.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
    trackEvent(event)
}

fun Analytics.trackConversationsStatusSelected(
    pageId: Page.Id,
    status: ConversationFilterBo.Status,
) {
    val event = LiveChat.DialogList.StatusFilter.SelectedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        statusIdFilterParam = status.toParam()
    )
    trackEvent(event)
}

/**
 * The status is sent as its title string wrapped in StatusParam, followed by a second LiveChat
 * event that carries only the account id.
 */
fun Analytics.trackDialogListFilterButtonClicked(
    pageId: Page.Id,
    status: Conversation.Status,
) {
    val event = DialogList.FilterButton.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        statusParam = StatusParam(status.title)
    )
    trackEvent(event)


    val liveChatEvent = LiveChat.DialogList.FilterMenuButton.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
    )
    trackEvent(liveChatEvent)
}

/**
 * A null labelId sends the event with a null label param.
 */
fun Analytics.trackDialogListLabelSelected(
    pageId: Page.Id,
    labelId: ConversationLabelBo.Id?,
) {
    val event = LiveChat.DialogList.Label.SelectedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        labelIdFilterParam = labelId?.toParam()
    )
    trackEvent(event)
}

fun Analytics.trackDialogListLabelAiEnableActionClicked(
    pageId: Page.Id,
    labelId: ConversationLabelBo.Id,
    source: AiLabelEnableActionSource,
) {
    val event = LiveChat.DialogList.Label.AiEnableAction.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        labelIdFilterParam = labelId.toParam(),
        sourceParam = source.toParam()
    )
    trackEvent(event)
}

/**
 * The when covers every enum constant with no else branch, so adding a source fails compilation
 * until it gets a param here.
 */
private fun AiLabelEnableActionSource.toParam(): AiEnableActionSourceParam {
    return when (this) {
        AiLabelEnableActionSource.Banner -> AiEnableActionSourceParam.Banner
        AiLabelEnableActionSource.EmptyState -> AiEnableActionSourceParam.EmptyState
    }
}
