package app.conversation3;

import app.api.LiveChatApi;
import app.coroutine.cancel.BackgroundDispatcher;

/**
 * Pairs the API with its background dispatcher.
 */
public final class StoreDispatchHolder {
    public final BackgroundDispatcher dispatcher;
    public final LiveChatApi store;

    public StoreDispatchHolder(LiveChatApi store, BackgroundDispatcher dispatcher) {
        // Throws NullPointerException on null, so both fields are always set.
        store.getClass();
        dispatcher.getClass();
        this.store = store;
        this.dispatcher = dispatcher;
    }
}
