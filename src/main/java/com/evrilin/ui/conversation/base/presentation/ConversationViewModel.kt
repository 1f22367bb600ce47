/*
 * Drives the conversation screen: it holds the current page and conversation, derives the app bar
 * state, runs toolbar and quick-action commands, and reports their outcomes. getPage and
 * getConversation pass ids to the same use cases whose flows the init block already collects, so
 * data lands in _page, _conversation and _appBar. Commands read the conversation id from the
 * conversation LiveData; those that call a use case or navigate with conversation data do nothing
 * until a conversation has loaded, while the ones that only open a dialog still open it and skip
 * their analytics. Outcomes go out as asEvent-wrapped LiveData values or through
 * dispatchNavigation. Dialog-open analytics are sent once, after onDialogOpened, when
 * conversation, page and SMS pricing each have a value.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Conversation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SmsPricing
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.ChangeConversationStatusUC
import com.evrilin.domain.usecase.LoadConversationUC
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC
import com.evrilin.domain.usecase.PauseAutomationUC
import com.evrilin.domain.usecase.ResumeAutomationUC
import com.evrilin.domain.usecase.UnassignUC
import com.evrilin.domain.usecase.UnsubscribeUC
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.domain.usecase.observe.ObserveConversationUC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.appbar.ConversationAppBarVs
import com.evrilin.ui.conversation.quickactions.QuickAction
import com.evrilin.ui.livechat3.conversation.presentation.SystemMessagesVisibility
import com.evrilin.ui.livechat3.conversation.toShareLink
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams
import com.evrilin.util.Result
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.evrilin.ui.conversation.base.trackDialogOpen
import com.evrilin.ui.conversation.base.trackDialogTitleUserProfileOpened
import com.evrilin.ui.conversation.base.trackQuickActionsMarkThreadAsUnreadClicked
import com.evrilin.ui.conversation.base.trackSubParentUnsubscribe
import com.evrilin.ui.conversation.base.trackDialogTitleOpen
import com.evrilin.ui.conversation.base.trackDialogTitleDone
import com.evrilin.ui.conversation.base.trackActionSheetUnsubscribe
import com.evrilin.ui.conversation.quickactions.trackActionSheetPauseAutomation
import com.evrilin.ui.conversation.quickactions.trackActionSheetTimePeriod
import com.evrilin.ui.conversation.quickactions.trackActionSheetResumeAutomation
import com.evrilin.ui.conversation.quickactions.trackActionSheetUnassign
import com.evrilin.ui.conversation.quickactions.trackActionSheetTags
import com.evrilin.ui.conversation.quickactions.trackActionSheetSeqs
import com.evrilin.ui.conversation.quickactions.trackActionSheetFields
import com.evrilin.ui.conversation.quickactions.trackActionSheetAssignToMe
import com.evrilin.ui.conversation.quickactions.trackDialogMenuShareThreadClicked
import com.evrilin.ui.conversation.assign.trackActionSheetChatAgentSelected
import com.evrilin.ui.livechat2.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat3.conversation.presentation.trackDialogShowSystemMessagesClicked
import com.evrilin.ui.livechat3.conversation.presentation.trackDialogHideSystemMessagesClicked
import com.evrilin.util.Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Same string as the key passed when the unsubscribe alert is shown in onUnsubscribeBtnClicked, so
 * a result listener can match on this constant.
 */
const val RESULT_DIALOG_UNSUBSCRIBE_CHANNEL = "dialog_unsubscribe"

/**
 * Flips OPENED and CLOSED; the when is exhaustive, so a new status value has to be handled here
 * before this compiles.
 */
internal fun Conversation.Status.toggle(): Conversation.Status {
    return when (this) {
        Conversation.Status.OPENED -> Conversation.Status.CLOSED
        Conversation.Status.CLOSED -> Conversation.Status.OPENED
    }
}

/**
 * A null manager or a blank name gives "unassigned"; an id equal to myId gives "assigned to me";
 * otherwise the name is shown. For example, with id "7", name "Ann" and myId "7" the result is
 * "assigned to me", and with myId "3" it is "assigned to Ann".
 */
fun AssignedManagerBo?.asCaption(myId: String?): TextValue2 {
    return this
        ?.takeIf { !it.name.isNullOrBlank() }
        ?.let { assignedManager ->
            if (assignedManager.id == myId) {
                R.string.conversation_assigned_to_me.toTextValueResource()
            } else {
                R.string.conversation_assigned_to.toTextValueResource(assignedManager.name.orEmpty().toTextValueChars())
            }
        }
        ?: R.string.conversation_unassigned.toTextValueResource()
}

/**
 * markConversationAsReadUC is not kept as a field; its flow is only launched once in init.
 */
@ExperimentalCoroutinesApi
class ConversationViewModel @Inject constructor(
    private val observePageUC: ObservePageUC,
    private val loadConversationUC: LoadConversationUC,
    private val observeConversationUC: ObserveConversationUC,
    private val changeConversationStatusUC: ChangeConversationStatusUC,
    markConversationAsReadUC: MarkConversationAsReadUC,
    private val markConversationAsUnreadUC: MarkConversationAsUnreadUC,
    private val pauseAutomationUC: PauseAutomationUC,
    private val resumeAutomationUC: ResumeAutomationUC,
    private val assignToManagerUC: AssignToManagerUC,
    private val unassignUC: UnassignUC,
    private val unsubscribeUC: UnsubscribeUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val analytics: Analytics,
    private val observeSmsPricesUC: ObserveSmsPricesUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val prefs: UserPrefs
) : BaseViewModel() {

    /**
     * True while a status change is in Loading, and onToggleStatusClick drops taps while it is
     * set.
     */
    private var isPendingToolbarAction = false

    /**
     * Keeps only the latest id and flag pair, so onChannelsChanged can resend its current value.
     */
    private val loadIntent = ConflatedBroadcastChannel<Pair<Conversation.Id, Boolean>>()
    /**
     * Each triple becomes one unsubscribe request; flatMapConcat in init runs these requests one
     * after another, never in parallel.
     */
    private val unsubscribeFromChannelIntent =
        ConflatedBroadcastChannel<Triple<Page.Id, User.Id, ChannelId>>()
    /**
     * Carries the active channel id from onDialogOpened into the dialog-open analytics chain.
     */
    private val dialogOpenedFlow = ConflatedSharedFlow<ChannelId?>()
    /**
     * Set by onChannelSelected; onShareThreadClick does nothing while this is null.
     */
    private val currentChannelId = MutableStateFlow<ChannelId?>(null)

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page> get() = _page

    /**
     * Holds Data from the observe flow or Error from a failed load, and every command reads the
     * current conversation from here.
     */
    private val _conversation = MutableLiveData<ContentBo<Conversation>>()
    val conversation: LiveData<ContentBo<Conversation>> get() = _conversation

    /**
     * Its last value is read back by getValueOrNull so that a status change can copy it with a new
     * status.
     */
    private val _appBar = ConflatedSharedFlow<ConversationAppBarVs>()
    val appBar: Flow<ConversationAppBarVs> get() = _appBar

    private val _unsubscribeStatusResult = MutableLiveData<Event<ContentBo<Any>>>()
    val unsubscribeStatusResult: LiveData<Event<ContentBo<Any>>> get() = _unsubscribeStatusResult

    private val _unAssignStatusResult = MutableLiveData<Event<Result<Unit>>>()
    val unAssignStatusResult: LiveData<Event<Result<Unit>>> get() = _unAssignStatusResult

    private val _assignToManagerResult = MutableLiveData<Event<Result<Unit>>>()
    val assignToManagerResult: LiveData<Event<Result<Unit>>> get() = _assignToManagerResult

    private val _pauseAutomationResult = MutableLiveData<Event<Result<Unit>>>()
    val pauseAutomationResult: LiveData<Event<Result<Unit>>> get() = _pauseAutomationResult

    private val _resumeAutomationResult = MutableLiveData<Event<Result<Unit>>>()
    val resumeAutomationResult: LiveData<Event<Result<Unit>>> get() = _resumeAutomationResult

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> get() = _state

    private val _showQuickActionsDialog = MutableLiveData<Event<ChannelId>>()
    val showQuickActionsDialog: LiveData<Event<ChannelId>> get() = _showQuickActionsDialog

    private val _showPauseAutomationIntervalsDialog = MutableLiveData<Event<Unit>>()
    val showPauseAutomationIntervalsDialog: LiveData<Event<Unit>> get() = _showPauseAutomationIntervalsDialog

    private val _showAssignToManagerDialog = MutableLiveData<Event<Unit>>()
    val showAssignToManagerDialog: LiveData<Event<Unit>> get() = _showAssignToManagerDialog

    /**
     * Starts as Visible until onSystemMessagesVisibilityChange sets it.
     */
    private val _systemMessagesVisibilityState =
        MutableStateFlow(SystemMessagesVisibility.Visible)
    val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        _systemMessagesVisibilityState.asStateFlow()

    /**
     * These collections start when the view model is built and run in viewModelScope until it is
     * cleared.
     */
    init {
        val pageFlow = observePageUC.observe()
        pageFlow
            .onEach { _page.value = it }
            .launchIn(viewModelScope)

        val conversationFlow = observeConversationUC.flow
        conversationFlow
            .onEach { conversation ->
                _conversation.value = ContentBo.Data(conversation)
                // A missing avatar becomes an empty string, and the conversation counts as paused
                // whenever automationPausedUntilMs is above 0 (0 means not paused, any positive
                // value means paused); this value is not compared with the current time.
                _appBar.tryEmit(
                    ConversationAppBarVs(
                        avatarUrl = conversation.user.avatarUrl ?: "",
                        name = conversation.user.name,
                        assignee = conversation.assignedManager.asCaption(prefs.myId),
                        isPaused = conversation.automationPausedUntilMs > 0,
                        status = ContentBo.Data(conversation.status)
                    )
                )
            }
            .launchIn(viewModelScope)

        // flatMapConcat waits for one unsubscribe flow to finish before it starts the next; each
        // result is published once as an event.
        unsubscribeFromChannelIntent.asFlow()
            .flatMapConcat { (pageId, userId, channelId) ->
                unsubscribeUC(pageId, userId, channelId)
            }
            .onEach { _unsubscribeStatusResult.value = it.asEvent() }
            .launchIn(viewModelScope)

        // The outcome of unassign() arrives through this flow, not from the call itself; the same
        // holds for the next three use cases.
        unassignUC.flow.onEach { _unAssignStatusResult.value = it.asEvent() }.launchIn(viewModelScope)

        assignToManagerUC.flow.onEach { _assignToManagerResult.value = it.asEvent() }.launchIn(viewModelScope)

        pauseAutomationUC.flow.onEach { _pauseAutomationResult.value = it.asEvent() }.launchIn(viewModelScope)

        resumeAutomationUC.flow.onEach { _resumeAutomationResult.value = it.asEvent() }.launchIn(viewModelScope)

        // Successful loads are not written here, because _conversation receives data from the
        // observe flow above; only a load error replaces it with an Error.
        loadIntent.asFlow()
            .flatMapConcat {
                val (conversationId, openedFromSearch) = it
                loadConversationUC(conversationId)
            }
            .onContentError { _conversation.value = ContentBo.Error(it) }
            .launchIn(viewModelScope)


        // Collected only to keep the mark-as-read flow running for the view model's lifetime; its
        // values are not used.
        markConversationAsReadUC.flow.launchIn(viewModelScope)

        // Null once the SMS paid feature info item has been seen for the page
        val loadSmsPricingStatusFlow = conversationFlow.combine(
            observeSmsPricesUC.invoke(),
        ) { conversation: Conversation, smsPrices: List<SmsPricing> ->
           val result = loadSmsPricingUC.invoke(
                pageId = conversation.id.pageId,
                phoneCountryCode = conversation.user.phoneCountryCode,
                prices = smsPrices
            )
            // Seen items are looked up again for every new conversation or price list. Pricing is
            // still computed even when the result is dropped.
            val showedCaptions = infoItemsRepository.getSeenInfoItems(
                pageId = conversation.id.pageId,
            )
            // Comparing with true treats a null list like an empty one. For example, seen items of
            // {SMS_PAID_FEATURE} give null, and null or an empty list give the pricing result.
            if (showedCaptions?.contains(InfoItemType.SMS_PAID_FEATURE) == true) {
                null
            } else {
                result
            }
        }

        // flatMapLatest drops the previous combination when a new channel id arrives, and combine
        // waits until all three flows have emitted. take(1) then ends the chain after the first
        // value, so dialog-open analytics are sent at most once per view model.
        dialogOpenedFlow.flatMapLatest { channelId ->
            combine(
                conversationFlow,
                pageFlow,
                loadSmsPricingStatusFlow
            ) { conversation, page, loadSmsPricingStatus ->
                DialogOpenedResult(
                    channelId = channelId,
                    conversation = conversation,
                    page = page,
                    smsPricingResult = loadSmsPricingStatus,
                )
            }
        }.take(1)
            .onEach {
                // The active channel is null when channelId is null or matches none of the
                // conversation's channels.
                analytics.trackDialogOpen(
                    page = it.page,
                    userId = it.conversation.id.userId,
                    channels = it.conversation.channels,
                    activeChannel = it.conversation.channels.find { channel ->
                        channel.id == it.channelId
                    },
                    smsPricingResult = it.smsPricingResult,
                    status = it.conversation.status,
                    assignee = it.conversation.assignedManager,
                    // this conversation model carries no labels
                    labelIds = emptyList(),
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts observing the conversation first, then queues the load; load errors show up in
     * conversation as Error.
     */
    fun getConversation(conversationId: Conversation.Id, openedFromSearch: Boolean = false) {
        observeConversationUC(conversationId)
        loadIntent.safeOffer(conversationId to openedFromSearch)
    }

    /**
     * The page then arrives through the page flow collected in init and lands in page.
     */
    fun getPage(pageId: Page.Id) {
        observePageUC(pageId)
    }

    /**
     * Does nothing until a conversation has loaded, and passes the loaded user into the profile
     * deeplink params.
     */
    fun onContactClick() {
        val conversation = conversation.value?.getValueOrNull() ?: return
        analytics.trackDialogTitleUserProfileOpened(conversation.id.pageId, conversation.id.userId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.contact,
                params = UserProfileParams(
                    conversation.id.pageId,
                    conversation.id.userId,
                    conversation.user
                )
            )
        )
    }

    /**
     * Changes the status only when no change is pending and a conversation has loaded. The app bar
     * shows Loading while the change runs; on error it restores the old status and shows a failure
     * snackbar; closing successfully shows a snackbar and navigates back.
     */
    fun onToggleStatusClick() {
        if (isPendingToolbarAction) return

        val conversation = conversation.value?.getValueOrNull() ?: return
        val status = conversation.status
        // Tracking uses the status before the toggle, so tapping on an OPENED conversation sends
        // the "open" title event.
        onToolbarActionClickedTrackEvents(status, conversation.id)

        // For example, OPENED becomes CLOSED, so a success here ends with a snackbar and a back
        // navigation.
        val newStatus = status.toggle()
        changeConversationStatusUC(
            ChangeConversationStatusUC.Params(
                conversationId = conversation.id,
                status = newStatus
            )
        ).spread(intervalMillis = 500)
            .onEach { isPendingToolbarAction = it is ContentBo.Loading }
            .onContentError { _appBar.getValueOrNull()?.let { appBar ->
                _appBar.tryEmit( appBar.copy(status = ContentBo.Data(status)))
            } }
            .onContentLoading { _appBar.getValueOrNull()?.let { appBar ->
                _appBar.tryEmit( appBar.copy(status = ContentBo.Loading))
            } }
            .onContentData {
                // Only a successful close leaves the screen; a successful reopen adds no
                // navigation here.
                if (newStatus == Conversation.Status.CLOSED) {
                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(
                            textValueResource(R.string.change_conversation_status_success)
                        )
                    )
                    dispatchNavigation(GlobalNavigationAction.Back)
                }
            }.onContentError {
                // Both error handlers run: the one above restores the app bar, and this one shows
                // a message chosen by the target status, so a failed close shows the close failure
                // text.
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        textValueResource(
                            when (newStatus) {
                                Conversation.Status.OPENED -> R.string.change_conversation_status_open_failed
                                Conversation.Status.CLOSED -> R.string.change_conversation_status_close_failed
                            }
                        )
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * The quick actions dialog opens even before a conversation loads; only the analytics need
     * one.
     */
    fun onMoreBtnClicked(channelId: ChannelId) {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackDialogInputBarMoreButton(it.pageId, it.userId)
        }
        _showQuickActionsDialog.value = channelId.asEvent()
    }

    fun showPauseAutomationIntervals() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetPauseAutomation(pageId = it.pageId, screenName = ScreenName.Dialog.toParam())
        }
        _showPauseAutomationIntervalsDialog.value = Unit.asEvent()
    }

    /**
     * intervalText is used only for analytics and intervalSec goes to the use case; the outcome
     * comes through pauseAutomationResult.
     */
    fun pauseAutomation(intervalText: String, intervalSec: Long) {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetTimePeriod(
                pageId = it.pageId, intervalText = intervalText,
                screenNameParam = ScreenName.QuickActions.toParam()
            )
            pauseAutomationUC(PauseAutomationUC.Params(conversationId = it, intervalSec = intervalSec))
        }
    }

    /**
     * The outcome comes through resumeAutomationResult, not from this call.
     */
    fun resumeAutomation() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetResumeAutomation(pageId = it.pageId, screenName = ScreenName.Dialog.toParam())
            resumeAutomationUC(ResumeAutomationUC.Params(conversationId = it))
        }
    }

    /**
     * The outcome comes through assignToManagerResult.
     */
    fun assignToManager(managerId: String) {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetChatAgentSelected(pageId = it.pageId, screenNameParam = ScreenName.Dialog.toParam())
            assignToManagerUC(AssignToManagerUC.Params(conversationId = it, managerId = managerId))
        }
    }

    /**
     * The outcome comes through unAssignStatusResult.
     */
    fun unassign() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetUnassign(pageId = it.pageId, screenName = ScreenName.Dialog.toParam())
            unassignUC(UnassignUC.Params(conversationId = it))
        }
    }

    /**
     * The visibility state changes even with no loaded conversation; only the analytics need its
     * page id.
     */
    fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility) {
        _systemMessagesVisibilityState.value = visibility
        conversation.value?.getValueOrNull()?.id?.pageId?.let {
            when (visibility) {
                SystemMessagesVisibility.Visible -> analytics.trackDialogShowSystemMessagesClicked(it)
                SystemMessagesVisibility.Hidden -> analytics.trackDialogHideSystemMessagesClicked(it)
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Analytics are sent before the channel check, so a click with no selected channel is tracked
     * but shares nothing. The page name is passed as the link base, and it is empty while no page
     * has loaded.
     */
    fun onShareThreadClick() {
        val conversation = conversation.value?.getValueOrNull() ?: return
        analytics.trackDialogMenuShareThreadClicked(conversation.id.pageId)

        val activeChannelIdId = currentChannelId.value ?: return
        val url = _page.value?.name ?: ""
        val link = conversation.toShareLink(url, activeChannelIdId)

        dispatchNavigation(GlobalNavigationAction.Share(text = link, subject = link))
    }

    /**
     * On success this shows a snackbar and navigates back; on error the snackbar shows the error's
     * text.
     */
    fun onMarkThreadAsUnreadClick() {
        val conversation = conversation.value?.getValueOrNull() ?: return
        analytics.trackQuickActionsMarkThreadAsUnreadClicked(conversation.id.pageId)

        markConversationAsUnreadUC(conversation.id)
            .onContentData {
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        textValueResource(R.string.livechat_mark_thread_as_unread_success)
                    )
                )
                dispatchNavigation(GlobalNavigationAction.Back)
            }
            .onContentError {
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .launchIn(viewModelScope)
    }

    /**
     * The alert opens even with no loaded conversation. The confirm action carries the channel id,
     * and it comes back through onUnsubscribeChannelDialogResult.
     */
    fun onUnsubscribeBtnClicked(channelId: ChannelId) {
        val params = AlertDialogParams(
            title = toUnsubscribeConfirmationTitle(channelId),
            message = toUnsubscribeConfirmationMessage(channelId),
            acceptText = textValueResource(R.string.channel_unsubscribe_confirmation_accept),
            declineText = textValueResource(R.string.channel_unsubscribe_confirmation_decline),
            acceptAction = QuickAction.ConfirmUnsubscribe(channelId),
            declineAction = QuickAction.DeclineUnsubscribe
        )

        conversation.value?.getValueOrNull()?.id?.let {
            val screenName = ScreenName.QuickActions
            analytics.trackActionSheetUnsubscribe(it.pageId, channelId.name, screenName)
        }
        // This key has the same value as RESULT_DIALOG_UNSUBSCRIBE_CHANNEL.
        dispatchNavigation(GlobalNavigationAction.ShowAlertDialog(
            key = "dialog_unsubscribe", params = params)
        )
    }

    fun showAssignToDialog() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetAssignToMe(pageId = it.pageId, screenNameParam = ScreenName.QuickActions.toParam())
        }
        _showAssignToManagerDialog.value = Unit.asEvent()
    }

    fun onTagsClicked() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetTags(it.pageId, it.userId, ScreenName.QuickActions.toParam())
            dispatchNavigation(GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.tagsEdit,
                params = EditTagsParams(it.pageId, it.userId)
            ))
        }
    }

    /**
     * showReengageBanner is passed unchanged into the sequences edit params.
     */
    fun onSequencesClicked(showReengageBanner: Boolean) {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetSeqs(it.pageId, it.userId, ScreenName.QuickActions.toParam())

            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.sequencesEdit,
                    params = EditSequencesParams(it.pageId, it.userId, showReengageBanner)
                )
            )
        }
    }

    fun onCufsClicked() {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackActionSheetFields(it.pageId, it.userId, ScreenName.QuickActions.toParam())
            // The edit targets only this conversation's user, and "edit_cufs_qa" is passed as the
            // third parameter.
            val params = EditCufsParams(it.pageId, EditCufCause.Single(it.userId), "edit_cufs_qa")
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.cufsEdit,
                    params = params
                )
            )
        }
    }

    /**
     * Queues the last id and flag pair again to repeat the load. ConflatedBroadcastChannel.value
     * throws if nothing was offered yet, so this must come after getConversation.
     */
    fun onChannelsChanged() {
        loadIntent.safeOffer(loadIntent.value)
    }

    /**
     * Because of take(1) in init, only the first call that leads to a combined value is tracked.
     */
    fun onDialogOpened(activeChannelIdId: ChannelId?) {
        dialogOpenedFlow.tryEmit(activeChannelIdId)
    }

    /**
     * Only a confirm starts the unsubscribe; decline and other actions are ignored.
     */
    fun onUnsubscribeChannelDialogResult(action: Action) {
        if (action is QuickAction.ConfirmUnsubscribe) {
            unsubscribeFromChannel(action.channelId)
        }
    }

    /**
     * A MutableStateFlow tryEmit always succeeds, and setting the same id again emits nothing new.
     */
    fun onChannelSelected(channelId: ChannelId?) {
        currentChannelId.tryEmit(channelId)
    }

    /**
     * Needs a loaded conversation; the request runs in the init chain, and the outcome arrives in
     * unsubscribeStatusResult.
     */
    private fun unsubscribeFromChannel(channelId: ChannelId) {
        conversation.value?.getValueOrNull()?.id?.let {
            analytics.trackSubParentUnsubscribe(userId = it.userId, pageId = it.pageId)
            unsubscribeFromChannelIntent.safeOffer(Triple(it.pageId, it.userId, channelId))
        }
    }

    /**
     * The title pattern is filled with the channel's display name.
     */
    private fun toUnsubscribeConfirmationTitle(channelId: ChannelId): TextValue {
        return textValueResource(
            R.string.channel_unsubscribe_confirmation_title_pattern,
            channelId.toChannelNameValue()
        )
    }

    /**
     * Facebook gets its own fixed message; every other channel uses the pattern filled with its
     * name.
     */
    private fun toUnsubscribeConfirmationMessage(channelId: ChannelId): TextValue {
        return when (channelId) {
            ChannelId.Facebook ->
                textValueResource(R.string.channel_unsubscribe_fb_confirmation_message)
            else ->
                textValueResource(
                    R.string.channel_unsubscribe_confirmation_message_pattern,
                    channelId.toChannelNameValue()
                )
        }
    }

    /**
     * Chooses the event by the status before toggling: OPENED sends the "open" event and CLOSED
     * sends the "done" event.
     */
    private fun onToolbarActionClickedTrackEvents(
        status: Conversation.Status,
        conversationId: Conversation.Id
    ) {
        when (status) {
            Conversation.Status.OPENED -> analytics.trackDialogTitleOpen(
                userId = conversationId.userId,
                pageId = conversationId.pageId
            )

            Conversation.Status.CLOSED -> analytics.trackDialogTitleDone(
                userId = conversationId.userId,
                pageId = conversationId.pageId
            )
        }
    }

}

/**
 * The design TextValue of a string resource (the function-form call this view model's snackbars and dialogs use; the
 * v2 package's function form yields a TextValue2, which they do not take).
 */
private fun textValueResource(@androidx.annotation.StringRes id: Int, vararg formatArgs: Any): TextValue =
    id.toTextValueResource(*formatArgs, style = null)
