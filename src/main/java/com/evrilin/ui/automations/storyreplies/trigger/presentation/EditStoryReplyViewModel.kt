/*
 * Keeps the editable trigger (spec, condition, keywords, error, progress) in state and combines it
 * with the loaded story into viewState for the screen. Each apply click emits on requests; the
 * request is mapped to a snapshot of state and run through onSave. Success either opens the flow
 * builder or returns the trigger, depending on edit mode, and failure shows a dialog or a
 * snackbar. The story thumbnail is loaded through storySelection and onBack, and only for a
 * specific-story trigger. Navigation leaves through dispatchNavigation, while the discard prompt
 * goes out through actions for the fragment to show.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC.Params as StoryReplyParams
import com.bumptech.glide.e_2
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks as DeeplinkStrings
import app.compose.support.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import com.evrilin.common.navigation.action.GlobalNavigationAction.Deeplink as DeeplinkAction
import com.evrilin.common.navigation.action.GlobalNavigationAction
import viewmodel.BaseViewModel
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyApplyClicked
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyClosed
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyConditionClicked
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyKeywordAddClicked
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyKeywordDeleteClicked
import com.evrilin.ui.automations.storyreplies.trackEditStoryReplyOpened
import com.evrilin.ui.automations.storyreplies.trigger.domain.FlowForStoryReplyBo
import com.evrilin.ui.menu.CustomMenuArgs
import kotlinx.coroutines.flow.update

/**
 * onSave performs the create-or-update, onBack loads a single story for storySelection, and scope
 * receives every analytics call.
 */
class EditStoryReplyViewModel @AssistedInject constructor(
    @Assisted val params: EditStoryReplyParams,
    private val onSave: CreateOrUpdateStoryReplyUC,
    private val onBack: LoadIgStoryUC,
    private val scope: Analytics,
) : BaseViewModel() {

    /**
     * The fragment's view model factory uses this to pass params, the only dependency not supplied
     * by injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: EditStoryReplyParams): EditStoryReplyViewModel
    }

    private val _actions = MutableLiveData<ConsumableEvent<Action>>()
    val actions: LiveData<ConsumableEvent<Action>> = _actions

    /**
     * Only feeds analytics; the save navigation checks params.editMode directly.
     */
    val isEditMode = params.editMode == EditMode.EDIT

    /**
     * Null until the first load emits. It stays null when the trigger is not a SpecificStory,
     * because no load is requested then.
     */
    private val selectedStory = MutableStateFlow<ContentBo<IgStoryBo>?>(null)

    /**
     * Starts from the params' trigger, condition and keywords with no error. onBackPressed
     * compares those three fields back against params.
     */
    val state = MutableStateFlow(
        EditStoryReplyScreenState(
            params.triggerSpec,
            params.condition,
            params.keywords,
            false,
            EditStoryReplyErrorBo.NO
        )
    )

    /**
     * The screen's view state: null until state and story have been combined once.
     */
    val viewState = MutableStateFlow<EditStoryReplyScreenVs?>(null)

    private val _events = MutableLiveData<ConsumableEvent<String>>()
    val events: LiveData<ConsumableEvent<String>> = _events

    /**
     * onActionClicked emits here; each emission becomes a save of the state as it is when the
     * request is mapped.
     */
    val requests: MutableSharedFlow<Unit> = e_2.d()
    /**
     * Carries story load requests, from init and from the thumbnail error retry.
     */
    private val storySelection: MutableSharedFlow<StoryReplyParams> = e_2.d()

    init {
        // combine waits for both flows, and both are StateFlows with a current value, so the first
        // view state arrives as soon as collection starts. After that it is recomputed on every
        // change to either flow.
        combine(state, selectedStory) { current, story -> current.toVs(params.editMode, params.isInitialStep, story) }
            .onEach { viewState.value = it }
            .launchIn(viewModelScope)

        // Requests are debounced by 500 ms before being submitted
        val submits = e_2.v(requests.map { state.value.toSaveParams() }, 500L)
            .flatMapLatest { current -> onSave.invoke(current) }
        // flatMapLatest cancels an unfinished save when a newer request gets through. Loading sets
        // actionProgress, data goes to onSaveSuccess, and an error goes to onSaveError, which
        // clears the flag again.
        submits.onContentLoading { state.update { it.copy(actionProgress = true) } }
            .onContentData(::onSaveSuccess)
            .onContentError(block = ::onSaveError)
            .launchIn(viewModelScope)

        // flatMapLatest drops an unfinished load when a new request arrives, so only the latest
        // requested story reaches selectedStory. Each emitted value replaces the previous one.
        storySelection.flatMapLatest { request -> onBack.invoke(request) }
            .onEach { story -> selectedStory.value = story }
            .launchIn(viewModelScope)

        // The initial load is requested only for a SpecificStory trigger, after the collector
        // above has been launched.
        val triggerSpec = params.triggerSpec
        if (triggerSpec is StoryReplyTriggerSpec.SpecificStory) {
            storySelection.tryEmit(
                StoryReplyParams(
                    pageId = params.pageId,
                    storyId = triggerSpec.id,
                )
            )
        }
    }

    /**
     * The screen composable's onCreate and onDestroy callbacks drive this pair of events, and
     * isEditMode distinguishes creating from editing.
     */
    fun onCreate() {
        scope.trackEditStoryReplyOpened(params.pageId, isEditMode)
    }

    fun onDestroy() {
        scope.trackEditStoryReplyClosed(params.pageId, isEditMode)
    }

    /**
     * Opens the condition menu (one item per condition, the selected one ticked); its result
     * comes back to the fragment under "condition".
     */
    fun onConditionClicked() {
        dispatchNavigation(
            EditStoryReplyFragmentDirections.navigateToCustomMenu(
                CustomMenuArgs(
                    resultKey = "condition",
                    items = getConditionCustomMenuItems(state.value.condition)
                )
            ).asNavigationAction()
        )
        scope.trackEditStoryReplyConditionClicked(params.pageId, isEditMode)
    }

    /**
     * A keyword already in the list moves to the front instead of being duplicated; a new one is
     * added in front unless the list already holds 10, which shows LIMIT_REACHED instead.
     */
    fun onKeywrodAddIconClicked(keyword: String) {
        scope.trackEditStoryReplyKeywordAddClicked(params.pageId, isEditMode)
        val currentKeywords = state.value.keywords
        val index = currentKeywords.indexOf(keyword)
        // Example: with [a, b, c], adding c finds index 2 and gives [c, a, b]. Adding a finds
        // index 0 and changes nothing. Adding d to a full list of 10 only sets LIMIT_REACHED.
        // Matching uses String equality, so case matters. Because the index checks come first, an
        // existing keyword is still moved when the list is full.
        when {
            index > 0 -> {
                val keywords = currentKeywords.toMutableList().apply {
                    removeAt(index)
                    add(0, keyword)
                }
                state.update { it.copy(keywords = keywords) }
            }
            index == 0 -> Unit
            currentKeywords.size == MAX_KEYWORDS_COUNT ->
                state.update { it.copy(error = EditStoryReplyErrorBo.LIMIT_REACHED) }
            else -> {
                val keywords = currentKeywords.toMutableList().apply { add(0, keyword) }
                state.update { it.copy(keywords = keywords) }
            }
        }
    }

    /**
     * Removing a keyword from a full list clears LIMIT_REACHED; a keyword not in the list changes
     * nothing (the click is still tracked).
     */
    fun onKeywordCloseIconClicked(keyword: String) {
        scope.trackEditStoryReplyKeywordDeleteClicked(params.pageId, isEditMode)
        val currentKeywords = state.value.keywords
        // Read before removal. Going from 10 to 9 is what resets the error, and it resets to NO
        // whatever error was set. A list shorter than 10 keeps its current error.
        val wasMaxKeywords = currentKeywords.size == MAX_KEYWORDS_COUNT
        val index = currentKeywords.indexOf(keyword)
        if (index >= 0) {
            val keywords = currentKeywords.toMutableList().apply { removeAt(index) }
            state.update {
                it.copy(
                    keywords = keywords,
                    error = if (wasMaxKeywords) EditStoryReplyErrorBo.NO else it.error
                )
            }
        }
    }

    /**
     * Every click is tracked and emits a request, even while a save is running; the flow built in
     * init decides which request ends in a save.
     */
    fun onActionClicked() {
        scope.trackEditStoryReplyApplyClicked(params.pageId, isEditMode)
        requests.tryEmit(Unit)
    }

    /**
     * Does nothing unless the current trigger is a SpecificStory with a non-null id, as
     * onSelectStoryClick checks.
     */
    fun onStoryThumbnailClick() {
        onSelectStoryClick()
    }

    /**
     * A connection or server error reloads the story, and only when the trigger targets a
     * specific story; other reasons do nothing.
     */
    fun onStoryThumbnailErrorActionClick(reason: EmptyVsReason2) {
        // Reads params, not state. The retry therefore reloads the story the screen was opened
        // with, even after another story was picked.
        val triggerSpec = params.triggerSpec
        if ((reason == EmptyVsReason.NoConnection || reason == EmptyVsReason.Oops) &&
            triggerSpec is StoryReplyTriggerSpec.SpecificStory
        ) {
            storySelection.tryEmit(StoryReplyParams(pageId = params.pageId, storyId = triggerSpec.id))
        }
    }

    /**
     * The save request is assembled from a snapshot of the current state; storyId stays null
     * unless the trigger targets a specific story.
     */
    private fun EditStoryReplyScreenState.toSaveParams() = CreateOrUpdateStoryReplyUC.Params(
        pageId = params.pageId,
        widgetId = params.widgetId,
        condition = condition,
        keywords = keywords,
        storySelect = triggerSpec.coveredArea.value,
        storyId = (triggerSpec as? StoryReplyTriggerSpec.SpecificStory)?.id,
    )

    /**
     * Creation continues into the flow builder for the new flow; edit returns the rebuilt trigger
     * to the caller under "story_reply".
     */
    private fun onSaveSuccess(item: FlowForStoryReplyBo) {
        // The flow from the save result supplies the name and namespace for the builder deeplink
        // when creating. When editing, its namespace joins the saved trigger's fields in the
        // returned TriggerBo.
        val action = when (params.editMode) {
            EditMode.CREATION -> GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.basicBuilder,
                params = AutomationHostParams.Trigger(
                    null,
                    item.flow.name,
                    item.flow.namespace,
                    params.pageId,
                    params.editMode,
                    "story_reply_host_flow",
                    ScreenName.EditStoryReply,
                    showSuccessScreen = params.showSuccessScreen,
                )
            )
            EditMode.EDIT -> {
                // The returned trigger is built from the save result, not from local state, so the
                // caller receives the saved values and enabled flag.
                val trigger = item.storyReply
                GlobalNavigationAction.BackWithResult(
                    key = "story_reply",
                    result = TriggerBo.StoryReply(
                        trigger.id,
                        item.flow.namespace,
                        trigger.condition,
                        trigger.keywords,
                        trigger.channelId,
                        trigger.storyId,
                        trigger.isEnabled(),
                    )
                )
            }
        }
        dispatchNavigation(action)
    }

    /**
     * Only the progress flag is cleared; a forbidden request gets the "dialog_forbidden" dialog and
     * every other error the generic snackbar.
     */
    private fun onSaveError(error: Throwable) {
        state.update { it.copy(actionProgress = false) }
        if (error is ApiError.Forbidden) {
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    "dialog_forbidden",
                    AlertDialogParams(
                        title = R.string.dialog_forbidden_request_title.toTextValueResource(),
                        message = R.string.dialog_forbidden_request_message.toTextValueResource(),
                        acceptText = R.string.mtrl_picker_confirm.toTextValueResource()
                    )
                )
            )
        } else {
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(R.string.general_action_error_message.toTextValueResource())
            )
        }
    }

    /**
     * Example: opened with keywords [a, b], adding b reorders them to [b, a]. That list no longer
     * equals params.keywords, so the discard dialog appears. Error and actionProgress are not
     * compared. The method returns false on both branches.
     */
    fun onBackPressed(): Boolean {
        val current = state.value
        if (current.triggerSpec == params.triggerSpec &&
            current.condition == params.condition &&
            current.keywords == params.keywords
        ) {
            dispatchNavigation(GlobalNavigationAction.Back)
        } else {
            // postValue hands the event to the main thread later. The fragment shows the dialog
            // and navigates up only on its confirm result.
            _actions.postValue(ConsumableEvent(EditStoryReplyAction.ShowDiscardDialog))
        }

        return false
    }

    fun onSelectStoryClick() {
        // Reads current state, so a story picked earlier in this session is the one preselected in
        // the picker.
        val specificStory = (state.value.triggerSpec as? StoryReplyTriggerSpec.SpecificStory)
        if (specificStory != null) {
            val storyId = specificStory.id
            if (storyId != null) {
                val pageId = params.pageId
                // From here on, this local params shadows the view model's params, which is why
                // pageId is read into a local first.
                val params = SelectStoryParams(
                    resultKey = "select_story_result",
                    pageId = pageId,
                    selectedStoryId = storyId,
                )
                dispatchNavigation(
                    DeeplinkAction(
                        DeeplinkStrings.AutomationsIgSelectStory,
                        params,
                    )
                )
            }
        }
    }

    private companion object {
        /** The most keywords a story reply takes (the R8 view model's limit). */
        const val MAX_KEYWORDS_COUNT = 10
    }
}
