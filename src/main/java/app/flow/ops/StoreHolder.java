/*
 * Holds a Store for callers that read its public store field.
 */
package app.flow.ops;

import di.Store;

public final class StoreHolder {
    public final Store store;

    public StoreHolder(Store store) {
        this.store = store;
    }
}
