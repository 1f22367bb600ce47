package app.core;

import android.content.Context;

import app.dispatch2.ComposableAction;

/**
 * Strategy interface for creating a provider.
 */
public interface ProviderFactory {
    /**
     * Creates a provider.
     * @param context Context
     * @param packageName The package name
     * @param appChecker Strategy to check if the app is available
     * @return The created provider
     */
    ComposableAction createProvider(Context context,
                                         String packageName,
                                         AvailabilityChecker appChecker);
}
