/*
 * Runs the custom-field editing screen for one page. refresh sends the page id and cause into
 * event flows, and init wires those events and several state holders into pipelines that are
 * launched in viewModelScope and end in collectors bound to this view model. pageId and cause must
 * be assigned before refresh or close runs, because both methods read them. close uses the latest
 * value in selectionState and the isSaved flag to choose between staying on the screen and
 * navigating back.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import actions.SuspendAction
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import collectors.OnEachFlow
import com.evrilin.R
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValues
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageInfo
import com.evrilin.ui.profile.base.domain.bo.CufBo
import combiners.StateCombiner
import cufdata.CufRepository
import cufflows.CufFlow
import cufmodels.CufItemBo
import cufmodels.FolderBo
import editcuf.EditCufCollector
import editcuf.EditCufCombiner
import editcuf.EditCufHandler
import editcuf.FolderLoader
import editcuf.GroupLoader
import editstate.CufListState
import editstate.SearchState
import emptystate.EmptyState
import emptystate.EmptyStateType
import fieldsdata.FieldRepository
import flowextensions.FlowExtensions
import flowfilters.FlowFilter
import flowkit.EventFlow
import flowkit.Flows
import flowkit.StateFlowHolder
import flowops.FlowOperator
import flowutils.FlowMapper
import lazyvalues.LazyValue
import listheaders.HeaderItem
import listitems.ListItem
import loaders.LoadAction
import loadstatus.LoadStatus
import mappers.CufItemMapper
import mappers.FolderItemMapper
import navcommands.Back
import navcommands.BackWithResult
import navcommands.NavCommand
import navigation.Navigator
import navigation.ValueMapper
import providers.ProviderAction
import reducers.StateReducer
import repositories.FieldGroupRepository
import repositories.FlowPipeline
import resources.ResourceProvider
import routing.Router
import suppliers.DefaultSupplier
import transforms.FlowTransform
import viewmodels.BaseViewModel

class EditCufViewModel(
    private val cufRepository: CufRepository,
    fieldGroupRepository: FieldGroupRepository,
    fieldRepository: FieldRepository,
    private val resourceProvider: ResourceProvider,
    private val navigator: Navigator,
    private val router: Router
) : BaseViewModel() {

    companion object {

        val SEARCH_EMPTY_STATE = EmptyState(
            EmptyStateType.SEARCH_NO_RESULTS,
            ImageValues.resource(R.drawable.img_search_no_symbols),
            TextValues.resource(R.string.title_search_cufs),
            TextValues.resource(R.string.subtitle_search_cufs)
        )

        val NO_FIELDS_STATE = EmptyState(
            EmptyStateType.NO_FIELDS,
            ImageValues.resource(R.drawable.img_cufs),
            TextValues.resource(R.string.title_no_fields),
            TextValues.resource(R.string.subtitle_no_fields)
        )

        val EMPTY_FOLDER_STATE = EmptyState(
            EmptyStateType.EMPTY_FOLDER,
            ImageValues.resource(R.drawable.img_folder),
            TextValues.resource(R.string.title_no_fields),
            TextValues.resource(R.string.subtitle_no_fields_in_folder)
        )

        val PREVIOUS_RESULTS_HEADER = HeaderItem(
            "previous_results",
            SpaceDecoration(8),
            TextValues.resource(R.string.search_previous_results_label)
        )

        /**
         * Builds a new ArrayList by type. CufBo entries go through CufItemMapper with the page and
         * cause, and FolderBo entries go through FolderItemMapper. Any other CufItemBo, and any
         * null a mapper returns, is dropped, so the list can be shorter than its input. For
         * example, three inputs where one has an unknown type yield two items.
         */
        fun mapItems(
            list: List<CufItemBo>,
            page: PageInfo,
            cause: EditCufCause
        ) =
            list.mapNotNullTo(ArrayList<ListItem>()) { item ->
                when (item) {
                    is CufBo -> CufItemMapper.map(item, page, cause)
                    is FolderBo -> FolderItemMapper.map(item)
                    else -> null
                }
            }
    }

    /**
     * refresh reads this on every call, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageId: Page.Id

    /**
     * refresh reads this, and close uses it to choose the navigation command, so it must be set
     * before either is called.
     */
    lateinit var cause: EditCufCause

    /**
     * Only close reads this, and only for a Single cause, so a Bulk screen may leave it
     * unassigned.
     */
    lateinit var resultKey: String

    /**
     * Only refresh(true) sets this, and this class never resets it. It becomes the result returned
     * when a Single edit closes.
     */
    var isSaved = false

    val openEditorEvent: EventFlow<Pair<Page.Id, EditCufCause>> = com.bumptech.glide.e_2.d()

    val closeEvent: EventFlow<Unit?> = com.bumptech.glide.e_2.d()

    val pageSelectedEvent: EventFlow<Boolean> = com.bumptech.glide.e_2.d()

    val fieldsLoadEvent: EventFlow<Page.Id> = com.bumptech.glide.e_2.d()

    val folderEvent: EventFlow<Page.Id> = com.bumptech.glide.e_2.d()

    val searchResultsEvent: EventFlow<Any> = com.bumptech.glide.e_2.d()

    val selectedFields: StateFlowHolder<Any?> = Flows.mutableState(null)

    private val searchQueryState: StateFlowHolder<Any?> = Flows.mutableState(null)

    private val fieldsState: StateFlowHolder<Any?> = Flows.mutableState(null)

    private val folderState: StateFlowHolder<Any?> = Flows.mutableState(null)

    private val selectionState: StateFlowHolder<CufListState?> = Flows.mutableState(null)

    private val selectedItems: StateFlowHolder<List<Any>> = Flows.mutableState(emptyList())

    private val mutableItems: j0_2<Any?> = j0_2()

    /**
     * This is the same instance as mutableItems, so the screen reads values written through
     * mutableItems.
     */
    val items: j0_2<Any?> = mutableItems

    private val mutableState: j0_2<Any?> = j0_2()

    val state: j0_2<Any?> = mutableState

    val cachedDefaults = LazyValue(DefaultSupplier(23))

    val cachedItems = LazyValue(ProviderAction(this, 28))

    init {
        // Close events, page-selection events, the distinct mapped search query and the selected
        // items are combined into a single input stream for the list.
        val closeFlow = CufFlow(closeEvent, 14)
        val pageFlow = CufFlow(pageSelectedEvent, 15)
        val queryFlow = Flows.distinct(Flows.mapWith(FlowOperator(searchQueryState, 11), ValueMapper(5)))
        val itemsFlow = Flows.combineAll(closeFlow, pageFlow, FlowMapper(queryFlow, 1), FlowTransform(selectedItems, 19))
        val initialListState = CufListState(null, LoadStatus.Idle, emptySet())
        val listReducer = StateReducer(3, null, 18)
        // The list state is folded from the combined inputs. It starts with no data, an Idle load
        // status and an empty set.
        val listStates = Flows.distinct(FlowPipeline(initialListState, itemsFlow, listReducer))
        Flows.launchIn(OnEachFlow(listStates, EditCufCollector(this, null, 5), 17), viewModelScope)

        // A group load is started from each page id that refresh emits on fieldsLoadEvent.
        val groups = Flows.loadOn(GroupLoader(fieldGroupRepository, null), fieldsLoadEvent)
        Flows.launchIn(OnEachFlow(groups, EditCufCollector(this, null, 6), 17), viewModelScope)

        // A folder load is started from each page id that refresh emits on folderEvent.
        val folders = Flows.loadOn(FolderLoader(fieldRepository, null), folderEvent)
        Flows.launchIn(OnEachFlow(folders, EditCufCollector(this, null, 0), 17), viewModelScope)

        // Each (pageId, cause) pair that refresh emits on openEditorEvent feeds this editor
        // pipeline. It is passed through BaseViewModel.withErrors together with a separate
        // collector.
        val editorFlow = BaseViewModel.withErrors(
            this,
            FlowExtensions.attach(
                Flows.switchMap(openEditorEvent, LoadAction(17, this, null)),
                SuspendAction(21, this, null)
            ),
            EditCufCollector(this, null, 1)
        )
        // The collector is prepended before the editor flow is launched.
        Flows.launchIn(FlowExtensions.prepend(EditCufCollector(this, null, 2), editorFlow), viewModelScope)

        Flows.launchIn(OnEachFlow(searchResultsEvent, EditCufHandler(0, this, null), 17), viewModelScope)

        val fieldsStates = Flows.combine(
            FlowOperator(selectedFields, 11),
            FlowOperator(fieldsState, 11),
            FlowOperator(selectionState, 11),
            EditCufCombiner(4, null)
        )
        val folderFlow = FlowOperator(folderState, 11)
        val stateCombiner = StateCombiner(8, this, null)
        // The combined selected-fields, fields and selection values are merged with the folder
        // state to produce screen states.
        val screenStates = FlowPipeline(fieldsStates, folderFlow, stateCombiner, 2)
        Flows.launchIn(OnEachFlow(screenStates, EditCufCollector(this, null, 3), 17), viewModelScope)

        val searchCloseFlow = CufFlow(closeEvent, 16)
        val searchPageFlow = CufFlow(pageSelectedEvent, 17)
        val fieldsFlow = FlowOperator(fieldsState, 11)
        // Search states come from close events, page-selection events and the filtered fields
        // state. They start with no data and false.
        val searchInputs = Flows.combineAll(searchCloseFlow, searchPageFlow, FlowFilter(fieldsFlow, 21))
        val initialSearchState = SearchState(null, false, null)
        val searchReducer = StateReducer(3, null, 17)
        val searchStates = Flows.distinct(FlowPipeline(initialSearchState, searchInputs, searchReducer))
        val mappedSearchStates = FlowMapper(searchStates, 2)
        Flows.launchIn(OnEachFlow(mappedSearchStates, EditCufCollector(this, null, 4), 17), viewModelScope)
    }

    fun refresh(saved: Boolean) {
        // The editor event is sent first, followed by the group and folder loads, all for the same
        // page.
        openEditorEvent.tryEmit(Pair(pageId, cause))
        fieldsLoadEvent.tryEmit(pageId)
        folderEvent.tryEmit(pageId)
        // When the change was not saved, closeEvent is emitted and isSaved stays unchanged, so a
        // later close still reports the earlier value.
        if (!saved) {
            closeEvent.tryEmit(null)
            return
        }
        isSaved = true
    }

    /**
     * close has three outcomes. While the list is busy it emits false on pageSelectedEvent. When
     * the list has data and close is not forced it emits closeEvent. Otherwise it navigates back.
     */
    fun close(force: Boolean) {
        val value = selectionState.value as CufListState?
        // Closing is not allowed while the list is still busy
        if (value != null && value.loadStatus != LoadStatus.Idle) {
            pageSelectedEvent.tryEmit(false)
            return
        }
        // force true skips this step. With force true, a list that holds data navigates at once
        // instead of emitting closeEvent. A null selection state also falls through to navigation.
        if (value?.data != null && !force) {
            closeEvent.tryEmit(null)
            return
        }
        // The when covers both causes. Bulk goes Back with no result. Single returns isSaved under
        // resultKey, so after refresh(true) the caller receives true.
        val command: NavCommand = when (cause) {
            is EditCufCause.Bulk -> Back
            is EditCufCause.Single -> BackWithResult(resultKey, isSaved)
        }
        router.navigate(command)
    }
}
