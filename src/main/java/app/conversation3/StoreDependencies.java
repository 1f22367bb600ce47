/*
 * Pairs a LiveChatApi with a coroutine dispatcher; a null for either argument throws
 * NullPointerException in the constructor.
 */
package app.conversation3;

import app.api.LiveChatApi;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StoreDependencies {
    public final CoroutineDispatcher dispatcher;
    public final LiveChatApi store;

    public StoreDependencies(LiveChatApi store, CoroutineDispatcher dispatcher) {
        store.getClass();
        dispatcher.getClass();
        this.store = store;
        this.dispatcher = dispatcher;
    }
}
