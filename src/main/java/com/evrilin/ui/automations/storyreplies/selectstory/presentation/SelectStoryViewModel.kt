/*
 * Drives the screen where the user picks one Instagram story for a story-reply automation. A page
 * id pushed into loadIgStoriesIntent runs LoadIgStoriesUC, and its results land in stories.
 * stories and selectedStoryId are then combined into the exposed state list, with the chosen item
 * flagged, and into actionEnabled. Clicks change the selection, retry loading from placeholder
 * buttons, or navigate: onActionClick either hands the chosen id back through resultKey or opens
 * story-reply creation.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.domain.entity.ContentBo
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC
import com.evrilin.ui.automations.storyreplies.selectstory.trackSelectStoryNextClicked
import com.evrilin.ui.automations.storyreplies.selectstory.trackSelectStoryOpened
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectStoryViewModel @AssistedInject constructor(
    @Assisted private val params: SelectStoryParams,
    private val loadIgStoriesUC: LoadIgStoriesUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts as Loading, and stays so until the first load result arrives, because stories also
     * starts as Loading.
     */
    private val _state = MutableStateFlow<ContentBo<ImmutableList<InstagramStoryItemVs>>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<ImmutableList<InstagramStoryItemVs>>> = _state

    private val _actionEnabled = MutableStateFlow(false)
    val actionEnabled: StateFlow<Boolean> = _actionEnabled

    /**
     * Each page id emitted here starts one load; the first load and placeholder retries both go
     * through it.
     */
    private val loadIgStoriesIntent = ConflatedSharedFlow<Page.Id>()
    /**
     * Seeded from params so that an existing choice is shown as selected; null means nothing is
     * picked yet.
     */
    private val selectedStoryId = MutableStateFlow(params.selectedStoryId)
    private val stories = MutableStateFlow<ContentBo<List<IgStoryBo>>>(ContentBo.Loading)

    /**
     * A preselected story means the screen was opened to edit; this flag is sent with both
     * analytics events.
     */
    private val isEdit = params.selectedStoryId != null

    init {
        analytics.trackSelectStoryOpened(params.pageId, isEdit)

        // Queues the first load for the page before the collector below is launched.
        loadIgStoriesIntent.tryEmit(params.pageId)

        loadIgStoriesIntent
            .flatMapConcat { loadIgStoriesUC(it) }
            .onEach { stories.value = it }
            .launchIn(viewModelScope)

        // Runs again whenever stories or the selection changes. The action is enabled only for
        // Data with a selection: Data with "a" selected gives true, while Loading or Error give
        // false whatever is selected.
        combine(stories, selectedStoryId) { resultBo, selectedId ->
            _actionEnabled.value = resultBo is ContentBo.Data<*> && selectedId != null
            // Loading and Error pass through unchanged. Data is mapped to view items, and only the
            // item whose id equals the current selection is flagged.
            val newState = when (resultBo) {
                is ContentBo.Loading -> ContentBo.Loading
                is ContentBo.Error -> resultBo
                is ContentBo.Data -> ContentBo.Data(
                    resultBo.value.map { item -> item.toVs(isSelected = item.id == selectedStoryId.value) }
                        .asImmutable()
                )
            }
            _state.value = newState
        }
            .launchIn(viewModelScope)
    }

    fun onBackPressed() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * The id is not checked against the loaded stories here.
     */
    fun onStoryClick(id: String) {
        selectedStoryId.value = id
    }

    fun onActionClick() {
        analytics.trackSelectStoryNextClicked(params.pageId, isEdit)
        // With a resultKey the screen goes back and delivers the selected id, which may be null,
        // and the creation flow below is skipped.
        params.resultKey?.let { key ->
            dispatchNavigation(GlobalNavigationAction.BackWithResult(key, selectedStoryId.value))
            return
        }
        // On the creation path the selection must match a loaded story; if stories are not Data or
        // no story matches, the click does nothing.
        val storyItem = stories.value.valueOrNull?.find { it.id == selectedStoryId.value } ?: return
        // Opens the edit screen in creation mode for a new Instagram trigger tied to this specific
        // story, starting with the CONTAINS condition and an empty list.
        dispatchNavigation(
            SelectStoryFragmentDirections.navigateToEditStoryReply(
                EditStoryReplyParams(
                    params.pageId,
                    null,
                    StoryReplyConditionBo.CONTAINS,
                    listOf(),
                    ChannelId.Instagram,
                    EditMode.CREATION,
                    true,
                    false,
                    StoryReplyTriggerSpec.SpecificStory(storyItem.id),
                )
            ).asNavigationAction()
        )
    }

    /**
     * Reloads the same page for NoConnection, Oops and NothingFound; any other reason does
     * nothing.
     */
    fun onPlaceholderActionClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops,
            EmptyVsReason.NothingFound -> {
                loadIgStoriesIntent.tryEmit(params.pageId)
            }
            else -> {}
        }
    }

    /**
     * Only Oops has a secondary action, which opens the support link resource in a custom tab.
     */
    fun onPlaceholderSecondaryActionClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.Oops -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_evrilin_support.toTextValueResource()
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Copies the story's fields into the view item, adding the selection flag worked out by the
     * caller.
     */
    private fun IgStoryBo.toVs(isSelected: Boolean): InstagramStoryItemVs {
        return InstagramStoryItemVs(
            id,
            mediaUrl,
            timestamp,
            isSelected,
        )
    }

    /**
     * Assisted injection: the caller supplies SelectStoryParams for each screen, and Dagger
     * provides the other constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SelectStoryParams): SelectStoryViewModel
    }
}
