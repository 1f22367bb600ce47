/*
 * Enables the next action exactly when a selection is present.
 */
package addresssearch

class SelectionPresentLambda(private val store: AddressSearchStore) {
    suspend operator fun invoke(selection: AttachedNode?) {
        store.nextEnabled.value = selection != null
    }
}
