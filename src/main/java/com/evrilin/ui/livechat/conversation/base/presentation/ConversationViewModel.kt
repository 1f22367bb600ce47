/*
 * Drives one live-chat conversation screen: shared page and conversation-with-labels flows are
 * combined into the conversation LiveData and the app bar state, and all later actions read the
 * conversation from that LiveData. Label menu actions are passed to an owned LabelsMenuViewModel,
 * whose bottom sheet and navigation events are exposed as this ViewModel's own. Status toggling,
 * assigning and unassigning run through use cases, and their failures become snackbars. A single
 * dialog-open analytics event is sent once a channel id, conversation, page and SMS pricing result
 * are all available.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.asTitleTextValue2
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.isLiveChatLabelsEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.ChangeConversationStatusUC
import com.evrilin.domain.usecase.LoadConversationUC
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.UnassignUC
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.ui.conversation.assign.trackActionSheetChatAgentSelected
import com.evrilin.ui.conversation.base.trackDialogOpen
import com.evrilin.ui.conversation.base.trackDialogTitleDone
import com.evrilin.ui.conversation.base.trackDialogTitleOpen
import com.evrilin.ui.conversation.base.trackDialogTitleUserProfileOpened
import com.evrilin.ui.conversation.base.trackLabelsIconClicked
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.quickactions.trackActionSheetUnassign
import com.evrilin.ui.livechat.common.data.toBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversation.base.presentation.appbar.ConversationAppBarVs
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

class ConversationViewModel
/**
 * Only the ConversationParams come from the assisted Factory; every other dependency is injected.
 * markConversationAsReadUC is not stored, because its flow is only collected once in init.
 */
@AssistedInject
constructor(
    @Assisted private val params: ConversationParams,
    private val observePageUC: ObservePageFlowUC,
    private val loadConversationUC: LoadConversationUC,
    private val observeConversationWithLabelsUC: ObserveConversationWithLabelsUC,
    private val changeConversationStatusUC: ChangeConversationStatusUC,
    markConversationAsReadUC: MarkConversationAsReadUC,
    private val assignToManagerUC: AssignToManagerUC,
    private val unassignUC: UnassignUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    val analytics: Analytics,
    private val observeSmsPricesUC: ObserveSmsPricesUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val prefs: UserPrefs,
    private val featureToggles: FeatureToggles,
    labelsMenuViewModelFactory: LabelsMenuViewModel.Factory,
) : BaseViewModel(), LabelsMenuCallbacks {

    @AssistedFactory
    interface Factory {
        /**
         * The parameter is the whole ConversationParams, not just an id, despite its name.
         */
        fun create(conversationId: ConversationParams): ConversationViewModel
    }

    val conversationId: Conversation.Id = params.conversationId
    // Created for the same conversation id, so label edits, the bottom sheet and label navigation
    // all target this conversation.
    private val labelsMenuViewModel: LabelsMenuViewModel =
        labelsMenuViewModelFactory.create(conversationId)

    // Each Unit emitted here runs loadConversationUC once in init; onChannelsChanged emits again
    // to request a reload.
    private val loadIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow(Unit)

    // Fed by onDialogOpened and read in init through flatMapLatest and take(1), so only the first
    // complete dialog-open result is ever tracked.
    private val dialogOpenedFlow = ConflatedSharedFlow<ChannelId>()
    // Set to Data on every combined page/conversation emission and to Error when a load fails; the
    // click handlers do nothing while it holds no Data.
    private val _conversation = MutableLiveData<ContentBo<Conversation>>()
    val conversation: LiveData<ContentBo<Conversation>> = _conversation

    // Also read back with getValueOrNull while a status change runs, so only the status field of
    // the last app bar state is replaced.
    private val _appBar = ConflatedSharedFlow<ConversationAppBarVs>()
    val appBar: Flow<ConversationAppBarVs> = _appBar
    // Starts as null and is shared only once something collects it.
    val bottomSheet: StateFlow<ConversationBottomSheetVs?> =
        labelsMenuViewModel.bottomSheet.spread(500).stateIn(viewModelScope, SharingStarted.Lazily, null)
    // Base navigation and label menu navigation reach the same observer, so snackbars from either
    // source show on this screen.
    override val navigation: LiveData<Event<NavigationAction>> =
        super.navigation.mergeWith(labelsMenuViewModel.navigation)
    // True while the status change reports Loading; onToggleStatusClick ignores taps until it is
    // cleared, which prevents overlapping status requests.
    private var isPendingToolbarAction: Boolean = false

    // The click is tracked before the sheet is shown, once per tap.
    fun onLabelsButtonClick() {
        analytics.trackLabelsIconClicked(params.conversationId)
        labelsMenuViewModel.showBottomSheet()
    }

    override fun onLabelCheckedChange(labelId: ConversationLabelBo.Id, isChecked: Boolean) {
        labelsMenuViewModel.onLabelCheckedChange(labelId, isChecked)
    }

    override fun onLabelsSaveClick() {
        labelsMenuViewModel.onLabelsSaveClick()
    }

    // Uses ids and user from the loaded conversation rather than params; if no Data is loaded yet,
    // nothing is tracked or opened.
    fun onContactClick() {
        _conversation.value?.getValueOrNull()?.let { conv ->
            analytics.trackDialogTitleUserProfileOpened(
                pageId = conv.id.pageId,
                userId = conv.id.userId,
            )
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.contact,
                    UserProfileParams(
                        pageId = conv.id.pageId,
                        userId = conv.id.userId,
                        user = conv.user
                    )
                )
            )
        }

    }

    // Example: the status is OPENED, so desiredStatus is CLOSED. Loading shows Loading in the app
    // bar. Data shows the success snackbar and navigates back. Error restores Data(OPENED) in the
    // app bar and shows the close-failed snackbar.
    fun onToggleStatusClick() {
        if (!isPendingToolbarAction) {
            _conversation.value?.getValueOrNull()?.let { conversation ->
                val currentStatus = conversation.status
                // Tracked with the status shown when tapped, before it is toggled.
                onToolbarActionClickedTrackEvents(currentStatus, conversation.id)
                val desiredStatus = currentStatus.toggle()
                // The two onContentError stages run in chain order: the first one restores the app
                // bar, and the second one shows the snackbar.
                changeConversationStatusUC(
                    ChangeConversationStatusUC.Params(
                        conversation.id,
                        desiredStatus
                    )
                )
                    .spread(500)
                    .onEach { content ->
                        isPendingToolbarAction = content is ContentBo.Loading
                    }
                    .onContentError {
                        // currentStatus was captured before the request, so the app bar returns to
                        // the status it showed before the Loading state.
                        _appBar.getValueOrNull()?.let { vs ->
                            _appBar.tryEmit(vs.copy(status = ContentBo.Data(currentStatus)))
                        }
                    }
                    .onContentLoading {
                        _appBar.getValueOrNull()?.let { conversation ->
                            _appBar.tryEmit(conversation.copy(status = ContentBo.Loading))
                        }
                    }
                    .onContentData {
                        // Only closing leaves the screen; a successful reopen keeps the user here.
                        if (desiredStatus == Conversation.Status.CLOSED) {
                            dispatchNavigation(
                                GlobalNavigationAction.Snackbar(
                                    R.string.change_conversation_status_success.toTextValueResource()
                                )
                            )
                            dispatchNavigation(GlobalNavigationAction.Back)
                        }
                    }
                    .onContentError {
                        dispatchNavigation(
                            GlobalNavigationAction.Snackbar(
                                (when (desiredStatus) {
                                    Conversation.Status.OPENED -> R.string.change_conversation_status_open_failed
                                    Conversation.Status.CLOSED -> R.string.change_conversation_status_close_failed
                                }).toTextValueResource()
                            )
                        )
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // Fire-and-forget: the outcome arrives on assignToManagerUC.flow, and init turns only failures
    // into a snackbar.
    fun assignToManager(managerId: String) {
        conversation.value?.getValueOrNull()?.id?.let { conversationId ->
            analytics.trackActionSheetChatAgentSelected(
                conversationId.pageId,
                ScreenName.Dialog.toParam()
            )
            assignToManagerUC(AssignToManagerUC.Params(conversationId, managerId))
        }
    }

    // Same pattern as assignToManager, and it is skipped entirely when no conversation has loaded.
    fun unassign() {
        conversation.value?.getValueOrNull()?.id?.let { conversationId ->
            analytics.trackActionSheetUnassign(conversationId.pageId, ScreenName.Dialog.toParam())
            unassignUC(UnassignUC.Params(conversationId))
        }
    }

    // Triggers a fresh loadConversationUC run through loadIntent.
    fun onChannelsChanged() {
        loadIntent.tryEmit()
    }

    fun onDialogOpened(activeChannelIdId: ChannelId) {
        dialogOpenedFlow.tryEmit(activeChannelIdId)
    }

    fun onMenuClosed() {
        labelsMenuViewModel.hideBottomSheet()
    }

    // Page and conversation flows are shared with replay 1 and started lazily, so the app bar
    // pipeline, the SMS pricing flow and the dialog-open combine share one upstream subscription
    // each, and later subscribers get the latest value at once.
    init {
        val pageFlow = observePageUC(conversationId.pageId)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
        val conversationFlow = observeConversationWithLabelsUC.invoke(conversationId)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

        pageFlow
            .combine(conversationFlow) { page, (conversation, labels) ->
                _conversation.value = ContentBo.Data(conversation)
                _appBar.tryEmit(
                    ConversationAppBarVs(
                        avatarUrl = conversation.user.avatarUrl ?: "",
                        name = conversation.user.asTitleTextValue2(),
                        assignee = conversation.assignedManager.asCaption(prefs.myId),
                        shouldShowLabels = page.isLiveChatLabelsEnabled && featureToggles.lcLabelsEnabled.value,
                        labels = labels.map { it.toBo().displayName }.asImmutable(),
                        isPaused = conversation.automationPausedUntilMs > 0,
                        status = ContentBo.Data(conversation.status)
                    )
                )
            }.launchIn(viewModelScope)

        // Successful results are ignored here; only failures reach the user.
        unassignUC
            .flow
            .onEach { result ->
                if (result.isFailure) {
                    dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.unassign_is_failed.toTextValueResource()))
                }
            }.launchIn(viewModelScope)

        assignToManagerUC
            .flow
            .onEach { result ->
                if (result.isFailure) {
                    dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.assign_to_me_is_failed.toTextValueResource()))
                }
            }.launchIn(viewModelScope)

        // flatMapConcat handles reload requests one after another: a new load starts only after
        // the previous load flow completes. Only errors are handled here and written to the
        // conversation LiveData.
        loadIntent.flatMapConcat {
            loadConversationUC(conversationId)
        }.onContentError { error ->
            _conversation.value = ContentBo.Error(error)
        }.launchIn(viewModelScope)

        // Collected for the ViewModel's lifetime; nothing in this class invokes the use case.
        markConversationAsReadUC.flow.launchIn(viewModelScope)

        // Emits null once the SMS paid feature info item has been seen for the page
        val smsPricingResultFlow = conversationFlow
            .combine(observeSmsPricesUC.invoke()) { (conversation), allPrices ->
                loadSmsPricingUC(
                    conversation.id.pageId,
                    conversation.user.phoneCountryCode,
                    allPrices,
                ).takeIf {
                    // Seen items are read from the repository on every emission. A null result
                    // compares as not true, so the pricing is kept in that case.
                    infoItemsRepository.getSeenInfoItems(conversation.id.pageId)
                        ?.contains(InfoItemType.SMS_PAID_FEATURE) != true
                }
            }

        // A newer channel id cancels a combine that has not finished yet. combine waits until all
        // three flows have emitted, and take(1) then ends the chain, so later onDialogOpened calls
        // send nothing.
        @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
        dialogOpenedFlow.flatMapLatest { channelId ->
            combine(conversationFlow, pageFlow, smsPricingResultFlow) { (conversation, labels), page, smsPricingResult ->
                DialogOpenedResult(
                    channelId = channelId,
                    conversation = conversation,
                    labels = labels.map { it.toBo() },
                    page = page,
                    smsPricingResult = smsPricingResult,
                )
            }
        }
            .take(1)
            .onEach { result ->
                analytics.trackDialogOpen(
                    result.page,
                    result.conversation.id.userId,
                    result.conversation.channels,
                    result.conversation.channels.find { it.id == result.channelId },
                    result.smsPricingResult,
                    result.conversation.status,
                    result.conversation.assignedManager,
                    result.labels.map { it.id },
                )
            }
            .launchIn(viewModelScope)
    }

    // Picks the analytics event from the pre-toggle status: OPENED sends trackDialogTitleOpen and
    // CLOSED sends trackDialogTitleDone.
    private fun onToolbarActionClickedTrackEvents(
        status: Conversation.Status,
        conversationId: Conversation.Id
    ) {
        when (status) {
            Conversation.Status.OPENED -> analytics.trackDialogTitleOpen(
                conversationId.pageId,
                conversationId.userId
            )

            Conversation.Status.CLOSED -> analytics.trackDialogTitleDone(
                conversationId.pageId,
                conversationId.userId
            )
        }
    }
}
