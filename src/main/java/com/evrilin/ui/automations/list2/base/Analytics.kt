/*
 * Reports the automation list's screen opens, taps, item-menu actions and delete confirmation as
 * generated analytics events, each carrying the page id converted to an account id parameter.
 * Every function is a one-shot extension on Analytics: it builds one event and calls trackEvent on
 * it, with no shared state and no required call order. Only the automation tap and the menu Edit
 * action add details about the automation beyond the page.
 */
package com.evrilin.ui.automations.list2.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAutomationBuilderTypeParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.DialogConfirmDeleteAutomation
import com.mobile.analytics.generated.FlowChannelsParam
import com.mobile.analytics.generated.FlowNameParam
import com.mobile.analytics.generated.MenuAutomationsList
import com.mobile.analytics.generated.NamespaceParam

fun Analytics.trackAutomationListOpened(pageId: Page.Id) {
    trackEvent(AutomationsList.OpenedEvent(accountIdParam = pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListNewClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.New.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListDefaultReplyClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.DefaultReply.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListFollowToDmClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.FollowToDm.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

fun Analytics.trackAutomationListConversationStarterClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.LanviNia.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

/**
 * Sends a different event per builder type. Basic-builder automations report their name and
 * channel names; both SyvoTro builder types report only the automation's namespace.
 */
fun Analytics.trackAutomationListAutomationClicked(
    pageId: Page.Id,
    automation : AutomationBo,
) {
    // This `when` is an expression assigned to a value, so it must cover every BuilderType. A new
    // builder type will not compile until it gets a branch here.
    val event : AutomationsList = when (automation.builderType) {
        BuilderType.BasicBuilder -> AutomationsList.Flow.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            flowNameParam = automation.name.toFlowNameParam(),
            flowChannelsParam = automation.channels.toFlowChannelsParam()
        )
        is BuilderType.WebSyvoTro, is BuilderType.NativeSyvoTro -> AutomationsList.SyvoTro.Flow.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(automation.namespace)
        )
    }
    trackEvent(
        event
    )
}

/**
 * Only the page id varies between calls. The channel is always Instagram and the automation type
 * is always Comment_post.
 */
fun Analytics.trackAutomationsListSyvoTroDraftClicked(
    pageId: Page.Id,
) {
    trackEvent(AutomationsList.SyvoTro.Finish.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        channelParam = ChannelId.Instagram.toChannelParam(),
        automationTypeParam = AutomationTypeParam.Comment_post
    ))
}

fun Analytics.trackAutomationListFolderClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.Folder.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}


/**
 * This function and the next two send the same RightIcon event. They differ only in the type
 * string: "flow", "default_reply" or "follow_to_dm".
 */
fun Analytics.trackAutomationListAutomationMenuClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.Item.RightIcon.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        typeParam = "flow".toTypeParam(),
    ))
}

fun Analytics.trackAutomationListDefaultReplyMenuClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.Item.RightIcon.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        typeParam = "default_reply".toTypeParam(),
    ))
}

fun Analytics.trackAutomationListFollowToDmMenuClicked(pageId: Page.Id) {
    trackEvent(AutomationsList.Item.RightIcon.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        typeParam = "follow_to_dm".toTypeParam(),
    ))
}

/**
 * Edit is the only menu event that also carries the automation's builder type. Rename, duplicate
 * and delete carry just the account id.
 */
fun Analytics.trackMenuAutomationListEditClicked(pageId: Page.Id, builderType: BuilderType) {
    trackEvent(MenuAutomationsList.Edit.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam()
    ))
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

fun Analytics.trackPredefinedTemplatesOpened(pageId: Page.Id) {
    trackEvent(AutomationsList.PredefinedTemplates.OpenedEvent(pageId.toAccountIdParam()))
}

/**
 * Wraps the automation name as given, without trimming or truncating it.
 */
private fun String.toFlowNameParam() : FlowNameParam = FlowNameParam(this)

/**
 * Sends each channel's `name`, in list order. An empty channel list yields an empty parameter
 * list.
 */
private fun List<ChannelId>.toFlowChannelsParam() : FlowChannelsParam = FlowChannelsParam(
    map { channelId -> channelId.name }
)
