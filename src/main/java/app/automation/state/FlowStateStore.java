package app.automation.state;

import app.api.FlowApi;
import app.flows.AddressSearchSource;

import app.coroutine.cancel.v_2;

public final class FlowStateStore {

    public final FlowApi repository;
    public final v_2 dispatcher;
    public final AddressSearchSource cache;

    /**
     * All three dependencies are required and checked in argument order. A null repository is
     * reported even when dispatcher or cache is also null.
     */
    public FlowStateStore(FlowApi repository, v_2 dispatcher, AddressSearchSource cache) {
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
