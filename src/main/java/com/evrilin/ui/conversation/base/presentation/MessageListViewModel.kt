/*
 * Drives a conversation's message list screen: it turns fragment calls into use-case calls and
 * publishes UI state, pricing, suggestions and one-shot actions through LiveData. Message loading
 * uses conflated intent channels whose results are mapped to reducer functions and folded with
 * scan from UiState.Idle, so the observed message stream and the paged loads all edit one state.
 * The paging position lives in limiters, which the page mappers update and canLoadEarlier,
 * canLoadLater and newMessages read. startObserve must run before the paging, menu and shortcut
 * handlers, because it sets the lateinit conversationId and channelId they use and starts the time
 * zone, message and pricing pipelines. Top-level helpers build the reducers and map each Message
 * payload to its list item.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.base.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.SmsPricing
import com.evrilin.domain.entity.normalize
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.domain.usecase.SendFlowMessageUC
import com.evrilin.domain.usecase.SendImageMessageUC
import com.evrilin.domain.usecase.SendTextMessagesUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.infoitems.GetSeenInfoItemsUC
import com.evrilin.domain.usecase.infoitems.MarkInfoItemAsSeenUC
import com.evrilin.domain.usecase.observe.ObserveConversationUC
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.base.trackDialogScrolledUp
import com.evrilin.ui.conversation.base.domain.DeleteMessageUC
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.domain.ResendMessageUC
import com.evrilin.ui.conversation.base.presentation.adapter.out.MessageState
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceParams
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.shortcuts.ShortcutAction
import com.evrilin.ui.conversation.shortcuts.toCustomMenuArgs
import com.evrilin.ui.livechat2.trackDialogInputBarAttachPhoto
import com.evrilin.ui.livechat2.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat2.trackDialogScrollDownButton
import com.evrilin.ui.livechat2.presentation.shortcut.trackMessageEmailAddFieldClicked
import com.evrilin.ui.livechat2.presentation.shortcut.trackMessageEmailCopyClicked
import com.evrilin.ui.livechat2.presentation.shortcut.trackMessageEmailNewMessageClicked
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import com.evrilin.ui.suggest.presentation.SuggestVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Dialog
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.take
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.ui.conversation.base.presentation.adapter.InAudioMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InFallbackMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InProductsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InVideoMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutMmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutOtnRequestMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutQuestionMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageLinkedItem
import com.evrilin.ui.conversation.base.presentation.adapter.UnknownMessageItem

/**
 * botTimeZoneUC is not kept as a property; it is used only when the time zone pipeline is built in
 * init.
 */
internal class MessageListViewModel @Inject constructor(
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val sendTextMessageUC: SendTextMessagesUC,
    private val sendImageMessageUC: SendImageMessageUC,
    private val sendFlowMessageUC: SendFlowMessageUC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val observeConversationUC: ObserveConversationUC,
    private val analytics: Analytics,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val observeSmsPricesUC: ObserveSmsPricesUC,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val getSeenInfoItemsUC: GetSeenInfoItemsUC,
    private val markInfoItemAsSeenUC: MarkInfoItemAsSeenUC,
    private val deleteMessageUC: DeleteMessageUC,
    private val resendMessageUC: ResendMessageUC,
    botTimeZoneUC: ObserveBotTimeZoneUC,
) : BaseViewModel() {

    /**
     * Set by startObserve. onReplaceChannelConfirmation, onSendMessageMenuItemSelected and the
     * shortcut handlers read it, and reading it before startObserve throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationId: Conversation.Id
    /**
     * Set by startObserve and read by initSuggests, onMessageTextChanged and the resend params. It
     * follows the same lateinit rule as conversationId.
     */
    private lateinit var channelId: ChannelId
    /**
     * Id of the first element of the latest observed message list. It stays null until a non-empty
     * list arrives, and while it is null newMessages does nothing.
     */
    private var newestMessageId: Message.Id? = null

    // loading limiters order: [earlier; later]
    // index means how many pages that are loaded
    // initially both limiters are NULL and index is 0
    private var limiters: IndexedValue<Pair<Limiter, Limiter>> = IndexedValue(0, Limiter.NULL to Limiter.NULL)

    /**
     * Conflated channels keep only their latest value. A collector that starts late still gets the
     * last params, and offers made faster than they are consumed collapse to the newest. This one
     * is read with take(1), so only the first startObserve params ever start message observation.
     */
    private val observeMessagesIntent = ConflatedBroadcastChannel<ObserveMessagesV2UC.Params>()
    /**
     * Offered by initialPageMessages. Each Data result of this load replaces both limiters.
     */
    private val initialPageIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()
    /**
     * Offered by earlierPageMessages with the current earlier limiter.
     */
    private val earlierPageLoadMoreIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()

    /**
     * Shared by laterPageMessages and newMessages, so both kinds of result go through
     * toLaterPageUiState.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private val laterPageLoadMoreIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()

    /**
     * Carries no data. An offer only triggers the SMS price observation in init.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val observeConfigIntent = ConflatedBroadcastChannel<Unit>()

    /**
     * Page id offered by startObserve. The time zone use case runs on it, and its result is
     * forwarded to botTimeZoneResult.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val loadBotTimeZoneIntent = ConflatedBroadcastChannel<Page.Id>()

    /**
     * Bridges the time zone into the message combine, which emits nothing until this channel holds
     * a value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val botTimeZoneResult = ConflatedBroadcastChannel<BotTimeZone>()

    /**
     * The null start value is filtered out in init. MutableStateFlow does not re-emit a value
     * equal to the current one, so setting equal params twice starts one delete.
     */
    private val deleteMessageIntent = MutableStateFlow<DeleteMessageUC.Params?>(null)
    /**
     * Resend counterpart of deleteMessageIntent, with the same null filtering and equality rule.
     */
    private val resendMessageIntent = MutableStateFlow<ResendMessageUC.Params?>(null)

    /**
     * Written only by the scan pipeline in init. Its first value is UiState.Idle, which scan emits
     * before any reducer runs.
     */
    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    /**
     * Set by the pricing combine once both the prices and the phone info exist.
     */
    private val _messagePricingState = MutableLiveData<MessagePricingState>()
    val messagePricingState: LiveData<MessagePricingState> = _messagePricingState

    /**
     * Latest conversation id and phone, fed from observeConversationUC after distinctUntilChanged.
     */
    private val _conversationPhoneInfo = ConflatedBroadcastChannel<Pair<Conversation.Id, String>>()
    /**
     * Latest SMS/MMS price list from observeSmsPricesUC.
     */
    private val _smsMmsPrices = ConflatedBroadcastChannel<List<SmsPricing>>()

    /**
     * Set by onMessageTextChanged with suggestions mapped for the stored channelId.
     */
    private val _suggestResult = MutableLiveData<Event<List<SuggestVs>>>()
    val suggestResult: LiveData<Event<List<SuggestVs>>> = _suggestResult

    /**
     * Can hold null when getSeenInfoItemsUC returns null, because startObserve assigns the
     * safe-call result directly.
     */
    private val _infoItemSmsPaidFeatureSeen = MutableLiveData<Boolean>()
    val infoItemSmsPaidFeatureSeen: LiveData<Boolean> = _infoItemSmsPaidFeatureSeen

    /**
     * One-shot actions for the view: mail, call and copy-to-clipboard shortcuts.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * The pipelines are wired once here and stay idle until the intents above receive values.
     */
    init {
        // Merges the observed message stream with the three paged loads. Every branch emits a
        // reducer of type UiState.() -> UiState rather than a finished state.
        merge(
            combine(
                observeMessagesIntent
                    .asFlow()
                    .take(1)
                    .flatMapConcat(observeMessagesUC::invoke),
                botTimeZoneResult.asFlow(),
            ) { messages, botTimeZone ->
                newestMessageId = messages.firstOrNull()?.id
                // canLoadLater is read when each list arrives, so hasLater reflects the limiters
                // at that moment. Example: after an initial page whose backLimiter is NULL,
                // canLoadLater is false and the Data state reports nothing later.
                data(messages, canLoadLater(), botTimeZone)
            },
            merge(
                initialPageIntent
                    .asFlow()
                    .flatMapConcat { loadMessagesUC(it) }
                    .map { toInitialPageUiState(it) },
                earlierPageLoadMoreIntent
                    .asFlow()
                    .flatMapConcat { loadMessagesUC(it) }
                    .map { toEarlierPageUiState(it) },
                laterPageLoadMoreIntent
                    .asFlow()
                    .flatMapConcat { loadMessagesUC(it) }
                    .map { toLaterPageUiState(it) },
            )
                .distinctUntilChanged(),
        )
            // each emitted function transforms the previous ui state into the next one
            .scan(UiState.Idle as UiState) { state, reducer -> reducer(state) }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // Collected for the lifetime of viewModelScope. markAsRead invokes the same use case.
        markConversationAsReadUC.flow
            .launchIn(viewModelScope)

        // Reduces each conversation update to its id and phone, so pricing is recomputed only when
        // one of them changes.
        observeConversationUC.flow
            .map { Pair(it.id, it.phone) }
            .distinctUntilChanged()
            .onEach { _conversationPhoneInfo.safeOffer(it) }
            .launchIn(viewModelScope)

        // flatMapConcat keeps collecting the first price flow. A later offer is handled only after
        // that flow completes.
        observeConfigIntent
            .asFlow()
            .flatMapConcat {
                observeSmsPricesUC()
            }
            .onEach { _smsMmsPrices.safeOffer(it) }
            .launchIn(viewModelScope)

        // Recomputes pricing when either the prices or the phone info changes, and only after both
        // have emitted at least once. The page id is taken from the conversation id in the pair.
        combine(
            _smsMmsPrices.asFlow(),
            _conversationPhoneInfo.asFlow(),
        ) { smsMmsPrices, pair ->
            loadSmsPricingUC(pair.first.pageId, pair.second, smsMmsPrices)
        }
            .map { state ->
                when (state) {
                    is SmsPricingResult.Data -> MessagePricingState.Content(state.data)

                    is SmsPricingResult.Error -> MessagePricingState.Error(state.ex)
                }
            }
            .onEach { _messagePricingState.value = it }
            .launchIn(viewModelScope)

        // Because of flatMapConcat, a second page id is handled only after the first time zone
        // flow completes.
        loadBotTimeZoneIntent
            .asFlow()
            .flatMapConcat { botTimeZoneUC(it) }
            .onEach { botTimeZoneResult.safeOffer(it) }
            .launchIn(viewModelScope)

        // Deletions run one after another. The flow from deleteMessageUC is collected only to make
        // it run.
        deleteMessageIntent
            .filterNotNull()
            .flatMapConcat(deleteMessageUC::invoke)
            .launchIn(viewModelScope)

        // Resends are handled one after another in the same way as deletions. They are fed by the
        // Try again menu item.
        resendMessageIntent
            .filterNotNull()
            .flatMapConcat(resendMessageUC::invoke)
            .launchIn(viewModelScope)
    }

    /**
     * Stores the ids first, because the pipelines and handlers triggered below read them. The bot
     * time zone is requested before message observation starts, but messages reach the state only
     * once both have arrived.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun startObserve(conversationId: Conversation.Id, channelId: ChannelId) {
        this.conversationId = conversationId
        this.channelId = channelId

        // Read synchronously, once per call.
        val seenInfoItems = getSeenInfoItemsUC(conversationId.pageId)
        _infoItemSmsPaidFeatureSeen.value = seenInfoItems?.contains(InfoItemType.SMS_PAID_FEATURE)

        loadBotTimeZoneIntent.safeOffer(conversationId.pageId)

        // channelId is normalized here, as in the load and text-send calls.
        @Suppress("EXPERIMENTAL_API_USAGE")
        observeMessagesIntent.safeOffer(
            ObserveMessagesV2UC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                pinnedMessages = false,
            ),
        )

        // Starts conversation observation. Its flow, collected in init, feeds the phone info used
        // for pricing.
        observeConversationUC(conversationId)

        // Triggers SMS price observation; the Unit value itself carries nothing.
        observeConfigIntent.safeOffer()
    }

    /**
     * Pairs the given conversation id with the stored channelId, so startObserve must have run
     * first.
     */
    fun initSuggests(conversationId: Conversation.Id) {
        searchSuggestsUC.init(conversationId, channelId)
            .launchIn(viewModelScope)
    }

    /**
     * Requests a refresh load of the Earlier type. With a messageId, the limiter is that id's
     * limiter offset by plus(1L). Without one, Limiter.NULL is sent.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun initialPageMessages(
        conversationId: Conversation.Id,
        channelId: ChannelId,
        messageId: Message.Id? = null,
    ) {
        val params = LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = normalize(channelId),
            limiter = messageId?.toLimiter()?.plus(1L) ?: Limiter.NULL,
            limiterType = MessageLimiterType.Earlier,
            refresh = true,
        )

        initialPageIntent.safeOffer(params)
    }

    /**
     * Reports limiters.index, the number of pages loaded so far, with the scroll-up event. It then
     * requests an Earlier page from the current earlier limiter.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun earlierPageMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        val limiter = limiters.value.first
        analytics.trackDialogScrolledUp(conversationId.pageId, conversationId.userId, limiters.index)

        earlierPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = limiter,
                limiterType = MessageLimiterType.Earlier,
                refresh = false,
            ),
        )
    }

    /**
     * Requests a Later page from the current later limiter. Its result replaces only the later
     * limiter.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun laterPageMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        val limiter = limiters.value.second
        laterPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = limiter,
                limiterType = MessageLimiterType.Later,
                refresh = false,
            ),
        )
    }

    /**
     * Loads messages newer than the newest known one.
     * Will be ignored if user not on newest messages.
     */
    fun newMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        // Checked before newestMessageId, so nothing is requested while a later limiter is set.
        if (limiters.value.second != Limiter.NULL) {
            return
        }

        // Without an observed message there is no starting point, so nothing is requested.
        val id = newestMessageId ?: return

        // Unlike laterPageMessages, the limiter comes from the newest observed id and not from
        // limiters.
        laterPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = id.toLimiter(),
                limiterType = MessageLimiterType.Later,
                refresh = false,
            ),
        )
    }

    /**
     * Both checks are needed, because at index 0 no page has loaded and both limiters are still
     * NULL. Example: after one page with limiter L and backLimiter NULL, canLoadEarlier is true
     * and canLoadLater is false.
     */
    fun canLoadEarlier(): Boolean {
        val limiter = limiters.value.first
        return limiters.index > 0 && limiter != Limiter.NULL
    }

    /**
     * Read inside the message combine to set hasNext on each Data state.
     */
    fun canLoadLater(): Boolean {
        val limiter = limiters.value.second
        return limiters.index > 0 && limiter != Limiter.NULL
    }

    fun sendTextMessage(
        conversationId: Conversation.Id,
        sender: Sender,
        message: String,
        channelId: ChannelId,
    ) {
        // Analytics gets the raw channelId, while the send use case gets the normalized one.
        analytics.trackDialogInputBarSendMessage(conversationId.pageId, conversationId.userId, channelId)
        sendTextMessageUC(conversationId, sender, message, normalize(channelId), null)
    }

    fun sendImageMessage(conversationId: Conversation.Id, sender: Sender, channelId: ChannelId, imageUri: Uri) {
        analytics.trackDialogInputBarAttachPhoto(conversationId.pageId, conversationId.userId)
        // channelId is passed without normalize, unlike in sendTextMessage.
        sendImageMessageUC(conversationId, sender, channelId, imageUri)
    }

    fun sendFlowMessage(conversationId: Conversation.Id, message: String, flowNs: String, channelId: ChannelId) {
        sendFlowMessageUC(conversationId, message, flowNs, channelId)
    }

    fun markAsRead(conversationId: Conversation.Id) {
        markConversationAsReadUC(conversationId)
    }

    /**
     * Marks the info item as seen only when the state maps to an info type, which toInfoType does
     * only for SmsPaidFeature. The analytics event is sent for any non-null state, and a null
     * state does nothing.
     */
    fun actionPressed(conversationId: Conversation.Id, channelState: ChannelState?) {
        channelState
            ?.toInfoType()
            ?.let {
                markInfoItemAsSeenUC(MarkInfoItemAsSeenUC.Params(conversationId.pageId, it))
            }

        channelState?.let {
            analytics.trackEvent(
                Dialog.MessageInfoActionPressedEvent(
                    accountIdParam = conversationId.pageId.toAccountIdParam(),
                    typeParam = channelState.toTypeParam(),
                ),
            )
        }
    }

    /**
     * compareValues orders null below any value. Example: last message id 10 and last read 8 give
     * true. With no last message and a non-null last read, the comparison is negative, so the
     * result is false.
     */
    fun scrollDownPressed(conversation: Conversation) {
        val newerMessagesLoaded =
            compareValues(conversation.lastMessage?.id, conversation.lastReadByUserMessageId) > 0
        analytics.trackDialogScrollDownButton(conversation.id.pageId, conversation.id.userId, newerMessagesLoaded)
    }

    fun onMessageTextChanged(text: String) {
        // Blank text returns early, so the previous suggestions stay in place.
        if (text.isBlank()) {
            return
        }

        // Suggestions are searched synchronously and mapped with the stored channelId.
        val result = searchSuggestsUC(text)
            .map { it.toVs(channelId) }
            .asEvent()

        _suggestResult.value = result
    }

    /**
     * Only shortcuts that toCustomMenuArgs converts open the menu. Any other shortcut is logged.
     */
    fun onShortcutClicked(shortcut: Shortcut) {
        val args = shortcut.toCustomMenuArgs()
        if (args != null) {
            dispatchNavigation(
                ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction(),
            )
        } else {
            Timber.w("Unknown type of shortcut", "shortcut" to shortcut)
        }
    }

    /**
     * Actions of other types match no branch and are ignored.
     */
    fun onShortcutMenuItemSelected(action: Action) {
        when (action) {
            is GlobalAction.Mail -> {
                onMailSelected(action)
            }

            is GlobalAction.Call -> {
                onCallSelected(action)
            }

            is ShortcutAction.Copy -> {
                onCopyToClipboardSelected(action)
            }

            is ShortcutAction.AddToField -> {
                onAddFieldSelected(action)
            }
        }
    }

    /**
     * Opens the system field editor through a deeplink, passing the confirmed value and the value
     * it replaces for the stored conversation.
     */
    fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.systemFieldEdit,
                PrineNexParams(
                    value = result.value,
                    pageId = conversationId.pageId,
                    subscriberId = conversationId.userId,
                    valueToReplace = result.valueToReplace,
                ),
            ),
        )
    }

    /**
     * The snackbar text embeds the field title that toSnackTextValue picks for email or phone.
     */
    fun onReplaceChannelResult(sufBo: SufBo) {
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                R.string.shortcut_success_snack.toTextValueResource(
                    sufBo.toSnackTextValue(),
                ),
            ),
        )
    }

    /**
     * Setting an intent state flow starts the matching use case in init.
     */
    fun onSendMessageMenuItemSelected(action: SendMessageMenuAction) {
        when (action) {
            is SendMessageMenuAction.Delete -> {
                deleteMessageIntent.value = DeleteMessageUC.Params(
                    conversationId = conversationId,
                    messageId = action.messageId,
                )
            }

            is SendMessageMenuAction.TryAgain -> {
                // Resend also carries the stored channelId, which the delete params do not take.
                resendMessageIntent.value = action.messageId.let { messageId ->
                    ResendMessageUC.Params(
                        conversationId = conversationId,
                        messageId = messageId,
                        channelId = channelId,
                    )
                }
            }
        }
    }

    /**
     * Tracks analytics for the shortcut type first, then navigates to the replace confirmation.
     * Navigation happens only when toSufBo returns a value, which it does for phone and email.
     */
    private fun onAddFieldSelected(action: ShortcutAction.AddToField) {
        when (action.shortcut) {
            is Shortcut.Phone -> {
                val accountId = conversationId.pageId.toAccountIdParam()
                val subId = conversationId.userId.toSubIdParam()
                analytics.trackEvent(
                    com.mobile.analytics.event.Message.Phone.AddField.ClickedEvent(
                        accountIdParam = accountId,
                        subIdParam = subId,
                    ),
                )
            }

            is Shortcut.Email -> {
                analytics.trackMessageEmailAddFieldClicked(
                    pageId = conversationId.pageId,
                    userId = conversationId.userId,
                )
            }

            else -> {
                Timber.w("Add field: Unknown type of shortcut", "shortcut" to action.shortcut)
            }
        }

        action.shortcut.toSufBo()?.let { sufBo ->
            dispatchNavigation(
                ConversationTopFragmentDirections.navigateToConfirmChannelReplace(
                    ConfirmChannelReplaceParams(
                        conversationId.pageId,
                        conversationId.userId,
                        sufBo,
                    ),
                ).asNavigationAction(),
            )
        }
    }

    /**
     * Each mapper runs in the map step, so limiters change as a result arrives, before scan
     * applies the returned reducer. A Data result replaces the earlier limiter with result.limiter
     * and the later one with result.backLimiter, and it bumps the index. Example: index 0 becomes
     * 1, which enables canLoadEarlier if result.limiter is not NULL. Loading and Error replace the
     * whole state.
     */
    private fun toInitialPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> loading()

        is LoadResult.Data -> {
            limiters = IndexedValue(limiters.index + 1, result.limiter to result.backLimiter)
            // An empty first page turns any state into Empty. Otherwise the state is left for the
            // observed messages to fill.
            asIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> error(result.ex)
    }

    /**
     * Keeps the later limiter and replaces only the earlier one.
     */
    private fun toEarlierPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> earlierLoadingMore()

        is LoadResult.Data -> {
            val laterLimiter = limiters.value.second
            limiters = IndexedValue(limiters.index + 1, result.limiter to laterLimiter)
            earlierAsIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> earlierLoadMoreError(result.ex)
    }

    /**
     * Keeps the earlier limiter and replaces only the later one. Results requested by newMessages
     * also land here, so they advance the index and set the later limiter too.
     */
    private fun toLaterPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> laterLoadingMore()

        is LoadResult.Data -> {
            val earliestLimiter = limiters.value.first
            limiters = IndexedValue(limiters.index + 1, earliestLimiter to result.limiter)
            laterAsIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> laterLoadMoreError(result.ex)
    }

    /**
     * Passes the mail action to the view unchanged before tracking the click.
     */
    private fun onMailSelected(action: GlobalAction.Mail) {
        _actions.value = action.asEvent()

        analytics.trackMessageEmailNewMessageClicked(
            pageId = conversationId.pageId,
            userId = conversationId.userId,
        )
    }

    /**
     * Copies the shortcut's phone or email. Any other type emits nothing and is logged.
     */
    private fun onCopyToClipboardSelected(action: ShortcutAction.Copy) {
        when (val shortcut = action.shortcut) {
            is Shortcut.Phone -> {
                _actions.value = GlobalAction.CopyToClipboard(shortcut.phone).asEvent()
                val accountId = conversationId.pageId.toAccountIdParam()
                val subId = conversationId.userId.toSubIdParam()
                analytics.trackEvent(
                    com.mobile.analytics.event.Message.Phone.Copy.ClickedEvent(
                        accountIdParam = accountId,
                        subIdParam = subId,
                    ),
                )
            }

            is Shortcut.Email -> {
                _actions.value = GlobalAction.CopyToClipboard(shortcut.email).asEvent()
                analytics.trackMessageEmailCopyClicked(
                    pageId = conversationId.pageId,
                    userId = conversationId.userId,
                )
            }

            else -> {
                Timber.w("Copy to clipboard for unknown shortcut type", "shortcut" to action.shortcut)
            }
        }
    }

    /**
     * Passes the call action to the view unchanged and tracks the phone call click.
     */
    private fun onCallSelected(action: GlobalAction.Call) {
        _actions.value = action.asEvent()

        val accountId = conversationId.pageId.toAccountIdParam()
        val subId = conversationId.userId.toSubIdParam()
        analytics.trackEvent(
            com.mobile.analytics.event.Message.Phone.Call.ClickedEvent(
                accountIdParam = accountId,
                subIdParam = subId,
            ),
        )
    }

    /**
     * Only messages with ERROR delivery status open a menu. Its Try again and Delete items carry
     * the message id as the SendMessageMenuAction payloads that onSendMessageMenuItemSelected
     * handles. Any other status does nothing.
     */
    fun onAvatarClicked(state: MessageState) {
        when (state.deliveryStatus) {
            Message.DeliveryStatus.ERROR -> dispatchNavigation(
                ConversationTopFragmentDirections.navigateToMenu(
                    CustomMenuArgs(
                        resultKey = "message_menu",
                        items = listOf(
                            TextWithIconItemVs(
                                text = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                                payload = SendMessageMenuAction.TryAgain(state.messageId),
                                icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(ColorValue.NoColor),
                            ),
                            TextWithIconItemVs(
                                text = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                                payload = SendMessageMenuAction.Delete(state.messageId),
                                textColor = R.color.red,
                                icon = R.drawable.ic_delete.toImageValue(R.color.red.toColorValueResource()),
                            ),
                        ),
                    ),
                ).asNavigationAction(),
            )

            else -> Unit
        }
    }
}

/**
 * Same string as the resultKey literal used in onAvatarClicked.
 */
const val KEY_MESSAGE_MENU = "message_menu"

const val RESULT_SHORTCUTS_MENU = "shortcut_menu"

/**
 * Only the SMS paid feature state has an info item. Other states give null, so actionPressed marks
 * nothing for them.
 */
private fun ChannelState.toInfoType(): InfoItemType? = when (this) {
    is ChannelState.SmsPaidFeature -> InfoItemType.SMS_PAID_FEATURE
    else -> null
}

/**
 * The when is an expression without else, so it must cover every SufBo type, email and phone.
 */
private fun SufBo.toSnackTextValue(): TextValue {
    val resId = when (this) {
        is SufBo.Email -> R.string.profile_title_system_field_email
        is SufBo.Phone -> R.string.profile_title_system_field_phone
    }

    return resId.toTextValueResource()
}

/**
 * Used for the initial page. An empty page replaces the state with Empty, and a non-empty one
 * keeps it as it is.
 */
private fun asIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (empty) UiState.Empty else this
}

/**
 * Ignores the previous state, including any list already shown.
 */
private fun loading(): UiState.() -> UiState = {
    UiState.EmptyProgress
}

/**
 * Replaces any state, including a shown list, with EmptyError.
 */
private fun error(e: Throwable): UiState.() -> UiState = {
    UiState.EmptyError(e)
}

/**
 * Completes only an EarlierPageProgress. An empty page returns to Data with the same messages and
 * hasNext, which ends the spinner. A non-empty page stays in progress until data() replaces it
 * with the freshly observed list.
 */
private fun earlierAsIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (this is UiState.EarlierPageProgress) {
        if (empty) UiState.Data(messages, hasNext) else this
    } else {
        Timber.w("Unexpected state $this for next page data")
        this
    }
}

/**
 * Starts a spinner from Data, or retries from EarlierPageError. From Idle, Empty or a later-page
 * state, the request is logged and the state is kept.
 */
private fun earlierLoadingMore(): UiState.() -> UiState = {
    when (this) {
        is UiState.Data -> UiState.EarlierPageProgress(messages, hasNext)
        is UiState.EarlierPageError -> UiState.EarlierPageProgress(messages, hasNext)
        else -> {
            Timber.w("Unexpected state $this for loading next page")
            this
        }
    }
}

/**
 * An error applies only while the earlier page is loading, and it keeps the messages shown.
 */
private fun earlierLoadMoreError(e: Throwable): UiState.() -> UiState = {
    if (this is UiState.EarlierPageProgress) {
        UiState.EarlierPageError(messages, hasNext, e)
    } else {
        Timber.w("Unexpected state $this for next page error")
        this
    }
}

/**
 * Same rule as earlierAsIsOrEmpty, applied to LaterPageProgress.
 */
private fun laterAsIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (this is UiState.LaterPageProgress) {
        if (empty) UiState.Data(messages, hasNext) else this
    } else {
        Timber.w("Unexpected state $this for next page data")
        this
    }
}

/**
 * Same transitions as earlierLoadingMore for later pages. An earlier-page state is left unchanged.
 */
private fun laterLoadingMore(): UiState.() -> UiState = {
    when (this) {
        is UiState.Data -> UiState.LaterPageProgress(messages, hasNext)
        is UiState.LaterPageError -> UiState.LaterPageProgress(messages, hasNext)
        else -> {
            Timber.w("Unexpected state $this for loading next page")
            this
        }
    }
}

/**
 * Same rule as earlierLoadMoreError, applied to LaterPageProgress.
 */
private fun laterLoadMoreError(e: Throwable): UiState.() -> UiState = {
    if (this is UiState.LaterPageProgress) {
        UiState.LaterPageError(messages, hasNext, e)
    } else {
        Timber.w("Unexpected state $this for next page error")
        this
    }
}

/**
 * Reducer for each observed message list. pending covers both paging directions, whether in
 * progress or failed, so a fresh list ends them. Example: EarlierPageProgress holding 20 items,
 * followed by an observed list of 40, becomes Data with 40 items.
 */
private fun data(messages: List<Message>, hasLater: Boolean, btz: BotTimeZone): UiState.() -> UiState = {
    val pending = this is UiState.LaterPageProgress
        || this is UiState.LaterPageError
        || this is UiState.EarlierPageProgress
        || this is UiState.EarlierPageError

    when {
        // From any state without a list, an empty observed list gives Empty rather than Data with
        // no items.
        this is UiState.Idle || this is UiState.Empty || this is UiState.EmptyProgress || this is UiState.EmptyError -> {
            if (messages.isEmpty()) {
                UiState.Empty
            } else {
                UiState.Data(messages.map { it.mapToUiItem(btz) }, hasLater)
            }
        }
        // Paged and loaded states are replaced by the freshly mapped list
        pending || this is UiState.Data -> {
            UiState.Data(messages.map { it.mapToUiItem(btz) }, hasLater)
        }
        else -> {
            // Reached only for a UiState type that none of the branches names.
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * General maps to Idle, Empty to null and Data to its price. Any other result throws.
 */
fun SmsPricingResult.toUiState(): MessagePricingState? {
    return when {
        this == SmsPricingResult.General -> MessagePricingState.Idle
        this == SmsPricingResult.Empty -> null
        this is SmsPricingResult.Data -> MessagePricingState.Data(price)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Only phone and email shortcuts carry a system field value. Others give null, which skips
 * navigation in onAddFieldSelected.
 */
fun Shortcut.toSufBo(): SufBo? {
    return when (this) {
        is Shortcut.Phone -> SufBo.Phone(phone)
        is Shortcut.Email -> SufBo.Email(email)
        else -> null
    }
}

/**
 * Order matters: VisitorLinked is checked before the broader SystemPayload, because the first
 * matching branch wins. For outgoing text, image, gif, file and unknown payloads, the NOTE type
 * selects the note item. Payload types without a dedicated item are shown through unknown or text
 * items built from their fields.
 */
private fun Message.mapToUiItem(botTimeZone: BotTimeZone): MessageItem {
    val payload: Payload = payload
    // Ids are converted to strings for the list items.
    val id = id.asStringId()
    val sent = timestamp
    val status = deliveryStatus

    // Only system items receive the bot time zone. Incoming items get no delivery status or
    // sender.
    return when (payload) {
        is SystemPayload.VisitorLinked -> SystemMessageLinkedItem(id, payload, sent)
        is SystemPayload -> SystemMessageItem(id, payload, botTimeZone, sent)
        is InPayload.Text -> InTextMessageItem(id, payload, sent)
        is InPayload.Sms -> InSmsMessageItem(id, payload, sent)
        is InPayload.Image -> InImageMessageItem(id, payload, sent)
        is InPayload.Audio -> InAudioMessageItem(id, payload, sent)
        is InPayload.Video -> InVideoMessageItem(id, payload, sent)
        is InPayload.Fallback -> InFallbackMessageItem(id, payload, sent)
        is InPayload.Product -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.Products -> InProductsMessageItem(id, payload)
        is InPayload.StoryReply -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.StoryMention -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.PostShare -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.File -> InUnknownMessageItem(id, InPayload.Unknown("file"), sent)
        is InPayload.Location -> InUnknownMessageItem(id, InPayload.Unknown("location"), sent)
        is InPayload.Unknown -> InUnknownMessageItem(id, payload, sent)
        is OutPayload.Text -> if (type == Message.Type.NOTE) {
            OutTextNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutTextMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Image -> if (type == Message.Type.NOTE) {
            OutImageNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutImageMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Gif -> if (type == Message.Type.NOTE) {
            OutGifNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutGifMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.File -> if (type == Message.Type.NOTE) {
            OutFileNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutFileMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Sms -> OutSmsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Mms -> OutMmsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Card -> OutCardMessageItem(id, payload, status, sender, sent)
        is OutPayload.Cards -> OutCardsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Question -> OutQuestionMessageItem(id, payload, status, sender, sent)
        is OutPayload.OtnRequest -> OutOtnRequestMessageItem(id, payload, status, sender, sent)
        is OutPayload.ContextCard -> OutContextCardMessageItem(id, payload, status, sender, sent)
        is OutPayload.ContextCards -> OutContextCardsMessageItem(id, payload, status, sender, sent)
        is OutPayload.WhatsappTemplate -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("Template:name=${payload.name},body=${payload.body}"), status, sender, sent)
        is OutPayload.WhatsappList -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("List message:body=${payload.body}"), status, sender, sent)
        is OutPayload.StoryReply -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.StoryMention -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.PostShare -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.Audio -> OutTextMessageItem(id, OutPayload.Text(text = "AUDIO"), status, sender, sent)
        is OutPayload.Unknown -> if (type == Message.Type.NOTE) {
            OutUnknownNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutUnknownMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Location -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("Location:lat=${payload.latitude},lng=${payload.longitude},name=${payload.name},address=${payload.address}"), status, sender, sent)
        is UnknownPayload -> UnknownMessageItem(id, payload, sent)
    }
}
