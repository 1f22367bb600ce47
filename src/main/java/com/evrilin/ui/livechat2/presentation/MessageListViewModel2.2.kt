package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.android.ex.mergeWith
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.tuner.tuneWith
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.map
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.onRestored
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueResource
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
import com.evrilin.domain.usecase.AssignToManagerUC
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
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.sortWithActions
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat.trackDialogListRefreshPermissionsError
import com.evrilin.ui.livechat2.AudioRecorder
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTunerImpl
import com.evrilin.ui.livechat2.presentation.filetuner.InFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.OutFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.OutTemplateFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.suggest.presentation.SuggestVs
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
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

class MessageListViewModel2 @AssistedInject constructor(
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageStylingParams: MessageListStylingParams,
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
    private val shortcutViewModel: ShortcutViewModelImpl,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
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
    private val refreshPermissionsUC : RefreshPermissionsUC,
    sendMessagesUCFactory: SendMessagesUC.Factory,
    audioRecorderFactory: AudioRecorder.Factory,
    observePageUC: ObservePageUC,
    observeConversationUC: ObserveConversationUC,
    fgChecker: ForegroundChecker,
    observeSmsPricesUC: ObserveSmsPricesUC,
    botTimeZoneUC: ObserveBotTimeZoneUC,
    webSocketClient: WebSocketClient,
) : BaseViewModel(
    createNavigationDispatcherWithSources(
        shortcutViewModel
    )
),
    ShortcutViewModel by shortcutViewModel {

    private val pageId: Page.Id = conversationId.pageId
    // requireNotNull throws IllegalArgumentException when prefs.myId is null, so this view model
    // cannot be built without a stored user id.
    private val sendMessagesUC = sendMessagesUCFactory.create(conversationId, channelId, Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl), viewModelScope)

    // Each channel accepts its own voice message formats
    private val audioRecorder: AudioRecorder = when(channelId) {
        ChannelId.Facebook -> audioRecorderFactory.create(
            AudioRecorder.Params.AAC
        )
        ChannelId.Telegram -> audioRecorderFactory.create(
            AudioRecorder.Params.OGG,
            AudioRecorder.Params.MP3
        )
        ChannelId.Instagram -> audioRecorderFactory.create(
            AudioRecorder.Params.M4A,
            AudioRecorder.Params.MP3
        )
        else -> audioRecorderFactory.create(
            AudioRecorder.Params.OGG,
            AudioRecorder.Params.AAC,
        )
    }

    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        fileRepository = fileRepository,
        uiScope = viewModelScope,
        fileMessagesTunerDelegates = arrayOf<FileMessagesTunerDelegate>(
            OutTemplateFileTunerDelegate,
            OutFileTunerDelegate,
            InFileTunerDelegate,
        )
    )

    private val _messages = MutableStateFlow<ContentVs<List<ItemVs>>>(ContentVs.Loading)
    // Only _messages is written. Observers get the stream after fileMessagesTuner has processed
    // it.
    private val messages: Flow<ContentVs<List<ItemVs>>> = _messages.tuneWith(fileMessagesTuner)

    private val _action = MutableLiveData<Event<Action>>()
    // Actions from this view model and from the shortcut view model reach observers through a
    // single LiveData.
    val action: LiveData<Event<Action>> = _action.mergeWith(shortcutViewModel.action)

    private val _chatAction = MutableStateFlow<ChatActionVs?>(null)
    // filterNotNull keeps the initial null out of the LiveData. Observers see nothing until a chat
    // action has been computed.
    private val chatAction = _chatAction.filterNotNull().asLiveData()

    private val _suggests = MutableStateFlow<List<ItemVs>>(listOf())
    private val suggests = _suggests.asLiveData()

    private val scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>?> = MutableStateFlow(null)
    // Nothing is emitted until the first non-null list arrives. Each emission marks the
    // scheduled-messages info as shown.
    val scheduledMessagesInfoVs: LiveData<ScheduledMessagesInfoVs> = scheduledMessages
        .filterNotNull()
        .map { bots ->
            ScheduledMessagesInfoVs(
                bots = bots.map { it.flow }
            )
        }
        .onEach { setScheduledMessagesInfoShown(true) }
        .asLiveData()

    private val sendParams = messageSendParams

    private var newestMessageId: Message.Id? = null
    private var infoItemVs: ItemVs? = null
    private var page: Page? = null
    private var conversation: Conversation? = null

    private val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    private val mapper = MessageListMapper(
        uiScope = viewModelScope,
        stylingParams = messageStylingParams,
        messagesInfoBadgeContext = messagesInfoBadgeContext,
        featureToggles = featureToggles,
    )

    // These intents are conflated, so if several are sent before collection only the latest one is
    // handled.
    private val observeMessagesIntent = ConflatedBroadcastChannel<Unit>()
    private val loadInitialMessagesIntent = ConflatedSharedFlow<Unit>()
    private val loadEarlierMessagesIntent = ConflatedBroadcastChannel<Limiter>()
    private val loadLaterMessagesIntent = ConflatedBroadcastChannel<Limiter>()
    private val observeBotTimeZone = ConflatedBroadcastChannel<Unit>()
    private val refreshPermissionsIntent = ConflatedSharedFlow<Page.Id>()

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messagesLoaded = MutableStateFlow(false)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val showFlowOnboardingStory = MutableStateFlow(false)
    private val showMessageInfoOnboardingStory = MutableStateFlow(false)
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    private val audioRecording = MutableStateFlow<AudioRecordingState>(AudioRecordingState.Idle)
    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()
    private val showOnboardingStoryIntent = ConflatedSharedFlow<MessageListStoryAnchor>()
    // Both limiters start as Limiter.NULL. An initial load replaces both, an earlier-page load
    // replaces only limiter, and a later-page load replaces only backLimiter.
    private var limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    init {
        // A successful initial load resets paging and starts observing messages and the bot time zone
        loadInitialMessagesIntent
            .flatMapLatest { loadMessagesUC(it.toParams(conversationId, sendParams)) }
            .onEach { messagesLoaded.value = it is ContentBo.Data }
            .onContentData { data ->
                limiters.value = Limiters(data.limiter, data.backLimiter)
                // Clearing both paging flags here lets paging restart after a reload, even if an
                // earlier paging load ended without data.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // limiters must be set before this offer, because the observe pipeline reads
                // limiters.value when the offer restarts it.
                observeMessagesIntent.safeOffer()
                observeBotTimeZone.safeOffer()
            }
            .onContentError {
                Timber.w(it, "Live Chat messages loading error")
                checkLogout(it)
                _messages.value = ContentVs.Error(it.toEmptyVs())
                // After a failed initial load the chat box is replaced by ChatActionVs.None.
                _chatAction.value = ChatActionVs.None
            }
            .onContentLoading { _messages.value = ContentVs.Loading }
            .launchIn(viewModelScope)

        // Each offer restarts observation through flatMapLatest, so the previous observeMessagesUC
        // flow is cancelled and the new one uses the limiters current at that moment.
        observeMessagesIntent
            .asFlow()
            .flatMapLatest {
                // limiters.value is read once per restart. A later limiters change only re-emits
                // the last list, and distinctUntilChanged drops that when the list is equal.
                observeMessagesUC(
                    conversationId = conversationId,
                    params = sendParams,
                    limiters = limiters.value,
                    channelId = channelId,
                )
            }
            .combine(limiters) { messages, _ -> messages }
            .distinctUntilChanged()
            .onEach { newestMessageId = it.firstOrNull()?.id }
            .combine(sendMessagesUC.messagesToSend) { messages, messagesToSend -> messagesToSend + messages }
            .debounce(300)
            .onEach { mapper.messagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // Only a Data result clears loadingEarlierMessages. After a loading or error result it
        // stays true until data arrives or an initial load resets it. Every result, errors
        // included, is still passed to the mapper.
        loadEarlierMessagesIntent
            .asFlow()
            .onEach { loadingEarlierMessages = true }
            .flatMapLatest { loadMessagesUC(it.toParams(conversationId, sendParams, LoadMessagesUC.Params.Type.EARLIER)) }
            .onContentData { data ->
                limiters.value = limiters.value.copy(limiter = data.limiter)
                loadingEarlierMessages = false
            }
            .onEach { mapper.earlierMessagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // This mirrors the earlier-page pipeline but moves only backLimiter, and it clears
        // loadingLaterMessages only on data.
        loadLaterMessagesIntent
            .asFlow()
            .onEach { loadingLaterMessages = true }
            .flatMapLatest { loadMessagesUC(it.toParams(conversationId, sendParams, LoadMessagesUC.Params.Type.LATER)) }
            .onContentData { data ->
                limiters.value = limiters.value.copy(backLimiter = data.backLimiter)
                loadingLaterMessages = false
            }
            .onEach { mapper.laterMessagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // flatMapConcat runs each time-zone flow to its end before starting the next. A flow that
        // never completes therefore keeps later offers queued.
        observeBotTimeZone
            .asFlow()
            .flatMapConcat { botTimeZoneUC(pageId) }
            .onEach { mapper.botTimeZoneLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        observeConversationUC
            .flow
            .distinctUntilChanged()
            .onEach { loadedConversation -> this@MessageListViewModel2.conversation = loadedConversation }
            .launchIn(viewModelScope)

        // Facebook pages with broken permissions have to be refreshed before messages can be loaded
        observePageUC.observe().distinctUntilChanged().onEach { loadedPage ->
            if (page == null) {
                // Only the first page emission decides whether to load messages. Later emissions
                // just replace the cached page, which is why page is assigned after this check.
                if (loadedPage.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                    // In this branch no initial load is started here. It starts only once
                    // refreshPermissionsIntent produces a non-Failure result.
                    showNeedRefreshPermissions(loadedPage.channels.fb.canRefreshPermission)
                } else {
                    loadInitialMessagesIntent.tryEmit()
                }
            }
            page = loadedPage
        }.launchIn(viewModelScope)

        combine(
            combine(
                observePageUC.observe().map { it.id }.distinctUntilChanged(),
                observeConversationUC.flow.map { it.phone }.distinctUntilChanged(),
                observeSmsPricesUC().distinctUntilChanged()
            ) { pageId, phone, smsPrices ->
                loadSmsPricingUC(pageId, phone, smsPrices)
            },
            smsPricingInfoItemShown
        ) { result, infoItemShown ->
            infoItemVs = getChannelInfoBannerVs(result = result, infoItemShown = infoItemShown)
            // The banner is stored in a field rather than emitted, so the mapper has to be
            // invalidated to render it again. This happens when the page id, phone, SMS prices or
            // the seen flag change.
            mapper.invalidate()
        }
        .launchIn(viewModelScope)

        markConversationAsReadUC.flow.launchIn(viewModelScope)

        setSuggestsIntent
            .onEach { suggestsList ->
                val currentAction = _chatAction.value
                // Suggestions are shown only while the chat box has an input field. Any other chat
                // action state clears them, whatever list was emitted.
                if (currentAction is ChatActionVs.ChatBoxVs && currentAction.fieldVs is MessageFieldVs.InputVs) {
                    _suggests.value = suggestsList.sortWithActions(
                        channelId,
                        messageText.value.isNotEmpty(),
                        messageSendParams.canSendFlow,
                        featureToggles.lcAiEnabled.value
                    )
                } else {
                    _suggests.value = emptyList()
                }
            }
            .launchIn(viewModelScope)

        // The chat action is patched with the text on each change. While _chatAction is still null
        // it stays null.
        messageText
            .onEach { text -> _chatAction.value = _chatAction.value?.withMessageText(text) }
            .launchIn(viewModelScope)
        // Every apply intent clears suggestions first, including non-snippet params. Only Snippet
        // params reach the use case.
        applySnippetIntent
            .onEach { setSuggestsIntent.tryEmit(emptyList()) }
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat {
                // flatMapConcat applies snippets one after another in the order they were
                // requested.
                applySnippetUC.invoke(it)
            }
            .launchIn(viewModelScope)

        shortcutViewModel.setParams(conversationId)

        // Null content from the mapper is ignored. Every non-null value goes through vsItemsMapper
        // before replacing _messages.
        mapper.content.observeForever { contentVs ->
            contentVs
                ?.map { vsItemsMapper(it) }
                ?.let { _messages.value = it }
        }

        // When snippets may be sent, each initial load reloads snippet suggestions and re-sorts
        // them. A newer initial load cancels the previous snippet load.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                .flatMapLatest { searchSuggestsUC.loadSnippets(pageId) }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }
        // Scheduled messages are reloaded on every initial load, and their load errors are dropped
        // by the empty handler.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC(LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId))
            }
            .onContentError { }
            .launchIn(viewModelScope)

        observePageUC(pageId)
        observeConversationUC(conversationId)

        val userId = conversationId.userId
        observeScheduledMessagesUC(
            ObserveScheduledMessagesUC.Params(
                pageId,
                userId,
                channelId,
            )
        )
            .onEach { scheduledMessages.value = it }
            .launchIn(viewModelScope)

        observeOnboardingStoryFlow(MessageListStoryAnchor.SEND_FLOW.key) { showFlowOnboardingStory.value = it }
            .launchIn(viewModelScope)

        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { showMessageInfoOnboardingStory.value = it }
            .launchIn(viewModelScope)

        // messageText is read as its current value, not as a source, so typing alone does not
        // rebuild the chat action. The collector on messageText applies text changes instead.
        combine(
            observePageUC.observe().distinctUntilChanged(),
            observeConversationUC.flow.distinctUntilChanged(),
            messagesLoaded,
            waTemplate,
            showFlowOnboardingStory,
            flow,
            audioRecording
        ) { page, conversation, loaded, template, showFlowOnboardingStory, flow, audioRecordingState ->
            mapChatActionVs(
                page,
                channelId,
                conversation,
                loaded,
                template,
                showFlowOnboardingStory,
                messageSendParams,
                flow,
                messageText.value,
                messageStylingParams,
                audioRecordingState,
            )
        }.onEach {
            _chatAction.value = it
        }.launchIn(viewModelScope)

        // StateFlow only emits on change. After the initial value is dropped, a false therefore
        // means the message-info story was just hidden, and the badge is cleared.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { !it }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { smsPricingInfoItemShown.value = it.contains(InfoItemType.SMS_PAID_FEATURE) }
            .launchIn(viewModelScope)

        // Returning to the foreground and a restored websocket connection both fetch new messages.
        // Messages may have arrived while the app was away or the socket was down.
        fgChecker.state().filter { it }.onEach { loadNewMessages() }
            .launchIn(viewModelScope)
        webSocketClient.states.onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        observeShowOnboardingStoryIntents()

        // flatMapLatest cancels a refresh still in flight when a new page id is requested.
        refreshPermissionsIntent.flatMapLatest {
            refreshPermissionsUC.invoke(it)
        }.onEach {
            // A failure is tracked and shown as a snackbar. Any other result retries the initial
            // message load that the permission check held back.
            when (it) {
                is RefreshPermissionResult.Failure -> {
                    analytics.trackDialogListRefreshPermissionsError(it.pageId)
                    dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.page_refresh_permissions_failed.toTextValueResource()))
                }
                else -> loadInitialMessagesIntent.tryEmit()
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Result keys carry the channel name, so results for one channel's screen are not picked
         * up by another channel's screen.
         */
        fun snippetResultKey(channelId: ChannelId): String = "select_snippet_${channelId.name}"

        fun imageAttachResultKey(channelId: ChannelId): String = "image_attach_${channelId.name}"

        fun askAiResultKey(channelId: ChannelId): String = "lc_ai_assistant_result_${channelId.name}"
    }
}
