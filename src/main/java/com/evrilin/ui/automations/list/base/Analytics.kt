/*
 * Extension functions on Analytics that each build one event object and hand it to trackEvent,
 * covering the automation list, its item menu, the delete-confirmation dialog, predefined
 * templates and flow duplication. Every function takes the page id and converts it with
 * toAccountIdParam into the event's account id parameter. A few add more parameters built from
 * their other arguments or fixed in the code. No state is kept and no call order is needed: each
 * call emits exactly one event.
 */
package com.evrilin.ui.automations.list.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationFlow
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.DialogConfirmDeleteAutomation
import com.mobile.analytics.generated.FlowChannelsParam
import com.mobile.analytics.generated.FlowNameParam
import com.mobile.analytics.generated.MenuAutomationsList
import com.mobile.analytics.generated.NamespaceParam

fun Analytics.trackAutomationListOpened(pageId: Page.Id) {
    trackEvent(AutomationsList.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListClosed(pageId: Page.Id) {
    trackEvent(AutomationsList.ClosedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListNoFlows(pageId: Page.Id) {
    // The event class is named by its full path in com.mobile.analytics.event, not from the
    // generated package imported above.
    trackEvent(com.mobile.analytics.event.AutomationsList.NoFlowsEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListNewClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.New.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListDefaultReplyClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.DefaultReply.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListConversationStarterClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.LanviNia.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListFlowClicked(
    pageId: Page.Id,
    flowName: String,
    flowChannelIds: List<ChannelId>
) {
    // Flow name and channel ids are wrapped by the private helpers at the end of this file.
    // Channels keep list order, and an empty list still sends an empty parameter.
    trackEvent(AutomationsList.Flow.ClickedEvent(pageId.toAccountIdParam(), flowName.toFlowNameParam(), flowChannelIds.toFlowChannelsParam()))
}

fun Analytics.trackAutomationListSyvoTroFlowClicked(
    pageId: Page.Id,
    flowName: String
) {
    // The flow name is sent as a NamespaceParam here, not through toFlowNameParam as in the flow
    // click above.
    trackEvent(AutomationsList.SyvoTro.Flow.ClickedEvent(pageId.toAccountIdParam(), NamespaceParam(flowName)))
}

fun Analytics.trackAutomationsListSyvoTroFinishClicked(pageId: Page.Id) {
    // Channel and automation type are fixed to Instagram and Comment_post, whatever the page or
    // flow.
    trackEvent(
        AutomationsList.SyvoTro.Finish.ClickedEvent(
            pageId.toAccountIdParam(),
            ChannelId.Instagram.toChannelParam(),
            AutomationTypeParam.Comment_post
        )
    )
}

fun Analytics.trackAutomationListFolderClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.Folder.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * The type string goes through toTypeParam unchanged by this function, so its allowed values are
 * set by that converter.
 */
fun Analytics.trackAutomationListRightIconClicked(pageId: Page.Id, type: String) {
    trackEvent(AutomationsList.Item.RightIcon.ClickedEvent(pageId.toAccountIdParam(), type.toTypeParam()))
}

fun Analytics.trackMenuAutomationListOpenWebViewClicked(pageId: Page.Id) {
    trackEvent(MenuAutomationsList.OpenWebview.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMenuAutomationListRenameClicked(pageId: Page.Id) {
    trackEvent(MenuAutomationsList.Rename.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMenuAutomationListDuplicateClicked(pageId: Page.Id) {
    trackEvent(MenuAutomationsList.Duplicate.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMenuAutomationListDeleteClicked(pageId: Page.Id) {
    trackEvent(MenuAutomationsList.Delete.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackDialogConfirmDeleteAutomationAcceptClicked(pageId: Page.Id) {
    trackEvent(DialogConfirmDeleteAutomation.Accept.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackDialogConfirmDeleteAutomationDeclineClicked(pageId: Page.Id) {
    trackEvent(DialogConfirmDeleteAutomation.Decline.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackPredefinedTemplatesOpened(pageId: Page.Id) {
    trackEvent(AutomationsList.PredefinedTemplates.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackPredefinedTemplatesAllTemplatesClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.PredefinedTemplates.AllTemplatesClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackDuplicateFlowUpgradeToProClicked(pageId: Page.Id) {
    // Like the no-flows event, this one comes from com.mobile.analytics.event by full path.
    trackEvent(com.mobile.analytics.event.AutomationFlow.Duplicate.UpgradeToProClickedEvent(pageId.toAccountIdParam()))
}

private fun String.toFlowNameParam() = FlowNameParam(this)
/**
 * Maps each ChannelId to its name, so a list of Instagram and another channel becomes a
 * two-element list of those names.
 */
private fun List<ChannelId>.toFlowChannelsParam() = FlowChannelsParam(map { it.name })
