/*
 * Extension functions on Analytics for the default-reply automation screens. Each builds one event
 * object for a single UI action and hands it to trackEvent. The page id is converted with
 * toAccountIdParam before it is placed in the event.
 */
package com.evrilin.ui.automations.defaultreply

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.IgDefaultReply
import com.mobile.analytics.event.RemoveDraft
import com.mobile.analytics.event.UnsupportedTriggersError

fun Analytics.trackIgDefaultReplyUnsupportedTriggersOpened(pageId: Page.Id) {
    trackEvent(IgDefaultReply.UnsupportedTriggers.OpenedEvent(pageId.toAccountIdParam()))
}

/**
 * Confirm and cancel below send separate event classes, so the two outcomes of removing a draft
 * are counted apart.
 */
fun Analytics.trackRemoveDraftConfirmClicked(pageId: Page.Id) {
    trackEvent(RemoveDraft.Confirm.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackRemoveDraftCancelClicked(pageId: Page.Id) {
    trackEvent(RemoveDraft.Cancel.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackIgDefaultReplyEditClosed(pageId: Page.Id) {
    trackEvent(IgDefaultReply.Edit.ClosedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackIgDefaultReplyEditApplyClicked(pageId: Page.Id) {
    trackEvent(IgDefaultReply.Edit.Apply.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUnsupportedTriggersErrorCreateNewFlowClicked(pageId: Page.Id) {
    trackEvent(UnsupportedTriggersError.СreateNewFlow.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Connect and Later each send their own event, so both choices on the not-connected prompt are
 * recorded.
 */
fun Analytics.trackIgDefaultReplyIgIsntConnectedConnectClicked(pageId: Page.Id) {
    trackEvent(IgDefaultReply.IgIsntConnected.Connect.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackIgDefaultReplyIgIsntConnectedLaterClicked(pageId: Page.Id) {
    trackEvent(IgDefaultReply.IgIsntConnected.Later.ClickedEvent(pageId.toAccountIdParam()))
}
