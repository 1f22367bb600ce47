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
     * conversationId and channelId are lateinit; startObserve must run before any method that
     * reads them (suggests, shortcuts, channel replace, delete, resend), or the read throws.
     */
    private lateinit var conversationId: Conversation.Id
    private lateinit var channelId: ChannelId
    private var newestMessageId: Message.Id? = null

    // loading limiters order: [earlier; later]
    // index means how many pages that are loaded
    // initially both limiters are NULL and index is 0
    private var limiters: IndexedValue<Pair<Limiter, Limiter>> = IndexedValue(0, Limiter.NULL to Limiter.NULL)

    private val observeMessagesIntent = ConflatedBroadcastChannel<ObserveMessagesV2UC.Params>()
    private val initialPageIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()
    private val earlierPageLoadMoreIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()

    @Suppress("EXPERIMENTAL_API_USAGE")
    private val laterPageLoadMoreIntent = ConflatedBroadcastChannel<LoadMessagesUC.Params>()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val observeConfigIntent = ConflatedBroadcastChannel<Unit>()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val loadBotTimeZoneIntent = ConflatedBroadcastChannel<Page.Id>()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val botTimeZoneResult = ConflatedBroadcastChannel<BotTimeZone>()

    private val deleteMessageIntent = MutableStateFlow<DeleteMessageUC.Params?>(null)
    private val resendMessageIntent = MutableStateFlow<ResendMessageUC.Params?>(null)

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private val _messagePricingState = MutableLiveData<MessagePricingState>()
    val messagePricingState: LiveData<MessagePricingState> = _messagePricingState

    private val _conversationPhoneInfo = ConflatedBroadcastChannel<Pair<Conversation.Id, String>>()
    private val _smsMmsPrices = ConflatedBroadcastChannel<List<SmsPricing>>()

    private val _suggestResult = MutableLiveData<Event<List<SuggestVs>>>()
    val suggestResult: LiveData<Event<List<SuggestVs>>> = _suggestResult

    private val _infoItemSmsPaidFeatureSeen = MutableLiveData<Boolean>()
    val infoItemSmsPaidFeatureSeen: LiveData<Boolean> = _infoItemSmsPaidFeatureSeen

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    init {
        // Every upstream item is a reducer, not a state. Observed messages and page loads are
        // merged, then folded over the previous UiState.
        merge(
            combine(
                observeMessagesIntent
                    .asFlow()
                    .take(1)
                    .flatMapConcat(observeMessagesUC::invoke),
                botTimeZoneResult.asFlow(),
            ) { messages, botTimeZone ->
                newestMessageId = messages.firstOrNull()?.id
                // Runs on every message emission once a bot time zone is also known; until both
                // sources have emitted, no message state reaches the UI. newestMessageId is cached
                // here so newMessages can page forward from the first message of the list.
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

        markConversationAsReadUC.flow
            .launchIn(viewModelScope)

        // distinctUntilChanged keeps pricing from reloading when the conversation emits for
        // reasons other than an id or phone change.
        observeConversationUC.flow
            .map { Pair(it.id, it.phone) }
            .distinctUntilChanged()
            .onEach { _conversationPhoneInfo.safeOffer(it) }
            .launchIn(viewModelScope)

        observeConfigIntent
            .asFlow()
            .flatMapConcat {
                observeSmsPricesUC()
            }
            .onEach { _smsMmsPrices.safeOffer(it) }
            .launchIn(viewModelScope)

        // Pricing is computed only after both the price list and the phone info have emitted. It
        // is recomputed when either one changes.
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

        loadBotTimeZoneIntent
            .asFlow()
            .flatMapConcat { botTimeZoneUC(it) }
            .onEach { botTimeZoneResult.safeOffer(it) }
            .launchIn(viewModelScope)

        // A StateFlow skips a value equal to the current one, so setting the same delete params
        // again does not start another delete. The initial null is filtered out.
        deleteMessageIntent
            .filterNotNull()
            .flatMapConcat(deleteMessageUC::invoke)
            .launchIn(viewModelScope)

        // Same conflation as deletes: an equal resend request in a row is not re-emitted.
        resendMessageIntent
            .filterNotNull()
            .flatMapConcat(resendMessageUC::invoke)
            .launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun startObserve(conversationId: Conversation.Id, channelId: ChannelId) {
        this.conversationId = conversationId
        this.channelId = channelId

        val seenInfoItems = getSeenInfoItemsUC(conversationId.pageId)
        // With no stored seen items the LiveData gets null, not false.
        _infoItemSmsPaidFeatureSeen.value = seenInfoItems?.contains(InfoItemType.SMS_PAID_FEATURE)

        // The bot time zone gates the message list in the combine above, so this request must go
        // out for messages to appear.
        loadBotTimeZoneIntent.safeOffer(conversationId.pageId)

        @Suppress("EXPERIMENTAL_API_USAGE")
        observeMessagesIntent.safeOffer(
            ObserveMessagesV2UC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                pinnedMessages = false,
            ),
        )

        // Starts the conversation stream observed in init. That stream feeds the phone info used
        // for SMS pricing.
        observeConversationUC(conversationId)

        // Triggers the SMS price observation. Pricing output also needs the conversation phone
        // info.
        observeConfigIntent.safeOffer()
    }

    fun initSuggests(conversationId: Conversation.Id) {
        // The conversationId comes from the argument, but channelId is the one stored by
        // startObserve.
        searchSuggestsUC.init(conversationId, channelId)
            .launchIn(viewModelScope)
    }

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
            requestLimiterType = MessageLimiterType.Earlier,
            initialPage = true,
        )

        initialPageIntent.safeOffer(params)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun earlierPageMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        val limiter = limiters.value.first
        // The index sent is the number of pages loaded so far.
        analytics.trackDialogScrolledUp(conversationId.pageId, conversationId.userId, limiters.index)

        earlierPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = limiter,
                requestLimiterType = MessageLimiterType.Earlier,
                initialPage = false,
            ),
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun laterPageMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        val limiter = limiters.value.second
        laterPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = limiter,
                requestLimiterType = MessageLimiterType.Later,
                initialPage = false,
            ),
        )
    }

    /**
     * Loads messages newer than the newest known one.
     * Will be ignored if user not on newest messages.
     */
    fun newMessages(conversationId: Conversation.Id, channelId: ChannelId) {
        // A non-null later limiter means later pages are still unloaded, so the list is not at the
        // newest messages and a forward load from newestMessageId would leave a gap.
        if (limiters.value.second != Limiter.NULL) {
            return
        }

        // Nothing is requested before the observed list has produced at least one message.
        val id = newestMessageId ?: return

        laterPageLoadMoreIntent.safeOffer(
            LoadMessagesUC.Params(
                conversationId = conversationId,
                channelId = normalize(channelId),
                limiter = id.toLimiter(),
                requestLimiterType = MessageLimiterType.Later,
                initialPage = false,
            ),
        )
    }

    /**
     * False before any page has loaded (index 0) and once the earlier side has reached its end
     * (Limiter.NULL).
     */
    fun canLoadEarlier(): Boolean {
        val limiter = limiters.value.first
        return limiters.index > 0 && limiter != Limiter.NULL
    }

    /**
     * Same rule for the later side; this is also read inside the message reducer, so it reflects
     * limiters at the time messages emit.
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
        analytics.trackDialogInputBarSendMessage(conversationId.pageId, conversationId.userId, channelId)
        sendTextMessageUC(conversationId, sender, message, normalize(channelId), null)
    }

    fun sendImageMessage(conversationId: Conversation.Id, sender: Sender, channelId: ChannelId, imageUri: Uri) {
        analytics.trackDialogInputBarAttachPhoto(conversationId.pageId, conversationId.userId)
        sendImageMessageUC(conversationId, sender, channelId, imageUri)
    }

    fun sendFlowMessage(conversationId: Conversation.Id, message: String, flowNs: String, channelId: ChannelId) {
        sendFlowMessageUC(conversationId, message, flowNs, channelId)
    }

    fun markAsRead(conversationId: Conversation.Id) {
        markConversationAsReadUC(conversationId)
    }

    fun actionPressed(conversationId: Conversation.Id, channelState: ChannelState?) {
        // Marks the info item as seen only when the channel state maps to an info type. Analytics
        // is sent for any non-null state.
        channelState
            .toInfoType()
            ?.let {
                markInfoItemAsSeenUC(MarkInfoItemAsSeenUC.Params(conversationId.pageId, it))
            }

        channelState?.let {
            analytics.trackEvent(
                Dialog.MessageInfoActionPressedEvent(
                    accountId = conversationId.pageId.toAccountIdParam(),
                    type = channelState.toTypeParam(),
                ),
            )
        }
    }

    fun scrollDownPressed(conversation: Conversation) {
        val newerMessagesLoaded =
            compareValues(conversation.lastMessage?.id, conversation.lastReadByUserMessageId) > 0
        analytics.trackDialogScrollDownButton(conversation.id.pageId, conversation.id.userId, newerMessagesLoaded)
    }

    fun onMessageTextChanged(text: String) {
        // Blank text leaves the previous suggest result in place instead of clearing it.
        if (text.isBlank()) {
            return
        }

        val result = searchSuggestsUC(text)
            .map { it.toVs(channelId) }
            .asEvent()

        _suggestResult.value = result
    }

    fun onShortcutClicked(shortcut: Shortcut) {
        val args = shortcut.toCustomMenuArgs()
        if (args != null) {
            dispatchNavigation(
                ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction(),
            )
        } else {
            // Shortcuts without menu args are logged and otherwise ignored.
            Timber.w("Unknown type of shortcut", "shortcut" to shortcut)
        }
    }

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

    fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.systemFieldEdit,
                PrineNexParams(
                    phoneOrEmail = result.value,
                    pageId = conversationId.pageId,
                    userId = conversationId.userId,
                    valueToReplace = result.valueToReplace,
                ),
            ),
        )
    }

    fun onReplaceChannelResult(sufBo: SufBo) {
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                R.string.shortcut_success_snack.toTextValueResource(
                    sufBo.toSnackTextValue(),
                ),
            ),
        )
    }

    fun onSendMessageMenuItemSelected(action: SendMessageMenuAction) {
        when (action) {
            is SendMessageMenuAction.Delete -> {
                deleteMessageIntent.value = DeleteMessageUC.Params(
                    conversationId = conversationId,
                    messageId = action.messageId,
                )
            }

            is SendMessageMenuAction.TryAgain -> {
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

    private fun onAddFieldSelected(action: ShortcutAction.AddToField) {
        when (action.shortcut) {
            is Shortcut.Phone -> {
                val accountId = conversationId.pageId.toAccountIdParam()
                val subId = conversationId.userId.toSubIdParam()
                analytics.trackEvent(
                    com.mobile.analytics.event.Message.Phone.AddField.ClickedEvent(
                        accountId = accountId,
                        subId = subId,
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

        // The analytics event above is still sent when the shortcut gives no SufBo; only the
        // navigation is skipped.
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
     * limiters is updated when the load result is mapped, before the returned reducer is applied
     * to the state.
     */
    private fun toInitialPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> loading()

        is LoadResult.Data -> {
            // The initial page replaces both limiters: result.limiter becomes the earlier side and
            // result.backLimiter the later side. The index grows by one, so after the first page
            // it is 1 and canLoadEarlier or canLoadLater depend only on the limiters.
            limiters = IndexedValue(limiters.index + 1, result.limiter to result.backLimiter)
            asIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> error(result.ex)
    }

    private fun toEarlierPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> earlierLoadingMore()

        is LoadResult.Data -> {
            val laterLimiter = limiters.value.second
            // An earlier page moves only the earlier limiter; the later limiter is kept as it was.
            limiters = IndexedValue(limiters.index + 1, result.limiter to laterLimiter)
            earlierAsIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> earlierLoadMoreError(result.ex)
    }

    private fun toLaterPageUiState(result: LoadResult): UiState.() -> UiState = when (result) {
        LoadResult.Loading -> laterLoadingMore()

        is LoadResult.Data -> {
            val earliestLimiter = limiters.value.first
            // A later page moves only the later limiter; the earlier limiter is kept as it was.
            limiters = IndexedValue(limiters.index + 1, earliestLimiter to result.limiter)
            laterAsIsOrEmpty(result.messageCount == 0)
        }

        is LoadResult.Error -> laterLoadMoreError(result.ex)
    }

    private fun onMailSelected(action: GlobalAction.Mail) {
        _actions.value = action.asEvent()

        analytics.trackMessageEmailNewMessageClicked(
            pageId = conversationId.pageId,
            userId = conversationId.userId,
        )
    }

    private fun onCopyToClipboardSelected(action: ShortcutAction.Copy) {
        when (val shortcut = action.shortcut) {
            is Shortcut.Phone -> {
                _actions.value = GlobalAction.CopyToClipboard(shortcut.phone).asEvent()
                val accountId = conversationId.pageId.toAccountIdParam()
                val subId = conversationId.userId.toSubIdParam()
                analytics.trackEvent(
                    com.mobile.analytics.event.Message.Phone.Copy.ClickedEvent(
                        accountId = accountId,
                        subId = subId,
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

    private fun onCallSelected(action: GlobalAction.Call) {
        _actions.value = action.asEvent()

        val accountId = conversationId.pageId.toAccountIdParam()
        val subId = conversationId.userId.toSubIdParam()
        analytics.trackEvent(
            com.mobile.analytics.event.Message.Phone.Call.ClickedEvent(
                accountId = accountId,
                subId = subId,
            ),
        )
    }

    fun onAvatarClicked(state: MessageState) {
        // The retry/delete menu opens only for messages that failed to deliver; other statuses
        // ignore the tap.
        when (state.deliveryStatus) {
            Message.DeliveryStatus.ERROR -> dispatchNavigation(
                ConversationTopFragmentDirections.navigateToMenu(
                    CustomMenuArgs(
                        type = "message_menu",
                        menu = listOf(
                            TextWithIconItemVs(
                                text = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                                action = SendMessageMenuAction.TryAgain(state.messageId),
                                icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(ColorValue.NoColor),
                            ),
                            TextWithIconItemVs(
                                text = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                                action = SendMessageMenuAction.Delete(state.messageId),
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
