/*
 * Extension functions on Analytics that turn live-chat conversation actions into typed analytics
 * events. These actions cover scrolling, the input bar, suggestions, message menus, audio
 * recording and file transfer. Each function converts domain ids such as Page.Id, User.Id and
 * ChannelId into generated param objects through the imported to...Param helpers. It builds one
 * event object and passes it to trackEvent exactly once. The functions hold no state and need no
 * call order, so callers decide when each event fires and nothing here checks that a sequence such
 * as started then completed actually happened.
 */
package com.evrilin.ui.livechat.conversation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toActiveChannelParam
import com.evrilin.analytics.toBadgeVisibleParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toHasNewParam
import com.evrilin.analytics.toIsMessageFoundParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.domain.UploadFileError
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AudioErrorTypeParam
import com.mobile.analytics.generated.ContentTypeParam
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.DialogInputBar
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.Message
import com.mobile.analytics.generated.PageSettings
import com.mobile.analytics.generated.TypeParam

/**
 * The account, subscriber and hasNewMessages flag are each wrapped in their own param type. The
 * expression body returns whatever trackEvent returns, unlike the block-bodied functions, which
 * return Unit.
 */
fun Analytics.trackDialogScrollDownButton(
        pageId: Page.Id,
        userId: User.Id,
        hasNewMessages: Boolean,
) = trackEvent(Dialog.ScrollDownButtonEvent(pageId.toAccountIdParam(), userId.toSubIdParam(), hasNewMessages.toHasNewParam()))

/**
 * Unlike the other input bar events, this one also carries a content type. That value is a fixed
 * literal and never depends on the function's arguments.
 */
fun Analytics.trackDialogInputBarSendMessage(pageId: Page.Id, userId: User.Id, channelId: ChannelId) {
    trackEvent(Dialog.InputBar.SendMessageEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            channelId.toChannelParam(),
            ContentTypeParam("")
    ))
}

/**
 * Carries only the account and subscriber ids, with no channel, so photo attachments can't be
 * split by channel from this event.
 */
fun Analytics.trackDialogInputBarAttachPhoto(pageId: Page.Id, userId: User.Id) {
    trackEvent(Dialog.InputBar.AttachPhotoEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

fun Analytics.trackDialogInputBarMoreButton(pageId: Page.Id, userId: User.Id) {
    trackEvent(Dialog.InputBar.MoreButtonEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

/**
 * The fully qualified name selects the Dialog class in the event package, because the plain name
 * Dialog resolves to the import from the generated package. The type param is always the literal
 * "ok", whatever the caller did.
 */
fun Analytics.trackDialogMessageInfoActionPressed(pageId: Page.Id) {
    trackEvent(com.mobile.analytics.event.Dialog.MessageInfoActionPressedEvent(pageId.toAccountIdParam(), TypeParam("ok")))
}

fun Analytics.trackDialogSnippetsListButtonPressed(pageId: Page.Id) {
    trackEvent(com.mobile.analytics.event.Dialog.SnippetsListButtonPressedEvent(pageId.toAccountIdParam()))
}

/**
 * Template events use the generated DialogInputBar class, which is a different type from the
 * nested Dialog.InputBar used by the send, photo and more-button events above.
 */
fun Analytics.trackDialogInputBarTemplateClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(DialogInputBar.Template.ClickedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

fun Analytics.trackDialogInputBarSendTemplateClicked(
        pageId: Page.Id,
        channelId: ChannelId,
) = trackEvent(DialogInputBar.SendTemplate.ClickedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))

fun Analytics.trackDialogInputBarCancelSendTemplateClicked(
        pageId: Page.Id,
        channelId: ChannelId,
) = trackEvent(DialogInputBar.CancelSendTemplate.ClickedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))

/**
 * The badge flag passes through toBadgeVisibleParam, so the event records whether the badge was
 * showing at click time.
 */
fun Analytics.trackDialogInputBarSendFlowClicked(pageId: Page.Id, isBadgeVisible: Boolean) {
    trackEvent(Dialog.InputBar.SendFlow.ClickedEvent(pageId.toAccountIdParam(), isBadgeVisible.toBadgeVisibleParam()))
}

/**
 * The three suggestion click events wrap the channel with toActiveChannelParam. Snippet loading
 * below uses toChannelParam instead, so the same ChannelId reaches the backend under a different
 * param type.
 */
fun Analytics.trackDialogSuggestsCreateSnippetClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(Dialog.Suggests.CreateSnippet.ClickedEvent(pageId.toAccountIdParam(), channelId.toActiveChannelParam()))
}

fun Analytics.trackDialogSuggestsMoreSnippetsClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(Dialog.Suggests.MoreSnippets.ClickedEvent(pageId.toAccountIdParam(), channelId.toActiveChannelParam()))
}

fun Analytics.trackDialogSuggestsMoreFlowsClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(Dialog.Suggests.MoreFlows.ClickedEvent(pageId.toAccountIdParam(), channelId.toActiveChannelParam()))
}

/**
 * The count goes through toCountParam without any check. For example, a load that returns no
 * snippets still sends an event with a count of 0.
 */
fun Analytics.trackDialogSuggestsSnippetsLoaded(pageId: Page.Id, channelId: ChannelId, numberOfSnippets: Int) {
    trackEvent(
            Dialog.Suggests.SnippetsLoadedEvent(
                    pageId.toAccountIdParam(),
                    channelId.toChannelParam(),
                    numberOfSnippets.toCountParam()
            )
    )
}

fun Analytics.trackDialogSuggestsGotItClicked(pageId: Page.Id) {
    trackEvent(com.mobile.analytics.event.Dialog.MessageInfoActionPressedEvent(pageId.toAccountIdParam(), TypeParam("ok")))
}

/**
 * The In and Out variants below share one shape, account plus subscriber id, and differ only in
 * the generated event class chosen.
 */
fun Analytics.trackDialogMessageInStoryReplyClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.InMessage.StoryReply.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

fun Analytics.trackDialogMessageInStoryMentionClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.InMessage.StoryMention.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

fun Analytics.trackDialogMessageInPostShareClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.InMessage.PostShare.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

fun Analytics.trackDialogMessageOutStoryReplyClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.OutMessage.StoryReply.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

fun Analytics.trackDialogMessageOutStoryMentionClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.OutMessage.StoryMention.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

fun Analytics.trackDialogMessageOutPostShareClicked(
        pageId: Page.Id,
        userId: User.Id,
) = trackEvent(Dialog.OutMessage.PostShare.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))

/**
 * A fully qualified name is needed here, because the imported Message refers to the generated
 * package's class. The copy and create-response events below do use that imported Message.
 */
fun Analytics.trackMessageBadgeClicked(pageId: Page.Id) {
    trackEvent(com.mobile.analytics.event.Message.Badge.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMessageContextMenuOpened(pageId: Page.Id) {
    trackEvent(com.mobile.analytics.event.Message.LongPress.Menu.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMessageContextMenuCopyClicked(pageId: Page.Id) {
    trackEvent(Message.LongPress.CopyMessage.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackMessageContextMenuCreateResponseClicked(pageId: Page.Id) {
    trackEvent(Message.LongPress.CreateResponse.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * The audio recording functions each emit a single event for one step of the recording flow.
 * Because nothing links these calls, a completed or send event can be sent without a matching
 * start.
 */
fun Analytics.trackRecordAudioStarted(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(LiveChat.InputBar.RecordAudio.StartedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

fun Analytics.trackRecordAudioCompleted(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(LiveChat.InputBar.RecordAudio.CompletedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

fun Analytics.trackRecordAudioSendClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(LiveChat.InputBar.RecordAudio.Send.ClickedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

fun Analytics.trackRecordAudioCancelSendClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(LiveChat.InputBar.RecordAudio.CancelSend.ClickedEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

fun Analytics.trackRecordAudioSendSuccess(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(LiveChat.InputBar.RecordAudio.Send.SuccessEvent(pageId.toAccountIdParam(), channelId.toChannelParam()))
}

/**
 * The Throwable is reduced to a category by toAudioErrorTypeParam at the end of this file. Only
 * that category reaches the event, not the message or stack trace.
 */
fun Analytics.trackRecordAudioSendError(pageId: Page.Id, channelId: ChannelId, error: Throwable) {
    trackEvent(
            LiveChat.InputBar.RecordAudio.Send.ErrorEvent(
                    pageId.toAccountIdParam(),
                    channelId.toChannelParam(),
                    error.toAudioErrorTypeParam()
            )
    )
}

/**
 * The event takes the subscriber before the channel, which differs from the argument order of this
 * function. Keep the named arguments and constructor positions aligned when editing.
 */
fun Analytics.trackScheduledMessagesInfoViewClicked(pageId: Page.Id, channelId: ChannelId, userId: User.Id) {
    trackEvent(
            LiveChat.ScheduledMessagesInfo.View.ClickedEvent(
                    pageId.toAccountIdParam(),
                    userId.toSubIdParam(),
                    channelId.toChannelParam(),
            )
    )
}

/**
 * Records through toIsMessageFoundParam whether the message that a reply refers to was found.
 */
fun Analytics.trackMessageReplyClicked(pageId: Page.Id, isMessageFound: Boolean) {
    trackEvent(LiveChat.MessageReply.ClickedEvent(pageId.toAccountIdParam(), isMessageFound.toIsMessageFoundParam()))
}

/**
 * The file download events carry only the account id, with no user or channel.
 */
fun Analytics.trackFileDownloadClicked(pageId: Page.Id) {
    trackEvent(Dialog.FileDownload.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackFileDownloadSuccess(pageId: Page.Id) {
    trackEvent(Dialog.FileDownload.SuccessEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackFileDownloadFailure(pageId: Page.Id) {
    trackEvent(Dialog.FileDownload.FailureEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackFileDownloadCancelClicked(pageId: Page.Id) {
    trackEvent(Dialog.FileDownload.Cancel.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackInputBarAttachFileClicked(pageId: Page.Id) {
    trackEvent(Dialog.InputBar.AttachFile.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Selecting a file and sending it are separate events, so a selection can be followed by a
 * success, a failure or nothing at all.
 */
fun Analytics.trackInputBarFileSelected(pageId: Page.Id) {
    trackEvent(Dialog.InputBar.FileSelectedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackInputBarFileSendSuccess(pageId: Page.Id) {
    trackEvent(Dialog.InputBar.FileSend.SuccessEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackInputBarFileSendFailure(pageId: Page.Id) {
    trackEvent(Dialog.InputBar.FileSend.FailureEvent(pageId.toAccountIdParam()))
}

/**
 * Only UploadFileError.AttachError maps to Upload_error, and every other Throwable becomes
 * Send_error. For example, an IOException thrown while sending is reported as Send_error.
 */
fun Throwable.toAudioErrorTypeParam(): AudioErrorTypeParam =
        if (this is UploadFileError.AttachError) AudioErrorTypeParam.Upload_error else AudioErrorTypeParam.Send_error
