/*
 * Replaces the recents list in the store's state with the given locations wrapped in a
 * TrackedList, leaving every other state field unchanged.
 */
package addresssearch

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import app.util.TrackedList
import kotlinx.coroutines.flow.update

/**
 * Stores the recent locations in the state.
 */
internal class RecentLocationsUpdateLambda(private val store: AddressSearchStore) {

    suspend operator fun invoke(locations: List<RecentLocationBo>) {
        // update reruns this lambda if the state changes at the same time.
        store.stateFlow.update { current ->
            current.copy(
                recents = TrackedList(
                    locations.map { location ->
                        location
                    }
                )
            )
        }
    }
}
