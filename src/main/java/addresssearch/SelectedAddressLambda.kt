/*
 * Emits the selected node's label as the new suggestion query.
 */
package addresssearch

class SelectedAddressLambda(private val store: AddressSearchStore) {
    suspend operator fun invoke(selection: AttachedNode) {
        store.suggestionQueryFlow.tryEmit(selection.label)
    }
}
