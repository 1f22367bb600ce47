/*
 * Drives the message list and chat box of one live chat conversation on one channel, plus a few
 * file-level helpers and result-key prefixes. Screen callbacks push values into intent streams and
 * state flows, and the pipelines built in init react to them. The first page emission starts the
 * initial load. A loaded chunk sets the paging limiters and starts live observation. Observed
 * messages, pending outgoing messages, badge data, bot time zone, audio playback and the AI label
 * flag are then mapped into _messages, which messages tunes with file download state and tops with
 * an info banner. Paging callbacks read the shared limiters and loading flags, and sends go
 * through SendMessagesUC. Menus, shortcuts and AI label feedback are handed to delegate objects
 * whose navigation, actions and bottom sheets are merged into this model's outputs.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.contain
import com.evrilin.domain.entity.isEnabled
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.android.ex.mergeWith
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.tuner.tuneWith
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.onRestored
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.toContentBo
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.GetMessageByMidUC
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC
import com.evrilin.domain.usecase.RefreshPermissionResult
import com.evrilin.domain.usecase.RefreshPermissionsUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.domain.usecase.observe.ObserveConversationUC
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC
import com.evrilin.ex.WhileSubscribedWithDelay
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.startWithNotNull
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderParams
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorder
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.audio.presentation.tuneWith
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.mapChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.withMessageText
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.FileMessagesTunerDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.FileMessagesTunerImpl
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.InFileTunerDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.OutFileTunerDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.OutTemplateFileTunerDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.main.trackDialogListRefreshPermissionsError
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.compose.asParcelableImmutable
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.base.domain.RecentBo
import com.evrilin.ui.livechat.conversation.menu.attachments.toVs
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.trackScheduledMessagesInfoShown
import com.evrilin.util.asEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.collections.IndexedValue
import android.net.Uri
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxDisabledKey
import com.evrilin.ui.livechat.conversation.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat.conversation.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat.conversation.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat.conversation.trackDialogScrollDownButton
import com.evrilin.ui.livechat.conversation.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat.conversation.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.main.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.R as Res
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.R as DesignRes
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.toShortBo
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.toCustomMenuArgs
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCopyClicked
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCreateResponseClicked
import com.evrilin.ui.livechat.conversation.trackMessageReplyClicked
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat.trackMessageLongPressShareMessageClicked
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.suggest.domain.SuggestPayload
import kotlinx.coroutines.launch
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.video.VideoPlayerParams
import com.evrilin.ui.livechat.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.livechat.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat.conversation.trackDialogInputBarAttachPhoto
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.livechat.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.livechat.conversation.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat.conversation.trackFileDownloadClicked
import com.evrilin.ui.livechat.conversation.trackFileDownloadFailure
import com.evrilin.ui.livechat.conversation.trackFileDownloadSuccess
import com.evrilin.ui.livechat.conversation.trackInputBarAttachFileClicked
import com.evrilin.ui.livechat.conversation.trackRecordAudioCompleted
import com.evrilin.ui.livechat.conversation.trackRecordAudioStarted
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat.conversation.trackInputBarFileSelected
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendFailure
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendClicked
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendError
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendSuccess
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.normalize
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat.conversation.base.domain.toExtendedStatus
import com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.suggest.domain.contentAsString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.domain.entity.InPayload
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessageVs
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceResult
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import dagger.assisted.AssistedFactory

/**
 * Screen identifier sent with the sign-out navigation after an unauthorized error, and given as
 * the source screen when a snippet is created from the typed text.
 */
internal val SCREEN_NAME = ScreenName.Dialog

/**
 * Same string as the dialog key written inline in both record-audio permission dialogs of the view
 * model.
 */
const val KEY_RECORD_AUDIO_PERMANENTLY_DENIED = "record_audio_denied"

/**
 * Same string as the key written inline in the alert that onChatBoxSendLongClick shows when the
 * conversation is not assigned to the current user.
 */
const val KEY_SCHEDULED_MESSAGE_ASSIGNMENT_ALERT = "scheduled_message_assignment_alert"
const val RESULT_SHORTCUTS_MENU = "shortcut_menu"

/**
 * Texts shorter than this many characters get no info badge; for example "thank you" (9
 * characters) is skipped while "thanks all!" (11) is passed on.
 */
private const val MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET = 10

/**
 * Called by sendTextMessage for every Data emission of a text send, with the current
 * onboarding-story visibility as canShowInfoBadge; only text and SMS payloads yield a text, so
 * other payload types set no badge.
 */
private fun onTextMessageSent(
    messagesInfoBadgeContext: MessagesInfoBadgeContext,
    canShowInfoBadge: Boolean,
    messageSendData: MessageSendDataBo
) {
    // The badge is only offered while the SNIPPET_FROM_MESSAGE onboarding story is still unread.
    if (!canShowInfoBadge) return

    val payload = messageSendData.message.payload
    when (payload) {
        is OutPayload.Text -> payload.text
        is OutPayload.Sms -> payload.text
        else -> null
    }?.let { text ->
        tryToSetBadgeForTextMessage(
            messagesInfoBadgeContext = messagesInfoBadgeContext,
            text = text,
            clientId = messageSendData.clientId
        )
    }
}

/**
 * Attempts to set a badge for a text message.
 * If message is too short - doesn't call [messagesInfoBadgeContext.tryToSetBadge].
 *
 * @param messagesInfoBadgeContext the context for managing info badges
 * @param text the text content of the message
 * @param clientId the client ID associated with the message
 */
private fun tryToSetBadgeForTextMessage(
    messagesInfoBadgeContext: MessagesInfoBadgeContext,
    text: String,
    clientId: String
) {
    // String.length counts UTF-16 chars, so an emoji can count as two toward the minimum.
    if (text.length < MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET) {
        return
    }
    // The badge is keyed by the client id of the sent message, and the badge context's flow feeds
    // the message mapping combine in init, so the badge shows up on the next remap.
    messagesInfoBadgeContext.tryToSetBadge(clientId)
}
/**
 * View model behind the live chat message list. It wires the message, suggestion, snippet,
 * permission and onboarding flows together and sets up their state when the model is created.
 */
class MessageListViewModel @AssistedInject constructor(
    @Assisted private val conversationViewModel: ConversationViewModel,
    @Assisted val conversationId: Conversation.Id,
    @Assisted val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageId: Message.Id?,
    val loadMessagesUC: LoadMessagesUC,
    val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    private val shortcutViewModel: ShortcutViewModelImpl,
    val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    val loadScheduledMessagesUC: LoadScheduledMessagesUC,
    private val observeScheduledMessagesUC: ObserveScheduledMessagesUC,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    val fileRepository: FileRepository,
    val refreshPermissionsUC: RefreshPermissionsUC,
    private val getMessageByMidUC: GetMessageByMidUC,
    private val locationRepository: LocationRepository,
    pauseAutomationMenuViewModelFactory: PauseAutomationMenuViewModel.Factory,
    quickActionsMenuViewModelFactory: QuickActionsMenuViewModel.Factory,
    recentsRepositoryFactory: RecentsRepositoryFactory,
    sendMessagesUCFactory: SendMessagesUC.Factory,
    audioRecorderFactory: AudioRecorderImpl.Factory,
    observePageUC: ObservePageUC,
    observeConversationUC: ObserveConversationUC,
    fgChecker: ForegroundChecker,
    observeSmsPricesUC: ObserveSmsPricesUC,
    botTimeZoneUC: ObserveBotTimeZoneUC,
    webSocketClient: WebSocketClient,
    aiLabelFeedbackDelegateFactory: AiLabelFeedbackDelegate.Factory,
) : BaseViewModel(
    createNavigationDispatcherWithSources(
        shortcutViewModel,
    )
), ShortcutViewModel by shortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {


    // Page id taken from the conversation id; it scopes analytics, navigation params and most use
    // case calls below.
    val pageId = conversationId.pageId

    // The delegate gets this model's dispatchNavigation, so its snackbars and navigation reach the
    // same navigation stream as the rest of the screen, and its work is tied to viewModelScope.
    private val aiLabelFeedbackDelegate: AiLabelFeedbackDelegate =
        aiLabelFeedbackDelegateFactory.create(
            pageId,
            conversationId.userId,
            viewModelScope,
            this::dispatchNavigation,
        )

    // Building the model throws IllegalArgumentException when no current user id is stored,
    // because requireNotNull guards the sender id.
    private val sendMessagesUC: SendMessagesUC =
        sendMessagesUCFactory.create(
            conversationId,
            channelId,
            Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl),
            viewModelScope,
        )

    // The recorder formats are fixed per channel when the model is created: Facebook gets AAC
    // only, Telegram OGG and MP3, Instagram M4A and MP3, and any other channel OGG and AAC.
    val audioRecorder: AudioRecorder =
        when (channelId) {
            ChannelId.Facebook ->
                audioRecorderFactory.create(AudioRecorderParams.AAC)
            ChannelId.Telegram ->
                audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.MP3)
            ChannelId.Instagram ->
                audioRecorderFactory.create(AudioRecorderParams.M4A, AudioRecorderParams.MP3)
            else ->
                audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.AAC)
        }
    // Collects amplitude values while recording (fed in audioRecordingStarted), is read reversed
    // to build the Finished waveform, and is cleared on send and on delete; it also tunes
    // _chatBoxState for the UI.
    private val audioWaveformTuner = AudioWaveformTuner()
    // Tunes the message items with file download state and serves the download, cancel and
    // observe-file callbacks; the three delegates cover outgoing template file items, outgoing
    // file items and incoming file items.
    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        repository = fileRepository,
        scope = viewModelScope,
        delegates = *arrayOf<FileMessagesTunerDelegate<out ItemVs2>>(
            OutTemplateFileTunerDelegate,
            OutFileTunerDelegate,
            InFileTunerDelegate,
        ),
    )

    // The pause-automation and quick-actions menu models are created per conversation; their
    // bottom sheets, dialog and navigation are merged into this model's outputs further down.
    private val pauseAutomationMenuViewModel =
        pauseAutomationMenuViewModelFactory.create(conversationId)
    private val quickActionsMenuViewModel =
        quickActionsMenuViewModelFactory.create(conversationId, channelId)

    // Cold flow, so it only runs while scheduledMessagesInfoVs is being collected;
    // distinctUntilChanged keeps page updates that leave the ability unchanged from re-emitting.
    private val isScheduledMessagesEnabled: Flow<Boolean> =
        observePageUC.observe()
            .map { page ->
                page.abilities.scheduledMessages.isEnabled()
            }
            .distinctUntilChanged()

    // Shared eagerly with replay 1 so several consumers (messages, recents, the suggest sorter's
    // first()) read the latest value; first() still suspends until the first page has arrived.
    private val isCannedResponsesEnabled: SharedFlow<Boolean> =
        observePageUC.observe()
            .map { page ->
                page.abilities.cannedResponses.isEnabled()
            }
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // The single banner item placed at the top of the list; written by the banner combine in init
    // and set to null when a WhatsApp template is chosen.
    private val infoItemVs: MutableStateFlow<ItemVs2?> = MutableStateFlow(null)

    // Raw mapped message items; written by the initial load pipeline, the mapping combine,
    // updateAudioMessages and the refresh-permissions empty state.
    val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    // limiters is read as a snapshot here rather than combined, so banner placement and the second
    // state flag follow the limiter value at the moment one of the three inputs emits.
    internal val messages: Flow<ContentVs2<MessageListDataState>> = combine(
        flow = _messages.tuneWith(fileMessagesTuner),
        flow2 = infoItemVs,
        flow3 = isCannedResponsesEnabled,
    ) { result, infoItemVs, isCannedResponsesEnabled ->
        when (result) {
            // Loading and Error pass through unchanged, so no banner is shown over an empty or
            // failed list.
            ContentVs2.Loading -> ContentVs2.Loading
            is ContentVs2.Error -> result
            is ContentVs2.Data -> {
                // the info item goes on top only while the newest messages are shown
                val items = if (limiters.value.laterLimiter == Limiter.NULL) {
                    // laterLimiter equal to Limiter.NULL means no newer page is pending, i.e. the
                    // list ends at the newest messages.
                    result.value.startWithNotNull(infoItemVs)
                } else {
                    result.value
                }
                // The second argument is true while newer pages are still unloaded, the same
                // condition canLoadPrevPage checks.
                MessageListDataState(
                    items.asImmutable(),
                    limiters.value.laterLimiter != Limiter.NULL,
                    isCannedResponsesEnabled,
                ).let { ContentVs2.Data(it) }
            }
        }
    }

    private val _action: MutableLiveData<Event<Action>> = MutableLiveData()
    // Actions from this model and from the shortcut model reach the screen through one LiveData.
    val action: LiveData<Event<Action>> = _action.mergeWith(shortcutViewModel.action)

    // Written by the chat box combine in init, by the messageText collector, by the mock suggest
    // path and reset to None when the initial load fails; chatBoxState adds the waveform tuner on
    // top.
    val _chatBoxState = MutableStateFlow<ChatBoxVs2>(ChatBoxVs2.None)
    internal val chatBoxState: Flow<ChatBoxVs2> =
        _chatBoxState.tuneWith(audioWaveformTuner)

    // Cleared whenever the chat box is not a non-empty text box, see the setSuggestsIntent
    // pipeline.
    private val _suggests = MutableStateFlow<ImmutableList<SuggestVs>>(immutableListOf())
    internal val suggests: StateFlow<ImmutableList<SuggestVs>> = _suggests

    // The index is a counter bumped on each change, so highlighting the same message twice still
    // yields a new value: StateFlow drops values equal to the current one, and IndexedValue(1, h)
    // differs from IndexedValue(2, h).
    private val _messageHighlightVs = MutableStateFlow(IndexedValue(0, null as MessageHighlightVs?))
    internal val messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs?>> = _messageHighlightVs

    // Filled from observeScheduledMessagesUC in init.
    private val scheduledMessages = MutableStateFlow<List<ScheduledMessageBo>>(emptyList())
    // The onEach sets scheduledMessagesInfoShown, whose setter sends analytics only on the change
    // from hidden to shown.
    internal val scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?> =
        scheduledMessages
            .combine(isScheduledMessagesEnabled) { list, canSchedule ->
                ScheduledMessagesInfoVsLambda()(list, canSchedule)
            }
            .onEach {
                scheduledMessagesInfoShown = it != null
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribedWithDelay,
                initialValue = null,
            )

    // Holds this model's own bottom sheet (the attachments menu); emitting null closes it.
    private val _bottomSheet = ConflatedSharedFlow<ConversationBottomSheetVs?>()
    // Merges the three bottom sheet sources, the latest emission from any of them wins; Lazily
    // starts on the first collector and then stays active for the model's lifetime.
    internal val bottomSheet: StateFlow<ConversationBottomSheetVs?> =
        merge(
            quickActionsMenuViewModel.bottomSheet,
            pauseAutomationMenuViewModel.bottomSheet,
            _bottomSheet,
        ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    internal val dialog: StateFlow<ConversationDialogVs?> = quickActionsMenuViewModel.dialog

    // Navigation from the base dispatcher, the shortcut model and both menu models is exposed as
    // one stream.
    override val navigation: LiveData<Event<NavigationAction>> =
        super.navigation
            .mergeWith(quickActionsMenuViewModel.navigation)
            .mergeWith(pauseAutomationMenuViewModel.navigation)

    val sendParams = messageSendParams

    // Holds the info badge state: set after a long enough text send, cleared when the onboarding
    // story stops being visible, and read by the mapping combine through its flow.
    private val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    // The flag passed to the mapper is true for every channel except WhatsApp.
    val mapper = MessageListMapper(
        channelId != ChannelId.Whatsapp,
    )

    // Intent streams: callbacks tryEmit into these and the pipelines launched in init consume
    // them; loadInitialMessagesIntent carries the message to open at, or null for the newest
    // messages.
    private val observeMessagesIntent = ConflatedSharedFlow<Unit>()
    private val loadInitialMessagesIntent = ConflatedSharedFlow<Message.Id?>()
    private val loadEarlierMessagesIntent = ConflatedSharedFlow<Limiter>()
    private val loadLaterMessagesIntent = ConflatedSharedFlow<Limiter>()
    private val observeBotTimeZone = ConflatedSharedFlow<Unit>()
    private val refreshPermissionsIntent = ConflatedSharedFlow<Page.Id>()

    // WhatsApp template chosen and waiting to be sent; while set, sending sends the template
    // instead of typed text.
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)

    // True only while the last initial load emission was Data; Loading and Error reset it, and the
    // chat box mapping reads it.
    private val messagesLoaded = MutableStateFlow(false)

    // Source of truth for the typed text; the chat box copy is updated from it by a collector in
    // init.
    private val messageText = MutableStateFlow("")
    // Flow chosen and waiting to be sent; it has the highest priority in onChatBoxSendClick.
    private val flow: MutableStateFlow<FlowShortBo?> = MutableStateFlow(null)

    // True while the SNIPPET_FROM_MESSAGE onboarding story is unread; gates the info badge after
    // text sends.
    private val showMessageInfoOnboardingStory = MutableStateFlow(false)

    // Default pricing for getChannelInfoBannerVs; the banner combine in init passes its own
    // pricing result instead.
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)

    // True once SMS_PAID_FEATURE is among the page's seen info items; then the SMS status is built
    // without pricing.
    private val smsPricingInfoItemShown = MutableStateFlow(false)

    // Eagerly shared with false as the start value, so the banner combine can emit before the use
    // case answers.
    private val shouldShowShareMessageOnboardingBanner: StateFlow<Boolean> =
        shareMessageOnboardingInfoBannerUC()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Recording state machine: Idle, then Started in audioRecordingStarted, Finished in
    // onStopAudioRecording, and back to Idle through audioRecordingIdle on send, delete or
    // failure.
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    // The message audio currently active in the player, or null when none is; it also feeds the
    // mapping combine.
    internal val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    val recentsRepository = recentsRepositoryFactory.create(pageId, viewModelScope)
    // flatMapLatest switches sources when the ability flips, so recents become an empty list as
    // soon as canned responses are disabled.
    private val recents = isCannedResponsesEnabled
        .flatMapLatest { isEnabled ->
            if (isEnabled) recentsRepository.observeRecents(channelId, true) else flowOf(emptyList())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // More intent and data streams; botTimeZoneLoad and messagesLoad feed the mapping combine,
    // which emits nothing until both have produced a first value.
    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()
    private val showOnboardingStoryIntent = ConflatedSharedFlow<MessageListStoryAnchor>()
    private val botTimeZoneLoad = ConflatedSharedFlow<BotTimeZone>()
    private val messagesLoad = ConflatedSharedFlow<List<Message>>()

    // Latest conversation from observeConversationUC; null until the first emission.
    var conversation: Conversation? = null
    // Null until the first page arrives; the page observer in init uses that null to recognise the
    // first emission.
    private var page: Page? = null

    // Paging guards: set before a page request and cleared after its result, read by
    // canLoadPrevPage and canLoadNextPage to avoid duplicate requests.
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    // Id of the first message in the observed, limiter-filtered list; loadNewMessages builds its
    // limiter from it.
    private var newestMessageId: Message.Id? = null
    // Earlier and later paging bounds; Limiter.NULL on a side means no page is pending in that
    // direction.
    private var limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    // Eagerly shared with Visible as the start value, so load params read a value even before
    // preferences answer.
    val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        prefs.observeLiveChatSystemMessagesVisibility()
            .map { isVisible ->
                if (isVisible) SystemMessagesVisibility.Visible else SystemMessagesVisibility.Hidden
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SystemMessagesVisibility.Visible)

    // Permission checks and requests are emitted here; the outcomes come back through
    // onCheckPermissionResult and onRequestPermissionResult.
    override val permissionAction: MutableSharedFlow<SystemPermissionAction> = ConflatedSharedFlow()

    // All collectors are launched before observePageUC(pageId),
    // observeConversationUC(conversationId) and the scheduled messages observation are started at
    // the end of this block.
    init {
        // Initial load: flatMapLatest makes a new intent cancel a running load. Data sets both
        // limiters from the chunk and starts observation and the time zone; Error logs, signs out
        // on Unauthorized, shows the error empty state and clears the chat box.
        loadInitialMessagesIntent
            .map { targetMessageId ->
                getInitialMessagesLoadParams(targetMessageId)
            }
            .flatMapLatest { params -> loadMessagesUC(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = Limiters(chunk.limiter, chunk.backLimiter)
                // A fresh initial page resets both paging flags, so paging afterwards depends only
                // on the new limiters.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // Each successful initial load restarts message observation; its flatMapLatest
                // drops the previous observation.
                observeMessagesIntent.tryEmit(Unit)
                observeBotTimeZone.tryEmit(Unit)
            }
            .onContentError { e ->
                Timber.w(e, "Live Chat messages loading error")
                // An unauthorized error ends the session before the error state is shown.
                checkLogout(e)
                _messages.value = ContentVs2.Error(e.toEmptyVs2())
                _chatBoxState.value = ChatBoxVs2.None
            }
            .onContentLoading {
                // Loading is written straight to _messages, while Data is not: the list content
                // comes from the observation pipeline.
                _messages.value = ContentVs2.Loading
            }
            .onEach { content ->
                messagesLoaded.value = content is ContentBo.Data<*>
            }
            .launchIn(viewModelScope)

        // Observation: builds params with the current system-message visibility, keeps only
        // messages inside the limiters (limiter changes re-filter without reobserving), records
        // newestMessageId before pending sends are added so an unsent message never becomes a
        // limiter, puts pending outgoing messages first (2 pending plus 20 stored give 22 items,
        // pending at 0 and 1), and waits 300 ms of quiet so only the last list of a burst reaches
        // messagesLoad.
        observeMessagesIntent
            .map { ObserveMessagesV2UC.Params(conversationId, channelId, systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden, 0) }
            .flatMapLatest { params -> observeMessagesUC(params) }
            .combine(limiters) { list, limiters -> list.filter { limiters.contain(it) } }
            .distinctUntilChanged()
            .onEach { list ->
                newestMessageId = list.firstOrNull()?.id
            }
            .combine(sendMessagesUC.messagesToSend) { list, messagesToSend -> messagesToSend.value + list }
            .debounce(300L)
            .onEach { list ->
                messagesLoad.tryEmit(list)
            }
            .launchIn(viewModelScope)

        // Earlier page: the chunk itself is not put into the list; its limiter widens
        // earlierLimiter, the observation's limiter filter then lets the older messages through,
        // and _messages is written back with its current value.
        loadEarlierMessagesIntent
            .map { limiter ->
                getEarlierMessagesLoadParams(limiter)
            }
            .onEach { loadingEarlierMessages = true }
            .flatMapLatest { params -> loadMessagesUC(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = limiters.value.copy(earlierLimiter = chunk.limiter)
            }
            .map { _messages.value }
            .onEach { loadingEarlierMessages = false }
            .onEach { content -> _messages.value = content }
            .launchIn(viewModelScope)

        // Later page, same pattern as the earlier one but moving laterLimiter; when the chunk's
        // limiter becomes Limiter.NULL the list counts as showing the newest messages again.
        loadLaterMessagesIntent
            .map { limiter ->
                getLaterMessagesLoadParams(limiter)
            }
            .onEach { loadingLaterMessages = true }
            .flatMapLatest { params -> loadMessagesUC(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = limiters.value.copy(laterLimiter = chunk.limiter)
            }
            .map { _messages.value }
            .onEach { loadingLaterMessages = false }
            .onEach { content -> _messages.value = content }
            .launchIn(viewModelScope)

        // Triggered after each successful initial load; flatMapConcat runs one time zone
        // observation at a time, and a later trigger waits until the current inner flow completes.
        observeBotTimeZone
            .flatMapConcat { botTimeZoneUC(pageId) }
            .onEach { zone -> botTimeZoneLoad.tryEmit(zone) }
            .launchIn(viewModelScope)

        // Keeps the conversation field current for banner, share, scroll and assignment checks.
        observeConversationUC.flow
            .distinctUntilChanged()
            .onEach { conversation = it }
            .launchIn(viewModelScope)

        observePageUC.observe()
            .distinctUntilChanged()
            .onEach { page ->
                // the first page decides whether permissions must be refreshed before loading
                if (this.page == null) {
                    // A Facebook page whose caption status is Error shows the refresh-permissions
                    // state instead of loading; the button is only offered when permissions can be
                    // refreshed.
                    if (page.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                        showNeedRefreshPermissions(page.channels.fb.canRefreshPermissions)
                    } else {
                        // Later page emissions never reach this branch, so they do not reload the
                        // messages.
                        loadInitialMessagesIntent.tryEmit(messageId)
                    }
                }
                // Set after the check, so only the very first emission sees this.page as null.
                this.page = page
            }
            .launchIn(viewModelScope)

        // Pricing is recomputed whenever the page id, the user's phone country code or the price
        // table changes, each deduplicated first; combine waits for all three to emit.
        val smsPricingSource = combine(
            observePageUC.observe().map { it.id }.distinctUntilChanged(),
            observeConversationUC.flow.map { it.user.phoneCountryCode }.distinctUntilChanged(),
            observeSmsPricesUC().distinctUntilChanged(),
        ) { id, phone, prices ->
            loadSmsPricingUC(id, phone, prices)
        }
        // Rebuilds the banner on any pricing, seen-item or share-banner change; page and
        // conversation are read from the fields at that moment, so they only take effect on the
        // next emission.
        combine(
            smsPricingSource,
            smsPricingInfoItemShown,
            shouldShowShareMessageOnboardingBanner,
        ) { result, isInfoItemShown, showShareMessageBanner ->
            infoItemVs.value = getChannelInfoBannerVs(
                smsPricing = result,
                smsPricingInfoItemShown = isInfoItemShown,
                shouldShowShareMessageOnboardingBanner = showShareMessageBanner,
            )
        }
            .launchIn(viewModelScope)

        // Keeps the mark-as-read use case's flow collected for the model's lifetime; onResume only
        // invokes the use case.
        markConversationAsReadUC.flow
            .launchIn(viewModelScope)

        // Suggest lists are applied only while the chat box is a non-empty text box; otherwise an
        // empty list is set, so stale suggestions vanish when the text is cleared.
        setSuggestsIntent
            .onEach { list ->
                val chatBox = _chatBoxState.value
                if (chatBox !is ChatBoxVs2.Text || chatBox.text.isEmpty()) {
                    _suggests.value = immutableListOf()
                } else {
                    // first() suspends until the canned-responses flag has a value, then the list
                    // is sorted with the channel and send abilities.
                    _suggests.value = list.sortWithActions(
                        channelId,
                        messageText.value.isNotEmpty(),
                        isCannedResponsesEnabled.first(),
                        messageSendParams.canSendFlow,
                    ).asImmutable()
                }
            }
            .launchIn(viewModelScope)

        // Every text change is copied into the current chat box state through withMessageText.
        messageText
            .onEach { text ->
                _chatBoxState.update { it.withMessageText(text) }
            }
            .launchIn(viewModelScope)

        // Only snippet params reach applySnippetUC; the Mock params emitted by handleSuggestClick
        // are filtered out here, and flatMapConcat applies snippets one after another in order.
        applySnippetIntent
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat { snippet -> applySnippetUC(snippet) }
            .launchIn(viewModelScope)

        shortcutViewModel.setParams(conversationId)

        // Message mapping: combine emits only after all five inputs have emitted once, then remaps
        // the whole list when any of them changes; its output replaces _messages.
        combine(
            messagesLoad,
            messagesInfoBadgeContext.flow,
            botTimeZoneLoad,
            audioPlaybackState,
            observePageUC.observe().map { com.evrilin.domain.entity.PageHelper.isAiLabelsAllowed(it) }.distinctUntilChanged(),
        ) { list, badgeData, botTimeZone, playbackState, isAiEnabled ->
            if (list.isEmpty()) {
                // An empty message list is shown as the mapper's empty error state, not as empty
                // Data.
                ContentVs2.Error(MessageListMapper.EMPTY_ERROR_VS)
            } else {
                ContentVs2.Data(mapper.map(list, badgeData, botTimeZone, playbackState, isAiEnabled))
            }
        }
            .onEach { content -> _messages.value = content }
            .launchIn(viewModelScope)

        // Suggestions run only when snippets can be sent: each initial load restarts the suggest
        // search, and every chat box change after that recomputes the suggestions.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                // and recomputed on each chat box change (its text), as SuggestsFlatMapLatest6 combines them
                .flatMapLatest { combine(searchSuggestsUC.init(conversationId, channelId), _chatBoxState) { _, _ -> } }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }

        // Scheduled messages are reloaded with each initial load; this pipeline only checks errors
        // for sign-out, the list itself arrives through observeScheduledMessagesUC.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC(
                    LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId),
                )
            }
            .onContentError { e -> checkLogout(e) }
            .launchIn(viewModelScope)

        // Started after the collectors above are already launched.
        observePageUC(pageId)
        observeConversationUC(conversationId)
        observeScheduledMessagesUC(
            ObserveScheduledMessagesUC.Params(
                pageId,
                conversationId.userId,
                channelId,
            ),
        )
            .onEach {
                scheduledMessages.value = it
            }
            .launchIn(viewModelScope)

        // The callback stores whether the story is unread; the returned flow does nothing until
        // launched here.
        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { isVisible ->
            showMessageInfoOnboardingStory.value = isVisible
        }
            .launchIn(viewModelScope)

        // Chat box mapping from six sources; messageText is read as a snapshot, since text changes
        // already reach the chat box through the messageText collector.
        com.evrilin.kotlin.ex.combine(
            observePageUC.observe().distinctUntilChanged(),
            observeConversationUC.flow.distinctUntilChanged(),
            messagesLoaded,
            waTemplate,
            flow,
            audioRecording,
        ) { page, conversation, isMessagesLoaded, template, flowBo, recorderState ->
            mapChatBoxVs2(
                page,
                channelId,
                conversation,
                isMessagesLoaded,
                template,
                messageSendParams,
                flowBo,
                messageText.value,
                recorderState,
            )
        }
            .onEach { _chatBoxState.value = it }
            .launchIn(viewModelScope)

        // drop(1) skips the start value, so the badge is only cleared on a later change to not
        // visible, e.g. false (dropped), true, then false clears it.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { isShown -> !isShown }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        // Marks the SMS pricing info as seen once the repository reports SMS_PAID_FEATURE for this
        // page.
        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { seenItems ->
                smsPricingInfoItemShown.value = InfoItemType.SMS_PAID_FEATURE in seenItems
            }
            .launchIn(viewModelScope)

        // Coming back to the foreground and a restored web socket both ask for newer messages than
        // the newest observed one.
        fgChecker.state()
            .filter { isForeground -> isForeground }
            .onEach { loadNewMessages() }
            .launchIn(viewModelScope)

        webSocketClient.states
            .onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        observeShowOnboardingStoryIntents()

        // flatMapLatest keeps only the latest refresh; failure tracks analytics and shows a
        // snackbar, success reloads at the original message id.
        refreshPermissionsIntent
            .flatMapLatest { id -> refreshPermissionsUC(id) }
            .onEach { result ->
                if (result is RefreshPermissionResult.Failure) {
                    analytics.trackDialogListRefreshPermissionsError(result.pageId)

                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(
                            R.string.page_refresh_permissions_failed.toTextValueResource(),
                        ),
                    )
                } else {
                    // after refresh permissions, reload messages
                    loadInitialMessagesIntent.tryEmit(messageId)
                }
            }
            .launchIn(viewModelScope)

        // Keeps one collection of messages running for the model's lifetime, independent of UI
        // collectors.
        messages
            .launchIn(viewModelScope)

        // drop(1) skips the current visibility; each later change reloads from the newest messages
        // so the server applies the new system-message filter.
        systemMessagesVisibilityState
            .drop(1)
            .onEach {
                // reload messages immediately if visibility state changed
                loadInitialMessagesIntent.tryEmit(null)
            }
            .launchIn(viewModelScope)

        // The check result sets recordAudioPermissionGranted before the user first taps the mic.
        permissionAction.tryEmit(SystemPermissionAction.CheckPermission(Permission.RECORD_AUDIO))

        // Opening at a specific message highlights it once with index 0; replies later bump the
        // index and pass true as the flag.
        if (messageId != null) {
            _messageHighlightVs.value = IndexedValue(
                index = 0,
                value = MessageHighlightVs(
                    messageId.extract(),
                    false,
                ),
            )
        }
    }
  // Tracks analytics only on the change from false to true; the sequence hidden, shown, shown,
  // hidden, shown sends two events.
  private var scheduledMessagesInfoShown: Boolean = false
    set(value) {
      if (!field && value) {
        analytics.trackScheduledMessagesInfoShown(pageId, channelId, conversationId.userId)
      }
      field = value
    }
  // Starts false and is set by the permission callbacks; recording start and stop are gated on it.
  private var recordAudioPermissionGranted: Boolean = false

  // Returns a cold flow that maps each story to its unread state and passes it to block; the
  // caller has to launch it.
  private fun observeOnboardingStoryFlow(
    key: String,
    block: suspend (isReading: Boolean) -> Unit,
  ): Flow<Boolean> =
    observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, key))
      .map { story -> !story.isRead }
      .onEach { isReading -> block(isReading) }

  // Looks up suggestions for the current text, maps them to view states for this channel and hands
  // them to the setSuggestsIntent pipeline, which filters and sorts them.
  private fun invalidateSuggests() {
    val suggests = searchSuggestsUC(messageText.value)
      .map { s -> s.toVs(channelId) }
    setSuggestsIntent.tryEmit(suggests)
  }

  fun onResume() {
    markConversationAsReadUC(conversationId)
  }

  // "Prev" means newer messages: it maps to laterLimiter, while "next" maps to earlierLimiter and
  // older messages.
  override fun canLoadPrevPage(): Boolean {
    return limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages
  }

  override fun canLoadNextPage(): Boolean {
    return limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages
  }

  // Does nothing when no newer page is pending.
  override fun onLoadPrevPage() {
    val limiter = limiters.value.laterLimiter
    if (limiter != Limiter.NULL) {
      loadLaterMessagesIntent.tryEmit(limiter)
    }
  }

  // Does nothing when no older page is pending.
  override fun onLoadNextPage() {
    val limiter = limiters.value.earlierLimiter
    if (limiter != Limiter.NULL) {
      loadEarlierMessagesIntent.tryEmit(limiter)
    }
  }

  override fun onMapClick(lat: Double, lng: Double) {
    dispatchNavigation(GlobalNavigationAction.Map(lat, lng))
  }

  // AI label feedback is handled entirely by the delegate.
  override fun onGoodClick(messageId: Long, labelId: Long) {
    aiLabelFeedbackDelegate.onGoodClick(messageId, labelId)
  }

  // region AI Label Remove action
  override fun onRemoveClick(messageId: Long, labelId: Long) {
    aiLabelFeedbackDelegate.onRemoveClick(messageId, labelId)
  }

  // Only the AI label undo action is handled; any other snackbar action is ignored.
  fun onSnackbarActionClick(action: Action) {
    when (action) {
      is AiLabelUndoRemoveAction -> {
        aiLabelFeedbackDelegate.onAiLabelUndoRemoveActionClick(action)
      }
    }
  }
  // endregion

  fun onStopAudioRecordingClick() {
    // The tick is sent even when nothing was recording and the stop was a no-op.
    onStopAudioRecording()
    _action.value = GlobalAction.VibrateTick.asEvent()
  }

  // Starting the recorded preview marks any playing message audio as PLAY and a Finished recording
  // as PLAYING, so only one source shows as playing.
  fun onPlayAudioRecordClick() {
    analytics.trackLiveChatReplayAudioPlayClicked(pageId)
    _action.value = GlobalAction.VibrateTick.asEvent()
    audioPlaybackState.update { audioPlaybackState ->
      if (audioPlaybackState?.isPlaying == true) {
        audioPlaybackState.copy(
          status = AudioStatus.PLAY,
        )
      } else {
        audioPlaybackState
      }
    }
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.PLAYING)
      } else {
        state
      }
    }
  }

  // Only the recorded preview is paused; message audio state is left as it is.
  fun onPauseAudioRecordClick() {
    analytics.trackLiveChatReplayAudioPauseClicked(pageId)
    _action.value = GlobalAction.VibrateTick.asEvent()
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.PAUSED)
      } else {
        state
      }
    }
  }

  // Maps player callbacks to preview state: playing gives PLAYING, ready but not playing gives
  // PAUSED, ended gives STOPPED; buffering and idle states are ignored.
  fun onAudioRecordIsPlayingChange(
    isPlaying: Boolean,
    playbackState: Int,
  ) {
    // Only ready and ended player states change the recorded audio playback state
    if (playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) return
    val state = when {
      isPlaying -> AudioRecordPlaybackState.PLAYING
      playbackState == Player.STATE_READY -> AudioRecordPlaybackState.PAUSED
      else -> AudioRecordPlaybackState.STOPPED
    }
    audioRecording.update { state0 ->
      if (state0 is AudioRecorderState.Finished) {
        state0.copy(playbackState = state)
      } else {
        state0
      }
    }
    // When the preview plays, an active message audio is marked PLAY.
    if (isPlaying) {
      audioPlaybackState.update { audioPlaybackState0 ->
        if (audioPlaybackState0?.isPlaying == true) {
          audioPlaybackState0.copy(status = AudioStatus.PLAY)
        } else {
          audioPlaybackState0
        }
      }
    }
  }

  // A player error stops the preview; the recording and its uri stay Finished, so it can still be
  // sent.
  fun onAudioRecordPlayerError(error: PlaybackException) {
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.STOPPED)
      } else {
        state
      }
    }
  }

  // region Chat box callback impl
  fun onChatBoxLifecyclePause() {
    // Leaving the screen turns an active recording into a Finished one instead of losing it.
    onStopAudioRecording()
  }

  fun onChatBoxTextChange(text: String) {
    messageText.value = text
  }

  // When newer pages are pending, the list is first reloaded from the newest messages so the sent
  // message appears in view.
  fun onChatBoxSendClick() {
    if (limiters.value.laterLimiter != Limiter.NULL) {
      loadInitialMessagesIntent.tryEmit(null)
    }
    val waTemplate = waTemplate.value
    val messageText = messageText.value
    val flow = flow.value
    val audioRecording = audioRecording.value
    // Priority is flow, then template, then finished audio, then text; with a template chosen and
    // text typed only the template is sent and the text stays.
    when {
      flow != null -> sendFlow(flow)
      waTemplate != null -> sendTemplate(waTemplate)
      audioRecording is AudioRecorderState.Finished ->
        sendAudioMessage(audioRecording.uri)
      messageText.isNotEmpty() -> sendTextMessage(messageText)
      else -> when {
        !recordAudioPermissionGranted -> {
        }
        // Nothing is sent in any of the remaining recorder states
        else -> when (audioRecording) {
          AudioRecorderState.Idle -> {}
          else -> {}
        }
      }
    }
  }

  fun onChatBoxSendLongClick() {
    // A null conversation or a missing manager counts as not assigned while a user id is stored.
    val isConversationAssignedToCurrentManager = conversation?.assignedManager?.id == prefs.myId
    if (!isConversationAssignedToCurrentManager) {
      dispatchNavigation(
        GlobalNavigationAction.ShowAlertDialog(
          key = "scheduled_message_assignment_alert",
          params = AlertDialogParams(
            title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
            message = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
            acceptText = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
            declineText = R.string.action_cancel.toTextValueResource(),
            acceptAction = MessageListAction.ScheduleMessageAssignmentAlertAccept,
          ),
        ),
      )
      return
    }
    val waTemplate = waTemplate.value
    val messageText = messageText.value
    val flow = flow.value
    val audioRecording = audioRecording.value

    when {
      // Scheduling is only for plain text; with empty text and nothing else selected the long
      // click does nothing.
      flow != null || waTemplate != null || audioRecording is AudioRecorderState.Finished -> {
        dispatchNavigation(
          GlobalNavigationAction.Snackbar(
            R.string.scheduled_messages_schedule_error_only_text_message.toTextValueResource(),
          ),
        )
      }
      messageText.isNotEmpty() -> {
        goToCreateScheduledMessage(messageText)
      }
    }
  }

  fun onChatBoxMicClick() {
    checkAudioPermissionAndStartRecording()
  }

  // The sheet is built from the send abilities and a snapshot of the recents taken at this moment.
  fun onChatBoxAddAttachmentClick() {
    analytics.trackDialogChatBoxAddAttachmentClicked(pageId, channelId)
    _bottomSheet.tryEmit(
      MessageListBottomSheetVs.AttachmentsMenu(
        recents = recents.value.map { it.toVs() }.asParcelableImmutable(),
        messageTemplatesAllowed = sendParams.canSendTemplate,
        flowsAllowed = sendParams.canSendFlow,
        cannedResponsesAllowed = sendParams.canSendSnippet,
        photoAllowed = sendParams.canSendImage,
        fileAllowed = sendParams.canSendFile,
        audioAllowed = sendParams.canSendAudio,
        locationAllowed = sendParams.canSendLocation,
      ),
    )
  }

  fun onChatBoxMenuClick() {
    analytics.trackDialogInputBarMoreButton(
      
      pageId = pageId,
      userId = conversationId.userId,
    )
    // The quick actions menu model shows its own bottom sheet, which reaches the screen through
    // bottomSheet.
    quickActionsMenuViewModel.openMenu()
  }

    // Each pending item is cancelled on its own: a chosen template, a chosen flow and a recording
    // can all be cleared by one tap.
    fun onChatBoxDeleteClick() {
        with(analytics) {
            if (waTemplate.value != null) {
                waTemplate.value = null
                trackDialogInputBarCancelSendTemplateClicked(pageId, channelId)
            }
            if (flow.value != null) {
                flow.value = null
                trackSendFlowCancelSend(pageId, channelId)
            }
            if (audioRecording.value !is AudioRecorderState.Idle) {
                trackRecordAudioCancelSendClicked(pageId, channelId)
                audioWaveformTuner.clear()

                // A running recording is stopped first and set Idle in the stop callback, whatever
                // the stop result; a finished one is set Idle directly.
                when (audioRecording.value) {
                    is AudioRecorderState.Finished -> audioRecordingIdle()
                    is AudioRecorderState.Started -> stopAudioRecording { _, _ ->
                        audioRecordingIdle()
                    }

                    AudioRecorderState.Idle -> Unit
                }
            }
        }
    }

    // Upgrade keys track a free-tier event and open pricing, timeout and opt-in keys open help
    // pages, WhatsApp timeout opens template selection; any other key does nothing.
    fun onDisabledChatBoxActionClick(key: ChatBoxVs2.Disabled.Key) {
        when (key) {
            ChatBoxDisabledKey.WA_NEED_UPGRADE -> {
                marketingAnalytics.trackFreeTierLimitationClicked(pageId, BlockReason.LiveChat.SendMessageWhatsapp)
                dispatchNavigation(GlobalNavigationAction.Pricing)
            }
            ChatBoxDisabledKey.SMS_NEED_UPGRADE -> {
                marketingAnalytics.trackFreeTierLimitationClicked(pageId, BlockReason.LiveChat.SendMessageSms)
                dispatchNavigation(GlobalNavigationAction.Pricing)
            }
            // Both TT keys open the same help center page.
            ChatBoxDisabledKey.TT_MESSAGES_LIMIT,
            ChatBoxDisabledKey.TT_TIMED_OUT,
            -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_help_center.toTextValueResource(),
                ),
            )
            ChatBoxDisabledKey.WA_TIMED_OUT -> {
                analytics.trackDialogInputBarTemplateClicked(pageId, channelId)

                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        params = SelectTemplateFragmentParams(
                            pageId = pageId,
                            userId = conversationId.userId,
                        ),
                    ),
                )
            }
            ChatBoxDisabledKey.FB_TIMED_OUT -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_broadcasting_content.toTextValueResource(),
                ),
            )

            ChatBoxDisabledKey.IG_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_24_hour_rule.toTextValueResource(),
                    ),
                )
            }

            ChatBoxDisabledKey.NO_OPT_IN -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_contacts_overview.toTextValueResource(),
                ),
            )

            ChatBoxDisabledKey.CHANNEL_REMOVED -> dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.connectedChannels,
                    params = ConnectedChannelsParams(pageId),
                ),
            )

            ChatBoxDisabledKey.NO_SEAT -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_user_roles.toTextValueResource(),
                ),
            )

            else -> Unit
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    // Retry keys reload at the original message id; the refresh-permissions key runs the
    // permission refresh, whose success reloads the messages.
    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops,
            -> loadInitialMessagesIntent.tryEmit(messageId)

            EmptyVsReason.RefreshPermissions -> {
                analytics.trackDialogListRefreshPermissionsPressed(pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }

            else -> Unit
        }
    }

    // Only the Oops state has a secondary button, which opens the support page.
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support.toTextValueResource(),
                ),
            )

            else -> Unit
        }
    }

    // With newer pages pending the button reloads the newest messages; otherwise it only tracks
    // whether unread messages exist.
    fun onScrollDownFabClick() {
        // Later pages exist, so the list is not at the latest messages yet
        val backLive = limiters.value.laterLimiter != Limiter.NULL

        if (backLive) {
            loadInitialMessagesIntent.tryEmit(null)
        } else {
            // compareValues puts null first: last message 12 and last read 10 give unread true, a
            // last message with no read id gives true, both null give false.
            val unreadMessages = compareValues(
                conversation?.lastMessage?.id,
                conversation?.lastReadByUserMessageId,
            ) > 0

            analytics.trackDialogScrollDownButton(pageId, conversationId.userId, unreadMessages)
        }
    }

    override fun onPagingActionClick(direction: PagingDirection) {
        when (direction) {
            PagingDirection.PREVIOUS -> onLoadPrevPage()
            PagingDirection.NEXT -> onLoadNextPage()
        }
    }

    // Opens the preview for viewing (toSend false); the result key is the same per-channel image
    // key used for picked images.
    override fun onImageClick(url: String) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.imagePreview,
                params = ImagePreviewParams(
                    Uri.parse(url),
                    false,
                    imageAttachResultKey(channelId),
                ),
            ),
        )
    }

    // Denied with rationale shows the explanation dialog; denied without rationale leaves the flag
    // unchanged.
    override fun onCheckPermissionResult(
        permission: Permission,
        result: CheckPermissionResult,
    ) {
        when (result) {
            CheckPermissionResult.Granted -> recordAudioPermissionGranted = true

            is CheckPermissionResult.Denied -> {
                if (result.shouldShowRationale) {
                    dispatchNavigation(
                        GlobalNavigationAction.ShowAlertDialog(
                            key = "record_audio_denied",
                            params = AlertDialogParams(
                                title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                                message = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                                acceptText = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                                acceptAction = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                                declineText = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource(),
                            ),
                        ),
                    )
                }
            }

            CheckPermissionResult.PermanentlyDenied -> recordAudioPermissionGranted = false
        }
    }

    // A permanently denied request opens the dialog that leads to the app's system settings.
    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult,
    ) {
        when (result) {
            RequestPermissionResult.Granted -> recordAudioPermissionGranted = true

            RequestPermissionResult.Denied -> recordAudioPermissionGranted = false

            RequestPermissionResult.PermanentlyDenied -> dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    key = "record_audio_denied",
                    params = AlertDialogParams(
                        title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                        message = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                        acceptText = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                        acceptAction = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                        declineText = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource(),
                    ),
                ),
            )
        }
    }

    // The rationale dialog's accept re-requests the permission; the permanently-denied dialog's
    // accept opens the app settings.
    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> permissionAction.tryEmit(
                SystemPermissionAction.RequestPermission(Permission.RECORD_AUDIO),
            )

            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> dispatchNavigation(
                GlobalNavigationAction.OpenAppInPreferences(),
            )

            else -> Unit
        }
    }

    fun onScheduledMessagesViewClick() {
        analytics.trackScheduledMessagesInfoViewClicked(pageId, channelId, conversationId.userId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.scheduledMessagesList,
                params = ScheduledMessagesListParams(pageId, page?.avatarUrl.orEmpty(), conversationId.userId, channelId),
            ),
        )
    }

    // Each result key is a prefix followed by the channel's name, so results from one channel's
    // screen are not delivered to another channel's model; for a channel named Telegram the
    // snippet key is "select_snippet_Telegram".
    companion object {
        fun snippetResultKey(channelId: ChannelId): String =
            SnippetResultKey + channelId.name
        fun imageAttachResultKey(channelId: ChannelId): String =
            ImageAttachResultKey + channelId.name
        fun askAiResultKey(channelId: ChannelId): String =
            AskAiResultKey + channelId.name
        fun sendLocationResultKey(channelId: ChannelId): String =
            SendLocationResultKey + channelId.name
    }

    // The reply target is looked up by its mid; when found, the highlight index is bumped so the
    // same message can be highlighted again.
    override fun onMessageReplyClick(mId: String, found: Boolean) {
        viewModelScope.launch {
            val id = getMessageByMidUC(mId)?.id
            if (id != null) {
                _messageHighlightVs.update { old ->
                    val newHighlight = MessageHighlightVs(id.extract(), true)
                    IndexedValue(old.index + 1, newHighlight)
                }
            }

            // Tracks whether the replied-to message was found locally.
            analytics.trackMessageReplyClicked(pageId, id != null)
        }
    }

    // Unknown page or user names are passed as empty strings; the same link text is passed as both
    // share arguments.
    override fun onShareMessageClick(messageId: Long) {
        analytics.trackMessageLongPressShareMessageClicked(conversationId.pageId)
        val data = Message.Id(messageId).toShareLink(
            conversationId,
            page?.name ?: "",
            conversation?.user?.name ?: "",
            channelId,
        )
        dispatchNavigation(GlobalNavigationAction.Share(data, data))
    }

    // URL shortcuts open in the browser; other shortcuts open a custom menu when they map to menu
    // args, and are logged otherwise.
    override fun onTextShortcutClick(shortcut: Shortcut) {
        when (shortcut) {
            is Shortcut.Url -> {
                dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
            }

            else -> {
                val args = shortcut.toCustomMenuArgs()
                if (args != null) {
                    dispatchNavigation(ConversationFragmentDirections.navigateToMenu(args))
                } else {
                    Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
                }

            }
        }
    }

    override fun onCopyTextClick(text: String) {
        analytics.trackMessageContextMenuCopyClicked(pageId)
        // The copy itself happens in the view layer through the emitted action.
        _action.value = GlobalAction.CopyToClipboard(text).asEvent()
    }

    // Saves the message text as a private canned response with an empty title and reports the
    // outcome in a snackbar.
    override fun onCreateCannedResponseClick(text: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId)
        val useCaseParams = CreateOrUpdateSnippetUC.Params(
            pageId = pageId,
            snippetId = null,
            title = "",
            content = text,
            type = SnippetBo.Type.Private
        )
        createOrUpdateSnippetUC(useCaseParams)
            .onContentData {
                val message =
                    Res.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError {
                val message = it.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .launchIn(viewModelScope)
    }

    // The menu items carry SendMessageMenuAction payloads, the type handled by
    // onSendMessageMenuItemSelected.
    override fun onOutMessageErrorClick(messageId: String) {
        val menuList = listOf(
            TextWithIconItemVs(
                payload = SendMessageMenuAction.TryAgain(
                    itemId = messageId,
                    messageType = MessageSourceType.UNKNOWN,
                ),
                decoration = LineDecoration(startMarginDp = 76),
                text = Res.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                icon = DesignRes.drawable.ic_retry.toImageValue(ColorValue.NoColor),
            ),
            TextWithIconItemVs(
                payload = SendMessageMenuAction.Delete(
                    itemId = messageId,
                ),
                text = Res.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                textColor = DesignRes.color.branded_red_300,
                icon = DesignRes.drawable.ic_delete.toImageValue(DesignRes.color.branded_red_300.toColorValueResource()),
            )
        )
        // The result key includes the channel name so each channel's model gets only its own menu
        // results.
        val menuArgs = CustomMenuArgs(
            resultKey = "message_menu_${channelId.name}",
            items = menuList
        )
        dispatchNavigation(ConversationFragmentDirections.navigateToMenu(menuArgs))
    }

    // The quick action callbacks below are forwarded to quickActionsMenuViewModel unchanged.
    override fun onTagsClick() {
        quickActionsMenuViewModel.onTagsClick()
    }

    override fun onSequencesClick() {
        quickActionsMenuViewModel.onSequencesClick()
    }

    override fun onCufsClick() {
        quickActionsMenuViewModel.onCufsClick()
    }

    override fun onPauseAutomationClick() {
        quickActionsMenuViewModel.onPauseAutomationClick()
    }

    override fun onAssignedManagerClick() {
        quickActionsMenuViewModel.onAssignedManagerClick()
    }

    override fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility) {
        quickActionsMenuViewModel.onSystemMessagesVisibilityChange(visibility)
    }

    override fun onShareThreadClick() {
        quickActionsMenuViewModel.onShareThreadClick()
    }

    override fun onMarkThreadAsUnreadClick() {
        quickActionsMenuViewModel.onMarkThreadAsUnreadClick()
    }

    override fun onUnsubscribeClick() {
        quickActionsMenuViewModel.onUnsubscribeClick()
    }

    // Closing clears only this model's own bottom sheet; the menu models clear theirs themselves.
    override fun onCloseMenuClick() {
        onMenuClosed()
    }

    override fun onUnsubscribeConfirmed() {
        quickActionsMenuViewModel.onUnsubscribeConfirmed()
    }

    // Pause automation callbacks go to pauseAutomationMenuViewModel.
    override fun onPauseIntervalClick(seconds: Long, text: String) {
        pauseAutomationMenuViewModel.onPauseIntervalClick(seconds, text)
    }

    override fun onResumeAutomationClick() {
        pauseAutomationMenuViewModel.onResumeAutomationClick()
    }

    // Results carry a channel id, so a model for another channel ignores them.
    fun onCannedResponseSelectionResult(result: SelectSnippetResult) {
        if (result.channelId != channelId) return
        handleSuggestClick(SuggestPayload.Snippet(result.snippet))
    }

    fun onTemplateSelected(result: SelectTemplateResult) {
        if (channelId != ChannelId.Whatsapp) return
        // The info item is put on top of the list by messages, not held in _messages, so it is
        // cleared there and the loaded messages are kept.
        infoItemVs.value = null
        waTemplate.value = result.template
    }

    // The selected flow is stored for sending and saved to recents.
    fun onFlowSelectionResult(result: SelectFlowResult) {
        if (result.channelId != channelId) return
        onFlowSelected(result.flow.toShortBo())
    }

    // Analytics depend on the payload type; a mock snippet is tracked with empty symbols and true
    // as the flag, then every payload goes through handleSuggestClick.
    fun onSuggestClick(result: SuggestCallbackResult) {
        val payload = result.payload
        when (payload) {
            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(
                pageId = pageId,
                symbols = messageText.value,
                indexOfFlows = result.position,
                activeChannelId = channelId
            )
            SuggestPayload.AskAi -> {}
            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(pageId, channelId)
            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(pageId, channelId)
            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(pageId, channelId)
            is SuggestPayload.Mock ->
                analytics.trackSnippetsSelectSnippetFromSuggest(
                    pageId,
                    "",
                    result.position,
                    true,
                    channelId
                )
            is SuggestPayload.Snippet ->
                analytics.trackSnippetsSelectSnippetFromSuggest(
                    pageId,
                    messageText.value,
                    result.position,
                    dialogActiveChannelIdId = channelId
                )

        }.exhaustive
        handleSuggestClick(payload)
    }

    override fun onMenuClosed() {
        _bottomSheet.tryEmit(null)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction) {
        // Items whose view state id yields no client id are ignored.
        val clientId = clientIdFromViewStateId(menuAction.itemId) ?: return
        when (menuAction) {
            is SendMessageMenuAction.Delete -> sendMessagesUC.deleteMessage(clientId)
            is SendMessageMenuAction.TryAgain -> onTryAgainSelected(clientId)
        }.exhaustive
    }

    // Clicks from message types other than IN and OUT are ignored.
    override fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType) {
        when (messageType) {
            MessageType.IN -> onInDalleDorClick(url, source)
            MessageType.OUT -> onOutDalleDorClick(url, source)
            else -> {}
        }
    }

    // Stopping requires the permission and a Started state; a success becomes Finished with the
    // buffered waveform, a failure returns to Idle.
    private fun onStopAudioRecording() {
        if (!recordAudioPermissionGranted || audioRecording.value !is AudioRecorderState.Started) {
            return
        }
        // The duration is measured when the stop result arrives: started at 1000 ms and stopped
        // result at 4500 ms give 3500 ms.
        stopAudioRecording { result, started ->
            result.onSuccess { uri ->
                audioRecording.value = AudioRecorderState.Finished(
                    uri = uri,
                    durationTimeMs = System.currentTimeMillis() - started.startTimeMs,
                    waveform = audioWaveformTuner.get().reversed().asImmutable(),
                    playbackState = AudioRecordPlaybackState.STOPPED
                )
            }
            result.onFailure {
                audioRecordingIdle()
            }
        }
    }

    // Tracks the incoming message source, then opens the link only when there is one.
    private fun onInDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.POST_SHARE ->
                analytics.trackDialogMessageInPostShareClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_MENTION ->
                analytics.trackDialogMessageInStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY ->
                analytics.trackDialogMessageInStoryReplyClicked(pageId, conversationId.userId)
        }.exhaustive
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    // Same as the incoming variant but with outgoing analytics events.
    private fun onOutDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.POST_SHARE ->
                analytics.trackDialogMessageOutPostShareClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_MENTION ->
                analytics.trackDialogMessageOutStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY ->
                analytics.trackDialogMessageOutStoryReplyClicked(pageId, conversationId.userId)
        }.exhaustive
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    // Marking the SMS item as seen comes back through the seen-items observer, which turns
    // smsPricingInfoItemShown on and rebuilds the banner.
    override fun onInfoBannerActionButtonClick(key: Any?) {
        when (key) {
            InfoBannerKey.SMS_PRICING.key -> {
                infoItemsRepository.markInfoItemAsSeen(pageId, InfoItemType.SMS_PAID_FEATURE)
            }
            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    // Only the share-message banner reacts to its icon.
    override fun onInfoBannerActionIconClick(key: Any?) {
        when (key) {
            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerLinkClick(key: Any?, url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    // Toggles message audio: with nothing active the message starts PLAYING; the same playing
    // message goes to PLAY; another message becomes PLAYING and the old one is set to PLAY.
    override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {
        val currentPlayback = audioPlaybackState.value
        if (currentPlayback == null) {
            val state = AudioPlaybackState(messageId, url, AudioStatus.PLAYING)
            updateAudioMessages(messageId, AudioStatus.PLAYING)
            audioPlaybackState.value = state
            return
        }
        val status = when {
            messageId != currentPlayback.mediaId -> AudioStatus.PLAYING
            currentPlayback.isPlaying -> AudioStatus.PLAY
            else -> AudioStatus.PLAYING
        }
        val state = AudioPlaybackState(messageId, url, status)
        // Both affected items are updated in one _messages update when the active message changes.
        if (messageId == currentPlayback.mediaId) {
            updateAudioMessages(messageId, status)
        } else {
            updateAudioMessages(mapOf(
                messageId to status,
                currentPlayback.mediaId to AudioStatus.PLAY
            ))
        }
        audioPlaybackState.value = state
    }

    // Closing the player resets the active message to PLAY and clears the playback state.
    fun onAudioPlayerCloseClick() {
        val currentPlayback = audioPlaybackState.value ?: return
        updateAudioMessages(currentPlayback.mediaId, AudioStatus.PLAY)
        audioPlaybackState.value = null
    }

    // A picked image is shown in the preview with toSend true and the channel's image result key.
    fun onImageToSendPicked(uri: Uri) {
        val params = ImagePreviewParams(
            uri = uri,
            toSend = true,
            resultKey = imageAttachResultKey(channelId)
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    // Same reload rule as onChatBoxSendClick, so the new image appears at the bottom of the newest
    // messages.
    fun onImageSendClick(imageAttach: ImageAttach) {
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        sendImageMessage(imageAttach)
    }

    // The recent location is saved in its own coroutine while the send starts at once; the two are
    // not ordered.
    fun onSearchAddressResult(location: RecentLocationBo) {
        viewModelScope.launch {
            locationRepository.saveRecentLocation(location)
        }
        sendLocationMessage(location)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) {
        sendMessagesUC.cancelSendingImage(messageId)
    }

    // Only the player's ready and ended states are handled; other states leave everything
    // unchanged.
    fun onAudioIsPlayingChange(mediaId: String?, isPlaying: Boolean, playbackState: Int) {
        // 3 and 4 are the player's ready and ended states
        if (playbackState == 3 || playbackState == 4) {
            if (isPlaying) {
                // Pause the recorded audio preview while another audio is playing
                do {
                    // The compare-and-set loop retries until the preview state is pausedif it was
                    // playing, without overwriting a concurrent change to audioRecording.
                    val currentState = audioRecording.value
                    var audioRecorderState = currentState
                    if (audioRecorderState is AudioRecorderState.Finished && audioRecorderState.playbackState.isPlaying()) {
                        audioRecorderState = audioRecorderState.copy(playbackState = AudioRecordPlaybackState.PAUSED)
                    }
                } while (!audioRecording.compareAndSet(currentState, audioRecorderState))
            }
            val currentPlayback = audioPlaybackState.value
            // A null media id means nothing is loaded in the player, so the last active message
            // goes back to PLAY.
            if (mediaId == null) {
                currentPlayback?.mediaId?.let { updateAudioMessages(it, AudioStatus.PLAY) }
                audioPlaybackState.value = null
                return
            }
            // With no active playback this stays null and nothing below changes; a player event
            // never creates a playback state.
            val updatedPlayback = currentPlayback?.copy(
                mediaId = mediaId,
                status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
            )
            // An unchanged id and status avoid a needless list update.
            if (currentPlayback == updatedPlayback) return
            // Switching from message A to B playing sets A to PLAY and B to PLAYING in one update.
            if (currentPlayback != null && updatedPlayback != null) {
                if (mediaId == currentPlayback.mediaId) {
                    updateAudioMessages(updatedPlayback.mediaId, updatedPlayback.status)
                } else {
                    updateAudioMessages(mapOf(
                        currentPlayback.mediaId to AudioStatus.PLAY,
                        updatedPlayback.mediaId to updatedPlayback.status
                    ))
                }
                audioPlaybackState.value = updatedPlayback
            }
        }
    }

    // The active message is marked ERROR and playback is cleared.
    fun onAudioPlayerError() {
        val currentPlayback = audioPlaybackState.value ?: return
        updateAudioMessages(currentPlayback.mediaId, AudioStatus.ERROR)
        audioPlaybackState.value = null
    }

    override fun onPlayVideoClick(url: String) {
        if (url != null) {
            val params = VideoPlayerParams(url = url)
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, params))
        }
    }

    // Only the accept action assigns the conversation; with no stored user id nothing happens.
    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        if (action !is MessageListAction.ScheduleMessageAssignmentAlertAccept) {
            return
        }
        val managerUserId = prefs.myId ?: return

        assignToManagerUC(AssignToManagerUC.Params(conversationId, managerUserId))
        // The modal progress is hidden again by the first result of the assignment flow.
        _action.value = GlobalAction.ShowModalProgress.asEvent()

        // Success needs no handling because assignment changes come through the conversation
        // observation; failures show a snackbar.
        assignToManagerUC.flow
            .onEach { result ->
                _action.value = GlobalAction.HideModalProgress.asEvent()
                result.onSuccess { _ ->
                }.onFailure { error ->
                    dispatchNavigation(GlobalNavigationAction.Snackbar(error.toStringForSnack()))
                }
            }
            .launchIn(viewModelScope)
    }

    // A created scheduled message clears the typed text, since it was moved into the schedule.
    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        if (operation == ScheduledMessageOperation.Create) {
            messageText.value = ""
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(R.string.scheduled_messages_scheduled_title.toTextValueResource())
            )
        }
    }

    // A null answer keeps the typed text unchanged.
    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        val generatedAnswer = result.answer ?: return

        messageText.value = generatedAnswer
    }

    override fun onDownloadFileClick(url: String, fileName: String) {
        analytics.trackFileDownloadClicked(pageId)

        // Success is tracked only for real downloads, not for files served from cache; errors are
        // tracked and shown in a snackbar.
        fileMessagesTuner.onMessageDownloadClick(fileUrl = url, fileName = fileName)
            .onEach {
                when (it) {
                    is FileDownloadState.Completed -> if (!it.fromCache) {
                        analytics.trackFileDownloadSuccess(pageId)
                    }

                    is FileDownloadState.Error -> {
                        analytics.trackFileDownloadFailure(pageId)
                        dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.file_download_error.toTextValueResource()))
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onCancelDownloadFileClick(url: String, fileName: String) {
        analytics.trackFileDownloadCancelClicked(pageId)

        fileMessagesTuner.onMessageCancelDownloadClick(fileUrl = url, fileName = fileName)
    }

    override fun onCancelUploadFileClick(messageId: String) {
        sendMessagesUC.cancelSendingFile(messageId = messageId)
    }

    override fun onOpenFileClick(uri: String) {
        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    // Observing is started and stopped per file item by the list, which lets the tuner show
    // download progress only for visible items.
    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    // The sheet is closed first; a recent flow or canned response that can no longer be found is
    // ignored.
    override fun onRecentClick(item: RecentVs) {
        onMenuClosed()
        when (item) {
            is RecentVs.Flow -> {
                analytics.trackDialogAttachmentsRecentFlowClicked(pageId)
                recentsRepository.flowByNamespace(item.namespace)
                    ?.let(::onFlowSelected)
            }

            is RecentVs.CannedResponse -> {
                analytics.trackDialogAttachmentsRecentCannedResponseClicked(pageId)
                recentsRepository.cannedResponseById(item.id)
                    ?.let(::onCannedResponseSelected)
            }
            else -> Unit
        }
    }

    // Each attachment menu handler closes the sheet before tracking and navigating.
    override fun onMessageTemplatesClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsTemplatesClicked(pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.whatsappTemplatesList,
                params = SelectTemplateFragmentParams(
                    pageId = pageId,
                    userId = conversationId.userId,
                ),
            )
        )
    }

    override fun onFlowsClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsFlowsClicked(pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.flowsSelect,
                params = SelectFlowFragmentParams(
                    pageId = pageId,
                    channelId = channelId,
                    resultKey = SelectFlowFragment.getResultKey(channelId),
                )
            )
        )
    }

    override fun onCannedResponsesClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsCannedResponsesClicked(pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.cannedResponsesList,
                params = SelectSnippetParams(
                    pageId = pageId,
                    channelId = channelId,
                    resultKey = snippetResultKey(channelId),
                ),
            )
        )
    }

    override fun onPhotoClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsAttachClicked(pageId, AttachmentType.PHOTO)

        dispatchNavigation(GlobalNavigationAction.OpenGallery())
    }

    override fun onFileClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsAttachClicked(pageId, AttachmentType.FILE)
        analytics.trackInputBarAttachFileClicked(pageId)

        dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
    }

    // Uses the same permission-gated start as the mic button.
    override fun onAudioClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsAttachClicked(pageId, AttachmentType.AUDIO)

        checkAudioPermissionAndStartRecording()
    }

    override fun onLocationClick() {
        onMenuClosed()

        analytics.trackDialogAttachmentsAttachClicked(pageId, AttachmentType.LOCATION)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.livechatSendLocation,
                params = SendLocationParams(
                    resultKey = sendLocationResultKey(channelId),
                    pageId = pageId,
                )
            )
        )
    }

    // A successful start moves to Started and begins waveform collection; any failure returns to
    // Idle.
    private fun startAudioRecording() {
        _action.value = GlobalAction.VibrateTick.asEvent()

        analytics.trackRecordAudioStarted(pageId, channelId)

        audioRecorder.start()
            .onEach { result ->
                if (result.isSuccess) {
                    audioRecordingStarted()
                }

                if (result.exceptionOrNull() != null) {
                    audioRecordingIdle()
                }
            }
            .launchIn(viewModelScope)
    }

    // Without permission the permission request is emitted and recording waits for the user to tap
    // again.
    private fun checkAudioPermissionAndStartRecording() {
        if (!recordAudioPermissionGranted) {
            permissionAction.tryEmit(SystemPermissionAction.RequestPermission(Permission.RECORD_AUDIO))
            return
        }
        startAudioRecording()
    }

    // Works only from Started and captures that state before stopping, so the callback still gets
    // the start time after the state has changed.
    private fun stopAudioRecording(onStop: (Result<Uri>, state: AudioRecorderState.Started) -> Unit) {
        val state = audioRecording.value as? AudioRecorderState.Started ?: return

        analytics.trackRecordAudioCompleted(pageId, channelId)

        // The callback runs for every result the stop flow emits.
        audioRecorder.stop()
            .onEach { result -> onStop(result, state) }
            .launchIn(viewModelScope)
    }

    // Requests newer messages only when no later limiter is pending yet
    private fun loadNewMessages() {
        // Builds the limiter from the newest observed message; with no observed messages nothing
        // is requested.
        val limiter = if (limiters.value.laterLimiter == Limiter.NULL) {
            newestMessageId?.toLimiter()
        } else {
            null
        }
        if (limiter != null) {
            loadLaterMessagesIntent.tryEmit(limiter)
        }
    }

    // Sends and clears the typed text at once, without waiting for the send result; a Data result
    // may set the info badge.
    private fun sendTextMessage(text: String) {
        analytics.trackDialogInputBarSendMessage(pageId, conversationId.userId, channelId)
        sendMessagesUC.sendTextMessage(text = text)
            .onEach { bo ->
                if (bo is ContentBo.Data) {
                    onTextMessageSent(messagesInfoBadgeContext, showMessageInfoOnboardingStory.value, bo.value)
                }
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        messageText.value = ""
    }

    // Templates go through the text send with the template name, language and a "template" type;
    // the selection is cleared right away.
    private fun sendTemplate(template: TemplateDto) {
        sendMessagesUC.sendTextMessage(
            text = template.message,
            templateName = template.name,
            templateLanguageCode = template.languageCode,
            type = "template",
        )
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        waTemplate.value = null
        analytics.trackDialogInputBarSendTemplateClicked(pageId, channelId)
    }

    // Resends reuse the stored send data by client id; a NoSeat failure updates the page's seat
    // flag.
    private fun resendTextMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendTextMessage(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // The chosen flow is cleared on the first emission of the send, whatever it is.
    private fun sendFlow(flow: FlowShortBo) {
        sendMessagesUC.sendFlow(flow)
            .onEach { this.flow.value = null }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFlow(sendData: MessageSendDataBo) {
        sendMessagesUC.resendFlow(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // The recording returns to Idle when the send reports Loading, so the chat box is free while
    // the upload runs.
    private fun sendAudioMessage(uri: Uri) {
        analytics.trackRecordAudioSendClicked(pageId, channelId)
        audioWaveformTuner.clear()
        sendMessagesUC.sendAudio(uri)
            .onContentLoading { audioRecordingIdle() }
            .onContentData { analytics.trackRecordAudioSendSuccess(pageId, channelId) }
            .onContentError { e -> analytics.trackRecordAudioSendError(pageId, channelId, e) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendAudioMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendAudio(sendData.clientId)
            .onContentData { analytics.trackRecordAudioSendSuccess(pageId, channelId) }
            .onContentError { e -> analytics.trackRecordAudioSendError(pageId, channelId, e) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendImageMessage(imageAttach: ImageAttach) {
        sendMessagesUC.sendImage(imageAttach)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendImageMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendImage(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // The file is copied to the app cache first, then sent; success and failure are tracked.
    private fun sendFileMessage(uri: Uri, name: String?) {
        analytics.trackInputBarFileSelected(pageId)
        fileRepository.copyToAppCache(uri)
            // Falls back to the original uri when the file could not be copied to the cache
            .flatMapConcat { cachedUri -> sendMessagesUC.sendFile(cachedUri ?: uri, name) }
            .onContentData { analytics.trackInputBarFileSendSuccess(pageId) }
            .onContentError { analytics.trackInputBarFileSendFailure(pageId) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }


    // Waveform collection started in audioRecordingStarted; cancelled when the recorder returns to
    // Idle.
    private var audioWaveformJob: Job? = null

    // Older page request relative to the limiter; refresh false keeps already loaded data.
    internal fun getEarlierMessagesLoadParams(limiter: Limiter): LoadMessagesUC.Params {
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId,
            limiter = limiter,
            limiterType = MessageLimiterType.Earlier,
            refresh = false,
        )
    }

    // Same tracking as a first file send.
    private fun resendFileMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendFile(sendData.clientId)
            .onContentData {
                analytics.trackInputBarFileSendSuccess(pageId)
            }.onContentError {
                analytics.trackInputBarFileSendFailure(pageId)
            }.handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // Sends the coordinates with the location's name and address.
    private fun sendLocationMessage(result: RecentLocationBo) {
        val coordinates = result.coordinates
        sendMessagesUC.sendLocationMessage(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
            name = result.name,
            address = result.address,
        ).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendLocationMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendLocationMessage(sendData.clientId)
            .handleIsNotSeat().launchIn(viewModelScope)
    }

    // Each non-null send data emission triggers a resend of the matching kind.
    private fun onTryAgainSelected(clientId: String) {
        sendMessagesUC.getMessageSendData(clientId).filterNotNull().onEach {
            // The audio check comes before the File check, so audio stored as a file send is
            // resent as audio.
            when {
                it is MessageSendDataBo.Text -> resendTextMessage(it)
                it is MessageSendDataBo.Flow -> resendFlow(it)
                it is MessageSendDataBo.Image -> resendImageMessage(it)
                it.isAudio() -> resendAudioMessage(it)
                it is MessageSendDataBo.File -> resendFileMessage(it)
                it is MessageSendDataBo.Location -> resendLocationMessage(it)
            }
        }.launchIn(viewModelScope)
    }

    // Routes a suggestion: snippets and flows are selected, a mock fills the chat box text, and
    // the remaining payloads navigate to selection, creation or the AI assistant.
    private fun handleSuggestClick(payload: SuggestPayload) {
        when (payload) {
            is SuggestPayload.Snippet -> onCannedResponseSelected(payload.value)

            is SuggestPayload.Flow -> onFlowSelected(payload.value)

            is SuggestPayload.Mock -> {
                // The mock text goes into the chat box state only, not into messageText, and its
                // Mock params are dropped by the apply-snippet pipeline.
                _chatBoxState.update { it.withMessageText(payload.contentAsString) }
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Mock)
            }

            SuggestPayload.MoreSnippets -> goToSelectSnippet()

            SuggestPayload.MoreFlows -> goToSelectFlow()

            SuggestPayload.Create -> goToCreateSnippet()

            // The assistant receives the typed text; its answer comes back through
            // onAskAiAssistantResult and replaces the text.
            SuggestPayload.AskAi -> {
                val params = LivechatAiAssistantParams(
                    resultKey = askAiResultKey(channelId),
                    pageId = pageId,
                    originalMessage = messageText.value,
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatAiAssistant, params))
            }
        }
    }

    // Replaces the typed text with the canned response, records its use and stores it in recents
    // for this channel.
    private fun onCannedResponseSelected(cannedResponse: SnippetBo) {
        messageText.value = cannedResponse.content
        applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, cannedResponse.id))
        recentsRepository.saveRecentCannedResponse(cannedResponse, channelId)
    }

    // Only the Unauthorized error signs the user out; other errors are left to the caller.
    private fun checkLogout(error: Throwable) {
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(SCREEN_NAME))
        }
    }

    // Stores the flow for sending and in the recents of this channel.
    private fun onFlowSelected(flow: FlowShortBo) {
        this.flow.value = flow
        recentsRepository.saveRecentFlow(flow, channelId)
    }

    // Loads the page of messages before a limiter one above the target id, so the target itself is
    // included; a null id uses Limiter.NULL and the newest messages, always with refresh on.
    internal fun getInitialMessagesLoadParams(messageId: Message.Id?): LoadMessagesUC.Params {
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId,
            limiter = messageId?.toLimiter()?.plus(1) ?: Limiter.NULL,
            limiterType = MessageLimiterType.Earlier,
            refresh = true,
            hideSystemMessages = systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
        )
    }

    // Priority: the share-message banner wins; without a matching channel or a page there is no
    // banner; an SMS channel gets a status banner and any other channel none.
    private fun getChannelInfoBannerVs(
        page: Page? = this.page,
        smsPricing: SmsPricingResult? = this.smsPricing.value,
        smsPricingInfoItemShown: Boolean = this.smsPricingInfoItemShown.value,
        shouldShowShareMessageOnboardingBanner: Boolean,
    ): InfoBannerItemVs? {
        return when {
            shouldShowShareMessageOnboardingBanner -> SHARE_MESSAGE_INFO_BANNER

            conversation?.channels?.firstOrNull { it.id == channelId } == null -> null

            page == null -> null

            else -> conversation?.channels.orEmpty().firstOrNull {
                it.id == channelId
            }?.let { channel ->
                when (channel) {
                    is Conversation.Channel.Sms -> {
                        // Pricing is dropped from the status once the SMS pricing item has been
                        // seen.
                        val status = channel.status.toExtendedStatus(
                            page = page,
                            pricing = smsPricing.takeUnless { smsPricingInfoItemShown },
                        )
                        status.toInfoBannerItemVs(smsPricing)
                    }

                    else -> null
                }
            }
        }
    }

    // Newer page request relative to the limiter; refresh false keeps already loaded data.
    internal fun getLaterMessagesLoadParams(limiter: Limiter): LoadMessagesUC.Params {
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId,
            limiter = limiter,
            limiterType = MessageLimiterType.Later,
            refresh = false,
        )
    }

    // Records the start time used later for the duration and starts feeding amplitudes into the
    // waveform tuner.
    private fun audioRecordingStarted() {
        audioRecording.value = AudioRecorderState.Started(
            startTimeMs = System.currentTimeMillis(),
            waveform = immutableListOf(),
        )
        audioWaveformJob = audioRecorder.observeWaveform()
            .onEach { amplitude -> audioWaveformTuner.onNewValue(amplitude) }
            .launchIn(viewModelScope)
    }

    // Cancels the waveform collection so amplitudes stop reaching the tuner.
    private fun audioRecordingIdle() {
        audioRecording.value = AudioRecorderState.Idle
        audioWaveformJob?.cancel()
    }

    private fun goToSelectSnippet() {
        val params = SelectSnippetParams(
            pageId = pageId,
            channelId = channelId,
            resultKey = snippetResultKey(channelId),
        )

        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(GlobalDeeplinks.cannedResponsesList, params),
        )
    }

    private fun goToSelectFlow() {
        val params = SelectFlowFragmentParams(
            pageId = pageId,
            channelId = channelId,
            resultKey = SelectFlowFragment.getResultKey(channelId),
        )

        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(GlobalDeeplinks.flowsSelect, params),
        )
    }

    private fun goToCreateScheduledMessage(messageText: String) {
        val params = EditScheduledMessageParams.Create(
            pageId = pageId,
            subscriberId = conversationId.userId,
            channelId = channelId,
            messageText = messageText
        )
        val action = GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.scheduledMessagesEdit,
            params = params
        )
        dispatchNavigation(action)
    }

    // The typed text seeds the new canned response; the result comes back under the channel's
    // snippet key.
    private fun goToCreateSnippet() {
        val text = messageText.value
        val params = EditSnippetParams.Create(
            pageId = pageId,
            channelId = channelId,
            resultKey = snippetResultKey(channelId),
            sourceScreen = SCREEN_NAME,
            message = text
        )
        val action = GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.cannedResponsesEdit,
            params = params
        )
        dispatchNavigation(action)
    }

    // Each anchor switches to its story via flatMapLatest; only unread stories are opened, and
    // each is marked read right after navigation.
    private fun observeShowOnboardingStoryIntents() {
        showOnboardingStoryIntent
            .flatMapLatest { anchor -> observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, anchor.key)) }
            .filterNotNull()
            .filter { story -> !story.isRead }
            .onEach { story ->
                val pageId = pageId
                val anchor = story.anchor
                val params = StoriesParams(
                    pageId = pageId,
                    storiesIds = listOf(story.id),
                    storyToShow = 0,
                    anchor = anchor
                )
                val navigationAction = GlobalNavigationAction.OpenStories(params = params)
                dispatchNavigation(navigationAction)
                markOnboardingStoryAsReadUC.invoke(
                    MarkOnboardingStoryAsReadUC.Params(
                        pageId = pageId,
                        anchor = anchor
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    // With refresh allowed the empty state carries a refresh button; otherwise it shows the
    // not-admin subtitle and no button.
    private fun showNeedRefreshPermissions(canRefresh: Boolean) {
        _messages.value = if (canRefresh) {
            ContentVs2.Error(
                EmptyVs2(
                    payload = EmptyVsReason.RefreshPermissions,
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions.toTextValueResource(),
                    button = TextButtonVs(
                        text = com.evrilin.R.string.btn_refresh_permissions.toTextValueResource(),
                        variant = VariantDefaults.Primary.blue
                    )
                )
            )
        } else {
            ContentVs2.Error(
                EmptyVs2(
                    payload = EmptyVsReason.RefreshPermissions,
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                )
            )
        }
    }

    // Passes every emission through; a NoSeat error also marks the page as having no seat.
    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat() = onContentError {
        if (it is LiveChatException.NoSeat) updatePageIsSeatUC.invoke(pageId, false)
    }

    // Single-item form of the map overload.
    private fun updateAudioMessages(mediaId: String, audioStatus: AudioStatus) {
        updateAudioMessages(mapOf(mediaId to audioStatus))
    }

    // Only audio items whose id is in the map are copied with the new status; an empty map leaves
    // _messages untouched, as do Loading and Error.
    private fun updateAudioMessages(statusByMediaMap: Map<String, AudioStatus>) {
        if (statusByMediaMap.isNotEmpty()) {
            _messages.update { content ->
                when (content) {
                    ContentVs2.Loading -> ContentVs2.Loading
                    is ContentVs2.Data -> ContentVs2.Data(
                        content.value.map { messageVs ->
                            val status = statusByMediaMap[messageVs.id]
                            when {
                                status == null -> messageVs
                                messageVs is InAudioMessageVs -> messageVs.copy(status = status)
                                messageVs is OutAudioMessageVs -> messageVs.copy(status = status)
                                else -> messageVs
                            }
                        }
                    )

                    is ContentVs2.Error -> content
                }
            }
        }
    }

    // Clears the highlight and bumps the index so the next highlight is delivered as a new value.
    fun onMessageHighlighted() {
        _messageHighlightVs.update { (index) -> IndexedValue(index + 1, null) }
    }

    // Only File send data with an audio payload counts as audio; any other send data gives false.
    private fun MessageSendDataBo.isAudio(): Boolean {
        return (this as? MessageSendDataBo.File)?.message?.payload.let { payload ->
            payload is OutPayload.Audio || payload is InPayload.Audio
        }
    }

    // Channel replacement and shortcut menu results are forwarded to the shortcut model.
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        shortcutViewModel.onReplaceChannelConfirmation(result)
    }

    override fun onReplaceChannelResult(sufBo: SufBo) {
        shortcutViewModel.onReplaceChannelResult(sufBo)
    }

    override fun onShortcutMenuItemSelected(action: Action) {
        shortcutViewModel.onShortcutMenuItemSelected(action)
    }

    // The assisted values come from the caller; all other dependencies are injected.
    @AssistedFactory
    interface Factory {
        fun create(
            conversationViewModel: ConversationViewModel,
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams?,
            messageId: Message.Id?,
        ): MessageListViewModel
    }
}

/**
 * Prefixes for the per-channel result keys built in the companion object.
 */
internal const val SnippetResultKey = "select_snippet_"
internal const val ImageAttachResultKey = "image_attach_"
internal const val AskAiResultKey = "lc_ai_assistant_result_"
internal const val SendLocationResultKey = "lc_send_location_result_"
