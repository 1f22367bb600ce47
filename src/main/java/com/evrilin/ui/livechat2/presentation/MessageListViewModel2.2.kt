/*
 * Runs the message screen for one conversation on one channel, turning user gestures and streamed
 * data into view state and one-shot events. The init block wires intent channels into flow
 * pipelines. Paging requests pass limiters to LoadMessagesUC. The observed message list, with
 * pending sends placed in front, goes to MessageListMapper together with page results and the bot
 * time zone. Mapper output is copied into _messages with the info banner first. A separate combine
 * of page, conversation, template, flow and recording state builds the chat box. The first page
 * emission fires the initial load, and only a successful initial load starts live message and time
 * zone observation.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.toContentBo
import com.evrilin.kotlin.ex.startWithNotNull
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
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.main.trackDialogListRefreshPermissionsError
import com.evrilin.ui.livechat2.AudioRecorder
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTunerImpl
import com.evrilin.ui.livechat2.presentation.filetuner.InFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.OutFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.filetuner.OutTemplateFileTunerDelegate
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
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
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.domain.entity.onData
import com.evrilin.ui.conversation.base.presentation.toVs
import com.evrilin.ui.livechat2.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat2.trackRecordAudioCompleted
import com.evrilin.ui.livechat2.trackRecordAudioStarted
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoShown
import com.evrilin.util.asEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import android.net.Uri
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.livechat2.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat2.trackDialogInputBarSendFlowClicked
import com.evrilin.ui.livechat2.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat2.trackDialogSnippetsListButtonPressed
import com.evrilin.ui.livechat2.trackInputBarFileSelected
import com.evrilin.ui.livechat2.trackInputBarFileSendFailure
import com.evrilin.ui.livechat2.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat2.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendError
import com.evrilin.ui.livechat2.trackRecordAudioSendSuccess
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.toCustomMenuArgs
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.main.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.livechat2.trackDialogScrollDownButton
import com.evrilin.ui.livechat2.trackMessageBadgeClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCopyClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCreateResponseClicked
import com.evrilin.ui.livechat2.trackMessageReplyClicked
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat2.presentation.items.common.MessageItem2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenuOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.toShortBo
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.livechat.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.livechat.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat2.trackDialogInputBarAttachPhoto
import com.evrilin.ui.livechat2.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.normalize
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat2.presentation.fileattach.FileAttachmentType
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat2.trackFileDownloadClicked
import com.evrilin.ui.livechat2.trackFileDownloadFailure
import com.evrilin.ui.livechat2.trackFileDownloadSuccess
import com.evrilin.ui.livechat2.trackInputBarAttachFileClicked
import com.evrilin.ui.suggest.domain.content
import com.evrilin.ui.video.VideoPlayerParams
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.livechat2.presentation.items.system.SystemItemVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import dagger.assisted.AssistedFactory
import dagger.hilt.android.lifecycle.HiltViewModel
class MessageListViewModel2 @AssistedInject constructor(
    @Assisted val conversationId: Conversation.Id,
    @Assisted val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageStylingParams: MessageListStylingParams,
    val loadMessagesUC: LoadMessagesUC,
    val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
    private val shortcutViewModel: ShortcutViewModelImpl,
    val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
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
    val refreshPermissionsUC : RefreshPermissionsUC,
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


    // Page-scoped calls below take this id from the conversation id: analytics, use cases and
    // navigation params. All of them therefore address the page that owns the conversation.
    val pageId: Page.Id = conversationId.pageId
    // requireNotNull throws IllegalArgumentException while the view model is being built if prefs
    // holds no user id. The sender is fixed at that moment, and the use case is handed
    // viewModelScope together with this conversation and channel.
    private val sendMessagesUC = sendMessagesUCFactory.create(conversationId, channelId, Sender(requireNotNull(prefs.myId), prefs.myAvatarUrl), viewModelScope)

    // Each channel accepts its own voice message formats
    private val audioRecorder: AudioRecorder = when(channelId) {
        // Facebook is the only branch given a single format. Telegram and Instagram each get two.
        // Any channel not listed falls through to the OGG and AAC pair.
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

    // The spread operator passes the three delegates as a vararg. The tuner is attached to
    // _messages through tuneWith below, and the file download, cancel and observe callbacks
    // further down go through this same instance.
    private val fileMessagesTuner: FileMessagesTuner = FileMessagesTunerImpl(
        repository = fileRepository,
        scope = viewModelScope,
        delegates = *arrayOf<FileMessagesTunerDelegate<out ItemVs>>(
            OutTemplateFileTunerDelegate,
            OutFileTunerDelegate,
            InFileTunerDelegate,
        )
    )

    // Starts as Loading and has several writers: the mapper observer, the initial-load error and
    // loading branches, the permission error screen, the audio status transforms and template
    // selection. Reads such as reply lookup see this untuned list.
    private val _messages = MutableStateFlow<ContentVs<List<ItemVs>>>(ContentVs.Loading)
    // The view collects this tuned flow. Internal code reads and replaces the raw _messages value
    // and does not use this one.
    val messages: Flow<ContentVs<List<ItemVs>>> = _messages.tuneWith(fileMessagesTuner)

    private val _action = MutableLiveData<Event<Action>>()
    // One LiveData of one-shot Events for the view, made from this screen's actions merged with
    // those coming from the shortcut view model.
    val action: LiveData<Event<Action>> = _action.mergeWith(shortcutViewModel.action)

    // Null until the first chat box state is built. The filterNotNull on the exposed LiveData
    // means the view gets nothing before that. It is written by the big combine in init, by every
    // messageText change and by suggestion picks.
    val _chatAction = MutableStateFlow<ChatActionVs?>(null)
    val chatAction = _chatAction.filterNotNull().asLiveData()

    // Filled only by the setSuggestsIntent pipeline. That pipeline puts an empty list here
    // whenever the chat box is not showing an input field.
    private val _suggests = MutableStateFlow<List<ItemVs>>(listOf())
    val suggests = _suggests.asLiveData()

    // Null means nothing has been observed yet. Null and empty lists are both filtered out, so
    // when the list becomes empty the LiveData keeps its last banner value. One item gives One
    // with that item's scheduledTs; three items give Many with count 3. Each emission also sets
    // scheduledMessagesInfoShown, which reports analytics only the first time. Because this is
    // LiveData from asLiveData, the chain runs only while observed.
    private val scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>?> = MutableStateFlow(null)
    val scheduledMessagesInfoVs: LiveData<ScheduledMessagesInfoVs> = scheduledMessages
        .filterNotNull().filter { it.isNotEmpty() }
        .map { bots ->
            if (bots.size == 1) ScheduledMessagesInfoVs.One(ts = bots[0].scheduledTs) else ScheduledMessagesInfoVs.Many(
                count = bots.size
            )
        }
        .onEach { scheduledMessagesInfoShown = true }
        .asLiveData()

    // Same object as messageSendParams. It is read when deciding whether the attach options may
    // offer file sending.
    private val sendParams = messageSendParams

    // Set from the first message of each observed server list, before pending sends are put in
    // front. loadNewMessages uses it as the anchor for fetching later messages, and it stays null
    // until the observed list holds a message.
    private var newestMessageId: Message.Id? = null
    // The banner placed at the top of the mapped content. It is recomputed by the SMS pricing
    // combine in init, and onTemplateSelected uses it to decide whether the first list item should
    // be dropped.
    var infoItemVs: ItemVs? = null
    // Cache of the last page emission. Its null state also tells the page observer that the
    // emission it is handling is the first one, which is the one that decides between loading
    // messages and showing the permissions screen.
    private var page: Page? = null
    // Cache of the last conversation emission. The quick actions menu, the scroll-down analytics,
    // the scheduling check and the channel banner read it, and each of them copes with it being
    // null.
    private var conversation: Conversation? = null

    // Shared with the mapper. The badge is cleared when the message info onboarding story goes
    // from unread to read.
    val messagesInfoBadgeContext = MessagesInfoBadgeContext()

    // Receives data through its load channels (messages, earlier, later, bot time zone) and
    // publishes the rendered list as content. Code here calls invalidate after changing state that
    // affects what is drawn, such as clearing a flow, template or recording.
    private val mapper = MessageListMapper(
        scope = viewModelScope,
        params = messageStylingParams,
        messagesInfoBadgeContext = messagesInfoBadgeContext,
        featureToggles = featureToggles,
    )

    // A ConflatedBroadcastChannel keeps only its latest value, and asFlow subscribers get that
    // value on subscription. Each offer after a successful initial load makes flatMapLatest
    // restart the message observation.
    private val observeMessagesIntent = ConflatedBroadcastChannel<Unit>()
    private val loadInitialMessagesIntent = ConflatedSharedFlow<Unit>()
    // Carries the limiter to page from. Offers are conflated, so a burst of scroll requests keeps
    // only the newest limiter, and flatMapLatest cancels a request that is still running.
    private val loadEarlierMessagesIntent = ConflatedBroadcastChannel<Limiter>()
    private val loadLaterMessagesIntent = ConflatedBroadcastChannel<Limiter>()
    private val observeBotTimeZone = ConflatedBroadcastChannel<Unit>()
    private val refreshPermissionsIntent = ConflatedSharedFlow<Page.Id>()

    // The WhatsApp template waiting to be sent. onTemplateSelected sets it only for WhatsApp, and
    // it is cleared after a send or by the preview clear icon.
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    // True only while the latest initial-load result is Data. Loading and error results set it
    // back to false, which feeds the chat box combine.
    private val messagesLoaded = MutableStateFlow(false)
    // The current input text. It feeds suggestion sorting, the send decision, analytics and
    // navigation params. It does not trigger the chat box combine; the separate collector in init
    // pushes it into _chatAction.
    private val messageText = MutableStateFlow("")
    // A flow picked for sending. While set, it takes precedence over a template and typed text
    // when the action button is clicked.
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val showFlowOnboardingStory = MutableStateFlow(false)
    val showMessageInfoOnboardingStory = MutableStateFlow(false)
    // Set when a page request is issued and cleared only when a Data result arrives or a new
    // initial load succeeds. While set, canLoadNextPage and canLoadPrevPage return false for that
    // direction.
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    // Whether the SMS paid feature info item has been seen. The seen-items observer sets it, and
    // the banner combine uses it to decide whether pricing is shown.
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    // Moves from Idle to Started on a successful recorder start, then to Finished on a successful
    // stop with the file uri and duration. It returns to Idle on any recorder failure, when an
    // audio upload enters loading, or on a preview clear.
    private val audioRecording = MutableStateFlow<AudioRecordingState>(AudioRecordingState.Idle)
    private val setSuggestsIntent = ConflatedSharedFlow<List<SuggestVs>>()
    private val applySnippetIntent = ConflatedSharedFlow<ApplySnippetUC.Params>()
    private val showOnboardingStoryIntent = ConflatedSharedFlow<MessageListStoryAnchor>()
    // Limiter.NULL in a direction means nothing more can be paged that way. Both start as NULL, so
    // paging stays off until the first initial load supplies real limiters.
    private var limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    // Every pipeline here is launched in viewModelScope and runs until the view model is cleared.
    // The calls that hand pageId and conversationId to the page and conversation use cases come
    // after the subscriptions are set up. The first initial load is fired by the page observer,
    // not directly.
    init {
        // A successful initial load resets paging and starts observing messages and the bot time zone
        loadInitialMessagesIntent
            .flatMapLatest { loadMessagesUC(getInitialMessagesLoadParams()).map { it.toContentBo() } }
            .onEach { messagesLoaded.value = it is ContentBo.Data<*> }
            .onContentData { data ->
                limiters.value = Limiters(data.limiter, data.backLimiter)
                // The paging pipelines reset their own flags only on Data. After a page request
                // ends without data, this reset on the next successful initial load is what turns
                // paging back on.
                loadingLaterMessages = false
                loadingEarlierMessages = false
                // Offering again after a reload makes flatMapLatest drop the old observation and
                // subscribe afresh. The time zone offer that follows queues another subscription
                // behind flatMapConcat.
                observeMessagesIntent.safeOffer()
                observeBotTimeZone.safeOffer()
            }
            .onContentError {
                // On failure the error is logged. An Unauthorized error also signs the user out,
                // the list is replaced by an empty view built from the error, and the chat box
                // switches to None.
                Timber.w(it, "Live Chat messages loading error")
                checkLogout(it)
                _messages.value = ContentVs.Error(it.toEmptyVs())
                // None is non-null, so chatAction emits it. The chat box combine writes a fresh
                // value again whenever one of its seven sources changes.
                _chatAction.value = ChatActionVs.None
            }
            .onContentLoading { _messages.value = ContentVs.Loading }
            .launchIn(viewModelScope)

        // Live pipeline. Observed messages are combined with limiters and deduplicated, so a
        // limiter change that leaves the list unchanged produces nothing further. newestMessageId
        // is taken before pending sends are put in front, so it refers to a server message.
        // debounce(300) collapses bursts: two emissions 100 ms apart reach the mapper once, 300 ms
        // after the second.
        observeMessagesIntent
            .asFlow()
            .flatMapLatest {
                observeMessagesUC(ObserveMessagesV2UC.Params(
                    conversationId = conversationId,
                    channelId = channelId,
                    ignoreSystemMessages = false,
                    eventsToDrop = 0,
                ))
            }
            .combine(limiters) { messages, _ -> messages }
            .distinctUntilChanged()
            .onEach { newestMessageId = it.firstOrNull()?.id }
            .combine(sendMessagesUC.messagesToSend) { messages, messagesToSend -> messagesToSend.value + messages }
            .debounce(300)
            .onEach { mapper.messagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // Earlier paging marks the flag before the request. On Data it replaces only the earlier
        // limiter with data.limiter, matching how the initial load fills it. Every result,
        // including loading and errors, is handed to the mapper so it can show paging state.
        loadEarlierMessagesIntent
            .asFlow()
            .onEach { loadingEarlierMessages = true }
            .flatMapLatest { loadMessagesUC(getEarlierMessagesLoadParams(it)).map { it.toContentBo() } }
            .onContentData { data ->
                limiters.value = limiters.value.copy(earlierLimiter = data.limiter)
                loadingEarlierMessages = false
            }
            .onEach { mapper.earlierMessagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // Later paging mirrors earlier paging, but it takes backLimiter from the result, the same
        // field the initial load uses for the later direction.
        loadLaterMessagesIntent
            .asFlow()
            .onEach { loadingLaterMessages = true }
            .flatMapLatest { loadMessagesUC(getLaterMessagesLoadParams(it)).map { it.toContentBo() } }
            .onContentData { data ->
                limiters.value = limiters.value.copy(laterLimiter = data.backLimiter)
                loadingLaterMessages = false
            }
            .onEach { mapper.laterMessagesLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // flatMapConcat subscribes to a new time zone flow only after the previous one completes,
        // so offers made by later reloads wait behind a flow that is still running.
        observeBotTimeZone
            .asFlow()
            .flatMapConcat { botTimeZoneUC(pageId) }
            .onEach { mapper.botTimeZoneLoad.safeOffer(it) }
            .launchIn(viewModelScope)

        // Keeps only distinct conversations in the cache field that menus, scheduling, the scroll
        // button and the banner read.
        observeConversationUC
            .flow
            .distinctUntilChanged()
            .onEach { loadedConversation -> this@MessageListViewModel2.conversation = loadedConversation }
            .launchIn(viewModelScope)

        // Facebook pages with broken permissions have to be refreshed before messages can be loaded
        observePageUC.observe().distinctUntilChanged().onEach { loadedPage ->
            if (page == null) {
                // The check runs only for the first page emission, while the page field is still
                // null. A Facebook page in the Error caption status gets the permissions screen
                // instead of a message load. A Telegram page in the same status loads normally,
                // and later status changes on any page trigger nothing here.
                if (loadedPage.captionStatus == Page.CaptionStatus.Error && channelId == ChannelId.Facebook) {
                    // canRefreshPermissions decides which variant of the permissions screen is
                    // shown; only the admin variant has a button.
                    showNeedRefreshPermissions(loadedPage.channels.fb.canRefreshPermissions)
                } else {
                    loadInitialMessagesIntent.tryEmit()
                }
            }
            // Assigned after the check, so the branch above runs for one emission only.
            page = loadedPage
        }.launchIn(viewModelScope)

        // The inner combine calls loadSmsPricingUC again whenever the page id, the user's phone
        // country code or the SMS prices change, each deduplicated. The outer combine adds the
        // seen flag. The banner itself is built from the cached page and conversation fields, not
        // from these values, and stays null until both are cached and the channel is SMS.
        combine(
            combine(
                observePageUC.observe().map { it.id }.distinctUntilChanged(),
                observeConversationUC.flow.map { it.user.phoneCountryCode }.distinctUntilChanged(),
                observeSmsPricesUC().distinctUntilChanged()
            ) { pageId, phone, smsPrices ->
                loadSmsPricingUC(pageId, phone, smsPrices)
            },
            smsPricingInfoItemShown
        ) { result, infoItemShown ->
            infoItemVs = getChannelInfoBannerVs(page = page, smsPricing = result, smsPricingInfoItemShown = infoItemShown)
            // The banner is put in front only when mapper content is observed, so the mapper is
            // invalidated after infoItemVs has been replaced.
            mapper.invalidate()
        }
        .launchIn(viewModelScope)

        // Collects the use case's flow for the view model's lifetime; onResume only invokes the
        // use case.
        markConversationAsReadUC.flow.launchIn(viewModelScope)

        setSuggestsIntent
            .onEach { suggestsList ->
                val currentAction = _chatAction.value
                // Suggestions are shown only while the chat box is an input field; any other chat
                // box state empties them. Sorting receives whether text is typed, whether flows
                // may be sent and the AI toggle.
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

        // Each text change copies the text into the current chat box state. While _chatAction is
        // still null the safe call leaves it null.
        messageText
            .onEach { text -> _chatAction.value = _chatAction.value?.withMessageText(text) }
            .launchIn(viewModelScope)
        // Any apply request first clears suggestions. Only Snippet params reach applySnippetUC, so
        // a Mock request just clears the list. flatMapConcat runs applications one after another
        // in the order they were requested.
        applySnippetIntent
            .onEach { setSuggestsIntent.tryEmit(emptyList()) }
            .filterIsInstance<ApplySnippetUC.Params.Snippet>()
            .flatMapConcat {
                applySnippetUC.invoke(it)
            }
            .launchIn(viewModelScope)

        // Gives the shortcut view model the conversation it serves; its delegated members and
        // actions depend on it.
        shortcutViewModel.setParams(conversationId)

        // Each mapper emission is copied into _messages with infoItemVs placed first when it is
        // set. Mapper content [a, b] with banner X becomes [X, a, b]. A null emission leaves
        // _messages unchanged.
        mapper.content.observeForever { contentVs ->
            contentVs
                ?.map { it.startWithNotNull(infoItemVs) }
                ?.let { _messages.value = it }
        }

        // Suggestions are set up only when snippets may be sent. Each initial-load intent
        // initialises them again for this conversation and channel, and each emission of that init
        // flow rebuilds the list from the current text.
        if (messageSendParams.canSendSnippet) {
            loadInitialMessagesIntent
                .flatMapLatest { searchSuggestsUC.init(conversationId, channelId) }
                .onEach { invalidateSuggests() }
                .launchIn(viewModelScope)
        }
        // Scheduled messages are reloaded with every initial-load intent. The empty error handler
        // ignores failures, so a failed load shows no error.
        loadInitialMessagesIntent
            .flatMapLatest {
                loadScheduledMessagesUC(LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId))
            }
            .onContentError { }
            .launchIn(viewModelScope)

        // Hands the ids to the page and conversation use cases after all their observers above
        // have subscribed.
        observePageUC(pageId)
        observeConversationUC(conversationId)

        val userId = conversationId.userId
        // Observed separately from the load above. Each emitted list replaces the field that
        // drives the scheduled messages banner.
        observeScheduledMessagesUC(
            ObserveScheduledMessagesUC.Params(
                pageId,
                userId,
                channelId,
            )
        )
            .onEach { scheduledMessages.value = it }
            .launchIn(viewModelScope)

        // Each flag is true while its onboarding story is unread. The flow flag feeds the chat box
        // and the send-flow analytics, and the message info flag drives the badge clearing below.
        observeOnboardingStoryFlow(MessageListStoryAnchor.SEND_FLOW.key) { showFlowOnboardingStory.value = it }
            .launchIn(viewModelScope)

        observeOnboardingStoryFlow(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE.key) { showMessageInfoOnboardingStory.value = it }
            .launchIn(viewModelScope)

        // Rebuilds the whole chat box when the page, conversation, load state, template, flow
        // onboarding flag, chosen flow or recording state changes. The text is read as a current
        // value, not subscribed to, so text changes reach the chat box through the messageText
        // collector instead.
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

        // drop(1) skips the StateFlow's initial false, and StateFlow drops repeated equal values.
        // So an already-read story emits nothing here. If the story goes from true (unread) to
        // false, the badge is cleared once.
        showMessageInfoOnboardingStory
            .drop(1)
            .filter { !it }
            .onEach { messagesInfoBadgeContext.tryToClearBadge() }
            .launchIn(viewModelScope)

        // The seen flag follows the repository. Marking the SMS item as seen in
        // onInfoBannerActionClick flips it, which rebuilds the banner without pricing.
        infoItemsRepository.observeSeenInfoItems(pageId)
            .onEach { smsPricingInfoItemShown.value = it.contains(InfoItemType.SMS_PAID_FEATURE) }
            .launchIn(viewModelScope)

        // When ForegroundChecker reports true, and again when the web socket reports a restored
        // connection, newer messages are fetched. loadNewMessages skips the fetch when the user
        // has paged away from the newest end.
        fgChecker.state().filter { it }.onEach { loadNewMessages() }
            .launchIn(viewModelScope)
        webSocketClient.states.onRestored { loadNewMessages() }
            .launchIn(viewModelScope)

        // Opens onboarding stories on request; see observeShowOnboardingStoryIntents.
        observeShowOnboardingStoryIntents()

        // flatMapLatest cancels a refresh still running when the user presses again. A Failure
        // reports analytics and shows a snackbar. Any other result starts a fresh initial load,
        // which replaces the permissions screen.
        refreshPermissionsIntent.flatMapLatest {
            refreshPermissionsUC.invoke(it)
        }.onEach {
            when (it) {
                is RefreshPermissionResult.Failure -> {
                    analytics.trackDialogListRefreshPermissionsError(it.pageId)
                    dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.page_refresh_permissions_failed.toTextValueResource()))
                }
                else -> loadInitialMessagesIntent.tryEmit()
            }
        }.launchIn(viewModelScope)
    }

    // Navigation result keys are built per channel so results are routed by channel.
    // onSnippetSelectionResult also checks the channel id carried by the result.
    companion object {
        fun snippetResultKey(channelId: ChannelId): String = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId): String = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId): String = "lc_ai_assistant_result_${channelId.name}"
    }


    // Only onRecordAudioPermissionGranted sets this to true, and no shown path sets it back. Until
    // then, record gestures and the audio branch of the action button do nothing.
    private var recordAudioPermissionGranted = false

    // Analytics fire only on the first change from false to true. Later assignments, including
    // repeated true values from the banner flow, only store the value.
    private var scheduledMessagesInfoShown = false
        set(value) {
            if (!field && value) {
                trackScheduledMessagesInfoShown(analytics, pageId, channelId, conversationId.userId)
            }
            field = value
        }

    // Maps the story's read state to a show flag and runs the block for every emission. The caller
    // still has to launch the returned flow.
    private fun observeOnboardingStoryFlow(key: String, block: suspend (Boolean) -> Unit): Flow<Boolean> =
        observeOnboardingStoryUC.invoke(ObserveOnboardingStoryUC.Params(pageId, key))
            .map { !it.isRead }
            .onEach(block)

    // Looks up suggestions for the current text, converts them for this channel and sends the list
    // through setSuggestsIntent, where the input field check decides whether they are shown.
    private fun invalidateSuggests() {
        val list = searchSuggestsUC.invoke(messageText.value)
            .map { it.toVs(channelId) }
        setSuggestsIntent.tryEmit(list)
    }

    fun onResume() {
        markConversationAsReadUC.invoke(conversationId)
    }

    // The prev page means later messages and the next page means earlier ones. With laterLimiter
    // set and no later request in flight this returns true; with laterLimiter NULL, meaning the
    // newest end is reached, it returns false.
    fun canLoadPrevPage() = limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages

    fun canLoadNextPage() = limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages

    // Offers whatever later limiter is stored, even NULL, so callers are expected to check
    // canLoadPrevPage first.
    fun onLoadPrevPage() {
        loadLaterMessagesIntent.safeOffer(limiters.value.laterLimiter)
    }

    fun onLoadNextPage() {
        loadEarlierMessagesIntent.safeOffer(limiters.value.earlierLimiter)
    }

    // On press, with an input field, empty text and no permission yet, the view is asked to check
    // or request the record permission before a long press can start recording.
    fun onChatBoxActionButtonDown() {
        val vs = (_chatAction.value as? ChatActionVs.ChatBoxVs)?.fieldVs
        if (vs is MessageFieldVs.InputVs && messageText.value.isEmpty() && !recordAudioPermissionGranted) {
            _action.value = MessageListAction.CheckAndRequestIfNecessaryRecordAudioPermission.asEvent()
        }
    }

    // Precedence: a chosen flow is sent first, then a template, then typed text, then audio. With
    // a flow chosen and text typed, only the flow goes and the text stays. For audio, no
    // permission does nothing, Idle shows the hint, Finished uploads, and Started does nothing.
    fun onChatBoxActionButtonClick() {
        val waTemplate = waTemplate.value
        val messageText = messageText.value
        val flow = flow.value
        val audioRecording = audioRecording.value
        when {
            flow != null -> sendFlow(flow)
            waTemplate != null -> sendTemplate(waTemplate)
            messageText.isNotEmpty() -> sendTextMessage(messageText)
            else -> when {
                !recordAudioPermissionGranted -> return
                audioRecording == AudioRecordingState.Idle -> showAudioHint()
                audioRecording is AudioRecordingState.Finished -> sendAudioMessage(audioRecording.uri)
            }
        }
    }

    // With an input field and typed text, a long press schedules the text. With any other field it
    // shows the can't-schedule hint. Without the record permission it returns false so the press
    // is not consumed. Otherwise it starts recording. Every path except the permission one returns
    // true.
    fun onChatBoxActionButtonLongClick(): Boolean {
        val inputVs = (_chatAction.value as? ChatActionVs.ChatBoxVs)?.fieldVs as? MessageFieldVs.InputVs
        when {
            inputVs != null && messageText.value.isNotEmpty() ->
                onSendButtonLongClick(messageText.value)

            inputVs == null ->
                showCantScheduleHint()

            !recordAudioPermissionGranted -> return false
            else -> startRecordAudio()
        }
        return true
    }

    // Only the assigned manager may schedule. Anyone else gets an alert whose accept action is
    // handled in onScheduleMessageAssignmentDialogAction.
    private fun onSendButtonLongClick(messageText: String) = when {
        conversation?.assignedManager?.id == prefs.myId -> goToCreateScheduledMessage(messageText)

        else -> dispatchNavigation(GlobalNavigationAction.ShowAlertDialog(
            "scheduled_message_assignment_alert",
            AlertDialogParams(
                title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
                message = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
                acceptText = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
                acceptAction = MessageListAction.ScheduleMessageAssignmentAlertAccept,
                declineText = R.string.action_cancel.toTextValueResource(),
            )
        ))
    }

    // The start is tracked before the recorder answers. A successful start stores the wall-clock
    // start time that stopRecordAudio uses for the duration, and a failure returns to Idle.
    private fun startRecordAudio() {
        trackRecordAudioStarted(analytics, pageId, channelId)
        audioRecorder.start()
            .onEach { result ->
                result.onSuccess { audioRecording.value = AudioRecordingState.Started(System.currentTimeMillis()) }
                result.onFailure { audioRecordingIdle() }
            }
            .launchIn(viewModelScope)
    }

    // Releasing the button stops recording only when the text is empty, the permission is granted
    // and a recording is in the Started state.
    fun onChatBoxActionButtonLongClickUp() {
        if (messageText.value.isNotEmpty()) return
        if (!recordAudioPermissionGranted) return
        if (audioRecording.value is AudioRecordingState.Started) stopRecordAudio()
    }

    private fun stopRecordAudio() {
        // Returns silently unless recording has started. The duration is measured when the stop
        // result arrives: started at 1000 ms and stopped at 4500 ms gives 3500 ms.
        val audioRecording = audioRecording.value as? AudioRecordingState.Started ?: return
        trackRecordAudioCompleted(analytics, pageId, channelId)
        audioRecorder.stop()
            .onEach { result ->
                result.onSuccess {
                    this.audioRecording.value = AudioRecordingState.Finished(
                        uri = it,
                        durationTimeMs = System.currentTimeMillis() - audioRecording.startTimeMs
                    )
                }
                result.onFailure { audioRecordingIdle() }
            }
            .launchIn(viewModelScope)
    }

    private fun loadNewMessages() {
        // Fetches only while no later limiter is stored, meaning the list already reaches the
        // newest messages, and only once a newest id is known. The id is turned into a limiter and
        // sent through the later-paging pipeline.
        val id = newestMessageId.takeIf { limiters.value.laterLimiter == Limiter.NULL } ?: return
        val limiter = id.toLimiter()
        loadLaterMessagesIntent.safeOffer(limiter)
    }

    private fun sendTextMessage(text: String) {
        trackDialogInputBarSendMessage(analytics, pageId, conversationId.userId, channelId)
        // A successful send triggers a fetch of newer messages. The input is cleared and the list
        // scrolls at once, without waiting for the send result.
        sendMessagesUC.sendTextMessage(text = text)
            .onEach { it.onData { loadNewMessages() } }
            .handleIsNotSeat()
            .launchIn(viewModelScope)

        messageText.value = ""
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()
    }

    //    METHODS    //

    private fun sendTemplate(template: TemplateDto) {
        // Templates go through the text-sending path with their name, language code and a template
        // type. The template is cleared as soon as the send is launched, not when it finishes.
        sendMessagesUC.sendTextMessage(
            text = template.message,
            templateName = template.name,
            templateLanguageCode = template.languageCode,
            type = "template"
        ).handleIsNotSeat().launchIn(viewModelScope)
        waTemplate.value = null
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()

        trackDialogInputBarSendTemplateClicked(analytics, pageId, channelId)

    }

    private fun sendFlow(flow: FlowShortBo) {
        // The chosen flow is cleared on every outcome. On loading the mapper is invalidated as
        // well, so the preview disappears as soon as the send begins.
        sendMessagesUC.sendFlow(flow)
            .onContentLoading {
                this.flow.value = null
                mapper.invalidate()
            }
            .onContentData {
                this.flow.value = null
            }
            .onContentError {
                this.flow.value = null
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    // Recording returns to Idle as soon as the upload enters loading, which frees the recorder for
    // the next message. Success and error only report analytics.
    private fun sendAudioMessage(uri: Uri) {
        trackRecordAudioSendClicked(analytics, pageId, channelId)
        sendMessagesUC.sendAudio(uri)
            .onContentLoading {
                audioRecordingIdle()
            }.onContentData {
                trackRecordAudioSendSuccess(analytics, pageId, channelId)
            }.onContentError {
                trackRecordAudioSendError(analytics, pageId, channelId, it)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFileMessage(uri: Uri, name: String?) {
        trackInputBarFileSelected(analytics = analytics, pageId = pageId)
        // The file is copied into the app cache first and then sent. flatMapConcat keeps the send
        // after the copy.
        fileRepository.copyToAppCache(uri).flatMapConcat { cachedUri ->
            // fall back to the original uri when the file could not be cached
            sendMessagesUC.sendFile(cachedUri ?: uri, name)
        }
            .onContentData {
                trackInputBarFileSendSuccess(analytics = analytics, pageId = pageId)
            }
            .onContentError {
                trackInputBarFileSendFailure(analytics = analytics, pageId = pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun showAudioHint() {
        // The hint tells the user how to record after a plain click with no recording in progress.
        _action.value = MessageListAction.ShowChatBoxHint(R.string.record_audio_hint).asEvent()
    }

    private fun showCantScheduleHint() {
        _action.value =
            MessageListAction.ShowChatBoxHint(R.string.cant_schedule_hint).asEvent()
    }

    fun onChatBoxIconButtonClick(state: IconButtonVs) {
        // A null payload does nothing. File sending is offered in the attach options only when the
        // files toggle is on and the send params allow files.
        state.payload?.let { payload ->
            when (payload) {
                ChatBoxAction.AttachFile -> dispatchNavigation(
                    MessageListNavigationAction.ShowFileAttachOptions(
                        sendFileEnabled = featureToggles.lcFilesEnabled.value && sendParams.canSendFile
                    )
                )
                ChatBoxAction.SelectSnippet -> {
                    trackDialogSnippetsListButtonPressed(analytics, pageId)
                    // The keyboard is hidden before the snippet list opens.
                    _action.value = GlobalAction.HideIme.asEvent()
                    goToSelectSnippet()
                }
                ChatBoxAction.ShowMenu -> {
                    trackDialogInputBarMoreButton(analytics, pageId, conversationId.userId)
                    dispatchNavigation(
                        MessageListNavigationAction.ShowQuickActions(
                            assignedManager = conversation?.assignedManager,
                            channelId = channelId
                        )
                    )
                }
                ChatBoxAction.SelectTemplate -> {

                    trackDialogInputBarTemplateClicked(analytics, pageId, channelId)

                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.whatsappTemplatesList,
                            params = SelectTemplateFragmentParams(
                                pageId = pageId,
                                userId = conversationId.userId
                            )
                        )
                    )
                }
                ChatBoxAction.SelectFlow -> {

                    // The onboarding flag is reported as it is when the button is pressed.
                    trackDialogInputBarSendFlowClicked(analytics, pageId,
                        isShowOnboarding = showFlowOnboardingStory.value)

                    goToSelectFlow()
                }
                else -> Unit
            }
        }
    }

    fun onChatBoxTextChanged(text: String) {
        // The single entry point for typed text. The messageText collector then pushes it into the
        // chat box state.
        messageText.value = text
    }

    fun onChatBoxPreviewClearIconClick(vs: Any?) {
        // Each pending item is cleared independently, so one tap can cancel a template, a flow and
        // a recording together. The vs argument is not read.
        if (waTemplate.value != null) {
            waTemplate.value = null
            mapper.invalidate()
            trackDialogInputBarCancelSendTemplateClicked(analytics, pageId, channelId)
        }
        if (flow.value != null) {
            flow.value = null
            mapper.invalidate()
            analytics.trackSendFlowCancelSend(pageId, channelId)
        }
        if (audioRecording.value != AudioRecordingState.Idle) {

            trackRecordAudioCancelSendClicked(analytics, pageId, channelId)

            audioRecordingIdle()
        }

    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        // NoConnection and Oops retry the initial load. RefreshPermissions reports analytics and
        // starts a permission refresh. Other reasons are ignored.
        when (reason) {
            is EmptyVsReason.NoConnection,
            is EmptyVsReason.Oops
            -> loadInitialMessagesIntent.tryEmit()

            is EmptyVsReason.RefreshPermissions -> {
                analytics.trackDialogListRefreshPermissionsPressed(pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }

            else -> return
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        // Only the Oops screen's small button opens the support page.
        if (reason is EmptyVsReason.Oops) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
    }

    fun onScrollDownFabClick() {
        val lastMessageId = conversation?.lastMessage?.id
        val lastReadByUserMessageId = conversation?.lastReadByUserMessageId
        // compareValues sorts null before any value. A last message with no read marker counts as
        // new messages; both null gives 0 and so no new messages.
        val hasNewMessages = compareValues(lastMessageId, lastReadByUserMessageId) > 0

        analytics.trackDialogScrollDownButton(pageId, conversationId.userId, hasNewMessages)
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()
    }

    //    endregion

    //    region Pagination

    fun onPagingActionClick(id: String) {
        // Paging items carry an id: earlier goes to the next page, later to the prev page, and any
        // other id is ignored.
        if (id == "earlier")
            onLoadNextPage()
        else if (id == "later")
            onLoadPrevPage()
    }
    //    endregion

    // region Message Actions
    fun onImageMessageClick(url: String) {
        // Opens the preview for viewing only, since toSend is false, with the channel's image
        // result key.
        val uri = Uri.parse(url)
        val params = ImagePreviewParams(
            uri = uri,
            toSend = false,
            resultKey = imageAttachResultKey(channelId)
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    //    endregion

    //    region Permissions
    fun onRecordAudioPermissionGranted() {
        // Record gestures are enabled from here on.
        recordAudioPermissionGranted = true
    }

    // Both permission dialogs use the same key. Their accept actions come back through
    // onRecordAudioPermissionAction.
    fun onShouldShowRecordAudioPermissionRationale() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = "record_audio_denied",
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                    acceptText = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                    declineText = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource(),
                    acceptAction = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                ),
            )
        )
    }

    fun onRecordAudioPermissionPermanentlyDenied() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = "record_audio_denied",
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                    acceptText = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                    declineText = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource(),
                    acceptAction = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                ),
            )
        )
    }

    // Accepting the denied dialog opens the app's settings. Accepting the rationale asks the view
    // to request the permission again. Other actions are ignored.
    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> dispatchNavigation(
                GlobalNavigationAction.OpenAppInPreferences()
            )

            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> _action.value = MessageListAction.RequestRecordAudioPermission.asEvent()
            else -> Unit
        }
    }

    fun onScheduledMessagesViewClick() {
        analytics.trackScheduledMessagesInfoViewClicked(pageId, channelId, conversationId.userId)
        // The avatar falls back to an empty string when the page has not been cached yet.
        val params = ScheduledMessagesListParams(
            pageId = pageId,
            avatarUrl = page?.avatarUrl ?: "",
            subscriberId = conversationId.userId,
            channelId = channelId
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.scheduledMessagesList, params))
    }
    //    endregion

    //    region Menu Logic
    //    region Message Menu
    private fun onCopyTextMessageMenuItemClick(payload: String) {
        analytics.trackMessageContextMenuCopyClicked(pageId = pageId)
        // The copy itself is done by the view through the clipboard action.
        _action.value = GlobalAction.CopyToClipboard(payload).asEvent()
    }

    private fun onCreateCannedResponseMenuItemClick(payload: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId = pageId)
        // Creates a private snippet with an empty title whose content is the message text. The
        // outcome is shown in a snackbar: a success text, or the error converted for display.
        val params = CreateOrUpdateSnippetUC.Params(
            pageId = pageId,
            snippetId = null,
            title = "",
            content = payload,
            type = SnippetBo.Type.Private
        )
        createOrUpdateSnippetUC(params)
            .onContentData {
                val message = R.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError { e ->
                val message = e.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .launchIn(viewModelScope)
    }

    //    endregion

    //    region Message Events
    fun onMessageInfoIconClick() {
        analytics.trackMessageBadgeClicked(pageId)
        // The request goes to observeShowOnboardingStoryIntents, which opens the story only if it
        // is unread.
        showOnboardingStoryIntent.tryEmit(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE)
    }

    fun onMessageReplyClick(messageId: String) {
        // Does nothing, not even analytics, unless the list holds data. The position is an index
        // into _messages, which counts the banner when one is placed first.
        val currentMessages = (_messages.value as? ContentVs.Data)?.value ?: return
        // A missing message gives -1, which takeIf turns into null. No scroll happens in that
        // case, but analytics are still sent with isMessageFound false.
        val position = currentMessages.indexOfFirst { vs ->
            (vs as? MessageItem2)?.mId == messageId
        }.takeIf { it != -1 }
        if (position != null) {
            _action.value = MessageListAction.ScrollToPosition(position).asEvent()
        }
        analytics.trackMessageReplyClicked(pageId = pageId, isMessageFound = position != null)
    }

    fun onShortcutClick(shortcut: Shortcut) {
        // URL shortcuts open in the browser. Other shortcuts open the custom menu when they
        // convert to menu args, and are logged otherwise.
        if (shortcut is Shortcut.Url) {
            dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
        } else {
            val params = shortcut.toCustomMenuArgs()
            if (params != null) {
                dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(params).asNavigationAction())
            } else {
                // unknown
                Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
            }
        }
    }

    fun onTextMessageMenuItemClick(operation: TextItemMenuOperation) {
        when (operation) {
            is TextItemMenuOperation.Copy -> onCopyTextMessageMenuItemClick(operation.text)
            is TextItemMenuOperation.CreateCannedResponse -> {
                onCreateCannedResponseMenuItemClick(operation.text)
            }
        }
    }

    //    endregion

    fun onSnippetSelectionResult(result: SelectSnippetResult) {
        // Results for another channel are ignored, since the selection screen may serve several
        // channels.
        if (result.channelId == channelId) {
            onSuggestSelected(SuggestPayload.Snippet(result.snippet))
        }
    }

    // The last audio payload the user started. Its startTimestamp decides whether buffering is
    // shown as playing.
    private var currentPlayback: AudioPlaybackPayloadAction? = null

    fun onTemplateSelected(result: SelectTemplateResult) {
        // Templates apply only to WhatsApp; other channels ignore the result.
        if (channelId != ChannelId.Whatsapp) {
            return
        }

        if (infoItemVs != null) {
            // When a banner is set it is the first item, so dropping one item takes it off the
            // shown list when the template is picked.
            _messages.value = _messages.value.map { it.drop(1) }
        }
        waTemplate.value = result.template
    }

    fun onFlowSelected(result: SelectFlowResult) {
        // The chosen flow becomes the pending send and takes precedence in
        // onChatBoxActionButtonClick.
        flow.value = result.flow.toShortBo()
    }

    fun onDisabledChatBoxActionClick(payload: ChatBoxAction) {
        // A disabled template action still opens the template list. A disabled settings action
        // opens connected channels. Other disabled actions do nothing.
        when (payload) {
            ChatBoxAction.SelectTemplate -> {
                analytics.trackDialogInputBarTemplateClicked(pageId, channelId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        params = SelectTemplateFragmentParams(
                            pageId = pageId,
                            userId = conversationId.userId,
                        )
                    )
                )
            }
            ChatBoxAction.GoToSettings -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.connectedChannels,
                        params = ConnectedChannelsParams(pageId)
                    )
                )
            }
            else -> {}
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    fun onInfoBannerActionClick(item: InfoBannerVs) {
        // Payloads that are not an InfoBannerType are ignored. Marking the SMS item as seen feeds
        // back through the seen-items observer and removes pricing from the banner.
        val type = item.payload as? InfoBannerType ?: return
        when (type) {
            InfoBannerType.SMS_PRICING -> infoItemsRepository.markInfoItemAsSeen(
                pageId,
                InfoItemType.SMS_PAID_FEATURE,
            )
            else -> return
        }
    }

    fun onMessageAudioClick(payload: AudioPlaybackPayloadAction) {
        // The payload is kept so that buffering and player release can be matched to it.
        currentPlayback = payload
        _action.value = MessageListAction.PlayAudio(payload).asEvent()
    }

    fun onImageToSendPicked(uri: Uri) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.imagePreview,
                params = ImagePreviewParams(
                    uri = uri,
                    toSend = true,
                    resultKey = imageAttachResultKey(channelId),
                )
            )
        )
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    fun onImageSendClick(imageAttach: ImageAttach) {
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        // Unlike the text path, image sends do not fetch newer messages on success; only the
        // NoSeat handling is attached.
        sendMessagesUC
            .sendImage(imageAttach)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    fun onCancelLoadClick(id: String) {
        sendMessagesUC.cancelSendingImage(id)
    }

    fun onInDalleDorClick(payload: DalleDorPayloadAction) {
        // Each source is tracked for incoming messages; the link opens only when the payload has a
        // url. onOutDalleDorClick does the same for outgoing messages with the matching events.
        when (payload.source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageInStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageInStoryReplyClicked(pageId, conversationId.userId)
            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageInPostShareClicked(pageId, conversationId.userId)
            else -> {}
        }

        if (payload.url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(payload.url.toTextValueChars()))
        }
    }

    fun onOutDalleDorClick(payload: DalleDorPayloadAction) {
        when (payload.source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageOutStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageOutStoryReplyClicked(pageId, conversationId.userId)
            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageOutPostShareClicked(pageId, conversationId.userId)
            else -> {}
        }

        if (payload.url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(payload.url.toTextValueChars()))
        }
    }

    fun onSnippetSuggestSelected(result: SuggestCallbackResult) {
        // Each suggestion kind is tracked. Mock picks report an empty query and a true flag.
        // Snippet and flow picks report the typed text and the position. AskAi reports nothing
        // here. Every kind is then handled in onSuggestSelected.
        when (val payload = result.payload) {
            is SuggestPayload.Mock -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId,
                "",
                result.position,
                true,
                channelId,
            )
            is SuggestPayload.Snippet -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId,
                messageText.value,
                result.position,
                dialogActiveChannelIdId = channelId,
            )
            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(pageId, channelId)
            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(pageId, channelId)
            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(pageId, channelId)
            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(pageId, messageText.value, result.position, channelId)
            SuggestPayload.AskAi -> {}
        }

        onSuggestSelected(result.payload)
    }

    fun onOutMessageIconClick(item: ItemVs) {
        // Item and image clicks both end in the overload below, image clicks with a fresh
        // OutPayload.Image payload.
        onOutMessageIconClick(item.id, item.payload)
    }

    fun onOutImageMessageIconClick(id: String) {
        onOutMessageIconClick(id, OutPayload.Image())
    }

    fun onOutMessageIconClick(messageId: String, payload: Any?) {
        // Builds a two-item menu: retry and delete. The payload type picks the retry kind, so
        // OutPayload.Image gives OUT_IMAGE and null gives UNKNOWN. The result key is message_menu_
        // followed by the channel name.
        val args = CustomMenuArgs(
            resultKey = "message_menu_${channelId.name}",
            items = listOf(
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.TryAgain(
                        itemId = messageId,
                        messageType = when (payload) {
                            is OutPayload.Text -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_MESSAGE
                            is OutPayload.Image -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_IMAGE
                            is OutPayload.File -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_FILE
                            is AudioPlaybackPayloadAction -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_AUDIO
                            is SystemPayload.FlowSend -> SendMessageMenuAction2.TryAgain.PayloadType.SYSTEM_FLOW
                            else -> SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN
                        }
                    ),
                    decoration = LineDecoration(startMarginDp = 76),
                    text = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                    icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(),
                ),
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.Delete(
                        itemId = messageId,
                    ),
                    text = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                    textColor = R.color.colorError,
                    icon = R.drawable.ic_delete_filled.toImageValue(R.color.colorError.toColorValueResource()),
                ),
            )
        )
        val navAction = ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction()
        dispatchNavigation(navAction)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction2) {
        // Delete removes the message from the sender; try again is routed by message type in
        // onTryAgainSelected.
        if (menuAction is SendMessageMenuAction2.Delete) {
            sendMessagesUC.deleteMessage(menuAction.itemId)
        } else if (menuAction is SendMessageMenuAction2.TryAgain) {
            onTryAgainSelected(menuAction)
        }
    }

    fun onAudioPlayingChanged(isPlaying: Boolean, mediaItemId: String?) {
        // Events without a media id are ignored. The previous playing id is handed to the
        // transform along with the new one, and the mapper keeps the new status so that later
        // mapping keeps it.
        if (mediaItemId == null) return
        val previousAudioMessageIdWithStatus = mapper.currentAudioMessageIdWithStatus?.mediaId
        val status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
        mapper.currentAudioMessageIdWithStatus = AudioIdWithStatus(mediaItemId, status)
        _messages.value = _messages.value.map(UpdateAudioStatusTransform(
            mediaItemId, status, previousAudioMessageIdWithStatus.orEmpty()
        ))
    }

    fun onAudioPlaybackBuffering(mediaItemId: String?) {
        // Buffering at the very start of a playback is already shown as playing
        if (currentPlayback?.startTimestamp == 0L) {
            // Buffering is treated as playing only for a payload whose start timestamp is 0. After
            // a release has stored a timestamp, buffering is ignored until a new click replaces
            // the payload.
            onAudioPlayingChanged(isPlaying = true, mediaItemId = mediaItemId)
        }
    }

    fun onAudioPlaybackError(mediaItemId: String?) {
        if (mediaItemId == null) return
        // The error status is stored in the mapper as well as applied to the current list, so it
        // survives the next mapping.
        mapper.currentAudioMessageIdWithStatus = AudioIdWithStatus(mediaItemId, AudioStatus.ERROR)
        _messages.value = _messages.value.map(MessageListAudioPlaybackErrorUpdate(mediaItemId))
    }

    fun onPlayingPlayerReleased(releasedTimestamp: Long) {
        // Remembers where the released player stopped, which stops later buffering from counting
        // as a fresh start.
        currentPlayback = currentPlayback?.copy(startTimestamp = releasedTimestamp)
    }

    fun onVideoMessagePlayClick(url: String?) {
        // A null url does nothing.
        url ?: return
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, VideoPlayerParams(url)))
    }

    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        when (action) {
            MessageListAction.ScheduleMessageAssignmentAlertAccept -> {
                // Nothing happens without a user id. Otherwise assignment starts, a modal progress
                // is shown and hidden on the result, and errors go to a snackbar. Each accept
                // launches another collector of the use case's flow.
                prefs.myId?.let { myId ->
                    assignToManagerUC(AssignToManagerUC.Params(conversationId, myId))

                    _action.value = GlobalAction.ShowModalProgress.asEvent()
                    assignToManagerUC.flow.onEach { result ->
                        _action.value = GlobalAction.HideModalProgress.asEvent()
                        result.exceptionOrNull()?.let { e ->
                            dispatchNavigation(GlobalNavigationAction.Snackbar(e.toStringForSnack()))
                        }
                    }.launchIn(viewModelScope)
                }
            }

            else -> {}
        }
    }

    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        // Only Create clears the input and confirms with a snackbar. Other operations are ignored.
        if (operation == ScheduledMessageOperation.Create) {
            messageText.value = ""

            dispatchNavigation(
                GlobalNavigationAction.Snackbar(
                    R.string.scheduled_messages_scheduled_title.toTextValueResource()
                )
            )
        }
    }

    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        // A null answer keeps the typed text; a non-null one replaces it.
        result.answer?.let { answer -> messageText.value = answer }
    }

    fun onInfoBannerLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    fun onDownloadFileClick(url: String, fileName: String) {
        // The files toggle guards every file callback below. When it is off they do nothing.
        // Success is tracked only for downloads that did not come from the cache.
        if(!featureToggles.lcFilesEnabled.value) return

        analytics.trackFileDownloadClicked(pageId)
        fileMessagesTuner.onMessageDownloadClick(url, fileName)
            .onEach { state ->
                when (state) {
                    is FileDownloadState.Completed -> if (!state.fromCache) analytics.trackFileDownloadSuccess(pageId)
                    is FileDownloadState.Error -> analytics.trackFileDownloadFailure(pageId)
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    fun onCancelDownloadFileClick(url: String, fileName: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        analytics.trackFileDownloadCancelClicked(pageId)
        fileMessagesTuner.onMessageCancelDownloadClick(url, fileName)
    }

    fun onCancelUploadFileClick(messageId: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        sendMessagesUC.cancelSendingFile(messageId)
    }

    fun onOpenFileClick(uri: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    fun onStopObserveFile(messageId: String, fileUrl: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    fun onFileAttachmentTypeSelected(type: FileAttachmentType) {
        when (type) {
            // IMAGE opens the gallery and FILE opens the file picker; other types are ignored.
            FileAttachmentType.IMAGE -> dispatchNavigation(GlobalNavigationAction.OpenGallery())
            FileAttachmentType.FILE -> {
                analytics.trackInputBarAttachFileClicked(pageId)
                dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
            }
            else -> {}
        }
    }

    private fun onTryAgainSelected(menuAction: SendMessageMenuAction2.TryAgain) {
        // Each retry uses the matching resend call with NoSeat handling. UNKNOWN only logs a
        // warning.
        when(menuAction.messageType) {
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_MESSAGE -> sendMessagesUC.resendTextMessage(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.SYSTEM_FLOW -> sendMessagesUC.resendFlow(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_IMAGE -> sendMessagesUC.resendImage(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_AUDIO -> sendMessagesUC.resendAudio(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_FILE -> sendMessagesUC.resendFile(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN -> Timber.w("Unknown message type")
        }
    }

    private fun onSuggestSelected(payload: SuggestPayload) {
        when (payload) {
            is SuggestPayload.Snippet -> {
                // The chosen text goes straight into the chat box state; messageText is not
                // changed here. The apply intent then clears suggestions and runs applySnippetUC
                // for snippets only.
                _chatAction.value = _chatAction.value?.withMessageText(payload.content)
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, payload.value.id))
            }

            is SuggestPayload.Flow -> flow.value = payload.value

            is SuggestPayload.Mock -> {
                // A mock shows its content the same way, but its apply request only clears
                // suggestions.
                _chatAction.value = _chatAction.value?.withMessageText(payload.content)
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Mock)
            }

            SuggestPayload.MoreSnippets -> goToSelectSnippet()

            SuggestPayload.MoreFlows -> goToSelectFlow()

            SuggestPayload.Create -> goToCreateSnippet()

            // Opens the AI assistant with the typed text; the answer comes back through
            // onAskAiAssistantResult under the channel's key.
            SuggestPayload.AskAi -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.livechatAiAssistant,
                        params = LivechatAiAssistantParams(
                            resultKey = askAiResultKey(channelId),
                            pageId = pageId,
                            originalMessage = messageText.value,
                        )
                    )
                )
            }
        }
    }

    private fun checkLogout(error: Throwable) {
        // Only the Unauthorized error signs the user out; other load errors just show the error
        // screen.
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(SCREEN_NAME))
        }
    }

    // The initial load fetches the earlier direction from no limiter with refresh on. The two
    // paging variants below turn refresh off and start from a stored limiter.
    fun getInitialMessagesLoadParams() = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId,
        limiter = Limiter.NULL,
        limiterType = MessageLimiterType.Earlier,
        refresh = true,
    )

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

    fun onChatBoxActionButtonCancelClick() {
    }

    fun onRecordAudioPermissionDenied() {
    }

    // These three members are overridden to forward to the shortcut view model rather than relying
    // on class delegation.
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) = shortcutViewModel.onReplaceChannelConfirmation(result)

    override fun onReplaceChannelResult(sufBo: SufBo) = shortcutViewModel.onReplaceChannelResult(sufBo)

    override fun onShortcutMenuItemSelected(action: Action) = shortcutViewModel.onShortcutMenuItemSelected(action)

    fun onSystemMessageClick(payload: SystemItemVs) {
    }

    private fun audioRecordingIdle() {
        // The mapper is invalidated so the recording preview is redrawn in its idle state.
        audioRecording.value = AudioRecordingState.Idle
        mapper.invalidate()
    }

    private fun goToSelectSnippet() {
        // Each picker receives the channel's result key, which routes its result back to this
        // screen.
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.cannedResponsesList,
            params = SelectSnippetParams(pageId, channelId, snippetResultKey(channelId))
        ))
    }

    private fun goToSelectFlow() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.flowsSelect,
            params = SelectFlowFragmentParams(pageId, channelId, SelectFlowFragment.getResultKey(channelId))
        ))
    }

    private fun goToCreateScheduledMessage(messageText: String) {
        // The typed text is passed as the draft; onScheduledMessageResult clears it after a
        // Create.
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.scheduledMessagesEdit,
            params = EditScheduledMessageParams.Create(pageId, conversationId.userId, channelId, messageText)
        ))
    }

    private fun goToCreateSnippet() {
        val messageText = this@MessageListViewModel2.messageText.value
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.cannedResponsesEdit,
            params = EditSnippetParams.Create(
                pageId,
                channelId,
                snippetResultKey(channelId),
                SCREEN_NAME,
                messageText,
            )
        ))
    }

    private fun observeShowOnboardingStoryIntents() {
        // Each request observes its anchor's story, and flatMapLatest drops the previous
        // observation. An unread story opens at index 0 and is then marked read. Once the use case
        // reports it as read, the filter stops it from opening again.
        showOnboardingStoryIntent
            .flatMapLatest { intent ->
                observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, intent.key)).map { result ->
                    result
                }
            }
            .filterNotNull()
            .filter {
                !it.isRead
                        
            }
            .onEach {
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(pageId, listOf(it.id), 0, it.anchor)
                    )
                )
                markOnboardingStoryAsReadUC(MarkOnboardingStoryAsReadUC.Params(pageId, it.anchor))
            }.launchIn(viewModelScope)
    }

    private fun showNeedRefreshPermissions(isTheAdmin: Boolean) {
        // Admins get a refresh button. Others get a different subtitle and no button. Both
        // variants carry the RefreshPermissions payload that onEmptyViewButtonClick reacts to.
        _messages.value = if (isTheAdmin) {
            ContentVs.Error(
                EmptyVs(
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions.toTextValueResource(),
                    buttonText = com.evrilin.R.string.btn_refresh_permissions.toTextValueResource(),
                    payload = EmptyVsReason.RefreshPermissions,
                )
            )
        } else {
            ContentVs.Error(
                EmptyVs(
                    icon = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                    payload = EmptyVsReason.RefreshPermissions,
                )
            )
        }
    }

    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat(): Flow<ContentBo<T>> {
        // A NoSeat error marks the page as having no seat. All results pass through unchanged, so
        // callers still see the error.
        return onContentError {
            if (it is LiveChatException.NoSeat) {
                updatePageIsSeatUC(pageId, false)
            }
        }
    }

    private fun getChannelInfoBannerVs(
        page: Page?,
        smsPricing: SmsPricingResult?,
        smsPricingInfoItemShown: Boolean,
    ): InfoBannerVs? {
        // A banner exists only for an SMS channel of this conversation once the page is cached.
        // Pricing is dropped after the info item is seen. An SMS channel with an unseen item gets
        // its status extended with the pricing, and a Telegram channel gets null.
        return conversation
            ?.channels
            ?.find { it.id == channelId }
            ?.let { channel ->
                if (page != null && channel is Conversation.Channel.Sms) {
                    channel
                        .status
                        .toExtendedStatus(
                            page = page,
                            pricing = if (!smsPricingInfoItemShown) {
                                smsPricing
                            } else {
                                null
                            },
                        )
                        .toInfoBannerVs(smsPricing)
                } else {
                    null
                }
            }
    }

    // Supplies the per-screen values that injection cannot: the conversation, channel, send params
    // and styling params.
    @AssistedFactory
    interface Factory {

        fun create(
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams,
            messageStylingParams: MessageListStylingParams,
        ): MessageListViewModel2
    }
}

// SCREEN_NAME (ScreenName.Dialog) is the package's one, in MessageListViewModel2Kt.kt
