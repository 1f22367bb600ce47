package com.evrilin.ui.livechat.conversation.base.presentation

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
import com.evrilin.domain.entity.toContentBo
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
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext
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

/**
 * View model behind the live chat message list. It wires the message, suggestion, snippet,
 * permission and onboarding flows together and sets up their state when the model is created.
 */
class MessageListViewModel @AssistedInject constructor(
    @Assisted private val conversationViewModel: ConversationViewModel,
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageId: Message.Id?,
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    private val shortcutViewModel: ShortcutViewModelImpl,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val loadScheduledMessagesUC: LoadScheduledMessagesUC,
    private val observeScheduledMessagesUC: ObserveScheduledMessagesUC,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val fileRepository: FileRepository,
    private val refreshPermissionsUC: RefreshPermissionsUC,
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

    private val pageId = conversationId.pageId

    private val aiLabelFeedbackDelegate: AiLabelFeedbackDelegate =
        aiLabelFeedbackDelegateFactory.create(
            pageId,
            conversationId.userId,
            viewModelScope,
            this::dispatchNavigation,
        )

    // requireNotNull throws if prefs.myId is null, so this view model can only be created with a
    // known user id.
    private val sendMessagesUC: SendMessagesUC =
        sendMessagesUCFactory.create(
            conversationId,
            channelId,
            Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl),
            viewModelScope,
        )

    // The recorder formats depend on the channel. Facebook is the only channel given a single
    // format.
    private val audioRecorder: AudioRecorder =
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
    private val audioWaveformTuner = AudioWaveformTuner()
    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        fileRepository = fileRepository,
        scope = viewModelScope,
        delegates = arrayOf<FileMessagesTunerDelegate>(
            OutTemplateFileTunerDelegate,
            OutFileTunerDelegate,
            InFileTunerDelegate,
        ),
    )

    private val pauseAutomationMenuViewModel =
        pauseAutomationMenuViewModelFactory.create(conversationId)
    private val quickActionsMenuViewModel =
        quickActionsMenuViewModelFactory.create(conversationId, channelId)

    private val isScheduledMessagesEnabled: Flow<Boolean> =
        observePageUC.observe()
            .map { page ->
                page.premium.canScheduleMessages
            }
            .distinctUntilChanged()

    // Shared eagerly with replay 1 so first() at 515 and the combine at 256 always see the latest
    // page setting.
    private val isCannedResponsesEnabled: SharedFlow<Boolean> =
        observePageUC.observe()
            .map { page ->
                page.isCannedResponsesEnabled
            }
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private val infoItemVs: MutableStateFlow<ItemVs2?> = MutableStateFlow(null)

    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    // limiters is read by value here, not combined, so a limiter change alone doesn't re-emit this
    // flow. It catches up on the next list, info item or canned-responses emission. Nothing comes
    // out until all three sources have emitted at least once.
    private val messages: Flow<ContentVs2<MessageListDataState>> = combine(
        flow = _messages.tuneWith(fileMessagesTuner),
        flow2 = infoItemVs,
        flow3 = isCannedResponsesEnabled,
    ) { result, infoItemVs, isCannedResponsesEnabled ->
        when (result) {
            // Loading and error states pass through unchanged; only data gets the info item and
            // flags.
            ContentVs2.Loading -> ContentVs2.Loading
            is ContentVs2.Error -> result
            is ContentVs2.Data -> {
                // the info item goes on top only while the newest messages are shown
                val items = if (limiters.value.laterLimiter == Limiter.NULL) {
                    result.value.startWithNotNull(infoItemVs)
                } else {
                    result.value
                }
                MessageListDataState(
                    items.asImmutable(),
                    limiters.value.laterLimiter != Limiter.NULL,
                    isCannedResponsesEnabled,
                ).let { ContentVs2.Data(it) }
            }
        }
    }

    private val _action: MutableLiveData<Event<Action>> = MutableLiveData()
    override val action: LiveData<Event<Action>> = _action.mergeWith(shortcutViewModel.action)

    private val _chatBoxState = MutableStateFlow<ChatBoxVs2>(ChatBoxVs2.None)
    private val chatBoxState: Flow<ChatBoxVs2> =
        _chatBoxState.tuneWith(audioWaveformTuner)

    private val _suggests = MutableStateFlow<ImmutableList<SuggestVs>>(immutableListOf())
    private val suggests: StateFlow<ImmutableList<SuggestVs>> = _suggests

    private val _messageHighlightVs = MutableStateFlow(IndexedValue(0, null as MessageHighlightVs?))
    private val messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs?>> = _messageHighlightVs

    private val scheduledMessages = MutableStateFlow<List<ScheduledMessageBo>>(emptyList())
    // The onEach side effect runs only while this StateFlow has subscribers. Until then, the value
    // is null.
    private val scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?> =
        scheduledMessages
            .combine(isScheduledMessagesEnabled) { list, canSchedule ->
                list.getScheduledMessagesInfo(canSchedule)
            }
            .onEach {
                // Reports whether the scheduled-messages info is present (non-null).
                setScheduledMessagesInfoShown(it != null)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribedWithDelay,
                initialValue = null,
            )

    private val _bottomSheet = ConflatedSharedFlow<ConversationBottomSheetVs>()
    // The latest sheet from any of the three sources wins. Lazily starts on the first subscriber
    // and keeps sharing after that, starting from null.
    private val bottomSheet: StateFlow<ConversationBottomSheetVs?> =
        merge(
            quickActionsMenuViewModel.bottomSheet,
            pauseAutomationMenuViewModel.bottomSheet,
            _bottomSheet,
        ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val dialog: StateFlow<ConversationDialogVs?> = quickActionsMenuViewModel.dialog

    override val navigation: LiveData<Event<NavigationAction>> =
        super.navigation
            .mergeWith(quickActionsMenuViewModel.navigation)
            .mergeWith(pauseAutomationMenuViewModel.navigation)

    private val sendParams = messageSendParams

    private val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    // The flag is true for every channel except WhatsApp.
    private val mapper = MessageListMapper(
        channelId != ChannelId.Whatsapp,
    )

    private val observeMessagesIntent = ConflatedSharedFlow<Unit>()
    private val loadInitialMessagesIntent = ConflatedSharedFlow<Message.Id?>()
    private val loadEarlierMessagesIntent = ConflatedSharedFlow<Limiter>()
    private val loadLaterMessagesIntent = ConflatedSharedFlow<Limiter>()
    private val observeBotTimeZone = ConflatedSharedFlow<Unit>()
    private val refreshPermissionsIntent = ConflatedSharedFlow<Page.Id>()

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)

    private val messagesLoaded = MutableStateFlow(false)

    private val messageText = MutableStateFlow("")
    private val flow: MutableStateFlow<FlowShortBo?> = MutableStateFlow(null)

    private val showMessageInfoOnboardingStory = MutableStateFlow(false)

    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)

    private val smsPricingInfoItemShown = MutableStateFlow(false)

    private val shouldShowShareMessageOnboardingBanner: StateFlow<Boolean> =
        shareMessageOnboardingInfoBannerUC()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    private val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    private val recentsRepository = recentsRepositoryFactory.create(pageId, viewModelScope)
    // While canned responses are disabled, recents are an empty list. flatMapLatest stops
    // observing the repository when the setting turns off.
    private val recents = isCannedResponsesEnabled
        .flatMapLatest { isEnabled ->
            if (isEnabled) recentsRepository.observe() else flowOf(emptyList())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()
    private val showOnboardingStoryIntent = ConflatedSharedFlow<Unit>()
    private val botTimeZoneLoad = ConflatedSharedFlow<BotTimeZone?>()
    private val messagesLoad = ConflatedSharedFlow<List<Message>>()

    private var conversation: Conversation? = null
    private var page: Page? = null

    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    private var newestMessageId: Message.Id? = null
    // Both limiters start as Limiter.NULL. A NULL later limiter means the list reaches the newest
    // message.
    private var limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    private val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        prefs.observeLiveChatSystemMessagesVisibility()
            .map { isVisible ->
                if (isVisible) SystemMessagesVisibility.Visible else SystemMessagesVisibility.Hidden
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SystemMessagesVisibility.Visible)

    override val permissionAction: MutableSharedFlow<SystemPermissionAction> = ConflatedSharedFlow()

    init {
        // flatMapLatest cancels a load still in flight when a new intent arrives. Intents come
        // from the first page, a permission refresh or a system-messages visibility change.
        loadInitialMessagesIntent
            .map { targetMessageId ->
                LoadMessagesUC.Params.Initial(conversationId, channelId, targetMessageId)
            }
            .flatMapLatest { params -> loadMessagesUC(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = Limiters(chunk.limiter, chunk.backLimiter)
                // An initial load replaces any earlier/later paging, so both flags are reset here.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // Observation starts only after a successful initial load. Each successful load
                // re-emits Unit, and flatMapLatest at 416 then restarts the observation.
                observeMessagesIntent.tryEmit(Unit)
                observeBotTimeZone.tryEmit(Unit)
            }
            .onContentError { e ->
                Timber.w(e, "Live Chat messages loading error")
                // Logout is checked before the error is shown.
                checkLogout(e)
                _messages.value = ContentVs2.Error(e.toEmptyVs2())
                // The chat box is hidden on error. The combine at 589 can set it again when any of
                // its sources emits.
                _chatBoxState.value = ChatBoxVs2.None
            }
            .onContentLoading {
                _messages.value = ContentVs2.Loading
            }
            .onEach { content ->
                messagesLoaded.value = content is ContentBo.Data
            }
            .launchIn(viewModelScope)

        // The observed list is cut to the current limiters and re-emits whenever they change.
        // newestMessageId is taken before pending outgoing messages are prepended, so it is always
        // a server message; the first element is treated as the newest. The 300 ms debounce merges
        // bursts of socket updates and queued sends into one render.
        observeMessagesIntent
            .map { ObserveMessagesV2UC.Params(conversationId, channelId) }
            .flatMapLatest { params -> observeMessagesUC(params) }
            .combine(limiters) { list, limiters -> list.limitedBy(limiters) }
            .distinctUntilChanged()
            .onEach { list ->
                newestMessageId = list.firstOrNull()?.id
            }
            .combine(sendMessagesUC.messagesToSend) { list, messagesToSend -> messagesToSend + list }
            .debounce(300L)
            .onEach { list ->
                messagesLoad.tryEmit(list)
            }
            .launchIn(viewModelScope)

        // The loaded chunk itself is dropped and replaced by the current _messages value. Only the
        // widened earlier limiter matters: it makes the observed list at 416 re-emit with the
        // older messages included. Writing back the unchanged StateFlow value doesn't notify
        // collectors again.
        loadEarlierMessagesIntent
            .map { limiter ->
                LoadMessagesUC.Params.Earlier(conversationId, channelId, limiter)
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

        // Mirrors the earlier-messages pipeline for newer messages. Once laterLimiter returns to
        // Limiter.NULL, the list counts as showing the newest messages again and the info item
        // comes back.
        loadLaterMessagesIntent
            .map { limiter ->
                LoadMessagesUC.Params.Later(conversationId, channelId, limiter)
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

        // Triggers are handled one after another. A new time-zone flow starts only after the
        // previous one completes.
        observeBotTimeZone
            .flatMapConcat { botTimeZoneUC(pageId) }
            .onEach { zone -> botTimeZoneLoad.tryEmit(zone) }
            .launchIn(viewModelScope)

        observeConversationUC.flow
            .distinctUntilChanged()
            .onEach { conversation = it }
            .launchIn(viewModelScope)

        // Only the first page decides what happens. A Facebook page with a caption error shows the
        // refresh-permissions prompt instead of loading; every other page starts the initial load
        // with the target message. this.page is assigned after the check, so later pages never
        // trigger a load from here.
        observePageUC.observe()
            .distinctUntilChanged()
            .onEach { page ->
                // the first page decides whether permissions must be refreshed before loading
                if (this.page == null) {
                    if (page.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                        showNeedRefreshPermissions(page.channels.fb.canRefreshPermission)
                    } else {
                        loadInitialMessagesIntent.tryEmit(messageId)
                    }
                }
                this.page = page
            }
            .launchIn(viewModelScope)

        // Pricing is recomputed only when the page id, the conversation phone or the price table
        // changes.
        val smsPricingSource = combine(
            observePageUC.observe().map { it.id }.distinctUntilChanged(),
            observeConversationUC.flow.map { it.phone }.distinctUntilChanged(),
            observeSmsPricesUC().distinctUntilChanged(),
        ) { id, phone, prices ->
            loadSmsPricingUC(id, phone, prices)
        }
        // The info item stays null until pricing, the seen-items state and the banner flag have
        // all emitted.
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

        // Collected for the view model's lifetime.
        markConversationAsReadUC.flow
            .launchIn(viewModelScope)

        setSuggestsIntent
            .onEach { list ->
                val chatBox = _chatBoxState.value
                // Suggestions are shown only while the chat box is in text mode with non-empty
                // text; otherwise they are cleared.
                if (chatBox !is ChatBoxVs2.Text || chatBox.text.isEmpty()) {
                    _suggests.value = immutableListOf()
                } else {
                    // first() suspends until the page has emitted once. After that, the replay of
                    // 1 returns the latest value immediately.
                    _suggests.value = list.sortWithActions(
                        channelId,
                        messageText.value.isNotEmpty(),
                        isCannedResponsesEnabled.first(),
                        messageSendParams.canSendFlow,
                    ).asImmutable()
                }
            }
            .launchIn(viewModelScope)

        // Keeps the text inside the chat box state in sync without rebuilding it through
        // mapChatBoxVs2.
        messageText
            .onEach { text ->
                _chatBoxState.update { it.withMessageText(text) }
            }
            .launchIn(viewModelScope)

        // Only snippet params are applied; other param types are dropped. flatMapConcat applies
        // snippets in the order they were requested.
        applySnippetIntent
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat { snippet -> applySnippetUC(snippet) }
            .launchIn(viewModelScope)

        shortcutViewModel.setParams(conversationId)

        // No message content is rendered until all five sources have emitted. botTimeZoneLoad
        // emits only after observeBotTimeZone is triggered by a successful initial load. An empty
        // list becomes the empty-state error rather than empty data.
        combine(
            messagesLoad,
            messagesInfoBadgeContext.flow,
            botTimeZoneLoad,
            audioPlaybackState,
            observePageUC.observe().map { it.isAiEnabled }.distinctUntilChanged(),
        ) { list, badgeData, botTimeZone, playbackState, isAiEnabled ->
            if (list.isEmpty()) {
                ContentVs2.Error(MessageListMapper.EMPTY_ERROR_VS)
            } else {
                ContentVs2.Data(mapper.map(list, badgeData, botTimeZone, playbackState, isAiEnabled))
            }
        }
            .onEach { content -> _messages.value = content }
            .launchIn(viewModelScope)

        // Snippets for suggestions are reloaded on every initial-load intent, but only when
        // snippets can be sent.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                .flatMapLatest { searchSuggestsUC.loadSnippets(pageId) }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }

        // Scheduled messages are reloaded on every initial-load intent. Errors are only checked
        // for logout.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC(
                    LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId),
                )
            }
            .onContentError { e -> checkLogout(e) }
            .launchIn(viewModelScope)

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

        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { isVisible ->
            showMessageInfoOnboardingStory.value = isVisible
        }
            .launchIn(viewModelScope)

        // messageText is read by value, not combined, so typing doesn't rebuild the chat box. The
        // current text still survives every rebuild.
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

        // drop(1) skips the value current at subscription. The badge is cleared each time the
        // story changes to hidden.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { isShown -> !isShown }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { seenItems ->
                smsPricingInfoItemShown.value = InfoItemType.SMS_PAID_FEATURE in seenItems
            }
            .launchIn(viewModelScope)

        // Each return to the foreground, and each restored socket below, fetches new messages.
        fgChecker.state()
            .filter { isForeground -> isForeground }
            .onEach { loadNewMessages() }
            .launchIn(viewModelScope)

        webSocketClient.states
            .onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        observeShowOnboardingStoryIntents()

        // A failed refresh is tracked and shown as a snackbar and does not load messages. Any
        // other result reloads with the original target message.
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

        messages
            .launchIn(viewModelScope)

        // drop(1) skips the value current at subscription, so only real changes reload. The reload
        // passes null, so the original target message is not searched for again.
        systemMessagesVisibilityState
            .drop(1)
            .onEach {
                // reload messages immediately if visibility state changed
                loadInitialMessagesIntent.tryEmit(null)
            }
            .launchIn(viewModelScope)

        // Asks for the record-audio permission check as soon as the model is created.
        permissionAction.tryEmit(SystemPermissionAction.CheckPermission(Permission.RECORD_AUDIO))

        // The target message is highlighted with index 0 only when a message id was passed in.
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
}
