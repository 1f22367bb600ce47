/*
 * Each instance pairs one fragment with a fixed action code, and every call to invoke runs the
 * same branch of the when. Branch 0 builds a store from the fragment's factory. The other branches
 * reach the store through fragment.viewModel. The click branches track an analytics event keyed by
 * the store's page id, then either send an OpenConfirmationCommand through navigate or dispatch
 * NavigateBack. Only branches 0 and 4 return a value; the rest return Unit.
 */
package addresssearch

import app.channels.events.NavigateBack
import com.evrilin.analytics.analyticsPageId
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment
import com.mobile.analytics.generated.Dialog
import app.livedata.navigate

/**
 * Callbacks of [AddressSearchFragment], selected by [action]:
 * 0 creates the view model, 1 opens the map, 2 proceeds with the chosen location,
 * 3 cancels, 4 returns the view model, any other value clears the search text.
 */
class AddressSearchActionLambda(
    private val fragment: AddressSearchFragment,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val factory = fragment.viewModelFactory
                val pageId = fragment.params.pageId
                // The cast needs the fragment's factory to be an
                // AddressSearchViewModelFactoryImpl; any other factory type throws
                // ClassCastException here.
                val providers = (factory as AddressSearchViewModelFactoryImpl).delegateFactory
                // Each call runs every provider's get() and the constructor, so a new store is
                // built on each run of this branch.
                AddressSearchStore(
                    pageId,
                    providers.locationRepositoryProvider.get(),
                    providers.suggestionsRepositoryProvider.get(),
                    providers.placesRepositoryProvider.get(),
                    providers.analyticsProvider.get()
                )
            }
            1 -> {
                val store = fragment.viewModel
                val pageId = store.pageId
                // The coordinates are e_2.p applied to coordinatesFlow, cast to a nullable
                // LatitudeLongitude; when that is null, the map click is neither tracked nor
                // navigated.
                val coordinates = com.bumptech.glide.e_2.p(store.coordinatesFlow) as LatitudeLongitude?
                if (coordinates != null) {
                    store.analytics.track(Dialog.SendLocation.FindOnMap.ClickedEvent(analyticsPageId(pageId)))
                    navigate(store, OpenConfirmationCommand(AddressSearchConfirmationParams.Region(pageId, coordinates)))
                }
                Unit
            }
            2 -> {
                val store = fragment.viewModel
                val pageId = store.pageId
                // Reads the selection from the current state snapshot; with no selection, the
                // proceed click is neither tracked nor navigated.
                val selection = store.stateFlow.value.chosenLocation
                if (selection != null) {
                    store.analytics.track(Dialog.SendLocation.Proceed.ClickedEvent(analyticsPageId(pageId)))
                    // A recent location supplies its own address, name and coordinates, while a
                    // suggestion is paired with the store's current coordinates, which may be
                    // null.
                    when (selection) {
                        is RecentAttachedNode -> {
                            val location = selection.location
                            navigate(
                                store,
                                OpenConfirmationCommand(
                                    AddressSearchConfirmationParams.RecentLocation(
                                        pageId,
                                        location.address,
                                        location.name,
                                        location.coordinates
                                    )
                                )
                            )
                        }
                        is SuggestionAttachedNode -> {
                            navigate(
                                store,
                                OpenConfirmationCommand(
                                    AddressSearchConfirmationParams.Suggestion(
                                        pageId,
                                        selection.suggestion,
                                        com.bumptech.glide.e_2.p(store.coordinatesFlow) as LatitudeLongitude?
                                    )
                                )
                            )
                        }
                    }
                }
                Unit
            }
            3 -> {
                val store = fragment.viewModel
                store.analytics.track(Dialog.SendLocation.Cancel.ClickedEvent(analyticsPageId(store.pageId)))
                // Cancel is tracked without any condition and leaves through the store's command
                // channel instead of navigate.
                store.commands.dispatch(NavigateBack)
                Unit
            }
            // Returns fragment.viewModel as it is, with no tracking or navigation.
            4 -> fragment.viewModel
            else -> {
                // tryEmit is used because invoke is not a suspend function; its Boolean result is
                // discarded.
                fragment.viewModel.suggestionQueryFlow.tryEmit("")
                Unit
            }
        }
    }
}
