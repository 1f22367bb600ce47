/*
 * Holds the state of the edit-sequences screen: the loaded sequences with their selection states,
 * the search query and context, and the toolbar. Events arrive through the input channels. The
 * init block wires each channel or state flow into its own pipeline and hands the results to
 * numbered cases of EditSequencesSuspendLambda. onDoneClick reads the resulting state to either
 * leave search or navigate back with the selected specs. pageId and userId are read when analytics
 * events are built, so they must be set first.
 */
package app.ui.misc

import androidx.lifecycle.j0_2
import androidx.lifecycle.x0_2
import app.base.BaseViewModel
import app.channels.events.BackWithResultAction
import app.coroutine.MultiCaseSuspendLambda
import app.coroutine.OnEachFlow
import app.dispatching.DispatcherProvider
import app.emptystate.EmptyStateReason
import app.emptystate.EmptyViewState
import app.flow.MappedFlow
import app.flow.ops.PageSourceRef
import app.flow.ops.ScanFlow
import app.flow8.EventChannel
import app.flow8.FlowOps
import app.flow8.MutableStateFlow2
import app.flowext.FlowExtensions
import app.flowmap.SelectingFlow
import app.handling.CatchingLambda
import app.livechat.settings.ConfigModel
import app.loading.PageSequenceLoaderFactory
import app.profile2.SequenceSelectState
import app.profile2.SequenceWithState
import app.search2.CufFieldType
import app.selectors.KeySelector
import app.sequences.SequencesRepository
import app.sequences2.OwnedEntry
import com.evrilin.ui.profile.sequences.base.SequencesContext
import app.sorting.SortActionLambda
import app.tracking.AnalyticsTracker
import app.ui.screens.MappedFlow2
import lanvinia.SwitchingFlow
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult
import com.mobile.analytics.generated.Automation
import label.LabelVs

class EditSequencesViewModel(
    configModel: ConfigModel,
    pageSourceRef: PageSourceRef,
    loaderFactory: PageSequenceLoaderFactory,
    val dispatcherProvider: DispatcherProvider,
    val analytics: AnalyticsTracker,
    val repository: SequencesRepository,
) : BaseViewModel(null, 7) {

    var hasChanges: Boolean = false
    /**
     * Reading these before assignment throws, and onDoneClick reads them whenever a search with a
     * non-empty query is active.
     */
    lateinit var pageId: Page.Id
    lateinit var userId: User.Id

    /**
     * Input channels. Each one is consumed by one or more pipelines built in init.
     */
    val searchQueryInput: EventChannel<String> = e_2.d()
    val sequencesInput: EventChannel<Any> = e_2.d()
    val selectedIds: EventChannel<Any> = e_2.d()
    val loadingFlag: EventChannel<Boolean> = e_2.d()
    val refreshTrigger: EventChannel<Unit> = e_2.d()
    val sortingInput: EventChannel<Unit> = e_2.d()

    /**
     * Current sequences, search results, query and search context, all null until something is
     * first stored. Selection starts empty instead.
     */
    val sequencesState: MutableStateFlow2<List<SequenceWithState>?> = FlowOps.mutableStateFlow(null)
    val searchResultsState: MutableStateFlow2<List<SequenceWithState>?> =
        FlowOps.mutableStateFlow(null)
    val searchQueryState: MutableStateFlow2<String?> = FlowOps.mutableStateFlow(null)
    val searchActiveState: MutableStateFlow2<SequencesContext?> = FlowOps.mutableStateFlow(null)
    val selectionState: MutableStateFlow2<List<SequenceWithState>> =
        FlowOps.mutableStateFlow(emptyList())

    /**
     * Each pair is a single object under two names: the mutable one for writing, the plain one for
     * observers.
     */
    val mutableSearchResults = j0_2<List<SequenceListItem>>()
    val searchResults: j0_2<List<SequenceListItem>> = mutableSearchResults
    val mutableSelection = j0_2<Any?>()
    val selection: j0_2<Any?> = mutableSelection
    val mutableNavigation = j0_2<Any?>()
    val navigation: j0_2<Any?> = mutableNavigation

    val selectorFunction = KeySelector(19)

    /**
     * Every pipeline is passed to launchIn with the same scope argument, so all of them are
     * started here at construction, in this order.
     */
    init {
        // Query text from searchQueryInput feeds a mapLatest over the config model. It is wrapped
        // by onStart (case 7), handleErrors (case 8) and onCompletion (the catching lambda).
        val paramsFlow = FlowOps.mapLatest(MultiCaseSuspendLambda(18, configModel, null), searchQueryInput)
        FlowOps.launchIn(
            FlowExtensions.onCompletion(
                BaseViewModel.handleErrors(
                    this,
                    FlowExtensions.onStart(EditSequencesSuspendLambda(this, null, 7), paramsFlow),
                    EditSequencesSuspendLambda(this, null, 8),
                ),
                CatchingLambda(4, this, null),
            ),
            x0_2.j(this),
        )

        // The search context is a running fold. Loading flags, each distinct search-results list
        // and selection changes are merged, then scanned from an empty-query context by the
        // reducer. Only a changed context reaches case 0.
        val loadingSource = SelectingFlow(loadingFlag, 2)
        val searchResultsFlow = FlowOps.distinctUntilChanged(
            FlowOps.distinctUntilChangedBy(MappedFlow2(searchResultsState, 11), KeySelector(20))
        )
        val searchResultsLambda = SearchQueryLambda(this, null)
        val searchResultsEach = OnEachFlow(searchResultsFlow, searchResultsLambda, 17)
        val mergedSearch = FlowOps.merge(loadingSource, MappedSearchFlow(searchResultsEach, 0), SwitchingFlow(selectionState, 4))
        val initialContext = SequencesContext(CufFieldType.EMPTY, emptySet<Any?>())
        val searchReducer = SearchStateReducer(3, null, 0)
        val contextFlow = FlowOps.distinctUntilChanged(ScanFlow(initialContext, mergedSearch, searchReducer))
        val contextLambda = EditSequencesSuspendLambda(this, null, 0)
        FlowOps.launchIn(OnEachFlow(contextFlow, contextLambda, 17), x0_2.j(this))

        // Sequences, query and search context are joined by SequencesCombiner, and case 1 consumes
        // the combined value.
        val combinedState = FlowOps.combine(
            MappedFlow2(sequencesState, 11),
            MappedFlow2(searchQueryState, 11),
            MappedFlow2(searchActiveState, 11),
            SequencesCombiner(0, this, null),
        )
        val combinedLambda = EditSequencesSuspendLambda(this, null, 1)
        FlowOps.launchIn(OnEachFlow(combinedState, combinedLambda, 17), x0_2.j(this))

        // Each sequencesInput event is loaded through the page source, and case 2 handles the
        // loaded result.
        val loadedSequences = FlowOps.mapLatest(SequencesLoadLambda(pageSourceRef, null, 0), sequencesInput)
        val loadedLambda = EditSequencesSuspendLambda(this, null, 2)
        FlowOps.launchIn(OnEachFlow(loadedSequences, loadedLambda, 17), x0_2.j(this))

        // Each refreshTrigger event reloads through the loader factory, and case 3 consumes the
        // result.
        val refreshedSequences = FlowOps.mapLatest(SequenceUpdateLambda(loaderFactory, null), refreshTrigger)
        val refreshedLambda = EditSequencesSuspendLambda(this, null, 3)
        FlowOps.launchIn(OnEachFlow(refreshedSequences, refreshedLambda, 17), x0_2.j(this))

        // Sorting requests go straight to the sort lambda, with no transformation.
        val sortLambda = SortActionLambda(22, this, null)
        FlowOps.launchIn(OnEachFlow(sortingInput, sortLambda, 17), x0_2.j(this))

        // Selected ids are joined with the current sequences by SelectionCombiner for case 4. The
        // same channel, through a different selector, also reaches case 5 directly.
        val selectionFlow = e_2.B(SelectingFlow(selectedIds, 3), MappedFlow2(sequencesState, 11), SelectionCombiner(3, null, 0))
        val selectionLambda = EditSequencesSuspendLambda(this, null, 4)
        FlowOps.launchIn(OnEachFlow(selectionFlow, selectionLambda, 17), x0_2.j(this))

        val selectedSource = SelectingFlow(selectedIds, 1)
        val selectedLambda = EditSequencesSuspendLambda(this, null, 5)
        FlowOps.launchIn(OnEachFlow(selectedSource, selectedLambda, 17), x0_2.j(this))

        // Toolbar state is a second fold. Loading flags and query changes are merged, scanned from
        // OwnedEntry(false, null), deduplicated and mapped before case 6.
        val toolbarLoading = SelectingFlow(loadingFlag, 4)
        val queryFlow = MappedFlow2(searchQueryState, 11)
        val toolbarSource = FlowOps.merge(toolbarLoading, MappedFlow(queryFlow, 1))
        val initialToolbar = OwnedEntry(false, null)
        val toolbarReducer = ToolbarStateReducer(3, null, 0)
        val toolbarFlow = FlowOps.distinctUntilChanged(ScanFlow(initialToolbar, toolbarSource, toolbarReducer))
        val toolbarMapped = MappedFlow2(toolbarFlow, 7)
        val toolbarLambda = EditSequencesSuspendLambda(this, null, 6)
        FlowOps.launchIn(OnEachFlow(toolbarMapped, toolbarLambda, 17), x0_2.j(this))
    }

    /**
     * Done has two outcomes. While a search with a non-empty query is active, it tracks the
     * cancel, sends false to loadingFlag and stays on the screen. Otherwise it collects the spec
     * of each SELECTED sequence, in list order, and navigates back with them. For example, states
     * SELECTED, SELECTING and CLEAR yield one spec, because SELECTING is left out even though its
     * row shows as checked.
     */
    fun onDoneClick() {
        val searchContext = searchActiveState.value
        // A null context, or one whose query is CufFieldType.EMPTY, counts as no active search.
        if (searchContext != null && searchContext.query != CufFieldType.EMPTY) {
            analytics.track(
                Automation.SearchSequenceCanceledEvent(
                    pageId.toAccountIdParam(),
                    userId.toSubIdParam(),
                )
            )
            loadingFlag.send(false)
            return
        }
        val selectedSpecs = ArrayList<SequenceSpecDto>()
        val sequences = sequencesState.value
        // With no loaded sequences the result holds an empty list, never a missing one.
        if (sequences != null) {
            for (seq in sequences) {
                if (seq.state == SequenceSelectState.SELECTED) {
                    selectedSpecs.add(seq.spec)
                }
            }
        }
        val result = EditSeqsResult(selectedSpecs)
        // The result goes back under the key edit_seqs, which the receiving screen must use to
        // read it.
        navigator.navigate(BackWithResultAction("edit_seqs", result, null, false, 28))
    }

    /**
     * Holds the shared empty-view states and the previous-results label, built once when the
     * companion is initialised and reused by every instance.
     */
    companion object {
        @JvmField
        val searchEmptyState: EmptyViewState

        @JvmField
        val emptyState: EmptyViewState

        @JvmField
        val previousResultsSection: LabelVs

        init {
            // The nothing-found and no-sequences states differ only in reason, image and text
            // resources.
            val searchImage = ImageValues.imageResource(R.drawable.img_search_no_symbols, null, 3)
            val searchTitle = TextViewBinder.textResource(R.string.title_search_sequences, arrayOf<Any?>(), null, 6)
            val searchSubtitle = TextViewBinder.textResource(R.string.subtitle_search_sequences, arrayOf<Any?>(), null, 6)
            searchEmptyState = EmptyViewState(EmptyStateReason.SEARCH_NOTHING_FOUND, searchImage, searchTitle, searchSubtitle, null, null, 201)
            val emptyImage = ImageValues.imageResource(R.drawable.img_no_sequences, null, 3)
            val emptyTitle = TextViewBinder.textResource(R.string.title_no_sequences, arrayOf<Any?>(), null, 6)
            val emptySubtitle = TextViewBinder.textResource(R.string.subtitle_no_sequences, arrayOf<Any?>(), null, 6)
            emptyState = EmptyViewState(EmptyStateReason.NO_SEQUENCES, emptyImage, emptyTitle, emptySubtitle, null, null, 201)
            val previousResultsLabel = TextViewBinder.textResource(R.string.search_previous_results_label, arrayOf<Any?>(), null, 6)
            // The previous-results label is built as a section keyed previous_results, with its
            // own spacing decoration.
            val decoration = SpaceDecoration(8)
            previousResultsSection = LabelVs("previous_results", decoration, previousResultsLabel)
        }

        /**
         * Maps each sequence to a list row, keeping the order. The row is keyed by the spec id as
         * a string and keeps the original entry as its data. Checked covers SELECTED and
         * SELECTING, and enabled covers SELECTED and CLEAR. So a SELECTING row is checked but
         * disabled, and any other state gives a row that is unchecked and disabled.
         */
        @JvmStatic
        fun toSequenceItems(sequences: List<SequenceWithState>): ArrayList<SequenceListItem> =
            sequences.mapTo(ArrayList(sequences.size)) { seq ->
                val spec = seq.spec
                val state = seq.state
                SequenceListItem(
                    id = spec.id.toString(),
                    data = seq,
                    nameBinder = TextViewBinder.charsFromText(spec.name),
                    subsBinder = TextViewBinder.charsFromInt(spec.subscriberCount),
                    isChecked = state == SequenceSelectState.SELECTED || state == SequenceSelectState.SELECTING,
                    isEnabled = state == SequenceSelectState.SELECTED || state == SequenceSelectState.CLEAR,
                )
            }
    }
}
