package addresssearch

/**
 * Passes a changed query on to the search.
 */
internal class SearchQueryEmitLambda(private val store: AddressSearchStore) {

    suspend operator fun invoke(query: String) {
        // tryEmit never suspends; a false result is ignored.
        store.queryFlow.tryEmit(query)
    }
}
