/*
 * Holds the automation host screen's state as two flows, the flow loaded from the server and a
 * locally edited copy, and merges them into screenState, items and isContentVisible, with the
 * edited copy winning. UI events come in through public methods and through the MutableSharedFlow
 * request streams collected in init. Each pipeline toggles progress, writes its changes to
 * editableFlow and reports outcomes as navigation actions, snackbars or LiveData events. Results
 * from the editor screens are folded back in processResult. Results from the trigger screens
 * reload the flow, and that replaces the local copy.
 */
package com.evrilin.ui.automations.host.base.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.BadRequest
import api.error.ForbiddenException
import com.evrilin.common.domain.image.UploadImageUC
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.domain.entity.onContentData
import com.evrilin.ui.automations.host.base.presentation.vs.AutomationHostVs
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import com.evrilin.domain.entity.onContentError
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC
import base.BaseViewModel
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.automation.SelectionState
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParam
import com.evrilin.analytics.toSourceParamFromScreen
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.isNullOrEmpty
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import com.evrilin.ui.automations.host.base.domain.FlowBlockContextOperation
import com.evrilin.ui.automations.host.base.domain.FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason
import com.evrilin.ui.automations.host.blocks.text.presentation.EditMessageActions
import com.mobile.analytics.generated.HostScreen
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.NodeBlockMenuActionTypeParam
import com.mobile.analytics.generated.NodeBlockTypeParam
import app.compose.support.ConsumableEvent
import app.contextmenu2.ContextMenuItem
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks as Destinations
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import app.util5.ErrorMessages
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC
import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.ConfigPrefs
import app.keyword2.EmptyError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import com.evrilin.util.Event
import logging.LogForest
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction.BackWithResult as BackWithResultAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.Deeplink as DeeplinkAction
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowProRequireDialog as ProRequiredNavigation
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowAlertDialog as ShowAlertDialogAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.Snackbar as SnackbarAction
import javax.inject.Provider
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import android.os.Bundle
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import androidx.core.os.BundleCompat
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputResult
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.automations.host.base.domain.DelayOperation
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.automations.host.base.presentation.vs.getAvailableBlockTypes
import com.evrilin.ui.automations.host.base.domain.FlowBlockOperation
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsOperation
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockResult
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockInfo
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockType
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs

/**
 * The view model is built through Factory with the screen's AutomationHostParams. That sealed
 * params type decides whether a trigger or a campaign id seeds the state in init.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AutomationHostViewModel @AssistedInject constructor(
    @Assisted private val params: AutomationHostParams,
    observePageUC: ObservePageUC,
    private val getFlowDataUC: GetFlowDataUC,
    private val switchDefaultReplyUC: SwitchDefaultReplyUC,
    internal val switchKeywordUC: SwitchKeywordUC,
    private val switchWidgetUC: SwitchWidgetUC,
    internal val saveAndPublishFlowUC: SaveAndPublishFlowUC,
    internal val activateNecessaryTriggersUC: ActivateNecessaryTriggersUC,
    internal val analytics: Analytics,
    marketingAnalytics: MarketingAnalytics,
    private val tokenProvider: Provider<String>,
    private val apiEndpointProvider: ApiEndpointProvider,
    configPrefs: ConfigPrefs,
    private val uploadImageUC: UploadImageUC,
    private val userPrefs: UserPrefs,
) : BaseViewModel() {

    /**
     * Assisted factory: Dagger supplies every constructor dependency except params, which the
     * caller passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: AutomationHostParams): AutomationHostViewModel
    }

    /**
     * Stays null until observePageUC.flow first emits. Clicks that check for Pro treat any value
     * other than Pro, including null, as not Pro. The default-reply settings row does nothing
     * while this is null.
     */
    internal var proStatus: Page.ProStatus? = null

    /**
     * Holds the block a pending delete request refers to. Both the add-block and delete-block
     * pipelines reset it to null once they finish.
     */
    private var blockContext: FlowBlockContext? = null

    /**
     * Guards onFlowSaved so the success screen is posted at most once per view model. Every later
     * save navigates back instead.
     */
    private var successScreenShown: Boolean = false

    private val screenStateSource = MutableLiveData<FlowEntity?>()
    val screenState: LiveData<FlowEntity?> = screenStateSource

    private val progressSource = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = progressSource

    private val successScreenEventsSource = MutableLiveData<Event<AutomationHostVs.Success>>()
    val successScreenEvents: LiveData<Event<AutomationHostVs.Success>> = successScreenEventsSource

    private val toastEventsSource = MutableLiveData<TextValue>()

    internal val messageEventsSource = MutableLiveData<ConsumableEvent<AutomationHostAction>>()
    val messageEvents: LiveData<ConsumableEvent<AutomationHostAction>> = messageEventsSource

    /**
     * Request streams collected in init. Emitting into one runs its pipeline, and because the
     * pipelines use mapLatest, a newer request cancels the one still in progress.
     */
    val saveRequests: MutableSharedFlow<Unit> = e_2.d()
    val publishRequests: MutableSharedFlow<List<FlowTrigger>> = e_2.d()
    val triggerSwitchRequests: MutableSharedFlow<Boolean> = e_2.d()
    val addBlockRequests: MutableSharedFlow<Class<*>> = e_2.d()
    val deleteBlockRequests: MutableSharedFlow<FlowBlockContext> = e_2.d()
    val proStatusChecks: MutableSharedFlow<Reason> = e_2.d()

    /**
     * Dialog action built once and reused. Its accept and decline actions come back to the screen
     * as EditMessageActions.
     */
    private val unpublishedChangesDialog = ShowAlertDialogAction(
        key = "unpublished_changes",
        params = AlertDialogParams(
            title = TextViewBinder.formatResource(R.string.unpublished_changes_continue_editing_confirmation_alert_title),
            message = TextViewBinder.formatResource(R.string.unpublished_changes_continue_editing_confirmation_alert_message),
            acceptText = TextViewBinder.formatResource(R.string.unpublished_changes_continue_editing_confirmation_alert_confirm),
            acceptAction = EditMessageActions.AcceptContinueEditing,
            declineText = TextViewBinder.formatResource(R.string.unpublished_changes_continue_editing_confirmation_alert_decline),
            declineAction = EditMessageActions.DeclineContinueEditing,
        )
    )

    /**
     * Shown by handleError when a request fails with ForbiddenException.
     */
    private val forbiddenDialog = ShowAlertDialogAction(
        key = "dialog_forbidden",
        params = AlertDialogParams(
            title = TextViewBinder.formatResource(R.string.dialog_forbidden_request_title),
            message = TextViewBinder.formatResource(R.string.dialog_forbidden_request_message),
            acceptText = TextViewBinder.formatResource(R.string.btn_ok),
        )
    )

    /**
     * Shown by the delete-block pipeline when the first content holds one message or none.
     */
    private val atLeastOneMessageDialog = ShowAlertDialogAction(
        key = "dialog_at_least_one_message",
        params = AlertDialogParams(
            title = TextViewBinder.formatResource(R.string.dialog_automation_host_at_least_one_message),
            acceptText = TextViewBinder.formatResource(R.string.btn_ok),
        )
    )

    /**
     * The 10 formatted into this title is the same limit that checkMaxMessages and
     * onBlockMenuAction count against.
     */
    private val maxMessagesDialog = ShowAlertDialogAction(
        key = "dialog_max_messages",
        params = AlertDialogParams(
            title = TextViewBinder.formatResource(R.string.dialog_automation_host_max_messages, 10),
            acceptText = TextViewBinder.formatResource(R.string.btn_ok),
        )
    )

    /**
     * Copied out of params once, so later code reads these fields instead of matching on the
     * sealed params type.
     */
    internal val pageId = params.pageId
    val resultKey = params.resultKey
    private val sourceScreen = params.sourceScreen
    val editMode = params.editMode
    private val flowNamespace = params.flowNs
    val sourceId = params.sourceId

    // Flow as loaded from the server
    private val sourceFlow: MutableStateFlow<FlowEntity?> = MutableStateFlow(null)

    // Locally edited copy of the flow
    private val editableFlow: MutableStateFlow<FlowEntity?> = MutableStateFlow(null)

    /**
     * Assigned only in init. It is non-null only for QuickCampaign params and goes only into the
     * opened analytics event.
     */
    private val campaignId: Long?

    /** The params' trigger, which a loaded flow gets as its draft (see loadFlow). */
    private var trigger: TriggerBo? = null

    private val itemsSource = MutableLiveData<List<ItemVs>>(emptyList())
    /** The host's rows for the fragment's adapter. */
    val items: LiveData<List<ItemVs>> = itemsSource

    private val isRefreshingSource = MutableLiveData(false)
    /** True while a swipe-to-refresh reload runs. */
    val isRefreshing: LiveData<Boolean> = isRefreshingSource

    private val messagesSource = MutableLiveData<Event<String>>()
    /** One-off toast texts; nothing in the graph's view model shows what posts them. */
    val messages: LiveData<Event<String>> = messagesSource

    private val isContentVisibleSource = MutableLiveData(false)
    /** The content shows once a flow (loaded or edited) exists. */
    val isContentVisible: LiveData<Boolean> = isContentVisibleSource

    /** The block an image is being picked for; the fragment clears it after onImageSelected. */
    var pendingImageTarget: FlowBlockContext? = null

    /**
     * Splits the sealed params: a Trigger gives a trigger and no campaign, and a QuickCampaign
     * gives a campaign id and no trigger.
     */
    init {
        val (trigger: TriggerBo?, campaignId: Long?) = when (val params = params) {
            is AutomationHostParams.Trigger -> params.trigger to null
            is AutomationHostParams.QuickCampaign -> null to params.campaignId
        }
        this.campaignId = campaignId
        // Without a flow namespace there is no flow to load, so nothing is bound.
        loadFlow(trigger)
        this.trigger = trigger

        val accountIdValue = pageId.toAccountIdParam()
        val sourceValue = sourceScreen.toSourceParamFromScreen()
        val campaignValue = campaignId.toCampaignIdParam()
        val ns = NamespaceParam(flowNamespace.orEmpty())
        analytics.track(HostScreen.OpenedEvent(accountIdValue, ns, sourceValue, campaignValue))

        // sourceFlow and editableFlow are StateFlows, so this collector sees their current values
        // even if loadFlow already delivered data. Each change of either flow recomputes the
        // screen state, the rows and the visibility together.
        combine(sourceFlow, editableFlow, ::Pair)
            .map { (source, editable) -> editable ?: source }
            .onEach {
                screenStateSource.value = it
                // The rows come from the built AutomationHostMapper, with the add-block buttons the flow allows; no flow means no content.
                itemsSource.value = ((it?.toVs(blockButtons = getAvailableBlockTypes(it)) as? ContentVs2.Data)?.value as? AutomationHostVs.Items)?.items.orEmpty()
                isContentVisibleSource.value = it != null
            }
            .launchIn(viewModelScope)

        // Keeps proStatus current for the click handlers. The value is only cached here and never
        // causes navigation by itself.
        observePageUC.flow.map { it.proStatus }
            .onEach { proStatus = it }
            .launchIn(viewModelScope)

        // Save pipeline: it takes the current flow (edited copy first) and hands it to onFlowSaved
        // between progress on and progress off. Nothing is sent to the server here.
        saveRequests
            .mapLatest { getCurrentFlow() }
            .onEach { progressSource.value = true }
            .onEach { entity -> onFlowSaved(entity) }
            .onEach { progressSource.value = false }
            .catch { progressSource.value = false; handleError(it) }
            .launchIn(viewModelScope)

        // Publish pipeline. The triggers emitted by onPublishClick are narrowed to the unpublished
        // ones, and applyTriggers marks those live in editableFlow. Only then is the current flow
        // read, so the save-and-publish call carries the already activated triggers.
        publishRequests
            .onEach { progressSource.value = true }
            .mapLatest { triggers -> triggers.filter { it.isUnpublished() } }
            .onEach { triggers -> applyTriggers(triggers) }
            // the flow as edited is saved and published (SaveAndPublishFlowUC)
            .flatMapLatest { getCurrentFlow()?.let { saveAndPublishFlowUC(SaveAndPublishFlowUC.Params(pageId, it.namespace, it.rootContentId, it.triggers, it.contents)) } ?: emptyFlow() }
            .onContentError { progressSource.value = false; handleError(it) }
            .filterIsInstance<ContentBo.Data<FlowEntity>>()
            .catch { handleError(it) }
            .onEach { onFlowSaved(getCurrentFlow()) }
            .onEach { progressSource.value = false }
            .launchIn(viewModelScope)

        // Switch results arrive here after the switch use case has succeeded. Progress is set and
        // cleared at once, and the snackbar text depends on whether the trigger ended up enabled.
        triggerSwitchRequests
            .onEach { progressSource.value = true }
            .mapLatest { enabled ->
                progressSource.value = false
                enabled
            }
            .onEach { enabled -> showTriggerSwitchSnackbar(enabled) }
            .launchIn(viewModelScope)

        // Add-block pipeline: takeUnless maps the class to null when checkMaxMessages reports the
        // limit (that call also shows the dialog), and filterNotNull drops those requests.
        addBlockRequests
            .onEach { progressSource.value = true }
            .mapLatest { type -> type.takeUnless { checkMaxMessages(it) }.also { progressSource.value = false } }
            .filterNotNull()
            .onEach { progressSource.value = false }
            .catch { handleError(it) }
            .onEach { blockContext = null }
            .launchIn(viewModelScope)

        // Delete-block pipeline: it remembers the block, then reads the messages of the first
        // content. With one message or none it shows the at-least-one-message dialog. A flow with
        // no first content is dropped by filterNotNull.
        deleteBlockRequests
            .onEach { blockContext = it }
            .mapLatest { getCurrentFlow()?.contents?.getOrNull(0)?.data?.messages }
            .filterNotNull()
            .onEach { messages ->
                if (messages.size <= 1) {
                    dispatchNavigation(atLeastOneMessageDialog)
                }
            }
            .onEach { blockContext = null }
            .catch { handleError(it) }
            .launchIn(viewModelScope)

        // Every emitted reason becomes a pro-required navigation. The proStatus paired in by
        // mapLatest is discarded by the next map and never consulted.
        proStatusChecks
            .mapLatest { reason -> proStatus to reason }
            .map { (_, reason) -> mapProStatusReason(reason) }
            .onEach { dispatchNavigation(it) }
            .launchIn(viewModelScope)

        // Invoked last with the page id, after the collector of observePageUC.flow is already in
        // place.
        observePageUC(pageId)
    }

    /**
     * Handles the end of a save or publish and chooses among three outcomes. If no flow was ever
     * loaded it only logs. On the first successful save with showSuccessScreen set it posts a
     * success event. Otherwise it navigates back with the entity as the result.
     */
    internal fun onFlowSaved(entity: FlowEntity?) {
        val params = params
        if (sourceFlow.value == null) {
            LogForest.error("Trigger is null!")
            return
        }
        // Example: a Trigger param whose trigger is FennoZa on the channel tested below gets a
        // specific title. Every other trigger, and every QuickCampaign, gets a null title with
        // only the flow name.
        if (entity != null && params.showSuccessScreen && !successScreenShown) {
            var title: TextValue.Resource? = null
            if (params is AutomationHostParams.Trigger) {
                val trigger = params.trigger
                if (trigger is TriggerBo.FennoZa && trigger.channelId == ChannelId.Instagram) {
                    title = TextViewBinder.formatResource(R.string.automation_host_success_title_trigger_instagram_comments)
                }
            }
            successScreenEventsSource.value = Event(AutomationHostVs.Success(title, TextViewBinder.charsFromText(entity.name)))
            successScreenShown = true
            return
        }
        // Reached on every later save, and whenever entity is null or showSuccessScreen is false.
        // The back destination is resolved by getSourceOrLiveChatId.
        dispatchNavigation(BackWithResultAction(resultKey, entity, getSourceOrLiveChatId()))
    }

    /**
     * Marks each trigger of the list as active in editableFlow, one update per trigger. Each
     * update reads the current flow again, so later updates build on earlier ones.
     * ConversationStarter triggers are left unchanged.
     */
    private fun applyTriggers(list: List<FlowTrigger>) {
        for (trigger in list) {
            when (trigger) {
                is FlowTrigger.DefaultReply -> updateFlow { it.copy(isEnabled = true) }
                is FlowTrigger.FeedComment -> updateFeedCommentTrigger { it.copy(status = WidgetStatus.Active) }
                is FlowTrigger.Keyword -> {
                    // Here return leaves applyTriggers as a whole, so when no flow exists the
                    // remaining triggers of the list are skipped too.
                    val entity = getCurrentFlow() ?: return
                    // Every keyword rule of the current flow is set live, not only the rule in the
                    // list.
                    entity.triggers?.keywords?.forEach { keyword ->
                        updateKeywordTrigger(keyword.ruleId) { it.copy(status = SelectionState.LIVE) }
                    }
                }
                is FlowTrigger.StoryReply -> updateStoryReplyTrigger { it.copy(status = WidgetStatus.Active) }
                is FlowTrigger.ConversationStarter -> Unit
            }
        }
    }

    /**
     * Turns a throwable into user feedback. EmptyError becomes the keywords-limit pro dialog and
     * ForbiddenException the forbidden dialog. BadRequest shows the server's description, or the
     * unknown-error text when there is none. Anything else shows the text ErrorMessages derives,
     * all via sendText.
     */
    internal fun handleError(e1: Throwable) {
        if (e1 is EmptyError) {
            dispatchNavigation(mapProStatusReason(Reason.KeywordsLimit))
        } else if (e1 is ForbiddenException) {
            dispatchNavigation(forbiddenDialog)
        } else if (e1 is BadRequest) {
            val desc = e1.info?.spec?.description
            val value: TextValue = if (desc != null) {
                TextValue.Chars(desc)
            } else {
                TextViewBinder.formatResource(R.string.unknown_error)
            }
            sendText(value)
        } else {
            sendText(ErrorMessages.toErrorMessage(e1))
        }
    }

    /**
     * Chooses the enabled or the disabled snackbar text from the switch's final state, as reported
     * by the switch result.
     */
    internal fun showTriggerSwitchSnackbar(enabled: Boolean) {
        val value = if (enabled) {
            R.string.automation_host_trigger_switch_enabled_snackbar
        } else {
            R.string.automation_host_trigger_switch_disabled_snackbar
        }
        dispatchNavigation(SnackbarAction(TextViewBinder.formatResource(value)))
    }

    /**
     * Shows the max messages dialog and returns true when appending a message of [type]
     * would put more than 10 text or image messages between two user inputs.
     */
    fun checkMaxMessages(type: Class<*>): Boolean {
        // Neither a missing flow nor a missing first content counts as over the limit.
        val current = getCurrentFlow() ?: return false
        // offset is the message count of the first content, the position a new message would take
        // at the end of the list.
        val offset = current.contents.getOrNull(0)?.data?.messages?.size ?: return false
        if (offset != null) {
            // Delays and user inputs are never limited, so both return false before any counting.
            if (type == FlowEntity.Message.Delay::class.java || type == FlowEntity.Message.UserInput::class.java) {
                return false
            }
            val messagesList = current.contents.getOrNull(0)?.data?.messages
            if (messagesList != null) {
                // Because offset equals the list size, this flag starts false and the forward loop
                // never runs. Counting happens in the backward loop only.
                var canForwardCheck = offset <= messagesList.size - 1
                var canBackCheck = offset >= 0
                var count = 0
                var index = offset
                while (canForwardCheck && index <= messagesList.size - 1) {
                    if (messagesList[index] is FlowEntity.Message.UserInput) {
                        canForwardCheck = false
                    } else {
                        val item = messagesList[index]
                        if (item is FlowEntity.Message.Text || item is FlowEntity.Message.Image) {
                            count++
                        }
                    }
                    if (count >= 10) {
                        dispatchNavigation(maxMessagesDialog)
                        return true
                    }
                    index++
                }
                // Walks back from the last message to the nearest user input, counting text and
                // image messages. Example: [UserInput, 10 Texts] reaches a count of 10 at the
                // first text after the input and returns true. [UserInput, 9 Texts] stops at the
                // input with 9 and returns false.
                var backIndex = offset - 1
                while (canBackCheck && backIndex >= 0) {
                    if (messagesList[backIndex] is FlowEntity.Message.UserInput) {
                        canBackCheck = false
                    } else {
                        val item = messagesList[backIndex]
                        if (item is FlowEntity.Message.Text || item is FlowEntity.Message.Image) {
                            count++
                        }
                    }
                    if (count >= 10) {
                        dispatchNavigation(maxMessagesDialog)
                        return true
                    }
                    backIndex--
                }
                return false
            }
        }
        // Reached only when the second read of the messages gives null, since offset itself is a
        // non-null Int.
        dispatchNavigation(maxMessagesDialog)
        return true
    }

    /**
     * Maps each validator reason to the analytics BlockReason carried by the pro-required
     * navigation. The when covers every reason listed, with no else branch.
     */
    private fun mapProStatusReason(reason: Reason): ProRequiredNavigation {
        val blockReason: BlockReason = when (reason) {
            Reason.UserInput -> BlockReason.BasicBuilder.UserInput
            Reason.KeywordsLimit -> BlockReason.BasicBuilder.Automation.Keywords
            Reason.FennoZa.AllPosts -> BlockReason.BasicBuilder.Automation.FennoZa.AnyPost
            Reason.FennoZa.NextPost -> BlockReason.BasicBuilder.Automation.FennoZa.NextPost
        }
        return ProRequiredNavigation(blockReason)
    }

    /**
     * The edited copy wins whenever it exists. The loaded flow is used only before any edit or
     * draft is set, and the result is null when neither exists.
     */
    fun getCurrentFlow(): FlowEntity? {
        val entity = e_2.n(editableFlow)
        if (entity == null) {
            return sourceFlow.value
        }
        return entity
    }

    /**
     * Only these three source ids pass through. A null or any other id falls back to live_chat.
     * Example: a source of edit_starter returns edit_starter, while any id outside the list
     * returns live_chat.
     */
    fun getSourceOrLiveChatId(): Int {
        val sourceId = sourceId ?: return R.id.live_chat
        return when (sourceId) {
            R.id.automation_results,
            R.id.conversation_starters_list,
            R.id.edit_starter,
            -> sourceId
            else -> R.id.live_chat
        }
    }

    /**
     * Decides how the screen is left: a discard dialog, a plain back, or a back carrying the
     * edited flow as the result.
     */
    fun onClose() {
        analytics.track(
            HostScreen.ClosedEvent(
                pageId.toAccountIdParam(),
                sourceScreen.toSourceParamFromScreen(),
            )
        )
        val source = sourceFlow.value
        val editable = e_2.n(editableFlow)
        // first: published triggers differ, second: contents have unpublished changes
        val (hasChanges, isNew) = when {
            // Without an edited copy nothing counts as changed. Outside CREATION mode this leads
            // to a plain back, and in CREATION mode to a back with a null result.
            editable == null -> false to false
            // With no loaded flow, any triggers count as changes and any contents count as new.
            // Non-empty contents therefore always open the discard dialog.
            source == null -> !editable.triggers.isNullOrEmpty() to editable.contents.isNotEmpty()
            else -> {
                val contentsChanged = editable.contents != source.contents
                var hasPrivateReplies = false

                // The second value becomes true when the contents differ from the source. With
                // equal contents it becomes true only when a lanviNia trigger with a null id
                // exists.
                if (contentsChanged.not()) {
                    if (!editable.triggers.isNullOrEmpty()) {
                        val starter = editable.triggers?.lanviNia?.firstOrNull {
                            it.id == null
                        }
                        if (starter != null) {
                            hasPrivateReplies = true
                        }
                    }
                } else {
                    hasPrivateReplies = true
                }

                // The unpublished triggers are left out before comparing, so a trigger that is
                // only unpublished does not by itself count as a change.
                val triggers = editable.triggers?.invoke()?.filter { !it.isUnpublished() }

                (source.triggers?.invoke() != triggers) to hasPrivateReplies
            }
        }
        // The discard dialog takes precedence. It goes out as a message event so the fragment
        // handles it, and no navigation happens here.
        if (isNew) {
            messageEventsSource.value = ConsumableEvent(AutomationHostAction.ShowDiscardDialog)
            return
        }
        // CREATION mode always returns the edited flow as a result, even without changes.
        if (!hasChanges && editMode != EditMode.CREATION) {
            dispatchNavigation(GlobalNavigationAction.Back)
            return
        }
        dispatchNavigation(BackWithResultAction(resultKey, editable, getSourceOrLiveChatId()))
    }

    /**
     * Applies a reorder, duplicate or delete from a block's context menu. Items without a
     * FlowBlockContextOperation payload are ignored. The selection is tracked before the edit, so
     * it is tracked even when the edit is refused.
     */
    fun onBlockMenuAction(item: ContextMenuItem, sourcePage: NodeBlockTypeParam) {
        val payload = item.payload as? FlowBlockContextOperation ?: return
        val action = when (payload.op) {
            FlowMessagesOperation.MoveToTop -> NodeBlockMenuActionTypeParam.Move_to_top
            FlowMessagesOperation.MoveUp -> NodeBlockMenuActionTypeParam.Move_up
            FlowMessagesOperation.MoveDown -> NodeBlockMenuActionTypeParam.Move_down
            FlowMessagesOperation.MoveToBottom -> NodeBlockMenuActionTypeParam.Move_to_bottom
            FlowMessagesOperation.Duplicate -> NodeBlockMenuActionTypeParam.Duplicate
            FlowMessagesOperation.Delete -> NodeBlockMenuActionTypeParam.Delete
        }
        analytics.track(
            HostScreen.SendMessageNode.BlockMenu.ActionSelectedEvent(
                pageId.toAccountIdParam(),
                action,
                sourcePage,
            )
        )
        // updateMessages returns null when the target cannot be applied, and the flow then stays
        // untouched.
        val current = getCurrentFlow() ?: return
        val updated = current.updateMessages(
            payload.contentId,
            payload.dataId,
            payload.oid,
            payload.op,
        ) ?: return
        // The edit is checked before it is stored. Example: a duplicate that leaves 11 text or
        // image messages in a row with no user input between them shows the dialog and drops the
        // edit. A UserInput resets the count to 0.
        val messages = updated.contents.getOrNull(0)?.data?.messages
        if (messages != null) {
            // Text and image messages are counted between user inputs
            var textCount = 0
            for (message in messages) {
                if (message is FlowEntity.Message.UserInput) {
                    textCount = 0
                    continue
                }
                if ((message is FlowEntity.Message.Text || message is FlowEntity.Message.Image) && ++textCount > 10) {
                    dispatchNavigation(maxMessagesDialog)
                    return
                }
            }
        }
        // Written only after the check passes, so the collector in init redraws the list from this
        // value.
        e_2.u(editableFlow, updated)
    }

    /**
     * Despite its name, changes only the default-reply trigger of the current flow.
     */
    fun updateFlow(transform: (FlowTrigger.DefaultReply) -> FlowTrigger.DefaultReply) {
        val current = getCurrentFlow() ?: return
        e_2.u(editableFlow, current.updateDefaultReply(transform))
    }

    /**
     * When the flow has no triggers or no feed-comment trigger, the transform is skipped and the
     * current flow is written back as it is.
     */
    fun updateFeedCommentTrigger(transform: (FlowTrigger.FeedComment) -> FlowTrigger.FeedComment) {
        val current = getCurrentFlow() ?: return
        var triggers = current.triggers
        if (triggers != null) {
            val feedComment = triggers.feedComment
            if (feedComment != null) {
                triggers = triggers.copy(feedComment = transform(feedComment))
            }
        }
        e_2.u(editableFlow, current.copy(triggers = triggers))
    }

    fun updateKeywordTrigger(ruleId: Long, transform: (FlowTrigger.Keyword) -> FlowTrigger.Keyword) {
        val current = getCurrentFlow() ?: return
        e_2.u(editableFlow, current.updateKeyword(ruleId, transform))
    }

    fun updateStoryReplyTrigger(transform: (FlowTrigger.StoryReply) -> FlowTrigger.StoryReply) {
        val current = getCurrentFlow() ?: return
        e_2.u(editableFlow, current.updateStoryReply(transform))
    }

    fun openWebView(url: String) {
        // The path is built as the endpoint base, "/fb", the page id as a string, "/webview/",
        // then the given path. The flow namespace is passed here when loading fails. The bearer
        // token is read from the provider on every call.
        val value = apiEndpointProvider.url + "/fb" + pageId.asStringId() + "/webview/" + url
        dispatchNavigation(
            DeeplinkAction(
                Destinations.webView,
                WebViewParams(
                    url = TextValue.Chars(value),
                    headers = mapOf("Authorization" to "Bearer ${tokenProvider.get()}"),
                    backDestinationId = getSourceOrLiveChatId(),
                    resultKey = "automation_changed",
                    navIcon = params.navIcon,
                ),
            )
        )
    }

    /**
     * Uploads the picked media and puts the returned image into the block. A null context or a
     * null uri returns before any upload starts.
     */
    fun handleBlockMedia(blockContext: FlowBlockContext?, type: Uri?) {
        if (blockContext == null) {
            return
        }
        val operation = blockContext.oid
        val contentId = blockContext.contentId
        val dataId = blockContext.dataId
        // An existing oid means the image replaces that message. Without one, a fresh UUID becomes
        // the new message's oid.
        val isImageUpdate = operation != null
        val oid = operation ?: UUID.randomUUID().toString()

        // If the flow is gone when the upload finishes, the result is dropped.
        uploadImageUC(UploadImageUC.Params(pageId, type ?: return))
            .onContentData { media ->
                getCurrentFlow()?.let { current ->
                    val image = FlowEntity.Message.Image(
                        oid = oid,
                        caid = media.caid,
                        bigUrl = media.bigUrl,
                        smallUrl = media.smallUrl,
                        originalUrl = media.originalUrl,
                        title = media.title,
                        imageSize = media.size,
                        sign = media.sign,
                    )
                    // The image in place is replaced, or the new one is added after the existing
                    // messages; a missing content or message leaves the flow as it was.
                    val updated = if (isImageUpdate) {
                        current.updateMessages(contentId, dataId, oid) { i, messages ->
                            messages.toMutableList().also { it[i] = image }
                        }
                    } else {
                        current.addMessage(contentId, dataId, image)
                    }
                    // A null from updateMessages or addMessage, meaning a missing content or
                    // message, leaves editableFlow as it was.
                    updated?.let { e_2.u(editableFlow, it) }
                }
            }
            .onContentData { progressSource.value = false }
            .onContentError { handleError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Loads the flow for the params' namespace (without one there is nothing to load). Data sets
     * the source and a draft with the params' trigger (the built ExistingAutomation* steps);
     * an IOException shows the error, any other error opens the web view for the flow instead.
     */
    private fun loadFlow(trigger: TriggerBo?) {
        // With no namespace nothing is requested, so neither flow is set and the screen shows no
        // content.
        val flowNs = flowNamespace ?: return
        getFlowDataUC(GetFlowDataUC.Params(pageId, flowNs))
            .onContentData { entity ->
                isRefreshingSource.value = false
                // The source is set before the draft. Writing the draft replaces editableFlow
                // wholesale, so any reload, including a refresh or a trigger-screen result, drops
                // local edits.
                sourceFlow.value = entity
                e_2.u(editableFlow, entity.withTrigger(trigger))
            }
            .onContentError { error ->
                isRefreshingSource.value = false
                // Only network IOExceptions surface as an error. Every other failure hands the
                // namespace to openWebView.
                if (error is IOException) handleError(error) else openWebView(flowNs)
            }
            .launchIn(viewModelScope)
    }

    /** The publish button: the flow goes out with its triggers (publishRequests). */
    fun onPublishClick() {
        // All triggers are emitted. The publish pipeline itself narrows them to the unpublished
        // ones, and no flow means no publish.
        val flow = getCurrentFlow() ?: return
        // emit suspends on a MutableSharedFlow, so it runs in a coroutine of the view model's
        // scope.
        viewModelScope.launch { publishRequests.emit(flow.triggers?.invoke().orEmpty()) }
    }

    /** Swipe to refresh: loads the flow again (the plainest reading of the name; no body is shown). */
    fun processSwipeRefresh() {
        // Without a namespace loadFlow returns at once, so the indicator is set to false instead
        // of waiting for a result that never comes.
        isRefreshingSource.value = flowNamespace != null
        loadFlow(trigger)
    }

    /** The discard-changes confirmation: leaving drops the local edits (plainest reading; no body is shown). */
    fun processDiscardChanges() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /** A picked gallery image for [target] goes through the same upload as any block media. */
    fun onImageSelected(target: FlowBlockContext?, uri: Uri) = handleBlockMedia(target, uri)

    /**
     * Row clicks of the host's list: a block opens its editor (text, button, user input; an add-block
     * tap a new one), a trigger row its settings (default reply, keyword), a trigger's switch goes to
     * its use case (default reply, keyword, story reply and feed comment widgets), and the
     * context-menu operations to onBlockMenuAction.
     */
    fun processAdapterClick(payload: Any?) {
        // Dispatches on the payload's runtime type. Any payload type not matched here is ignored.
        when (payload) {
            is EvroLin -> when (val trigger = payload.payload) {
                is FlowTrigger.Keyword -> {
                    // On Data the rule becomes LIVE or DRAFT according to the returned boolean,
                    // and the snackbar follows through triggerSwitchRequests. An Error is shown,
                    // and any other state is ignored.
                    val switch = SwitchKeywordUC.Params(pageId, trigger.ruleId, payload.isChecked)
                    KeywordSwitchFlow(switchKeywordUC(switch), switch).onEach { (result, ruleId) ->
                        if (result is ContentBo.Error) handleError(result.throwable)
                        if (result !is ContentBo.Data) return@onEach
                        updateKeywordTrigger(ruleId) { it.copy(status = if (result.value) SelectionState.LIVE else SelectionState.DRAFT) }
                        triggerSwitchRequests.emit(result.value)
                    }.launchIn(viewModelScope)
                }
                is FlowTrigger.DefaultReply -> switchDefaultReplyUC(SwitchDefaultReplyUC.Params(pageId, trigger.channelId, payload.isChecked)).onEach { result ->
                    if (result is ContentBo.Error) handleError(result.throwable)
                    if (result !is ContentBo.Data) return@onEach
                    // The local flag follows the server's answer, not the requested isChecked
                    // value.
                    updateFlow { it.copy(isEnabled = result.value) }
                    triggerSwitchRequests.emit(result.value)
                }.launchIn(viewModelScope)
                is FlowTrigger.StoryReply -> {
                    val switch = SwitchWidgetUC.Params(pageId, trigger.id, payload.isChecked)
                    WidgetSwitchFlow17(switchWidgetUC(switch), switch).onEach { (result, _) ->
                        if (result is ContentBo.Error) handleError(result.throwable)
                        if (result !is ContentBo.Data) return@onEach
                        updateStoryReplyTrigger { it.copy(status = if (result.value) WidgetStatus.Active else WidgetStatus.Draft) }
                        triggerSwitchRequests.emit(result.value)
                    }.launchIn(viewModelScope)
                }
                is FlowTrigger.FeedComment -> {
                    // All posts and the next post need Pro (either way of the switch); a specific post does not.
                    val reason = if (proStatus == Page.ProStatus.Pro) null else when (trigger.coveredArea.ordinal) {
                        // Only these two ordinals need Pro. Other ordinals, and any Pro page, go
                        // straight to the widget switch.
                        0 -> Reason.FennoZa.AllPosts
                        2 -> Reason.FennoZa.NextPost
                        else -> null
                    }
                    // Returns before the switch use case is called, so the widget stays as it was.
                    if (reason != null) return dispatchNavigation(mapProStatusReason(reason))
                    val switch = SwitchWidgetUC.Params(pageId, trigger.id, payload.isChecked)
                    WidgetSwitchFlow23(switchWidgetUC(switch), switch).onEach { (result, _) ->
                        if (result is ContentBo.Error) handleError(result.throwable)
                        if (result !is ContentBo.Data) return@onEach
                        updateFeedCommentTrigger { it.copy(status = if (result.value) WidgetStatus.Active else WidgetStatus.Draft) }
                        triggerSwitchRequests.emit(result.value)
                    }.launchIn(viewModelScope)
                }
                else -> Unit
            }
            is ListItemVs -> when (val trigger = payload.payload) {
                is FlowTrigger.DefaultReply -> if (proStatus != null) dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToDefaultReplySettings(
                    DefaultReplySettingsParams(TriggerBo.DefaultReply(trigger.isEnabled, trigger.type, trigger.sources?.story == false), pageId, null, trigger.channelId))))
                is FlowTrigger.Keyword -> dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToEditKeyword(EditKeywordArgs(pageId, trigger.ruleId, trigger.channelId))))
                // a delay: its menu of times and delete (result menu_delay)
                is FlowDelayMessagePayload -> dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToCustomMenu(
                    CustomMenuArgs("menu_delay", items = trigger.delay.toMenuItems(trigger.contentId, trigger.dataId, trigger.channelId)))))
                else -> Unit
            }
            is FlowTextBlockBo -> dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToEditFlowTextNode(
                EditFlowTextBlockArgs(pageId, payload, EditMode.EDIT, payload.channelId != ChannelId.TikTok))))
            is AutomationBlockButtonPayloadAction -> dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToButtonSettings(
                ButtonSettingsParams(pageId, payload.oid, payload.contentId, payload.dataId, payload.bo, ScreenName.AutomationHost, payload.channelId))))
            is AutomationUserInputBlockPayloadAction -> dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToEditUserInput(
                EditFlowUserInputParams(pageId, payload.bo, EditMode.EDIT, payload.blockContext))))
            is FlowMessageBlockInfo -> when (payload.type) {
                // Only TEXT can be refused here, because checkMaxMessages returns false for
                // UserInput and Delay before counting. The new text block gets a fresh UUID and no
                // content.
                FlowMessageBlockType.TEXT -> if (!checkMaxMessages(FlowEntity.Message.Text::class.java)) dispatchNavigation(GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToEditFlowTextNode(
                    EditFlowTextBlockArgs(pageId, FlowTextBlockBo(payload.contentId, payload.dataId, UUID.randomUUID().toString(), null, emptyList(), payload.channelId),
                        EditMode.CREATION, payload.channelId != ChannelId.TikTok))))
                // Any page that is not Pro, including an unknown proStatus, gets the pro-required
                // dialog instead of the editor.
                FlowMessageBlockType.USER_INPUT -> if (!checkMaxMessages(FlowEntity.Message.UserInput::class.java)) dispatchNavigation(
                    if (proStatus != Page.ProStatus.Pro) mapProStatusReason(Reason.UserInput) else GlobalNavigationAction.Screen(AutomationHostFragmentDirections.navigateToEditUserInput(
                        EditFlowUserInputParams(pageId, null, EditMode.CREATION, FlowBlockContext(null, payload.contentId, payload.dataId, payload.channelId)))))
                // The menu lists the new-delay items, and its choice comes back in processResult
                // under "menu_delay".
                FlowMessageBlockType.DELAY -> if (!checkMaxMessages(FlowEntity.Message.Delay::class.java)) dispatchNavigation(GlobalNavigationAction.Screen(
                    AutomationHostFragmentDirections.navigateToCustomMenu(CustomMenuArgs("menu_delay", items = getNewDelayItems(payload.contentId, payload.dataId, payload.channelId)))))
                else -> Unit
            }
            is ContextMenuItem -> onBlockMenuAction(payload, NodeBlockTypeParam.Text)
            // The list's context menus carry the same payload (FlowBlockContextOperation) as Vs items.
            is ContextMenuItemVs -> (payload.text as? TextValue.Resource)?.let {
                // Only items whose text is a string resource are forwarded. Other texts drop the
                // click.
                onBlockMenuAction(ContextMenuItem(payload.id, payload = payload.payload, text = it), NodeBlockTypeParam.Text)
            }
        }
    }

    /**
     * Results of the screens the host opens, by their result key. Only results whose payload maps
     * onto the view model's own state are applied; the others are shown nowhere (no body).
     */
    fun processResult(key: String, bundle: Bundle) {
        // Each key reads a parcelable of the same name from the bundle. A missing or mismatched
        // parcel is ignored, and a missing current flow returns from the method.
        when (key) {
            "user_input" -> BundleCompat.getParcelable(bundle, key, EditFlowUserInputResult::class.java)?.let { result ->
                val context = result.blockContext
                val current = getCurrentFlow() ?: return
                val oid = context.oid
                // An existing oid replaces the block in place, otherwise it is appended.
                val updated = if (oid != null) {
                    // Replaces the stored UserInput whole with the editor's payload.
                    current.replaceMessage<FlowEntity.Message.UserInput>(context.contentId, context.dataId, oid) { result.payload }
                } else {
                    current.addMessage(context.contentId, context.dataId, result.payload)
                }
                updated?.let { e_2.u(editableFlow, it) }
            }
            // The text editor's block, created, changed or deleted in its content.
            "text_block" -> BundleCompat.getParcelable(bundle, key, EditFlowTextBlockResult::class.java)?.let { result ->
                val block = result.block
                val current = getCurrentFlow() ?: return
                // The message is rebuilt from the block on every operation, then added, swapped
                // in, or removed by its oid.
                val text = FlowEntity.Message.Text(block.oid, block.value, block.keyboard)
                val updated = when (result.op) {
                    FlowBlockOperation.Create -> current.addMessage(block.contentId, block.dataId, text)
                    FlowBlockOperation.Update -> current.replaceMessage(block.contentId, block.dataId, block.oid) { text }
                    FlowBlockOperation.Delete -> current.deleteMessage(block.contentId, block.dataId, block.oid)
                }
                updated?.let { e_2.u(editableFlow, it) }
            }
            // A button of a text block, edited from the flow: the block's keyboard changes.
            "result_button_settings" -> BundleCompat.getParcelable(bundle, key, ButtonSettingsResult::class.java)?.let { result ->
                val operation = ButtonSettingsOperation.valueOf(result.operation.name)
                // Only a Text message's keyboard changes. A missing message makes updateMessage
                // return null, and the flow stays unchanged.
                getCurrentFlow()?.updateMessage<FlowEntity.Message.Text>(result.contentId, result.dataId, result.oid) {
                    it.copy(keyboard = it.keyboard.updateKeyboard(result.button, operation))
                }?.let { e_2.u(editableFlow, it) }
            }
            // The delay menu's choice: a delay added, its time changed, or deleted.
            "menu_delay" -> BundleCompat.getParcelable(bundle, key, DelayOperation::class.java)?.let { op ->
                val current = getCurrentFlow() ?: return
                // Create gives the delay a fresh UUID. Edit changes only its time. Delete removes
                // it by id. A null from any branch skips the write.
                when (op) {
                    is DelayOperation.Create -> current.addMessage(op.contentId, op.dataId, FlowEntity.Message.Delay(UUID.randomUUID().toString(), op.time, true))
                    is DelayOperation.Edit -> current.updateMessage<FlowEntity.Message.Delay>(op.contentId, op.dataId, op.id) { it.copy(time = op.time) }
                    is DelayOperation.Delete -> current.deleteMessage(op.contentId, op.dataId, op.id)
                }?.let { e_2.u(editableFlow, it) }
            }
            // The trigger screens save on the server: the flow is loaded again.
            "default_reply_settings", "edit_keyword", "result_feed_comment", "edit_conversation_starter", "story_reply", "activate_flow" -> loadFlow(trigger)
            else -> LogForest.error("Result $key not applied")
        }
    }

    /** Shows [text] as a snackbar (the R8 base's sendText: a Snackbar action on the navigation stream). */
    private fun sendText(text: TextValue) = dispatchNavigation(SnackbarAction(text))
}
