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
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat.trackDialogListRefreshPermissionsError
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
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

class MessageListViewModel3 @AssistedInject constructor(
    @Assisted private val conversationViewModel: ConversationViewModel,
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageId: Message.Id?,
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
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
    private val featureToggles: FeatureToggles,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val fileRepository: FileRepository,
    private val refreshPermissionsUC: RefreshPermissionsUC,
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

    private val pageId = conversationId.pageId

    // Throws IllegalArgumentException when prefs.myId is null, so this view model can only be
    // built while a user id is stored.
    private val sendMessagesUC = sendMessagesUCFactory.create(
        conversationId,
        channelId,
        Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl),
        viewModelScope,
    )

    // Each channel gets its own recorder format list; Facebook is the only channel given a single
    // format.
    private val audioRecorder: AudioRecorder = when (channelId) {
        ChannelId.Facebook -> audioRecorderFactory.create(AudioRecorderParams.AAC)

        ChannelId.Instagram -> audioRecorderFactory.create(AudioRecorderParams.M4A, AudioRecorderParams.MP3)

        ChannelId.Telegram -> audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.MP3)

        else -> audioRecorderFactory.create(AudioRecorderParams.OGG, AudioRecorderParams.AAC)
    }

    private val audioWaveformTuner = AudioWaveformTuner()

    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        fileRepository, viewModelScope, OutTemplateFileTunerDelegate, OutFileTunerDelegate, InFileTunerDelegate
    )

    private val infoItemVs = MutableStateFlow<ItemVs2?>(null)

    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    // Rebuilt whenever the tuned message list or the channel info banner changes, so a banner
    // update alone also remaps the list.
    private val messages: Flow<ContentVs2<MessageListDataState>> = combine(
        _messages.tuneWith(fileMessagesTuner),
        infoItemVs
    ) { vs, infoItemVs ->
        vs.map { messagesMapper(list = it, infoItemVs = infoItemVs) }
    }

    private val _action = MutableLiveData<Event<Action>>()
    val action = _action.mergeWith(shortcutViewModel.action)

    private val _chatBoxState = MutableStateFlow<ChatBoxVs2>(ChatBoxVs2.None)
    private val chatBoxState: Flow<ChatBoxVs2> = _chatBoxState.tuneWith(audioWaveformTuner)

    private val _suggests = MutableStateFlow<ImmutableList<SuggestVs3>>(immutableListOf())
    val suggests: StateFlow<ImmutableList<SuggestVs3>> = _suggests

    // Starts at index 0 with no highlight.
    private val _messageHighlightVs = MutableStateFlow(IndexedValue<MessageHighlightVs?>(0, null))
    val messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs?>> = _messageHighlightVs

    private val scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>?> = MutableStateFlow(null)
    // Stays null until scheduled messages are first observed; every later list, even an empty one,
    // marks the info as shown. Eager sharing keeps this running without a UI collector.
    val scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?> = scheduledMessages
        .filterNotNull()
        .map { ScheduledMessagesInfoVs(it) }
        .onEach { setScheduledMessagesInfoShown(true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sendParams = messageSendParams

    val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    // The second argument is false only for WhatsApp.
    private val mapper = MessageListMapper3(featureToggles, channelId != ChannelId.Whatsapp)

    private val observeMessagesIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val loadInitialMessagesIntent: MutableSharedFlow<Message.Id?> = ConflatedSharedFlow()
    private val loadEarlierMessagesIntent: MutableSharedFlow<Limiter> = ConflatedSharedFlow()
    private val loadLaterMessagesIntent: MutableSharedFlow<Limiter> = ConflatedSharedFlow()
    private val observeBotTimeZone: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val refreshPermissionsIntent: MutableSharedFlow<Page.Id> = ConflatedSharedFlow()

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messagesLoaded = MutableStateFlow(false)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val showMessageInfoOnboardingStory = MutableStateFlow(false)

    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    private val shouldShowShareMessageOnboardingBanner = shareMessageOnboardingInfoBannerUC
        .invoke()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    private val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    private val recentsRepository: RecentsRepository = recentsRepositoryFactory.create(pageId, viewModelScope)
    private val recents: StateFlow<List<RecentBo>> = recentsRepository
        .observeRecents(channelId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs3>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()

    private val showOnboardingStoryIntent = ConflatedSharedFlow<MessageListStoryAnchor>()

    private val botTimeZoneLoad = ConflatedSharedFlow<BotTimeZone>()

    private val messagesLoad = ConflatedSharedFlow<List<Message>>()

    private var conversation: Conversation? = null
    private var page: Page? = null

    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    private var newestMessageId: Message.Id? = null

    // Both limiters start as Limiter.NULL, then are replaced by the first loaded chunk.
    private val limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        conversationViewModel.systemMessagesVisibilityState

    init {

        loadInitialMessagesIntent
            .map { messageId ->
                LoadMessagesUC.Params(conversationId, channelId, messageId, systemMessagesVisibilityState.value)
            }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk ->
                limiters.value = Limiters(chunk.limiter, chunk.backLimiter)
                // Both paging flags are cleared here so a reload that replaces an in-flight
                // earlier or later page does not leave them stuck at true.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // Message observation and time zone loading start only after the first chunk
                // arrives, because the observed list is cut by the limiters that chunk sets.
                observeMessagesIntent.tryEmit()
                observeBotTimeZone.tryEmit()
            }
            .onContentError { error ->
                Timber.w(error, "Live Chat messages loading error")
                // Errors are checked for logout before the error screen is shown.
                checkLogout(error)
                _messages.value = ContentVs2.Error(error.toEmptyVs2())
                // The chat box is hidden while the list shows an error.
                _chatBoxState.value = ChatBoxVs2.None
            }
            .onContentLoading {
                // Loading and error both set messagesLoaded to false below, which the chat box
                // mapping receives.
                _messages.value = ContentVs2.Loading
            }
            .onEach { messagesLoaded.value = it is ContentBo.Data }
            .launchIn(viewModelScope)

        // Visible messages merged with the ones still being sent, debounced before mapping.
        observeMessagesIntent
            .map {
                // The observed messages are the newest ones; limitBy then trims them to the window
                // between the two limiters.
                ObserveMessagesV2UC.Params(
                    conversationId = conversationId,
                    filter = ObserveMessagesV2UC.Params.Filter.Latest,
                )
            }
            .flatMapLatest { params -> observeMessagesUC.invoke(params) }
            .combine(limiters) { messages, limiters -> messages.limitBy(limiters) }
            .distinctUntilChanged()
            .onEach { messages ->
                newestMessageId = messages.firstOrNull()?.id
            }
            .combine(sendMessagesUC.messagesToSend) { messages, messagesToSend -> messagesToSend + messages }
            .debounce(300)
            .onEach { messagesLoad.tryEmit(it) }
            .launchIn(viewModelScope)

        // Paging earlier moves only the front limiter; paging later, below, moves only the back
        // limiter. Each also writes its own chunk to _messages until the observed list is mapped
        // again.
        loadEarlierMessagesIntent
            .map { limiter -> LoadMessagesUC.Params(conversationId, channelId, limiter) }
            .onEach { loadingEarlierMessages = true }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk -> limiters.value = limiters.value.copy(frontLimiter = chunk.limiter) }
            .map { it.toContentVs2(mapper) }
            .onEach { loadingEarlierMessages = false }
            .onEach { _messages.value = it }
            .launchIn(viewModelScope)

        loadLaterMessagesIntent
            .map { limiter -> LoadMessagesUC.Params(conversationId, channelId, limiter) }
            .onEach { loadingLaterMessages = true }
            .flatMapLatest { params -> loadMessagesUC.invoke(params) }
            .map { it.toContentBo() }
            .onContentData { chunk -> limiters.value = limiters.value.copy(backLimiter = chunk.limiter) }
            .map { it.toContentVs2(mapper) }
            .onEach { loadingLaterMessages = false }
            .onEach { _messages.value = it }
            .launchIn(viewModelScope)

        // flatMapConcat collects a later emission only after the previous time zone flow
        // completes.
        observeBotTimeZone
            .flatMapConcat { botTimeZoneUC.invoke(pageId) }
            .onEach { botTimeZoneLoad.tryEmit(it) }
            .launchIn(viewModelScope)

        observeConversationUC
            .flow
            .distinctUntilChanged()
            .onEach { conversation = it }
            .launchIn(viewModelScope)

        observePageUC.observe()
            .distinctUntilChanged()
            .onEach {
                // Only the first page value decides the start: a Facebook page with a caption
                // error asks for a permission refresh instead of loading. Later page values only
                // update the cached page.
                if (page == null) {
                    if (it.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                        showNeedRefreshPermissions(it.channels.fb.canRefreshPermission)
                    } else {
                        loadInitialMessagesIntent.tryEmit(messageId)
                    }
                }
                page = it
            }
            .launchIn(viewModelScope)

        // SMS pricing is recomputed when the page id, the conversation phone or the prices change;
        // the banner is also rebuilt when the seen state or the share banner flag changes.
        combine(
            combine(
                observePageUC.observe()
                    .map { it.id }
                    .distinctUntilChanged(),
                observeConversationUC.flow
                    .map { it.phone }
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
                result = smsPricing,
                smsInfoShown = smsInfoShown,
                showShareBanner = showShareBanner,
            )
        }
            .launchIn(viewModelScope)

        // Collected for the view model's lifetime so the conversation is marked as read while it
        // is open.
        markConversationAsReadUC.flow.launchIn(viewModelScope)

        setSuggestsIntent
            .onEach { suggests ->
                val chatBox = _chatBoxState.value
                // Suggestions are cleared unless the chat box currently holds non-empty text; the
                // check reads the state at the moment the suggestions arrive.
                if (chatBox !is ChatBoxVs2.Text || chatBox.text.isEmpty()) {
                    _suggests.value = immutableListOf()
                    return@onEach
                }
                _suggests.value = suggests
                    .sortWithActions(
                        channel = channelId,
                        isTextNotEmpty = messageText.value.isNotEmpty(),
                        canSendFlow = messageSendParams.canSendFlow,
                        smartRepliesOn = featureToggles.lcAiEnabled.value,
                    )
                    .asImmutable()
            }
            .launchIn(viewModelScope)

        // The chat box mapping below reads messageText.value without subscribing to it, so text
        // edits reach the chat box only through this step.
        messageText
            .onEach { text -> _chatBoxState.update { it.withMessageText(text) } }
            .launchIn(viewModelScope)

        // Only snippet params are applied; flatMapConcat runs them one at a time in order.
        applySnippetIntent
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat(applySnippetUC::invoke)
            .launchIn(viewModelScope)

        shortcutViewModel.setParams(conversationId)

        // Nothing is emitted until all four sources have a value: audio playback has one from the
        // start, but the time zone arrives only after the first chunk loads.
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

        // Snippet suggestions are refreshed on each initial load only when snippets can be sent.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                .flatMapLatest { searchSuggestsUC.refresh(pageId) }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }

        // Scheduled messages are reloaded on each initial load; load errors are ignored.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC.invoke(
                    LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId)
                )
            }
            .onContentError { }
            .launchIn(viewModelScope)

        // These start observing the page and conversation after every collector above is already
        // launched.
        observePageUC.invoke(pageId)
        observeConversationUC.invoke(conversationId)

        observeScheduledMessagesUC.invoke(ObserveScheduledMessagesUC.Params(pageId, conversationId.userId, channelId))
            .onEach { scheduledMessages.value = it }
            .launchIn(viewModelScope)

        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { show ->
            showMessageInfoOnboardingStory.value = show
        }
            .launchIn(viewModelScope)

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
                channel = channelId,
                conversation = conversation,
                messagesLoaded = messagesLoaded,
                template = waTemplate,
                sendParams = messageSendParams,
                flow = flow,
                messageText = messageText.value,
                audioRecording = audioRecorderState,
            )
        }.onEach { _chatBoxState.value = it }
            .launchIn(viewModelScope)

        // drop(1) skips the current value, so the badge is cleared only when the story stops being
        // shown, not at startup.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { !it }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { seenInfoItems ->
                smsPricingInfoItemShown.value = seenInfoItems.contains(InfoItemType.SMS_PAID_FEATURE)
            }
            .launchIn(viewModelScope)

        // Returning to the foreground and a restored socket both fetch messages that may have
        // arrived in the meantime.
        fgChecker.state()
            .filter { it }
            .onEach { loadNewMessages() }
            .launchIn(viewModelScope)

        webSocketClient.states
            .onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        observeShowOnboardingStoryIntents()

        // On failure the error is tracked and a snackbar shown; any other result restarts the
        // initial load at the requested message.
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

        // Collected here so file tuning and banner merging stay active for the view model's
        // lifetime, independent of UI subscribers.
        messages.launchIn(viewModelScope)

        // drop(1) skips the current visibility; a later change reloads from the newest messages,
        // not from the requested message id.
        systemMessagesVisibilityState
            .drop(1)
            .onEach {
                loadInitialMessagesIntent.tryEmit(null)
            }
            .launchIn(viewModelScope)

        // Asks the view on creation to check the audio recording permission.
        _action.value = MessageListAction.CheckRecordAudioPermissionIsGranted.asEvent()

        // When opened on a specific message, that message is highlighted at index 0.
        messageId?.let { _messageHighlightVs.value = IndexedValue(0, MessageHighlightVs(it.extract(), false)) }
    }

}
