/*
 * Exposes one UI dispatcher, read from MainDispatcherSource once when this class is first
 * initialized.
 */
package app.graphics.render;

import concurrency.DispatcherRegistry;

import app.coroutine.cancel.DefaultDispatcher;

import executors.UiDispatcher;

import threads.MainDispatcherSource;

public abstract class CoroutineDispatchers {
    public static final UiDispatcher dispatcher;

    static {
        // The default dispatcher is read before the main one.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // Being static final, the field keeps the value read here even if the source field changes
        // later.
        dispatcher = MainDispatcherSource.dispatcher;
    }
}
