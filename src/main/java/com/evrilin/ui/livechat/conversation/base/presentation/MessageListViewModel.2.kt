/*
 * Holds the state of a conversation's message list screen, built from the conversation and channel
 * ids, send parameters, a starting message id and many use cases and repositories passed in
 * through the constructor. The state falls into four groups. Plain mutable vars hold loading flags
 * and cached entities. MutableStateFlow fields hold view state that starts at null, false or
 * empty. MutableSharedFlow fields carry intents and load results, most with a one-slot buffer.
 * LiveData fields carry Event-wrapped actions and navigation. Several flows are declared with a
 * read-only type, so code holding only that reference can read values but not emit them.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.GetMessageByMidUC
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC
import com.evrilin.domain.usecase.RefreshPermissionsUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorder
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat.conversation.base.domain.RecentBo
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.FileMessagesTuner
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
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlin.collections.IndexedValue

/**
 * Implements the shortcut view model and eight callback interfaces, so one instance can be passed
 * as the handler for the message list, the attachment, quick-action, pause-automation and general
 * menus, the unsubscribe dialog and system permission requests.
 */
class MessageListViewModel(
    private val conversationViewModel: ConversationViewModel,
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val messageSendParams: MessageSendParams,
    private val messageId: Message.Id,

    // Core use cases
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,

    // Analytics
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,

    private val shortcutViewModel: ShortcutViewModelImpl,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,

    // Story operations
    private val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,

    // Scheduled messages
    private val loadScheduledMessagesUC: LoadScheduledMessagesUC,
    private val observeScheduledMessagesUC: ObserveScheduledMessagesUC,

    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val fileRepository: FileRepository,
    private val refreshPermissionsUC: RefreshPermissionsUC,
    private val getMessageByMidUC: GetMessageByMidUC,

    // Location
    private val locationRepository: LocationRepository,

    private val pageId: Page.Id,

    // AI Label Feedback
    private val aiLabelFeedbackDelegate: AiLabelFeedbackDelegate,

    private val sendMessagesUC: SendMessagesUC,

    // Audio recording
    private val audioRecorder: AudioRecorder,
    private val audioWaveformTuner: AudioWaveformTuner,

    // File handling
    private val fileMessagesTuner: FileMessagesTuner,

    private val pauseAutomationMenuViewModel: PauseAutomationMenuViewModel,
    private val quickActionsMenuViewModel: QuickActionsMenuViewModel,
    private val messagesInfoBadgeContext: MessagesInfoBadgeContext,
    private val mapper: MessageListMapper,
    private val recentsRepository: RecentsRepository,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    // Builds the keys under which results from snippet selection, image attach, the AI assistant
    // and location picking are matched to this channel.
    companion object {
        /**
         * Each key is a fixed prefix plus channelId.name; for example, a channel named SMS gets
         * select_snippet_SMS, so results stored for one channel are not read under another
         * channel's key.
         */
        fun snippetResultKey(channelId: ChannelId): String = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId): String = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId): String = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId): String = "lc_send_location_result_${channelId.name}"
    }

    // Kept as a field so the job collecting waveform updates can be looked up and cancelled later;
    // it stays null while nothing is running.
    private var audioWaveformJob: Job? = null
    private var conversation: Conversation? = null
    // This flag and the next one are separate, so a request for earlier messages and a request for
    // later messages are tracked independently.
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    private var newestMessageId: Message.Id? = null
    private var page: Page? = null
    private var recordAudioPermissionGranted = false
    private var scheduledMessagesInfoShown = false

    // With replay = 1, a collector that subscribes late still gets the most recent value; before
    // the first emission it gets nothing. The Flow type hides emit from code holding only this
    // reference.
    private val isScheduledMessagesEnabled: Flow<Boolean> = MutableSharedFlow<Boolean>(replay = 1)
    // Works like the flag above, but is typed as SharedFlow, so its replay cache can be read as
    // well.
    private val isCannedResponsesEnabled: SharedFlow<Boolean> = MutableSharedFlow<Boolean>(replay = 1)
    private val infoItemVs = MutableStateFlow<ItemVs2?>(null)

    // Holds the mapped list items; null means nothing has been produced yet, as distinct from an
    // empty list.
    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>?>(null)
    // Typed as Flow rather than MutableStateFlow, so readers of this reference cannot write to it
    // and see only the current MessageListDataState wrapper, which starts as null.
    private val messages: Flow<ContentVs2<MessageListDataState>?> =
        MutableStateFlow<ContentVs2<MessageListDataState>?>(null)

    // LiveData with no initial value, so observers get nothing until the first action is posted;
    // each action is wrapped in Event.
    private val _action = MutableLiveData<Event<Action>>()
    private val action: LiveData<Event<Action>> = _action

    private val _chatBoxState = MutableStateFlow<ChatBoxVs2?>(null)
    // filterNotNull keeps the initial null out, so collectors first receive a value once
    // _chatBoxState is set to a real ChatBoxVs2.
    private val chatBoxState: Flow<ChatBoxVs2> = _chatBoxState.filterNotNull()

    private val _suggests = MutableStateFlow<ImmutableList<SuggestVs>?>(null)
    // asStateFlow gives a read-only view of the same state, so emitted suggestions show up here
    // without copying.
    private val suggests: StateFlow<ImmutableList<SuggestVs>?> = _suggests.asStateFlow()

    // IndexedValue pairs the highlight with an index, so one value carries both the position and
    // what to show there.
    private val _messageHighlightVs = MutableStateFlow<IndexedValue<MessageHighlightVs>?>(null)
    private val messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs>?> = _messageHighlightVs.asStateFlow()

    // Starts as an empty list rather than null, so collectors can treat "no scheduled messages"
    // and "not loaded yet" alike.
    private val scheduledMessages = MutableStateFlow<List<ScheduledMessageBo>>(emptyList())
    private val scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?> =
        MutableStateFlow<ScheduledMessagesInfoVs?>(null)

    // With replay = 1, the last emitted sheet, including null, is replayed to the stateIn
    // collector below.
    private val _bottomSheet = MutableSharedFlow<ConversationBottomSheetVs?>(replay = 1)
    // SharingStarted.Eagerly starts collecting in viewModelScope straight away and keeps it
    // running until the scope is cancelled, so value is valid even with no UI subscriber; it is
    // null until the first emission.
    private val bottomSheet: StateFlow<ConversationBottomSheetVs?> =
        _bottomSheet.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The only public state field; it is exposed as StateFlow and starts as null.
    val dialog: StateFlow<ConversationDialogVs?> = MutableStateFlow<ConversationDialogVs?>(null)

    private val navigation: LiveData<Event<NavigationAction>> = MutableLiveData<Event<NavigationAction>>()

    // Holds the same MessageSendParams reference under a second name.
    private val sendParams: MessageSendParams = messageSendParams

    // MVI intents
    private val observeMessagesIntent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    // The payload type is nullable, so this intent can be emitted either with a message id or with
    // null.
    private val loadInitialMessagesIntent = MutableSharedFlow<Message.Id?>(extraBufferCapacity = 1)
    // extraBufferCapacity = 1 on these intent flows lets one pending value wait for a slow
    // collector, so tryEmit succeeds if that slot is free. With no collector and no replay, an
    // emitted value is dropped.
    private val loadEarlierMessagesIntent = MutableSharedFlow<Limiter>(extraBufferCapacity = 1)
    private val loadLaterMessagesIntent = MutableSharedFlow<Limiter>(extraBufferCapacity = 1)
    private val observeBotTimeZone = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val refreshPermissionsIntent = MutableSharedFlow<Page.Id>(extraBufferCapacity = 1)

    // Internal state
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    // StateFlow only emits when the value changes, so setting this to true twice notifies
    // collectors once.
    private val messagesLoaded = MutableStateFlow(false)
    // Starts as an empty string; because StateFlow compares values for equality, typing the same
    // text again sends no update.
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)

    // Starts as true, so the onboarding story counts as showable until the flow is set to false.
    private val showMessageInfoOnboardingStory = MutableStateFlow(true)

    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    // Starts as false; as a StateFlow it holds exactly one Boolean at a time.
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    private val shouldShowShareMessageOnboardingBanner: StateFlow<Boolean> = MutableStateFlow(false)

    private val audioRecording = MutableStateFlow<AudioRecorderState?>(null)
    private val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    // The read-only type means recents are only read through this field and start as an empty
    // list.
    private val recents: StateFlow<List<RecentBo>> = MutableStateFlow<List<RecentBo>>(emptyList())

    private val setSuggestsIntent = MutableSharedFlow<List<SuggestVs>>(extraBufferCapacity = 1)
    // This flow, the next one and permissionAction below have no buffer, so emit suspends until
    // every current collector has taken the value. tryEmit fails while collectors exist, and a
    // value emitted with none is lost.
    private val applySnippetIntent = MutableSharedFlow<ApplySnippetUC.Params>()
    private val showOnboardingStoryIntent = MutableSharedFlow<MessageListStoryAnchor>()
    // A one-slot buffer like the intent flows above, but these two carry loaded results, a bot
    // time zone and a batch of messages, rather than requests.
    private val botTimeZoneLoad = MutableSharedFlow<BotTimeZone>(extraBufferCapacity = 1)
    private val messagesLoad = MutableSharedFlow<List<Message>>(extraBufferCapacity = 1)
    // Declared var, so the MutableStateFlow object itself can be replaced; each collector keeps
    // reading the instance it subscribed to.
    private var limiters = MutableStateFlow<Limiters?>(null)

    // Null until a visibility setting is known; the read-only type allows no writes through this
    // reference.
    private val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility?> =
        MutableStateFlow<SystemMessagesVisibility?>(null)

    private val permissionAction = MutableSharedFlow<SystemPermissionAction>()
}
