/*
 * Extension functions on Analytics, each of which builds one conversation-screen event and passes
 * it to trackEvent. Every event carries the page id converted by toAccountIdParam. Some events
 * also add a channel, a recent-item type, an attachment type or the Dialog screen name. Callers
 * invoke the function that matches the user's tap, and none of these functions returns a value or
 * keeps state.
 */
@file:JvmName("AnalyticsKt")

package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAttachmentTypeParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentType
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ActionSheet
import com.mobile.analytics.event.Dialog
import com.mobile.analytics.event.LiveChat
import com.mobile.analytics.event.RecentsTypeParam

/**
 * Fired when the input bar's add-attachment button is tapped, and the only event here that also
 * reports the channel.
 */
fun Analytics.trackDialogChatBoxAddAttachmentClicked(
    pageId: Page.Id,
    channel: ChannelId,
) {
    trackEvent(
        Dialog.InputBar.AddAttachment.ClickedEvent(
            pageId.toAccountIdParam(),
            channel.toChannelParam(),
        )
    )
}

/**
 * The two recent-item events share one event class and differ only in the RecentsTypeParam, which
 * is Flow here and Canned_response in the next function.
 */
fun Analytics.trackDialogAttachmentsRecentFlowClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.Recent.ClickedEvent(
            pageId.toAccountIdParam(),
            RecentsTypeParam.Flow,
        )
    )
}

fun Analytics.trackDialogAttachmentsRecentCannedResponseClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.Recent.ClickedEvent(
            pageId.toAccountIdParam(),
            RecentsTypeParam.Canned_response,
        )
    )
}

fun Analytics.trackDialogAttachmentsTemplatesClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.Templates.ClickedEvent(
            pageId.toAccountIdParam(),
        )
    )
}

fun Analytics.trackDialogAttachmentsFlowsClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.Flows.ClickedEvent(
            pageId.toAccountIdParam(),
        )
    )
}

fun Analytics.trackDialogAttachmentsCannedResponsesClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.CannedResponses.ClickedEvent(
            pageId.toAccountIdParam(),
        )
    )
}

/**
 * The attachment type is converted with toAttachmentTypeParam, so the event records which kind of
 * attachment was chosen.
 */
fun Analytics.trackDialogAttachmentsAttachClicked(pageId: Page.Id, attachmentType: AttachmentType) {
    trackEvent(
        com.mobile.analytics.event.Dialog.Attachments.Attach.ClickedEvent(
            pageId.toAccountIdParam(),
            attachmentType.toAttachmentTypeParam(),
        )
    )
}

/**
 * Hide and show are separate ActionSheet events, and each carries ScreenName.Dialog converted by
 * toParam.
 */
fun Analytics.trackDialogHideSystemMessagesClicked(pageId: Page.Id) {
    trackEvent(
        ActionSheet.BotHideEvent(
            pageId.toAccountIdParam(),
            ScreenName.Dialog.toParam(),
        )
    )
}

fun Analytics.trackDialogShowSystemMessagesClicked(pageId: Page.Id) {
    trackEvent(
        ActionSheet.BotShowEvent(
            pageId.toAccountIdParam(),
            ScreenName.Dialog.toParam(),
        )
    )
}

/**
 * Play and pause of replayed audio are separate events, and each carries only the page id.
 */
fun Analytics.trackLiveChatReplayAudioPlayClicked(pageId: Page.Id) {
    trackEvent(
        LiveChat.ReplayAudio.Play.ClickedEvent(
            pageId.toAccountIdParam(),
        )
    )
}

fun Analytics.trackLiveChatReplayAudioPauseClicked(pageId: Page.Id) {
    trackEvent(
        LiveChat.ReplayAudio.Pause.ClickedEvent(
            pageId.toAccountIdParam(),
        )
    )
}
