/*
 * Drives a live-chat conversation screen. It loads pages of messages around a limiter, keeps a
 * live, debounced view of server messages plus messages still being sent, and maps them into list
 * view states. It also runs the chat box, which holds text, a WhatsApp template, a flow or a
 * recorded audio clip, along with suggests, audio playback, file transfers and most of the
 * screen's navigation. UI callbacks mostly emit into intent flows or update state flows, and the
 * pipelines built in `init` turn those into use-case calls whose results land in `_messages`,
 * `_chatBoxState` and `_suggests`. The first page emission decides whether the initial load starts
 * at all. A successful initial load then starts live message observation and bot time-zone
 * loading, and the final list combine waits for those sources. `limiters`, the two loading flags,
 * `newestMessageId` and the cached `page` and `conversation` are shared between the pipelines and
 * the callbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.android.ex.mergeWith
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.tuner.tuneWith
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.onRestored
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.map
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Sender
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
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.combine
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.main.trackDialogListRefreshPermissionsError
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat2.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat3.conversation.data.audio.AudioRecorderImpl
import com.evrilin.ui.livechat3.conversation.data.audio.AudioRecorderParams
import com.evrilin.ui.livechat3.conversation.domain.RecentBo
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepository
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepositoryFactory
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorder
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.ui.livechat3.conversation.presentation.audio.tuneWith
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.mapChatBoxVs2
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.withMessageText
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.FileMessagesTunerImpl
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.InFileTunerDelegate
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.OutFileTunerDelegate
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.OutTemplateFileTunerDelegate
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.LiveData
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.compose.asParcelableImmutable
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.livechat2.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat2.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoShown
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentsMenuVs
import com.evrilin.ui.livechat3.conversation.presentation.attachments.toVs
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import android.net.Uri
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.toCustomMenuArgs
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxDisabledKey
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.ui.livechat2.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat2.trackDialogScrollDownButton
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat2.trackMessageReplyClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCopyClicked
import com.evrilin.ui.main.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.livechat3.trackMessageLongPressShareMessageClicked
import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues
import kotlinx.coroutines.launch
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.toShortBo
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat2.presentation.SendMessageMenuAction2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.livechat.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.livechat.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.livechat2.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCreateResponseClicked
import com.evrilin.design.R as DesignRes
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat3.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentType
import com.evrilin.ui.livechat2.trackDialogInputBarAttachPhoto
import com.evrilin.ui.livechat2.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat2.trackFileDownloadClicked
import com.evrilin.ui.livechat2.trackFileDownloadFailure
import com.evrilin.ui.livechat2.trackFileDownloadSuccess
import com.evrilin.ui.livechat2.trackInputBarAttachFileClicked
import com.evrilin.ui.video.VideoPlayerParams
import com.evrilin.domain.entity.onData
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat2.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat2.trackRecordAudioCompleted
import com.evrilin.ui.livechat2.trackRecordAudioSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendError
import com.evrilin.ui.livechat2.trackRecordAudioSendSuccess
import com.evrilin.ui.livechat2.trackRecordAudioStarted
import com.evrilin.ui.livechat3.conversation.presentation.attachments.ActionType
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.normalize
import com.evrilin.ui.livechat2.presentation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat2.trackInputBarFileSelected
import com.evrilin.ui.livechat2.trackInputBarFileSendFailure
import com.evrilin.ui.livechat2.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat3.conversation.presentation.attachments.RecentVs
import com.evrilin.ui.suggest.domain.contentAsString
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.OutPayload
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat3.conversation.domain.toExtendedStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.domain.usecase.toContentBo
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.Job
class MessageListViewModel3 @AssistedInject constructor(
    @Assisted private val conversationViewModel: ConversationViewModel,
    @Assisted val conversationId: Conversation.Id,
    @Assisted val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageId: Message.Id?,
    val loadMessagesUC: LoadMessagesUC,
    val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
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
    private val featureToggles: FeatureToggles,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val fileRepository: FileRepository,
    val refreshPermissionsUC: RefreshPermissionsUC,
    private val getMessageByMidUC: GetMessageByMidUC,
    private val locationRepository: LocationRepository,
    recentsRepositoryFactory: RecentsRepositoryFactory,
    sendMessagesUCFactory: SendMessagesUC.Factory,
    audioRecorderFactory: AudioRecorderImpl.Factory,
    observePageUC: ObservePageUC,
    observeConversationUC: ObserveConversationUC,
    fgChecker: ForegroundChecker,
    observeSmsPricesUC: ObserveSmsPricesUC,
    botTimeZoneUC: ObserveBotTimeZoneUC,
    webSocketClient: WebSocketClient,
) : BaseViewModel(createNavigationDispatcherWithSources(shortcutViewModel)),
    ShortcutViewModel by shortcutViewModel,
    MessageListCallbacks {


    // The page id is taken from the conversation id. It keys nearly every use case, repository and
    // analytics call below.
    val pageId = conversationId.pageId

    // One send use case per conversation and channel, bound to `viewModelScope`. `requireNotNull`
    // throws `IllegalArgumentException` while the view model is being built if `prefs.myId` is
    // null, so construction needs a stored user id.
    private val sendMessagesUC = sendMessagesUCFactory.create(
        conversationId,
        channelId,
        Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl),
        viewModelScope,
    )

    // Picks the recorder formats per channel. Facebook gets AAC alone, Instagram M4A then MP3,
    // Telegram OGG then MP3, and any other channel OGG then AAC.
    private val audioRecorder: AudioRecorder = when (channelId) {
        ChannelId.Facebook -> audioRecorderFactory.create(AudioRecorderParams.AAC)

        ChannelId.Instagram -> audioRecorderFactory.create(AudioRecorderParams.M4A, AudioRecorderParams.MP3)

        ChannelId.Telegram -> audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.MP3)

        else -> audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.AAC)
    }

    // Collects waveform samples while recording (`onNewValue` at 1915) and is applied to the chat
    // box state through `tuneWith`. `get()` supplies the finished clip's bars, and it is cleared
    // on cancel and on send.
    private val audioWaveformTuner = AudioWaveformTuner()

    // Applied to `_messages` inside `messages` and also receives the download, cancel and
    // observe-file calls. It gets the repository, the scope and the three delegates for outgoing
    // template files, outgoing files and incoming files.
    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        fileRepository, viewModelScope, OutTemplateFileTunerDelegate, OutFileTunerDelegate, InFileTunerDelegate
    )

    // Holds at most one banner item. It is written by the banner combine in `init` and joined with
    // the message list in `messages`.
    private val infoItemVs = MutableStateFlow<ItemVs2?>(null)

    // Holds the mapped message items and starts as Loading. It is written by initial-load errors
    // and loading, by both pagination pipelines, by the final list combine, by
    // `showNeedRefreshPermissions`, by template selection and by audio status updates.
    val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    // Each emission pairs the file-tuned item list with the current banner and maps Data content
    // through `MessageListDataStateMapper`. Loading and Error content pass through
    // `ContentVs2.map`. Because this is a cold `combine`, every collector, including the one
    // launched at 648, runs its own copy of the pipeline.
    val messages: Flow<ContentVs2<MessageListDataState>> = combine(
        _messages.tuneWith(fileMessagesTuner),
        infoItemVs
    ) { vs, infoItemVs ->
        vs.map { MessageListDataStateMapper(this@MessageListViewModel3, infoItemVs)(it) }
    }

    // One-shot UI actions wrapped in `Event`. `action` merges them with the shortcut delegate's
    // actions, so the UI observes a single LiveData.
    private val _action = MutableLiveData<Event<Action>>()
    val action = _action.mergeWith(shortcutViewModel.action)

    // Written wholesale by the chat box combine and patched in place by text changes (536) and by
    // mock suggests (1827). The public flow passes through the waveform tuner.
    val _chatBoxState = MutableStateFlow<ChatBoxVs2>(ChatBoxVs2.None)
    val chatBoxState: Flow<ChatBoxVs2> = _chatBoxState.tuneWith(audioWaveformTuner)

    // Emptied whenever the chat box is not a Text state with non-empty text, so suggests do not
    // outlive the typed text.
    private val _suggests = MutableStateFlow<ImmutableList<SuggestVs3>>(immutableListOf())
    val suggests: StateFlow<ImmutableList<SuggestVs3>> = _suggests

    // The index exists because `StateFlow` drops values equal to the current one. Bumping it makes
    // a repeated highlight of the same message a new value. For example, highlighting message 7
    // twice yields (1, 7) and then (2, 7), and both reach the UI.
    private val _messageHighlightVs = MutableStateFlow(IndexedValue<MessageHighlightVs?>(0, null))
    val messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs?>> = _messageHighlightVs

    // Stays null until the first scheduled-messages list arrives. `filterNotNull` therefore keeps
    // the info view state null until then.
    private val scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>?> = MutableStateFlow(null)
    // Each non-null list is mapped to an info view state and marks the info as shown, which fires
    // analytics on the first showing (see `setScheduledMessagesInfoShown`). Eager sharing keeps
    // this running without subscribers.
    val scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?> = scheduledMessages
        .filterNotNull()
        .map { it.toInfoVs() }
        .onEach { setScheduledMessagesInfoShown(true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sendParams = messageSendParams

    val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    // The mapper is built with a flag that is false for WhatsApp and true for every other channel.
    val mapper = MessageListMapper3(featureToggles, channelId != ChannelId.Whatsapp)

    // Trigger flows fed by `tryEmit`, so non-suspending callbacks can request work. They are
    // consumed by the pipelines set up in `init`.
    private val observeMessagesIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val loadInitialMessagesIntent: MutableSharedFlow<Message.Id?> = ConflatedSharedFlow()
    private val loadEarlierMessagesIntent: MutableSharedFlow<Limiter> = ConflatedSharedFlow()
    private val loadLaterMessagesIntent: MutableSharedFlow<Limiter> = ConflatedSharedFlow()
    private val observeBotTimeZone: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val refreshPermissionsIntent: MutableSharedFlow<Page.Id> = ConflatedSharedFlow()

    // The chosen WhatsApp template, flow and typed text are chat box inputs. `onChatBoxSendClick`
    // checks the template and flow in a fixed priority.
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    // True only while the latest initial-load result is Data. It feeds the chat box combine.
    private val messagesLoaded = MutableStateFlow(false)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    val showMessageInfoOnboardingStory = MutableStateFlow(false)

    // Filled by `loadSmsPricingUC` inside the banner combine.
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    // Set when the SMS paid-feature info item has been seen. Once true, pricing is no longer
    // passed to the SMS banner.
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    // Starts eagerly with `false`, so the banner combine has a value before the use case answers.
    private val shouldShowShareMessageOnboardingBanner = shareMessageOnboardingInfoBannerUC
        .invoke()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Draft recording lifecycle: Idle, then Started when the recorder begins, then Finished with a
    // uri once stopped. Delete or a send that starts loading returns it to Idle.
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    // Null when no message audio is loaded in the player; otherwise it holds the media id, url and
    // status of the current message audio. It is also a source of the final list combine.
    val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    // Recent flows and canned responses for this page. Selections are saved here, and the
    // attachments menu reads `recents`.
    private val recentsRepository: RecentsRepository = recentsRepositoryFactory.create(pageId, viewModelScope)
    private val recents: StateFlow<List<RecentBo>> = recentsRepository
        .observeRecents(channelId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs3>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()

    private val showOnboardingStoryIntent = ConflatedSharedFlow<MessageListStoryAnchor>()

    private val botTimeZoneLoad = ConflatedSharedFlow<BotTimeZone>()

    // Receives the messages still being sent followed by the limited server messages, debounced by
    // 300 ms, for the final list combine.
    private val messagesLoad = ConflatedSharedFlow<List<Message>>()

    // Caches of the latest conversation and page, read synchronously by callbacks. Both are null
    // until their observers first emit. A null `page` at 481 marks the first page emission.
    private var conversation: Conversation? = null
    private var page: Page? = null

    // Set while an earlier or later page request is in flight. `canLoadNextPage` and
    // `canLoadPrevPage` read them to avoid stacking requests, and a successful initial load resets
    // both.
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    // Id of the first message in the limited server list, taken before pending messages are
    // prepended. `loadNewMessages` uses it as the start point of the next later-page request.
    private var newestMessageId: Message.Id? = null

    // Earlier and later paging bounds. `Limiter.NULL` in a direction disables paging that way. A
    // non-null later limiter means the window is not at the newest messages, which is why send and
    // scroll-down reload from the newest.
    val limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    // Shared with the parent conversation view model. It is read when building load and observe
    // params, and changes to it trigger a reload (650).
    val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        conversationViewModel.systemMessagesVisibilityState

    init {

        // Initial load pipeline. `flatMapLatest` cancels an in-flight load when a new request
        // arrives, such as a send while scrolled back, so only the latest request updates state.
        loadInitialMessagesIntent
            .map { messageId ->
                getInitialMessagesLoadParams(messageId)
            }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = Limiters(chunk.limiter, chunk.backLimiter)
                // A fresh initial page replaces whatever window was being paged, so any pagination
                // flags left set are cleared here.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // Live observation and the bot time zone start only after a successful initial
                // page, so the final list combine has nothing to map before that.
                observeMessagesIntent.tryEmit()
                observeBotTimeZone.tryEmit()
            }
            .onContentError { error ->
                Timber.w(error, "Live Chat messages loading error")
                // On an unauthorized error this signs the user out before the error view is shown.
                checkLogout(error)
                _messages.value = ContentVs2.Error(error.toEmptyVs2())
                // The chat box is hidden on error. Any later emission from the chat box combine
                // overwrites this.
                _chatBoxState.value = ChatBoxVs2.None
            }
            .onContentLoading {
                _messages.value = ContentVs2.Loading
            }
            .onEach { messagesLoaded.value = it is ContentBo.Data<*> }
            .launchIn(viewModelScope)

        // Visible messages merged with the ones still being sent, debounced before mapping.
        observeMessagesIntent
            .map {
                // Each observe intent restarts the live stream with the visibility flag as it is
                // at that moment, so a changed system-message setting takes effect on the next
                // successful initial load.
                ObserveMessagesV2UC.Params(
                    conversationId = conversationId,
                    channelId = channelId, ignoreSystemMessages = systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden, eventsToDrop = 0,
                )
            }
            .flatMapLatest { params -> observeMessagesUC.invoke(params) }
            .combine(limiters) { messages, limiters -> LimitedMessagesFilter(messages, limiters) }
            .distinctUntilChanged()
            .onEach { messages ->
                newestMessageId = messages.firstOrNull()?.id
            }
            .combine(sendMessagesUC.messagesToSend) { messages, messagesToSend -> messagesToSend.value + messages }
            .debounce(300)
            .onEach { messagesLoad.tryEmit(it) }
            .launchIn(viewModelScope)

        // Earlier pagination. The flag is set when params are built and cleared after the mapper
        // has merged the result into the current `_messages`. On Data only the earlier limiter is
        // replaced, and the later one is left as it was.
        loadEarlierMessagesIntent
            .map { limiter -> getEarlierMessagesLoadParams(limiter) }
            .onEach { loadingEarlierMessages = true }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk -> limiters.value = limiters.value.copy(earlierLimiter = chunk.limiter) }
            .map { mapper.onEarlierMessagesData(_messages.value, it) }
            .onEach { loadingEarlierMessages = false }
            .onEach { _messages.value = it }
            .launchIn(viewModelScope)

        // Later pagination mirrors the earlier pipeline but updates only the later limiter. It is
        // also driven by `loadNewMessages` when the app returns to the foreground or the socket
        // reconnects.
        loadLaterMessagesIntent
            .map { limiter -> getLaterMessagesLoadParams(limiter) }
            .onEach { loadingLaterMessages = true }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk -> limiters.value = limiters.value.copy(laterLimiter = chunk.limiter) }
            .map { mapper.onLaterMessagesData(_messages.value, it) }
            .onEach { loadingLaterMessages = false }
            .onEach { _messages.value = it }
            .launchIn(viewModelScope)

        // `flatMapConcat` collects each zone flow to completion before serving the next trigger,
        // so repeated initial loads queue behind one another here.
        observeBotTimeZone
            .flatMapConcat { botTimeZoneUC.invoke(pageId) }
            .onEach { botTimeZoneLoad.tryEmit(it) }
            .launchIn(viewModelScope)

        // Keeps the conversation cache current. It is read by long-click scheduling, the
        // scroll-down FAB, sharing and banner selection.
        observeConversationUC
            .flow
            .distinctUntilChanged()
            .onEach { conversation = it }
            .launchIn(viewModelScope)

        // Only the first distinct page emission decides how the screen starts. For example, a
        // Facebook page whose caption status is Error shows the refresh-permissions view instead
        // of loading messages. Every later emission only refreshes the cache.
        observePageUC.observe()
            .distinctUntilChanged()
            .onEach {
                if (page == null) {
                    if (it.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                        showNeedRefreshPermissions(it.channels.fb.canRefreshPermissions)
                    } else {
                        loadInitialMessagesIntent.tryEmit(messageId)
                    }
                }
                page = it
            }
            .launchIn(viewModelScope)

        // Banner computation. The inner combine recomputes SMS pricing whenever the page id, the
        // user's phone country code or the price table changes. The outer combine adds the seen
        // flag and the share-banner flag, and the result goes to `infoItemVs`. It also reads the
        // cached `page` and `conversation` fields, so the SMS banner stays null until those caches
        // are set.
        combine(
            combine(
                observePageUC.observe()
                    .map { it.id }
                    .distinctUntilChanged(),
                observeConversationUC.flow
                    .map { it.user.phoneCountryCode }
                    .distinctUntilChanged(),
                observeSmsPricesUC.invoke()
                    .distinctUntilChanged(),
            ) { id, phone, pricing ->
                loadSmsPricingUC.invoke(id, phone, pricing)
            },
            smsPricingInfoItemShown,
            shouldShowShareMessageOnboardingBanner,
        ) { smsPricing, smsInfoShown, showShareBanner ->
            infoItemVs.value = getChannelInfoBannerVs(
                page = page, smsPricing = smsPricing,
                smsPricingInfoItemShown = smsInfoShown,
                shouldShowShareMessageOnboardingBanner = showShareBanner,
            )
        }
            .launchIn(viewModelScope)

        // Keeps the mark-as-read use case's flow collected for the view model's lifetime.
        // `onResume` invokes it for this conversation.
        markConversationAsReadUC.flow.launchIn(viewModelScope)

        setSuggestsIntent
            .onEach { suggests ->
                val chatBox = _chatBoxState.value
                // Suggests are shown only while the chat box is a Text state with non-empty text.
                // Otherwise the list is cleared and the search result is dropped.
                if (chatBox !is ChatBoxVs2.Text || chatBox.text.isEmpty()) {
                    _suggests.value = immutableListOf()
                    return@onEach
                }
                // The list is ordered by `sortWithActions` using the channel, whether text is
                // present, whether flows may be sent and whether the AI toggle is on.
                _suggests.value = suggests
                    .sortWithActions(
                        channelId = channelId,
                        textIsNotEmpty = messageText.value.isNotEmpty(),
                        canSendFlow = messageSendParams.canSendFlow,
                        canAskAi = featureToggles.lcAiEnabled.value,
                    )
                    .asImmutable()
            }
            .launchIn(viewModelScope)

        // Pushes every text change into the current chat box state without rebuilding it, so the
        // text survives between emissions of the chat box combine.
        messageText
            .onEach { text -> _chatBoxState.update { it.withMessageText(text) } }
            .launchIn(viewModelScope)

        // Only Snippet params reach the use case. The Mock params emitted for mock suggests are
        // filtered out, and `flatMapConcat` runs the applications one after another.
        applySnippetIntent
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat(applySnippetUC::invoke)
            .launchIn(viewModelScope)

        // Hands the conversation to the shortcut delegate before any shortcut callback can arrive.
        shortcutViewModel.setParams(conversationId)

        // Final list mapping. `combine` emits only after each of the four sources has emitted at
        // least once. An empty message list becomes the mapper's empty error view state rather
        // than empty Data. For example, a brand-new conversation with no messages and nothing
        // pending shows `EMPTY_ERROR_VS`.
        combine(
            messagesLoad,
            messagesInfoBadgeContext.flow,
            botTimeZoneLoad,
            audioPlaybackState,
        ) { messages, badgeInfo, botTimeZone, audioPlayback ->
            if (messages.isEmpty()) {
                ContentVs2.Error(MessageListMapper3.EMPTY_ERROR_VS)
            } else {
                ContentVs2.Data(mapper.map(messages, badgeInfo, botTimeZone, audioPlayback))
            }
        }.onEach { _messages.value = it }
            .launchIn(viewModelScope)

        // Suggest search is initialised only when snippets may be sent. It restarts on each
        // initial-load request, and every emission of `init` re-runs the search for the current
        // text.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                .flatMapLatest { searchSuggestsUC.init(conversationId, channelId) }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }

        // Reloads scheduled messages with each initial-load request. Errors are swallowed by the
        // empty handler, and results reach `scheduledMessages` through the observer at 580.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC.invoke(
                    LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId)
                )
            }
            .onContentError { }
            .launchIn(viewModelScope)

        // Starts page and conversation observation for this id. The collectors launched above read
        // their outputs.
        observePageUC.invoke(pageId)
        observeConversationUC.invoke(conversationId)

        observeScheduledMessagesUC.invoke(ObserveScheduledMessagesUC.Params(pageId, conversationId.userId, channelId))
            .onEach { scheduledMessages.value = it }
            .launchIn(viewModelScope)

        // Mirrors whether the snippet-from-message onboarding story is unread into
        // `showMessageInfoOnboardingStory`.
        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { show ->
            showMessageInfoOnboardingStory.value = show
        }
            .launchIn(viewModelScope)

        // Rebuilds the chat box from page, conversation, load state, template, flow and recording.
        // `messageText` is read as a current value rather than combined, so typing alone does not
        // rebuild the box; text reaches it through the updater at 536 instead.
        combine(
            observePageUC.observe().distinctUntilChanged(),
            observeConversationUC.flow.distinctUntilChanged(),
            messagesLoaded,
            waTemplate,
            flow,
            audioRecording,
        ) { page, conversation, messagesLoaded, waTemplate, flow, audioRecorderState ->
            mapChatBoxVs2(
                page = page,
                channelId = channelId,
                conversation = conversation,
                areMessagesLoaded = messagesLoaded,
                template = waTemplate,
                sendParams = messageSendParams,
                flow = flow,
                messageText = messageText.value,
                audioRecording = audioRecorderState,
            )
        }.onEach { _chatBoxState.value = it }
            .launchIn(viewModelScope)

        // Skips the initial value, then clears the badge each time the story flag becomes false.
        // For example, an emission sequence of false, true, false clears the badge once, on the
        // last value.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { !it }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        // Marks the SMS pricing info as seen whenever the seen-items set contains the SMS
        // paid-feature type, which removes pricing from the SMS banner.
        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { seenInfoItems ->
                smsPricingInfoItemShown.value = seenInfoItems.contains(InfoItemType.SMS_PAID_FEATURE)
            }
            .launchIn(viewModelScope)

        // Each return to the foreground asks for messages newer than the newest known one. This
        // only has an effect at the newest edge (see `loadNewMessages`).
        fgChecker.state()
            .filter { it }
            .onEach { loadNewMessages() }
            .launchIn(viewModelScope)

        // A restored socket connection triggers the same catch-up request as returning to the
        // foreground.
        webSocketClient.states
            .onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        observeShowOnboardingStoryIntents()

        // Permission refresh, triggered from the empty-view button. A failure is tracked and shown
        // as a snackbar; any other result restarts the initial load at the requested message.
        refreshPermissionsIntent
            .flatMapLatest { pageId -> refreshPermissionsUC.invoke(pageId) }
            .onEach { result ->
                if (result is RefreshPermissionResult.Failure) {
                    analytics.trackDialogListRefreshPermissionsError(result.pageId)
                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(R.string.page_refresh_permissions_failed.toTextValueResource())
                    )
                } else {
                    loadInitialMessagesIntent.tryEmit(messageId)
                }
            }
            .launchIn(viewModelScope)

        // Keeps one collection of `messages` running in `viewModelScope`, alongside any collection
        // by the UI.
        messages.launchIn(viewModelScope)

        // Skips the current value and reloads from the newest messages whenever system-message
        // visibility changes. Both the load params and the observe params then read the new
        // setting.
        systemMessagesVisibilityState
            .drop(1)
            .onEach {
                loadInitialMessagesIntent.tryEmit(null)
            }
            .launchIn(viewModelScope)

        // Asks the UI to check the record-audio permission at start. A granted result comes back
        // through `onRecordAudioPermissionGranted`, which is required before recording can be
        // stopped.
        _action.value = MessageListAction.CheckRecordAudioPermissionIsGranted.asEvent()

        // When the screen opens at a specific message, it is highlighted with index 0 and `scroll`
        // set to false.
        messageId?.let { _messageHighlightVs.value = IndexedValue(0, MessageHighlightVs(it.extract(), false)) }
    }
    private var recordAudioPermissionGranted: Boolean = false
    // Remembers whether the scheduled-messages info is currently shown, so analytics fires only on
    // the false-to-true change.
    private var scheduledMessagesInfoShown: Boolean = false
    //endregion

    private fun setScheduledMessagesInfoShown(shown: Boolean) {
        // Tracks only the transition from not shown to shown. For example, three list updates in a
        // row produce one analytics event, because the field stays true after the first.
        if (!scheduledMessagesInfoShown && shown) {
            trackScheduledMessagesInfoShown(analytics, pageId, channelId, conversationId.userId)
        }
        scheduledMessagesInfoShown = shown
    }

    // Maps the story's read flag to a "should show" boolean and runs `block` for each value. The
    // caller must collect the returned flow.
    private fun observeOnboardingStoryFlow(key: String, block: suspend (Boolean) -> Unit): Flow<Boolean> =
        observeOnboardingStoryUC
            .invoke(ObserveOnboardingStoryUC.Params(pageId, key))
            .map { !it.isRead }
            .onEach(block)

    private fun invalidateSuggests() {
        // Runs the synchronous suggest search on the current text, converts each result for this
        // channel and hands the list to the gating pipeline.
        setSuggestsIntent.tryEmit(searchSuggestsUC.invoke(messageText.value).map { it.toVs(channelId) })
    }

    fun onResume() {
        // Marks the conversation read each time the screen resumes. The resulting flow is
        // collected in `init`.
        markConversationAsReadUC.invoke(conversationId)
    }

    // "Previous" pages here are later messages. The request is allowed only when a later bound
    // exists and no later request is in flight.
    override fun canLoadPrevPage() =
        limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages

    // "Next" pages are earlier messages, with the same two conditions applied to the earlier bound
    // and flag.
    override fun canLoadNextPage() =
        limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages

    // The limiter is read once and then emitted, so the request uses the bound as it was at the
    // time of the call.
    override fun onLoadPrevPage() {
        val laterLimiter = limiters.value.laterLimiter
        if (laterLimiter != Limiter.NULL) {
            loadLaterMessagesIntent.tryEmit(laterLimiter)
        }
    }

    // Requests the page before the earlier bound unless that bound is `Limiter.NULL`.
    override fun onLoadNextPage() {
        val earlierLimiter = limiters.value.earlierLimiter
        if (earlierLimiter != Limiter.NULL) {
            loadEarlierMessagesIntent.tryEmit(earlierLimiter)
        }
    }

    override fun onMapClick(lat: Double, lng: Double) {
        dispatchNavigation(GlobalNavigationAction.Map(lat, lng))
    }

    // Stopping the recording turns it into a Finished draft when permission is granted (see
    // `onStopAudioRecording`), followed by a haptic tick.
    fun onStopAudioRecordingClick() {
        onStopAudioRecording()
        _action.value = GlobalAction.VibrateTick.asEvent()
    }

    // Before the draft plays, any message audio that is playing is set back to PLAY, the status
    // the player uses when closed, so the two do not appear to play together. The draft is then
    // marked PLAYING, which applies only to a Finished recording.
    fun onPlayAudioRecordClick() {
        analytics.trackLiveChatReplayAudioPlayClicked(pageId)
        _action.value = GlobalAction.VibrateTick.asEvent()
        audioPlaybackState.update {
            it?.takeIf(AudioPlaybackState::isPlaying)
                ?.copy(status = AudioStatus.PLAY)
                ?: it
        }
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(playbackState = AudioRecordPlaybackState.PLAYING)
                ?: it
        }
    }

    // Marks a Finished draft as PAUSED. Any other recording state is left as it is.
    fun onPauseAudioRecordClick() {
        analytics.trackLiveChatReplayAudioPauseClicked(pageId)
        _action.value = GlobalAction.VibrateTick.asEvent()
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(playbackState = AudioRecordPlaybackState.PAUSED)
                ?: it
        }
    }

    // Only the ExoPlayer READY and ENDED states are handled. Playing maps to PLAYING, not playing
    // while READY maps to PAUSED, and ENDED maps to STOPPED. For example, `isPlaying` false with
    // `STATE_ENDED` gives STOPPED.
    fun onAudioRecordIsPlayingChange(isPlaying: Boolean, playbackState: Int) {
        if (playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) return
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(
                    playbackState = when {
                        isPlaying -> AudioRecordPlaybackState.PLAYING
                        playbackState == Player.STATE_READY -> AudioRecordPlaybackState.PAUSED
                        else -> AudioRecordPlaybackState.STOPPED
                    }
                )
                ?: it
        }
        // When the draft starts playing, a playing message audio is set back to PLAY.
        if (isPlaying) audioPlaybackState.update {
            it?.takeIf(AudioPlaybackState::isPlaying)
                ?.copy(status = AudioStatus.PLAY)
                ?: it
        }
    }

    fun onAudioRecordPlayerError(error: PlaybackException) {
        // A draft player error leaves the Finished recording as STOPPED. The error itself is not
        // shown.
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(playbackState = AudioRecordPlaybackState.STOPPED)
                ?: it
        }
    }

    fun onChatBoxLifecyclePause() {
        // Leaving the chat box stops an active recording and keeps it as a draft. This needs the
        // granted permission flag, as `onStopAudioRecording` returns early without it.
        onStopAudioRecording()
    }

    fun onChatBoxTextChange(text: String) {
        messageText.value = text
    }

    fun onChatBoxSendClick() {
        // If the user has scrolled back into history, the newest window is reloaded so the sent
        // message appears in view.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }

        val waTemplate = waTemplate.value
        val text = messageText.value
        val flow = flow.value
        val audioState = audioRecording.value

        // Only one item is sent per click, in the priority flow, then template, then Finished
        // audio, then text. For example, with a flow chosen and text typed, the flow is sent and
        // the text stays in the box.
        when {
            flow != null -> sendFlow(flow)
            waTemplate != null -> sendTemplate(waTemplate)
            audioState is AudioRecorderState.Finished -> sendAudioMessage(audioState.uri)
            text.isNotEmpty() -> sendTextMessage(text)
        }
    }

    // Long-press schedules a message, allowed only when the assigned manager's id equals the
    // current user id. An unassigned conversation gives a null id, which differs from a non-null
    // `myId`, so the assignment alert is shown.
    fun onChatBoxSendLongClick() {
        val assignedManagerId = conversation?.assignedManager?.id
        val managerMatch = assignedManagerId == prefs.myId
        if (managerMatch) {
            val waTemplate = waTemplate.value
            val text = messageText.value
            val flow = flow.value
            val audioState = audioRecording.value
            when {
                // Only plain text can be scheduled. An attached flow, template or finished
                // recording produces an error snackbar, and empty text does nothing.
                flow != null || waTemplate != null || audioState is AudioRecorderState.Finished -> {
                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(
                            R.string.scheduled_messages_schedule_error_only_text_message.toTextValueResource()
                        )
                    )
                }
                text.isNotEmpty() -> goToCreateScheduledMessage(text)
                else -> Unit
            }
        } else {
            // The alert's accept action returns to `onScheduleMessageAssignmentDialogAction`,
            // which assigns the conversation to the current user.
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    "scheduled_message_assignment_alert",
                    AlertDialogParams(
                        title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
                        message = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
                        acceptText = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
                        acceptAction = MessageListAction.ScheduleMessageAssignmentAlertAccept,
                        declineText = R.string.action_cancel.toTextValueResource(),
                    )
                )
            )
        }
    }

    fun onChatBoxMicClick() {
        checkAudioPermissionAndStartRecording()
    }

    // Builds the attachments menu from the current recents and the per-channel send permissions in
    // `sendParams`.
    fun onChatBoxAddAttachmentClick() {
        analytics.trackDialogChatBoxAddAttachmentClicked(pageId, channelId)
        val recentsVs = recents.value.map { it.toVs() }.asParcelableImmutable()
        dispatchNavigation(
            MessageListNavigationAction.ShowFileAttachOptions(
                AttachmentsMenuVs(
                    recents = recentsVs,
                    messageTemplatesAllowed = sendParams.canSendTemplate,
                    flowsAllowed = sendParams.canSendFlow,
                    cannedResponsesAllowed = sendParams.canSendSnippet,
                    photoAllowed = sendParams.canSendImage,
                    fileAllowed = sendParams.canSendFile,
                    audioAllowed = sendParams.canSendAudio,
                    locationAllowed = sendParams.canSendLocation,
                )
            )
        )
    }

    fun onChatBoxMenuClick() {
        trackDialogInputBarMoreButton(analytics, pageId, conversationId.userId)
        // Passes whether the chat box is disabled, alongside the channel, to the quick actions
        // menu.
        dispatchNavigation(MessageListNavigationAction.ShowQuickActions(null, channelId, _chatBoxState.value is ChatBoxVs2.Disabled))
    }

    // Each attached item is cleared independently and tracked, so a template, a flow and a
    // recording can all be removed by one click.
    fun onChatBoxDeleteClick() {
        if (waTemplate.value != null) {
            waTemplate.value = null
            trackDialogInputBarCancelSendTemplateClicked(analytics, pageId, channelId)
        }

        if (flow.value != null) {
            flow.value = null
            analytics.trackSendFlowCancelSend(pageId, channelId)
        }

        // Cancels a recording in either phase. A Finished draft drops to Idle directly, while a
        // Started recording is stopped first and returns to Idle in the recorder callback.
        if (audioRecording.value != AudioRecorderState.Idle) {
            trackRecordAudioCancelSendClicked(analytics, pageId, channelId)
            audioWaveformTuner.clear()
            when (audioRecording.value) {
                is AudioRecorderState.Finished -> audioRecordingIdle()
                is AudioRecorderState.Started -> {
                    stopAudioRecording { _, _ ->
                        audioRecordingIdle()
                    }
                }
                AudioRecorderState.Idle -> Unit
            }
        }
    }

    // Each disabled reason opens its help target: the template list for WhatsApp timeout,
    // connected channels when the channel was removed, and a custom tab for the other reasons.
    fun onDisabledChatBoxActionClick(key: ChatBoxVs2.Disabled.Key) {
        when (key) {
            ChatBoxDisabledKey.WA_TIMED_OUT -> {
                trackDialogInputBarTemplateClicked(analytics, pageId, channelId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.whatsappTemplatesList,
                        SelectTemplateFragmentParams(pageId, conversationId.userId)
                    )
                )
            }
            ChatBoxDisabledKey.FB_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_broadcasting_content.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.IG_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_24_hour_rule.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.CHANNEL_REMOVED -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.connectedChannels,
                        ConnectedChannelsParams(pageId)
                    )
                )
            }
            ChatBoxDisabledKey.NEED_PRO -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_pricing.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.NO_SEAT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_user_roles.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.NO_OPT_IN -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_contacts_overview.toTextValueResource()
                    )
                )
            }
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(url.toTextValueChars())
        )
    }

    // Connection and generic errors retry the initial load at the requested message. The
    // permissions reason starts the refresh pipeline, and other reasons do nothing.
    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> loadInitialMessagesIntent.tryEmit(messageId)
            EmptyVsReason.RefreshPermissions -> {
                analytics.trackDialogListRefreshPermissionsPressed(pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }
        }
    }

    // Only the generic error's small button does something: it opens the support link.
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support.toTextValueResource()
                )
            )
        }
    }

    fun onScrollDownFabClick() {
        // If the window is not at the newest messages, reloading it is the whole action. Otherwise
        // only analytics runs, recording whether unread messages exist. `compareValues` treats
        // null as smaller, so a last message id of 10 with a last-read id of 8, or of null, counts
        // as unread.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        } else {
            val msgId = conversation?.lastMessage?.id
            val isUnreadNotShowing = compareValues(msgId, conversation?.lastReadByUserMessageId) > 0
            trackDialogScrollDownButton(analytics, pageId, conversationId.userId, isUnreadNotShowing)
        }
    }

    // Paging buttons reuse the scroll-triggered loaders. Any other direction is ignored.
    override fun onPagingActionClick(direction: PagingDirection) {
        when (direction) {
            PagingDirection.NEXT -> onLoadNextPage()
            PagingDirection.PREVIOUS -> onLoadPrevPage()
            else -> {
            }
        }
    }

    override fun onImageClick(url: String) {
        // The preview opens with `toSend` false, so it only displays the image. It still carries
        // this channel's image result key.
        val params = ImagePreviewParams(
            uri = Uri.parse(url),
            toSend = false,
            resultKey = imageAttachResultKey(channelId)
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.imagePreview,
                params = params
            )
        )
    }

    fun onRecordAudioPermissionGranted() {
        // Set once the UI reports the permission. Recording and stopping both check it.
        recordAudioPermissionGranted = true
    }

    // The accept action returns through `onRecordAudioPermissionAction`, which asks the UI to
    // request the permission again.
    fun onShouldShowRecordAudioPermissionRationale() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = TAG_RECORD_AUDIO_PERMISSION_DENIED,
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                    acceptText = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                    acceptAction = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                    declineText = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource()
                )
            )
        )
    }

    // The accept action of this dialog opens the app's settings screen, because the permission can
    // no longer be requested in-app.
    fun onRecordAudioPermissionPermanentlyDenied() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = TAG_RECORD_AUDIO_PERMISSION_DENIED,
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                    acceptText = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                    acceptAction = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                    declineText = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource()
                )
            )
        )
    }

    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> {
                dispatchNavigation(GlobalNavigationAction.OpenAppInPreferences())
            }
            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> {
                _action.value = MessageListAction.RequestRecordAudioPermission.asEvent()
            }
            else -> {
            }
        }
    }

    fun onScheduledMessagesViewClick() {
        trackScheduledMessagesInfoViewClicked(analytics, this.pageId, channelId, conversationId.userId)
        // If the page has not been observed yet, an empty avatar url is passed.
        val params = ScheduledMessagesListParams(
            pageId = this.pageId,
            avatarUrl = page?.avatarUrl.orEmpty(),
            subscriberId = conversationId.userId,
            channelId = channelId
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.scheduledMessagesList,
                params = params
            )
        )
    }

    override fun onMessageReplyClick(mId: String, found: Boolean) {
        viewModelScope.launch {
            // The referenced message is looked up by its mid. When it is found, the highlight is
            // emitted with `scroll` set to true.
            val msg = getMessageByMidUC(mId)
            if (msg != null) {
                // Bump the index so that a repeated highlight of the same message is still emitted
                _messageHighlightVs.update {
                    IndexedValue(
                        it.index + 1,
                        MessageHighlightVs(
                            messageId = msg.id.extract(),
                            scroll = true
                        )
                    )
                }
            }
            // Analytics records whether the message was found, including when no highlight was
            // emitted.
            trackMessageReplyClicked(analytics, pageId, msg != null)
        }
    }

    override fun onShareMessageClick(messageId: Long) {
        analytics.trackMessageLongPressShareMessageClicked(conversationId.pageId)
        val msgId = Message.Id(messageId)
        // The share link includes page and user names, each empty if its cache has not been filled
        // yet.
        val shareStr = msgId.toShareLink(
            
            conversationId,
            page?.name.orEmpty(),
            conversation?.user?.name.orEmpty(),
            channelId
        )
        dispatchNavigation(GlobalNavigationAction.Share(shareStr, shareStr))
    }

    override fun onTextShortcutClick(shortcut: Shortcut) {
        // Url shortcuts open in the browser. Other shortcuts are converted to menu arguments and
        // open a menu, and unconvertible ones are logged.
        if (shortcut is Shortcut.Url) {
            dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
        } else {
            val args = shortcut.toCustomMenuArgs()
            if (args != null) {
                dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction())
            } else {
                Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
            }
        }
    }

    override fun onCopyTextClick(text: String) {
        trackMessageContextMenuCopyClicked(analytics, pageId)
        _action.value = GlobalAction.CopyToClipboard(text).asEvent()
    }

    // Result keys end with the channel's name, so each channel's screen receives only its own
    // picker, preview, AI and location results.
    companion object {
        const val TAG_RECORD_AUDIO_PERMISSION_DENIED = "record_audio_denied"
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) ="image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }

    private fun onStopAudioRecording() {
        // Without the granted flag nothing happens, which also covers the lifecycle-pause path.
        if (!recordAudioPermissionGranted) return
        val recording = audioRecording.value
        if (recording is AudioRecorderState.Started) {
            // On success the draft becomes Finished, with the tuner's bars reversed, a duration
            // measured from the Started state's start time to now, and playback STOPPED. For
            // example, a recording started at 10,000 ms and stopped at 13,500 ms lasts 3,500 ms.
            stopAudioRecording { result, recordingState ->
                result.onSuccess { uri ->
                    audioRecording.value = AudioRecorderState.Finished(
                        uri = uri,
                        waveform = audioWaveformTuner.get().reversed().asImmutable(),
                        durationTimeMs = System.currentTimeMillis() - recordingState.startTimeMs,
                        playbackState = AudioRecordPlaybackState.STOPPED,
                    )
                }
                // A failed stop discards the recording and returns to Idle.
                val error = result.exceptionOrNull()
                if (error != null) {
                    audioRecordingIdle()
                }
            }
        }
    }

    override fun onCreateCannedResponseClick(text: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId)
        // Creates a snippet of type Private from the message text, with a null second argument and
        // an empty string as the third.
        val params = CreateOrUpdateSnippetUC.Params(
            pageId,
            null,
            "",
            text,
            SnippetBo.Type.Private,
        )
        // Success and failure are both reported by snackbar. Collection is launched in
        // `viewModelScope`.
        createOrUpdateSnippetUC(params)
            .onContentData {
                val message = R.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError { e -> dispatchNavigation(GlobalNavigationAction.Snackbar(e.toStringForSnack())) }
            .launchIn(viewModelScope)

    }

    override fun onOutMessageErrorClick(messageId: String) {
        // The menu's result key is per channel. A picked item comes back to
        // `onSendMessageMenuItemSelected` as TryAgain, with payload type UNKNOWN, or Delete.
        val menu = CustomMenuArgs(
            resultKey = "message_menu_${channelId.name}",
            items = listOf(
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.TryAgain(
                        messageId,
                        SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN,
                    ),
                    text = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                    icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(ColorValue.NoColor),
                    decoration = LineDecoration(startMarginDp = 76),
                ),
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.Delete(messageId),
                    text = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                    icon = DesignRes.drawable.ic_delete.toImageValue(
                        DesignRes.color.danger.toColorValueResource()
                    ),
                    textColor = DesignRes.color.danger
                )
            ),
        )
        dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(menu).asNavigationAction())
    }

    fun onCannedResponseSelectionResult(result: SelectSnippetResult) {
        // Results for other channels are ignored. A match is handled like a tapped snippet
        // suggest.
        if (result.channelId == channelId) {
            handleSuggestClick(SuggestPayload.Snippet(result.snippet))
        }
    }

    fun onTemplateSelected(result: SelectTemplateResult) {
        // Templates apply only to WhatsApp conversations.
        if (channelId != ChannelId.Whatsapp) return
        if (infoItemVs != null) {
            // Removes the info banner items from the current list before the template is attached.
            _messages.value = _messages.value.map { list ->
                list.filterNot { it is InfoBannerItemVs }
            }
        }
        waTemplate.value = result.template
    }

    fun onFlowSelectionResult(result: SelectFlowResult) {
        // Results for other channels are ignored. The full flow is reduced to its short form
        // before selection.
        if (result.channelId == channelId) {
            onFlowSelected(result.flow.toShortBo())
        }
    }

    fun onSuggestClick(result: SuggestCallbackResult) {
        // Analytics first, per payload kind, then the shared handling. Mock selections report
        // empty typed symbols and set the mock flag, while real snippets and flows report the
        // current text and the position.
        when (val payload = result.payload) {
            is SuggestPayload.Mock -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId = pageId,
                dialogActiveChannelIdId = channelId,
                symbols = "",
                indexOfSnippet = result.position,
                isMockSnippet = true
            )

            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(
                pageId,
                channelId
            )

            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(
                pageId,
                channelId
            )

            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(
                pageId,
                channelId
            )

            is SuggestPayload.Snippet -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId = pageId,
                dialogActiveChannelIdId = channelId,
                symbols = messageText.value,
                indexOfSnippet = result.position
            )

            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(
                pageId = pageId,
                activeChannelId = channelId,
                symbols = messageText.value,
                indexOfFlows = result.position
            )

            SuggestPayload.AskAi -> Unit
        }
        handleSuggestClick(result.payload)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction2) {
        // Menu items whose view state id gives no client id are ignored. Otherwise the pending
        // message is deleted or resent.
        val clientId = clientIdFromViewStateId(menuAction.itemId) ?: return
        when (menuAction) {
            is SendMessageMenuAction2.Delete -> sendMessagesUC.deleteMessage(clientId)
            is SendMessageMenuAction2.TryAgain -> onTryAgainSelected(clientId)
            else -> Unit
        }
    }

    override fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType) {
        // In and out story or post messages track different analytics but open the url the same
        // way. Other message types are ignored.
        when (messageType) {
            MessageType.IN -> onInDalleDorClick(url, source)
            MessageType.OUT -> onOutDalleDorClick(url, source)
            else -> Unit
        }
    }

    private fun onInDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageInStoryMentionClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageInStoryReplyClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageInPostShareClicked(
                pageId,
                conversationId.userId
            )

            else -> Unit
        }
        // A null url still counts for analytics but opens nothing.
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    private fun onOutDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageOutStoryMentionClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageOutStoryReplyClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageOutPostShareClicked(
                pageId,
                conversationId.userId
            )

            else -> Unit
        }
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    override fun onInfoBannerActionButtonClick(key: Any?) {
        // The SMS banner's button marks the info as seen, which hides pricing from the banner. The
        // share banner's button stops it from showing again.
        when (key) {
            InfoBannerKey.SMS_PRICING.key -> infoItemsRepository.markInfoItemAsSeen(
                pageId,
                InfoItemType.SMS_PAID_FEATURE
            )

            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerActionIconClick(key: Any?) {
        // Only the share banner reacts to its icon, and the effect is the same as its button.
        if (key == InfoBannerKey.SHARE_MESSAGE.key) {
            shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerLinkClick(key: Any?, url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {
        // Toggles message audio playback. Nothing loaded, then tapping A, gives A PLAYING. Tapping
        // A again while it plays gives A PLAY. Tapping B while A plays gives B PLAYING and A PLAY.
        val oldPlayerState = audioPlaybackState.value
        if (oldPlayerState == null) {
            val newPlayerState = AudioPlaybackState(
                mediaId = messageId,
                mediaUrl = url,
                status = AudioStatus.PLAYING,
            )
            // The list items are updated before the player state changes, so both describe the
            // same audio.
            updateAudioMessages(messageId, AudioStatus.PLAYING)
            audioPlaybackState.value = newPlayerState
        } else {
            val newPlayerStatus = when {
                messageId != oldPlayerState.mediaId -> AudioStatus.PLAYING
                messageId == oldPlayerState.mediaId
                        && oldPlayerState.isPlaying -> AudioStatus.PLAY

                messageId == oldPlayerState.mediaId
                        && !oldPlayerState.isPlaying -> AudioStatus.PLAYING

                else -> AudioStatus.PLAY
            }

            val newPlayerState = AudioPlaybackState(
                mediaId = messageId,
                mediaUrl = url,
                status = newPlayerStatus
            )

            // Same message: only its status changes. A different message: the old one is reset to
            // PLAY in the same list update.
            if (messageId == oldPlayerState.mediaId) {
                updateAudioMessages(messageId, newPlayerStatus)
            } else {
                updateAudioMessages(
                    statuses = mapOf(
                        messageId to newPlayerStatus,
                        oldPlayerState.mediaId to AudioStatus.PLAY,
                    )
                )
            }
            audioPlaybackState.value = newPlayerState
        }
    }

    fun onAudioPlayerCloseClick() {
        // Closing with nothing loaded does nothing. Otherwise the item returns to PLAY and the
        // player state is cleared.
        val currentState = audioPlaybackState.value ?: return
        updateAudioMessages(currentState.mediaId, AudioStatus.PLAY)
        audioPlaybackState.value = null
    }

    fun onImageToSendPicked(uri: Uri) {
        // A picked image opens the preview with `toSend` true. The attachment returned through the
        // image result key reaches `onImageSendClick`.
        val params = ImagePreviewParams(uri = uri, toSend = true, resultKey = imageAttachResultKey(channelId))
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    fun onImageSendClick(imageAttach: ImageAttach) {
        // Sending from history first reloads the newest window, as in text sending.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        sendImageMessage(imageAttach)
    }

    // Location search handling
    fun onSearchAddressResult(location: RecentLocationBo) {
        // Saving the location to recents runs in its own coroutine, so sending does not wait for
        // it.
        viewModelScope.launch {
            locationRepository.saveRecentLocation(location)
        }
        sendLocationMessage(location)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) {
        sendMessagesUC.cancelSendingImage(id = messageId)
    }

    fun onAudioIsPlayingChange(mediaId: String?, isPlaying: Boolean, playbackState: Int) {
        // Only the ready (3) and ended (4) player states are handled
        if (playbackState != 3 && playbackState != 4) return
        // When message audio starts playing, a draft recording that is playing is switched to
        // PAUSED.
        if (isPlaying) {
            audioRecording.update { state ->
                when (state) {
                    is AudioRecorderState.Finished ->
                        if (state.playbackState.isPlaying()) {
                            state.copy(playbackState = AudioRecordPlaybackState.PAUSED)
                        } else {
                            state
                        }
                    else -> state
                }
            }
        }
        val currentState = audioPlaybackState.value
        // A null media id means the player has no item. The previous item returns to PLAY and the
        // player state is cleared.
        if (mediaId == null) {
            currentState?.mediaId?.let { updateAudioMessages(it, AudioStatus.PLAY) }
            audioPlaybackState.value = null
        } else {
            val newState = currentState?.copy(
                mediaId = mediaId,
                status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
            )
            // Nothing happens if the status would not change or if no audio was loaded through
            // this view model. For example, an event for B while `audioPlaybackState` is null is
            // ignored.
            if (currentState == newState || currentState == null || newState == null) return

            // A switch from A to B while B plays updates both items in one list pass: A to PLAY
            // and B to PLAYING.
            if (mediaId == currentState.mediaId) {
                updateAudioMessages(newState.mediaId, newState.status)
            } else {
                updateAudioMessages(
                    mapOf(
                        currentState.mediaId to AudioStatus.PLAY,
                        newState.mediaId to newState.status
                    )
                )
            }
            audioPlaybackState.value = newState
        }
    }

    fun onAudioPlayerError() {
        // A player error marks the current item as ERROR and clears the player state. With nothing
        // loaded it does nothing.
        val currentState = audioPlaybackState.value ?: return
        updateAudioMessages(currentState.mediaId, AudioStatus.ERROR)
        audioPlaybackState.value = null
    }

    override fun onPlayVideoClick(url: String) {
        if (url != null) {
            val params = VideoPlayerParams(url = url)
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, params))
        }
    }

    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        when (action) {
            // Does nothing if the user id is missing. Otherwise it starts the assignment and shows
            // modal progress.
            MessageListAction.ScheduleMessageAssignmentAlertAccept -> prefs.myId?.let {
                assignToManagerUC(AssignToManagerUC.Params(conversationId, it))
                _action.value = GlobalAction.ShowModalProgress.asEvent()
                // Each result hides the progress, and a failure is shown as a snackbar.
                assignToManagerUC.flow.onEach { result ->
                    _action.value = GlobalAction.HideModalProgress.asEvent()
                    result.exceptionOrNull()?.let { error ->
                        dispatchNavigation(GlobalNavigationAction.Snackbar(error.toStringForSnack()))
                    }
                }.launchIn(viewModelScope)
            }

            else -> {
                // Do nothing
            }
        }
    }

    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        when (operation) {
            // After a scheduled message is created, the typed text is cleared and a confirmation
            // snackbar is shown.
            ScheduledMessageOperation.Create -> {
                messageText.value = ""
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        R.string.scheduled_messages_scheduled_title.toTextValueResource()
                    )
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        // A null answer leaves the text as it is. Otherwise the answer replaces the typed text.
        val answer = result.answer ?: return
        messageText.value = answer
    }

    override fun onDownloadFileClick(url: String, fileName: String) {
        // Every file callback below does nothing while the files toggle is off.
        if (!featureToggles.lcFilesEnabled.value) return
        analytics.trackFileDownloadClicked(pageId)
        fileMessagesTuner.onMessageDownloadClick(url, fileName)
            .onEach { state ->
                when {
                    // Downloads served from cache are not tracked as successes.
                    state is FileDownloadState.Completed -> {
                        if (!state.fromCache) analytics.trackFileDownloadSuccess(pageId)
                    }

                    state is FileDownloadState.Error -> {
                        analytics.trackFileDownloadFailure(pageId)
                        dispatchNavigation(
                            GlobalNavigationAction.Snackbar(
                                R.string.file_download_error.toTextValueResource()
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onCancelDownloadFileClick(url: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        analytics.trackFileDownloadCancelClicked(pageId)
        fileMessagesTuner.onMessageCancelDownloadClick(url, fileName)
    }

    override fun onCancelUploadFileClick(messageId: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        sendMessagesUC.cancelSendingFile(messageId = messageId)
    }

    override fun onOpenFileClick(uri: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    // Photo and file open the system pickers, audio goes through the permission check, and
    // location opens the send-location screen with this channel's result key.
    fun onAttachmentTypeSelected(type: AttachmentType) {
        analytics.trackDialogAttachmentsAttachClicked(pageId, type)
        when (type) {
            AttachmentType.PHOTO -> {
                dispatchNavigation(GlobalNavigationAction.OpenGallery())
            }

            AttachmentType.FILE -> {
                analytics.trackInputBarAttachFileClicked(pageId)
                dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
            }

            AttachmentType.AUDIO -> checkAudioPermissionAndStartRecording()
            AttachmentType.LOCATION -> {
                val params = SendLocationParams(
                    resultKey = sendLocationResultKey(channelId),
                    pageId = pageId
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatSendLocation, params))
            }

            else -> Unit
        }
    }

    private val actionInternal = MutableLiveData<Event<Action>>()

    // Each option opens its picker with this channel's result key where one exists. The results
    // return to `onTemplateSelected`, `onFlowSelectionResult` and
    // `onCannedResponseSelectionResult`.
    fun onActionTypeSelected(type: ActionType) {
        when (type) {
            ActionType.SELECT_MESSAGE_TEMPLATE -> {
                analytics.trackDialogAttachmentsTemplatesClicked(pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        params = SelectTemplateFragmentParams(pageId, conversationId.userId),
                    ),
                )
            }

            ActionType.SELECT_FLOW -> {
                analytics.trackDialogAttachmentsFlowsClicked(pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.flowsSelect,
                        params = SelectFlowFragmentParams(
                            pageId = pageId,
                            channelId = channelId,
                            resultKey = SelectFlowFragment.getResultKey(channelId),
                        ),
                    ),
                )
            }

            ActionType.SELECT_CANNED_RESPONSE -> {
                analytics.trackDialogAttachmentsCannedResponsesClicked(pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.cannedResponsesList,
                        params = SelectSnippetParams(pageId, channelId, snippetResultKey(channelId)),
                    ),
                )
            }

            else -> {}
        }
    }

    private fun startAudioRecording() {
        _action.value = GlobalAction.VibrateTick.asEvent()
        trackRecordAudioStarted(analytics, pageId, channelId)
        // Each recorder result either moves the recording to Started and starts waveform sampling,
        // or returns it to Idle.
        audioRecorder.start()
            .onEach { result ->
                if (result.isSuccess) {
                    audioRecordingStarted()
                }
                if (result.isFailure) {
                    audioRecordingIdle()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkAudioPermissionAndStartRecording() {
        // Without the granted flag the UI is asked to check and request the permission, and
        // recording does not start.
        if (!recordAudioPermissionGranted) {
            _action.value = MessageListAction
                .CheckAndRequestIfNecessaryRecordAudioPermission
                .asEvent()
        } else {
            startAudioRecording()
        }
    }

    private fun stopAudioRecording(onStop: (Result<Uri>, AudioRecorderState.Started) -> Unit) {
        // Works only in the Started phase. The Started state is captured before stopping so the
        // callback can compute the duration from its start time.
        val state = audioRecording.value as? AudioRecorderState.Started ?: return
        trackRecordAudioCompleted(analytics, pageId, channelId)
        audioRecorder.stop()
            .onEach { result -> onStop(result, state) }
            .launchIn(viewModelScope)
    }

    // Catch-up loading runs only at the newest edge (later limiter `Limiter.NULL`) with a known
    // newest id. That id becomes the later limiter. For example, if the newest known message is
    // 120, the later page is requested from 120's limiter.
    private fun loadNewMessages() {
        if (limiters.value.laterLimiter == Limiter.NULL) {
            val limiter = newestMessageId?.toLimiter() ?: return
            loadLaterMessagesIntent.tryEmit(limiter)
        }
    }

    private fun sendTextMessage(text: String) {
        trackDialogInputBarSendMessage(analytics, pageId, conversationId.userId, channelId)
        // Send errors whose cause is SEND and that carry info are tracked. No-seat errors update
        // the page's seat state.
        sendMessagesUC.sendTextMessage(text = text)
            .onEach { bo ->
                bo.onData { data ->
                    data.errorInfo?.let { errorInfo ->
                        if (errorInfo.type == MessageSendDataBo.Error.Cause.SEND && errorInfo.info != null) {
                            trackDialogSendMessageError(analytics, pageId, channelId, errorInfo.info)
                        }
                    }
                }
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // The box is cleared right after the send flow is launched, without waiting for its
        // result.
        messageText.value = ""
    }

    private fun sendTemplate(data: TemplateDto) {
        // Sent through the text path with the template's name, language code and the "template"
        // type.
        sendMessagesUC.sendTextMessage(
            text = data.message,
            templateName = data.name,
            templateLanguageCode = data.languageCode,
            type = "template",
        )
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // Cleared right after launch, so the box returns to its normal state.
        waTemplate.value = null

        trackDialogInputBarSendTemplateClicked(analytics, pageId, channelId)
    }

    private fun resendTextMessage(data: MessageSendDataBo) {
        sendMessagesUC.resendTextMessage(data.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFlow(flow: FlowShortBo) {
        // The attached flow is cleared on every emission of the send flow.
        sendMessagesUC.sendFlow(flow)
            .onEach { this.flow.value = null }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFlow(data: MessageSendDataBo) {
        sendMessagesUC.resendFlow(data.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // The waveform is cleared at once. The draft returns to Idle when the upload reports Loading,
    // and success or failure is tracked.
    private fun sendAudioMessage(uri: Uri) {
        trackRecordAudioSendClicked(analytics, pageId, channelId)
        audioWaveformTuner.clear()
        sendMessagesUC.sendAudio(uri)
            .onContentLoading { audioRecordingIdle() }
            .onContentData { trackRecordAudioSendSuccess(analytics, pageId, channelId) }
            .onContentError { error ->
                trackRecordAudioSendError(analytics, pageId, channelId, error)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendAudioMessage(data: MessageSendDataBo) {
        sendMessagesUC.resendAudio(data.clientId)
            .onContentData { trackRecordAudioSendSuccess(analytics, pageId, channelId) }
            .onContentError { error ->
                trackRecordAudioSendError(analytics, pageId, channelId, error)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    fun onRecentSelected(recent: RecentVs) {
        // Recent items are looked up again in the repository. Items no longer found are ignored,
        // and the rest are handled like fresh selections.
        when (recent) {
            is RecentVs.Flow -> {
                analytics.trackDialogAttachmentsRecentFlowClicked(pageId)

                val flow = recentsRepository.flowByNamespace(recent.namespace)
                flow?.let { onFlowSelected(flow) }
            }
            is RecentVs.CannedResponse -> {
                analytics.trackDialogAttachmentsRecentCannedResponseClicked(pageId)

                recentsRepository.cannedResponseById(recent.id)?.let { snippet ->
                    onCannedResponseSelected(snippet)
                }
            }
            else -> Unit
        }
    }

    private fun sendImageMessage(imageAttach: ImageAttach) {
        sendMessagesUC.sendImage(imageAttach).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendImageMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendImage(sendData.clientId).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun sendFileMessage(uri: Uri, name: String?) {
        trackInputBarFileSelected(analytics, pageId)

        // The file is copied into the app cache first. When the copy yields no uri, the original
        // uri is sent instead.
        fileRepository
            .copyToAppCache(uri)
            .flatMapConcat { cacheUri -> sendMessagesUC.sendFile(cacheUri ?: uri, name) }
            .onContentData { trackInputBarFileSendSuccess(analytics, pageId) }
            .onContentError {
                trackInputBarFileSendFailure(analytics, pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFileMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendFile(sendData.clientId)
            .onContentData {
                trackInputBarFileSendSuccess(analytics, pageId)
            }
            .onContentError {
                trackInputBarFileSendFailure(analytics, pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendLocationMessage(result: RecentLocationBo) {
        sendMessagesUC.sendLocationMessage(
            latitude = result.coordinates.latitude,
            longitude = result.coordinates.longitude,
            name = result.name,
            address = result.address,
        ).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendLocationMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendLocationMessage(sendData.clientId).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun onTryAgainSelected(clientId: String) {
        // Looks up the stored send data for the client id and resends it by type. Null data is
        // dropped.
        sendMessagesUC.getMessageSendData(clientId)
            .filterNotNull()
            .onEach { sendData ->
                when {
                    sendData is MessageSendDataBo.Text -> resendTextMessage(sendData)
                    sendData is MessageSendDataBo.Flow -> resendFlow(sendData)
                    sendData is MessageSendDataBo.Image -> resendImageMessage(sendData)
                    // checked before the File branch so that audio takes precedence
                    sendData.isAudio() -> resendAudioMessage(sendData)
                    sendData is MessageSendDataBo.File -> resendFileMessage(sendData)
                    sendData is MessageSendDataBo.Location -> resendLocationMessage(sendData)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleSuggestClick(payload: SuggestPayload) {
        // Snippets and flows are applied to the box, mocks fill the box text and emit Mock params
        // (which the apply pipeline filters out), and the other payloads navigate.
        when (payload) {
            is SuggestPayload.Snippet -> onCannedResponseSelected(payload.value)
            is SuggestPayload.Flow -> onFlowSelected(payload.value)
            is SuggestPayload.Mock -> {
                _chatBoxState.update { it.withMessageText(payload.contentAsString) }
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Mock)
            }
            SuggestPayload.MoreSnippets -> goToSelectSnippet()
            SuggestPayload.MoreFlows -> goToSelectFlow()
            SuggestPayload.Create -> goToCreateSnippet()
            SuggestPayload.AskAi -> {
                // The AI assistant receives the current text. Its answer comes back through
                // `onAskAiAssistantResult` via this channel's key.
                val params = LivechatAiAssistantParams(
                    resultKey = askAiResultKey(channelId),
                    pageId = pageId,
                    originalMessage = messageText.value,
                )
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatAiAssistant, params),
                )
            }
        }
    }

    private fun onCannedResponseSelected(cannedResponse: SnippetBo) {
        // The snippet replaces the text, its use is reported through the apply pipeline, and it is
        // saved to recents for this channel.
        messageText.value = cannedResponse.content
        applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, cannedResponse.id))
        recentsRepository.saveRecentCannedResponse(cannedResponse, channelId)
    }

    private fun onFlowSelected(flow: FlowShortBo) {
        // Attaching a flow changes the chat box through its combine and records it as recent for
        // this channel.
        this.flow.value = flow
        recentsRepository.saveRecentFlow(flow, channelId)
    }

    private fun checkLogout(error: Throwable) {
        // Only the `Unauthorized` error signs the user out. Other errors are shown as the error
        // view by the caller.
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(screenName = SCREEN_NAME))
        }
    }

    // With a message id, its limiter advanced by one is used in the Earlier direction. Without
    // one, `Limiter.NULL` is used. `refresh` is true, and hidden system messages are excluded
    // based on the setting at call time.
    fun getInitialMessagesLoadParams(messageId: Message.Id?) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId,
        limiter = messageId?.toLimiter()?.plus(1) ?: Limiter.NULL,
        limiterType = MessageLimiterType.Earlier,
        refresh = true,
        hideSystemMessages = systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
    )

    // Later pages start at the given bound without refresh.
    fun getLaterMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId,
        limiter = limiter,
        limiterType = MessageLimiterType.Later,
        refresh = false,
    )

    fun getEarlierMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId,
        limiter = limiter,
        limiterType = MessageLimiterType.Earlier,
        refresh = false,
    )


    // The job sampling the waveform while recording. It is cancelled when the recording returns to
    // Idle.
    private var audioWaveformJob: Job? = null

    private fun getChannelInfoBannerVs(
        page: Page?,
        smsPricing: SmsPricingResult?,
        smsPricingInfoItemShown: Boolean,
        shouldShowShareMessageOnboardingBanner: Boolean,
    ): InfoBannerItemVs? {
        // The share onboarding banner takes precedence over any channel banner.
        return if (shouldShowShareMessageOnboardingBanner) {
            SHARE_MESSAGE_INFO_BANNER
        } else {
            (conversation?.channels?.find { it.id == channelId }?.let {
                if (page == null || it !is Conversation.Channel.Sms) {
                    null
                } else {
                    it.status.toExtendedStatus(page, smsPricing.takeIf { !smsPricingInfoItemShown })
                }
            })?.toInfoBannerItemVs(smsPricing)
        }
    }

    private fun audioRecordingStarted() {
        // Marks the start time used for the duration and starts with no waveform bars.
        audioRecording.value = AudioRecorderState.Started(
            System.currentTimeMillis(),
            immutableListOf<WaveformBarVs>()
        )
        audioWaveformJob = audioRecorder.observeWaveform()
            .onEach(audioWaveformTuner::onNewValue)
            .launchIn(viewModelScope)
    }

    private fun audioRecordingIdle() {
        // Returns the recording to Idle and stops waveform sampling if it was running.
        audioRecording.value = AudioRecorderState.Idle
        audioWaveformJob?.cancel()
    }

    private fun goToSelectSnippet() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.cannedResponsesList,
                SelectSnippetParams(
                    pageId,
                    channelId,
                    snippetResultKey(channelId),
                )
            )
        )
    }

    private fun goToSelectFlow() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.flowsSelect,
                SelectFlowFragmentParams(
                    pageId,
                    channelId,
                    SelectFlowFragment.getResultKey(channelId)
                )
            )
        )
    }

    // Opens the scheduled-message editor in create mode, prefilled with the given text.
    private fun goToCreateScheduledMessage(messageText: String) {
        val arg = EditScheduledMessageParams.Create(
            pageId,
            conversationId.userId,
            channelId,
            messageText,
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.scheduledMessagesEdit, arg))
    }

    /**
     * Opens snippet creation prefilled with the current message text.
     */
    private fun goToCreateSnippet() {
        val messageText = messageText.value
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.cannedResponsesEdit,
                EditSnippetParams.Create(pageId, channelId, snippetResultKey(channelId), SCREEN_NAME, messageText)
            )
        )
    }

    private fun observeShowOnboardingStoryIntents() {
        // Opens each unread onboarding story for the requested anchor and marks it read for that
        // anchor. If the observed story then emits as read, the filter keeps it from reopening.
        showOnboardingStoryIntent
            .flatMapLatest { anchor ->
                observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, anchor.key))
            }
            .filterNotNull()
            .filter { !it.isRead }
            .onEach { story ->
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(pageId, listOf(story.id), 0, story.anchor)
                    )
                )
                markOnboardingStoryAsReadUC(MarkOnboardingStoryAsReadUC.Params(pageId, story.anchor))
            }
            .launchIn(viewModelScope)
    }

    private fun showNeedRefreshPermissions(canRefresh: Boolean) {
        // Replaces the list with the permissions view. Only users who can refresh get the button,
        // and its click arrives at `onEmptyViewButtonClick` with the `RefreshPermissions` reason.
        _messages.value = if (canRefresh) {
            ContentVs2.Error(
                EmptyVs2(
                    payload = EmptyVsReason.RefreshPermissions,
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = R.string.subtitle_refresh_permissions.toTextValueResource(),
                    button = TextButtonVs(
                        text = R.string.btn_refresh_permissions.toTextValueResource(),
                        
                    ),
                )
            )
        } else {
            ContentVs2.Error(
                EmptyVs2(
                    payload = EmptyVsReason.RefreshPermissions,
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                )
            )
        }
    }

    /** Invoke [UpdatePageIsSeatUC] on [LiveChatException.NoSeat] error */
    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat(): Flow<ContentBo<T>> =
        onContentError { exception ->
            if (exception is LiveChatException.NoSeat) {
                updatePageIsSeatUC(pageId, false)
            }
        }

    private fun updateAudioMessages(mediaId: String, audioStatus: AudioStatus) =
        updateAudioMessages(mapOf(mediaId to audioStatus))

    // An empty map leaves the list untouched. The call inside uses the package-level function's
    // full name, so it reaches that function rather than this member overload.
    private fun updateAudioMessages(statuses: Map<String, AudioStatus>) {
        if (statuses.isEmpty()) return
        _messages.update {
            it.map { list -> com.evrilin.ui.livechat3.conversation.presentation.updateAudioMessages(list, statuses) }
        }
    }

    fun onMessageHighlighted() {
        // Clearing the highlight also bumps the index, so a later highlight of the same message is
        // still emitted.
        _messageHighlightVs.update { IndexedValue(it.index + 1, null) }
    }

    // Audio resends are File send data whose message payload is outgoing or incoming audio.
    private fun MessageSendDataBo.isAudio(): Boolean =
        this is MessageSendDataBo.File &&
            (message.payload is OutPayload.Audio || message.payload is InPayload.Audio)

    // Nothing to do when the permission is denied.
    fun onRecordAudioPermissionDenied() {}

    // Explicit forwarding of the callbacks to the shortcut delegate.
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        shortcutViewModel.onReplaceChannelConfirmation(result)
    }

    override fun onReplaceChannelResult(sufBo: SufBo) {
        shortcutViewModel.onReplaceChannelResult(sufBo)
    }

    override fun onShortcutMenuItemSelected(action: Action) {
        shortcutViewModel.onShortcutMenuItemSelected(action)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the assisted constructor arguments. The message id is nullable, and null opens
         * the conversation at the newest messages.
         */
        fun create(
            conversationViewModel: ConversationViewModel,
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams,
            messageId: Message.Id?,
        ): MessageListViewModel3
    }
}
