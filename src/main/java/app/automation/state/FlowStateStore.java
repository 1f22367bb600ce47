/*
 * Immutable bundle of a FlowApi, a CoroutineDispatcher and an AddressSearchSource held as cache,
 * all three required to be non-null.
 */
package app.automation.state;

import app.api.FlowApi;
import app.flows.AddressSearchSource;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlowStateStore {

    public final FlowApi repository;
    public final CoroutineDispatcher dispatcher;
    public final AddressSearchSource cache;

    /**
     * Checks run in the order repository, dispatcher, cache, so the thrown message names the first
     * null argument. No field is assigned until all three checks pass.
     */
    public FlowStateStore(FlowApi repository, CoroutineDispatcher dispatcher, AddressSearchSource cache) {
        if (repository == null) {
            throw new NullPointerException("repository is marked non-null but is null");
        }
        if (dispatcher == null) {
            throw new NullPointerException("dispatcher is marked non-null but is null");
        }
        if (cache == null) {
            throw new NullPointerException("cache is marked non-null but is null");
        }
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.cache = cache;
    }
}
