/*
 * Drives the address confirmation screen. The state starts from a location suggestion's address,
 * region and placeId, and the coordinates are filled in when the repository emits place details.
 * Send returns an AddressSearchResult to the previous screen only once coordinates exist. Cancel
 * opens a discard dialog, and leaving happens only if onDiscardChangesResult receives Accept.
 * Send, back and an accepted discard each record an analytics event keyed by pageId.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.toLatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search.AddressSearchResult
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationRepository
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AddressSearchConfirmationViewModel @AssistedInject constructor(
    @Assisted val locationSuggestionBo: LocationSuggestionBo,
    @Assisted val pageId: Page.Id,
    locationRepository: LocationRepository,
    private val analytics: Analytics
) : BaseViewModel() {
  /**
   * latLng starts as null, so onSendClick does nothing until the place details have arrived.
   */
  private val _state = MutableStateFlow(
      AddressInfoVs(
          locationSuggestionBo.address,
          locationSuggestionBo.region,
          locationSuggestionBo.placeId,
          null
      )
  )
  val state: StateFlow<AddressInfoVs> = _state

  init {
    // Coordinates become available once the place details are loaded
    locationRepository
        .getPlaceInformation(locationSuggestionBo.placeId)
        .onEach { place ->
          _state.update {
            // Each emission overwrites latLng. A null place or a null location clears the
            // coordinates again and turns Send back into a no-op.
            it.copy(latLng = place?.location?.toLatitudeLongitude())
          }
        }
        .launchIn(viewModelScope)
  }

  fun onCancelClick() {
    val title = R.string.send_address_discard_changes_confirmation_title.toTextValueResource()
    val declineText = R.string.send_address_discard_changes_confirmation_decline.toTextValueResource()
    val acceptText = R.string.discard_changes_confirmation_accept.toTextValueResource()
    // Cancel does not leave right away. It shows a dialog tagged "discard_changes" whose Accept
    // and Decline values are the DiscardChangesAction cases that onDiscardChangesResult tells
    // apart.
    dispatchNavigation(
        GlobalNavigationAction.ShowAlertDialog(
            "discard_changes",
            AlertDialogParams(
                title = title,
                message = null,
                acceptText = acceptText,
                declineText = declineText,
                acceptAction = DiscardChangesAction.Accept,
                declineAction = DiscardChangesAction.Decline
            )
        )
    )
  }

  fun onSendClick() {
    // The state is read once, so the coordinates, address and region in the result all come from
    // the same snapshot.
    val currentState = _state.value
    // Without coordinates nothing happens: no analytics event is sent and there is no navigation.
    currentState.latLng?.also {
      analytics.trackAddressSearchConfirmationSendClicked(pageId)
      dispatchNavigation(GlobalNavigationAction.BackWithResult(
          "address_confirmation",
          AddressSearchResult(
              it.latitude,
              it.longitude,
              currentState.address,
              currentState.region
          )
      ))
    }
  }

  fun onBackClick(){
    analytics.trackAddressSearchConfirmationBackClicked(pageId)
    dispatchNavigation(GlobalNavigationAction.Back)
  }

  fun onDiscardChangesResult(action: DiscardChangesAction) {
    if (action == DiscardChangesAction.Accept) {
      analytics.trackAddressSearchConfirmationCancelClicked(pageId)
      // Only Accept leaves the screen, and Decline leaves the user here. The cancel result carries
      // no payload, only the key "cancel_address_confirmation" and R.id.address_search_fragment.
      dispatchNavigation(GlobalNavigationAction.BackWithResult(
          "cancel_address_confirmation",
          null,
          R.id.address_search_fragment,
          true,
          false))
    }
  }

  /**
   * Dagger supplies the repository and analytics, and the caller supplies the location and pageId
   * for each view model.
   */
  @AssistedFactory
  interface Factory {
    fun create(location: LocationSuggestionBo, pageId: Page.Id): AddressSearchConfirmationViewModel
  }
}
