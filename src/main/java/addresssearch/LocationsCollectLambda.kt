package addresssearch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the locations of the page and emits them to the collector.
 */
internal class LocationsCollectLambda(private val store: AddressSearchStore) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Each collection performs one approximate location lookup for this page.
        val result = store.locationRepository.getApproximateLocation(store.pageId)
        collector.emit(result)
    }
}
