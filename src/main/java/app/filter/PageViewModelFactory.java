/*
 * Holds the five providers passed to its constructor; no other behaviour is shown.
 */
package app.filter;

import app.factory.ProviderFactory;
import app.flow.ops.ServiceProvider;
import javax.inject.Provider;

public final class PageViewModelFactory {
    public final Provider accountProvider;
    public final Provider clientProvider;
    public final Provider dispatcherProvider;
    public final Provider storeProvider;

    public PageViewModelFactory(ServiceProvider account, ProviderFactory client, Provider pages,
                                Provider threads, Provider flags) {

        this.accountProvider = account;
        this.clientProvider = client;
        this.dispatcherProvider = pages;
        this.storeProvider = threads;
        // Parameters map by position, not by name: pages fills dispatcherProvider, threads fills
        // storeProvider and flags fills contextProvider.
        this.contextProvider = flags;
    }

    public final Provider contextProvider;
}
