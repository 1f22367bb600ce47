/*
 * Gives the livechat2 package its own entry points for live chat dialog analytics. Each is a
 * one-line function that returns whatever the aliased function it calls returns for the same
 * arguments, and none of them keeps state. Events come in two call shapes, an Analytics extension
 * and a plain function taking analytics first, and eight events exist in both. The Lc import
 * aliases give the called functions names distinct from the wrappers here, so each call names its
 * target without ambiguity. Where both shapes exist, @JvmName renames the plain one, because on
 * the JVM both would compile to a static method with the same parameters.
 */
package com.evrilin.ui.livechat2

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.evrilin.ui.livechat.conversation.trackDialogInputBarAttachPhoto as trackDialogInputBarAttachPhotoLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarCancelSendTemplateClicked as trackDialogInputBarCancelSendTemplateClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarMoreButton as trackDialogInputBarMoreButtonLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendFlowClicked as trackDialogInputBarSendFlowClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendMessage as trackDialogInputBarSendMessageLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendTemplateClicked as trackDialogInputBarSendTemplateClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogInputBarTemplateClicked as trackDialogInputBarTemplateClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageInPostShareClicked as trackDialogMessageInPostShareClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryMentionClicked as trackDialogMessageInStoryMentionClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryReplyClicked as trackDialogMessageInStoryReplyClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutPostShareClicked as trackDialogMessageOutPostShareClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryMentionClicked as trackDialogMessageOutStoryMentionClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryReplyClicked as trackDialogMessageOutStoryReplyClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogScrollDownButton as trackDialogScrollDownButtonLc
import com.evrilin.ui.livechat.conversation.trackDialogSnippetsListButtonPressed as trackDialogSnippetsListButtonPressedLc
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsCreateSnippetClicked as trackDialogSuggestsCreateSnippetClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreFlowsClicked as trackDialogSuggestsMoreFlowsClickedLc
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreSnippetsClicked as trackDialogSuggestsMoreSnippetsClickedLc
import com.evrilin.ui.livechat.conversation.trackFileDownloadCancelClicked as trackFileDownloadCancelClickedLc
import com.evrilin.ui.livechat.conversation.trackFileDownloadClicked as trackFileDownloadClickedLc
import com.evrilin.ui.livechat.conversation.trackFileDownloadFailure as trackFileDownloadFailureLc
import com.evrilin.ui.livechat.conversation.trackFileDownloadSuccess as trackFileDownloadSuccessLc
import com.evrilin.ui.livechat.conversation.trackInputBarAttachFileClicked as trackInputBarAttachFileClickedLc
import com.evrilin.ui.livechat.conversation.trackInputBarFileSelected as trackInputBarFileSelectedLc
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendFailure as trackInputBarFileSendFailureLc
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendSuccess as trackInputBarFileSendSuccessLc
import com.evrilin.ui.livechat.conversation.trackMessageBadgeClicked as trackMessageBadgeClickedLc
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCopyClicked as trackMessageContextMenuCopyClickedLc
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCreateResponseClicked as trackMessageContextMenuCreateResponseClickedLc
import com.evrilin.ui.livechat.conversation.trackMessageReplyClicked as trackMessageReplyClickedLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioCancelSendClicked as trackRecordAudioCancelSendClickedLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioCompleted as trackRecordAudioCompletedLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendClicked as trackRecordAudioSendClickedLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendError as trackRecordAudioSendErrorLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendSuccess as trackRecordAudioSendSuccessLc
import com.evrilin.ui.livechat.conversation.trackRecordAudioStarted as trackRecordAudioStartedLc
import com.evrilin.ui.livechat.conversation.trackScheduledMessagesInfoViewClicked as trackScheduledMessagesInfoViewClickedLc
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.trackScheduledMessagesInfoShown as trackScheduledMessagesInfoShownLc

/*
 * The live chat dialog events as the livechat2/livechat3 message lists import them (from this package,
 * partly called in the form trackX(analytics, ...)). The events themselves are tracked once, by the
 * live chat hub in ui/livechat/conversation/Analytics.kt (and the scheduled messages hub); these hand on to it.
 */
fun Analytics.trackDialogInputBarAttachPhoto(pageId: Page.Id, userId: User.Id) = trackDialogInputBarAttachPhotoLc(pageId, userId)
/**
 * Plain form only: the caller passes analytics first, and the wrapper makes it the receiver of the
 * called function. This event carries a channel id, not a user id.
 */
fun trackDialogInputBarCancelSendTemplateClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackDialogInputBarCancelSendTemplateClickedLc(pageId, channelId)
/**
 * Extension form. Its twin below takes the same values, with analytics as the first argument.
 */
fun Analytics.trackDialogInputBarMoreButton(pageId: Page.Id, userId: User.Id) = trackDialogInputBarMoreButtonLc(pageId, userId)
/**
 * Without this JvmName, this function and the extension above would both become static
 * trackDialogInputBarMoreButton(Analytics, Page.Id, User.Id) on the JVM, and the file would not
 * compile. Kotlin callers still use the plain name.
 */
@JvmName("trackDialogInputBarMoreButtonCall")
fun trackDialogInputBarMoreButton(analytics: Analytics, pageId: Page.Id, userId: User.Id) = analytics.trackDialogInputBarMoreButtonLc(pageId, userId)
/**
 * isShowOnboarding goes on unchanged; this wrapper does not read it.
 */
fun trackDialogInputBarSendFlowClicked(analytics: Analytics, pageId: Page.Id, isShowOnboarding: Boolean) = analytics.trackDialogInputBarSendFlowClickedLc(pageId, isShowOnboarding)
/**
 * Three ids, page, user and channel, are forwarded in the same order they arrive.
 */
fun Analytics.trackDialogInputBarSendMessage(pageId: Page.Id, userId: User.Id, channelId: ChannelId) = trackDialogInputBarSendMessageLc(pageId, userId, channelId)
/**
 * Renamed on the JVM for the same reason as trackDialogInputBarMoreButtonCall: the extension above
 * compiles to an identical static method.
 */
@JvmName("trackDialogInputBarSendMessageCall")
fun trackDialogInputBarSendMessage(analytics: Analytics, pageId: Page.Id, userId: User.Id, channelId: ChannelId) = analytics.trackDialogInputBarSendMessageLc(pageId, userId, channelId)
/**
 * Takes the same page and channel id as the cancel event above; only the called function differs.
 */
fun trackDialogInputBarSendTemplateClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackDialogInputBarSendTemplateClickedLc(pageId, channelId)
fun Analytics.trackDialogInputBarTemplateClicked(pageId: Page.Id, channelId: ChannelId) = trackDialogInputBarTemplateClickedLc(pageId, channelId)
/**
 * Kotlin picks the form from the call shape. analytics.trackDialogInputBarTemplateClicked(p, c)
 * binds to the extension, and trackDialogInputBarTemplateClicked(analytics, p, c) binds to this
 * function.
 */
@JvmName("trackDialogInputBarTemplateClickedCall")
fun trackDialogInputBarTemplateClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackDialogInputBarTemplateClickedLc(pageId, channelId)
/**
 * The six post share and story events from here on take a page and user id and exist only as
 * extensions.
 */
fun Analytics.trackDialogMessageInPostShareClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageInPostShareClickedLc(pageId, userId)
fun Analytics.trackDialogMessageInStoryMentionClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageInStoryMentionClickedLc(pageId, userId)
fun Analytics.trackDialogMessageInStoryReplyClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageInStoryReplyClickedLc(pageId, userId)
fun Analytics.trackDialogMessageOutPostShareClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageOutPostShareClickedLc(pageId, userId)
fun Analytics.trackDialogMessageOutStoryMentionClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageOutStoryMentionClickedLc(pageId, userId)
fun Analytics.trackDialogMessageOutStoryReplyClicked(pageId: Page.Id, userId: User.Id) = trackDialogMessageOutStoryReplyClickedLc(pageId, userId)
/**
 * hasNewMessages is forwarded unchanged as the third argument.
 */
fun Analytics.trackDialogScrollDownButton(pageId: Page.Id, userId: User.Id, hasNewMessages: Boolean) = trackDialogScrollDownButtonLc(pageId, userId, hasNewMessages)
/**
 * Plain twin of the extension above. The JvmName keeps the two from colliding as static methods
 * with parameters (Analytics, Page.Id, User.Id, boolean).
 */
@JvmName("trackDialogScrollDownButtonCall")
fun trackDialogScrollDownButton(analytics: Analytics, pageId: Page.Id, userId: User.Id, hasNewMessages: Boolean) = analytics.trackDialogScrollDownButtonLc(pageId, userId, hasNewMessages)
/**
 * Only a page id is passed. This extension and its Call twin below reach the same called function.
 */
fun Analytics.trackDialogSnippetsListButtonPressed(pageId: Page.Id) = trackDialogSnippetsListButtonPressedLc(pageId)
@JvmName("trackDialogSnippetsListButtonPressedCall")
fun trackDialogSnippetsListButtonPressed(analytics: Analytics, pageId: Page.Id) = analytics.trackDialogSnippetsListButtonPressedLc(pageId)
/**
 * The three suggestion events pass a page and channel id and exist only as extensions.
 */
fun Analytics.trackDialogSuggestsCreateSnippetClicked(pageId: Page.Id, channelId: ChannelId) = trackDialogSuggestsCreateSnippetClickedLc(pageId, channelId)
fun Analytics.trackDialogSuggestsMoreFlowsClicked(pageId: Page.Id, channelId: ChannelId) = trackDialogSuggestsMoreFlowsClickedLc(pageId, channelId)
fun Analytics.trackDialogSuggestsMoreSnippetsClicked(pageId: Page.Id, channelId: ChannelId) = trackDialogSuggestsMoreSnippetsClickedLc(pageId, channelId)
/**
 * The four file download events and the attach file click below take a page id only.
 */
fun Analytics.trackFileDownloadCancelClicked(pageId: Page.Id) = trackFileDownloadCancelClickedLc(pageId)
fun Analytics.trackFileDownloadClicked(pageId: Page.Id) = trackFileDownloadClickedLc(pageId)
fun Analytics.trackFileDownloadFailure(pageId: Page.Id) = trackFileDownloadFailureLc(pageId)
fun Analytics.trackFileDownloadSuccess(pageId: Page.Id) = trackFileDownloadSuccessLc(pageId)
fun Analytics.trackInputBarAttachFileClicked(pageId: Page.Id) = trackInputBarAttachFileClickedLc(pageId)
/**
 * File selection and the two send outcomes are offered only in the plain form, with analytics
 * first.
 */
fun trackInputBarFileSelected(analytics: Analytics, pageId: Page.Id) = analytics.trackInputBarFileSelectedLc(pageId)
fun trackInputBarFileSendFailure(analytics: Analytics, pageId: Page.Id) = analytics.trackInputBarFileSendFailureLc(pageId)
fun trackInputBarFileSendSuccess(analytics: Analytics, pageId: Page.Id) = analytics.trackInputBarFileSendSuccessLc(pageId)
fun Analytics.trackMessageBadgeClicked(pageId: Page.Id) = trackMessageBadgeClickedLc(pageId)
fun Analytics.trackMessageContextMenuCopyClicked(pageId: Page.Id) = trackMessageContextMenuCopyClickedLc(pageId)
/**
 * The JvmName avoids a static (Analytics, Page.Id) clash with the extension above.
 */
@JvmName("trackMessageContextMenuCopyClickedCall")
fun trackMessageContextMenuCopyClicked(analytics: Analytics, pageId: Page.Id) = analytics.trackMessageContextMenuCopyClickedLc(pageId)
fun Analytics.trackMessageContextMenuCreateResponseClicked(pageId: Page.Id) = trackMessageContextMenuCreateResponseClickedLc(pageId)
/**
 * isMessageFound passes through unchanged.
 */
fun Analytics.trackMessageReplyClicked(pageId: Page.Id, isMessageFound: Boolean) = trackMessageReplyClickedLc(pageId, isMessageFound)
/**
 * Plain twin of the extension above, renamed for the same static method clash.
 */
@JvmName("trackMessageReplyClickedCall")
fun trackMessageReplyClicked(analytics: Analytics, pageId: Page.Id, isMessageFound: Boolean) = analytics.trackMessageReplyClickedLc(pageId, isMessageFound)
/**
 * The six audio recording events below are plain functions taking a page and channel id; only the
 * send error adds a Throwable.
 */
fun trackRecordAudioCancelSendClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackRecordAudioCancelSendClickedLc(pageId, channelId)
fun trackRecordAudioCompleted(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackRecordAudioCompletedLc(pageId, channelId)
fun trackRecordAudioSendClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackRecordAudioSendClickedLc(pageId, channelId)
/**
 * The error is handed on as the same Throwable object; this wrapper neither converts nor inspects
 * it.
 */
fun trackRecordAudioSendError(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, error: Throwable) = analytics.trackRecordAudioSendErrorLc(pageId, channelId, error)
fun trackRecordAudioSendSuccess(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackRecordAudioSendSuccessLc(pageId, channelId)
fun trackRecordAudioStarted(analytics: Analytics, pageId: Page.Id, channelId: ChannelId) = analytics.trackRecordAudioStartedLc(pageId, channelId)
/**
 * Arguments are forwarded in the order page, channel, user. This is the only wrapper here whose
 * target comes from the scheduled messages package rather than the conversation one.
 */
fun trackScheduledMessagesInfoShown(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, userId: User.Id) = analytics.trackScheduledMessagesInfoShownLc(pageId, channelId, userId)
/**
 * Takes the same three ids as the shown event above, in the same order, but calls the conversation
 * package's function.
 */
fun Analytics.trackScheduledMessagesInfoViewClicked(pageId: Page.Id, channelId: ChannelId, userId: User.Id) = trackScheduledMessagesInfoViewClickedLc(pageId, channelId, userId)
/**
 * Last of the eight JvmName pairs, renamed for the same static method clash as the others.
 */
@JvmName("trackScheduledMessagesInfoViewClickedCall")
fun trackScheduledMessagesInfoViewClicked(analytics: Analytics, pageId: Page.Id, channelId: ChannelId, userId: User.Id) = analytics.trackScheduledMessagesInfoViewClickedLc(pageId, channelId, userId)
