/*
 * Drives the address search screen and exposes the query text, the chosen suggestion, the
 * suggestion list and the proceed flag as StateFlows. Each non-empty query goes into
 * getSuggestsFlow, which loads suggestions for pageId from LocationRepository and writes each
 * result into state. A newer query cancels the older load. Picking a suggestion enables proceed,
 * and any later edit or clear drops that pick. Proceed opens confirmation with the chosen
 * location, and the confirmation result goes back to the previous screen under the key "location".
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.map
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation.AddressSearchConfirmationParams
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationRepository
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class AddressSearchViewModel @AssistedInject constructor(
  @Assisted private val pageId: Page.Id,
  private val locationRepository: LocationRepository,
  private val analytics: Analytics,
) : BaseViewModel() {

  /**
   * The initial suggestions value, Data(null), is the same value that onQueryClear restores.
   */
  private val _state = MutableStateFlow(
    AddressSearchVs(
      query = "",
      chosenLocation = null,
      suggestions = ContentBo.Data(null)
    )
  )
  val state: StateFlow<AddressSearchVs> = _state

  private val _proceedEnabled = MutableStateFlow(false)
  val proceedEnabled: StateFlow<Boolean> = _proceedEnabled

  private val getSuggestsFlow: MutableSharedFlow<String> = ConflatedSharedFlow()

  init {
    getSuggestsFlow
      .transformLatest { if (it.isNotEmpty()) emitAll(locationRepository.getSuggests(pageId, it)) }
      .onEach { suggestsBo -> _state.update { it.copy(suggestions = suggestsBo.map { it.asImmutable() }) } }
      .launchIn(viewModelScope)
  }

  fun onProceedClick() {
    // Without a pick, the click does nothing; for example, proceed is clicked after an edit has
    // cleared the choice.
    val chosenLocation = _state.value.chosenLocation ?: return

    analytics.trackAddressSearchProceedClicked(pageId)

    dispatchNavigation(
      AddressSearchFragmentDirections
        .navigateToSearchLocationConfirmation(AddressSearchConfirmationParams(pageId, chosenLocation))
        .asNavigationAction()
    )
  }

  fun onQueryChange(query: String) {
    if (query.isEmpty()) {
      onQueryClear()
    } else {
      // Typing drops any earlier pick. For example, after choosing an address, editing one
      // character sets chosenLocation to null and proceed to false.
      _state.update { it.copy(query = query, chosenLocation = null) }
      _proceedEnabled.tryEmit(false)

      getSuggestsFlow.tryEmit(query)
    }
  }

  fun onQueryClear() {
    _state.update {
      it.copy(
        query = "",
        chosenLocation = null,
        suggestions = ContentBo.Data(null)
      )
    }
    _proceedEnabled.tryEmit(false)
    // Emitting "" cancels any search still in flight (see the init block), so old results cannot
    // refill the cleared list.
    getSuggestsFlow.tryEmit("")
  }

  fun onSuggestionClick(location: LocationSuggestionBo) {
    analytics.trackAddressSearchSuggestionClicked(pageId)

    // The query is set to the address without emitting to getSuggestsFlow, so a pick does not
    // start a new search.
    _proceedEnabled.tryEmit(true)
    _state.update {
      it.copy(query = location.address, chosenLocation = location)
    }
  }

  fun onBackClick() {
    analytics.trackAddressSearchCancelClicked(pageId)

    dispatchNavigation(GlobalNavigationAction.Back)
  }

  fun onSearchAddressConfirmationResult(result: AddressSearchResult) {
    dispatchNavigation(GlobalNavigationAction.BackWithResult("location", result))
  }

  @AssistedFactory
  interface Factory {
    /**
     * pageId is given at creation, and the other constructor dependencies are injected.
     */
    fun create(pageId: Page.Id): AddressSearchViewModel
  }
}
