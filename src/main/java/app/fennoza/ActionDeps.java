/*
 * Immutable holder for two ProviderFactory instances and one raw javax.inject.Provider, stored
 * unchecked, which ActionDepsImpl wraps.
 */
package app.fennoza;

import app.factory.ProviderFactory;

public final class ActionDeps {
    public final ProviderFactory current;
    public final ProviderFactory tag;
    public final javax.inject.Provider source;

    public ActionDeps(ProviderFactory current, ProviderFactory tag, javax.inject.Provider source) {
        this.current = current;
        this.tag = tag;
        this.source = source;
    }
}
