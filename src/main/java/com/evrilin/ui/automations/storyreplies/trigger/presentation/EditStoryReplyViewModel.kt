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

/**
 * Edits start from params; params stays the unchanged baseline that onBackPressed compares
 * against.
 */
class EditStoryReplyViewModel @AssistedInject constructor(
    @Assisted val params: EditStoryReplyParams,
    private val onSave: CreateOrUpdateStoryReplyUC,
    private val onBack: LoadIgStoryUC,
    private val scope: Analytics,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(params: EditStoryReplyParams): EditStoryReplyViewModel
    }

    private val _actions = MutableLiveData<ConsumableEvent<Action>>()
    val actions: LiveData<ConsumableEvent<Action>> = _actions

    val isEditMode = params.editMode == EditMode.EDIT

    /**
     * Null until a storySelection request returns a story.
     */
    private val selectedStory = MutableStateFlow<StoryReplyTriggerSpec.SpecificStory?>(null)

    val state = MutableStateFlow(
        EditStoryReplyScreenState(
            params.triggerSpec,
            params.condition,
            params.keywords,
            false,
            EditStoryReplyErrorBo.NO
        )
    )

    private val _events = MutableLiveData<ConsumableEvent<String>>()
    val events: LiveData<ConsumableEvent<String>> = _events

    /**
     * Each emission submits whatever state.value holds when it passes the debounce.
     */
    val requests: MutableSharedFlow<Unit> = e_2.d()
    private val storySelection: MutableSharedFlow<StoryReplyParams> = e_2.d()

    init {
        combine(state, selectedStory) { current, story -> current to story }
            .launchIn(viewModelScope)

        // Mapping isNew to false before distinctUntilChanged means states differing only in isNew
        // reach the tracker once; states with an error are never reported.
        val stateChanges: Flow<EditStoryReplyScreenState> = state
            .map { it.copy(isNew = false) }
            .filter { it.error == EditStoryReplyErrorBo.NO }
            .distinctUntilChanged()
        stateChanges.onEach { scope.onStateChanged(it) }
            .launchIn(viewModelScope)

        // Requests are debounced by 500 ms before being submitted
        val submits = e_2.v(requests.map { state.value }, 500L)
            .flatMapLatest { current -> flowOf(onSave.invoke(current)) }
        withErrorHandling(submits.onStart { }) { }
            .launchIn(viewModelScope)

        // Each request's result replaces the previously selected story.
        storySelection.map { request -> onBack.invoke(request) }
            .onEach { story -> selectedStory.value = story }
            .launchIn(viewModelScope)

        val triggerSpec = params.triggerSpec
        if (triggerSpec is StoryReplyTriggerSpec.SpecificStory) {
            // Only a specific-story trigger preloads its story; the collector above is launched
            // before this emission.
            storySelection.tryEmit(
                StoryReplyParams(
                    pageId = params.pageId,
                    storyId = triggerSpec.id,
                )
            )
        }
    }

    /**
     * Leaves directly only when trigger, condition and keywords all equal params; otherwise asks
     * to confirm discarding. Always returns false.
     */
    fun onBackPressed(): Boolean {
        val current = state.value
        if (current.triggerSpec == params.triggerSpec &&
            current.condition == params.condition &&
            current.keywords == params.keywords
        ) {
            dispatchNavigation(GlobalNavigationAction.Back)
        } else {
            // postValue allows calls from any thread; observers receive it on the main thread.
            _actions.postValue(ConsumableEvent(EditStoryReplyAction.ShowDiscardDialog))
        }

        return false
    }

    /**
     * Does nothing unless the trigger is a specific story with a non-null id.
     */
    fun onSelectStoryClick() {
        val specificStory = (state.value.triggerSpec as? StoryReplyTriggerSpec.SpecificStory)
        if (specificStory != null) {
            val storyId = specificStory.id
            if (storyId != null) {
                val pageId = params.pageId
                // This local shadows the params property, which is why pageId is read first.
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
}
