/*
 * Drives an address search screen: a typed query feeds both a recents lookup and a debounced
 * suggestion lookup, and picking an entry from either list becomes the chosen location that
 * enables the proceed action. All input arrives through queryFlow and chosenLocationFlow, whose
 * collectors started in init write into the single state flow. Suggestion requests also wait for a
 * one-off approximate location lookup. The proceed, find-on-map, back and confirmation-result
 * handlers read that state and dispatch navigation, each logging an analytics event first except
 * the result handler.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.map
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.valueOrNull
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.livechat3.addresssearch.base.domain.ApproximateLocationRepository
import com.evrilin.ui.livechat3.addresssearch.base.domain.GetLocationSuggestsUC
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.AddressSearchConfirmationParams
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat3.addresssearch.search.presentation.AddressSearchVs.Choice
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * pageId is supplied at creation through Factory and tags the approximate location lookup,
 * suggestion requests, navigation params and analytics events.
 */
class AddressSearchViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    private val approximateLocationRepository: ApproximateLocationRepository,
    private val locationRepository: LocationRepository,
    private val getLocationSuggestsUC: GetLocationSuggestsUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Suggestions start as a Data state holding null rather than a list, the same shape the
     * suggestion collector in init produces when a result holds null.
     */
    private val _state = MutableStateFlow(
        AddressSearchVs(
            query = "",
            chosenLocation = null,
            recents = immutableListOf(),
            suggests = ContentBo.Data(null),
        )
    )
    val state: StateFlow<AddressSearchVs> = _state

    /**
     * Written only by the chosenLocationFlow collector in init, so it is true exactly while a
     * choice is held.
     */
    private val _proceedEnabled = MutableStateFlow(false)
    val proceedEnabled: StateFlow<Boolean> = _proceedEnabled

    /**
     * Carries only debounced queries into the suggestion pipeline, separate from queryFlow, which
     * sees every keystroke.
     */
    private val getSuggestsFlow = ConflatedSharedFlow<String>()
    /**
     * Receives the single result of the approximate location lookup; a null location is still an
     * emission and lets suggestion requests start.
     */
    private val approximateLocationFlow = ConflatedSharedFlow<LatitudeLongitude?>()
    private val queryFlow = ConflatedSharedFlow<String>()
    /**
     * Its current value is read synchronously by the query collector to decide whether the typed
     * text still matches the choice.
     */
    private val chosenLocationFlow = MutableStateFlow<Choice?>(null)

    init {
        // query is a cold flow: each launchIn below collects it separately, so this onEach runs
        // once per collector for every distinct query.
        val query = queryFlow
            .distinctUntilChanged()
            .onEach { query ->
                // A query that differs from the chosen location's name drops the choice
                val chosenLocation = chosenLocationFlow.value
                // Example: after choosing a suggestion named Main St, the query becomes Main St
                // and the choice stays; typing Main S emits null here, which also turns
                // proceedEnabled off.
                val chosenLocationVs =
                    if (chosenLocation != null && query != chosenLocation.name) {
                        chosenLocationFlow.tryEmit(null)
                        null
                    } else {
                        chosenLocation
                    }
                _state.update { it.copy(query = query, chosenLocation = chosenLocationVs) }
            }

        // flatMapLatest drops the previous recents subscription whenever the query changes, so
        // only recents for the latest text reach the state.
        query.flatMapLatest {
            locationRepository.observeRecentLocations(it)
        }.onEach { recentLocations ->
            _state.update { it.copy(recents = recentLocations.map { it.toVs() }.asImmutable()) }
        }.launchIn(viewModelScope)

        // The delay is computed per query by searchQueryDebounceMs; only text that stays unchanged
        // that long is passed on for suggestions.
        query.debounce { it.searchQueryDebounceMs(1) }
            .onEach { getSuggestsFlow.tryEmit(it) }
            .launchIn(viewModelScope)

        // This onEach runs before nulls are filtered out, so clearing the choice also disables
        // proceed.
        chosenLocationFlow
            .onEach { chosenLocation -> _proceedEnabled.value = chosenLocation != null }
            .filterNotNull()
            .onEach { choice ->
                _state.update { it.copy(query = choice.name, chosenLocation = choice) }
                // Feeding the name back through queryFlow lets the query pipeline see text equal
                // to the choice, so it keeps the choice and refreshes recents and suggestions for
                // that name.
                queryFlow.tryEmit(choice.name)
            }
            .launchIn(viewModelScope)

        // Looked up once per view model; until it emits, the combine below sends no suggestion
        // requests at all.
        flow { emit(approximateLocationRepository.getLocation(pageId)) }
            .onEach { approximateLocationFlow.tryEmit(it) }
            .launchIn(viewModelScope)

        // transformLatest cancels an in-flight request when a new query or location arrives, and
        // each result is paired with the query that produced it.
        combine(
            getSuggestsFlow.distinctUntilChanged(),
            approximateLocationFlow,
        ) { query, location -> query to location }
            .transformLatest { (query, location) ->
                getLocationSuggestsUC(GetLocationSuggestsUC.Params(pageId, query, location))
                    .map { query to it }
                    .let { emitAll(it) }
            }
            .spread(300)
            .onEach { (query, result) ->
                _state.update {
                    // Discards results for text the user has already changed, since debounce and
                    // request time let the query move on meanwhile.
                    if (query == it.query) {
                        it.copy(suggests = result.map { it?.map { it.toVs() }?.asImmutable() })
                    } else {
                        it
                    }
                }
            }
            .launchIn(viewModelScope)

        // The initial empty query starts the recents lookup and, once the location lookup has
        // emitted, suggestions for empty text.
        queryFlow.tryEmit("")
    }

    fun onProceedClick() {
        // Does nothing without a choice, matching proceedEnabled being false.
        val chosenLocation = _state.value.chosenLocation ?: return
        analytics.trackAddressSearchProceedClicked(pageId)
        when (chosenLocation) {
            is Choice.Recent -> {
                val direction = AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
                    AddressSearchConfirmationParams.RecentLocation(
                        pageId,
                        chosenLocation.value.address,
                        chosenLocation.value.name,
                        chosenLocation.value.coordinates,
                    )
                )
                dispatchNavigation(direction.asNavigationAction())
            }
            is Choice.Suggestion -> {
                // Unlike the recent branch, this also hands over the approximate location read
                // from approximateLocationFlow.
                val direction = AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
                    AddressSearchConfirmationParams.Suggestion(
                        pageId,
                        chosenLocation.value,
                        approximateLocationFlow.valueOrNull
                    )
                )
                dispatchNavigation(direction.asNavigationAction())
            }
        }
    }

    fun onQueryChange(query: String) {
        queryFlow.tryEmit(query)
    }

    fun onQueryClear() {
        // Goes through the same path as typing, so an existing choice is dropped because the empty
        // text differs from its name.
        queryFlow.tryEmit("")
    }

    fun onSuggestionClick(location: LocationSuggestionBo) {
        analytics.trackAddressSearchSuggestionClicked(pageId, isRecent = false)
        // Only emits the choice; the chosenLocationFlow collector then updates query, state and
        // proceedEnabled.
        chosenLocationFlow.tryEmit(Choice.Suggestion(location))
    }

    fun onRecentLocationClick(location: RecentLocationBo) {
        analytics.trackAddressSearchSuggestionClicked(pageId, isRecent = true)
        chosenLocationFlow.tryEmit(Choice.Recent(location))
    }

    fun onRecentLocationDeleteClick(location: RecentLocationBo) {
        analytics.trackAddressSearchDeleteRecentClicked(pageId)
        // Deletion runs in viewModelScope and is cancelled with the view model; state is not
        // changed here.
        viewModelScope.launch { locationRepository.deleteRecentLocation(location) }
    }

    fun onFindOnMapClick() {
        // Returns without tracking or navigating while valueOrNull yields null.
        val approximateLocation = approximateLocationFlow.valueOrNull ?: return
        analytics.trackAddressSearchFindOnMapClicked(pageId)
        val direction =
            AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
                AddressSearchConfirmationParams.Region(pageId, approximateLocation)
            )
        dispatchNavigation(direction.asNavigationAction())
    }

    fun onBackClick() {
        analytics.trackAddressSearchCancelClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onSearchAddressConfirmationResult(result: RecentLocationBo) {
        // Pops back with the confirmed location under the key location, without an analytics
        // event.
        dispatchNavigation(GlobalNavigationAction.BackWithResult("location", result))
    }

    @AssistedFactory
    interface Factory {
        /**
         * pageId is the only runtime argument; the repositories, use case and analytics come from
         * injection.
         */
        fun create(pageId: Page.Id): AddressSearchViewModel
    }
}
