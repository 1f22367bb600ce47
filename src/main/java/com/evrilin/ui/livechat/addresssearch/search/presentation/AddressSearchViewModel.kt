/*
 * Drives an address search screen in which typed text goes through a conflated query stream that
 * updates the view state, reloads recent locations for that query and, after a debounce, requests
 * suggestions together with an approximate location looked up once for the page. Picking a
 * suggestion or a recent location stores a choice, which enables proceeding and writes the
 * choice's name back as the query, while typing any other text drops the choice. A suggestion
 * result is applied only while its query still equals the state's query. Proceed, find-on-map,
 * back and the confirmation result each end in a navigation dispatch.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
class AddressSearchViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    private val approximateLocationRepository: ApproximateLocationRepository,
    private val locationRepository: LocationRepository,
    private val getLocationSuggestsUC: GetLocationSuggestsUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts with an empty query, no choice, no recents and suggestions as loaded data with a null
     * value.
     */
    private val _state = MutableStateFlow(
        AddressSearchVs(
            query = "",
            chosenLocation = null,
            recents = immutableListOf(),
            suggests = ContentBo.Data(null),
        )
    )
    val state get() = _state as StateFlow<AddressSearchVs>

    /**
     * True exactly while chosenLocationFlow holds a choice; it is written only by that flow's
     * collector.
     */
    private val _proceedEnabled = MutableStateFlow(false)
    val proceedEnabled get() = _proceedEnabled as StateFlow<Boolean>

    private val getSuggestsFlow = ConflatedSharedFlow<String>()
    /**
     * Holds the approximate lookup's result, which may be null; combine below waits for it, so no
     * suggestion request starts until the lookup has emitted.
     */
    private val approximateLocationFlow = ConflatedSharedFlow<LatitudeLongitude?>()
    private val queryFlow = ConflatedSharedFlow<String>()
    private val chosenLocationFlow = MutableStateFlow<AddressSearchVs.Choice?>(null)

    init {
        // searchQueries is cold and has two collectors, for recents and for the debounce, so this
        // onEach runs once per collector for each distinct query.
        val searchQueries = queryFlow.distinctUntilChanged().onEach { query ->
            val chosenLocation = chosenLocationFlow.value
            // The choice survives only when the query equals its name: choosing "Main St" emits
            // "Main St" and keeps it, while typing "Main S" drops it.
            val chosenDispatched = chosenLocation?.takeIf { it.name == query }
            if (chosenLocation != null && chosenDispatched == null) {
                // Emitting null also turns proceedEnabled off through the collector below.
                chosenLocationFlow.tryEmit(null)
            }
            _state.update {
                it.copy(query = query, chosenLocation = chosenDispatched)
            }
        }

        // flatMapLatest cancels the previous query's recents observation when a new query arrives.
        searchQueries.flatMapLatest(locationRepository::observeRecentLocations)
            .map { it.map(RecentLocationBo::toVs).asImmutable() }
            .onEach { recentLocations ->
                _state.update { it.copy(recents = recentLocations) }
            }.launchIn(viewModelScope)

        // The debounce timeout is computed per query by searchQueryDebounceMs.
        searchQueries.debounce { searchQueryDebounceMs(it, 1) }
            .onEach(getSuggestsFlow::tryEmit)
            .launchIn(viewModelScope)

        // This runs before filterNotNull so that clearing a choice disables proceeding as well.
        chosenLocationFlow.onEach {
            _proceedEnabled.value = it != null
        }
            .filterNotNull().onEach { choice ->
                _state.update { it.copy(query = choice.name, chosenLocation = choice) }
                // Feeding the name back makes the query pipeline keep the choice because the name
                // equals the query; if the name already equals the last query,
                // distinctUntilChanged lets nothing through.
                queryFlow.tryEmit(choice.name)
            }.launchIn(viewModelScope)

        // The approximate location is fetched once per view model.
        flow {
            emit(approximateLocationRepository.getLocation(pageId))
        }.onEach(approximateLocationFlow::tryEmit).launchIn(viewModelScope)

        // Each result is paired with its query so the collector can reject results for outdated
        // text; a repeated query does not start a new request.
        val suggestionsFlow = getSuggestsFlow.distinctUntilChanged()
            .combine(approximateLocationFlow, ::Pair)
            .flatMapLatest { (query, latitudeLongitude) ->
                getLocationSuggestsUC(
                    GetLocationSuggestsUC.Params(
                        pageId = pageId,
                        query = query,
                        approximateLocation = latitudeLongitude,
                    )
                ).map { query to it }
            }

        suggestionsFlow.spread(300L)
            .onEach { (query, suggestions) ->
                _state.update {
                    // If the user typed on while the request ran, the state is returned unchanged,
                    // so a late result never overwrites the current one.
                    if (query != it.query) it
                    else it.copy(
                        suggests = when (suggestions) {
                            ContentBo.Loading -> ContentBo.Loading
                            is ContentBo.Error -> suggestions
                            is ContentBo.Data -> ContentBo.Data(
                                value = suggestions.value?.map(LocationSuggestionBo::toVs)?.asImmutable()
                            )
                        },
                    )
                }
            }.launchIn(viewModelScope)

        // The initial empty query starts the recents observation and the first suggestion request.
        queryFlow.tryEmit("")
    }

    fun onProceedClick() {
        // Without a choice, nothing is tracked or navigated.
        val chosenLocation = _state.value.chosenLocation ?: return
        analytics.trackAddressSearchProceedClicked(pageId)
        // The when expression yields the navigation action that run passes to dispatchNavigation.
        when (chosenLocation) {
            is AddressSearchVs.Choice.Suggestion -> {
                AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
                    AddressSearchConfirmationParams.Suggestion(
                        pageId = pageId,
                        value = chosenLocation.value,
                        approximateCoordinates = approximateLocationFlow.getValueOrNull(),
                    )
                )
            }
            is AddressSearchVs.Choice.Recent -> {
                AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
                    AddressSearchConfirmationParams.RecentLocation(
                        pageId = pageId,
                        address = chosenLocation.value.address,
                        region = chosenLocation.value.name,
                        coordinates = chosenLocation.value.coordinates,
                    )
                )
            }
        }.run(::dispatchNavigation)
    }

    fun onQueryChange(query: String) {
        queryFlow.tryEmit(query)
    }

    fun onQueryClear() {
        queryFlow.tryEmit("")
    }

    fun onSuggestionClick(location: LocationSuggestionBo) {
        analytics.trackAddressSearchSuggestionClicked(
            pageId = pageId,
            isRecent = false,
        )
        chosenLocationFlow.tryEmit(AddressSearchVs.Choice.Suggestion(location))
    }

    fun onRecentLocationClick(location: RecentLocationBo) {
        analytics.trackAddressSearchSuggestionClicked(
            pageId = pageId,
            isRecent = true,
        )
        chosenLocationFlow.tryEmit(AddressSearchVs.Choice.Recent(location))
    }

    fun onRecentLocationDeleteClick(location: RecentLocationBo) {
        analytics.trackAddressSearchDeleteRecentClicked(pageId)
        // The deletion runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch {
            locationRepository.deleteRecentLocation(location)
        }
    }

    fun onFindOnMapClick() {
        // Without an approximate location, the tap is ignored and not tracked.
        val approximateLatitudeLongitude = approximateLocationFlow.getValueOrNull() ?: return
        analytics.trackAddressSearchFindOnMapClicked(pageId)
        AddressSearchFragmentDirections.navigateToSearchLocationConfirmation(
            AddressSearchConfirmationParams.Region(
                pageId = pageId,
                coordinates = approximateLatitudeLongitude
            )
        ).run(::dispatchNavigation)
    }
    fun onBackClick() {
        analytics.trackAddressSearchCancelClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onSearchAddressConfirmationResult(result: RecentLocationBo) {
        // Returns the confirmed location to the previous screen under the key "location".
        dispatchNavigation(GlobalNavigationAction.BackWithResult("location", result))
    }


    /**
     * Supplies pageId at creation, while the other constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(pageId: Page.Id): AddressSearchViewModel
    }

}
