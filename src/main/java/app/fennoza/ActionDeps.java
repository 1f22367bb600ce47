package app.fennoza;

import app.factory.ProviderFactory;

/**
 * Groups two ProviderFactory values and a source, stored unchecked in argument order.
 */
public final class ActionDeps {
    public final ProviderFactory current;
    public final ProviderFactory tag;
    public final ya0.b_2 source;

    public ActionDeps(ProviderFactory current, ProviderFactory tag, ya0.b_2 source) {
        this.current = current;
        this.tag = tag;
        this.source = source;
    }
}
