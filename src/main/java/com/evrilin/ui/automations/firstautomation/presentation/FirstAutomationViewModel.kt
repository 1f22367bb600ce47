/*
 * Runs the first-automation flow for one page: it loads business types, lets the user pick one,
 * edits that type's preset messages as a draft, publishes them, and then serves the ready screen's
 * share, copy and edit actions. Requests go into two intent flows, which `init` links to the use
 * cases with `flatMapConcat`, so each request is handled after the one before it. Results are
 * pushed into LiveData, or sent out as navigation through `dispatchNavigation`. Three pieces of
 * state are shared across screens: `businessTypes`, filled when loading finishes; `draftMessages`,
 * the list being edited; and `automationsData`, which holds what was last published for each
 * business type. `onBusinessTypeClick` finds a flow name only after business types have loaded.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions

import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.firstautomation.*
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationBusinessTypeBo
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.domain.GetFirstAutomationBusinessTypesUC
import com.evrilin.ui.automations.firstautomation.domain.PublishFirstAutomationUC
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageParams
import com.evrilin.ui.automations.firstautomation.navigation.FirstAutomationDestination
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationBusinessTypeVs
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * `pageId` comes from `Factory.create` and is attached to every analytics event and use-case
 * request this view model makes.
 */
class FirstAutomationViewModel @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    private val getBusinessTypesUC: GetFirstAutomationBusinessTypesUC,
    private val publishFirstAutomationUC: PublishFirstAutomationUC,
    private val saveQrCodeUC: SaveQrCodeUC,
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * Both intents are filled with `tryEmit` from UI callbacks and read in `init`. A new request
     * is not processed until the previous use-case flow has completed.
     */
    private val loadBusinessTypesIntent = ConflatedSharedFlow<GetFirstAutomationBusinessTypesUC.Params>()
    private val publishFirstAutomationIntent = ConflatedSharedFlow<PublishFirstAutomationUC.Params>()

    /**
     * Holds the messages currently being edited. It is set when a business type is picked or when
     * editing starts from the ready screen. It is changed one message at a time by
     * `onEditMessageResult` and emptied on discard and on a successful publish.
     */
    private val draftMessages = MutableStateFlow(listOf<FirstAutomationMessageTemplateBo>())

    private val _businessTypesState = MutableLiveData<ContentVs2<List<FirstAutomationBusinessTypeVs>>>()
    val businessTypesState: LiveData<ContentVs2<List<FirstAutomationBusinessTypeVs>>> = _businessTypesState

    private val _draftMessagesState = MutableLiveData<List<FirstAutomationMessageVs>>()
    val draftMessagesState: LiveData<List<FirstAutomationMessageVs>> = _draftMessagesState

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    private val _messageItems = MutableLiveData<List<FirstAutomationMessageVs>>()
    val messageItems: LiveData<List<FirstAutomationMessageVs>> = _messageItems

    private val _publishFirstAutomationIsLoading = MutableLiveData<Boolean>()
    val publishFirstAutomationIsLoading: LiveData<Boolean> = _publishFirstAutomationIsLoading

    /**
     * Keyed by business type id and filled with `putAll`. A reload overwrites entries with the
     * same id but keeps ids that are missing from the new list.
     */
    private val businessTypes = mutableMapOf<String, FirstAutomationBusinessTypeBo>()
    /**
     * Records the messages, `flowNs` and `refUrl` of the last successful publish for each business
     * type id. `getMessages` prefers this over the presets.
     */
    private val automationsData = mutableMapOf<String, FirstAutomationData>()

    /**
     * Shown only when publishing fails with `ApiError.Forbidden`.
     */
    private val showYouAreViewerAlert = GlobalNavigationAction.ShowAlertDialog(
        "dialog_forbidden",
        AlertDialogParams(
            R.string.dialog_forbidden_request_title.toTextValueResource(),
            R.string.dialog_forbidden_request_message.toTextValueResource(),
            R.string.btn_ok.toTextValueResource()
        )
    )

    init {
        // Each load request becomes a use-case flow whose `ContentBo` states map to `ContentVs2`
        // values. Loading errors are also reported to analytics.
        val onBusinessTypesLoaded = loadBusinessTypesIntent
            .flatMapConcat { getBusinessTypesUC(it) }
            .onContentLoading { _businessTypesState.value = ContentVs2.Loading }
            .onContentError {
                _businessTypesState.value = ContentVs2.Error(it.toEmptyVs2())
                analytics.trackFirstAutomationSelectBusinessLoadingError(pageId)
            }
            .onContentData { bts ->
                businessTypes.putAll(bts.associateBy { it.id })
                _businessTypesState.value = ContentVs2.Data(bts.toBusinessTypesVs())
            }

        // Collection starts here, before the first request is emitted at the end of `init`.
        onBusinessTypesLoaded.launchIn(viewModelScope)

        draftMessages
            .onEach { _draftMessagesState.value = it.toMessagesVs() }
            .launchIn(viewModelScope)

        // `PublishResultFlow` tags each result with the `businessTypeId` and `flowName` of the
        // request that produced it, so the destructuring sees a triple in that order.
        publishFirstAutomationIntent
            .flatMapConcat { PublishResultFlow(publishFirstAutomationUC(it), params = it) }
            .onEach { (businessTypeId, flowName, contentBo) ->
                when (contentBo) {
                    is ContentBo.Data -> onFirstAutomationPublishSuccess(businessTypeId, flowName, contentBo.value)
                    is ContentBo.Error -> onFirstAutomationPublishError(contentBo.throwable)
                    // The loading flag is set here and cleared in both the success and the error
                    // handler. While it is true, back and skip on the messages screen do nothing.
                    ContentBo.Loading -> _publishFirstAutomationIsLoading.value = true
                }
            }
            .launchIn(viewModelScope)

        val firstLoading = GetFirstAutomationBusinessTypesUC.Params(pageId)
        loadBusinessTypesIntent.tryEmit(firstLoading)
    }

    /**
     * Always dispatches `Back` itself and returns false.
     */
    override fun onBackPressed(): Boolean {
        dispatchNavigation(GlobalNavigationAction.Back)
        return false
    }

    fun onSelectBusinessTypeCreate() {
        analytics.trackFirstAutomationSelectBusinessOpened(pageId)
    }

    fun onSelectBusinessTypeBackPressed() {
        onBackPressed()
    }

    fun onSelectBusinessTypeSkipClick() {
        analytics.trackFirstAutomationSelectBusinessSkipClicked(pageId)
        // A null result marks leaving without an automation. The ready screen finishes with 0
        // instead.
        finishWithResult(null)
    }

    fun onEditMessagesCreate(flowNs: String?) {
        // `isEdit` is true whenever a `flowNs` is supplied.
        analytics.trackFirstAutomationMessagesOpened(pageId, isEdit = flowNs != null)
    }

    fun onEditMessagesBackPressed(businessTypeId: String) {
        // Back is ignored while a publish is in progress.
        if (_publishFirstAutomationIsLoading.value == true) return

        val messages = getMessages(businessTypeId)
        // Compares the draft with the last published messages, or with the presets if nothing has
        // been published. A difference opens the discard dialog, whose answer comes back through
        // `onDiscardEditMessagesChangesResult`.
        if (draftMessages.value != messages) {
            dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
        } else {
            onDiscardEditMessages()
        }
    }

    fun onDiscardEditMessagesChangesResult(action: DiscardChangesAction) {
        if (action == DiscardChangesAction.Accept) {
            onDiscardEditMessages()
        }
    }

    fun onEditMessagesSkipClick() {
        analytics.trackFirstAutomationMessagesSkipClicked(pageId)
        // The skip click is tracked even when it is then ignored because a publish is running.
        if (_publishFirstAutomationIsLoading.value == true) return

        finishWithResult(null)
    }

    fun onBusinessTypeClick(businessTypeId: String) {
        analytics.trackFirstAutomationSelectBusinessSelected(pageId, businessTypeId)
        // An unknown id, such as one clicked before types have loaded, or a type with no
        // `flowName`, ends the flow with a null result. Otherwise the draft starts from the type's
        // preset messages, not from earlier published ones.
        val flowName = businessTypes[businessTypeId]?.flowName
        if (flowName != null) {
            draftMessages.value = businessTypes[businessTypeId]?.messages ?: emptyList()
            val dest = FirstAutomationDestination.AutomationMessages.createRoute(businessTypeId, flowName)
            dispatchNavigation(GlobalNavigationAction.Route(dest))
        } else {
            finishWithResult(null)
        }
    }

    /**
     * `reason` is not used; every retry reloads the same page.
     */
    fun onBusinessTypesTryAgainClick(reason: EmptyVsReason2?) {
        val emit = GetFirstAutomationBusinessTypesUC.Params(pageId)
        loadBusinessTypesIntent.tryEmit(emit)
    }

    fun onEditMessageClick(businessTypeId: String, message: FirstAutomationMessageTemplateBo) {
        // The message's `id` is reported as its index.
        analytics.trackFirstAutomationMessagesEditMessageClicked(pageId, messageIndex = message.id)
        val params = FirstAutomationEditMessageParams(pageId, businessTypeId, message)
        dispatchNavigation(FirstAutomationFragmentDirections.navigateToEditMessage(params).asNavigationAction())
    }

    /**
     * Analytics compares the fixed draft with `getMessages`. For example, if the draft has 3
     * messages and the reference has 2, `zip` yields only 2 change flags, while `messagesStatus`
     * has 3 entries. Disabled lead magnets count as changed when their preset was enabled.
     */
    fun onEditMessagesBuildAutomationClick(businessTypeId: String, flowName: String, flowNs: String?) {
        val presetMessages = getMessages(businessTypeId)
        val allMessages = fixBeforePublish(draftMessages.value)
        val messagesStatus = allMessages.map { it.isEnabled }
        val keywordsChecks = allMessages.zip(presetMessages) { item, origin -> item != origin }
        analytics.trackFirstAutomationMessagesBuildClicked(pageId, businessTypeId, messagesStatus, keywordsChecks)
        val emitParams = PublishFirstAutomationUC.Params(pageId, businessTypeId, allMessages, flowNs, flowName)
        publishFirstAutomationIntent.tryEmit(emitParams)
    }

    fun onAutomationReadyCreate() {
        analytics.trackFirstAutomationIsReadyOpened(pageId)
    }

    fun onAutomationReadyCloseClick() {
        finishWithResult(0)
    }

    /**
     * Opens the test-bot `url` in a browser.
     */
    fun onAutomationReadyTestBotClick(url: String) {
        analytics.trackFirstAutomationIsReadyTestBotClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.Browser(url.toTextValueChars()))
    }

    fun onAutomationReadyEditAutomationClick(businessTypeId: String, flowName: String, flowNs: String) {
        analytics.trackFirstAutomationIsReadyEditClicked(pageId)
        // Editing from the ready screen starts from the last published messages. The route also
        // carries `flowNs`, so publishing again passes it to the use case.
        draftMessages.value = getMessages(businessTypeId)
        val dest = FirstAutomationDestination.AutomationMessages.createRoute(businessTypeId, flowName, flowNs)
        dispatchNavigation(GlobalNavigationAction.Route(dest))
    }

    fun onAutomationReadyCopyLinkClick(link: String) {
        // The link is sent as a one-shot clipboard event for the UI to perform, and the snackbar
        // only confirms it.
        _actions.value = GlobalAction.CopyToClipboard(link).asEvent()
        dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.title_copied.toTextValueResource()))
        analytics.trackFirstAutomationIsReadyShareUrlClicked(pageId)
    }

    fun onAutomationReadyShareQrClick(reqUrl: String) {
        // Every `Uri` emitted by `saveQrCodeUC` opens a share sheet as a JPEG. Each click launches
        // its own collection in `viewModelScope`.
        val onSavedFlow: suspend (Uri) -> Unit = { uri: Uri ->
            dispatchNavigation(GlobalNavigationAction.ShareByUri("image/jpg", uri))
        }

        saveQrCodeUC(reqUrl)
            .onEach(onSavedFlow)
            .launchIn(viewModelScope)

        analytics.trackFirstAutomationIsReadyShareQrClicked(pageId)
    }

    fun onAutomationReadyDoneClick() {
        analytics.trackFirstAutomationIsReadyDoneClicked(pageId)
        finishWithResult(0)
    }

    /**
     * Replaces every draft entry whose `id` matches. If none matches, the draft keeps its
     * contents.
     */
    fun onEditMessageResult(businessTypeId: String, message: FirstAutomationMessageTemplateBo) {
        draftMessages.update { list ->
            list.map { if (it.id == message.id) message else it }
        }
    }

    /**
     * The draft is cleared before navigating back, so the next entry to the messages screen sets
     * it again.
     */
    private fun onDiscardEditMessages() {
        draftMessages.value = emptyList()
        onBackPressed()
    }

    /**
     * The result is delivered under the key "first_automation", as null or 0.
     */
    private fun finishWithResult(result: Int?) {
        dispatchNavigation(GlobalNavigationAction.BackWithResult("first_automation", result))
    }

    /**
     * Stops the loading state and takes the draft before clearing it, so the published messages
     * can be saved.
     */
    private fun onFirstAutomationPublishSuccess(businessTypeId: String, flowName: String, response: PublishFirstAutomationResponseDto) {
        _publishFirstAutomationIsLoading.value = false
        val messages = draftMessages.value
        draftMessages.update { emptyList() }
        // A missing `refUrl` in the response falls back to the one from this type's previous
        // publish. If both are null, nothing is saved and no navigation happens, although the
        // draft is already cleared.
        val refUrl = response.refUrl ?: automationsData[businessTypeId]?.refUrl
        if (refUrl == null) return

        automationsData[businessTypeId] = FirstAutomationData(messages, response.flowNs, refUrl)
        val dest = FirstAutomationDestination.AutomationReady.createRoute(businessTypeId, response.flowNs, flowName, refUrl)
        // Pops any existing ready screen, inclusive, so publishing again from it replaces that
        // screen instead of stacking a second one.
        val options = navOptions {
            popUpTo(FirstAutomationDestination.AutomationReady.route()) { inclusive = true }
        }
        dispatchNavigation(GlobalNavigationAction.Route(dest, options))
    }

    private fun onFirstAutomationPublishError(throwable: Throwable) {
        analytics.trackFirstAutomationMessagesBuildError(pageId)
        _publishFirstAutomationIsLoading.value = false
        showError(throwable)
    }

    /**
     * Last published messages come first, then the business type presets, and an empty list if
     * neither is known.
     */
    private fun getMessages(businessTypeId: String): List<FirstAutomationMessageTemplateBo> =
        automationsData[businessTypeId]?.messages ?: businessTypes[businessTypeId]?.messages.orEmpty()

    /**
     * Forbidden shows the viewer alert. Bad request shows the server's description, or a generic
     * message when there is none. Any other error is turned into snackbar text.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ApiError.Forbidden -> dispatchNavigation(showYouAreViewerAlert)
            is ApiError.BadRequest -> {
                val message = error.info?.spec?.description?.toTextValueChars() ?: R.string.unknown_error.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            else -> {
                val message = error.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
        }
    }

    // Lead magnet messages are published disabled
    private fun fixBeforePublish(list: List<FirstAutomationMessageTemplateBo>): List<FirstAutomationMessageTemplateBo> = list.map {
        // `when` is used as an expression here, so it must be exhaustive over `Answer`. Text
        // answers pass through unchanged, and `copy` keeps every other field of a lead magnet.
        when (it.answer) {
            is FirstAutomationMessageTemplateBo.Answer.Text -> it
            is FirstAutomationMessageTemplateBo.Answer.LeadMagnet -> it.copy(isEnabled = false)
        }
    }

    /**
     * Lets DI supply `pageId` at creation, while the use cases and analytics are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(pageId: Page.Id): FirstAutomationViewModel
    }

    /**
     * `flowNs` and `refUrl` come from a successful publish; the defaults are not used by the shown
     * code.
     */
    private data class FirstAutomationData(
        val messages: List<FirstAutomationMessageTemplateBo>,
        val flowNs: String? = null,
        val refUrl: String? = null,
    )
}
