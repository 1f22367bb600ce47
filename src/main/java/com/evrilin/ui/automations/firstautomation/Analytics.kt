/*
 * Extension functions on Analytics that each build one FirstAutomation event and hand it to
 * trackEvent. Together they cover the select-business, messages, edit-message and is-ready steps.
 * Every event carries the page id, converted by toAccountIdParam. Some events also carry the
 * business type, a message index or per-message flags. The functions hold no state and need no
 * call order among themselves.
 */
package com.evrilin.ui.automations.firstautomation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toBusinessTypeIdParam
import com.evrilin.analytics.toEditedMessagesCountParam
import com.evrilin.analytics.toEditedMessagesParam
import com.evrilin.analytics.toEditingMessageIndexParam
import com.evrilin.analytics.toEnabledMessagesCountParam
import com.evrilin.analytics.toEnabledMessagesParam
import com.evrilin.analytics.toIsEditingAutomationParam
import com.evrilin.analytics.toIsMessageEditedParam
import com.evrilin.analytics.toIsMessageEnabledParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.FirstAutomation

fun Analytics.trackFirstAutomationSelectBusinessOpened(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.SelectBusiness.OpenedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationSelectBusinessLoadingError(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.SelectBusiness.LoadingErrorEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationSelectBusinessSkipClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.SelectBusiness.Skip.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * businessType arrives as a raw String and goes through toBusinessTypeIdParam. Nothing here checks
 * it against a known set of types.
 */
fun Analytics.trackFirstAutomationSelectBusinessSelected(pageId: Page.Id, businessType: String) {
    trackEvent(
        FirstAutomation.SelectBusiness.SelectedEvent(
            pageId.toAccountIdParam(),
            businessType.toBusinessTypeIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationMessagesOpened(
    pageId: Page.Id,
    isEdit: Boolean
) {
    // isEdit is sent through toIsEditingAutomationParam, so one opened event covers both the
    // editing and the non-editing case.
    trackEvent(
        FirstAutomation.Messages.OpenedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditingAutomationParam()
        )
    )
}

fun Analytics.trackFirstAutomationMessagesSkipClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.Messages.Skip.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationMessagesEditMessageClicked(pageId: Page.Id, messageIndex: Int) {
    // messageIndex is passed on without a range check, so a negative or out-of-range index is
    // tracked exactly as given.
    trackEvent(
        FirstAutomation.Messages.EditMessage.ClickedEvent(
            pageId.toAccountIdParam(),
            messageIndex.toEditingMessageIndexParam()
        )
    )
}

/**
 * The two flag lists and their sizes are sent as separate parameters. The counts are list sizes,
 * not the number of true entries. For example, messagesEnabled = [true, false, true] gives an
 * enabled count of 3, not 2.
 */
fun Analytics.trackFirstAutomationMessagesBuildClicked(
    pageId: Page.Id,
    businessType: String,
    messagesEnabled: List<Boolean>,
    messagesEdited: List<Boolean>
) {
    trackEvent(
        FirstAutomation.Messages.Build.ClickedEvent(
            pageId.toAccountIdParam(),
            businessType.toBusinessTypeIdParam(),
            messagesEnabled.toEnabledMessagesParam(),
            messagesEdited.toEditedMessagesParam(),
            messagesEnabled.size.toEnabledMessagesCountParam(),
            messagesEdited.size.toEditedMessagesCountParam()
        )
    )
}

/**
 * The build error event carries only the page id, without the business type or the message flags
 * sent by the build click.
 */
fun Analytics.trackFirstAutomationMessagesBuildError(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.Messages.Build.ErrorEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationEditMessageOpened(
    pageId: Page.Id,
    messageIndex: Int
) {
    // This uses the same index conversion as the messages edit-click event, so both events report
    // the index in the same form.
    trackEvent(
        FirstAutomation.EditMessage.OpenedEvent(
            pageId.toAccountIdParam(),
            messageIndex.toEditingMessageIndexParam()
        )
    )
}

fun Analytics.trackFirstAutomationEditMessageSaveClicked(
    pageId: Page.Id,
    messageIndex: Int,
    isMessageEnabled: Boolean,
    isMessageEdited: Boolean
) {
    // isMessageEnabled and isMessageEdited are sent as independent flags, and nothing here relates
    // one to the other.
    trackEvent(
        FirstAutomation.EditMessage.Save.ClickedEvent(
            pageId.toAccountIdParam(),
            messageIndex.toEditingMessageIndexParam(),
            isMessageEnabled.toIsMessageEnabledParam(),
            isMessageEdited.toIsMessageEditedParam()
        )
    )
}

/**
 * Each IsReady event from here on carries only the page id.
 */
fun Analytics.trackFirstAutomationIsReadyOpened(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.IsReady.OpenedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationIsReadyTestBotClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.IsReady.TestBot.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationIsReadyEditClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.IsReady.Edit.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationIsReadyShareQrClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.IsReady.ShareQr.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationIsReadyShareUrlClicked(pageId: Page.Id) {
    // The function name says Url, but the event it sends is IsReady.ShareLink.ClickedEvent.
    trackEvent(
        FirstAutomation.IsReady.ShareLink.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackFirstAutomationIsReadyDoneClicked(pageId: Page.Id) {
    trackEvent(
        FirstAutomation.IsReady.Done.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}
