/*
 * Turns taps and plays on the live-chat conversation screen into analytics events. Each extension
 * function builds one generated event object from domain ids and passes it to trackEvent on the
 * receiving Analytics instance. Every function converts the page id to an account-id parameter,
 * and other arguments go through their matching to*Param converter. The functions keep no state
 * and need no call order, and each call records exactly one event.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAttachmentTypeParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toMessageIdParam
import com.evrilin.analytics.toParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType
import com.evrilin.ui.livechat.toParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.IsAiFeedbackGoodAnswerParam
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.RecentsTypeParam

/**
 * Unlike the other attachment events, this one also carries the channel, converted by
 * toChannelParam.
 */
fun Analytics.trackDialogChatBoxAddAttachmentClicked(pageId: Page.Id, channel: ChannelId) {
    trackEvent(
        Dialog.InputBar.AddAttachment.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
            channel = channel.toChannelParam()
        )
    )
}

/**
 * Shares Recent.ClickedEvent with the canned-response variant below, and only the fixed
 * recentsType value, Flow here, tells the two apart.
 */
fun Analytics.trackDialogAttachmentsRecentFlowClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Attachments.Recent.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
            recentsType = RecentsTypeParam.Flow
        )
    )
}

/**
 * Same event as the flow variant, with recentsType fixed to Canned_response.
 */
fun Analytics.trackDialogAttachmentsRecentCannedResponseClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Attachments.Recent.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
            recentsType = RecentsTypeParam.Canned_response
        )
    )
}
fun Analytics.trackDialogAttachmentsTemplatesClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Attachments.Templates.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
        )
    )
}
fun Analytics.trackDialogAttachmentsFlowsClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Attachments.Flows.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
        )
    )
}
fun Analytics.trackDialogAttachmentsCannedResponsesClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Attachments.CannedResponses.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
        )
    )
}

/**
 * The chosen AttachmentType is mapped to its analytics parameter, so one event type covers every
 * attachment kind.
 */
fun Analytics.trackDialogAttachmentsAttachClicked(pageId: Page.Id, attachmentType: AttachmentType) {
    trackEvent(
        Dialog.Attachments.Attach.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
            attachmentType = attachmentType.toAttachmentTypeParam()
        )
    )
}

/**
 * Arguments are passed by position, account id first and then the screen name. The screen is
 * hard-coded, so the event always reports the dialog screen whichever screen calls it.
 */
fun Analytics.trackDialogHideSystemMessagesClicked(pageId: Page.Id) {
    trackEvent(
        ActionSheet.BotHideEvent(
            pageId.toAccountIdParam(),
            ScreenName.Dialog.toParam()
        )
    )
}

/**
 * Mirrors the hide event above, sending BotShowEvent with the same account id and Dialog screen
 * arguments.
 */
fun Analytics.trackDialogShowSystemMessagesClicked(pageId: Page.Id) {
    trackEvent(
        ActionSheet.BotShowEvent(
            pageId.toAccountIdParam(),
            ScreenName.Dialog.toParam()
        )
    )
}

/**
 * The replay-audio events take the field accountIdParam rather than accountId, as their generated
 * constructors require.
 */
fun Analytics.trackLiveChatReplayAudioPlayClicked(pageId: Page.Id) {
    trackEvent(
        LiveChat.ReplayAudio.Play.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
        )
    )
}

fun Analytics.trackLiveChatReplayAudioPauseClicked(pageId: Page.Id) {
    trackEvent(
        LiveChat.ReplayAudio.Pause.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
        )
    )
}

/**
 * Records a good or bad verdict on a label applied by AI, and the label id and message id identify
 * the system message the feedback is about.
 */
fun Analytics.trackAiLabelFeedbackAnswerClicked(
    pageId: Page.Id,
    labelId: ConversationLabelBo.Id,
    messageId: Message.Id,
    isGood: Boolean
) {
    // The event class is written out in full because the name Message already refers to the
    // imported domain entity used for messageId.
    trackEvent(
        com.mobile.analytics.generated.Message.SystemMessage.SubscriberLabelledByAi.AnswerClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isAiFeedbackGoodAnswerParam = IsAiFeedbackGoodAnswerParam(
                value = isGood
            ),
            labelIdFilterParam = labelId.toParam(),
            messageIdParam = messageId.toMessageIdParam(),
        )
    )
}

/**
 * Records undoing earlier feedback. Unlike the answer event, it carries no verdict, only the label
 * and message ids.
 */
fun Analytics.trackAiLabelFeedbackUndoClicked(
    pageId: Page.Id,
    labelId: ConversationLabelBo.Id,
    messageId: Message.Id,
) {
    trackEvent(
        com.mobile.analytics.generated.Message.SystemMessage.SubscriberLabelledByAi.UndoClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            labelIdFilterParam = labelId.toParam(),
            messageIdParam = messageId.toMessageIdParam(),
        )
    )
}
