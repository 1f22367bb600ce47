/*
 * Writes a new query into the state and drops the chosen location once the query no longer equals
 * its label.
 */
package addresssearch

import kotlinx.coroutines.flow.update

class SearchQueryChangedLambda(private val store: AddressSearchStore) {
    suspend operator fun invoke(query: String) {
        val chosenLocation = store.chosenLocationFlow.value
        // A chosen location no longer applies once the query differs from its label
        val newChosenLocation = if (chosenLocation != null && query != chosenLocation.label) {
            // Clearing both chosenLocationFlow and the state's chosenLocation keeps the two in
            // step.
            store.chosenLocationFlow.value = null
            null
        } else {
            chosenLocation
        }

        store.stateFlow.update { current ->
            current.copy(
                query = query,
                chosenLocation = newChosenLocation
            )
        }
    }
}
