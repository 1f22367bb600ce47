/*
 * Drives a filters screen for one page. It loads the available filters and the selected conditions
 * from a source, then exposes them as one FilterUiState flow, together with a change flag and the
 * condition builder's state. Adding or editing a condition steers a MediaPickerState through its
 * field- and value-selection steps. Deleting and clearing edit the selected list, and applying
 * saves it through the source. Most actions first record an analytics event tagged with the page's
 * account id.
 */
package app.filters.conditions

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.channels.events.NavigationAction
import app.fieldselect.SearchStateHolder
import app.filter.condition.FieldSelectionStep
import app.filter.condition.MediaPickerState
import app.filter.condition.ValueSelectionStep
import app.filter.factory.FilterRepositoryFactory
import app.filter.ui.FilterViewModel
import app.filter2.DateInputKind
import app.filter2.FilterCondition
import app.filter2.NoInputKind
import app.filter2.NumberInputKind
import app.filter2.SearchInputKind
import app.filter2.TextInputKind
import app.filter3.FilterSourceFactory
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.filter.presentation.FiltersParams
import com.mobile.analytics.generated.ConditionsParam
import com.mobile.analytics.generated.Filters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FiltersViewModel(
    private val params: FiltersParams,
    private val analytics: AnalyticsTracker,
    sourceFactory: FilterSourceFactory,
    repositoryFactory: FilterRepositoryFactory,
) : BaseViewModel(), FiltersActions {

    /**
     * The source and the repository are both created for the same page id.
     */
    private val source = sourceFactory.create(params.pageId)
    // Search and editor share one repository for the page.
    private val builder = repositoryFactory.create(params.pageId).let { repository ->
        MediaPickerState(
            coroutineScope = viewModelScope,
            searchState = SearchStateHolder(
                viewModelScope,
                repository,
                SUPPORTED_TYPES,
            ),
            editor = FilterViewModel(
                viewModelScope,
                repository,
            )
        )
    }
    val conditions = MutableStateFlow(emptyList<FilterCondition>())
    val selectedConditions = MutableStateFlow(emptyList<FilterCondition>())
    val hasChanges = MutableStateFlow(false)
    val conditionBuilder = builder
    val searchItems = builder.searchState.items
    val editorState = builder.editor.state
    /**
     * While it has subscribers the combined flow stays active, and it stops five seconds after the
     * last one leaves; until the first emission it holds a default FilterUiState.
     */
    val state = combine(
        conditions,
        selectedConditions,
        hasChanges,
        conditionBuilder.state,
        ::FilterUiState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = FilterUiState()
    )

    private companion object {
        // Input kind classes handed to SearchStateHolder as the types it supports.
        val SUPPORTED_TYPES = setOf(
            SearchInputKind::class,
            NoInputKind::class,
            TextInputKind::class,
            NumberInputKind::class,
            DateInputKind::class,
        )
    }

    init {
        analytics.track(Filters.OpenedEvent(params.pageId.toAccountIdParam()))
        // The two loads run in separate coroutines, so either list may arrive first; until then
        // both hold empty lists.
        viewModelScope.launch { conditions.update { source.loadFilters() } }
        viewModelScope.launch { selectedConditions.update { source.loadConditions() } }
    }

    override fun onBack() {
        navigate(NavigationAction.DEFAULT)
    }

    override fun onAddConditionClick() {
        analytics.track(Filters.Condition.Create.ClickedEvent(params.pageId.toAccountIdParam()))
        // Search index and query are reset before moving to field selection, so each add starts
        // from a fresh search; hasChanges turns true on the click itself.
        builder.searchState.selectedIndex.value = 0
        builder.searchState.query.value = ""
        builder.stepState.value = FieldSelectionStep
        hasChanges.value = true
    }

    override fun onClearAll() {
        analytics.track(Filters.Clear.ClickedEvent(params.pageId.toAccountIdParam()))
        // Clears only the in-memory selection; nothing is saved until onApply.
        selectedConditions.value = emptyList()
    }

    override fun onApply() {
        analytics.track(
            Filters.Apply.ClickedEvent(
                params.pageId.toAccountIdParam(),
                ConditionsParam(
                    selectedConditions.value.map { condition ->
                        condition.toConditionParam()
                    }
                )
            )
        )
        // The save reads selectedConditions when the coroutine runs.
        viewModelScope.launch {
            source.saveConditions(selectedConditions.value)
        }
    }

    override fun onConditionChanged(conditionId: String) {
        // An unknown id returns early, with no analytics and no state change.
        val condition = selectedConditions.value.find { it.id == conditionId }
            ?: return
        analytics.track(
            Filters.Condition.Edit.ClickedEvent(
                params.pageId.toAccountIdParam(),
                condition.toConditionParam()
            )
        )
        // The condition is loaded into the editor before the step jumps straight to value
        // selection with the value list shown.
        builder.editor.setCondition(condition)
        builder.stepState.value = ValueSelectionStep(showValueList = true)
        hasChanges.value = true
    }

    override fun onConditionDelete(conditionId: String) {
        // Tracking happens only when the id matches, but the filter below always runs, so an
        // unknown id leaves the list unchanged.
        selectedConditions.value.find { it.id == conditionId }?.also {
            analytics.track(
                Filters.Condition.Delete.ClickedEvent(
                    params.pageId.toAccountIdParam(),
                    it.toConditionParam()
                )
            )
        }

        selectedConditions.update { conditions ->
            conditions.filter { it.id != conditionId }
        }
    }
}
