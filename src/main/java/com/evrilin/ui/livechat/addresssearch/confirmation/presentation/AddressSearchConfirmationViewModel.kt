/*
 * Drives the map confirmation screen. Startup and user intents go into separate flows, and each
 * pipeline turns them into state-update events. A single scan folds those events onto the current
 * AddressOnMapVs and publishes the result through state. Suggestions are geocoded by place id,
 * while region coordinates and explicit searches are resolved to addresses after a one-second
 * pause. Camera moves only update the coordinates. Send returns the resolved location to the
 * previous screen, cancel asks for confirmation first, and back simply leaves.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.kotlin.ex.fastLazy
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.toLatitudeLongitude
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressOnMapVs.Geocoding
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressOnMapVs.SearchResult
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams.RecentLocation
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams.Region
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams.Suggestion
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

/**
 * Fallback coordinates for both the initial Searching state and the first address lookup when
 * Region params carry no coordinates.
 */
val saoPaolo by fastLazy { LatitudeLongitude(-23.55048562579162, -46.63457344090213) }

class AddressSearchConfirmationViewModel @AssistedInject constructor(
    @Assisted val params: AddressSearchConfirmationParams,
    private val locationRepository: LocationRepository,
    val analytics: Analytics,
) : BaseViewModel() {

    private val searchAddressFlow = ConflatedSharedFlow<LatitudeLongitude>()
    private val geocodeIntent = ConflatedSharedFlow<String>()
    private val moveIntent = ConflatedSharedFlow<LatLng>()
    private val stateUpdateEventFlow = ConflatedSharedFlow<StateUpdateEvent>()
    private val _state = initState()
    val state: StateFlow<AddressOnMapVs> = _state

    /**
     * Every state change passes through this fold, which applies each event to the previous state,
     * so the pipelines never write _state directly. Consecutive events that compare equal are
     * dropped before folding.
     */
    init {
        stateUpdateEventFlow
            .distinctUntilChanged()
            .scan(_state.value) { old, event -> event(old) }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // transformLatest cancels a lookup that is still running when a new place id arrives. Only
        // the latest id's result becomes a GeocodingResult.
        geocodeIntent
            .transformLatest {
                flow { emit(locationRepository.getPlaceInformation(it)) }
                    .let { emitAll(it) }
            }
            .onEach { stateUpdateEventFlow.tryEmit(StateUpdateEvent.GeocodingResult(it)) }
            .launchIn(viewModelScope)

        // SearchingStarted is emitted at once for each coordinate. The lookup then waits one
        // second and is cancelled if a newer coordinate arrives. Example: A arrives at 0 ms and B
        // at 500 ms; both produce SearchingStarted, but only B is resolved, at about 1500 ms.
        searchAddressFlow
            .onEach { stateUpdateEventFlow.tryEmit(StateUpdateEvent.SearchingStarted(it)) }
            .transformLatest {
                flow {
                    delay(1000)
                    // The coordinate is paired with its result so that the result event keeps the
                    // position it was resolved for, even if the camera has moved since.
                    locationRepository.resolveAddress(it)
                        .let { result -> emit(it to result) }
                }.let { emitAll(it) }
            }
            .onEach { stateUpdateEventFlow.tryEmit(StateUpdateEvent.SearchingResult(it.second, it.first)) }
            .launchIn(viewModelScope)

        // Camera moves only update the coordinates through a Moving event. No address lookup
        // starts until onStartSearch is called.
        moveIntent
            .onEach { stateUpdateEventFlow.tryEmit(StateUpdateEvent.Moving(it.toLatitudeLongitude())) }
            .launchIn(viewModelScope)

        // Runs after all the pipelines above are set up, so the first geocode or search intent is
        // emitted into flows that already have collectors.
        initFromParams()
    }

    fun onCancelClick() = dispatchNavigation(
        GlobalNavigationAction.ShowAlertDialog.discardChangesDialog(
            title = R.string.send_address_discard_changes_confirmation_title.toTextValueResource(),
            declineText = R.string.send_address_discard_changes_confirmation_decline.toTextValueResource(),
        )
    )

    /**
     * Does nothing unless the current state is a resolved Location. That location goes back under
     * the key address_confirmation as a RecentLocationBo.
     */
    fun onSendClick() {
        _state.value
            .let { it as? SearchResult.Location }
            ?.let {
                analytics.trackAddressSearchConfirmationSendClicked(params.pageId)
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        "address_confirmation",
                        RecentLocationBo(it.latitudeLongitude, it.name, it.address)
                    )
                )
            }
    }
    fun onCameraMove(coordinates: LatLng) {
        moveIntent.tryEmit(coordinates)
    }
    fun onStartSearch(latLng: LatLng) {
        latLng.toLatitudeLongitude().let(searchAddressFlow::tryEmit)
    }
    fun onBackClick() {
        analytics.trackAddressSearchConfirmationBackClicked(params.pageId)
        dispatchNavigation(GlobalNavigationAction.Back)
    }
    /**
     * Only an accepted discard closes the screen. It pops back through address_search_fragment
     * inclusively, with a null result under the key cancel_address_confirmation.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        if (action == DiscardChangesAction.Accept) {
            analytics.trackAddressSearchConfirmationCancelClicked(params.pageId)
            dispatchNavigation(
                GlobalNavigationAction.BackWithResult(
                    "cancel_address_confirmation",
                    null,
                    destinationId = R.id.address_search_fragment,
                    inclusive = true
                )
            )
        }
    }

    /**
     * Sets the initial state from params. Region starts Searching at its coordinates or the
     * fallback, RecentLocation is already a Location that needs no lookup, and Suggestion waits in
     * Geocoding.
     */
    private fun initState() = MutableStateFlow<AddressOnMapVs>(
        when (val params = params) {
            is Region -> SearchResult.Searching(params.coordinates ?: saoPaolo)
            is RecentLocation -> SearchResult.Location(params.address, params.region, params.coordinates)
            is Suggestion -> Geocoding
        }
    )

    /**
     * Starts the lookup that matches the initial state; RecentLocation has nothing to resolve.
     */
    private fun initFromParams() {
        when (val params = params) {
            is RecentLocation -> Unit
            is Suggestion -> geocodeIntent.tryEmit(params.value.placeId)
            is Region -> searchAddressFlow.tryEmit(params.coordinates ?: saoPaolo)
        }
    }

    /**
     * Lets the injector build the view model with params supplied at creation time and the other
     * dependencies injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: AddressSearchConfirmationParams): AddressSearchConfirmationViewModel
    }

}
